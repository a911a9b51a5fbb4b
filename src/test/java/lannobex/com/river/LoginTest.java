/*
 * Checks the login screen against the server's seeded accounts. A town account lands on its river
 * list, with its town code, rivers and password stored locally. Another account is routed to the
 * change-password screen while login stays open. Missing input is rejected locally, and a wrong
 * password is rejected by the server.
 */
package lannobex.com.river;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import lannobex.com.river.logic.AccoutLogic;
import lannobex.com.river.util.SharePreferenceUtil;

public class LoginTest extends RiverTestBase {

    @Test
    public void townAdministratorLandsOnHisTownsRivers() {
        Intent next = login("xiangzhen", "town2026");
        assertEquals(HeDaogatherActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("t1", AccoutLogic.getInstance().getTownCode());
        // Login saves the town's rivers into the local database; this seeded town has two,
        // matching the river list test.
        assertEquals(2, RiverApplication.getInstance().getDaoSession().getRiverDao().count());
        // The password is kept in shared preferences under the key "password" after a successful
        // login.
        assertEquals("town2026", SharePreferenceUtil.getInstance().getStr("password"));
    }

    @Test
    public void weakPasswordOpensChangePasswordOverLogin() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_account, "xiangzhen2");
        // For this account and password the app opens ChangePasswordActivity for user u3 rather
        // than a home screen, and leaves the login screen unfinished beneath it.
        type(login, R.id.et_password, "123456");
        click(login, R.id.bt_login);
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(ChangePasswordActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("u3", next.getStringExtra("userid"));
        assertFalse(login.isFinishing());
    }

    @Test
    public void wrongPasswordShowsServerMessageAndEmptyFieldSendsNothing() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_account, "xiangzhen");
        // With the password empty the toast appears at once, without polling, because nothing is
        // sent; no user id is set and no screen starts.
        click(login, R.id.bt_login);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_password, "wrong");
        click(login, R.id.bt_login);
        // This message comes from the server's reply, so the toast is polled for.
        waitForToast("账号或密码错误");
        assertNull(AccoutLogic.getInstance().getUserId());
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
