/*
 * Exposes typed references to the four views of the viewholder_trip_hotel_header layout and the
 * HotelReservation they display. The static inflate and bind overloads without a component supply
 * DataBindingUtil's default component. They delegate to deprecated overloads that call
 * inflateInternal or bind with R.layout.viewholder_trip_hotel_header. The concrete subclass
 * implements setViewModel, and the hotel item binding calls it to pass its own reservation into
 * this header.
 */
package com.solsazo.mikiandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solsazo.mikiandroid.R;
import com.solsazo.mikiandroid.model.HotelReservation;

public abstract class ViewholderTripHotelHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView enterArrow;

  @NonNull
  public final ImageView tripImage;

  @NonNull
  public final TextView tripSubtitle;

  @NonNull
  public final TextView tripTitle;

  /**
   * Reservation shown in the header; the subclass assigns it in setViewModel, and getViewModel
   * returns it unchanged, so it is null until set.
   */
  @Bindable
  protected HotelReservation mViewModel;

  /**
   * The hotel header subclass passes 0 for _localFieldCount because it observes no nested bindings
   * or observable fields.
   */
  protected ViewholderTripHotelHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView enterArrow, ImageView tripImage, TextView tripSubtitle,
      TextView tripTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.enterArrow = enterArrow;
    this.tripImage = tripImage;
    this.tripSubtitle = tripSubtitle;
    this.tripTitle = tripTitle;
  }

  public abstract void setViewModel(@Nullable HotelReservation viewModel);

  @Nullable
  public HotelReservation getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewholderTripHotelHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderTripHotelHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated header is added to root; otherwise root, if given, only
    // supplies layout params.
    return ViewDataBinding.<ViewholderTripHotelHeaderBinding>inflateInternal(inflater, R.layout.viewholder_trip_hotel_header, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderTripHotelHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderTripHotelHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root view.
    return ViewDataBinding.<ViewholderTripHotelHeaderBinding>inflateInternal(inflater, R.layout.viewholder_trip_hotel_header, null, false, component);
  }

  @NonNull
  public static ViewholderTripHotelHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderTripHotelHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects view to be the root of an inflated viewholder_trip_hotel_header layout.
    return (ViewholderTripHotelHeaderBinding)bind(component, view, R.layout.viewholder_trip_hotel_header);
  }
}
