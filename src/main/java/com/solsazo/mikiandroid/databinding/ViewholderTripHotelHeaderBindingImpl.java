/*
 * Fills the hotel header from a HotelReservation: the title becomes a spannable built from the
 * reservation's TitleWithStars, and the image is loaded from its city code. setViewModel sets bit
 * 0x1, and invalidateAll overwrites the mask with 0x2. executeBindings takes and clears the mask
 * under the lock and writes both views when either bit is set. The binding has no local fields, so
 * it never rebinds on its own because of a nested change.
 */
package com.solsazo.mikiandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solsazo.mikiandroid.R;

public class ViewholderTripHotelHeaderBindingImpl extends ViewholderTripHotelHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The header includes no other layouts.
        sIncludes = null;
        // tripSubtitle and enterArrow have ids but no expressions, so they are mapped by id into
        // slots 3 and 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tripSubtitle, 3);
        sViewsWithIds.put(R.id.enterArrow, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewholderTripHotelHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0, the image at 1, the title at 2, and the id-only views at 3
        // and 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewholderTripHotelHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // initialize mDirtyFlags
        this.mDirtyFlags = -1L;
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tripImage.setTag(null);
        this.tripTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The constructor's invalidateAll leaves the mask at 0x2, which passes the 0x3
                // test, so the first pass writes both views even with no reservation.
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
        // 20 is the same id that setViewModel notifies; any other id returns false.
        if (20 == variableId) {
            setViewModel((com.solsazo.mikiandroid.model.HotelReservation) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.solsazo.mikiandroid.model.HotelReservation ViewModel) {
        // The field is stored before the flag is raised, so the next executeBindings reads the new
        // reservation.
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
        com.solsazo.mikiandroid.model.HotelReservation viewModel = mViewModel;
        java.lang.String viewModelTitleWithStarsToString = null;
        com.solsazo.mikiandroid.model.TitleWithStars viewModelTitleWithStars = null;
        java.lang.CharSequence tripTitleAndroidStringTripTitleGetContext1 = null;
        java.lang.String viewModelCityCode = null;

        // 0x3 covers a new view model (0x1) or a full invalidate (0x2).
        if ((dirtyFlags & 0x3L) != 0) {


                if (viewModel != null) {
                    // read viewModel.getTitleWithStars()
                    viewModelTitleWithStars = viewModel.getTitleWithStars();
                    // read viewModel.getCityCode()
                    viewModelCityCode = viewModel.getCityCode();
                }


                // The spannable is built with the root view's context; a null vm or a null
                // TitleWithStars leaves the title text null.
                if (viewModelTitleWithStars != null) {
                    // read getRoot().getContext()
                    tripTitleAndroidStringTripTitleGetContext1 = viewModelTitleWithStars.createSpannable(getRoot().getContext());
                }

                // The image source is the reservation's city code string, which stays null when
                // the vm is null.
                viewModelTitleWithStarsToString = viewModelCityCode;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // bindImageFromPort receives the city code, which may be null, together with
            // tripImage.
            com.solsazo.mikiandroid.adapter.BindingAdaptersKt.bindImageFromPort(this.tripImage, viewModelTitleWithStarsToString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tripTitle, tripTitleAndroidStringTripTitleGetContext1);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
