/*
 * Shows the signed-in user's experience points: initListeners sets up the back button and calls
 * loadGradeData, which sends a GET carrying the URL-encoded login code and hands this activity to
 * GradeResponseHandler. updateGradeView fills the circular bar with today's points and fills
 * per-category scores and progress bars from a JSON result. The score rows shown depend on the
 * stored user type. updateGradeView uses gradeBar, so initViews must have run before it.
 */
package com.branenex.basicmanageandcontrol.qd.activity.setting;

import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.MyApp;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class Grade extends BaseActivity {
	
	private ImageButton backButton;
	private TextView titleText;
	private CircleBar gradeBar;
	private RelativeLayout textLayout;
	RelativeLayout.LayoutParams textLayoutParams;
	
	/**
	 * The loading indicator is shown before the request goes out. The result arrives through
	 * GradeResponseHandler, not through a return value.
	 */
	private void loadGradeData() {
		MyApp.showLoading(this);
		String URL = null;
		try {
			URL = AppConfig.URL + "mobile/queryGrzxJyz.do?" + "&userId="
					+ URLEncoder.encode(MyApp.getValue("logincode"), "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		MyApp.httpClient.get(URL, new GradeResponseHandler(this));
	}

	/**
	 * Missing keys throw JSONException, which is caught below. Any views set before that key keep
	 * their new values, so a partial result leaves the page partly updated. The jyz_* values must
	 * be integer strings, since parseInt does not accept anything else.
	 */
	protected void updateGradeView(JSONObject resultObj) {
		try {
			String todayJyz = resultObj.getString("todayJyz");
			String jyz = resultObj.getString("jyz");
			// each point of today's experience takes six degrees of the circle
			float sweep = 0;
			if (todayJyz != null && !todayJyz.equals("")
					&& !todayJyz.equals("null")) {
				// For example, "5" gives a sweep of 30 degrees, and 60 points fill the full 360.
				sweep = Integer.parseInt(todayJyz) * 6;
			}
			// The bar's text is set even when todayJyz is empty or "null"; in that case only the
			// sweep stays 0.
			gradeBar.setText(todayJyz);
			gradeBar.setSweepAngle(sweep);
			TextView textView = (TextView) findViewById(R.id.miaoshu);
			textView.setText("当前经验值" + jyz);
			String staffType = MyApp.getValue("yhlx");
			// user types "01" and "02" have their own scales; any other type closes the page
			if (staffType != null && staffType.equals("01")) {
				TextView scoreView = (TextView) findViewById(R.id.dl_fz);
				scoreView.setText(resultObj.getString("jyz_dl"));

				scoreView = (TextView) findViewById(R.id.ssp_fz);
				scoreView.setText(resultObj.getString("jyz_ssp"));

				scoreView = (TextView) findViewById(R.id.sjcj_fz);
				scoreView.setText(resultObj.getString("jyz_cj"));
				// This label must match the max given to the sjcj_jd bar below (15), or the text
				// and the bar disagree.
				scoreView = (TextView) findViewById(R.id.sjcj_max);
				scoreView.setText("15");

				scoreView = (TextView) findViewById(R.id.wcrw_fz);
				scoreView.setText(resultObj.getString("jyz_rw"));
				scoreView = (TextView) findViewById(R.id.wcrw_max);
				scoreView.setText("10");

				// The dl and ssp bars get no setMax call here, so they keep the maximum from the
				// layout.
				ProgressBar progressBar = (ProgressBar) findViewById(R.id.dl_jd);
				progressBar.setProgress(Integer.parseInt(resultObj
						.getString("jyz_dl")));
				progressBar = (ProgressBar) findViewById(R.id.ssp_jd);
				progressBar.setProgress(Integer.parseInt(resultObj
						.getString("jyz_ssp")));
				progressBar = (ProgressBar) findViewById(R.id.sjcj_jd);
				// The max is set before the progress so the progress is measured against 15 rather
				// than the layout's value.
				progressBar.setMax(15);
				progressBar.setProgress(Integer.parseInt(resultObj
						.getString("jyz_cj")));
				progressBar = (ProgressBar) findViewById(R.id.wcrw_jd);
				progressBar.setMax(10);
				progressBar.setProgress(Integer.parseInt(resultObj
						.getString("jyz_rw")));

			} else if (staffType != null && staffType.equals("02")) {
				TextView scoreView = (TextView) findViewById(R.id.dl_fz);
				scoreView.setText(resultObj.getString("jyz_dl"));

				scoreView = (TextView) findViewById(R.id.ssp_fz);
				scoreView.setText(resultObj.getString("jyz_ssp"));

				scoreView = (TextView) findViewById(R.id.sjcj_fz);
				scoreView.setText(resultObj.getString("jyz_cj"));
				scoreView = (TextView) findViewById(R.id.sjcj_max);
				scoreView.setText("25");

				// Type "02" has no completed-task score, so that whole row is removed from layout
				// rather than left empty.
				LinearLayout linearLayout = (LinearLayout) findViewById(R.id.wcrw_ly);
				linearLayout.setVisibility(View.GONE);

				ProgressBar progressBar = (ProgressBar) findViewById(R.id.dl_jd);
				progressBar.setProgress(Integer.parseInt(resultObj
						.getString("jyz_dl")));
				progressBar = (ProgressBar) findViewById(R.id.ssp_jd);
				progressBar.setProgress(Integer.parseInt(resultObj
						.getString("jyz_ssp")));
				progressBar = (ProgressBar) findViewById(R.id.sjcj_jd);
				// For type "02" the same sjcj bar is scaled to 25, matching the label set above.
				progressBar.setMax(25);
				progressBar.setProgress(Integer.parseInt(resultObj
						.getString("jyz_cj")));

			} else {
				finish();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void initLayout(){
		setContentView(R.layout.activity_grade);
	}

	@Override
	public void initViews() {
		gradeBar = (CircleBar) findViewById(R.id.grade_bar);
		titleText = (TextView) findViewById(R.id.head_title);
		titleText.setText("我的等级");
		backButton = (ImageButton) findViewById(R.id.head_back);
		
		// Screen width in pixels is read so the text block can be sized from it.
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int width = dm.widthPixels;
		
		textLayout = (RelativeLayout) findViewById(R.id.text_ll);
		// Height is width × 7 / 6; for example, a 1080 px wide screen gives 1080 × 7 / 6 = 1260
		// px. New params replace the layout's own, so the BELOW rule must be added again here.
		textLayoutParams = new RelativeLayout.LayoutParams(width, width * 7 / 6);
		textLayoutParams.addRule(RelativeLayout.BELOW, R.id.miaoshu_ly);
		textLayout.setLayoutParams(textLayoutParams);
	}

	@Override
	public void initListeners() {
		backButton.setOnClickListener(new GradeBackListener(Grade.this));
		// The data request starts only after the back button has its listener.
		loadGradeData();
	}
}
