/*
 * Connects InternetReviewListActivity to its layout through ButterKnife's Unbinder. The
 * constructor finds the list, title and status views by id, stores them in the activity's fields,
 * and routes back-button clicks to onViewClicked. unbind undoes both and may run only once.
 */
package com.dravevel.internetreview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.scenic.ylq.R;
import com.dravevel.view.stateload.MultipleStatusView;

public class InternetReviewListActivity_ViewBinding implements Unbinder {
  private InternetReviewListActivity target;

  /**
   * Kept so that unbind can remove the click listener from the back button.
   */
  private View view2131296658;

  @UiThread
  public InternetReviewListActivity_ViewBinding(InternetReviewListActivity target) {
    // Uses the window's decor view as the root when searching for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InternetReviewListActivity_ViewBinding(final InternetReviewListActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // has another type.
    target.mMenuRv = Utils.findRequiredViewAsType(source, R.id.internetview_rv, "field 'mMenuRv'", RecyclerView.class);
    target.headerTitleTV = Utils.findRequiredViewAsType(source, R.id.headerTitleTV, "field 'headerTitleTV'", TextView.class);
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'mStatusView'", MultipleStatusView.class);
    view = Utils.findRequiredView(source, R.id.headerBackIV, "method 'onViewClicked'");
    view2131296658 = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been let
    // through, so a fast double tap finishes the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InternetReviewListActivity target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMenuRv = null;
    target.headerTitleTV = null;
    target.mStatusView = null;

    view2131296658.setOnClickListener(null);
    view2131296658 = null;
  }
}
