/*
 * Handles the tap that takes a new photo. It closes deletePopup first, then, if external storage
 * is mounted, asks a camera app to save a picture to the host's upload URI; otherwise it shows a
 * toast.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

/** 拍摄照片 */
class CaptureImageClickListener implements View.OnClickListener {
	/** 宿主界面 */
	final RegisteresclActivity activity;

	/**
	 * 构造函数
	 * @param element 宿主界面
	 */
	CaptureImageClickListener(RegisteresclActivity element) {
		this.activity = element;
	}

	@Override
	public void onClick(View view) {
		activity.deletePopup.dismiss();
		// Any state other than MEDIA_MOUNTED, such as read-only or removed, takes the toast
		// branch.
		String status = Environment.getExternalStorageState();
		if (status.equals(Environment.MEDIA_MOUNTED)) {
			Intent intent_photo = new Intent(
					MediaStore.ACTION_IMAGE_CAPTURE);
			intent_photo.putExtra(MediaStore.EXTRA_OUTPUT,
					activity.getUploadImageUri());
			intent_photo
					.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			// Request code 3 marks this capture in the host's result callback.
			activity
					.startActivityForResult(intent_photo, 3);
		} else {
			Toast.makeText(activity.context, "nosdcard",
					Toast.LENGTH_LONG).show();
		}
	}

}
