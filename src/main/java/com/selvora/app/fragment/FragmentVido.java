/*
 * Video tab fragment that turns clicks and page script calls into actions on the hosting
 * MainActivity. onCreateView binds the views with ButterKnife and exposes this fragment to the
 * WebView's script as "android". onViewClicked then routes each bound view id to a rewarded ad, a
 * video feed, a script test or the JsrwActivity screen. Both ad paths end in the same report: when
 * a video pays out, a token built from MainActivity.m_userid and the current time, plus an MD5
 * key, is handed to mainactivity.statvideo. Every path casts getActivity() to MainActivity, so the
 * fragment must be hosted there.
 */
package com.selvora.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.kc.openset.OSETRewardVideo;
import com.kc.openset.OSETVideoContent;
import com.kc.openset.OSETVideoContentListener;
import com.kc.openset.OSETVideoListener;
import com.selvora.app.JsrwActivity;
import com.selvora.app.MainActivity;
import com.selvora.app.R;
import com.selvora.app.utils.FastClickUtil;
import com.selvora.app.utils.Hash;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link FragmentVido#newInstance} factory method to
 * create an instance of this fragment.
 */
public class FragmentVido extends Fragment {

    /**
     * Set by loadReward and read by showReward and the onClose callback, so all three act on the
     * same ad object.
     */
    private OSETRewardVideo rewardVideo;
    private String TAG = "FragmentVido";
    private String errorMsg;
    /**
     * Starts at 1 in onCreateView; showtab stores the number sent by the page here before passing
     * it on.
     */
    private int showtabl;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Written by the reward callbacks just before a report; its millisecond value becomes the
     * second half of the token.
     */
    long  timecurrentTimeMillis;
    private String mParam1;
    private String mParam2;
    LinearLayout layout_jnvideo;
    LinearLayout layout_shortvideo;
    Button btn_jnvideo;
    Button btn_shortvideo;
    Button btn_test;
    FrameLayout frame_shotvideo;
    WebView webview;
    public FragmentVido() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment FragmentVido.
     */
    public static FragmentVido newInstance(String
param1, String param2) {
        FragmentVido fragment = new FragmentVido();
        // Arguments go into a Bundle rather than plain fields so the framework can restore them
        // when it recreates the fragment; onCreate reads them back.
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment was made with the bare constructor, and both
        // params then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_vido, container, false);
        // Binding fills webview and the other view fields, so it must run before the WebView
        // settings below.
        ButterKnife.bind(this, view);
        webview.getSettings().setJavaScriptEnabled(true);
        // Page script reaches the @JavascriptInterface methods through the global object android,
        // e.g. android.showtab("2"); JavaScript is enabled on the line above so the page can run
        // such calls.
        webview.addJavascriptInterface(this, "android");
        showtabl = 1;
        return view;
    }

    public void onViewClicked(View view) {
        // A click that FastClickUtil reports as a fast repeat is dropped before any action starts.
        if (FastClickUtil.isFastDoubleClick()) return;
        MainActivity mainactivity = (MainActivity) getActivity();
        try {
            // Each action has a button id and a layout id sharing one case, so tapping either
            // starts the same thing; ids not listed fall to default and do nothing.
            switch (view.getId()) {
                case R.id.btn_test_js:
                    testJS();
                    break;
                case R.id.btn_jnvideo://开始积分任务视频
                case R.id.layout_jnvideo://开始积分任务视频
                   this.loadReward();
                    break;
                case R.id.btn_shortvideo:
                case R.id.layout_shortvideo:
                    this.showActivity();
                    break;
                case R.id.layout_jsrw://积分任务界面
                case R.id.btn_jsrw:
                    startActivity(new Intent(getActivity(), JsrwActivity.class));//积分任务界面
                    break;

                default:
                    break;
            }
        } catch (Exception e) {
            // Any exception from the actions is logged and swallowed, so a failed click leaves the
            // fragment running.
            Log.e(TAG, " getuserinfoonResponse msg: " + e.getMessage());
        }
        Log.d(TAG, TAG + "==onViewClicked======");
    }


