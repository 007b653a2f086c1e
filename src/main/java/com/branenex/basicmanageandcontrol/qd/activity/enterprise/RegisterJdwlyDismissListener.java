/*
 * Closes the delete-confirmation popup without acting, leaving the activity's data as it was;
 * RegisterJdwlyOptionSelectListener is the confirming counterpart on the same deletePopup.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

/**
 * 取消删除行为监听器
 */
class RegisterJdwlyDismissListener implements View.OnClickListener {

    private final RegisterJdwlyActivity registerActivity;

    RegisterJdwlyDismissListener(RegisterJdwlyActivity registerActivity) {
        this.registerActivity = registerActivity;
    }

    @Override
    public void onClick(View v) {
        registerActivity.deletePopup.dismiss();
    }

}
