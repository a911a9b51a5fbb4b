/*
 * Drives the town administrator's river list screen from login onward. It checks each river's
 * collected-point count, pull-to-refresh, the per-row look button and logout. Counts are read from
 * freshly built row views, and pulls are faked with a three-event touch gesture. The server state
 * is edited mid-test so that a refresh which reaches the server becomes visible.
 */
package lannobex.com.river;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import lannobex.com.river.logic.AccoutLogic;

public class HeDaogatherTest extends RiverTestBase {

    /**
     * Builds the row through the adapter rather than reading the on-screen child, so it reflects
     * the adapter's current data even if the list was never laid out.
     */
    private static String count(ListView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.hedao_num)).getText().toString();
    }

    /**
     * Sends down, move and up at x=50, with event times 0, 50 and 100 ms after now; the vertical
     * distance fromY to toY decides whether the refresh view counts it as a pull.
     */
    private static void drag(View v, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, fromY, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 50, toY, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 50, toY, 0));
    }

    @Test
    public void listsTheTownsRiversRefreshesOnPullAndLogsOut() {
        Intent intent = login("xiangzhen", "town2026");
        HeDaogatherActivity a = Robolectric.buildActivity(HeDaogatherActivity.class, intent).setup().get();
        ListView list = a.findViewById(R.id.xz_hedao_list);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("以采集坐标：2个", count(list, 0));
        assertEquals("以采集坐标：0个", count(list, 1));

        // Copies r1's points onto r2 in the server state, so only a refresh that actually reaches
        // the server can change r2's count from 0 to 2.
        server.state.points.put("r2", server.state.points.get("r1"));
        // A 10-pixel drag must not refresh: after idling the looper, r2 still shows zero points.
        drag(a.findViewById(R.id.xz_hedao_refreshview), 10, 20);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("以采集坐标：0个", count(list, 1));
        // A 390-pixel drag does refresh; the reply comes back from another thread, so the check
        // polls instead of idling once.
        drag(a.findViewById(R.id.xz_hedao_refreshview), 10, 400);
        waitFor(() -> count(list, 1).equals("以采集坐标：2个"));

        // The look button of row 0 opens a screen carrying that row's river id, r1, as INTENT_ID.
        row(list, 0).findViewById(R.id.bt_look).performClick();
        Intent look = shadowOf(a).getNextStartedActivity();
        assertEquals("r1", look.getStringExtra("INTENT_ID"));

        Button logout = a.findViewById(R.id.title_comm_btn_right);
        assertEquals("退出", logout.getText().toString());
        // Logout clears the stored user id, opens LoginActivity and finishes the list screen.
        logout.performClick();
        assertNull(AccoutLogic.getInstance().getUserId());
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }
}
