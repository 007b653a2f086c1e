package com.branenex.basicmanageandcontrol.qd.activity.ocr;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.torvilio.ocr.OcrEngine;
import com.torvilio.vo.JiazInfo;

/**
 * Recognises the document picture named by the "path" extra on a worker thread. The handler
 * (ApparatusSourceToggleListener) gets the engine state as the message code, and on success
 * (1) returns "result" and "headerpath"; failures return 104.
 */
public class RecognizeActivity extends Activity {
	View resultPanel;
	ImageView headerImage;
	TextView resultText;
	StringBuilder recognitionResult = new StringBuilder();
	private String imagePath;
	private final Handler handler = new ApparatusSourceToggleListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_recognize);
		resultPanel = findViewById(R.id.result_panel);
		headerImage = (ImageView) findViewById(R.id.header_image);
		resultText = (TextView) findViewById(R.id.result_text);
		resultPanel.setVisibility(View.GONE);
		imagePath = getIntent().getStringExtra("path");
		new Thread(new RecognizeTask(this)).start();
	}

	/** Runs on the worker thread. */
	final void recognize() {
		if (imagePath == null || imagePath.length() == 0) {
			handler.sendEmptyMessage(-2);
			return;
		}
		JiazInfo info = new OcrEngine().getJZInfo(this, imagePath);
		if (info.getYMrecognState() == OcrEngine.RECOGN_OK) {
			recognitionResult.append(info.getIDText());
			handler.obtainMessage(1, "").sendToTarget();
		} else {
			handler.sendEmptyMessage(info.getYMrecognState());
		}
	}
}
