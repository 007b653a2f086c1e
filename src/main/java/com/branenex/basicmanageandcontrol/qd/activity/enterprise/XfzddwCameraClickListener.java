/*
 * Closes the picture-source popup. If external storage is mounted, it launches the camera so the
 * photo is written to the activity's upload URI; otherwise it shows a "nosdcard" toast.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

class XfzddwCameraClickListener implements View.OnClickListener {
		final RegisterXfzddwActivity  activity;
		XfzddwCameraClickListener(RegisterXfzddwActivity   mainactivity) {
			activity = mainactivity;
		}
		@Override
		public void onClick(View v) {
			activity.picSourcePopup.dismiss();
			String scan=Environment.getExternalStorageState();
			if(scan.equals(Environment.MEDIA_MOUNTED))
			{
				Intent intent=new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				// EXTRA_OUTPUT makes the camera save the full image at getUploadImageUri() instead
				// of returning only a thumbnail.
				intent.putExtra(MediaStore.EXTRA_OUTPUT,activity.getUploadImageUri());
				intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

				// Request code 3 identifies this capture when the result returns to the activity's
				// onActivityResult.
				activity.startActivityForResult(intent, 3);
			}else
			{
				Toast toast=Toast.makeText(activity.context, "nosdcard", Toast.LENGTH_LONG);
				toast.show();
			}
		}
	}
