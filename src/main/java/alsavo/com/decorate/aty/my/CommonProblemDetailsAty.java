/*
 * Shows one common question passed in by the list screen: its title in a TextView and its HTML
 * content in a WebView. initViews reads the entry stored under "data", and initDatas then uses it.
 * initDatas wraps the content in a small HTML page with a viewport tag and loads it as UTF-8. The
 * customer-service icon shows a toast and does nothing else.
 */
package alsavo.com.decorate.aty.my;

import administrator.example.com.framing.interfaces.DarkNavigationBarTheme;
import administrator.example.com.framing.interfaces.DarkStatusBarTheme;
import administrator.example.com.framing.interfaces.Layout;
import administrator.example.com.framing.interfaces.NavigationBarBackgroundColor;
import administrator.example.com.framing.util.JumpParameter;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import alsavo.com.decorate.R;
import alsavo.com.decorate.base.BaseAty;
import alsavo.com.decorate.bean.OftenProBean;

/**
 * Question-detail layout with the same opaque black navigation bar as the other screens.
 */
@Layout(R.layout.aty_common_problem_wallet)
@DarkNavigationBarTheme(false)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(a = 0xff, r = 0x00, g = 0x00, b = 0x00)
public class CommonProblemDetailsAty extends BaseAty {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_kefu)
    ImageView tvKefu;
    @BindView(R.id.tv_web)
    WebView tvWeb;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Read in initViews; initDatas dereferences it, so this screen must be opened with a "data"
     * entry.
     */
    OftenProBean.DataBean data;

    private WebSettings webSettings;



    @Override
    public void initViews() {
        super.initViews();
        ButterKnife.bind(this);

        if (getParameter() != null) {
            data = (OftenProBean.DataBean) getParameter().get("data");
        }

    }

    @Override
    public void initDatas(JumpParameter parameter) {
        webSettings = tvWeb.getSettings();
        //网页设置放到一个方法中
        initWeb(webSettings, tvWeb);
        webSettings.setDefaultTextEncodingName("utf-8");
        String data1 = data.getContent();

        // The content goes into the body; the viewport tag sets the page to device width and turns
        // off zoom.
        String html =
                "<html><header><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no><style type=\"text/css\"> </style></header><body>"
                        + data1
                        + "</body></html>";
        tvTitle.setText(data.getTitle());
        // Loading with explicit "text/html" and "utf-8" lets non-ASCII content render; the base
        // URL and history URL are both null.
        tvWeb.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    @Override
    public void setEvents() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @OnClick({R.id.iv_back, R.id.tv_kefu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_kefu:
                // The customer-service icon only shows a toast here and does not open a chat.
                toast("该功能暂未开放，敬请期待");
                break;
        }
    }
}
