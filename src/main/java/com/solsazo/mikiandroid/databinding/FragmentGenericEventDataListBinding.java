/*
 * Declares the typed binding for the fragment_generic_event_data_list layout. It exposes the
 * RecyclerView as a public field and holds two observable values, a cancel-click listener and a
 * title, whose setters subclasses must implement so that changes reach the views. Callers get an
 * instance by inflating the layout through an inflate overload, or by wrapping an already inflated
 * view with bind. The overloads without a component pass DataBindingUtil's default component to
 * the overloads that take one. The getters return the stored fields, so they give the last value
 * set even before a rebind has copied it into the views.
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
import androidx.recyclerview.widget.RecyclerView;

import com.solsazo.mikiandroid.R;

public abstract class FragmentGenericEventDataListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  @Bindable
  protected View.OnClickListener mOnCancelClick;

  @Bindable
  protected String mTitle;

  protected FragmentGenericEventDataListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
  }

  /**
   * An implementation must store the listener, mark it dirty and request a rebind, because
   * assigning mOnCancelClick alone never updates the button.
   */
  public abstract void setOnCancelClick(@Nullable View.OnClickListener onCancelClick);

  @Nullable
  public View.OnClickListener getOnCancelClick() {
    return mOnCancelClick;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static FragmentGenericEventDataListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGenericEventDataListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Root supplies the layout params for the inflated view; when attachToRoot is true, the view
    // is also added to root at once.
    return ViewDataBinding.<FragmentGenericEventDataListBinding>inflateInternal(inflater, R.layout.fragment_generic_event_data_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGenericEventDataListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGenericEventDataListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // hierarchy itself.
    return ViewDataBinding.<FragmentGenericEventDataListBinding>inflateInternal(inflater, R.layout.fragment_generic_event_data_list, null, false, component);
  }

  @NonNull
  public static FragmentGenericEventDataListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGenericEventDataListBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return (FragmentGenericEventDataListBinding)bind(component, view, R.layout.fragment_generic_event_data_list);
  }
}
