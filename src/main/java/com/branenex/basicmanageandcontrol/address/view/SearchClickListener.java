/*
 * Click listener that forwards each tap to addressFinder.submitSearch(), which does all the search
 * work.
 */
package com.branenex.basicmanageandcontrol.address.view;

import android.view.View;

class SearchClickListener implements View.OnClickListener {
    private final AddressFinder addressFinder;

    SearchClickListener( AddressFinder addressFinder ) {
        this.addressFinder = addressFinder;
    }

    /**
     * 提交搜索
     */
    @Override
    public void onClick( View v ) {
        addressFinder.submitSearch();
    }
}
