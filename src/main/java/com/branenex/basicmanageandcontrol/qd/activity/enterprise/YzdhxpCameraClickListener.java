/*
 * Handles the camera item of RegisterYzdhxpActivity's image-selection popup. The popup closes
 * first, then the system camera starts only when external storage is mounted; otherwise a long
 * toast is shown.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

//相机点击监听
class YzdhxpCameraClickListener implements View.OnClickListener{
     final RegisterYzdhxpActivity activity;
    YzdhxpCameraClickListener(RegisterYzdhxpActivity activity){
        this.activity=activity;
    }

    /**
     * 相机点击监听
     */
    @Override
    public void onClick(View view) {
        activity.selectImagePopup.dismiss();
        // Only MEDIA_MOUNTED passes, so read-only or removed storage falls to the toast.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
        {
            //构建Intent------启动照相机
            Intent intent;
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, activity.getUploadImageUri());
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // Code 3 lets the activity's onActivityResult recognise this capture, whose image
            // lands at the getUploadImageUri target.
            activity.startActivityForResult(intent, 3);

        }
        else
        {
            Toast.makeText(activity.context, "nosdcard", Toast.LENGTH_LONG).show();
        }
    }
}
