/*
 * Abstract base for the list_item_event layout. It holds two TextViews and three included
 * sub-bindings, plus the bindable view model and event name. Its static inflate and bind factories
 * all resolve R.layout.list_item_event through ViewDataBinding, which returns the concrete
 * subclass. The setters are abstract, so storing values and scheduling rebinds is left to that
 * subclass.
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
import com.solsazo.mikiandroid.page.myjourney.calendar.EventListItemViewModel;

public abstract class ListItemEventBinding extends ViewDataBinding {
  @NonNull
  public final TextView dateLabel;

  @NonNull
  public final PartialLabelAndInputBinding description;

  @NonNull
  public final PartialLabelAndInputBinding event;

  @NonNull
  public final PartialLabelAndLabelWithRightArrowBinding reminder;

  @NonNull
  public final TextView timeLabel;

  /**
   * Written only by the subclass setter; the getter returns whatever was last stored, which may be
   * null.
   */
  @Bindable
  protected EventListItemViewModel mEventViewModel;

  @Bindable
  protected String mEventName;

  /**
   * Each view and child binding is assigned once here and kept final. The subclass passes them
   * from its mapped bindings array, and _localFieldCount is the number of observation slots it
   * needs.
   */
  protected ListItemEventBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dateLabel, PartialLabelAndInputBinding description, PartialLabelAndInputBinding event,
      PartialLabelAndLabelWithRightArrowBinding reminder, TextView timeLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateLabel = dateLabel;
    this.description = description;
    this.event = event;
    this.reminder = reminder;
    this.timeLabel = timeLabel;
  }

  public abstract void setEventViewModel(@Nullable EventListItemViewModel eventViewModel);

  @Nullable
  public EventListItemViewModel getEventViewModel() {
    return mEventViewModel;
  }

  public abstract void setEventName(@Nullable String eventName);

  @Nullable
  public String getEventName() {
    return mEventName;
  }

  @NonNull
  public static ListItemEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, using the default binding component held by
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns the binding cast to this base type; root
    // and attachToRoot behave as in LayoutInflater.
    return ViewDataBinding.<ListItemEventBinding>inflateInternal(inflater, R.layout.list_item_event, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated view is returned detached, and its
    // layout params are not taken from any parent.
    return ViewDataBinding.<ListItemEventBinding>inflateInternal(inflater, R.layout.list_item_event, null, false, component);
  }

  public static ListItemEventBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemEventBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that was already inflated from list_item_event, returning the library's binding
    // for it as this base type.
    return (ListItemEventBinding)bind(component, view, R.layout.list_item_event);
  }
}
