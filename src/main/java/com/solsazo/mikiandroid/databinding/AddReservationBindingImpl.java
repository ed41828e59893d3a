/*
 * Binds two text inputs, reservation number and pin, both ways to MutableLiveData fields of an
 * AddReservationViewModel. Forward: setViewModel sets a dirty bit and requests a rebind.
 * executeBindings then fetches getNumber and getPin, registers each LiveData as local field 0 or
 * 1, and copies its value into the matching input. Changes to the LiveData come back through
 * onFieldChange, which sets that field's bit for the next pass. Reverse: on a full invalidation,
 * text watchers are attached that call the two InverseBindingListeners, which write the edited
 * text into the LiveData. The bit flags in mDirtyFlags are shared across these paths and guarded
 * by synchronizing on this.
 */
package com.solsazo.mikiandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.solsazo.mikiandroid.R;
import com.solsazo.mikiandroid.refactor.viewmodel.AddReservationViewModel;
import com.solsazo.mikiandroid.view.CustomTextView;
import com.solsazo.mikiandroid.view.widget.EditTextWithKeyboard;

public class AddReservationBindingImpl extends AddReservationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the labels and headings are found by id, in slots 3 to 6. The root and the two
        // inputs, in slots 0 to 2, are located by binding tags.
        sViewsWithIds.put(R.id.findExistingTrip, 3);
        sViewsWithIds.put(R.id.findExistingTripSubtitle, 4);
        sViewsWithIds.put(R.id.reservationNumberLabel, 5);
        sViewsWithIds.put(R.id.pinLabel, 6);
    }

    /**
     * Runs on each text change of pinInput once the watcher is attached in executeBindings. It
     * reads mViewModel at change time, so a model swapped in later is written to without
     * reattaching the watcher.
     */
    private InverseBindingListener pinInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.pin.setValue((java.lang.CharSequence) callbackArg_0)
            //         is viewModel.pin.setValue((java.lang.CharSequence) androidx.databinding.adapters.TextViewBindingAdapter.getTextString(pinInput))
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(pinInput);
            // viewModel.pin
            MutableLiveData<java.lang.CharSequence> viewModelPin = null;
            // viewModel.pin != null
            boolean viewModelPinJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            AddReservationViewModel viewModel = mViewModel;

            // If the model is null, or if it has no pin LiveData, the typed text is dropped rather
            // than stored anywhere.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelPin = viewModel.getPin();

                viewModelPinJavaLangObjectNull = (viewModelPin) != (null);
                if (viewModelPinJavaLangObjectNull) {

                    // setValue updates the LiveData at once. LiveData requires setValue to be
                    // called on the main thread, which is where text watchers run. The update then
                    // reaches onChangeViewModelPin and schedules a rebind.
                    viewModelPin.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * The reservation-number counterpart of the pin listener, with the same null handling: the
     * edit is dropped when the model or its number LiveData is null.
     */
    private InverseBindingListener reservationNumberInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.number.setValue((java.lang.CharSequence) callbackArg_0)
            //         is viewModel.number.setValue((java.lang.CharSequence) androidx.databinding.adapters.TextViewBindingAdapter.getTextString(reservationNumberInput))
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(reservationNumberInput);
            // viewModel.number
            MutableLiveData<java.lang.CharSequence> viewModelNumber = null;
            // viewModel.number != null
            boolean viewModelNumberJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            AddReservationViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelNumber = viewModel.getNumber();

                viewModelNumberJavaLangObjectNull = (viewModelNumber) != (null);
                if (viewModelNumberJavaLangObjectNull) {

                    viewModelNumber.setValue(((java.lang.CharSequence) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Starts with all bits set, but the constructor's invalidateAll overwrites it with 0x8.
     */
    private long mDirtyFlags = -1L;

    public AddReservationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 array slots cover indexes 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AddReservationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable slots: local field 0 is viewModel.number and local field 1 is
        // viewModel.pin, matching the ids used in updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (LinearLayout) bindings[0]
            , (CustomTextView) bindings[3]
            , (CustomTextView) bindings[4]
            , (EditTextWithKeyboard) bindings[2]
            , (CustomTextView) bindings[6]
            , (EditTextWithKeyboard) bindings[1]
            , (CustomTextView) bindings[5]
            );
        this.addReservationCard.setTag(null);
        this.pinInput.setTag(null);
        this.reservationNumberInput.setTag(null);
        setRootTag(root);
        // Sets 0x8, which is the only bit that attaches the text watchers. It is also part of both
        // read masks, 0xd and 0xe.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets to exactly 0x8 instead of OR-ing, so bits already pending are replaced,
                // but 0x8 alone already triggers every step of executeBindings.
                mDirtyFlags = 0x8L;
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
        // 20 is the same id setViewModel passes to notifyPropertyChanged. Other ids return false.
        if (20 == variableId) {
            setViewModel((AddReservationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AddReservationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 falls in both 0xd and 0xe, so a new model makes the next pass fetch and
            // re-register both LiveData objects from it. It does not reattach the watchers,
            // because those read mViewModel when they fire.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for number and 1 for
        // pin. Unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNumber((MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 1 :
                return onChangeViewModelPin((MutableLiveData<java.lang.CharSequence>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNumber(MutableLiveData<java.lang.CharSequence> ViewModelNumber, int fieldId) {
        // fieldId 0 is the whole-object change that LiveData reports. Returning true asks the base
        // class to schedule a rebind, and the bit 0x1 limits that rebind to the number input.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPin(MutableLiveData<java.lang.CharSequence> ViewModelPin, int fieldId) {
        // Same rule as for the number, but it sets bit 0x2, so only the pin input is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock, so bits set by a concurrent LiveData
            // change or setter land in the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModelNumber
        MutableLiveData<java.lang.CharSequence> viewModelNumber = null;
        // viewModelNumber.getValue()
        java.lang.CharSequence viewModelNumberGetValue = null;
        // viewModelPin.getValue()
        java.lang.CharSequence viewModelPinGetValue = null;
        // viewModelPin
        MutableLiveData<java.lang.CharSequence> viewModelPin = null;
        // viewModel
        AddReservationViewModel viewModel = mViewModel;

        // 0xf covers every bit; with none set, nothing is fetched.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is number 0x1, viewModel 0x4 and all 0x8. For example, after a pin-only change
            // the flags are 0x2: 0x2 & 0xd is 0, so the number is neither refetched nor
            // re-registered, while 0x2 & 0xe is 2, so the pin is.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.number
                    viewModelNumber = viewModel.getNumber();
                }
                // Called even when viewModelNumber is null, so a null model replaces whatever
                // LiveData slot 0 observed before, and changes from an old model stop reaching
                // this binding.
                updateLiveDataRegistration(0, viewModelNumber);


                if (viewModelNumber != null) {
                    // read viewModel.number.getValue()
                    viewModelNumberGetValue = viewModelNumber.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.pin
                    viewModelPin = viewModel.getPin();
                }
                // Same registration step for the pin in slot 1, again done even when the value is
                // null.
                updateLiveDataRegistration(1, viewModelPin);


                if (viewModelPin != null) {
                    // read viewModel.pin.getValue()
                    viewModelPinGetValue = viewModelPin.getValue();
                }
            }
        }
        // Shares mask 0xe with the fetch above, so the pin is written only in passes where
        // viewModelPinGetValue was actually read. In other passes it would still be null.
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.pinInput, viewModelPinGetValue);
        }
        // Only the full-invalidation bit attaches watchers, so they are attached once per
        // invalidateAll and not on every model or value change.
        if ((dirtyFlags & 0x8L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.pinInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, pinInputandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.reservationNumberInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, reservationNumberInputandroidTextAttrChanged);
        }
        // Mask 0xd matches the number fetch, so a null is never written just because the number
        // was skipped in this pass.
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.reservationNumberInput, viewModelNumberGetValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.number
        flag 1 (0x2L): viewModel.pin
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
