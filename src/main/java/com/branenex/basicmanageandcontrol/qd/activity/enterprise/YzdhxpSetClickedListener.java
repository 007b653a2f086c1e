package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

/*下一步，进入从业人员---有*/
class YzdhxpSetClickedListener implements View.OnClickListener{
     final  RegisterYzdhxpActivity  activity;

    YzdhxpSetClickedListener(RegisterYzdhxpActivity activity){
        this.activity=activity;
    }

    /**
     * 下一步
     */
    @Override
    public void onClick(View view) {
        // Must be true before submitForm, so the submit response handler opens the employee
        // list.
        activity.openEmployeeList=true;
        activity.submitForm();
    }
}
