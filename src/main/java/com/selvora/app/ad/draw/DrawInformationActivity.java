/*
 * Builds a vertically paged feed where each page is a VideoBean drawn by VideoAdapter, mixing text
 * pages with draw ad views loaded from OSETDrawInformation. initView wires the layout manager's
 * page-selection callback and then calls getData to add the first text page. When the user lands
 * on the last page and it is text, getAd requests one ad sized to the RecyclerView, and a
 * successful load appends it as a new page. Landing on a last page that holds an ad appends
 * another text page, so text and ad pages alternate as the user scrolls.
 */
package com.selvora.app.ad.draw;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.kc.openset.OSETDrawInformation;
import com.kc.openset.OSETDrawInformationListener;
import com.selvora.app.BaseActivity;
import com.selvora.app.R;

import java.util.ArrayList;
import java.util.List;

public class DrawInformationActivity extends BaseActivity {

    private RecyclerView recyclerView;
    /**
     * Shared by reference with VideoAdapter, so each add here needs a matching notify call before
     * the list redraws.
     */
    private List<VideoBean> data = new ArrayList<>();
    private VideoAdapter adapter;

    @Override
    public void initView() {
        initTitle("Draw信息流");

        recyclerView = findViewById(R.id.recyclerView);
        VerticalLayoutManager manager = new VerticalLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        adapter = new VideoAdapter(data);
        recyclerView.setAdapter(adapter);
        manager.setOnViewPagerListener(new OnViewPagerListener() {

            @Override
            public void onPageRelease(boolean isNext, View view) {
            }

            @Override
            public void onPageSelected(boolean isNext, View view) {
                if (data.size() == 0)
                    return;

                // The adapter position is read from the layout params of the first attached child,
                // not from the view passed into the callback.
                int index = ((RecyclerView.LayoutParams) recyclerView.getChildAt(0).getLayoutParams()).getViewAdapterPosition();

                Log.e("recyclerView-index", index + "");

                // An ad is requested only from the last page, only when that page is text, and
                // only when no request is pending; the flag is set before the call so selecting
                // the same page again does not start a second request.
                if (!isGetAd && index == (data.size() - 1) && data.get(index).getAd() == null) {
                    isGetAd = true;
                    getAd();
                }

                // A last page that already holds an ad gets a text page after it; for example,
                // with text page 0 and an ad at index 1, landing on index 1 appends "第2页".
                if (index == (data.size() - 1) && data.get(index).getAd() != null) {
                    getData();
                }
            }
        });

        getData();
    }

    private void getData() {
        // The label number and the insert position both come from the current size: an empty list
        // gets "第0页" at 0, and a list of two gets "第2页" at 2.
        int tempPage = data.size();
        data.add(new VideoBean("第" + tempPage + "页"));
        adapter.notifyItemRangeInserted(tempPage, 1);
    }

    /**
     * True from just before an ad request until it fails or loads; the page callback checks it to
     * avoid overlapping requests.
     */
    private boolean isGetAd = false;

    public void getAd() {
        // Asks for a single ad whose size is the RecyclerView's current pixel width and height.
        OSETDrawInformation.getInstance().show(this, "6328AB893D5DBA6B9D2791B54E1D2C16", 1, recyclerView.getWidth(), recyclerView.getHeight(), new OSETDrawInformationListener() {
            @Override
            public void onError(String errorCode, String errorMsg) {
                // Clearing the flag on error lets the next landing on the last text page try
                // again.
                isGetAd = false;
            }

            @Override
            public void loadSuccess(List<View> list) {
                // Only the first returned view is used; it becomes a new page at the end and is
                // announced to the adapter by its index.
                data.add(new VideoBean(list.get(0)));
                adapter.notifyItemInserted(data.size() - 1);
                isGetAd = false;
            }

            @Override
            public void onAdShow(View view) {

            }

            @Override
            public void onAdClicked(View view) {

            }

            @Override
            public void onVideoAdStartPlay() {

            }

            @Override
            public void onVideoAdPaused() {

            }

            @Override
            public void onVideoAdContinuePlay() {

            }

            @Override
            public void onVideoAdComplete() {

            }

            @Override
            public void onItemError(String errorCode, String errorMsg) {

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_draw;
    }

}
