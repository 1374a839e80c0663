/*
 * Maps this module's layout resources to their binding classes for Android data binding. A layout
 * id is first turned into a small local index through INTERNAL_LAYOUT_ID_LOOKUP. The root view's
 * tag string is then checked against the one expected for that layout before the matching
 * BindingImpl is built. getLayoutId runs the other way, from a tag string to a layout id, and
 * convertBrIdToString maps a property id to its name; both read nested tables that are initialized
 * on first use. collectDependencies lists the mappers of libraries this module depends on, so
 * layouts missing from these tables can be resolved by them.
 */
package com.eltavel.module.onlineoutser;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltavel.module.onlineoutser.databinding.ActivityHistoryPrescriptionDetailBindingImpl;
import com.eltavel.module.onlineoutser.databinding.ActivityImRecommendArticleBindingImpl;
import com.eltavel.module.onlineoutser.databinding.ActivityImRecommendDoctorsBindingImpl;
import com.eltavel.module.onlineoutser.databinding.ActivityImRecommendServiceBindingImpl;
import com.eltavel.module.onlineoutser.databinding.ActivityOnlineChattingWaringBindingImpl;
import com.eltavel.module.onlineoutser.databinding.ItemArticleCardBindingImpl;
import com.eltavel.module.onlineoutser.databinding.ItemAssistantPatientChatBindingImpl;
import com.eltavel.module.onlineoutser.databinding.ItemHistoryDoctorRecommendBindingImpl;
import com.eltavel.module.onlineoutser.databinding.ItemHistoryPresciptionDrugBindingImpl;
import com.eltavel.module.onlineoutser.databinding.ItemHistoryPrescriptionBindingImpl;
import com.eltavel.module.onlineoutser.databinding.ItemImRecommendArticleBindingImpl;
import com.eltavel.module.onlineoutser.databinding.ItemImRecommendBindviewBindingImpl;
import com.eltavel.module.onlineoutser.databinding.ItemPatientFormBindingImpl;
import com.eltavel.module.onlineoutser.databinding.ItemRecommendDoctorsBindingImpl;
import com.eltavel.module.onlineoutser.databinding.ItemRecommendDoctorsHistoryBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes run from 1 to 15 with no gaps. 0 is left unused because SparseIntArray.get
   * returns 0 for a missing key, so 0 means the layout is not in this module.
   */
  private static final int LAYOUT_ACTIVITYHISTORYPRESCRIPTIONDETAIL = 1;

  private static final int LAYOUT_ACTIVITYIMRECOMMENDARTICLE = 2;

  private static final int LAYOUT_ACTIVITYIMRECOMMENDDOCTORS = 3;

  private static final int LAYOUT_ACTIVITYIMRECOMMENDSERVICE = 4;

  private static final int LAYOUT_ACTIVITYONLINECHATTINGWARING = 5;

  private static final int LAYOUT_ITEMARTICLECARD = 6;

  private static final int LAYOUT_ITEMASSISTANTPATIENTCHAT = 7;

  private static final int LAYOUT_ITEMHISTORYDOCTORRECOMMEND = 8;

  private static final int LAYOUT_ITEMHISTORYPRESCIPTIONDRUG = 9;

  private static final int LAYOUT_ITEMHISTORYPRESCRIPTION = 10;

  private static final int LAYOUT_ITEMIMRECOMMENDARTICLE = 11;

  private static final int LAYOUT_ITEMIMRECOMMENDBINDVIEW = 12;

  private static final int LAYOUT_ITEMPATIENTFORM = 13;

  private static final int LAYOUT_ITEMRECOMMENDDOCTORS = 14;

  private static final int LAYOUT_ITEMRECOMMENDDOCTORSHISTORY = 15;

  /**
   * Keyed by R.layout id and valued by the local index above; sized for the fifteen entries put in
   * the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(15);

  static {
    // Every layout handled here needs one entry. Without its entry, getDataBinder returns null for
    // that layout even though its case and BindingImpl exist.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_history_prescription_detail, LAYOUT_ACTIVITYHISTORYPRESCRIPTIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_im_recommend_article, LAYOUT_ACTIVITYIMRECOMMENDARTICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_im_recommend_doctors, LAYOUT_ACTIVITYIMRECOMMENDDOCTORS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_im_recommend_service, LAYOUT_ACTIVITYIMRECOMMENDSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_online_chatting_waring, LAYOUT_ACTIVITYONLINECHATTINGWARING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_article_card, LAYOUT_ITEMARTICLECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_assistant_patient_chat, LAYOUT_ITEMASSISTANTPATIENTCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_history_doctor_recommend, LAYOUT_ITEMHISTORYDOCTORRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_history_presciption_drug, LAYOUT_ITEMHISTORYPRESCIPTIONDRUG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_history_prescription, LAYOUT_ITEMHISTORYPRESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_im_recommend_article, LAYOUT_ITEMIMRECOMMENDARTICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_im_recommend_bindview, LAYOUT_ITEMIMRECOMMENDBINDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_patient_form, LAYOUT_ITEMPATIENTFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recommend_doctors, LAYOUT_ITEMRECOMMENDDOCTORS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recommend_doctors_history, LAYOUT_ITEMRECOMMENDDOCTORSHISTORY);
  }

  /**
   * Builds the binding for a single-root layout. An unknown layout id yields null rather than an
   * exception, so another mapper can be tried. A known id with a missing or mismatched tag throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: a layoutId not registered above reads as 0 and falls straight through to the final
    // return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag records which layout file the view came from. Without it the binding
      // class cannot be confirmed, so a null tag fails early for every known layout.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag: the layout name prefixed with "layout/" and suffixed
      // with "_0". Any other tag for that layout throws IllegalArgumentException naming the tag
      // received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYHISTORYPRESCRIPTIONDETAIL: {
          // Example: R.layout.activity_history_prescription_detail maps to 1, and a root tagged
          // "layout/activity_history_prescription_detail_0" yields a new
          // ActivityHistoryPrescriptionDetailBindingImpl over that view.
          if("layout/activity_history_prescription_detail_0".equals(tag)) {
            return new ActivityHistoryPrescriptionDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_history_prescription_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMRECOMMENDARTICLE: {
          if("layout/activity_im_recommend_article_0".equals(tag)) {
            return new ActivityImRecommendArticleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_im_recommend_article is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMRECOMMENDDOCTORS: {
          if("layout/activity_im_recommend_doctors_0".equals(tag)) {
            return new ActivityImRecommendDoctorsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_im_recommend_doctors is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMRECOMMENDSERVICE: {
          if("layout/activity_im_recommend_service_0".equals(tag)) {
            return new ActivityImRecommendServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_im_recommend_service is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONLINECHATTINGWARING: {
          if("layout/activity_online_chatting_waring_0".equals(tag)) {
            return new ActivityOnlineChattingWaringBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_online_chatting_waring is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMARTICLECARD: {
          if("layout/item_article_card_0".equals(tag)) {
            return new ItemArticleCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_article_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMASSISTANTPATIENTCHAT: {
          if("layout/item_assistant_patient_chat_0".equals(tag)) {
            return new ItemAssistantPatientChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_assistant_patient_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHISTORYDOCTORRECOMMEND: {
          if("layout/item_history_doctor_recommend_0".equals(tag)) {
            return new ItemHistoryDoctorRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_history_doctor_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHISTORYPRESCIPTIONDRUG: {
          if("layout/item_history_presciption_drug_0".equals(tag)) {
            return new ItemHistoryPresciptionDrugBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_history_presciption_drug is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHISTORYPRESCRIPTION: {
          if("layout/item_history_prescription_0".equals(tag)) {
            return new ItemHistoryPrescriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_history_prescription is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMIMRECOMMENDARTICLE: {
          if("layout/item_im_recommend_article_0".equals(tag)) {
            return new ItemImRecommendArticleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_im_recommend_article is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMIMRECOMMENDBINDVIEW: {
          if("layout/item_im_recommend_bindview_0".equals(tag)) {
            return new ItemImRecommendBindviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_im_recommend_bindview is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPATIENTFORM: {
          if("layout/item_patient_form_0".equals(tag)) {
            return new ItemPatientFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_patient_form is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECOMMENDDOCTORS: {
          if("layout/item_recommend_doctors_0".equals(tag)) {
            return new ItemRecommendDoctorsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recommend_doctors is invalid. Received: " + tag);
        }
        // Adding a layout takes four matching edits: a new constant, an INTERNAL_LAYOUT_ID_LOOKUP
        // entry, a case here and a key in InnerLayoutIdLookup.
        case  LAYOUT_ITEMRECOMMENDDOCTORSHISTORY: {
          if("layout/item_recommend_doctors_history_0".equals(tag)) {
            return new ItemRecommendDoctorsHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recommend_doctors_history is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP. Every index stored
    // there is between 1 and 15 and has a case above that either returns or throws.
    return null;
  }

  /**
   * Variant for layouts whose root yields several views. A null or empty array returns null at
   * once. For a known layout only the tag check runs, and since no layout here has a case, the
   * result is null on every path.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the tags of later views are not read here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value an unknown tag gets, so 0 serves as "not found" for
    // both.
    if (tag == null) {
      return 0;
    }
    // Reverses the tag check in getDataBinder: "layout/item_patient_form_0" gives
    // R.layout.item_patient_form. The Integer is unboxed only when an entry exists.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids without an entry in InnerBrLookup give null, since SparseArray.get returns null for a
    // missing key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity matches the twelve mappers added below. Each added mapper covers the layouts
    // and property ids of one dependency, in the order they are added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(12);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.example.module_dynamicbus.DataBinderMapperImpl());
    result.add(new com.gs.keyboard.DataBinderMapperImpl());
    result.add(new com.soldenia.common.DataBinderMapperImpl());
    result.add(new com.soldenia.doctor.libdata.DataBinderMapperImpl());
    result.add(new com.soldenia.doctor.live.DataBinderMapperImpl());
    result.add(new com.soldenia.dynamicview.DataBinderMapperImpl());
    result.add(new com.soldenia.push.DataBinderMapperImpl());
    result.add(new com.soldenia.util.DataBinderMapperImpl());
    result.add(new com.soldenia.widget.DataBinderMapperImpl());
    result.add(new ezy.boost.update.DataBinderMapperImpl());
    result.add(new me.yokeyword.indexablerecyclerview.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds property ids 0 to 12 with their names. It is loaded on the first convertBrIdToString
   * call, because a nested class is initialized only when first used.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(13);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "detail");
      sKeys.put(3, "fzData");
      sKeys.put(4, "ghData");
      sKeys.put(5, "itemData");
      sKeys.put(6, "name");
      sKeys.put(7, "serviceType");
      sKeys.put(8, "title");
      sKeys.put(9, "viewModel");
      sKeys.put(10, "vm");
      sKeys.put(11, "ycData");
      sKeys.put(12, "zxData");
    }
  }

  /**
   * Holds the fifteen tag strings that getDataBinder accepts, each mapped to its layout id. It
   * must stay in step with the cases there, or a tag found by getLayoutId would then fail the tag
   * check.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(15);

    static {
      sKeys.put("layout/activity_history_prescription_detail_0", R.layout.activity_history_prescription_detail);
      sKeys.put("layout/activity_im_recommend_article_0", R.layout.activity_im_recommend_article);
      sKeys.put("layout/activity_im_recommend_doctors_0", R.layout.activity_im_recommend_doctors);
      sKeys.put("layout/activity_im_recommend_service_0", R.layout.activity_im_recommend_service);
      sKeys.put("layout/activity_online_chatting_waring_0", R.layout.activity_online_chatting_waring);
      sKeys.put("layout/item_article_card_0", R.layout.item_article_card);
      sKeys.put("layout/item_assistant_patient_chat_0", R.layout.item_assistant_patient_chat);
      sKeys.put("layout/item_history_doctor_recommend_0", R.layout.item_history_doctor_recommend);
      sKeys.put("layout/item_history_presciption_drug_0", R.layout.item_history_presciption_drug);
      sKeys.put("layout/item_history_prescription_0", R.layout.item_history_prescription);
      sKeys.put("layout/item_im_recommend_article_0", R.layout.item_im_recommend_article);
      sKeys.put("layout/item_im_recommend_bindview_0", R.layout.item_im_recommend_bindview);
      sKeys.put("layout/item_patient_form_0", R.layout.item_patient_form);
      sKeys.put("layout/item_recommend_doctors_0", R.layout.item_recommend_doctors);
      sKeys.put("layout/item_recommend_doctors_history_0", R.layout.item_recommend_doctors_history);
    }
  }
}
