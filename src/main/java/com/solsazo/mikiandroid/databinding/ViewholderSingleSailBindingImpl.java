/*
 * Renders a SailViewModel into the single-sail row and hands its departure to an included
 * viewholder_date binding. setViewModel stores the model, sets dirty bit 0x1 and requests a
 * rebind. Later, executeBindings takes and clears the bits under the lock, reads the pier name,
 * ship name, departure and direction, and writes them to the views. The included binding is
 * invalidated, checked for pending work and given a lifecycle owner together with this one, and
 * executeBindings runs its bindings at the end of each pass.
 */
package com.solsazo.mikiandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.solsazo.mikiandroid.R;

public class ViewholderSingleSailBindingImpl extends ViewholderSingleSailBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven binding slots: the root and three tagged views fill 0 to 3, the included date
        // layout inside root slot 0 fills slot 4, and 5 and 6 are views found by id.
        sIncludes = new IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"viewholder_date"},
            new int[] {4},
            new int[] {R.layout.viewholder_date});
        // The two label views are located by id into slots 5 and 6 instead of by binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.label_outward_ship, 5);
        sViewsWithIds.put(R.id.label_outward_terminal, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final com.solsazo.mikiandroid.databinding.ViewholderDateBinding mboundView01;

    public ViewholderSingleSailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewholderSingleSailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order. The ship label is 5, its value 2, the terminal
        // label 6, its value 3 and the direction 1. A wrong index would put text on the wrong
        // view.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // The binding tags were needed only while mapBindings located these views, so they are
        // cleared.
        this.labelOutwardShipValue.setTag(null);
        this.labelOutwardTerminalValue.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.solsazo.mikiandroid.databinding.ViewholderDateBinding) bindings[4];
        // Registers the date binding as a child, so its rebinding is driven from this one.
        setContainedBinding(this.mboundView01);
        this.sailDirection.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit not tied to the view model. executeBindings tests 0x3, so this
                // bit alone forces a full refresh.
                mDirtyFlags = 0x2L;
        }
        // The included date row is invalidated too, so both refresh together.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 20 is the id this binding uses for its view model, the same one passed to
        // notifyPropertyChanged. Any other id is ignored and false is returned.
        if (20 == variableId) {
            setViewModel((com.solsazo.mikiandroid.adapter.trip.view_models.SailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.solsazo.mikiandroid.adapter.trip.view_models.SailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The OR keeps any bit already pending, such as 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, since the local field count is 0, so this never asks
        // for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and zeroed under the lock. A setViewModel call during this pass
        // therefore sets a fresh bit and schedules another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.solsazo.mikiandroid.adapter.trip.view_models.SailViewModel viewModel = mViewModel;
        java.lang.String viewModelPierName = null;
        // These defaults stay in place when the model is null.
        int viewModelShipName = 0;
        com.solsazo.mikiandroid.adapter.trip.DateModel viewModelDeparture = null;
        int viewModelDirection = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // getPierName needs a Context, which is taken from the root view.
                if (viewModel != null) {
                    // read viewModel.pierName(context)
                    viewModelPierName = viewModel.getPierName(getRoot().getContext());
                    // read viewModel.shipName
                    viewModelShipName = viewModel.getShipName();
                    // read viewModel.departure
                    viewModelDeparture = viewModel.getDeparture();
                    // read viewModel.direction
                    viewModelDirection = viewModel.getDirection();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The ship name and direction are ints, so TextView.setText treats them as string
            // resource ids. The pier name is a String and goes through TextViewBindingAdapter.
            this.labelOutwardShipValue.setText(viewModelShipName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelOutwardTerminalValue, viewModelPierName);
            // The departure DateModel becomes the view model of the included date row.
            this.mboundView01.setViewModel(viewModelDeparture);
            this.sailDirection.setText(viewModelDirection);
        }
        // Runs the included binding's pending work, even when this pass changed nothing here.
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
