/*
 * Robolectric tests of the lists under the "my" tab: shipping addresses, favourites, follows,
 * history, and invitations with their share screen. Each test signs in, usually opens the my tab,
 * follows one entry, and checks rows read by rows() and row(), dialogs confirmed with confirm(),
 * and toasts. Paged lists are also checked offline: their wait dialog must be gone, and
 * autoRefresh or autoLoadMore must return true, which means the layout is idle again. The server's
 * data is shared state, so some tests seed it through api() and then reload the screen with
 * pause().resume().
 */
package alsavo.com.decorate;

import administrator.example.com.framing.util.JumpParameter;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import alsavo.com.decorate.aty.InviteFriendRecordAty;
import alsavo.com.decorate.aty.ShareAty;
import alsavo.com.decorate.aty.home.FactoryDetailsAty;
import alsavo.com.decorate.aty.home.SelectCityAgainAty;
import alsavo.com.decorate.aty.my.EditAddressAty;
import alsavo.com.decorate.aty.my.HistoricalAty;
import alsavo.com.decorate.aty.my.InviteFriendAty;
import alsavo.com.decorate.aty.my.MyAttentionAty;
import alsavo.com.decorate.aty.my.MyFavoriteAty;
import alsavo.com.decorate.aty.my.ShippingAddressAty;
import alsavo.com.decorate.bean.AddressListBean;
import cn.sharesdk.framework.Platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The lists kept under the "my" tab: addresses, favourites, follows, history and invitations. */
public class MyListsTest extends UiTestBase {

    @Test
    public void addressesAreAddedEditedMadeDefaultAndDeleted() {
        MainAty main = openMyTab(signIn());
        click(main, R.id.tv_dizhi);
        ActivityController<ShippingAddressAty> screen = nextController(ShippingAddressAty.class);
        ShippingAddressAty addresses = screen.get();
        View rv = addresses.findViewById(R.id.rv);
        waitFor(() -> rows(rv).size() == 2);
        // Row texts run in this order: name, phone, full address, default label, delete.
        assertEquals(Arrays.asList("王小明", "13800000001", "天津市天津市南开区鞍山西道100号3单元501", "默认地址", "删除"), rows(rv).get(0));

        click(addresses, R.id.tv_add);
        EditAddressAty edit = next(EditAddressAty.class);
        type(edit, R.id.et_host_name, "李丽");
        type(edit, R.id.et_phonenumber, "13800000002");
        click(edit, R.id.tv_save);
        // Saving without an area is refused before any request is sent.
        waitForToast("所在地区不能为空");
        click(edit, R.id.tv_area);
        SelectCityAgainAty picker = next(SelectCityAgainAty.class);
        for (int id : new int[]{R.id.rv, R.id.rv_sheng, R.id.rv_city}) {
            // Picks the first province, the first city and the third area (index 2), which gives
            // 天津市天津市河西区. The picker closes after the last pick.
            row(picker.findViewById(id), id == R.id.rv_city ? 2 : 0).performClick();
        }
        assertTrue(picker.isFinishing());
        assertEquals("天津市天津市河西区", ((TextView) edit.findViewById(R.id.tv_area)).getText().toString());
        type(edit, R.id.et_area_info, "友谊路8号");
        click(edit, R.id.tv_save);
        waitForToast("添加房屋地址成功");
        assertTrue(edit.isFinishing());
        // Pause and resume reload the list, and the new address appears last.
        screen.pause().resume();
        waitFor(() -> rows(rv).size() == 3);
        assertEquals(Arrays.asList("李丽", "13800000002", "天津市天津市河西区友谊路8号", "设为默认", "删除"), rows(rv).get(2));

        row(rv, 2).performClick();
        EditAddressAty change = next(EditAddressAty.class);
        waitFor(() -> ((TextView) change.findViewById(R.id.et_host_name)).getText().toString().equals("李丽"));
        assertEquals("友谊路8号", ((TextView) change.findViewById(R.id.et_area_info)).getText().toString());
        type(change, R.id.et_host_name, "李丽丽");
        click(change, R.id.tv_save);
        waitForToast("修改成功");
        screen.pause().resume();
        waitFor(() -> rows(rv).get(2).get(0).equals("李丽丽"));
        assertEquals("天津市天津市河西区友谊路8号", rows(rv).get(2).get(2));

        // tv_xuanze on the third row makes it the default, so the labels swap between row 0 and
        // row 2.
        row(rv, 2).findViewById(R.id.tv_xuanze).performClick();
        waitForToast("设置成功");
        assertEquals("设为默认", rows(rv).get(0).get(3));
        assertEquals("默认地址", rows(rv).get(2).get(3));

        // Deletes the top row three times, confirming each, and waits for 2, 1 and then 0 rows.
        // rowsLeft is an effectively final copy so the lambda can use it.
        for (int left = 2; left >= 0; left--) {
            row(rv, 0).findViewById(R.id.tv_delete).performClick();
            confirm();
            int rowsLeft = left;
            waitFor(() -> rows(rv).size() == rowsLeft);
        }
        // An empty address list shows this toast.
        waitForToast("暂无收货地址");
    }

