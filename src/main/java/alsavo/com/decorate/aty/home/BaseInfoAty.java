/*
 * Shows one contract's details and lets the user move on to signing it. initDatas reads
 * contract_id and two display flags from the jump parameters, hides the submit button or the
 * owner-info block as the flags ask, and posts the id with the session token to the lookContract
 * endpoint. On a response with code "1" the callback fills the text views, refills a vertical list
 * of work-stage items and a horizontal strip of contract images, creating each adapter on the
 * first success and only notifying it afterwards. Tapping an image opens a zoomable preview; the
 * back, submit and contract buttons are handled in onViewClicked.
 */
package alsavo.com.decorate.aty.home;

import administrator.example.com.framing.HttpRequest;
import administrator.example.com.framing.interfaces.DarkNavigationBarTheme;
import administrator.example.com.framing.interfaces.DarkStatusBarTheme;
import administrator.example.com.framing.interfaces.Layout;
import administrator.example.com.framing.interfaces.NavigationBarBackgroundColor;
import administrator.example.com.framing.util.JumpParameter;
import administrator.example.com.framing.util.Parameter;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.bean.ImageInfo;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.kongzue.dialog.v2.WaitDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import alsavo.com.decorate.R;
import alsavo.com.decorate.adapter.ImgAdapter;
import alsavo.com.decorate.aty.WebViewAty;
import alsavo.com.decorate.aty.my.SignUpAty;
import alsavo.com.decorate.base.BaseAty;
import alsavo.com.decorate.bean.order.LookContractBean;
import alsavo.com.decorate.json.JSONUtils;
import alsavo.com.decorate.json.NullStringEmptyTypeAdapterFactory;

@DarkStatusBarTheme(true)//true黑色字体，false白色字体
@DarkNavigationBarTheme(false)
@Layout(R.layout.aty_base_info)
@NavigationBarBackgroundColor(r = 0, g = 0, b = 0, a = 255)
public class BaseInfoAty extends BaseAty {

    /**
     * Filled by ButterKnife.bind through BaseInfoAty_ViewBinding, which assigns these
     * package-visible fields directly.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rv_hetong)
    RecyclerView rvHetong;
    @BindView(R.id.rv_pro)
    RecyclerView rvPro;
    @BindView(R.id.tv_fukuan_fangshi)
    TextView tvFukuanFangshi;
    @BindView(R.id.tv_y_money)
    TextView tvYMoney;
    @BindView(R.id.tv_land_name)
    TextView tvLandName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_mianji)
    TextView tvMianji;
    @BindView(R.id.tv_house_style)
    TextView tvHouseStyle;
    @BindView(R.id.tv_qian)
    TextView tvQian;
    @BindView(R.id.tv_hetong)
    TextView tvHetong;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.tv_gong_name)
    TextView tvGongName;
    @BindView(R.id.tv_gong_phone)
    TextView tvGongPhone;
    @BindView(R.id.tv_ye_name)
    TextView tvYeName;
    @BindView(R.id.tv_ye_phone)
    TextView tvYePhone;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.ll_yezhu_info)
    LinearLayout llYezhuInfo;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    /**
     * Stays empty only when initDatas gets no parameter object; its value is sent in the request
     * and handed on to SignUpAty.
     */
    private String contract_id = "";
    /**
     * Null until the first successful response builds it over stateList.
     */
    StateAdapter2 stateAdapter;
    private List<LookContractBean.DataBean.WorkInfoBean> stateList;
    private List<String> mlist;
    /**
     * Null until the first successful response builds it over mlist.
     */
    ImgAdapter imgAdapter;
    private String v_name = "";
    private String v_phone = "";

    /**
     * Creates the backing lists before any request runs; the callback clears and refills these
     * same instances, so adapters built over them see every update.
     */
    @Override
    public void initViews() {
        super.initViews();
        ButterKnife.bind(this);
        stateList = new ArrayList<>();
        mlist = new ArrayList<>();
    }

    @Override
    public void setEvents() {
    }

    @Override
    public void initDatas(JumpParameter parameter) {
        // The equals calls are written constant-first, so a missing key leaves the matching view
        // visible instead of throwing.
        if (parameter != null) {
            contract_id = parameter.getString("contract_id");
            String kan = parameter.getString("kan");
            // A "kan" value of "kan" hides submit, so the contract can be viewed but not signed
            // from here.
            if ("kan".equals(kan)) submit.setVisibility(View.GONE);
            String qian = parameter.getString("qian");
            // A "qian" value of "qian" hides the owner-info block.
            if ("qian".equals(qian)) llYezhuInfo.setVisibility(View.GONE);

        }
        // The wait dialog stays up until the request callback dismisses it on either outcome.
        WaitDialog.show(me, " ");
        initHttp();

    }


