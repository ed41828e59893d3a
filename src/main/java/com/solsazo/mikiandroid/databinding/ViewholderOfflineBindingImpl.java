/*
 * Holds an offline-state layout whose icon and retry button are only exposed as fields; no model
 * data is bound. The single dirty bit 0x1 is set by invalidateAll, and executeBindings only clears
 * it. After the first pass, hasPendingBindings therefore reports false until the next
 * invalidateAll.
 */
package com.solsazo.mikiandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solsazo.mikiandroid.R;
import com.solsazo.mikiandroid.view.CustomButton;

public class ViewholderOfflineBindingImpl extends ViewholderOfflineBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.offlineIcon, 1);
        sViewsWithIds.put(R.id.retry, 2);
    }
    private final FrameLayout mboundView0;

    public ViewholderOfflineBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a three-slot array: the root FrameLayout in slot 0, and through the id
        // table the icon in slot 1 and the retry button in slot 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewholderOfflineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (CustomButton) bindings[2]
        );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // No variable is stored here, so every id is reported as accepted and the value is
        // dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass; no view content changes.
            mDirtyFlags = 0;
        }
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
