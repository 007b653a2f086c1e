/*
 * Click handler that finishes the Search2shouActivity it was given, closing that search screen.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;

class Search2shouCloseListener implements View.OnClickListener {
    final Search2shouActivity activity;

    Search2shouCloseListener(Search2shouActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
