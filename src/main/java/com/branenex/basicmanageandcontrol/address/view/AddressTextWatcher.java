/*
 * Restarts paging for the AddressFinderFbzdzSb screen after each edit: it sets hasMore, pageOffset
 * and pageNum to their first-page values and calls loadPageIfOnline for page 1 with the new text
 * and the screen's rowsPerPage.
 */
package com.branenex.basicmanageandcontrol.address.view;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Searches again from page 1 whenever the typed address name changes.
 */
class AddressTextWatcher implements TextWatcher {
    final AddressFinderFbzdzSb activity;

    AddressTextWatcher(AddressFinderFbzdzSb activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The reset comes before the load, so the next page fetched after this one continues from
        // the new filter's first page.
        activity.hasMore = true;
        activity.pageOffset = 1;
        activity.pageNum = 1;
        activity.loadPageIfOnline(1, activity.rowsPerPage, String.valueOf(s));
    }
}
