/*
 * Concrete binding for the add-reservation activity: it maps the view tree into slots, owns the
 * two included bindings and forwards the view model and lifecycle owner to them. Its state is
 * mDirtyFlags, guarded by synchronized(this): setViewModel and invalidateAll set bits and request
 * a rebind, and executeBindings swaps the bits out and hands the view model to the card. The
 * included bindings are invalidated, checked and executed together with this one, so they never
 * lag behind the parent.
 */
package com.solsazo.mikiandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityAddReservationBindingImpl extends ActivityAddReservationBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both includes sit directly under the root (slot 0): the card in slot 1, the toast in 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"add_reservation", "custom_toast"},
            new int[] {1, 2},
            new int[] {com.solsazo.mikiandroid.R.layout.add_reservation,
                com.solsazo.mikiandroid.R.layout.custom_toast});
        // Slot 3 is the spinner; slot numbers must agree with the casts in the private constructor
        // and with the count of 4 given to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.solsazo.mikiandroid.R.id.spinner, 3);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityAddReservationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns 4 slots: root, card, toast and
        // spinner, in the order the constructor below reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityAddReservationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.solsazo.mikiandroid.databinding.AddReservationBinding) bindings[1]
            , (android.view.View) bindings[3]
            , (com.solsazo.mikiandroid.databinding.CustomToastBinding) bindings[2]
            );
        // Registering the card as a contained binding routes its rebind requests through this
        // binding.
        setContainedBinding(this.addReservation);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clearing the root's tag removes the marker mapBindings matched on; setRootTag then
        // stores this binding on the root for later lookup.
        this.mboundView0.setTag(null);
        setContainedBinding(this.toast);
        setRootTag(root);
        // Field initializers have already run, so this overwrites the all-ones start value with
        // 0x2 and queues the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full refresh uses bit 0x2, apart from the view-model bit 0x1, so both can be
                // pending at once and either passes the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        addReservation.invalidateAll();
        toast.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work below still counts, so a caller waiting for a settled screen also waits for
        // the card and the toast.
        if (addReservation.hasPendingBindings()) {
            return true;
        }
        if (toast.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 20 is BR.viewModel; any other id returns false, telling the caller this layout has no
        // such variable.
        if (20 == variableId) {
            setViewModel((com.solsazo.mikiandroid.refactor.viewmodel.AddReservationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.solsazo.mikiandroid.refactor.viewmodel.AddReservationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR-ing keeps a pending refresh bit: after invalidateAll then setViewModel the flags
            // are 0x3, and one pass serves both.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of BR.viewModel, then only schedules the pass instead of running it
        // now.
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The card binds LiveData two ways, so it needs the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        addReservation.setLifecycleOwner(lifecycleOwner);
        // The toast gets the same owner so any owner-dependent bindings inside it follow the same
        // lifecycle.
        toast.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, since the base constructor got 0, so there is no change to
        // react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing under the lock means a setViewModel arriving during this pass sets a
        // fresh bit and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.solsazo.mikiandroid.refactor.viewmodel.AddReservationViewModel viewModel = mViewModel;
        // Example: the constructor leaves 0x2, which passes the mask, so the card receives the
        // view model even while it is still null.
        if ((dirtyFlags & 0x3L) != 0) {
            // The card gets the same view model.
            this.addReservation.setViewModel(viewModel);
        }
        // Runs the included bindings' pending work in this same pass, so the card and toast are
        // current when it ends.
        executeBindingsOn(addReservation);
        executeBindingsOn(toast);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
