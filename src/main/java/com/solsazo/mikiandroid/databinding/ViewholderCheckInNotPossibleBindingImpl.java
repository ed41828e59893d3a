/*
 * Fills a check-in-not-possible row from a CheckInNotPossible model: a closing-time label, a pin
 * text and a resID text. setViewModel stores the model and sets dirty bit 0x1, and invalidateAll
 * sets bit 0x2. Either bit makes the next executeBindings read all three model strings and write
 * them to the views. mDirtyFlags is shared between the setters and the binding pass, and every
 * read and write of it happens under the object's lock.
 */
package com.solsazo.mikiandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solsazo.mikiandroid.R;
import com.solsazo.mikiandroid.adapter.trip.CheckInNotPossible;

public class ViewholderCheckInNotPossibleBindingImpl extends ViewholderCheckInNotPossibleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set until the constructor's invalidateAll overwrites it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ViewholderCheckInNotPossibleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are mapped: the wrapper and the three text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ViewholderCheckInNotPossibleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor expects label, pin, resid and wrapper, which sit in slots 1, 3, 2
        // and 0.
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[3], (TextView) bindings[2], (LinearLayout) bindings[0]);
        this.labelCheckinEnds.setTag(null);
        this.valuePin.setTag(null);
        this.valueResid.setTag(null);
        this.wrapperCheckinNotPossible.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // A plain assignment is enough here, since 0x2 alone satisfies the 0x3 check.
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 20, the one setViewModel announces, is accepted. A null value passes the cast,
        // but a value of another type throws ClassCastException.
        if (20 == variableId) {

            setViewModel((CheckInNotPossible) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable CheckInNotPossible ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Keeps any pending 0x2 bit, so flags of 0x2 become 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags together under the lock lets a model set during this
            // pass schedule its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCheckInClosesAtLabelCheckinEndsResourcesGetStringRTwoStringsLabelCheckinEndsResourcesGetStringRStringCheckInClosesViewModelCheckInClosesAt = null;
        com.solsazo.mikiandroid.adapter.trip.CheckInNotPossible viewModel = mViewModel;
        java.lang.String viewModelPin = null;
        java.lang.String viewModelResID = null;
        java.lang.String viewModelCheckInClosesAt = null;

        // Either bit rebinds all three views at once, because no bit tracks a single field.
        if ((dirtyFlags & 0x3L) != 0) {


            // With a null model, pin and resID stay null and the label is built from
            // check_in_closes with a null second argument.
            if (viewModel != null) {
                // read viewModel.pin
                viewModelPin = viewModel.getPin();
                // read viewModel.resID
                viewModelResID = viewModel.getResID();
                // read viewModel.checkInClosesAt
                viewModelCheckInClosesAt = viewModel.getCheckInClosesAt();
            }


            // read @string/twoStrings
            viewModelCheckInClosesAtLabelCheckinEndsResourcesGetStringRTwoStringsLabelCheckinEndsResourcesGetStringRStringCheckInClosesViewModelCheckInClosesAt = labelCheckinEnds.getResources().getString(R.string.twoStrings, labelCheckinEnds.getResources().getString(R.string.check_in_closes), viewModelCheckInClosesAt);
        }
        // TextViewBindingAdapter.setText compares with the view's current text and skips writes
        // that would not change it.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelCheckinEnds, viewModelCheckInClosesAtLabelCheckinEndsResourcesGetStringRTwoStringsLabelCheckinEndsResourcesGetStringRStringCheckInClosesViewModelCheckInClosesAt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valuePin, viewModelPin);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueResid, viewModelResID);
        }
    }
}
