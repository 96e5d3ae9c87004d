/*
 * Opens news feeds from the shared OSETNews instance in four ways: as a separate activity or as a
 * fragment inside the fl container, each in a plain and a YD variant. Every path first sets state
 * on the singleton (insert, banner and information IDs, a verify flag, tab titles, a click
 * listener) and then shows the feed. Whatever one path sets stays on the instance for later paths
 * unless they overwrite it. Fragment paths replace the content of R.id.fl, so the container holds
 * one feed fragment at a time, and onDestroy drops the click listener that showFragment registers.
 */
package com.selvora.app.content;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.kc.openset.OSETNews;
import com.kc.openset.OSETNewsListener;
import com.kc.openset.listener.OSETNewsClickListener;
import com.kc.openset.ydnews.OSETNewsYDListener;
import com.selvora.app.BaseActivity;
import com.selvora.app.R;

import java.util.ArrayList;

public class NewsActivity extends BaseActivity {

    private Button btnShowActivity, btnShowFragment;
    private FrameLayout fl;

    @Override
    public void initView() {
        initTitle("资讯");
        fl = findViewById(R.id.fl);
        btnShowActivity = findViewById(R.id.btn_show_activity);
        btnShowFragment = findViewById(R.id.btn_show_fragment);
        btnShowActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showActivity();
            }
        });
        btnShowFragment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFragment();
            }
        });

        findViewById(R.id.btn_show_activity_yd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show2Activity();
            }
        });
        findViewById(R.id.btn_show_fragment_yd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show2Fragment();
            }
        });
    }

    private void showFragment() {
        // The insert ID, banner ID and click listener are all set before getNewsFragment is
        // called.
        OSETNews.getInstance().setInsertId("1D273967F51868AF2C4E080D496D06D0");
        OSETNews.getInstance().setBannerId("10F4BD5DD26471FA2A27F2AC025AD859");
        OSETNews.getInstance().setClickListener(new OSETNewsClickListener() {
            @Override
            public void onItemClick(boolean isClick) {
                // Only logs whether the item was clicked; no navigation happens here.
                Log.e("aaaaaaaaaaaaa", "点击：" + isClick);
            }
        });
        // The new fragment replaces whatever is in R.id.fl; commit is asynchronous, so it attaches
        // after this method returns.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl, OSETNews.getInstance().getNewsFragment(activity, "4EC4251D616C69030A161A930A938596", "2ADB6AAF35F875D33596B1D073D60E24", 5)).commit();
    }

    /**
     * 赛狐新闻Activity
     */
    private void showActivity() {
        // Only the two activity paths set the verify flag; the fragment paths keep whatever value
        // an earlier path left.
        OSETNews.getInstance().setVerfiy(true);
        OSETNews.getInstance().setInsertId("1D273967F51868AF2C4E080D496D06D0");
        OSETNews.getInstance().setBannerId("10F4BD5DD26471FA2A27F2AC025AD859");
        OSETNews.getInstance().showNews(activity, "4EC4251D616C69030A161A930A938596", 60, 6, new OSETNewsListener() {
            @Override
            public void onClose() {

            }

            @Override
            public void onTimeOver(String time) {

            }
        });
    }

    /**
     * 有点Activity
     */
    private void show2Activity() {
        OSETNews.getInstance().setVerfiy(true);
        // These calls overwrite the IDs that showFragment or showActivity left on the shared
        // instance with empty strings.
        OSETNews.getInstance().setInsertId("");
        OSETNews.getInstance().setBannerId("");
        OSETNews.getInstance().setInformationId("");
        // Tabs are passed in this order; there are fifteen here and seven in show2Fragment.
        ArrayList<String> titleArray = new ArrayList<>();
        titleArray.add("推荐");
        titleArray.add("热点");
        titleArray.add("国际");
        titleArray.add("视频");
        titleArray.add("科技");
        titleArray.add("娱乐");
        titleArray.add("搞笑");
        titleArray.add("科学");
        titleArray.add("旅游");
        titleArray.add("生活");
        titleArray.add("汽车");
        titleArray.add("体育");
        titleArray.add("美食");
        titleArray.add("房产");
        titleArray.add("育儿");
        OSETNews.getInstance().setTitleArray(titleArray);
        // loadSuccess does nothing on this path, unlike show2Fragment, which places the returned
        // fragment into R.id.fl.
        OSETNews.getInstance().showNewsYD(activity, "EBE266AAE65F52C37A28BF2D586132EB", 60, new OSETNewsYDListener() {
            @Override
            public void onClose() {

            }

            @Override
            public void onTimeOver(String time) {

            }

            @Override
            public void loadSuccess(Fragment fragment) {

            }

            @Override
            public void onError(String code, String msg) {

            }
        });
    }

    /**
     * 有点Fragment
     */
    private void show2Fragment() {
        OSETNews.getInstance().setInsertId("");
        OSETNews.getInstance().setBannerId("");
        OSETNews.getInstance().setInformationId("");
        ArrayList<String> titleArray = new ArrayList<>();
        titleArray.add("推荐");
        titleArray.add("热点");
        titleArray.add("国际");
        titleArray.add("视频");
        titleArray.add("科技");
        titleArray.add("娱乐");
        titleArray.add("育儿");
        OSETNews.getInstance().setTitleArray(titleArray);
        // setIsShare(true) is chained straight into showNewsYDFragment; the fragment is not placed
        // by this call but handed to loadSuccess.
        OSETNews.getInstance().setIsShare(true).showNewsYDFragment(activity, "EBE266AAE65F52C37A28BF2D586132EB", new OSETNewsYDListener() {
            @Override
            public void onClose() {

            }

            @Override
            public void onTimeOver(String time) {

            }

            @Override
            public void loadSuccess(Fragment fragment) {
                // The fragment is placed only on loadSuccess; if onError fires instead, fl keeps
                // its earlier content.
                getSupportFragmentManager().beginTransaction().replace(R.id.fl, fragment).commit();
            }

            @Override
            public void onError(String code, String msg) {

            }

            @Override
            public void onShare(Activity activity, String title, String content, String image) {
                // The listener's own onShare runs first; the toast and log come after it and use
                // the activity parameter, which hides the field of the same name.
                super.onShare(activity, title, content, image);
                Toast.makeText(activity, "分享", Toast.LENGTH_SHORT).show();
                Log.e("aaaaaaaaa", "title:" + title + "--url:" + content + "--image:" + image);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The shared instance outlives this screen; it lets go of the listener that holds it.
        OSETNews.getInstance().setClickListener(null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_news;
    }
}
