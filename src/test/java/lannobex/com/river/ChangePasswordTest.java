/*
 * Drives ChangePasswordActivity under Robolectric for user u3: each test types both password
 * fields and presses submit. It checks the toast each refused password gives, and what a good
 * password leaves behind. The type, click, waitForToast and login helpers come from RiverTestBase.
 */
package lannobex.com.river;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import lannobex.com.river.util.SharePreferenceUtil;

public class ChangePasswordTest extends RiverTestBase {

    private ChangePasswordActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChangePasswordActivity.class)
                .putExtra("userid", "u3").putExtra("username", "王管理员");
        return Robolectric.buildActivity(ChangePasswordActivity.class, intent).setup().get();
    }

    private void submit(ChangePasswordActivity a, String p1, String p2) {
        type(a, R.id.et_password1, p1);
        type(a, R.id.et_password2, p2);
        click(a, R.id.tv_sume);
    }

    @Test
    public void eachRuleRefusesWithItsMessage() {
        ChangePasswordActivity a = open();
        String rule = "密码必须是是6-20为英文字母、数字或符号（除空格），且不能为纯数字";
        submit(a, "abc 1234", "abc 1234");
        assertEquals("密码不能包含空格", ShadowToast.getTextOfLatestToast());
        submit(a, "abc12", "abc12");
        assertEquals(rule, ShadowToast.getTextOfLatestToast());
        submit(a, "12345678", "12345678");
        assertEquals(rule, ShadowToast.getTextOfLatestToast());
        submit(a, "abc12345", "abc12346");
        assertEquals("输入的两次密码不相同", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void goodPasswordIsStoredAndTakenAtNextLogin() {
        SharePreferenceUtil.getInstance().putStr("password", "123456");
        ChangePasswordActivity a = open();
        submit(a, "river2027", "river2027");
        waitForToast("修改成功,请重新登录.");
        assertTrue(a.isFinishing());
        // Success clears the remembered password seeded above. The new password then logs in as
        // xiangzhen2 and leads to HeDaogatherActivity.
        assertEquals("", SharePreferenceUtil.getInstance().getStr("password"));
        Intent next = login("xiangzhen2", "river2027");
        assertEquals(HeDaogatherActivity.class.getName(), next.getComponent().getClassName());
    }
}
