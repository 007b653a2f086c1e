/*
 * Loads one unit's record from the server, shows it in an editable form, and posts edits back
 * through saveDwxx. initViews looks up the views, builds two reusable popups and then starts
 * loadDetail, whose GET reply goes to WbResponseHandler. fillDetail writes a record JSON into the
 * form, storing a readable label as each picker view's text and its code as the view's tag. Picker
 * listeners, an address finder and onActivityResult later overwrite single fields. Card readers
 * return results through onActivityResult that fill the owner or person fields.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.branenex.basicmanageandcontrol.address.view.HelpView;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.branenex.basicmanageandcontrol.dialog.PoliceRegionPickerListener;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.fenvatia.cc.idcard.vo.IdCardInfo;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The four layouts and four text views below form one group that fillDetail shows or hides
 * together. The photo and string arrays have fixed lengths of 4 and 5.
 */
public class DetaileWbActivity extends BaseActivity {
	private ImageButton backButton;
	private Button submitButton;
	private Button rightButton;

	private TextView titleView, identifyView;
	PopupWindow yzmPopup;
	PopupWindow picPopup;
	ScrollView contentScroll;
	private Bitmap[] photoBitmaps = new Bitmap[4];
	private String[] tempStrings = new String[5];

	// 互斥字段显示或影藏
	LinearLayout fenleiNineLayout, xiaofangrenLayout, cardXiaofangLayout,
			phoneXfrLayout;
	TextView fenleiNineView, xiaofangrenView, cardXfrView, phoneXfrView;
	// 地点
	private LinearLayout addressQiyeLayout;

	@Override
	public void initLayout() {
		setContentView(new HelpView(context, R.layout.activity_wbdetaile,
				"DetaileQtdwActivity", "小助手"));
	}

	@Override
	public void initViews() {
		// Each popup is inflated and configured once here, then kept in a field for reuse rather
		// than rebuilt on every click.
		initYzmPopup();
		initPicPopup();
		backButton = (ImageButton) findViewById(R.id.head_back);
		submitButton = (Button) findViewById(R.id.submit);
		titleView = (TextView) findViewById(R.id.head_title);

		rightButton = (Button) findViewById(R.id.right_Btn);
		// The same shared layout serves other screens, so this button's label is set in code here.
		rightButton.setText("分公司列表");
		contentScroll = (ScrollView) findViewById(R.id.content);

		identifyView = (TextView) findViewById(R.id.shibie);

		// 互斥字段
		fenleiNineLayout = (LinearLayout) findViewById(R.id.fenlei_nine_layout);
		xiaofangrenLayout = (LinearLayout) findViewById(R.id.xiaofangren_layout);
		cardXiaofangLayout = (LinearLayout) findViewById(R.id.card_xiaofang_layout);
		phoneXfrLayout = (LinearLayout) findViewById(R.id.phone_xfr_layout);
		xiaofangrenView = (TextView) findViewById(R.id.xiaofangren);
		cardXfrView = (TextView) findViewById(R.id.card_xfr);
		phoneXfrView = (TextView) findViewById(R.id.phone_xfr);
		fenleiNineView = (TextView) findViewById(R.id.fenlei_nine);

		// 地址
		addressQiyeLayout = (LinearLayout) findViewById(R.id.address_qiye_layout);

		identifyView.setOnClickListener(new ShowPopupClickListener4(this));
		// loadDetail runs last, so every field its reply may fill has already been found.
		titleView.setText("单位信息");
		// 加载完成界面信息
		loadDetail();
	}

