/*
 * Tests the point picker screen in both modes, chosen by the position of the bean passed as
 * INTENT_DATA: -1000 captures and saves the current location, while 0 only shows the stored point.
 * Locations are fed by calling onMyLocationChange directly, and satellite status goes through the
 * location manager shadow. Saved points are caught from the Otto bus by Catcher into the posted
 * list, which the test reads back. Before each test, grant sets the permissions and enables the
 * GPS provider.
 */
package lannobex.com.river;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.GnssStatus;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps2d.MapView;
import com.autonavi.amap.mapcore2d.Inner_3dMap_location;
import com.squareup.otto.Subscribe;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import lannobex.com.river.entity.LatLonPointBean;
import lannobex.com.river.permission.Permission;
import lannobex.com.river.util.OttoUtil;

public class MapRecordTest extends RiverTestBase {
    /**
     * Filled only while a Catcher is registered; the test registers one inside try and unregisters
     * it in finally, so later tests on the shared bus are not affected.
     */
    private final List<LatLonPointBean> posted = new ArrayList<>();

    public class Catcher {
        @Subscribe
        public void on(LatLonPointBean b) {
            posted.add(b);
        }
    }

    @Before
    public void grant() {
        // Permissions and the GPS provider are set before each test, so the screen opens with
        // location access already granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Permission.concatAll(Permission.LOCATION, Permission.STORAGE, Permission.CAMERA));
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    private ActivityController<MapRecordActivity> open(LatLonPointBean bean) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MapRecordActivity.class).putExtra("INTENT_DATA", bean);
        ActivityController<MapRecordActivity> c = Robolectric.buildActivity(MapRecordActivity.class, intent).setup();
        // The test is the only location source: the SDK's own layer, with no fix here, stops.
        ((MapView) c.get().findViewById(R.id.map)).getMap().setMyLocationEnabled(false);
        shadowOf(Looper.getMainLooper()).idle();
        return c;
    }

    /**
     * Reports six GPS satellites of which the first used are flagged as used in the position; 5
     * yields the located status and 2 the poor-signal status, per the assertions. It then idles so
     * the status callback reaches the views.
     */
    private static void satellites(int used) {
        GnssStatus.Builder b = new GnssStatus.Builder();
        for (int i = 0; i < 6; i++) {
            b.addSatellite(GnssStatus.CONSTELLATION_GPS, i + 1, 30, 45, 90, true, true, i < used, false, 0, false, 0);
        }
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .simulateGnssStatus(b.build());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds a gps location carrying an address and hands it straight to the activity's callback,
     * since the map's own location layer is switched off in open.
     */
    private static void fix(MapRecordActivity a, double lat, double lon, String address) {
        Inner_3dMap_location l = new Inner_3dMap_location("gps");
        l.setLatitude(lat);
        l.setLongitude(lon);
        l.setAddress(address);
        a.onMyLocationChange(l);
    }

    @Test
    public void pickModeSavesTheFixWithStrongOrConfirmedWeakSignal() {
        Catcher catcher = new Catcher();
        OttoUtil.getBusInstance().register(catcher);
        try {
            LatLonPointBean bean = new LatLonPointBean();
            // Position -1000 selects the capture mode, where the right title button saves the
            // current location.
            bean.setPostion(-1000);
            MapRecordActivity a = open(bean).get();
            TextView status = a.findViewById(R.id.map_gps_statuss);
            satellites(5);
            assertEquals("GPS已定位", status.getText().toString());
            // Saving before any location arrives only shows the retry toast and posts nothing.
            a.findViewById(R.id.title_comm_btn_right).performClick();
            assertTrue(ShadowToast.showedToast("没有获取到当前经纬度，请重试"));
            assertTrue(posted.isEmpty());

            // The location's address becomes the title label and, on save, the posted bean's POI
            // name; saving also finishes the screen.
            fix(a, 25.08, 117.02, "东溪大桥");
            assertEquals("东溪大桥", ((TextView) a.findViewById(R.id.title_boot_name)).getText().toString());
            a.findViewById(R.id.title_comm_btn_right).performClick();
            assertEquals(1, posted.size());
            assertEquals(25.08, posted.get(0).getLatitude(), 1e-9);
            assertEquals("东溪大桥", posted.get(0).getPoiName());
            assertTrue(a.isFinishing());

            // A second screen reuses the same bean; with only 2 of 6 satellites used, save opens a
            // confirmation dialog instead of posting, so the count stays at 1 until the positive
            // button is pressed.
            MapRecordActivity weak = open(bean).get();
            satellites(2);
            assertEquals("GPS信号弱，请避开高楼大厦", ((TextView) weak.findViewById(R.id.map_gps_statuss)).getText().toString());
            fix(weak, 25.09, 117.03, "东溪水闸");
            weak.findViewById(R.id.title_comm_btn_right).performClick();
            assertEquals(1, posted.size());
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(2, posted.size());
            assertEquals("东溪水闸", posted.get(1).getPoiName());
        } finally {
            OttoUtil.getBusInstance().unregister(catcher);
        }
    }

    @Test
    public void displayModeShowsTheStoredPointWithoutSaveControls() {
        LatLonPointBean bean = new LatLonPointBean();
        // Position 0 selects display mode: the save button, GPS status and address label are all
        // gone, and the screen stays open.
        bean.setPostion(0);
        bean.setLatitude(25.075);
        bean.setLongitude(117.017);
        MapRecordActivity a = open(bean).get();
        assertEquals(View.GONE, a.findViewById(R.id.title_comm_btn_right).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.map_gps_statuss).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.title_boot_name).getVisibility());
        assertFalse(a.isFinishing());
    }
}
