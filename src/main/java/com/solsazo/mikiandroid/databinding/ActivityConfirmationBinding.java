/*
 * Typed handle on the activity_confirmation layout: a back button, a loading screen, an included
 * offline binding, a SwipeRefreshLayout and an AdvancedWebView. It carries no variables, so its
 * state is just these final references, set once by the concrete subclass's constructor. Each
 * inflate overload ends in ViewDataBinding.inflateInternal and each bind overload in
 * ViewDataBinding.bind, both with R.layout.activity_confirmation; overloads without a component
 * use DataBindingUtil's default component.
 */
package com.solsazo.mikiandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.solsazo.mikiandroid.R;
import com.solsazo.mikiandroid.view.widget.AdvancedWebView;

public abstract class ActivityConfirmationBinding extends ViewDataBinding {
  @NonNull
  public final View backButton;

  @NonNull
  public final View loadingScreen;

  /**
   * A nested binding, so the offline layout's own views are reached through it rather than
   * directly.
   */
  @NonNull
  public final ViewholderOfflineBinding offline;

  /**
   * The pull-to-refresh container; callers reach it here to set its listener and refreshing state.
   */
  @NonNull
  public final SwipeRefreshLayout swiper;

  @NonNull
  public final AdvancedWebView webView;

  protected ActivityConfirmationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View backButton, View loadingScreen, ViewholderOfflineBinding offline,
      SwipeRefreshLayout swiper, AdvancedWebView webView) {
    // _localFieldCount sets how many observable fields the base class watches; the subclass passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.loadingScreen = loadingScreen;
    this.offline = offline;
    this.swiper = swiper;
    this.webView = webView;
  }

  @NonNull
  public static ActivityConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the caller's parent so its layout params apply; attachToRoot decides whether the root
    // is also added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityConfirmationBinding>inflateInternal(inflater, R.layout.activity_confirmation, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent the returned root is detached and has no parent layout params.
    return ViewDataBinding.<ActivityConfirmationBinding>inflateInternal(inflater, R.layout.activity_confirmation, null, false, component);
  }

  @NonNull
  public static ActivityConfirmationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityConfirmationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from activity_confirmation.
    return (ActivityConfirmationBinding)bind(component, view, R.layout.activity_confirmation);
  }
}
