/*
 * Robolectric tests of the message centre and the help, complaint and offline paths reached from
 * it. openMessages signs in and builds the message screen fully set up. Most tests then follow one
 * entry into its screen and check rows, launched intents, toasts or the wait dialog. Chat
 * conversations come from EMClient's conversation map. The test that fills this map clears it
 * before it starts and again once the chat intent is checked, so other tests do not see the
 * conversation.
 */
package alsavo.com.decorate;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

import alsavo.com.decorate.aty.ChatAty;
import alsavo.com.decorate.aty.MessageWebViewAty;
import alsavo.com.decorate.aty.home.MessageAty;
import alsavo.com.decorate.aty.home.MessageDetailsAty;
import alsavo.com.decorate.aty.my.CommonProblemAty;
import alsavo.com.decorate.aty.my.CommonProblemDetailsAty;
import alsavo.com.decorate.aty.my.ComplaintAty;
import alsavo.com.decorate.aty.my.OtherMessageAty;
import alsavo.com.decorate.aty.my.SettingAty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Messages (chat conversations, system and order messages), help and complaints. */
public class MessageTest extends UiTestBase {

    /** The message screen, as the home page's bell opens it, for the signed-in user. */
    static ActivityController<MessageAty> openMessages() {
        signIn();
        // setup takes the activity through create, start and resume, so its requests have been
        // sent.
        return Robolectric.buildActivity(MessageAty.class, new Intent(RuntimeEnvironment.getApplication(), MessageAty.class)).setup();
    }

    @Test
    public void conversationsUnreadMarksAndMessageLists() {
        // Clearing first leaves only the conversation received below in the list.
        EMClient.getInstance().getAllConversations().clear();
        receiveMessage("101f", "周六上午来量房可以吗？", "美家客服", "head.png");
        ActivityController<MessageAty> screen = openMessages();
        MessageAty messages = screen.get();
        // Both unread dots must show: iv_point for system messages (rl_xitong) and iv_point2 for
        // order messages (rl_qita).
        waitFor(() -> messages.findViewById(R.id.iv_point).getVisibility() == View.VISIBLE
                && messages.findViewById(R.id.iv_point2).getVisibility() == View.VISIBLE);

        ListView conversations = (ListView) messages.getSupportFragmentManager().findFragmentById(R.id.fl_contains).getView();
        // A conversation row shows the user id, a newline, then the last message.
        assertEquals("101f\n周六上午来量房可以吗？", ((TextView) conversations.getAdapter().getView(0, null, conversations)).getText().toString());
        conversations.performItemClick(null, 0, 0);
        Intent chat = nextIntent();
        assertEquals(ChatAty.class.getName(), chat.getComponent().getClassName());
        assertEquals("101f", chat.getStringExtra("userId"));
        // The chat is opened with chatType 1, and the nickname and head picture come from the
        // received message.
        assertEquals(1, chat.getIntExtra("chatType", 0));
        assertEquals("美家客服", chat.getStringExtra("userNickName"));
        assertEquals("head.png", chat.getStringExtra("userHeadPic"));
        EMClient.getInstance().getAllConversations().clear();

        click(messages, R.id.rl_xitong);
        MessageDetailsAty system = next(MessageDetailsAty.class);
        View rv = system.findViewById(R.id.rv);
        waitFor(() -> rows(rv).size() == 3);
        // Only the first and third system messages are checked for their texts. The second row has
        // no 查看详情 link.
        assertEquals(Arrays.asList("平台服务升级公告", "2024-05-21 18:00", "5月25日凌晨2点至4点系统维护，期间暂停下单。", "查看详情"), rows(rv).get(0));
        assertTrue(!rows(rv).get(1).contains("查看详情"));
        assertTrue(rows(rv).get(2).contains("欢迎来到家装服务平台，找装修、找设计、找监理都在这里。"));
        row(rv, 1).performClick();
        row(rv, 2).performClick();
        // After clicking rows 1 and 2, the test checks the web screen with title 欢迎使用 and the
        // third message's text.
        MessageWebViewAty notice = next(MessageWebViewAty.class);
        waitFor(() -> ((TextView) notice.findViewById(R.id.tv_center)).getText().toString().equals("欢迎使用"));
        WebView web = notice.findViewById(R.id.tv_web);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("欢迎来到家装服务平台，找装修、找设计、找监理都在这里。"));
        // Pause and resume re-read the unread state: the system dot clears while the order dot
        // stays on.
        screen.pause().resume();
        waitFor(() -> messages.findViewById(R.id.iv_point).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, messages.findViewById(R.id.iv_point2).getVisibility());

