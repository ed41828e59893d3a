/*
 * Gives typed access to the views of the activity_main layout and holds the MainViewModel that the
 * layout binds to. Four fields hold nested binding objects instead of views: addReservationCard,
 * clubOneHeaderView, networkError and upcomingTripsHeaderView. The protected constructor stores
 * every view or nested binding in a final field. setViewModel is left abstract, so a subclass
 * decides how a new model reaches the screen, while getViewModel only returns the stored field.
 * Each inflate and bind overload resolves R.layout.activity_main through the data binding library,
 * and the overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.solsazo.mikiandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.solsazo.mikiandroid.MainViewModel;
import com.solsazo.mikiandroid.R;
import com.solsazo.mikiandroid.view.widget.TopCropImageView;

public abstract class ActivityMainBinding extends ViewDataBinding {
  /**
   * A nested binding, not a view: its own fields give the views of that part of the layout.
   */
  @NonNull
  public final AddReservationBinding addReservationCard;

  @NonNull
  public final RelativeLayout allContentView;

  @NonNull
  public final ViewholderHeaderBinding clubOneHeaderView;

  @NonNull
  public final LinearLayout dataWrapperView;

  /**
   * Typed as plain View, so code that needs a subclass API has to cast it.
   */
  @NonNull
  public final View loginView;

  @NonNull
  public final View mainHeader;

  @NonNull
  public final NetworkErrorBinding networkError;

  @NonNull
  public final Button openDoorButton;

  @NonNull
  public final RelativeLayout parallaxView;

  @NonNull
  public final View propellerView;

  @NonNull
  public final SwipeRefreshLayout refreshView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final FrameLayout shipImageContainerView;

  @NonNull
  public final TopCropImageView shipImageView;

  @NonNull
  public final RecyclerView tripsHotelsView;

  @NonNull
  public final ViewholderHeaderBinding upcomingTripsHeaderView;

  @NonNull
  public final View userCardView;

  @NonNull
  public final View userCardWithoutClubOneView;

  @NonNull
  public final LinearLayout userWrapperCard;

  @NonNull
  public final View waveView;

  /**
   * Null until a setViewModel implementation stores a model, and getViewModel hands back exactly
   * this reference.
   */
  @Bindable
  protected MainViewModel mViewModel;

  /**
   * Parameters come in the same order as the fields. Many share a type, such as the View ones, so
   * swapping two of them would still compile but bind the wrong views.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AddReservationBinding addReservationCard, RelativeLayout allContentView,
      ViewholderHeaderBinding clubOneHeaderView, LinearLayout dataWrapperView, View loginView,
      View mainHeader, NetworkErrorBinding networkError, Button openDoorButton,
      RelativeLayout parallaxView, View propellerView, SwipeRefreshLayout refreshView,
      NestedScrollView scrollView, FrameLayout shipImageContainerView,
      TopCropImageView shipImageView, RecyclerView tripsHotelsView,
      ViewholderHeaderBinding upcomingTripsHeaderView, View userCardView,
      View userCardWithoutClubOneView, LinearLayout userWrapperCard, View waveView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addReservationCard = addReservationCard;
    this.allContentView = allContentView;
    this.clubOneHeaderView = clubOneHeaderView;
    this.dataWrapperView = dataWrapperView;
    this.loginView = loginView;
    this.mainHeader = mainHeader;
    this.networkError = networkError;
    this.openDoorButton = openDoorButton;
    this.parallaxView = parallaxView;
    this.propellerView = propellerView;
    this.refreshView = refreshView;
    this.scrollView = scrollView;
    this.shipImageContainerView = shipImageContainerView;
    this.shipImageView = shipImageView;
    this.tripsHotelsView = tripsHotelsView;
    this.upcomingTripsHeaderView = upcomingTripsHeaderView;
    this.userCardView = userCardView;
    this.userCardWithoutClubOneView = userCardWithoutClubOneView;
    this.userWrapperCard = userWrapperCard;
    this.waveView = waveView;
  }

  /**
   * Assigning mViewModel directly cannot update any view, so callers go through this method rather
   * than the field.
   */
  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  @Nullable
  public MainViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated layout is added to root right away.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching, so the caller places the returned root view itself.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_main.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
