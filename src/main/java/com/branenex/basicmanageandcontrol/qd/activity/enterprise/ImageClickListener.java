package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class ImageClickListener implements View.OnClickListener {
    final RegisterQitaActivity activity;

    ImageClickListener(RegisterQitaActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Offers the first attachment for deletion. An empty array does nothing.
        if (activity.splitIds.length > 0) {
            activity.showDeletePopup(activity.splitIds[0]);
        }
    }
}
