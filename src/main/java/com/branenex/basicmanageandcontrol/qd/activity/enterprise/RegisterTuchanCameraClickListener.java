/*
 * Starts the system camera so the photo is written to the activity's upload URI, or shows a toast
 * when external storage isn't mounted.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

class RegisterTuchanCameraClickListener implements View.OnClickListener {

	final RegisterTuchanActivity activity;

	RegisterTuchanCameraClickListener(RegisterTuchanActivity activity) {
		this.activity = activity;
	}

	/**
	 * 拍照
	 *
	 * @param view
	 */
	@Override
	public void onClick(View view) {
		// The picker popup is closed first, on both branches, so it is gone whether or not the
		// camera opens.
		activity.selectImagePopup.dismiss();
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			// 指定调用相机拍照后照片的储存路径
			openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, activity.getUploadImageUri());
			openCameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); // 对目标应用临时授权该Uri所代表的文件
			// The photo comes back through the activity's result callback under request code 3.
			activity.startActivityForResult(openCameraIntent, 3);
		} else {
			Toast.makeText(activity.context, "nosdcard", Toast.LENGTH_LONG).show();
		}
	}
}
