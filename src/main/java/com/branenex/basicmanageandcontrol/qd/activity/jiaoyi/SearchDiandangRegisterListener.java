/*
 * Click handler that opens RegisterJiayoujyActivity with flag "dj". The SearchDiandangActivity is
 * not finished, so it stays underneath.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Intent;
import android.view.View;

/**
 * 典当
 */
class SearchDiandangRegisterListener implements View.OnClickListener {
    final SearchDiandangActivity activity;

    SearchDiandangRegisterListener(SearchDiandangActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity.context, RegisterJiayoujyActivity.class);
        intent.putExtra("flag", "dj");
        activity.startActivity(intent);
    }
}
