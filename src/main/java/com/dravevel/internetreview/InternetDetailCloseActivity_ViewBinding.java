/*
 * Connects InternetDetailCloseActivity's annotated fields and its click handler to the views under
 * a given root. The constructor looks up each view by ID, casts it to the field's type, stores it
 * in the activity, and wires three views to onViewClicked. unbind reverses this by nulling the
 * fields and removing those listeners. The one-argument constructor uses the window's decor view
 * as the root, so it must run after the layout is set. unbind may be called only once per
 * instance.
 */
package com.dravevel.internetreview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.scenic.ylq.R;
import com.dravevel.view.star.BaseRatingBar;
import com.dravevel.view.stateload.MultipleStatusView;

public class InternetDetailCloseActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that null to detect a second call.
   */
  private InternetDetailCloseActivity target;

  /**
   * Holds the tv_commit view so unbind can remove its click listener.
   */
  private View view2131297253;

  /**
   * Holds the tv_phone view so unbind can remove its click listener.
   */
  private View view2131297363;

  /**
   * Holds the headerBackIV view so unbind can remove its click listener.
   */
  private View view2131296658;

  @UiThread
  public InternetDetailCloseActivity_ViewBinding(InternetDetailCloseActivity target) {
    // Uses the decor view as the root, so lookups search the whole window's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InternetDetailCloseActivity_ViewBinding(final InternetDetailCloseActivity target,
      View source) {
    this.target = target;

    // Scratch variable reused for the three views that receive a click listener.
    View view;
    // ButterKnife's findRequiredViewAsType throws IllegalStateException, using the given
    // description, when the ID is absent under the root or the view has another type.
    target.headerTitleTV = Utils.findRequiredViewAsType(source, R.id.headerTitleTV, "field 'headerTitleTV'", TextView.class);
    target.mTvTag = Utils.findRequiredViewAsType(source, R.id.tv_time_tag, "field 'mTvTag'", TextView.class);
    target.mTvCaseTag = Utils.findRequiredViewAsType(source, R.id.tv_case_tag, "field 'mTvCaseTag'", TextView.class);
    target.ll_bottpm = Utils.findRequiredViewAsType(source, R.id.ll_bottpm, "field 'll_bottpm'", LinearLayout.class);
    // The lookup and the cast are split here so the same View reference can also receive the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tv_commit' and method 'onViewClicked'");
    target.tv_commit = Utils.castView(view, R.id.tv_commit, "field 'tv_commit'", TextView.class);
    view2131297253 = view;
    // ButterKnife's DebouncingOnClickListener filters rapid repeat clicks before forwarding to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mImgRv = Utils.findRequiredViewAsType(source, R.id.interhave_rv, "field 'mImgRv'", RecyclerView.class);
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'mStatusView'", MultipleStatusView.class);
    target.imgSouceHead = Utils.findRequiredViewAsType(source, R.id.img_souce_head, "field 'imgSouceHead'", ImageView.class);
    target.tvSouce = Utils.findRequiredViewAsType(source, R.id.tv_souce, "field 'tvSouce'", TextView.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.mRatingBar, "field 'mRatingBar'", BaseRatingBar.class);
    target.tvLeve = Utils.findRequiredViewAsType(source, R.id.tv_leve, "field 'tvLeve'", TextView.class);
    target.llLeve = Utils.findRequiredViewAsType(source, R.id.ll_leve, "field 'llLeve'", LinearLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvPeople = Utils.findRequiredViewAsType(source, R.id.tv_people, "field 'tvPeople'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.imgMainHead = Utils.findRequiredViewAsType(source, R.id.img_main_head, "field 'imgMainHead'", ImageView.class);
    target.manPeople = Utils.findRequiredViewAsType(source, R.id.man_people, "field 'manPeople'", TextView.class);
    target.manDuty = Utils.findRequiredViewAsType(source, R.id.man_duty, "field 'manDuty'", TextView.class);
    // The phone view gets the same split lookup because it needs both a field and a listener.
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onViewClicked'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view2131297363 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    target.tvCloseTime = Utils.findRequiredViewAsType(source, R.id.tv_close_time, "field 'tvCloseTime'", TextView.class);
    target.tvCaiTime = Utils.findRequiredViewAsType(source, R.id.tv_cai_time, "field 'tvCaiTime'", TextView.class);
    target.llType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'llType'", LinearLayout.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.tvInterClose = Utils.findRequiredViewAsType(source, R.id.tv_inter_close, "field 'tvInterClose'", TextView.class);
    target.ll_close = Utils.findRequiredViewAsType(source, R.id.ll_close, "field 'll_close'", LinearLayout.class);
    target.tv_caitag = Utils.findRequiredViewAsType(source, R.id.tv_caitag, "field 'tv_caitag'", TextView.class);
    target.tv_dai_time = Utils.findRequiredViewAsType(source, R.id.tv_dai_time, "field 'tv_dai_time'", TextView.class);
    target.tv_shen_result = Utils.findRequiredViewAsType(source, R.id.tv_shen_result, "field 'tv_shen_result'", TextView.class);
    target.tv_shen_content = Utils.findRequiredViewAsType(source, R.id.tv_shen_content, "field 'tv_shen_content'", TextView.class);
    target.ll_shen = Utils.findRequiredViewAsType(source, R.id.ll_shen, "field 'll_shen'", LinearLayout.class);
    target.ll_photo = Utils.findRequiredViewAsType(source, R.id.ll_photo, "field 'll_photo'", LinearLayout.class);
    // headerBackIV has no field in the activity, so it is looked up only to attach the listener.
    view = Utils.findRequiredView(source, R.id.headerBackIV, "method 'onViewClicked'");
    view2131296658 = view;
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
    InternetDetailCloseActivity target = this.target;
    // A second call throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first, so any later unbind call fails on the check above.
    this.target = null;

    // Nulling each field drops the activity's references to the views.
    target.headerTitleTV = null;
    target.mTvTag = null;
    target.mTvCaseTag = null;
    target.ll_bottpm = null;
    target.tv_commit = null;
    target.mImgRv = null;
    target.mStatusView = null;
    target.imgSouceHead = null;
    target.tvSouce = null;
    target.mRatingBar = null;
    target.tvLeve = null;
    target.llLeve = null;
    target.tvContent = null;
    target.tvPeople = null;
    target.tvTime = null;
    target.imgMainHead = null;
    target.manPeople = null;
    target.manDuty = null;
    target.tvPhone = null;
    target.tvResult = null;
    target.tvCloseTime = null;
    target.tvCaiTime = null;
    target.llType = null;
    target.tvEndTime = null;
    target.tvInterClose = null;
    target.ll_close = null;
    target.tv_caitag = null;
    target.tv_dai_time = null;
    target.tv_shen_result = null;
    target.tv_shen_content = null;
    target.ll_shen = null;
    target.ll_photo = null;

    // Each listener is removed before its reference is dropped, so these views stop forwarding
    // clicks to the activity.
    view2131297253.setOnClickListener(null);
    view2131297253 = null;
    view2131297363.setOnClickListener(null);
    view2131297363 = null;
    view2131296658.setOnClickListener(null);
    view2131296658 = null;
  }
}
