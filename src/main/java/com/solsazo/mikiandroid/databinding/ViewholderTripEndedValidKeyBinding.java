/*
 * Abstract binding for the trip-ended row with a valid key. It holds the open-door button and the
 * wrapper layout taken from the inflated view, plus a bindable TripEndedValidKey view model. Its
 * static inflate and bind factories all resolve to R.layout.viewholder_trip_ended_valid_key, and
 * the component-free overloads pass DataBindingUtil's default component.
 */
package com.solsazo.mikiandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solsazo.mikiandroid.R;
import com.solsazo.mikiandroid.adapter.trip.TripEndedValidKey;

public abstract class ViewholderTripEndedValidKeyBinding extends ViewDataBinding {
  @NonNull
  public final Button openDoorButton;

  @NonNull
  public final LinearLayout wrapperCheckinBoarding;

  /**
   * Stays null until a subclass's setViewModel stores a value; getViewModel returns it unchanged.
   */
  @Bindable
  protected TripEndedValidKey mViewModel;

  /**
   * _localFieldCount is forwarded to ViewDataBinding as the number of observable local fields; the
   * implementation passes 0.
   */
  protected ViewholderTripEndedValidKeyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button openDoorButton, LinearLayout wrapperCheckinBoarding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.openDoorButton = openDoorButton;
    this.wrapperCheckinBoarding = wrapperCheckinBoarding;
  }

  public abstract void setViewModel(@Nullable TripEndedValidKey viewModel);

  @Nullable
  public TripEndedValidKey getViewModel() {
    return mViewModel;
  }

  /**
   * root and attachToRoot behave as with LayoutInflater: the root supplies layout params and, when
   * attachToRoot is true, also receives the new view.
   */
  @NonNull
  public static ViewholderTripEndedValidKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewholderTripEndedValidKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderTripEndedValidKeyBinding>inflateInternal(inflater, R.layout.viewholder_trip_ended_valid_key, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderTripEndedValidKeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewholderTripEndedValidKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller has to add the returned root
    // view to a hierarchy itself.
    return ViewDataBinding.<ViewholderTripEndedValidKeyBinding>inflateInternal(inflater, R.layout.viewholder_trip_ended_valid_key, null, false, component);
  }

  @NonNull
  public static ViewholderTripEndedValidKeyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewholderTripEndedValidKeyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that already exists; the view must come from this layout, because the result is
    // cast to this binding type.
    return (ViewholderTripEndedValidKeyBinding)bind(component, view, R.layout.viewholder_trip_ended_valid_key);
  }
}
