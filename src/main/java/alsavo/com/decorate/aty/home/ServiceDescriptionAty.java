/*
 * Shows a vertical list of service-info entries handed over by the opening screen, and closes on
 * either of two taps. initViews binds the views and reads the list stored under "list" in the jump
 * parameter. It then builds a More2Adapter over that list. Without a parameter the RecyclerView
 * gets no adapter and stays blank. The layout, the navigation bar colour and the bar styles come
 * from the class annotations.
 */
package alsavo.com.decorate.aty.home;

import administrator.example.com.framing.interfaces.DarkNavigationBarTheme;
import administrator.example.com.framing.interfaces.DarkStatusBarTheme;
import administrator.example.com.framing.interfaces.Layout;
import administrator.example.com.framing.interfaces.NavigationBarBackgroundColor;
import administrator.example.com.framing.util.JumpParameter;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import alsavo.com.decorate.R;
import alsavo.com.decorate.base.BaseAty;
import alsavo.com.decorate.bean.main.GetOneShopBean;

@Layout(R.layout.aty_service_description)
@NavigationBarBackgroundColor(r = 0, g = 0, b = 0, a = 255)
@DarkStatusBarTheme(true)
@DarkNavigationBarTheme(false)
public class ServiceDescriptionAty extends BaseAty {

    @BindView(R.id.tv_kongbai)
    TextView tvKongbai;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_xiadan)
    TextView tvXiadan;
    @BindView(R.id.rv)
    RecyclerView rv;
    WebSettings webSettings;

    private List<GetOneShopBean.DataBean.ServiceInfoBean> moreList;
    private More2Adapter moreAdapter;
    @Override
    public void initViews() {
        ButterKnife.bind(this);
        // Starts as an empty list so the field is set even when no parameter arrives. With a
        // parameter it is replaced by the passed list through an unchecked cast.
        moreList = new ArrayList<>();
        if (getParameter()!= null){
            moreList = (List<GetOneShopBean.DataBean.ServiceInfoBean>) getParameter().get("list");
            initAdapter();
        }
    }

    private void initAdapter() {
        // The adapter is built over the moreList instance itself, so later edits to that list show
        // after a notify call.
        moreAdapter = new More2Adapter(R.layout.item_services_pledge,moreList);
        rv.setLayoutManager(new LinearLayoutManager(me, LinearLayoutManager.VERTICAL,false));
        rv.setAdapter(moreAdapter);
    }

    @Override
    public void initDatas(JumpParameter parameter) {

    }

    @Override
    public void setEvents() {

    }



    /**
     * The blank area and tv_xiadan both just close the screen; no result is returned to the
     * caller.
     */
    @OnClick({R.id.tv_kongbai, R.id.tv_xiadan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_kongbai:
                finish();
                break;
            case R.id.tv_xiadan:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
