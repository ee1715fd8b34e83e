/*
 * Binds the title, the tab layout and the fragment container of ComplaintManagementActivity, and
 * sends clicks on the back header to back(). unbind clears those fields, removes the listener and
 * throws if it is called twice.
 */
package com.dravevel.complaint;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.scenic.ylq.R;
import com.flyco.tablayout.CommonTabLayout;

public class ComplaintManagementActivity_ViewBinding implements Unbinder {
  private ComplaintManagementActivity target;

  /**
   * Only the back header is kept here, because it is the one view given a listener.
   */
  private View headerBackIV;

  @UiThread
  public ComplaintManagementActivity_ViewBinding(ComplaintManagementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComplaintManagementActivity_ViewBinding(final ComplaintManagementActivity target,
      View source) {
    this.target = target;

    target.headerTitleTV = Utils.findRequiredViewAsType(source, R.id.headerTitleTV, "field 'headerTitleTV'", TextView.class);
    target.mTab = Utils.findRequiredViewAsType(source, R.id.comtab, "field 'mTab'", CommonTabLayout.class);
    target.mFlContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'mFlContent'", FrameLayout.class);
    View view;
    // The label names only the method; the back header is not stored in the activity.
    view = Utils.findRequiredView(source, R.id.headerBackIV, "method 'back'");
    headerBackIV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ComplaintManagementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first means a second unbind hits the exception above.
    this.target = null;

    target.headerTitleTV = null;
    target.mTab = null;
    target.mFlContent = null;

    // Removing the listener drops its captured reference to the activity.
    headerBackIV.setOnClickListener(null);
    headerBackIV = null;
  }
}
