/*
 * Connects the view fields of WorkTableFragment to the views in its layout, and clears them again
 * on unbind. The constructor looks up each id under the given root view and assigns it with a type
 * check. findRequiredViewAsType throws if a view is missing or has the wrong type. unbind nulls
 * every field, and it may run only once per binding.
 */
package com.soldenia.doctor.worktable;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class WorkTableFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as already cleared.
   */
  private WorkTableFragment target;

  public WorkTableFragment_ViewBinding(WorkTableFragment target, View source) {
    this.target = target;

    // Each lookup carries the field's name in its message, so a missing or wrongly typed view
    // reports which field failed.
    target.vUnionExpert = Utils.findRequiredViewAsType(source, R.id.vUnionExpert, "field 'vUnionExpert'", LinearLayout.class);
    target.vFamousExpert = Utils.findRequiredViewAsType(source, R.id.vFamousExpert, "field 'vFamousExpert'", LinearLayout.class);
    target.vQuick = Utils.findRequiredViewAsType(source, R.id.vQuick, "field 'vQuick'", LinearLayout.class);
    // The id account_manager_layout is bound to the field vAccountManager, so here the id and the
    // field name differ.
    target.vAccountManager = Utils.findRequiredViewAsType(source, R.id.account_manager_layout, "field 'vAccountManager'", LinearLayout.class);
    target.vPatientManager = Utils.findRequiredViewAsType(source, R.id.vPatientManager, "field 'vPatientManager'", LinearLayout.class);
    target.vConstarct = Utils.findRequiredViewAsType(source, R.id.vConstarct, "field 'vConstarct'", LinearLayout.class);
    target.vOrderList = Utils.findRequiredViewAsType(source, R.id.vOrderList, "field 'vOrderList'", LinearLayout.class);
    target.vConsulationReport = Utils.findRequiredViewAsType(source, R.id.vConsulationReport, "field 'vConsulationReport'", LinearLayout.class);
    target.vTodayConsulation = Utils.findRequiredViewAsType(source, R.id.vTodayConsulation, "field 'vTodayConsulation'", TextView.class);
    target.vTodayOrder = Utils.findRequiredViewAsType(source, R.id.vTodayOrder, "field 'vTodayOrder'", TextView.class);
    target.vTodayNewApply = Utils.findRequiredViewAsType(source, R.id.vTodayNewApply, "field 'vTodayNewApply'", TextView.class);
    target.vWorkManager = Utils.findRequiredViewAsType(source, R.id.vWorkManager, "field 'vWorkManager'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WorkTableFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so any later call hits the check
    // above.
    this.target = null;

    target.vUnionExpert = null;
    target.vFamousExpert = null;
    target.vQuick = null;
    target.vAccountManager = null;
    target.vPatientManager = null;
    target.vConstarct = null;
    target.vOrderList = null;
    target.vConsulationReport = null;
    target.vTodayConsulation = null;
    target.vTodayOrder = null;
    target.vTodayNewApply = null;
    target.vWorkManager = null;
  }
}
