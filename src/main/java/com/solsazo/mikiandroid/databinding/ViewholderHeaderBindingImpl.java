/*
 * Binds a single String title into the text of a CustomTextView inside a LinearLayout row.
 * setTitle stores the value, sets dirty bit 0x1, notifies listeners of property 17 and requests a
 * rebind. executeBindings later takes the flags under the object lock and copies the title to the
 * text view when either the title bit or the invalidation bit 0x2 is set. The constructor locates
 * both views and then calls invalidateAll, so the first binding pass writes the text even when the
 * title is still null.
 */
package com.solsazo.mikiandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.solsazo.mikiandroid.view.CustomTextView;

public class ViewholderHeaderBindingImpl extends ViewholderHeaderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout mboundView0;
    private final CustomTextView mboundView1;

    public ViewholderHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a two-slot array, with the root layout in slot 0 and the text view in
        // slot 1; no view is looked up by id and nothing is included, so both static tables are
        // null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewholderHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (CustomTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // invalidateAll overwrites the all-ones initial value with 0x2, so the first pass is
        // driven by the invalidation bit rather than by a title change.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 17 is the variable id of "title"
        if (17 == variableId) {
            setTitle((String) variable);
        }
        else {
            // Any id other than 17 returns false, reporting that the variable was not accepted;
            // for id 17 a value that is not a String fails the cast.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(String title) {
        this.mTitle = title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
            // Reading and zeroing the flags in one locked step means a setTitle arriving while the
            // view is being updated sets its bit again and gets a later pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String title = mTitle;
        // The 0x3 mask covers both bits: for example, flags 0x1 after setTitle and 0x2 after
        // invalidateAll each lead to setText.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, title);
        }
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): null
    flag mapping end*/
}
