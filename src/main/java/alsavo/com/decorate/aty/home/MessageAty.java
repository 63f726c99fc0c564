/*
 * Message centre screen that combines a chat conversation-list fragment with entries for system
 * messages, other messages, common problems and customer service. initDatas puts the fragment into
 * fl_contains and, when a token exists, asks the server for message status. onResume repeats that
 * request. The status response shows or hides ivPoint and ivPoint2 from the system and order
 * flags. Tapping a conversation opens ChatAty with the peer id and profile attributes. The
 * support01 account opens a customer-service chat instead.
 */
package alsavo.com.decorate.aty.home;

import administrator.example.com.framing.HttpRequest;
import administrator.example.com.framing.interfaces.DarkNavigationBarTheme;
import administrator.example.com.framing.interfaces.DarkStatusBarTheme;
import administrator.example.com.framing.interfaces.Layout;
import administrator.example.com.framing.interfaces.NavigationBarBackgroundColor;
import administrator.example.com.framing.listener.ResponseListener;
import administrator.example.com.framing.util.JumpParameter;
import administrator.example.com.framing.util.Parameter;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.ui.EaseConversationListFragment;
import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.kongzue.dialog.v2.WaitDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import alsavo.com.decorate.R;
import alsavo.com.decorate.aty.ChatAty;
import alsavo.com.decorate.aty.my.CommonProblemAty;
import alsavo.com.decorate.aty.my.OtherMessageAty;
import alsavo.com.decorate.base.BaseAty;
import alsavo.com.decorate.json.JSONUtils;

/**
 * 消息
 */
