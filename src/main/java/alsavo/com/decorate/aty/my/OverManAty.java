/*
 * Shows a paged two-column grid of shops fetched by POST, filtered by a category dropdown and
 * ordered by one of three sort tabs. The launch parameters supply the first title, category and
 * coordinates. initHttp sends the current type, sort, page and location, and its callback either
 * replaces the list (page 1) or appends to it (later pages). The dropdown, the sort tabs,
 * pull-to-refresh and load-more all change the shared fields type, sort and page and then call
 * initHttp again, so those fields describe the request sent last. Tapping a shop opens its detail
 * screen with the same location.
 */
package alsavo.com.decorate.aty.my;

import administrator.example.com.framing.HttpRequest;
import administrator.example.com.framing.interfaces.DarkNavigationBarTheme;
import administrator.example.com.framing.interfaces.DarkStatusBarTheme;
import administrator.example.com.framing.interfaces.Layout;
import administrator.example.com.framing.interfaces.NavigationBarBackgroundColor;
import administrator.example.com.framing.listener.ResponseListener;
import administrator.example.com.framing.util.JumpParameter;
import administrator.example.com.framing.util.Parameter;
import administrator.example.com.framing.util.Preferences;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.GsonBuilder;
import com.kongzue.dialog.v2.WaitDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import alsavo.com.decorate.R;
import alsavo.com.decorate.aty.home.FactoryDetailsAty;
import alsavo.com.decorate.base.BaseAty;
import alsavo.com.decorate.bean.ShopListBean;
import alsavo.com.decorate.json.JSONUtils;
import alsavo.com.decorate.json.NullStringEmptyTypeAdapterFactory;
import alsavo.com.decorate.tools.PreferencesUtils;

@Layout(R.layout.aty_over_man)
@DarkStatusBarTheme(true)//黑色字体
@DarkNavigationBarTheme(false)
@NavigationBarBackgroundColor(r = 0, g = 0, b = 0, a = 255)//虚拟键为黑色

