/*
 * Camera choice of the photo picker popup. The click always closes the popup first. When external
 * storage is mounted, it starts the system camera, telling it to write the picture to the
 * activity's upload URI and granting read permission on that URI. Otherwise it only shows a toast.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

class GcjzCameraClickListener implements View.OnClickListener {
	final GcjzActivity activity;

	GcjzCameraClickListener(GcjzActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.pickPopup.dismiss();
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			Intent cameraIntent = new Intent(
					android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
			cameraIntent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT,
					activity.getUploadImageUri());
			cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			// The captured picture is reported back to the activity's onActivityResult under
			// request code 3.
			activity.startActivityForResult(cameraIntent,
					3); // 跳转到调用摄像头
		} else {
			Toast.makeText(activity.context, "nosdcard", Toast.LENGTH_LONG)
					.show();
		}
	}

}
