/*
 * Binds each view field of InternetDetailDqrActivity to its layout id, wires four clickable views
 * to onViewClicked, and undoes all of it in unbind. The one-argument constructor uses the activity
 * window's decor view as the root. The two-argument constructor does the lookups against whatever
 * root it is given. Lookups use the required variants, so a missing id or a wrong view type fails
 * during construction rather than later in the activity. Each click target is kept in a field so
 * unbind can detach its listener.
 */
package com.dravevel.internetreview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class InternetDetailDqrActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, and that is how a second unbind call is
     * detected.
     */
    private InternetDetailDqrActivity target;

    /**
     * Each of the four view fields holds one click target so that unbind can clear its listener.
     */
    private View view2131296658;

    private View view2131297253;

    private View view2131297299;

    private View view2131297360;

    @UiThread
    public InternetDetailDqrActivity_ViewBinding(InternetDetailDqrActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InternetDetailDqrActivity_ViewBinding(final InternetDetailDqrActivity target, View source) {
        this.target = target;

        View view;
        target.headerTitleTV = Utils.findRequiredViewAsType(source, R.id.headerTitleTV, "field 'headerTitleTV'", TextView.class);
        // tv_handle_type is both a bound field and a click target. It is looked up once as a plain
        // View, then cast, stored and given a listener.
        view = Utils.findRequiredView(source, R.id.tv_handle_type, "field 'mTv_Handle' and method 'onViewClicked'");
        target.mTv_Handle = Utils.castView(view, R.id.tv_handle_type, "field 'mTv_Handle'", TextView.class);
        view2131297299 = view;
        // DebouncingOnClickListener guards against rapid repeated clicks, so a quick double tap
        // does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvHandleTag = Utils.findRequiredViewAsType(source, R.id.tv_handle_tag, "field 'mTvHandleTag'", TextView.class);
        target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
        target.mllBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mllBottom'", LinearLayout.class);
        target.ll_people = Utils.findRequiredViewAsType(source, R.id.ll_people, "field 'll_people'", LinearLayout.class);
        target.img_head = Utils.findRequiredViewAsType(source, R.id.img_gai_head, "field 'img_head'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_people_type, "field 'tv_people_type' and method 'onViewClicked'");
        target.tv_people_type = Utils.castView(view, R.id.tv_people_type, "field 'tv_people_type'", TextView.class);
        view2131297360 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // R.id.img_head is bound to img_head_top, while img_head holds R.id.img_gai_head, so the
        // field names do not follow the ids.
        target.img_head_top = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'img_head_top'", ImageView.class);
        target.tv_detail_type = Utils.findRequiredViewAsType(source, R.id.tv_detail_type, "field 'tv_detail_type'", TextView.class);
        target.mRtb = Utils.findRequiredViewAsType(source, R.id.mRatingBar, "field 'mRtb'", BaseRatingBar.class);
        target.ll_leve = Utils.findRequiredViewAsType(source, R.id.ll_leve, "field 'll_leve'", LinearLayout.class);
        target.tv_leve = Utils.findRequiredViewAsType(source, R.id.tv_leve, "field 'tv_leve'", TextView.class);
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        target.tv_people = Utils.findRequiredViewAsType(source, R.id.tv_people, "field 'tv_people'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tv_cai_time = Utils.findRequiredViewAsType(source, R.id.tv_cai_time, "field 'tv_cai_time'", TextView.class);
        target.tv_wait_time = Utils.findRequiredViewAsType(source, R.id.tv_wait_time, "field 'tv_wait_time'", TextView.class);
        target.mStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'mStatusView'", MultipleStatusView.class);
        // The back and commit views have no field in the activity, only a click handler, so the
        // lookup message names just the method.
        view = Utils.findRequiredView(source, R.id.headerBackIV, "method 'onViewClicked'");
        view2131296658 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onViewClicked'");
        view2131297253 = view;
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
        InternetDetailDqrActivity target = this.target;
        // A second unbind throws rather than doing nothing, because the first call has already
        // cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field releases the activity's references to its views.
        target.headerTitleTV = null;
        target.mTv_Handle = null;
        target.mTvHandleTag = null;
        target.mEtContent = null;
        target.mllBottom = null;
        target.ll_people = null;
        target.img_head = null;
        target.tv_people_type = null;
        target.img_head_top = null;
        target.tv_detail_type = null;
        target.mRtb = null;
        target.ll_leve = null;
        target.tv_leve = null;
        target.tv_content = null;
        target.tv_people = null;
        target.tv_time = null;
        target.tv_cai_time = null;
        target.tv_wait_time = null;
        target.mStatusView = null;

        // The listeners are removed because each anonymous listener captures target, and clearing
        // them lets the views stop referencing the activity.
        view2131297299.setOnClickListener(null);
        view2131297299 = null;
        view2131297360.setOnClickListener(null);
        view2131297360 = null;
        view2131296658.setOnClickListener(null);
        view2131296658 = null;
        view2131297253.setOnClickListener(null);
        view2131297253 = null;
    }
}
