/*
 * Wires the views of the button-with-spinner layout without binding any data. The constructor
 * collects the root, the retry button and the propeller into a three-slot array and keeps the root
 * in a private field. It then runs one invalidation. With no variables or observed objects, a
 * rebind pass only clears the dirty bit.
 */
package com.solsazo.mikiandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solsazo.mikiandroid.R;
import com.solsazo.mikiandroid.view.widget.AutoAnimateImageView;

public class ButtonOutlineMidnightBlueWithSpinnerBindingImpl extends ButtonOutlineMidnightBlueWithSpinnerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The button and the propeller are found by id in slots 1 and 2; slot 0 holds the root,
        // located by its binding tag.
        sViewsWithIds.put(R.id.retryButton, 1);
        sViewsWithIds.put(R.id.propeller, 2);
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout mboundView0;

    public ButtonOutlineMidnightBlueWithSpinnerBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                                           @NonNull View root) {
        // 3 slots cover indexes 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ButtonOutlineMidnightBlueWithSpinnerBindingImpl(DataBindingComponent bindingComponent, View root,
                                                            Object[] bindings) {
        super(bindingComponent, root, 0
                , (AutoAnimateImageView) bindings[2]
                , (Button) bindings[1]
        );
        // The root is not exposed by the superclass, so it is kept here only to clear its tag.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit this binding uses, so any rebind request leaves exactly one
            // pending bit.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to write, so a pass only zeroes the flags, and hasPendingBindings then
        // returns false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