    @Test
    public void addressesWithoutServerLeaveNoWaitDialogNorSpinner() {
        MainAty main = openMyTab(signIn());
        offline();
        click(main, R.id.tv_dizhi);
        SmartRefreshLayout refresh = next(ShippingAddressAty.class).findViewById(R.id.srl_guide);
        waitForToast("请求失败!");
        assertFalse(waiting());
        assertTrue(refresh.autoRefresh());
        settle();
        // A second refresh is accepted, so the first failed one has finished.
        assertTrue(refresh.autoRefresh());
    }

    @Test
    public void anAddressPickedWithSelectGoesBackToTheCaller() {
        MainAty main = signIn();
        // A one-element array lets the callback lambda store the result. The callback reads it
        // from "dataBean".
        AddressListBean.DataBean[] picked = new AddressListBean.DataBean[1];
        main.jump(ShippingAddressAty.class, new JumpParameter().put("select", "select"),
                parameter -> picked[0] = (AddressListBean.DataBean) parameter.get("dataBean"));
        ShippingAddressAty addresses = next(ShippingAddressAty.class);
        View rv = addresses.findViewById(R.id.rv);
        waitFor(() -> rows(rv).size() == 2);
        // With "select" set, tapping a row returns that address and closes the screen instead of
        // editing it.
        row(rv, 1).performClick();
        assertTrue(addresses.isFinishing());
        assertEquals("2", picked[0].getAddress_id());
        assertEquals("北京市北京市朝阳区建国路88号1号楼1201",
                picked[0].getProvince_name() + picked[0].getCity_name() + picked[0].getArea_name() + picked[0].getAddress());
    }

    @Test
    public void favouritesOfTheCurrentTabAreCleared() {
        MainAty main = openMyTab(signIn());
        click(main, R.id.ll_shoucang);
        MyFavoriteAty favourites = next(MyFavoriteAty.class);
        settle();
        assertTrue(rows(pageList(favourites, 0)).get(0).contains("南开区三室两厅现代简约"));
        assertTrue(rows(pageList(favourites, 1)).get(0).contains("新房装修流程全解析"));

        click(favourites, R.id.tv_clean);
        confirm();
        waitForToast("已清空");
        // Clearing empties only the current tab: page 0 shows 暂无数据 while page 1 keeps its article.
        waitFor(() -> rows(pageList(favourites, 0)).get(0).equals(Arrays.asList("暂无数据")));
        assertTrue(rows(pageList(favourites, 1)).get(0).contains("新房装修流程全解析"));

        clickText(favourites, R.id.tl_online_order, "文章");
        click(favourites, R.id.tv_clean);
        confirm();
        waitFor(() -> rows(pageList(favourites, 1)).get(0).equals(Arrays.asList("暂无数据")));
    }

    @Test
    public void aLongPressOnAFavouriteOnlyAsksAndFailedOrLateLoadsLeaveNoWaitNorCrash() {
        MainAty main = openMyTab(signIn());
        main.jump(MyFavoriteAty.class);
        synchronized (server) { // the server answers only once the screen is gone
            // The intent that jump produced is built, then taken through pause, stop and destroy.
            // settle then lets the late reply arrive with no screen left to show it.
            Robolectric.buildActivity(MyFavoriteAty.class, nextIntent()).setup().pause().stop().destroy();
        }
        settle();
        click(main, R.id.ll_shoucang);
        MyFavoriteAty favourites = next(MyFavoriteAty.class);
        for (int tab = 0; tab < 2; tab++) {
            // A long press on the first row of each tab opens a dialog, and dismissing it without
            // confirming removes nothing.
            assertTrue(row(pageList(favourites, tab), 0).performLongClick());
            ShadowDialog.getLatestDialog().dismiss();
        }
        offline();
        click(main, R.id.ll_shoucang);
        next(MyFavoriteAty.class);
        assertFalse(waiting());
    }

