/*
 * Click handler that opens RegisterJiayoujyActivity with flag "dj". The Search2shou screen is not
 * finished, so it stays underneath.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Intent;
import android.view.View;

class Search2shouRegisterListener implements View.OnClickListener {
    final Search2shouActivity activity;

    Search2shouRegisterListener(Search2shouActivity activity) {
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
