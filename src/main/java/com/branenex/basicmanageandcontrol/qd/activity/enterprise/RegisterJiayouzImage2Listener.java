package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.MImageDetailsActivity;

/**
 * Opens the image viewer on attachment index 2, the third entry, of attachmentIds2, which is passed
 * whole as "image".
 */
class RegisterJiayouzImage2Listener implements View.OnClickListener {
    final RegisterJiayouzActivity activity;

    RegisterJiayouzImage2Listener(RegisterJiayouzActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent mIntent = new Intent(activity.context, MImageDetailsActivity.class);
        mIntent.putExtra("image_position", 2);
        mIntent.putExtra("image", activity.attachmentIds2);
        activity.startActivity(mIntent);
    }
}
