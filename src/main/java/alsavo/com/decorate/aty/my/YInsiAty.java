package alsavo.com.decorate.aty.my;

import administrator.example.com.framing.interfaces.DarkStatusBarTheme;
import administrator.example.com.framing.interfaces.Layout;
import administrator.example.com.framing.interfaces.NavigationBarBackgroundColor;
import administrator.example.com.framing.util.JumpParameter;

import alsavo.com.decorate.R;
import alsavo.com.decorate.base.BaseAty;

/**
 * 隐私协议
 */
@DarkStatusBarTheme(true)
@Layout(R.layout.activity_yinsi_aty)
@NavigationBarBackgroundColor(r = 0, g = 0, b = 0, a = 255)
public class YInsiAty extends BaseAty {

    /**
     * No views are bound and no data is loaded: the layout named in the Layout annotation holds the
     * policy text.
     */
    @Override
    public void initViews() {
        super.initViews();

    }

    @Override
    public void initDatas(JumpParameter parameter) {

    }

    @Override
    public void setEvents() {

    }
}
