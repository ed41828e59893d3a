/*
 * Holds the views of the generic event data list layout and copies the cancel listener and the
 * title into them lazily. Each setter stores its value, ORs a bit into mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears the flags under the lock and updates only the
 * views whose bits are set. invalidateAll sets a bit that falls inside both update masks, so it
 * forces every view to refresh.
 */
package com.solsazo.mikiandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds the cancel button (slot 1) to onCancelClick and the header text (slot 2) to title.
 */
public class FragmentGenericEventDataListBindingImpl extends FragmentGenericEventDataListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Index 3 is the only slot found by view id rather than by position, which is why the
        // constructor reads the RecyclerView from bindings[3].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.solsazo.mikiandroid.R.id.list, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public FragmentGenericEventDataListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: positions 0 to 2 hold the root, button and text view, and slot 3 holds the
        // id-mapped list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentGenericEventDataListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Forces the first bind; without this call the views stay empty until some setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing into them. Since 0x4 & 0x5 and 0x4 & 0x6
                // are both non-zero, the next executeBindings rewrites both the listener and the
                // text.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever a setter or invalidateAll has run since executeBindings last cleared
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, so the caller can tell that the variable doesn't belong to
        // this layout.
        if (14 == variableId) {
            setOnCancelClick((android.view.View.OnClickListener) variable);
        }
        else if (17 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnCancelClick(@Nullable android.view.View.OnClickListener OnCancelClick) {
        this.mOnCancelClick = OnCancelClick;
        synchronized(this) {
            // Bit 0x1 lies only in mask 0x5, so only the button listener is reapplied; for
            // example, flags 0x1 & 0x6 = 0 leaves the title text alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under one lock means a setter on another thread can't have its
            // bit wiped between the two steps; it sets the bit again and triggers another pass.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onCancelClick = mOnCancelClick;
        java.lang.String title = mTitle;
        // Example: after only setTitle, 0x2 & 0x5 = 0, so this is skipped, while 0x2 & 0x6 = 0x2
        // lets the text update below run.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView1.setOnClickListener(onCancelClick);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, title);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onCancelClick
        flag 1 (0x2L): title
        flag 2 (0x4L): null
    flag mapping end*/
}
