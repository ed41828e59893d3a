/*
 * Concrete binding for activity_confirmation: it maps the tree into six slots, adopts the included
 * offline binding and keeps a single dirty bit. The root here is a RelativeLayout. Each pass
 * clears the bit and runs the offline binding's pending work, and invalidation, pending checks and
 * the lifecycle owner all reach that included binding too.
 */
package com.solsazo.mikiandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityConfirmationBindingImpl extends ActivityConfirmationBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The offline layout is included directly under the root (slot 0) and bound into slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"viewholder_offline"},
            new int[] {3},
            new int[] {com.solsazo.mikiandroid.R.layout.viewholder_offline});
        // Slots 1, 2, 4 and 5 are views found by id; with the root in 0 and the include in 3 they
        // fill all 6 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.solsazo.mikiandroid.R.id.backButton, 1);
        sViewsWithIds.put(com.solsazo.mikiandroid.R.id.loadingScreen, 2);
        sViewsWithIds.put(com.solsazo.mikiandroid.R.id.swiper, 4);
        sViewsWithIds.put(com.solsazo.mikiandroid.R.id.webView, 5);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityConfirmationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 6 must cover every slot index used in the tables and in the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityConfirmationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            , (com.solsazo.mikiandroid.databinding.ViewholderOfflineBinding) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            , (com.solsazo.mikiandroid.view.widget.AdvancedWebView) bindings[5]
            );
        // The cast must match the root element of activity_confirmation, which is a RelativeLayout
        // here.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Adopting the offline binding routes its rebind requests through this binding.
        setContainedBinding(this.offline);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit marks that a pass is due; there is no variable bit to combine with it.
                mDirtyFlags = 0x1L;
        }
        offline.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Stays true while the offline binding has work, even after this binding's own bit is
        // clear.
        if (offline.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The offline binding gets the same owner so lifecycle-aware bindings inside it follow
        // this screen.
        offline.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Brings the offline binding up to date in the same pass that cleared this binding's bit.
        executeBindingsOn(offline);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
