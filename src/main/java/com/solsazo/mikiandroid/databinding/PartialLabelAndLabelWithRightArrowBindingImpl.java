/*
 * Feeds three fields to a clickable LinearLayout row and its two TextViews: the click listener
 * goes on the root, and title and value go on the labels. Each setter stores its field, sets a
 * dirty bit under the lock, notifies its property id and requests a rebind. executeBindings
 * snapshots the bits and updates only the matching views. Bit 0x8 comes only from invalidateAll
 * and is in every mask, so construction leads to one pass that applies all three.
 */
package com.solsazo.mikiandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A row whose root takes onClick, with title (slot 1) on the left and value (slot 2) before the
 * arrow.
 */
public class PartialLabelAndLabelWithRightArrowBindingImpl extends PartialLabelAndLabelWithRightArrowBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public PartialLabelAndLabelWithRightArrowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the three bound views by index, and the private constructor below
        // casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PartialLabelAndLabelWithRightArrowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Starting from a full invalidation means the first executeBindings applies the listener
        // and both texts even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the pending bits with 0x8 alone; because 0x8 is in 0x9, 0xa and 0xc,
                // this still reapplies everything.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts as all ones, so this reports pending work before the first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (15 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else if (17 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (19 == variableId) {
            setValue((java.lang.String) variable);
        }
        else {
            // Unknown ids leave every field untouched and report false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setValue(@Nullable java.lang.String Value) {
        this.mValue = Value;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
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
            // Taking and clearing the bits in one locked step means a setter that runs afterwards
            // marks its bit anew and gets its own pass.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClick = mOnClick;
        java.lang.String title = mTitle;
        java.lang.String value = mValue;
        // Worked case: after setValue alone, dirtyFlags is 0x4, so 0x4 & 0x9 and 0x4 & 0xa are
        // zero and only 0xc matches, which updates just the value label.
        if ((dirtyFlags & 0x9L) != 0) {
            this.mboundView0.setOnClickListener(onClick);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, title);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, value);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClick
        flag 1 (0x2L): title
        flag 2 (0x4L): value
        flag 3 (0x8L): null
    flag mapping end*/
}
