/*
 * Binds a SettingAty screen to its layout. Four display views are found and assigned to the
 * activity: the nickname text, a ShapedImageView head image, the id text and the phone number
 * text. Eight further views get click listeners that all forward to onViewClicked. Only the
 * clickable views are held in this class's own fields, because unbind has to detach their
 * listeners and the activity keeps no reference to them. Binding runs in the constructor on the UI
 * thread, and unbind reverses it a single time.
 */
package alsavo.com.decorate.aty.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import alsavo.com.decorate.R;

public class SettingAty_ViewBinding implements Unbinder {
    /**
     * Activity receiving the views and clicks; null after unbind, which guards against unbinding
     * twice.
     */
    private SettingAty target;

    /**
     * These eight views exist here only so unbind can reach them; without them their listeners,
     * and through them the activity, would stay attached.
     */
    private View backView;
    private View rlHeadView;
    private View rlNameView;
    private View updatePassView;
    private View bingPhoneView;
    private View tousuView;
    private View exitView;
    private View aboutUsView;

    @UiThread
    public SettingAty_ViewBinding(SettingAty target) {
        // Uses the window's decor view as the search root, which requires setContentView to have
        // run first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingAty_ViewBinding(final SettingAty target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType both finds and casts; a missing view or one of another class
        // throws IllegalStateException naming the field.
        target.mTvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'mTvNickName'", TextView.class);
        target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ShapedImageView.class);
        target.mTvId = Utils.findRequiredViewAsType(source, R.id.tv_Id, "field 'mTvId'", TextView.class);
        target.mTvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'mTvPhoneNum'", TextView.class);
        // Only a click handler is bound for iv_back, so the view is not written to any activity
        // field.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView = view;
        // Butter Knife's debouncing listener drops a click that arrives before an earlier click
        // from any view using it has been handled, so a fast double tap reaches onViewClicked
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_head, "method 'onViewClicked'");
        rlHeadView = view;
        // Every handler in this constructor calls the same method, so onViewClicked must branch on
        // the clicked view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_name, "method 'onViewClicked'");
        rlNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_update_pass, "method 'onViewClicked'");
        updatePassView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_bing_phone, "method 'onViewClicked'");
        bingPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_tousu, "method 'onViewClicked'");
        tousuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_exit, "method 'onViewClicked'");
        exitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_about_us, "method 'onViewClicked'");
        aboutUsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingAty target = this.target;
        // A second unbind call lands here, because target was already set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's view fields lets the views be released along with the layout.
        target.mTvNickName = null;
        target.mIvHead = null;
        target.mTvId = null;
        target.mTvPhoneNum = null;

        // Each listener is removed before its reference is dropped; the order matters because the
        // field is the only handle to the view.
        backView.setOnClickListener(null);
        backView = null;
        rlHeadView.setOnClickListener(null);
        rlHeadView = null;
        rlNameView.setOnClickListener(null);
        rlNameView = null;
        updatePassView.setOnClickListener(null);
        updatePassView = null;
        bingPhoneView.setOnClickListener(null);
        bingPhoneView = null;
        tousuView.setOnClickListener(null);
        tousuView = null;
        exitView.setOnClickListener(null);
        exitView = null;
        aboutUsView.setOnClickListener(null);
        aboutUsView = null;
    }
}
