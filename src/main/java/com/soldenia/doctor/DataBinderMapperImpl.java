/*
 * Implements the data binding mapper for this module. It turns layout ids and tags into binding
 * classes, turns binding ids into names, and lists the mappers of the other modules. Its own
 * layout tables are empty, so both getDataBinder overloads always return null and getLayoutId
 * always returns 0. Bindings for actual layouts come from the mappers that collectDependencies
 * returns. Only the BR-name table has entries, twenty of them, matching BR.
 */
package com.soldenia.doctor;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // The lookup table is empty, so get returns its default 0 and the tag check below never runs.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] would be read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag is answered with 0 before the map is used.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns the name for ids 0 to 19 and null for any other id, since SparseArray.get yields
    // null for a missing key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity 29 equals the number of mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(29);
    // Each entry is another module's generated mapper; the binding framework consults them for the
    // layouts and ids this class does not know.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.baiyihui.module_drug.DataBinderMapperImpl());
    result.add(new com.eltavel.ca.ht.DataBinderMapperImpl());
    result.add(new com.eltavel.ca.mzjh.DataBinderMapperImpl());
    result.add(new com.eltavel.lib.byhim.DataBinderMapperImpl());
    result.add(new com.eltavel.module.onlineoutser.DataBinderMapperImpl());
    result.add(new com.eltavel.module.remote.teaching.DataBinderMapperImpl());
    result.add(new com.eltavel.module.verlogin.DataBinderMapperImpl());
    result.add(new com.tormeria.doctor.ca.DataBinderMapperImpl());
    result.add(new com.tormeria.doctor.medicloud.DataBinderMapperImpl());
    result.add(new com.tormeria.doctor.patient_manager.DataBinderMapperImpl());
    result.add(new com.tormeria.module_bothreferral.DataBinderMapperImpl());
    result.add(new com.tormeria.nuringcare.DataBinderMapperImpl());
    result.add(new com.example.module_dynamicbus.DataBinderMapperImpl());
    result.add(new com.gs.keyboard.DataBinderMapperImpl());
    result.add(new com.soldenia.common.DataBinderMapperImpl());
    result.add(new com.soldenia.doctor.byh.DataBinderMapperImpl());
    result.add(new com.soldenia.doctor.libdata.DataBinderMapperImpl());
    result.add(new com.soldenia.doctor.live.DataBinderMapperImpl());
    result.add(new com.soldenia.doctor.policy.DataBinderMapperImpl());
    result.add(new com.soldenia.doctor.push.ad.DataBinderMapperImpl());
    result.add(new com.soldenia.doctor.share.DataBinderMapperImpl());
    result.add(new com.soldenia.doctor.usershare.DataBinderMapperImpl());
    result.add(new com.soldenia.doctor.worktable.DataBinderMapperImpl());
    result.add(new com.soldenia.push.DataBinderMapperImpl());
    result.add(new com.soldenia.util.DataBinderMapperImpl());
    result.add(new com.soldenia.widget.DataBinderMapperImpl());
    result.add(new ezy.boost.update.DataBinderMapperImpl());
    result.add(new me.yokeyword.indexablerecyclerview.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Nested holder class, so the table is filled only when convertBrIdToString first touches it;
     * the capacity 20 equals the number of entries put in.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(20);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "detail");
      sKeys.put(3, "detailData");
      sKeys.put(4, "dialog");
      sKeys.put(5, "fzData");
      sKeys.put(6, "ghData");
      sKeys.put(7, "item");
      sKeys.put(8, "itemData");
      sKeys.put(9, "moban");
      sKeys.put(10, "model");
      sKeys.put(11, "name");
      sKeys.put(12, "serrch");
      sKeys.put(13, "serviceType");
      sKeys.put(14, "title");
      sKeys.put(15, "type");
      sKeys.put(16, "viewModel");
      sKeys.put(17, "vm");
      sKeys.put(18, "ycData");
      sKeys.put(19, "zxData");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Created empty, and nothing adds entries, which is why getLayoutId finds nothing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
