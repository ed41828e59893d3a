package com.solsazo.mikiandroid;

/**
 * Binding variable ids, as the data-binding compiler would generate them. The values must match
 * DataBinderMapperImpl.InnerBrLookup and the literal ids in the binding classes.
 */
public class BR {
  public static final int _all = 0;

  public static final int address = 1;

  public static final int checkInPrimaryVisibility = 2;

  public static final int checkInSecondaryVisibility = 3;

  public static final int checkInState = 4;

  public static final int clickListener = 5;

  public static final int eventName = 6;

  public static final int eventViewModel = 7;

  public static final int hotel = 8;

  public static final int language = 9;

  public static final int loadingData = 10;

  public static final int market = 11;

  public static final int notificationViewModel = 12;

  public static final int onButtonClick = 13;

  public static final int onCancelClick = 14;

  public static final int onClick = 15;

  public static final int paymentIncompleteAlertClickListener = 16;

  public static final int title = 17;

  public static final int upgradeMessage = 18;

  public static final int value = 19;

  public static final int viewModel = 20;

  public static final int vm = 21;
}
