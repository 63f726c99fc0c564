/*
 * Binds a WithDrawMoneyAty screen to its layout. Five views are stored in the activity: back and
 * service icons, a balance TextView, a money-amount EditText and a withdrawal-method TextView.
 * Five views route clicks to onViewClicked: the two icons, the method text, and the submit and
 * withdraw views. Every clickable view is tracked here, including the three that are also activity
 * fields, so unbind can detach all five listeners. unbind may run only once.
 */
package alsavo.com.decorate.aty.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import alsavo.com.decorate.R;

public class WithDrawMoneyAty_ViewBinding implements Unbinder {
    /**
     * Bound activity; null after unbind, which guards against a second call.
     */
    private WithDrawMoneyAty target;

    /**
     * One field per clickable view; the activity has no field for submitView or withdrawMoneyView,
     * so this is their only handle.
     */
    private View backView;
    private View kefuView;
    private View tixianFangshiView;
    private View submitView;
    private View withdrawMoneyView;

    @UiThread
    public WithDrawMoneyAty_ViewBinding(WithDrawMoneyAty target) {
        // Uses the decor view as the search root, which needs the content view set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WithDrawMoneyAty_ViewBinding(final WithDrawMoneyAty target, View source) {
        this.target = target;

        View view;
        // One lookup feeds both the ivBack field and its click listener, keeping them on the same
        // view.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_kefu, "field 'ivKefu' and method 'onViewClicked'");
        target.ivKefu = Utils.castView(view, R.id.iv_kefu, "field 'ivKefu'", ImageView.class);
        kefuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Balance and amount views are display and input only, with no click binding.
        target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
        target.mEtMoneyNum = Utils.findRequiredViewAsType(source, R.id.et_money_num, "field 'mEtMoneyNum'", EditText.class);
        // tv_tixian_fangshi is both stored and clickable, so it is detached in unbind as well as
        // nulled.
        view = Utils.findRequiredView(source, R.id.tv_tixian_fangshi, "field 'mTvTixianFangshi' and method 'onViewClicked'");
        target.mTvTixianFangshi = Utils.castView(view, R.id.tv_tixian_fangshi, "field 'mTvTixianFangshi'", TextView.class);
        tixianFangshiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tv_submit and tv_withdraw_money are click-only, so they are not written to the activity.
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_withdraw_money, "method 'onViewClicked'");
        withdrawMoneyView = view;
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
        WithDrawMoneyAty target = this.target;
        // Throws on repeated unbind because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.ivKefu = null;
        target.tvBalance = null;
        target.mEtMoneyNum = null;
        target.mTvTixianFangshi = null;

        // All five listeners are cleared, because each handler holds the activity.
        backView.setOnClickListener(null);
        backView = null;
        kefuView.setOnClickListener(null);
        kefuView = null;
        tixianFangshiView.setOnClickListener(null);
        tixianFangshiView = null;
        submitView.setOnClickListener(null);
        submitView = null;
        withdrawMoneyView.setOnClickListener(null);
        withdrawMoneyView = null;
    }
}
