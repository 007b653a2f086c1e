/*
 * Drives VideoActivity's scan loop one frame at a time. A frame that yields a card ends the screen
 * with the result. A miss waits 500 ms and then sends 201, which asks for the next frame, so
 * scanning repeats until a card is read or the activity closes.
 */
package com.branenex.basicmanageandcontrol.qd.activity.ocr;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.fenvatia.cc.idcard.controler.IdCardOcrEngine;
import com.fenvatia.cc.idcard.vo.IdCardInfo;

/**
 * Receives the camera's preview frames (200), retries (201) and failures (206) for VideoActivity.
 */
class VideoFrameHandler extends Handler {
	final VideoActivity activity;

	VideoFrameHandler(VideoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// Drops late messages, such as a delayed 201, once the screen is closing, so no new frame
		// is requested after a result.
		if (activity.isFinishing()) {
			return;
		}
		if (msg.what == 200) {
			IdCardInfo info = new IdCardOcrEngine().recognize((byte[]) msg.obj,
					activity.cameraManager.getPreviewWidth(), activity.cameraManager.getPreviewHeight());
			if (info != null) {
				Intent intent = new Intent();
				intent.putExtra("idcardinfo", info);
				activity.setResult(Activity.RESULT_OK, intent);
				activity.finish();
			} else {
				// The half-second pause spaces out recognition attempts instead of asking for a
				// new frame straight away.
				sendEmptyMessageDelayed(201, 500);
			}
		} else if (msg.what == 201) {
			activity.requestFrame();
		} else if (msg.what == 206) {
			Toast.makeText(activity, "相机未正常启动", Toast.LENGTH_SHORT).show();
		}
	}
}
