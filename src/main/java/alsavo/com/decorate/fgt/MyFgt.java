/*
 * Shows the user's profile page. On every resume it checks the login flag. If the user is logged
 * in, it posts the stored token to the server and fills the avatar, name, ID, balance, coupon,
 * favorite and follow views from the reply. Otherwise it shows the default avatar and the
 * login/register prompt. A reply code of "-1" ends the session: it clears the login flag and
 * stored user info, logs out of the chat client and opens the login screen. Clicks on the menu
 * rows open their screens, and view fields are bound in onCreateView and released in
 * onDestroyView.
 */
package alsavo.com.decorate.fgt;

import administrator.example.com.framing.HttpRequest;
import administrator.example.com.framing.interfaces.DarkNavigationBarTheme;
import administrator.example.com.framing.interfaces.DarkStatusBarTheme;
import administrator.example.com.framing.interfaces.Layout;
import administrator.example.com.framing.interfaces.NavigationBarBackgroundColor;
import administrator.example.com.framing.listener.ResponseListener;
import administrator.example.com.framing.util.JumpParameter;
import administrator.example.com.framing.util.OnResponseListener;
import administrator.example.com.framing.util.Parameter;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.easeui.utils.PreferencesUtils;
import com.hyphenate.helpdesk.callback.Callback;

import java.util.Map;

import alsavo.com.decorate.R;
import alsavo.com.decorate.aty.LoginAty;
import alsavo.com.decorate.aty.my.DisCountAty;
import alsavo.com.decorate.aty.my.HistoricalAty;
import alsavo.com.decorate.aty.my.InviteFriendAty;
import alsavo.com.decorate.aty.my.MyAttentionAty;
import alsavo.com.decorate.aty.my.MyFavoriteAty;
import alsavo.com.decorate.aty.my.OrderAty;
import alsavo.com.decorate.aty.my.SettingAty;
import alsavo.com.decorate.aty.my.ShippingAddressAty;
import alsavo.com.decorate.aty.my.WalletAty;
import alsavo.com.decorate.base.BaseFgt;
import alsavo.com.decorate.bean.my.UserMyBean;
import alsavo.com.decorate.json.JSONUtils;
import alsavo.com.decorate.json.NullStringEmptyTypeAdapterFactory;
import alsavo.com.decorate.tools.Config1;

