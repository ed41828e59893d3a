/*
 * Turns a layout identifier plus an inflated view into the matching data binding object, and
 * answers the reverse and auxiliary lookups the data binding library asks of a mapper. A call to
 * getDataBinder first converts the caller's R.layout value into a local number from 1 to 53
 * through INTERNAL_LAYOUT_ID_LOOKUP. A switch on that number then checks the root view's tag
 * string and constructs the one BindingImpl class paired with it. getLayoutId runs the other way,
 * from tag string to R.layout value, and convertBrIdToString turns small integer ids into property
 * names. All shared state is three static tables, written only in static initializers and only
 * read afterwards.
 */
package com.solsazo.mikiandroid;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solsazo.mikiandroid.databinding.ActivityAddReservationBindingImpl;
import com.solsazo.mikiandroid.databinding.ActivityAemBindingImpl;
import com.solsazo.mikiandroid.databinding.ActivityBookBindingImpl;
import com.solsazo.mikiandroid.databinding.ActivityBookingChangeBindingImpl;
import com.solsazo.mikiandroid.databinding.ActivityCalendarBindingImpl;
import com.solsazo.mikiandroid.databinding.ActivityClubOneCardBindingImpl;
import com.solsazo.mikiandroid.databinding.ActivityConfirmationBindingImpl;
import com.solsazo.mikiandroid.databinding.ActivityDevToolBindingImpl;
import com.solsazo.mikiandroid.databinding.ActivityMainBindingImpl;
import com.solsazo.mikiandroid.databinding.ActivityMyJourneyBindingImpl;
import com.solsazo.mikiandroid.databinding.ActivitySettingsBindingImpl;
import com.solsazo.mikiandroid.databinding.AddReservationBindingImpl;
import com.solsazo.mikiandroid.databinding.ButtonOutlineMidnightBlueWithSpinnerBindingImpl;
import com.solsazo.mikiandroid.databinding.CustomToastBindingImpl;
import com.solsazo.mikiandroid.databinding.DialogCallSupportBindingImpl;
import com.solsazo.mikiandroid.databinding.DialogCallSupportItemEmailBindingImpl;
import com.solsazo.mikiandroid.databinding.DialogCallSupportItemPhoneBindingImpl;
import com.solsazo.mikiandroid.databinding.FragmentDebugInfoBindingImpl;
import com.solsazo.mikiandroid.databinding.FragmentEventListBindingImpl;
import com.solsazo.mikiandroid.databinding.FragmentGenericEventDataListBindingImpl;
import com.solsazo.mikiandroid.databinding.InputWithGreyOutlineBindingImpl;
import com.solsazo.mikiandroid.databinding.LabelWithArrowBindingImpl;
import com.solsazo.mikiandroid.databinding.ListHeaderGenericEventDataBindingImpl;
import com.solsazo.mikiandroid.databinding.ListItemEventBindingImpl;
import com.solsazo.mikiandroid.databinding.ListItemGenericEventDataBindingImpl;
import com.solsazo.mikiandroid.databinding.ListItemNotificationBindingImpl;
import com.solsazo.mikiandroid.databinding.NetworkErrorBindingImpl;
import com.solsazo.mikiandroid.databinding.PartialLabelAndInputBindingImpl;
import com.solsazo.mikiandroid.databinding.PartialLabelAndLabelWithRightArrowBindingImpl;
import com.solsazo.mikiandroid.databinding.ViewholderAddressBindingImpl;
import com.solsazo.mikiandroid.databinding.ViewholderCheckInDoneBindingImpl;
import com.solsazo.mikiandroid.databinding.ViewholderCheckInHasEndedBindingImpl;
import com.solsazo.mikiandroid.databinding.ViewholderCheckInNotDonePrimaryBindingImpl;
import com.solsazo.mikiandroid.databinding.ViewholderCheckInNotDoneSecondaryBindingImpl;
import com.solsazo.mikiandroid.databinding.ViewholderCheckInNotPossibleBindingImpl;
import com.solsazo.mikiandroid.databinding.ViewholderCheckInPartialBindingImpl;
import com.solsazo.mikiandroid.databinding.ViewholderCheckInStateBindingImpl;
import com.solsazo.mikiandroid.databinding.ViewholderDateBindingImpl;
import com.solsazo.mikiandroid.databinding.ViewholderGroupReservationBindingImpl;
import com.solsazo.mikiandroid.databinding.ViewholderHeaderBindingImpl;
import com.solsazo.mikiandroid.databinding.ViewholderHotelBindingImpl;
import com.solsazo.mikiandroid.databinding.ViewholderOfflineBindingImpl;
import com.solsazo.mikiandroid.databinding.ViewholderPaymentIncompleteBindingImpl;
import com.solsazo.mikiandroid.databinding.ViewholderRouteInfoBindingImpl;
import com.solsazo.mikiandroid.databinding.ViewholderSingleSailBindingImpl;
import com.solsazo.mikiandroid.databinding.ViewholderTimelineBindingImpl;
import com.solsazo.mikiandroid.databinding.ViewholderTripCruiseBindingImpl;
import com.solsazo.mikiandroid.databinding.ViewholderTripEndedValidKeyBindingImpl;
import com.solsazo.mikiandroid.databinding.ViewholderTripHotelBindingImpl;
import com.solsazo.mikiandroid.databinding.ViewholderTripHotelHeaderBindingImpl;
import com.solsazo.mikiandroid.databinding.ViewholderTripWithOneSailBindingImpl;
import com.solsazo.mikiandroid.databinding.ViewholderTripWithTwoSailsBindingImpl;
import com.solsazo.mikiandroid.databinding.ViewholderUpgradeTravelClassBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each public method here overrides DataBinderMapper, so its signature is fixed by that base
 * class. In this class, null from getDataBinder and 0 from getLayoutId both mean the layout or tag
 * is not one this mapper knows. Adding a layout means changing four places in step: a new LAYOUT_
 * constant, a put into INTERNAL_LAYOUT_ID_LOOKUP, a switch case in getDataBinder, and a put into
 * InnerLayoutIdLookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 53 without gaps or repeats. They start at 1, not 0, because
   * SparseIntArray.get returns 0 for an absent key and getDataBinder treats 0 as not mapped. A
   * constant of 0 would make its layout unreachable.
   */
  private static final int LAYOUT_ACTIVITYADDRESERVATION = 1;

  private static final int LAYOUT_ACTIVITYAEM = 2;

  private static final int LAYOUT_ACTIVITYBOOK = 3;

  private static final int LAYOUT_ACTIVITYBOOKINGCHANGE = 4;

  private static final int LAYOUT_ACTIVITYCALENDAR = 5;

  private static final int LAYOUT_ACTIVITYCLUBONECARD = 6;

  private static final int LAYOUT_ACTIVITYCONFIRMATION = 7;

  private static final int LAYOUT_ACTIVITYDEVTOOL = 8;

  private static final int LAYOUT_ACTIVITYMAIN = 9;

  private static final int LAYOUT_ACTIVITYMYJOURNEY = 10;

  private static final int LAYOUT_ACTIVITYSETTINGS = 11;

  /**
   * LAYOUT_ADDRESERVATION (12) is a separate entry from LAYOUT_ACTIVITYADDRESERVATION (1). The two
   * layouts have different tags, add_reservation_0 and activity_add_reservation_0, and build
   * different binding classes, so they must not share a number.
   */
  private static final int LAYOUT_ADDRESERVATION = 12;

  private static final int LAYOUT_BUTTONOUTLINEMIDNIGHTBLUEWITHSPINNER = 13;

  private static final int LAYOUT_CUSTOMTOAST = 14;

  private static final int LAYOUT_DIALOGCALLSUPPORT = 15;

  private static final int LAYOUT_DIALOGCALLSUPPORTITEMEMAIL = 16;

  private static final int LAYOUT_DIALOGCALLSUPPORTITEMPHONE = 17;

  private static final int LAYOUT_FRAGMENTDEBUGINFO = 18;

  private static final int LAYOUT_FRAGMENTEVENTLIST = 19;

  private static final int LAYOUT_FRAGMENTGENERICEVENTDATALIST = 20;

  private static final int LAYOUT_INPUTWITHGREYOUTLINE = 21;

  private static final int LAYOUT_LABELWITHARROW = 22;

  private static final int LAYOUT_LISTHEADERGENERICEVENTDATA = 23;

  private static final int LAYOUT_LISTITEMEVENT = 24;

  private static final int LAYOUT_LISTITEMGENERICEVENTDATA = 25;

  private static final int LAYOUT_LISTITEMNOTIFICATION = 26;

  private static final int LAYOUT_NETWORKERROR = 27;

  private static final int LAYOUT_PARTIALLABELANDINPUT = 28;

  private static final int LAYOUT_PARTIALLABELANDLABELWITHRIGHTARROW = 29;

  /**
   * Numbers 30 to 53 cover the viewholder_ layouts. These constants are private, so they are used
   * only as switch labels in getDataBinder and as values in INTERNAL_LAYOUT_ID_LOOKUP. Renumbering
   * is harmless as long as both sides change together and every value stays unique and above 0.
   */
  private static final int LAYOUT_VIEWHOLDERADDRESS = 30;

  private static final int LAYOUT_VIEWHOLDERCHECKINDONE = 31;

  private static final int LAYOUT_VIEWHOLDERCHECKINHASENDED = 32;

  private static final int LAYOUT_VIEWHOLDERCHECKINNOTDONEPRIMARY = 33;

  private static final int LAYOUT_VIEWHOLDERCHECKINNOTDONESECONDARY = 34;

  private static final int LAYOUT_VIEWHOLDERCHECKINNOTPOSSIBLE = 35;

  private static final int LAYOUT_VIEWHOLDERCHECKINPARTIAL = 36;

  private static final int LAYOUT_VIEWHOLDERCHECKINSTATE = 37;

  private static final int LAYOUT_VIEWHOLDERDATE = 38;

  private static final int LAYOUT_VIEWHOLDERGROUPRESERVATION = 39;

  private static final int LAYOUT_VIEWHOLDERHEADER = 40;

  private static final int LAYOUT_VIEWHOLDERHOTEL = 41;

  private static final int LAYOUT_VIEWHOLDEROFFLINE = 42;

  private static final int LAYOUT_VIEWHOLDERPAYMENTINCOMPLETE = 43;

  private static final int LAYOUT_VIEWHOLDERROUTEINFO = 44;

  private static final int LAYOUT_VIEWHOLDERSINGLESAIL = 45;

  private static final int LAYOUT_VIEWHOLDERTIMELINE = 46;

  private static final int LAYOUT_VIEWHOLDERTRIPCRUISE = 47;

  private static final int LAYOUT_VIEWHOLDERTRIPENDEDVALIDKEY = 48;

  private static final int LAYOUT_VIEWHOLDERTRIPHOTEL = 49;

  private static final int LAYOUT_VIEWHOLDERTRIPHOTELHEADER = 50;

  private static final int LAYOUT_VIEWHOLDERTRIPWITHONESAIL = 51;

  private static final int LAYOUT_VIEWHOLDERTRIPWITHTWOSAILS = 52;

  /**
   * The highest local number, 53, equals the count of layouts and matches the initial capacity
   * given to INTERNAL_LAYOUT_ID_LOOKUP and to InnerLayoutIdLookup.sKeys. Those capacities only
   * presize the tables and would not cap growth if more layouts were added.
   */
  private static final int LAYOUT_VIEWHOLDERUPGRADETRAVELCLASS = 53;

  /**
   * Translates an R.layout value, passed by the caller as layoutId, into the dense local number
   * used by the switch. Keys are R.layout values and values are LAYOUT_ constants. Looking up a
   * key that was never put here yields SparseIntArray's default of 0, so unknown layouts are
   * detected without a separate containsKey call.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(53);

  static {
    // The static block runs once, when the class is initialised and before any method can read the
    // table. Insertion order does not matter for lookups. If two R.layout values were ever equal,
    // the later put would overwrite the earlier one and the first layout would stop mapping.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_reservation, LAYOUT_ACTIVITYADDRESERVATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_aem, LAYOUT_ACTIVITYAEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_book, LAYOUT_ACTIVITYBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_booking_change, LAYOUT_ACTIVITYBOOKINGCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_calendar, LAYOUT_ACTIVITYCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_club_one_card, LAYOUT_ACTIVITYCLUBONECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_confirmation, LAYOUT_ACTIVITYCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dev_tool, LAYOUT_ACTIVITYDEVTOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_journey, LAYOUT_ACTIVITYMYJOURNEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    // Example: R.layout.add_reservation maps to 12, so getDataBinder with that layoutId reaches
    // the LAYOUT_ADDRESERVATION case and expects the tag layout/add_reservation_0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_reservation, LAYOUT_ADDRESERVATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.button_outline_midnight_blue_with_spinner, LAYOUT_BUTTONOUTLINEMIDNIGHTBLUEWITHSPINNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_toast, LAYOUT_CUSTOMTOAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_call_support, LAYOUT_DIALOGCALLSUPPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_call_support_item_email, LAYOUT_DIALOGCALLSUPPORTITEMEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_call_support_item_phone, LAYOUT_DIALOGCALLSUPPORTITEMPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_debug_info, LAYOUT_FRAGMENTDEBUGINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_event_list, LAYOUT_FRAGMENTEVENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_generic_event_data_list, LAYOUT_FRAGMENTGENERICEVENTDATALIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.input_with_grey_outline, LAYOUT_INPUTWITHGREYOUTLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.label_with_arrow, LAYOUT_LABELWITHARROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_header_generic_event_data, LAYOUT_LISTHEADERGENERICEVENTDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_event, LAYOUT_LISTITEMEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_generic_event_data, LAYOUT_LISTITEMGENERICEVENTDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_notification, LAYOUT_LISTITEMNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.network_error, LAYOUT_NETWORKERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.partial_label_and_input, LAYOUT_PARTIALLABELANDINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.partial_label_and_label_with_right_arrow, LAYOUT_PARTIALLABELANDLABELWITHRIGHTARROW);
    // From here on, each entry pairs a viewholder_ layout with the block of constants from 30 to
    // 53, in the same order in which the constants are declared.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_address, LAYOUT_VIEWHOLDERADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_check_in_done, LAYOUT_VIEWHOLDERCHECKINDONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_check_in_has_ended, LAYOUT_VIEWHOLDERCHECKINHASENDED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_check_in_not_done_primary, LAYOUT_VIEWHOLDERCHECKINNOTDONEPRIMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_check_in_not_done_secondary, LAYOUT_VIEWHOLDERCHECKINNOTDONESECONDARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_check_in_not_possible, LAYOUT_VIEWHOLDERCHECKINNOTPOSSIBLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_check_in_partial, LAYOUT_VIEWHOLDERCHECKINPARTIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_check_in_state, LAYOUT_VIEWHOLDERCHECKINSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_date, LAYOUT_VIEWHOLDERDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_group_reservation, LAYOUT_VIEWHOLDERGROUPRESERVATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_header, LAYOUT_VIEWHOLDERHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_hotel, LAYOUT_VIEWHOLDERHOTEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_offline, LAYOUT_VIEWHOLDEROFFLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_payment_incomplete, LAYOUT_VIEWHOLDERPAYMENTINCOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_route_info, LAYOUT_VIEWHOLDERROUTEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_single_sail, LAYOUT_VIEWHOLDERSINGLESAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_timeline, LAYOUT_VIEWHOLDERTIMELINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_trip_cruise, LAYOUT_VIEWHOLDERTRIPCRUISE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_trip_ended_valid_key, LAYOUT_VIEWHOLDERTRIPENDEDVALIDKEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_trip_hotel, LAYOUT_VIEWHOLDERTRIPHOTEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_trip_hotel_header, LAYOUT_VIEWHOLDERTRIPHOTELHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_trip_with_one_sail, LAYOUT_VIEWHOLDERTRIPWITHONESAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_trip_with_two_sails, LAYOUT_VIEWHOLDERTRIPWITHTWOSAILS);
    // This is the last of 53 puts. Each LAYOUT_ constant appears exactly once as a value, so every
    // switch case in getDataBinder is reachable from exactly one R.layout value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_upgrade_travel_class, LAYOUT_VIEWHOLDERUPGRADETRAVELCLASS);
  }

  /**
   * Builds the binding for a single root view. Two inputs must agree: layoutId chooses the case,
   * and the view's tag must equal that case's expected string. An unknown layoutId gives null, a
   * known layoutId with no tag throws RuntimeException, and a known layoutId with a different tag
   * throws IllegalArgumentException. Each successful call constructs a new BindingImpl instance,
   * and nothing is cached.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: a layoutId equal to R.layout.activity_main yields 9 (LAYOUT_ACTIVITYMAIN). Any
    // value not put in the static block yields 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero means not mapped, so the method skips straight to the final return null. The view is
    // not touched on that path, so getTag is never called for an unmapped layout.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be one of the 53. It is kept as Object
      // because View.getTag can hold any object, not just a String.
      final Object tag = view.getTag();
      if(tag == null) {
        // A mapped layout whose root view has no tag cannot match any expected string. It fails
        // here with a plain RuntimeException and never reaches the per-case
        // IllegalArgumentException.
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a new binding or throws, so no case falls through to the next.
      // Control reaches the final return null only when localizedLayoutId was 0. Each local number
      // from 1 to 53 has a case, so no default branch is needed for values coming out of the
      // lookup.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADDRESERVATION: {
          // The literal is the receiver of equals, so a tag of another type, such as an Integer,
          // compares false and leads to the throw below rather than a ClassCastException.
          if ("layout/activity_add_reservation_0".equals(tag)) {
            return new ActivityAddReservationBindingImpl(component, view);
          }
          // Reached when the layout id was recognised but the tag names another layout or holds
          // some other value. For instance, layoutId R.layout.activity_add_reservation with the
          // tag layout/activity_aem_0 ends here.
          throw new IllegalArgumentException("The tag for activity_add_reservation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAEM: {
          if ("layout/activity_aem_0".equals(tag)) {
            return new ActivityAemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_aem is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBOOK: {
          if ("layout/activity_book_0".equals(tag)) {
            return new ActivityBookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_book is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBOOKINGCHANGE: {
          if ("layout/activity_booking_change_0".equals(tag)) {
            return new ActivityBookingChangeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_booking_change is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCALENDAR: {
          if ("layout/activity_calendar_0".equals(tag)) {
            return new ActivityCalendarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_calendar is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLUBONECARD: {
          if ("layout/activity_club_one_card_0".equals(tag)) {
            return new ActivityClubOneCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_club_one_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONFIRMATION: {
          if ("layout/activity_confirmation_0".equals(tag)) {
            return new ActivityConfirmationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_confirmation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVTOOL: {
          if ("layout/activity_dev_tool_0".equals(tag)) {
            return new ActivityDevToolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dev_tool is invalid. Received: " + tag);
        }
        // Worked path: getDataBinder(component, view, R.layout.activity_main) with the view tag
        // layout/activity_main_0 looks up 9, enters this case and passes the equals check. It then
        // returns a new ActivityMainBindingImpl built from the same component and view.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYJOURNEY: {
          if ("layout/activity_my_journey_0".equals(tag)) {
            return new ActivityMyJourneyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_journey is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGS: {
          if ("layout/activity_settings_0".equals(tag)) {
            return new ActivitySettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        // This case and LAYOUT_ACTIVITYADDRESERVATION build different classes,
        // AddReservationBindingImpl and ActivityAddReservationBindingImpl. The tag check keeps a
        // view from one of these layouts from being bound with the other's class.
        case  LAYOUT_ADDRESERVATION: {
          if ("layout/add_reservation_0".equals(tag)) {
            return new AddReservationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for add_reservation is invalid. Received: " + tag);
        }
        case  LAYOUT_BUTTONOUTLINEMIDNIGHTBLUEWITHSPINNER: {
          if ("layout/button_outline_midnight_blue_with_spinner_0".equals(tag)) {
            return new ButtonOutlineMidnightBlueWithSpinnerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for button_outline_midnight_blue_with_spinner is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMTOAST: {
          if ("layout/custom_toast_0".equals(tag)) {
            return new CustomToastBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_toast is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCALLSUPPORT: {
          if ("layout/dialog_call_support_0".equals(tag)) {
            return new DialogCallSupportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_call_support is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCALLSUPPORTITEMEMAIL: {
          if ("layout/dialog_call_support_item_email_0".equals(tag)) {
            return new DialogCallSupportItemEmailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_call_support_item_email is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCALLSUPPORTITEMPHONE: {
          if ("layout/dialog_call_support_item_phone_0".equals(tag)) {
            return new DialogCallSupportItemPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_call_support_item_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEBUGINFO: {
          if ("layout/fragment_debug_info_0".equals(tag)) {
            return new FragmentDebugInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_debug_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEVENTLIST: {
          if ("layout/fragment_event_list_0".equals(tag)) {
            return new FragmentEventListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_event_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGENERICEVENTDATALIST: {
          if ("layout/fragment_generic_event_data_list_0".equals(tag)) {
            return new FragmentGenericEventDataListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_generic_event_data_list is invalid. Received: " + tag);
        }
        case  LAYOUT_INPUTWITHGREYOUTLINE: {
          if ("layout/input_with_grey_outline_0".equals(tag)) {
            return new InputWithGreyOutlineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for input_with_grey_outline is invalid. Received: " + tag);
        }
        case  LAYOUT_LABELWITHARROW: {
          if ("layout/label_with_arrow_0".equals(tag)) {
            return new LabelWithArrowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for label_with_arrow is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTHEADERGENERICEVENTDATA: {
          if ("layout/list_header_generic_event_data_0".equals(tag)) {
            return new ListHeaderGenericEventDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_header_generic_event_data is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMEVENT: {
          if ("layout/list_item_event_0".equals(tag)) {
            return new ListItemEventBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_event is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMGENERICEVENTDATA: {
          if ("layout/list_item_generic_event_data_0".equals(tag)) {
            return new ListItemGenericEventDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_generic_event_data is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMNOTIFICATION: {
          if ("layout/list_item_notification_0".equals(tag)) {
            return new ListItemNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_NETWORKERROR: {
          if ("layout/network_error_0".equals(tag)) {
            return new NetworkErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for network_error is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTIALLABELANDINPUT: {
          if ("layout/partial_label_and_input_0".equals(tag)) {
            return new PartialLabelAndInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for partial_label_and_input is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTIALLABELANDLABELWITHRIGHTARROW: {
          if ("layout/partial_label_and_label_with_right_arrow_0".equals(tag)) {
            return new PartialLabelAndLabelWithRightArrowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for partial_label_and_label_with_right_arrow is invalid. Received: " + tag);
        }
        // The viewholder_ cases follow the same pattern. Each has one expected tag string, formed
        // as layout/ plus the layout name plus _0, and one BindingImpl class.
        case  LAYOUT_VIEWHOLDERADDRESS: {
          if ("layout/viewholder_address_0".equals(tag)) {
            return new ViewholderAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_address is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERCHECKINDONE: {
          if ("layout/viewholder_check_in_done_0".equals(tag)) {
            return new ViewholderCheckInDoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_check_in_done is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERCHECKINHASENDED: {
          if ("layout/viewholder_check_in_has_ended_0".equals(tag)) {
            return new ViewholderCheckInHasEndedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_check_in_has_ended is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERCHECKINNOTDONEPRIMARY: {
          if ("layout/viewholder_check_in_not_done_primary_0".equals(tag)) {
            return new ViewholderCheckInNotDonePrimaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_check_in_not_done_primary is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERCHECKINNOTDONESECONDARY: {
          if ("layout/viewholder_check_in_not_done_secondary_0".equals(tag)) {
            return new ViewholderCheckInNotDoneSecondaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_check_in_not_done_secondary is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERCHECKINNOTPOSSIBLE: {
          if ("layout/viewholder_check_in_not_possible_0".equals(tag)) {
            return new ViewholderCheckInNotPossibleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_check_in_not_possible is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERCHECKINPARTIAL: {
          if ("layout/viewholder_check_in_partial_0".equals(tag)) {
            return new ViewholderCheckInPartialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_check_in_partial is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERCHECKINSTATE: {
          if ("layout/viewholder_check_in_state_0".equals(tag)) {
            return new ViewholderCheckInStateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_check_in_state is invalid. Received: " + tag);
        }
        // The tag this case expects, layout/viewholder_date_0, is also the key that getLayoutId
        // turns back into R.layout.viewholder_date, so the two directions agree for this layout.
        case  LAYOUT_VIEWHOLDERDATE: {
          if ("layout/viewholder_date_0".equals(tag)) {
            return new ViewholderDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_date is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERGROUPRESERVATION: {
          if ("layout/viewholder_group_reservation_0".equals(tag)) {
            return new ViewholderGroupReservationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_group_reservation is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERHEADER: {
          if ("layout/viewholder_header_0".equals(tag)) {
            return new ViewholderHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_header is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERHOTEL: {
          if ("layout/viewholder_hotel_0".equals(tag)) {
            return new ViewholderHotelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_hotel is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDEROFFLINE: {
          if ("layout/viewholder_offline_0".equals(tag)) {
            return new ViewholderOfflineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_offline is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERPAYMENTINCOMPLETE: {
          if ("layout/viewholder_payment_incomplete_0".equals(tag)) {
            return new ViewholderPaymentIncompleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_payment_incomplete is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERROUTEINFO: {
          if ("layout/viewholder_route_info_0".equals(tag)) {
            return new ViewholderRouteInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_route_info is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERSINGLESAIL: {
          if ("layout/viewholder_single_sail_0".equals(tag)) {
            return new ViewholderSingleSailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_single_sail is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERTIMELINE: {
          if ("layout/viewholder_timeline_0".equals(tag)) {
            return new ViewholderTimelineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_timeline is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERTRIPCRUISE: {
          if ("layout/viewholder_trip_cruise_0".equals(tag)) {
            return new ViewholderTripCruiseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_trip_cruise is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERTRIPENDEDVALIDKEY: {
          if ("layout/viewholder_trip_ended_valid_key_0".equals(tag)) {
            return new ViewholderTripEndedValidKeyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_trip_ended_valid_key is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERTRIPHOTEL: {
          if ("layout/viewholder_trip_hotel_0".equals(tag)) {
            return new ViewholderTripHotelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_trip_hotel is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERTRIPHOTELHEADER: {
          if ("layout/viewholder_trip_hotel_header_0".equals(tag)) {
            return new ViewholderTripHotelHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_trip_hotel_header is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERTRIPWITHONESAIL: {
          if ("layout/viewholder_trip_with_one_sail_0".equals(tag)) {
            return new ViewholderTripWithOneSailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_trip_with_one_sail is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERTRIPWITHTWOSAILS: {
          if ("layout/viewholder_trip_with_two_sails_0".equals(tag)) {
            return new ViewholderTripWithTwoSailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_trip_with_two_sails is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERUPGRADETRAVELCLASS: {
          if ("layout/viewholder_upgrade_travel_class_0".equals(tag)) {
            return new ViewholderUpgradeTravelClassBindingImpl(component, view);
          }
          // Like every other case's message, this one names the layout that the id pointed to, not
          // the layout the tag came from.
          throw new IllegalArgumentException("The tag for viewholder_upgrade_travel_class is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId was not in INTERNAL_LAYOUT_ID_LOOKUP. For layouts outside this
    // table, callers receive null rather than an exception.
    return null;
  }

  /**
   * Overload for several root views. It returns null for a null or empty array and for an unmapped
   * layoutId. For a mapped layoutId it only checks that the first view carries a tag, throwing
   * RuntimeException if not. On every other path it returns null, because no branch here
   * constructs a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards the views[0] read below. Without it, an empty array would throw
    // ArrayIndexOutOfBoundsException and a null array would throw NullPointerException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view overload. A 0 for an unknown layoutId skips the tag
    // check entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read and the other elements are not inspected. A null first
      // element would throw NullPointerException here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned on every path that does not throw, including mapped layouts whose first view has a
    // tag.
    return null;
  }

  /**
   * Reverse lookup from a root view's tag string to its R.layout value, using InnerLayoutIdLookup.
   * The first access to InnerLayoutIdLookup.sKeys triggers that nested class's static initialiser.
   * Its HashMap is therefore filled on the first call here, not when DataBinderMapperImpl itself
   * loads.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once. HashMap would accept a null key, but none is stored, so the
    // answer would be the same; the early exit skips the map access and the nested class
    // initialisation.
    if (tag == null) {
      return 0;
    }
    // Kept boxed so that a missing key shows up as null instead of being confused with a stored
    // value.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so the check turns a miss into 0.
    // Example: layout/viewholder_date_0 returns the R.layout.viewholder_date value, while
    // layout/unknown_0 returns 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a small integer property id into its name using InnerBrLookup. Ids 0 to 21 are defined.
   * Any other id returns null, because SparseArray.get returns null for a missing key, and that
   * null is passed straight to the caller. Example: 20 returns viewModel and 22 returns null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call initialises InnerBrLookup and fills its 22 entries. Later calls are plain
    // reads.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Supplies the other mappers this one depends on. The list holds exactly one entry, a new
   * instance of the base adapters mapper from the data binding library, and a fresh instance is
   * created on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The class is fully qualified because its simple name, DataBinderMapperImpl, is the same as
    // this class's name, so importing it would clash.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table for convertBrIdToString. As a static nested class, it is
   * initialised on the first use of sKeys, not together with the outer class.
   */
  private static class InnerBrLookup {
    /**
     * Keys run from 0 to 21 with no gaps, so an initial capacity of 22 holds them all.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(22);

    static {
      // Id 0 holds the name _all. The remaining ids, 1 to 21, are assigned to names in
      // alphabetical order, from address to vm.
      sKeys.put(0, "_all");
      sKeys.put(1, "address");
      sKeys.put(2, "checkInPrimaryVisibility");
      sKeys.put(3, "checkInSecondaryVisibility");
      sKeys.put(4, "checkInState");
      // clickListener (5), onButtonClick (13) and onClick (15) are separate ids.
      // convertBrIdToString tells them apart only by number, so a caller must pass the exact id.
      sKeys.put(5, "clickListener");
      sKeys.put(6, "eventName");
      sKeys.put(7, "eventViewModel");
      sKeys.put(8, "hotel");
      sKeys.put(9, "language");
      sKeys.put(10, "loadingData");
      sKeys.put(11, "market");
      sKeys.put(12, "notificationViewModel");
      sKeys.put(13, "onButtonClick");
      sKeys.put(14, "onCancelClick");
      sKeys.put(15, "onClick");
      sKeys.put(16, "paymentIncompleteAlertClickListener");
      sKeys.put(17, "title");
      sKeys.put(18, "upgradeMessage");
      sKeys.put(19, "value");
      // viewModel (20) and vm (21) are distinct entries with distinct names, even though one name
      // is a prefix-free abbreviation of the other.
      sKeys.put(20, "viewModel");
      sKeys.put(21, "vm");
    }
  }

  /**
   * Holds the tag-to-layout table for getLayoutId, the inverse of the pairing used in
   * getDataBinder's switch. Each key is the exact tag string a case compares against. Each value
   * is the R.layout value whose LAYOUT_ constant selects that case.
   */
  private static class InnerLayoutIdLookup {
    /**
     * A HashMap is used because the keys are strings, and the initial capacity of 53 only presizes
     * it. All keys are different, so no put overwrites another.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(53);

    static {
      // Every key is layout/ plus the layout name plus _0, identical to the literal tested in the
      // matching switch case. A key differing by one character would make getLayoutId return 0 for
      // a tag that getDataBinder accepts. The qualified com.solsazo.mikiandroid.R is the same
      // class as the unqualified R in INTERNAL_LAYOUT_ID_LOOKUP, so the values agree.
      sKeys.put("layout/activity_add_reservation_0", com.solsazo.mikiandroid.R.layout.activity_add_reservation);
      sKeys.put("layout/activity_aem_0", com.solsazo.mikiandroid.R.layout.activity_aem);
      sKeys.put("layout/activity_book_0", com.solsazo.mikiandroid.R.layout.activity_book);
      sKeys.put("layout/activity_booking_change_0", com.solsazo.mikiandroid.R.layout.activity_booking_change);
      sKeys.put("layout/activity_calendar_0", com.solsazo.mikiandroid.R.layout.activity_calendar);
      sKeys.put("layout/activity_club_one_card_0", com.solsazo.mikiandroid.R.layout.activity_club_one_card);
      sKeys.put("layout/activity_confirmation_0", com.solsazo.mikiandroid.R.layout.activity_confirmation);
      sKeys.put("layout/activity_dev_tool_0", com.solsazo.mikiandroid.R.layout.activity_dev_tool);
      sKeys.put("layout/activity_main_0", com.solsazo.mikiandroid.R.layout.activity_main);
      sKeys.put("layout/activity_my_journey_0", com.solsazo.mikiandroid.R.layout.activity_my_journey);
      sKeys.put("layout/activity_settings_0", com.solsazo.mikiandroid.R.layout.activity_settings);
      sKeys.put("layout/add_reservation_0", com.solsazo.mikiandroid.R.layout.add_reservation);
      sKeys.put("layout/button_outline_midnight_blue_with_spinner_0", com.solsazo.mikiandroid.R.layout.button_outline_midnight_blue_with_spinner);
      sKeys.put("layout/custom_toast_0", com.solsazo.mikiandroid.R.layout.custom_toast);
      sKeys.put("layout/dialog_call_support_0", com.solsazo.mikiandroid.R.layout.dialog_call_support);
      sKeys.put("layout/dialog_call_support_item_email_0", com.solsazo.mikiandroid.R.layout.dialog_call_support_item_email);
      sKeys.put("layout/dialog_call_support_item_phone_0", com.solsazo.mikiandroid.R.layout.dialog_call_support_item_phone);
      sKeys.put("layout/fragment_debug_info_0", com.solsazo.mikiandroid.R.layout.fragment_debug_info);
      sKeys.put("layout/fragment_event_list_0", com.solsazo.mikiandroid.R.layout.fragment_event_list);
      sKeys.put("layout/fragment_generic_event_data_list_0", com.solsazo.mikiandroid.R.layout.fragment_generic_event_data_list);
      sKeys.put("layout/input_with_grey_outline_0", com.solsazo.mikiandroid.R.layout.input_with_grey_outline);
      sKeys.put("layout/label_with_arrow_0", com.solsazo.mikiandroid.R.layout.label_with_arrow);
      sKeys.put("layout/list_header_generic_event_data_0", com.solsazo.mikiandroid.R.layout.list_header_generic_event_data);
      // Example: layout/list_item_event_0 maps to R.layout.list_item_event. Passing that value
      // back into getDataBinder reaches case 24, LAYOUT_LISTITEMEVENT, which expects the very same
      // tag.
      sKeys.put("layout/list_item_event_0", com.solsazo.mikiandroid.R.layout.list_item_event);
      sKeys.put("layout/list_item_generic_event_data_0", com.solsazo.mikiandroid.R.layout.list_item_generic_event_data);
      sKeys.put("layout/list_item_notification_0", com.solsazo.mikiandroid.R.layout.list_item_notification);
      sKeys.put("layout/network_error_0", com.solsazo.mikiandroid.R.layout.network_error);
      sKeys.put("layout/partial_label_and_input_0", com.solsazo.mikiandroid.R.layout.partial_label_and_input);
      sKeys.put("layout/partial_label_and_label_with_right_arrow_0", com.solsazo.mikiandroid.R.layout.partial_label_and_label_with_right_arrow);
      sKeys.put("layout/viewholder_address_0", com.solsazo.mikiandroid.R.layout.viewholder_address);
      sKeys.put("layout/viewholder_check_in_done_0", com.solsazo.mikiandroid.R.layout.viewholder_check_in_done);
      sKeys.put("layout/viewholder_check_in_has_ended_0", com.solsazo.mikiandroid.R.layout.viewholder_check_in_has_ended);
      sKeys.put("layout/viewholder_check_in_not_done_primary_0", com.solsazo.mikiandroid.R.layout.viewholder_check_in_not_done_primary);
      sKeys.put("layout/viewholder_check_in_not_done_secondary_0", com.solsazo.mikiandroid.R.layout.viewholder_check_in_not_done_secondary);
      sKeys.put("layout/viewholder_check_in_not_possible_0", com.solsazo.mikiandroid.R.layout.viewholder_check_in_not_possible);
      sKeys.put("layout/viewholder_check_in_partial_0", com.solsazo.mikiandroid.R.layout.viewholder_check_in_partial);
      sKeys.put("layout/viewholder_check_in_state_0", com.solsazo.mikiandroid.R.layout.viewholder_check_in_state);
      sKeys.put("layout/viewholder_date_0", com.solsazo.mikiandroid.R.layout.viewholder_date);
      sKeys.put("layout/viewholder_group_reservation_0", com.solsazo.mikiandroid.R.layout.viewholder_group_reservation);
      sKeys.put("layout/viewholder_header_0", com.solsazo.mikiandroid.R.layout.viewholder_header);
      sKeys.put("layout/viewholder_hotel_0", com.solsazo.mikiandroid.R.layout.viewholder_hotel);
      sKeys.put("layout/viewholder_offline_0", com.solsazo.mikiandroid.R.layout.viewholder_offline);
      sKeys.put("layout/viewholder_payment_incomplete_0", com.solsazo.mikiandroid.R.layout.viewholder_payment_incomplete);
      sKeys.put("layout/viewholder_route_info_0", com.solsazo.mikiandroid.R.layout.viewholder_route_info);
      sKeys.put("layout/viewholder_single_sail_0", com.solsazo.mikiandroid.R.layout.viewholder_single_sail);
      sKeys.put("layout/viewholder_timeline_0", com.solsazo.mikiandroid.R.layout.viewholder_timeline);
      sKeys.put("layout/viewholder_trip_cruise_0", com.solsazo.mikiandroid.R.layout.viewholder_trip_cruise);
      sKeys.put("layout/viewholder_trip_ended_valid_key_0", com.solsazo.mikiandroid.R.layout.viewholder_trip_ended_valid_key);
      sKeys.put("layout/viewholder_trip_hotel_0", com.solsazo.mikiandroid.R.layout.viewholder_trip_hotel);
      sKeys.put("layout/viewholder_trip_hotel_header_0", com.solsazo.mikiandroid.R.layout.viewholder_trip_hotel_header);
      sKeys.put("layout/viewholder_trip_with_one_sail_0", com.solsazo.mikiandroid.R.layout.viewholder_trip_with_one_sail);
      sKeys.put("layout/viewholder_trip_with_two_sails_0", com.solsazo.mikiandroid.R.layout.viewholder_trip_with_two_sails);
      // This is the 53rd entry. This map and INTERNAL_LAYOUT_ID_LOOKUP cover the same 53 layouts,
      // so the round trip from tag to layout value to local number succeeds for each of them.
      sKeys.put("layout/viewholder_upgrade_travel_class_0", com.solsazo.mikiandroid.R.layout.viewholder_upgrade_travel_class);
    }
  }
}
