/*
 * Drives paging of the dzsb result list. Refresh reloads page 1 with the current search text.
 * Load-more asks for the next page while hasMore is set, and otherwise only ends the list's
 * refresh and load-more indicators. pageNum, pageOffset and hasMore live on fbzdzFinder and are
 * shared with its loading code.
 */
package com.branenex.basicmanageandcontrol.address.view;

import com.branenex.libs.view.OnRefreshListener;

/**
 * 刷新和查看更多
 */
class PagingListener implements OnRefreshListener {
    private final AddressFinderFbzdzSb fbzdzFinder;

    PagingListener( AddressFinderFbzdzSb fbzdzFinder ) {
        this.fbzdzFinder = fbzdzFinder;
    }

    /**
     * 刷新，从第一页重新加载
     */
    @Override
    public void onRefresh() {
        fbzdzFinder.hasMore = true;
        fbzdzFinder.pageOffset = 1;
        fbzdzFinder.loadPageIfOnline( 1, fbzdzFinder.rowsPerPage, String.valueOf( fbzdzFinder.addressEdit.getText() ) );
        // The request above was already given page 1 directly, so setting pageNum after it does
        // not change what is loaded.
        fbzdzFinder.pageNum = 1;
    }

    /**
     * 查看更多，加载下一页
     */
    @Override
    public void onLoadMore() {
        // 仍然有更多数据
        if(fbzdzFinder.hasMore) {
            // For example, after page 1, pageNum becomes 2 and page 2 is requested with the same
            // rowsPerPage and search text.
            fbzdzFinder.pageNum = fbzdzFinder.pageNum + 1;
            fbzdzFinder.pageOffset = 0;
            fbzdzFinder.loadPageIfOnline( fbzdzFinder.pageNum, fbzdzFinder.rowsPerPage, String.valueOf( fbzdzFinder.addressEdit.getText() ) );
        } else {
            // With no more pages, the list is redrawn and both indicators are stopped so the
            // spinner does not hang.
            fbzdzFinder.dzsbAdapter.notifyDataSetChanged();
            fbzdzFinder.addressListView.stopRefresh();
            fbzdzFinder.addressListView.stopLoadMore();
        }
    }
}
