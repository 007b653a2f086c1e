/*
 * Activity that shows two images, each sized to a square from the screen width. Its three
 * overridden hooks set the content view, find and size the views, and attach the back button
 * handler. initListeners relies on the backButton found in initViews.
 */
package com.branenex.basicmanageandcontrol.qd.fragment;

import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;

public class Erweimasaomiao extends BaseActivity {

	private ImageButton backButton;
	private TextView titleView;
	int screenWidth;
	int screenHeight;
	private ImageView qrImageView;
	private ImageView phoneImageView;

	@Override
	public void initLayout() {
		setContentView(R.layout.activity_erweima);
	}

	@Override
	public void initViews() {
		backButton = (ImageButton) findViewById(R.id.head_back);
		titleView = (TextView) findViewById(R.id.head_title);
		titleView.setText("二维码");
		qrImageView = (ImageView) findViewById(R.id.imageView);
		phoneImageView = (ImageView) findViewById(R.id.imageiphone);

		DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		screenWidth = displayMetrics.widthPixels;
		screenHeight = displayMetrics.heightPixels;

		// The existing layout params are changed and then set back so that the new size takes
		// effect.
		ViewGroup.LayoutParams params = qrImageView.getLayoutParams();
		ViewGroup.LayoutParams params1 = phoneImageView.getLayoutParams();
		// Both images become squares of screen width minus 10 px; for example, a 1080 px wide
		// screen gives 1070 × 1070.
		params.height = screenWidth - 10;
		params.width = screenWidth - 10;
		params1.height = screenWidth - 10;
		params1.width = screenWidth - 10;
		qrImageView.setLayoutParams(params);
		phoneImageView.setLayoutParams(params1);
	}

	@Override
	public void initListeners() {
		backButton.setOnClickListener(new ErweimasaomiaoBackClickListener(this));
	}
}
