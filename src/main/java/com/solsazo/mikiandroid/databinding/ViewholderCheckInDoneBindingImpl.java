/*
 * Shows a checked-in trip state: a boarding-closes line, a boarding-pass button whose label
 * depends on the ticket count, and an open-door button. setViewModel stores the CheckInDone, sets
 * bit 0x1, notifies id 20 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings
 * snapshots and clears the flags, reads the model's values in one pass, derives strings and
 * booleans from them, and then writes all six view properties together whenever bit 0x1 or 0x2 was
 * set.
 */
package com.solsazo.mikiandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solsazo.mikiandroid.R;

public class ViewholderCheckInDoneBindingImpl extends ViewholderCheckInDoneBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public ViewholderCheckInDoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: index 0 is the LinearLayout root, 1 the closes-at text, 2 the boarding-pass
        // button and 3 the open-door button; the constructor reorders them into the superclass's
        // parameter order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewholderCheckInDoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Clears the tag each view carried for lookup by mapBindings, now that the views are held
        // in fields.
        this.boardingClosesAtText.setTag(null);
        this.openDoorButton.setTag(null);
        this.showBoardingPassButton.setTag(null);
        this.wrapperCheckinBoarding.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value, so a fresh binding has only 0x2 pending.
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
        // Id 20 is the id setViewModel announces; a value of another type fails the cast with
        // ClassCastException.
        if (20 == variableId) {
            setViewModel((com.solsazo.mikiandroid.adapter.trip.CheckInDone) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.solsazo.mikiandroid.adapter.trip.CheckInDone ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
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
            mDirtyFlags = 0;
        }
        // The defaults below remain when viewModel is null: null strings and listeners, and zero
        // tickets.
        com.solsazo.mikiandroid.adapter.trip.CheckInDone viewModel = mViewModel;
        java.lang.String boardingClosesText = null;
        int viewModelNumberOfTickets = 0;
        java.lang.String showBoardingPassButtonResourcesGetStringShowBoardingPassTextViewAndroidStringShowBoardingPass = null;
        com.solsazo.mikiandroid.adapter.trip.OpenDoorModel viewModelOpenDoorModel = null;
        boolean viewModelNumberOfTicketsGt1 = false;
        java.lang.String viewModelBoardingClosesAt = null;
        boolean viewModelBoardingClosesAtNull = false;
        android.view.View.OnClickListener viewModelOnOpenDoorClickAndroidViewViewOnClickListener = null;
        boolean viewModelOpenDoorModelNull = false;
        android.view.View.OnClickListener viewModelOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model nothing is read, so both click listeners end up cleared, the
                // ticket count stays 0 and both null checks come out true.
                if (viewModel != null) {
                    // read com.solsazo.mikiandroid.adapter.trip.CheckInDone.onOpenDoorClick
                    viewModelOnOpenDoorClickAndroidViewViewOnClickListener = viewModel.getOnOpenDoorClick();
                    // read com.solsazo.mikiandroid.adapter.trip.CheckInDone.boardingClosesAt
                    viewModelBoardingClosesAt = viewModel.getBoardingClosesAt();
                    // read com.solsazo.mikiandroid.adapter.trip.CheckInDone.numberOfTickets
                    viewModelNumberOfTickets = viewModel.getNumberOfTickets();
                    // read com.solsazo.mikiandroid.adapter.trip.CheckInDone#openDoorModel
                    viewModelOpenDoorModel = viewModel.getOpenDoorModel();
                    // read com.solsazo.mikiandroid.adapter.trip.CheckInDone.onClick
                    viewModelOnClickAndroidViewViewOnClickListener = viewModel.getOnClick();
                }


                // read @string/twoStrings
                boardingClosesText = boardingClosesAtText.getResources().getString(R.string.twoStrings
                , boardingClosesAtText.getResources().getString(R.string.boarding_closes)
                , viewModelBoardingClosesAt);
                // read (boardingClosesAt == null)
                viewModelBoardingClosesAtNull = (viewModelBoardingClosesAt) == (null);
                // read (numberOfTickets > 1)
                viewModelNumberOfTicketsGt1 = (viewModelNumberOfTickets) > (1);
                // read (openDoorModel == null)
                viewModelOpenDoorModelNull = (viewModelOpenDoorModel) == (null);

                if((dirtyFlags & 0x3L) != 0) {
                    if(viewModelNumberOfTicketsGt1) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                // read viewModelNumberOfTicketsGt1 ? @string/show_boarding_passes : @string/show_boarding_pass
                showBoardingPassButtonResourcesGetStringShowBoardingPassTextViewAndroidStringShowBoardingPass = ((viewModelNumberOfTicketsGt1) ? (showBoardingPassButton.getResources().getString(R.string.show_boarding_passes)) : (showBoardingPassButton.getResources().getString(R.string.show_boarding_pass)));
        }
        // Views are written only when the model changed or everything was invalidated, and every
        // property is set each such time even if its value is unchanged.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.boardingClosesAtText, boardingClosesText);
            // bindIsGone receives true for this text when boardingClosesAt is null, and true for
            // the open-door button when openDoorModel is null.
            com.solsazo.mikiandroid.adapter.BindingAdaptersKt.bindIsGone(this.boardingClosesAtText, viewModelBoardingClosesAtNull);
            com.solsazo.mikiandroid.adapter.BindingAdaptersKt.bindIsGone(this.openDoorButton, viewModelOpenDoorModelNull);
            this.openDoorButton.setOnClickListener(viewModelOnOpenDoorClickAndroidViewViewOnClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.showBoardingPassButton, showBoardingPassButtonResourcesGetStringShowBoardingPassTextViewAndroidStringShowBoardingPass);
            this.showBoardingPassButton.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
        flag 2 (0x4L): viewModel.numberOfTickets > 1 ? @string/show_boarding_passes : @string/show_boarding_pass
        flag 3 (0x8L): viewModel.numberOfTickets > 1 ? @string/show_boarding_passes : @string/show_boarding_pass
    flag mapping end*/
}
