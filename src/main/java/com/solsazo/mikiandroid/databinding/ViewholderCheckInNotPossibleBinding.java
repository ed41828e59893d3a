/*
 * Holds the typed view handles and the view model slot for the viewholder_check_in_not_possible
 * layout, and leaves setViewModel to a subclass that does the actual binding. The inflate
 * overloads without a component pass DataBindingUtil's default component to the deprecated
 * overloads, and every inflate and bind path resolves to that same layout id.
 */
package com.solsazo.mikiandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solsazo.mikiandroid.R;
import com.solsazo.mikiandroid.adapter.trip.CheckInNotPossible;

public abstract class ViewholderCheckInNotPossibleBinding extends ViewDataBinding {
    @NonNull
    public final TextView labelCheckinEnds;
    @NonNull
    public final TextView valuePin;
    @NonNull
    public final TextView valueResid;
    @NonNull
    public final LinearLayout wrapperCheckinNotPossible;
    @Bindable
    protected CheckInNotPossible mViewModel;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks, and the views
     * arrive already cast from the subclass's binding array.
     */
    protected ViewholderCheckInNotPossibleBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView labelCheckinEnds,
            TextView valuePin, TextView valueResid, LinearLayout wrapperCheckinNotPossible) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelCheckinEnds = labelCheckinEnds;
        this.valuePin = valuePin;
        this.valueResid = valueResid;
        this.wrapperCheckinNotPossible = wrapperCheckinNotPossible;
    }

    public CheckInNotPossible getViewModel() {
        // Returns whatever setViewModel last stored, or null if it was never called.
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable CheckInNotPossible viewModel);

    @NonNull
    public static ViewholderCheckInNotPossibleBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
            boolean attachToRoot) {
        // attachToRoot decides whether the inflated row is added to root or only takes its layout
        // params from it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewholderCheckInNotPossibleBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewholderCheckInNotPossibleBinding>inflateInternal(inflater, R.layout.viewholder_check_in_not_possible, root, attachToRoot, component);
    }

    @NonNull
    public static ViewholderCheckInNotPossibleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewholderCheckInNotPossibleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with false inflates the layout detached, without parent layout params.
        return ViewDataBinding.<ViewholderCheckInNotPossibleBinding>inflateInternal(inflater, R.layout.viewholder_check_in_not_possible, null, false, component);
    }

    public static ViewholderCheckInNotPossibleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewholderCheckInNotPossibleBinding bind(@NonNull View view, @Nullable Object component) {
        // Delegates to ViewDataBinding.bind with this layout's id and casts the result to this
        // type.
        return (ViewholderCheckInNotPossibleBinding)bind(component, view, R.layout.viewholder_check_in_not_possible);
    }
}
