/*
 * Links one HotelReservation to the hotel item views and to three nested bindings: a header and
 * two date views. A long bit mask records what changed. setVm sets 0x8 and requests a rebind, and
 * invalidateAll overwrites the mask with 0x10 and cascades to the nested bindings. Changes
 * reported by the nested bindings set 0x1 to 0x4. executeBindings takes and clears the mask under
 * the lock, writes this item's views only when 0x8 or 0x10 is set, and then runs each nested
 * binding. mDirtyFlags is the shared state, and every read or write of it happens inside
 * synchronized(this).
 */
package com.solsazo.mikiandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solsazo.mikiandroid.R;

public class ViewholderTripHotelBindingImpl extends ViewholderTripHotelBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized for the 11 slots that mapBindings fills; setIncludes(0, ...) declares that the
        // root in slot 0 contains the header and the two date layouts, which land in slots 3, 4
        // and 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"viewholder_trip_hotel_header", "viewholder_date", "viewholder_date"},
            new int[] {3, 4, 5},
            new int[] {R.layout.viewholder_trip_hotel_header,
                R.layout.viewholder_date,
                R.layout.viewholder_date});
        // Views that carry an id but no expression are found by id and placed in slots 6 to 10,
        // matching the indices the private constructor casts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.borderCheckIn, 6);
        sViewsWithIds.put(R.id.checkInLabel, 7);
        sViewsWithIds.put(R.id.centerVerticalGuideline, 8);
        sViewsWithIds.put(R.id.checkOutLabel, 9);
        sViewsWithIds.put(R.id.borderHotelAddress, 10);
    }
    /**
     * Listener wrappers are created on the first non-null reservation and then reused on every
     * later rebind, with only their target swapped.
     */
    @Nullable
    private OnClickListenerImpl mVmOnClickAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl1 mVmOnOpenDoorClickAndroidViewViewOnClickListener;

    public ViewholderTripHotelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns an array of 11 views and nested
        // bindings, indexed as declared in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ViewholderTripHotelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 local fields correspond to the header and the two date bindings, which onFieldChange
        // knows as ids 0, 1 and 2.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (com.solsazo.mikiandroid.databinding.ViewholderDateBinding) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (com.solsazo.mikiandroid.databinding.ViewholderDateBinding) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.solsazo.mikiandroid.databinding.ViewholderTripHotelHeaderBinding) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[2]
            );
        // initialize mDirtyFlags
        this.mDirtyFlags = -1L;
        // Registers each nested binding as contained in this one.
        setContainedBinding(this.checkInDateView);
        setContainedBinding(this.checkOutDateView);
        // Clears the tags that let mapBindings locate these views now that they are held in
        // fields.
        this.content.setTag(null);
        setContainedBinding(this.header);
        this.labelOutwardDay.setTag(null);
        this.openDoorButton.setTag(null);
        setRootTag(root);
        // Ensures the first executeBindings writes every view, even if setVm is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites instead of OR-ing, leaving only 0x10; that bit alone passes the 0x18
                // test in executeBindings, so all views are rewritten even when mVm is null.
                mDirtyFlags = 0x10L;
        }
        // Each nested binding is invalidated as well, so it redraws all of its own views on the
        // next pass.
        header.invalidateAll();
        checkInDateView.invalidateAll();
        checkOutDateView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The binding is pending if its own mask is non-zero or any nested binding is pending;
        // only the own mask is read under the lock.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        if (checkInDateView.hasPendingBindings()) {
            return true;
        }
        if (checkOutDateView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 21 is the same id that setVm passes to notifyPropertyChanged; any other id returns false
        // and changes nothing.
        if (21 == variableId) {
            // A non-HotelReservation value throws ClassCastException here, while null is accepted
            // and clears the item.
            setVm((com.solsazo.mikiandroid.model.HotelReservation) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.solsazo.mikiandroid.model.HotelReservation Vm) {
        // mVm is stored before the flag is raised, so executeBindings, which reads mVm after
        // taking the mask, sees the new reservation.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner down so that the nested bindings use the same lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
        checkInDateView.setLifecycleOwner(lifecycleOwner);
        checkOutDateView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each handler reacts only to fieldId 0 and returns true after marking its bit; other ids
        // return false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((com.solsazo.mikiandroid.databinding.ViewholderTripHotelHeaderBinding) object, fieldId);
            case 1 :
                return onChangeCheckInDateView((com.solsazo.mikiandroid.databinding.ViewholderDateBinding) object, fieldId);
            case 2 :
                return onChangeCheckOutDateView((com.solsazo.mikiandroid.databinding.ViewholderDateBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(com.solsazo.mikiandroid.databinding.ViewholderTripHotelHeaderBinding HeaderViewholderTripHotelHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bits 0x1 to 0x4 lie outside the 0x18 test, so a nested change triggers a
                    // pass that skips this item's views but still runs executeBindingsOn for the
                    // nested bindings.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCheckInDateView(com.solsazo.mikiandroid.databinding.ViewholderDateBinding CheckInDateViewViewholderDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCheckOutDateView(com.solsazo.mikiandroid.databinding.ViewholderDateBinding CheckOutDateViewViewholderDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear happen under one lock; a setVm that runs after the clear raises a new
        // bit and leads to another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmAddress = null;
        com.solsazo.mikiandroid.model.HotelReservation vm = mVm;
        boolean vmHasRoomKey = false;
        android.view.View.OnClickListener vmOnClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener vmOnOpenDoorClickAndroidViewViewOnClickListener = null;
        com.solsazo.mikiandroid.adapter.trip.DateModel vmCheckInDate = null;
        com.solsazo.mikiandroid.adapter.trip.DateModel vmCheckOutDate = null;

        // 0x18 covers a new vm (0x8) or a full invalidate (0x10). For example, after setVm the
        // mask is 0x8, and 0x8 & 0x18 = 0x8 takes this branch; after only a header change the mask
        // is 0x1, and 0x1 & 0x18 = 0 skips it.
        if ((dirtyFlags & 0x18L) != 0) {



                // With a null vm, every local keeps its default: null address, listeners and
                // dates, and hasRoomKey false, so the views below are cleared and the button is
                // hidden.
                if (vm != null) {
                    // read vm::getAddress
                    vmAddress = vm.getAddress();
                    // read vm.onClick
                    vmOnClickAndroidViewViewOnClickListener = (((mVmOnClickAndroidViewViewOnClickListener == null) ? (mVmOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmOnClickAndroidViewViewOnClickListener).setValue(vm));
                    // read vm.hasRoomKey
                    vmHasRoomKey = vm.getHasRoomKey();
                    // read vm.onOpenDoorClick
                    vmOnOpenDoorClickAndroidViewViewOnClickListener = (((mVmOnOpenDoorClickAndroidViewViewOnClickListener == null) ? (mVmOnOpenDoorClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mVmOnOpenDoorClickAndroidViewViewOnClickListener).setValue(vm));
                    // read vm.getCheckInDate()
                    vmCheckInDate = vm.getCheckInDate();
                    // read vm.getCheckOutDate()
                    vmCheckOutDate = vm.getCheckOutDate();
                }


                if ((dirtyFlags & 0x18L) != 0) {
                    if (vmHasRoomKey) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
            }
        if ((dirtyFlags & 0x18L) != 0) {

            this.checkInDateView.setViewModel((com.solsazo.mikiandroid.adapter.trip.DateModel) (vmCheckInDate));
            this.checkOutDateView.setViewModel((com.solsazo.mikiandroid.adapter.trip.DateModel) (vmCheckOutDate));
            // The listener is null when vm is null, because setValue returns null for a null
            // reservation.
            this.content.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
            this.header.setViewModel((com.solsazo.mikiandroid.model.HotelReservation) (vm));
            // The reservation's address is written into labelOutwardDay.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelOutwardDay, vmAddress);
            this.openDoorButton.setOnClickListener(vmOnOpenDoorClickAndroidViewViewOnClickListener);
            // the open door button is only shown for reservations with a room key
            this.openDoorButton.setVisibility(vmHasRoomKey ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        // These calls run on every pass, whatever the mask; each nested binding checks its own
        // flags.
        executeBindingsOn(header);
        executeBindingsOn(checkInDateView);
        executeBindingsOn(checkOutDateView);
    }
    /**
     * Forwards clicks on content to the reservation's onClick; setValue returns null for a null
     * reservation, so the view receives no listener rather than one with nothing to call.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.solsazo.mikiandroid.model.HotelReservation value;
        public OnClickListenerImpl setValue(com.solsazo.mikiandroid.model.HotelReservation value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, but it forwards to onOpenDoorClick for openDoorButton.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.solsazo.mikiandroid.model.HotelReservation value;
        public OnClickListenerImpl1 setValue(com.solsazo.mikiandroid.model.HotelReservation value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onOpenDoorClick(arg0); 
        }
    }
    /**
     * Starts with all bits set; the constructor sets it to -1 and then invalidateAll leaves it at
     * 0x10.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): checkInDateView
        flag 2 (0x4L): checkOutDateView
        flag 3 (0x8L): vm
        flag 4 (0x10L): null
        flag 5 (0x20L): vm.hasRoomKey? false
        flag 6 (0x40L): vm.hasRoomKey? true
    flag mapping end*/
}
