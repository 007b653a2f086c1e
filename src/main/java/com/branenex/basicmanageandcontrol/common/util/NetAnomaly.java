/*
 * Builds its whole screen in code, with no layout resource. The message and the back button are
 * stacked vertically, and the button gets a FinishOnClickListener that holds this activity.
 */
package com.branenex.basicmanageandcontrol.common.util;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Tells the user that the network can't be reached; its button closes the screen.
 */
public class NetAnomaly extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		// CENTER gravity places both children in the middle of the layout, across and down.
		layout.setGravity(Gravity.CENTER);
		TextView message = new TextView(this);
		message.setText("网络连接异常，请检查网络设置");
		layout.addView(message);
		Button back = new Button(this);
		back.setText("返回");
		back.setOnClickListener(new FinishOnClickListener(this));
		layout.addView(back);
		setContentView(layout);
	}
}
