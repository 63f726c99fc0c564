/*
 * Starts the app: sets up push, sharing, the customer-service chat client and its UI, analytics
 * and the map SDK, restores the cached user map from SharedPreferences, and records the screen
 * size in Settings for the adapters. The user map lives in one instance field, reached through the
 * static application reference. setUserInfo writes each entry plus a joined key list to
 * preferences, and initUserInfo rebuilds the map from that list on the next launch. When the chat
 * connection drops with code 206, loginOut1 clears push tags, third-party sessions, login state
 * and the user map, then opens FinishAty on the main thread.
 */
package alsavo.com.decorate.application;

import administrator.example.com.framing.HttpRequest;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.helpdesk.callback.Callback;
import com.hyphenate.helpdesk.easeui.UIProvider;
import com.kongzue.dialog.v2.DialogSettings;
import com.mob.MobSDK;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import alsavo.com.decorate.aty.FinishAty;
import alsavo.com.decorate.jipush.TagAliasOperatorHelper;
import alsavo.com.decorate.tools.Config1;
import alsavo.com.decorate.tools.ListUtils;
import alsavo.com.decorate.tools.PreferencesUtils;
import alsavo.com.decorate.tools.Settings;
import alsavo.com.decorate.tools.ToolKit;

public class MyApplication extends MultiDexApplication {

    /**
     * This is set in onCreate, so getApplication returns null before then.
     */
    private static MyApplication application;
    /**
     * This is the single live user map that getUserInfo hands out. Callers read and change it in
     * place.
     */
    private Map<String, String> userInfo;
    private final String PREF_USERINFO = "user_info";
    private boolean isInit = false;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
        HttpRequest.DEBUGMODE = true;
    }

    @Override
    public void onCreate() {
        // On Android N and later, the default VM policy is replaced by an empty one, which removes
        // the file URI exposure check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        }
        JPushInterface.setDebugMode(true);    // 设置开启日志,发布时请关闭日志
        JPushInterface.init(this);     		// 初始化 JPush

        MobSDK.init(this);

        // The static reference and the user map must exist before any later callback, such as
        // loginOut1, reads them. start fills in the Settings screen size that ImgAdapter uses to
        // size its cells.
        application = this;
        initUserInfo();
        start();
        DialogSettings.use_blur = true; // 开启磨砂效果（该大小由系统控制）
        DialogSettings.style = 2;
//客服

        ChatClient.Options options = new ChatClient.Options();
//初始化应用的appkey
        options.setAppkey("YOUR_APP_KEY");
//设置tenantId
        options.setTenantId("YOUR_TENANT_ID");
//主动添加监听
        ChatClient.getInstance().addConnectionListener(new ChatClient.ConnectionListener() {
            @Override
            public void onConnected() {
            }

            @Override
            public void onDisconnected(final int errorCode) {
                switch (errorCode) {
                    case 207:
                        break;
                    case 206:
                        // 账号在其他设备登录：退出登录并打开 FinishAty
                        loginOut1();
                        // The connection callback may run off the main thread, so the activity is
                        // started through a main-looper Handler. NEW_TASK is needed because the
                        // start comes from an application context, not an activity.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                Intent intent = new Intent(MyApplication.this.getApplicationContext(), FinishAty.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            }
                        });

                        break;
                }
            }
        });
        options.setConsoleLog(true);
//是否显示正在输入状态
        options.showAgentInputState()
//是否显示排队人数
                .showVisitorWaitCount()
//是否显示本次会话是否允许评价以及机器人会话是否允许转人工
                .showMessagePredict();

        // EaseUI and UIProvider are set up only when ChatClient.init reports success. Otherwise
        // the chat UI stays uninitialised.
        if (ChatClient.getInstance().init(getApplicationContext(), options)) {
            //初始化UIProvider
            UIProvider.getInstance().init(getApplicationContext());
            //获取到EaseUI实例，并初始化配置
            //采用登录功能时，一定要设置自动登录为true
            EMOptions opions = new EMOptions();
            opions.setAutoLogin(true);
            EaseUI.getInstance().init(getApplicationContext(), opions);

        }


        MobclickAgent.setDebugMode(true);
