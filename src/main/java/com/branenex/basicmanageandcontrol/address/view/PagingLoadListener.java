/*
 * Pull-to-refresh and load-more callbacks for the paged search of AddressFinderbzxx. Both drive
 * reloadPage with the current addressInput text.
 */
package com.branenex.basicmanageandcontrol.address.view;

class PagingLoadListener implements com.branenex.libs.view.OnRefreshListener{

    final AddressFinderbzxx owner;

    PagingLoadListener(AddressFinderbzxx finder) {
        owner = finder;
    }

    @Override
    public void onLoadMore() {
        if (owner.hasMore) {
            owner.pageNum += 1;
            // startIndex 0 marks a load-more, so SearchPageResponseHandler appends to items and
            // stops the load-more indicator.
            owner.startIndex = 0;
            owner.reloadPage(owner.pageNum, owner.rowsPerPage,
                    String.valueOf(owner.addressInput.getText()));
        } else {
            // When there are no more pages, no request is made and both indicators are simply
            // stopped.
            owner.adapter.notifyDataSetChanged();
            owner.listView.stopLoadMore();
            owner.listView.stopRefresh();
        }
    }

    @Override
    public void onRefresh() {
        owner.hasMore = true;
        // startIndex 1 makes the response handler clear items before adding page 1. pageNum is
        // reset after the call, because reloadPage receives 1 directly.
        owner.startIndex = 1;
        owner.reloadPage(1, owner.rowsPerPage,
                String.valueOf(owner.addressInput.getText()));
        owner.pageNum = 1;
    }

}
