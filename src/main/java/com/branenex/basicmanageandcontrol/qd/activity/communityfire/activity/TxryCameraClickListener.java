/*
 * Closes the picture popup and, if external storage is mounted, starts the system camera for
 * result with request code 3; without mounted storage it only shows a toast.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

class TxryCameraClickListener implements View.OnClickListener {
	final TxryActivity txryActivity;
	TxryCameraClickListener(TxryActivity activity)
	{
		txryActivity = activity;
	}
	
	@Override
	public void onClick(View v) {
		txryActivity.picPopup.dismiss();
		if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
			Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
			// The "output" extra tells the camera app to write the full image to this URI instead
			// of returning a small thumbnail.
			intent.putExtra("output", txryActivity.getUploadImageUri());
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			txryActivity.startActivityForResult(intent, 3);
		}else{
        	Toast.makeText(txryActivity.context, "nosdcard", Toast.LENGTH_LONG).show();
        }
	}

}
