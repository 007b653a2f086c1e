/*
 * Switches RegisterResultActivity between its two query modes by flipping queryEnabled, which
 * QueryResultClickListener reads. It also relabels the title, description, input hint and button
 * to match the new mode.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.view.View;

class ToggleQueryModeClickListener implements android.view.View.OnClickListener {

    final RegisterResultActivity activity;

    ToggleQueryModeClickListener(RegisterResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.queryEnabled) {
            activity.titleView.setText("\u610F\u89C1\u53CD\u9988\u7ED3\u679C\u67E5\u8BE2");
            activity.descriptionView.setText("\u67E5\u8BE2\u7801");
            activity.cardIdEdit.setHint("\u8BF7\u8F93\u5165\u67E5\u8BE2\u7801");
            activity.queryEnabled = false;
            activity.opinionButton.setText("\u67E5\u6CE8\u518C");
            // This return is needed, because without it the second check would see the flag just
            // set to false and switch straight back.
            return;
        }
        if (!activity.queryEnabled) {
            activity.titleView.setText("\u6CE8\u518C\u7ED3\u679C\u67E5\u8BE2");
            activity.descriptionView.setText("\u8D26\u53F7");
            activity.cardIdEdit.setHint("\u8BF7\u8F93\u5165\u8D26\u53F7");
            activity.queryEnabled = true;
            activity.opinionButton.setText("\u67E5\u610F\u89C1");
            return;
        }
    }
}
