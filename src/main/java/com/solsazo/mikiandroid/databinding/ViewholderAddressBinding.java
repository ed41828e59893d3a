/*
 * Declares the binding for the viewholder_address layout, with one exposed TextView,
 * labelOutwardDay, and a bindable address string whose setter a subclass supplies. The inflate and
 * bind overloads without a component fill in DataBindingUtil's default component and forward to
 * inflateInternal or bind with that layout id.
 */
package com.solsazo.mikiandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solsazo.mikiandroid.R;

public abstract class ViewholderAddressBinding extends ViewDataBinding {
  /**
   * This view is handed in through the constructor and is final, so callers reach it directly
   * rather than through a bindable field.
   */
  @NonNull
  public final TextView labelOutwardDay;

  @Bindable
  protected String mAddress;

  protected ViewholderAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView labelOutwardDay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelOutwardDay = labelOutwardDay;
  }

  public abstract void setAddress(@Nullable String address);

  @Nullable
  public String getAddress() {
    return mAddress;
  }

  @NonNull
  public static ViewholderAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderAddressBinding>inflateInternal(inflater, R.layout.viewholder_address, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent and no attachment, so the caller must add the returned root to its
    // hierarchy.
    return ViewDataBinding.<ViewholderAddressBinding>inflateInternal(inflater, R.layout.viewholder_address, null, false, component);
  }

  @NonNull
  public static ViewholderAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id chooses which binding class ViewDataBinding builds for the view, and the
    // result is cast to this type.
    return (ViewholderAddressBinding)bind(component, view, R.layout.viewholder_address);
  }
}
