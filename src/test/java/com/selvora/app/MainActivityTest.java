/*
 * Tests MainActivity's bottom tabs, its hand-off to login and its back key. Web tabs show
 * WxWebFragment pages built on the shop address. The video and discovery tabs first ask the server
 * whether the user in the static m_userid may enter, and send a missing user to the login screen.
 * The shown fragment is whichever one the fragment manager reports as not hidden.
 */
package com.selvora.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Wait.request;
import static testsupport.Wait.tap;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.RadioButton;

import com.selvora.app.fragment.FragmentVido;
import com.selvora.app.fragment.WxWebFragment;
import com.ximalaya.ting.android.opensdk.util.SharedPreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;
import testsupport.Wait;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Base address of the web tabs; the other web tabs append an r parameter to it.
     */
    private static final String SHOP = "https://mall-two.example/app/index.php?i=1&c=entry&m=ewei_shopv2&do=mobile";

    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        StandInServer.start().clearEvents();
        // m_userid is static and outlives each test, so it is cleared before the activity is
        // built.
        MainActivity.m_userid = null;
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * First fragment not hidden, or null; tabs switch by hiding fragments, so earlier ones stay in
     * the list.
     */
    private Fragment shown() {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (!fragment.isHidden()) {
                return fragment;
            }
        }
        return null;
    }

    /**
     * Valid only while a web tab is shown, since it casts to WxWebFragment.
     */
    private String shownUrl() {
        return shadowOf(((WxWebFragment) shown()).mWebView).getLastLoadedUrl();
    }

    @Test
    public void startShowsHomeAsksPermissionsAndChecksTheVersion() throws Exception {
        assertTrue(((RadioButton) activity.findViewById(R.id.btnHome)).isChecked());
        assertEquals(SHOP, shownUrl());
        // On start the activity asks for three permissions under request code 0 and sends a
        // version check that the server records.
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(0, asked.requestCode);
        assertEquals(3, asked.requestedPermissions.length);
        Wait.until(() -> request("/role/updatexls") != null);
    }

    @Test
    public void webTabsSwitchWithTheirButtons() throws Exception {
        Fragment home = shown();
        // Checking another tab unchecks home.
        tap(activity.findViewById(R.id.btnNews));
        assertEquals(SHOP + "&r=shop.category", shownUrl());
        assertFalse(((RadioButton) activity.findViewById(R.id.btnHome)).isChecked());
        tap(activity.findViewById(R.id.btnMe));
        assertEquals(SHOP + "&r=member", shownUrl());
        assertTrue(home.isHidden());
    }

    @Test
    public void creditGatedTabsAskTheServer() throws Exception {
        // User 1001 is allowed into both tabs: video swaps in FragmentVido, and discovery starts
        // Leto from this activity.
        MainActivity.m_userid = "1001";
        tap(activity.findViewById(R.id.btnVide));
        Wait.until(() -> shown() instanceof FragmentVido);
        tap(activity.findViewById(R.id.btnDiscovery));
        Wait.until(() -> com.ledong.lib.leto.Leto.startedFrom == activity);

        // User 1002 is refused for lack of credit and the web tab stays shown. Home is tapped
        // first so the video tap is a real tab change.
        MainActivity.m_userid = "1002";
        tap(activity.findViewById(R.id.btnHome));
        tap(activity.findViewById(R.id.btnVide));
        Wait.until(() -> "银豆不够，请充值。".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(shown() instanceof WxWebFragment);

        // An id the server does not know gives the no-user-info toast.
        MainActivity.m_userid = "9999";
        tap(activity.findViewById(R.id.btnDiscovery));
        Wait.until(() -> "没有获取到用户信息，请检查网络或重新登录。".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void withoutAUserTheLoginScreenOpensAndKeepsTheUser() throws Exception {
        // With no user, a gated tab shows a toast and starts LoginActivity.
        tap(activity.findViewById(R.id.btnNews));
        tap(activity.findViewById(R.id.btnVide));
        assertEquals("没有获取到用户信息，请重新登录。", ShadowToast.getTextOfLatestToast());
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), open.getComponent().getClassName());

        // Login runs from the very intent MainActivity started, and its result is handed back by
        // hand.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, open).setup().get();
        ((EditText) login.findViewById(R.id.login_id)).setText("13800000001");
        ((EditText) login.findViewById(R.id.login_pwd)).setText("123456");
        tap(login.findViewById(R.id.login_check_in));
        Wait.until(login::isFinishing);
        shadowOf(activity).receiveResult(open, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        // The returned id becomes m_userid, is saved under userid in shared preferences, and home
        // is checked again.
        Wait.until(() -> "1001".equals(MainActivity.m_userid));
        assertEquals("1001", SharedPreferencesUtil.getInstance(activity).getString("userid"));
        assertTrue(((RadioButton) activity.findViewById(R.id.btnHome)).isChecked());
    }

    @Test
    public void backGoesBackInTheWebTabThenNeedsTwoPresses() throws Exception {
        WxWebFragment home = (WxWebFragment) shown();
        // Two history entries let the web view go back once, so the first back press goes back in
        // the page and shows no toast.
        shadowOf(home.mWebView).pushEntryToHistory(SHOP);
        shadowOf(home.mWebView).pushEntryToHistory(SHOP + "&r=goods.detail&id=3");
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        activity.dispatchKeyEvent(back);
        assertEquals(1, shadowOf(home.mWebView).getGoBackInvocations());
        assertEquals(0, ShadowToast.shownToastCount());

        // With no history left, the first press only warns and the second moves the task to the
        // back; just one toast is shown.
        activity.dispatchKeyEvent(back);
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(shadowOf(activity).isTaskMovedToBack());
        activity.dispatchKeyEvent(back);
        assertTrue(shadowOf(activity).isTaskMovedToBack());
        assertEquals(1, ShadowToast.shownToastCount());
    }
}
