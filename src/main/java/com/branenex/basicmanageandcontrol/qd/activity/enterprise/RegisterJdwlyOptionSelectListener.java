package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

/**
 * 确认删除人像行为监听器
 */
class RegisterJdwlyOptionSelectListener implements View.OnClickListener {

    private final RegisterJdwlyActivity registerActivity;

    private final String pkid;

    /**
     * pkid is fixed at construction and passed unchanged to logoff after the
     * confirmation popup closes.
     */
    RegisterJdwlyOptionSelectListener(RegisterJdwlyActivity registerActivity,
                                      String pkid) {
        this.registerActivity = registerActivity;
        this.pkid = pkid;
    }

    @Override
    public void onClick(View v) {
        registerActivity.deletePopup.dismiss();
        registerActivity.logoff(pkid);
    }
}