@Layout(R.layout.aty_message)
@NavigationBarBackgroundColor(r = 0x00, a = 0Xff, g = 0x00, b = 0x00)
@DarkStatusBarTheme(true)
@DarkNavigationBarTheme(false)
public class MessageAty extends BaseAty {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_xiaoxi)
    ImageView ivXiaoxi;
    @BindView(R.id.tv_xiaoxi)
    TextView tvXiaoxi;
    @BindView(R.id.rl_xitong)
    RelativeLayout rlXitong;
    @BindView(R.id.iv_xiaoxi2)
    ImageView ivXiaoxi2;
    @BindView(R.id.tv_xiaoxi2)
    TextView tvXiaoxi2;
    @BindView(R.id.rl_qita)
    RelativeLayout rlQita;
    @BindView(R.id.fl_contains)
    FrameLayout flContains;
    @BindView(R.id.iv_point)
    ImageView ivPoint;
    @BindView(R.id.rl_xiaoxi)
    RelativeLayout rlXiaoxi;
    @BindView(R.id.iv_point2)
    ImageView ivPoint2;
    @BindView(R.id.rl_xiaoxi2)
    RelativeLayout rlXiaoxi2;
    private List<String> conversationList;
    /**
     * Created in initDatas. setEvents dereferences it, so it relies on initDatas having run first.
     */
    EaseConversationListFragment cf;

    @Override
    public void initViews() {
        super.initViews();
        conversationList = new ArrayList<>();
    }

    @Override
    public void initDatas(JumpParameter parameter) {
        cf = new EaseConversationListFragment();
        // commit schedules the transaction instead of running it at once.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_contains, cf).commit();
        // token and isEmpty come from the base class. Without a token no status request is made.
        if (!isEmpty(token)) {
            WaitDialog.show(me, " ");
            initHttp();
        }

    }


    private void initHttp() {
        // The token is sent with member_type fixed at 1.
        HttpRequest.POST(me, "https://api.decorate.example/index.php/Api/Msg/msgStatus", new Parameter().add("token", token)
                .add("member_type","1")
                , new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        if (error == null) {
                            WaitDialog.dismiss();
                            Map<String, String> respanse = JSONUtils.parseKeyAndValueToMap(response);
                            if (respanse == null) return;
                            if (respanse.get("code") == null) return;
                            if (respanse.get("code").equals("1")) {
                                // data is a nested JSON object, parsed again into a flat string
                                // map.
                                Map<String, String> data = JSONUtils.parseKeyAndValueToMap(respanse.get("data"));
                                // A system value of 0 shows ivPoint and any other value hides it.
                                // For example, system 0 and order 3 show ivPoint and hide
                                // ivPoint2.
                                if (data.get("system").equals("0")){
                                    ivPoint.setVisibility(View.VISIBLE);
                                }else {
                                    ivPoint.setVisibility(View.GONE);
                                }
                                if (data.get("order").equals("0")){
                                    ivPoint2.setVisibility(View.VISIBLE);
                                }else {
                                    ivPoint2.setVisibility(View.GONE);
                                }
                            } else
                                toast(respanse.get("message"));
                        } else {
                            // On a failed request the dialog closes and the point views keep their
                            // current visibility.
                            WaitDialog.dismiss();
                            toast("请求失败");
                            Log.e("请求失败", error.toString());
                        }
                    }
                });
    }


    /**
     * Runs the status request again without the wait dialog, so coming back from another screen
     * refreshes the point views.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!isEmpty(token)) {
            initHttp();
        }
    }

    @Override
    public void setEvents() {
        cf.setConversationListItemClickListener(new EaseConversationListFragment.EaseConversationListItemClickListener() {
            @Override
            public void onListItemClicked(EMConversation conversation, int position) {
                Intent intent = new Intent(MessageAty.this, ChatAty.class);
                Bundle bundle = new Bundle();
                // userId is the user name on the conversation's last message, and chatType is
                // fixed at 1.
                bundle.putString("userId", conversation.getLastMessage().getUserName());
                bundle.putInt("chatType", 1);

                intent.putExtras(bundle);
                // The head picture and nickname come from extension attributes of the latest
                // message from the other side. With no such message the extras are not set. A
                // failed read throws HyphenateException, which is printed, and the remaining
                // extras stay unset.
                EMMessage lastMessage = conversation.getLatestMessageFromOthers();
                if (lastMessage != null) {
                    try {
                        intent.putExtra("userHeadPic", lastMessage.getStringAttribute("userHeadPic"));
                        intent.putExtra("userNickName", lastMessage.getStringAttribute("userNickName"));
                    } catch (HyphenateException e) {
                        e.printStackTrace();
                    }
                }
                // support01 conversations go to the customer-service chat built by IntentBuilder
                // instead of ChatAty, but only if ChatClient reports an earlier login.
                if (bundle.get("userId").equals("support01")) {

                    if (ChatClient.getInstance().isLoggedInBefore()) {
                        IntentBuilder builder = new IntentBuilder(MessageAty.this)
                                .setServiceIMNumber("support01")
                                .setTitleName("小安");

                        Intent intent1 = builder.build();
                        startActivity(intent1);
                    } else {
                        toast("请先登录");
                    }
                } else {
                    startActivity(intent);
                }
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * One handler serves five views. rl_other1 and iv_kefu have no fields and are bound only for
     * clicks.
     */
    @OnClick({R.id.iv_back, R.id.rl_xitong, R.id.rl_qita, R.id.rl_other1, R.id.iv_kefu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_other1:
                jump(CommonProblemAty.class);
                break;
            case R.id.rl_qita:
                jump(OtherMessageAty.class);
                break;
            case R.id.rl_xitong:
                jump(MessageDetailsAty.class);
                break;
            case R.id.iv_kefu:
                // The same customer-service entry as the support01 conversation, also gated on an
                // earlier ChatClient login.
                if (ChatClient.getInstance().isLoggedInBefore()) {
                    IntentBuilder builder = new IntentBuilder(this)
                            .setServiceIMNumber("support01")
                            .setTitleName("小安");
                    startActivity(builder.build());
                } else {
                    toast("请先登录");
                }
                break;

        }
    }
}
