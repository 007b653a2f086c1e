/*
 * Next-step button handler. When the activity's flag is "ygh" it calls logoff(). Otherwise it
 * opens JiaoyiListActivity with list 6 and an empty RequestParams, then closes this screen.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Intent;
import android.view.View;

import com.loopj.android.http.RequestParams;

class GuiHuanjyNextStepClickListener implements View.OnClickListener{
    final RegisterGuiHuanjyActivity activity;
    GuiHuanjyNextStepClickListener(RegisterGuiHuanjyActivity registerActivity) {
        activity = registerActivity;
    }
    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        // The null check comes first, so an unset flag takes the list branch instead of throwing.
        if (activity.flag != null && activity.flag.equals("ygh")) {
            activity.logoff();
        } else {
            intent.setClass(activity.context, JiaoyiListActivity.class);
            intent.putExtra("list", 6);
            intent.putExtra("param", new RequestParams());
            activity.startActivity(intent);
            // finish removes this screen from the back stack, so Back from the list does not
            // return here.
            activity.finish();
        }
    }
}
