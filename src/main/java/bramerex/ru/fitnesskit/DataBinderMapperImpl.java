/*
 * Resolves data-binding objects for the app's thirty bound layouts. A layout resource id is first
 * turned into a small index from 1 to 30 through INTERNAL_LAYOUT_ID_LOOKUP. The switch in
 * getDataBinder then checks the root view's tag and builds the matching binding class, and unknown
 * ids yield null. getLayoutId goes the other way, from a tag string to the resource id, through
 * InnerLayoutIdLookup, and convertBrIdToString names binding variable ids through InnerBrLookup.
 * The tables are filled in static initializers and are only read afterwards, while
 * collectDependencies hands back one further mapper from the base adapters library.
 */
package bramerex.ru.fitnesskit;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import bramerex.ru.fitnesskit.databinding.ComponentBackItemBindingImpl;
import bramerex.ru.fitnesskit.databinding.ComponentCenteredTitleItemBindingImpl;
import bramerex.ru.fitnesskit.databinding.ComponentCommonDebtItemBindingImpl;
import bramerex.ru.fitnesskit.databinding.ComponentDebtBindingImpl;
import bramerex.ru.fitnesskit.databinding.ComponentDebtsItemBindingImpl;
import bramerex.ru.fitnesskit.databinding.ComponentDefaultButtonItemBindingImpl;
import bramerex.ru.fitnesskit.databinding.ComponentDepositBindingImpl;
import bramerex.ru.fitnesskit.databinding.ComponentDepositInfoItemBindingImpl;
import bramerex.ru.fitnesskit.databinding.ComponentDepositListItemBindingImpl;
import bramerex.ru.fitnesskit.databinding.ComponentFoundClientItemBindingImpl;
import bramerex.ru.fitnesskit.databinding.ComponentFoundItemBindingImpl;
import bramerex.ru.fitnesskit.databinding.ComponentFreezeRemainBindingImpl;
import bramerex.ru.fitnesskit.databinding.ComponentFullDividerBindingImpl;
import bramerex.ru.fitnesskit.databinding.ComponentHeaderItemBindingImpl;
import bramerex.ru.fitnesskit.databinding.ComponentHeaderItemHalfHeightBindingImpl;
import bramerex.ru.fitnesskit.databinding.ComponentMembershipBindingImpl;
import bramerex.ru.fitnesskit.databinding.ComponentMembershipInfoItemBindingImpl;
import bramerex.ru.fitnesskit.databinding.ComponentPersonalLessonItemBindingImpl;
import bramerex.ru.fitnesskit.databinding.ComponentProfileBindingImpl;
import bramerex.ru.fitnesskit.databinding.ComponentScheduledGroupLessonBindingImpl;
import bramerex.ru.fitnesskit.databinding.ComponentServiceBindingImpl;
import bramerex.ru.fitnesskit.databinding.ComponentStartMarginDividerItemBindingImpl;
import bramerex.ru.fitnesskit.databinding.ComponentStatisticsItemBindingImpl;
import bramerex.ru.fitnesskit.databinding.ComponentTimePickerItemBindingImpl;
import bramerex.ru.fitnesskit.databinding.ComponentTimetableBindingImpl;
import bramerex.ru.fitnesskit.databinding.ComponentTitleCheckboxItemBindingImpl;
import bramerex.ru.fitnesskit.databinding.ComponentTitleValueItemBindingImpl;
import bramerex.ru.fitnesskit.databinding.ComponentTrainingItemBindingImpl;
import bramerex.ru.fitnesskit.databinding.ComponentTransactionItemBindingImpl;
import bramerex.ru.fitnesskit.databinding.SelectClubItemBindingImpl;

