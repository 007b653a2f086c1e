/*
 * Closes the picture-choice popup. When external storage is mounted, it launches the camera to
 * write its photo to the activity's upload URI with request code 3.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

class TakePhotoClickListener implements View.OnClickListener {
	TakePhotoClickListener(RegisterYinshuajyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.picSelectPopup.dismiss();
		String status = Environment.getExternalStorageState();
		if (status.equals(Environment.MEDIA_MOUNTED)) {// 判断是否有SD卡

			Intent intent = new Intent(
					MediaStore.ACTION_IMAGE_CAPTURE);
			// EXTRA_OUTPUT makes the camera app save the full image at getUploadImageUri instead
			// of returning a thumbnail in the result.
			intent.putExtra(MediaStore.EXTRA_OUTPUT,
					activity.getUploadImageUri());
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			activity.startActivityForResult(intent, 3);
		} else {
			Toast.makeText(activity.context, "nosdcard",
					Toast.LENGTH_LONG).show();
		}
	}
	final RegisterYinshuajyActivity activity;
}
