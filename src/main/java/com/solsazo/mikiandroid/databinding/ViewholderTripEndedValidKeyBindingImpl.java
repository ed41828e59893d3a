/*
 * Binds a TripEndedValidKey to the trip-ended row: setViewModel stores the model, sets bit 0x1 and
 * asks for a rebind. executeBindings then gives the model's open-door click listener to the
 * button. There are no includes or observed fields, so the only dirty bits are the view model
 * (0x1) and invalidateAll (0x2).
 */
package com.solsazo.mikiandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewholderTripEndedValidKeyBindingImpl extends ViewholderTripEndedValidKeyBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no id-only views, so mapBindings finds both views by their tags
        // alone.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ViewholderTripEndedValidKeyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: slot 0 is the wrapper layout and slot 1 is the open-door button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewholderTripEndedValidKeyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so nothing is ever observed and onFieldChange has no ids to handle.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.openDoorButton.setTag(null);
        this.wrapperCheckinBoarding.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidateAll bit; the 0x3 mask in executeBindings catches it and
                // refreshes the button.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 20 is the id also passed to notifyPropertyChanged in setViewModel; for other ids false
        // is returned and nothing is stored.
        if (20 == variableId) {
            setViewModel((com.solsazo.mikiandroid.adapter.trip.TripEndedValidKey) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.solsazo.mikiandroid.adapter.trip.TripEndedValidKey viewModel) {
        // Stores the model and marks bit 0x1 under the lock, then notifies property 20 and
        // schedules a rebind; a null model is accepted.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the flags and clears them in one locked step, so an update that arrives during
            // the bind starts a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.solsazo.mikiandroid.adapter.trip.TripEndedValidKey viewModel = mViewModel;
        android.view.View.OnClickListener viewModelOnOpenDoorClick = null;

        // 0x3 covers both the view-model bit and the invalidateAll bit; with a null model the
        // listener stays null, and passing null to setOnClickListener clears any earlier listener
        // on the button.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.onOpenDoorClick
                    viewModelOnOpenDoorClick = viewModel.getOnOpenDoorClick();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.openDoorButton.setOnClickListener(viewModelOnOpenDoorClick);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
