/*
 * Shows the signed-in user's settings screen and runs its account actions. initHttp fetches the
 * profile and fills in the nickname, the ID, the avatar and, via onResume, a masked phone number.
 * Picking a new avatar opens a permission-gated image selector. The chosen image comes back
 * through onActivityResult, is compressed and uploaded through ApiTool2, and the result reaches
 * this class's BaseView callbacks. A successful upload reloads the profile. The other rows open
 * sub-screens. Logout clears push tags, the analytics profile, social authorizations, the login
 * state, cached user info and the customer-service session, then restarts at MainAty.
 */
package alsavo.com.decorate.aty.my;

import administrator.example.com.framing.HttpRequest;
import administrator.example.com.framing.interfaces.DarkNavigationBarTheme;
import administrator.example.com.framing.interfaces.DarkStatusBarTheme;
import administrator.example.com.framing.interfaces.Layout;
import administrator.example.com.framing.interfaces.NavigationBarBackgroundColor;
import administrator.example.com.framing.listener.ResponseListener;
import administrator.example.com.framing.util.AppManager;
import administrator.example.com.framing.util.JumpParameter;
import administrator.example.com.framing.util.OnPermissionResponseListener;
import administrator.example.com.framing.util.Parameter;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.GsonBuilder;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.callback.Callback;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.lidroid.xutils.http.RequestParams;
import com.umeng.analytics.MobclickAgent;
import com.yancy.imageselector.ImageConfig;
import com.yancy.imageselector.ImageSelector;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;

import alsavo.com.decorate.MainAty;
import alsavo.com.decorate.R;
import alsavo.com.decorate.aty.AboutUsAty;
import alsavo.com.decorate.aty.FindPasswordAty;
import alsavo.com.decorate.aty.LoginAty;
import alsavo.com.decorate.base.BaseAty;
import alsavo.com.decorate.bean.my.UserMyBean;
import alsavo.com.decorate.dialog.LoginOutDialog;
import alsavo.com.decorate.jipush.TagAliasOperatorHelper;
import alsavo.com.decorate.json.ApiTool2;
import alsavo.com.decorate.json.BaseView;
import alsavo.com.decorate.json.JSONUtils;
import alsavo.com.decorate.json.NullStringEmptyTypeAdapterFactory;
import alsavo.com.decorate.tools.Config1;
import alsavo.com.decorate.tools.GlideLoader;

@Layout(R.layout.aty_setting)
@DarkStatusBarTheme(true)
@DarkNavigationBarTheme(false)
@NavigationBarBackgroundColor(r = 0, g = 0, b = 0, a = 255)
public class SettingAty extends BaseAty implements BaseView {

    /**
     * Filled by ButterKnife.bind, which runs both in initViews and in onCreate.
     */
    @BindView(R.id.iv_head)
    ShapedImageView mIvHead;
    @BindView(R.id.tv_nick_name)
    TextView mTvNickName;
    @BindView(R.id.tv_Id)
    TextView mTvId;
    /**
     * These rows have no binding annotation, so initViews looks them up with findViewById;
     * initHttp's response handler hides them when the account is empty.
     */
    private RelativeLayout tv_update_pass;
    private RelativeLayout rl_yinsi;
    /**
     * Holds the avatar file chosen in the selector; it is rebuilt from the first returned path on
     * each pick.
     */
    private File head_photo;
    private String head_photoStr;
    /**
     * Passed to the selector as its list of preselected paths, and cleared before every pick so
     * nothing starts out selected.
     */
    private ArrayList<String> head_photoList;
    @BindView(R.id.tv_phone_num)
    TextView mTvPhoneNum;
    /**
     * Keeps the raw account value shown in the phone row; it is only overwritten when cached user
     * info has a non-empty account.
     */
    private String account = "";
    private String nickName = "";

