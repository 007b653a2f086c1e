package com.branenex.basicmanageandcontrol.common.util;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Screen opened by a menu entry whose function is not developed yet.
 */
public class Uncultivated extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView text = new TextView(this);
		text.setGravity(Gravity.CENTER);
		text.setText("该功能正在开发中");
		setContentView(text);
	}
}
