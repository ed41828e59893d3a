/*
 * Keeps the event-list views in step with an EventListFragmentViewModel through three dirty flags.
 * setViewModel, or setVariable with id 20, sets 0x2L. A change to the model's calendar LiveData,
 * registered as local field 0, sets 0x1L through onFieldChange. invalidateAll sets 0x4L to force
 * everything. executeBindings takes and clears the flags, rereads the model, re-registers its
 * LiveData, and writes only the views whose masks match.
 */
package com.solsazo.mikiandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solsazo.mikiandroid.BR;

/**
 * Wires the cancel (slot 1), add (slot 2) and calendar row (slot 3) clicks to the view model and
 * shows the chosen calendar's name (slot 4).
 */
public class FragmentEventListBindingImpl extends FragmentEventListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 5 follows the four expression-bound views in slots 1 to 4, and the private
        // constructor reads it back as bindings[5] for calendarEvents.
        sViewsWithIds.put(com.solsazo.mikiandroid.R.id.calendarEvents, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView1;
    @NonNull
    private final android.widget.Button mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public FragmentEventListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root, four bound views and the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentEventListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: viewModel.calendar, id 0.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4L is the full-refresh flag. Both the 0x7L and 0x6L masks in executeBindings
                // include it, so the first pass sets the listeners and the text.
                mDirtyFlags = 0x4L;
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
        // 20 matches the id that setViewModel passes to notifyPropertyChanged. A value of the
        // wrong type fails the cast with ClassCastException.
        if (20 == variableId) {
            setViewModel((com.solsazo.mikiandroid.page.myjourney.calendar.EventListFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.solsazo.mikiandroid.page.myjourney.calendar.EventListFragmentViewModel ViewModel) {
        // No registration is made for the model itself, only flag 0x2L. Its calendar LiveData is
        // registered later, inside executeBindings.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The cast relies on local field 0 being registered only with the LiveData from
                // getCalendar(), which executeBindings does.
                return onChangeViewModelCalendar((androidx.lifecycle.LiveData<com.solsazo.mikiandroid.page.myjourney.calendar.Calendar>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCalendar(androidx.lifecycle.LiveData<com.solsazo.mikiandroid.page.myjourney.calendar.Calendar> ViewModelCalendar, int fieldId) {
        // Only a whole-object change, BR._all, marks flag 0x1L; other field ids return false.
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
            // Taking and clearing the flags under the lock lets changes during this pass set flags
            // for the next one.
            mDirtyFlags = 0;
        }
        com.solsazo.mikiandroid.page.myjourney.calendar.EventListFragmentViewModel viewModel = mViewModel;
        android.view.View.OnClickListener viewModelOnCancelClick = null;
        android.view.View.OnClickListener viewModelOnAddClick = null;
        android.view.View.OnClickListener viewModelOnCalendarClick = null;
        androidx.lifecycle.LiveData<com.solsazo.mikiandroid.page.myjourney.calendar.Calendar> viewModelCalendar = null;
        com.solsazo.mikiandroid.page.myjourney.calendar.Calendar viewModelCalendarGetValue = null;
        java.lang.String viewModelCalendarName = null;

        if ((dirtyFlags & 0x7L) != 0) {
            // Listeners are read only on a model change or full refresh. A calendar-only change
            // (0x1L) keeps the listeners already set.
            if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    viewModelOnCancelClick = viewModel.getOnCancelClick();
                    viewModelOnAddClick = viewModel.getOnAddClick();
                    viewModelOnCalendarClick = viewModel.getOnCalendarClick();
                }
            }
            // The calendar is reread on any dirty pass, calendar-only ones included, so the
            // registration below follows the current model's LiveData.
            if (viewModel != null) {
                // read viewModel.calendar
                viewModelCalendar = viewModel.getCalendar();
            }
            // Follows the current model's LiveData. Without a lifecycle owner only the value at
            // bind time is shown; the fragment's view is rebuilt when the chooser pops back.
            updateLiveDataRegistration(0, viewModelCalendar);
            if (viewModelCalendar != null) {
                viewModelCalendarGetValue = viewModelCalendar.getValue();
            }
            // A null model, null LiveData or null current value leaves the name null.
            if (viewModelCalendarGetValue != null) {
                // read viewModel.calendar.getValue().name
                viewModelCalendarName = viewModelCalendarGetValue.getName();
            }
        }
        // Example: a new model gives flags 0x2L, and 0x2L & 0x6L = 2, so all three listeners are
        // replaced. A null model sets them to null.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView1.setOnClickListener(viewModelOnCancelClick);
            this.mboundView2.setOnClickListener(viewModelOnAddClick);
            this.mboundView3.setOnClickListener(viewModelOnCalendarClick);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: a LiveData update gives flags 0x1L, and 0x1L & 0x7L = 1, so only this text
            // is rewritten, while 0x1L & 0x6L = 0 leaves the listeners alone.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelCalendarName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.calendar
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
