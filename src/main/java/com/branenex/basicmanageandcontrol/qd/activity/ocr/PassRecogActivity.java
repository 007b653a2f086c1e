/*
 * Runs the passport OCR on the image bytes passed in as "A_data", on a worker thread, and reports
 * the engine's state code to PassRecogHandler. Any exception, including a null result from the
 * engine, is sent as code 0, which the handler treats as unrecognisable.
 */
package com.branenex.basicmanageandcontrol.qd.activity.ocr;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.EditText;

import com.branenex.basicmanageandcontrol.qd.R;
import com.norririx.ocr.OcrEngine;
import com.norririx.vo.PassportInfo;

public class PassRecogActivity extends Activity implements Runnable{
	EditText resultView;
	PassportInfo passportInfo;
	private byte[] passportData ;
	private Handler mHandler = new PassRecogHandler(this);

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_passport_recog);
		
		resultView=(EditText)findViewById(R.id.recog_tv);
		passportData =this.getIntent().getByteArrayExtra("A_data");
			
		new Thread(this).start();
	}
	
	@Override
	public void run() {	
		OcrEngine ocr = new OcrEngine();
		try{
			// Stored on the activity so the handler can read the character data once code 1
			// arrives.
			passportInfo = ocr.getPPInfo(this,passportData);
			mHandler.sendEmptyMessage(passportInfo.getYMrecognState());
		}catch(Exception e){
			mHandler.sendEmptyMessage(0);
		}
	}
}
