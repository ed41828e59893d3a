/*
 * Declares the binding contract for the two-sail trip layout. It holds the layout's views and two
 * included upgrade bindings as final fields, keeps the bound TripViewModel, and offers static
 * inflate and bind entry points that hand back a concrete subclass through the data binding
 * library. setVm is left to that subclass, which decides how the model reaches the views.
 */
package com.solsazo.mikiandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.solsazo.mikiandroid.R;

/**
 * The constructor is protected, so instances come only from the static factories below or from a
 * subclass.
 */
public abstract class ViewholderTripWithTwoSailsBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout content;
    @NonNull
    public final android.widget.LinearLayout contentRoundtrip;
    @NonNull
    public final android.widget.LinearLayout graphRoundtrip;
    @NonNull
    public final android.widget.TextView graphRoundtripPortOutwardEnd;
    @NonNull
    public final android.widget.TextView graphRoundtripPortOutwardStart;
    @NonNull
    public final android.widget.TextView graphRoundtripPortReturnEnd;
    /**
     * Two includes of the same upgrade layout, kept as separate child bindings.
     */
    @NonNull
    public final com.solsazo.mikiandroid.databinding.ViewholderUpgradeTravelClassBinding upgradeCabinView;
    @NonNull
    public final com.solsazo.mikiandroid.databinding.ViewholderUpgradeTravelClassBinding upgradeTravelClassView;
    @Bindable
    protected com.solsazo.mikiandroid.adapter.trip.view_models.TripViewModel mVm;

    /**
     * Each view field is assigned once here and never changes. _localFieldCount is the number of
     * observable fields the subclass tracks.
     */
    protected ViewholderTripWithTwoSailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout content
        , android.widget.LinearLayout contentRoundtrip
        , android.widget.LinearLayout graphRoundtrip
        , android.widget.TextView graphRoundtripPortOutwardEnd
        , android.widget.TextView graphRoundtripPortOutwardStart
        , android.widget.TextView graphRoundtripPortReturnEnd
        , com.solsazo.mikiandroid.databinding.ViewholderUpgradeTravelClassBinding upgradeCabinView
        , com.solsazo.mikiandroid.databinding.ViewholderUpgradeTravelClassBinding upgradeTravelClassView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.contentRoundtrip = contentRoundtrip;
        this.graphRoundtrip = graphRoundtrip;
        this.graphRoundtripPortOutwardEnd = graphRoundtripPortOutwardEnd;
        this.graphRoundtripPortOutwardStart = graphRoundtripPortOutwardStart;
        this.graphRoundtripPortReturnEnd = graphRoundtripPortReturnEnd;
        this.upgradeCabinView = upgradeCabinView;
        this.upgradeTravelClassView = upgradeTravelClassView;
    }
    public abstract void setVm(@Nullable com.solsazo.mikiandroid.adapter.trip.view_models.TripViewModel Vm);
    @Nullable
    public com.solsazo.mikiandroid.adapter.trip.view_models.TripViewModel getVm() {
        return mVm;
    }
    @NonNull
    public static ViewholderTripWithTwoSailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewholderTripWithTwoSailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ViewholderTripWithTwoSailsBinding>inflateInternal(inflater, R.layout.viewholder_trip_with_two_sails, root, attachToRoot, component);
    }
    @NonNull
    public static ViewholderTripWithTwoSailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewholderTripWithTwoSailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ViewholderTripWithTwoSailsBinding>inflateInternal(inflater, R.layout.viewholder_trip_with_two_sails, null, false, component);
    }
    @NonNull
    public static ViewholderTripWithTwoSailsBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewholderTripWithTwoSailsBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewholderTripWithTwoSailsBinding)bind(component, view, R.layout.viewholder_trip_with_two_sails);
    }
}
