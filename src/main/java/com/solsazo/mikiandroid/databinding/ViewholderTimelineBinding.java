/*
 * Typed holder for the viewholder_timeline layout, with four TextViews for the start and end date
 * and time of one sail and a bindable SailViewModel slot. Every static inflate and bind factory
 * resolves to R.layout.viewholder_timeline and uses the default binding component unless one is
 * passed. A subclass implements setViewModel and fills the four views from the model, while
 * getViewModel returns only the stored reference.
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

public abstract class ViewholderTimelineBinding extends ViewDataBinding {
  @NonNull
  public final TextView graphRoundtripDateOutwardEnd;

  @NonNull
  public final TextView graphRoundtripDateOutwardStart;

  @NonNull
  public final TextView graphRoundtripTimeOutwardEnd;

  @NonNull
  public final TextView graphRoundtripTimeOutwardStart;

  /**
   * Model last given to setViewModel, and null until set. The subclass reads it on each rebind.
   */
  @Bindable
  protected SailViewModel mViewModel;

  /**
   * The four views arrive already resolved from the layout. The field count goes unchanged to
   * ViewDataBinding.
   */
  protected ViewholderTimelineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView graphRoundtripDateOutwardEnd, TextView graphRoundtripDateOutwardStart,
      TextView graphRoundtripTimeOutwardEnd, TextView graphRoundtripTimeOutwardStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.graphRoundtripDateOutwardEnd = graphRoundtripDateOutwardEnd;
    this.graphRoundtripDateOutwardStart = graphRoundtripDateOutwardStart;
    this.graphRoundtripTimeOutwardEnd = graphRoundtripTimeOutwardEnd;
    this.graphRoundtripTimeOutwardStart = graphRoundtripTimeOutwardStart;
  }

  /**
   * Implementations mark the model dirty and request a rebind instead of writing the views at
   * once.
   */
  public abstract void setViewModel(@Nullable SailViewModel viewModel);

  @Nullable
  public SailViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters to the inflated view.
   */
  @NonNull
  public static ViewholderTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderTimelineBinding>inflateInternal(inflater, R.layout.viewholder_timeline, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no container layout parameters are applied.
   */
  @NonNull
  public static ViewholderTimelineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewholderTimelineBinding>inflateInternal(inflater, R.layout.viewholder_timeline, null, false, component);
  }

  /**
   * The layout id lets the library return the binding class registered for viewholder_timeline.
   */
  @NonNull
  public static ViewholderTimelineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderTimelineBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewholderTimelineBinding)bind(component, view, R.layout.viewholder_timeline);
  }
}