    @Test
    public void followsAreListedPerTabAndUnfollowed() {
        MainAty main = openMyTab(signIn());
        click(main, R.id.ll_guanzhu);
        MyAttentionAty follows = next(MyAttentionAty.class);
        assertTrue(texts(follows.findViewById(R.id.tl_online_order)).containsAll(Arrays.asList("装饰单位", "设计师", "监理")));
        waitFor(() -> rows(pageList(follows, 0)).size() == 1 && rows(pageList(follows, 1)).size() == 1);
        assertTrue(rows(pageList(follows, 0)).get(0).contains("天津美家装饰"));
        assertTrue(rows(pageList(follows, 1)).get(0).contains("李想设计"));
        clickText(follows, R.id.tl_online_order, "监理");
        waitFor(() -> rows(pageList(follows, 2)).size() == 1);
        assertTrue(rows(pageList(follows, 2)).get(0).contains("赵工监理"));

        row(pageList(follows, 0), 0).performClick();
        opensShop("1", "1");

        // A long press and confirm unfollows the supervisor, which leaves page 2 empty.
        row(pageList(follows, 2), 0).performLongClick();
        confirm();
        waitForToast("已取消关注");
        waitFor(() -> rows(pageList(follows, 2)).get(0).equals(Arrays.asList("暂无数据")));

        clickText(follows, R.id.tl_online_order, "装饰单位");
        click(follows, R.id.tv_clean);
        confirm();
        waitForToast("已清空");
        waitFor(() -> rows(pageList(follows, 0)).get(0).equals(Arrays.asList("暂无数据")));
        // Clearing the units tab leaves the designer tab untouched.
        assertTrue(rows(pageList(follows, 1)).get(0).contains("李想设计"));
    }

    /** The refresh layout on page n of the screen's pager. */
    private static SmartRefreshLayout pull(MyAttentionAty follows, int n) {
        return page(follows, n).getView().findViewById(R.id.sml);
    }

    @Test
    public void followedTabsFinishFailedPullsAndReloadTheirFirstPage() {
        MainAty main = openMyTab(signIn());
        click(main, R.id.ll_guanzhu);
        ActivityController<MyAttentionAty> controller = nextController(MyAttentionAty.class);
        MyAttentionAty follows = controller.get();
        clickText(follows, R.id.tl_online_order, "监理");
        waitFor(() -> rows(pageList(follows, 0)).size() == 1 && rows(pageList(follows, 2)).size() == 1);
        offline();
        pull(follows, 0).autoRefresh();
        pull(follows, 2).autoLoadMore();
        settle();
        // True from both calls shows that the failed refresh and the failed load-more each
        // finished.
        assertTrue(pull(follows, 0).autoLoadMore() && pull(follows, 2).autoRefresh());
        settle();
        online();

        pull(follows, 0).autoLoadMore();
        pull(follows, 2).autoLoadMore();
        settle();
        // Each call follows one more shop (ids 2 and 7) for this token, so after the reload the
        // unit and supervisor tabs hold two rows each.
        api("shop/concern", "id=2&token=token-13800000001");
        api("shop/concern", "id=7&token=token-13800000001");
        controller.pause().resume();
        waitFor(() -> rows(pageList(follows, 0)).size() == 2 && rows(pageList(follows, 2)).size() == 2);

        for (int n : new int[]{0, 2}) {
            // After loading more, unfollowing the first row must leave one row, so the tab is not
            // left showing a stale page.
            pull(follows, n).autoLoadMore();
            settle();
            assertTrue(row(pageList(follows, n), 0).performLongClick());
            confirm();
            waitFor(() -> rows(pageList(follows, n)).size() == 1);
        }
        clickText(follows, R.id.tl_online_order, "装饰单位");
        pull(follows, 0).autoLoadMore();
        settle();
        // After a load-more, clearing must still empty the units tab.
        click(follows, R.id.tv_clean);
        confirm();
        waitFor(() -> rows(pageList(follows, 0)).get(0).equals(Arrays.asList("暂无数据")));
    }

