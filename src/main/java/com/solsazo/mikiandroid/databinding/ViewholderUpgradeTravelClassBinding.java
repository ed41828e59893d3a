/*
 * Declares the binding for the viewholder_upgrade_travel_class layout with two bindable fields, a
 * button click listener and a SpannableString message, whose setters a subclass implements. The
 * inflate overloads without a component use DataBindingUtil's default one and forward to
 * inflateInternal with the layout id. bind does the same for an existing view and casts the
 * result.
 */
package com.solsazo.mikiandroid.databinding;

import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solsazo.mikiandroid.R;

public abstract class ViewholderUpgradeTravelClassBinding extends ViewDataBinding {
  @Bindable
  protected View.OnClickListener mOnButtonClick;

  /**
   * The message is a SpannableString rather than a String, so its styled spans can reach the
   * TextView.
   */
  @Bindable
  protected SpannableString mUpgradeMessage;

  protected ViewholderUpgradeTravelClassBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setOnButtonClick(@Nullable View.OnClickListener onButtonClick);

  @Nullable
  public View.OnClickListener getOnButtonClick() {
    // Returns the last stored listener, or null before any has been set.
    return mOnButtonClick;
  }

  public abstract void setUpgradeMessage(@Nullable SpannableString upgradeMessage);

  @Nullable
  public SpannableString getUpgradeMessage() {
    return mUpgradeMessage;
  }

  @NonNull
  public static ViewholderUpgradeTravelClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderUpgradeTravelClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderUpgradeTravelClassBinding>inflateInternal(inflater, R.layout.viewholder_upgrade_travel_class, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderUpgradeTravelClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderUpgradeTravelClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, which leaves placing the root to the caller.
    return ViewDataBinding.<ViewholderUpgradeTravelClassBinding>inflateInternal(inflater, R.layout.viewholder_upgrade_travel_class, null, false, component);
  }

  @NonNull
  public static ViewholderUpgradeTravelClassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderUpgradeTravelClassBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class built for the view, and the cast assumes it is this
    // one.
    return (ViewholderUpgradeTravelClassBinding)bind(component, view, R.layout.viewholder_upgrade_travel_class);
  }
}
