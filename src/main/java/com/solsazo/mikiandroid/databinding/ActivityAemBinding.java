/*
 * Typed handle on the activity_aem layout, whose only exposed view is a WebView. It holds no
 * variables, so it keeps no state beyond that reference. Every inflate overload ends in
 * ViewDataBinding.inflateInternal and every bind overload in ViewDataBinding.bind, both with
 * R.layout.activity_aem; the overloads without a component use DataBindingUtil's default
 * component.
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

public abstract class ActivityAemBinding extends ViewDataBinding {
  @NonNull
  public final WebView webView;

  protected ActivityAemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Set once here, so the reference stays fixed for the binding's life.
    this.webView = webView;
  }

  @NonNull
  public static ActivityAemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the caller's parent so its layout params apply; attachToRoot decides whether the root
    // is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAemBinding>inflateInternal(inflater, R.layout.activity_aem, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attach false returns the root detached, ready to be set as a content
    // view.
    return ViewDataBinding.<ActivityAemBinding>inflateInternal(inflater, R.layout.activity_aem, null, false, component);
  }

  @NonNull
  public static ActivityAemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from activity_aem.
    return (ActivityAemBinding)bind(component, view, R.layout.activity_aem);
  }
}
