/*
 * Shows a page titled from the jump parameter and, for one title value only, fetches the agreement
 * text from the server and renders it in a WebView. initViews finds the title and web views and
 * wires the back icon to finish(). initDatas sets the title and decides whether to load anything.
 * The POST callback parses the reply with JSONUtils and reads code. It then either wraps
 * data.content in an HTML page or toasts the server's message. Any other title leaves the WebView
 * blank.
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

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import java.util.Map;

import alsavo.com.decorate.R;
import alsavo.com.decorate.base.BaseAty;
import alsavo.com.decorate.json.JSONUtils;

/**
 * Shows a text page of the server as HTML. The jump parameter's "title" names the page; "用户协议"
 * loads the registration agreement.
 */
@Layout(R.layout.aty_web_view)
@DarkStatusBarTheme(true)
@DarkNavigationBarTheme(false)
@NavigationBarBackgroundColor(r = 0, g = 0, b = 0, a = 255)
public class WebViewAty extends BaseAty {
    private TextView tvCenter;
    private WebView tvWeb;

    @Override
    public void initViews() {
        super.initViews();
        tvCenter = findViewById(R.id.tv_center);
        tvWeb = findViewById(R.id.tv_web);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initDatas(JumpParameter parameter) {
        // Without a parameter nothing is set, not even the title text.
        if (parameter == null) return;
        tvCenter.setText(parameter.getString("title"));
        if ("用户协议".equals(parameter.getString("title"))) {
            initAgreement();
        }
    }

    @Override
    public void setEvents() {
    }

    private void initAgreement() {
        HttpRequest.POST(me, "https://www.decorate-api.example/index.php/Api/GetList/agreement", new Parameter(), new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                // On a network error only a toast appears and the page stays blank.
                if (error != null) {
                    toast("请求失败");
                    return;
                }
                Map<String, String> data = JSONUtils.parseKeyAndValueToMap(response);
                // A body that does not parse, or has no code, is dropped without any message.
                if (data == null || data.get("code") == null) return;
                if (data.get("code").equals("1")) {
                    // The data field is itself a JSON object string, so it is parsed a second time
                    // to reach content.
                    Map<String, String> jsonData = JSONUtils.parseKeyAndValueToMap(data.get("data"));
                    initWeb(tvWeb.getSettings(), tvWeb);
                    tvWeb.getSettings().setDefaultTextEncodingName("utf-8");
                    // The fragment is wrapped in a minimal document. Its viewport meta fixes the
                    // width to the device width and turns off zoom, so the text fits the screen.
                    String page = "<html><header><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no\"></header><body>" + jsonData.get("content") + "</body></html>";
                    // Loaded with no base URL and no history URL, as text/html in UTF-8 to match
                    // the default encoding set above.
                    tvWeb.loadDataWithBaseURL(null, page, "text/html", "utf-8", null);
                } else toast(data.get("message"));
            }
        });
    }
}
