/*
 * Follows a river chief's patrol from the home screen counters and buttons through to submission.
 * A patrol is started on the map, then track, mileage, photos and problems are recorded, and the
 * ended patrol is submitted successfully or refused. startPatrol logs in, opens the map, runs the
 * permission flow and starts on the first river. It keeps the ActivityController in mapScreen so
 * tests can rotate, pause or resume that same screen. Patrol state is held in the
 * DrivingRecordLogic singleton and the local XunheRecord table, and both are read back by the
 * assertions.
 */
package lannobex.com.river;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.amap.api.maps2d.MapView;
import com.autonavi.amap.mapcore2d.Inner_3dMap_location;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Map;

import lannobex.com.river.entity.ReqFeedbackBean;
import lannobex.com.river.logic.DrivingRecordLogic;
import lannobex.com.river.model.XunheRecord;
import lannobex.com.river.permission.Permission;

public class PatrolTest extends RiverTestBase {
    /**
     * Set by startPatrol; needed for configurationChange and pause/resume on the screen it opened.
     */
    private ActivityController<MapActivity> mapScreen;
    /**
     * Returned as the camera result and later compared by identity in the problem list rows.
     */
    private final Bitmap photo = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);

    /**
     * Hands a gps location straight to the map screen's callback; with the SDK layer disabled,
     * these calls are the only location input.
     */
    private static void fix(MapActivity a, double lat, double lon) {
        Inner_3dMap_location l = new Inner_3dMap_location("gps");
        l.setLatitude(lat);
        l.setLongitude(lon);
        a.onMyLocationChange(l);
    }

    /** A river chief logs in, opens the map from home and starts a patrol on the first river. */
    private MapActivity startPatrol() {
        MainActivity home = open(MainActivity.class, login("hezhang", "river2026"));
        click(home, R.id.main_xunhe);
        mapScreen = Robolectric.buildActivity(MapActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        MapActivity map = mapScreen.get();
        // Accepting the permission dialog must request location, storage and camera together; only
        // location and storage are then granted, so the camera stays denied until takePhoto grants
        // it.
        requested(map, Permission.concatAll(Permission.LOCATION, Permission.STORAGE, Permission.CAMERA));
        shadowOf(map.getApplication()).grantPermissions(Permission.concatAll(Permission.LOCATION, Permission.STORAGE));
        ((MapView) map.findViewById(R.id.mapview)).getMap().setMyLocationEnabled(false);
        click(map, R.id.map_start);
        // Starting opens a river choice dialog; item 0 is the river shown afterwards as the
        // patrol's name.
        chooseItem(0);
        return map;
    }

    private void takePhoto(MapActivity map) {
        // With camera granted, the button starts the camera at once, and its result carries the
        // bitmap in the "data" extra.
        shadowOf(map.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(map, R.id.take_photo);
        Intent camera = shadowOf(map).getNextStartedActivity();
        shadowOf(map).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", photo));
    }

    @Test
    public void homeCountsTodaysAndUnsubmittedPatrolsAndOpensItsScreens() {
        Intent intent = login("hezhang", "river2026");
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        long now = System.currentTimeMillis();
        // Both counters expect 1: the u9 row belongs to another user, and the three-day-old row is
        // not today's and has its last flag set. That leaves only the first row to count as
        // today's and unsubmitted.
        records().insert(new XunheRecord(null, "u1", "r1", "东溪", now, now, 0, "", "", null, null, null, false));
        records().insert(new XunheRecord(null, "u1", "r1", "东溪", now - 3 * 86400000L, now, 0, "", "", null, null, null, true));
        records().insert(new XunheRecord(null, "u9", "r1", "东溪", now, now, 0, "", "", null, null, null, false));
        MainActivity home = open(MainActivity.class, intent);
        assertEquals("1", text(home, R.id.main_today_record));
        assertEquals("1", text(home, R.id.main_uncomplete));
        // Both complaint buttons lead to TousuDealActivity; each click's started intent is
        // consumed by nextScreen before the next click.
        int[] buttons = {R.id.main_xunhe, R.id.main_reportissue, R.id.main_tousudeal, R.id.main_complain, R.id.main_personcenter};
        Class<?>[] screens = {MapActivity.class, FeedBackActivity.class, TousuDealActivity.class, TousuDealActivity.class, UserCenterActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            click(home, buttons[i]);
            assertEquals(screens[i].getName(), nextScreen(home));
        }
    }

    @Test
    public void patrolRecordsTrackMileageAndPhotosThenStops() {
        MapActivity map = startPatrol();
        XunheRecord record = DrivingRecordLogic.getInstance().getRecord();
        assertEquals("东溪", text(map, R.id.map_revier_name));
        fix(map, 25.0, 117.0);
        Configuration rotated = new Configuration(map.getResources().getConfiguration());
        rotated.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // Rotating recreates the activity; the start button stays hidden, so the running patrol
        // survives the configuration change.
        map = mapScreen.configurationChange(rotated).get();
        assertEquals(View.GONE, map.findViewById(R.id.map_start).getVisibility());
        // The 0,0 location is left out of the track and mileage. The 0.01-degree latitude step
        // from 25.0 to 25.01 gives 1.11 km, at roughly 111 km per degree.
        fix(map, 0, 0);
        fix(map, 25.01, 117.0);
        assertEquals("1.11km", text(map, R.id.map_licheng));
        XunheRecord stored = records().load(record.getId());
        // The track is stored as "lat,lon;" pairs on the record as locations arrive, not only when
        // the patrol stops.
        assertEquals("25.0,117.0;25.01,117.0;", stored.getTrack());

        // Without camera permission the first click only shows the permission dialog; requested
        // accepts it and checks the camera request, and no camera screen is started.
        click(map, R.id.take_photo);
        requested(map, Permission.CAMERA);
        assertNull(shadowOf(map).getNextStartedActivity());
        takePhoto(map);
        assertEquals(1, DrivingRecordLogic.getInstance().getPhotos().size());
        click(map, R.id.show_photo);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());

        // Back during a patrol leaves the map open; only stop with confirmation sets the end time,
        // opens the completion screen with the record id and finishes the map.
        map.onBackPressed();
        assertFalse(map.isFinishing());
        click(map, R.id.map_stop);
        dialogButton(AlertDialog.BUTTON_POSITIVE);
        Intent complete = shadowOf(map).getNextStartedActivity();
        assertEquals(CompleteXunheActivity.class.getName(), complete.getComponent().getClassName());
        assertEquals((long) record.getId(), complete.getLongExtra("INTENT_ID", -1));
        assertTrue(records().load(record.getId()).getEndTime() > 0);
        assertTrue(map.isFinishing());
    }

    @Test
    public void problemsOfThePatrolAreListedWithTheirFirstPhotoAndDeleted() {
        MapActivity map = startPatrol();
        takePhoto(map);
        DrivingRecordLogic.getInstance().addFeedBack(new ReqFeedbackBean("u1", "r1", "东溪", "垃圾堆放", "东溪路", "25", "117", "", "岸边垃圾", "t"));
        DrivingRecordLogic.getInstance().addFeedBack(new ReqFeedbackBean("u1", "r1", "东溪", "其他", "东溪路", "25", "117", "", "护栏损坏", "t"));
        // Problems are added directly to the logic; pausing and resuming makes the screen reread
        // them, so the counter shows 2.
        mapScreen.pause().resume();
        assertEquals("2", text(map, R.id.map_count));
        click(map, R.id.show_problem);
        ListView list = (ListView) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
        // The photo taken before the problems appears on the first problem's row, and the second
        // row does not show that same bitmap.
        assertEquals(photo, ((BitmapDrawable) ((ImageView) row(list, 0).findViewById(R.id.item_img)).getDrawable()).getBitmap());
        assertFalse(((ImageView) row(list, 1).findViewById(R.id.item_img)).getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) ((ImageView) row(list, 1).findViewById(R.id.item_img)).getDrawable()).getBitmap() == photo);
        // Deleting from the dialog updates both the dialog's adapter and the screen's counter.
        row(list, 0).findViewById(R.id.item_delBotton).performClick();
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("护栏损坏", ((ReqFeedbackBean) list.getAdapter().getItem(0)).getReportContent());
        assertEquals("1", text(map, R.id.map_count));
    }

    /**
     * Inserts an already ended patrol for the given user, with one track point and one problem
     * stored as JSON in the record, and opens the completion screen on its id.
     */
    private CompleteXunheActivity openEnded(String userId) {
        long now = System.currentTimeMillis();
        XunheRecord r = new XunheRecord(null, userId, "r1", "东溪", now - 60000, now, 1.5, "25.0,117.0;", "", null, null,
                "[{\"reportContent\":\"岸边垃圾\",\"riverName\":\"东溪\",\"userId\":\"" + userId + "\"}]", false);
        records().insert(r);
        return open(CompleteXunheActivity.class, new Intent().putExtra("INTENT_ID", r.getId()));
    }

    @Test
    public void endingAPatrolSubmitsItemsRemarkAndProblems() {
        Intent home = login("hezhang", "river2026");
        CompleteXunheActivity end = openEnded("u1");
        assertEquals("河面有无漂浮物", text(end, R.id.xunhe_end_item_1));
        // Items 1 and 3 are toggled, so the twelve submitted flags read "1,0,1,0,0,0,0,0,0,0,0,0".
        end.findViewById(R.id.xunhe_end_item_1).performClick();
        end.findViewById(R.id.xunhe_end_item_3).performClick();
        type(end, R.id.et_tourRemark, "河道整洁");
        click(end, R.id.xunhe_end_bt);
        waitForToast("提交成功");
        assertTrue(end.isFinishing());
        Map<String, Object> patrol = server.state.patrols.get(0);
        assertEquals("1,0,1,0,0,0,0,0,0,0,0,0", patrol.get("items"));
        assertEquals("河道整洁", patrol.get("remark"));
        // The problem kept in the record is sent to the server as a report with its content, and
        // the server stores it as pending.
        assertEquals("待处理", server.state.reports.get(0).get("status"));
        assertEquals("岸边垃圾", server.state.reports.get(0).get("reportContent"));
        assertTrue(records().loadAll().get(0).getSubmitted());
        // Once the record is submitted, the home screen no longer counts it as unsubmitted.
        assertEquals("0", text(open(MainActivity.class, home), R.id.main_uncomplete));
    }

    @Test
    public void refusedSubmissionKeepsThePatrolUnsubmitted() {
        login("hezhang", "river2026");
        // The server rejects the user id "nobody": the record stays unsubmitted and no patrol is
        // stored.
        CompleteXunheActivity end = openEnded("nobody");
        click(end, R.id.xunhe_end_bt);
        waitForToast("用户不存在");
        assertFalse(end.isFinishing());
        assertFalse(records().loadAll().get(0).getSubmitted());
        assertTrue(server.state.patrols.isEmpty());
        // Back then finishes the screen and clears the current record from the logic.
        end.onBackPressed();
        assertTrue(end.isFinishing());
        assertNull(DrivingRecordLogic.getInstance().getRecord());
    }
}
