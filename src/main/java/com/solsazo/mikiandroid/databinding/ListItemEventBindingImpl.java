/*
 * Binds a calendar event row. An EventListItemViewModel and an event name are pushed into two
 * labels and three included partial layouts, and user edits in the name and description inputs are
 * written back into the view model's ObservableFields. Setters and observer callbacks OR bits into
 * mDirtyFlags and request a rebind. executeBindings snapshots and clears those bits, reads only
 * the view model members whose bits are set, re-registers observers on the current fields, applies
 * the values, and then runs the child bindings. Invalidation, pending-work checks and the
 * lifecycle owner are all forwarded to the three children.
 */
package com.solsazo.mikiandroid.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solsazo.mikiandroid.R;

public class ListItemEventBindingImpl extends ListItemEventBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots match the six mapped bindings. The includes under the root (slot 0) fill slots
        // 3, 4 and 5 in the listed order: event input at 3, reminder at 4, description at 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"partial_label_and_input", "partial_label_and_label_with_right_arrow", "partial_label_and_input"},
            new int[] {3, 4, 5},
            new int[] {R.layout.partial_label_and_input,
                R.layout.partial_label_and_label_with_right_arrow,
                R.layout.partial_label_and_input});
        // No view outside the includes needs an id lookup, so no id table is built.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mOldDescriptionListener;
    /**
     * Holds the listener installed on the previous full refresh, so setBindingInverseListener can
     * swap the old listener for the new one.
     */
    private androidx.databinding.InverseBindingListener mOldEventListener;
    /**
     * Runs when the description child's property 19 changes, copying the child's current value
     * into eventViewModel.description. If either the view model or its field is null, the edit is
     * dropped.
     */
    private ViewDataBinding.PropertyChangedInverseListener descriptionInverseListener = new ViewDataBinding.PropertyChangedInverseListener(19) {
        @Override
        public void onChange() {
            // Inverse of eventViewModel.description
            java.lang.String descriptionValue = description.getValue();
            // eventViewModel.description != null
            boolean eventViewModelDescriptionJavaLangObjectNull = false;
            // eventViewModel
            com.solsazo.mikiandroid.page.myjourney.calendar.EventListItemViewModel eventViewModel = mEventViewModel;
            // eventViewModel.description
            androidx.databinding.ObservableField<java.lang.String> eventViewModelDescription = null;
            // eventViewModel != null
            boolean eventViewModelJavaLangObjectNull = false;


            eventViewModelJavaLangObjectNull = (eventViewModel) != (null);
            if (eventViewModelJavaLangObjectNull) {


                eventViewModelDescription = eventViewModel.getDescription();

                eventViewModelDescriptionJavaLangObjectNull = (eventViewModelDescription) != (null);
                if (eventViewModelDescriptionJavaLangObjectNull) {




                    eventViewModelDescription.set(((java.lang.String) (descriptionValue)));
                }
            }
        }
    };
    /**
     * Mirrors the description listener for the event child: its value goes into
     * eventViewModel.name, and nothing is written if the view model or the name field is null.
     */
    private ViewDataBinding.PropertyChangedInverseListener eventInverseListener = new ViewDataBinding.PropertyChangedInverseListener(19) {
        @Override
        public void onChange() {
            // Inverse of eventViewModel.name
            java.lang.String eventValue = event.getValue();
            // eventViewModel != null
            boolean eventViewModelJavaLangObjectNull = false;
            // eventViewModel.name
            androidx.databinding.ObservableField<java.lang.String> eventViewModelName = null;
            // eventViewModel
            com.solsazo.mikiandroid.page.myjourney.calendar.EventListItemViewModel eventViewModel = mEventViewModel;
            // eventViewModel.name != null
            boolean eventViewModelNameJavaLangObjectNull = false;


            eventViewModelJavaLangObjectNull = (eventViewModel) != (null);
            if (eventViewModelJavaLangObjectNull) {


                eventViewModelName = eventViewModel.getName();

                eventViewModelNameJavaLangObjectNull = (eventViewModelName) != (null);
                if (eventViewModelNameJavaLangObjectNull) {




                    eventViewModelName.set(((java.lang.String) (eventValue)));
                }
            }
        }
    };

    public ListItemEventBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The six entries are the root layout at 0, the date label at 1, the time label at 2 and
        // the includes at 3 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ListItemEventBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local observation slots are used, 0 to 4, matching the cases in onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[1]
            , (com.solsazo.mikiandroid.databinding.PartialLabelAndInputBinding) bindings[5]
            , (com.solsazo.mikiandroid.databinding.PartialLabelAndInputBinding) bindings[3]
            , (com.solsazo.mikiandroid.databinding.PartialLabelAndLabelWithRightArrowBinding) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.dateLabel.setTag(null);
        // Marks the include as contained by this binding; slots 0, 3 and 4 in onFieldChange
        // receive its change events.
        setContainedBinding(this.description);
        setContainedBinding(this.event);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view.
        this.rootLayout.setTag(null);
        setContainedBinding(this.reminder);
        this.timeLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x80. Every mask that executeBindings tests (0xa6, 0xa0, 0xa2,
                // 0xa4, 0xc0, 0x80) includes it, so the next pass refreshes everything.
                mDirtyFlags = 0x80L;
        }
        // The children are invalidated too, so their own dirty flags are set before
        // executeBindingsOn runs them at the end of the next pass.
        event.invalidateAll();
        reminder.invalidateAll();
        description.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The row counts as pending if it or any child still has work to do.
        if (event.hasPendingBindings()) {
            return true;
        }
        if (reminder.hasPendingBindings()) {
            return true;
        }
        if (description.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 7 sets the view model and id 6 sets the event name; any other id returns false.
        if (7 == variableId) {
            setEventViewModel((com.solsazo.mikiandroid.page.myjourney.calendar.EventListItemViewModel) variable);
        }
        else if (6 == variableId) {
            setEventName((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEventViewModel(@Nullable com.solsazo.mikiandroid.page.myjourney.calendar.EventListItemViewModel EventViewModel) {
        this.mEventViewModel = EventViewModel;
        synchronized(this) {
            // Bit 0x20 marks a new view model. Every mask that reads view model members includes
            // it, so from, to, the click handler, name and description are all re-read.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setEventName(@Nullable java.lang.String EventName) {
        this.mEventName = EventName;
        synchronized(this) {
            // Bit 0x40 appears only in mask 0xc0, so a new name updates only the reminder's value.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is forwarded to each child so that their bindings use the same lifecycle as
        // this row.
        super.setLifecycleOwner(lifecycleOwner);
        event.setLifecycleOwner(lifecycleOwner);
        reminder.setLifecycleOwner(lifecycleOwner);
        description.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was registered: 0, 3 and 4 are the contained children, and
        // 1 and 2 are the view model fields registered in executeBindings. Any other slot returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeReminder((com.solsazo.mikiandroid.databinding.PartialLabelAndLabelWithRightArrowBinding) object, fieldId);
            case 1 :
                return onChangeEventViewModelDescription((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeEventViewModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeDescription((com.solsazo.mikiandroid.databinding.PartialLabelAndInputBinding) object, fieldId);
            case 4 :
                return onChangeEvent((com.solsazo.mikiandroid.databinding.PartialLabelAndInputBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeReminder(com.solsazo.mikiandroid.databinding.PartialLabelAndLabelWithRightArrowBinding Reminder, int fieldId) {
        // Only fieldId 0 marks the row dirty; any other property id returns false and schedules
        // nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1, like 0x8 and 0x10 below, is in none of the masks tested by
                    // executeBindings. It therefore only makes hasPendingBindings true and causes
                    // a pass that ends by running the children.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEventViewModelDescription(androidx.databinding.ObservableField<java.lang.String> EventViewModelDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 falls under mask 0xa2, so only the description value is re-read and
                    // pushed.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEventViewModelName(androidx.databinding.ObservableField<java.lang.String> EventViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 falls under mask 0xa4, so only the event name value is re-read and
                    // pushed.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDescription(com.solsazo.mikiandroid.databinding.PartialLabelAndInputBinding Description, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEvent(com.solsazo.mikiandroid.databinding.PartialLabelAndInputBinding Event, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen under the lock, so a change that arrives during binding
            // sets a new bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.solsazo.mikiandroid.page.myjourney.calendar.EventListItemViewModel eventViewModel = mEventViewModel;
        java.lang.String descriptionEventViewModelGet = null;
        java.lang.String eventName = mEventName;
        java.lang.String eventViewModelNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> eventViewModelName = null;
        androidx.databinding.ObservableField<java.lang.String> eventViewModelDescription = null;
        java.util.Date eventViewModelTo = null;
        java.util.Date eventViewModelFrom = null;
        android.view.View.OnClickListener eventViewModelOnReminderClick = null;

        // The outer guard 0xa6 covers all three reads below. If only the name changed, 0x4 & 0xa6
        // = 0x4, so the block is entered, and only the 0xa4 branch then does work.
        if ((dirtyFlags & 0xa6L) != 0) {


            // from, to and onReminderClick are not observed, so they are re-read only for a new
            // view model (0x20) or a full refresh (0x80).
            if ((dirtyFlags & 0xa0L) != 0) {

                    if (eventViewModel != null) {
                        // read eventViewModel.to
                        eventViewModelTo = eventViewModel.getTo();
                        // read eventViewModel.from
                        eventViewModelFrom = eventViewModel.getFrom();
                        // read eventViewModel.onReminderClick
                        eventViewModelOnReminderClick = eventViewModel.getOnReminderClick();
                    }
            }
            if ((dirtyFlags & 0xa2L) != 0) {

                    if (eventViewModel != null) {
                        // read eventViewModel.description
                        eventViewModelDescription = eventViewModel.getDescription();
                    }
                    // Moves slot 1's observer to the current description field, so later set()
                    // calls on it reach onChangeEventViewModelDescription. A null field leaves the
                    // slot unobserved.
                    updateRegistration(1, eventViewModelDescription);


                    // With a null view model or field, the value stays null, and
                    // description.setValue(null) is applied below.
                    if (eventViewModelDescription != null) {
                        // read eventViewModel.description.get()
                        descriptionEventViewModelGet = eventViewModelDescription.get();
                    }
            }
            if ((dirtyFlags & 0xa4L) != 0) {

                    if (eventViewModel != null) {
                        // read eventViewModel.name
                        eventViewModelName = eventViewModel.getName();
                    }
                    // Same re-registration for the name field, on slot 2.
                    updateRegistration(2, eventViewModelName);


                    if (eventViewModelName != null) {
                        // read eventViewModel.name.get()
                        eventViewModelNameGet = eventViewModelName.get();
                    }
            }
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            // With a null view model, the date label, reminder click and time label all receive
            // null.
            com.solsazo.mikiandroid.page.myjourney.calendar.EventListFragmentKt.bindFullDate(this.dateLabel, eventViewModelFrom);
            this.reminder.setOnClick(eventViewModelOnReminderClick);
            com.solsazo.mikiandroid.page.myjourney.calendar.EventListFragmentKt.bindFromToTime(this.timeLabel, eventViewModelFrom, eventViewModelTo);
        }
        // Titles from string resources and the inverse listeners are set only on a full refresh,
        // because they never depend on the variables.
        if ((dirtyFlags & 0x80L) != 0) {

                this.description.setTitle(getRoot().getResources().getString(R.string.description));
                setBindingInverseListener(this.description, mOldDescriptionListener, descriptionInverseListener);
                this.event.setTitle(getRoot().getResources().getString(R.string.event_name));
                setBindingInverseListener(this.event, mOldEventListener, eventInverseListener);
                this.reminder.setTitle(getRoot().getResources().getString(R.string.reminder));
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            this.description.setValue(descriptionEventViewModelGet);
        }
        if ((dirtyFlags & 0xa4L) != 0) {

            this.event.setValue(eventViewModelNameGet);
        }
        // 0xc0 covers the event name bit 0x40 and the full-refresh bit; the reminder's value comes
        // from eventName, not from the view model.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.reminder.setValue(eventName);
        }
        if ((dirtyFlags & 0x80L) != 0) {

                // Records the installed listeners so the next full refresh passes them as the old
                // ones.
                this.mOldDescriptionListener = descriptionInverseListener;
                this.mOldEventListener = eventInverseListener;
        }
        // The children run after their values are pushed, so they bind those values within the
        // same pass.
        executeBindingsOn(event);
        executeBindingsOn(reminder);
        executeBindingsOn(description);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): reminder
        flag 1 (0x2L): eventViewModel.description
        flag 2 (0x4L): eventViewModel.name
        flag 3 (0x8L): description
        flag 4 (0x10L): event
        flag 5 (0x20L): eventViewModel
        flag 6 (0x40L): eventName
        flag 7 (0x80L): null
    flag mapping end*/
}