    /**
     * The adapter wraps stateList itself, so later refills only need notifyDataSetChanged.
     */
    void initStateAdapter() {
        stateAdapter = new StateAdapter2(R.layout.item_hetong_state, stateList);
        rvPro.setLayoutManager(new LinearLayoutManager(me, LinearLayoutManager.VERTICAL, false));
        rvPro.setAdapter(stateAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    void initHttp() {

        // The token comes from BaseAty, since this class declares no such field.
        HttpRequest.POST(me, "https://www.app.example/index.php/Api/Contract/lookContract",

                new Parameter().add("token", token).add("contract_id", contract_id),
                (response, exception) -> {
                    if (exception == null) {
                        WaitDialog.dismiss();
                        Map<String, String> zhuangtai = JSONUtils.parseKeyAndValueToMap(response);
                        // A response that can't be parsed into a map, or that carries no code,
                        // leaves the screen unchanged with no message.
                        if (zhuangtai == null) return;
                        if (zhuangtai.get("code") == null) return;

                        // Only code "1" counts as success; any other code shows the server's
                        // message as a toast.
                        if (zhuangtai.get("code").equals("1")) {
                            Gson gson = new GsonBuilder().registerTypeAdapterFactory(new NullStringEmptyTypeAdapterFactory<>()).create();
                            LookContractBean bean = gson.fromJson(response, LookContractBean.class);
                            LookContractBean.DataBean data = bean.getData();
                            tvYMoney.setText(String.valueOf(data.getY_money()));
                            tvLandName.setText(String.valueOf(data.getLand_name()));
                            // The area gets a unit suffix, so a num of 120 shows as "120㎡".
                            tvMianji.setText(String.valueOf(data.getNum() + "㎡"));
                            tvHouseStyle.setText(String.valueOf(data.getHouse()));
                            tvAddress.setText(data.getAddress());

                            tvGongName.setText("姓    名：    " + bean.getData().getF_name());
                            tvGongPhone.setText("联系电话：    " + bean.getData().getF_phone());
                            tvYeName.setText("姓    名：    " + bean.getData().getV_name());
                            tvYePhone.setText("联系电话：    " + bean.getData().getV_phone());
                            tvFukuanFangshi.setText(data.getPay_type());

                            // Clearing and refilling in place keeps the instance the adapter
                            // already holds.
                            stateList.clear();
                            stateList.addAll(data.getWork_info());
                            // The first success builds the adapter; later responses reuse it and
                            // only refresh.
                            if (stateAdapter == null) {
                                initStateAdapter();
                            } else {
                                stateAdapter.notifyDataSetChanged();
                            }

                            // The contract image URLs are refilled in place for the same reason as
                            // the state list.
                            mlist.clear();
                            mlist.addAll(data.getContract_pic());
                            if (imgAdapter == null) {
                                initImgAdapter();
                            } else {
                                imgAdapter.notifyDataSetChanged();
                            }
                        } else {
                            toast(zhuangtai.get("message"));
                        }

                    } else {
                        WaitDialog.dismiss();
                        toast("请求失败");
                        Log.e("请求失败", exception.toString());
                    }
                }
        );

    }

    /**
     * Builds the horizontal image strip and the list of preview entries that a tap opens.
     */
    void initImgAdapter() {
        List<ImageInfo> imageInfoList = new ArrayList<>();
        imgAdapter = new ImgAdapter(R.layout.item_evaluate_img, mlist);
        // An IndexOutOfBoundsException raised while laying out children is logged, and that layout
        // pass is skipped so the screen does not crash.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(me, LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                try {
                    super.onLayoutChildren(recycler, state);
                } catch (IndexOutOfBoundsException e) {
                    Log.e("probe", "meet a IOOBE in RecyclerView");
                }
            }
        };
        rvHetong.setLayoutManager(linearLayoutManager);
        rvHetong.setAdapter(imgAdapter);
        // Each URL serves as both original and thumbnail, taken from mlist as it stands when this
        // method runs.
        for (int i = 0; i < mlist.size(); i++) {
            ImageInfo org = new ImageInfo();
            org.setOriginUrl(mlist.get(i));
            org.setThumbnailUrl(mlist.get(i));
            imageInfoList.add(org);
        }
        // The tapped position is the preview's start index; imageInfoList follows mlist's order,
        // so tapping the third image opens at index 2.
        imgAdapter.setOnItemClickListener((adapter, view, position) -> {
            ImagePreview.getInstance()
                    // 上下文
                    .setContext(me)
                    // 从第几张图片开始，索引从0开始;
                    .setIndex(position)
                    .setImageInfoList(imageInfoList)
                    //如果需要保存图片则 setShowDownButton(true)
                    .setShowDownButton(true)
                    // 加载策略
                    .setLoadStrategy(ImagePreview.LoadStrategy.NetworkAuto)
                    // 保存的文件夹名称;
                    .setFolderName("BigImageViewDownload")
                    // 放大的等级
                    .setScaleLevel(1, 3, 5)
                    // 打开预览界面的动画时间
                    .setZoomTransitionDuration(300)
                    // 开启预览
                    .start();
        });



    }

    /**
     * One handler for the three clickable views; the view's id picks the action.
     */
    @OnClick({R.id.iv_back, R.id.submit, R.id.tv_hetong})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.submit:
                // Passes the contract id on to SignUpAty and then closes this screen, so going
                // back from signing skips it.
                jump(SignUpAty.class, new JumpParameter()
                        .put("contract_id", contract_id)

                );
                finish();
                break;
            case R.id.tv_hetong:
                // Opens WebViewAty with no parameters.
                jump(WebViewAty.class);
                break;
        }
    }
}