        click(messages, R.id.rl_qita);
        OtherMessageAty orders = next(OtherMessageAty.class);
        waitFor(() -> rows(orders.findViewById(R.id.rv)).size() == 2);
        assertTrue(rows(orders.findViewById(R.id.rv)).get(0).contains("您的订单202405070007：油漆阶段申请验收"));
        // Opening the order messages clears the second dot in the same way.
        screen.pause().resume();
        waitFor(() -> messages.findViewById(R.id.iv_point2).getVisibility() == View.GONE);
    }

    @Test
    public void systemMessagesOfflineCloseTheirDialogAndSpinners() {
        MessageAty messages = openMessages().get();
        offline();
        click(messages, R.id.rl_xitong);
        SmartRefreshLayout sml = next(MessageDetailsAty.class).findViewById(R.id.sml);
        assertFalse(waiting());
        pullsFinishOffline(sml);
    }

    @Test
    public void commonProblemsOpenTheirAnswers() {
        MessageAty messages = openMessages().get();
        click(messages, R.id.rl_other1);
        CommonProblemAty problems = next(CommonProblemAty.class);
        View rv = problems.findViewById(R.id.rv);
        // The list has five rows; the last is the "contact customer service" row.
        waitFor(() -> rows(rv).size() == 5);
        assertEquals(Arrays.asList("如何申请退款？"), rows(rv).get(1));
        assertEquals(Arrays.asList("没有找到答案？请联系客服"), rows(rv).get(4));
        row(rv, 1).performClick();
        CommonProblemDetailsAty answer = next(CommonProblemDetailsAty.class);
        assertEquals("如何申请退款？", ((TextView) answer.findViewById(R.id.tv_title)).getText().toString());
        WebView web = answer.findViewById(R.id.tv_web);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("<p>在订单详情中点击“退款”，填写金额与原因后提交。</p>"));

        // The service link opens a chat with "service_account".
        click(problems, R.id.tv_kefu_zi);
        Intent chat = nextIntent();
        assertEquals(ChatAty.class.getName(), chat.getComponent().getClassName());
        assertEquals("service_account", chat.getStringExtra("userId"));
    }

    @Test
    public void aComplaintIsSentFromTheSettings() {
        MainAty main = openMyTab(signIn());
        click(main, R.id.iv_setting);
        SettingAty settings = next(SettingAty.class);
        click(settings, R.id.rl_tousu);
        ComplaintAty complaint = next(ComplaintAty.class);
        // Text made only of spaces counts as empty and is refused.
        type(complaint, R.id.et_edit, "   ");
        click(complaint, R.id.tv_submit);
        waitForToast("请输入投诉内容");
        type(complaint, R.id.et_edit, "工长多次迟到");
        click(complaint, R.id.tv_submit);
        waitForToast("提交成功，感谢您的反馈");
        // A successful submit closes the complaint screen.
        assertTrue(complaint.isFinishing());
    }

    @Test
    public void helpOrderMessagesAndComplaintsWithoutServerLeaveNoWaitDialog() {
        MessageAty messages = openMessages().get();
        offline();
        click(messages, R.id.rl_other1);
        next(CommonProblemAty.class);
        waitForToast("请求失败");
        assertFalse(waiting());
        click(messages, R.id.rl_qita);
        next(OtherMessageAty.class);
        // This screen's failure toast ends with "!", unlike the others.
        waitForToast("请求失败!");
        assertFalse(waiting());
        messages.jump(ComplaintAty.class);
        ComplaintAty complaint = next(ComplaintAty.class);
        type(complaint, R.id.et_edit, "工长多次迟到");
        click(complaint, R.id.tv_submit);
        waitForToast("请求失败");
        // A failed submit keeps the screen open with the text still in it.
        assertFalse(waiting() || complaint.isFinishing());
    }

    @Test
    public void messagesLetGoOfTheWaitDialogWhenOffline() {
        signIn();
        offline();
        launch(new Intent(RuntimeEnvironment.getApplication(), MessageAty.class));
        waitForToast("请求失败");
        assertFalse(waiting());
    }
}
