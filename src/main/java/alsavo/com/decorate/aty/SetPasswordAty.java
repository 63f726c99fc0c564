/*
 * Set-password screen that binds a code field, a back icon and a confirm button, and routes clicks
 * on all three into onViewClicked. Each switch case only breaks, so no click changes state or
 * leaves the screen. initDatas and setEvents do nothing.
 */
package alsavo.com.decorate.aty;

import administrator.example.com.framing.interfaces.DarkNavigationBarTheme;
import administrator.example.com.framing.interfaces.DarkStatusBarTheme;
import administrator.example.com.framing.interfaces.Layout;
import administrator.example.com.framing.interfaces.NavigationBarBackgroundColor;
import administrator.example.com.framing.util.JumpParameter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import alsavo.com.decorate.R;
import alsavo.com.decorate.base.BaseAty;

/**
 * @describe 设置密码
 */
@Layout(R.layout.aty_set_password)
@NavigationBarBackgroundColor(r = 0, g = 0, b = 0, a = 255)
@DarkStatusBarTheme(true)
@DarkNavigationBarTheme(false)
public class SetPasswordAty extends BaseAty {
    @BindView(R.id.et_login_code)
    EditText mEtLoginCode;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_certain)
    TextView mTvCertain;


    @Override

    public void initDatas(JumpParameter parameter) {

    }

    @Override
    public void setEvents() {

    }

    @Override
    public void initViews() {
        super.initViews();
        // Fills the @BindView fields and attaches the @OnClick handler to this screen's views.
        ButterKnife.bind(this);
    }

    /**
     * The input field itself is included, so a tap on it also reaches this switch.
     */
    @OnClick({R.id.iv_back, R.id.et_login_code, R.id.tv_certain})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:

                break;
            case R.id.et_login_code:

                break;
            case R.id.tv_certain:

                break;
        }
    }
}
