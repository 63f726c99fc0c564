/*
 * Confirmation screen opened after a withdrawal, and reused for booking and payment results when
 * the caller passes a matching key. initDatas swaps the three text labels for the booking or
 * payment wording; with no matching key, the layout's own text stays. Back and the success button
 * both close the screen, and the help icon opens CommonProblemAty.
 */
package alsavo.com.decorate.aty.my;

import administrator.example.com.framing.interfaces.DarkNavigationBarTheme;
import administrator.example.com.framing.interfaces.DarkStatusBarTheme;
import administrator.example.com.framing.interfaces.Layout;
import administrator.example.com.framing.interfaces.NavigationBarBackgroundColor;
import administrator.example.com.framing.util.JumpParameter;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import alsavo.com.decorate.R;
import alsavo.com.decorate.base.BaseAty;

@DarkNavigationBarTheme(false)
@DarkStatusBarTheme(true)
@Layout(R.layout.aty_withdraw_success)
@NavigationBarBackgroundColor(r = 0, g = 0, b = 0, a = 255)
public class WithdrawSuccessAty extends BaseAty {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_kefu)
    ImageView ivKefu;
    @BindView(R.id.tv_miaoshu)
    TextView tvMiaoshu;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.tv_success)
    TextView tvSuccess;
    @BindView(R.id.tv_miaomiao)
    TextView tvMiaomiao;

    @Override
    public void initViews() {
        super.initViews();
        ButterKnife.bind(this);

    }

    @Override
    public void initDatas(JumpParameter parameter) {
        // xiadan is tested before zhifu, so a parameter carrying both keys shows the booking
        // wording.
        if (parameter != null) {
            if (parameter.getString("xiadan").equals("xiadan")) {
                tvMiaoshu.setText("预约成功");
                tvCenter.setText("预约成功");
                tvMiaomiao.setText("请耐心等待对方的联系");
            } else if (parameter.getString("zhifu").equals("zhifu")) {
                tvMiaoshu.setText("支付成功");
                tvCenter.setText("支付成功");
                tvMiaomiao.setText("请耐心等待对方的联系");
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields after the base onCreate has run.
        ButterKnife.bind(this);

    }

    @Override
    public void setEvents() {

    }



    @OnClick({R.id.iv_back, R.id.iv_kefu, R.id.tv_success})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_kefu:
                jump(CommonProblemAty.class);
                break;
            case R.id.tv_success:
                // The confirm button only closes this screen. After a withdrawal, WithDrawMoneyAty
                // has already finished, so the user goes back to whatever was below it.
                finish();
                break;
        }
    }
}
