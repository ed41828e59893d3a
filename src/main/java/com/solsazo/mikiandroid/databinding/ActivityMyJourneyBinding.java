/*
 * Abstract holder for the views of the activity_my_journey layout: a back button, a loading
 * screen, an included offline binding and a WebView, each assigned once by the constructor. The
 * static inflate and bind methods all end in ViewDataBinding's inflateInternal or bind with that
 * layout, and use DataBindingUtil's default component when none is given.
 */
package com.solsazo.mikiandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solsazo.mikiandroid.R;

public abstract class ActivityMyJourneyBinding extends ViewDataBinding {
  @NonNull
  public final View backButton;

  @NonNull
  public final View loadingScreen;

  @NonNull
  public final ViewholderOfflineBinding offline;

  @NonNull
  public final WebView webView;

  /**
   * _localFieldCount tells the base class how many observable slots the implementing class uses.
   */
  protected ActivityMyJourneyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View backButton, View loadingScreen, ViewholderOfflineBinding offline, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.loadingScreen = loadingScreen;
    this.offline = offline;
    this.webView = webView;
  }

  @NonNull
  public static ActivityMyJourneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyJourneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyJourneyBinding>inflateInternal(inflater, R.layout.activity_my_journey, root, attachToRoot, component);
  }

  /**
   * Form without a parent: it ends up passing a null root and attachToRoot false.
   */
  @NonNull
  public static ActivityMyJourneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyJourneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMyJourneyBinding>inflateInternal(inflater, R.layout.activity_my_journey, null, false, component);
  }

  public static ActivityMyJourneyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of the base bind call for activity_my_journey to this type.
   */
  @Deprecated
  public static ActivityMyJourneyBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMyJourneyBinding)bind(component, view, R.layout.activity_my_journey);
  }
}
