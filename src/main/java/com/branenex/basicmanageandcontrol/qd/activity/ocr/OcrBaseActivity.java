/*
 * Plain Activity base whose onCreate only hands straight to the platform implementation.
 */
package com.branenex.basicmanageandcontrol.qd.activity.ocr;

import android.app.Activity;
import android.os.Bundle;

public class OcrBaseActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
