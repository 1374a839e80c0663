// Generated code from Butter Knife. Do not modify!
package com.soldenia.doctor.worktable;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Fills the view fields of one GradustedInstitutionsListFragment from its inflated root and
 * releases them again in unbind.
 */
public class GradustedInstitutionsListFragment_ViewBinding implements Unbinder {
  private GradustedInstitutionsListFragment target;

  @UiThread
  public GradustedInstitutionsListFragment_ViewBinding(GradustedInstitutionsListFragment target, View source) {
    this.target = target;

    // Looks up the id in source and casts it; a missing view or wrong type throws, naming the
    // quoted field in the message.
    target.vRecyclerView = Utils.findRequiredViewAsType(source, R.id.vRecyclerView, "field 'vRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GradustedInstitutionsListFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the field lets the fragment drop its view reference after teardown.
    target.vRecyclerView = null;
  }
}
