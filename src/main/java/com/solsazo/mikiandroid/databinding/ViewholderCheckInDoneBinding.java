/*
 * Holds the four views of the check-in-done row and the CheckInDone model bound to them, and
 * offers static factories that either inflate viewholder_check_in_done or wrap a view already
 * inflated from it. Subclasses must implement setViewModel, while getViewModel just returns the
 * stored field. The overloads without a component argument pass DataBindingUtil's default
 * component to the deprecated overloads that take one, and those call ViewDataBinding.
 */
package com.solsazo.mikiandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.solsazo.mikiandroid.R;
import com.solsazo.mikiandroid.adapter.trip.CheckInDone;

public abstract class ViewholderCheckInDoneBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.TextView boardingClosesAtText;
    @NonNull
    public final android.widget.Button openDoorButton;
    @NonNull
    public final android.widget.Button showBoardingPassButton;
    @NonNull
    public final android.widget.LinearLayout wrapperCheckinBoarding;
    /**
     * Nullable model that the subclass reads when it rebinds; it stays null until setViewModel is
     * called.
     */
    @Bindable
    protected CheckInDone mViewModel;

    /**
     * The views arrive already found and cast by the subclass, and the local field count goes
     * straight to ViewDataBinding.
     */
    protected ViewholderCheckInDoneBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView boardingClosesAtText,
        android.widget.Button openDoorButton, android.widget.Button showBoardingPassButton, android.widget.LinearLayout wrapperCheckinBoarding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.boardingClosesAtText = boardingClosesAtText;
        this.openDoorButton = openDoorButton;
        this.showBoardingPassButton = showBoardingPassButton;
        this.wrapperCheckinBoarding = wrapperCheckinBoarding;
    }

    public abstract void setViewModel(@Nullable CheckInDone viewModel);

    @Nullable
    public CheckInDone getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ViewholderCheckInDoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Convenience overload that only adds the default component before delegating.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewholderCheckInDoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters and the row is not added
        // to it, as LayoutInflater does.
        return androidx.databinding.ViewDataBinding.<ViewholderCheckInDoneBinding>inflateInternal(inflater, R.layout.viewholder_check_in_done, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewholderCheckInDoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewholderCheckInDoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given, so the inflater does not apply the root element's layout parameters.
        return androidx.databinding.ViewDataBinding.<ViewholderCheckInDoneBinding>inflateInternal(inflater, R.layout.viewholder_check_in_done, null, false, bindingComponent);
    }
    @NonNull
    public static ViewholderCheckInDoneBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewholderCheckInDoneBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast expects the view to come from viewholder_check_in_done, since
        // ViewDataBinding.bind picks the binding by that layout id.
        return (ViewholderCheckInDoneBinding)bind(bindingComponent, view, R.layout.viewholder_check_in_done);
    }
}
