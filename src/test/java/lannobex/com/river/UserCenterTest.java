/*
 * Robolectric tests of the user centre screen and the two detail screens it opens, run against the
 * in-memory back end that the base class holds as server. Each test seeds data first, either
 * patrol records through records() or report maps added straight to server.state.reports, then
 * logs in as hezhang through the main screen and opens the centre from the intent that the main
 * screen starts. The first test walks the centre from its patrol list through the reports tab, the
 * avatar photo and logout; the other two open one list row each and check the detail screen it
 * leads to.
 */
package lannobex.com.river;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

import lannobex.com.river.logic.AccoutLogic;
import lannobex.com.river.model.XunheRecord;
import lannobex.com.river.permission.Permission;
import lannobex.com.river.view.MyGridView;

public class UserCenterTest extends RiverTestBase {

    /**
     * Adds a report map for user u1 directly to the server's state, skipping the server's own
     * numbering so the test chooses reportNo; the app only sees it on a report load that runs
     * after this call.
     */
    private void addReport(String no) {
        Map<String, Object> report = new HashMap<>();
        report.put("reportNo", no);
        report.put("userId", "u1");
        report.put("riverName", "东溪");
        report.put("status", "待处理");
        report.put("address", "东溪路1号附近");
        report.put("reportTime", "2026-12-10 09:00:00");
        server.state.reports.add(report);
    }

    private UserCenterActivity openCentre() {
        MainActivity home = open(MainActivity.class, login("hezhang", "river2026"));
        click(home, R.id.main_personcenter);
        // The centre is opened from the intent that the click on main_personcenter started, so it
        // comes up the way the main screen launches it.
        return open(UserCenterActivity.class, shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void centreShowsTheUserTheirPatrolsReportsAndAvatarAndLogsOut() {
        // Two patrols of u1: 北河 starts at 1000 with the last flag false, 东溪 starts at 5000 with it
        // true; the assertions below expect the 5000 one in row 0, its description ending in 已提交,
        // and 北河 in row 1.
        records().insert(new XunheRecord(null, "u1", "r2", "北河", 1000, 2000, 0, "", "", null, null, null, false));
        records().insert(new XunheRecord(null, "u1", "r1", "东溪", 5000, 6000, 0, "", "", null, null, null, true));
        UserCenterActivity a = openCentre();
        assertEquals("张河长", text(a, R.id.usercenter_name));
        assertEquals("东城镇", text(a, R.id.usercenter_jiedaoname));
        ListView list = a.findViewById(R.id.record_list);
        assertEquals(2, list.getAdapter().getCount());
        assertTrue(((TextView) row(list, 0).findViewById(R.id.item_desc)).getText().toString().endsWith("已提交"));
        assertEquals("北河", ((TextView) row(list, 1).findViewById(R.id.item_title)).getText().toString());
        // A row tapped while the reports load is still the patrol that it shows.
        a.findViewById(R.id.usercenter_report_tab).performClick();
        // Row 1 is the 北河 patrol inserted with the flag false, so the tap leads to
        // CompleteXunheActivity rather than to XunheDetailActivity, which the submitted patrol
        // opens in the next test.
        shadowOf(list).performItemClick(1);
        assertEquals(CompleteXunheActivity.class.getName(), nextScreen(a));

        View bank = a.findViewById(R.id.want_bank_view);
        // The tab click above starts the report load; the test waits for want_bank_view before
        // adding a report, so the report can only arrive through the reload that
        // bank_content_do_req starts.
        waitFor(() -> bank.getVisibility() == View.VISIBLE);
        addReport("JB0001");
        click(a, R.id.bank_content_do_req);
        waitFor(() -> bank.getVisibility() == View.GONE);
        // Report rows are titled reportNo, two spaces, then riverName: JB0001 and 东溪 give "JB0001
        // 东溪".
        assertEquals("JB0001  东溪", ((TextView) row(list, 0).findViewById(R.id.item_title)).getText().toString());

        click(a, R.id.usercenter_photo);
        // Without the camera permission the tap only requests it, so no activity is started yet.
        requested(a, Permission.CAMERA);
        assertNull(shadowOf(a).getNextStartedActivity());
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(a, R.id.usercenter_photo);
        Intent camera = shadowOf(a).getNextStartedActivity();
        // The camera result carries a 4 x 4 bitmap in the data extra, and the centre saves it as
        // avatar_u1.jpg in the files directory, named after the logged-in user u1.
        shadowOf(a).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)));
        assertTrue(new File(a.getFilesDir(), "avatar_u1.jpg").exists());

