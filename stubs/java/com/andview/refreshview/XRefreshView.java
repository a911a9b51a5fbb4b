/*
 * Stand-in for the XRefreshView library (com.andview:xrefreshview), which no registry serves:
 * only the members the app calls. A pull-down gesture on the content, while it is scrolled to
 * its top, refreshes: the listener's onRefresh(true) runs until stopRefresh is called.
 */
package com.andview.refreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class XRefreshView extends FrameLayout {
    private XRefreshViewListener listener;
    private boolean pullRefreshEnable = true;
    private boolean refreshing;
    private float downY;

    public XRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface XRefreshViewListener {
        void onRefresh(boolean isPullDown);

        void onLoadMore(boolean isSilence);

        void onRelease(float direction);
    }

    public static class SimpleXRefreshListener implements XRefreshViewListener {
        @Override
        public void onRefresh(boolean isPullDown) {
        }

        @Override
        public void onLoadMore(boolean isSilence) {
        }

        @Override
        public void onRelease(float direction) {
        }
    }

    public void setXRefreshViewListener(XRefreshViewListener listener) {
        this.listener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnable = enable;
    }

    /**
     * Pull-up loading is absent in this stub: this setter and stopLoadMore do nothing and
     * onLoadMore is never called, unlike XRefreshView, which calls onLoadMore on a pull-up once
     * loading is enabled.
     */
    public void setPullLoadEnable(boolean enable) {
    }

    public void restoreLastRefreshTime(long lastRefreshTime) {
    }

    public void setMoveHeadWhenDisablePullRefresh(boolean move) {
    }

    public void setAutoRefresh(boolean autoRefresh) {
        if (autoRefresh) startRefresh();
    }

    public void stopRefresh() {
        refreshing = false;
    }

    public void stopLoadMore() {
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            float pulled = ev.getY() - downY;
            View content = getChildCount() > 0 ? getChildAt(0) : null;
            boolean atTop = content == null || !content.canScrollVertically(-1);
            if (listener != null) listener.onRelease(pulled);
            if (pullRefreshEnable && atTop && pulled > 100 * getResources().getDisplayMetrics().density) {
                startRefresh();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private void startRefresh() {
        if (!refreshing && listener != null) {
            refreshing = true;
            listener.onRefresh(true);
        }
    }
}
