/*
 * After closing the picture popup, starts the camera app so a photo is written to
 * DetaileWbActivity's upload URI. The activity receives the outcome in onActivityResult under
 * request code 3.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

class CameraCaptureClickListener implements View.OnClickListener {
	final DetaileWbActivity wbActivity;

	CameraCaptureClickListener(DetaileWbActivity wbActivity) {
		this.wbActivity = wbActivity;
	}

	@Override
	public void onClick(View v) {
		wbActivity.picPopup.dismiss();
		String state = Environment.getExternalStorageState();
		// Without mounted external storage, no capture starts and a toast is shown instead.
		if (state.equals(Environment.MEDIA_MOUNTED)) {
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			intent.putExtra(MediaStore.EXTRA_OUTPUT,
					wbActivity.getUploadImageUri());
			// The read grant lets the camera app reach the URI it writes to.
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			wbActivity.startActivityForResult(intent, 3);
		} else {
			Toast.makeText(wbActivity.context, "nosdcard", Toast.LENGTH_LONG)
					.show();
		}
	}
}
