/*
 * Tests the complaint screens against the server's seeded complaints: the two-tab list, claiming,
 * closing and marking a complaint as a repeat. Each step checks both the screen and the matching
 * entry in server.state.complaints, looked up by number through complaint(). openList logs in as
 * river chief, opens the list from home and waits for the first load. titles joins every row's
 * title, so whole lists are compared in one string.
 */
package lannobex.com.river;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

public class TousuTest extends RiverTestBase {

    /**
     * Linear search by tousuNo that returns null when nothing matches; every entry must carry a
     * tousuNo, or the equals call throws.
     */
    private Map<String, Object> complaint(String no) {
        for (Map<String, Object> t : server.state.complaints) {
            if (t.get("tousuNo").equals(no)) return t;
        }
        return null;
    }

    /**
     * Yields each row title followed by ";", for example "TS0001  待认领;", from freshly built rows.
     */
    private static String titles(ListView list) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            out.append(((TextView) row(list, i).findViewById(R.id.item_title)).getText()).append(";");
        }
        return out.toString();
    }

    private TousuDealActivity openList() {
        MainActivity home = open(MainActivity.class, login("hezhang", "river2026"));
        click(home, R.id.main_tousudeal);
        TousuDealActivity a = open(TousuDealActivity.class, shadowOf(home).getNextStartedActivity());
        ListView list = a.findViewById(R.id.record_list);
        waitFor(() -> list.getAdapter() != null);
        return a;
    }

    /**
     * Switches to the second tab and waits until no pending-claim title remains, showing that the
     * reload has replaced the first tab's rows.
     */
    private static String handledTab(TousuDealActivity a) {
        ListView list = a.findViewById(R.id.record_list);
        click(a, R.id.usercenter_report_tab);
        waitFor(() -> !titles(list).contains("待认领"));
        return titles(list);
    }

    @Test
    public void tabsListTheTownsComplaintsToHandleAndHandled() {
        // With TS0004 removed, the first tab expects TS0001 to TS0003 in seed order.
        server.state.complaints.remove(complaint("TS0004"));
        TousuDealActivity a = openList();
        ListView list = a.findViewById(R.id.record_list);
        assertEquals("TS0001  待认领;TS0002  处理中;TS0003  待认领;", titles(list));
        click(a, R.id.usercenter_report_tab);
        // The second tab first shows the view with the reload button; the complaint added
        // afterwards appears only after that button is pressed and the list becomes visible.
        waitFor(() -> a.findViewById(R.id.want_bank_view).getVisibility() == View.VISIBLE);
        server.state.complaints.add(0, Map.of("tousuNo", "TS0009", "townCode", "t1", "content", "旧投诉", "status", "已办结"));
        click(a, R.id.bank_content_do_req);
        waitFor(() -> list.getVisibility() == View.VISIBLE);
        assertEquals("TS0009  已办结;", titles(list));
    }

    @Test
    public void claimNeedsRiverAndTypeThenMakesTheComplaintClaimed() {
        TousuDealActivity list = openList();
        // Row 0 is TS0001, still unclaimed, so the handling section stays hidden until it is
        // claimed.
        shadowOf((ListView) list.findViewById(R.id.record_list)).performItemClick(0);
        TousuDetailActivity a = open(TousuDetailActivity.class, shadowOf(list).getNextStartedActivity());
        assertEquals("TS0001", text(a, R.id.tousu_detail_no));
        assertEquals(View.GONE, a.findViewById(R.id.tousu_detail_deal_layout).getVisibility());
        click(a, R.id.tousu_detail_renling);
        assertEquals(View.VISIBLE, a.findViewById(R.id.tousu_detail_renling_select_view).getVisibility());
        click(a, R.id.tousu_detail_river_view);
        chooseItem(0);
        click(a, R.id.tousu_confirm);
        // Confirming with a river but no type is rejected locally, and the server status stays
        // unchanged.
        assertEquals("请选择问题类型", ShadowToast.getTextOfLatestToast());
        assertEquals("待认领", complaint("TS0001").get("status"));
        click(a, R.id.tousu_detail_type_view);
        // Type index 2 is expected to be stored as 违法排污; after the claim the handling section
        // shows and the claim button hides.
        chooseItem(2);
        click(a, R.id.tousu_confirm);
        waitForToast("认领成功");
        assertEquals("处理中", complaint("TS0001").get("status"));
        assertEquals("违法排污", complaint("TS0001").get("type"));
        assertEquals("处理中", text(a, R.id.tousu_detail_status));
        assertEquals(View.VISIBLE, a.findViewById(R.id.tousu_detail_deal_layout).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.tousu_detail_renling).getVisibility());
    }

    @Test
    public void closingNeedsAResultAndMovesTheComplaintToHandled() {
        TousuDealActivity list = openList();
        // Row 1 is TS0002, already in progress; deal option 0 starts TousuCloseActivity for a
        // result.
        shadowOf((ListView) list.findViewById(R.id.record_list)).performItemClick(1);
        TousuDetailActivity detail = open(TousuDetailActivity.class, shadowOf(list).getNextStartedActivity());
        click(detail, R.id.tousu_deal);
        chooseItem(0);
        Intent close = shadowOf(detail).getNextStartedActivityForResult().intent;
        TousuCloseActivity a = open(TousuCloseActivity.class, close);
        click(a, R.id.feedback_submit);
        // An empty result is rejected locally, before anything reaches the server.
        assertEquals("请填写办理结果", ShadowToast.getTextOfLatestToast());
        assertEquals("处理中", complaint("TS0002").get("status"));
        type(a, R.id.feedback_tousu_content, "已清理漂浮物");
        click(a, R.id.feedback_submit);
        waitFor(a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("已办结", complaint("TS0002").get("status"));
        assertEquals("已清理漂浮物", complaint("TS0002").get("result"));
        // Feeding RESULT_OK back to the detail screen makes it finish, and the complaint then
        // appears on the second tab.
        shadowOf(detail).receiveResult(close, Activity.RESULT_OK, null);
        assertTrue(detail.isFinishing());
        assertTrue(handledTab(list).contains("TS0002  已办结"));
    }

    @Test
    public void repeatSearchListsMatchesAndMarksTheChosenOne() {
        login("hezhang", "river2026");
        TousuRepeatActivity a = open(TousuRepeatActivity.class, new Intent().putExtra("INTENT_ID", "TS0003"));
        // The right title button is hidden on this screen, and an empty search only shows a toast.
        assertEquals(View.GONE, a.findViewById(R.id.title_comm_btn_right).getVisibility());
        click(a, R.id.tousu_repeat_search);
        assertEquals("请输入投诉编号或内容关键字", ShadowToast.getTextOfLatestToast());
        type(a, R.id.etSearch, "东溪");
        click(a, R.id.tousu_repeat_search);
        ListView list = a.findViewById(R.id.record_list);
        waitFor(() -> list.getAdapter() != null);
        // Searching for 东溪 matches only TS0001 among the seeded complaints.
        assertEquals("TS0001  待认领;", titles(list));
        shadowOf(list).performItemClick(0);
        // Choosing a match and confirming marks TS0003 as a repeat of TS0001 on the server and
        // finishes the screen.
        dialogButton(AlertDialog.BUTTON_POSITIVE);
        waitFor(a::isFinishing);
        assertEquals("重复投诉", complaint("TS0003").get("status"));
        assertEquals("TS0001", complaint("TS0003").get("repeatOf"));
    }
}
