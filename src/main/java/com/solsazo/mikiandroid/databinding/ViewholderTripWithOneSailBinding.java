/*
 * Exposes typed references to the views of the viewholder_trip_with_one_sail layout and the
 * TripViewModel bound to it. The views include labels, port texts and two nested upgrade bindings.
 * The static inflate and bind overloads without a component pass DataBindingUtil's default
 * component. They delegate to deprecated overloads that call inflateInternal or bind with
 * R.layout.viewholder_trip_with_one_sail. setVm is abstract, so a concrete subclass decides how a
 * new TripViewModel reaches these views, while getVm only returns mVm.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solsazo.mikiandroid.R;
import com.solsazo.mikiandroid.adapter.trip.view_models.TripViewModel;

public abstract class ViewholderTripWithOneSailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final LinearLayout contentOneway;

  @NonNull
  public final LinearLayout graphOneway;

  @NonNull
  public final TextView graphRoundtripPortOutwardEnd;

  @NonNull
  public final TextView graphRoundtripPortOutwardStart;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final TextView labelOnewayOutward;

  @NonNull
  public final TextView labelOnewayShipTerminal;

  @NonNull
  public final TextView labelOnewayShipValue;

  @NonNull
  public final TextView labelOnewayTerminalValue;

  /**
   * Nested binding for an included upgrade layout; it has the same binding type as
   * upgradeTravelClassView, so each is a separate instance of that layout.
   */
  @NonNull
  public final ViewholderUpgradeTravelClassBinding upgradeCabinView;

  @NonNull
  public final ViewholderUpgradeTravelClassBinding upgradeTravelClassView;

  /**
   * Bindable TripViewModel for this item; getVm returns it as stored, so it is null until a view
   * model is set.
   */
  @Bindable
  protected TripViewModel mVm;

  /**
   * Views must be passed in this exact order because each argument is assigned to the field of the
   * same name; _localFieldCount goes unchanged to ViewDataBinding.
   */
  protected ViewholderTripWithOneSailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout content, LinearLayout contentOneway,
      LinearLayout graphOneway, TextView graphRoundtripPortOutwardEnd,
      TextView graphRoundtripPortOutwardStart, ImageView imageView3, TextView labelOnewayOutward,
      TextView labelOnewayShipTerminal, TextView labelOnewayShipValue,
      TextView labelOnewayTerminalValue, ViewholderUpgradeTravelClassBinding upgradeCabinView,
      ViewholderUpgradeTravelClassBinding upgradeTravelClassView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.contentOneway = contentOneway;
    this.graphOneway = graphOneway;
    this.graphRoundtripPortOutwardEnd = graphRoundtripPortOutwardEnd;
    this.graphRoundtripPortOutwardStart = graphRoundtripPortOutwardStart;
    this.imageView3 = imageView3;
    this.labelOnewayOutward = labelOnewayOutward;
    this.labelOnewayShipTerminal = labelOnewayShipTerminal;
    this.labelOnewayShipValue = labelOnewayShipValue;
    this.labelOnewayTerminalValue = labelOnewayTerminalValue;
    this.upgradeCabinView = upgradeCabinView;
    this.upgradeTravelClassView = upgradeTravelClassView;
  }

  public abstract void setVm(@Nullable TripViewModel vm);

  @Nullable
  public TripViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ViewholderTripWithOneSailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, so no custom DataBindingComponent applies to this binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderTripWithOneSailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root; otherwise root, if given, only
    // supplies layout params.
    return ViewDataBinding.<ViewholderTripWithOneSailBinding>inflateInternal(inflater, R.layout.viewholder_trip_with_one_sail, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderTripWithOneSailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderTripWithOneSailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and does not attach the result.
    return ViewDataBinding.<ViewholderTripWithOneSailBinding>inflateInternal(inflater, R.layout.viewholder_trip_with_one_sail, null, false, component);
  }

  @NonNull
  public static ViewholderTripWithOneSailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderTripWithOneSailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects view to be the root of an inflated viewholder_trip_with_one_sail layout.
    return (ViewholderTripWithOneSailBinding)bind(component, view, R.layout.viewholder_trip_with_one_sail);
  }
}
