// Stand-in for the maker's list library: a ListView with pull-down refresh and load-more at its end.
package com.branenex.libs.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

public class SwipeMenuListView extends ListView {
    /** Pulls are shown at this fraction of the finger's travel. */
    private static final float PULL_RATIO = 1.8f;

    /** The refresh / load-more listener under the list's own name. */
    public interface OnListViewListener extends OnRefreshListener {
    }

    private final HeaderView headerView;
    private final FooterView footerView;
    private OnRefreshListener listener;
    private boolean pullRefreshEnabled = true;
    private boolean pullLoadEnabled = true;
    private boolean refreshing;
    private boolean loading;
    private boolean noMoreData;
    private float lastY = -1;
    private float downY;

    public SwipeMenuListView(Context context) {
        this(context, null);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        headerView = new HeaderView(context);
        footerView = new FooterView(context);
        addHeaderView(headerView, null, false);
        addFooterView(footerView, null, false);
        footerView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
    }

    public HeaderView getHeaderView() {
        return headerView;
    }

    public FooterView getFooterView() {
        return footerView;
    }

    public void setAbOnListViewListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnabled = enable;
        if (!enable) {
            headerView.setVisibleHeight(0);
        }
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnabled = enable;
        footerView.setShown(enable);
    }

    /** Shows the refreshing header; the caller starts the load itself. */
    public void startRefresh() {
        refreshing = true;
        clearNoMoreData();
        headerView.setState(HeaderView.STATE_REFRESHING);
        headerView.setVisibleHeight(headerView.contentHeight);
        setSelection(0);
    }

    public void stopRefresh() {
        if (refreshing) {
            refreshing = false;
        }
        headerView.setState(HeaderView.STATE_NORMAL);
        headerView.setVisibleHeight(0);
    }

    public void stopLoadMore() {
        loading = false;
        footerView.setState(noMoreData ? FooterView.STATE_NO_MORE : FooterView.STATE_NORMAL);
    }

    public void finishRefresh() {
        stopRefresh();
    }

    public void finishLoadMore() {
        stopLoadMore();
    }

    /** Ends both a refresh and a load-more. */
    public void onRefreshComplete() {
        stopRefresh();
        stopLoadMore();
    }

    /** Marks the list as complete: no more loads until the next refresh. */
    public void setNoMoreData() {
        noMoreData = true;
        footerView.setState(FooterView.STATE_NO_MORE);
    }

    private void clearNoMoreData() {
        if (noMoreData) {
            noMoreData = false;
            footerView.setState(FooterView.STATE_NORMAL);
        }
    }

    private void startLoadMore() {
        if (!pullLoadEnabled || loading || refreshing || noMoreData) {
            return;
        }
        loading = true;
        footerView.setState(FooterView.STATE_LOADING);
        if (listener != null) {
            listener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (lastY == -1) {
            lastY = ev.getRawY();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                downY = lastY;
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                if (pullRefreshEnabled && !refreshing && getFirstVisiblePosition() == 0
                        && (headerView.getVisibleHeight() > 0 || deltaY > 0)) {
                    headerView.setVisibleHeight((int) (headerView.getVisibleHeight() + deltaY / PULL_RATIO));
                    headerView.setState(headerView.getVisibleHeight() > headerView.contentHeight
                            ? HeaderView.STATE_READY : HeaderView.STATE_NORMAL);
                    setSelection(0);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                lastY = -1;
                if (getFirstVisiblePosition() == 0 && pullRefreshEnabled && !refreshing) {
                    if (headerView.getVisibleHeight() > headerView.contentHeight) {
                        refreshing = true;
                        clearNoMoreData();
                        headerView.setState(HeaderView.STATE_REFRESHING);
                        headerView.setVisibleHeight(headerView.contentHeight);
                        if (listener != null) {
                            listener.onRefresh();
                        }
                    } else {
                        headerView.setVisibleHeight(0);
                    }
                }
                boolean pushedUp = downY - ev.getRawY() > dp(getContext(), 8);
                if (pushedUp && getAdapter() != null && getLastVisiblePosition() == getAdapter().getCount() - 1
                        && getAdapter().getCount() > getHeaderViewsCount() + getFooterViewsCount()) {
                    startLoadMore();
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    private static int dp(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** The pull-down header: an arrow, a spinner and a hint, shown as tall as the pull. */
    public static class HeaderView extends LinearLayout {
        static final int STATE_NORMAL = 0;
        static final int STATE_READY = 1;
        static final int STATE_REFRESHING = 2;

        final int contentHeight;
        private final LinearLayout content;
        private final ImageView arrow;
        private final ProgressBar progressBar;
        private final TextView hint;
        private int state = STATE_NORMAL;

        HeaderView(Context context) {
            super(context);
            setOrientation(VERTICAL);
            setGravity(Gravity.BOTTOM);
            contentHeight = dp(context, 60);
            content = new LinearLayout(context);
            content.setGravity(Gravity.CENTER);
            arrow = new ImageView(context);
            progressBar = new ProgressBar(context);
            progressBar.setIndeterminate(true);
            progressBar.setVisibility(GONE);
            hint = new TextView(context);
            hint.setText("下拉刷新");
            int icon = dp(context, 30);
            content.addView(arrow, new LinearLayout.LayoutParams(icon, icon));
            content.addView(progressBar, new LinearLayout.LayoutParams(icon, icon));
            content.addView(hint);
            addView(content, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, contentHeight));
            setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        }

        public void setHeaderArrowDrawable(Drawable drawable) {
            arrow.setImageDrawable(drawable);
        }

        public void setHeaderProgressBarDrawable(Drawable drawable) {
            progressBar.setIndeterminateDrawable(drawable);
        }

        int getVisibleHeight() {
            return getLayoutParams().height;
        }

        void setVisibleHeight(int height) {
            ViewGroup.LayoutParams params = getLayoutParams();
            params.height = Math.max(0, height);
            setLayoutParams(params);
        }

        void setState(int newState) {
            if (newState == state) {
                return;
            }
            state = newState;
            arrow.setVisibility(newState == STATE_REFRESHING ? GONE : VISIBLE);
            progressBar.setVisibility(newState == STATE_REFRESHING ? VISIBLE : GONE);
            arrow.setRotation(newState == STATE_READY ? 180 : 0);
            hint.setText(newState == STATE_READY ? "松开刷新" : newState == STATE_REFRESHING ? "正在刷新..." : "下拉刷新");
        }
    }

    /** The load-more footer: a spinner and a hint; a tap loads more too. */
    public static class FooterView extends LinearLayout {
        static final int STATE_NORMAL = 0;
        static final int STATE_LOADING = 1;
        static final int STATE_NO_MORE = 2;

        private final ProgressBar progressBar;
        private final TextView hint;

        FooterView(Context context) {
            super(context);
            setGravity(Gravity.CENTER);
            progressBar = new ProgressBar(context);
            progressBar.setIndeterminate(true);
            progressBar.setVisibility(GONE);
            hint = new TextView(context);
            hint.setText("加载更多");
            int icon = dp(context, 30);
            addView(progressBar, new LinearLayout.LayoutParams(icon, icon));
            addView(hint);
            setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(context, 50)));
        }

        public void setFooterProgressBarDrawable(Drawable drawable) {
            progressBar.setIndeterminateDrawable(drawable);
        }

        void setShown(boolean shown) {
            ViewGroup.LayoutParams params = getLayoutParams();
            params.height = shown ? dp(getContext(), 50) : 0;
            setLayoutParams(params);
            progressBar.setVisibility(GONE);
            hint.setVisibility(shown ? VISIBLE : GONE);
        }

        void setState(int state) {
            progressBar.setVisibility(state == STATE_LOADING ? VISIBLE : GONE);
            hint.setText(state == STATE_LOADING ? "正在加载..." : state == STATE_NO_MORE ? "没有更多了" : "加载更多");
        }
    }

}
