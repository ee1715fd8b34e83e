/*
 * Binds the detail activity's views from its layout into the activity's fields and sends taps on
 * five views to the activity's onViewClicked. unbind later undoes both steps. The constructor
 * looks up each view by id in the given root, casts it to the field's type and stores it. The five
 * tappable views are also kept here so that unbind can detach their listeners. The one-argument
 * constructor uses the window's decor view as root, so the content view must already be set or the
 * lookups fail. After unbind the activity's view fields are null, and a second unbind throws.
 */
package com.dravevel.internetreview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.scenic.ylq.R;
import com.dravevel.view.imgselect.ImageSelectionView;
import com.dravevel.view.star.BaseRatingBar;
import com.dravevel.view.stateload.MultipleStatusView;

public class InternetDetailingActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; it is set to null by unbind, which is how a repeated
   * unbind is detected.
   */
  private InternetDetailingActivity target;

  /**
   * Tappable views are held here rather than read back from the activity, because headerBackIV and
   * tv_back have no activity field and unbind must still reach them to remove their listeners.
   */
  private View tvHandleResultView;

  private View tvCommitView;

  private View tvPhoneView;

  private View headerBackIVView;

  private View tvBackView;

  @UiThread
  public InternetDetailingActivity_ViewBinding(InternetDetailingActivity target) {
    // Lookups search the whole decor view, which holds the layout the activity set as its content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InternetDetailingActivity_ViewBinding(final InternetDetailingActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType throws if the id is absent or the view is not of the given
    // class; the quoted text names the field in that error.
    target.headerTitleTV = Utils.findRequiredViewAsType(source, R.id.headerTitleTV, "field 'headerTitleTV'", TextView.class);
    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    target.mTvHandleType = Utils.findRequiredViewAsType(source, R.id.tv_handle_type, "field 'mTvHandleType'", TextView.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.remaksImgselectedview = Utils.findRequiredViewAsType(source, R.id.remaks_imgselectedview, "field 'remaksImgselectedview'", ImageSelectionView.class);
    // For a tappable view, the view is found once, cast for the field, remembered here and given a
    // listener. The listener captures target, so the view keeps the activity reachable until
    // unbind removes it.
    View view = Utils.findRequiredView(source, R.id.tv_handle_result, "field 'tv_handle_result' and method 'onViewClicked'");
    target.tv_handle_result = Utils.castView(view, R.id.tv_handle_result, "field 'tv_handle_result'", TextView.class);
    tvHandleResultView = view;
    // The debouncing listener drops rapid repeated taps. All five listeners call the same handler
    // and pass it the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tv_commit' and method 'onViewClicked'");
    target.tv_commit = Utils.castView(view, R.id.tv_commit, "field 'tv_commit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'mStatusView'", MultipleStatusView.class);
    // The field img_head_top is bound to the layout id img_head, so field name and id do not match
    // here.
    target.img_head_top = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'img_head_top'", ImageView.class);
    target.tv_detail_type = Utils.findRequiredViewAsType(source, R.id.tv_detail_type, "field 'tv_detail_type'", TextView.class);
    target.mRtb = Utils.findRequiredViewAsType(source, R.id.mRatingBar, "field 'mRtb'", BaseRatingBar.class);
    target.ll_leve = Utils.findRequiredViewAsType(source, R.id.ll_leve, "field 'll_leve'", LinearLayout.class);
    target.tv_leve = Utils.findRequiredViewAsType(source, R.id.tv_leve, "field 'tv_leve'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_people = Utils.findRequiredViewAsType(source, R.id.tv_people, "field 'tv_people'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tv_phone' and method 'onViewClicked'");
    target.tv_phone = Utils.castView(view, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    tvPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.man_people = Utils.findRequiredViewAsType(source, R.id.man_people, "field 'man_people'", TextView.class);
    target.man_duty = Utils.findRequiredViewAsType(source, R.id.man_duty, "field 'man_duty'", TextView.class);
    target.img_main_head = Utils.findRequiredViewAsType(source, R.id.img_main_head, "field 'img_main_head'", ImageView.class);
    target.tv_result = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tv_result'", TextView.class);
    target.tv_have_time = Utils.findRequiredViewAsType(source, R.id.tv_have_time, "field 'tv_have_time'", TextView.class);
    target.tv_time_tag = Utils.findRequiredViewAsType(source, R.id.tv_time_tag, "field 'tv_time_tag'", TextView.class);
    target.ll_result = Utils.findRequiredViewAsType(source, R.id.ll_result, "field 'll_result'", LinearLayout.class);
    target.mTvExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'mTvExplain'", TextView.class);
    target.ll_explain = Utils.findRequiredViewAsType(source, R.id.ll_explain, "field 'll_explain'", LinearLayout.class);
    target.tv_zhi_time = Utils.findRequiredViewAsType(source, R.id.tv_zhi_time, "field 'tv_zhi_time'", TextView.class);
    // headerBackIV and tv_back only get listeners; no activity field is set for them.
    view = Utils.findRequiredView(source, R.id.headerBackIV, "method 'onViewClicked'");
    headerBackIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local lets this.target be cleared at once, so a repeated unbind fails
    // fast with the exception below instead of nulling the fields twice.
    InternetDetailingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field drops the activity's references to the views; any use of these
    // fields after unbind sees null.
    target.headerTitleTV = null;
    target.ll_back = null;
    target.mTvHandleType = null;
    target.ll_bottom = null;
    target.remaksImgselectedview = null;
    target.tv_handle_result = null;
    target.tv_commit = null;
    target.mStatusView = null;
    target.img_head_top = null;
    target.tv_detail_type = null;
    target.mRtb = null;
    target.ll_leve = null;
    target.tv_leve = null;
    target.tv_content = null;
    target.tv_people = null;
    target.tv_time = null;
    target.tv_phone = null;
    target.man_people = null;
    target.man_duty = null;
    target.img_main_head = null;
    target.tv_result = null;
    target.tv_have_time = null;
    target.tv_time_tag = null;
    target.ll_result = null;
    target.mTvExplain = null;
    target.ll_explain = null;
    target.tv_zhi_time = null;

    // Removing each listener breaks the view-to-activity reference that the anonymous listeners
    // hold; the remembered views are then released too.
    tvHandleResultView.setOnClickListener(null);
    tvHandleResultView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    tvPhoneView.setOnClickListener(null);
    tvPhoneView = null;
    headerBackIVView.setOnClickListener(null);
    headerBackIVView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
