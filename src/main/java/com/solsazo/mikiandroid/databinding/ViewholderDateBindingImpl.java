/*
 * Binds a DateModel to the four TextViews of the date row through Kotlin binding adapters.
 * setViewModel stores the model, sets bit 0x1 under the lock and requests a rebind.
 * executeBindings snapshots and clears the bits, then runs all four adapters whenever the model
 * bit or the full-invalidation bit 0x2 is set.
 */
package com.solsazo.mikiandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewholderDateBindingImpl extends ViewholderDateBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewholderDateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root LinearLayout at 0 and the four TextViews at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewholderDateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are taken by their position in the mapped tree, not in argument order: slot 1 is
        // the day, 4 the weekday string, 2 the month and 3 the year. Each index must match the
        // view mapBindings placed there.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.labelOutwardDay.setTag(null);
        this.labelOutwardDayString.setTag(null);
        this.labelOutwardMonth.setTag(null);
        this.labelOutwardYear.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit, caught by mask 0x3 in executeBindings.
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
        // Only this id is accepted. Any other id returns false, and a value of another type throws
        // ClassCastException.
        if (20 == variableId) {
            setViewModel((com.solsazo.mikiandroid.adapter.trip.DateModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.solsazo.mikiandroid.adapter.trip.DateModel ViewModel) {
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
            // Clearing under the lock means a model set during the pass keeps its bit for the next
            // pass.
            mDirtyFlags = 0;
        }
        com.solsazo.mikiandroid.adapter.trip.DateModel viewModel = mViewModel;
        // The four adapters always run together, each receiving the whole model. A null model is
        // passed to them as well, and what the TextViews then show is up to the adapters.
        if ((dirtyFlags & 0x3L) != 0) {

            com.solsazo.mikiandroid.adapter.BindingAdaptersKt.bindDay(this.labelOutwardDay, viewModel);
            com.solsazo.mikiandroid.adapter.BindingAdaptersKt.bindEEE(this.labelOutwardDayString, viewModel);
            com.solsazo.mikiandroid.adapter.BindingAdaptersKt.bindMMM(this.labelOutwardMonth, viewModel);
            com.solsazo.mikiandroid.adapter.BindingAdaptersKt.bindyyyy(this.labelOutwardYear, viewModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
