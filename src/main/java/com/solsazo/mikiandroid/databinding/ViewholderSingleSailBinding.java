/*
 * Typed holder for the viewholder_single_sail layout. It holds five TextView references and a
 * bindable SailViewModel slot, plus static factories that either inflate that layout or wrap a
 * view already inflated from it. Every factory ends in ViewDataBinding.inflateInternal or the
 * library's bind with R.layout.viewholder_single_sail, using the default binding component when
 * none is given. A subclass supplies setViewModel and the work of filling the views. getViewModel
 * returns only what was last stored in mViewModel.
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
import com.solsazo.mikiandroid.adapter.trip.view_models.SailViewModel;

public abstract class ViewholderSingleSailBinding extends ViewDataBinding {
  @NonNull
  public final TextView labelOutwardShip;

  @NonNull
  public final TextView labelOutwardShipValue;

  @NonNull
  public final TextView labelOutwardTerminal;

  @NonNull
  public final TextView labelOutwardTerminalValue;

  @NonNull
  public final TextView sailDirection;

  /**
   * Last value passed to setViewModel, and null until one is set. The subclass reads it when it
   * rebinds.
   */
  @Bindable
  protected SailViewModel mViewModel;

  /**
   * The views are already resolved from the layout when they arrive here. _localFieldCount goes
   * unchanged to ViewDataBinding.
   */
  protected ViewholderSingleSailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView labelOutwardShip, TextView labelOutwardShipValue, TextView labelOutwardTerminal,
      TextView labelOutwardTerminalValue, TextView sailDirection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelOutwardShip = labelOutwardShip;
    this.labelOutwardShipValue = labelOutwardShipValue;
    this.labelOutwardTerminal = labelOutwardTerminal;
    this.labelOutwardTerminalValue = labelOutwardTerminalValue;
    this.sailDirection = sailDirection;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind rather than update views
   * at once.
   */
  public abstract void setViewModel(@Nullable SailViewModel viewModel);

  @Nullable
  public SailViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the row is added to root. With false, root only supplies layout
   * parameters, as in LayoutInflater.inflate.
   */
  @NonNull
  public static ViewholderSingleSailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderSingleSailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderSingleSailBinding>inflateInternal(inflater, R.layout.viewholder_single_sail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container.
   */
  @NonNull
  public static ViewholderSingleSailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderSingleSailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewholderSingleSailBinding>inflateInternal(inflater, R.layout.viewholder_single_sail, null, false, component);
  }

  /**
   * The layout id is passed with the view so the library can return the binding class registered
   * for viewholder_single_sail.
   */
  @NonNull
  public static ViewholderSingleSailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderSingleSailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewholderSingleSailBinding)bind(component, view, R.layout.viewholder_single_sail);
  }
}
