// Generated code from Butter Knife. Do not modify!
package com.soldenia.doctor.worktable.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.soldenia.doctor.worktable.R;

/**
 * Butter Knife binding that fills five view fields of RmtClinicSelBtmDialog and clears them in
 * unbind().
 */
public class RmtClinicSelBtmDialog_ViewBinding implements Unbinder {
  private RmtClinicSelBtmDialog target;

  public RmtClinicSelBtmDialog_ViewBinding(RmtClinicSelBtmDialog target) {
    // Looks views up under the dialog window's decor view, so setContentView must have run before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public RmtClinicSelBtmDialog_ViewBinding(RmtClinicSelBtmDialog target, View source) {
    this.target = target;

    // Each lookup throws when an id is missing or the view has a different type.
    target.vClose = Utils.findRequiredViewAsType(source, R.id.vClose, "field 'vClose'", ImageView.class);
    target.vDescribe = Utils.findRequiredViewAsType(source, R.id.vDescribe, "field 'vDescribe'", TextView.class);
    target.vCommit = Utils.findRequiredViewAsType(source, R.id.vCommit, "field 'vCommit'", TextView.class);
    target.vHospitalUnion = Utils.findRequiredViewAsType(source, R.id.vHospitalUnion, "field 'vHospitalUnion'", LinearLayout.class);
    target.vAdminOrder = Utils.findRequiredViewAsType(source, R.id.vAdminOrder, "field 'vAdminOrder'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RmtClinicSelBtmDialog target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the dialog's references to its views after unbind.
    target.vClose = null;
    target.vDescribe = null;
    target.vCommit = null;
    target.vHospitalUnion = null;
    target.vAdminOrder = null;
  }
}
