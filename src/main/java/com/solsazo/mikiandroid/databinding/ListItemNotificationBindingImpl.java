/*
 * Shows a notification model's fields in three text views, updating them lazily through one model
 * bit and one invalidate bit. setNotificationViewModel stores the model, sets bit 0x1 and requests
 * a rebind. executeBindings takes and clears the flags under the lock; if either bit is set, it
 * reads the id, text and delay from the model and writes all three views together.
 */
package com.solsazo.mikiandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Shows a DevToolNotification's id (slot 1), text (slot 2) and delay (slot 3).
 */
public class ListItemNotificationBindingImpl extends ListItemNotificationBinding {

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
    @NonNull
    private final android.widget.TextView mboundView3;

    public ListItemNotificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four positional slots: the LinearLayout root at 0 and the three TextViews at 1 to 3,
        // with no id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListItemNotificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Forces the first pass, so the texts are written even if no model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside mask 0x3, so the next pass rewrites all three texts even when no
                // model has been set.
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
        // Id 12 is the only one accepted; a value there of any other non-null type throws
        // ClassCastException at the cast.
        if (12 == variableId) {
            setNotificationViewModel((com.solsazo.mikiandroid.activity.devTool.DevToolNotification) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNotificationViewModel(@Nullable com.solsazo.mikiandroid.activity.devTool.DevToolNotification NotificationViewModel) {
        this.mNotificationViewModel = NotificationViewModel;
        synchronized(this) {
            // Bit 0x1 also lies in mask 0x3, so a new model refreshes all three texts at once
            // rather than one at a time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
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
            // Reading and zeroing under one lock keeps a concurrent setter's bit from being lost;
            // that setter marks the flags again and requests another pass.
            mDirtyFlags = 0;
        }
        com.solsazo.mikiandroid.activity.devTool.DevToolNotification notificationViewModel = mNotificationViewModel;
        java.lang.String notificationViewModelId = null;
        java.lang.String notificationViewModelText = null;
        java.lang.String notificationViewModelDelay = null;
        // Either bit leads here; for example, flags 0x1 & 0x3 = 0x1 and 0x2 & 0x3 = 0x2.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null model, all three locals stay null and the setText calls below still run,
            // writing null into each view.
            if (notificationViewModel != null) {
                // read String.valueOf(notificationViewModel.id)
                notificationViewModelId = java.lang.String.valueOf(notificationViewModel.getId());
                notificationViewModelText = notificationViewModel.getText();
                notificationViewModelDelay = notificationViewModel.getDelay();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, notificationViewModelId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, notificationViewModelText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, notificationViewModelDelay);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): notificationViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
