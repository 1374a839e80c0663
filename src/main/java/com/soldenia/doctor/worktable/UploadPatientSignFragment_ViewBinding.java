// Generated code from Butter Knife. Do not modify!
package com.soldenia.doctor.worktable;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Fills the three view fields of one UploadPatientSignFragment from its inflated root and nulls
 * them again in unbind.
 */
public class UploadPatientSignFragment_ViewBinding implements Unbinder {
  private UploadPatientSignFragment target;

  @UiThread
  public UploadPatientSignFragment_ViewBinding(UploadPatientSignFragment target, View source) {
    this.target = target;

    // Each lookup casts to the declared type; a missing id or another view type throws, naming the
    // quoted field.
    target.vSignImage = Utils.findRequiredViewAsType(source, R.id.vSignImage, "field 'vSignImage'", ImageView.class);
    target.vUploadImage = Utils.findRequiredViewAsType(source, R.id.vUploadImage, "field 'vUploadImage'", TextView.class);
    target.vCommit = Utils.findRequiredViewAsType(source, R.id.vCommit, "field 'vCommit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadPatientSignFragment target = this.target;
    // Clearing target below makes this check fail on any repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All three fields are nulled so the fragment keeps no views after teardown.
    target.vSignImage = null;
    target.vUploadImage = null;
    target.vCommit = null;
  }
}
