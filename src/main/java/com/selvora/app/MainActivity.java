/*
 * Runs the app's main screen. A bottom radio-button bar switches five tab fragments, back presses
 * step back through a fragment's own history before a double-press exit, and server calls gate the
 * game and video tabs on the user's credit. Network callbacks never touch views; they post Message
 * codes to myhandle, which switches tabs, shows toasts and reloads pages. The user id is kept in
 * preferences under "userid" and mirrored in the static m_userid, which initData loads and
 * SetUserid replaces. Startup order in onCreate is fixed: fragments and the tab listener first,
 * then the stored id, then the permission request and a version request.
 */
package com.selvora.app;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.kc.openset.OSETRewardVideo;
import com.ledong.lib.leto.Leto;
import com.ximalaya.ting.android.opensdk.util.SharedPreferencesUtil;
import com.selvora.app.data.model.userinfo;
import com.selvora.app.data.model.userinfojd;
import com.selvora.app.fragment.FlowRadioGroup;
import com.selvora.app.fragment.FragmentTabHandler;
import com.selvora.app.fragment.FragmentVido;
import com.selvora.app.fragment.TabFragment;
import com.selvora.app.utils.JsonUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Hosts five bottom tabs. currentTabIndex records the current tab as 0 home, 1 shop, 2 game, 3 video
 * and 4 my.
 */
public class MainActivity extends FragmentActivity {

    /**
     * Filled in by MainActivity_ViewBinding during ButterKnife.bind. Handler code 5 clicks it to
     * return to the home tab.
     */
    RadioButton btnHome;

    /**
     * showTab takes a position in the fragments list, so that position must equal currentTabIndex
     * for the right page to appear.
     */
    public FragmentTabHandler fragmentController;

    public FlowRadioGroup rgs;
    private View view;
    private TabFragment homeFragment, shopFragment, gameFragment, myFragment;
    private long mExitTime;
    private static String TAG = "MainActivity";
    /**
     * Starts at 0. Only the tab listener and myhandle's credit branches change it.
     */
    private int currentTabIndex;
    /**
     * Maps currentTabIndex back to its radio button id in the same 0 to 4 order. This lets
     * myhandle restore the previous tab when a credit check does not allow a switch.
     */
    private static final int[] TAB_IDS = {R.id.btnHome, R.id.btnNews, R.id.btnDiscovery, R.id.btnVide, R.id.btnMe};
    /**
     * Static. In this class it is set only when applogin parses a reply, and onActivityResult
     * reads its id when login reports status "1".
     */
    public static userinfo m_userInfo;
    private FragmentVido videoFragment;
    private List<Fragment> fragments = new ArrayList<Fragment>();
    private static final String URL = "https://mall-one.example/app/index.php?i=1&c=entry&m=ewei_shopv2&do=mobile";
    /**
     * URL_1 is the home page and the base that every server route here appends its r parameter to.
     * URL_2 and URL_5 are the shop and my pages.
     */
    private static final String URL_1 = "https://mall-two.example/app/index.php?i=1&c=entry&m=ewei_shopv2&do=mobile";

    private static final String URL_2 = "https://mall-two.example/app/index.php?i=1&c=entry&m=ewei_shopv2&do=mobile&r=shop.category";

    private static final String URL_3 = "https://mall-one.example/app/index.php?i=1&c=entry&m=ewei_shopv2&do=mobile&r=shop.category";
    private static final String URL_4 = "https://mall-one.example/app/index.php?i=1&c=entry&m=ewei_shopv2&do=mobile&r=shop.category";
    private static final String URL_5 = "https://mall-two.example/app/index.php?i=1&c=entry&m=ewei_shopv2&do=mobile&r=member";
    /**
     * Public and static. When m_userid is null, the game and video tabs treat the user as logged
     * out and open LoginActivity.
     */
    public static String m_userid,m_pwd,m_mobile;

    private OSETRewardVideo rewardVideo;
    /**
     * This is the window in milliseconds for the second back press. A press at 10000 ms followed
     * by one at 11500 ms exits, because 1500 is not above 2000. Presses at 10000 ms and 12500 ms
     * only show the toast again and restart the window.
     */
    private static final long MAX_PRESS_BACK_INTERVAL = 2000;

