/*
 * Connects SelectPaymentMethodAty's annotated fields and its click handler to the views of a
 * layout. The constructor looks up each required view by id, casts it to the field's type and
 * stores it in the activity. It gives the five clickable views a debouncing listener that forwards
 * to onViewClicked. It keeps its own references to those five views, so unbind can detach their
 * listeners and clear every field it set.
 */
package alsavo.com.decorate.aty.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import alsavo.com.decorate.R;

public class SelectPaymentMethodAty_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, and that null is what makes a second unbind fail.
     */
    private SelectPaymentMethodAty target;

    private View kongbaiView;
    private View rlWxView;
    private View rlAlipayView;
    private View rlYinlianView;
    private View tvZhiView;

    @UiThread
    public SelectPaymentMethodAty_ViewBinding(SelectPaymentMethodAty target) {
        // Uses the window's decor view as the root, so every id is searched for in the activity's
        // whole view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectPaymentMethodAty_ViewBinding(final SelectPaymentMethodAty target, View source) {
        this.target = target;

        View view;
        // kongbai is both a field and a click target, so a single lookup serves both. The
        // description strings name the field and method in the exception thrown when the id is
        // missing from the layout.
        view = Utils.findRequiredView(source, R.id.kongbai, "field 'mKongbai' and method 'onViewClicked'");
        target.mKongbai = Utils.castView(view, R.id.kongbai, "field 'mKongbai'", TextView.class);
        kongbaiView = view;
        // DebouncingOnClickListener drops clicks that follow another one too quickly, so a fast
        // double tap on pay does not start two payments.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The balance and channel views are only assigned, with no listeners. The channel rows
        // found below get listeners but are not stored in the activity.
        target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'mTvBalance'", TextView.class);
        target.mIvBalance = Utils.findRequiredViewAsType(source, R.id.iv_balance, "field 'mIvBalance'", ImageView.class);
        target.mTvAlipay = Utils.findRequiredViewAsType(source, R.id.tv_alipay, "field 'mTvAlipay'", TextView.class);
        target.mIvAlipay = Utils.findRequiredViewAsType(source, R.id.iv_alipay, "field 'mIvAlipay'", ImageView.class);
        target.mTvWchat = Utils.findRequiredViewAsType(source, R.id.tv_wchat, "field 'mTvWchat'", TextView.class);
        target.mIvWchat = Utils.findRequiredViewAsType(source, R.id.iv_wchat, "field 'mIvWchat'", ImageView.class);
        target.mTvUnionpay = Utils.findRequiredViewAsType(source, R.id.tv_unionpay, "field 'mTvUnionpay'", TextView.class);
        target.mIvUnionpay = Utils.findRequiredViewAsType(source, R.id.iv_unionpay, "field 'mIvUnionpay'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_wx, "method 'onViewClicked'");
        rlWxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_alipay, "method 'onViewClicked'");
        rlAlipayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_yinlian, "method 'onViewClicked'");
        rlYinlianView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_zhi, "method 'onViewClicked'");
        tvZhiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectPaymentMethodAty target = this.target;
        // Calling unbind twice throws IllegalStateException, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mKongbai = null;
        target.mTvBalance = null;
        target.mIvBalance = null;
        target.mTvAlipay = null;
        target.mIvAlipay = null;
        target.mTvWchat = null;
        target.mIvWchat = null;
        target.mTvUnionpay = null;
        target.mIvUnionpay = null;

        // Each listener is removed before its reference is dropped, so the views no longer point
        // back to the activity.
        kongbaiView.setOnClickListener(null);
        kongbaiView = null;
        rlWxView.setOnClickListener(null);
        rlWxView = null;
        rlAlipayView.setOnClickListener(null);
        rlAlipayView = null;
        rlYinlianView.setOnClickListener(null);
        rlYinlianView = null;
        tvZhiView.setOnClickListener(null);
        tvZhiView = null;
    }
}
