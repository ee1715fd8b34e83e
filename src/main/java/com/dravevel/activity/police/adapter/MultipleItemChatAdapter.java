/*
 * Binds chat rows of four kinds to their own layouts in a RecyclerView list. The constructor maps
 * each ChatEntity item type to a layout, and the library then calls convert once for each shown
 * row, passing a reused holder. Voice rows show the message time and a duration label. They also
 * size their bubble container in dp from the parsed duration, which dp2px converts to pixels.
 * Video rows show the time and load a thumbnail from the image path, and a tap on the play button
 * opens a player for the entry's video.
 */
package com.dravevel.activity.police.adapter;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevel.activity.police.bean.ChatEntity;
import com.dravevel.common.CommonUtils;
import com.dravevel.scenic.ylq.R;
import com.dravevel.util.EmptyUtils;
import com.dravevel.util.ImgUtils;
import com.dravevel.util.LogUtils;

import java.util.List;

public class MultipleItemChatAdapter extends BaseMultiItemQuickAdapter<ChatEntity, BaseViewHolder> {
    private AnimationDrawable animas;

    /**
     * The data list goes to the base class unchanged. Each type registered here pairs with a
     * ChatEntity constant, so a new row kind needs both a constant and a line here.
     */
    public MultipleItemChatAdapter(List<ChatEntity> data) {
        super(data);
        //添加不同的布局
        addItemType(ChatEntity.MASTER_VOICE, R.layout.item_chat_master);
        addItemType(ChatEntity.MASTER_VIDEO, R.layout.item_chat_master_video);
        addItemType(ChatEntity.ME_VOICE, R.layout.item_chat_me);
        addItemType(ChatEntity.ME_VIDEO, R.layout.item_chat_me_video);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ChatEntity item) {
        // The view type is the item's getItemType value. Every bind sets the views each case
        // touches again, because holders are reused across rows of the same type.
        switch (helper.getItemViewType()) {
            case ChatEntity.MASTER_VOICE://1 主控 语音
                helper.setText(R.id.tv_time, item.getTime());
                // The label is the raw voicelong text followed by a double-prime sign, so "5"
                // shows as 5″.
                helper.setText(R.id.tv_time_voice, item.getVoicelong()+"″");
                // If voicelong is empty the width is the one for 2 seconds, as below, so a recycled
                // row does not keep an earlier binding's width.
                if (EmptyUtils.isNotEmpty(item.getVoicelong())) {
                    LinearLayout ll_voice = helper.getView(R.id.ll_voice);
                    LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) ll_voice.getLayoutParams(); //取控件当前的布局参数
                    int times = 2;//语音时长
                    try {
                        // Text that is not a whole number, such as "3.5", throws
                        // NumberFormatException. It is caught and printed, so times keeps its
                        // 2-second default and the width becomes 70 dp.
                        times = Integer.parseInt(item.getVoicelong());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // 宽度随语音时长增加，最大200dp
                    int ps = times * 10 + 50;
                    // Width grows 10 dp per second from a 50 dp base. 5 s gives 100 dp, and 15 s
                    // gives exactly 200 dp and takes the else branch. 16 s gives 210 dp, which is
                    // capped to 200 dp.
                    if (ps > 200) {
                        linearParams.width = dp2px(200);
                        LogUtils.e("布局宽度-->" + linearParams.width);
                        ll_voice.setLayoutParams(linearParams); //使设置好的布局参数应用到控件
                    } else {
                        linearParams.width = dp2px(ps);
                        LogUtils.e("布局宽度-->" + linearParams.width);
                        ll_voice.setLayoutParams(linearParams); //使设置好的布局参数应用到控件
                    }
                } else {
                    LinearLayout ll_voice = helper.getView(R.id.ll_voice);
                    // This changes the existing params object in place instead of calling
                    // setLayoutParams, so requestLayout is what makes the new 70 dp width get
                    // measured.
                    ll_voice.getLayoutParams().width = dp2px(2 * 10 + 50);
                    ll_voice.requestLayout();
                }

            break;
            case ChatEntity.ME_VOICE://2 我 语音
                helper.setText(R.id.tv_time, item.getTime());
                helper.setText(R.id.tv_time_voice, item.getVoicelong()+"″");
                if (EmptyUtils.isNotEmpty(item.getVoicelong())) {
                    // Same sizing as the master voice row, applied to the container of the
                    // item_chat_me layout, whose id is ll_me_voice rather than ll_voice.
                    LinearLayout ll_me_voice = helper.getView(R.id.ll_me_voice);
                    LinearLayout.LayoutParams linearParamsme = (LinearLayout.LayoutParams) ll_me_voice.getLayoutParams(); //取控件当前的布局参数
                    int times = 2;//语音时长
                    try {
                        times = Integer.parseInt(item.getVoicelong());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    int ps = times * 10 + 50;
                    if (ps > 200) {
                        linearParamsme.width = dp2px(200);
                        LogUtils.e("布局宽度-->" + linearParamsme.width);
                        ll_me_voice.setLayoutParams(linearParamsme); //使设置好的布局参数应用到控件
                    } else {
                        linearParamsme.width = dp2px(ps);
                        LogUtils.e("布局宽度-->" + linearParamsme.width);
                        ll_me_voice.setLayoutParams(linearParamsme); //使设置好的布局参数应用到控件
                    }
                } else {
                    LinearLayout ll_me_voice = helper.getView(R.id.ll_me_voice);
                    ll_me_voice.getLayoutParams().width = dp2px(2 * 10 + 50);
                    ll_me_voice.requestLayout();
                }
                break;
            case ChatEntity.MASTER_VIDEO://4主控 视频
                helper.setText(R.id.tv_time, item.getTime());
                ImgUtils.showImageView(mContext, R.drawable.mis_default_error, item.getImgPath(), helper.getView(R.id.img_show));
                // A new listener is set on every bind, so a reused row opens the video of the item
                // it now shows, which the final item parameter captures.
                helper.setOnClickListener(R.id.img_play, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The cast needs the adapter's context to be an Activity; any other
                        // context makes the tap throw ClassCastException.
                        CommonUtils.goToVideoPlayer((Activity) mContext, item.getVideo(), false, "视频播放");
                    }
                });
                break;
            case ChatEntity.ME_VIDEO://3我 视频
                // Binds the same way as the master video row; only the layout registered for the
                // type differs.
                helper.setText(R.id.tv_time, item.getTime());
                ImgUtils.showImageView(mContext, R.drawable.mis_default_error, item.getImgPath(), helper.getView(R.id.img_show));
                helper.setOnClickListener(R.id.img_play, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        CommonUtils.goToVideoPlayer((Activity) mContext, item.getVideo(), false, "视频播放");
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public int dp2px(float dpValue) {
        // Density is pixels per dp, and adding 0.5 before truncating rounds to the nearest pixel:
        // 70 dp at density 2.75 is 192.5, plus 0.5 is 193.0, which gives 193 px.
        final float scale = mContext.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
