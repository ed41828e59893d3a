/*
 * Typed handle on the add-reservation activity layout: it exposes the included card and toast
 * bindings and a spinner view, and holds the view model that the concrete subclass pushes into the
 * card. The inflate overloads all end in ViewDataBinding.inflateInternal and the bind overloads in
 * ViewDataBinding.bind, both with R.layout.activity_add_reservation. Overloads without a component
 * pass DataBindingUtil's default component. The subclass fills the final fields from the views it
 * found and must implement setViewModel.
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
import com.solsazo.mikiandroid.refactor.viewmodel.AddReservationViewModel;

public abstract class ActivityAddReservationBinding extends ViewDataBinding {
  /**
   * A nested binding rather than a plain view, so the card's own views and variables are reached
   * through it.
   */
  @NonNull
  public final AddReservationBinding addReservation;

  @NonNull
  public final View spinner;

  @NonNull
  public final CustomToastBinding toast;

  /**
   * Null until setViewModel runs; the subclass writes it and getViewModel only reads it.
   */
  @Bindable
  protected AddReservationViewModel mViewModel;

  protected ActivityAddReservationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AddReservationBinding addReservation, View spinner,
      CustomToastBinding toast) {
    // _localFieldCount tells the base class how many observable fields to watch; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.addReservation = addReservation;
    this.spinner = spinner;
    this.toast = toast;
  }

  /**
   * The subclass stores the value, marks it dirty and queues a rebind that passes it on to the
   * card.
   */
  public abstract void setViewModel(@Nullable AddReservationViewModel viewModel);

  @Nullable
  public AddReservationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAddReservationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddReservationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddReservationBinding>inflateInternal(inflater, R.layout.activity_add_reservation, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddReservationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddReservationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root carries no parent layout params and the caller must attach
    // it.
    return ViewDataBinding.<ActivityAddReservationBinding>inflateInternal(inflater, R.layout.activity_add_reservation, null, false, component);
  }

  @NonNull
  public static ActivityAddReservationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddReservationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from activity_add_reservation.
    return (ActivityAddReservationBinding)bind(component, view, R.layout.activity_add_reservation);
  }
}
