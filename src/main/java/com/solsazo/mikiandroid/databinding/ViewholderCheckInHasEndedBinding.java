/*
 * Wraps the check-in-has-ended row layout, which binds no variables and exposes no view fields, so
 * the class offers only static inflate and bind factories. The short overloads pass
 * DataBindingUtil's default component to the deprecated ones, which inflate or bind
 * viewholder_check_in_has_ended through ViewDataBinding.
 */
package com.solsazo.mikiandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solsazo.mikiandroid.R;

public abstract class ViewholderCheckInHasEndedBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Only forwards to ViewDataBinding, because the layout has nothing of its own to store.
     */
    protected ViewholderCheckInHasEndedBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ViewholderCheckInHasEndedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewholderCheckInHasEndedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true the inflated row is added to root; with false, root only supplies
        // layout parameters.
        return androidx.databinding.ViewDataBinding.<ViewholderCheckInHasEndedBinding>inflateInternal(inflater, R.layout.viewholder_check_in_has_ended, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewholderCheckInHasEndedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewholderCheckInHasEndedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent, the root element's layout parameters are not applied.
        return androidx.databinding.ViewDataBinding.<ViewholderCheckInHasEndedBinding>inflateInternal(inflater, R.layout.viewholder_check_in_has_ended, null, false, bindingComponent);
    }
    @NonNull
    public static ViewholderCheckInHasEndedBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewholderCheckInHasEndedBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast expects the view to have been inflated from viewholder_check_in_has_ended.
        return (ViewholderCheckInHasEndedBinding)bind(bindingComponent, view, R.layout.viewholder_check_in_has_ended);
    }
}
