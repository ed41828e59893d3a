/*
 * Declares the typed binding for the network_error layout, which carries no view fields and no
 * bindable values. A caller either inflates a new view tree through an inflate overload or wraps
 * an existing view of that layout with bind. The overloads without a component fetch
 * DataBindingUtil's default component and forward to the ones that accept it.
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

public abstract class NetworkErrorBinding extends ViewDataBinding {
  protected NetworkErrorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static NetworkErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NetworkErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Root provides the layout params; the view joins root only when attachToRoot is true.
    return ViewDataBinding.<NetworkErrorBinding>inflateInternal(inflater, R.layout.network_error, root, attachToRoot, component);
  }

  @NonNull
  public static NetworkErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NetworkErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent or attach, so the returned root must be added to a hierarchy by
    // the caller.
    return ViewDataBinding.<NetworkErrorBinding>inflateInternal(inflater, R.layout.network_error, null, false, component);
  }

  @NonNull
  public static NetworkErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NetworkErrorBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the shared bind result to this type for a view already built from this layout.
    return (NetworkErrorBinding)bind(component, view, R.layout.network_error);
  }
}