    /**
     * Starts at zero, so the first back press always takes the toast branch.
     */
    private long mLastBackPressedTime;

    /**
     * statvideo saves these values and endvideo reuses them when code 7 arrives, so both requests
     * carry the same three values.
     */
    private String m_user_id,m_renwu_token,m_sign;

    /**
     * 保存userid
     */
    public void SetUserid(String value) {
        // Writes first and then reads back, so m_userid holds exactly what the preferences now
        // return for "userid".
        SharedPreferencesUtil share = SharedPreferencesUtil.getInstance(this);
        share.saveString("userid", value);
        m_userid= share.getString("userid");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        try {
            // Binding and status-bar styling share one try. A failure in either skips the rest of
            // the block, is only printed, and onCreate continues.
            ButterKnife.bind(this);
            // The status-bar calls need API 21. The bar is drawn white with the light-status-bar
            // flag, so the icons stay visible.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                // This lookup goes through the getResources override below, which resets the
                // configuration first.
                window.setStatusBarColor(getResources().getColor(R.color.colorWhite));
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        view = LayoutInflater.from(this).inflate(R.layout.activity_main, null);
        // initView builds the fragments and checks the home tab, which loads URL_1. initData then
        // reads the stored id that the game and video tabs use later.
        initView();
        initData();
        // Both calls return at once. The permission dialog and the version request finish later,
        // on their own.
        requestPermissions();
        getVersion();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every back key-down returns true, so default back handling never finishes the activity.
        // On tabs 2 and 3 the key is consumed and nothing else happens.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // On tabs 0, 1 and 4, the fragment first steps back through its own history. The
            // double-press rule applies only when it cannot step back.
            if (currentTabIndex == 0) {
                if (homeFragment.canGoBack()) {
                    homeFragment.goBack();
                } else {
                    long currentTime = System.currentTimeMillis();
                    if (currentTime - mLastBackPressedTime > MAX_PRESS_BACK_INTERVAL) {
                        // 如果两次按返回键小于2秒则退出应用
                        Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
                        mLastBackPressedTime = currentTime;
                    } else {
                        // moveTaskToBack(true) sends the whole task to the background instead of
                        // finishing the activity.
                        moveTaskToBack(true);
                    }
                }
            }
            if (currentTabIndex == 1) {
                if (shopFragment.canGoBack()) {
                    shopFragment.goBack();
                } else {
                    long currentTime = System.currentTimeMillis();
                    if (currentTime - mLastBackPressedTime > MAX_PRESS_BACK_INTERVAL) {
                        // 如果两次按返回键小于2秒则退出应用
                        Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
                        mLastBackPressedTime = currentTime;
                    } else {
                        moveTaskToBack(true);
                    }
                }
            }
            if (currentTabIndex == 4) {
                if (myFragment.canGoBack()) {
                    myFragment.goBack();
                } else {
                    long currentTime = System.currentTimeMillis();
                    if (currentTime - mLastBackPressedTime > MAX_PRESS_BACK_INTERVAL) {
                        // 如果两次按返回键小于2秒则退出应用
                        Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
                        mLastBackPressedTime = currentTime;
                    } else {
                        moveTaskToBack(true);
                    }
                }
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // A back key-down goes to onKeyDown (web history back, then the double-press rule).
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                return onKeyDown(event.getKeyCode(), event);
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public Resources getResources() {//禁止app字体大小跟随系统字体大小调节
        // Runs on every resource lookup. Each time, it pushes default values, font scale 1.0 among
        // them, into the shared Resources, so a changed system setting never takes hold.
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    //动态申请权限
    private void requestPermissions() {
        // Runtime checks exist only from API 23. If any one of the three permissions is missing,
        // all three are requested together with request code 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int check = checkSelfPermission(Manifest.permission.READ_PHONE_STATE);
            int check2 = checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION);
            int check3 = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (check != PackageManager.PERMISSION_GRANTED || check2 != PackageManager.PERMISSION_GRANTED
                    || check3 != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION}, 0);
            }
        }
    }

