/*
 * Opens MImageDetailsActivity with the whole attachmentIds array of RegisterHlwyycsActivity as
 * "image" and 0 as "image_position", selecting the first entry. It reads attachmentIds, whereas
 * the delete listeners read attachmentIdsBackup.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.MImageDetailsActivity;

class OpenImageDetail0Listener implements View.OnClickListener {
    final RegisterHlwyycsActivity hlwyycsActivity;

    OpenImageDetail0Listener(RegisterHlwyycsActivity registerHlwyycsActivity) {
        hlwyycsActivity = registerHlwyycsActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(hlwyycsActivity.context, MImageDetailsActivity.class);
        intent.putExtra("image_position", 0);
        intent.putExtra("image", hlwyycsActivity.attachmentIds);
        hlwyycsActivity.startActivity(intent);
    }
}
