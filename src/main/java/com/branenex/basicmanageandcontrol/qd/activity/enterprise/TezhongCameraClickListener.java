/*
 * Starts the system camera for RegisterTezhongActivity, with the activity's upload image Uri as
 * the output target.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

/** Click handler for the camera capture action inside the photo-choose popup. */
class TezhongCameraClickListener implements View.OnClickListener {
	
	final RegisterTezhongActivity activity;

	TezhongCameraClickListener(RegisterTezhongActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.photoChoosePopup.dismiss();
		// Capture starts only while external storage is mounted; otherwise a long toast is shown
		// and nothing is launched.
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			final Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			// EXTRA_OUTPUT makes the camera write the image to this Uri, and the read-grant flag
			// gives the camera app access to it.
			intent.putExtra(MediaStore.EXTRA_OUTPUT, activity.getUploadImageUri());
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			activity.startActivityForResult(intent, 3);
		} else {
			Toast.makeText(activity.context, "nosdcard", Toast.LENGTH_LONG)
					.show();
		}
	}
}
