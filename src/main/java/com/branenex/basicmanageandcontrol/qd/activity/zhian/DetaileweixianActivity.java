/*
 * Loads a unit's detail record from the server and shows it as an editable form. Each TextView
 * shows a display label, and coded fields also keep their code in the view's tag. initLayout sets
 * the content view, which the findViewById lookups in initViews need. initViews finds the views,
 * builds two popups and calls loadDetail, whose reply handler is built with this activity.
 * initListeners wires each dropdown row to a PoliceRegionPickerListener, and other rows and
 * buttons to listeners built with this activity. onActivityResult writes ID-card or address
 * results into the form, and saveCompany posts RequestParams to the save endpoint.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;
import com.branenex.basicmanageandcontrol.qd.bean.AddressBean;
import com.branenex.basicmanageandcontrol.dialog.PoliceRegionPickerListener;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.branenex.basicmanageandcontrol.address.view.HelpView;
import com.fenvatia.cc.idcard.vo.IdCardInfo;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DetaileweixianActivity extends BaseActivity {
    ScrollView contentScroll;
	private Button rightButton;
	private ImageButton backButton;
	private Button submitButton;
	private TextView titleView;
	private TextView identifyView;
	PopupWindow picPopup;

	/**
	 * These four rows belong to the 九小场所 case and fillCompanyInfo shows or hides them together, so
	 * they must be assigned before a detail reply is handled.
	 */
	LinearLayout xiaofangrenLayout;
	LinearLayout cardXiaofangLayout;
	LinearLayout phoneXfrLayout;
	LinearLayout fenleiNineLayout;
	
	TextView xiaofangrenView;
	TextView cardXfrView;
	TextView phoneXfrView;
	TextView fenleiNineView;

	private LinearLayout addressQiyeLayout;
	PopupWindow captchaPopup;

	/**
	 * Taken from the caller's "dwlx" extra in initLayout; getStringExtra gives null when the extra
	 * is absent, which replaces the "" default.
	 */
	String dwlx = "";
    /**
     *   初始化界面布局
     */
	@Override
	public void initLayout() {
		// HelpView wraps the activity layout and is given this class's simple name and a label
		// string.
		setContentView(new HelpView(context, R.layout.activity_wxbzdetaile,
				"DetaileweixianActivity", "小助手"));
		Intent intent = getIntent();
		dwlx = intent.getStringExtra("dwlx");
	}
    /**
     *   初始化页面控件
     */
	@Override
	public void initViews() {
		initCaptchaDialog();
		initPicDialog();
		contentScroll = (ScrollView) findViewById(R.id.content);
		identifyView = (TextView) findViewById(R.id.shibie);
		rightButton = (Button) findViewById(R.id.right_Btn);
		rightButton.setText("分公司列表");
		fenleiNineLayout=(LinearLayout) findViewById(R.id.fenlei_nine_layout);
		xiaofangrenLayout=(LinearLayout) findViewById(R.id.xiaofangren_layout);
		cardXiaofangLayout=(LinearLayout) findViewById(R.id.card_xiaofang_layout);
		phoneXfrLayout=(LinearLayout) findViewById(R.id.phone_xfr_layout);
		
		xiaofangrenView=(TextView) findViewById(R.id.xiaofangren);
		cardXfrView=(TextView) findViewById(R.id.card_xfr);
		phoneXfrView=(TextView) findViewById(R.id.phone_xfr);
		fenleiNineView=(TextView) findViewById(R.id.fenlei_nine);
		
		
		addressQiyeLayout = (LinearLayout) findViewById(R.id.address_qiye_layout);
		identifyView.setOnClickListener(new ShowPopupListener2(this));
		// 返回
		backButton = (ImageButton) findViewById(R.id.head_back);

		submitButton = (Button) findViewById(R.id.submit);

		titleView = (TextView) findViewById(R.id.head_title);
		addressQiyeLayout = (LinearLayout) findViewById(R.id.address_qiye_layout);
		titleView.setText("单位信息");
		// Called last, after the four row fields that fillCompanyInfo toggles have been assigned
		// above.
		loadDetail();
	}
    /**
     *   注册监听
     */
	@Override
	public void initListeners() {
		rightButton.setOnClickListener(new BranchListListener(this));
		backButton.setOnClickListener(new FinishActivityListener(this));

		TextView huadu = (TextView) findViewById(R.id.changsuo_nine);

		// Every setText on the 是否九小场所 view, including the one in fillCompanyInfo, also reaches
		// this watcher once it is attached.
		huadu.addTextChangedListener(new ToggleVisibilityWatcher(this));
		
		// Each picker gets the id of the TextView it fills, a Chinese label, a one-element code
		// array and a key string.
		findViewById(R.id.fenlei_nine_layout).setOnClickListener(new PoliceRegionPickerListener(this, R.id.fenlei_nine, "九小场所分类", new String[] {
				"SQJW_JXCSFL" }, "jxcsfl"));
		// 是否九小场所
		findViewById(R.id.changsuo_nine_layout).setOnClickListener(new PoliceRegionPickerListener(this, R.id.changsuo_nine, "是否九小场所", new String[] {
				"MOBILE_YN" }, "changsuo"));
		findViewById(R.id.dwlx_layout).setOnClickListener(new PoliceRegionPickerListener(this, R.id.dwlx, "单位类型", new String[] {
				"SQJW_BZWPDWLX" }, "dwlx"));
		findViewById(R.id.sfcq_layout).setOnClickListener(new PoliceRegionPickerListener(this, R.id.sfcq, "是否拆迁", new String[] {
				"UEP.YES_OR_NO" }, "sfcq"));
		findViewById(R.id.gljb_layout).setOnClickListener(new PoliceRegionPickerListener(this, R.id.gljb, "管理级别", new String[] {
				"SQJW_DWGLJB" }, "gljb"));
		findViewById(R.id.xingzhi_danwei_layout).setOnClickListener(new PoliceRegionPickerListener(this, R.id.xingzhi_danwei, "经济类型", new String[] {
				"SQJW_JJLX" }, "jjlx"));
		findViewById(R.id.sfazjkxt_layout).setOnClickListener(new PoliceRegionPickerListener(this, R.id.sfazjkxt, "是否安装监像头", new String[] {
				"MOBILE_YN" }, "sfazspjkxt"));
		
		// This picker fills zhuangtai_qiye_bz, the same view fillCompanyInfo sets from
		// jyzt_droplb, with the jyzt code as its tag.
		findViewById(R.id.zhuangtai_qiye_layout).setOnClickListener(new PoliceRegionPickerListener(this, R.id.zhuangtai_qiye_bz, "经营状态", new String[] {
				"SQJW_JYZT" }, "jyzt"));
		
		findViewById(R.id.address_qiye_layout).setOnClickListener(new OpenAddressFinderListener(this));
		submitButton.setOnClickListener(new SubmitDetailFormListener(this));
	}
	 /**
     *  处理startActivityForResult方法返回的数据
     */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		// requestCode 100000 carries an ID-card scan. Otherwise any resultCode 102 is treated as
		// an address pick, whatever the requestCode. requestCode 190 with resultCode 111111
		// carries card JSON, and other combinations are ignored.
		if (requestCode == 100000) {
			// 身份证扫描
			if (intent != null) {
				IdCardInfo info = (IdCardInfo) intent
						.getSerializableExtra("idcardinfo");
				try {
					// The scanned bytes are decoded as GBK, and the character 15 positions after
					// the start of Num" is checked. A quote there shows the "face the card front
					// to the frame" toast; any other character fills the owner fields. Any
					// exception is only printed, and the form is left as it was.
					String charInfo = new String(info.getCharInfo(), "gbk").trim();
					int index = charInfo.indexOf("Num\"");
					if (charInfo.substring(index + 15, index + 16).equals("\"")) {
						ToastUtil.show("请身份证正面对准识别框");
					} else {
						fillOwnerFromIdCard(info);

					}

				} catch (Exception e) {

					e.printStackTrace();
				}
			}
		} else if (resultCode == 102) {
			// 地址列表
			Bundle bundle = intent.getExtras();

			TextView xxaddress = (TextView) findViewById(R.id.address_qiye);
			// The readable address goes into the text and its code into the tag, the same split
			// fillCompanyInfo makes with dwdzQhnxxdz and dwdzDzbm.
			xxaddress.setText(bundle.getString("xxdzvalue"));

			xxaddress.setTag(bundle.getString("xxdzcode"));
		} else if (requestCode == 190&&resultCode== 111111) {
		
			if (intent != null) {
				String msg = null;
				msg = intent.getStringExtra("cardinfo");
				
				
				if (msg != null) {
					JSONObject jsonObject;
					try {
						// Fills name, cardid and nation from the keys name, cardNo and ethnicity
						// in that order. A missing key throws JSONException after the earlier
						// fields are already set. For example, JSON without ethnicity still fills
						// the name and card number.
						jsonObject = new JSONObject(msg);
						if (jsonObject != null) {
							
							TextView nameowView = (TextView) findViewById(R.id.name);
							
							nameowView.setText(jsonObject.getString("name"));
							
							TextView identityowView = (TextView) findViewById(R.id.cardid);
							
							identityowView.setText(jsonObject
									.getString("cardNo"));
							
							TextView nationowView = (TextView) findViewById(R.id.nation);

						
							nationowView.setText(jsonObject
									.getString("ethnicity"));

						}

					} catch (JSONException e) {
						e.printStackTrace();
					}

				}

			}
		}
	}
	private List<AddressBean> addressList = new ArrayList<AddressBean>();
 
    /**
     *  提交方法
     */
	void saveCompany(com.loopj.android.http.RequestParams params) {

		// The save URL is AppConfig.URL plus mobile/dw/saveDwxx.do?. MyApp.prepareRequest is
		// called with this activity before the post, as it is in loadDetail, and
		// RegisterResponseHandler receives the reply.
		StringBuilder build = new StringBuilder(AppConfig.URL);
		build.append("mobile/dw/saveDwxx.do?");

		MyApp.prepareRequest(this);
		MyApp.httpClient.post(build.toString(), params,
				new RegisterResponseHandler(this));
	}
    /**
     *  根据 IdCardInfo的对象给控件赋值
     */
	private void fillOwnerFromIdCard(IdCardInfo info) {
		try {
			// Parses the GBK text as JSON and copies Name.value into name_ower and Num.value into
			// cardid_ower. Encoding or JSON errors are printed and leave the fields unchanged. If
			// Name is present but Num is missing, only the name is filled.
			String  charInfo = new String(info.getCharInfo(), "gbk");
			JSONObject jsonObject;
			try {
				jsonObject = new JSONObject(charInfo.trim());
				
				TextView nameowView = (TextView) findViewById(R.id.name_ower);
				((TextView) findViewById(R.id.name_ower)).setText(jsonObject
						.getJSONObject("Name").getString("value"));
				
				((TextView) findViewById(R.id.cardid_ower)).setText(jsonObject
						.getJSONObject("Num").getString("value"));

				
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}
    /**
     *  根据 JSONObject的对象给控件赋值
     */
	void fillCompanyInfo(JSONObject jsonObject) {
		// Labels come from keys ending in _droplb and codes go into tags. For example,
		// sspcs_droplb becomes the text of sspcs and sspcs becomes its tag. Keys compared with
		// "null" show empty text, because getString turns a JSON null into the string "null". A
		// missing key throws and skips every field after it.
		try {
			TextView qiyeNameView = (TextView) findViewById(R.id.name_qiye);

			((TextView) findViewById(R.id.name_qiye)).setText(jsonObject
					.getString("dwmc"));

			((TextView) findViewById(R.id.name_ower)).setText(jsonObject
					.getString("fzXm").equals("null") ? "" : jsonObject
					.getString("fzXm"));

			((TextView) findViewById(R.id.name_shiji)).setText(jsonObject
					.getString("sjmc"));

			((TextView) findViewById(R.id.name_lxr)).setText(jsonObject
					.getString("lxr"));

			((TextView) findViewById(R.id.phone_qiye)).setText(jsonObject
					.getString("lxdh").equals("null") ? "" : jsonObject
					.getString("lxdh"));

			((TextView) findViewById(R.id.zczj)).setText(jsonObject
					.getString("zczb"));

			((TextView) findViewById(R.id.sjjyr_xm)).setText(jsonObject
					.getString("sjjyrXm"));

			((TextView) findViewById(R.id.sjjyr_dh)).setText(jsonObject
					.getString("sjjyrDh"));

			((TextView) findViewById(R.id.yyzzh)).setText(jsonObject
					.getString("yyzzh"));
			
			TextView addressQiyeView = (TextView) findViewById(R.id.address_qiye);

			addressQiyeView.setText(jsonObject
					.getString("dwdzQhnxxdz"));
			
			// Only the address code is trimmed before it is stored as the tag; the display text is
			// set as received.
			addressQiyeView.setTag(jsonObject.getString("dwdzDzbm").trim());
			
			TextView sspcsView = (TextView) findViewById(R.id.sspcs);

			sspcsView.setText(jsonObject
					.getString("sspcs_droplb"));
			
			sspcsView.setTag(jsonObject.getString("sspcs"));
			
			TextView sszrqView = (TextView) findViewById(R.id.sszrq);

			sszrqView.setText(jsonObject
					.getString("sszrq_droplb"));
			
			sszrqView.setTag(jsonObject.getString("sszrq"));
			
			TextView sqzrmjView = (TextView) findViewById(R.id.sqzrmj);
			
			sqzrmjView.setText(jsonObject.getString("sqzrmj"));
			
			((TextView) findViewById(R.id.mjlxdh)).setText(jsonObject
					.getString("mjlxdh"));
			
			TextView cardIdView = (TextView) findViewById(R.id.cardid_ower);
			
			cardIdView.setText(jsonObject.getString("fzGmsfhm").equals("null") ? ""
					: jsonObject.getString("fzGmsfhm"));
			
			TextView phoneOwerView = (TextView) findViewById(R.id.phone_ower);
			
			phoneOwerView.setText(jsonObject.getString("fzLxdh").equals("null") ? ""
					: jsonObject.getString("fzLxdh"));
			
			TextView fwmjMjpfmView = (TextView) findViewById(R.id.fwmjMjpfm);
			
			fwmjMjpfmView.setText(jsonObject.getString("fwmjMjpfm").equals("null") ? ""
					: jsonObject.getString("fwmjMjpfm"));
			
			TextView xingzhiDanweiView = (TextView) findViewById(R.id.xingzhi_danwei);

			xingzhiDanweiView.setText(jsonObject.getString("jjlxdm_droplb"));
			
			xingzhiDanweiView.setTag(jsonObject.getString("jjlxdm"));

			TextView fanweiQiyeBzView = (TextView) findViewById(R.id.fanwei_qiye_bz);

			fanweiQiyeBzView.setText(jsonObject.getString("jyfwzy"));

			TextView zhuangtaiQiyeBzView = (TextView) findViewById(R.id.zhuangtai_qiye_bz);

			zhuangtaiQiyeBzView.setText(jsonObject.getString("jyzt_droplb"));
			
			zhuangtaiQiyeBzView.setTag(jsonObject.getString("jyzt"));
			

			
			// Example: when sfjxcs_droplb is "是", the four rows are shown and filled with
			// category, person, ID number and phone. Any other value, including "null", hides the
			// rows and leaves their old text in place.
			if("是".equals(jsonObject.getString("sfjxcs_droplb"))){
				fenleiNineLayout.setVisibility(View.VISIBLE);
				xiaofangrenLayout.setVisibility(View.VISIBLE);
				cardXiaofangLayout.setVisibility(View.VISIBLE);
				phoneXfrLayout.setVisibility(View.VISIBLE);
				fenleiNineView.setText(jsonObject.getString("jxcsfl_droplb"));
				fenleiNineView.setTag(jsonObject.getString("jxcsfl"));
				xiaofangrenView.setText(jsonObject.getString("xfaqzrrXm"));
				cardXfrView.setText(jsonObject.getString("xfaqzrrGmsfhm"));
				phoneXfrView.setText(jsonObject.getString("xfaqzrrLxdh"));
			}else{
				fenleiNineLayout.setVisibility(View.GONE);
				xiaofangrenLayout.setVisibility(View.GONE);
				cardXiaofangLayout.setVisibility(View.GONE);
				phoneXfrLayout.setVisibility(View.GONE);
				
			}
			
			TextView dwlxView = (TextView) findViewById(R.id.dwlx);
			
			// dwlx, sfcq and gljb each get both their text and their tag blanked when the server
			// sends null for that key.
			dwlxView.setText(jsonObject.getString("dwlb_droplb").equals("null") ? ""
					: jsonObject.getString("dwlb_droplb"));
			
			dwlxView.setTag(jsonObject.getString("dwlb").equals("null") ? ""
					: jsonObject.getString("dwlb"));
			
			TextView sfcqView = (TextView) findViewById(R.id.sfcq);
			
			sfcqView.setText(jsonObject.getString("sfcq_droplb").equals("null") ? ""
					: jsonObject.getString("sfcq_droplb"));
			
			sfcqView.setTag(jsonObject.getString("sfcq").equals("null") ? ""
					: jsonObject.getString("sfcq"));
			
			TextView changsuoView = (TextView) findViewById(R.id.changsuo_nine);
			
			changsuoView.setText(jsonObject.getString("sfjxcs_droplb"));
			
			changsuoView.setTag(jsonObject.getString("sfjxcs"));

			TextView gljbView = (TextView) findViewById(R.id.gljb);
			
			gljbView.setText(jsonObject.getString("dwgljb_droplb").equals("null") ? ""
					: jsonObject.getString("dwgljb_droplb"));
			
			gljbView.setTag(jsonObject.getString("dwgljb").equals("null") ? ""
					: jsonObject.getString("dwgljb"));
			
			((TextView) findViewById(R.id.zgrs)).setText(jsonObject
					.getString("zgrs").equals("null") ? "" : jsonObject
					.getString("zgrs"));

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	 /**
     *  拍照图片的弹出框
     */
	private void initPicDialog() {

		// Inflates dialog_picsc and gives its two buttons listeners built with this activity. The
		// popup is sized to its content and made focusable, with a transparent background drawable
		// set on it.
		View popView = LayoutInflater.from(context).inflate(
				R.layout.dialog_picsc, null);

		TextView button01 = (TextView) popView.findViewById(R.id.button01);
		TextView button02 = (TextView) popView.findViewById(R.id.button02);
		button01.setOnClickListener(new CameraCaptureListener2(this));
		button02.setOnClickListener(new AlbumPickListener(this));

		picPopup = new PopupWindow(popView, LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		picPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		picPopup.setAnimationStyle(R.style.AppBaseTheme);
		picPopup.setFocusable(true);
	}
	
	 /**
     *  验证码的弹出框
     */
	private void initCaptchaDialog() {

		// Built the same way as the picture popup but from dialog_yzm, with its own pair of button
		// listeners.
		View popView = LayoutInflater.from(DetaileweixianActivity.this)
				.inflate(R.layout.dialog_yzm, null);

		TextView button_gogps = (TextView) popView.findViewById(R.id.button01);
		TextView button02 = (TextView) popView.findViewById(R.id.button02);
		button_gogps.setOnClickListener(new VideoLaunchListener2(this));
		button02.setOnClickListener(new NfcScanListener(this));

		captchaPopup = new PopupWindow(popView, LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		captchaPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		captchaPopup.setAnimationStyle(R.style.AppBaseTheme);
		captchaPopup.setFocusable(true);
	}
	 /**
     *  加载详情
     */
	private void loadDetail() {
		MyApp.prepareRequest(this);
		StringBuilder build = new StringBuilder(AppConfig.URL);
		String url = null;
		try {
			// userId is the stored logincode URL-encoded as UTF-8, and zagldwbm is the stored ssdw
			// appended as it is. UTF-8 is always supported, so the catch does not fire in
			// practice.
			build.append("mobile/dw/dwxxDetail.do?").append("userId=")
					.append(URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8"))
					.append("&zagldwbm=").append(MyApp.getPreference("ssdw"));
			url = build.toString();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		MyApp.httpClient.get(url, new DetailWeixianResponseHandler(this));
	}

	private String cachedTextOne = "";
	private String cachedTextTwo = "";

	private String cachedTextThree = "";
}