    private void getVersion() {
        // Only the connect timeout is set, at 5 s. Read and write timeouts keep OkHttp's defaults.
        OkHttpClient httpClient = new OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.SECONDS) // 连接超时
                .build();
        Request request = new Request.Builder()
                .url("http://oagg-admin.kuaichuanad.com/role/updatexls")
                .get()
                .build();
        Call call = httpClient.newCall(request);
        // enqueue runs the call on OkHttp's worker thread. A failure is dropped, and a reply's
        // body is only logged.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Log.e("aaaaaaa", response.body().string());

            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Returns early on a null intent, as when the started screen closes without setting a
        // result. requestCode is not checked, so any returned "status" extra is handled here.
        if (intent == null) {
            return;
        }
        String data = intent.getStringExtra("status");
        Log.e("onActivityResult", "data " + data);
        // Status "1" stores the logged-in id and sends code 5, which clicks home and then reloads
        // the my tab. Status "2" sends code 6, which only reloads the my tab.
        if ("1".equals(data)) {
            SetUserid(m_userInfo.getResult().getId());
            Message msg1 = new Message();
            msg1.what = 5;
            myhandle.sendMessage(msg1);
        }
        if ("2".equals(data)) {
            Message msg2 = new Message();
            msg2.what = 6;
            myhandle.sendMessage(msg2);
        }
    }

    private void initView() {
        // Each tab fragment gets a "content" argument with its label. Home, shop and my also
        // receive myhandle.
        homeFragment = new TabFragment();
        Bundle m0 = new Bundle();
        m0.putString("content", "首页");
        homeFragment.setArguments(m0);
        homeFragment.sethandle(myhandle);
        // The order of adding sets list positions 0 to 4, and currentTabIndex uses the same
        // positions. The game and video fragments get no handler.
        fragments.add(homeFragment);
        shopFragment = new TabFragment();
        Bundle m1 = new Bundle();
        m1.putString("content", "分类");
        shopFragment.setArguments(m1);
        shopFragment.sethandle(myhandle);
        fragments.add(shopFragment);
        gameFragment = new TabFragment();
        Bundle m2 = new Bundle();
        m2.putString("content", "壹玖");
        gameFragment.setArguments(m2);
        fragments.add(gameFragment);
        videoFragment = new FragmentVido();
        Bundle m3 = new Bundle();
        m3.putString("content", "视频");
        videoFragment.setArguments(m3);
        fragments.add(videoFragment);
        myFragment = new TabFragment();
        Bundle m4 = new Bundle();
        m4.putString("content", "个人中心");
        myFragment.setArguments(m4);
        myFragment.sethandle(myhandle);
        fragments.add(myFragment);
        rgs = findViewById(R.id.tabMain);
        // Built after all five fragments are added, because it takes the list.
        fragmentController = new FragmentTabHandler(this, fragments, R.id.layout_tab_content);
        rgs.setOnCheckedChangeListener(new FlowRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(FlowRadioGroup group, int checkedId) {
                try {
                    // Each check of home, shop or my shows its fragment and then loads its URL
                    // again, so returning to one of these tabs restarts its page.
                    switch (checkedId) {
                        case R.id.btnHome:
                            currentTabIndex = 0;
                            fragmentController.showTab(currentTabIndex);
                            homeFragment.loadUrl(URL_1);
                            break;
                        case R.id.btnNews:
                            currentTabIndex = 1;
                            fragmentController.showTab(currentTabIndex);
                            shopFragment.loadUrl(URL_2);
                            break;

                        // The video and game tabs switch only after the credit check answers in
                        // myhandle, which leaves currentTabIndex unchanged until then. A null id
                        // shows a toast and opens the login screen, but an empty string still
                        // sends the request.
                        case R.id.btnVide:
                            if (m_userid == null) {
                                Toast.makeText(getApplicationContext(), "没有获取到用户信息，请重新登录。", Toast.LENGTH_SHORT).show();
                                startActivityForResult(new Intent(MainActivity.this, LoginActivity.class), 1);
                                break;
                            }
                            // The second argument becomes msg.what in myhandle: 1 leads to the
                            // video branch and 0 to the game branch.
                            getuserinfo(m_userid, 1);
                            break;
                        case R.id.btnDiscovery:
                            if (m_userid == null) {
                                Toast.makeText(getApplicationContext(), "没有获取到用户信息，请重新登录。", Toast.LENGTH_SHORT).show();
                                startActivityForResult(new Intent(MainActivity.this, LoginActivity.class), 1);
                                break;
                            }
                            getuserinfo(m_userid, 0);
                            break;
                        case R.id.btnMe:
                            currentTabIndex = 4;
                            fragmentController.showTab(currentTabIndex);
                            myFragment.loadUrl(URL_5);
                            break;
                    }
                } catch (Exception e) {
                    // Any exception from showing or loading a tab is logged and swallowed, so the
                    // listener never throws back into the radio group.
                    Log.e(TAG, "onCheckedChanged msg: " + e.getMessage());
                }
            }
        });
        RadioButton rb = findViewById(R.id.btnHome);
        // Must come after the listener and fragmentController exist. Checking the button fires the
        // listener, which opens home with URL_1 at startup.
        rb.setChecked(true);
    }

    protected void initData() {
        SharedPreferencesUtil share = SharedPreferencesUtil.getInstance(this);
        // Reads the stored id at startup. A missing value leaves m_userid null until login
        // succeeds.
        m_userid = share.getString("userid");
    }

    /**
     * Uses codes 10 and 11 so the visibility change runs on myhandle's thread. showtab(2) shows
     * the tab bar, and showtab(0) or showtab(-1) hides it. Always returns true.
     */
    public boolean showtab(int type) {
        if (type > 0) {
            Message msg1 = new Message();
            msg1.what = 11;
            myhandle.sendMessage(msg1);
        } else {
            Message msg2 = new Message();
            msg2.what = 10;
            myhandle.sendMessage(msg2);
        }
        return true;
    }

    public void showGame(){
        // Opens the game library's game center as a separate screen.
        Leto.startGameCenter(MainActivity.this);
    }

    // 主线程消息处理
    private Handler myhandle = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // arg1 comes from getuserinfo: 1 means credit is positive, 0 means no credit,
                    // and -1 means the request failed or its answer could not be read. Without a
                    // switch, the current tab's button is checked again.
                    if (msg.arg1 > 0) {
                        // Only the index is recorded. showTab is not called, because showGame
                        // opens its own screen instead of the fragment at position 2.
                        currentTabIndex = 2;
                        showGame();
                    } else if (msg.arg1 == 0) {
                        Toast.makeText(getApplicationContext(), "银豆不够，请充值。", Toast.LENGTH_SHORT).show();
                    } else if (msg.arg1 < 0) {
                        Toast.makeText(getApplicationContext(), "没有获取到用户信息，请检查网络或重新登录。", Toast.LENGTH_SHORT).show();
                    }
                    if (msg.arg1 <= 0) {
                        rgs.check(TAB_IDS[currentTabIndex]);
                    }
                    break;
                case 1:
                    if (msg.arg1 > 0) {
                        currentTabIndex = 3;
                        // Credit is positive, so the FragmentVido at position 3 is shown.
                        fragmentController.showTab(currentTabIndex);
                    } else if (msg.arg1 == 0) {
                        Toast.makeText(getApplicationContext(), "银豆不够，请充值。", Toast.LENGTH_SHORT).show();
                    } else if (msg.arg1 < 0) {
                        Toast.makeText(getApplicationContext(), "没有获取到用户信息，请检查网络或重新登录。", Toast.LENGTH_SHORT).show();
                    }
                    if (msg.arg1 <= 0) {
                        rgs.check(TAB_IDS[currentTabIndex]);
                    }
                    break;
                case 5:
                    // Depends on btnHome having been bound in onCreate; an unbound field makes
                    // this line throw.
                    btnHome.performClick();
                    // 不break，继续刷新个人中心
                case 6:
                    myFragment.loadUrl(URL_5);
                    break;
                case 10:
                    rgs.setVisibility(View.GONE);
                    break;
                case 11:
                    rgs.setVisibility(View.VISIBLE);
                    break;
                case 7:
                    // Uses the values statvideo saved, so code 7 works only after statvideo has
                    // run.
                    endvideo(m_user_id,m_renwu_token,m_sign);
                    break;
            }
        }
    };

    public void statvideo(String userid,String renwutoken,String sign){
        // Starts a video task with user_id, renwu_token and sign as GET parameters. An empty
        // userid returns before anything is saved or sent. The reply is checked as raw text:
        // {"status":1,...} contains the substring and sends code 7, while {"status": 1} with a
        // space does not.
        String url = URL_1 + "&r=xypg.renwuapi.tijiaovideo";
        if(userid.length()<=0){
            return;
        }
        m_user_id = userid;
        m_renwu_token = renwutoken;
        m_sign = sign;
        OkHttpUtils.get()
                .url(url)
                .addParams("user_id", userid)
                .addParams("renwu_token", renwutoken)
                .addParams("sign", sign)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.d(TAG, TAG + "=statvideo===========onError=" + e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d(TAG,TAG + "==statvideo===========onResponse=" + response);
                        if(response.contains("\"status\":1")){
                            Message msg = new Message();
                            msg.what = 7;
                            myhandle.sendMessage(msg);
                        }
                    }
                });
    }

    public void endvideo(String userid,String renwutoken,String sign){
        // Calls the endvideo route with the same parameters and empty-id guard as statvideo. The
        // reply and any error are only logged.
        String url = URL_1 + "&r=xypg.renwuapi.endvideo";
        if(userid.length()<=0){
            return;
        }
        OkHttpUtils.get()
                .url(url)
                .addParams("user_id", userid)
                .addParams("renwu_token", renwutoken)
                .addParams("sign", sign)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.d(TAG, TAG + "=endvideo===========onError=" + e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d(TAG,TAG + "==endvideo===========onResponse=" + response);

                    }
                });
    }

    //获取个人信息
    public void getuserinfo(String userid, int type) {
        // Every outcome sends exactly one message, with what set to type and arg1 set to 1, 0 or
        // -1. This is how the tab listener learns whether to switch tabs.
        String url = URL_1 + "&r=xypg.renwuapi.getuserinfo";
        OkHttpUtils.get()
                .url(url)
                .addParams("user_id", userid)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.d(TAG, TAG + "=getuserinfo===========onError=" + e.toString());
                        // obtainMessage(type, -1, 0) sets what to type, arg1 to -1 and arg2 to 0,
                        // the same shape as the messages built in onResponse.
                        myhandle.sendMessage(myhandle.obtainMessage(type, -1, 0));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d(TAG,TAG + "==getuserinfo===========onResponse=" + response);
                        try {
                            userinfojd info = JsonUtils.parseJson(response, userinfojd.class);
                            Message msg = new Message();
                            msg.what = type;
                            if (info != null) {
                                // A credit3 of "0.5" gives arg1 1, and "0" or "-3" gives 0. A
                                // non-numeric value or a null nested field throws and is caught
                                // below, which sends -1.
                                Double creditnum = Double.parseDouble(info.getResult().getInfo().getCredit3().toString());
                                if (creditnum > 0) {
                                    msg.arg1 = 1;
                                    myhandle.sendMessage(msg);
                                } else {
                                    msg.arg1 = 0;
                                    myhandle.sendMessage(msg);
                                }
                            } else {
                                msg.arg1 = -1;
                                myhandle.sendMessage(msg);
                            }
                        } catch (Exception e) {
                            Log.e(TAG, " getuserinfoonResponse msg: " + e.getMessage());
                            myhandle.sendMessage(myhandle.obtainMessage(type, -1, 0));
                        }
                    }
                });
    }

    private void applogin(String mobile, String pwd, int type) {
        // Posts mobile and pwd as form fields. A parsed reply replaces the static m_userInfo and
        // sends arg1 1 or 0 from result.credit3, which sits directly under result here instead of
        // under result.info. A null parse sends -1, while onError only logs and sends nothing.
        String url = URL_1 + "&r=account.applogin";
        OkHttpUtils.post()
                .url(url)
                .addParams("mobile", mobile)
                .addParams("pwd", pwd)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.d(TAG, TAG + "=applogin===========onError=" + e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d(TAG,TAG + "==applogin===========onResponse=" + response);
                        userinfo info = JsonUtils.parseJson(response, userinfo.class);
                        Message msg = new Message();
                        msg.what = type;
                        if (info != null) {
                            m_userInfo = info;
                            Double creditnum = Double.parseDouble(m_userInfo.getResult().getCredit3().toString());
                            if (creditnum > 0) {
                                msg.arg1 = 1;
                                myhandle.sendMessage(msg);
                            } else {
                                msg.arg1 = 0;
                                myhandle.sendMessage(msg);
                            }
                        } else {
                            msg.arg1 = -1;
                            myhandle.sendMessage(msg);
                        }
                    }
                });
    }
}
