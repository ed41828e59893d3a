/*
 * Binds a cruise trip row to a single TripViewModel: setVm stores the model, sets dirty bit 0x40
 * and asks for a rebind. executeBindings then takes and clears mDirtyFlags under the lock, reads
 * every needed value once from the view model, its outward and return sails and its trip, and
 * writes them into this layout's views and into nine nested bindings of included layouts.
 * onFieldChange maps local field ids 0 to 5 onto six of those nested bindings and sets one dirty
 * bit per binding. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each
 * repeat their work on all nine nested bindings, so the parent and its included layouts stay in
 * step.
 */
package com.solsazo.mikiandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewholderTripCruiseBindingImpl extends ViewholderTripCruiseBinding {

    /**
     * Slot map for the included layouts: inside the view at slot 0 the six includes go to slots
     * 10–15, the date include inside slot 2 goes to slot 16, and the two timeline includes inside
     * slot 9 go to slots 17 and 18.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 24 has to match the count passed to mapBindings in the public constructor,
        // because every slot index used below must fall between 0 and 23.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(0, 
            new String[] {"viewholder_upgrade_travel_class", "viewholder_upgrade_travel_class", "viewholder_route_info", "viewholder_payment_incomplete", "viewholder_group_reservation", "viewholder_check_in_state"},
            new int[] {10, 11, 12, 13, 14, 15},
            new int[] {com.solsazo.mikiandroid.R.layout.viewholder_upgrade_travel_class, com.solsazo.mikiandroid.R.layout.viewholder_upgrade_travel_class, com.solsazo.mikiandroid.R.layout.viewholder_route_info, com.solsazo.mikiandroid.R.layout.viewholder_payment_incomplete, com.solsazo.mikiandroid.R.layout.viewholder_group_reservation, com.solsazo.mikiandroid.R.layout.viewholder_check_in_state});
        sIncludes.setIncludes(2, 
            new String[] {"viewholder_date"},
            new int[] {16},
            new int[] {com.solsazo.mikiandroid.R.layout.viewholder_date});
        sIncludes.setIncludes(9, 
            new String[] {"viewholder_timeline", "viewholder_timeline"},
            new int[] {17, 18},
            new int[] {com.solsazo.mikiandroid.R.layout.viewholder_timeline, com.solsazo.mikiandroid.R.layout.viewholder_timeline});
        // Views that have an id but no binding expression get the last slots, 19–23, so
        // mapBindings can still put them in the array handed to the superclass constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.solsazo.mikiandroid.R.id.upgradeBottomBarrier, 19);
        sViewsWithIds.put(com.solsazo.mikiandroid.R.id.content_oneway, 20);
        sViewsWithIds.put(com.solsazo.mikiandroid.R.id.label_oneway_outward, 21);
        sViewsWithIds.put(com.solsazo.mikiandroid.R.id.label_oneway_ship_terminal, 22);
        sViewsWithIds.put(com.solsazo.mikiandroid.R.id.border2View, 23);
    }
    /**
     * Container for the included date layout; it is kept as a field so the constructor can clear
     * its tag.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    /**
     * Nested binding for the included date layout; executeBindings gives it the outward departure.
     */
    private final com.solsazo.mikiandroid.databinding.ViewholderDateBinding mboundView21;
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    /**
     * The two timeline bindings inside slot 9; executeBindings gives the first the outward sail
     * and the second the return sail.
     */
    private final com.solsazo.mikiandroid.databinding.ViewholderTimelineBinding mboundView91;
    private final com.solsazo.mikiandroid.databinding.ViewholderTimelineBinding mboundView92;

    /**
     * mapBindings walks the root view once and fills a 24-slot array, using the view tags and the
     * two static tables; the private constructor then casts each slot into a field.
     */
    public ViewholderTripCruiseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ViewholderTripCruiseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of local fields and matches ids 0–5 in onFieldChange; the slot order
        // of the arguments must match the abstract superclass constructor's parameters.
        super(bindingComponent, root, 6
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[23]
            , (com.solsazo.mikiandroid.databinding.ViewholderUpgradeTravelClassBinding) bindings[11]
            , (com.solsazo.mikiandroid.databinding.ViewholderCheckInStateBinding) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (com.solsazo.mikiandroid.databinding.ViewholderGroupReservationBinding) bindings[14]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.solsazo.mikiandroid.databinding.ViewholderPaymentIncompleteBinding) bindings[13]
            , (com.solsazo.mikiandroid.databinding.ViewholderRouteInfoBinding) bindings[12]
            , (com.solsazo.mikiandroid.databinding.ViewholderUpgradeTravelClassBinding) bindings[10]
            , (androidx.constraintlayout.widget.Barrier) bindings[19]
            );
        // Clears the tag that mapBindings used to locate each bound view, so the view tag is free
        // again after setup.
        this.border1View.setTag(null);
        // Makes each included binding a child of this one, so its rebind requests go through this
        // binding.
        setContainedBinding(this.cabinUpgradeView);
        setContainedBinding(this.checkInStateView);
        this.content.setTag(null);
        this.graphRoundtrip.setTag(null);
        this.graphRoundtripPortOutwardEnd.setTag(null);
        this.graphRoundtripPortOutwardStart.setTag(null);
        this.graphRoundtripPortReturnEnd.setTag(null);
        setContainedBinding(this.groupReservationView);
        this.labelOnewayShipValue.setTag(null);
        this.labelOnewayTerminalValue.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (com.solsazo.mikiandroid.databinding.ViewholderDateBinding) bindings[16];
        setContainedBinding(this.mboundView21);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView91 = (com.solsazo.mikiandroid.databinding.ViewholderTimelineBinding) bindings[17];
        setContainedBinding(this.mboundView91);
        this.mboundView92 = (com.solsazo.mikiandroid.databinding.ViewholderTimelineBinding) bindings[18];
        setContainedBinding(this.mboundView92);
        setContainedBinding(this.paymentIncompleteView);
        setContainedBinding(this.routeInfoView);
        setContainedBinding(this.travelClassUpgradeView);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass writes every value, even before
        // setVm is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites all pending bits with the invalidateAll bit alone; 0x80 & 0xc0 is not
                // zero, so the next executeBindings refreshes every view.
                mDirtyFlags = 0x80L;
        }
        // Nested bindings need their own invalidation because executeBindings only runs work that
        // is already pending in them.
        travelClassUpgradeView.invalidateAll();
        cabinUpgradeView.invalidateAll();
        routeInfoView.invalidateAll();
        paymentIncompleteView.invalidateAll();
        groupReservationView.invalidateAll();
        checkInStateView.invalidateAll();
        mboundView21.invalidateAll();
        mboundView91.invalidateAll();
        mboundView92.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true as soon as this binding or any of the nine nested bindings has work
        // pending; its own flags are read under the lock first.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (travelClassUpgradeView.hasPendingBindings()) {
            return true;
        }
        if (cabinUpgradeView.hasPendingBindings()) {
            return true;
        }
        if (routeInfoView.hasPendingBindings()) {
            return true;
        }
        if (paymentIncompleteView.hasPendingBindings()) {
            return true;
        }
        if (groupReservationView.hasPendingBindings()) {
            return true;
        }
        if (checkInStateView.hasPendingBindings()) {
            return true;
        }
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        if (mboundView91.hasPendingBindings()) {
            return true;
        }
        if (mboundView92.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 21 is the same variable id that setVm passes to notifyPropertyChanged; for any other id
        // nothing is stored and false is returned.
        if (21 == variableId) {
            setVm((com.solsazo.mikiandroid.adapter.trip.view_models.TripViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.solsazo.mikiandroid.adapter.trip.view_models.TripViewModel Vm) {
        // Only the flag update is done under the lock. setVm(null) still sets 0x40, and the rebind
        // then runs with every local left at its default, so, for example, border1View gets
        // visibility 0 (View.VISIBLE) and the payment view gets GONE.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Notifies observers of this binding that property 21 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same lifecycle owner to all nine nested bindings, so any observation inside
        // them follows the same lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        travelClassUpgradeView.setLifecycleOwner(lifecycleOwner);
        cabinUpgradeView.setLifecycleOwner(lifecycleOwner);
        routeInfoView.setLifecycleOwner(lifecycleOwner);
        paymentIncompleteView.setLifecycleOwner(lifecycleOwner);
        groupReservationView.setLifecycleOwner(lifecycleOwner);
        checkInStateView.setLifecycleOwner(lifecycleOwner);
        mboundView21.setLifecycleOwner(lifecycleOwner);
        mboundView91.setLifecycleOwner(lifecycleOwner);
        mboundView92.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId picks which of the six observed nested bindings reported a change;
        // returning true tells the caller that a dirty bit was set.
        switch (localFieldId) {
            case 0 :
                return onChangeRouteInfoView((com.solsazo.mikiandroid.databinding.ViewholderRouteInfoBinding) object, fieldId);
            case 1 :
                return onChangeGroupReservationView((com.solsazo.mikiandroid.databinding.ViewholderGroupReservationBinding) object, fieldId);
            case 2 :
                return onChangeTravelClassUpgradeView((com.solsazo.mikiandroid.databinding.ViewholderUpgradeTravelClassBinding) object, fieldId);
            case 3 :
                return onChangePaymentIncompleteView((com.solsazo.mikiandroid.databinding.ViewholderPaymentIncompleteBinding) object, fieldId);
            case 4 :
                return onChangeCheckInStateView((com.solsazo.mikiandroid.databinding.ViewholderCheckInStateBinding) object, fieldId);
            case 5 :
                return onChangeCabinUpgradeView((com.solsazo.mikiandroid.databinding.ViewholderUpgradeTravelClassBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRouteInfoView(com.solsazo.mikiandroid.databinding.ViewholderRouteInfoBinding RouteInfoView, int fieldId) {
        // Only field id 0 counts as a change; any other field id leaves the flags as they are and
        // returns false. The same rule holds in the five handlers below.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGroupReservationView(com.solsazo.mikiandroid.databinding.ViewholderGroupReservationBinding GroupReservationView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTravelClassUpgradeView(com.solsazo.mikiandroid.databinding.ViewholderUpgradeTravelClassBinding TravelClassUpgradeView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePaymentIncompleteView(com.solsazo.mikiandroid.databinding.ViewholderPaymentIncompleteBinding PaymentIncompleteView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCheckInStateView(com.solsazo.mikiandroid.databinding.ViewholderCheckInStateBinding CheckInStateView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCabinUpgradeView(com.solsazo.mikiandroid.databinding.ViewholderUpgradeTravelClassBinding CabinUpgradeView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes the flags and clears them in one locked step, so a change that arrives during this
        // pass sets fresh bits for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts at its default (0, null or false) and keeps it when the object it
        // would be read from is null.
        int vmCabinUpgradeViewVisibility = 0;
        java.lang.String vmOutwardSailPierName = null;
        java.lang.String vmOutwardSailFromPort = null;
        java.lang.String vmOutwardSailToPort = null;
        int vmCheckInPrimaryVisibility = 0;
        com.solsazo.mikiandroid.model.Pier vmOutwardSailSailFromAndroidDatabindingTernaryVmOutwardSailSail = null;
        com.solsazo.mikiandroid.model.Pier vmOutwardSailSailToAndroidDatabindingTernaryVmOutwardSailSail = null;
        int vmOutwardSailShipName = 0;
        int vmUpgradeViewVisibility = 0;
        com.solsazo.mikiandroid.model.Sail vmOutwardSailSail = null;
        int vmBorder1Visibility = 0;
        com.solsazo.mikiandroid.model.Sail vmReturnSailSail = null;
        int vmCheckInSecondaryVisibility = 0;
        com.solsazo.mikiandroid.adapter.trip.CheckInState vmCheckInState = null;
        com.solsazo.mikiandroid.adapter.trip.DateModel vmOutwardSailDeparture = null;
        android.view.View.OnClickListener vmPaymentIncompleteAlertClickListener = null;
        int vmTripPaymentIncompleteViewVisibility = 0;
        int vmCruiseTimelineVisibility = 0;
        com.solsazo.mikiandroid.model.Pier vmReturnSailSailToAndroidDatabindingTernaryVmReturnSailSail = null;
        android.view.View.OnClickListener vmCabinUpgradeClickListener = null;
        int vmTripIsGroupReservationViewVisibility = 0;
        com.solsazo.mikiandroid.adapter.trip.view_models.SailViewModel vmReturnSail = null;
        android.view.View.OnClickListener vmUpgradeClickListener = null;
        android.text.SpannableString vmUpgradeNotificationSpannable = null;
        java.lang.String vmReturnSailToPort = null;
        com.solsazo.mikiandroid.adapter.trip.view_models.TripViewModel vm = mVm;
        android.text.SpannableString vmCabinUpgradeNotificationSpannableVmGetContext = null;
        com.solsazo.mikiandroid.adapter.trip.view_models.SailViewModel vmOutwardSail = null;
        android.view.View.OnClickListener vmOnClickListener = null;
        boolean vmTripPaymentIncomplete = false;
        boolean vmTripIsGroupReservation = false;
        com.solsazo.mikiandroid.model.Trip vmTrip = null;
        boolean vmReturnSailSailJavaLangObjectNull = false;
        boolean vmOutwardSailSailJavaLangObjectNull = false;

        // 0xc0 is the vm bit (0x40) together with the invalidateAll bit (0x80); the bits 0x1–0x20
        // set by nested changes were cleared above but are not tested here.
        if ((dirtyFlags & 0xc0L) != 0) {



                // Each view-model value is read once, and both spannable methods get the root
                // view's context.
                if (vm != null) {
                    // read vm.upgradeClickListener
                    vmUpgradeClickListener = vm.getUpgradeClickListener();
                    // read vm.returnSail
                    vmReturnSail = vm.getReturnSail();
                    // read vm.cabinUpgradeClickListener
                    vmCabinUpgradeClickListener = vm.getCabinUpgradeClickListener();
                    // read vm.border1Visibility
                    vmBorder1Visibility = vm.getBorder1Visibility();
                    // read vm.checkInPrimaryVisibility
                    vmCheckInPrimaryVisibility = vm.getCheckInPrimaryVisibility();
                    // read vm.outwardSail
                    vmOutwardSail = vm.getOutwardSail();
                    // read vm.clickListener
                    vmOnClickListener = vm.getClickListener();
                    // read vm.cabinUpgradeNotificationSpannable(getRoot().getContext())
                    vmCabinUpgradeNotificationSpannableVmGetContext = vm.cabinUpgradeNotificationSpannable(getRoot().getContext());
                    // read vm.cabinUpgradeViewVisibility
                    vmCabinUpgradeViewVisibility = vm.getCabinUpgradeViewVisibility();
                    // read vm.paymentIncompleteAlertClickListener
                    vmPaymentIncompleteAlertClickListener = vm.getPaymentIncompleteAlertClickListener();
                    // read vm.checkInSecondaryVisibility
                    vmCheckInSecondaryVisibility = vm.getCheckInSecondaryVisibility();
                    // read vm.trip
                    vmTrip = vm.getTrip();
                    // read vm.checkInState
                    vmCheckInState = vm.getCheckInState();
                    // read vm.cruiseTimelineVisibility
                    vmCruiseTimelineVisibility = vm.getCruiseTimelineVisibility();
                    // read vm.upgradeNotificationSpannable(getRoot().getContext())
                    vmUpgradeNotificationSpannable = vm.upgradeNotificationSpannable(getRoot().getContext());
                    // read vm.upgradeViewVisibility
                    vmUpgradeViewVisibility = vm.getUpgradeViewVisibility();
                }


                // Each level of the model chain is null-checked before it is read, so a null
                // return or outward sail leaves its derived values null or 0.
                if (vmReturnSail != null) {
                    // read vm.returnSail.sail
                    vmReturnSailSail = vmReturnSail.getSail();
                }
                if (vmOutwardSail != null) {
                    // read vm.outwardSail.shipName
                    vmOutwardSailShipName = vmOutwardSail.getShipName();
                    // read vm.outwardSail.pierName(getRoot().getContext())
                    vmOutwardSailPierName = vmOutwardSail.getPierName(getRoot().getContext());
                    // read vm.outwardSail.departure
                    vmOutwardSailDeparture = vmOutwardSail.getDeparture();
                    // read vm.outwardSail.sail
                    vmOutwardSailSail = vmOutwardSail.getSail();
                }
                // With a null trip both booleans stay false, which hides the payment-incomplete
                // and group-reservation views further down.
                if (vmTrip != null) {
                    // read vm.trip.paymentIncomplete
                    vmTripPaymentIncomplete = vmTrip.isPaymentIncomplete();
                    // read vm.trip.isGroupReservation()
                    vmTripIsGroupReservation = vmTrip.isGroupReservation();
                }
                // The outer test has already passed, so this check always holds here; bits
                // 0x200/0x100 record which branch of the payment ternary was taken, and
                // 0x800/0x400 do the same for the group reservation, only in the local copy.
                if((dirtyFlags & 0xc0L) != 0) {
                    if(vmTripPaymentIncomplete) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0xc0L) != 0) {
                    if(vmTripIsGroupReservation) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }




                // read vm.returnSail.sail != null
                vmReturnSailSailJavaLangObjectNull = (vmReturnSailSail) != (null);


                // read vm.outwardSail.sail != null
                vmOutwardSailSailJavaLangObjectNull = (vmOutwardSailSail) != (null);


                // read vm.trip.paymentIncomplete ? View.VISIBLE : View.GONE
                vmTripPaymentIncompleteViewVisibility = ((vmTripPaymentIncomplete) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read vm.trip.isGroupReservation() ? View.VISIBLE : View.GONE
                vmTripIsGroupReservationViewVisibility = ((vmTripIsGroupReservation) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                // read vm.returnSail.sail != null ? vm.returnSail.sail.to : null
                vmReturnSailSailToAndroidDatabindingTernaryVmReturnSailSail = ((vmReturnSailSailJavaLangObjectNull) ? (vmReturnSailSail.getTo()) : (null));
                // read vm.outwardSail.sail != null ? vm.outwardSail.sail.from : null
                vmOutwardSailSailFromAndroidDatabindingTernaryVmOutwardSailSail = ((vmOutwardSailSailJavaLangObjectNull) ? (vmOutwardSailSail.getFrom()) : (null));
                // read vm.outwardSail.sail != null ? vm.outwardSail.sail.to : null
                vmOutwardSailSailToAndroidDatabindingTernaryVmOutwardSailSail = ((vmOutwardSailSailJavaLangObjectNull) ? (vmOutwardSailSail.getTo()) : (null));

                // Port text is reached through sail, then pier, then port, and is null when any
                // link is null; for example, an outward sail with no destination pier gives a null
                // outward-end label.
                vmReturnSailToPort = (vmReturnSailSailToAndroidDatabindingTernaryVmReturnSailSail) != null ? vmReturnSailSailToAndroidDatabindingTernaryVmReturnSailSail.getPort() : null;
                vmOutwardSailFromPort = (vmOutwardSailSailFromAndroidDatabindingTernaryVmOutwardSailSail) != null ? vmOutwardSailSailFromAndroidDatabindingTernaryVmOutwardSailSail.getPort() : null;
                vmOutwardSailToPort = (vmOutwardSailSailToAndroidDatabindingTernaryVmOutwardSailSail) != null ?  vmOutwardSailSailToAndroidDatabindingTernaryVmOutwardSailSail.getPort() : null;
        }

        // Views are written under the same mask as the reads above, so nested-change bits on their
        // own never touch these views.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.border1View.setVisibility(vmBorder1Visibility);
            // Visibility of an included layout is set on that nested binding's root view.
            this.cabinUpgradeView.getRoot().setVisibility(vmCabinUpgradeViewVisibility);
            this.cabinUpgradeView.setOnButtonClick(vmCabinUpgradeClickListener);
            this.cabinUpgradeView.setUpgradeMessage(vmCabinUpgradeNotificationSpannableVmGetContext);
            this.checkInStateView.setCheckInPrimaryVisibility(vmCheckInPrimaryVisibility);
            this.checkInStateView.setCheckInSecondaryVisibility(vmCheckInSecondaryVisibility);
            this.checkInStateView.setCheckInState(vmCheckInState);
            this.content.setOnClickListener(vmOnClickListener);
            this.graphRoundtrip.setVisibility(vmCruiseTimelineVisibility);
            // String values go through TextViewBindingAdapter.setText, while the ship name further
            // down is an int and uses TextView's own setText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.graphRoundtripPortOutwardEnd, vmOutwardSailToPort);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.graphRoundtripPortOutwardStart, vmOutwardSailFromPort);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.graphRoundtripPortReturnEnd, vmReturnSailToPort);
            // The group-reservation view is VISIBLE only when trip.isGroupReservation() is true;
            // otherwise it is GONE.
            this.groupReservationView.getRoot().setVisibility(vmTripIsGroupReservationViewVisibility);
            // Because shipName is an int, this TextView.setText overload treats it as a string
            // resource id.
            this.labelOnewayShipValue.setText(vmOutwardSailShipName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelOnewayTerminalValue, vmOutwardSailPierName);
                // The date include gets the outward departure, and the two timelines get the
                // outward and return sail view models, both taken from the same vm read.
                this.mboundView21.setViewModel(vmOutwardSailDeparture);
                this.mboundView91.setViewModel(vmOutwardSail);
                this.mboundView92.setViewModel(vmReturnSail);
            this.paymentIncompleteView.getRoot().setVisibility(vmTripPaymentIncompleteViewVisibility);
            this.paymentIncompleteView.setPaymentIncompleteAlertClickListener(vmPaymentIncompleteAlertClickListener);
                // The route-info include gets the whole TripViewModel rather than a part of it.
                this.routeInfoView.setViewModel(vm);
            this.travelClassUpgradeView.getRoot().setVisibility(vmUpgradeViewVisibility);
            this.travelClassUpgradeView.setOnButtonClick(vmUpgradeClickListener);
            this.travelClassUpgradeView.setUpgradeMessage(vmUpgradeNotificationSpannable);
        }
        // Runs each nested binding's pending work straight away, so values set just above reach
        // the included views in this same pass.
        executeBindingsOn(travelClassUpgradeView);
        executeBindingsOn(cabinUpgradeView);
        executeBindingsOn(routeInfoView);
        executeBindingsOn(paymentIncompleteView);
        executeBindingsOn(groupReservationView);
        executeBindingsOn(checkInStateView);
        executeBindingsOn(mboundView21);
        executeBindingsOn(mboundView91);
        executeBindingsOn(mboundView92);
    }
    /**
     * Starts with every bit set, so work counts as pending until the constructor's invalidateAll
     * replaces it with 0x80.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): routeInfoView
        flag 1 (0x2L): groupReservationView
        flag 2 (0x4L): travelClassUpgradeView
        flag 3 (0x8L): paymentIncompleteView
        flag 4 (0x10L): checkInStateView
        flag 5 (0x20L): cabinUpgradeView
        flag 6 (0x40L): vm
        flag 7 (0x80L): invalidateAll
        flag 8 (0x100L): vm.trip.paymentIncomplete ? View.VISIBLE : View.GONE
        flag 9 (0x200L): vm.trip.paymentIncomplete ? View.VISIBLE : View.GONE
        flag 10 (0x400L): vm.trip.isGroupReservation() ? View.VISIBLE : View.GONE
        flag 11 (0x800L): vm.trip.isGroupReservation() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
