package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;

class PendingItemClickListener implements android.view.View.OnClickListener {
    final RegisterFeijiujinshujyActivity activity;
    private final String pendingItem;

    PendingItemClickListener(RegisterFeijiujinshujyActivity outerActivity, String item) {
        activity = outerActivity;
        pendingItem = item;
    }

    /**
     * The popup is closed before deletePerson, which gets the item captured at construction.
     */
    public void onClick(View v) {
        activity.deletePopup.dismiss();
        activity.deletePerson(pendingItem);
    }
}
