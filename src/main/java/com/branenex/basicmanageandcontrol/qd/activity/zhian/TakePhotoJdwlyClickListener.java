/*
 * Dismisses photoPopup and, if external storage is mounted, starts the system camera for a result
 * under request code 3. Otherwise it shows a "nosdcard" toast and starts nothing.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

class TakePhotoJdwlyClickListener implements View.OnClickListener
{
    final DetaileJdwlyActivity activity;

    TakePhotoJdwlyClickListener(DetaileJdwlyActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        // 关闭弹出菜单
        activity.photoPopup.dismiss();
        //判断是否存在可用的sdcard
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
        {
            // 打开系统拍照界面
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            // EXTRA_OUTPUT makes the camera write the full image to the URI from
            // getUploadImageUri, so the result intent need not carry the picture.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, activity.getUploadImageUri());
            // This grants the camera app read access to the output URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivityForResult(intent, 3);
        }
        else
        {
            Toast.makeText(activity.context, "nosdcard", Toast.LENGTH_LONG).show();
        }
    }
}
