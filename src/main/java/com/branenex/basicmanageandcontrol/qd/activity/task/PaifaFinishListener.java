/*
 * Click handler that closes the PaifaActivity passed to its constructor by calling finish on it.
 */
package com.branenex.basicmanageandcontrol.qd.activity.task;

import android.view.View;

/**
 * 关闭监听器。
 */
class PaifaFinishListener implements View.OnClickListener {
    final PaifaActivity activity;

    PaifaFinishListener(PaifaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
