/*
 * Butter Knife's Utils looks up views of the ComplaintOperatorDetailsActivity layout, stores them
 * in the activity's fields and sends clicks on seven of them to the activity's single
 * onViewClicked method. The constructor does all lookups in one pass over the given root view, and
 * any missing id or wrong view type makes the required lookup throw. Views that get a click
 * listener are also kept in this binding's own fields, so that unbind can detach those listeners
 * later. unbind clears everything and may be called only once per binding.
 */
package com.dravevel.complaint;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.scenic.ylq.R;
import com.dravevel.view.imgselect.ImageSelectionView;
import com.dravevel.view.stateload.MultipleStatusView;

public class ComplaintOperatorDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value marks the binding as already cleared.
   */
  private ComplaintOperatorDetailsActivity target;

  /**
   * Kept only so unbind can remove their listeners; four of them (headerBackIV, tv_commit,
   * tv_dfk_no, tv_dfk_have) are never stored in the activity, only listened to.
   */
  private View compalintDetailRvView;
  private View llPhoneView;
  private View tvPhoneCallView;
  private View headerBackIVView;
  private View tvCommitView;
  private View tvDfkNoView;
  private View tvDfkHaveView;

  @UiThread
  public ComplaintOperatorDetailsActivity_ViewBinding(ComplaintOperatorDetailsActivity target) {
    // Searches the whole window from its decor view, so the activity's content view must already
    // be set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComplaintOperatorDetailsActivity_ViewBinding(final ComplaintOperatorDetailsActivity target, View source) {
    this.target = target;

    target.headerTitleTV = Utils.findRequiredViewAsType(source, R.id.headerTitleTV, "field 'headerTitleTV'", TextView.class);
    // A single lookup serves both the mImgRv field and its click binding, which is why the message
    // string names both.
    View view = Utils.findRequiredView(source, R.id.compalint_detail_rv, "field 'mImgRv' and method 'onViewClicked'");
    target.mImgRv = Utils.castView(view, R.id.compalint_detail_rv, "field 'mImgRv'", RecyclerView.class);
    compalintDetailRvView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // a rapid double tap gives one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same method with the clicked view, so the activity must
        // tell them apart by that view's id.
        target.onViewClicked(p0);
      }
    });
    target.mStateView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'mStateView'", MultipleStatusView.class);
    target.mTopType = Utils.findRequiredViewAsType(source, R.id.tv_detail_type, "field 'mTopType'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTitle'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mContent'", TextView.class);
    target.mComplantUser = Utils.findRequiredViewAsType(source, R.id.tv_complantuser, "field 'mComplantUser'", TextView.class);
    target.mComplantUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_complaintuserphone, "field 'mComplantUserPhone'", TextView.class);
    target.mComplaintcode = Utils.findRequiredViewAsType(source, R.id.tv_complaintcode, "field 'mComplaintcode'", TextView.class);
    target.mComplainttime = Utils.findRequiredViewAsType(source, R.id.tv_complainttime, "field 'mComplainttime'", TextView.class);
    target.mCome = Utils.findRequiredViewAsType(source, R.id.tv_come, "field 'mCome'", TextView.class);
    // Same field-plus-click pattern as mImgRv, here for the phone row.
    view = Utils.findRequiredView(source, R.id.ll_phone, "field 'll_phone' and method 'onViewClicked'");
    target.ll_phone = Utils.castView(view, R.id.ll_phone, "field 'll_phone'", LinearLayout.class);
    llPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_person_head = Utils.findRequiredViewAsType(source, R.id.ll_person_head, "field 'll_person_head'", LinearLayout.class);
    target.mTvProcessUser = Utils.findRequiredViewAsType(source, R.id.tv_process_username, "field 'mTvProcessUser'", TextView.class);
    target.tv_clz_type = Utils.findRequiredViewAsType(source, R.id.tv_clz_type, "field 'tv_clz_type'", TextView.class);
    target.mImgProcessHead = Utils.findRequiredViewAsType(source, R.id.compalint_detail_img_head, "field 'mImgProcessHead'", ImageView.class);
    target.mVaBottomType = Utils.findRequiredViewAsType(source, R.id.va_commit_type, "field 'mVaBottomType'", ViewAnimator.class);
    target.tv_bei_people = Utils.findRequiredViewAsType(source, R.id.tv_bei_people, "field 'tv_bei_people'", TextView.class);
    // Same field-plus-click pattern as mImgRv, here for the phone-call text.
    view = Utils.findRequiredView(source, R.id.tv_phone_call, "field 'tv_phone_call' and method 'onViewClicked'");
    target.tv_phone_call = Utils.castView(view, R.id.tv_phone_call, "field 'tv_phone_call'", TextView.class);
    tvPhoneCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.remaksImgselectedview = Utils.findRequiredViewAsType(source, R.id.remaks_imgselectedview, "field 'remaksImgselectedview'", ImageSelectionView.class);
    target.mOperatorRv = Utils.findRequiredViewAsType(source, R.id.operator_result_rv, "field 'mOperatorRv'", RecyclerView.class);
    target.ll_clz_num = Utils.findRequiredViewAsType(source, R.id.ll_clz_num, "field 'll_clz_num'", LinearLayout.class);
    target.tv_clz_num = Utils.findRequiredViewAsType(source, R.id.tv_clz_num, "field 'tv_clz_num'", TextView.class);
    // Click-only bindings start here: the view is found and listened to but not stored in the
    // activity.
    view = Utils.findRequiredView(source, R.id.headerBackIV, "method 'onViewClicked'");
    headerBackIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onViewClicked'");
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dfk_no, "method 'onViewClicked'");
    tvDfkNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dfk_have, "method 'onViewClicked'");
    tvDfkHaveView = view;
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
    ComplaintOperatorDetailsActivity target = this.target;
    // A second unbind call ends here with an exception instead of touching already-cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so that any later call, even one made while this one is
    // still running, sees the binding as finished.
    this.target = null;

    // Nulling every bound field lets these views be collected even if the activity object lives
    // on.
    target.headerTitleTV = null;
    target.mImgRv = null;
    target.mStateView = null;
    target.mTopType = null;
    target.mTitle = null;
    target.mContent = null;
    target.mComplantUser = null;
    target.mComplantUserPhone = null;
    target.mComplaintcode = null;
    target.mComplainttime = null;
    target.mCome = null;
    target.ll_phone = null;
    target.ll_person_head = null;
    target.mTvProcessUser = null;
    target.tv_clz_type = null;
    target.mImgProcessHead = null;
    target.mVaBottomType = null;
    target.tv_bei_people = null;
    target.tv_phone_call = null;
    target.remaksImgselectedview = null;
    target.mOperatorRv = null;
    target.ll_clz_num = null;
    target.tv_clz_num = null;

    // Each anonymous listener captures the activity, so the listener must be detached before the
    // field is dropped; otherwise a view that outlives this binding would keep the activity
    // reachable.
    compalintDetailRvView.setOnClickListener(null);
    compalintDetailRvView = null;
    llPhoneView.setOnClickListener(null);
    llPhoneView = null;
    tvPhoneCallView.setOnClickListener(null);
    tvPhoneCallView = null;
    headerBackIVView.setOnClickListener(null);
    headerBackIVView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    tvDfkNoView.setOnClickListener(null);
    tvDfkNoView = null;
    tvDfkHaveView.setOnClickListener(null);
    tvDfkHaveView = null;
  }
}
