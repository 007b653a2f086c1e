package com.branenex.basicmanageandcontrol.registry.activity;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

/**
 * A choice of the feedback screen's picture popup: request 3 takes a picture with the camera into the
 * upload URI, request 2 picks one from the gallery.
 */
class FeedbackPictureClickListener implements View.OnClickListener {
    final FeedbackActivity activity;
    final int requestCode;

    FeedbackPictureClickListener(FeedbackActivity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public void onClick(View v) {
        activity.imageSelectPopup.dismiss();
        if (requestCode == 2) {
            activity.startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), 2);
        } else if (Environment.getExternalStorageState().equals("mounted")) {
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            intent.putExtra("output", activity.getUploadImageUri());
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivityForResult(intent, 3);
        } else {
            Toast.makeText(activity.context, "nosdcard", Toast.LENGTH_LONG).show();
        }
    }
}
