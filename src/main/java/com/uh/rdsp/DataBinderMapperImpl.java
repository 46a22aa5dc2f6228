/*
 * Maps layout resource ids and view tags to the binding classes that wrap those layouts, answering
 * the lookups that DataBinderMapper defines. A static table turns each of 40 layout resource ids
 * into a local number from 1 to 40. getDataBinder switches on that number, checks the root view's
 * tag against the one tag string that case accepts, and constructs the matching binding.
 * getLayoutId goes the other way, from tag string back to layout resource id, using a second table
 * that holds the same 40 tags. convertBrIdToString names four property ids, and
 * collectDependencies returns the base-adapters mapper as this mapper's only dependency.
 */
package com.uh.rdsp;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.uh.rdsp.databinding.ActivityHosDepositBindingImpl;
import com.uh.rdsp.databinding.ActivityPayHosDepositBindingImpl;
import com.uh.rdsp.databinding.AdapterAfteradvisoryBindingImpl;
import com.uh.rdsp.databinding.AdapterChangeFamilyMemberBindingImpl;
import com.uh.rdsp.databinding.AdapterChatUserRecordBindingImpl;
import com.uh.rdsp.databinding.AdapterChecknoticeBindingImpl;
import com.uh.rdsp.databinding.AdapterDoctorevaluationBindingImpl;
import com.uh.rdsp.databinding.AdapterDoctorevaluationNBindingImpl;
import com.uh.rdsp.databinding.AdapterDoctorhelpBindingImpl;
import com.uh.rdsp.databinding.AdapterFavoritesDoctorItemBindingImpl;
import com.uh.rdsp.databinding.AdapterHealthnewsBindingImpl;
import com.uh.rdsp.databinding.AdapterHealthpromotionBindingImpl;
import com.uh.rdsp.databinding.AdapterHelp1BindingImpl;
import com.uh.rdsp.databinding.AdapterJkzxBindingImpl;
import com.uh.rdsp.databinding.AdapterListingfeesBindingImpl;
import com.uh.rdsp.databinding.AdapterListingfeeschildBindingImpl;
import com.uh.rdsp.databinding.AdapterMedicalHospitalTypeBindingImpl;
import com.uh.rdsp.databinding.AdapterMyafteradvisoryBindingImpl;
import com.uh.rdsp.databinding.AdapterMydoctorBindingImpl;
import com.uh.rdsp.databinding.AdapterNamehospitalBindingImpl;
import com.uh.rdsp.databinding.AdapterTsksItemBindingImpl;
import com.uh.rdsp.databinding.BindItemLayoutSysmsgBindingImpl;
import com.uh.rdsp.databinding.DataBindDepositPayBindingImpl;
import com.uh.rdsp.databinding.DataBindFamousTypeBindingImpl;
import com.uh.rdsp.databinding.DataBindHealthFileFamilyNumBindingImpl;
import com.uh.rdsp.databinding.DataBindItemDateWeekBindingImpl;
import com.uh.rdsp.databinding.DataBindItemDoctorTeamBindingImpl;
import com.uh.rdsp.databinding.DataBindItemHistoryDoctorBindingImpl;
import com.uh.rdsp.databinding.DataBindItemHosintroBindingImpl;
import com.uh.rdsp.databinding.DataBindItemHospitalBindingImpl;
import com.uh.rdsp.databinding.DataBindItemHospitalBranchBindingImpl;
import com.uh.rdsp.databinding.DataBindItemHospitalTodayBindingImpl;
import com.uh.rdsp.databinding.DataBindItemInspectionreportBindingImpl;
import com.uh.rdsp.databinding.DataBindItemInsuranceBindingImpl;
import com.uh.rdsp.databinding.DataBindItemInsuranceNewsBindingImpl;
import com.uh.rdsp.databinding.DataBindItemSelectVisitPersonBindingImpl;
import com.uh.rdsp.databinding.DataBindItemShequBindingImpl;
import com.uh.rdsp.databinding.DataBindItemTeamPackageBindingImpl;
import com.uh.rdsp.databinding.DataBindItemTeamPackageShowBindingImpl;
import com.uh.rdsp.databinding.DataBindPatientQuestionBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no instance state, since every table is static. Any number of instances answer
 * identically, and the tables are filled once, when the class is initialized.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The key is an R.layout resource id and the value is the local case number that getDataBinder
   * switches on. Values start at 1 because SparseIntArray.get returns 0 for an absent key, so 0
   * must stay free to mean a layout this mapper does not know. The 40 is only an initial capacity;
   * the array grows if more entries are put.
   */
  private static final android.util.SparseIntArray layoutIds = new android.util.SparseIntArray(40);

  static {
    // Each entry here needs a case with the same number in getDataBinder and a tag entry in
    // InnerLayoutIdLookup. If the case is absent, or the id is registered only in
    // InnerLayoutIdLookup, getDataBinder returns null for that layout.
    layoutIds.put(R.layout.activity_hos_deposit, 1);
    // The numbers follow the alphabetical order of the layout names, but the lookup only needs
    // them to be unique, positive and matched by a case.
    layoutIds.put(R.layout.activity_pay_hos_deposit, 2);
    layoutIds.put(R.layout.adapter_afteradvisory, 3);
    layoutIds.put(R.layout.adapter_change_family_member, 4);
    layoutIds.put(R.layout.adapter_chat_user_record, 5);
    layoutIds.put(R.layout.adapter_checknotice, 6);
    layoutIds.put(R.layout.adapter_doctorevaluation, 7);
    layoutIds.put(R.layout.adapter_doctorevaluation_n, 8);
    layoutIds.put(R.layout.adapter_doctorhelp, 9);
    layoutIds.put(R.layout.adapter_favorites_doctor_item, 10);
    layoutIds.put(R.layout.adapter_healthnews, 11);
    layoutIds.put(R.layout.adapter_healthpromotion, 12);
    layoutIds.put(R.layout.adapter_help1, 13);
    layoutIds.put(R.layout.adapter_jkzx, 14);
    layoutIds.put(R.layout.adapter_listingfees, 15);
    layoutIds.put(R.layout.adapter_listingfeeschild, 16);
    layoutIds.put(R.layout.adapter_medical_hospital_type, 17);
    layoutIds.put(R.layout.adapter_myafteradvisory, 18);
    layoutIds.put(R.layout.adapter_mydoctor, 19);
    layoutIds.put(R.layout.adapter_namehospital, 20);
    layoutIds.put(R.layout.adapter_tsks_item, 21);
    layoutIds.put(R.layout.bind_item_layout_sysmsg, 22);
    layoutIds.put(R.layout.data_bind_deposit_pay, 23);
    layoutIds.put(R.layout.data_bind_famous_type, 24);
    layoutIds.put(R.layout.data_bind_health_file_family_num, 25);
    layoutIds.put(R.layout.data_bind_item_date_week, 26);
    layoutIds.put(R.layout.data_bind_item_doctor_team, 27);
    layoutIds.put(R.layout.data_bind_item_history_doctor, 28);
    layoutIds.put(R.layout.data_bind_item_hosintro, 29);
    layoutIds.put(R.layout.data_bind_item_hospital, 30);
    layoutIds.put(R.layout.data_bind_item_hospital_branch, 31);
    layoutIds.put(R.layout.data_bind_item_hospital_today, 32);
    layoutIds.put(R.layout.data_bind_item_inspectionreport, 33);
    layoutIds.put(R.layout.data_bind_item_insurance, 34);
    layoutIds.put(R.layout.data_bind_item_insurance_news, 35);
    layoutIds.put(R.layout.data_bind_item_select_visit_person, 36);
    layoutIds.put(R.layout.data_bind_item_shequ, 37);
    layoutIds.put(R.layout.data_bind_item_team_package, 38);
    layoutIds.put(R.layout.data_bind_item_team_package_show, 39);
    // Entry 40 carries the highest case number, so a further layout would take 41 and need its own
    // case below.
    layoutIds.put(R.layout.data_bind_patient_question, 40);
  }

  /**
   * Builds the binding for a single root view inflated from layoutId: layoutId selects the case,
   * and the view's tag must equal the tag that case accepts. It returns null only when layoutId is
   * not in layoutIds; every known id either returns a new binding or throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Example: R.layout.adapter_jkzx gives 14 here, while any id not put in the static block gives
    // the default 0.
    int localizedLayoutId = layoutIds.get(layoutId);
    // The check for 0 rejects unknown layouts before the tag is read, so a foreign layout with no
    // tag returns null instead of throwing.
    if(localizedLayoutId > 0) {
      // Only the root view's tag is read; child views are not examined.
      final Object tag = view.getTag();
      // A known layout whose root has no tag throws a RuntimeException instead of returning null,
      // so a caller cannot mistake it for an unknown layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag to one exact string of the form layout/<name>_0 and wraps the
      // passed view in the matching binding. equals is called on the literal, so a tag of any type
      // can be compared without a cast. A tag that is not an equal String, such as one with
      // another suffix, reaches the throw.
      switch(localizedLayoutId) {
        // Trace: R.layout.activity_hos_deposit maps to 1, the root tag
        // "layout/activity_hos_deposit_0" matches, and a new ActivityHosDepositBindingImpl
        // wrapping the view is returned; each call makes a new instance.
        case  1: {
          if ("layout/activity_hos_deposit_0".equals(tag)) {
            return new ActivityHosDepositBindingImpl(bindingComponent, view);
          }
          // The message names the layout and echoes the received tag, so the mismatch can be read
          // from the exception alone.
          throw new IllegalArgumentException("The tag for activity_hos_deposit is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_pay_hos_deposit_0".equals(tag)) {
            return new ActivityPayHosDepositBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay_hos_deposit is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/adapter_afteradvisory_0".equals(tag)) {
            return new AdapterAfteradvisoryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for adapter_afteradvisory is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/adapter_change_family_member_0".equals(tag)) {
            return new AdapterChangeFamilyMemberBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for adapter_change_family_member is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/adapter_chat_user_record_0".equals(tag)) {
            return new AdapterChatUserRecordBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for adapter_chat_user_record is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/adapter_checknotice_0".equals(tag)) {
            return new AdapterChecknoticeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for adapter_checknotice is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/adapter_doctorevaluation_0".equals(tag)) {
            return new AdapterDoctorevaluationBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for adapter_doctorevaluation is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/adapter_doctorevaluation_n_0".equals(tag)) {
            return new AdapterDoctorevaluationNBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for adapter_doctorevaluation_n is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/adapter_doctorhelp_0".equals(tag)) {
            return new AdapterDoctorhelpBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for adapter_doctorhelp is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/adapter_favorites_doctor_item_0".equals(tag)) {
            return new AdapterFavoritesDoctorItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for adapter_favorites_doctor_item is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/adapter_healthnews_0".equals(tag)) {
            return new AdapterHealthnewsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for adapter_healthnews is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/adapter_healthpromotion_0".equals(tag)) {
            return new AdapterHealthpromotionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for adapter_healthpromotion is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/adapter_help1_0".equals(tag)) {
            return new AdapterHelp1BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for adapter_help1 is invalid. Received: " + tag);
        }
        // Same pattern as case 1. The case number, the tag literal and the binding class must all
        // name the same layout, because nothing here checks that they agree.
        case  14: {
          if ("layout/adapter_jkzx_0".equals(tag)) {
            return new AdapterJkzxBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for adapter_jkzx is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/adapter_listingfees_0".equals(tag)) {
            return new AdapterListingfeesBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for adapter_listingfees is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/adapter_listingfeeschild_0".equals(tag)) {
            return new AdapterListingfeeschildBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for adapter_listingfeeschild is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/adapter_medical_hospital_type_0".equals(tag)) {
            return new AdapterMedicalHospitalTypeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for adapter_medical_hospital_type is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/adapter_myafteradvisory_0".equals(tag)) {
            return new AdapterMyafteradvisoryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for adapter_myafteradvisory is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/adapter_mydoctor_0".equals(tag)) {
            return new AdapterMydoctorBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for adapter_mydoctor is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/adapter_namehospital_0".equals(tag)) {
            return new AdapterNamehospitalBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for adapter_namehospital is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/adapter_tsks_item_0".equals(tag)) {
            return new AdapterTsksItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for adapter_tsks_item is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/bind_item_layout_sysmsg_0".equals(tag)) {
            return new BindItemLayoutSysmsgBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bind_item_layout_sysmsg is invalid. Received: " + tag);
        }
        // The data_bind cases from here to 40 follow the same compare-then-construct pattern. The
        // tag carries the layout name, not the class name, so "layout/data_bind_deposit_pay_0"
        // selects DataBindDepositPayBindingImpl.
        case  23: {
          if ("layout/data_bind_deposit_pay_0".equals(tag)) {
            return new DataBindDepositPayBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for data_bind_deposit_pay is invalid. Received: " + tag);
        }
        case  24: {
          if ("layout/data_bind_famous_type_0".equals(tag)) {
            return new DataBindFamousTypeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for data_bind_famous_type is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/data_bind_health_file_family_num_0".equals(tag)) {
            return new DataBindHealthFileFamilyNumBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for data_bind_health_file_family_num is invalid. Received: " + tag);
        }
        case  26: {
          if ("layout/data_bind_item_date_week_0".equals(tag)) {
            return new DataBindItemDateWeekBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for data_bind_item_date_week is invalid. Received: " + tag);
        }
        case  27: {
          if ("layout/data_bind_item_doctor_team_0".equals(tag)) {
            return new DataBindItemDoctorTeamBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for data_bind_item_doctor_team is invalid. Received: " + tag);
        }
        case  28: {
          if ("layout/data_bind_item_history_doctor_0".equals(tag)) {
            return new DataBindItemHistoryDoctorBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for data_bind_item_history_doctor is invalid. Received: " + tag);
        }
        case  29: {
          if ("layout/data_bind_item_hosintro_0".equals(tag)) {
            return new DataBindItemHosintroBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for data_bind_item_hosintro is invalid. Received: " + tag);
        }
        case  30: {
          if ("layout/data_bind_item_hospital_0".equals(tag)) {
            return new DataBindItemHospitalBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for data_bind_item_hospital is invalid. Received: " + tag);
        }
        case  31: {
          if ("layout/data_bind_item_hospital_branch_0".equals(tag)) {
            return new DataBindItemHospitalBranchBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for data_bind_item_hospital_branch is invalid. Received: " + tag);
        }
        case  32: {
          if ("layout/data_bind_item_hospital_today_0".equals(tag)) {
            return new DataBindItemHospitalTodayBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for data_bind_item_hospital_today is invalid. Received: " + tag);
        }
        case  33: {
          if ("layout/data_bind_item_inspectionreport_0".equals(tag)) {
            return new DataBindItemInspectionreportBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for data_bind_item_inspectionreport is invalid. Received: " + tag);
        }
        case  34: {
          if ("layout/data_bind_item_insurance_0".equals(tag)) {
            return new DataBindItemInsuranceBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for data_bind_item_insurance is invalid. Received: " + tag);
        }
        case  35: {
          if ("layout/data_bind_item_insurance_news_0".equals(tag)) {
            return new DataBindItemInsuranceNewsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for data_bind_item_insurance_news is invalid. Received: " + tag);
        }
        case  36: {
          if ("layout/data_bind_item_select_visit_person_0".equals(tag)) {
            return new DataBindItemSelectVisitPersonBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for data_bind_item_select_visit_person is invalid. Received: " + tag);
        }
        case  37: {
          if ("layout/data_bind_item_shequ_0".equals(tag)) {
            return new DataBindItemShequBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for data_bind_item_shequ is invalid. Received: " + tag);
        }
        case  38: {
          if ("layout/data_bind_item_team_package_0".equals(tag)) {
            return new DataBindItemTeamPackageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for data_bind_item_team_package is invalid. Received: " + tag);
        }
        case  39: {
          if ("layout/data_bind_item_team_package_show_0".equals(tag)) {
            return new DataBindItemTeamPackageShowBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for data_bind_item_team_package_show is invalid. Received: " + tag);
        }
        // Case 40 is the last; layoutIds as filled never yields a number above 40.
        case  40: {
          if ("layout/data_bind_patient_question_0".equals(tag)) {
            return new DataBindPatientQuestionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for data_bind_patient_question is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId has no positive entry in layoutIds, because each value from 1 to
    // 40 has a case that either returns or throws.
    return null;
  }

  /**
   * Variant for a layout whose root is spread over several views; it can return a binding only for
   * layouts listed in its switch.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Null or empty input returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // Reads the same table as the single-view method, so the same 40 ids pass this test.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. As on the single-view path, a known id whose first view
      // is untagged throws.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so every id that passes the tag check falls through to the null
      // below. For the 40 layouts here, a tagged first view gives null and an untagged one throws.
      switch(localizedLayoutId) {
      }
    }
    // Reached by every call on this path that does not throw.
    return null;
  }

  /**
   * Turns a root-view tag back into its layout resource id, the reverse of the tag test in
   * getDataBinder. It returns 0 for a null tag and for any tag not in the table, so 0 means
   * unknown here as well.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Example: "layout/adapter_help1_0" yields R.layout.adapter_help1, which layoutIds maps to 13,
    // the case that accepts that same tag. The first read of InnerLayoutIdLookup.sKeys runs that
    // class's static initializer.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key gives a null Integer, which becomes 0 here rather than being unboxed into a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name for ids 0 to 3 and null for any other id, because SparseArray.get returns
   * null for an absent key; no default name is substituted. Example: 3 gives "eventHandler" and 4
   * gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers this one depends on. The list holds a single entry, and both the list and
   * the mapper in it are created anew on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 fits the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name tells the library's DataBinderMapperImpl apart from this class,
    // which has the same simple name.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table that only convertBrIdToString reads. As a static nested class, it
   * is initialized the first time its sKeys is read, not when the outer class loads.
   */
  static class InnerBrLookup {
    static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(5);

    static {
      // Keys run without gaps from 0 to 3, so a further property would take 4, and without a name
      // here convertBrIdToString returns null for it.
      sKeys.put(0, "_all");
    sKeys.put(1, "bed");
    sKeys.put(2, "item");
    sKeys.put(3, "eventHandler");
    }
  }

  /**
   * Maps tag strings to layout resource ids for getLayoutId alone. Its keys must be exactly the
   * literals that the cases in getDataBinder accept, or a tag that binds there would resolve to 0
   * here.
   */
  static class InnerLayoutIdLookup {
    /**
     * Filled once in the static initializer and afterwards only read through get; the 40 is an
     * initial capacity, and the map holds 40 keys.
     */
    static final java.util.HashMap<String, Integer> sKeys = new java.util.HashMap<String, Integer>(40);

    static {
      // Each key is layout/<name>_0 and each value is the R.layout constant of that same name, so
      // every key and its value name one layout.
      sKeys.put("layout/activity_hos_deposit_0", com.uh.rdsp.R.layout.activity_hos_deposit);
      sKeys.put("layout/activity_pay_hos_deposit_0", com.uh.rdsp.R.layout.activity_pay_hos_deposit);
      sKeys.put("layout/adapter_afteradvisory_0", com.uh.rdsp.R.layout.adapter_afteradvisory);
      sKeys.put("layout/adapter_change_family_member_0", com.uh.rdsp.R.layout.adapter_change_family_member);
      sKeys.put("layout/adapter_chat_user_record_0", com.uh.rdsp.R.layout.adapter_chat_user_record);
      sKeys.put("layout/adapter_checknotice_0", com.uh.rdsp.R.layout.adapter_checknotice);
      sKeys.put("layout/adapter_doctorevaluation_0", com.uh.rdsp.R.layout.adapter_doctorevaluation);
      sKeys.put("layout/adapter_doctorevaluation_n_0", com.uh.rdsp.R.layout.adapter_doctorevaluation_n);
      sKeys.put("layout/adapter_doctorhelp_0", com.uh.rdsp.R.layout.adapter_doctorhelp);
      sKeys.put("layout/adapter_favorites_doctor_item_0", com.uh.rdsp.R.layout.adapter_favorites_doctor_item);
      sKeys.put("layout/adapter_healthnews_0", com.uh.rdsp.R.layout.adapter_healthnews);
      sKeys.put("layout/adapter_healthpromotion_0", com.uh.rdsp.R.layout.adapter_healthpromotion);
      sKeys.put("layout/adapter_help1_0", com.uh.rdsp.R.layout.adapter_help1);
      sKeys.put("layout/adapter_jkzx_0", com.uh.rdsp.R.layout.adapter_jkzx);
      sKeys.put("layout/adapter_listingfees_0", com.uh.rdsp.R.layout.adapter_listingfees);
      sKeys.put("layout/adapter_listingfeeschild_0", com.uh.rdsp.R.layout.adapter_listingfeeschild);
      sKeys.put("layout/adapter_medical_hospital_type_0", com.uh.rdsp.R.layout.adapter_medical_hospital_type);
      sKeys.put("layout/adapter_myafteradvisory_0", com.uh.rdsp.R.layout.adapter_myafteradvisory);
      sKeys.put("layout/adapter_mydoctor_0", com.uh.rdsp.R.layout.adapter_mydoctor);
      sKeys.put("layout/adapter_namehospital_0", com.uh.rdsp.R.layout.adapter_namehospital);
      sKeys.put("layout/adapter_tsks_item_0", com.uh.rdsp.R.layout.adapter_tsks_item);
      sKeys.put("layout/bind_item_layout_sysmsg_0", com.uh.rdsp.R.layout.bind_item_layout_sysmsg);
      sKeys.put("layout/data_bind_deposit_pay_0", com.uh.rdsp.R.layout.data_bind_deposit_pay);
      sKeys.put("layout/data_bind_famous_type_0", com.uh.rdsp.R.layout.data_bind_famous_type);
      sKeys.put("layout/data_bind_health_file_family_num_0", com.uh.rdsp.R.layout.data_bind_health_file_family_num);
      sKeys.put("layout/data_bind_item_date_week_0", com.uh.rdsp.R.layout.data_bind_item_date_week);
      sKeys.put("layout/data_bind_item_doctor_team_0", com.uh.rdsp.R.layout.data_bind_item_doctor_team);
      sKeys.put("layout/data_bind_item_history_doctor_0", com.uh.rdsp.R.layout.data_bind_item_history_doctor);
      sKeys.put("layout/data_bind_item_hosintro_0", com.uh.rdsp.R.layout.data_bind_item_hosintro);
      sKeys.put("layout/data_bind_item_hospital_0", com.uh.rdsp.R.layout.data_bind_item_hospital);
      sKeys.put("layout/data_bind_item_hospital_branch_0", com.uh.rdsp.R.layout.data_bind_item_hospital_branch);
      sKeys.put("layout/data_bind_item_hospital_today_0", com.uh.rdsp.R.layout.data_bind_item_hospital_today);
      sKeys.put("layout/data_bind_item_inspectionreport_0", com.uh.rdsp.R.layout.data_bind_item_inspectionreport);
      sKeys.put("layout/data_bind_item_insurance_0", com.uh.rdsp.R.layout.data_bind_item_insurance);
      sKeys.put("layout/data_bind_item_insurance_news_0", com.uh.rdsp.R.layout.data_bind_item_insurance_news);
      sKeys.put("layout/data_bind_item_select_visit_person_0", com.uh.rdsp.R.layout.data_bind_item_select_visit_person);
      sKeys.put("layout/data_bind_item_shequ_0", com.uh.rdsp.R.layout.data_bind_item_shequ);
      sKeys.put("layout/data_bind_item_team_package_0", com.uh.rdsp.R.layout.data_bind_item_team_package);
      sKeys.put("layout/data_bind_item_team_package_show_0", com.uh.rdsp.R.layout.data_bind_item_team_package_show);
      // Last of the 40 entries, matching case 40 in getDataBinder and value 40 in layoutIds.
      sKeys.put("layout/data_bind_patient_question_0", com.uh.rdsp.R.layout.data_bind_patient_question);
    }
  }
}
