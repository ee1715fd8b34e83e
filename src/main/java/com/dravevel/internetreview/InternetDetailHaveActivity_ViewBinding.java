/*
 * Lookups run in the constructor in source order, and each required lookup throws when its id is
 * missing from the layout or the view has another type, so the layout and the activity's fields
 * must match. The one-argument constructor binds against the window's decor view. Every clicked
 * view is also kept in its own field so that unbind can detach its listener; unbind may run only
 * once and throws on a second call.
 */
package com.dravevel.internetreview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.scenic.ylq.R;
import com.dravevel.view.star.BaseRatingBar;
import com.dravevel.view.stateload.MultipleStatusView;

/**
 * Binds the fields of InternetDetailHaveActivity by id and sends the clicks of five views to
 * onViewClicked; unbind() undoes it.
 */
public class InternetDetailHaveActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses its null to detect a repeated call.
   */
  private InternetDetailHaveActivity target;

  /**
   * Holds the tv_phone view so unbind can remove its listener.
   */
  private View view2131297363;

  /**
   * Holds the headerBackIV view, which has no field in the activity and is kept only for its
   * listener.
   */
  private View view2131296658;

  /**
   * Holds the tv_back view, which likewise is bound only for clicks.
   */
  private View view2131297246;

  /**
   * Holds the tv_commit view.
   */
  private View view2131297253;

  /**
   * Holds the tv_handle_type view.
   */
  private View view2131297299;

  @UiThread
  public InternetDetailHaveActivity_ViewBinding(InternetDetailHaveActivity target) {
    // The decor view exists before setContentView, but the lookups below only succeed once the
    // activity's layout is in place, so binding must follow setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InternetDetailHaveActivity_ViewBinding(final InternetDetailHaveActivity target,
      View source) {
    this.target = target;

    // Reused for each clicked view: found, cast into its field when it has one, saved for unbind
    // and given a listener.
    View view;
    // The quoted text names the field in the exception message when this lookup fails.
    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    target.headerTitleTV = Utils.findRequiredViewAsType(source, R.id.headerTitleTV, "field 'headerTitleTV'", TextView.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.mRatingBar, "field 'mRatingBar'", BaseRatingBar.class);
    target.llLeve = Utils.findRequiredViewAsType(source, R.id.ll_leve, "field 'llLeve'", LinearLayout.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.imgMainHead = Utils.findRequiredViewAsType(source, R.id.img_main_head, "field 'imgMainHead'", ImageView.class);
    target.tvDetailType = Utils.findRequiredViewAsType(source, R.id.tv_detail_type, "field 'tvDetailType'", TextView.class);
    target.tvLeve = Utils.findRequiredViewAsType(source, R.id.tv_leve, "field 'tvLeve'", TextView.class);
    target.tvPeople = Utils.findRequiredViewAsType(source, R.id.tv_people, "field 'tvPeople'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.manPeople = Utils.findRequiredViewAsType(source, R.id.man_people, "field 'manPeople'", TextView.class);
    target.manDuty = Utils.findRequiredViewAsType(source, R.id.man_duty, "field 'manDuty'", TextView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    target.tvBackTime = Utils.findRequiredViewAsType(source, R.id.tv_back_time, "field 'tvBackTime'", TextView.class);
    target.tvUpTime = Utils.findRequiredViewAsType(source, R.id.tv_up_time, "field 'tvUpTime'", TextView.class);
    target.tvHandTime = Utils.findRequiredViewAsType(source, R.id.tv_hand_time, "field 'tvHandTime'", TextView.class);
    target.tv_sheng_time = Utils.findRequiredViewAsType(source, R.id.tv_sheng_time, "field 'tv_sheng_time'", TextView.class);
    target.tvInter = Utils.findRequiredViewAsType(source, R.id.tv_inter, "field 'tvInter'", TextView.class);
    // The lookup and the cast are split so one View object serves both as the tvPhone field and as
    // the click source saved below.
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onViewClicked'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view2131297363 = view;
    // Every click target forwards to onViewClicked, which tells the views apart by id;
    // DebouncingOnClickListener drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field name mImgRv differs from its id interhave_rv; only the id decides which view is
    // found.
    target.mImgRv = Utils.findRequiredViewAsType(source, R.id.interhave_rv, "field 'mImgRv'", RecyclerView.class);
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'mStatusView'", MultipleStatusView.class);
    target.ll_back_have = Utils.findRequiredViewAsType(source, R.id.ll_back_have, "field 'll_back_have'", LinearLayout.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    view2131297253 = view;
    // Like every DebouncingOnClickListener, this one shares a single enabled flag with all others,
    // so a tap here right after a tap on any other bound view is dropped too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both a field and a click target, handled the same way as tvPhone and tvCommit.
    view = Utils.findRequiredView(source, R.id.tv_handle_type, "field 'tv_handle_type' and method 'onViewClicked'");
    target.tv_handle_type = Utils.castView(view, R.id.tv_handle_type, "field 'tv_handle_type'", TextView.class);
    view2131297299 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.ll_photo = Utils.findRequiredViewAsType(source, R.id.ll_photo, "field 'll_photo'", LinearLayout.class);
    target.ll_up = Utils.findRequiredViewAsType(source, R.id.ll_up, "field 'll_up'", LinearLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    // headerBackIV and tv_back have no field; only their click listeners are bound.
    view = Utils.findRequiredView(source, R.id.headerBackIV, "method 'onViewClicked'");
    view2131296658 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound last; if any earlier lookup throws, the fields assigned before it stay set and
    // everything after it, this listener included, is never set.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    view2131297246 = view;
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
    InternetDetailHaveActivity target = this.target;
    // Guards a second call, which would otherwise fail on the already nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so the guard catches a repeated call even if a later step
    // throws.
    this.target = null;

    // From here on the activity's bound fields are null, so it must not touch them after unbind.
    target.ll_back = null;
    target.headerTitleTV = null;
    target.mRatingBar = null;
    target.llLeve = null;
    target.imgHead = null;
    target.imgMainHead = null;
    target.tvDetailType = null;
    target.tvLeve = null;
    target.tvPeople = null;
    target.tvTime = null;
    target.manPeople = null;
    target.manDuty = null;
    target.tvResult = null;
    target.tvBackTime = null;
    target.tvUpTime = null;
    target.tvHandTime = null;
    target.tv_sheng_time = null;
    target.tvInter = null;
    target.tvPhone = null;
    target.mImgRv = null;
    target.mStatusView = null;
    target.ll_back_have = null;
    target.ll_bottom = null;
    target.tvCommit = null;
    target.tv_handle_type = null;
    target.tv_content = null;
    target.ll_photo = null;
    target.ll_up = null;
    target.etContent = null;

    // The listeners captured target, so removing them before nulling each view field stops the
    // views from keeping the activity reachable.
    view2131297363.setOnClickListener(null);
    view2131297363 = null;
    view2131296658.setOnClickListener(null);
    view2131296658 = null;
    view2131297246.setOnClickListener(null);
    view2131297246 = null;
    view2131297253.setOnClickListener(null);
    view2131297253 = null;
    view2131297299.setOnClickListener(null);
    view2131297299 = null;
  }
}
