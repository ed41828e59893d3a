/*
 * Binds a trip view-holder layout that shows an outward and a return sail to a TripViewModel and
 * to the seventeen child bindings of its included layouts. Static tables tell mapBindings which of
 * 26 slots are plain views and which are included layouts. The constructor casts those slots into
 * fields, registers every child as contained and starts a first full bind. setVm and invalidateAll
 * set bits in mDirtyFlags under this object's monitor, and onFieldChange sets bits when either
 * upgrade child changes. executeBindings then clears the bits, reads the model once, derives a
 * visibility for each status panel, pushes values into views and children, and finally flushes
 * each child.
 */
package com.solsazo.mikiandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solsazo.mikiandroid.R;

public class ViewholderTripWithTwoSailsBindingImpl extends ViewholderTripWithTwoSailsBinding  {

    /**
     * Table of included layouts, keyed by the slot index of the view that hosts them; mapBindings
     * reads it to place each include's binding into its slot.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views located by id rather than by binding tag; only graph_roundtrip is listed, in slot 25.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to 26 slots, matching the count passed to mapBindings in the public constructor;
        // every slot index used below must stay under 26.
        sIncludes = new ViewDataBinding.IncludedLayouts(26);
        // The root (slot 0) hosts the two upgrade layouts in slots 8 and 9, which the private
        // constructor hands to the superclass in the order 9 then 8.
        sIncludes.setIncludes(0, 
            new String[] {"viewholder_upgrade_travel_class", "viewholder_upgrade_travel_class"},
            new int[] {8, 9},
            new int[] {R.layout.viewholder_upgrade_travel_class, R.layout.viewholder_upgrade_travel_class});
        // The LinearLayout in slot 1 hosts eleven includes: slots 10 to 19 in order, then the
        // hotel layout in slot 24, out of sequence with the rest.
        sIncludes.setIncludes(1, 
            new String[] {"viewholder_route_info", "viewholder_payment_incomplete", "viewholder_group_reservation", "viewholder_check_in_not_possible", "viewholder_check_in_not_done_primary", "viewholder_check_in_not_done_secondary", "viewholder_check_in_done", "viewholder_check_in_partial", "viewholder_check_in_has_ended", "viewholder_trip_ended_valid_key", "viewholder_hotel"},
            new int[] {10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 24},
            new int[] {R.layout.viewholder_route_info, R.layout.viewholder_payment_incomplete, R.layout.viewholder_group_reservation, R.layout.viewholder_check_in_not_possible, R.layout.viewholder_check_in_not_done_primary, R.layout.viewholder_check_in_not_done_secondary, R.layout.viewholder_check_in_done, R.layout.viewholder_check_in_partial, R.layout.viewholder_check_in_has_ended, R.layout.viewholder_trip_ended_valid_key, R.layout.viewholder_hotel});
        // Slot 3 hosts two single-sail layouts; executeBindings gives slot 20 the outward sail and
        // slot 21 the return sail.
        sIncludes.setIncludes(3, 
            new String[] {"viewholder_single_sail", "viewholder_single_sail"},
            new int[] {20, 21},
            new int[] {R.layout.viewholder_single_sail, R.layout.viewholder_single_sail});
        // Slot 7 hosts two timelines, slot 22 for the outward sail and slot 23 for the return
        // sail.
        sIncludes.setIncludes(7, 
            new String[] {"viewholder_timeline", "viewholder_timeline"},
            new int[] {22, 23},
            new int[] {R.layout.viewholder_timeline, R.layout.viewholder_timeline});
        sViewsWithIds = new SparseIntArray();
        // Slot 25 is passed to the superclass as a LinearLayout.
        sViewsWithIds.put(R.id.graph_roundtrip, 25);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Route info binding from slot 10; it is the only child that receives the whole TripViewModel.
     */
    @NonNull
    private final com.solsazo.mikiandroid.databinding.ViewholderRouteInfoBinding mboundView11;
    /**
     * Slot 19, the trip-ended-valid-key panel; its field suffix does not follow the slot number.
     */
    @NonNull
    private final com.solsazo.mikiandroid.databinding.ViewholderTripEndedValidKeyBinding mboundView110;
    /**
     * Slot 24, the hotel panel, shown only when the trip has a hotel.
     */
    @NonNull
    private final com.solsazo.mikiandroid.databinding.ViewholderHotelBinding mboundView111;
    /**
     * Slot 11, the payment-incomplete panel; it gets its click listener from the model.
     */
    @NonNull
    private final com.solsazo.mikiandroid.databinding.ViewholderPaymentIncompleteBinding mboundView12;
    /**
     * Slot 12, the group reservation panel; only its visibility is bound.
     */
    @NonNull
    private final com.solsazo.mikiandroid.databinding.ViewholderGroupReservationBinding mboundView13;
    /**
     * Slot 13, shown when the check-in state has a non-null checkInNotPossible.
     */
    @NonNull
    private final com.solsazo.mikiandroid.databinding.ViewholderCheckInNotPossibleBinding mboundView14;
    /**
     * Slot 14, the primary not-done panel; it shares its state object with the secondary panel in
     * slot 15.
     */
    @NonNull
    private final com.solsazo.mikiandroid.databinding.ViewholderCheckInNotDonePrimaryBinding mboundView15;
    /**
     * Slot 15; visibility comes from the model's checkInSecondaryVisibility.
     */
    @NonNull
    private final com.solsazo.mikiandroid.databinding.ViewholderCheckInNotDoneSecondaryBinding mboundView16;
    /**
     * Slot 16, shown when checkInDone is non-null.
     */
    @NonNull
    private final com.solsazo.mikiandroid.databinding.ViewholderCheckInDoneBinding mboundView17;
    /**
     * Slot 17, shown when checkInPartiallyDone is non-null.
     */
    @NonNull
    private final com.solsazo.mikiandroid.databinding.ViewholderCheckInPartialBinding mboundView18;
    /**
     * Slot 18; only visibility is bound, taken from the checkInHasEnded boolean.
     */
    @NonNull
    private final com.solsazo.mikiandroid.databinding.ViewholderCheckInHasEndedBinding mboundView19;
    /**
     * Slot 2; visibility comes from vm.getBorder1Visibility().
     */
    @NonNull
    private final android.widget.ImageView mboundView2;
    /**
     * Slot 20, bound to the outward sail.
     */
    @NonNull
    private final com.solsazo.mikiandroid.databinding.ViewholderSingleSailBinding mboundView3;
    /**
     * Slot 21, bound to the return sail.
     */
    @NonNull
    private final com.solsazo.mikiandroid.databinding.ViewholderSingleSailBinding mboundView31;
    /**
     * Slot 7, container of the two timelines.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    /**
     * Slot 22, the outward sail timeline.
     */
    @NonNull
    private final com.solsazo.mikiandroid.databinding.ViewholderTimelineBinding mboundView71;
    /**
     * Slot 23, the return sail timeline.
     */
    @NonNull
    private final com.solsazo.mikiandroid.databinding.ViewholderTimelineBinding mboundView72;