    public void loadReward(){
        MainActivity mainactivity = (MainActivity) getActivity();
        // A new ad object is made on each call and replaces the previous one in the field.
        rewardVideo = new OSETRewardVideo();
        rewardVideo.setVerify(true);//设置服务器验证

        // Loading is asynchronous; onLoad calls showReward, so the ad appears as soon as it is
        // ready.
        rewardVideo.load(mainactivity, "YOUR_REWARD_VIDEO_AD_ID", new OSETVideoListener() {
            @Override
            public void onLoad() {
                showReward();
            }

            @Override
            public void onVideoStart() {
                Log.e("RewardVideo","onVideoStart---" );
            }

            @Override
            public void onReward(String key) {
                Log.e("RewardVideo","onReward---key:"+key );

                try {
                    timecurrentTimeMillis = System.currentTimeMillis();
                    // MainActivity.m_userid is static; if it is null, toString throws, the catch
                    // below logs it and no report is sent.
                    String useridstring=( MainActivity.m_userid).toString();
                    // Token is the user id and the millisecond time joined by an underscore: user
                    // 42 at 1000 ms gives "42_1000", so the token varies with report time.
                    String token=useridstring+"_"+Long.toString(timecurrentTimeMillis);
                    // The hash input wraps the user id in fixed text and has no time part, so
                    // keymd5 is the same for every report by one user.
                    String yanquan="20211103"+useridstring+"yijiuyouxuan";
                    String keymd5=Hash.md5(yanquan);
                    mainactivity.statvideo(useridstring, token, keymd5);
                } catch (Exception e) {
                    Log.d(TAG,"endVideo: "+ e.getMessage());
                }
            }

            @Override
            public void onShow() {
                Log.e("RewardVideo","onShow---" );
            }

            @Override
            public void onError(String code, String message) {
                Log.e("openseterror","code:"+code + "----message:" +message);
            }

            @Override
            public void onClick() {
                Log.e("RewardVideo","onClick---" );
            }

            @Override
            public void onClose(String key) {
                Log.e("RewardVideo","onClose---key:"+key );
                // The ad object is released once the user closes it; a later click builds a fresh
                // one in loadReward.
                rewardVideo.destory();
            }

            @Override
            public void onVideoEnd(String key) {
                Log.e("RewardVideo","onVideoEnd---key:"+key );

            }

            @Override
            public void onItemError(String key, String message) {

            }
        });
    }

    private void showReward() {
        MainActivity mainactivity = (MainActivity) getActivity();
        // Uses the field set in loadReward; this method is only reached from onLoad, after that
        // assignment.
        rewardVideo.showRewardAd(mainactivity);

    }

    private void showActivity(){
        MainActivity mainactivity = (MainActivity) getActivity();
        // Settings live on the instance returned by getInstance, so each call sets them again on
        // that one shared object before showing.
        OSETVideoContent.getInstance().setVerify(true).setRewardCount(2).setDownTime(30).setDesc("+0.1金币");
        // mainactivity is captured when showActivity runs, so these callbacks report through the
        // activity that was current at the click.
        OSETVideoContent.getInstance().showVideoContentForActivity(mainactivity, "YOUR_VIDEO_CONTENT_AD_ID", new OSETVideoContentListener() {
            @Override
            public void onError(String code, String message) {
            }

            @Override
            public void onTimeOver(String timeout) {
                super.onTimeOver(timeout);
            }

            @Override
            public void onClose() {
                super.onClose();
                Log.e("opensetVideoContent",  "onClose");
            }

            @Override
            public void endVideo(int pos, boolean isTimes) {
                // Each finished video sends the same report as onReward in loadReward: a token of
                // user id and time, and the MD5 key of the user id wrapped in fixed text.
                super.endVideo(pos, isTimes);
                Log.e("opensetVideoContent",  "视频结束播放:"+pos);
                //视频结束上报服务器
                try {
                    timecurrentTimeMillis = System.currentTimeMillis();
                    String useridstring=( MainActivity.m_userid).toString();
                    String token=useridstring+"_"+Long.toString(timecurrentTimeMillis);
                    String yanquan="20211103"+useridstring+"yijiuyouxuan";
                    String keymd5=Hash.md5(yanquan);
                    mainactivity.statvideo(useridstring, token, keymd5);
                } catch (Exception e) {
                    Log.d(TAG,"endVideo: "+ e.getMessage());
                }
            }

            @Override
            public void pauseVideo(int pos, boolean isTimes) {
                super.pauseVideo(pos, isTimes);
                Log.e("opensetVideoContent", "视频暂停播放:"+pos);
            }

            @Override
            public void resumeVideo(int pos, boolean isTimes) {
                super.resumeVideo(pos, isTimes);
                Log.e("opensetVideoContent", "视频重新播放:"+pos);
            }

            @Override
            public void startVideo(int pos, boolean isTimes) {
                super.startVideo(pos, isTimes);
            }
        });
    }
    public void testJS() {
        // Runs the global test() function of whatever page the WebView has loaded.
        webview.loadUrl("javascript:test()");
    }
    /**
     * Called by page script through the android object added in onCreateView.
     */
    @JavascriptInterface
    public void showtab(String din) {
        MainActivity mainactivity = (MainActivity) this.getActivity();
        if(showtabl>0) {
            showtabl=0;
        }else {
            showtabl=1;
        }
        // din must be decimal integer text: "2" becomes 2 and that value is sent to
        // mainactivity.showtab; other text makes parseInt throw NumberFormatException.
        showtabl= Integer.parseInt(din);
        mainactivity.showtab(showtabl);
        // The raw text from the page is also shown as a short toast.
        Toast.makeText(mainactivity, din, Toast.LENGTH_SHORT).show();
   }
}
