package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.view.View;

class DogFinishClickListener implements View.OnClickListener {
    final RegisterDogActivity activity;

    DogFinishClickListener(RegisterDogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Closes the activity directly, without saving any entered fields.
        activity.finish();
    }
}
