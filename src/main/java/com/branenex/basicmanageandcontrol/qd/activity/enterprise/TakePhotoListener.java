package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

class TakePhotoListener implements View.OnClickListener {
	final RegisterXzcfActivity activity;

	TakePhotoListener(RegisterXzcfActivity registerXzcfActivity) {
		this.activity = registerXzcfActivity;
	}

	public void onClick(View v) {
		this.activity.popupWindow1.dismiss();
		// "mounted" is Environment.MEDIA_MOUNTED. Without it, a toast shows instead of the camera.
		if (Environment.getExternalStorageState().equals("mounted")) {
			Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
			// "output" is MediaStore.EXTRA_OUTPUT, so the camera writes to the upload URI. The flag
			// grants read access to that URI.
			intent.putExtra("output", this.activity.getUploadImageUri());
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			// The photo result returns under request code 3.
			this.activity.startActivityForResult(intent, 3);
			return;
		}
		Toast.makeText(this.activity.context, "nosdcard", Toast.LENGTH_LONG).show();
	}
}
