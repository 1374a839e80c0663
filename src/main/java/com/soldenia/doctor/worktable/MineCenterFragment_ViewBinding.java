/*
 * Butter Knife binding that finds constraintLayout5 in the source view and sends its clicks to
 * MineCenterFragment.clickSetting through a debouncing listener; unbind clears the listener and
 * both references.
 */
package com.soldenia.doctor.worktable;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MineCenterFragment_ViewBinding implements Unbinder {
  private MineCenterFragment target;

  private View constraintLayout5;

  public MineCenterFragment_ViewBinding(final MineCenterFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the view is missing, naming clickSetting in the message.
    constraintLayout5 = Utils.findRequiredView(source, R.id.constraintLayout5, "method 'clickSetting'");
    view = constraintLayout5;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSetting();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    constraintLayout5.setOnClickListener(null);
    constraintLayout5 = null;
  }
}
