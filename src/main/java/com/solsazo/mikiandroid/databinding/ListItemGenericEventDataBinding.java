/*
 * Abstract base for the list_item_generic_event_data row. It exposes a checkmark ImageView and
 * holds a title and click listener as bindable variables. Static inflate and bind factories all
 * resolve R.layout.list_item_generic_event_data through ViewDataBinding and return the concrete
 * subclass. The setters are abstract, so storing values and rebinding is up to that subclass.
 */
package com.solsazo.mikiandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solsazo.mikiandroid.R;

public abstract class ListItemGenericEventDataBinding extends ViewDataBinding {
  @NonNull
  public final ImageView checkmark;

  @Bindable
  protected String mTitle;

  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Only the checkmark is exposed as a field; the subclass supplies it from its mapped bindings
   * array.
   */
  protected ListItemGenericEventDataBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView checkmark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkmark = checkmark;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static ListItemGenericEventDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil via the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemGenericEventDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here decides which concrete binding is returned.
    return ViewDataBinding.<ListItemGenericEventDataBinding>inflateInternal(inflater, R.layout.list_item_generic_event_data, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemGenericEventDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemGenericEventDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the root view
    // itself.
    return ViewDataBinding.<ListItemGenericEventDataBinding>inflateInternal(inflater, R.layout.list_item_generic_event_data, null, false, component);
  }

  public static ListItemGenericEventDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemGenericEventDataBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from list_item_generic_event_data and returns its binding as
    // this base type.
    return (ListItemGenericEventDataBinding)bind(component, view, R.layout.list_item_generic_event_data);
  }
}