// SDK初始化
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, null);
        // Every launch overwrites the stored city with this fixed value.
        PreferencesUtils.putString(getApplicationContext(),"city","天津市");
        super.onCreate();
        SDKInitializer.initialize(this );//百度地图
        SDKInitializer.setCoordType(CoordType.BD09LL);
    }


    private void loginOut1() {
        HashSet<String> mset = new HashSet<>();
        // parseInt throws if m_id is missing or not numeric. For example, if the map was already
        // cleared, get returns null and parseInt fails before any sign-out step runs.
        int mId = Integer.parseInt(application.getUserInfo().get("m_id"));
        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        tagAliasBean.action = TagAliasOperatorHelper.ACTION_DELETE;
        tagAliasBean.tags = mset;
        tagAliasBean.isAliasAction = false;

        // An empty tag set with ACTION_DELETE and the member id as the sequence asks the push
        // helper to remove the device's tags.
        TagAliasOperatorHelper.getInstance().handleAction(getApplicationContext(), mId, tagAliasBean);
        MobclickAgent.onProfileSignOff();
//QQ
        Platform qq = ShareSDK.getPlatform(QQ.NAME);
//微信
        Platform wx = ShareSDK.getPlatform(Wechat.NAME);
        // Accounts are removed only where a valid authorisation exists, so a platform that was
        // never linked is skipped.
        if (qq.isAuthValid()) {
            qq.removeAccount(true);
        }
        if (wx.isAuthValid()) {
            wx.removeAccount(true);
        }
        Config1.setLoginState(false);
        // The shared map is cleared in place, so any holder of getUserInfo's map sees it empty.
        // The preference entries written by setUserInfo are not touched here.
        application.getUserInfo().clear();

        ChatClient.getInstance().logout(true,
                new Callback() {
                    @Override
                    public void onSuccess() {
                        Log.e("客服信息","退出成功");
                    }

                    @Override
                    public void onError(int code, String error) {
                        Log.e("客服信息",code+error+"onProgress");

                    }

                    @Override
                    public void onProgress(int progress, String status) {
                        Log.e("客服信息",progress+status+"onProgress");
                    }
                });
    }


    /**
     * Sets up the IM client once per process. It returns early unless the current process name
     * matches the package name, which skips remote-service processes, and unless isInit is still
     * false.
     */
    private void initEasemob() {
        int pid = android.os.Process.myPid();
        String processAppName = getAppName(pid);
// 如果APP启用了远程的service，此application:onCreate会被调用2次
// 为了防止环信SDK被初始化2次，加此判断会保证SDK被初始化1次

        if (processAppName == null ||!processAppName.equalsIgnoreCase(getApplicationContext().getPackageName())) {
            return;
        }

        if (isInit) {

            return;

        }

// 初始化环信SDK,一定要先调用init()

        EMOptions options = new EMOptions();
        options.setAutoLogin(true);
        options.setRequireAck(true);
        options.setRequireDeliveryAck(true);
        // 默认添加好友时，是不需要验证的，改成需要验证
        options.setAcceptInvitationAlways(false);
        // 群邀请不自动接受
        options.setAutoAcceptGroupInvitation(false);
        options.setDeleteMessagesAsExitGroup(false);
        options.allowChatroomOwnerLeave(true);
        EMClient.getInstance().init(getApplicationContext(), options);

        // 开启sdk的debug模式
        EMClient.getInstance().setDebugMode(true);

        isInit = true;
    }

    /**
     * Searches the running processes for the given pid and returns its name. It returns null if no
     * entry matches.
     */
    private String getAppName(int pid) {
        String processName = null;
        ActivityManager am = (ActivityManager) this.getApplicationContext().getSystemService(ACTIVITY_SERVICE);
        List l = am.getRunningAppProcesses();
        Iterator i = l.iterator();

        while (i.hasNext()) {
            ActivityManager.RunningAppProcessInfo info = (ActivityManager.RunningAppProcessInfo) (i.next());
            try {
                if (info.pid == pid) {
                    processName = info.processName;
                    return processName;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        return processName;

    }

    private void start() {
        Settings.displayWidth = ToolKit.getScreenWidth(this);
        Settings.displayHeight = ToolKit.getScreenHeight(this);
    }

    /**
     * 添加用户账户信息（数据保存在本地的SharedPreferences）
     */
    public void setUserInfo(Map<String, String> map) {
        // clear() empties the old map before the swap, so a map handed out earlier by getUserInfo
        // becomes empty too, unless it is the one passed in. The new map is kept by reference,
        // not copied.
        if (userInfo != map) userInfo.clear();
        // The map must be non-null, because keySet is called on it right after the swap.
        userInfo = map;
        List<String> list = new ArrayList<>();
        for (String key : userInfo.keySet()) {
            list.add(key);
            PreferencesUtils.putString(this, key, userInfo.get(key));
        }
        // initUserInfo splits this stored string on commas to get the key names back, so the two
        // must agree on that separator.
        PreferencesUtils.putString(this, PREF_USERINFO, ListUtils.join(list));
    }

    /**
     * 得到用户账户信息（保存在SharedPreferences中(注：修改了键，值型可以修改)）
     */
    public Map<String, String> getUserInfo() {
        // This returns the live field, not a copy, so changes made by a caller show up everywhere.
        return userInfo;
    }

    /**
     * 初始化账号信息
     */
    private void initUserInfo() {
        // A fresh map is always created, so getUserInfo is non-null after onCreate even when
        // nothing was saved. Each key's value is read back from its own preference entry.
        userInfo = new HashMap<>();
        String temp = PreferencesUtils.getString(this, PREF_USERINFO);
        if (!TextUtils.isEmpty(temp)) {
            String[] keys = temp.split(",");
            for (String key : keys) {
                userInfo.put(key, PreferencesUtils.getString(this, key));
            }
        }
    }

    /**
     * 得到程序实例化得application
     */
    public static Application getApplication() {
        return application;
    }
}
