/*
 * Typed handle on the activity_booking_change layout, exposing the same four views as the book
 * screen: back button, loading screen, included offline binding and AdvancedWebView. It holds no
 * variables, only view references assigned once when the binding is built. The inflate overloads
 * all resolve through ViewDataBinding.inflateInternal with R.layout.activity_booking_change, and
 * the bind overloads through ViewDataBinding.bind with the same id; overloads without a component
 * pass DataBindingUtil's default component.
 */
package com.solsazo.mikiandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solsazo.mikiandroid.R;
import com.solsazo.mikiandroid.view.widget.AdvancedWebView;

public abstract class ActivityBookingChangeBinding extends ViewDataBinding {
  @NonNull
  public final View backButton;

  @NonNull
  public final View loadingScreen;

  /**
   * Included layout, held as its own binding so its views stay grouped behind it.
   */
  @NonNull
  public final ViewholderOfflineBinding offline;

  @NonNull
  public final AdvancedWebView webView;

  /**
   * _localFieldCount is the number of observable fields the base class tracks for this layout.
   */
  protected ActivityBookingChangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View backButton, View loadingScreen, ViewholderOfflineBinding offline,
      AdvancedWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.loadingScreen = loadingScreen;
    this.offline = offline;
    this.webView = webView;
  }

  @NonNull
  public static ActivityBookingChangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBookingChangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBookingChangeBinding>inflateInternal(inflater, R.layout.activity_booking_change, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBookingChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBookingChangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false attach return a detached root whose layout params come only from its
    // own attributes.
    return ViewDataBinding.<ActivityBookingChangeBinding>inflateInternal(inflater, R.layout.activity_booking_change, null, false, component);
  }

  @NonNull
  public static ActivityBookingChangeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBookingChangeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from activity_booking_change.
    return (ActivityBookingChangeBinding)bind(component, view, R.layout.activity_booking_change);
  }
}
