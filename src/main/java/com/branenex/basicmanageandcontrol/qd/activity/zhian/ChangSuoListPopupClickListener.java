/*
 * Click listener that toggles the activity's popup window: if the popup is showing, a click
 * dismisses it; otherwise it opens below rightButton.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.view.View;

class ChangSuoListPopupClickListener implements View.OnClickListener {
    final ChangSuoListActivity listActivity;

    ChangSuoListPopupClickListener(ChangSuoListActivity activity) {
        this.listActivity = activity;
    }

    public void onClick(View v) {
        if (this.listActivity.popupWindow.isShowing()) {
            this.listActivity.popupWindow.dismiss();
        } else {
            // showAsDropDown anchors the popup to the bottom-left corner of rightButton.
            this.listActivity.popupWindow.showAsDropDown(this.listActivity.rightButton);
        }
    }
}
