/*
 * Wires an EmployeeDutyActivity's views into its fields and routes clicks to its methods, then
 * undoes that wiring on unbind. The two-argument constructor looks up each required view under the
 * given root and casts it to the field's type. For each clickable view it keeps the view in a
 * private field and attaches a DebouncingOnClickListener that calls the matching activity method.
 * unbind() reverses all of this: it clears the activity's view fields, detaches each stored
 * listener and drops the stored views, so it can succeed only once per binding.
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
import com.dravevel.view.PickTimeView;

public class EmployeeDutyActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; unbind() sets this to null, which is how a repeated unbind()
   * is detected.
   */
  private EmployeeDutyActivity target;

  /**
   * Views that get a click listener are kept in fields like this one only so unbind() can remove
   * their listeners; views bound to a field with no handler are not stored here.
   */
  private View view2131296665;

  private View view2131296533;

  private View view2131297020;

  private View view2131296551;

  private View view2131296530;

  private View view2131297018;

  private View view2131296662;

  private View view2131296444;

  private View view2131296984;

  private View view2131296659;

  @UiThread
  public EmployeeDutyActivity_ViewBinding(EmployeeDutyActivity target) {
    // Uses the window's decor view as the search root, so each id may sit anywhere in the window;
    // the content view must already be set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmployeeDutyActivity_ViewBinding(final EmployeeDutyActivity target, View source) {
    this.target = target;

    View view;
    // The description string only appears in the error raised when the id is missing; one
    // findRequiredView followed by castView lets a single lookup serve both the field and the
    // click handler.
    view = Utils.findRequiredView(source, R.id.headerTitleTV2, "field 'headerTitleTV' and method 'showOrHideList'");
    target.headerTitleTV = Utils.castView(view, R.id.headerTitleTV2, "field 'headerTitleTV'", TextView.class);
    view2131296665 = view;
    // DebouncingOnClickListener ignores a second click delivered before the main thread re-enables
    // clicks, so a quick double tap calls showOrHideList once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showOrHideList();
      }
    });
    view = Utils.findRequiredView(source, R.id.departmentTV, "field 'departmentTV' and method 'selectDepartment'");
    target.departmentTV = Utils.castView(view, R.id.departmentTV, "field 'departmentTV'", TextView.class);
    view2131296533 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectDepartment();
      }
    });
    view = Utils.findRequiredView(source, R.id.positionTV, "field 'positionTV' and method 'selectPosition'");
    target.positionTV = Utils.castView(view, R.id.positionTV, "field 'positionTV'", TextView.class);
    view2131297020 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectPosition();
      }
    });
    target.dividerView = Utils.findRequiredView(source, R.id.dividerView, "field 'dividerView'");
    target.dropDownLV = Utils.findRequiredViewAsType(source, R.id.dropDownLV, "field 'dropDownLV'", ListView.class);
    // The header title and this drop-down arrow both call showOrHideList, so either one toggles
    // the same list; departmentTV/departmentIV and positionTV/positionIV share their handlers the
    // same way.
    view = Utils.findRequiredView(source, R.id.dropDownIV, "field 'dropDownIV' and method 'showOrHideList'");
    target.dropDownIV = Utils.castView(view, R.id.dropDownIV, "field 'dropDownIV'", ImageView.class);
    view2131296551 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showOrHideList();
      }
    });
    view = Utils.findRequiredView(source, R.id.departmentIV, "field 'departmentIV' and method 'selectDepartment'");
    target.departmentIV = Utils.castView(view, R.id.departmentIV, "field 'departmentIV'", ImageView.class);
    view2131296530 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectDepartment();
      }
    });
    view = Utils.findRequiredView(source, R.id.positionIV, "field 'positionIV' and method 'selectPosition'");
    target.positionIV = Utils.castView(view, R.id.positionIV, "field 'positionIV'", ImageView.class);
    view2131297018 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectPosition();
      }
    });
    // Views with no handler are looked up and cast in one step and are not remembered by the
    // binding, since there is no listener to clear later.
    target.departmentLV = Utils.findRequiredViewAsType(source, R.id.departmentLV, "field 'departmentLV'", ListView.class);
    target.positionLV = Utils.findRequiredViewAsType(source, R.id.positionLV, "field 'positionLV'", ListView.class);
    target.departmentMemberLV = Utils.findRequiredViewAsType(source, R.id.departmentMemberLV, "field 'departmentMemberLV'", ListView.class);
    target.calendarLL = Utils.findRequiredViewAsType(source, R.id.calendarLL, "field 'calendarLL'", LinearLayout.class);
    target.pickDatePV = Utils.findRequiredViewAsType(source, R.id.pickDatePV, "field 'pickDatePV'", PickTimeView.class);
    // The remaining four clickable views have no field in the activity; the binding's own fields
    // are the only references kept to them.
    view = Utils.findRequiredView(source, R.id.headerRightIV2, "method 'showOrHideDatepicker'");
    view2131296662 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showOrHideDatepicker();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancelTV, "method 'cancelDatepicker'");
    view2131296444 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelDatepicker();
      }
    });
    view = Utils.findRequiredView(source, R.id.okTV, "method 'saveDatepicker'");
    view2131296984 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveDatepicker();
      }
    });
    view = Utils.findRequiredView(source, R.id.headerBackIV2, "method 'back'");
    view2131296659 = view;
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
    // Copying to a local and nulling this.target first makes a second call fail at once with
    // IllegalStateException instead of clearing the fields again.
    EmployeeDutyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTitleTV = null;
    target.departmentTV = null;
    target.positionTV = null;
    target.dividerView = null;
    target.dropDownLV = null;
    target.dropDownIV = null;
    target.departmentIV = null;
    target.positionIV = null;
    target.departmentLV = null;
    target.positionLV = null;
    target.departmentMemberLV = null;
    target.calendarLL = null;
    target.pickDatePV = null;

    // Each anonymous listener captures the activity, so a listener left on a view would keep the
    // activity reachable through that view.
    view2131296665.setOnClickListener(null);
    view2131296665 = null;
    view2131296533.setOnClickListener(null);
    view2131296533 = null;
    view2131297020.setOnClickListener(null);
    view2131297020 = null;
    view2131296551.setOnClickListener(null);
    view2131296551 = null;
    view2131296530.setOnClickListener(null);
    view2131296530 = null;
    view2131297018.setOnClickListener(null);
    view2131297018 = null;
    view2131296662.setOnClickListener(null);
    view2131296662 = null;
    view2131296444.setOnClickListener(null);
    view2131296444 = null;
    view2131296984.setOnClickListener(null);
    view2131296984 = null;
    view2131296659.setOnClickListener(null);
    view2131296659 = null;
  }
}
