/*
 * Turns LinearLayoutManager scrolling into page events. The snap helper makes every scroll settle
 * on one item. Layout completion reports the first page once, idle scroll states report the
 * settled page with its direction, and child detaches report released pages. currentPosition and
 * drift carry the last settled position and the last scroll step's sign between these callbacks.
 */
package com.selvora.app.ad.draw;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A LinearLayoutManager that pages one item at a time. The listener hears onPageSelected when the
 * first page is laid out and whenever a swipe settles, and onPageRelease for each page that leaves
 * the screen.
 */
public class VerticalLayoutManager extends LinearLayoutManager implements RecyclerView.OnChildAttachStateChangeListener {
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private OnViewPagerListener listener;
    /**
     * Set once the first page is reported and never reset, so later layouts don't report it again.
     */
    private boolean firstSelected;
    /**
     * Adapter position of the last settled page; starts at 0, the first page.
     */
    private int currentPosition;
    // Direction of the latest scroll: positive towards the next page.
    private int drift;

    public VerticalLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public void setOnViewPagerListener(OnViewPagerListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        // Attaching here ties the snap helper to whichever RecyclerView takes this manager.
        snapHelper.attachToRecyclerView(view);
        // Removing before adding keeps this listener from being registered twice if the manager is
        // attached again.
        view.removeOnChildAttachStateChangeListener(this);
        view.addOnChildAttachStateChangeListener(this);
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        if (!firstSelected && listener != null && getChildCount() > 0) {
            firstSelected = true;
            // The first page counts as not reached by a forward scroll.
            listener.onPageSelected(false, getChildAt(0));
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Only the idle state, after a drag or fling settles, reports a page; a missing listener
        // skips the work.
        if (state != RecyclerView.SCROLL_STATE_IDLE || listener == null) {
            return;
        }
        View page = snapHelper.findSnapView(this);
        if (page != null) {
            int position = getPosition(page);
            // Example: settling on 3 after 2 reports true; going back to 1 reports false; settling
            // on the same page again reports false.
            listener.onPageSelected(position > currentPosition, page);
            currentPosition = position;
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Recording dy before scrolling lets a detach caused by this scroll read its direction.
        drift = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        drift = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }

    /**
     * Empty: only detachment produces an event.
     */
    @Override
    public void onChildViewAttachedToWindow(View view) {
    }

    @Override
    public void onChildViewDetachedFromWindow(View view) {
        if (listener != null) {
            // A detach while the last step was towards the next page, or zero, is reported as
            // true.
            listener.onPageRelease(drift >= 0, view);
        }
    }
}
