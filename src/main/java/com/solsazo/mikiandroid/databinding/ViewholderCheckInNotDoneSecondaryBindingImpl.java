/*
 * Binds a CheckInNotDone model to a row made of a wrapper, a text line and a button. setViewModel
 * stores the model and sets a dirty bit, requestRebind schedules a pass, and executeBindings reads
 * the model's closing time and click listener, builds the text from two string resources and
 * pushes both into the views. mDirtyFlags is the state these steps share.
 */
package com.solsazo.mikiandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solsazo.mikiandroid.R;
import com.solsazo.mikiandroid.adapter.trip.CheckInNotDone;

public class ViewholderCheckInNotDoneSecondaryBindingImpl extends ViewholderCheckInNotDoneSecondaryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit 0x1 marks a new view model and bit 0x2 a full refresh. The starting -1 sets every bit
     * until the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ViewholderCheckInNotDoneSecondaryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ViewholderCheckInNotDoneSecondaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the button, the text and the wrapper, which mapBindings
        // placed in slots 2, 1 and 0, so a wrong index would cast the wrong view.
        super(bindingComponent, root, 0, (Button) bindings[2], (TextView) bindings[1], (LinearLayout) bindings[0]);
        // Clearing each tag removes the marker mapBindings used to find that view.
        this.checkInButton.setTag(null);
        this.checkInClosesText.setTag(null);
        this.wrapperCheckinBoarding.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, because 0x2 alone already passes the 0x3 mask in
            // executeBindings, so a pending 0x1 adds nothing.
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
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 20 is the id setViewModel reports to notifyPropertyChanged. Any other id returns false
        // and changes nothing.
        if (20 == variableId) {
            setViewModel((CheckInNotDone) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable CheckInNotDone ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORing keeps a pending refresh, so 0x2 becomes 0x3. The views change only when
            // executeBindings runs later.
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
        // Reading and clearing the flags under the lock means a model set during this pass raises
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCheckInClosesAtViewCheckInClosesTextResourcesGetStringRTwoStringsViewCheckInClosesTextResourcesGetStringRStringCheckInClosesViewModelCheckInClosesAt = null;
        com.solsazo.mikiandroid.adapter.trip.CheckInNotDone viewModel = mViewModel;
        android.view.View.OnClickListener viewModelOnClick = null;
        java.lang.String viewModelCheckInClosesAt = null;

        // Either bit triggers the same update. After construction 0x2 & 0x3 = 0x2, so the views
        // are filled even with no model, while flags of 0 skip every view write.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves both values null, so the text is built with a null closing
                // time and setOnClickListener(null) removes the button's listener.
                if (viewModel != null) {
                    // read viewModel.checkInClosesAt
                    viewModelCheckInClosesAt = viewModel.getCheckInClosesAt();
                    // read viewModel.onClick
                    viewModelOnClick = viewModel.getOnClick();
                }


                // read @string/twoStrings
                viewModelCheckInClosesAtViewCheckInClosesTextResourcesGetStringRTwoStringsViewCheckInClosesTextResourcesGetStringRStringCheckInClosesViewModelCheckInClosesAt = checkInClosesText.getResources().getString(R.string.twoStrings, checkInClosesText.getResources().getString(R.string.check_in_closes), viewModelCheckInClosesAt);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.checkInButton.setOnClickListener(viewModelOnClick);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkInClosesText, viewModelCheckInClosesAtViewCheckInClosesTextResourcesGetStringRTwoStringsViewCheckInClosesTextResourcesGetStringRStringCheckInClosesViewModelCheckInClosesAt);
        }
    }
}
