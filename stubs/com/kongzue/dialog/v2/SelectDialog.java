// Stand-in for Kongzue dialog v2's SelectDialog (not served by any registry): a title, a message and
// an OK and a cancel button, on android.app.AlertDialog; the buttons call the given listeners.
package com.kongzue.dialog.v2;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class SelectDialog {
    private final AlertDialog dialog;

    private SelectDialog(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public static SelectDialog show(Context context, String title, String content, String okButtonCaption,
                                    DialogInterface.OnClickListener onOkButtonClickListener,
                                    String cancelButtonCaption,
                                    DialogInterface.OnClickListener onCancelButtonClickListener) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(content)
                .setPositiveButton(okButtonCaption, onOkButtonClickListener)
                .setNegativeButton(cancelButtonCaption, onCancelButtonClickListener)
                .show();
        return new SelectDialog(dialog);
    }

    public static SelectDialog show(Context context, String title, String content,
                                    DialogInterface.OnClickListener onOkButtonClickListener) {
        return show(context, title, content, "确定", onOkButtonClickListener, "取消", null);
    }

    /** Whether back or a tap outside closes the dialog. */
    public SelectDialog setCanCancel(boolean canCancel) {
        dialog.setCancelable(canCancel);
        dialog.setCanceledOnTouchOutside(canCancel);
        return this;
    }
}
