/*
 * Closes the activity's popup window in every case. When external storage is mounted, it launches
 * the camera with the URI from getUploadImageUri as the output target and request code 3.
 * Otherwise it shows a "nosdcard" toast.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

class TakePhotoClickListener2 implements View.OnClickListener {
    private final RegisterWbwpActivity activity;

    TakePhotoClickListener2(RegisterWbwpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        //关闭窗口
        activity.popupWindow.dismiss();
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) { // 判断是否有SD卡
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE); // 启动相机程序
            intent.putExtra(MediaStore.EXTRA_OUTPUT,
                    activity.getUploadImageUri());
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//添加这一句表示对目标应用临时授权该Uri所代表的文件
            // The camera's result comes back through the activity's onActivityResult under request
            // code 3.
            activity.startActivityForResult(intent, 3);
        } else {
            Toast.makeText(activity.context, "nosdcard", Toast.LENGTH_LONG)
                    .show();
        }
    }
}
