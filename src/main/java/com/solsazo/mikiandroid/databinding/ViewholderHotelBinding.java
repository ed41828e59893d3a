package com.solsazo.mikiandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solsazo.mikiandroid.R;
import com.solsazo.mikiandroid.model.Hotel;

/**
 * Abstract binding for R.layout.viewholder_hotel. It holds the hotel variable and the two
 * id-mapped views, and the subclass supplies setHotel.
 */
public abstract class ViewholderHotelBinding extends ViewDataBinding {
    @Bindable
    protected Hotel mHotel;

    public final View borderTop;
    public final RelativeLayout hotelIcon;

    /**
     * The subclass passes borderTop and hotelIcon in this order, taken from its bindings array.
     */
    protected ViewholderHotelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View borderTop
        , RelativeLayout hotelIcon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.borderTop = borderTop;
        this.hotelIcon = hotelIcon;
    }
    public abstract void setHotel(Hotel hotel);

    public Hotel getHotel() {
        return mHotel;
    }

    /**
     * Inflates and binds the layout for a {@link ViewholderHotelBinding} for use with {@link android.widget.AdapterView}.
     */
    public static ViewholderHotelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Uses the default DataBindingComponent. All inflate and bind overloads end at the same
        // layout id.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates and binds the layout for a {@link ViewholderHotelBinding} for use with {@link android.widget.AdapterView}.
     */
    @Deprecated
    public static ViewholderHotelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        // When attachToParent is true, the inflated root is added to parent as well as returned.
        return (ViewholderHotelBinding)ViewDataBinding.<ViewholderHotelBinding>inflateInternal(inflater, R.layout.viewholder_hotel, parent, attachToParent, bindingComponent);
    }
    /**
     * Inflates and binds the layout for a {@link ViewholderHotelBinding}.
     */
    public static ViewholderHotelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates and binds the layout for a {@link ViewholderHotelBinding}.
     */
    @Deprecated
    public static ViewholderHotelBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // A null parent and false attach mean the root gets no layout params from a parent.
        return (ViewholderHotelBinding)ViewDataBinding.<ViewholderHotelBinding>inflateInternal(inflater, R.layout.viewholder_hotel, null, false, bindingComponent);
    }
    /**
     * Binds the given root view into an instance of this class.
     */
    public static ViewholderHotelBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds the given root view into an instance of this class.
     */
    @Deprecated
    public static ViewholderHotelBinding bind(View view, Object bindingComponent) {
        // Wraps a view that was already inflated from viewholder_hotel rather than inflating a new
        // one.
        return (ViewholderHotelBinding)bind(bindingComponent, view, R.layout.viewholder_hotel);
    }
}
