/*
 * Calls finish() on the Erweimasaomiao instance it was constructed with whenever the attached view
 * is clicked.
 */
package com.branenex.basicmanageandcontrol.qd.fragment;

import android.view.View;

class ErweimasaomiaoBackClickListener implements View.OnClickListener {
    final Erweimasaomiao activity;

    ErweimasaomiaoBackClickListener(Erweimasaomiao erweimasaomiao) {
        activity = erweimasaomiao;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
