/*
 * Exposes the email and title TextViews of the dialog_call_support_item_email layout. It also
 * offers static factories that inflate the layout or bind a view already inflated from it. Every
 * overload reaches the data binding library with R.layout.dialog_call_support_item_email, and
 * those without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.solsazo.mikiandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solsazo.mikiandroid.R;

public abstract class DialogCallSupportItemEmailBinding extends ViewDataBinding {
  @NonNull
  public final TextView email;

  @NonNull
  public final TextView title;

  /**
   * Both views are TextViews, so a subclass that swaps the email and title arguments still
   * compiles but fills the wrong fields.
   */
  protected DialogCallSupportItemEmailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView email, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.email = email;
    this.title = title;
  }

  @NonNull
  public static DialogCallSupportItemEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCallSupportItemEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is forwarded as is, so with true and a non-null root the item is added to root
    // right away.
    return ViewDataBinding.<DialogCallSupportItemEmailBinding>inflateInternal(inflater, R.layout.dialog_call_support_item_email, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCallSupportItemEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCallSupportItemEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the caller must add the returned root to a hierarchy.
    return ViewDataBinding.<DialogCallSupportItemEmailBinding>inflateInternal(inflater, R.layout.dialog_call_support_item_email, null, false, component);
  }

  @NonNull
  public static DialogCallSupportItemEmailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCallSupportItemEmailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from dialog_call_support_item_email.
    return (DialogCallSupportItemEmailBinding)bind(component, view, R.layout.dialog_call_support_item_email);
  }
}
