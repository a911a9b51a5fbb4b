/*
 * Shared base for the screen tests, run under Robolectric. Before each test it starts a fresh
 * RiverServer and clears the patrol singleton. The helpers act on views or the latest dialog and
 * then idle the main looper, so posted work has run before the test checks anything.
 */
package lannobex.com.river;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import backend.RiverServer;
import lannobex.com.river.db.XunheRecordDao;
import lannobex.com.river.logic.DrivingRecordLogic;

/**
 * Starts the back end's stand-in with its seed state for every test, and helps wait for replies
 * that Retrofit posts to the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class RiverTestBase {
    /**
     * Gives tests direct access to the server's state, which they edit before a request and
     * inspect after it.
     */
    protected RiverServer server;

    @Before
    public void startServer() throws Exception {
        server = RiverServer.startFresh();
        // DrivingRecordLogic is a singleton; clearing it keeps a patrol record or photos from an
        // earlier test out of this one.
        DrivingRecordLogic.getInstance().clear();
    }

    /** Picks an item of the latest list dialog. */
    protected static void chooseItem(int which) {
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(which);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks a button of the latest dialog. */
    protected static void dialogButton(int which) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Accepts the permission dialog, checks what the screen then asks of the system, and answers it. */
    protected static void requested(Activity a, String[] permissions) {
        // The positive button triggers the system request, so the requested permissions and the
        // ACTION_REQUEST_PERMISSIONS intent can only be checked after it. The answer is a
        // cancelled result; any grant is made separately through the application shadow.
        dialogButton(AlertDialog.BUTTON_POSITIVE);
        assertArrayEquals(permissions, shadowOf(a).getLastRequestedPermission().requestedPermissions);
        Intent request = shadowOf(a).getNextStartedActivity();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, request.getAction());
        shadowOf(a).receiveResult(request, Activity.RESULT_CANCELED, null);
    }

    protected static XunheRecordDao records() {
        return RiverApplication.getInstance().getDaoSession().getXunheRecordDao();
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setClass overwrites the intent's target, so an intent another screen started, or an
        // empty one, opens the given screen with its extras.
        return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    protected static String nextScreen(Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Idles the looper, then checks the condition, sleeping 10 ms between tries so background
     * threads can progress. After 10 seconds the assertion fails with "timed out", and an
     * interrupt is rethrown unchecked.
     */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    protected static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Unlike click, nothing is idled; callers rely on the text being read later when a button is
     * clicked.
     */
    protected static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    protected static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs in through LoginActivity and returns the screen it opened. */
    protected static Intent login(String account, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_account, account);
        type(login, R.id.et_password, password);
        click(login, R.id.bt_login);
        // peek leaves the started intent queued, so the following getNext call both returns and
        // removes it.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        return shadowOf(login).getNextStartedActivity();
    }

    /** The row views of a list, laid out as the screen shows them. */
    protected static View row(ListView list, int position) {
        // Passing null as the recycled view makes the adapter build a new row on every call.
        return list.getAdapter().getView(position, null, list);
    }
}
