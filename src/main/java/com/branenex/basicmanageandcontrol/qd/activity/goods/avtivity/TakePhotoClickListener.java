/*
 * Closes the pick popup. If external storage is mounted, it launches the camera with
 * RegisterGoodsActivity's upload URI as EXTRA_OUTPUT under request code 3; otherwise it shows a
 * toast.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

class TakePhotoClickListener implements OnClickListener {

	final RegisterGoodsActivity activity;
	TakePhotoClickListener(RegisterGoodsActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The popup is dismissed first, so it closes even when no storage is mounted.
		activity.pickPopup.dismiss();
		String state = Environment.getExternalStorageState();// 获取sd卡状态
		if (state.equals(Environment.MEDIA_MOUNTED)) {// 判断SD卡是否存在
			Intent intent = new Intent(
					MediaStore.ACTION_IMAGE_CAPTURE);
			intent.putExtra(MediaStore.EXTRA_OUTPUT,activity.getUploadImageUri());
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			activity.startActivityForResult(intent, 3);
		} else {
			Toast.makeText(activity.context, "nosdcard", Toast.LENGTH_LONG)
			.show();
		}
	}
}
