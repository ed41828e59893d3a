/*
 * Exposes the call button and the info and title TextViews of the dialog_call_support_item_phone
 * layout. It also offers static factories that inflate the layout or bind a view already inflated
 * from it. All overloads reach the data binding library with
 * R.layout.dialog_call_support_item_phone, and the ones without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.solsazo.mikiandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solsazo.mikiandroid.R;

public abstract class DialogCallSupportItemPhoneBinding extends ViewDataBinding {
  @NonNull
  public final Button callButton;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView title;

  /**
   * info and title are both TextViews, so their argument order must match the fields or the wrong
   * views are stored.
   */
  protected DialogCallSupportItemPhoneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button callButton, TextView info, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.callButton = callButton;
    this.info = info;
    this.title = title;
  }

  @NonNull
  public static DialogCallSupportItemPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCallSupportItemPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the row is added to root immediately.
    return ViewDataBinding.<DialogCallSupportItemPhoneBinding>inflateInternal(inflater, R.layout.dialog_call_support_item_phone, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCallSupportItemPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCallSupportItemPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the caller places the returned root itself.
    return ViewDataBinding.<DialogCallSupportItemPhoneBinding>inflateInternal(inflater, R.layout.dialog_call_support_item_phone, null, false, component);
  }

  @NonNull
  public static DialogCallSupportItemPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCallSupportItemPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from dialog_call_support_item_phone.
    return (DialogCallSupportItemPhoneBinding)bind(component, view, R.layout.dialog_call_support_item_phone);
  }
}
