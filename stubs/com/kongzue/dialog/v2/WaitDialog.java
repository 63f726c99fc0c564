// Stand-in for Kongzue dialog v2's WaitDialog (not served by any registry): one modal "please wait"
// dialog with a spinner and a tip; show() replaces the one showing, dismiss() closes it.
package com.kongzue.dialog.v2;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class WaitDialog {
    private static Dialog dialog;

    public static void show(Context context, String tip) {
        dismiss();
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setPadding(48, 48, 48, 48);
        box.addView(new ProgressBar(context));
        TextView tipView = new TextView(context);
        tipView.setText(tip);
        box.addView(tipView);
        dialog = new Dialog(context);
        dialog.setContentView(box);
        dialog.show();
    }

    public static void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
