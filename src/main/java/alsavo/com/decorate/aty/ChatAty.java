package alsavo.com.decorate.aty;

import administrator.example.com.framing.interfaces.DarkNavigationBarTheme;
import administrator.example.com.framing.interfaces.DarkStatusBarTheme;
import administrator.example.com.framing.interfaces.Layout;
import administrator.example.com.framing.interfaces.NavigationBarBackgroundColor;
import administrator.example.com.framing.util.JumpParameter;

import android.view.View;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.hyphenate.easeui.utils.PreferencesUtils;

import alsavo.com.decorate.R;
import alsavo.com.decorate.base.BaseAty;

/**
 * Chat with the peer in the Intent extra "userId" (a shop, designer or supervisor "<f_id>f", or the
 * service desk), shown by EaseUI's chat fragment with the extras as its arguments. The title is
 * the peer's name: "userId1" from the shop pages, lists and orders, "userNickName" from the
 * message list, else the id. Sent messages carry the user's own head picture and nickname, which
 * the message list reads back.
 */
@Layout(R.layout.aty_chat)
@DarkStatusBarTheme(true)
@DarkNavigationBarTheme(false)
@NavigationBarBackgroundColor(r = 0, g = 0, b = 0, a = 255)
public class ChatAty extends BaseAty {

    private EaseChatFragment chatFragment;

    @Override
    public void initDatas(JumpParameter parameter) {
        String title = getIntent().getStringExtra("userId1");
        if (title == null) {
            title = getIntent().getStringExtra("userNickName");
        }
        if (title == null) {
            title = getIntent().getStringExtra("userId");
        }
        ((TextView) findViewById(R.id.tv_center)).setText(title);
        chatFragment = new EaseChatFragment();
        chatFragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().add(R.id.fl_contains, chatFragment).commit();
    }

    @Override
    public void setEvents() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        chatFragment.setChatFragmentHelper(new EaseChatFragment.EaseChatFragmentHelper() {
            @Override
            public void onSetMessageAttributes(EMMessage message) {
                message.setAttribute("userHeadPic", PreferencesUtils.getString(me, "userHeadPic"));
                message.setAttribute("userNickName", PreferencesUtils.getString(me, "userNickName"));
            }
        });
    }
}
