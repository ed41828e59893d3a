/*
 * Connects the upgrade row's views to its two fields: the listener goes on the Button and the
 * message on the TextView. Each setter stores its field, sets its dirty bit under the lock,
 * notifies its property id and requests a rebind. executeBindings takes and clears the bits and
 * touches only the views whose mask they hit. Bit 0x4 is set only by invalidateAll and belongs to
 * both masks, so the constructor's call gives one pass that applies both.
 */
package com.solsazo.mikiandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Shows the upgrade message (slot 1) and wires the button (slot 2) to onButtonClick.
 */
public class ViewholderUpgradeTravelClassBindingImpl extends ViewholderUpgradeTravelClassBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.Button mboundView2;

    public ViewholderUpgradeTravelClassBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the three bound views by index; the private constructor casts index
        // 0 to the root LinearLayout, 1 to the TextView and 2 to the Button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewholderUpgradeTravelClassBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of zero matches onFieldChange returning false: no observable fields
        // are watched.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with 0x4, which alone is enough to rerun both
                // bindings.
                mDirtyFlags = 0x4L;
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
        if (13 == variableId) {
            setOnButtonClick((android.view.View.OnClickListener) variable);
        }
        else if (18 == variableId) {
            setUpgradeMessage((android.text.SpannableString) variable);
        }
        else {
            // Ids other than the two handled report false and change nothing.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnButtonClick(@Nullable android.view.View.OnClickListener OnButtonClick) {
        this.mOnButtonClick = OnButtonClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setUpgradeMessage(@Nullable android.text.SpannableString UpgradeMessage) {
        this.mUpgradeMessage = UpgradeMessage;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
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
            // The snapshot and the reset happen together under the lock, so a setter that runs
            // afterwards marks its bit again and schedules another pass.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onButtonClick = mOnButtonClick;
        android.text.SpannableString upgradeMessage = mUpgradeMessage;
        // After only setUpgradeMessage, dirtyFlags is 0x2: 0x2 & 0x5 is zero, so the listener is
        // not reassigned, while 0x2 & 0x6 is nonzero and the text updates.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView2.setOnClickListener(onButtonClick);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, upgradeMessage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onButtonClick
        flag 1 (0x2L): upgradeMessage
        flag 2 (0x4L): null
    flag mapping end*/
}
