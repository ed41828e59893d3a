/*
 * Binds one trip row to a TripViewModel. The constructor finds 27 view and included-layout slots
 * once. setVm or invalidateAll marks the binding dirty and asks for a rebind, and executeBindings
 * later copies listeners, texts, nested models and visibilities from the model onto those views.
 * State is shared through the mDirtyFlags bit set, guarded by synchronizing on this: setters and
 * change callbacks set bits, and executeBindings takes and clears them in one step. Fourteen
 * included bindings are held as children, and invalidation, lifecycle owner, pending-binding
 * checks and binding passes are all forwarded to each of them.
 */
package com.solsazo.mikiandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solsazo.mikiandroid.R;

/**
 * Concrete binding for the one-sail layout. Views handed to the superclass constructor are reached
 * as this.content, this.graphOneway and the like, while the rest are kept in the private fields
 * below.
 */
public class ViewholderTripWithOneSailBindingImpl extends ViewholderTripWithOneSailBinding  {

    /**
     * Shared by every instance, filled once in the static block and passed to mapBindings by the
     * public constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 27 to match the slot count given to mapBindings, so every slot index used below
        // must stay under 27.
        sIncludes = new ViewDataBinding.IncludedLayouts(27);
        // Container slot 0 includes the same upgrade layout twice, at slots 9 and 10, which the
        // constructor hands to the superclass as the two upgrade bindings.
        sIncludes.setIncludes(0, 
            new String[] {"viewholder_upgrade_travel_class", "viewholder_upgrade_travel_class"},
            new int[] {9, 10},
            new int[] {com.solsazo.mikiandroid.R.layout.viewholder_upgrade_travel_class,
                com.solsazo.mikiandroid.R.layout.viewholder_upgrade_travel_class});
        // Names, slots and layout ids must line up position by position: the first name goes to
        // slot 11 and the tenth, the trip-ended layout, to slot 20, which the constructor stores
        // in mboundView110.
        sIncludes.setIncludes(1, 
            new String[] {"viewholder_route_info", "viewholder_payment_incomplete", "viewholder_group_reservation", "viewholder_check_in_not_possible", "viewholder_check_in_not_done_primary", "viewholder_check_in_not_done_secondary", "viewholder_check_in_done", "viewholder_check_in_partial", "viewholder_check_in_has_ended", "viewholder_trip_ended_valid_key"},
            new int[] {11, 12, 13, 14, 15, 16, 17, 18, 19, 20},
            new int[] {com.solsazo.mikiandroid.R.layout.viewholder_route_info, com.solsazo.mikiandroid.R.layout.viewholder_payment_incomplete,
                com.solsazo.mikiandroid.R.layout.viewholder_group_reservation, com.solsazo.mikiandroid.R.layout.viewholder_check_in_not_possible,
                com.solsazo.mikiandroid.R.layout.viewholder_check_in_not_done_primary, com.solsazo.mikiandroid.R.layout.viewholder_check_in_not_done_secondary,
                com.solsazo.mikiandroid.R.layout.viewholder_check_in_done, com.solsazo.mikiandroid.R.layout.viewholder_check_in_partial,
                com.solsazo.mikiandroid.R.layout.viewholder_check_in_has_ended, com.solsazo.mikiandroid.R.layout.viewholder_trip_ended_valid_key});
        // Container slot 3 includes one date layout at slot 21, later given the outward sail's
        // departure.
        sIncludes.setIncludes(3, 
            new String[] {"viewholder_date"},
            new int[] {21},
            new int[] {com.solsazo.mikiandroid.R.layout.viewholder_date});
        // Container slot 6 includes one timeline layout at slot 22, later given the outward sail
        // itself.
        sIncludes.setIncludes(6, 
            new String[] {"viewholder_timeline"},
            new int[] {22},
            new int[] {com.solsazo.mikiandroid.R.layout.viewholder_timeline});
        // Views found by resource id rather than by tag get the fixed slots 23 to 26, which the
        // constructor reads as bindings[23] through bindings[26].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_oneway, 23);
        sViewsWithIds.put(R.id.label_oneway_outward, 24);
        sViewsWithIds.put(R.id.label_oneway_ship_terminal, 25);
        sViewsWithIds.put(R.id.imageView3, 26);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Children included in container slot 1 (slots 11 to 20). Each is registered with
     * setContainedBinding and gets its visibility, and in most cases a model, from
     * executeBindings.
     */
    @NonNull
    private final com.solsazo.mikiandroid.databinding.ViewholderRouteInfoBinding mboundView11;
    @NonNull
    private final com.solsazo.mikiandroid.databinding.ViewholderTripEndedValidKeyBinding mboundView110;
    @NonNull
    private final com.solsazo.mikiandroid.databinding.ViewholderPaymentIncompleteBinding mboundView12;
    @NonNull
    private final com.solsazo.mikiandroid.databinding.ViewholderGroupReservationBinding mboundView13;
    @NonNull
    private final com.solsazo.mikiandroid.databinding.ViewholderCheckInNotPossibleBinding mboundView14;
    @NonNull
    private final com.solsazo.mikiandroid.databinding.ViewholderCheckInNotDonePrimaryBinding mboundView15;
    @NonNull
    private final com.solsazo.mikiandroid.databinding.ViewholderCheckInNotDoneSecondaryBinding mboundView16;
    @NonNull
    private final com.solsazo.mikiandroid.databinding.ViewholderCheckInDoneBinding mboundView17;
    @NonNull
    private final com.solsazo.mikiandroid.databinding.ViewholderCheckInPartialBinding mboundView18;
    @NonNull
    private final com.solsazo.mikiandroid.databinding.ViewholderCheckInHasEndedBinding mboundView19;
    /**
     * Image at slot 2, whose visibility comes straight from vm.getBorder1Visibility().
     */
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    /**
     * Date child at slot 21, fed the outward sail's departure DateModel.
     */
    @NonNull
    private final com.solsazo.mikiandroid.databinding.ViewholderDateBinding mboundView31;
    /**
     * Timeline child at slot 22, fed the whole outward SailViewModel.
     */
    @NonNull
    private final com.solsazo.mikiandroid.databinding.ViewholderTimelineBinding mboundView6;

