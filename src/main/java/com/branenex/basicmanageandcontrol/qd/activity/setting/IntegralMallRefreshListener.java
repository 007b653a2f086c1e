/*
 * Pull-to-refresh and load-more callbacks for IntegralMallActivity. They set hasMore, startRow and
 * currentPage, which IntegralMallGoodsResponseHandler reads to tell a refresh (startRow 1) from a
 * load-more (startRow 0).
 */
package com.branenex.basicmanageandcontrol.qd.activity.setting;

import com.branenex.libs.view.OnRefreshListener;

class IntegralMallRefreshListener implements OnRefreshListener {
    final IntegralMallActivity integralMallActivity;

    IntegralMallRefreshListener(IntegralMallActivity integralMallActivity) {
        this.integralMallActivity = integralMallActivity;
    }

    @Override
    public void onRefresh() {
        this.integralMallActivity.hasMore = true;
        this.integralMallActivity.startRow = 1;
        this.integralMallActivity.loadPage(1, this.integralMallActivity.pageSize);
        this.integralMallActivity.currentPage = 1;
    }

    @Override
    public void onLoadMore() {
        if (this.integralMallActivity.hasMore) {
            // currentPage rises before the request, and
            // IntegralMallGoodsResponseHandler.stopLoading lowers it again when that page fails.
            this.integralMallActivity.currentPage = this.integralMallActivity.currentPage + 1;
            this.integralMallActivity.startRow = 0;
            this.integralMallActivity.loadPage(this.integralMallActivity.currentPage, this.integralMallActivity.pageSize);
            return;
        }
        this.integralMallActivity.adapter.notifyDataSetChanged();
        this.integralMallActivity.listView.stopLoadMore();
        this.integralMallActivity.listView.stopRefresh();
    }
}
