/*
 * Holds typed references to the views of the viewholder_trip_hotel layout, along with the
 * HotelReservation that the layout shows. It also offers static factories that inflate or bind
 * that layout through ViewDataBinding. The overloads that take no component pass DataBindingUtil's
 * default component to the deprecated overloads that take one. Those overloads then call
 * inflateInternal or bind with R.layout.viewholder_trip_hotel. setVm is abstract, so the concrete
 * subclass decides how a new reservation reaches the views, while getVm only reads mVm.
 */
package com.solsazo.mikiandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solsazo.mikiandroid.R;
import com.solsazo.mikiandroid.model.HotelReservation;

public abstract class ViewholderTripHotelBinding extends ViewDataBinding {
  @NonNull
  public final ImageView borderCheckIn;

  @NonNull
  public final ImageView borderHotelAddress;

  @NonNull
  public final Guideline centerVerticalGuideline;

  /**
   * Nested binding for an included date layout rather than a plain view; the subclass pushes the
   * reservation's check-in DateModel into it as that binding's own view model.
   */
  @NonNull
  public final ViewholderDateBinding checkInDateView;

  @NonNull
  public final TextView checkInLabel;

  /**
   * Second nested date binding of the same type as checkInDateView, fed with the check-out date.
   */
  @NonNull
  public final ViewholderDateBinding checkOutDateView;

  @NonNull
  public final TextView checkOutLabel;

  @NonNull
  public final ConstraintLayout content;

  /**
   * Nested binding for the header layout; the subclass hands it the same HotelReservation that
   * this binding holds.
   */
  @NonNull
  public final ViewholderTripHotelHeaderBinding header;

  @NonNull
  public final TextView labelOutwardDay;

  @NonNull
  public final Button openDoorButton;

  /**
   * Bindable reservation shown by this item; the subclass assigns it in setVm before flagging a
   * rebind, and getVm returns it as is, so it is null until a reservation is set.
   */
  @Bindable
  protected HotelReservation mVm;

  /**
   * Argument order must match the order in which the subclass casts its mapped views;
   * _localFieldCount goes to ViewDataBinding and is 3 in the hotel subclass, one slot per nested
   * binding it observes.
   */
  protected ViewholderTripHotelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView borderCheckIn, ImageView borderHotelAddress, Guideline centerVerticalGuideline,
      ViewholderDateBinding checkInDateView, TextView checkInLabel,
      ViewholderDateBinding checkOutDateView, TextView checkOutLabel, ConstraintLayout content,
      ViewholderTripHotelHeaderBinding header, TextView labelOutwardDay, Button openDoorButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.borderCheckIn = borderCheckIn;
    this.borderHotelAddress = borderHotelAddress;
    this.centerVerticalGuideline = centerVerticalGuideline;
    this.checkInDateView = checkInDateView;
    this.checkInLabel = checkInLabel;
    this.checkOutDateView = checkOutDateView;
    this.checkOutLabel = checkOutLabel;
    this.content = content;
    this.header = header;
    this.labelOutwardDay = labelOutwardDay;
    this.openDoorButton = openDoorButton;
  }

  public abstract void setVm(@Nullable HotelReservation vm);

  @Nullable
  public HotelReservation getVm() {
    return mVm;
  }

  @NonNull
  public static ViewholderTripHotelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so the returned binding sees no custom DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderTripHotelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, LayoutInflater uses the root only to build
    // layout params; with attachToRoot true, the inflated layout is added to it.
    return ViewDataBinding.<ViewholderTripHotelBinding>inflateInternal(inflater, R.layout.viewholder_trip_hotel, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderTripHotelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderTripHotelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // hierarchy itself.
    return ViewDataBinding.<ViewholderTripHotelBinding>inflateInternal(inflater, R.layout.viewholder_trip_hotel, null, false, component);
  }

  @NonNull
  public static ViewholderTripHotelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderTripHotelBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an inflated viewholder_trip_hotel layout, so bind
    // resolves a binding of this type.
    return (ViewholderTripHotelBinding)bind(component, view, R.layout.viewholder_trip_hotel);
  }
}
