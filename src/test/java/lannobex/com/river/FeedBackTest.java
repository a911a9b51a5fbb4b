/*
 * Covers problem reporting under Robolectric against the test server held by RiverTestBase. fill
 * opens FeedBackActivity, picks a river and a type from the choosers, answers the address picker
 * with a fixed place and types the description. One test sends a report with no patrol running,
 * one files two during a patrol, and one presses the picker's confirm button before and after a
 * geocode result.
 */
package lannobex.com.river;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import lannobex.com.river.logic.DrivingRecordLogic;
import lannobex.com.river.model.XunheRecord;
import lannobex.com.river.permission.Permission;

public class FeedBackTest extends RiverTestBase {

    /** Chooses the first river and the second type, and an address handed back by the picker. */
    private FeedBackActivity fill(String content) {
        FeedBackActivity a = open(FeedBackActivity.class, new Intent());
        click(a, R.id.feedback_river_view);
        chooseItem(0);
        click(a, R.id.feedback_tousu_view);
        chooseItem(1);
        click(a, R.id.feedback_addr_view);
        // The address view must start ReGeocoderActivity for a result; the extras it returns are
        // where the report's address and latitude come from.
        Intent picker = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(ReGeocoderActivity.class.getName(), picker.getComponent().getClassName());
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra(Constant.latitude, "25.07")
                .putExtra(Constant.longitude, "117.01").putExtra(Constant.locationAddress, "东溪路1号附近"));
        type(a, R.id.feedback_tousu_content, content);
        return a;
    }

    @Test
    public void reportWithNoPatrolIsSentAndMissingFieldsAreRefused() {
        login("hezhang", "river2026");
        // With nothing chosen, the river check is the first to refuse.
        FeedBackActivity empty = open(FeedBackActivity.class, new Intent());
        click(empty, R.id.feedback_submit);
        assertEquals("请选择河道", ShadowToast.getTextOfLatestToast());
        FeedBackActivity a = fill("");
        click(a, R.id.feedback_submit);
        assertEquals("请填写问题描述", ShadowToast.getTextOfLatestToast());
        // The refused submissions reach no server.
        assertTrue(server.state.reports.isEmpty());

        type(a, R.id.feedback_address_desc, "桥下");
        type(a, R.id.feedback_tousu_content, "岸边垃圾");
        click(a, R.id.feedback_submit);
        // The values checked below follow from fill: the first river 东溪, the second type 垃圾堆放, and
        // the picker's address and latitude; the status 待处理 is also expected.
        waitForToast("上报成功");
        assertTrue(a.isFinishing());
        Map<String, Object> report = server.state.reports.get(0);
        assertEquals("u1", report.get("userId"));
        assertEquals("东溪", report.get("riverName"));
        assertEquals("垃圾堆放", report.get("reportType"));
        assertEquals("东溪路1号附近", report.get("address"));
        assertEquals("25.07", report.get("latitude"));
        assertEquals("待处理", report.get("status"));
    }

    @Test
    public void reportDuringAPatrolJoinsItWithThePhotosSinceThePreviousOne() {
        login("hezhang", "river2026");
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        DrivingRecordLogic patrol = DrivingRecordLogic.getInstance();
        // The patrol starts with empty photos and no reports, so the first problem takes every
        // photo added after start.
        patrol.start(new XunheRecord(null, "u1", "r1", "东溪", 1, 0, 0, "", "", null, null, null, false));
        patrol.addPhoto("/p/a.jpg", bitmap);
        patrol.addPhoto("/p/b.jpg", bitmap);
        FeedBackActivity first = fill("岸边垃圾");
        click(first, R.id.feedback_submit);
        assertTrue(first.isFinishing());
        patrol.addPhoto("/p/c.jpg", bitmap);
        click(fill("护栏损坏"), R.id.feedback_submit);
        assertEquals(2, patrol.getFeedBacks().size());
        // The first problem moved the photo count reported from 0 to 2, so the second takes only
        // the third photo.
        assertEquals("/p/a.jpg,/p/b.jpg", patrol.getFeedBacks().get(0).getReportImg());
        assertEquals("/p/c.jpg", patrol.getFeedBacks().get(1).getReportImg());
        // During a patrol, problems are held on the patrol and not sent to the server.
        assertTrue(server.state.reports.isEmpty());
    }

    @Test
    public void pickerReturnsTheGeocodedCentreAndRefusesBeforeIt() {
        ReGeocoderActivity a = open(ReGeocoderActivity.class, new Intent());
        requested(a, Permission.concatAll(Permission.LOCATION, Permission.STORAGE, Permission.CAMERA));
        click(a, R.id.title_comm_btn_right);
        // Before any geocode result, confirm refuses with a toast and the picker stays open.
        assertTrue(ShadowToast.showedToast("获取失败，请稍等"));
        assertFalse(a.isFinishing());
        RegeocodeAddress address = new RegeocodeAddress();
        address.setProvince("福建省");
        address.setCity("龙岩市");
        address.setFormatAddress("福建省龙岩市新罗区东溪路1号");
        RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(25.07, 117.01), 200, GeocodeSearch.AMAP);
        // The second confirm returns this result. The expected address is the formatted one with
        // 福建省 and 龙岩市 removed and 附近 added, giving 新罗区东溪路1号附近; latitude and longitude come from
        // the query point.
        a.onRegeocodeSearched(new RegeocodeResult(query, address), 1000);
        click(a, R.id.title_comm_btn_right);
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        Intent result = shadowOf(a).getResultIntent();
        assertEquals("新罗区东溪路1号附近", result.getStringExtra(Constant.locationAddress));
        assertEquals("25.07", result.getStringExtra(Constant.latitude));
        assertEquals("117.01", result.getStringExtra(Constant.longitude));
    }
}
