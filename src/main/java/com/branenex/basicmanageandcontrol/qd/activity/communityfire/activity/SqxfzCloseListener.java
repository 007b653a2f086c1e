/*
 * Click handler that ends SqxfzActivity with finish(), so the user returns to the screen beneath
 * it.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.view.View;

/**
 * 关闭界面
 */
class SqxfzCloseListener implements View.OnClickListener {
    final SqxfzActivity activity;

    SqxfzCloseListener(SqxfzActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
