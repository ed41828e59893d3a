/*
 * Drives one view of the debug-info fragment: a ProgressBar that is visible while the loadingData
 * ObservableBoolean is true and GONE otherwise. setLoadingData, or setVariable with id 10,
 * registers the object as local field 0, sets dirty flag 0x1L and requests a rebind. Later changes
 * to that object arrive through onFieldChange and set the same flag. executeBindings copies and
 * clears the flags under the lock, then rewrites the visibility when flag 0x1L or the full-refresh
 * flag 0x2L is set.
 */
package com.solsazo.mikiandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solsazo.mikiandroid.BR;

/**
 * Shows the progress view (slot 1) while loadingData is true.
 */
public class FragmentDebugInfoBindingImpl extends FragmentDebugInfoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView1;

    public FragmentDebugInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots, the root FrameLayout and the ProgressBar. With sViewsWithIds null, no slot is
        // filled through an id lookup.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentDebugInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: loadingData, id 0.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is the full-refresh flag and falls inside the 0x3L mask in executeBindings.
                // So the first pass sets the visibility even before any loadingData is supplied.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 is the same id that setLoadingData passes to notifyPropertyChanged. Any other id
        // returns false and stores nothing.
        if (10 == variableId) {
            setLoadingData((androidx.databinding.ObservableBoolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoadingData(@Nullable androidx.databinding.ObservableBoolean LoadingData) {
        // Registering under local id 0 routes this object's change callbacks to onFieldChange with
        // localFieldId 0.
        updateRegistration(0, LoadingData);
        this.mLoadingData = LoadingData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingData((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingData(androidx.databinding.ObservableBoolean LoadingData, int fieldId) {
        // Only a whole-object notification, BR._all, marks flag 0x1L. Any other field id returns
        // false and schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and then zeroing under the lock means a change that arrives during the pass
            // sets fresh flags for the next pass instead of being wiped.
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean loadingData = mLoadingData;
        boolean loadingDataGet = false;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null loadingData leaves loadingDataGet false, so the bar goes GONE. Example: flags
            // 0x1L after set(true) give 0x1L & 0x3L = 1, and the bar becomes VISIBLE.
            if (loadingData != null) {
                // read loadingData.get()
                loadingDataGet = loadingData.get();
            }
            // loadingData.get() ? View.VISIBLE : View.GONE
            this.mboundView1.setVisibility(loadingDataGet ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loadingData
        flag 1 (0x2L): null
    flag mapping end*/
}
