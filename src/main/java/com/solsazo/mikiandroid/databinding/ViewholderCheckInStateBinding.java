/*
 * Declares the bindable slots for the viewholder_check_in_state layout: a CheckInState and two
 * nullable Integer values for the primary and secondary visibility. No view handles are exposed. A
 * subclass implements the three abstract setters, and the inflate and bind helpers resolve to that
 * layout id, with the overloads that omit a component using DataBindingUtil's default.
 */
package com.solsazo.mikiandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solsazo.mikiandroid.R;
import com.solsazo.mikiandroid.adapter.trip.CheckInState;

public abstract class ViewholderCheckInStateBinding extends ViewDataBinding {
    @Bindable
    protected Integer mCheckInPrimaryVisibility;
    @Bindable
    protected Integer mCheckInSecondaryVisibility;
    @Bindable
    protected CheckInState mCheckInState;

    /**
     * No view fields are passed, since this layout exposes no views to callers.
     */
    protected ViewholderCheckInStateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public CheckInState getCheckInState() {
        return mCheckInState;
    }

    /**
     * The three setters are independent, and each must be implemented by the subclass to store its
     * value and schedule a rebind.
     */
    public abstract void setCheckInState(@Nullable CheckInState checkInState);

    public Integer getCheckInPrimaryVisibility() {
        return mCheckInPrimaryVisibility;
    }

    /**
     * Accepts null, which the getter then returns unchanged.
     */
    public abstract void setCheckInPrimaryVisibility(@Nullable Integer checkInPrimaryVisibility);

    public Integer getCheckInSecondaryVisibility() {
        return mCheckInSecondaryVisibility;
    }

    /**
     * Accepts null as well.
     */
    public abstract void setCheckInSecondaryVisibility(@Nullable Integer checkInSecondaryVisibility);

    @NonNull
    public static ViewholderCheckInStateBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewholderCheckInStateBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // The deprecated overload with an explicit component performs the inflation for both
        // root-taking overloads.
        return ViewDataBinding.<ViewholderCheckInStateBinding>inflateInternal(inflater, R.layout.viewholder_check_in_state, root, attachToRoot,
                component);
    }

    @NonNull
    public static ViewholderCheckInStateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewholderCheckInStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached, with no parent and no attachment.
        return ViewDataBinding.<ViewholderCheckInStateBinding>inflateInternal(inflater, R.layout.viewholder_check_in_state, null, false, component);
    }

    public static ViewholderCheckInStateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewholderCheckInStateBinding bind(@NonNull View view, @Nullable Object component) {
        // Delegates to ViewDataBinding.bind with this layout's id and casts the result.
        return (ViewholderCheckInStateBinding)bind(component, view, R.layout.viewholder_check_in_state);
    }
}
