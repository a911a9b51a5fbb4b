/*
 * Drives HeDaoRecordActivity for river r1 under Robolectric. It loads the river's check points
 * from the test server and adds and changes points through LatLonPointBean events posted on the
 * Otto bus. It also deletes and views rows, answers the unsaved-exit prompt and submits. A
 * position of -1000 marks a new point, and any other position names the row it replaces.
 */
package lannobex.com.river;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;
import java.util.Map;

import lannobex.com.river.entity.LatLonPointBean;
import lannobex.com.river.util.OttoUtil;

public class HeDaoRecordTest extends RiverTestBase {

    private static String text(ListView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    private static LatLonPointBean bean(int position, double lat, double lon, String name) {
        LatLonPointBean b = new LatLonPointBean();
        b.setPostion(position);
        b.setLatitude(lat);
        b.setLongitude(lon);
        b.setPoiName(name);
        return b;
    }

    @Test
    public void editsARiversCheckPointsAndSubmitsThem() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HeDaoRecordActivity.class)
                .putExtra("INTENT_ID", "r1").putExtra("INTENT_NAME", "东溪");
        ActivityController<HeDaoRecordActivity> c = Robolectric.buildActivity(HeDaoRecordActivity.class, intent).setup();
        HeDaoRecordActivity a = c.get();
        ListView list = a.findViewById(R.id.listview);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());
        // Coordinates are shown with four decimals after their labels.
        assertEquals("纬度：25.0750", text(list, 0, R.id.hedao_x));
        assertEquals("经度：117.0170", text(list, 0, R.id.hedao_y));

        a.findViewById(R.id.bt_add).performClick();
        LatLonPointBean sent = (LatLonPointBean) shadowOf(a).getNextStartedActivity().getSerializableExtra("INTENT_DATA");
        // The add button sends -1000 as the position, the value the bus event below uses for a new
        // point.
        assertEquals(-1000, sent.getPostion());

        OttoUtil.getBusInstance().post(bean(-1000, 25.1, 117.1, "新点"));
        OttoUtil.getBusInstance().post(bean(0, 25.2, 117.2, "改点"));
        // The -1000 event appends a third row and the position 0 event replaces the first, so the
        // count grows by one only.
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("位置：改点", text(list, 0, R.id.hedao_title));
        assertEquals("位置：新点", text(list, 2, R.id.hedao_title));

        // Deleting row 1 moves the new point from position 2 to 1, and the look button then sends
        // it with that position and its coordinates.
        row(list, 1).findViewById(R.id.bt_del).performClick();
        assertEquals(2, list.getAdapter().getCount());
        row(list, 1).findViewById(R.id.bt_look).performClick();
        LatLonPointBean look = (LatLonPointBean) shadowOf(a).getNextStartedActivity().getSerializableExtra("INTENT_DATA");
        assertEquals(1, look.getPostion());
        assertEquals(25.1, look.getLatitude(), 1e-9);
        assertEquals(117.1, look.getLongitude(), 1e-9);

        a.onBackPressed();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("采集点数据还未提交是否现在退出？", shadowOf(ask).getMessage().toString());
        // Refusing to leave keeps the screen open for the save below; idling the main looper lets
        // queued work run first.
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        a.findViewById(R.id.bt_save).performClick();
        waitForToast("提交成功");
        assertTrue(a.isFinishing());
        List<Map<String, Object>> stored = server.state.points.get("r1");
        assertEquals(2, stored.size());
        // The server keeps the rows in list order, and Coordinate_X holds the latitude as text.
        assertEquals("改点", stored.get(0).get("pointName"));
        assertEquals("25.1", stored.get(1).get("Coordinate_X"));
        c.destroy();
    }

    @Test
    public void keepsAPointAddedBeforeTheLoadAndSaysWhyASubmissionIsRefused() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HeDaoRecordActivity.class)
                .putExtra("INTENT_ID", "r1").putExtra("INTENT_NAME", "东溪");
        ActivityController<HeDaoRecordActivity> c;
        // Setting up and posting while holding the server's monitor is what puts the new point in
        // place before the loaded points arrive.
        synchronized (server) {
            c = Robolectric.buildActivity(HeDaoRecordActivity.class, intent).setup();
            OttoUtil.getBusInstance().post(bean(-1000, 25.1, 117.1, "新点"));
        }
        HeDaoRecordActivity a = c.get();
        ListView list = a.findViewById(R.id.listview);
        waitFor(() -> list.getAdapter().getCount() > 1);
        // The two loaded points go after the early one: three rows, with the new point first.
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("位置：新点", text(list, 0, R.id.hedao_title));

        // With r1 gone from the server's rivers, the submission is refused and the activity stays
        // open, showing the server's reason.
        server.state.rivers.removeIf(r -> "r1".equals(r.get("riverBaseinfoId")));
        a.findViewById(R.id.bt_save).performClick();
        waitForToast("河道不存在");
        assertFalse(a.isFinishing());
        c.destroy();
    }
}
