/*
 * When the screen opens, it posts the user's token to the share-code endpoint. A response with
 * code "1" fills the invite-code text and saves the rule text. Any other code shows the server's
 * message, and a network error shows a toast and logs the error. Every tap goes through
 * onViewClicked and is chosen by view id. The rule dialog shows whatever rule holds at the moment
 * of the tap.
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

import android.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.Map;

import alsavo.com.decorate.R;
import alsavo.com.decorate.aty.InviteFriendRecordAty;
import alsavo.com.decorate.aty.ShareAty;
import alsavo.com.decorate.base.BaseAty;
import alsavo.com.decorate.json.JSONUtils;

/**
 * 邀请好友: shows the member's invite code (a tap copies it) and the invite rules, shares the
 * invite link (ShareAty flag "5") and opens the invite records.
 */
@Layout(R.layout.aty_invite_friend)
@DarkNavigationBarTheme(false)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(a = 255, b = 0, g = 0, r = 0)
public class InviteFriendAty extends BaseAty {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_invite_code_num)
    TextView mTvInviteCodeNum;
    @BindView(R.id.tv_link_friend)
    TextView mTvLinkFriend;
    @BindView(R.id.tv_invite_record)
    TextView mTvInviteRecord;

    /**
     * Starts empty, so the rule dialog has no message until a successful response sets it.
     */
    private String rule = "";

    @Override
    public void initViews() {
        super.initViews();
        ButterKnife.bind(this);
    }

    @Override
    public void initDatas(JumpParameter parameter) {
        HttpRequest.POST(me, "https://www.decorate-api.example/index.php/Api/Share/shareCode", new Parameter()
                .add("token", token), new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                if (error == null) {
                    Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                    // A response that can't be parsed, or that has no "code" key, is ignored
                    // without any message.
                    if (map == null || map.get("code") == null) return;
                    if (map.get("code").equals("1")) {
                        Map<String, String> data = JSONUtils.parseKeyAndValueToMap(map.get("data"));
                        // If the data has no "code" entry, the text becomes empty, and the copy
                        // tap below then does nothing.
                        mTvInviteCodeNum.setText(data.get("code"));
                        rule = data.get("rule");
                    } else {
                        toast(map.get("message"));
                    }
                } else {
                    toast("请求失败");
                    Log.e("请求失败", error.toString());
                }
            }
        });
    }

    @Override
    public void setEvents() {
    }

    /**
     * tv_guize has no bound field. It is only a click target, and it opens the rule dialog.
     */
    @OnClick({R.id.iv_back, R.id.tv_invite_code_num, R.id.tv_link_friend, R.id.tv_invite_record, R.id.tv_guize})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_invite_code_num:
                // Nothing is copied or toasted while the code text is empty.
                if (!isEmpty(mTvInviteCodeNum.getText().toString())) {
                    copy(mTvInviteCodeNum.getText().toString());
                    toast("邀请码已复制");
                }
                break;
            case R.id.tv_link_friend:
                jump(ShareAty.class, new JumpParameter().put("flag", "5"));
                break;
            case R.id.tv_invite_record:
                jump(InviteFriendRecordAty.class);
                break;
            case R.id.tv_guize:
                // A positive button with a null listener just closes the dialog.
                new AlertDialog.Builder(me).setTitle("邀请规则").setMessage(rule).setPositiveButton("知道了", null).show();
                break;
        }
    }
}
