/*
 * Closes the photo popup and, if external storage is mounted, starts the system camera with
 * request code 3; otherwise it shows a long toast.
 */
package com.branenex.basicmanageandcontrol.qd.fragment;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

/**
 * 拍照按钮监听器
 */
class CameraCaptureListener implements View.OnClickListener {
    CameraCaptureListener(PersonalCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.photoPopup.dismiss();
        Intent intent;
        if (Environment.getExternalStorageState().equals("mounted")) {

            intent = new Intent("android.media.action.IMAGE_CAPTURE");

            // The "output" extra makes the camera save the full image at this URI rather than
            // return a thumbnail.
            intent.putExtra("output", this.fragment.getPhotoUri());
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            this.fragment.startActivityForResult(intent, 3);
        } else {
            Toast.makeText(this.fragment.getActivity().getBaseContext(),
                    "nosdcard", Toast.LENGTH_LONG).show();
        }
    }

    final PersonalCenterFragment fragment;
}
