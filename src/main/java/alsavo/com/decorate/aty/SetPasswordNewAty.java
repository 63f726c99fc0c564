/*
 * Reset-password screen with a new-password field, a back icon, an eye icon and a confirm button.
 * ButterKnife binds all four views and sends their clicks to onViewClicked, where every case only
 * breaks, so taps have no effect. The data and event hooks are empty.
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
 * @describe 重置新密码
 */
@Layout(R.layout.aty_set_password_new)
@NavigationBarBackgroundColor(r = 0, g = 0, b = 0, a = 255)
@DarkStatusBarTheme(true)
@DarkNavigationBarTheme(false)
public class SetPasswordNewAty extends BaseAty {
    @BindView(R.id.et_set_password_new)
    EditText mEtSetPasswordNew;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.iv_eye_open)
    ImageView mIvEyeOpen;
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
     * Each listed id has its own case, and every case just breaks.
     */
    @OnClick({R.id.et_set_password_new, R.id.iv_back, R.id.tv_certain, R.id.iv_eye_open})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:

                break;
            case R.id.et_set_password_new:

                break;
            case R.id.tv_certain:

                break;
            case R.id.iv_eye_open:

                break;
        }
    }
}
