/*
 * Fills the fragment's drop-down menu field from the given view and clears it again in unbind. The
 * lookup throws if the layout has no view with that id and class, and a second unbind throws
 * IllegalStateException.
 */
package com.dravevel.internetreview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevel.scenic.ylq.R;
import com.dravevel.view.DropDownMenu;

public class InternetReviewFragment_ViewBinding implements Unbinder {
  private InternetReviewFragment target;

  @UiThread
  public InternetReviewFragment_ViewBinding(InternetReviewFragment target, View source) {
    this.target = target;

    target.mDroMenu = Utils.findRequiredViewAsType(source, R.id.trip_dropmenu, "field 'mDroMenu'", DropDownMenu.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InternetReviewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDroMenu = null;
  }
}
