/*
 * Connects InternetDetailBackActivity's annotated view fields and back-button click to views found
 * under a root view, and undoes that in unbind. The constructor fills the fields, and unbind
 * clears them and the listener. unbind may run only once.
 */
package com.dravevel.internetreview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.scenic.ylq.R;
import com.dravevel.view.stateload.MultipleStatusView;

public class InternetDetailBackActivity_ViewBinding implements Unbinder {
  private InternetDetailBackActivity target;

  private View headerBackView;

  @UiThread
  public InternetDetailBackActivity_ViewBinding(InternetDetailBackActivity target) {
    // With only the activity given, the window's decor view serves as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InternetDetailBackActivity_ViewBinding(final InternetDetailBackActivity target,
      View source) {
    this.target = target;

    // Each required lookup fails at bind time if the id is missing or the view has another type,
    // rather than leaving a null field.
    target.headerTitleTV = Utils.findRequiredViewAsType(source, R.id.headerTitleTV, "field 'headerTitleTV'", TextView.class);
    target.mSwip = Utils.findRequiredViewAsType(source, R.id.sl_refresh, "field 'mSwip'", SwipeRefreshLayout.class);
    target.mStateView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'mStateView'", MultipleStatusView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.complaintrv, "field 'mRv'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.headerBackIV, "method 'onViewClicked'");
    headerBackView = view;
    // The debouncing listener drops rapid repeated clicks before forwarding the view to
    // onViewClicked.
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
    InternetDetailBackActivity target = this.target;
    // A second unbind is refused, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTitleTV = null;
    target.mSwip = null;
    target.mStateView = null;
    target.mRv = null;

    // The click listener is removed, and the stored view dropped, so the view no longer holds a
    // reference back to the activity.
    headerBackView.setOnClickListener(null);
    headerBackView = null;
  }
}
