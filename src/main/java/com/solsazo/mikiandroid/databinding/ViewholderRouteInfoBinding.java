package com.solsazo.mikiandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solsazo.mikiandroid.R;
import com.solsazo.mikiandroid.adapter.trip.view_models.TripViewModel;

/**
 * Abstract binding for R.layout.viewholder_route_info. It holds the TripViewModel and exposes
 * enterArrow, tripImage and tripSubtitle.
 */
public abstract class ViewholderRouteInfoBinding extends ViewDataBinding {
    @Bindable
    protected TripViewModel mViewModel;

    public final ImageView enterArrow;
    public final ImageView tripImage;
    public final TextView tripSubtitle;

    /**
     * The subclass passes enterArrow, tripImage and tripSubtitle in this order. It reads them from
     * slots 4, 1 and 3.
     */
    protected ViewholderRouteInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView enterArrow
        , ImageView tripImage
        , TextView tripSubtitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.enterArrow = enterArrow;
        this.tripImage = tripImage;
        this.tripSubtitle = tripSubtitle;
    }
    /**
     * The subclass implementation marks the binding dirty and requests a rebind.
     */
    public abstract void setViewModel(TripViewModel viewModel);

    public TripViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Inflates and binds the layout for a {@link ViewholderRouteInfoBinding} for use with {@link android.widget.AdapterView}.
     */
    public static ViewholderRouteInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Uses the default DataBindingComponent. Every overload inflates viewholder_route_info.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates and binds the layout for a {@link ViewholderRouteInfoBinding} for use with {@link android.widget.AdapterView}.
     */
    @Deprecated
    public static ViewholderRouteInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        // When attachToParent is true, the root is also added to parent.
        return (ViewholderRouteInfoBinding)ViewDataBinding.<ViewholderRouteInfoBinding>inflateInternal(inflater, R.layout.viewholder_route_info, parent, attachToParent, bindingComponent);
    }
    /**
     * Inflates and binds the layout for a {@link ViewholderRouteInfoBinding}.
     */
    public static ViewholderRouteInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates and binds the layout for a {@link ViewholderRouteInfoBinding}.
     */
    @Deprecated
    public static ViewholderRouteInfoBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // With a null parent and no attach, the root gets no parent layout params.
        return (ViewholderRouteInfoBinding)ViewDataBinding.<ViewholderRouteInfoBinding>inflateInternal(inflater, R.layout.viewholder_route_info, null, false, bindingComponent);
    }
    /**
     * Binds the given root view into an instance of this class.
     */
    public static ViewholderRouteInfoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds the given root view into an instance of this class.
     */
    @Deprecated
    public static ViewholderRouteInfoBinding bind(View view, Object bindingComponent) {
        // Binds a view that was already inflated from this layout.
        return (ViewholderRouteInfoBinding)bind(bindingComponent, view, R.layout.viewholder_route_info);
    }
}
