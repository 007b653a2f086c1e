/*
 * Click handler that closes picPopup and starts the system camera, telling it to write the photo
 * to the activity's upload URI. If external storage is not mounted, it shows a toast instead.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

/** 拍照监听 */
class CameraCaptureListener2 implements View.OnClickListener {
	/** 界面 */
	final RegisterguanzhidaojuActivity activity;
	
	CameraCaptureListener2(RegisterguanzhidaojuActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// 打开拍照界面，并把pic的地址传给拍照界面
		activity.picPopup.dismiss();
		String state = Environment.getExternalStorageState();
		// The camera starts only when the storage state equals MEDIA_MOUNTED. Any other state,
		// such as removed or read-only, goes to the toast branch.
		if (state.equals(Environment.MEDIA_MOUNTED)) {
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			// 指定调用相机拍照后的照片存储的路径
			intent.putExtra(MediaStore.EXTRA_OUTPUT, activity.getUploadImageUri());
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			// Request code 3 is the value the activity's result callback receives when the camera
			// returns.
			activity.startActivityForResult(intent, 3);
		} else {
			Toast.makeText(activity.context, "nosdcard", Toast.LENGTH_LONG).show();
		}
	}
}
