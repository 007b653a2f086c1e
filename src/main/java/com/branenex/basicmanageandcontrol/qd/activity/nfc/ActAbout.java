/*
 * Fills the about screen once, in onCreate, with the version text from the launching intent.
 */
package com.branenex.basicmanageandcontrol.qd.activity.nfc;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;

/**
 * Shows the reader library version that MainActivity passes as "SOFTJARVER".
 */
public class ActAbout extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		// A missing extra leaves the version blank instead of showing "null".
		String version = getIntent().getStringExtra("SOFTJARVER");
		((TextView) findViewById(R.id.tv_version)).setText(version == null ? "" : version);
	}
}
