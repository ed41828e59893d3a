package com.solsazo.mikiandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solsazo.mikiandroid.R;
import com.solsazo.mikiandroid.view.CustomButton;

/**
 * Abstract binding for R.layout.viewholder_offline. It has no variables and only exposes
 * offlineIcon and retry for callers to wire up.
 */
public abstract class ViewholderOfflineBinding extends ViewDataBinding {

    public final ImageView offlineIcon;
    public final CustomButton retry;

    /**
     * The subclass passes offlineIcon then retry, in this order.
     */
    protected ViewholderOfflineBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView offlineIcon
        , CustomButton retry
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.offlineIcon = offlineIcon;
        this.retry = retry;
    }

    /**
     * Inflates and binds the layout for a {@link ViewholderOfflineBinding} for use with {@link android.widget.AdapterView}.
     */
    public static ViewholderOfflineBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Uses the default DataBindingComponent. Every overload inflates viewholder_offline.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates and binds the layout for a {@link ViewholderOfflineBinding} for use with {@link android.widget.AdapterView}.
     */
    @Deprecated
    public static ViewholderOfflineBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        // When attachToParent is true, the root is also added to parent.
        return (ViewholderOfflineBinding)ViewDataBinding.<ViewholderOfflineBinding>inflateInternal(inflater, R.layout.viewholder_offline, parent, attachToParent, bindingComponent);
    }
    /**
     * Inflates and binds the layout for a {@link ViewholderOfflineBinding}.
     */
    public static ViewholderOfflineBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates and binds the layout for a {@link ViewholderOfflineBinding}.
     */
    @Deprecated
    public static ViewholderOfflineBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // No parent is given, so the root gets no parent layout params and is not attached.
        return (ViewholderOfflineBinding)ViewDataBinding.<ViewholderOfflineBinding>inflateInternal(inflater, R.layout.viewholder_offline, null, false, bindingComponent);
    }
    /**
     * Binds the given root view into an instance of this class.
     */
    public static ViewholderOfflineBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds the given root view into an instance of this class.
     */
    @Deprecated
    public static ViewholderOfflineBinding bind(View view, Object bindingComponent) {
        // Binds a view that was already inflated from viewholder_offline.
        return (ViewholderOfflineBinding)bind(bindingComponent, view, R.layout.viewholder_offline);
    }
}
