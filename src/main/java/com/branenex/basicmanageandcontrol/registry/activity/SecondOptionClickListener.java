/*
 * Asks for confirmation before deleting the image keyed by values[1]. It does nothing when the
 * activity's values array has fewer than two entries.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.view.View;

// 第二个选项点击监听器
class SecondOptionClickListener implements View.OnClickListener {
    final FacealignmentActivity activity;

    SecondOptionClickListener(FacealignmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (this.activity.values.length > 1) {
            this.activity.showDeletePopup(this.activity.values[1]);
        }
    }
}
