/*
 * Declares the typed binding for the list_header_generic_event_data layout. It exposes the header
 * TextView as a public field and holds a bindable title whose setter a subclass implements to push
 * the value into the views. Instances come from inflating the layout or from wrapping an already
 * inflated view with bind, with the component-less overloads passing DataBindingUtil's default
 * component on. getTitle returns the stored string, which can differ from the header's shown text
 * until a rebind runs.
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

public abstract class ListHeaderGenericEventDataBinding extends ViewDataBinding {
  @NonNull
  public final TextView header;

  @Bindable
  protected String mTitle;

  protected ListHeaderGenericEventDataBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView header) {
    super(_bindingComponent, _root, _localFieldCount);
    // Assigned once here and never reassigned, since the field is final.
    this.header = header;
  }

  /**
   * An implementation must mark the title dirty and request a rebind; writing mTitle alone would
   * leave the header unchanged.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static ListHeaderGenericEventDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListHeaderGenericEventDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Root gives the layout params; attachToRoot decides whether the view is added to root right
    // away.
    return ViewDataBinding.<ListHeaderGenericEventDataBinding>inflateInternal(inflater, R.layout.list_header_generic_event_data, root, attachToRoot, component);
  }

  @NonNull
  public static ListHeaderGenericEventDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListHeaderGenericEventDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and no attach, so the caller adds the returned root to a hierarchy.
    return ViewDataBinding.<ListHeaderGenericEventDataBinding>inflateInternal(inflater, R.layout.list_header_generic_event_data, null, false, component);
  }

  @NonNull
  public static ListHeaderGenericEventDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListHeaderGenericEventDataBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout and casts the result to this type.
    return (ListHeaderGenericEventDataBinding)bind(component, view, R.layout.list_header_generic_event_data);
  }
}
