/*
 * Handles the camera button in the photo dialog of DetaileQtdwActivity. It closes the dialog
 * first. If external storage is mounted, it launches the system camera with request code 3 and has
 * the photo written to the activity's upload URI; otherwise it shows a toast.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

/**
 * 底部弹出框-拍照按钮监听事件
 */
class CapturePhotoClickListener implements View.OnClickListener {
    final DetaileQtdwActivity qtdwActivity;

    CapturePhotoClickListener(DetaileQtdwActivity qtdwActivity) {
        this.qtdwActivity = qtdwActivity;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before the storage check, so it closes on both branches.
        qtdwActivity.picDialog.dismiss();
        String sdcardState = Environment.getExternalStorageState();
        if (!sdcardState.equals(Environment.MEDIA_MOUNTED)) {
            Toast.makeText(qtdwActivity.context, "nosdcard", Toast.LENGTH_LONG).show();
        } else {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // EXTRA_OUTPUT makes the camera save the full image at this URI instead of returning
            // only a thumbnail in the result data.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, qtdwActivity.getUploadImageUri());
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            qtdwActivity.startActivityForResult(intent, 3);

        }
    }
}
