package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;

/**
 * Album choice of the photo-source popup of the security-firm and dangerous-goods screens:
 * picks a photo from the gallery (request code 2).
 */
class AlbumPickListener implements View.OnClickListener {
    final BaseActivity activity;

    AlbumPickListener(DetaileBafwActivity activity) {
        this.activity = activity;
    }

    AlbumPickListener(DetaileweixianActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity instanceof DetaileBafwActivity) {
            ((DetaileBafwActivity) activity).photoPopup.dismiss();
        } else {
            ((DetaileweixianActivity) activity).picPopup.dismiss();
        }
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        activity.startActivityForResult(intent, 2);
    }
}
