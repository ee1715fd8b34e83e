/*
 * Binds EmployeeSigninActivity's seven view fields from a root view and routes clicks on the date
 * row to showOrHidecalendarIV and clicks on the header back icon to back. Only those two clicked
 * views are remembered by the binding, so unbind() can clear their listeners after nulling the
 * activity's fields.
 */
package com.dravevel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.scenic.ylq.R;

public class EmployeeSigninActivity_ViewBinding implements Unbinder {
  private EmployeeSigninActivity target;

  private View view2131296520;

  private View view2131296658;

  @UiThread
  public EmployeeSigninActivity_ViewBinding(EmployeeSigninActivity target) {
    // Searches the whole window, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmployeeSigninActivity_ViewBinding(final EmployeeSigninActivity target, View source) {
    this.target = target;

    View view;
    target.headerTitleTV = Utils.findRequiredViewAsType(source, R.id.headerTitleTV, "field 'headerTitleTV'", TextView.class);
    target.totalTV = Utils.findRequiredViewAsType(source, R.id.totalTV, "field 'totalTV'", TextView.class);
    target.headIV = Utils.findRequiredViewAsType(source, R.id.headIV, "field 'headIV'", ImageView.class);
    target.nameTV = Utils.findRequiredViewAsType(source, R.id.nameTV, "field 'nameTV'", TextView.class);
    target.dateTV = Utils.findRequiredViewAsType(source, R.id.dateTV, "field 'dateTV'", TextView.class);
    // dateLL is both a field and a click target, so it is found once and then cast for the field.
    view = Utils.findRequiredView(source, R.id.dateLL, "field 'dateLL' and method 'showOrHidecalendarIV'");
    target.dateLL = Utils.castView(view, R.id.dateLL, "field 'dateLL'", LinearLayout.class);
    view2131296520 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showOrHidecalendarIV();
      }
    });
    target.mySigninListLV = Utils.findRequiredViewAsType(source, R.id.mySigninListLV, "field 'mySigninListLV'", ListView.class);
    // headerBackIV has no field in the activity; only its click listener is bound.
    view = Utils.findRequiredView(source, R.id.headerBackIV, "method 'back'");
    view2131296658 = view;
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
    EmployeeSigninActivity target = this.target;
    // Nulling target first makes a repeated unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTitleTV = null;
    target.totalTV = null;
    target.headIV = null;
    target.nameTV = null;
    target.dateTV = null;
    target.dateLL = null;
    target.mySigninListLV = null;

    // Removing the listeners drops their captured reference to the activity.
    view2131296520.setOnClickListener(null);
    view2131296520 = null;
    view2131296658.setOnClickListener(null);
    view2131296658 = null;
  }
}
