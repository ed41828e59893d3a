/*
 * Shows the departure and arrival of a SailViewModel as dates and times in four TextViews.
 * setViewModel stores the model, sets dirty bit 0x1 and requests a rebind. executeBindings then
 * takes and clears the bits under the lock, reads departure and arrival, and passes each DateModel
 * to the day-and-month and hour-and-minute adapters in BindingAdaptersKt. No included layouts or
 * watched fields are involved, so the only pending work is held in mDirtyFlags.
 */
package com.solsazo.mikiandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.solsazo.mikiandroid.adapter.BindingAdaptersKt;

public class ViewholderTimelineBindingImpl extends ViewholderTimelineBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // All five slots are filled from binding tags, with no included layouts and no views found
        // by id.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewholderTimelineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewholderTimelineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the start date, 2 the end date, 3 the start time and 4 the end time, and slot
        // 0 is the root layout.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // The tags served only for locating these views during mapping.
        this.graphRoundtripDateOutwardEnd.setTag(null);
        this.graphRoundtripDateOutwardStart.setTag(null);
        this.graphRoundtripTimeOutwardEnd.setTag(null);
        this.graphRoundtripTimeOutwardStart.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 stands for the bit not tied to the model, and executeBindings tests 0x3, so
                // this forces a full refresh.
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
        // 20 is this binding's view model id. Other ids return false without any change.
        if (20 == variableId) {
            setViewModel((com.solsazo.mikiandroid.adapter.trip.view_models.SailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.solsazo.mikiandroid.adapter.trip.view_models.SailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The OR keeps a pending full invalidation.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there are no watched fields to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the bits under the lock lets a concurrent setViewModel schedule another pass
        // instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.solsazo.mikiandroid.adapter.trip.DateModel viewModelDeparture = null;
        com.solsazo.mikiandroid.adapter.trip.view_models.SailViewModel viewModel = mViewModel;
        com.solsazo.mikiandroid.adapter.trip.DateModel viewModelArrival = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model, both DateModels stay null and the adapters receive null.
                if (viewModel != null) {
                    // read viewModel.departure
                    viewModelDeparture = viewModel.getDeparture();
                    // read viewModel.arrival
                    viewModelArrival = viewModel.getArrival();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Departure feeds the start views and arrival the end views. Each DateModel is shown
            // twice, once as day and month and once as hour and minute.
            BindingAdaptersKt.bindDayAndMonth(this.graphRoundtripDateOutwardEnd, viewModelArrival);
            BindingAdaptersKt.bindDayAndMonth(this.graphRoundtripDateOutwardStart, viewModelDeparture);
            BindingAdaptersKt.bindHourAndMinute(this.graphRoundtripTimeOutwardEnd, viewModelArrival);
            BindingAdaptersKt.bindHourAndMinute(this.graphRoundtripTimeOutwardStart, viewModelDeparture);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
