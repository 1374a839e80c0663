// Generated code from Butter Knife. Do not modify!
package com.soldenia.doctor.worktable.fragment.v2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.soldenia.doctor.worktable.R;

/**
 * Binds MineCenterFragmentV2's view fields and header click handler from a root view, and clears
 * them all again in unbind(). Binding happens once, and unbinding after it.
 */
public class MineCenterFragmentV2_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which marks the binding as cleared.
   */
  private MineCenterFragmentV2 target;

  /**
   * Kept so unbind() can remove the click listener it set.
   */
  private View view_vPersonalCenterRl;

  public MineCenterFragmentV2_ViewBinding(final MineCenterFragmentV2 target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in its message.
    target.vIconVerFlagView = Utils.findRequiredViewAsType(source, R.id.vIconVerFlagView, "field 'vIconVerFlagView'", ImageView.class);
    target.vHeadShotImg = Utils.findRequiredViewAsType(source, R.id.vHeadShotImg, "field 'vHeadShotImg'", ImageView.class);
    target.vDocName = Utils.findRequiredViewAsType(source, R.id.vDocNameTv, "field 'vDocName'", TextView.class);
    target.vDocLevel = Utils.findRequiredViewAsType(source, R.id.vDocLevelTv, "field 'vDocLevel'", TextView.class);
    target.vHospitalName = Utils.findRequiredViewAsType(source, R.id.vHospitalNameTv, "field 'vHospitalName'", TextView.class);
    target.vHospitalDep = Utils.findRequiredViewAsType(source, R.id.vHospitalDepTv, "field 'vHospitalDep'", TextView.class);
    target.vExpertCertTv = Utils.findRequiredViewAsType(source, R.id.vExpertCertTv, "field 'vExpertCertTv'", TextView.class);
    target.vRecyclerView = Utils.findRequiredViewAsType(source, R.id.vRecyclerView, "field 'vRecyclerView'", RecyclerView.class);
    target.mTvTopCheck = Utils.findRequiredViewAsType(source, R.id.tv_top_check, "field 'mTvTopCheck'", TextView.class);
    // The header row is looked up untyped, since only its click is needed.
    view = Utils.findRequiredView(source, R.id.vPersonalCenterRl, "method 'clickHeaderView'");
    view_vPersonalCenterRl = view;
    // DebouncingOnClickListener drops repeated clicks arriving in quick succession, so a double
    // tap calls clickHeaderView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickHeaderView();
      }
    });
  }

  @Override
  public void unbind() {
    MineCenterFragmentV2 target = this.target;
    // A second unbind() throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the fields drops the fragment's references to the views.
    this.target = null;

    target.vIconVerFlagView = null;
    target.vHeadShotImg = null;
    target.vDocName = null;
    target.vDocLevel = null;
    target.vHospitalName = null;
    target.vHospitalDep = null;
    target.vExpertCertTv = null;
    target.vRecyclerView = null;
    target.mTvTopCheck = null;

    // Removing the listener drops the view's reference back to the fragment held by the anonymous
    // listener.
    view_vPersonalCenterRl.setOnClickListener(null);
    view_vPersonalCenterRl = null;
  }
}
