/*
 * Turns recognition outcome messages for a RecognizeActivity into its final result, always
 * finishing the activity. Message code 1 carries an image path in msg.obj and leads to RESULT_OK
 * with the text of the activity's recognitionResult. Every other code shows a short toast picked
 * by the code and finishes with result code 104, so the caller sees one failure code whatever the
 * cause.
 */
package com.branenex.basicmanageandcontrol.qd.activity.ocr;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.branenex.basicmanageandcontrol.qd.R;

class ApparatusSourceToggleListener extends Handler {
	final RecognizeActivity activity;
	
	ApparatusSourceToggleListener(RecognizeActivity activity){
		super();
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		// Cases 3, -2 and default show the same blur message; only 5 to 10 pick their own toast
		// text.
		switch (msg.what) {
		case 1:
			activity.resultPanel.setVisibility(View.VISIBLE);
			// String.valueOf turns a null obj into the text "null", which is not empty, so the
			// image branch below still runs in that case.
			String headerpath = String.valueOf(msg.obj);

			if (!headerpath.equals("")) {// 动态设置图片
				activity.headerImage.setImageURI(Uri.parse(headerpath));
			} else
				activity.headerImage.setImageURI(null);
			// Removes every occurrence of this exact line plus its newline from the text before it
			// is shown and returned; the pattern holds no regex metacharacters, so it matches
			// literally.
			String result = activity.recognitionResult.toString().replaceAll(
					"是否身份证：false" + "\n", "");
			activity.resultText.setText(result);

			// 测试
			System.out.println("yankee-->" + result);

			// The caller reads the text under "result" and the image path under "headerpath"; the
			// path may be empty when no image was set.
			Intent mIntent = new Intent();
			mIntent.putExtra("result", result);
			mIntent.putExtra("headerpath", headerpath);
			activity.setResult(Activity.RESULT_OK, mIntent);
			activity.finish();
			break;

		case 3:
			Toast.makeText(activity,
					R.string.idcard_reco_dialog_blur, Toast.LENGTH_SHORT)
					.show();
			// 104 is the shared failure code; every non-success branch below returns the same
			// value with no data intent.
			activity.setResult(104);
			activity.finish();
			break;
		case 5:
			Toast.makeText(activity,
					R.string.reco_dialog_imei, Toast.LENGTH_SHORT)
					.show();
			activity.setResult(104);
			activity.finish();
			break;
		case 6:
			Toast.makeText(activity,
					R.string.idcard_reco_dialog_cdma, Toast.LENGTH_SHORT)
					.show();
			activity.setResult(104);
			activity.finish();
			break;
		case 7:
			Toast.makeText(activity,
					R.string.reco_dialog_time_out, Toast.LENGTH_SHORT)
					.show();
			activity.setResult(104);
			activity.finish();
			break;
		case 8:
			Toast.makeText(activity,
					R.string.reco_dialog_licens, Toast.LENGTH_SHORT)
					.show();
			activity.setResult(104);
			activity.finish();
			break;
		case 9:
			Toast.makeText(activity,
					R.string.reco_dialog_engine_init,
					Toast.LENGTH_SHORT).show();
			activity.setResult(104);
			activity.finish();
			break;
		case 10:
			Toast.makeText(activity,
					R.string.reco_dialog_fail_copy,
					Toast.LENGTH_SHORT).show();
			activity.setResult(104);
			activity.finish();
			break;
		case -2:// 大部分是模糊的原因
			Toast.makeText(activity,
					R.string.idcard_reco_dialog_blur, Toast.LENGTH_SHORT)
					.show();
			activity.setResult(104);
			activity.finish();
			break;
		// Any code not listed, including 0 and 2, falls here and behaves like the blur case.
		default:
			Toast.makeText(activity,
					R.string.idcard_reco_dialog_blur, Toast.LENGTH_SHORT)
					.show();
			activity.setResult(104);
			activity.finish();
			break;
		}
	}
}
