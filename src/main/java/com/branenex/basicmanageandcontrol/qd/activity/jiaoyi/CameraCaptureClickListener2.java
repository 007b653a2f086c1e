/*
 * Handles the camera choice in the picture popup. It closes the popup, then, only when external
 * storage is mounted, starts the system image-capture screen with the activity's upload URI as the
 * output target and request code 3. Without mounted storage it shows a toast instead.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

class CameraCaptureClickListener2 implements View.OnClickListener {
	CameraCaptureClickListener2(final RegisterGuanzhidaojujyActivity activity) {
		this.activity = activity;
	}

	final RegisterGuanzhidaojujyActivity activity;

	@Override
	public void onClick(View v) {
		activity.picSelectPopup.dismiss();
		String status=Environment.getExternalStorageState();
		if(status.equals(Environment.MEDIA_MOUNTED)){
			Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
			intent.putExtra(MediaStore.EXTRA_OUTPUT, activity.getUploadImageUri());
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			activity.startActivityForResult(intent, 3);
		}
		else{
			Toast.makeText(activity.context, "nosdcard", Toast.LENGTH_LONG).show();
		}
	}
}
