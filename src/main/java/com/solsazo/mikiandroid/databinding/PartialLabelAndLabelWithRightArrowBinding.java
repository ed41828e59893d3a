/*
 * Declares the bindable fields and factory methods for a row with a click handler, a title and a
 * value, and leaves the setters to a subclass. Each inflate overload without a component fills in
 * DataBindingUtil's default component and forwards to the overload that calls inflateInternal with
 * the partial_label_and_label_with_right_arrow layout. bind does the same for a view that is
 * already inflated and casts the result.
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

public abstract class PartialLabelAndLabelWithRightArrowBinding extends ViewDataBinding {
  /**
   * These fields are protected so the implementing subclass can assign them directly; the getters
   * only return whatever was last stored.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  @Bindable
  protected String mTitle;

  @Bindable
  protected String mValue;

  protected PartialLabelAndLabelWithRightArrowBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setValue(@Nullable String value);

  @Nullable
  public String getValue() {
    return mValue;
  }

  @NonNull
  public static PartialLabelAndLabelWithRightArrowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartialLabelAndLabelWithRightArrowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PartialLabelAndLabelWithRightArrowBinding>inflateInternal(inflater, R.layout.partial_label_and_label_with_right_arrow, root, attachToRoot, component);
  }

  @NonNull
  public static PartialLabelAndLabelWithRightArrowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartialLabelAndLabelWithRightArrowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent and no attachment here, so the caller must add the returned root to a
    // view hierarchy itself.
    return ViewDataBinding.<PartialLabelAndLabelWithRightArrowBinding>inflateInternal(inflater, R.layout.partial_label_and_label_with_right_arrow, null, false, component);
  }

  @NonNull
  public static PartialLabelAndLabelWithRightArrowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PartialLabelAndLabelWithRightArrowBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here picks which binding class is created for the view, and the result
    // is cast to this type.
    return (PartialLabelAndLabelWithRightArrowBinding)bind(component, view, R.layout.partial_label_and_label_with_right_arrow);
  }
}
