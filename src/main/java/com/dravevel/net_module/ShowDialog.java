/*
 * Builds the loading dialogs shown while requests run. Each method returns an AlertDialog.Builder,
 * so the caller creates and shows the dialog, as NetAsynRequest.start does. Both overloads apply
 * the app's dialog style, the please-wait title and the same loading layout. They differ in
 * whether the user can close the dialog and whether a custom message is shown.
 */
package com.dravevel.net_module;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravevel.netutildemo.R;

public class ShowDialog {

    public interface CallBack {
        void  callBack(String value);
    }

    public static AlertDialog.Builder getDialog(Context context) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(context, R.style.dialog);
        // The back key and outside taps cannot close this variant.
        dialog.setCancelable(false);
        dialog.setTitle(context.getString(R.string.please_wait_text));
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        dialog.setView(inflater.inflate(R.layout.guide_dialog_loading, null));
        return dialog;
    }

    public static AlertDialog.Builder getDialog(Context context, String content) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(context, R.style.dialog);
        dialog.setCancelable(true);
        dialog.setTitle(context.getString(R.string.please_wait_text));
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // The layout's root must be a LinearLayout holding a TextView with id dialog_content, or
        // the cast or setText fails.
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.guide_dialog_loading, null);
        TextView textView = layout.findViewById(R.id.dialog_content);
        textView.setText(content);

        dialog.setView(layout);
        return dialog;
    }
}
