/*
 * Base type for the binding of the activity_club_one_card layout. It holds a final public
 * reference to each mapped view, the included retry-button binding, and a ViewStubProxy for a
 * stub. The protected constructor receives views that the subclass has already cast, in
 * alphabetical parameter order rather than slot order, and stores each one unchanged. The inflate
 * and bind overloads mirror one another: those without a component supply DataBindingUtil's
 * default and delegate to the deprecated ones, which call into ViewDataBinding with
 * R.layout.activity_club_one_card.
 */
package com.solsazo.mikiandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.solsazo.mikiandroid.R;
import com.solsazo.mikiandroid.view.CustomTextView;

public abstract class ActivityClubOneCardBinding extends ViewDataBinding {
  @NonNull
  public final Button accountInactiveCallSupport;

  @NonNull
  public final CustomTextView accountInactivePhoneCharges;

  /**
   * This comes from slot 8.
   */
  @NonNull
  public final LinearLayout accountInactiveSection;

  @NonNull
  public final CustomTextView accountInactiveText;

  @NonNull
  public final CustomTextView accountInactiveTitle;

  @NonNull
  public final CustomTextView bonusPointsAvailable;

  @NonNull
  public final CustomTextView bonusPointsAvailableLabel;

  @NonNull
  public final CustomTextView cardNumberLabel;

  @NonNull
  public final CustomTextView cardNumberValue;

  @NonNull
  public final Button closeButton;

  /**
   * This comes from slot 5, the lowest slot taken from the id map.
   */
  @NonNull
  public final FrameLayout clubOneCardImageWrapper;

  @NonNull
  public final CustomTextView clubOneLevel;

  @NonNull
  public final ImageView currentLevelCardImage;

  @NonNull
  public final CustomTextView currentLevelCardLabel;

  @NonNull
  public final CustomTextView currentLevelLabel;

  @NonNull
  public final LinearLayout currentLevelSection;

  @NonNull
  public final CustomTextView currentLevelTitle;

  @NonNull
  public final CustomTextView dataIsMissingText;

  @NonNull
  public final CustomTextView dataIsMissingTitle;

  /**
   * This comes from slot 1 and is found by binding tag rather than by id. It is also the parent
   * that holds the included retry-button layout.
   */
  @NonNull
  public final LinearLayout dataMissingSection;

  @NonNull
  public final ImageView finalLevelCardImage;

  @NonNull
  public final CustomTextView finalLevelCardLabel;

  @NonNull
  public final LinearLayout getToLevelSection;

  @NonNull
  public final CustomTextView getToLevelTitle;

  @NonNull
  public final CustomTextView initialLevelCardLabel;

  @NonNull
  public final ImageView initialLevelCardLevelImage;

  @NonNull
  public final ImageView intermediateCardImage;

  @NonNull
  public final CustomTextView intermediateLevelCardLabel;

  @NonNull
  public final ProgressBar leftProgressBar;

  @NonNull
  public final RelativeLayout mainContainer;

  @NonNull
  public final ImageView nextLevelCardImage;

  @NonNull
  public final CustomTextView nextLevelCardLabel;

  /**
   * This comes from slot 3. Whenever the implementation's 0x2 flag is set, its text becomes the
   * club_one_button_more_info string, one space, and then the arrow string.
   */
  @NonNull
  public final TextView openCardDetails;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout progressBarTwoColumnsWrapper;

  @NonNull
  public final RelativeLayout progressBarWrapper;

  @NonNull
  public final RelativeLayout progressOneColumnWrapper;

  @NonNull
  public final CustomTextView progressText;

  @NonNull
  public final RelativeLayout progressTwoColumnsWrapper;

  @Nullable
  public final ButtonOutlineMidnightBlueWithSpinnerBinding retryButtonWithSpinner;

  @NonNull
  public final ProgressBar rightProgressBar;

  @NonNull
  public final ViewStubProxy stubCard;

  @NonNull
  public final CustomTextView validUntilLabel;

  @NonNull
  public final CustomTextView validUntilValue;

  @NonNull
  public final TextView walletButton;