public class OverManAty extends BaseAty
{
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.sml)
    SmartRefreshLayout sml;
    @BindView(R.id.iv_xiala)
    ImageView ivXiala;
    @BindView(R.id.rv_option)
    RecyclerView rvOption;
    @BindView(R.id.v_bg)
    View vBg;
    /**
     * Backing list shared with FactoryAdapter; the response handler changes it in place, and the
     * adapter picks up the change after notifyDataSetChanged.
     */
    private List<ShopListBean.DataBean> mList;
    private FactoryAdapter adapter;
    /**
     * Sent as "type"; after a dropdown pick it holds the option's index as text, e.g. "别墅装修" at
     * index 3 gives "3".
     */
    private String type = "";                   //类别
    /**
     * Set to "1", "2" or "3" by the tabs tv_1, tv_2 and tv_3.
     */
    private String sort = "1";                  //排序
    private String city = "";                   //城市
    /**
     * Page number sent as "p", starting at 1; page 1 replaces the list and larger pages append to
     * it.
     */
    private int page = 1;
    /**
     * Dropdown labels; their order defines the type index sent to the server, so reordering or
     * inserting entries changes what each index means.
     */
    private List<String> mXiaLaList;
    private XiaLaAdapter xiaLaAdapter;
    /**
     * Coordinates and street come from the launch parameters "a1", "a2" and "street" and go both
     * into the request and to the detail screen.
     */
    private String longitude;
    private String latitude;
    private String street;
    @Override
    public void initViews() {
        ButterKnife.bind(this);
        super.initViews();
        mList = new ArrayList<>();
        mXiaLaList = new ArrayList<>();
        init();
        // Title and type are read only when a "title" is present; otherwise type stays empty.
        if (getParameter() != null && getParameter().getString("title") != null){
            tv4.setText(getParameter().getString("title"));
            type = getParameter().getString("type");
        }
        city = PreferencesUtils.getString(me,"city");
    }
    /**
     * Fills the dropdown labels; initViews calls it, so the option adapter that initHttp builds
     * finds the list already filled.
     */
    void init(){
        mXiaLaList.add("全部");
        mXiaLaList.add("新房装修");
        mXiaLaList.add("旧房翻新");
        mXiaLaList.add("别墅装修");
        mXiaLaList.add("外檐装修");
        mXiaLaList.add("办公装修");
    }

    @Override
    public void initDatas(JumpParameter parameter) {
        // Closed in the response handler, also when the request fails.
        WaitDialog.show(me," ");
        if (parameter!=null){
            longitude = parameter.getString("a1");
            latitude = parameter.getString("a2");
            street = parameter.getString("street");
        }
        // The first request also creates the dropdown adapter, at the end of initHttp.
        initHttp();
    }
    /**
     * longitude   String   当前经度
     * latitude    String   当前纬度
     */
    void initHttp(){
        // Each call posts the current type, sort, page and location; the single callback handles
        // both success and failure.
        city = PreferencesUtils.getString(me,"city");
        HttpRequest.POST(me, "https://www.shop-api.example/index.php/Api/GetList/shopLists", new Parameter()
                        .add("type", type) //类别
                        .add("sort", sort) //排序
                        .add("city",Preferences.getInstance().getString(me,"city1","city1")) //城市
                        .add("p", String.valueOf(page))
                        .add("lon",""+longitude)
                        .add("lat",""+latitude)
                        .add("street",street)
                , new ResponseListener()
                {
                    @Override
                    public void onResponse(String result, Exception error) {
                        if (error == null)
                        {
                            // On success, as on failure, the spinner and any running refresh or
                            // load-more animation end before the body is read.
                            WaitDialog.dismiss();
                            if (sml!=null){
                                sml.finishRefresh();
                                sml.finishLoadMore();
                            }
                            Map<String, String> map = JSONUtils.parseKeyAndValueToMap(result);
                            // A body that gives no map or no "code" is ignored without any
                            // message.
                            if (map == null) return;
                            if (map.get("code") == null) return;
                            String code = map.get("code");
                            // "1" means success; any other code shows the server's "message" as a
                            // toast.
                            if (code.equals("1"))
                            {
                                // Parsed by a Gson instance that has
                                // NullStringEmptyTypeAdapterFactory registered.
                                ShopListBean shopListBean = new GsonBuilder()
                                        .registerTypeAdapterFactory(new NullStringEmptyTypeAdapterFactory<>())
                                        .create()
                                        .fromJson(result, ShopListBean.class);
                                // Page 1 replaces the list, so refreshes and sort or category
                                // changes don't keep old rows; the adapter is created on the first
                                // successful response.
                                if (page==1){
                                    mList.clear();
                                    mList.addAll(shopListBean.getData());
                                    if (adapter == null) initAdapter();
                                    else adapter.notifyDataSetChanged();
                                }else {
                                    List<ShopListBean.DataBean> data = shopListBean.getData();
                                    // An empty later page shows a notice and leaves the list and
                                    // adapter unchanged.
                                    if (data.size()==0){
                                        toast("没有更多数据了");
                                        return;
                                    }
                                    mList.addAll(data);
                                    if (adapter == null) initAdapter();
                                    else adapter.notifyDataSetChanged();
                                }
                            }
                            else
                            {
                                toast(map.get("message"));
                            }
                        }
                        else
                        {
                            WaitDialog.dismiss();
                            if (sml!=null){
                                sml.finishRefresh();
                                sml.finishLoadMore();
                            }
                            // Undoes the page++ of a failed load-more: page 2 becomes 3 on
                            // load-more, goes back to 2 on failure, and the next load-more asks
                            // for 3 again.
                            if (page > 1) page--;
                            toast("请求失败");
                            Log.e("请求失败", error.toString());
                        }
                    }
                });
        // Runs right after the request is queued, not in its callback, so the dropdown is built
        // whatever the response is.
        if (xiaLaAdapter == null) initOptionAdapter();
        else xiaLaAdapter.notifyDataSetChanged();
    }
    void initAdapter(){
        // Items show in a two-column grid; emptyView is shown while mList is empty.
        adapter = new FactoryAdapter(R.layout.item_main_factory, mList);
        rv.setLayoutManager(new GridLayoutManager(me,2));
        rv.setAdapter(adapter);
        adapter.setEmptyView(emptyView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the shop id plus the location under the keys lon, lan and str, with
                // "part" fixed at "1".
                jump(FactoryDetailsAty.class,new JumpParameter()
                        .put("part","1")
                               .put("lon",longitude)
                               .put("lan",latitude)
                                .put("str",street)
                        .put("id",mList.get(position).getId()));
            }
        });
    }
    void initOptionAdapter(){
        // Vertical list of the labels filled in by init.
        xiaLaAdapter = new XiaLaAdapter(R.layout.item_xiala_option, mXiaLaList);
        rvOption.setLayoutManager(new LinearLayoutManager(me,LinearLayoutManager.VERTICAL,false));
        rvOption.setAdapter(xiaLaAdapter);
        xiaLaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Picking an option shows its label, closes the dropdown the same way
                // isShowOption(false) does, and restarts from page 1 with type set to the option's
                // index.
                tv4.setText(mXiaLaList.get(position));
                rvOption.setVisibility(View.GONE);
                vBg.setVisibility(View.GONE);
                ivXiala.setImageResource(R.mipmap.icon_zhankai);
                ivXiala.setSelected(false);
                type = String.valueOf(position);
                page = 1;
                // Cleared and redrawn at once, so old results disappear before the new request
                // returns.
                mList.clear();
                if (adapter != null) adapter.notifyDataSetChanged();
                initHttp();
            }
        });
    }

    @Override
    public void setEvents() {
        // Pull-to-refresh reloads page 1 with the current filters.
        sml.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                initHttp();
            }
        });
        sml.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                    // Load-more asks for the next page; the failure branch of initHttp undoes this
                    // increment.
                    page++;
                    initHttp();
            }
        });
    }



    @OnClick({R.id.iv_back, R.id.iv_xiala, R.id.v_bg,R.id.tv_1 ,R.id.tv_2,R.id.tv_3,R.id.tv_4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_xiala:
                // ivXiala's selected state records whether the dropdown is open, so this toggles
                // it.
                if (!ivXiala.isSelected()){
                    isShowOption(true);
                }else {
                    isShowOption(false);
                }
                break;
            case R.id.v_bg:
                // Tapping the backdrop closes the dropdown.
                isShowOption(false);
                break;
            case R.id.tv_1:
                // Each sort tab colours itself with the theme colour, greys the other two and
                // reloads page 1; the list is replaced when the response arrives.
                tv1.setTextColor(getResources().getColor(R.color.theme));
                tv2.setTextColor(getResources().getColor(R.color.text_black6));
                tv3.setTextColor(getResources().getColor(R.color.text_black6));
                sort = "1";
                page = 1;
                initHttp();
                break;
            case R.id.tv_2:
                tv1.setTextColor(getResources().getColor(R.color.text_black6));
                tv2.setTextColor(getResources().getColor(R.color.theme));
                tv3.setTextColor(getResources().getColor(R.color.text_black6));
                sort = "2";
                page = 1;
                initHttp();
                break;
            case R.id.tv_3:
                tv1.setTextColor(getResources().getColor(R.color.text_black6));
                tv2.setTextColor(getResources().getColor(R.color.text_black6));
                tv3.setTextColor(getResources().getColor(R.color.theme));
                sort = "3";
                page = 1;
                initHttp();
                break;
            case R.id.tv_4:
                // The category title toggles the dropdown just like the arrow does.
                if (!ivXiala.isSelected()){
                    isShowOption(true);
                }else {
                    isShowOption(false);
                }
                break;
        }
    }

    /**
     * Shows or hides the backdrop and the option list together and swaps the arrow icon;
     * setSelected stores the open state that onViewClicked reads.
     */
    private void isShowOption(boolean isShow) {
        if (isShow) {
            vBg.setVisibility(View.VISIBLE);
            rvOption.setVisibility(View.VISIBLE);
            ivXiala.setImageResource(R.mipmap.icon_xiala_guanbi);
            ivXiala.setSelected(true);
        } else {
            rvOption.setVisibility(View.GONE);
            vBg.setVisibility(View.GONE);
            ivXiala.setImageResource(R.mipmap.icon_zhankai);
            ivXiala.setSelected(false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
