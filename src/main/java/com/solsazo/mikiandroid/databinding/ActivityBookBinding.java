/*
 * Typed handle on the activity_book layout: a back button, a loading screen, an included offline
 * binding and an AdvancedWebView. It holds no variables, only these view references, set once by
 * the concrete subclass's constructor. The inflate overloads end in
 * ViewDataBinding.inflateInternal and the bind overloads in ViewDataBinding.bind, all with
 * R.layout.activity_book; those without a component use DataBindingUtil's default component.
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

public abstract class ActivityBookBinding extends ViewDataBinding {
  @NonNull
  public final View backButton;

  @NonNull
  public final View loadingScreen;

  /**
   * A nested binding, not a plain view, so the offline layout's views are reached through it.
   */
  @NonNull
  public final ViewholderOfflineBinding offline;

  /**
   * Typed as the app's AdvancedWebView, so callers get its own methods without a cast.
   */
  @NonNull
  public final AdvancedWebView webView;

  protected ActivityBookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View backButton, View loadingScreen, ViewholderOfflineBinding offline,
      AdvancedWebView webView) {
    // _localFieldCount sets how many observable fields the base class watches; the subclass passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.loadingScreen = loadingScreen;
    this.offline = offline;
    this.webView = webView;
  }

  @NonNull
  public static ActivityBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the caller's parent so its layout params apply to the inflated root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBookBinding>inflateInternal(inflater, R.layout.activity_book, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root has no parent layout params until something attaches
    // it.
    return ViewDataBinding.<ActivityBookBinding>inflateInternal(inflater, R.layout.activity_book, null, false, component);
  }

  @NonNull
  public static ActivityBookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBookBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from activity_book.
    return (ActivityBookBinding)bind(component, view, R.layout.activity_book);
  }
}
