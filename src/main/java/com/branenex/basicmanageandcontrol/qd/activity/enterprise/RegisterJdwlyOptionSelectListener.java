package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

/**
 * 确认删除人像行为监听器
 */
class RegisterJdwlyOptionSelectListener implements View.OnClickListener {

    private final RegisterJdwlyActivity registerActivity;

    private final String optionValue;

    /**
     * optionValue is fixed at construction and passed unchanged to logoff after the
     * confirmation popup closes.
     */
    RegisterJdwlyOptionSelectListener(RegisterJdwlyActivity registerActivity,
                                      String optionValue) {
        this.registerActivity = registerActivity;
        this.optionValue = optionValue;
    }

    @Override
    public void onClick(View v) {
        registerActivity.deletePopup.dismiss();
        registerActivity.logoff(optionValue);
    }
}
