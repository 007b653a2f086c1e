/*
 * Camera button handler: it closes the activity's popup, then launches the system camera if
 * external storage is mounted, or shows a toast if it is not.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

//拍照按钮事件
class CameraClickListener implements View.OnClickListener {
	final RegisterSzqyActivity activity;
	CameraClickListener(RegisterSzqyActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 隐藏选择框
		activity.popupWindow.dismiss();
		// 判断是否挂载了SD卡
		String storageState = Environment.getExternalStorageState();
		// Only the fully mounted state allows capture; read-only or absent storage falls through
		// to the toast.
		if (storageState.equals(Environment.MEDIA_MOUNTED)) {

			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			intent.putExtra(MediaStore.EXTRA_OUTPUT, activity.getUploadImageUri());
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			// Request code 3 marks this capture when its result returns to the activity.
			activity.startActivityForResult(intent, 3);

		} else {
			Toast.makeText(activity.context, "nosdcard", Toast.LENGTH_LONG).show();
		}
	}
}
