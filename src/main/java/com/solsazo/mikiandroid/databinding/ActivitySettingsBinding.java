/*
 * Abstract holder for the views of the activity_settings layout, together with two bindable
 * strings, language and market. The constructor stores every view passed in; implementing classes
 * must supply setLanguage and setMarket, and the getters here just return the protected fields.
 * All the static inflate and bind overloads route to ViewDataBinding with the activity_settings
 * layout, using DataBindingUtil's default component when none is passed.
 */
package com.solsazo.mikiandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solsazo.mikiandroid.R;
import com.solsazo.mikiandroid.view.CustomTextView;

public abstract class ActivitySettingsBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout activitySettings;

  @NonNull
  public final LinearLayout addReservationCard;

  @NonNull
  public final TextView btCallSupport;

  @NonNull
  public final RelativeLayout btChangeCountry;

  @NonNull
  public final RelativeLayout btChangeLanguage;

  @NonNull
  public final TextView btCoWebsite;

  @NonNull
  public final Button btDone;

  @NonNull
  public final TextView btRemoveAccount;

  @NonNull
  public final TextView btSendFeedback;

  @NonNull
  public final TextView btSignout;

  @NonNull
  public final CustomTextView btWebsite;

  @NonNull
  public final TextView labelCountry;

  @NonNull
  public final CustomTextView labelCountryValue;

  @NonNull
  public final TextView labelLanguage;

  @NonNull
  public final TextView labelLanguageValue;

  @NonNull
  public final TextView labelSettings;

  @NonNull
  public final TextView labelVersion;

  @NonNull
  public final NestedScrollView scroller;

  @NonNull
  public final SwitchCompat toggleNotifications;

  @NonNull
  public final SwitchCompat toggleTracking;

  @Bindable
  protected String mLanguage;

  @Bindable
  protected String mMarket;

  /**
   * A positional list: swapping two arguments of the same type, such as two TextViews, still
   * compiles but assigns the wrong views, so the order must match the field each argument is
   * stored in.
   */
  protected ActivitySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout activitySettings, LinearLayout addReservationCard, TextView btCallSupport,
      RelativeLayout btChangeCountry, RelativeLayout btChangeLanguage, TextView btCoWebsite,
      Button btDone, TextView btRemoveAccount, TextView btSendFeedback, TextView btSignout,
      CustomTextView btWebsite, TextView labelCountry, CustomTextView labelCountryValue,
      TextView labelLanguage, TextView labelLanguageValue, TextView labelSettings,
      TextView labelVersion, NestedScrollView scroller, SwitchCompat toggleNotifications,
      SwitchCompat toggleTracking) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activitySettings = activitySettings;
    this.addReservationCard = addReservationCard;
    this.btCallSupport = btCallSupport;
    this.btChangeCountry = btChangeCountry;
    this.btChangeLanguage = btChangeLanguage;
    this.btCoWebsite = btCoWebsite;
    this.btDone = btDone;
    this.btRemoveAccount = btRemoveAccount;
    this.btSendFeedback = btSendFeedback;
    this.btSignout = btSignout;
    this.btWebsite = btWebsite;
    this.labelCountry = labelCountry;
    this.labelCountryValue = labelCountryValue;
    this.labelLanguage = labelLanguage;
    this.labelLanguageValue = labelLanguageValue;
    this.labelSettings = labelSettings;
    this.labelVersion = labelVersion;
    this.scroller = scroller;
    this.toggleNotifications = toggleNotifications;
    this.toggleTracking = toggleTracking;
  }

  /**
   * Abstract, so the concrete binding decides how a new value reaches mLanguage and the views;
   * setMarket below works the same way for mMarket.
   */
  public abstract void setLanguage(@Nullable String language);

  public abstract void setMarket(@Nullable String market);

  @Nullable
  public String getLanguage() {
    return mLanguage;
  }

  @Nullable
  public String getMarket() {
    return mMarket;
  }

  /**
   * Form for inflating into a parent; it forwards to the four-argument form with the default
   * component.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Parentless form: root is null and attachToRoot is false, so the returned view is not attached
   * to any parent.
   */
  @NonNull
  @Deprecated
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, null, false, component);
  }

  public static ActivitySettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the binding returned by bind(component, view, layoutId) for activity_settings to this
   * type.
   */
  @Deprecated
  public static ActivitySettingsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySettingsBinding)bind(component, view, R.layout.activity_settings);
  }
}