    /**
     * mapBindings walks the inflated root and fills a 26-slot array using the two static tables;
     * the private constructor then reads that array.
     */
    public ViewholderTripWithTwoSailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ViewholderTripWithTwoSailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, matching ids 0 and 1 handled in
        // onFieldChange; six views and the two upgrade bindings go to superclass fields.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (com.solsazo.mikiandroid.databinding.ViewholderUpgradeTravelClassBinding) bindings[9]
            , (com.solsazo.mikiandroid.databinding.ViewholderUpgradeTravelClassBinding) bindings[8]
            );
        // Clears the tag mapBindings used to find each view, so the view's tag is free once the
        // binding is built.
        this.content.setTag(null);
        this.contentRoundtrip.setTag(null);
        this.graphRoundtripPortOutwardEnd.setTag(null);
        this.graphRoundtripPortOutwardStart.setTag(null);
        this.graphRoundtripPortReturnEnd.setTag(null);
        // Slot 1, the container of the eleven included status layouts.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.solsazo.mikiandroid.databinding.ViewholderRouteInfoBinding) bindings[10];
        // Registering a child as contained routes its rebind requests through this binding, so
        // parent and child bind together.
        setContainedBinding(this.mboundView11);
        this.mboundView110 = (com.solsazo.mikiandroid.databinding.ViewholderTripEndedValidKeyBinding) bindings[19];
        setContainedBinding(this.mboundView110);
        this.mboundView111 = (com.solsazo.mikiandroid.databinding.ViewholderHotelBinding) bindings[24];
        setContainedBinding(this.mboundView111);
        this.mboundView12 = (com.solsazo.mikiandroid.databinding.ViewholderPaymentIncompleteBinding) bindings[11];
        setContainedBinding(this.mboundView12);
        this.mboundView13 = (com.solsazo.mikiandroid.databinding.ViewholderGroupReservationBinding) bindings[12];
        setContainedBinding(this.mboundView13);
        this.mboundView14 = (com.solsazo.mikiandroid.databinding.ViewholderCheckInNotPossibleBinding) bindings[13];
        setContainedBinding(this.mboundView14);
        this.mboundView15 = (com.solsazo.mikiandroid.databinding.ViewholderCheckInNotDonePrimaryBinding) bindings[14];
        setContainedBinding(this.mboundView15);
        this.mboundView16 = (com.solsazo.mikiandroid.databinding.ViewholderCheckInNotDoneSecondaryBinding) bindings[15];
        setContainedBinding(this.mboundView16);
        this.mboundView17 = (com.solsazo.mikiandroid.databinding.ViewholderCheckInDoneBinding) bindings[16];
        setContainedBinding(this.mboundView17);
        this.mboundView18 = (com.solsazo.mikiandroid.databinding.ViewholderCheckInPartialBinding) bindings[17];
        setContainedBinding(this.mboundView18);
        this.mboundView19 = (com.solsazo.mikiandroid.databinding.ViewholderCheckInHasEndedBinding) bindings[18];
        setContainedBinding(this.mboundView19);
        // Slot 2 is a plain ImageView, so it gets its tag cleared instead of being registered as a
        // child.
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.solsazo.mikiandroid.databinding.ViewholderSingleSailBinding) bindings[20];
        setContainedBinding(this.mboundView3);
        this.mboundView31 = (com.solsazo.mikiandroid.databinding.ViewholderSingleSailBinding) bindings[21];
        setContainedBinding(this.mboundView31);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView71 = (com.solsazo.mikiandroid.databinding.ViewholderTimelineBinding) bindings[22];
        setContainedBinding(this.mboundView71);
        this.mboundView72 = (com.solsazo.mikiandroid.databinding.ViewholderTimelineBinding) bindings[23];
        setContainedBinding(this.mboundView72);
        // The two upgrade bindings were assigned by the superclass constructor and still need
        // registering like the other children.
        setContainedBinding(this.upgradeCabinView);
        setContainedBinding(this.upgradeTravelClassView);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with the full-refresh bit and
        // schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 3 (0x8) lies inside the 0xc mask tested in
                // executeBindings, so the next pass recomputes everything from vm whatever other
                // bits were pending.
                mDirtyFlags = 0x8L;
        }
        // Each child is invalidated too, so its own expressions are re-evaluated when it is
        // flushed at the end of executeBindings.
        upgradeTravelClassView.invalidateAll();
        upgradeCabinView.invalidateAll();
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        mboundView13.invalidateAll();
        mboundView14.invalidateAll();
        mboundView15.invalidateAll();
        mboundView16.invalidateAll();
        mboundView17.invalidateAll();
        mboundView18.invalidateAll();
        mboundView19.invalidateAll();
        mboundView110.invalidateAll();
        mboundView3.invalidateAll();
        mboundView31.invalidateAll();
        mboundView71.invalidateAll();
        mboundView72.invalidateAll();
        mboundView111.invalidateAll();
        // Schedules executeBindings; it does not run it synchronously here.
        requestRebind();
    }

    /**
     * Reports true if this binding or any of its 17 children has work left; checks stop at the
     * first pending one.
     */
    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock that every writer of mDirtyFlags takes.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The children are polled outside the lock, after the own-flag check.
        if (upgradeTravelClassView.hasPendingBindings()) {
            return true;
        }
        if (upgradeCabinView.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        if (mboundView13.hasPendingBindings()) {
            return true;
        }
        if (mboundView14.hasPendingBindings()) {
            return true;
        }
        if (mboundView15.hasPendingBindings()) {
            return true;
        }
        if (mboundView16.hasPendingBindings()) {
            return true;
        }
        if (mboundView17.hasPendingBindings()) {
            return true;
        }
        if (mboundView18.hasPendingBindings()) {
            return true;
        }
        if (mboundView19.hasPendingBindings()) {
            return true;
        }
        if (mboundView110.hasPendingBindings()) {
            return true;
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        if (mboundView31.hasPendingBindings()) {
            return true;
        }
        if (mboundView71.hasPendingBindings()) {
            return true;
        }
        if (mboundView72.hasPendingBindings()) {
            return true;
        }
        if (mboundView111.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than 21, leaving state unchanged, so callers can tell
        // that the variable does not belong to this layout.
        boolean variableSet = true;
        // 21 is the binding id of the "vm" variable
        if (21 == variableId) {
            // An object of another type passed with id 21 fails the cast with a
            // ClassCastException.
            setVm((com.solsazo.mikiandroid.adapter.trip.view_models.TripViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Accepts null; then executeBindings keeps every default, so panels whose visibility is
     * derived (payment, hotel, group, check-in states) become GONE.
     */
    @Override
    public void setVm(@Nullable com.solsazo.mikiandroid.adapter.trip.view_models.TripViewModel Vm) {
        // The field is written outside the lock, and only the dirty bit is set under it.
        this.mVm = Vm;
        synchronized(this) {
            // Bit 2 (0x4) is half of the 0xc mask, so this setter alone triggers the full
            // recomputation in executeBindings.
            mDirtyFlags |= 0x4L;
        }
        // 21 is the vm id also checked in setVariable; listeners on this binding learn that vm
        // changed.
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded to every child so the included layouts observe with the same lifecycle owner
        // as this one.
        super.setLifecycleOwner(lifecycleOwner);
        upgradeTravelClassView.setLifecycleOwner(lifecycleOwner);
        upgradeCabinView.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
        mboundView13.setLifecycleOwner(lifecycleOwner);
        mboundView14.setLifecycleOwner(lifecycleOwner);
        mboundView15.setLifecycleOwner(lifecycleOwner);
        mboundView16.setLifecycleOwner(lifecycleOwner);
        mboundView17.setLifecycleOwner(lifecycleOwner);
        mboundView18.setLifecycleOwner(lifecycleOwner);
        mboundView19.setLifecycleOwner(lifecycleOwner);
        mboundView110.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
        mboundView31.setLifecycleOwner(lifecycleOwner);
        mboundView71.setLifecycleOwner(lifecycleOwner);
        mboundView72.setLifecycleOwner(lifecycleOwner);
        mboundView111.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is upgradeCabinView and 1 is upgradeTravelClassView, the two fields
        // counted by the 2 passed to the superclass; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeUpgradeCabinView((com.solsazo.mikiandroid.databinding.ViewholderUpgradeTravelClassBinding) object, fieldId);
            case 1 :
                return onChangeUpgradeTravelClassView((com.solsazo.mikiandroid.databinding.ViewholderUpgradeTravelClassBinding) object, fieldId);
        }
        return false;
    }
    /**
     * A fieldId of 0 means the whole child changed; any other fieldId is ignored and returns
     * false.
     */
    private boolean onChangeUpgradeCabinView(com.solsazo.mikiandroid.databinding.ViewholderUpgradeTravelClassBinding UpgradeCabinView, int fieldId) {
        // 0 is the "all properties" field id
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0 (0x1) lies outside the 0xc mask, so it does not rerun the vm block;
                    // the child is still flushed at the end of executeBindings.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as the cabin upgrade handler, but for local field 1 with bit 1 (0x2).
     */
    private boolean onChangeUpgradeTravelClassView(com.solsazo.mikiandroid.databinding.ViewholderUpgradeTravelClassBinding UpgradeTravelClassView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock: a setVm or invalidateAll that arrives during this
        // pass sets fresh bits and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass works from one model even if setVm replaces it
        // meanwhile.
        com.solsazo.mikiandroid.adapter.trip.view_models.TripViewModel vm = mVm;
        // Every local starts at null, false or 0, and these defaults are what get applied when vm
        // or a nested object is null; note that 0 equals View.VISIBLE.
        java.lang.String returnSailPortTo = null;
        int checkInPrimaryVisibility = 0;
        android.text.SpannableString cabinUpgradeNotificationVmCabinUpgradeNotificationSpannableFromAndroidContentContext = null;
        boolean tripIsPaymentIncomplete = false;
        int tripEndedValidKeyVisibility = 0;
        int checkInSecondaryVisibility = 0;
        int checkInHasEndedVisibility = 0;
        int cabinUpgradeViewVisibility = 0;
        android.view.View.OnClickListener upgradeVmUpgradeClickListener = null;
        android.view.View.OnClickListener vmClickListenerAndroidViewViewOnClickListener = null;
        com.solsazo.mikiandroid.adapter.trip.TripEndedValidKey checkInStateTripEndedValidKey = null;
        com.solsazo.mikiandroid.adapter.trip.CheckInDone checkInStateCheckInDone = null;
        java.lang.String outwardSailPortFrom = null;
        com.solsazo.mikiandroid.adapter.trip.view_models.SailViewModel vmOutwardSail = null;
        int checkInPartialVisibility = 0;
        com.solsazo.mikiandroid.model.Hotel tripHotel = null;
        android.view.View.OnClickListener cabinUpgradeVmCabinUpgradeClickListener = null;
        boolean tripIsGroupReservation = false;
        int checkInNotPossibleVisibility = 0;
        com.solsazo.mikiandroid.adapter.trip.CheckInNotDone checkInStateCheckInNotDone = null;
        com.solsazo.mikiandroid.adapter.trip.view_models.SailViewModel vmReturnSail = null;
        com.solsazo.mikiandroid.model.Trip vmTrip = null;
        java.lang.String outwardSailPortTo = null;
        com.solsazo.mikiandroid.adapter.trip.CheckInState vmCheckInState = null;
        int hotelVisibility = 0;
        int paymentIncompleteVisibility = 0;
        android.text.SpannableString upgradeNotificationVmUpgradeNotificationSpannableFromAndroidContentContext = null;
        int border1Visibility = 0;
        android.view.View.OnClickListener paymentIncompleteAlertPaymentIncompleteAlertClickListener = null;
        com.solsazo.mikiandroid.adapter.trip.CheckInPartiallyDone checkInStateCheckInPartiallyDone = null;
        int checkInDoneVisibility = 0;
        int upgradeViewVisibility = 0;
        int groupReservationVisibility = 0;
        boolean checkInStateCheckInHasEnded = false;
        com.solsazo.mikiandroid.adapter.trip.CheckInNotPossible checkInStateCheckInNotPossible = null;
        boolean booleanJavaLangObjectNull = false;
        boolean booleanCheckInStateTripEndedValidKeyJavaLangObjectNull = false;
        boolean booleanCheckInStateCheckInDoneJavaLangObjectNull = false;
        boolean booleanCheckInStateCheckInPartiallyDoneJavaLangObjectNull = false;
        boolean booleanCheckInStateCheckInNotPossibleJavaLangObjectNull = false;

        // 0xc combines bit 2 (setVm) and bit 3 (invalidateAll); bits 0 and 1 from child changes
        // alone skip this block.
        if ((dirtyFlags & 0xcL) != 0) {



                // Example with vm null: border1, checkInPrimary, checkInSecondary,
                // cabinUpgradeView and upgradeView visibilities stay 0, that is VISIBLE, while
                // payment, hotel, group and check-in panels end up GONE.
                if (vm != null) {
                    // read vm.upgradeClickListener
                    upgradeVmUpgradeClickListener = vm.getUpgradeClickListener();
                    // read vm.returnSail
                    vmReturnSail = vm.getReturnSail();
                    // read vm.cabinUpgradeClickListener
                    cabinUpgradeVmCabinUpgradeClickListener = vm.getCabinUpgradeClickListener();
                    // read vm.border1Visibility
                    border1Visibility = vm.getBorder1Visibility();
                    // read vm.checkInPrimaryVisibility
                    checkInPrimaryVisibility = vm.getCheckInPrimaryVisibility();
                    // read vm.outwardSail
                    vmOutwardSail = vm.getOutwardSail();
                    // read vm.clickListener
                    vmClickListenerAndroidViewViewOnClickListener = vm.getClickListener();
                    // read vm.cabinUpgradeNotificationSpannable(getRoot().getContext())
                    cabinUpgradeNotificationVmCabinUpgradeNotificationSpannableFromAndroidContentContext = vm.cabinUpgradeNotificationSpannable(getRoot().getContext());
                    // read vm.cabinUpgradeViewVisibility
                    cabinUpgradeViewVisibility = vm.getCabinUpgradeViewVisibility();
                    // read vm.paymentIncompleteAlertClickListener
                    paymentIncompleteAlertPaymentIncompleteAlertClickListener = vm.getPaymentIncompleteAlertClickListener();
                    // read vm.checkInSecondaryVisibility
                    checkInSecondaryVisibility = vm.getCheckInSecondaryVisibility();
                    // read vm.trip
                    vmTrip = vm.getTrip();
                    // read vm.checkInState
                    vmCheckInState = vm.getCheckInState();
                    // read vm.upgradeNotificationSpannable(getRoot().getContext())
                    upgradeNotificationVmUpgradeNotificationSpannableFromAndroidContentContext = vm.upgradeNotificationSpannable(getRoot().getContext());
                    // read vm.upgradeViewVisibility
                    upgradeViewVisibility = vm.getUpgradeViewVisibility();
                }


                // Each nested object is null-checked on its own; a null one leaves its derived
                // values at their defaults.
                if (vmReturnSail != null) {
                    // read vm.returnSail.portTo
                    returnSailPortTo = vmReturnSail.getPortTo();
                }
                // A null outward sail leaves both outward port labels null.
                if (vmOutwardSail != null) {
                    // read vm.outwardSail.portTo
                    outwardSailPortTo = vmOutwardSail.getPortTo();
                    // read vm.outwardSail.portFrom
                    outwardSailPortFrom = vmOutwardSail.getPortFrom();
                }
                // A null trip gives false for payment and group flags and a null hotel, so all
                // three panels are hidden.
                if (vmTrip != null) {
                    // read vm.trip.isPaymentIncomplete()
                    tripIsPaymentIncomplete = vmTrip.isPaymentIncomplete();
                    // read vm.trip.hotel
                    tripHotel = vmTrip.getHotel();
                    // read vm.trip.isGroupReservation()
                    tripIsGroupReservation = vmTrip.isGroupReservation();
                }
                // Several check-in sub-states can be non-null at once; each panel's visibility is
                // decided independently, with no precedence among them.
                if (vmCheckInState != null) {
                    // read vm.checkInState.tripEndedValidKey
                    checkInStateTripEndedValidKey = vmCheckInState.getTripEndedValidKey();
                    // read vm.checkInState.checkInDone
                    checkInStateCheckInDone = vmCheckInState.getCheckInDone();
                    // read vm.checkInState.checkInNotDone
                    checkInStateCheckInNotDone = vmCheckInState.getCheckInNotDone();
                    // read vm.checkInState.checkInPartiallyDone
                    checkInStateCheckInPartiallyDone = vmCheckInState.getCheckInPartiallyDone();
                    // read vm.checkInState.checkInHasEnded
                    checkInStateCheckInHasEnded = vmCheckInState.getCheckInHasEnded();
                    // read vm.checkInState.checkInNotPossible
                    checkInStateCheckInNotPossible = vmCheckInState.getCheckInNotPossible();
                }
            // These bits change the local copy only, marking which side of the following ternary
            // applies: 0x80 for payment incomplete, 0x40 otherwise, as in flags 7 and 6 of the
            // map.
            if((dirtyFlags & 0xcL) != 0) {
                if(tripIsPaymentIncomplete) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // Marks 0x20000 for a group reservation and 0x10000 otherwise (flags 17 and 16).
            if((dirtyFlags & 0xcL) != 0) {
                if(tripIsGroupReservation) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            // Marks 0x800 when check-in has ended and 0x400 otherwise (flags 11 and 10).
            if((dirtyFlags & 0xcL) != 0) {
                if(checkInStateCheckInHasEnded) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read vm.trip.isPaymentIncomplete() ? View.VISIBLE : View.GONE
                paymentIncompleteVisibility = ((tripIsPaymentIncomplete) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                // read vm.trip.hotel == null
                booleanJavaLangObjectNull = (tripHotel) == (null);
                // read vm.trip.isGroupReservation() ? View.VISIBLE : View.GONE
                groupReservationVisibility = ((tripIsGroupReservation) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                // read vm.checkInState.tripEndedValidKey != null
                booleanCheckInStateTripEndedValidKeyJavaLangObjectNull = (checkInStateTripEndedValidKey) != (null);


                // read vm.checkInState.checkInDone != null
                booleanCheckInStateCheckInDoneJavaLangObjectNull = (checkInStateCheckInDone) != (null);


                // read vm.checkInState.checkInPartiallyDone != null
                booleanCheckInStateCheckInPartiallyDoneJavaLangObjectNull = (checkInStateCheckInPartiallyDone) != (null);


                // read vm.checkInState.checkInHasEnded ? View.VISIBLE : View.GONE
                checkInHasEndedVisibility = ((checkInStateCheckInHasEnded) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                // read vm.checkInState.checkInNotPossible != null
                booleanCheckInStateCheckInNotPossibleJavaLangObjectNull = (checkInStateCheckInNotPossible) != (null);
            // Second round of branch marks for the null checks: hotel absent 0x20, present 0x10
            // (flags 5 and 4).
            if((dirtyFlags & 0xcL) != 0) {
                if(booleanJavaLangObjectNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // Valid-key state present 0x2000, absent 0x1000 (flags 13 and 12).
            if((dirtyFlags & 0xcL) != 0) {
                if(booleanCheckInStateTripEndedValidKeyJavaLangObjectNull) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            // Check-in done present 0x8000, absent 0x4000 (flags 15 and 14).
            if((dirtyFlags & 0xcL) != 0) {
                if(booleanCheckInStateCheckInDoneJavaLangObjectNull) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            // Partially done present 0x200, absent 0x100 (flags 9 and 8).
            if((dirtyFlags & 0xcL) != 0) {
                if(booleanCheckInStateCheckInPartiallyDoneJavaLangObjectNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            // Not possible present 0x80000, absent 0x40000 (flags 19 and 18).
            if((dirtyFlags & 0xcL) != 0) {
                if(booleanCheckInStateCheckInNotPossibleJavaLangObjectNull) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }


                // read vm.trip.hotel == null ? View.GONE : View.VISIBLE
                hotelVisibility = ((booleanJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));


                // read vm.checkInState.tripEndedValidKey != null ? View.VISIBLE : View.GONE
                tripEndedValidKeyVisibility = ((booleanCheckInStateTripEndedValidKeyJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                // read vm.checkInState.checkInDone != null ? View.VISIBLE : View.GONE
                checkInDoneVisibility = ((booleanCheckInStateCheckInDoneJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                // read vm.checkInState.checkInPartiallyDone != null ? View.VISIBLE : View.GONE
                checkInPartialVisibility = ((booleanCheckInStateCheckInPartiallyDoneJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                // read vm.checkInState.checkInNotPossible != null ? View.VISIBLE : View.GONE
                checkInNotPossibleVisibility = ((booleanCheckInStateCheckInNotPossibleJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The same mask guards the writes, so views keep their last values when only an upgrade
        // child changed.
        if ((dirtyFlags & 0xcL) != 0) {

            // A null listener from the model clears any click handler on the content view.
            this.content.setOnClickListener(vmClickListenerAndroidViewViewOnClickListener);
            // Three port labels are bound: outward start and end from the outward sail, and the
            // return end from the return sail.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.graphRoundtripPortOutwardEnd, outwardSailPortTo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.graphRoundtripPortOutwardStart, outwardSailPortFrom);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.graphRoundtripPortReturnEnd, returnSailPortTo);
            // The route info child gets the whole model; its own bindings read what they need from
            // it.
            this.mboundView11.setViewModel(vm);
            // Each status panel pairs a visibility on its root with its state object; a hidden
            // panel still receives its state, which may be null.
            this.mboundView110.getRoot().setVisibility(tripEndedValidKeyVisibility);
            this.mboundView110.setViewModel(checkInStateTripEndedValidKey);
            this.mboundView111.getRoot().setVisibility(hotelVisibility);
            this.mboundView111.setHotel(tripHotel);
            this.mboundView12.getRoot().setVisibility(paymentIncompleteVisibility);
            this.mboundView12.setPaymentIncompleteAlertClickListener(paymentIncompleteAlertPaymentIncompleteAlertClickListener);
            // The group reservation panel gets no data, only its visibility.
            this.mboundView13.getRoot().setVisibility(groupReservationVisibility);
            this.mboundView14.getRoot().setVisibility(checkInNotPossibleVisibility);
            this.mboundView14.setViewModel(checkInStateCheckInNotPossible);
            // Both not-done panels receive the same checkInNotDone object; which one is visible is
            // decided by the model's primary and secondary visibilities, not here.
            this.mboundView15.getRoot().setVisibility(checkInPrimaryVisibility);
            this.mboundView15.setViewModel(checkInStateCheckInNotDone);
            this.mboundView16.getRoot().setVisibility(checkInSecondaryVisibility);
            this.mboundView16.setViewModel(checkInStateCheckInNotDone);
            this.mboundView17.getRoot().setVisibility(checkInDoneVisibility);
            this.mboundView17.setViewModel(checkInStateCheckInDone);
            this.mboundView18.getRoot().setVisibility(checkInPartialVisibility);
            this.mboundView18.setViewModel(checkInStateCheckInPartiallyDone);
            // The has-ended panel gets no state object, only visibility from the boolean.
            this.mboundView19.getRoot().setVisibility(checkInHasEndedVisibility);
            this.mboundView2.setVisibility(border1Visibility);
            // Sail cards and timelines use the same two sail models: slots 20 and 22 outward, 21
            // and 23 return.
            this.mboundView3.setViewModel(vmOutwardSail);
            this.mboundView31.setViewModel(vmReturnSail);
            this.mboundView71.setViewModel(vmOutwardSail);
            this.mboundView72.setViewModel(vmReturnSail);
            // The cabin upgrade child gets its visibility, button listener and message; the
            // message is a SpannableString built with the root view's context.
            this.upgradeCabinView.getRoot().setVisibility(cabinUpgradeViewVisibility);
            this.upgradeCabinView.setOnButtonClick(cabinUpgradeVmCabinUpgradeClickListener);
            this.upgradeCabinView.setUpgradeMessage(cabinUpgradeNotificationVmCabinUpgradeNotificationSpannableFromAndroidContentContext);
            // The travel class upgrade child is bound the same way, from the model's non-cabin
            // upgrade values.
            this.upgradeTravelClassView.getRoot().setVisibility(upgradeViewVisibility);
            this.upgradeTravelClassView.setOnButtonClick(upgradeVmUpgradeClickListener);
            this.upgradeTravelClassView.setUpgradeMessage(upgradeNotificationVmUpgradeNotificationSpannableFromAndroidContentContext);
        }
        // Runs after this binding's own writes and whatever the flags were, so values just pushed
        // into children and changes made inside a child both reach their views in this pass.
        executeBindingsOn(upgradeTravelClassView);
        executeBindingsOn(upgradeCabinView);
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView12);
        executeBindingsOn(mboundView13);
        executeBindingsOn(mboundView14);
        executeBindingsOn(mboundView15);
        executeBindingsOn(mboundView16);
        executeBindingsOn(mboundView17);
        executeBindingsOn(mboundView18);
        executeBindingsOn(mboundView19);
        executeBindingsOn(mboundView110);
        executeBindingsOn(mboundView3);
        executeBindingsOn(mboundView31);
        executeBindingsOn(mboundView71);
        executeBindingsOn(mboundView72);
        executeBindingsOn(mboundView111);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): upgradeCabinView
        flag 1 (0x2L): upgradeTravelClassView
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
        flag 4 (0x10L): vm.trip.hotel == null ? View.GONE : View.VISIBLE
        flag 5 (0x20L): vm.trip.hotel == null ? View.GONE : View.VISIBLE
        flag 6 (0x40L): vm.trip.isPaymentIncomplete() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): vm.trip.isPaymentIncomplete() ? View.VISIBLE : View.GONE
        flag 8 (0x100L): vm.checkInState.checkInPartiallyDone != null ? View.VISIBLE : View.GONE
        flag 9 (0x200L): vm.checkInState.checkInPartiallyDone != null ? View.VISIBLE : View.GONE
        flag 10 (0x400L): vm.checkInState.checkInHasEnded ? View.VISIBLE : View.GONE
        flag 11 (0x800L): vm.checkInState.checkInHasEnded ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): vm.checkInState.tripEndedValidKey != null ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): vm.checkInState.tripEndedValidKey != null ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): vm.checkInState.checkInDone != null ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): vm.checkInState.checkInDone != null ? View.VISIBLE : View.GONE
        flag 16 (0x10000L): vm.trip.isGroupReservation() ? View.VISIBLE : View.GONE
        flag 17 (0x20000L): vm.trip.isGroupReservation() ? View.VISIBLE : View.GONE
        flag 18 (0x40000L): vm.checkInState.checkInNotPossible != null ? View.VISIBLE : View.GONE
        flag 19 (0x80000L): vm.checkInState.checkInNotPossible != null ? View.VISIBLE : View.GONE
    flag mapping end*/
}
