package com.dravevel.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.dravevel.activity.BigImageActivity;
import com.dravevel.activity.ChooseMemberActivity;
import com.dravevel.activity.VideoPlayerActivity;
import com.dravevel.internetreview.InternetDetailBackActivity;
import com.dravevel.scenic.ylq.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialogs and page jumps shared by the modules.
 */
public class CommonUtils {

    public interface OnComplaintQueryListener {
        void query(String content);
    }

    /**
     * Asks before dialling the number; confirming opens the dialer with it.
     */
    public static Dialog getPhoneDialog(final Context context, final String phone) {
        return new AlertDialog.Builder(context)
                .setTitle("拨打电话")
                .setMessage(phone)
                .setNegativeButton("取消", null)
                .setPositiveButton("呼叫", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                        if (!(context instanceof Activity)) {
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        context.startActivity(intent);
                    }
                }).create();
    }

    /**
     * A text dialog; type 3 is the urge message, prefilled with text and editable. Confirming hands
     * the trimmed text to the listener.
     */
    public static Dialog getComplaintDialog(Activity activity, int type, String text, final OnComplaintQueryListener listener) {
        final EditText editText = new EditText(activity);
        editText.setMinLines(3);
        editText.setHint("请输入内容");
        if (type == 3 && text != null) {
            editText.setText(text);
            editText.setSelection(text.length());
        }
        return new AlertDialog.Builder(activity)
                .setTitle(type == 3 ? "催办" : "请输入内容")
                .setView(editText)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.query(editText.getText().toString().trim());
                    }
                }).create();
    }

    /**
     * The choices of a review step; the listener gets the chosen label.
     * type 0: 指派/关闭, type 1: 已处理/不能解决, type 2: 同意/退回.
     */
    public static Dialog getInternetHandleStyleDialog(Activity activity, int type, final OnComplaintQueryListener listener) {
        final String[] items = type == 0 ? new String[]{"指派", "关闭"}
                : type == 1 ? new String[]{"已处理", "不能解决"} : new String[]{"同意", "退回"};
        return new AlertDialog.Builder(activity)
                .setTitle("请选择")
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.query(items[which]);
                    }
                }).create();
    }

    /**
     * Badge background of a review list item: in progress (wpglzxz) 1 is assigned, else returned;
     * waiting for approval (wpgldsp) 1 is done, else not solvable; finished (wpglyjs) 1 is closed,
     * else done; other lists use the plain badge.
     */
    public static int getInternetStatusBgRes(String pageType, int status) {
        if ("wpglzxz".equals(pageType)) {
            return status == 1 ? R.drawable.common_status_blue : R.drawable.common_status_orange;
        } else if ("wpgldsp".equals(pageType)) {
            return status == 1 ? R.drawable.common_status_green : R.drawable.common_status_orange;
        } else if ("wpglyjs".equals(pageType)) {
            return status == 1 ? R.drawable.common_status_gray : R.drawable.common_status_green;
        }
        return R.drawable.common_status_blue;
    }

    /**
     * Opens the member chooser; type "2" lists the review processors, any other type the scenic
     * staff of that type. id is the member chosen so far. The result
     * (ChooseMemberActivity.RESULT_CHOSEN) carries "signMembers".
     */
    public static void goChooseMember(Activity activity, String type, String id, int requestCode) {
        Intent intent = new Intent(activity, ChooseMemberActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void goToBackAc(Activity activity, String commentId) {
        Intent intent = new Intent(activity, InternetDetailBackActivity.class);
        intent.putExtra("commentId", commentId);
        activity.startActivity(intent);
    }

    public static void gotoBigimgPage(Context context, int position, List<String> imgList) {
        Intent intent = new Intent(context, BigImageActivity.class);
        intent.putExtra("position", position);
        intent.putStringArrayListExtra("imgList", new ArrayList<>(imgList));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void goToVideoPlayer(Activity activity, String url, boolean isLive, String title) {
        Intent intent = new Intent(activity, VideoPlayerActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("isLive", isLive);
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }
}
