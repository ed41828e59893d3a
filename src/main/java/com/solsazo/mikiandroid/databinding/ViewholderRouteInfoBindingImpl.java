/*
 * Binds a TripViewModel into a row. Route text goes into one TextView and a subtitle string id
 * into another. The trip image receives a remove-trip click listener and an image chosen from the
 * destination port of the outward sail. setViewModel stores the model, sets bit 0x1, notifies
 * property 20 and requests a rebind; invalidateAll sets bit 0x2, and executeBindings recomputes
 * every value when either bit is set. Each link of the trip, outwardSail, to, port chain is
 * null-checked, so a missing link yields null instead of an exception.
 */
package com.solsazo.mikiandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.solsazo.mikiandroid.R;
import com.solsazo.mikiandroid.adapter.BindingAdaptersKt;
import com.solsazo.mikiandroid.adapter.trip.view_models.TripViewModel;
import com.solsazo.mikiandroid.model.Pier;
import com.solsazo.mikiandroid.model.Sail;
import com.solsazo.mikiandroid.model.Trip;

public class ViewholderRouteInfoBindingImpl extends ViewholderRouteInfoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // enterArrow is found by id and placed in slot 4 of the five-slot array; the root, trip
        // image, route text and subtitle fill slots 0 to 3.
        sViewsWithIds.put(R.id.enterArrow, 4);
    }
    private final RelativeLayout mboundView0;
    private final TextView mboundView2;

    public ViewholderRouteInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewholderRouteInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        // tripImage and tripSubtitle receive bound values, so their tags are cleared just like
        // those of the private bound views.
        this.tripImage.setTag(null);
        this.tripSubtitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 20 is the variable id of "viewModel"
        if (20 == variableId) {
            setViewModel((TripViewModel) variable);
        }
        else {
            // Ids other than 20 return false and leave the stored view model unchanged.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(TripViewModel viewModel) {
        this.mViewModel = viewModel;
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
        // These defaults reach the views whenever a link is null: subtitle id 0, no click
        // listener, null route text and a null port name.
        int viewModelSubtitleTripImpl = 0;
        View.OnClickListener viewModelRemoveTripClickListener = null;
        TripViewModel viewModel = mViewModel;
        String tripToPortName = null;
        Sail tripOutwardSail = null;
        Pier tripOutwardSailTo = null;
        String viewModelRouteText = null;
        Trip viewModelTrip = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.trip
                    viewModelTrip = viewModel.getTrip();
                    // read viewModel.removeTripClickListener
                    viewModelRemoveTripClickListener = viewModel.getRemoveTripClickListener();
                    // read viewModel.routeText
                    viewModelRouteText = viewModel.getRouteText();
                }

                if (viewModelTrip != null) {
                    // read viewModel.trip.outwardSail
                    tripOutwardSail = viewModelTrip.getOutwardSail();
                }
                // subtitle is called only when a view model exists, but it may still receive a
                // null trip; with no view model the subtitle id stays 0.
                if (viewModel != null) {
                    // read viewModel.subtitle(viewModel.trip)
                    viewModelSubtitleTripImpl = viewModel.subtitle(viewModelTrip);
                }

                if (tripOutwardSail != null) {
                    // read viewModel.trip.outwardSail.to
                    tripOutwardSailTo = tripOutwardSail.getTo();
                }
                // If a trip's outward sail goes to a pier whose port is "Harbor", then "Harbor" is
                // passed to bindImageFromPort; if the trip has no outward sail, null is passed
                // instead.
                if (tripOutwardSailTo != null) {
                    // read viewModel.trip.outwardSail.to.port
                    tripToPortName = tripOutwardSailTo.getPort();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, viewModelRouteText);
            // The listener and the port image are set on the trip image in the same pass, so a new
            // view model replaces both together.
            this.tripImage.setOnClickListener(viewModelRemoveTripClickListener);
            BindingAdaptersKt.bindImageFromPort(this.tripImage, tripToPortName);
            BindingAdaptersKt.bindNullableStringID(this.tripSubtitle, viewModelSubtitleTripImpl);
        }
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
