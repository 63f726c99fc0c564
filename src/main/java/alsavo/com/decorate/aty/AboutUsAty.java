/*
 * Shows an about screen for the app. initDatas posts once to the aboutUs endpoint with member_type
 * 1, and on success the callback writes the returned app name, version, description and logo into
 * the views that ButterKnife bound in onCreate. An unreadable reply or one without a code changes
 * nothing. Any other code, or a transport error, only shows a toast. Tapping the back arrow closes
 * the screen.
 */
package alsavo.com.decorate.aty;

import administrator.example.com.framing.HttpRequest;
import administrator.example.com.framing.interfaces.DarkNavigationBarTheme;
import administrator.example.com.framing.interfaces.DarkStatusBarTheme;
import administrator.example.com.framing.interfaces.Layout;
import administrator.example.com.framing.interfaces.NavigationBarBackgroundColor;
import administrator.example.com.framing.listener.ResponseListener;
import administrator.example.com.framing.util.JumpParameter;
import administrator.example.com.framing.util.Parameter;

import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import java.util.Map;

import alsavo.com.decorate.R;
import alsavo.com.decorate.base.BaseAty;
import alsavo.com.decorate.json.JSONUtils;

/**
 * @explain：关于我们
 */

@DarkNavigationBarTheme(true)
@DarkStatusBarTheme(true)
@Layout(R.layout.aty_about_us)
@NavigationBarBackgroundColor(r = 0, g = 0, b = 0, a = 0)
public class AboutUsAty extends BaseAty {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.tv_logo)
    ImageView tvLogo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_banben)
    TextView tvBanben;
    @BindView(R.id.tv_miaoshu)
    TextView tvMiaoshu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields and the back-arrow click. The response callback writes
        // into these fields, so they must be bound before any reply arrives.
        ButterKnife.bind(this);
    }

    @Override
    public void setEvents() {

    }

    @Override
    public void initViews() {
        super.initViews();


    }

    @Override
    public void initDatas(JumpParameter parameter) {

        // Nothing is cached, so each time the screen is opened it costs one request.
        initHttp();
    }

    private void initHttp() {
        // The reply is read as a JSON map holding code, message and a nested data object.
        HttpRequest.POST(me, "https://www.app-server.example/index.php/Api/Upgrade/aboutUs", new Parameter()
                .add("member_type", "1")

                , new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                if (error == null) {
                    Map<String, String> info = JSONUtils.parseKeyAndValueToMap(response);
                    // If the reply can't be parsed, or it has no code, the method returns silently
                    // and the views keep whatever the layout gave them.
                    if (info == null) {
                        return;
                    }
                    if (info.get("code") == null) {
                        return;
                    }
                    // Only code 1 counts as success. In that case the data value is parsed again
                    // as its own key/value map.
                    if (info.get("code").equals("1")) {

                        Map<String, String> maps = JSONUtils.parseKeyAndValueToMap(info.get("data"));
                        tvName.setText(maps.get("app_name"));
                        // The version gets a label in front of it, so app_version 2.1 shows as
                        // 版本号:2.1. If the key is missing, string concatenation turns it into the
                        // text null.
                        tvBanben.setText(String.valueOf("版本号:" + maps.get("app_version")));
                        tvMiaoshu.setText(maps.get("app_intro"));
                        // Glide loads the logo URL asynchronously. It uses the application
                        // context, so the load is not tied to this activity's lifecycle.
                        Glide.with(getApplicationContext()).load(maps.get("app_logos")).into(tvLogo);
                    } else {
                        AboutUsAty.this.toast(info.get("message"));
                    }
                } else {
                    // A transport failure shows a generic toast and logs the exception text.
                    AboutUsAty.this.toast("请求失败");
                    Log.e("请求失败", error.toString());
                }
            }
        });


    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
