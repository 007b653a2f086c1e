/*
 * Restarts paging for the AddressFinderbzxx screen after each edit: it sets hasMore, startIndex
 * and pageNum back to their first-page values, then calls reloadPage with the screen's rowsPerPage
 * and the new text. The screen's own paging state is written directly, not passed back as a
 * result.
 */
package com.branenex.basicmanageandcontrol.address.view;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Searches the sub-address list again from page 1 whenever the typed filter changes.
 */
class AddressInputWatcher implements TextWatcher {
    final AddressFinderbzxx activity;

    AddressInputWatcher(AddressFinderbzxx activity) {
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
        // The counters are reset before reloadPage runs, so that request and the next page fetched
        // afterwards both start from the new filter's first page.
        activity.hasMore = true;
        activity.startIndex = 1;
        activity.pageNum = 1;
        activity.reloadPage(1, activity.rowsPerPage, String.valueOf(s));
    }
}
