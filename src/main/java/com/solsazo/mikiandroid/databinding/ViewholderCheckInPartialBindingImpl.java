/*
 * Binds a CheckInPartiallyDone model to a row whose button and label text come from the model,
 * plus an included viewholder_check_in_done layout driven by its own ViewholderCheckInDoneBinding.
 * The static block tells mapBindings where the include sits, the constructor links the nested
 * binding as a child, and invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings
 * each forward to that child. As a result, a single pass updates both this row and the included
 * one from one model.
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
import androidx.lifecycle.LifecycleOwner;

import com.solsazo.mikiandroid.R;
import com.solsazo.mikiandroid.adapter.trip.CheckInPartiallyDone;
import com.solsazo.mikiandroid.view.CustomButton;

public class ViewholderCheckInPartialBindingImpl extends ViewholderCheckInPartialBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized 4 to match the binding array. setIncludes on index 0, the root wrapper, declares
        // that the include named viewholder_check_in_done fills slot 3, so mapBindings puts a
        // nested binding there rather than a plain view.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"viewholder_check_in_done"}, new int[]{3}, new int[]{R.layout.viewholder_check_in_done});
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final ViewholderCheckInDoneBinding mboundView3;
    /**
     * Bit 0x1 means a new model and bit 0x2 a full refresh. The -1 start is replaced by 0x2 in the
     * constructor.
     */
    private long mDirtyFlags = -1L;

    public ViewholderCheckInPartialBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ViewholderCheckInPartialBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the button, label and wrapper from slots 2, 1 and 0.
        super(bindingComponent, root, 0, (CustomButton) bindings[2], (TextView) bindings[1], (LinearLayout) bindings[0]);
        this.btCheckinBoarding.setTag(null);
        this.labelCheckinBoarding.setTag(null);
        // Slot 3 holds the nested binding created for the include, not a view, hence the
        // binding-type cast.
        this.mboundView3 = (ViewholderCheckInDoneBinding) bindings[3];
        // Registers the nested binding as contained in this one, so its rebind requests go through
        // this binding.
        setContainedBinding(this.mboundView3);
        this.wrapperCheckinBoarding.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x2L;
        }
        // Also invalidates the included binding, so a full refresh reaches both rows.
        mboundView3.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the nested binding counts as pending here, because this binding runs it
        // in executeBindings.
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 20 matches the id that setViewModel passes to notifyPropertyChanged. Other ids return
        // false.
        if (20 == variableId) {

            setViewModel((CheckInPartiallyDone) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable CheckInPartiallyDone ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // ORing preserves a pending 0x2 bit, so 0x2 becomes 0x3 and either bit triggers the
            // update.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    /**
     * Forwarded so the included binding uses the same lifecycle owner as this one.
     */
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes are never reported here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags under the lock lets a change that arrives during this pass raise new
        // bits for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCheckInClosesAtLabelCheckinBoardingResourcesGetStringRTwoStringsLabelCheckinBoardingResourcesGetStringRStringCheckInClosesViewModelCheckInClosesAt = null;
        java.lang.String viewModelCheckInClosesAt = null;
        com.solsazo.mikiandroid.adapter.trip.CheckInPartiallyDone viewModel = mViewModel;
        java.lang.String viewModelCheckedInAndTotal = null;
        java.lang.String viewModelCheckInClosesAtBtCheckinBoardingResourcesGetStringRTwoStringsBtCheckinBoardingResourcesGetStringRStringCheckInViewModelCheckedInAndTotal = null;
        com.solsazo.mikiandroid.adapter.trip.CheckInDone viewModelCheckInDone = null;

        // Both bits lead to the same full update of the two texts and the nested model.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model all three values stay null, so both texts get a null second
                // argument and the nested binding receives a null CheckInDone.
                if (viewModel != null) {
                    // read viewModel.checkInClosesAt
                    viewModelCheckInClosesAt = viewModel.getCheckInClosesAt();
                    // read viewModel.checkedInAndTotal
                    viewModelCheckedInAndTotal = viewModel.getCheckedInAndTotal();
                    // read viewModel.checkInDone
                    viewModelCheckInDone = viewModel.getCheckInDone();
                }


                // read @string/twoStrings
                viewModelCheckInClosesAtLabelCheckinBoardingResourcesGetStringRTwoStringsLabelCheckinBoardingResourcesGetStringRStringCheckInClosesViewModelCheckInClosesAt = labelCheckinBoarding.getResources().getString(R.string.twoStrings, labelCheckinBoarding.getResources().getString(R.string.check_in_closes), viewModelCheckInClosesAt);
                // read @string/twoStrings
                viewModelCheckInClosesAtBtCheckinBoardingResourcesGetStringRTwoStringsBtCheckinBoardingResourcesGetStringRStringCheckInViewModelCheckedInAndTotal = btCheckinBoarding.getResources().getString(R.string.twoStrings, btCheckinBoarding.getResources().getString(R.string.check_in), viewModelCheckedInAndTotal);
        }
        // The button text pairs the check_in label with checkedInAndTotal, and the label text
        // pairs check_in_closes with the closing time, both through twoStrings.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btCheckinBoarding, viewModelCheckInClosesAtBtCheckinBoardingResourcesGetStringRTwoStringsBtCheckinBoardingResourcesGetStringRStringCheckInViewModelCheckedInAndTotal);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelCheckinBoarding, viewModelCheckInClosesAtLabelCheckinBoardingResourcesGetStringRTwoStringsLabelCheckinBoardingResourcesGetStringRStringCheckInClosesViewModelCheckInClosesAt);
            // Hands the model's CheckInDone to the nested binding, whose own setViewModel only
            // schedules its update.
            this.mboundView3.setViewModel(viewModelCheckInDone);
        }
        // Runs the nested binding's pending work outside the 0x3 check, so its own changes are
        // applied even when this binding's flags are clear.
        executeBindingsOn(mboundView3);
    }
}
