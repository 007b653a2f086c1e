/*
 * Asks for confirmation before deleting the image keyed by values[2]. It acts only when the
 * activity's values array has at least three entries.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.view.View;

// 第三个选项点击监听器
class ThirdOptionClickListener implements View.OnClickListener {
    final FacealignmentActivity activity;

    ThirdOptionClickListener(FacealignmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (this.activity.values.length > 2) {
            this.activity.showDeletePopup(this.activity.values[2]);
        }
    }
}
