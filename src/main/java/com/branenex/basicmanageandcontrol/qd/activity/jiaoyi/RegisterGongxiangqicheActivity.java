/*
 * Lets the user record a shared-car rental, either as a new declaration or as a read-only view of
 * an existing record when flag is "bg". The renter's name and id number can come from an ID-card
 * result in onActivityResult, in one of two forms. One is a serialized IdCardInfo whose GBK bytes
 * hold JSON, and the other is a JSON string extra. initLayout reads the extras and preferences,
 * builds the recognition popup and wires the recognize button. initViews finds the form views and,
 * in "bg" mode, requests the record. fillDetail copies a record's fields into the form, and
 * initListeners relies on buttons found in initViews.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.fenvatia.cc.idcard.vo.IdCardInfo;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterGongxiangqicheActivity extends BaseActivity {
	private ImageButton backButton;
	private Button submitButton;
	private Button historyButton;
	private TextView titleView;
	/**
	 * Pick-up and return date fields, bound in initViews.
	 */
	TextView departureTimeView;
	TextView returnTimeView;
	String dwlx;
	String id;
	String transactionType;
	String flag;

	ScrollView contentScroll;
	/**
	 * Created once in initLayout; it holds the two recognition choices.
	 */
	PopupWindow popupWindow;

	private int selectedIndex = 0;

	// 提交数据
	void sendSaveRequest(RequestParams params) {
		String url = AppConfig.URL + "mobile/jy/savejyxx.do";
		MyApp.showLoading(this);
		MyApp.httpClient.post(url, params,
				new GongxiangqicheSubmitHandler(this));
	}

	private TextView identifyButton;

	// 填充身份证数据
	private void fillIdCard(IdCardInfo idCard) {
		try {
			// The raw bytes are decoded as GBK, and trim strips leading and trailing characters at
			// or below a space, NUL padding included, before parsing.
			String charset = new String(idCard.getCharInfo(), "gbk");
			JSONObject respose = new JSONObject(charset.trim());

			TextView cardId = (TextView) findViewById(R.id.jiaoyi_shenfenzheng);
			// Expects objects "Num" and "Name", each with a "value" string; the number is set
			// first, so a missing "Name" still leaves it filled.
			cardId.setText(respose.getJSONObject("Num").getString("value"));
			TextView goumairen = (TextView) findViewById(R.id.jiaoyiren);
			goumairen.setText(respose.getJSONObject("Name").getString("value"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	// 数据回填
	void fillDetail(JSONObject json) {
		// A missing key throws at that getString, so later fields stay unfilled while earlier ones
		// keep their new text.
		try {
			TextView cardIdView = (TextView) findViewById(R.id.cardid);
			((TextView) findViewById(R.id.jiaoyiren)).setText(json
					.getString("jyrxm"));
			((TextView) findViewById(R.id.jiaoyi_shenfenzheng))
					.setText(json.getString("jyrgmsfhm").replace(" ", ""));
			((TextView) findViewById(R.id.jiaoyi_dianhua)).setText(json
					.getString("jyrlxfs"));
			((TextView) findViewById(R.id.zucherendizhi)).setText(json
					.getString("jyrdz"));
			((TextView) findViewById(R.id.chepaihaoma)).setText(json
					.getString("clhm"));
			((TextView) findViewById(R.id.qucheshijian))
					.setText((json.getString("qcsj").length() >= 10) ? json
							.getString("qcsj").substring(0, 10) : json
							.getString("qcsj"));
			((TextView) findViewById(R.id.huancheshijian))
					.setText((json.getString("hcsj").length() >= 10) ? json
							.getString("hcsj").substring(0, 10) : json
							.getString("hcsj"));
			((TextView) findViewById(R.id.quchedidian)).setText(json
					.getString("qcdd"));
			((TextView) findViewById(R.id.huanchedidian)).setText(json
					.getString("hcdd"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	private void initPopupWindow() {
		LayoutInflater mLayoutInflater = LayoutInflater.from(context);
		View contentView = mLayoutInflater.inflate(R.layout.dialog_yzm, null);
		TextView button01 = (TextView) contentView.findViewById(R.id.button01);
		TextView button02 = (TextView) contentView.findViewById(R.id.button02);
		// Each of the two choices gets its own listener, and both are given this activity.
		button01.setOnClickListener(new RegisterGongxiangqicheVideoListener(
				this));
		button02.setOnClickListener(new RegisterGongxiangqicheNfcListener(this));
		popupWindow = new PopupWindow(contentView,
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// 设置popupWindow的背景
		popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// 设置popupWindow进出动画
		popupWindow.setAnimationStyle(R.style.AppBaseTheme);
		popupWindow.setFocusable(true);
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
			// Only userId is URL-encoded; the other parameters are inserted as read.
			url = AppConfig.URL + "mobile/jy/jyxxdetail.do?jylx="
					+ transactionType + "&dwlx=" + dwlx + "&ywlsh="
					+ id + "&userId="
					+ URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		MyApp.httpClient.get(url, new GongxiangqicheInfoHandler(
				this));
	}

	@Override
	public void initLayout() {
		setContentView(R.layout.jiaoyi_gongxiangqiche);
		id = this.getIntent().getStringExtra("id");
		flag = this.getIntent().getStringExtra("flag");
		transactionType = MyApp.getPreference("jylx");
		dwlx = MyApp.getPreference("dwlx");
		// 初始化身份证PopupWindow
		initPopupWindow();
		contentScroll = (ScrollView) findViewById(R.id.content);
		identifyButton = (TextView) findViewById(R.id.shibie);
		identifyButton
				.setOnClickListener(new RegisterGongxiangqichePopupListener(
						this));
	}

	@Override
	public void initViews() {
		departureTimeView = (TextView) findViewById(R.id.qucheshijian);
		returnTimeView = (TextView) findViewById(R.id.huancheshijian);
		backButton = (ImageButton) findViewById(R.id.head_back);
		submitButton = (Button) findViewById(R.id.qs);
		historyButton = (Button) findViewById(R.id.right_Btn);
		historyButton.setText("历史");
		historyButton.setVisibility(View.VISIBLE);
		titleView = (TextView) findViewById(R.id.head_title);
		titleView.setText("共享汽车");
		// Change mode is view-only: history and submit are hidden and the stored record is
		// fetched.
		if (flag != null && flag.equals("bg")) {
			titleView.setText("共享汽车交易信息");
			historyButton.setVisibility(View.GONE);
			submitButton.setVisibility(View.GONE);
			loadDetail();
		}else{
			titleView.setText("共享汽车交易信息申报");
		}
	}

	@Override
	public void initListeners() {
		// The listener is attached even when the button is hidden in change mode.
		submitButton
				.setOnClickListener(new RegisterGongxiangqicheSubmitListener(
						this));

		backButton
				.setOnClickListener(new RegisterGongxiangqicheCancelListener(
						this));

		findViewById(R.id.qucheshijian_layout)
				.setOnClickListener(new TradeDateStartPickerListener(this));
		findViewById(R.id.huancheshijian_layout)
				.setOnClickListener(new TradeDateEndPickerListener(this));
		historyButton
				.setOnClickListener(new RegisterGongxiangqicheOpenListListener(
						this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// There are two result paths: RESULT_OK with request code 1000000 and data, or, when the
		// result is not RESULT_OK, request code 190 with result code 111111.
		if (Activity.RESULT_OK == resultCode) {
			IdCardInfo idCardInfo;
			if (1000000 == requestCode && data != null) {
				idCardInfo = (IdCardInfo) data.getSerializableExtra("idcardinfo");
				try {
					String charset = new String(idCardInfo.getCharInfo(),
							"gbk").trim();
					// The single character 15 places past the start of "Num\"" is checked; a
					// double quote there leads to a toast asking for the card's front side, and
					// anything else fills the form.
					int position = charset.indexOf("Num\"");
					String numType = charset.substring(position + 15,
							position + 16);
					if (numType.equals("\"")) {
						ToastUtil.showToast("请身份证正面对准识别框");
					} else {
						fillIdCard(idCardInfo);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

		} else if (requestCode == 190
				&& resultCode == 111111
				&& data != null) {
			String cardinfo = data.getStringExtra("cardinfo");
			if (cardinfo != null) {
				try {
					// The JSON must hold name, cardNo and ethnicity; a missing key throws after
					// the earlier fields are already set.
					JSONObject idCard = new JSONObject(cardinfo);
					if (idCard != null) {
						TextView name = (TextView) findViewById(R.id.jiaoyiren);
						name.setText(idCard.getString("name"));
						TextView cardId = (TextView) findViewById(R.id.jiaoyi_shenfenzheng);
						cardId.setText(idCard.getString("cardNo"));
						TextView nation = (TextView) findViewById(R.id.nation);
						nation.setText(idCard.getString("ethnicity"));
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}

		// The superclass sees every result, whether or not one of the branches above handled it.
		super.onActivityResult(requestCode, resultCode, data);
	}

}
