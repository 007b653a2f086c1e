/*
 * Click listener for the header back button that ends the owning QueryIdeaActivity by calling its
 * finish().
 */
package com.branenex.basicmanageandcontrol.qd.activity.feedback;

import android.view.View;

class HeadBackListener implements View.OnClickListener {
    private final QueryIdeaActivity activity;

    HeadBackListener(QueryIdeaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