    @Override
    public void initViews() {
        super.initViews();
        // These lookups come before ButterKnife.bind; the privacy row gets its click listener here
        // because it is not in the @OnClick list.
        rl_yinsi = findViewById(R.id.rl_yinsi);
        tv_update_pass = findViewById(R.id.tv_update_pass);
        rl_bing_phone = findViewById(R.id.rl_bing_phone);
        ButterKnife.bind(this);
        head_photoList = new ArrayList<>();
        rl_yinsi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                jump(YInsiAty.class);
            }
        });
    }

    @Override
    public void initDatas(JumpParameter parameter) {
        // The dialog is dismissed in initHttp's handler once a response or an error arrives.
        WaitDialog.show(me," ");
        // Loads the profile for the first display; onResume also calls initHttp, so each return to
        // this screen refetches it.
        initHttp();
    }

    /**
     * A new instance is made for each upload, and this activity is passed as the BaseView that
     * receives the upload result.
     */
    ApiTool2 apiTool2;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only reacts to the image selector's request code with RESULT_OK; other results and
        // cancelled picks are ignored.
        if (requestCode == ImageSelector.IMAGE_REQUEST_CODE && resultCode == RESULT_OK) {
            if (data != null) {
                ArrayList<String> strings = data.getStringArrayListExtra("select_result");
                // The selector is configured for single selection with cropping, so the first
                // entry of the "select_result" list is the image to upload.
                head_photoStr = strings.get(0);
                head_photo = new File(head_photoStr);
                apiTool2 = new ApiTool2();
                WaitDialog.show(me, "正在上传中...");
                RequestParams params = new RequestParams();
                params.addBodyParameter("token", token);
                if(head_photo != null){
                    try {
                        // Sends the compressed copy rather than the original as the multipart
                        // "head_pic" part; if compression throws IOException, the request still
                        // goes out with only the token.
                        params.addBodyParameter("head_pic",new Compressor(this).compressToFile(head_photo));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // The response arrives in onComplete, which recognises it by this same URL;
                // failures go to onException or onError, and each of them dismisses the wait
                // dialog.
                apiTool2.postApi("https://www.homedecor.example/index.php/Api/Auth/saveHeadPic", params, this);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private LinearLayout rl_bing_phone;

    /**
     * One handler serves all the annotated view IDs; IDs not listed here never reach this method.
     */
    @OnClick({R.id.iv_back, R.id.rl_about_us, R.id.rl_tousu, R.id.tv_exit,R.id.rl_name,R.id.tv_update_pass,R.id.rl_bing_phone,R.id.rl_head})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_head:
                if(head_photoList != null){
                    head_photoList.clear();
                }
                openCamera(head_photoList);
                break;
            case R.id.rl_bing_phone:
                // Asks for confirmation before opening the phone-rebinding screen; the "否" button
                // does nothing, and the dialog can also be cancelled.
                SelectDialog.show(me, "温馨提示", "\n更换手机号后，下次登录需使用新手机号登录，是否更换？", "是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        jump(BindPhoneAty.class);
                    }
                }, "否", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                }).setCanCancel(true);
                break;
            case R.id.rl_name:
                // Passes the nickname currently shown under "setNickName" so the edit screen can
                // start from it.
                jump(UpdateNickNameAty.class, new JumpParameter().put("setNickName", mTvNickName.getText().toString()));
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_about_us:
                jump(AboutUsAty.class);
                break;
            case R.id.rl_tousu:
                jump(ComplaintAty.class);
                break;
            case R.id.tv_exit:
                // loginOut runs only from the dialog's sign() callback, that is, after the user
                // confirms.
                new LoginOutDialog(me, "1", new LoginOutDialog.SignListener() {
                    @Override
                    public void sign() {
                        loginOut();
                    }
                }).show();
                break;
            case R.id.tv_update_pass:
                jump(FindPasswordAty.class);
                break;
            default:
                break;
        }
    }

    /**
     * The order matters: the user ID is read before the cached user info is cleared, and the
     * activity stack is killed last.
     */
    private void  loginOut() {
        final HashSet<String> set = new HashSet<>();
        // m_id from cached user info serves as the sequence number of the tag operation;
        // Integer.parseInt throws NumberFormatException if it is missing or not numeric.
        int sequence = Integer.parseInt(application.getUserInfo().get("m_id"));
        // Builds a non-alias delete action whose tag set is empty.
        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        tagAliasBean.action = TagAliasOperatorHelper.ACTION_DELETE;
        tagAliasBean.tags = set;
        tagAliasBean.isAliasAction = false;
        TagAliasOperatorHelper.getInstance().handleAction(getApplicationContext(), sequence, tagAliasBean);
        MobclickAgent.onProfileSignOff();//友盟
        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        Platform weChat = ShareSDK.getPlatform(Wechat.NAME);
        // Each social platform's authorization is removed only if it is currently valid.
        if(qq.isAuthValid()){
            qq.removeAccount(true);
        }
        if(weChat.isAuthValid()){
            weChat.removeAccount(true);
        }
        Config1.setLoginState(false); //设置用户未登录为默认
        application.getUserInfo().clear();
        // This logout is asynchronous and its callbacks only log; nothing waits for it before the
        // activities are closed below.
        ChatClient.getInstance().logout(true, new Callback() {
            @Override
            public void onSuccess() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                    }
                });
                Log.e("客服信息","退出成功");
            }

            @Override
            public void onError(int i, final String s) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                    }
                });
                Log.e("客服信息",i+s+"onProgress");
            }

            @Override
            public void onProgress(int i, String s) {
                Log.e("客服信息",i+s+"onProgress");

            }
        });
        // All open activities are finished first, so MainAty starts as the only screen in the
        // stack.
        AppManager.getInstance().killAllActivity();
        jump(MainAty.class);
    }

    /**
     * Requests camera and storage permissions. Only when they are granted does it clear the list,
     * configure a themed single-select cropping selector with a camera entry and open it; the pick
     * returns to onActivityResult.
     */
    void openCamera(final ArrayList<String> list) {
        requestPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, new OnPermissionResponseListener() {
            @Override
            public void onSuccess(String[] permissions) {
                list.clear();
                ImageConfig imageConfig = new ImageConfig.Builder(me, new GlideLoader()).steepToolBarColor(getResources().getColor(R.color.theme))
                        .titleBgColor(getResources().getColor(R.color.theme))
                        .titleSubmitTextColor(getResources().getColor(R.color.white))
                        .titleTextColor(getResources().getColor(R.color.white))
                        .singleSelect()
                        .crop()
                        .pathList(list)// 记录已选的图片
                        .filePath("/ImageSelector/Pictures")// 保存文件的路径
                        .showCamera().build();
                ImageSelector.open(imageConfig);   // 开启图片选择器
            }

            @Override
            public void onFail() {
                toast("申请权限失败");
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        initHttp();
        // Masks 11-character accounts: "13812345678" becomes substring(0,3) "138" + "****" +
        // substring(7,11) "5678" = "138****5678". Accounts of any other length are shown
        // unchanged.
        if(application.getUserInfo() != null && !isEmpty(application.getUserInfo().get("account"))){
            account = application.getUserInfo().get("account");
            if(account.length() != 11){
                mTvPhoneNum.setText(account);
            }else {
                mTvPhoneNum.setText(account.substring(0,3)+"****"+account.substring(7,11));
            }
        }
    }

    @Override
    public void setEvents() {

    }

    /**
     * Ends the upload's wait dialog when ApiTool2 reports an exception.
     */
    @Override
    public void onException(Exception e) {
        WaitDialog.dismiss();
        log("===============错误Exception============" + e);
    }

    /**
     * Handles only the avatar upload. On code "1" it shows the server message and calls initHttp,
     * so the new head_pic is loaded into the avatar view.
     */
    @Override
    public void onComplete(String url, String json) {
        WaitDialog.dismiss();
        if(url.equals("https://www.homedecor.example/index.php/Api/Auth/saveHeadPic")){
            Map<String, String> map = JSONUtils.parseKeyAndValueToMap(json);
            log("===============获取到的数据============" + json);
            if(map.get("code").equals("1")){
                toast(map.get("message"));
                Log.e("abcdefg",map.get("message"));
                initHttp();
            }
        }
    }

    @Override
    public void onError(String url, Map<String, String> map) {
        WaitDialog.dismiss();
        log("===============onError============" + url);
    }

    /**
     * Posts the token with is_member "1". Every branch of the response dismisses the wait dialog
     * that initDatas or the upload opened.
     */
    private void initHttp() {
        HttpRequest.POST(me, "https://www.homedecor.example/index.php/Api/Member/personal", new Parameter()
                        .add("token", token)
                        .add("is_member", "1"),
                new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        if (error == null) {
                            WaitDialog.dismiss();
                            Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                            // An unparseable body or one without a code returns silently, with the
                            // dialog already dismissed.
                            if(map == null){
                                return;
                            }
                            if(map.get("code") == null){
                                return;
                            }
                            if (map.get("code").equals("1")) {
                                Log.e("response",response);
                                // The same response is parsed twice: into UserMyBean for the
                                // nickname and avatar, and below into a map of its data object to
                                // check the account.
                                UserMyBean myBean = new GsonBuilder().registerTypeAdapterFactory(new NullStringEmptyTypeAdapterFactory<UserMyBean>()).create().fromJson(response, UserMyBean.class);
                                Map<String, String> stringMap = JSONUtils.parseKeyAndValueToMap(map.get("data"));
                                // A missing or empty account hides the phone-binding and password
                                // rows; nothing here makes them visible again.
                                if(stringMap.get("account") == null || stringMap.get("account").equals("")){
                                    rl_bing_phone.setVisibility(View.GONE);
                                    tv_update_pass.setVisibility(View.GONE);
                                }
                                mTvNickName.setText(myBean.getData().getNickname());
                                // The ID comes from cached user info, not from this response.
                                mTvId.setText(application.getUserInfo().get("m_id"));//显示用户的id

                                // The default icon covers a load error, the loading state and a
                                // null URL; DiskCacheStrategy.ALL caches both the source image and
                                // the resized image.
                                RequestOptions options = new RequestOptions()
                                        .error(R.mipmap.icon_gongdi_default)
                                        .placeholder(R.mipmap.icon_gongdi_default)//占位图
                                        .fallback(R.mipmap.icon_gongdi_default)
                                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                                Glide.with(me).load(myBean.getData().getHead_pic())
                                        .apply(options)
                                        .into(mIvHead);
                            } else if (map.get("code").equals("-1")) {
                                AppManager.getInstance().killAllActivity();
                                jump(LoginAty.class);
                            }else {
                                toast(map.get("message"));
                            }
                        } else {
                            WaitDialog.dismiss();
                            toast("请求失败");
                        }
                    }
                }
        );
    }
}
