/*
 * Tests WxWebFragment, the web tab of MainActivity, by calling its WebViewClient and
 * WebChromeClient directly, the way the web view would. URL routing is covered: login links store
 * the user, pay links ask the server for the order and then pay, plain web links load in place,
 * and other schemes go to an app that handles them. The error panel and reload, JavaScript alert
 * and confirm dialogs, and the image chooser are covered too. setUp clears the server events and
 * m_userid, so every test starts logged out.
 */
package com.selvora.app.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Wait.request;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.selvora.app.MainActivity;
import com.selvora.app.R;
import com.ximalaya.ting.android.opensdk.util.SharedPreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;
import testsupport.Wait;

@RunWith(RobolectricTestRunner.class)
public class WxWebFragmentTest {
    /**
     * Base shop URL. Tests append "&r=" with a route and its parameters, and the route decides how
     * the link is handled.
     */
    private static final String SHOP = "https://mall-two.example/app/index.php?i=1&c=entry&m=ewei_shopv2&do=mobile";

    private MainActivity activity;
    private WxWebFragment home;
    private WebView web;
    private WebViewClient client;

    @Before
    public void setUp() throws Exception {
        StandInServer.start().clearEvents();
        MainActivity.m_userid = null;
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        home = (WxWebFragment) activity.getSupportFragmentManager().getFragments().get(0);
        web = home.mWebView;
        client = shadowOf(web).getWebViewClient();
    }

    @Test
    public void pagesLoginLinkKeepsTheUserAndTellsTheMainScreen() {
        // Switches to the shop tab first, so the test can show that a login brings the home tab
        // back into view.
        activity.findViewById(R.id.btnNews).performClick();
        // Returning true means the web view does not load the link itself. The user_id parameter
        // is stored both in m_userid and in shared preferences.
        assertTrue(client.shouldOverrideUrlLoading(web, SHOP + "&r=xypg.renwuapi.login&user_id=1001"));
        assertEquals("1001", MainActivity.m_userid);
        assertEquals("1001", SharedPreferencesUtil.getInstance(activity).getString("userid"));
        shadowOf(activity.getMainLooper()).idle();
        assertFalse(home.isHidden());
    }

