/*
 * Lets the user enter a new record or change an existing one on a single form. initLayout reads
 * the intent extras id and flag and the stored jylx and dwlx preferences. initViews then sets the
 * title and, when flag is "bg", requests the stored record with a GET. initListeners wires the
 * buttons and pickers found in initViews. fillDetail copies a record's fields into the form, and
 * sendSaveRequest posts the form data.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;
import com.branenex.basicmanageandcontrol.dialog.PoliceRegionPickerListener;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.MyApp;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterGewujyActivity extends BaseActivity {
	private ImageButton backButton;
	private Button submitButton;
	private Button historyButton;
	private TextView titleView;
	/**
	 * Read from stored preferences in initLayout and sent as the dwlx query parameter of the
	 * detail request.
	 */
	private String dwlx;
	/**
	 * Record key from the "id" intent extra, sent as ywlsh when fetching the record to change.
	 */
	String id;
	String transactionType;
	/**
	 * Equal to "bg" only in change mode; null or any other value means a new declaration.
	 */
	String flag;

	// 提交数据
	void sendSaveRequest(RequestParams params) {
		String url = AppConfig.URL + "mobile/jy/savejyxx.do";
		// The loading indicator is shown before the POST starts; the handler is given this
		// activity.
		MyApp.showLoading(this);
		MyApp.httpClient.post(url, params,
				new RegisterGewujySubmitResponseHandler(this));
	}

	// 数据回填
	void fillDetail(JSONObject json) {
		// A missing key throws at that getString and skips the fields after it, while fields
		// already set keep their new text.
		try {
			TextView cardIdView = (TextView) findViewById(R.id.cardid);
			((TextView) findViewById(R.id.goumairen)).setText(json
					.getString("jyrXm"));
			((TextView) findViewById(R.id.goumai_shenfenzheng)).setText(json
					.getString("jyrZjhm").replace(" ", ""));
			((TextView) findViewById(R.id.goumai_quality)).setText(json
					.getString("wpsl"));
			((TextView) findViewById(R.id.wupin)).setText(json
					.getString("wpmc"));
			((TextView) findViewById(R.id.goumai_dianhua)).setText(json
					.getString("jyrLxfs"));
			((TextView) findViewById(R.id.wupin_gujia)).setText(json
					.getString("wpgj"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	// 数据填充显示
	private void loadDetail() {
		MyApp.showLoading(this);
		JSONObject json = new JSONObject();
		try {
			json
					.put("ywlsh", URLEncoder.encode(id + "", "utf-8"));
		} catch (JSONException e1) {
			e1.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		String url = null;
		try {
			// Only userId is URL-encoded; jylx, dwlx and ywlsh are inserted as read from
			// preferences and the intent.
			url = AppConfig.URL + "mobile/jy/jyxxdetail.do?" + "jylx="
					+ transactionType + "&dwlx=" + dwlx + "&ywlsh=" + id
					+ "&userId="
					+ URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		MyApp.httpClient.get(url,
				new RegisterGewujyDetailResponseHandler(this));
	}

	@Override
	public void initLayout() {
		setContentView(R.layout.jiaoyi_gewu_register);
		// Read here because initViews branches on flag, so initLayout must run before initViews.
		id = this.getIntent().getStringExtra("id");
		flag = this.getIntent().getStringExtra("flag");
		transactionType = MyApp.getPreference("jylx");
		dwlx = MyApp.getPreference("dwlx");
	}

	@Override
	public void initViews() {
		historyButton = (Button) findViewById(R.id.right_Btn);
		historyButton.setText("历史");
		historyButton.setVisibility(View.VISIBLE);
		titleView = (TextView) findViewById(R.id.head_title);
		titleView.setText("歌舞娱乐业交易信息");
		// The generic title set just above is always replaced, and in change mode the existing
		// record is fetched.
		if (flag != null && flag.equals("bg")) {
			titleView.setText("歌舞娱乐业交易信息变更");
			loadDetail();
		} else {
			titleView.setText("歌舞娱乐业交易信息申报");
		}
		// 初始化头部返回按钮
		backButton = (ImageButton) findViewById(R.id.head_back);

		// 初始化提交按钮
		submitButton = (Button) findViewById(R.id.qs);

		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

		TextView buyDateView = (TextView) findViewById(R.id.buy_date);
		// The purchase date defaults to today as a four-digit year, month and day joined by
		// hyphens.
		buyDateView.setText(sdf.format(new Date()));
	}

	@Override
	public void initListeners() {
		// submitButton and backButton are assigned in initViews, so this must run after it or
		// these calls hit null.
		submitButton
				.setOnClickListener(new RegisterGewujySubmitListener(this));

		backButton.setOnClickListener(new RegisterGewujyCancelListener(this));

		// The picker is given the target view R.id.yongtu, its title, one code-set name and the
		// key "yt".
		findViewById(R.id.yongtu_layout)
				.setOnClickListener(
						new PoliceRegionPickerListener(this, R.id.yongtu,
								"用途",
								new String[] { "SQJW_JYZ_WPYT" }, "yt"));

		historyButton
				.setOnClickListener(new RegisterGewujyOpenListListener(this));
	}

}
