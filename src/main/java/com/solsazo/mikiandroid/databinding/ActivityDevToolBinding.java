/*
 * Exposes the notification RecyclerView of the activity_dev_tool layout as a typed field. It also
 * offers static factories that either inflate that layout or bind a view already inflated from it.
 * Each overload ends in the data binding library's inflateInternal or bind with
 * R.layout.activity_dev_tool. Those without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.solsazo.mikiandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solsazo.mikiandroid.R;

public abstract class ActivityDevToolBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView notificationList;

  /**
   * Subclasses resolve the list view and hand it in here, so the final field is set once and never
   * reassigned.
   */
  protected ActivityDevToolBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView notificationList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.notificationList = notificationList;
  }

  @NonNull
  public static ActivityDevToolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDevToolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through unchanged, so with true and a non-null root the inflated
    // views are added to root at once.
    return ViewDataBinding.<ActivityDevToolBinding>inflateInternal(inflater, R.layout.activity_dev_tool, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDevToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDevToolBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the caller must add the returned root view to a hierarchy
    // itself.
    return ViewDataBinding.<ActivityDevToolBinding>inflateInternal(inflater, R.layout.activity_dev_tool, null, false, component);
  }

  @NonNull
  public static ActivityDevToolBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDevToolBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDevToolBinding)bind(component, view, R.layout.activity_dev_tool);
  }
}
