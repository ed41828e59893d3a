/*
 * Declares the views of the dialog_call_support layout, a title label and a LinearLayout named
 * list, with no variables. The static inflate and bind overloads route to the library's
 * inflateInternal or bind with R.layout.dialog_call_support and return the concrete subclass. The
 * overloads without a component argument use DataBindingUtil.getDefaultComponent().
 */
package com.solsazo.mikiandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solsazo.mikiandroid.R;

public abstract class DialogCallSupportBinding extends ViewDataBinding {
  @NonNull
  public final TextView labelSupportDialogTitle;

  @NonNull
  public final LinearLayout list;

  /**
   * _localFieldCount is the number of observable objects the subclass may register; these two
   * views are stored once and never reassigned.
   */
  protected DialogCallSupportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView labelSupportDialogTitle, LinearLayout list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelSupportDialogTitle = labelSupportDialogTitle;
    this.list = list;
  }

  @NonNull
  public static DialogCallSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCallSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, LayoutInflater adds the inflated dialog view to root; otherwise root
    // only supplies layout parameters.
    return ViewDataBinding.<DialogCallSupportBinding>inflateInternal(inflater, R.layout.dialog_call_support, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCallSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCallSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: there is no parent, so no parent layout parameters are applied.
    return ViewDataBinding.<DialogCallSupportBinding>inflateInternal(inflater, R.layout.dialog_call_support, null, false, component);
  }

  public static DialogCallSupportBinding bind(@NonNull View view) {
    // Wraps a view already inflated from dialog_call_support instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCallSupportBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on bind resolving this layout id to this binding type; a view from another
    // layout does not yield one.
    return (DialogCallSupportBinding)bind(component, view, R.layout.dialog_call_support);
  }
}
