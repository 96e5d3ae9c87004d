/*
 * Drives LoginActivity against the local server. An empty field is refused with a toast, a wrong
 * password gets an error toast once the server answers, and the right password finishes with
 * status 1 and stores the user in MainActivity. Further tests cover the show-password box and the
 * statuses returned on back and register.
 */
package com.selvora.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Wait.tap;

import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.view.KeyEvent;
import android.widget.CheckBox;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;
import testsupport.Wait;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private LoginActivity login;

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /**
     * Fills both fields and taps the login button through Wait.tap.
     */
    private void logIn(String mobile, String pwd) throws Exception {
        ((EditText) login.findViewById(R.id.login_id)).setText(mobile);
        ((EditText) login.findViewById(R.id.login_pwd)).setText(pwd);
        tap(login.findViewById(R.id.login_check_in));
    }

    /**
     * Status is a string extra in the result intent: 0 for back, 1 for logged in, 2 for register,
     * as the asserts show.
     */
    private String status() {
        return shadowOf(login).getResultIntent().getStringExtra("status");
    }

    @Test
    public void loginNeedsBothFieldsAndTheRightPassword() throws Exception {
        // An empty password is refused before any request, so the toast is there at once.
        logIn("13800000001", "");
        assertEquals("请输入用户信息", ShadowToast.getTextOfLatestToast());

        // A wrong password needs the server's answer, hence the wait.
        logIn("13800000001", "000000");
        Wait.until(() -> "用户信息有误".equals(ShadowToast.getTextOfLatestToast()));

        logIn("13800000001", "123456");
        Wait.until(login::isFinishing);
        assertEquals("1", status());
        // The stored user's id comes from the server's reply for this mobile number.
        assertEquals("1001", MainActivity.m_userInfo.getResult().getId());
        assertEquals("用户登录成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void showPasswordBoxTogglesThePasswordsVisibility() {
        EditText pwd = login.findViewById(R.id.login_pwd);
        CheckBox show = login.findViewById(R.id.cbDisplayPassword);
        show.setChecked(true);
        // Checking the box makes the password visible text; unchecking restores the hidden
        // password type.
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, pwd.getInputType());
        show.setChecked(false);
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, pwd.getInputType());
    }

    @Test
    public void leavingAnswersStatusZeroAndTheLinksStatusTwo() throws Exception {
        assertEquals("登录", ((Toolbar) login.findViewById(R.id.toolbar_gallery)).getTitle());
        login.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(login.isFinishing());
        assertEquals("0", status());

        // A fresh activity is built, since the first one has finished.
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login.findViewById(R.id.login_pwd_register));
        assertTrue(login.isFinishing());
        assertEquals("2", status());
    }
}
