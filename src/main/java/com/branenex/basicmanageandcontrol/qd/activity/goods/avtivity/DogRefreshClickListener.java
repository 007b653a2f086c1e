/*
 * A click only calls the activity's deleteDog method, with no confirmation or state change here.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.view.View;

class DogRefreshClickListener implements View.OnClickListener {
    final RegisterDogActivity activity;

    DogRefreshClickListener(RegisterDogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.deleteDog();
    }
}
