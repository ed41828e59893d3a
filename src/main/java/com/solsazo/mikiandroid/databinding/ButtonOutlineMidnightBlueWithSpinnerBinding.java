/*
 * Declares the two views of the button_outline_midnight_blue_with_spinner layout, an image called
 * propeller and a retry button, and declares no variables. The static inflate and bind overloads
 * route to the library's inflateInternal or bind with that layout id and return the concrete
 * subclass. The overloads without a component argument use DataBindingUtil.getDefaultComponent().
 */
package com.solsazo.mikiandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solsazo.mikiandroid.R;
import com.solsazo.mikiandroid.view.widget.AutoAnimateImageView;

public abstract class ButtonOutlineMidnightBlueWithSpinnerBinding extends ViewDataBinding {
  @NonNull
  public final AutoAnimateImageView propeller;

  @NonNull
  public final Button retryButton;

  /**
   * The subclass passes 0 for _localFieldCount, since this layout observes nothing.
   */
  protected ButtonOutlineMidnightBlueWithSpinnerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AutoAnimateImageView propeller, Button retryButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.propeller = propeller;
    this.retryButton = retryButton;
  }

  @NonNull
  public static ButtonOutlineMidnightBlueWithSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ButtonOutlineMidnightBlueWithSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, LayoutInflater adds the inflated view to root; otherwise root only
    // supplies layout parameters.
    return ViewDataBinding.<ButtonOutlineMidnightBlueWithSpinnerBinding>inflateInternal(inflater, R.layout.button_outline_midnight_blue_with_spinner, root, attachToRoot, component);
  }

  @NonNull
  public static ButtonOutlineMidnightBlueWithSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ButtonOutlineMidnightBlueWithSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a detached view without parent layout
    // parameters.
    return ViewDataBinding.<ButtonOutlineMidnightBlueWithSpinnerBinding>inflateInternal(inflater, R.layout.button_outline_midnight_blue_with_spinner, null, false, component);
  }

  public static ButtonOutlineMidnightBlueWithSpinnerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ButtonOutlineMidnightBlueWithSpinnerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout already inflated; the cast relies on bind choosing
    // this binding type for the layout id.
    return (ButtonOutlineMidnightBlueWithSpinnerBinding)bind(component, view, R.layout.button_outline_midnight_blue_with_spinner);
  }
}
