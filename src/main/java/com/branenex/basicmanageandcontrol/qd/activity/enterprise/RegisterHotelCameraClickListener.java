/*
 * Opens the system camera for a hotel registration photo after closing the picker menu. When
 * external storage is mounted, it asks the camera to write to the activity's upload URI and starts
 * it under request code 3. Otherwise it shows a toast.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

class RegisterHotelCameraClickListener implements View.OnClickListener {

	final RegisterHotelActivity activity;
	RegisterHotelCameraClickListener(RegisterHotelActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.menuWindow.dismiss();
		String state = Environment.getExternalStorageState();
		if (state.equals(Environment.MEDIA_MOUNTED)) {
			Intent cameraIntent = new Intent(
					MediaStore.ACTION_IMAGE_CAPTURE);
			// With EXTRA_OUTPUT set, the camera app saves the full image at this URI rather than
			// returning a thumbnail in the result Intent.
			cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
					activity.getUploadImageUri());
			cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			activity.startActivityForResult(cameraIntent,
					3);
		} else {
			Toast.makeText(activity.context, "nosdcard", Toast.LENGTH_LONG).show();
		}
	}
}