	@Override
	public void initListeners() {
		rightButton.setOnClickListener(new OpenBranchListClickListener3(this));
		backButton.setOnClickListener(new FinishClickListener4(this));

		((TextView) findViewById(R.id.changsuo_nine))
				.addTextChangedListener(new ToggleVisibilityTextWatcher(this));

		// Each picker gets the id of the view to fill, a dialog title, the code tables to offer
		// and a key. Both yes/no pickers below reuse the same MOBILE_YN table.
		findViewById(R.id.fenlei_nine_layout).setOnClickListener(
				new PoliceRegionPickerListener(this, R.id.fenlei_nine, "九小场所分类",
						new String[] { "SQJW_JXCSFL" }, "jxcsfl"));
		findViewById(R.id.changsuo_nine_layout).setOnClickListener(
				new PoliceRegionPickerListener(this, R.id.changsuo_nine,
						"是否九小场所", new String[] { "MOBILE_YN" }, "changsuo"));

		findViewById(R.id.sfazjkxt_layout).setOnClickListener(
				new PoliceRegionPickerListener(this, R.id.sfazjkxt, "是否安装监像头",
						new String[] { "MOBILE_YN" }, "sfazspjkxt"));

		findViewById(R.id.xingzhi_danwei_layout).setOnClickListener(
				new PoliceRegionPickerListener(this, R.id.xingzhi_danwei, "经济类型",
						new String[] { "SQJW_JJLX" }, "jjlx"));

		findViewById(R.id.guanlijibie_layout).setOnClickListener(
				new PoliceRegionPickerListener(this, R.id.guanlijibie, "管理级别",
						new String[] { "SQJW_DWGLJB" }, "dwgljb"));

		findViewById(R.id.address_qiye_layout).setOnClickListener(
				new OpenAddressFinderClickListener2(this));

		submitButton.setOnClickListener(new EnterpriseSubmitListener(this));

	}

	/**
	 * The form travels as POST parameters, so the trailing "?" in the URL carries no query. The
	 * loading indicator is shown before the request starts.
	 */
	void saveDwxx(RequestParams params) {
		String url = AppConfig.URL + "mobile/dw/saveDwxx.do?";
		MyApp.showLoading(this);
		MyApp.httpClient.post(url, params, new SubmitResponseHandler(this));
	}

