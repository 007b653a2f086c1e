/*
 * Dismisses the activity's picture popup, then starts the camera to capture a photo into the
 * activity's upload URI if external storage is mounted, and otherwise shows a toast.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communication;

import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

class CameraClickListener implements View.OnClickListener {
    final MakeSuggestionActivity activity;

	CameraClickListener(MakeSuggestionActivity activity) {
		this.activity = activity;

	}

	@Override
	public void onClick(View v) {
		activity.picPopup.dismiss();
		// 必须确认有SDCard,并且可读写
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			Intent intent = new Intent(
					MediaStore.ACTION_IMAGE_CAPTURE);
			// With EXTRA_OUTPUT set, the camera app writes the full image to this URI, and the
			// result returns to the activity under request code 3.
			intent.putExtra(MediaStore.EXTRA_OUTPUT,
					activity.getUploadImageUri());
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			activity.startActivityForResult(intent, 3);
		} else {
			Toast.makeText(activity.context, "nosdcard",
					Toast.LENGTH_LONG).show();
		}
	}

}
