// Generated code from Butter Knife. Do not modify!
package com.soldenia.doctor.worktable;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Fills the recycler and commit views of one UploadReportWriteFragment from its inflated root and
 * clears them in unbind.
 */
public class UploadReportWriteFragment_ViewBinding implements Unbinder {
  private UploadReportWriteFragment target;

  @UiThread
  public UploadReportWriteFragment_ViewBinding(UploadReportWriteFragment target, View source) {
    this.target = target;

    // A missing id or wrong view class throws at once, with the quoted field name in the message.
    target.vRecyclerView = Utils.findRequiredViewAsType(source, R.id.vRecyclerView, "field 'vRecyclerView'", RecyclerView.class);
    target.vCommit = Utils.findRequiredViewAsType(source, R.id.vCommit, "field 'vCommit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadReportWriteFragment target = this.target;
    // A second unbind throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Both fields are nulled so the fragment no longer holds its views.
    target.vRecyclerView = null;
    target.vCommit = null;
  }
}
