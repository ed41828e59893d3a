/*
 * Holds the typed handles for the viewholder_check_in_partial layout (a custom button, a label and
 * a wrapper) plus the CheckInPartiallyDone model slot. A subclass implements setViewModel and
 * performs the binding. The inflate and bind helpers all resolve to that layout id, and the
 * overloads without a component supply DataBindingUtil's default one.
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
import com.solsazo.mikiandroid.adapter.trip.CheckInPartiallyDone;
import com.solsazo.mikiandroid.view.CustomButton;

public abstract class ViewholderCheckInPartialBinding extends ViewDataBinding {
    @NonNull
    public final CustomButton btCheckinBoarding;
    @NonNull
    public final TextView labelCheckinBoarding;
    @NonNull
    public final LinearLayout wrapperCheckinBoarding;
    @Bindable
    protected CheckInPartiallyDone mViewModel;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass tracks.
     */
    protected ViewholderCheckInPartialBinding(Object _bindingComponent, View _root, int _localFieldCount, CustomButton btCheckinBoarding,
            TextView labelCheckinBoarding, LinearLayout wrapperCheckinBoarding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btCheckinBoarding = btCheckinBoarding;
        this.labelCheckinBoarding = labelCheckinBoarding;
        this.wrapperCheckinBoarding = wrapperCheckinBoarding;
    }

    public CheckInPartiallyDone getViewModel() {
        // Returns null until a model has been set.
        return mViewModel;
    }

    /**
     * Implementations must also schedule a rebind, since storing the field alone does not update
     * the views.
     */
    public abstract void setViewModel(@Nullable CheckInPartiallyDone viewModel);

    @NonNull
    public static ViewholderCheckInPartialBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewholderCheckInPartialBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // The deprecated overload takes an explicit component and passes the layout id to
        // inflateInternal.
        return ViewDataBinding.<ViewholderCheckInPartialBinding>inflateInternal(inflater, R.layout.viewholder_check_in_partial, root, attachToRoot,
                component);
    }

    @NonNull
    public static ViewholderCheckInPartialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewholderCheckInPartialBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the root gets no layout params from a container.
        return ViewDataBinding.<ViewholderCheckInPartialBinding>inflateInternal(inflater, R.layout.viewholder_check_in_partial, null, false,
                component);
    }

    public static ViewholderCheckInPartialBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewholderCheckInPartialBinding bind(@NonNull View view, @Nullable Object component) {
        // Delegates to ViewDataBinding.bind with this layout's id and casts the result.
        return (ViewholderCheckInPartialBinding)bind(component, view, R.layout.viewholder_check_in_partial);
    }
}