/**
 * Extends the data-binding library's DataBinderMapper; each override answers with null, or 0, when
 * a layout or tag is not one of the thirty listed here.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal indices used as switch labels. They run from 1 to 30 with no gaps or repeats. 0 is
   * kept out because SparseIntArray.get returns 0 for a missing key, so a layout mapped to 0 would
   * look unknown.
   */
  private static final int LAYOUT_COMPONENTBACKITEM = 1;

  private static final int LAYOUT_COMPONENTCENTEREDTITLEITEM = 2;

  private static final int LAYOUT_COMPONENTCOMMONDEBTITEM = 3;

  private static final int LAYOUT_COMPONENTDEBT = 4;

  private static final int LAYOUT_COMPONENTDEBTSITEM = 5;

  private static final int LAYOUT_COMPONENTDEFAULTBUTTONITEM = 6;

  private static final int LAYOUT_COMPONENTDEPOSIT = 7;

  private static final int LAYOUT_COMPONENTDEPOSITINFOITEM = 8;

  private static final int LAYOUT_COMPONENTDEPOSITLISTITEM = 9;

  private static final int LAYOUT_COMPONENTFOUNDCLIENTITEM = 10;

  private static final int LAYOUT_COMPONENTFOUNDITEM = 11;

  private static final int LAYOUT_COMPONENTFREEZEREMAIN = 12;

  private static final int LAYOUT_COMPONENTFULLDIVIDER = 13;

  private static final int LAYOUT_COMPONENTHEADERITEM = 14;

  private static final int LAYOUT_COMPONENTHEADERITEMHALFHEIGHT = 15;

  private static final int LAYOUT_COMPONENTMEMBERSHIP = 16;

  private static final int LAYOUT_COMPONENTMEMBERSHIPINFOITEM = 17;

  private static final int LAYOUT_COMPONENTPERSONALLESSONITEM = 18;

  private static final int LAYOUT_COMPONENTPROFILE = 19;

  private static final int LAYOUT_COMPONENTSCHEDULEDGROUPLESSON = 20;

  private static final int LAYOUT_COMPONENTSERVICE = 21;

  private static final int LAYOUT_COMPONENTSTARTMARGINDIVIDERITEM = 22;

  private static final int LAYOUT_COMPONENTSTATISTICSITEM = 23;

  private static final int LAYOUT_COMPONENTTIMEPICKERITEM = 24;

  private static final int LAYOUT_COMPONENTTIMETABLE = 25;

  private static final int LAYOUT_COMPONENTTITLECHECKBOXITEM = 26;

  private static final int LAYOUT_COMPONENTTITLEVALUEITEM = 27;

  private static final int LAYOUT_COMPONENTTRAININGITEM = 28;

  private static final int LAYOUT_COMPONENTTRANSACTIONITEM = 29;

  /**
   * Last index. INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup are both created with an initial
   * capacity of 30 to match this count, and both grow if more entries are put.
   */
  private static final int LAYOUT_SELECTCLUBITEM = 30;

  /**
   * Keyed by R.layout resource id and valued by internal index; getDataBinder reads it on every
   * call to decide whether a layout belongs to this mapper.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(30);

  static {
    // Each put pairs one layout resource with its constant. A layout added to the app needs an
    // entry here, a case in the single-view getDataBinder switch and a tag in InnerLayoutIdLookup,
    // or it resolves to null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(bramerex.ru.fitnesskit.R.layout.component_back_item, LAYOUT_COMPONENTBACKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(bramerex.ru.fitnesskit.R.layout.component_centered_title_item, LAYOUT_COMPONENTCENTEREDTITLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(bramerex.ru.fitnesskit.R.layout.component_common_debt_item, LAYOUT_COMPONENTCOMMONDEBTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(bramerex.ru.fitnesskit.R.layout.component_debt, LAYOUT_COMPONENTDEBT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(bramerex.ru.fitnesskit.R.layout.component_debts_item, LAYOUT_COMPONENTDEBTSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(bramerex.ru.fitnesskit.R.layout.component_default_button_item, LAYOUT_COMPONENTDEFAULTBUTTONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(bramerex.ru.fitnesskit.R.layout.component_deposit, LAYOUT_COMPONENTDEPOSIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(bramerex.ru.fitnesskit.R.layout.component_deposit_info_item, LAYOUT_COMPONENTDEPOSITINFOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(bramerex.ru.fitnesskit.R.layout.component_deposit_list_item, LAYOUT_COMPONENTDEPOSITLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(bramerex.ru.fitnesskit.R.layout.component_found_client_item, LAYOUT_COMPONENTFOUNDCLIENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(bramerex.ru.fitnesskit.R.layout.component_found_item, LAYOUT_COMPONENTFOUNDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(bramerex.ru.fitnesskit.R.layout.component_freeze_remain, LAYOUT_COMPONENTFREEZEREMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(bramerex.ru.fitnesskit.R.layout.component_full_divider, LAYOUT_COMPONENTFULLDIVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(bramerex.ru.fitnesskit.R.layout.component_header_item, LAYOUT_COMPONENTHEADERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(bramerex.ru.fitnesskit.R.layout.component_header_item_half_height, LAYOUT_COMPONENTHEADERITEMHALFHEIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(bramerex.ru.fitnesskit.R.layout.component_membership, LAYOUT_COMPONENTMEMBERSHIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(bramerex.ru.fitnesskit.R.layout.component_membership_info_item, LAYOUT_COMPONENTMEMBERSHIPINFOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(bramerex.ru.fitnesskit.R.layout.component_personal_lesson_item, LAYOUT_COMPONENTPERSONALLESSONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(bramerex.ru.fitnesskit.R.layout.component_profile, LAYOUT_COMPONENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(bramerex.ru.fitnesskit.R.layout.component_scheduled_group_lesson, LAYOUT_COMPONENTSCHEDULEDGROUPLESSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(bramerex.ru.fitnesskit.R.layout.component_service, LAYOUT_COMPONENTSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(bramerex.ru.fitnesskit.R.layout.component_start_margin_divider_item, LAYOUT_COMPONENTSTARTMARGINDIVIDERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(bramerex.ru.fitnesskit.R.layout.component_statistics_item, LAYOUT_COMPONENTSTATISTICSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(bramerex.ru.fitnesskit.R.layout.component_time_picker_item, LAYOUT_COMPONENTTIMEPICKERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(bramerex.ru.fitnesskit.R.layout.component_timetable, LAYOUT_COMPONENTTIMETABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(bramerex.ru.fitnesskit.R.layout.component_title_checkbox_item, LAYOUT_COMPONENTTITLECHECKBOXITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(bramerex.ru.fitnesskit.R.layout.component_title_value_item, LAYOUT_COMPONENTTITLEVALUEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(bramerex.ru.fitnesskit.R.layout.component_training_item, LAYOUT_COMPONENTTRAININGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(bramerex.ru.fitnesskit.R.layout.component_transaction_item, LAYOUT_COMPONENTTRANSACTIONITEM);
    // Any resource id not put in this block maps to 0 and so is treated as not handled by this
    // mapper.
    INTERNAL_LAYOUT_ID_LOOKUP.put(bramerex.ru.fitnesskit.R.layout.select_club_item, LAYOUT_SELECTCLUBITEM);
  }

  /**
   * Builds the binding for one inflated root view. For example, layoutId R.layout.component_debt
   * gives index 4, the view's tag must equal "layout/component_debt_0", and a
   * ComponentDebtBindingImpl wrapping the view is returned. The component argument is passed
   * unchanged to the binding's constructor.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id that is not in the table yields 0 here, not an exception.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only known layouts go on to the tag checks; anything else skips straight to the final return
    // null.
    if(localizedLayoutId > 0) {
      // The tag is read before the switch. A known layout whose root view has no tag therefore
      // fails with a RuntimeException, whichever index it has.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every index from 1 to 30 has a case, and each case accepts exactly one tag string: the
      // layout name with a "layout/" prefix and a "_0" suffix. No case breaks out, so for a known
      // layout control leaves the switch only by return or throw.
      switch(localizedLayoutId) {
        case  LAYOUT_COMPONENTBACKITEM: {
          // Calling equals on the literal rather than on the tag means a tag of another type, such
          // as a non-String object, simply compares false and reaches the throw.
          if ("layout/component_back_item_0".equals(tag)) {
            return new ComponentBackItemBindingImpl(component, view);
          }
          // Thrown when the view carries a tag but a different one, for instance a view inflated
          // from another layout but passed with this id. The message includes the received tag.
          throw new IllegalArgumentException("The tag for component_back_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTCENTEREDTITLEITEM: {
          if ("layout/component_centered_title_item_0".equals(tag)) {
            return new ComponentCenteredTitleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_centered_title_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTCOMMONDEBTITEM: {
          if ("layout/component_common_debt_item_0".equals(tag)) {
            return new ComponentCommonDebtItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_common_debt_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTDEBT: {
          if ("layout/component_debt_0".equals(tag)) {
            return new ComponentDebtBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_debt is invalid. Received: " + tag);
        }
        // component_debt and component_debts_item are separate cases, so a tag of
        // "layout/component_debt_0" arriving with the debts_item id throws here.
        case  LAYOUT_COMPONENTDEBTSITEM: {
          if ("layout/component_debts_item_0".equals(tag)) {
            return new ComponentDebtsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_debts_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTDEFAULTBUTTONITEM: {
          if ("layout/component_default_button_item_0".equals(tag)) {
            return new ComponentDefaultButtonItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_default_button_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTDEPOSIT: {
          if ("layout/component_deposit_0".equals(tag)) {
            return new ComponentDepositBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_deposit is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTDEPOSITINFOITEM: {
          if ("layout/component_deposit_info_item_0".equals(tag)) {
            return new ComponentDepositInfoItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_deposit_info_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTDEPOSITLISTITEM: {
          if ("layout/component_deposit_list_item_0".equals(tag)) {
            return new ComponentDepositListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_deposit_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTFOUNDCLIENTITEM: {
          if ("layout/component_found_client_item_0".equals(tag)) {
            return new ComponentFoundClientItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_found_client_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTFOUNDITEM: {
          if ("layout/component_found_item_0".equals(tag)) {
            return new ComponentFoundItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_found_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTFREEZEREMAIN: {
          if ("layout/component_freeze_remain_0".equals(tag)) {
            return new ComponentFreezeRemainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_freeze_remain is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTFULLDIVIDER: {
          if ("layout/component_full_divider_0".equals(tag)) {
            return new ComponentFullDividerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_full_divider is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTHEADERITEM: {
          if ("layout/component_header_item_0".equals(tag)) {
            return new ComponentHeaderItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_header_item is invalid. Received: " + tag);
        }
        // Kept apart from component_header_item. The two names share a prefix, but each tag is
        // compared in full, so "layout/component_header_item_0" is rejected in this case.
        case  LAYOUT_COMPONENTHEADERITEMHALFHEIGHT: {
          if ("layout/component_header_item_half_height_0".equals(tag)) {
            return new ComponentHeaderItemHalfHeightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_header_item_half_height is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTMEMBERSHIP: {
          if ("layout/component_membership_0".equals(tag)) {
            return new ComponentMembershipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_membership is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTMEMBERSHIPINFOITEM: {
          if ("layout/component_membership_info_item_0".equals(tag)) {
            return new ComponentMembershipInfoItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_membership_info_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTPERSONALLESSONITEM: {
          if ("layout/component_personal_lesson_item_0".equals(tag)) {
            return new ComponentPersonalLessonItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_personal_lesson_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTPROFILE: {
          if ("layout/component_profile_0".equals(tag)) {
            return new ComponentProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTSCHEDULEDGROUPLESSON: {
          if ("layout/component_scheduled_group_lesson_0".equals(tag)) {
            return new ComponentScheduledGroupLessonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_scheduled_group_lesson is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTSERVICE: {
          if ("layout/component_service_0".equals(tag)) {
            return new ComponentServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_service is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTSTARTMARGINDIVIDERITEM: {
          if ("layout/component_start_margin_divider_item_0".equals(tag)) {
            return new ComponentStartMarginDividerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_start_margin_divider_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTSTATISTICSITEM: {
          if ("layout/component_statistics_item_0".equals(tag)) {
            return new ComponentStatisticsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_statistics_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTTIMEPICKERITEM: {
          if ("layout/component_time_picker_item_0".equals(tag)) {
            return new ComponentTimePickerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_time_picker_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTTIMETABLE: {
          if ("layout/component_timetable_0".equals(tag)) {
            return new ComponentTimetableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_timetable is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTTITLECHECKBOXITEM: {
          if ("layout/component_title_checkbox_item_0".equals(tag)) {
            return new ComponentTitleCheckboxItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_title_checkbox_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTTITLEVALUEITEM: {
          if ("layout/component_title_value_item_0".equals(tag)) {
            return new ComponentTitleValueItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_title_value_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTTRAININGITEM: {
          if ("layout/component_training_item_0".equals(tag)) {
            return new ComponentTrainingItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_training_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTTRANSACTIONITEM: {
          if ("layout/component_transaction_item_0".equals(tag)) {
            return new ComponentTransactionItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_transaction_item is invalid. Received: " + tag);
        }
        // Only entry without the component_ prefix; its tag still follows the same "layout/" name
        // "_0" pattern as the others.
        case  LAYOUT_SELECTCLUBITEM: {
          if ("layout/select_club_item_0".equals(tag)) {
            return new SelectClubItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for select_club_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource id is not in INTERNAL_LAYOUT_ID_LOOKUP; callers get null
    // rather than an exception.
    return null;
  }

  /**
   * Variant for layouts inflated into several root views. It answers a null or empty array with
   * null and, for a known layout, demands a tag on the first view. Every path then returns null,
   * so no binding is built through this overload.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the other roots in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned both for unknown layouts and for known ones whose first view does have a tag.
    return null;
  }

  /**
   * Reverse lookup from a root view's tag string to its layout resource id, covering the same
   * thirty tags the single-view switch accepts.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns the same 0 that an unknown tag does, so callers need only one not-found
    // check.
    if (tag == null) {
      return 0;
    }
    // The map holds boxed Integers, so a miss comes back as null rather than 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing null would throw a NullPointerException, hence the explicit check; 0 is the
    // not-found value.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name. Ids 0, 1 and 2 give "_all", "item" and "payment".
   * Any other id returns null, as SparseArray.get does for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a one-element list holding a fresh instance of the base adapters library's own
   * DataBinderMapperImpl, reported as the single dependency of this mapper.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single add that follows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for variable-id names. As a nested static class it is initialized on first use by
   * convertBrIdToString, not when the outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // Keys 0 to 2 are the only ids with names; the array's initial capacity of 4 leaves room for
      // these three without growing.
      sKeys.put(0, "_all");
      sKeys.put(1, "item");
      sKeys.put(2, "payment");
    }
  }

  /**
   * Holder for the tag-to-resource mapping read by getLayoutId. Like InnerBrLookup, it is loaded
   * on first access rather than with the outer class.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are tag strings and values are R.layout ids. Each key must match, character for
     * character, the string the corresponding switch case compares against, or getLayoutId and
     * getDataBinder disagree about that layout.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(30);

    static {
      // For example, getLayoutId("layout/component_back_item_0") returns
      // R.layout.component_back_item. Passing that id back to getDataBinder selects index 1 and
      // expects the same tag.
      sKeys.put("layout/component_back_item_0", bramerex.ru.fitnesskit.R.layout.component_back_item);
      sKeys.put("layout/component_centered_title_item_0", bramerex.ru.fitnesskit.R.layout.component_centered_title_item);
      sKeys.put("layout/component_common_debt_item_0", bramerex.ru.fitnesskit.R.layout.component_common_debt_item);
      sKeys.put("layout/component_debt_0", bramerex.ru.fitnesskit.R.layout.component_debt);
      sKeys.put("layout/component_debts_item_0", bramerex.ru.fitnesskit.R.layout.component_debts_item);
      sKeys.put("layout/component_default_button_item_0", bramerex.ru.fitnesskit.R.layout.component_default_button_item);
      sKeys.put("layout/component_deposit_0", bramerex.ru.fitnesskit.R.layout.component_deposit);
      sKeys.put("layout/component_deposit_info_item_0", bramerex.ru.fitnesskit.R.layout.component_deposit_info_item);
      sKeys.put("layout/component_deposit_list_item_0", bramerex.ru.fitnesskit.R.layout.component_deposit_list_item);
      sKeys.put("layout/component_found_client_item_0", bramerex.ru.fitnesskit.R.layout.component_found_client_item);
      sKeys.put("layout/component_found_item_0", bramerex.ru.fitnesskit.R.layout.component_found_item);
      sKeys.put("layout/component_freeze_remain_0", bramerex.ru.fitnesskit.R.layout.component_freeze_remain);
      sKeys.put("layout/component_full_divider_0", bramerex.ru.fitnesskit.R.layout.component_full_divider);
      sKeys.put("layout/component_header_item_0", bramerex.ru.fitnesskit.R.layout.component_header_item);
      sKeys.put("layout/component_header_item_half_height_0", bramerex.ru.fitnesskit.R.layout.component_header_item_half_height);
      sKeys.put("layout/component_membership_0", bramerex.ru.fitnesskit.R.layout.component_membership);
      sKeys.put("layout/component_membership_info_item_0", bramerex.ru.fitnesskit.R.layout.component_membership_info_item);
      sKeys.put("layout/component_personal_lesson_item_0", bramerex.ru.fitnesskit.R.layout.component_personal_lesson_item);
      sKeys.put("layout/component_profile_0", bramerex.ru.fitnesskit.R.layout.component_profile);
      sKeys.put("layout/component_scheduled_group_lesson_0", bramerex.ru.fitnesskit.R.layout.component_scheduled_group_lesson);
      sKeys.put("layout/component_service_0", bramerex.ru.fitnesskit.R.layout.component_service);
      sKeys.put("layout/component_start_margin_divider_item_0", bramerex.ru.fitnesskit.R.layout.component_start_margin_divider_item);
      sKeys.put("layout/component_statistics_item_0", bramerex.ru.fitnesskit.R.layout.component_statistics_item);
      sKeys.put("layout/component_time_picker_item_0", bramerex.ru.fitnesskit.R.layout.component_time_picker_item);
      sKeys.put("layout/component_timetable_0", bramerex.ru.fitnesskit.R.layout.component_timetable);
      sKeys.put("layout/component_title_checkbox_item_0", bramerex.ru.fitnesskit.R.layout.component_title_checkbox_item);
      sKeys.put("layout/component_title_value_item_0", bramerex.ru.fitnesskit.R.layout.component_title_value_item);
      sKeys.put("layout/component_training_item_0", bramerex.ru.fitnesskit.R.layout.component_training_item);
      sKeys.put("layout/component_transaction_item_0", bramerex.ru.fitnesskit.R.layout.component_transaction_item);
      // Thirty entries in all, one for each layout in INTERNAL_LAYOUT_ID_LOOKUP and one for each
      // case in the single-view switch.
      sKeys.put("layout/select_club_item_0", bramerex.ru.fitnesskit.R.layout.select_club_item);
    }
  }
}
