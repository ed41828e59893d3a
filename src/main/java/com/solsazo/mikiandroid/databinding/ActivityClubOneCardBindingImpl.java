/*
 * Concrete binding for activity_club_one_card. The constructor maps the view tree into a 46-slot
 * array, casts each slot into its field, registers the included retry-button binding and the card
 * stub, and schedules a first pass. The only values this class binds are two button labels, each
 * made from two string resources; no other view gets a value from it. mDirtyFlags, read and
 * written under this object's lock, uses bit 0x1 for a retry-button change and bit 0x2 for a full
 * refresh. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each pass the
 * call on to the retry binding as well.
 */
package com.solsazo.mikiandroid.databinding;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.solsazo.mikiandroid.R;

public class ActivityClubOneCardBindingImpl extends ActivityClubOneCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Of the 46 slots, 0 is the root, 1 to 3 are views found by binding tag, 4 is the included
        // binding, and 5 to 45 come from the id map below.
        sIncludes = new ViewDataBinding.IncludedLayouts(46);
        // The retry-button layout is included inside the view in slot 1 (dataMissingSection), and
        // its binding goes to slot 4.
        sIncludes.setIncludes(1, new String[] {"button_outline_midnight_blue_with_spinner"}, new int[] {4}, new int[] {com.solsazo.mikiandroid.R.layout.button_outline_midnight_blue_with_spinner});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.solsazo.mikiandroid.R.id.clubOneCardImageWrapper, 5);
        // Slot 6 holds the raw ViewStub, which the constructor wraps in a ViewStubProxy.
        sViewsWithIds.put(com.solsazo.mikiandroid.R.id.stubCard, 6);
        sViewsWithIds.put(com.solsazo.mikiandroid.R.id.mainContainer, 7);
        sViewsWithIds.put(com.solsazo.mikiandroid.R.id.accountInactiveSection, 8);
        sViewsWithIds.put(com.solsazo.mikiandroid.R.id.accountInactiveTitle, 9);
        sViewsWithIds.put(com.solsazo.mikiandroid.R.id.accountInactiveText, 10);
        sViewsWithIds.put(com.solsazo.mikiandroid.R.id.accountInactiveCallSupport, 11);
        sViewsWithIds.put(com.solsazo.mikiandroid.R.id.accountInactivePhoneCharges, 12);
        sViewsWithIds.put(com.solsazo.mikiandroid.R.id.dataIsMissingTitle, 13);
        sViewsWithIds.put(com.solsazo.mikiandroid.R.id.dataIsMissingText, 14);
        sViewsWithIds.put(com.solsazo.mikiandroid.R.id.currentLevelSection, 15);
        sViewsWithIds.put(com.solsazo.mikiandroid.R.id.currentLevelTitle, 16);
        sViewsWithIds.put(com.solsazo.mikiandroid.R.id.cardNumberLabel, 17);
        sViewsWithIds.put(com.solsazo.mikiandroid.R.id.cardNumberValue, 18);
        sViewsWithIds.put(com.solsazo.mikiandroid.R.id.bonusPointsAvailableLabel, 19);
        sViewsWithIds.put(com.solsazo.mikiandroid.R.id.bonusPointsAvailable, 20);
        sViewsWithIds.put(com.solsazo.mikiandroid.R.id.currentLevelLabel, 21);
        sViewsWithIds.put(com.solsazo.mikiandroid.R.id.clubOneLevel, 22);
        sViewsWithIds.put(com.solsazo.mikiandroid.R.id.validUntilLabel, 23);
        sViewsWithIds.put(com.solsazo.mikiandroid.R.id.validUntilValue, 24);
        sViewsWithIds.put(com.solsazo.mikiandroid.R.id.getToLevelSection, 25);
        sViewsWithIds.put(com.solsazo.mikiandroid.R.id.getToLevelTitle, 26);
        sViewsWithIds.put(com.solsazo.mikiandroid.R.id.progressOneColumnWrapper, 27);
        sViewsWithIds.put(com.solsazo.mikiandroid.R.id.progressBarWrapper, 28);
        sViewsWithIds.put(com.solsazo.mikiandroid.R.id.currentLevelCardImage, 29);
        sViewsWithIds.put(com.solsazo.mikiandroid.R.id.progressBar, 30);
        sViewsWithIds.put(com.solsazo.mikiandroid.R.id.nextLevelCardImage, 31);
        sViewsWithIds.put(com.solsazo.mikiandroid.R.id.currentLevelCardLabel, 32);
        sViewsWithIds.put(com.solsazo.mikiandroid.R.id.nextLevelCardLabel, 33);
        sViewsWithIds.put(com.solsazo.mikiandroid.R.id.progressTwoColumnsWrapper, 34);
        sViewsWithIds.put(com.solsazo.mikiandroid.R.id.progressBarTwoColumnsWrapper, 35);
        sViewsWithIds.put(com.solsazo.mikiandroid.R.id.initialLevelCardLevelImage, 36);
        sViewsWithIds.put(com.solsazo.mikiandroid.R.id.leftProgressBar, 37);
        sViewsWithIds.put(com.solsazo.mikiandroid.R.id.intermediateCardImage, 38);
        sViewsWithIds.put(com.solsazo.mikiandroid.R.id.rightProgressBar, 39);
        sViewsWithIds.put(com.solsazo.mikiandroid.R.id.finalLevelCardImage, 40);
        sViewsWithIds.put(com.solsazo.mikiandroid.R.id.initialLevelCardLabel, 41);
        sViewsWithIds.put(com.solsazo.mikiandroid.R.id.intermediateLevelCardLabel, 42);
        sViewsWithIds.put(com.solsazo.mikiandroid.R.id.finalLevelCardLabel, 43);
        sViewsWithIds.put(com.solsazo.mikiandroid.R.id.progressText, 44);
        sViewsWithIds.put(com.solsazo.mikiandroid.R.id.closeButton, 45);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityClubOneCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the array from view tags and from the id map, and any slot with no
        // matching view stays null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }
    private ActivityClubOneCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument 1 is the observed-field count. The retry binding uses local field 0, which
        // is the case handled in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[11]
            , (com.solsazo.mikiandroid.view.CustomTextView) bindings[12]
            , (android.widget.LinearLayout) bindings[8]
            , (com.solsazo.mikiandroid.view.CustomTextView) bindings[10]
            , (com.solsazo.mikiandroid.view.CustomTextView) bindings[9]
            , (com.solsazo.mikiandroid.view.CustomTextView) bindings[20]
            , (com.solsazo.mikiandroid.view.CustomTextView) bindings[19]
            , (com.solsazo.mikiandroid.view.CustomTextView) bindings[17]
            , (com.solsazo.mikiandroid.view.CustomTextView) bindings[18]
            , (android.widget.Button) bindings[45]
            , (android.widget.FrameLayout) bindings[5]
            , (com.solsazo.mikiandroid.view.CustomTextView) bindings[22]
            , (android.widget.ImageView) bindings[29]
            , (com.solsazo.mikiandroid.view.CustomTextView) bindings[32]
            , (com.solsazo.mikiandroid.view.CustomTextView) bindings[21]
            , (android.widget.LinearLayout) bindings[15]
            , (com.solsazo.mikiandroid.view.CustomTextView) bindings[16]
            , (com.solsazo.mikiandroid.view.CustomTextView) bindings[14]
            , (com.solsazo.mikiandroid.view.CustomTextView) bindings[13]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[40]
            , (com.solsazo.mikiandroid.view.CustomTextView) bindings[43]
            , (android.widget.LinearLayout) bindings[25]
            , (com.solsazo.mikiandroid.view.CustomTextView) bindings[26]
            , (com.solsazo.mikiandroid.view.CustomTextView) bindings[41]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[38]
            , (com.solsazo.mikiandroid.view.CustomTextView) bindings[42]
            , (android.widget.ProgressBar) bindings[37]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.ImageView) bindings[31]
            , (com.solsazo.mikiandroid.view.CustomTextView) bindings[33]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ProgressBar) bindings[30]
            , (android.widget.RelativeLayout) bindings[35]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[27]
            , (com.solsazo.mikiandroid.view.CustomTextView) bindings[44]
            , (android.widget.RelativeLayout) bindings[34]
            , (com.solsazo.mikiandroid.databinding.ButtonOutlineMidnightBlueWithSpinnerBinding) bindings[4]
            , (android.widget.ProgressBar) bindings[39]
            , new ViewStubProxy((ViewStub) bindings[6])
            , (com.solsazo.mikiandroid.view.CustomTextView) bindings[23]
            , (com.solsazo.mikiandroid.view.CustomTextView) bindings[24]
            , (android.widget.TextView) bindings[2]
            );
        // Tags are cleared on the views found by binding tag (slots 1, 0, 3 and 2); views mapped
        // by id keep their tags.
        this.dataMissingSection.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.openCardDetails.setTag(null);
        // This links the child to this binding, so the child's rebind requests are routed through
        // here.
        setContainedBinding(this.retryButtonWithSpinner);
        // This lets the stub's binding, once inflated, be tied to this binding.
        this.stubCard.setContainingBinding(this);
        this.walletButton.setTag(null);
        // This stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // This runs after the field initializer has set mDirtyFlags to all ones, narrows the flags
        // to 0x2, and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags rather than adding to them, so a pending 0x1 bit is
                // dropped. Dropping it loses nothing, because the next pass runs the retry child
                // whatever bits are set.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so its own views refresh in the same pass.
        retryButtonWithSpinner.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This check runs outside the lock, so work pending only in the retry binding still
        // reports true.
        if (retryButtonWithSpinner.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The retry binding gets the same owner as this binding.
        retryButtonWithSpinner.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the retry binding; any other id is not observed here and returns
            // false.
            case 0 :
                return onChangeRetryButtonWithSpinner((com.solsazo.mikiandroid.databinding.ButtonOutlineMidnightBlueWithSpinnerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRetryButtonWithSpinner(com.solsazo.mikiandroid.databinding.ButtonOutlineMidnightBlueWithSpinnerBinding RetryButtonWithSpinnerObj, int fieldId) {
        // Only field id 0 sets bit 0x1; other ids return false and leave the flags alone.
        if (fieldId == 0) {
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
        // The flags are copied and then cleared under the lock, so bits set by a change during
        // this pass schedule a new pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 0x2, which invalidateAll sets, rebuilds the labels. A pass triggered only by
        // the retry binding (flags 0x1) skips them. Right after construction the flags are 0x2, so
        // both labels are set on the first pass.
        if ((dirtyFlags & 0x2L) != 0) {
            // Each label's strings are read from that view's own resources and joined with a
            // single space.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.openCardDetails, openCardDetails.getResources().getString(R.string.club_one_button_more_info) + " " + openCardDetails.getResources().getString(R.string.arrow));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.walletButton, walletButton.getResources().getString(R.string.add_to_digital_wallet) + " " + walletButton.getResources().getString(R.string.arrow));
        }
        // This runs on every pass, whichever bits were set.
        executeBindingsOn(retryButtonWithSpinner);
        // getBinding returns null until the stub has been inflated with a binding, so before then
        // only the retry child's bindings run.
        if (stubCard.getBinding() != null) {
            executeBindingsOn(stubCard.getBinding());
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): retryButtonWithSpinner
        flag 1 (0x2L): null
    flag mapping end*/
}
