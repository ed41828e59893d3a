/*
 * Exposes the calendarEvents RecyclerView of the fragment_event_list layout and holds the
 * EventListFragmentViewModel that the layout binds to. setViewModel is abstract, and
 * FragmentEventListBindingImpl supplies the store, flag and rebind steps; getViewModel returns the
 * stored field unchanged. All inflate and bind overloads resolve R.layout.fragment_event_list
 * through the data binding library, and those without a component use
 * DataBindingUtil.getDefaultComponent().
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
import com.solsazo.mikiandroid.page.myjourney.calendar.EventListFragmentViewModel;

public abstract class FragmentEventListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView calendarEvents;

  /**
   * Null until setViewModel runs. Assigning the field directly would skip the dirty flag and
   * rebind request that the setter raises.
   */
  @Bindable
  protected EventListFragmentViewModel mViewModel;

  /**
   * The RecyclerView is the only view handed up. Views bound to expressions stay private to the
   * subclass.
   */
  protected FragmentEventListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView calendarEvents) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarEvents = calendarEvents;
  }

  public abstract void setViewModel(@Nullable EventListFragmentViewModel viewModel);

  @Nullable
  public EventListFragmentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentEventListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEventListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the list layout is added to root right away.
    return ViewDataBinding.<FragmentEventListBinding>inflateInternal(inflater, R.layout.fragment_event_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEventListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEventListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the caller attaches the returned root.
    return ViewDataBinding.<FragmentEventListBinding>inflateInternal(inflater, R.layout.fragment_event_list, null, false, component);
  }

  @NonNull
  public static FragmentEventListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEventListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentEventListBinding)bind(component, view, R.layout.fragment_event_list);
  }
}
