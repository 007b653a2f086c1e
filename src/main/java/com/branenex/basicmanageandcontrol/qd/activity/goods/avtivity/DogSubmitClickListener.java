/*
 * A click calls showTaskDropdown on the activity and does nothing else; the work lives in that
 * method.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.view.View;

class DogSubmitClickListener implements View.OnClickListener {
    final RegisterDogActivity activity;

    DogSubmitClickListener(RegisterDogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showTaskDropdown();
    }
}
