/*
 * Binds a layout that has no data variables: a root RelativeLayout, the views with ids backButton,
 * loadingScreen and webView, and an included viewholder_offline layout. The constructor maps the
 * view tree into a five-slot array, hands the typed slots to the superclass, registers the
 * included binding as a child and schedules a first pass. After that, invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each act on this binding and then pass
 * the same call to the offline child, so parent and child stay in step. mDirtyFlags is read and
 * written only under this object's lock.
 */
package com.solsazo.mikiandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityBookingChangeBindingImpl extends ActivityBookingChangeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The included layout sits inside the view in slot 0, and its binding goes to slot 3, the
        // slot later cast to ViewholderOfflineBinding.
        sIncludes.setIncludes(0, new String[] {"viewholder_offline"}, new int[] {3}, new int[] {com.solsazo.mikiandroid.R.layout.viewholder_offline});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.solsazo.mikiandroid.R.id.backButton, 1);
        sViewsWithIds.put(com.solsazo.mikiandroid.R.id.loadingScreen, 2);
        sViewsWithIds.put(com.solsazo.mikiandroid.R.id.webView, 4);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityBookingChangeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The five slots are: 0 for the root, 1, 2 and 4 from the id map, and 3 for the include.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityBookingChangeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            , (com.solsazo.mikiandroid.databinding.ViewholderOfflineBinding) bindings[3]
            , (com.solsazo.mikiandroid.view.widget.AdvancedWebView) bindings[4]
            );
        // Slot 0 is found by its binding tag rather than by an id, so the tag is cleared once the
        // view is mapped.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.offline);
        setRootTag(root);
        // This runs after the field initializer has set mDirtyFlags to all ones. It narrows the
        // flags to 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated as well, so its views are refreshed in the same pass.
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
        // This check runs outside the lock, so work pending only in the offline child still
        // reports true.
        if (offline.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        offline.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOffline((com.solsazo.mikiandroid.databinding.ViewholderOfflineBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOffline(com.solsazo.mikiandroid.databinding.ViewholderOfflineBinding OfflineObj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Only field id 0 sets bit 0x1. Any other id leaves the flags alone and
                    // returns false.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the child runs, so a change that arrives during this
            // pass sets fresh bits and leads to another pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(offline);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): offline
        flag 1 (0x2L): null
    flag mapping end*/
}
