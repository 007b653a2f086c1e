/*
 * Handles a tap on the camera entry of the activity's pick popup. It closes the popup first. If
 * external storage is mounted, it starts the system image-capture screen and has it write the
 * photo to the activity's upload URI. Otherwise it shows a long toast.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

//调用相机拍摄
class CameraClickListener2 implements View.OnClickListener
{

    /**
     * Owning screen; supplies the popup, the output URI, the context and the result callback used
     * below.
     */
    final RegisterJiayoujyActivity activity;

    CameraClickListener2(RegisterJiayoujyActivity registerJiayoujyActivity)
    {
        activity = registerJiayoujyActivity;
    }

    @Override
    public void onClick(View view)
    {
        activity.pickPopup.dismiss();
        String state = Environment.getExternalStorageState();
        // 判断SDcard是否存在
        if (state.equals(Environment.MEDIA_MOUNTED))
        {
            // With EXTRA_OUTPUT set, the camera app writes the full-size image to that URI rather
            // than returning only a small bitmap in the result data.
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            intent.putExtra(MediaStore.EXTRA_OUTPUT, activity.getUploadImageUri()); // 传递路径
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            // The activity's result handling has to recognise request code 3 to pick up the
            // captured photo, so changing the code here means changing it there as well.
            activity.startActivityForResult(intent, 3); // 采用ForResult打开
        }
        else
        {
            Toast.makeText(activity.context,
                    "nosdcard", Toast.LENGTH_LONG).show();

        }
    }
}
