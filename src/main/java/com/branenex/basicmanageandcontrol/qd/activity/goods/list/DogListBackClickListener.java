/*
 * Closes the dog list by finishing DogListActivity when the back view is clicked.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.list;

import android.view.View;

class DogListBackClickListener implements View.OnClickListener {

    final DogListActivity activity;

    DogListBackClickListener(DogListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
