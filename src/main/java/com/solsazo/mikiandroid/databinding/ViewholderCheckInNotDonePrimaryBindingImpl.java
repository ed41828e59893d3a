/*
 * Shows a not-yet-checked-in state: a line giving when check-in closes, and a check-in button.
 * setViewModel stores the CheckInNotDone, sets bit 0x1, notifies id 20 and requests a rebind,
 * while invalidateAll sets 0x2. In executeBindings the flags are snapshotted and cleared, the
 * model's closes-at text and click listener are read, and both are applied to the views whenever
 * bit 0x1 or 0x2 was set.
 */
package com.solsazo.mikiandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solsazo.mikiandroid.R;

public class ViewholderCheckInNotDonePrimaryBindingImpl extends ViewholderCheckInNotDonePrimaryBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public ViewholderCheckInNotDonePrimaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the LinearLayout root, 1 the closes text and 2 the button; the
        // superclass takes them button first.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewholderCheckInNotDonePrimaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Drops the lookup tags that mapBindings used, now that fields hold the views.
        this.checkInButton.setTag(null);
        this.checkInClosesText.setTag(null);
        this.wrapperCheckinBoarding.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones start value, leaving only bit 0x2 pending after
                // construction.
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
        // Matches the id that setViewModel passes to notifyPropertyChanged; any other id returns
        // false.
        if (20 == variableId) {
            setViewModel((com.solsazo.mikiandroid.adapter.trip.CheckInNotDone) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.solsazo.mikiandroid.adapter.trip.CheckInNotDone ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing inside the lock means a setViewModel during this pass sets the
            // flag again and leads to a further rebind.
            mDirtyFlags = 0;
        }
        com.solsazo.mikiandroid.adapter.trip.CheckInNotDone viewModel = mViewModel;
        java.lang.String checkInClosesTextResourcesGetStringTwoStringsCheckInClosesTextResourcesGetStringCheckInClosesViewModelCheckInClosesAt = null;
        android.view.View.OnClickListener viewModelOnClickAndroidViewViewOnClickListener = null;
        java.lang.String viewModelCheckInClosesAt = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves the button listener null, which clears any earlier listener,
                // and passes null as the closing time.
                if (viewModel != null) {
                    // read com.solsazo.mikiandroid.adapter.trip.CheckInNotDone.checkInClosesAt
                    viewModelCheckInClosesAt = viewModel.getCheckInClosesAt();
                    // read com.solsazo.mikiandroid.adapter.trip.CheckInNotDone.onClick
                    viewModelOnClickAndroidViewViewOnClickListener = viewModel.getOnClick();
                }


                // read @string/twoStrings
                checkInClosesTextResourcesGetStringTwoStringsCheckInClosesTextResourcesGetStringCheckInClosesViewModelCheckInClosesAt = checkInClosesText.getResources().getString(R.string.twoStrings
                , checkInClosesText.getResources().getString(R.string.check_in_closes)
                , viewModelCheckInClosesAt);
        }
        // Both views are reset on each model change or full invalidation.
        if ((dirtyFlags & 0x3L) != 0) {

            this.checkInButton.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkInClosesText, checkInClosesTextResourcesGetStringTwoStringsCheckInClosesTextResourcesGetStringCheckInClosesViewModelCheckInClosesAt);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
