/*
 * Binds a check-in state to a root LinearLayout holding seven included sub-layouts. Each include
 * is shown only when its part of the state applies, and it receives that part as its view model.
 * The three setters store a value, set a bit in mDirtyFlags under the object lock and request a
 * rebind. executeBindings then snapshots and clears those bits, recomputes only the groups whose
 * bits are set, applies the results and runs pending bindings on every include. The not-done
 * primary and secondary includes take their visibility from two Integer variables instead of the
 * state.
 */
package com.solsazo.mikiandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solsazo.mikiandroid.adapter.trip.CheckInState;

public class ViewholderCheckInStateBindingImpl extends ViewholderCheckInStateBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight binding slots: slot 0 is the root view and slots 1 to 7 are the includes. The
        // three arrays passed to setIncludes are matched by position: the tag at index i goes to
        // the slot at index i of the second array and is inflated from the layout at index i of
        // the third. Reordering one array without the others would make the constructor cast a
        // slot to the wrong binding type.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"viewholder_check_in_not_possible", "viewholder_check_in_not_done_primary", "viewholder_check_in_not_done_secondary", "viewholder_check_in_done", "viewholder_check_in_partial", "viewholder_check_in_has_ended", "viewholder_trip_ended_valid_key"},
            new int[] {1, 2, 3, 4, 5, 6, 7},
            new int[] {com.solsazo.mikiandroid.R.layout.viewholder_check_in_not_possible,
                com.solsazo.mikiandroid.R.layout.viewholder_check_in_not_done_primary,
                com.solsazo.mikiandroid.R.layout.viewholder_check_in_not_done_secondary,
                com.solsazo.mikiandroid.R.layout.viewholder_check_in_done,
                com.solsazo.mikiandroid.R.layout.viewholder_check_in_partial,
                com.solsazo.mikiandroid.R.layout.viewholder_check_in_has_ended,
                com.solsazo.mikiandroid.R.layout.viewholder_trip_ended_valid_key});
        // Null because no view here is looked up by id; every view needed comes from the root or
        // an include slot.
        sViewsWithIds = null;
    }
    /**
     * Root view at slot 0; it is kept only so its binding tag can be cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Each include binding is held in the slot numbered in its field name, matching the second
     * array given to setIncludes: 1 not possible, 2 not done primary, 3 not done secondary, 4
     * done, 5 partial, 6 has ended, 7 trip ended with valid key.
     */
    @NonNull
    private final com.solsazo.mikiandroid.databinding.ViewholderCheckInDoneBinding mboundView4;
    @NonNull
    private final com.solsazo.mikiandroid.databinding.ViewholderCheckInHasEndedBinding mboundView6;
    @NonNull
    private final com.solsazo.mikiandroid.databinding.ViewholderCheckInNotDonePrimaryBinding mboundView2;
    @NonNull
    private final com.solsazo.mikiandroid.databinding.ViewholderCheckInNotDoneSecondaryBinding mboundView3;
    @NonNull
    private final com.solsazo.mikiandroid.databinding.ViewholderCheckInNotPossibleBinding mboundView1;
    @NonNull
    private final com.solsazo.mikiandroid.databinding.ViewholderCheckInPartialBinding mboundView5;
    @NonNull
    private final com.solsazo.mikiandroid.databinding.ViewholderTripEndedValidKeyBinding mboundView7;

    public ViewholderCheckInStateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills an eight-entry array laid out by
        // sIncludes; the private constructor then casts each entry by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewholderCheckInStateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields, which is why onFieldChange never has anything to handle.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings used to locate the root once it has been read.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.solsazo.mikiandroid.databinding.ViewholderCheckInNotPossibleBinding) bindings[1];
        // Registers the include as a child of this binding, so this binding's rebind pass drives
        // it.
        setContainedBinding(this.mboundView1);
        this.mboundView2 = (com.solsazo.mikiandroid.databinding.ViewholderCheckInNotDonePrimaryBinding) bindings[2];
        setContainedBinding(this.mboundView2);
        this.mboundView3 = (com.solsazo.mikiandroid.databinding.ViewholderCheckInNotDoneSecondaryBinding) bindings[3];
        setContainedBinding(this.mboundView3);
        this.mboundView4 = (com.solsazo.mikiandroid.databinding.ViewholderCheckInDoneBinding) bindings[4];
        setContainedBinding(this.mboundView4);
        this.mboundView5 = (com.solsazo.mikiandroid.databinding.ViewholderCheckInPartialBinding) bindings[5];
        setContainedBinding(this.mboundView5);
        this.mboundView6 = (com.solsazo.mikiandroid.databinding.ViewholderCheckInHasEndedBinding) bindings[6];
        setContainedBinding(this.mboundView6);
        this.mboundView7 = (com.solsazo.mikiandroid.databinding.ViewholderTripEndedValidKeyBinding) bindings[7];
        setContainedBinding(this.mboundView7);
        // Stores this binding on the root view so the binding can later be found from the view.
        setRootTag(root);
        // Sets the full-invalidation bit so the first pass binds every view before any setter has
        // run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is the full-invalidation bit. Every mask tested in executeBindings (0x9,
                // 0xa, 0xc) includes it, so all three groups are recomputed; plain assignment also
                // drops any bits left from before.
                mDirtyFlags = 0x8L;
        }
        // The includes are invalidated one by one because their dirty bits are separate from this
        // binding's.
        mboundView1.invalidateAll();
        mboundView2.invalidateAll();
        mboundView3.invalidateAll();
        mboundView4.invalidateAll();
        mboundView5.invalidateAll();
        mboundView6.invalidateAll();
        mboundView7.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true as soon as this binding or any include has unbound changes; its own
            // flags are checked first under the lock, then the includes outside it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        if (mboundView5.hasPendingBindings()) {
            return true;
        }
        if (mboundView6.hasPendingBindings()) {
            return true;
        }
        if (mboundView7.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches by variable id. A value of the wrong type throws ClassCastException at the
        // cast, and an unknown id returns false, telling the caller the variable is not part of
        // this layout.
        if (4 == variableId) {
            setCheckInState((CheckInState) variable);
        }
        else if (3 == variableId) {
            setCheckInSecondaryVisibility((Integer) variable);
        }
        else if (2 == variableId) {
            setCheckInPrimaryVisibility((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCheckInState(@Nullable CheckInState CheckInState) {
        // The field is written outside the lock and only the dirty bit inside it. A value set
        // while a pass runs still leaves its bit set for the next pass.
        this.mCheckInState = CheckInState;
        synchronized(this) {
            // Bit 0x1 marks the state; executeBindings tests it through mask 0x9.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setCheckInSecondaryVisibility(@Nullable Integer CheckInSecondaryVisibility) {
        this.mCheckInSecondaryVisibility = CheckInSecondaryVisibility;
        synchronized(this) {
            // Bit 0x2 marks the secondary visibility; executeBindings tests it through mask 0xa.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setCheckInPrimaryVisibility(@Nullable Integer CheckInPrimaryVisibility) {
        this.mCheckInPrimaryVisibility = CheckInPrimaryVisibility;
        synchronized(this) {
            // Bit 0x4 marks the primary visibility; executeBindings tests it through mask 0xc.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Every include gets the same owner, so lifecycle-aware data observed inside them follows
        // this row.
        mboundView1.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
        mboundView4.setLifecycleOwner(lifecycleOwner);
        mboundView5.setLifecycleOwner(lifecycleOwner);
        mboundView6.setLifecycleOwner(lifecycleOwner);
        mboundView7.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: no observable fields are registered, so no field change can mark this
        // binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter running meanwhile sets its bit again
        // for the next pass instead of having it wiped by this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied to locals once, so the whole pass works on one set of values.
        com.solsazo.mikiandroid.adapter.trip.CheckInState checkInState = mCheckInState;
        java.lang.Integer checkInSecondaryVisibility = mCheckInSecondaryVisibility;
        java.lang.Integer checkInPrimaryVisibility = mCheckInPrimaryVisibility;
        // These defaults stand when the state is null. Every part stays null and checkInHasEnded
        // stays false, so each state-driven include becomes GONE and gets a null view model.
        int androidxDatabindingViewDataBindingSafeUnboxCheckInSecondaryVisibility2 = 0;
        com.solsazo.mikiandroid.adapter.trip.CheckInDone checkInStateCheckInDone = null;
        int androidxDatabindingViewDataBindingSafeUnboxCheckInPrimaryVisibility4 = 0;
        com.solsazo.mikiandroid.adapter.trip.CheckInNotPossible checkInStateCheckInNotPossible = null;
        com.solsazo.mikiandroid.adapter.trip.TripEndedValidKey checkInStateTripEndedValidKey = null;
        int checkInStateTripEndedValidKeyInt = 0;
        int checkInStateCheckInDoneInt = 0;
        com.solsazo.mikiandroid.adapter.trip.CheckInNotDone checkInStateCheckInNotDone = null;
        int checkInStateCheckInPartiallyDoneInt = 0;
        boolean checkInStateCheckInHasEnded = false;
        com.solsazo.mikiandroid.adapter.trip.CheckInPartiallyDone checkInStateCheckInPartiallyDone = null;
        int checkInStateCheckInNotPossibleInt = 0;
        int checkInStateCheckInHasEndedInt = 0;

        // Mask 0x9 is the state bit 0x1 plus the full-invalidation bit 0x8.
        if ((dirtyFlags & 0x9L) != 0) {

                // Example: if checkInDone is the only non-null part, mboundView4 becomes VISIBLE
                // and mboundView1, 5 and 7 become GONE. mboundView6 depends only on
                // checkInHasEnded being true, separately from the other parts.
                if (checkInState != null) {
                    // read checkInState.checkInDone
                    checkInStateCheckInDone = checkInState.getCheckInDone();
                    // read checkInState.checkInNotPossible
                    checkInStateCheckInNotPossible = checkInState.getCheckInNotPossible();
                    // read checkInState.tripEndedValidKey
                    checkInStateTripEndedValidKey = checkInState.getTripEndedValidKey();
                    // read checkInState.checkInNotDone
                    checkInStateCheckInNotDone = checkInState.getCheckInNotDone();
                    // read checkInState.checkInHasEnded
                    checkInStateCheckInHasEnded = checkInState.getCheckInHasEnded();
                    // read checkInState.checkInPartiallyDone
                    checkInStateCheckInPartiallyDone = checkInState.getCheckInPartiallyDone();
                }
            // Records in the local flag copy which side of each ternary applies, as listed in the
            // flag mapping; for checkInHasEnded, 0x800 means true and 0x400 means false.
            if((dirtyFlags & 0x9L) != 0) {
                if(checkInStateCheckInHasEnded) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
                // checkInState.checkInDone != null
                boolean checkInStateCheckInDoneNotNull = (checkInStateCheckInDone) != (null);
                // checkInState.checkInNotPossible != null
                boolean checkInStateCheckInNotPossibleNotNull = (checkInStateCheckInNotPossible) != (null);
                // checkInState.tripEndedValidKey != null
                boolean checkInStateTripEndedValidKeyNotNull = (checkInStateTripEndedValidKey) != (null);
                // checkInState.checkInHasEnded ? View.VISIBLE : View.GONE
                checkInStateCheckInHasEndedInt = ((checkInStateCheckInHasEnded) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // checkInState.checkInPartiallyDone != null
                boolean checkInStateCheckInPartiallyDoneNotNull = (checkInStateCheckInPartiallyDone) != (null);
            // The other four parts follow the same pattern: the higher bit of each pair in the
            // flag mapping means the part is non-null.
            if((dirtyFlags & 0x9L) != 0) {
                if(checkInStateCheckInDoneNotNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(checkInStateCheckInNotPossibleNotNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(checkInStateTripEndedValidKeyNotNull) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(checkInStateCheckInPartiallyDoneNotNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // checkInState.checkInDone != null ? View.VISIBLE : View.GONE
                checkInStateCheckInDoneInt = ((checkInStateCheckInDoneNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // checkInState.checkInNotPossible != null ? View.VISIBLE : View.GONE
                checkInStateCheckInNotPossibleInt = ((checkInStateCheckInNotPossibleNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // checkInState.tripEndedValidKey != null ? View.VISIBLE : View.GONE
                checkInStateTripEndedValidKeyInt = ((checkInStateTripEndedValidKeyNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // checkInState.checkInPartiallyDone != null ? View.VISIBLE : View.GONE
                checkInStateCheckInPartiallyDoneInt = ((checkInStateCheckInPartiallyDoneNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Mask 0xa is the secondary bit 0x2 plus the full-invalidation bit.
        if ((dirtyFlags & 0xaL) != 0) {

                // safeUnbox turns a null Integer into 0, which equals View.VISIBLE, so a null
                // secondary visibility shows the include.
                androidxDatabindingViewDataBindingSafeUnboxCheckInSecondaryVisibility2 = androidx.databinding.ViewDataBinding.safeUnbox(checkInSecondaryVisibility);
        }
        // Mask 0xc is the primary bit 0x4 plus the full-invalidation bit.
        if ((dirtyFlags & 0xcL) != 0) {

                // A null primary visibility likewise becomes 0 and shows the include.
                androidxDatabindingViewDataBindingSafeUnboxCheckInPrimaryVisibility4 = androidx.databinding.ViewDataBinding.safeUnbox(checkInPrimaryVisibility);
        }
        // Visibility and view model are set together, so an include that becomes hidden also
        // receives a null model.
        if ((dirtyFlags & 0x9L) != 0) {

            this.mboundView1.getRoot().setVisibility(checkInStateCheckInNotPossibleInt);
            this.mboundView1.setViewModel(checkInStateCheckInNotPossible);
            // Both not-done includes share one model; only their visibilities differ, and those
            // are set below from the Integer variables.
            this.mboundView2.setViewModel(checkInStateCheckInNotDone);
            this.mboundView3.setViewModel(checkInStateCheckInNotDone);
            this.mboundView4.getRoot().setVisibility(checkInStateCheckInDoneInt);
            this.mboundView4.setViewModel(checkInStateCheckInDone);
            this.mboundView5.getRoot().setVisibility(checkInStateCheckInPartiallyDoneInt);
            this.mboundView5.setViewModel(checkInStateCheckInPartiallyDone);
            // The has-ended include only gets a visibility; this binding gives it no view model.
            this.mboundView6.getRoot().setVisibility(checkInStateCheckInHasEndedInt);
            this.mboundView7.getRoot().setVisibility(checkInStateTripEndedValidKeyInt);
            this.mboundView7.setViewModel(checkInStateTripEndedValidKey);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // This step runs apart from the state block, so changing only the primary visibility
            // leaves the other includes untouched.
            this.mboundView2.getRoot().setVisibility(androidxDatabindingViewDataBindingSafeUnboxCheckInPrimaryVisibility4);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.mboundView3.getRoot().setVisibility(androidxDatabindingViewDataBindingSafeUnboxCheckInSecondaryVisibility2);
        }
        // Runs each include's pending bindings now, after the new view models have been handed
        // over, so the whole row shows the same values in one pass.
        executeBindingsOn(mboundView1);
        executeBindingsOn(mboundView2);
        executeBindingsOn(mboundView3);
        executeBindingsOn(mboundView4);
        executeBindingsOn(mboundView5);
        executeBindingsOn(mboundView6);
        executeBindingsOn(mboundView7);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): checkInState
        flag 1 (0x2L): checkInSecondaryVisibility
        flag 2 (0x4L): checkInPrimaryVisibility
        flag 3 (0x8L): null
        flag 4 (0x10L): checkInState.checkInDone != null ? View.VISIBLE : View.GONE
        flag 5 (0x20L): checkInState.checkInDone != null ? View.VISIBLE : View.GONE
        flag 6 (0x40L): checkInState.checkInPartiallyDone != null ? View.VISIBLE : View.GONE
        flag 7 (0x80L): checkInState.checkInPartiallyDone != null ? View.VISIBLE : View.GONE
        flag 8 (0x100L): checkInState.checkInNotPossible != null ? View.VISIBLE : View.GONE
        flag 9 (0x200L): checkInState.checkInNotPossible != null ? View.VISIBLE : View.GONE
        flag 10 (0x400L): checkInState.checkInHasEnded ? View.VISIBLE : View.GONE
        flag 11 (0x800L): checkInState.checkInHasEnded ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): checkInState.tripEndedValidKey != null ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): checkInState.tripEndedValidKey != null ? View.VISIBLE : View.GONE
    flag mapping end*/
}
