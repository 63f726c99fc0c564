/*
 * Shows a two-button prompt: cancel opens the login screen and sure closes this screen. The back
 * key is swallowed, so the user has to tap one of the two buttons.
 */
package alsavo.com.decorate.aty;

import administrator.example.com.framing.interfaces.DarkNavigationBarTheme;
import administrator.example.com.framing.interfaces.DarkStatusBarTheme;
import administrator.example.com.framing.interfaces.Layout;
import administrator.example.com.framing.interfaces.NavigationBarBackgroundColor;
import administrator.example.com.framing.util.JumpParameter;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.callback.Callback;
import com.umeng.analytics.MobclickAgent;

import java.util.HashSet;

import alsavo.com.decorate.R;
import alsavo.com.decorate.base.BaseFinAty;
import alsavo.com.decorate.jipush.TagAliasOperatorHelper;
import alsavo.com.decorate.tools.Config1;

/**
 * The navigation bar colour has alpha 0, which makes it fully transparent.
 */
@DarkNavigationBarTheme(true)
@DarkStatusBarTheme(true)
@Layout(R.layout.aty_finish)
@NavigationBarBackgroundColor(r = 0, g = 0, b = 0, a = 0)
public class FinishAty extends BaseFinAty {


    /**
     * These fields are filled by FinishAty_ViewBinding when onCreate calls ButterKnife.bind. The
     * click handler reads them only through the clicked view's id.
     */
    @BindView(R.id.tv_dialog_relieve)
    TextView tvDialogRelieve;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_xian)
    View tvXian;
    @BindView(R.id.tv_sure)
    TextView tvSure;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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

    }

    @OnClick({R.id.tv_cancel, R.id.tv_sure})
    public void onViewClicked(View view) {
        // Both buttons share this handler, which branches on the id of the clicked view.
        switch (view.getId()) {
            case R.id.tv_cancel:
                // Opens LoginAty through the base class's jump.
                jump(LoginAty.class);
                break;
            case R.id.tv_sure:
                finish();
                break;
            default:
                break;
        }
    }


    private void loginOut1() {
        HashSet<String> tagSet = new HashSet<>();
        int mId = Integer.parseInt(application.getUserInfo().get("m_id"));

        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        tagAliasBean.action = TagAliasOperatorHelper.ACTION_DELETE;
        tagAliasBean.tags = tagSet;

        tagAliasBean.isAliasAction = false;
        TagAliasOperatorHelper.getInstance().handleAction(getApplicationContext(), mId, tagAliasBean);
        MobclickAgent.onProfileSignOff();
        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        Platform WeChat = ShareSDK.getPlatform(Wechat.NAME);
        if (qq.isAuthValid()) {
            qq.removeAccount(true);
        }
        if (WeChat.isAuthValid()) {
            WeChat.removeAccount(true);
        }
        Config1.setLoginState(false);
        application.getUserInfo().clear();

        ChatClient.getInstance().logout(true, new Callback() {
            @Override
            public void onSuccess() {
                FinishAty.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                    }
                });
                Log.e("客服信息", "退出成功");

            }

            @Override
            public void onError(int i, String s) {
                FinishAty.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                    }
                });
                Log.e("客服信息", i + s + "onProgress");
            }

            @Override
            public void onProgress(int i, String s) {
                Log.e("客服信息", i + s + "onProgress");
            }
        });

    }

    private void loginOut() {
        HashSet<String> tagSet = new HashSet<>();
        int mId = Integer.parseInt(application.getUserInfo().get("m_id"));

        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        tagAliasBean.action = TagAliasOperatorHelper.ACTION_DELETE;
        tagAliasBean.tags = tagSet;

        tagAliasBean.isAliasAction = false;
        TagAliasOperatorHelper.getInstance().handleAction(getApplicationContext(), mId, tagAliasBean);
        MobclickAgent.onProfileSignOff();
        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        Platform WeChat = ShareSDK.getPlatform(Wechat.NAME);
        if (qq.isAuthValid()) {
            qq.removeAccount(true);
        }
        if (WeChat.isAuthValid()) {
            WeChat.removeAccount(true);
        }
        Config1.setLoginState(false);
        application.getUserInfo().clear();

        ChatClient.getInstance().logout(true, new Callback() {
            @Override
            public void onSuccess() {
                FinishAty.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                    }
                });
                Log.e("客服信息", "退出成功");
            }

            @Override
            public void onError(int i, String s) {
                FinishAty.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                    }
                });
                Log.e("客服信息", i + s + "onProgress");
            }

            @Override
            public void onProgress(int i, String s) {
                Log.e("客服信息", i + s + "onProgress");
            }
        });
    }

    /**
     * Empty and without a super call, so the back key neither closes this screen nor passes the
     * press on.
     */
    @Override
    public void onBackPressed() {

    }
}
