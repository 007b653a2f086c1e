/*
 * Starts the system camera to save a photo to the URI from getUploadImageUri, with the result
 * returning under request code 3. With no mounted external storage, it only shows a toast.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

class YaodianCameraListener implements View.OnClickListener {
	final RegisterYaodianActivity activity;

	YaodianCameraListener(RegisterYaodianActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.photoPopup.dismiss();
		// photoPopup is closed before the storage check, so it disappears on both branches.
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			Intent cIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			cIntent.putExtra(MediaStore.EXTRA_OUTPUT, activity.getUploadImageUri());// 拍照存放的路径
			cIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);// 添加对该URI读取权限
			activity.startActivityForResult(cIntent, 3);
		} else {
			Toast.makeText(activity.context, "nosdcard", Toast.LENGTH_LONG).show();
		}
	}
}
