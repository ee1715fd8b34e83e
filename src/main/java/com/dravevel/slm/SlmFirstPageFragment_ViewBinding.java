/*
 * Looks up thirty views in a fragment's inflated layout by resource id and stores each one in a
 * field of that fragment, then clears those fields again on unbind. All lookups happen in the
 * constructor, so the target's view fields are usable only after it returns and until unbind runs.
 * Unbind may be called once per instance, and a second call throws. Each lookup requires the view
 * to exist and to be of the stated class, so a layout that drops or retypes one of these ids fails
 * at construction rather than leaving a null field.
 */
package com.dravevel.slm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevel.scenic.ylq.R;

public class SlmFirstPageFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields this binding fills. It is set by the constructor and set to null
     * by unbind, which uses that null as its marker that the bindings are already gone.
     */
    private SlmFirstPageFragment target;

    /**
     * Must run on the UI thread, and source must be a root view containing every id below. The
     * quoted "field '...'" text only names the field in the error raised when a view is missing or
     * has the wrong class.
     */
    @UiThread
    public SlmFirstPageFragment_ViewBinding(SlmFirstPageFragment target, View source) {
        this.target = target;

        // Field names do not always match ids. Here mTv_qlty takes head_tv_qlty, and below
        // mImgToaday takes head_img_first, tv1 to tv3 take tv_1 to tv_3, and scrollView takes
        // first_scroll, so a rename on either side must update this mapping.
        target.mTv_qlty = Utils.findRequiredViewAsType(source, R.id.head_tv_qlty, "field 'mTv_qlty'", TextView.class);
        target.head_tv_hum = Utils.findRequiredViewAsType(source, R.id.head_tv_hum, "field 'head_tv_hum'", TextView.class);
        target.head_img_thread = Utils.findRequiredViewAsType(source, R.id.head_img_thread, "field 'head_img_thread'", ImageView.class);
        target.head_tvweather_thread = Utils.findRequiredViewAsType(source, R.id.head_tvweather_thread, "field 'head_tvweather_thread'", TextView.class);
        target.head_tv_tmp_thread = Utils.findRequiredViewAsType(source, R.id.head_tv_tmp_thread, "field 'head_tv_tmp_thread'", TextView.class);
        target.head_img_second = Utils.findRequiredViewAsType(source, R.id.head_img_second, "field 'head_img_second'", ImageView.class);
        target.head_tvweather_second = Utils.findRequiredViewAsType(source, R.id.head_tvweather_second, "field 'head_tvweather_second'", TextView.class);
        target.head_tv_tmp_second = Utils.findRequiredViewAsType(source, R.id.head_tv_tmp_second, "field 'head_tv_tmp_second'", TextView.class);
        target.mImgToaday = Utils.findRequiredViewAsType(source, R.id.head_img_first, "field 'mImgToaday'", ImageView.class);
        target.head_tvweather_first = Utils.findRequiredViewAsType(source, R.id.head_tvweather_first, "field 'head_tvweather_first'", TextView.class);
        target.head_tv_tmp_first = Utils.findRequiredViewAsType(source, R.id.head_tv_tmp_first, "field 'head_tv_tmp_first'", TextView.class);
        target.head_tv_youke = Utils.findRequiredViewAsType(source, R.id.head_tv_youke, "field 'head_tv_youke'", TextView.class);
        target.head_tv_fuhedu = Utils.findRequiredViewAsType(source, R.id.head_tv_fuhedu, "field 'head_tv_fuhedu'", TextView.class);
        target.head_tv_shushidu = Utils.findRequiredViewAsType(source, R.id.head_tv_shushidu, "field 'head_tv_shushidu'", TextView.class);
        target.item_tv_first_num = Utils.findRequiredViewAsType(source, R.id.item_tv_first_num, "field 'item_tv_first_num'", TextView.class);
        target.item_tv_second_num = Utils.findRequiredViewAsType(source, R.id.item_tv_second_num, "field 'item_tv_second_num'", TextView.class);
        target.item_tv_thrild_num = Utils.findRequiredViewAsType(source, R.id.item_tv_thrild_num, "field 'item_tv_thrild_num'", TextView.class);
        target.item_tv_first_num1 = Utils.findRequiredViewAsType(source, R.id.item_tv_first_num1, "field 'item_tv_first_num1'", TextView.class);
        target.item_tv_second_num1 = Utils.findRequiredViewAsType(source, R.id.item_tv_second_num1, "field 'item_tv_second_num1'", TextView.class);
        target.item_tv_thrild_num1 = Utils.findRequiredViewAsType(source, R.id.item_tv_thrild_num1, "field 'item_tv_thrild_num1'", TextView.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
        target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
        target.headerBackIV = Utils.findRequiredViewAsType(source, R.id.headerBackIV, "field 'headerBackIV'", ImageView.class);
        target.headerTitleTV = Utils.findRequiredViewAsType(source, R.id.headerTitleTV, "field 'headerTitleTV'", TextView.class);
        target.headerRightTV = Utils.findRequiredViewAsType(source, R.id.headerRightTV, "field 'headerRightTV'", TextView.class);
        // These last four bind container widgets rather than text or image views. If the layout
        // used a different widget class for one of these ids, the type check would fail here at
        // construction.
        target.sl_refresh = Utils.findRequiredViewAsType(source, R.id.sl_refresh, "field 'sl_refresh'", SwipeRefreshLayout.class);
        target.noticeVF = Utils.findRequiredViewAsType(source, R.id.noticeVF, "field 'noticeVF'", ViewFlipper.class);
        target.menuRV = Utils.findRequiredViewAsType(source, R.id.menuRV, "field 'menuRV'", RecyclerView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.first_scroll, "field 'scrollView'", ScrollView.class);
    }

    /**
     * A subclass overriding this must call the super version, as the CallSuper annotation
     * requires, or these fields stay set.
     */
    @Override
    @CallSuper
    public void unbind() {
        SlmFirstPageFragment target = this.target;
        // Any call after the first reaches this branch, because the first call nulled target; it
        // throws rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so the check above rejects every later call.
        this.target = null;

        // Nulling each field drops the fragment's references to the old view tree, and fragment
        // code that touches these views after unbind will see null.
        target.mTv_qlty = null;
        target.head_tv_hum = null;
        target.head_img_thread = null;
        target.head_tvweather_thread = null;
        target.head_tv_tmp_thread = null;
        target.head_img_second = null;
        target.head_tvweather_second = null;
        target.head_tv_tmp_second = null;
        target.mImgToaday = null;
        target.head_tvweather_first = null;
        target.head_tv_tmp_first = null;
        target.head_tv_youke = null;
        target.head_tv_fuhedu = null;
        target.head_tv_shushidu = null;
        target.item_tv_first_num = null;
        target.item_tv_second_num = null;
        target.item_tv_thrild_num = null;
        target.item_tv_first_num1 = null;
        target.item_tv_second_num1 = null;
        target.item_tv_thrild_num1 = null;
        target.tv1 = null;
        target.tv2 = null;
        target.tv3 = null;
        target.headerBackIV = null;
        target.headerTitleTV = null;
        target.headerRightTV = null;
        target.sl_refresh = null;
        target.noticeVF = null;
        target.menuRV = null;
        target.scrollView = null;
    }
}
