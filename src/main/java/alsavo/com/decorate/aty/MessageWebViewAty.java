/*
 * Shows the detail of one system message. The SystemMsgBean.DataBean passed under "messData"
 * supplies nt_id and msg_id for a detail request. The reply's "content" is wrapped in a small HTML
 * page and loaded into the WebView, with the bean's title shown in the header. webSettings is
 * captured in initViews and used inside the response, so it relies on initViews having run first.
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

import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.Map;

import alsavo.com.decorate.R;
import alsavo.com.decorate.base.BaseAty;
import alsavo.com.decorate.bean.message.SystemMsgBean;
import alsavo.com.decorate.json.JSONUtils;

@Layout(R.layout.aty_web_view)
@DarkStatusBarTheme(true)
@DarkNavigationBarTheme(false)
@NavigationBarBackgroundColor(r = 0, g = 0, b = 0, a = 255)
public class MessageWebViewAty extends BaseAty {
    Map<String, String> data;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.tv_web)
    WebView tvWeb;
    WebSettings webSettings;
    private String id = "";
    /**
     * Set in initDatas and read both when the request is built and when the reply arrives.
     */
    SystemMsgBean.DataBean messageData;

    @Override
    public void initViews() {
        super.initViews();
        ButterKnife.bind(this);
        webSettings = tvWeb.getSettings();
    }

    @Override
    public void initDatas(JumpParameter parameter) {
        // With no jump parameter, no request is made and the page stays blank.
        if (parameter != null) {
            messageData = (SystemMsgBean.DataBean) parameter.get("messData");
            initMessageDetails();
        }
    }

    @Override
    public void setEvents() {
    }

    private void initMessageDetails() {
        HttpRequest.POST(me, "https://api.example/index.php/Api/Msg/systemMsgDetail", new Parameter().add("nt_id", messageData.getNt_id()).add("msg_id", messageData.getMsg_id()), new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                if (error == null) {
                    Map<String, String> data = JSONUtils.parseKeyAndValueToMap(response);
                    if (data == null) return;
                    if (data.get("code") == null) return;
                    if (data.get("code").equals("1")) {
                        Map<String, String> jsonData = JSONUtils.parseKeyAndValueToMap(data.get("data"));
                        // initWeb, from BaseAty, is applied to the settings before any content
                        // loads.
                        initWeb(webSettings, tvWeb);
                        tvCenter.setText(messageData.getTitle());

                        webSettings.setDefaultTextEncodingName("utf-8");
                        // The viewport meta fits the page to the device width and turns off
                        // zooming. The content string is inserted into the body unchanged.
                        String data1 = "<html><header><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no\"><style type=\"text/css\"> </style></header><body>" + jsonData.get("content") + "</body></html>";
                        // A null base URL means relative links or images in the content are not
                        // resolved against any server.
                        tvWeb.loadDataWithBaseURL(null, data1, "text/html", "utf-8", null);

                    } else toast(data.get("message"));
                } else {
                    // A transport error shows a generic failure toast and logs the exception.
                    toast("请求失败");
                    Log.e("请求失败", error.toString());
                }
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_center})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // A click on the title does nothing.
            case R.id.tv_center:
                break;
        }
    }
}