    @Test
    public void historyRecordsAreDeletedOneByOneAndAll() {
        MainAty main = openMyTab(signIn());
        offline();
        click(main, R.id.tv_zuji);
        HistoricalAty history = next(HistoricalAty.class);
        waitForToast("请求失败");
        assertFalse(waiting());
        SmartRefreshLayout sml = history.findViewById(R.id.sml);
        // The offline load finishes, and once online a refresh brings the two visited shops.
        assertTrue(sml.autoLoadMore());
        settle();
        online();
        assertTrue(sml.autoRefresh());
        View rv = history.findViewById(R.id.rv);
        waitFor(() -> rows(rv).size() == 2);
        assertTrue(rows(rv).get(0).contains("陈静设计"));
        assertTrue(rows(rv).get(1).contains("津城匠心工长"));

        row(rv, 1).performClick();
        FactoryDetailsAty shop = next(FactoryDetailsAty.class);
        // The second history row opens the shop with id "2".
        assertEquals("2", shop.getParameter().getString("id"));

        assertTrue(row(rv, 0).performLongClick());
        confirm();
        waitForToast("删除成功");
        waitFor(() -> rows(rv).size() == 1 && rows(rv).get(0).contains("津城匠心工长"));

        click(history, R.id.tv_clean);
        confirm();
        waitForToast("已清空");
        waitFor(() -> rows(rv).get(0).equals(Arrays.asList("暂无数据")));
    }

    @Test
    public void inviteCodeRulesRecordsAndTheInviteShare() {
        MainAty main = openMyTab(signIn());
        click(main, R.id.tv_yaoqing);
        InviteFriendAty invite = next(InviteFriendAty.class);
        TextView code = invite.findViewById(R.id.tv_invite_code_num);
        // The invite code arrives from the server, so the test waits for it.
        waitFor(() -> code.getText().toString().equals("JZ000001"));
        click(invite, R.id.tv_invite_code_num);
        // Clicking the code copies it to the clipboard and confirms this with a toast.
        waitForToast("邀请码已复制");
        ClipboardManager clipboard = (ClipboardManager) invite.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("JZ000001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        click(invite, R.id.tv_guize);
        AlertDialog rules = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(rules).getMessage().toString().startsWith("1. 好友通过您的邀请链接注册成功"));
        rules.dismiss();

        click(invite, R.id.tv_invite_record);
        InviteFriendRecordAty records = next(InviteFriendRecordAty.class);
        waitFor(() -> rows(records.findViewById(R.id.rv)).size() == 2);
        assertTrue(rows(records.findViewById(R.id.rv)).get(0).containsAll(Arrays.asList("李女士", "+20.00")));

        // Resetting lastShare lets the wait detect the share made by this click.
        Platform.lastShare = null;
        installWeChat();
        click(invite, R.id.tv_link_friend);
        ShareAty share = next(ShareAty.class);
        assertEquals(View.VISIBLE, share.findViewById(R.id.image_qq).getVisibility());
        settle();
        click(share, R.id.image_wx);
        waitFor(() -> Platform.lastShare != null);
        assertEquals("邀请你一起来装修", Platform.lastShare.getTitle());
        // The share link ends with the member's id, 1 for the first user.
        assertEquals("https://www.homedecor.example/share/index/m_id/1", Platform.lastShare.getUrl());
        // The share screen closes after sharing.
        assertTrue(share.isFinishing());
    }

    @Test
    public void inviteRecordsAndTheShareScreenRecoverFromFailedRequests() {
        // A second user, signed in with another number, is used for the offline checks.
        MainAty main = signIn("13800000002");
        offline();
        main.jump(InviteFriendRecordAty.class);
        InviteFriendRecordAty records = next(InviteFriendRecordAty.class);
        assertFalse(waiting());
        SmartRefreshLayout sml = records.findViewById(R.id.sml);
        assertTrue(sml.autoRefresh());
        for (String flag : new String[]{"4", "5"}) {
            // Flags "4" and "5" open the share screen in two modes, and each must drop its wait
            // dialog when the request fails.
            main.jump(ShareAty.class, new JumpParameter().put("flag", flag));
            next(ShareAty.class);
            assertFalse(waiting());
        }
        online();
        // Back online, loading more brings the single invite record.
        assertTrue(sml.autoLoadMore());
        waitFor(() -> rows(records.findViewById(R.id.rv)).size() == 1);
    }
}
