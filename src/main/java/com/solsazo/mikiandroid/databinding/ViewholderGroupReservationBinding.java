package com.solsazo.mikiandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for viewholder_group_reservation. It declares no variables and no view fields, so
 * it only inflates or binds the layout.
 */
public abstract class ViewholderGroupReservationBinding extends ViewDataBinding {
  protected ViewholderGroupReservationBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewholderGroupReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @NonNull
  @Deprecated
  public static ViewholderGroupReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout, attaching the result to root only when attachToRoot is true.
    return ViewDataBinding.<ViewholderGroupReservationBinding>inflateInternal(inflater, com.solsazo.mikiandroid.R.layout.viewholder_group_reservation, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderGroupReservationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @deprecated use {@link #inflate(LayoutInflater)}.
   */
  @NonNull
  @Deprecated
  public static ViewholderGroupReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller adds the root view.
    return ViewDataBinding.<ViewholderGroupReservationBinding>inflateInternal(inflater, com.solsazo.mikiandroid.R.layout.viewholder_group_reservation, null, false, component);
  }

  public static ViewholderGroupReservationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @deprecated use {@link #bind(View)}.
   */
  @Deprecated
  public static ViewholderGroupReservationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated viewholder_group_reservation layout.
    return (ViewholderGroupReservationBinding)bind(component, view, com.solsazo.mikiandroid.R.layout.viewholder_group_reservation);
  }
}
