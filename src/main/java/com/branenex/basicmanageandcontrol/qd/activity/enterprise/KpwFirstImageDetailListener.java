/*
 * Opens MImageDetailsActivity on the first image, passing position 0 and the activity's fileIds
 * under "image".
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.MImageDetailsActivity;

class KpwFirstImageDetailListener implements android.view.View.OnClickListener {
    final RegisterKpwActivity kpwActivity;

    KpwFirstImageDetailListener(RegisterKpwActivity activity)
    {
        kpwActivity = activity;
    }

    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent(kpwActivity.context, MImageDetailsActivity.class);
        // The position indexes into fileIds. The second and third detail listeners differ only in
        // passing 1 and 2.
        intent.putExtra("image_position", 0);
        intent.putExtra("image", kpwActivity.fileIds);
        kpwActivity.startActivity(intent);
    }
}
