// Stand-in for ShareSDK's Platform (not served by any registry; the vendor's share/sign-in service
// and the QQ/WeChat client apps). Authorization hands over the account signed in on the platform
// side (settable by tests) and reports it to the listener on the main thread. Sharing succeeds when
// the platform's client app is installed.
package cn.sharesdk.framework;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.mob.MobSDK;

import java.util.HashMap;

public class Platform {

    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;
    public static final int SHARE_WEBPAGE = 4;

    /** Test hook: what was shared last, on any platform. */
    public static ShareParams lastShare;

    private final String name;
    private final String clientPackage;
    private final PlatformDb db = new PlatformDb();
    private final HashMap<String, String> platformUser = new HashMap<>();
    private PlatformActionListener listener;

    Platform(String name, String clientPackage) {
        this.name = name;
        this.clientPackage = clientPackage;
        setPlatformUser(name + "_openid", name + "用户", "", name + "_unionid");
    }

    /** Test hook: the account signed in on the platform side, handed over by the next authorization. */
    public void setPlatformUser(String userId, String userName, String userIcon, String unionid) {
        platformUser.put("userID", userId);
        platformUser.put("nickname", userName);
        platformUser.put("icon", userIcon);
        platformUser.put("unionid", unionid);
        platformUser.put("token", name + "_token_" + userId);
    }

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /** Accepted; the stand-in authorizes without a client app either way. */
    public void SSOSetting(boolean disabled) {
    }

    public boolean isClientValid() {
        Context context = MobSDK.getContext();
        if (context == null) return false;
        try {
            context.getPackageManager().getPackageInfo(clientPackage, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public boolean isAuthValid() {
        return db.getToken() != null;
    }

    public void removeAccount(boolean removeCookie) {
        db.removeAccount();
    }

    /** Authorizes first when needed, then reports the user's data to the listener. */
    public void showUser(String account) {
        if (!isAuthValid()) {
            db.putAll(platformUser);
        }
        final PlatformActionListener l = listener;
        final HashMap<String, Object> res = db.toMap();
        post(new Runnable() {
            @Override
            public void run() {
                if (l != null) l.onComplete(Platform.this, ACTION_USER_INFOR, res);
            }
        });
    }

    public void share(ShareParams params) {
        lastShare = params;
        final PlatformActionListener l = listener;
        final boolean installed = isClientValid();
        post(new Runnable() {
            @Override
            public void run() {
                if (l == null) return;
                if (installed) {
                    l.onComplete(Platform.this, ACTION_SHARE, new HashMap<String, Object>());
                } else {
                    l.onError(Platform.this, ACTION_SHARE, new IllegalStateException(clientPackage + " is not installed"));
                }
            }
        });
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** Keeps the title and url (what tests read); the other fields are accepted. */
    public static class ShareParams {
        private String title, url;

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setText(String text) {
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setTitleUrl(String titleUrl) {
        }

        public void setImageData(Bitmap imageData) {
        }

        public void setShareType(int shareType) {
        }
    }
}
