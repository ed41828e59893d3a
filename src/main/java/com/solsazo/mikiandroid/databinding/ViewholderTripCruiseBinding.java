/*
 * Typed holder for the viewholder_trip_cruise layout. It exposes two border images, a
 * ConstraintLayout content area, a one-way block with ship and terminal labels, a round-trip graph
 * with port labels, a ConstraintLayout barrier, and six child bindings of five types.
 * ViewholderUpgradeTravelClassBinding appears twice, once for the cabin upgrade and once for the
 * travel class upgrade. The single bindable variable is a TripViewModel, held in mVm and set
 * through setVm. Every static factory resolves to R.layout.viewholder_trip_cruise and uses the
 * default binding component unless one is passed.
 */
package com.solsazo.mikiandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solsazo.mikiandroid.R;
import com.solsazo.mikiandroid.adapter.trip.view_models.TripViewModel;

public abstract class ViewholderTripCruiseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView border1View;

  @NonNull
  public final ImageView border2View;

  /**
   * Child binding for a nested upgrade layout. travelClassUpgradeView has the same type, so only
   * the field tells the two apart.
   */
  @NonNull
  public final ViewholderUpgradeTravelClassBinding cabinUpgradeView;

  /**
   * Child bindings such as this one are separate ViewDataBinding objects with their own variables,
   * reached through this field.
   */
  @NonNull
  public final ViewholderCheckInStateBinding checkInStateView;

  /**
   * Each view and child binding here is final, so it stays fixed for the life of this binding.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final LinearLayout contentOneway;

  @NonNull
  public final LinearLayout graphRoundtrip;

  @NonNull
  public final TextView graphRoundtripPortOutwardEnd;

  @NonNull
  public final TextView graphRoundtripPortOutwardStart;

  @NonNull
  public final TextView graphRoundtripPortReturnEnd;

  @NonNull
  public final ViewholderGroupReservationBinding groupReservationView;

  @NonNull
  public final TextView labelOnewayOutward;

  @NonNull
  public final TextView labelOnewayShipTerminal;

  @NonNull
  public final TextView labelOnewayShipValue;

  @NonNull
  public final TextView labelOnewayTerminalValue;

  @NonNull
  public final ViewholderPaymentIncompleteBinding paymentIncompleteView;

  @NonNull
  public final ViewholderRouteInfoBinding routeInfoView;

  @NonNull
  public final ViewholderUpgradeTravelClassBinding travelClassUpgradeView;

  /**
   * A Barrier is a ConstraintLayout helper placed from the views it references, and it draws
   * nothing itself.
   */
  @NonNull
  public final Barrier upgradeBottomBarrier;

  /**
   * The TripViewModel last passed to setVm, and null until one is set.
   */
  @Bindable
  protected TripViewModel mVm;

  /**
   * Views and child bindings arrive already resolved from the layout, in the order the subclass
   * passes them. A mismatch would assign a view to the wrong field.
   */
  protected ViewholderTripCruiseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView border1View, ImageView border2View,
      ViewholderUpgradeTravelClassBinding cabinUpgradeView,
      ViewholderCheckInStateBinding checkInStateView, ConstraintLayout content,
      LinearLayout contentOneway, LinearLayout graphRoundtrip,
      TextView graphRoundtripPortOutwardEnd, TextView graphRoundtripPortOutwardStart,
      TextView graphRoundtripPortReturnEnd, ViewholderGroupReservationBinding groupReservationView,
      TextView labelOnewayOutward, TextView labelOnewayShipTerminal,
      TextView labelOnewayShipValue, TextView labelOnewayTerminalValue,
      ViewholderPaymentIncompleteBinding paymentIncompleteView,
      ViewholderRouteInfoBinding routeInfoView,
      ViewholderUpgradeTravelClassBinding travelClassUpgradeView, Barrier upgradeBottomBarrier) {
    super(_bindingComponent, _root, _localFieldCount);
    this.border1View = border1View;
    this.border2View = border2View;
    this.cabinUpgradeView = cabinUpgradeView;
    this.checkInStateView = checkInStateView;
    this.content = content;
    this.contentOneway = contentOneway;
    this.graphRoundtrip = graphRoundtrip;
    this.graphRoundtripPortOutwardEnd = graphRoundtripPortOutwardEnd;
    this.graphRoundtripPortOutwardStart = graphRoundtripPortOutwardStart;
    this.graphRoundtripPortReturnEnd = graphRoundtripPortReturnEnd;
    this.groupReservationView = groupReservationView;
    this.labelOnewayOutward = labelOnewayOutward;
    this.labelOnewayShipTerminal = labelOnewayShipTerminal;
    this.labelOnewayShipValue = labelOnewayShipValue;
    this.labelOnewayTerminalValue = labelOnewayTerminalValue;
    this.paymentIncompleteView = paymentIncompleteView;
    this.routeInfoView = routeInfoView;
    this.travelClassUpgradeView = travelClassUpgradeView;
    this.upgradeBottomBarrier = upgradeBottomBarrier;
  }

  /**
   * Unlike the sail layouts, the variable here is named vm, so callers use setVm rather than
   * setViewModel.
   */
  public abstract void setVm(@Nullable TripViewModel vm);

  @Nullable
  public TripViewModel getVm() {
    return mVm;
  }

  /**
   * With attachToRoot true the inflated layout is added to root. With false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ViewholderTripCruiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderTripCruiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderTripCruiseBinding>inflateInternal(inflater, R.layout.viewholder_trip_cruise, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no container layout parameters are applied.
   */
  @NonNull
  public static ViewholderTripCruiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderTripCruiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewholderTripCruiseBinding>inflateInternal(inflater, R.layout.viewholder_trip_cruise, null, false, component);
  }

  /**
   * The layout id lets the library return the binding class registered for viewholder_trip_cruise.
   */
  @NonNull
  public static ViewholderTripCruiseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null component falls back to no custom binding component for this view.
   */
  @NonNull
  @Deprecated
  public static ViewholderTripCruiseBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewholderTripCruiseBinding)bind(component, view, R.layout.viewholder_trip_cruise);
  }
}
