/*
 * Share sheet that sends a title, text and link to WeChat, QQ or WeChat Moments through ShareSDK.
 * initViews reads title, content, url and flag from the jump parameters. Depending on the flag, it
 * hides buttons, picks the share url and may replace title and content with text fetched from the
 * server. A tap on a platform button records the platform, checks for an installed WeChat client
 * where needed and calls toShare. toShare saves the share icon once, hands everything to
 * ShareForApp and closes the screen. ShareForApp reports back through beBack, and a successful
 * share triggers a GET keyed by the stored order number.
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

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.kongzue.dialog.v2.WaitDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.UUID;

import alsavo.com.decorate.R;
import alsavo.com.decorate.base.BaseAty;
import alsavo.com.decorate.json.JSONUtils;
import alsavo.com.decorate.share.ShareBeBackListener;
import alsavo.com.decorate.share.ShareForApp;
import alsavo.com.decorate.tools.PreferencesUtils;

@Layout(R.layout.aty_share)
@NavigationBarBackgroundColor(r = 0, g = 0, b = 0, a = 0)
@DarkStatusBarTheme(true)
@DarkNavigationBarTheme(true)
public class ShareAty extends BaseAty implements View.OnClickListener, ShareBeBackListener {
    private String title;
    private String content;
    private String logurl = "";
    private String platFormName;
    private String price;
    private Platform platform;

    /**
     * Absolute folder used for the saved icon when external storage is mounted. Otherwise IN_PATH
     * is appended to the app's internal files folder.
     */
    private static final String SD_PATH = "/sdcard/dskqxt/pic/";
    private static final String IN_PATH = "/dskqxt/pic/";
    private FrameLayout fl_layout_finish;
    private TextView image_wx;
    private TextView image_qq;
    private TextView image_py;
    private String tieId = "";
    /**
     * Set to 1 once the share icon has been written to storage.
     */
    private int lei = 0;

    /**
     * These ButterKnife fields are separate from the findViewById fields in initViews; the
     * listeners and visibility changes use the latter.
     */
    @BindView(R.id.fl_layout_finish)
    FrameLayout flLayoutFinish;
    @BindView(R.id.image_qq)
    TextView imageQq;
    @BindView(R.id.image_wx)
    TextView imageWx;
    @BindView(R.id.image_py)
    TextView imagePy;


    /**
     * Filled from the parameters or from server replies, but toShare passes url, not this value.
     */
    private String contenturl;

    @Override
    public void initViews() {
        fl_layout_finish = (FrameLayout) findViewById(R.id.fl_layout_finish);
        image_wx = (TextView) findViewById(R.id.image_wx);
        image_qq = (TextView) findViewById(R.id.image_qq);
        image_py = (TextView) findViewById(R.id.image_py);

        // Without parameters, falg stays null and url keeps its empty default.
        if (getParameter() != null) {
            title = getParameter().getString("title");
            content = getParameter().getString("content");
            contenturl = getParameter().getString("url");
            falg=(String) getParameter().get("flag");
            // Flags "1" and "2" leave only the Moments button and share the url passed in; every
            // other flag shares the fixed games url.
            if(falg.equals("2")||falg.equals("1")){
                image_qq.setVisibility(View.GONE);
                image_wx.setVisibility(View.GONE);
                url=getParameter().getString("url");
            }else {
                url="https://www.homedecor.example/index.php/Home/share/games";
            }

            // Flag "4" shows all the buttons again. The url read from the parameters is replaced
            // on the next line by the games url.
            if(falg.equals("4")){
                image_qq.setVisibility(View.VISIBLE); image_wx.setVisibility(View.VISIBLE);
                url=getParameter().getString("url");
                url="https://www.homedecor.example/index.php/Home/share/games";
                WaitDialog.show(me," ");
                // The reply arrives asynchronously, and title and content change only on a code-1
                // reply. toShare reads them at tap time, so a tap before the reply shares the
                // values from the parameters.
                HttpRequest.POST(me, "http://share.homedecor-test.example/index.php/Api/Share/copyWriting", new Parameter(), new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        if (error == null) {
                            WaitDialog.dismiss();
                            Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                            // A null map or a missing code ends the callback after the dialog has
                            // been dismissed.
                            if (map == null) {
                                return;
                            }
                            if (map.get("code") == null) {
                                return;
                            }
                            if (map.get("code").equals("1")) {
                                // The data value is itself JSON and is parsed into a second map
                                // that supplies title and content.
                                Map<String, String> map1 = JSONUtils.parseKeyAndValueToMap(map.get("data"));
                                title = map1.get("title");
                                content = map1.get("content");
                                contenturl = "https://www.homedecor.example/index.php/Home/share/games";
                            } else {
                                toast(map.get("message"));
                            }
                        } else {
                            WaitDialog.dismiss();
                            toast("请求失败");
                            Log.e("请求失败", error.toString());
                        }
                    }
                });
            }
        }
        // Tested outside the parameter block with the literal first, so this test is false when
        // falg is null.
        if("5".equals(falg)){
            image_qq.setVisibility(View.VISIBLE); image_wx.setVisibility(View.VISIBLE);
            url=getParameter().getString("url");
            // The share url becomes the member share path followed by m_id, replacing the value
            // read from the parameters.
            url="https://www.homedecor.example/share/index/m_id/"+m_id;
            WaitDialog.show(me," ");
            HttpRequest.POST(me, "https://www.homedecor.example/index.php/Api/Share/shareMember", new Parameter(), new ResponseListener() {
                @Override
                public void onResponse(String response, Exception error) {
                    if (error == null) {
                        WaitDialog.dismiss();
                        Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                        if (map == null) {
                            return;
                        }
                        if (map.get("code") == null) {
                            return;
                        }
                        if (map.get("code").equals("1")) {
                            Map<String, String> map1 = JSONUtils.parseKeyAndValueToMap(map.get("data"));
                            title = map1.get("title");
                            content = map1.get("content");
                            // contenturl takes m_id from preferences, while url above uses the
                            // m_id field.
                            contenturl = "http://share.homedecor-test.example/share/index/m_id/"+PreferencesUtils.getString(me,"m_id");
                        } else {
                            toast(map.get("message"));
                        }
                    } else {
                        WaitDialog.dismiss();
                        toast("请求失败");
                        Log.e("请求失败", error.toString());
                    }
                }
            });

        }
    }

    @Override
    public void initDatas(JumpParameter parameter) {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void setEvents() {
        // A tap on the surrounding frame closes the sheet without sharing.
        fl_layout_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        image_wx.setOnClickListener(this);
        image_qq.setOnClickListener(this);
        image_py.setOnClickListener(this);
    }

    /**
     * WeChat and Moments return early with a toast when no valid client is installed; QQ has no
     * such check. Every case sets price to the app name.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_wx:
                platFormName = Wechat.NAME;
                price = getResources().getString(R.string.app_name);
                platform = ShareSDK.getPlatform(platFormName);
                if (!platform.isClientValid()) {
                    toast("请安装微信");
                    return;
                }
                break;
            case R.id.image_qq:
                platFormName = QQ.NAME;
                price = getResources().getString(R.string.app_name);
                platform = ShareSDK.getPlatform(platFormName);
                break;


            case R.id.image_py:
                platFormName = WechatMoments.NAME;
                price = getResources().getString(R.string.app_name);
                platform = ShareSDK.getPlatform(platFormName);

                if (!platform.isClientValid()) {
                    toast("请安装微信");
                    return;
                }
                break;

        }

        toShare(platFormName);
    }

    String url = "";
    private String falg;
    private void toShare(String platFormName) {
        // The icon is decoded on every call and passed to ShareForApp as a Bitmap.
        Bitmap icon = BitmapFactory.decodeResource(me.getResources(),
                R.drawable.share);
        // Only the first call in this instance writes the icon to storage. After that, logurl
        // holds the file's path and the save is skipped.
        if (logurl.equals("")) {
            logurl = saveBitmap(me, icon);
            lei = 1;
        }
        // ShareForApp receives url, the value chosen in initViews, and this activity as the result
        // listener.
        ShareForApp app = new ShareForApp(platFormName, icon, title,
                content, url, (ShareBeBackListener) me);
        Log.e("platFormName", platFormName);
        app.toShare();
        // The sheet closes right after starting the share, and results still arrive through beBack
        // on this instance.
        finish();
    }


    @Override
    public void beBack(ShareForApp.PlatformForShare psfs, ShareForApp.StatusForShare statusForShare, int errorCode) {
        Log.e("statusForShare", statusForShare.toString());
        // Success is detected by the status's string form. Only then is the play reported, using
        // the order number saved in preferences under "num", and the reply is only logged.
        if (statusForShare.toString().equals("Success")){
            String num = PreferencesUtils.getString(me, "num");
            HttpRequest.GET(me, "https://www.homedecor.example/home/share/gamePlays/order_num/"+num, new Parameter(), new ResponseListener() {
                @Override
                public void onResponse(String response, Exception error) {
                    Log.d("zdlaa", "===============response==================" + response);
                }
            });
        }
    }

    /**
     * Writes the bitmap as a JPEG at quality 100 under a random UUID name and returns the absolute
     * path, or null on an IOException. With external storage mounted, the path is SD_PATH followed
     * by the UUID and ".jpg".
     */
    public String saveBitmap(Context mContext, Bitmap bitmap){
        String path;
        String filePath;
        // Mounted external storage selects SD_PATH; any other state falls back to the app's
        // internal files folder plus IN_PATH.
        boolean fileIsExist = Environment.getExternalStorageState().equals
                (Environment.MEDIA_MOUNTED);
        if (fileIsExist) {
            path = SD_PATH;
        } else {
            path = mContext.getApplicationContext().getFilesDir().getAbsolutePath() + IN_PATH;
        }
        filePath = path + generateFileName() + ".jpg";
        File file;
        try {
            file = new File(filePath);
            // The parent folders and the file are created only when the file is absent, and the
            // random name makes an existing file unlikely.
            if (!file.exists()) {
                file.getParentFile().mkdirs();
                file.createNewFile();
            }
            FileOutputStream fos;

            fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();

        } catch (IOException e) {

            e.printStackTrace();
            return null;
        }

        return file.getAbsolutePath();
    }

    // 随机生产文件名
    private String generateFileName() {
        // A fresh random UUID string on each call, used as the file's base name.
        return UUID.randomUUID().toString();
    }


}
