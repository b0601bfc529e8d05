/*
 * Builds and immediately shows the app's dialogs, and always returns the shown Dialog so callers
 * can dismiss it later. Builder dialogs use standard buttons, whose clicks reach callers through
 * DialogInterface listeners or through the SelectionCallback adapters ItemClickListener and
 * InputConfirmListener. Custom-layout dialogs give their buttons plain View listeners. These
 * dialogs must be closed by those listeners, by DismissOnClickListener, or by the caller through
 * the returned Dialog.
 */
package com.qualevik.chq.qipei.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.qualevik.chq.qipei.R;

public class DialogUtil {
    /**
     * 显示确认或取消的对话框
     *
     * @param context  环境
     * @param message  内容
     * @param listener 确认事件
     * @return Dialog
     */
    public static Dialog showConfirmDialog(Context context, String message, View.OnClickListener listener) {
        Dialog dialog = new AlertDialog.Builder(context).create();
        dialog.setCancelable(true);
        // show() must come before setContentView, because AlertDialog installs its own layout when
        // first shown and would replace a view set earlier. The findViewById lookups below depend
        // on the same order.
        dialog.show();
        dialog.setContentView(R.layout.popup_notifier_dialog);
        TextView messageView = (TextView) dialog.findViewById(R.id.dialog_message);
        TextView confirmButton = (TextView) dialog.findViewById(R.id.file_delete);
        TextView cancelButton = (TextView) dialog.findViewById(R.id.cancell);
        messageView.setText(message);
        // The confirm listener does not dismiss the dialog, so the caller's listener must close it
        // through the returned Dialog. Cancel closes it through DismissOnClickListener.
        confirmButton.setOnClickListener(listener);
        cancelButton.setOnClickListener(new DismissOnClickListener(dialog));
        return dialog;
    }

    /**
     * 对话框,仅显示提示消息，无操作
     *
     * @param context     环境
     * @param message     内容
     * @param cancelable 是否可以取消
     * @return Dialog
     */
    public static Dialog showMessageDialog(Context context, String message, boolean cancelable) {
        Dialog dialog = new AlertDialog.Builder(context).create();
        // The method attaches no click handlers. With cancelable false, back presses and outside
        // touches do not close the dialog, so the caller must dismiss it.
        dialog.setCancelable(cancelable);
        dialog.show();
        dialog.setContentView(R.layout.verification_error_layout);
        TextView view = (TextView) dialog.findViewById(R.id.InformationContent);
        view.setText(message);
        return dialog;
    }

    /**
     * 显示可以定制的Custom
     *
     * @param context
     * @param listener
     * @return
     */
    public static Dialog showCustomDialog(Context context, View.OnClickListener listener) {

        final AlertDialog dialog = new AlertDialog.Builder(context).create();


        View customLayout = LayoutInflater.from(context).inflate(R.layout.custom_dialog, null);
        View saveButton = customLayout.findViewById(R.id.saveButton);
        // Save and cancel share one listener, which must tell them apart by view id and must
        // dismiss the dialog itself.
        saveButton.setOnClickListener(listener);
        View cancelButton = customLayout.findViewById(R.id.cancelButton);
        cancelButton.setOnClickListener(listener);

        // The zero spacing arguments place the custom view flush against the dialog frame.
        dialog.setView(customLayout, 0, 0, 0, 0);
        dialog.show();
        return dialog;

    }

    public static Dialog showListDialog(Context context, String[] items, String title, SelectionCallback callback) {
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setItems(items, new ItemClickListener(callback, items))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    public static Dialog showInputDialog(Context context, String title, String hint, String oldText, SelectionCallback callback) {
        final EditText editText = new EditText(context);

        // Hint and initial text are set only when non-empty, so a null or empty value leaves the
        // field blank.
        if (!TextUtils.isEmpty(hint))
            editText.setHint(hint);

        if (!TextUtils.isEmpty(oldText))
            editText.setText(oldText);

        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setIcon(android.R.drawable.ic_dialog_info)
                .setView(editText)
                .setPositiveButton(R.string.ok, new InputConfirmListener(editText, callback))
                .setNegativeButton(R.string.cancel, null).show();
    }

    /**
     * 创建对话框
     *
     * @param context
     * @param title
     * @param message
     */
    public static Dialog showAlertDialog(Context context, String title, String message, DialogInterface.OnClickListener callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message);
        builder.setTitle(title);
        // This is the only button. The callback may be null, in which case OK just closes the
        // dialog.
        builder.setPositiveButton(R.string.ok, callback);
        return builder.show();
    }

    /**
     * 确认对话框：确定执行callback，取消只关闭
     */
    public static Dialog showConfirmDialog(Context context, String title, String message, DialogInterface.OnClickListener callback) {
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.ok, callback)
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    /**
     * 显示进度对话框
     */
    public static Dialog createProgressDialog(Context context, String message, boolean cancelable) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        dialog.setCancelable(cancelable);
        // The dialog is shown at once, and the caller owns it and must dismiss it when the work
        // ends.
        dialog.show();
        return dialog;
    }

    /**
     * 拍照或从相册选择的对话框，两个按钮都交给listener，由listener关闭对话框
     */
    public static Dialog showPhotoDialog(Context context, View.OnClickListener listener) {
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_select_photo, null);
        layout.findViewById(R.id.pic_choose_camera).setOnClickListener(listener);
        layout.findViewById(R.id.pic_choose_album).setOnClickListener(listener);
        dialog.setView(layout);
        dialog.show();
        return dialog;
    }
}