        // Tapping usercenter_login logs out: the user id kept in AccoutLogic is cleared and the
        // login screen is started.
        click(a, R.id.usercenter_login);
        assertNull(AccoutLogic.getInstance().getUserId());
        assertEquals(LoginActivity.class.getName(), nextScreen(a));
    }

    @Test
    public void submittedPatrolShowsItsDetail() throws Exception {
        // A real JPEG is written to the app's files directory so the record has a photo path; the
        // grid below expects exactly one item for it.
        File photo = new File(RiverApplication.getInstance().getFilesDir(), "p.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The total time is end minus start: 3723000 ms is 3723 s, or 1 h 2 min 3 s, shown as
        // 01:02:03.
        long start = 1765933200000L;
        // The JSON holds two reports, which the detail shows as the count 2 and as two children of
        // tousu_detail_deal_layout.
        records().insert(new XunheRecord(null, "u1", "r1", "东溪", start, start + 3723000, 2.5, "25.0,117.0;25.01,117.0;",
                photo.getPath(), "1,0,1,0,0,0,0,0,0,0,0,1", "河道整洁",
                "[{\"reportContent\":\"岸边垃圾\"},{\"reportContent\":\"护栏损坏\"}]", true));
        UserCenterActivity centre = openCentre();
        shadowOf((ListView) centre.findViewById(R.id.record_list)).performItemClick(0);
        XunheDetailActivity a = open(XunheDetailActivity.class, shadowOf(centre).getNextStartedActivity());
        assertEquals("东溪", text(a, R.id.xunhe_detail_name));
        assertEquals("张河长", text(a, R.id.xunhe_detail_people));
        assertEquals("01:02:03", text(a, R.id.xunhe_detail_totaltime));
        assertEquals("河道整洁", text(a, R.id.tv_remark));
        // The 12 comma-separated flags map in order to xunhe_end_item_1 to xunhe_end_item_12:
        // index 0 is 1, so item 1 is selected, index 1 is 0, so item 2 is not, and index 11 is 1,
        // so item 12 is.
        assertTrue(a.findViewById(R.id.xunhe_end_item_1).isSelected());
        assertTrue(!a.findViewById(R.id.xunhe_end_item_2).isSelected());
        assertTrue(a.findViewById(R.id.xunhe_end_item_12).isSelected());
        assertEquals(1, ((MyGridView) a.findViewById(R.id.xunhe_detail_gridView)).getAdapter().getCount());
        assertEquals(View.GONE, a.findViewById(R.id.imageView).getVisibility());
        assertEquals("2", text(a, R.id.xunhe_detail_report_result));
        assertEquals(2, ((android.view.ViewGroup) a.findViewById(R.id.tousu_detail_deal_layout)).getChildCount());
    }

    @Test
    public void reportShowsItsDetail() {
        addReport("JB0007");
        UserCenterActivity centre = openCentre();
        click(centre, R.id.usercenter_report_tab);
        ListView list = centre.findViewById(R.id.record_list);
        // The reports load asynchronously, so the test waits until the list is visible with one
        // row before it taps it.
        waitFor(() -> list.getVisibility() == View.VISIBLE && list.getAdapter().getCount() == 1);
        shadowOf(list).performItemClick(0);
        ReportDetailActivity a = open(ReportDetailActivity.class, shadowOf(centre).getNextStartedActivity());
        // Each detail field shows the value that addReport put in the map for JB0007.
        assertEquals("JB0007", text(a, R.id.tousu_detail_no));
        assertEquals("待处理", text(a, R.id.tousu_detail_status));
        assertEquals("东溪", text(a, R.id.tousu_detail_river));
        assertEquals("东溪路1号附近", text(a, R.id.tousu_detail_realaddr));
        assertEquals("2026-12-10 09:00:00", text(a, R.id.tousu_detail_time));
    }
}
