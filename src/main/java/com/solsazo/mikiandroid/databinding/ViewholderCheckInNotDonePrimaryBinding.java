/*
 * Holds the check-in button, check-in-closes text and wrapping LinearLayout of the primary
 * not-checked-in row, together with its CheckInNotDone model, and offers static factories for
 * viewholder_check_in_not_done_primary. Subclasses supply setViewModel, and getViewModel returns
 * the stored field, which may be null. The factories without a component argument forward
 * DataBindingUtil's default component to the deprecated overloads, which call ViewDataBinding.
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

public abstract class ViewholderCheckInNotDonePrimaryBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.Button checkInButton;
    @NonNull
    public final android.widget.TextView checkInClosesText;
    @NonNull
    public final android.widget.LinearLayout wrapperCheckinBoarding;
    /**
     * Nullable model that the subclass reads when it rebinds; it stays null until setViewModel is
     * called.
     */
    @Bindable
    protected CheckInNotDone mViewModel;

    /**
     * Receives views already found and cast by the subclass, and keeps them in public final fields
     * for callers.
     */
    protected ViewholderCheckInNotDonePrimaryBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button checkInButton,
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
    public static ViewholderCheckInNotDonePrimaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewholderCheckInNotDonePrimaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // attachToRoot decides whether the row is added to root or only takes its layout
        // parameters from root.
        return androidx.databinding.ViewDataBinding.<ViewholderCheckInNotDonePrimaryBinding>inflateInternal(inflater, R.layout.viewholder_check_in_not_done_primary, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewholderCheckInNotDonePrimaryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewholderCheckInNotDonePrimaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given, so the root element's layout parameters are ignored by the inflater.
        return androidx.databinding.ViewDataBinding.<ViewholderCheckInNotDonePrimaryBinding>inflateInternal(inflater, R.layout.viewholder_check_in_not_done_primary, null, false, bindingComponent);
    }
    @NonNull
    public static ViewholderCheckInNotDonePrimaryBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewholderCheckInNotDonePrimaryBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast expects the view to have been inflated from
        // viewholder_check_in_not_done_primary.
        return (ViewholderCheckInNotDonePrimaryBinding)bind(bindingComponent, view, R.layout.viewholder_check_in_not_done_primary);
    }
}