  /**
   * The view parameters are ordered alphabetically by field name, so each argument's slot has to
   * be read from the implementation's constructor. For example, the first parameter,
   * accountInactiveCallSupport, comes from slot 11, and the last, walletButton, comes from slot 2.
   * The implementation passes 1 as _localFieldCount, a single observed slot for the retry binding.
   */
  protected ActivityClubOneCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button accountInactiveCallSupport,
      CustomTextView accountInactivePhoneCharges, LinearLayout accountInactiveSection,
      CustomTextView accountInactiveText, CustomTextView accountInactiveTitle,
      CustomTextView bonusPointsAvailable, CustomTextView bonusPointsAvailableLabel,
      CustomTextView cardNumberLabel, CustomTextView cardNumberValue, Button closeButton,
      FrameLayout clubOneCardImageWrapper, CustomTextView clubOneLevel,
      ImageView currentLevelCardImage, CustomTextView currentLevelCardLabel,
      CustomTextView currentLevelLabel, LinearLayout currentLevelSection,
      CustomTextView currentLevelTitle, CustomTextView dataIsMissingText,
      CustomTextView dataIsMissingTitle, LinearLayout dataMissingSection,
      ImageView finalLevelCardImage, CustomTextView finalLevelCardLabel,
      LinearLayout getToLevelSection, CustomTextView getToLevelTitle,
      CustomTextView initialLevelCardLabel, ImageView initialLevelCardLevelImage,
      ImageView intermediateCardImage, CustomTextView intermediateLevelCardLabel,
      ProgressBar leftProgressBar, RelativeLayout mainContainer, ImageView nextLevelCardImage,
      CustomTextView nextLevelCardLabel, TextView openCardDetails, ProgressBar progressBar,
      RelativeLayout progressBarTwoColumnsWrapper, RelativeLayout progressBarWrapper,
      RelativeLayout progressOneColumnWrapper, CustomTextView progressText,
      RelativeLayout progressTwoColumnsWrapper,
      ButtonOutlineMidnightBlueWithSpinnerBinding retryButtonWithSpinner,
      ProgressBar rightProgressBar, ViewStubProxy stubCard, CustomTextView validUntilLabel,
      CustomTextView validUntilValue, TextView walletButton) {
    // Java assigns these fields only after the superclass constructor returns, so they are all
    // still null while it runs.
    super(_bindingComponent, _root, _localFieldCount);
    this.accountInactiveCallSupport = accountInactiveCallSupport;
    this.accountInactivePhoneCharges = accountInactivePhoneCharges;
    this.accountInactiveSection = accountInactiveSection;
    this.accountInactiveText = accountInactiveText;
    this.accountInactiveTitle = accountInactiveTitle;
    this.bonusPointsAvailable = bonusPointsAvailable;
    this.bonusPointsAvailableLabel = bonusPointsAvailableLabel;
    this.cardNumberLabel = cardNumberLabel;
    this.cardNumberValue = cardNumberValue;
    this.closeButton = closeButton;
    this.clubOneCardImageWrapper = clubOneCardImageWrapper;
    this.clubOneLevel = clubOneLevel;
    this.currentLevelCardImage = currentLevelCardImage;
    this.currentLevelCardLabel = currentLevelCardLabel;
    this.currentLevelLabel = currentLevelLabel;
    this.currentLevelSection = currentLevelSection;
    this.currentLevelTitle = currentLevelTitle;
    this.dataIsMissingText = dataIsMissingText;
    this.dataIsMissingTitle = dataIsMissingTitle;
    this.dataMissingSection = dataMissingSection;
    this.finalLevelCardImage = finalLevelCardImage;
    this.finalLevelCardLabel = finalLevelCardLabel;
    this.getToLevelSection = getToLevelSection;
    this.getToLevelTitle = getToLevelTitle;
    this.initialLevelCardLabel = initialLevelCardLabel;
    this.initialLevelCardLevelImage = initialLevelCardLevelImage;
    this.intermediateCardImage = intermediateCardImage;
    this.intermediateLevelCardLabel = intermediateLevelCardLabel;
    this.leftProgressBar = leftProgressBar;
    this.mainContainer = mainContainer;
    this.nextLevelCardImage = nextLevelCardImage;
    this.nextLevelCardLabel = nextLevelCardLabel;
    this.openCardDetails = openCardDetails;
    this.progressBar = progressBar;
    this.progressBarTwoColumnsWrapper = progressBarTwoColumnsWrapper;
    this.progressBarWrapper = progressBarWrapper;
    this.progressOneColumnWrapper = progressOneColumnWrapper;
    this.progressText = progressText;
    this.progressTwoColumnsWrapper = progressTwoColumnsWrapper;
    this.retryButtonWithSpinner = retryButtonWithSpinner;
    this.rightProgressBar = rightProgressBar;
    this.stubCard = stubCard;
    this.validUntilLabel = validUntilLabel;
    this.validUntilValue = validUntilValue;
    this.walletButton = walletButton;
  }

  @NonNull
  public static ActivityClubOneCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The call is forwarded with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityClubOneCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go to the inflater, which adds the new hierarchy to root only when
    // attachToRoot is true.
    return (ActivityClubOneCardBinding)ViewDataBinding.<ActivityClubOneCardBinding>inflateInternal(inflater, R.layout.activity_club_one_card, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityClubOneCardBinding inflate(@NonNull LayoutInflater inflater) {
    // The same default component is supplied, but this route creates the views without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityClubOneCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the returned binding's root is not yet part of any hierarchy.
    return (ActivityClubOneCardBinding)ViewDataBinding.<ActivityClubOneCardBinding>inflateInternal(inflater, R.layout.activity_club_one_card, null, false, component);
  }

  public static ActivityClubOneCardBinding bind(@NonNull View view) {
    // The call is forwarded with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityClubOneCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_club_one_card.
    return (ActivityClubOneCardBinding)bind(component, view, R.layout.activity_club_one_card);
  }
}