    /**
     * mapBindings walks the root view once and fills a 27-slot array using the include and id
     * tables, so the private constructor only has to cast entries from that array.
     */
    public ViewholderTripWithOneSailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    /**
     * The 2 passed up is the number of observed local fields, matching cases 0 and 1 of
     * onFieldChange. Every cast index must match the static tables; a wrong index fails with
     * ClassCastException or binds the wrong view.
     */
    private ViewholderTripWithOneSailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.solsazo.mikiandroid.databinding.ViewholderUpgradeTravelClassBinding) bindings[10]
            , (com.solsazo.mikiandroid.databinding.ViewholderUpgradeTravelClassBinding) bindings[9]
            );
        // Tags of the bound views are reset to null once each view has been found in the array.
        this.content.setTag(null);
        this.graphOneway.setTag(null);
        this.graphRoundtripPortOutwardEnd.setTag(null);
        this.graphRoundtripPortOutwardStart.setTag(null);
        this.labelOnewayShipValue.setTag(null);
        this.labelOnewayTerminalValue.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.solsazo.mikiandroid.databinding.ViewholderRouteInfoBinding) bindings[11];
        // setContainedBinding links each child to this binding so that its rebinds run through
        // this parent. The two upgrade bindings get the same call further down.
        setContainedBinding(this.mboundView11);
        // Reads slot 20, the tenth include of container slot 1.
        this.mboundView110 = (com.solsazo.mikiandroid.databinding.ViewholderTripEndedValidKeyBinding) bindings[20];
        setContainedBinding(this.mboundView110);
        this.mboundView12 = (com.solsazo.mikiandroid.databinding.ViewholderPaymentIncompleteBinding) bindings[12];
        setContainedBinding(this.mboundView12);
        this.mboundView13 = (com.solsazo.mikiandroid.databinding.ViewholderGroupReservationBinding) bindings[13];
        setContainedBinding(this.mboundView13);
        this.mboundView14 = (com.solsazo.mikiandroid.databinding.ViewholderCheckInNotPossibleBinding) bindings[14];
        setContainedBinding(this.mboundView14);
        this.mboundView15 = (com.solsazo.mikiandroid.databinding.ViewholderCheckInNotDonePrimaryBinding) bindings[15];
        setContainedBinding(this.mboundView15);
        this.mboundView16 = (com.solsazo.mikiandroid.databinding.ViewholderCheckInNotDoneSecondaryBinding) bindings[16];
        setContainedBinding(this.mboundView16);
        this.mboundView17 = (com.solsazo.mikiandroid.databinding.ViewholderCheckInDoneBinding) bindings[17];
        setContainedBinding(this.mboundView17);
        this.mboundView18 = (com.solsazo.mikiandroid.databinding.ViewholderCheckInPartialBinding) bindings[18];
        setContainedBinding(this.mboundView18);
        this.mboundView19 = (com.solsazo.mikiandroid.databinding.ViewholderCheckInHasEndedBinding) bindings[19];
        setContainedBinding(this.mboundView19);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView31 = (com.solsazo.mikiandroid.databinding.ViewholderDateBinding) bindings[21];
        setContainedBinding(this.mboundView31);
        this.mboundView6 = (com.solsazo.mikiandroid.databinding.ViewholderTimelineBinding) bindings[22];
        setContainedBinding(this.mboundView6);
        setContainedBinding(this.upgradeCabinView);
        setContainedBinding(this.upgradeTravelClassView);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Replaces the all-bits-set starting value of mDirtyFlags with 0x8 and schedules the first
        // pass, so the views are filled even if setVm is never called.
        invalidateAll();
    }

    /**
     * Forces a full refresh of this binding and of all 14 children, then asks for a single rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 lies inside the 0xc mask that executeBindings
                // tests, so a full refresh covers whatever bits were pending before.
                mDirtyFlags = 0x8L;
        }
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
        mboundView31.invalidateAll();
        mboundView6.invalidateAll();
        requestRebind();
    }

    /**
     * Checks its own flags under the lock first, then each child in a fixed order, returning at
     * the first true. It returns false only when this binding and all 14 children are clean.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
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
        if (mboundView31.hasPendingBindings()) {
            return true;
        }
        if (mboundView6.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Any id other than the one handled returns false, so the caller can tell the variable does
     * not belong to this layout. A value of the wrong type for that id fails the cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 21 is the id of the "vm" variable
        if (21 == variableId) {
            setVm((com.solsazo.mikiandroid.adapter.trip.view_models.TripViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is accepted, and executeBindings then leaves every derived value at its default. The
     * rebind is only scheduled here, so the views change later, when executeBindings runs.
     */
    @Override
    public void setVm(@Nullable com.solsazo.mikiandroid.adapter.trip.view_models.TripViewModel Vm) {
        // mVm is written outside the lock. executeBindings copies it into a local once, so a
        // single pass sees one model throughout.
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4 falls inside the 0xc mask, so the next pass rereads every vm value.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    /**
     * Forwards the owner to all 14 children so that the included layouts follow the same lifecycle
     * as this row.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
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
        mboundView31.setLifecycleOwner(lifecycleOwner);
        mboundView6.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only local fields 0 (upgradeCabinView) and 1 (upgradeTravelClassView) are observed. Any
     * other id returns false and causes no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUpgradeCabinView((com.solsazo.mikiandroid.databinding.ViewholderUpgradeTravelClassBinding) object, fieldId);
            case 1 :
                return onChangeUpgradeTravelClassView((com.solsazo.mikiandroid.databinding.ViewholderUpgradeTravelClassBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks this binding dirty, with bit 0x1. That bit lies outside the 0xc mask,
     * so the pass that follows reapplies no vm values and only runs the child bindings.
     */
    private boolean onChangeUpgradeCabinView(com.solsazo.mikiandroid.databinding.ViewholderUpgradeTravelClassBinding UpgradeCabinView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same as the cabin case, but it sets bit 0x2.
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

    /**
     * Bit meanings: 0x1 and 0x2 mark the upgrade children, 0x4 a new vm and 0x8 a full
     * invalidation. Only 0x4 or 0x8 (mask 0xc) cause vm values to be read and pushed to the views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a setVm that arrives mid-pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start as null, false or 0 and stay so when vm or a nested object is null.
        // Visibility ints read straight from vm therefore default to 0, which is View.VISIBLE,
        // while those computed from a boolean or null check fall to GONE. For example, with vm
        // null the border image and both upgrade views get 0, but the payment-incomplete child
        // gets GONE.
        java.lang.String vmPierName = null;
        int vmGroupReservationViewVisibility = 0;
        android.text.SpannableString vmCabinUpgradeNotificationSpannableContext = null;
        android.view.View.OnClickListener vmUpgradeClickListener = null;
        java.lang.String vmPortFrom = null;
        java.lang.String vmPortTo = null;
        com.solsazo.mikiandroid.adapter.trip.view_models.TripViewModel vm = mVm;
        int vmBorder1Visibility = 0;
        int vmCheckInDoneViewVisibility = 0;
        int vmSailShipName = 0;
        com.solsazo.mikiandroid.adapter.trip.CheckInDone vmCheckInStateCheckInDone = null;
        android.view.View.OnClickListener vmPaymentIncompleteAlertClickListener = null;
        com.solsazo.mikiandroid.adapter.trip.DateModel vmSailDeparture = null;
        int vmUpgradeViewVisibility = 0;
        com.solsazo.mikiandroid.adapter.trip.CheckInNotDone vmCheckInStateCheckInNotDone = null;
        android.text.SpannableString vmUpgradeNotificationSpannableMboundView1Conte = null;
        com.solsazo.mikiandroid.adapter.trip.view_models.SailViewModel vmOutwardSail = null;
        com.solsazo.mikiandroid.adapter.trip.CheckInState vmCheckInState = null;
        int vmCheckInNotPossibleViewVisibility = 0;
        com.solsazo.mikiandroid.adapter.trip.TripEndedValidKey vmCheckInStateTripEndedValidKey = null;
        int vmCheckInSecondaryViewVisibility = 0;
        com.solsazo.mikiandroid.adapter.trip.CheckInNotPossible vmCheckInStateCheckInNotPossible = null;
        android.view.View.OnClickListener vmCabinUpgradeClickListener = null;
        int vmCheckInEndedViewVisibility = 0;
        int vmCabinUpgradeViewVisibility = 0;
        int vmPaymentIncompleteViewVisibility = 0;
        com.solsazo.mikiandroid.model.Trip vmTrip = null;
        int vmCheckInNotDoneViewVisibility = 0;
        android.view.View.OnClickListener vmClickListenerMboundView0 = null;
        com.solsazo.mikiandroid.adapter.trip.CheckInPartiallyDone vmCheckInStateCheckInPartiallyDone = null;
        int vmCheckInPartiallyDoneViewVisibility = 0;
        int vmCheckInTripEndedViewVisibility = 0;
        boolean vmTripPaymentIncomplete = false;
        boolean vmTripGroupReservation = false;
        boolean vmCheckInStateCheckInHasEnded = false;

        if ((dirtyFlags & 0xcL) != 0) {



                // Each vm getter is called once per pass. The two spannable messages need the root
                // view's Context.
                if (vm != null) {
                    // read vm.upgradeClickListener
                    vmUpgradeClickListener = vm.getUpgradeClickListener();
                    // read vm.cabinUpgradeClickListener
                    vmCabinUpgradeClickListener = vm.getCabinUpgradeClickListener();
                    // read vm.border1Visibility
                    vmBorder1Visibility = vm.getBorder1Visibility();
                    // read vm.checkInPrimaryVisibility
                    vmCheckInNotDoneViewVisibility = vm.getCheckInPrimaryVisibility();
                    // read vm.outwardSail
                    vmOutwardSail = vm.getOutwardSail();
                    // read vm.clickListener
                    vmClickListenerMboundView0 = vm.getClickListener();
                    // read vm.cabinUpgradeNotificationSpannable(getRoot().getContext())
                    vmCabinUpgradeNotificationSpannableContext = vm.cabinUpgradeNotificationSpannable(getRoot().getContext());
                    // read vm.cabinUpgradeViewVisibility
                    vmCabinUpgradeViewVisibility = vm.getCabinUpgradeViewVisibility();
                    // read vm.paymentIncompleteAlertClickListener
                    vmPaymentIncompleteAlertClickListener = vm.getPaymentIncompleteAlertClickListener();
                    // read vm.checkInSecondaryVisibility
                    vmCheckInSecondaryViewVisibility = vm.getCheckInSecondaryVisibility();
                    // read vm.trip
                    vmTrip = vm.getTrip();
                    // read vm.checkInState
                    vmCheckInState = vm.getCheckInState();
                    // read vm.upgradeNotificationSpannable(getRoot().getContext())
                    vmUpgradeNotificationSpannableMboundView1Conte = vm.upgradeNotificationSpannable(getRoot().getContext());
                    // read vm.upgradeViewVisibility
                    vmUpgradeViewVisibility = vm.getUpgradeViewVisibility();
                }


                // The outward sail supplies the port labels, ship name, pier name, date child and
                // timeline child. A null sail leaves all of these null or 0.
                if (vmOutwardSail != null) {
                    // read vmOutwardSail.getShipName()
                    vmSailShipName = vmOutwardSail.getShipName();
                    // read vmOutwardSail.getPierName(getRoot().getContext())
                    vmPierName = vmOutwardSail.getPierName(getRoot().getContext());
                    // read vmOutwardSail.portTo
                    vmPortTo = vmOutwardSail.getPortTo();
                    // read vmOutwardSail.departure
                    vmSailDeparture = vmOutwardSail.getDeparture();
                    // read vmOutwardSail.portFrom
                    vmPortFrom = vmOutwardSail.getPortFrom();
                }


                // Both flags stay false when trip is null, so the payment and group-reservation
                // children end up GONE.
                if (vmTrip != null) {
                    // read vm.trip.paymentIncomplete
                    vmTripPaymentIncomplete = vmTrip.isPaymentIncomplete();
                    // read vm.trip.groupReservation
                    vmTripGroupReservation = vmTrip.isGroupReservation();
                }
            if ((dirtyFlags & 0xcL) != 0) {
                // Each pair of bits records in the local copy which side of a condition was
                // chosen: paymentIncomplete true adds 0x20, false adds 0x10. These bits never
                // reach mDirtyFlags.
                dirtyFlags |= vmTripPaymentIncomplete ? 0x20L : 0x10L;
            }
            if ((dirtyFlags & 0xcL) != 0) {
                dirtyFlags |= vmTripGroupReservation ? 0x8000L : 0x4000L;
            }


                // The state exposes one accessor per check-in case. Each case's visibility is
                // decided separately by its own null check, while CheckInNotDone's two children
                // take their visibility from vm instead.
                if (vmCheckInState != null) {
                    // read vm.checkInState.tripEndedValidKey
                    vmCheckInStateTripEndedValidKey = vmCheckInState.getTripEndedValidKey();
                    // read vm.checkInState.checkInDone
                    vmCheckInStateCheckInDone = vmCheckInState.getCheckInDone();
                    // read vm.checkInState.checkInNotDone
                    vmCheckInStateCheckInNotDone = vmCheckInState.getCheckInNotDone();
                    // read vm.checkInState.checkInPartiallyDone
                    vmCheckInStateCheckInPartiallyDone = vmCheckInState.getCheckInPartiallyDone();
                    // read vm.checkInState.checkInHasEnded
                    vmCheckInStateCheckInHasEnded = vmCheckInState.getCheckInHasEnded();
                    // read vm.checkInState.checkInNotPossible
                    vmCheckInStateCheckInNotPossible = vmCheckInState.getCheckInNotPossible();
                }
            if ((dirtyFlags & 0xcL) != 0) {
                // checkInHasEnded is a boolean, unlike the other cases, which are objects tested
                // for null.
                dirtyFlags |= vmCheckInStateCheckInHasEnded ? 0x200L : 0x100L;
            }

            // read vm.trip.paymentIncomplete ? View.VISIBLE : View.GONE
            vmPaymentIncompleteViewVisibility = vmTripPaymentIncomplete ? android.view.View.VISIBLE : android.view.View.GONE;
            // read vm.trip.groupReservation ? View.VISIBLE : View.GONE
            vmGroupReservationViewVisibility = vmTripGroupReservation ? android.view.View.VISIBLE : android.view.View.GONE;
            // read vm.checkInState.checkInHasEnded ? View.VISIBLE : View.GONE
            vmCheckInEndedViewVisibility = vmCheckInStateCheckInHasEnded ? android.view.View.VISIBLE : android.view.View.GONE;
            // A non-null trip-ended key makes its child VISIBLE; a null key gives GONE.
            if ((dirtyFlags & 0xcL) != 0) {
                dirtyFlags |= vmCheckInStateTripEndedValidKey != null ? 0x800L : 0x400L;
            }
            // Example: checkInDone non-null and checkInPartiallyDone null give VISIBLE for the
            // done child and GONE for the partial child.
            if ((dirtyFlags & 0xcL) != 0) {
                dirtyFlags |= vmCheckInStateCheckInDone != null ? 0x2000L : 0x1000L;
            }
            if ((dirtyFlags & 0xcL) != 0) {
                dirtyFlags |= vmCheckInStateCheckInPartiallyDone != null ? 0x80L : 0x40L;
            }
            if ((dirtyFlags & 0xcL) != 0) {
                dirtyFlags |= vmCheckInStateCheckInNotPossible != null ? 0x20000L : 0x10000L;
            }
            // read vm.checkInState.tripEndedValidKey != null ? View.VISIBLE : View.GONE
            vmCheckInTripEndedViewVisibility = vmCheckInStateTripEndedValidKey != null ? android.view.View.VISIBLE : android.view.View.GONE;
            // read vm.checkInState.checkInDone != null ? View.VISIBLE : View.GONE
            vmCheckInDoneViewVisibility = vmCheckInStateCheckInDone != null ? android.view.View.VISIBLE : android.view.View.GONE;
            // read vm.checkInState.checkInPartiallyDone != null ? View.VISIBLE : View.GONE
            vmCheckInPartiallyDoneViewVisibility = vmCheckInStateCheckInPartiallyDone != null ? android.view.View.VISIBLE : android.view.View.GONE;
            // read vm.checkInState.checkInNotPossible != null ? View.VISIBLE : View.GONE
            vmCheckInNotPossibleViewVisibility = vmCheckInStateCheckInNotPossible != null ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Every vm-derived write sits under the same mask, so a change inside an upgrade child
        // alone (bit 0x1 or 0x2) skips them all.
        if ((dirtyFlags & 0xcL) != 0) {

            this.content.setOnClickListener(vmClickListenerMboundView0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.graphRoundtripPortOutwardEnd, vmPortTo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.graphRoundtripPortOutwardStart, vmPortFrom);
            // getShipName returns an int, so this uses the TextView overload that treats the value
            // as a string resource id.
            this.labelOnewayShipValue.setText(vmSailShipName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelOnewayTerminalValue, vmPierName);
            // The route-info child receives the whole TripViewModel, while the other children get
            // one slice of it.
            this.mboundView11.setViewModel(vm);
            this.mboundView110.getRoot().setVisibility(vmCheckInTripEndedViewVisibility);
            this.mboundView110.setViewModel(vmCheckInStateTripEndedValidKey);
            this.mboundView12.getRoot().setVisibility(vmPaymentIncompleteViewVisibility);
            this.mboundView12.setPaymentIncompleteAlertClickListener(vmPaymentIncompleteAlertClickListener);
            // The group-reservation child, like the check-in-ended child, gets only a visibility
            // here and no model.
            this.mboundView13.getRoot().setVisibility(vmGroupReservationViewVisibility);
            this.mboundView14.getRoot().setVisibility(vmCheckInNotPossibleViewVisibility);
            this.mboundView14.setViewModel(vmCheckInStateCheckInNotPossible);
            this.mboundView15.getRoot().setVisibility(vmCheckInNotDoneViewVisibility);
            // The same CheckInNotDone object backs both the primary and the secondary child. Which
            // of them shows depends on the two visibility values read from vm.
            this.mboundView15.setViewModel(vmCheckInStateCheckInNotDone);
            this.mboundView16.getRoot().setVisibility(vmCheckInSecondaryViewVisibility);
            this.mboundView16.setViewModel(vmCheckInStateCheckInNotDone);
            this.mboundView17.getRoot().setVisibility(vmCheckInDoneViewVisibility);
            this.mboundView17.setViewModel(vmCheckInStateCheckInDone);
            this.mboundView18.getRoot().setVisibility(vmCheckInPartiallyDoneViewVisibility);
            this.mboundView18.setViewModel(vmCheckInStateCheckInPartiallyDone);
            this.mboundView19.getRoot().setVisibility(vmCheckInEndedViewVisibility);
            this.mboundView2.setVisibility(vmBorder1Visibility);
            this.mboundView31.setViewModel(vmSailDeparture);
            this.mboundView6.setViewModel(vmOutwardSail);
            // Each upgrade view gets its visibility, button listener and message from separate vm
            // members, so the two can differ.
            this.upgradeCabinView.getRoot().setVisibility(vmCabinUpgradeViewVisibility);
            this.upgradeCabinView.setOnButtonClick(vmCabinUpgradeClickListener);
            this.upgradeCabinView.setUpgradeMessage(vmCabinUpgradeNotificationSpannableContext);
            this.upgradeTravelClassView.getRoot().setVisibility(vmUpgradeViewVisibility);
            this.upgradeTravelClassView.setOnButtonClick(vmUpgradeClickListener);
            this.upgradeTravelClassView.setUpgradeMessage(vmUpgradeNotificationSpannableMboundView1Conte);
        }
        // Children run on every pass whatever the bits, after the parent has set their models. A
        // change inside an upgrade child is therefore applied here even though no vm value was
        // reread.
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
        executeBindingsOn(mboundView31);
        executeBindingsOn(mboundView6);
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
