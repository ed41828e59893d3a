package com.solsazo.mikiandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solsazo.mikiandroid.R;

/**
 * Abstract binding for R.layout.viewholder_payment_incomplete. It holds the click listener
 * variable and the noPaymentIcon view.
 */
public abstract class ViewholderPaymentIncompleteBinding extends ViewDataBinding {
    /**
     * The subclass stores this through its setter and reads it when binding.
     */
    @Bindable
    protected View.OnClickListener mPaymentIncompleteAlertClickListener;

    public final ImageView noPaymentIcon;

    /**
     * The subclass passes noPaymentIcon from its bindings array.
     */
    protected ViewholderPaymentIncompleteBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView noPaymentIcon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.noPaymentIcon = noPaymentIcon;
    }
    /**
     * The subclass implementation also marks the binding dirty and requests a rebind.
     */
    public abstract void setPaymentIncompleteAlertClickListener(View.OnClickListener paymentIncompleteAlertClickListener);

    public View.OnClickListener getPaymentIncompleteAlertClickListener() {
        return mPaymentIncompleteAlertClickListener;
    }

    /**
     * Inflates and binds the layout for a {@link ViewholderPaymentIncompleteBinding} for use with {@link android.widget.AdapterView}.
     */
    public static ViewholderPaymentIncompleteBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Uses the default DataBindingComponent. Every overload inflates
        // viewholder_payment_incomplete.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates and binds the layout for a {@link ViewholderPaymentIncompleteBinding} for use with {@link android.widget.AdapterView}.
     */
    @Deprecated
    public static ViewholderPaymentIncompleteBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        // When attachToParent is true, the root is also added to parent.
        return (ViewholderPaymentIncompleteBinding)ViewDataBinding.<ViewholderPaymentIncompleteBinding>inflateInternal(inflater, R.layout.viewholder_payment_incomplete, parent, attachToParent, bindingComponent);
    }
    /**
     * Inflates and binds the layout for a {@link ViewholderPaymentIncompleteBinding}.
     */
    public static ViewholderPaymentIncompleteBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates and binds the layout for a {@link ViewholderPaymentIncompleteBinding}.
     */
    @Deprecated
    public static ViewholderPaymentIncompleteBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // With a null parent and no attach, the root gets no parent layout params.
        return (ViewholderPaymentIncompleteBinding)ViewDataBinding.<ViewholderPaymentIncompleteBinding>inflateInternal(inflater, R.layout.viewholder_payment_incomplete, null, false, bindingComponent);
    }
    /**
     * Binds the given root view into an instance of this class.
     */
    public static ViewholderPaymentIncompleteBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds the given root view into an instance of this class.
     */
    @Deprecated
    public static ViewholderPaymentIncompleteBinding bind(View view, Object bindingComponent) {
        // Binds a view that was already inflated from this layout.
        return (ViewholderPaymentIncompleteBinding)bind(bindingComponent, view, R.layout.viewholder_payment_incomplete);
    }
}
