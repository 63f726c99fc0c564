/*
 * Builds a full-width choice sheet anchored to the bottom, with two options and a cancel row. A
 * caller subclasses Builder, implements the two abstract callbacks, passes optional labels, then
 * calls create and shows the returned dialog. create inflates the layout and wires each option to
 * dismiss the dialog and then call its callback. It then sizes the window to the display width.
 * Builder stores the inflated TextViews in fields, so each create call replaces the ones from the
 * previous call.
 */
package alsavo.com.decorate.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import alsavo.com.decorate.R;
import alsavo.com.decorate.tools.Config;

public class HeadPicDialog extends Dialog implements Config {
    public HeadPicDialog(@NonNull Context context) {
        super(context);
    }

    public HeadPicDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    protected HeadPicDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * The class is abstract so that a subclass supplies the two option actions. One instance can
     * produce several dialogs, and all of them use the same callbacks.
     */
    public static abstract class Builder {
        private Context context;
        private TextView tv_camera, tv_pic_album;
        private String tvFirst, tvTwo;

        public Builder(Context context, String tvFirst, String tvTwo) {
            this.context = context;
            this.tvFirst = tvFirst;
            this.tvTwo = tvTwo;
        }

        public HeadPicDialog create() {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            final HeadPicDialog dialog = new HeadPicDialog(context, R.style.Dialog);
            View layout = inflater.inflate(R.layout.dialog_head_pic, null);
            dialog.addContentView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            tv_camera = (TextView) layout.findViewById(R.id.tv_camera);
            tv_pic_album = (TextView) layout.findViewById(R.id.tv_pic_album);

            // A null label leaves the text from the layout in place; an empty string still
            // replaces it.
            if (tvFirst != null) {
                tv_camera.setText(tvFirst);
            }
            if (tvTwo != null) {
                tv_pic_album.setText(tvTwo);
            }

            // The listener captures the final local dialog, so each click closes the dialog it
            // belongs to before it runs the subclass callback.
            tv_camera.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                    setCamera();
                }
            });
            tv_pic_album.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                    setPicAlbum();
                }
            });
            layout.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.setContentView(layout);
            Window dialogWindow = dialog.getWindow();
            dialogWindow.setGravity(Gravity.BOTTOM);//可以根据需要改为Gravity.TOP等等
            WindowManager m = ((WindowManager) context.getSystemService(context.WINDOW_SERVICE)); // 获取屏幕宽、高用
            Display d = m.getDefaultDisplay(); // 为获取屏幕宽、高
            WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
            p.width = (int) (d.getWidth() * 1); // 宽度设置为屏幕宽度
            // The changed attributes are written back with setAttributes so that the new width
            // takes effect on the window. The height keeps whatever value the attributes already
            // held.
            dialogWindow.setAttributes(p);
            return dialog;
        }

        /**
         * Called after the dialog is dismissed, when the first option view is tapped.
         */
        public abstract void setCamera();

        /**
         * Called after the dialog is dismissed, when the second option view is tapped.
         */
        public abstract void setPicAlbum();
    }
}
