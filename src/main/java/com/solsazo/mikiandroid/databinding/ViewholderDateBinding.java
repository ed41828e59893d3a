/*
 * Declares the binding for the date row: four TextViews for the day, weekday string, month and
 * year, plus a DateModel variable that a subclass binds to them. Every static inflate and bind
 * factory resolves to the viewholder_date layout, and the shorter overloads fill in the default
 * binding component.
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
import com.solsazo.mikiandroid.adapter.trip.DateModel;

public abstract class ViewholderDateBinding extends ViewDataBinding {
  @NonNull
  public final TextView labelOutwardDay;

  @NonNull
  public final TextView labelOutwardDayString;

  @NonNull
  public final TextView labelOutwardMonth;

  @NonNull
  public final TextView labelOutwardYear;

  /**
   * Current model; it is null until setViewModel is called, and getViewModel only reads it.
   */
  @Bindable
  protected DateModel mViewModel;

  /**
   * The TextViews arrive already found in the inflated tree. The fields are final, so the binding
   * always refers to the same views.
   */
  protected ViewholderDateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView labelOutwardDay, TextView labelOutwardDayString, TextView labelOutwardMonth,
      TextView labelOutwardYear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelOutwardDay = labelOutwardDay;
    this.labelOutwardDayString = labelOutwardDayString;
    this.labelOutwardMonth = labelOutwardMonth;
    this.labelOutwardYear = labelOutwardYear;
  }

  /**
   * Implementations store the model and schedule a rebind that refreshes the four TextViews.
   */
  public abstract void setViewModel(@Nullable DateModel viewModel);

  @Nullable
  public DateModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewholderDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil.getDefaultComponent(), which is null unless a default has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @NonNull
  @Deprecated
  public static ViewholderDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root; with false, root only supplies the layout
    // parameters.
    return ViewDataBinding.<ViewholderDateBinding>inflateInternal(inflater, R.layout.viewholder_date, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @deprecated use {@link #inflate(LayoutInflater)}.
   */
  @NonNull
  @Deprecated
  public static ViewholderDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout parameters from a parent.
    return ViewDataBinding.<ViewholderDateBinding>inflateInternal(inflater, R.layout.viewholder_date, null, false, component);
  }

  public static ViewholderDateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @deprecated use {@link #bind(View)}.
   */
  @Deprecated
  public static ViewholderDateBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from viewholder_date instead of inflating a new one.
    return (ViewholderDateBinding)bind(component, view, R.layout.viewholder_date);
  }
}