@Layout(R.layout.fgt_my)
@DarkNavigationBarTheme(true)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 0, g = 0, b = 0, a = 255)
public class MyFgt extends BaseFgt {
    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.iv_head)
    ShapedImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.tv_wallet)
    TextView tvWallet;
    @BindView(R.id.ll_qianbao)
    LinearLayout llQianbao;
    @BindView(R.id.tv_youhuiquan)
    TextView tvYouhuiquan;
    @BindView(R.id.ll_youhuiquan)
    LinearLayout llYouhuiquan;
    @BindView(R.id.tv_shoucang)
    TextView tvShoucang;
    @BindView(R.id.ll_shoucang)
    LinearLayout llShoucang;
    @BindView(R.id.tv_gaunzhu)
    TextView tvGaunzhu;
    @BindView(R.id.ll_guanzhu)
    LinearLayout llGuanzhu;
    @BindView(R.id.tv_zhuangxiu)
    TextView tvZhuangxiu;
    @BindView(R.id.tv_zuji)
    TextView tvZuji;
    @BindView(R.id.tv_dizhi)
    TextView tvDizhi;
    @BindView(R.id.tv_yaoqing)
    TextView tvYaoqing;
    /**
     * Holds the binding made in onCreateView. onDestroyView calls unbind on it, and after that all
     * bound view fields are null.
     */
    Unbinder unbinder;
    /**
     * Replaced in initDatas by the "token" entry of the application's user-info map, which is null
     * when that key is absent. initHttp skips the request only when this is null.
     */
    private String token = "";
    private String nickName = "";
    /**
     * The last profile reply parsed into a typed bean. It is reassigned on each successful
     * response and read only within that same callback.
     */
    UserMyBean userMyBean;

    /**
     * Copies the stored token so initHttp can send it with the profile request.
     */
    @Override
    public void initDatas() {
        token = application.getUserInfo().get("token");
    }

    /**
     * Creates the fragment with an empty argument bundle; no argument is read back anywhere in
     * this class.
     */
    public static MyFgt newInstance() {

        Bundle args = new Bundle();

        MyFgt fragment = new MyFgt();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void setEvents() {

    }

    public void tabLayout() {

    }

    /**
     * Posts the token with is_member set to "1" and branches on the reply's "code". "1" fills the
     * profile views, "-1" logs the user out, and any other code shows the reply's "message" as a
     * toast. A null token skips the request and shows the logged-out header instead.
     */
    private void initHttp() {
        if (token != null) {
            HttpRequest.POST(me, "https://www.decorate.example/index.php/Api/Member/personal", new Parameter().add("token", token)
                    .add("is_member", "1"), new ResponseListener() {
                @Override
                public void onResponse(String response, Exception error) {
                    // The reply is first read as a flat key/value map only to get at "code". A
                    // reply that cannot be parsed, or has no code, is dropped without any message,
                    // and the views keep whatever they showed before.
                    Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                    if (map == null) {
                        return;
                    }

                    if (map.get("code") == null) {
                        return;
                    }
                    if (map.get("code").equals("1")) {
                        Log.e("response", response);
                        // The same reply text is parsed a second time, now into UserMyBean,
                        // through a Gson instance with NullStringEmptyTypeAdapterFactory
                        // registered.
                        Gson gson = new GsonBuilder().registerTypeAdapterFactory(new NullStringEmptyTypeAdapterFactory<UserMyBean>()).create();
                        userMyBean = gson.fromJson(response, UserMyBean.class);
                        // The head picture URL and nickname are saved in preferences under
                        // userHeadPic and userNickName before any view is updated.
                        PreferencesUtils.putString(getContext(),"userHeadPic",userMyBean.getData().getHead_pic());
                        PreferencesUtils.putString(getContext(),"userNickName",userMyBean.getData().getNickname());
                        // The default head drawable is shown while loading, when loading fails and
                        // when the URL is null. circleCrop makes the avatar round, and
                        // DiskCacheStrategy.ALL keeps both the source and the cropped image on
                        // disk.
                        RequestOptions options = new RequestOptions()
                                .error(R.drawable.def_head)
                                .placeholder(R.drawable.def_head)
                                .fallback(R.drawable.def_head)
                                .circleCrop()
                                //设置缓存
                                .diskCacheStrategy(DiskCacheStrategy.ALL);
                        Glide.with(me).load(userMyBean.getData().getHead_pic()).apply(options).into(ivHead);
                        if (userMyBean.getData().getNickname().length() > 6) {
                            tvName.setText(userMyBean.getData().getNickname());
                        } else {
                            tvName.setText(userMyBean.getData().getNickname());
                        }
                        // The ID comes from the stored m_id entry, not from the reply. If that
                        // entry is missing, the concatenation shows "ID：null".
                        tvId.setText("ID：" + application.getUserInfo().get("m_id"));
                        // String.valueOf turns each value from the bean into display text before
                        // it is set on its label.
                        tvWallet.setText(String.valueOf(userMyBean.getData().getBalance()));
                        tvYouhuiquan.setText(String.valueOf(userMyBean.getData().getCoupon()));
                        tvShoucang.setText(String.valueOf(userMyBean.getData().getCollect()));
                        tvGaunzhu.setText(userMyBean.getData().getConcern());
                    } else if (map.get("code").equals("-1")) {
                        // The login flag is cleared first, so the next onResume and every click
                        // check treat the user as logged out. The same user-info map is then
                        // emptied and stored back on the application.
                        Config1.setLoginState(false);
                        Map<String, String> userInfo = application.getUserInfo();
                        userInfo.clear();
                        application.setUserInfo(userInfo);
                        // Also logs out of the chat client. Its callback only writes to the log,
                        // so the jump to the login screen below does not wait for it.
                        ChatClient.getInstance().logout(true, new Callback() {
                            @Override
                            public void onSuccess() {
                                Log.e("客服信息", "退出成功");
                            }

                            @Override
                            public void onError(int i, String s) {
                                Log.e("客服信息", i + s + "onProgress");
                            }

                            @Override
                            public void onProgress(int i, String s) {
                                Log.e("客服信息", i + s + "onProgress");
                            }
                        });
                        jump(LoginAty.class);
                    } else {
                        // Any other code shows the server's message text as a toast and leaves the
                        // views unchanged.
                        toast(map.get("message"));
                    }
                }
            });
        } else {
            // Same logged-out header that onResume shows when the login flag is false.
            Glide.with(me).load(R.drawable.def_head).into(ivHead);
            tvName.setText("登录/注册");
            tvId.setText("");
        }
    }

    /**
     * Binding has to follow super.onCreateView, which produces the view tree. The click handler
     * and the view fields written in initHttp only work after this binding.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Runs on every return to this page, so a logged-in user's profile is fetched again each time,
     * for example after coming back from settings or the login screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (Config1.isLogin()) {
            initHttp();
        } else {
            Glide.with(me).load(R.drawable.def_head).into(ivHead);
            tvName.setText("登录/注册");
            tvId.setText("");
        }
    }

    /**
     * Releases the bindings after the base class has handled view destruction; the bound view
     * fields are null from here on.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.iv_setting, R.id.ll_qianbao, R.id.ll_guanzhu, R.id.ll_shoucang, R.id.ll_youhuiquan, R.id.tv_dizhi, R.id.tv_name, R.id.tv_yaoqing, R.id.tv_zhuangxiu, R.id.tv_zuji})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            /*客户点击设置*/
            case R.id.iv_setting:
                // Every entry in this switch except the name sends a logged-out
                // user to the login screen first.
                if (!Config1.isLogin()) {
                    jump(LoginAty.class);
                } else {
                    // Passes the currently shown name as nickName1. When the settings screen sends
                    // back a non-null parameter, its nickName2 value replaces the shown name
                    // without a new request.
                    jump(SettingAty.class, new JumpParameter().put("nickName1", tvName.getText().toString().trim()), new OnResponseListener() {
                        @Override
                        public void OnResponse(JumpParameter parameter) {
                            if (parameter != null) {
                                tvName.setText(parameter.getString("nickName2"));
                            }
                        }
                    });
                }
                break;
            /*客户点击钱包*/
            case R.id.ll_qianbao:
                if (!Config1.isLogin()) {
                    jump(LoginAty.class);
                } else {
                    // The wallet screen receives the balance text exactly as it is currently
                    // displayed, under the key money.
                    jump(WalletAty.class, new JumpParameter().put("money", tvWallet.getText().toString()));
                }
                break;
             // The name label acts as a login button only while it shows the login/register text.
             // For a logged-in user, tapping it does nothing.
             case R.id.tv_name://点击进入登录页面
                 if(tvName.getText().toString().trim().equals("登录/注册")){
                  jump(LoginAty.class);
                 }
                 break;
            case R.id.tv_dizhi: //点击收货地址
              if (!Config1.isLogin()) {
                    jump(LoginAty.class);
                } else {
                    jump(ShippingAddressAty.class);
                }
                break;
            case R.id.tv_yaoqing: //点击邀请好友
                if (!Config1.isLogin()) {
                    jump(LoginAty.class);
                } else {
                    jump(InviteFriendAty.class,new JumpParameter().put("flag","1"));
                }
                break;
            case R.id.tv_zhuangxiu://点击装修订单
                if (!Config1.isLogin()) {
                    jump(LoginAty.class);
                } else {
                    jump(OrderAty.class);
                }
                break;
            case R.id.ll_shoucang: //点击我的收藏
                if (!Config1.isLogin()) {
                    jump(LoginAty.class);
                } else {
                    jump(MyFavoriteAty.class);
                }
                break;
            case R.id.tv_zuji://点击足迹
                if (!Config1.isLogin()) {
                    jump(LoginAty.class);
                } else {
                    jump(HistoricalAty.class);
                }
                break;
            case R.id.ll_youhuiquan://点击优惠券
                if (!Config1.isLogin()) {
                    jump(LoginAty.class);
                } else {
                    jump(DisCountAty.class);
                }
                break;
            case R.id.ll_guanzhu:
                if (!Config1.isLogin()) {
                    jump(LoginAty.class);
                } else {
                    jump(MyAttentionAty.class);
                }
                break;
        }
    }
}