    @Test
    public void payLinksQueryTheOrderThenPay() throws Exception {
        client.shouldOverrideUrlLoading(web, SHOP + "&r=order.pay.apppay_api&id=501");
        // With no user set, the pay link ends in the no-user toast.
        Wait.until(() -> "没有获取到用户信息，请重新登录。".equals(ShadowToast.getTextOfLatestToast()));

        MainActivity.m_userid = "1001";
        client.shouldOverrideUrlLoading(web, SHOP + "&r=order.pay.apppay_api&id=501");
        // With a user set, the order id is sent to goodsapppay_api. The payment cannot complete
        // here, so the flow ends in the payment-not-completed toast.
        Wait.until(() -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("501", request("xypg.renwuapi.goodsapppay_api").get("id"));

        client.shouldOverrideUrlLoading(web, SHOP + "&r=order.pay.apppay_api&id=999");
        // The server knows no order 999, so this link ends in the order-missing toast.
        Wait.until(() -> "没有获取到订单信息，请重新操作。".equals(ShadowToast.getTextOfLatestToast()));

        // Clears the toast history so the wait below can match only a toast raised by the
        // membership card payment.
        ShadowToast.reset();
        client.shouldOverrideUrlLoading(web, SHOP + "&r=membercard.pay.apppay_api&id=701");
        Wait.until(() -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
        // The membercard route queries cardapppay_api in place of the goods endpoint.
        assertEquals("701", request("xypg.renwuapi.cardapppay_api").get("id"));
    }

    @Test
    public void otherLinksLoadInPlaceOrOpenTheirApp() {
        // False means an ordinary https link loads inside the web view.
        assertFalse(client.shouldOverrideUrlLoading(web, "https://www.example.com/about"));

        Intent dial = new Intent(Intent.ACTION_VIEW, Uri.parse("tel:10086"));
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataScheme("tel");
        ResolveInfo dialer = new ResolveInfo();
        dialer.activityInfo = new android.content.pm.ActivityInfo();
        dialer.activityInfo.packageName = "com.example.dialer";
        dialer.activityInfo.name = "Dialer";
        dialer.filter = filter;
        // Registers an app for tel: links so the intent resolves. The client then returns true and
        // starts an intent carrying the same URI.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(dial, dialer);
        assertTrue(client.shouldOverrideUrlLoading(web, "tel:10086"));
        assertEquals(Uri.parse("tel:10086"), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void loadErrorShowsThePanelAndAGoodReloadTheCurrentPage() {
        View noNetwork = home.getView().findViewById(R.id.no_network);
        View loading = home.getView().findViewById(R.id.loading);
        client.onReceivedError(web, WebViewClient.ERROR_HOST_LOOKUP, "net::ERR_NAME_NOT_RESOLVED", SHOP);
        // The panel stays up and the page stays hidden even though the page finishes after the
        // error.
        client.onPageFinished(web, SHOP);
        assertEquals(View.VISIBLE, noNetwork.getVisibility());
        assertEquals(View.INVISIBLE, web.getVisibility());

        // Tapping the panel shows the loading view and reloads once. The next clean start and
        // finish hide the loading view and show the page.
        noNetwork.performClick();
        assertEquals(View.VISIBLE, loading.getVisibility());
        assertEquals(1, shadowOf(web).getReloadInvocations());
        client.onPageStarted(web, SHOP, null);
        client.onPageFinished(web, SHOP);
        assertEquals(View.INVISIBLE, loading.getVisibility());
        assertEquals(View.VISIBLE, web.getVisibility());

        // A failure in one tab's page leaves another tab's page, loading at the same time, to show.
        activity.findViewById(R.id.btnNews).performClick();
        // The second fragment is the shop tab, created by the tap above.
        WxWebFragment shop = (WxWebFragment) activity.getSupportFragmentManager().getFragments().get(1);
        WebViewClient shopClient = shadowOf(shop.mWebView).getWebViewClient();
        shopClient.onPageStarted(shop.mWebView, SHOP, null);
        // The home tab's error arrives between the shop page's start and finish, and it must not
        // leave the shop's loading view up.
        client.onReceivedError(web, WebViewClient.ERROR_HOST_LOOKUP, "net::ERR_NAME_NOT_RESOLVED", SHOP);
        shopClient.onPageFinished(shop.mWebView, SHOP);
        assertEquals(View.INVISIBLE, shop.getView().findViewById(R.id.loading).getVisibility());
    }

    @Test
    public void pageAlertsAndConfirmsAnswerTheirResult() {
        JsResult alert = new JsResult(result -> { });
        shadowOf(web).getWebChromeClient().onJsAlert(web, SHOP, "已签到", alert);
        // The alert's positive button confirms the page's JsResult with true.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(activity.getMainLooper()).idle();
        assertTrue(alert.getResult());

        JsResult confirm = new JsResult(result -> { });
        shadowOf(web).getWebChromeClient().onJsConfirm(web, SHOP, "确定删除？", confirm);
        // The confirm dialog's negative button answers false and closes the dialog.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(activity.getMainLooper()).idle();
        assertFalse(confirm.getResult());
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());

        // Back, or a tap outside, closes either dialog and answers the page, which goes on.
        JsResult closedAlert = new JsResult(result -> { });
        shadowOf(web).getWebChromeClient().onJsAlert(web, SHOP, "已签到", closedAlert);
        ShadowAlertDialog.getLatestAlertDialog().cancel();
        JsResult closedConfirm = new JsResult(result -> { });
        shadowOf(web).getWebChromeClient().onJsConfirm(web, SHOP, "确定删除？", closedConfirm);
        ShadowAlertDialog.getLatestAlertDialog().cancel();
        shadowOf(activity.getMainLooper()).idle();
        // Cancelling either dialog cancels its JsResult, so the page is not left waiting.
        assertTrue(shadowOf(closedAlert).wasCancelled());
        assertTrue(shadowOf(closedConfirm).wasCancelled());
    }

    @Test
    public void imageChooserHandsThePickedImageToThePage() {
        final Uri[][] picked = new Uri[1][];
        // Opening the chooser starts an ACTION_CHOOSER intent. The picked image comes back through
        // onActivityResult under request code 10000 and reaches the page as a one-element array.
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, value -> picked[0] = value, null);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
        Uri image = Uri.parse("content://media/external/images/media/7");
        home.onActivityResult(10000, Activity.RESULT_OK, new Intent().setData(image));
        assertArrayEquals(new Uri[]{image}, picked[0]);
    }
}