	// 用返回的单位信息填充界面
	void fillDetail(JSONObject json) {
		// Each getString throws JSONException on a missing key. The catch then stops the fill, so
		// fields before that key are set and fields after it keep their old text. A JSON null
		// comes back from getString as the text "null". Only lxdh and the three fz fields turn
		// that into an empty string; the other fields would show "null".
		try {
			TextView nameView = (TextView) findViewById(R.id.name_qiye);
			((TextView) findViewById(R.id.name_qiye)).setText(json
					.getString("dwmc"));
			((TextView) findViewById(R.id.name_shiji)).setText(json
					.getString("sjmc"));
			((TextView) findViewById(R.id.phone_qiye)).setText(json
					.getString("lxdh").equals("null") ? "" : json
					.getString("lxdh"));
			((TextView) findViewById(R.id.sjjyr_xm)).setText(json
					.getString("sjjyrXm"));
			((TextView) findViewById(R.id.sjjyr_dh)).setText(json
					.getString("sjjyrDh"));
			((TextView) findViewById(R.id.yyzzh)).setText(json
					.getString("yyzzh"));
			// For coded fields the readable _droplb label is shown and the code is kept in the
			// tag. Later reads of the value can then use the code while the user sees the name.
			TextView guanlijibieView = (TextView) findViewById(R.id.guanlijibie);
			guanlijibieView.setText(json.getString("dwgljb_droplb"));
			guanlijibieView.setTag(json.getString("dwgljb"));
			TextView addressView = (TextView) findViewById(R.id.address_qiye);
			addressView.setText(json.getString("dwdzQhnxxdz"));
			// Only the address code is trimmed, which drops any spaces around it before it is
			// stored in the tag.
			addressView.setTag(json.getString("dwdzDzbm").trim());
			TextView sspcsView = (TextView) findViewById(R.id.sspcs);
			sspcsView.setText(json.getString("sspcs_droplb"));
			sspcsView.setTag(json.getString("sspcs"));
			TextView sszrqView = (TextView) findViewById(R.id.sszrq);
			sszrqView.setText(json.getString("sszrq_droplb"));
			sszrqView.setTag(json.getString("sszrq"));
			((TextView) findViewById(R.id.sqzrmj)).setText(json
					.getString("sqzrmj"));
			((TextView) findViewById(R.id.mjlxdh)).setText(json
					.getString("mjlxdh"));
			((TextView) findViewById(R.id.name_lxr)).setText(json
					.getString("lxr"));
			((TextView) findViewById(R.id.fanwei_qiye_bz)).setText(json
					.getString("jyfwzy"));
			((TextView) findViewById(R.id.dnsl_qiye_bz)).setText(json
					.getString("tgswdnts"));
			((TextView) findViewById(R.id.wlwhr_qiye_bz)).setText(json
					.getString("wlxtwhrXm"));
			((TextView) findViewById(R.id.wlwhrdh_qiye_bz)).setText(json
					.getString("wlxtwhrLxdh"));
			((TextView) findViewById(R.id.name_ower)).setText(json
					.getString("fzXm").equals("null") ? "" : json
					.getString("fzXm"));
			((TextView) findViewById(R.id.cardid_ower)).setText(json
					.getString("fzGmsfhm").equals("null") ? "" : json
					.getString("fzGmsfhm"));
			((TextView) findViewById(R.id.phone_ower)).setText(json
					.getString("fzLxdh").equals("null") ? "" : json
					.getString("fzLxdh"));
			TextView changsuoView = (TextView) findViewById(R.id.changsuo_nine);
			changsuoView.setText(json.getString("sfjxcs_droplb"));
			changsuoView.setTag(json.getString("sfjxcs"));
			// Example: if sfjxcs_droplb is "是", the four layouts become visible and are filled
			// from jxcsfl and the xfaqzrr fields. Any other value, "null" included, hides them and
			// leaves their old text in place.
			if ("是".equals(json.getString("sfjxcs_droplb"))) {
				fenleiNineLayout.setVisibility(View.VISIBLE);
				xiaofangrenLayout.setVisibility(View.VISIBLE);
				cardXiaofangLayout.setVisibility(View.VISIBLE);
				phoneXfrLayout.setVisibility(View.VISIBLE);
				fenleiNineView.setText(json.getString("jxcsfl_droplb"));
				fenleiNineView.setTag(json.getString("jxcsfl"));
				xiaofangrenView.setText(json.getString("xfaqzrrXm"));
				cardXfrView.setText(json.getString("xfaqzrrGmsfhm"));
				phoneXfrView.setText(json.getString("xfaqzrrLxdh"));
			} else {
				fenleiNineLayout.setVisibility(View.GONE);
				xiaofangrenLayout.setVisibility(View.GONE);
				cardXiaofangLayout.setVisibility(View.GONE);
				phoneXfrLayout.setVisibility(View.GONE);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The loading indicator appears before the request is built and sent.
	 */
	private void loadDetail() {
		MyApp.showLoading(this);
		String url = null;
		try {
			// Only logincode is URL-encoded. ssdw is appended as is. UTF-8 is always supported in
			// Java, so the catch below does not run in practice.
			url = AppConfig.URL
					+ "mobile/dw/dwxxDetail.do?"
					+ "userId="
					+ URLEncoder.encode(MyApp.getValue("logincode"), "utf-8")
					+ "&zagldwbm=" + MyApp.getValue("ssdw");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		MyApp.httpClient.get(url, new WbResponseHandler(this));
	}

	/**
	 * Without a background drawable, older Android versions do not close a PopupWindow on an
	 * outside touch, so a transparent one is set. Making it focusable lets the back key close it.
	 */
	private void initYzmPopup() {
		View contentView = LayoutInflater.from(this).inflate(
				R.layout.dialog_yzm, null);
		TextView button01 = (TextView) contentView.findViewById(R.id.button01);
		TextView button02 = (TextView) contentView.findViewById(R.id.button02);

		button01.setOnClickListener(new OpenVideoClickListener3(this));
		button02.setOnClickListener(new OpenNfcClickListener3(this));
		yzmPopup = new PopupWindow(contentView,
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		yzmPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		yzmPopup.setAnimationStyle(R.style.AppBaseTheme);
		yzmPopup.setFocusable(true);
	}

	private void initPicPopup() {
		View contentView = LayoutInflater.from(context).inflate(
				R.layout.dialog_picsc, null);
		TextView button01 = (TextView) contentView.findViewById(R.id.button01);
		TextView button02 = (TextView) contentView.findViewById(R.id.button02);

		button01.setOnClickListener(new CameraCaptureClickListener(this));

		button02.setOnClickListener(new PicAlbumClickListener2(this));
		picPopup = new PopupWindow(contentView,
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		picPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		picPopup.setAnimationStyle(R.style.AppBaseTheme);
		picPopup.setFocusable(true);
	}

	/**
	 * The checks form one else-if chain. Result code 102 is handled for any request except 100000,
	 * and request 190 is reached only when neither earlier case matches.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		if (requestCode == 100000) {
			// A cancelled scan returns no intent, so there is nothing to read.
			if (intent == null) {
				return;
			}
			IdCardInfo idCardInfo = (IdCardInfo) intent
					.getSerializableExtra("idcardinfo");
			String wxp;
			try {
				// The scan text is decoded as GBK and then trimmed. Any error in this block, such
				// as a missing extra or a failed decode, is caught and printed, and no field
				// changes.
				wxp = new String(idCardInfo.getCharInfo(), "gbk");
				wxp = wxp.trim();
				// One character is read 15 places after the start of the Num" match. If that
				// character is a double quote, the user is asked to hold the card's front side to
				// the frame. Otherwise fillIdCardInfo parses the full text.
				int showFlag = wxp.indexOf("Num\"");
				String showString = wxp.substring(showFlag + 15, showFlag + 16);
				if (showString.equals("\"")) {
					ToastUtil.show("请身份证正面对准识别框");
				} else {
					fillIdCardInfo(idCardInfo);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (resultCode == 102) {
			// The address picker returns a label and a code. They are stored as text and tag, the
			// same pairing fillDetail uses for this view.
			Bundle bundle = intent.getExtras();
			TextView addressView = (TextView) findViewById(R.id.address_qiye);
			addressView.setText(bundle.getString("xxdzvalue"));
			addressView.setTag(bundle.getString("xxdzcode"));
		} else if (requestCode == 190) {
			if (resultCode == 111111) { // 成功的编号为111111
				// 获取返回的数据对象,
				if (intent == null) {
					return;
				}
				// Without the cardinfo extra, nothing changes. A malformed JSON string or a
				// missing key is caught, and the fields before the failing key keep their new
				// values.
				String card_info = intent.getStringExtra("cardinfo");
				JSONObject json = null;
				if (card_info != null) {
					try {
						json = new JSONObject(card_info);
						if (json != null) {
							TextView textView = (TextView) findViewById(R.id.name);
							((TextView) findViewById(R.id.name)).setText(json
									.getString("name"));
							((TextView) findViewById(R.id.cardid)).setText(json
									.getString("cardNo"));
							((TextView) findViewById(R.id.nation)).setText(json
									.getString("ethnicity"));
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}

				}
			}
		}
	}

	/**
	 * The raw text is decoded again and parsed as one JSON object. Name.value and Num.value then
	 * overwrite the owner name and card number that fillDetail may have shown. A failure after the
	 * name is set leaves the name changed and the card number as before.
	 */
	private void fillIdCardInfo(IdCardInfo idCardInfo) {
		try {
			String wxp = new String(idCardInfo.getCharInfo(), "gbk");
			wxp = wxp.trim();
			JSONObject json = new JSONObject(wxp);
			TextView textView = (TextView) findViewById(R.id.name_ower);
			((TextView) findViewById(R.id.name_ower)).setText(json.getJSONObject("Name").getString("value"));
			((TextView) findViewById(R.id.cardid_ower)).setText(json.getJSONObject("Num").getString("value"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}
