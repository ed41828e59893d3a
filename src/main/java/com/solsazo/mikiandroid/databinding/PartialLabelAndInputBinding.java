/*
 * Declares the typed binding for the partial_label_and_input layout, holding two bindable strings,
 * a title and a value, and no view fields. Subclasses implement both setters so that a change
 * marks the binding dirty and is copied into the views. Instances come from inflating the layout
 * or from wrapping an existing view with bind, with the component-less overloads passing
 * DataBindingUtil's default component on. The getters return the stored strings, which may be
 * ahead of the views until a rebind runs.
 */
package com.solsazo.mikiandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solsazo.mikiandroid.R;

public abstract class PartialLabelAndInputBinding extends ViewDataBinding {
  @Bindable
  protected String mTitle;

  @Bindable
  protected String mValue;

  protected PartialLabelAndInputBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * An implementation must flag the title and request a rebind, because assigning mTitle alone
   * reaches no view.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  /**
   * Like setTitle, an implementation must mark the value dirty and request a rebind for the views
   * to change.
   */
  public abstract void setValue(@Nullable String value);

  @Nullable
  public String getValue() {
    return mValue;
  }

  @NonNull
  public static PartialLabelAndInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartialLabelAndInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Root supplies the layout params; attachToRoot true also adds the new view under root.
    return ViewDataBinding.<PartialLabelAndInputBinding>inflateInternal(inflater, R.layout.partial_label_and_input, root, attachToRoot, component);
  }

  @NonNull
  public static PartialLabelAndInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartialLabelAndInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the caller must place the returned root in a hierarchy.
    return ViewDataBinding.<PartialLabelAndInputBinding>inflateInternal(inflater, R.layout.partial_label_and_input, null, false, component);
  }

  @NonNull
  public static PartialLabelAndInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PartialLabelAndInputBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout and casts the result to this type.
    return (PartialLabelAndInputBinding)bind(component, view, R.layout.partial_label_and_input);
  }
}
