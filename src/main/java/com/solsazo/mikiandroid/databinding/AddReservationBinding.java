/*
 * Declares the views and the single viewModel variable of the add_reservation layout, for code
 * that inflates or binds that layout. Each static inflate and bind overload routes to the
 * library's inflateInternal or bind with R.layout.add_reservation, which returns the concrete
 * subclass. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(). Subclasses must implement setViewModel so that they store
 * the model into mViewModel and schedule a rebind.
 */
package com.solsazo.mikiandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solsazo.mikiandroid.R;
import com.solsazo.mikiandroid.refactor.viewmodel.AddReservationViewModel;
import com.solsazo.mikiandroid.view.CustomTextView;
import com.solsazo.mikiandroid.view.widget.EditTextWithKeyboard;

public abstract class AddReservationBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout addReservationCard;

  @NonNull
  public final CustomTextView findExistingTrip;

  @NonNull
  public final CustomTextView findExistingTripSubtitle;

  @NonNull
  public final EditTextWithKeyboard pinInput;

  @NonNull
  public final CustomTextView pinLabel;

  @NonNull
  public final EditTextWithKeyboard reservationNumberInput;

  @NonNull
  public final CustomTextView reservationNumberLabel;

  /**
   * Holds the model that the subclass writes in setViewModel. It stays null until a model is set,
   * and getViewModel returns it as is.
   */
  @Bindable
  protected AddReservationViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable objects the subclass may register;
   * the subclass passes 2, one each for the number and the pin.
   */
  protected AddReservationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout addReservationCard, CustomTextView findExistingTrip,
      CustomTextView findExistingTripSubtitle, EditTextWithKeyboard pinInput,
      CustomTextView pinLabel, EditTextWithKeyboard reservationNumberInput,
      CustomTextView reservationNumberLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addReservationCard = addReservationCard;
    this.findExistingTrip = findExistingTrip;
    this.findExistingTripSubtitle = findExistingTripSubtitle;
    this.pinInput = pinInput;
    this.pinLabel = pinLabel;
    this.reservationNumberInput = reservationNumberInput;
    this.reservationNumberLabel = reservationNumberLabel;
  }

  public abstract void setViewModel(@Nullable AddReservationViewModel viewModel);

  @Nullable
  public AddReservationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AddReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Following LayoutInflater rules, root supplies the layout parameters, and when attachToRoot
    // is true the inflated view is also added to root.
    return ViewDataBinding.<AddReservationBinding>inflateInternal(inflater, R.layout.add_reservation, root, attachToRoot, component);
  }

  @NonNull
  public static AddReservationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the result is detached and gets no layout parameters from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AddReservationBinding>inflateInternal(inflater, R.layout.add_reservation, null, false, component);
  }

  public static AddReservationBinding bind(@NonNull View view) {
    // The view must be the root of an add_reservation layout already inflated; this wraps it
    // rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddReservationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on bind resolving the layout id to this binding type.
    return (AddReservationBinding)bind(component, view, R.layout.add_reservation);
  }
}
