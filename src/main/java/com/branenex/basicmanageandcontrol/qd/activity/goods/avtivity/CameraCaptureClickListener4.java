/*
 * Closes the photo popup and launches the system camera, asking it to write the picture to the URI
 * from getUploadImageUri. The result returns under request code 3.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

/**
 * 点击拍照触发的监听
 */
class CameraCaptureClickListener4 implements View.OnClickListener{

	final RegisterApparatusActivity activity;

	CameraCaptureClickListener4(RegisterApparatusActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.picPopup.dismiss();
		// If external storage is not mounted, no capture starts and only a toast is shown.
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {

			Intent intent = new Intent(
					MediaStore.ACTION_IMAGE_CAPTURE);

			intent.putExtra(MediaStore.EXTRA_OUTPUT, activity.getUploadImageUri());
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

			activity.startActivityForResult(intent, 3);
		} else {
			Toast.makeText(activity.context, "nosdcard",
					Toast.LENGTH_LONG).show();
		}

	}
}
