/*
 * Holds the check-in button, check-in-closes text and wrapping LinearLayout of the secondary
 * not-checked-in row, along with its CheckInNotDone model, and offers static factories that
 * inflate or bind viewholder_check_in_not_done_secondary. Subclasses must implement setViewModel,
 * while getViewModel returns the stored field, which may be null. Overloads without a component
 * argument hand DataBindingUtil's default component to the deprecated overloads, which call
 * ViewDataBinding.
 */
package com.solsazo.mikiandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.solsazo.mikiandroid.R;
import com.solsazo.mikiandroid.adapter.trip.CheckInNotDone;

public abstract class ViewholderCheckInNotDoneSecondaryBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.Button checkInButton;
    @NonNull
    public final android.widget.TextView checkInClosesText;
    @NonNull
    public final android.widget.LinearLayout wrapperCheckinBoarding;
    /**
     * Nullable model that the subclass reads on rebind; it is null until setViewModel runs.
     */
    @Bindable
    protected CheckInNotDone mViewModel;

    /**
     * Views come in already resolved and cast by the subclass and are exposed as public final
     * fields.
     */
    protected ViewholderCheckInNotDoneSecondaryBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button checkInButton,
        android.widget.TextView checkInClosesText, android.widget.LinearLayout wrapperCheckinBoarding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkInButton = checkInButton;
        this.checkInClosesText = checkInClosesText;
        this.wrapperCheckinBoarding = wrapperCheckinBoarding;
    }

    public abstract void setViewModel(@Nullable CheckInNotDone viewModel);

    @Nullable
    public CheckInNotDone getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ViewholderCheckInNotDoneSecondaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Convenience overload that forwards the default component to the deprecated four-argument
        // form.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewholderCheckInNotDoneSecondaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false the row is not added to root, which then only supplies layout
        // parameters.
        return androidx.databinding.ViewDataBinding.<ViewholderCheckInNotDoneSecondaryBinding>inflateInternal(inflater, R.layout.viewholder_check_in_not_done_secondary, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewholderCheckInNotDoneSecondaryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewholderCheckInNotDoneSecondaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so the layout's root-level layout parameters are not applied.
        return androidx.databinding.ViewDataBinding.<ViewholderCheckInNotDoneSecondaryBinding>inflateInternal(inflater, R.layout.viewholder_check_in_not_done_secondary, null, false, bindingComponent);
    }
    @NonNull
    public static ViewholderCheckInNotDoneSecondaryBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewholderCheckInNotDoneSecondaryBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast expects the view to have been inflated from
        // viewholder_check_in_not_done_secondary.
        return (ViewholderCheckInNotDoneSecondaryBinding)bind(bindingComponent, view, R.layout.viewholder_check_in_not_done_secondary);
    }
}
