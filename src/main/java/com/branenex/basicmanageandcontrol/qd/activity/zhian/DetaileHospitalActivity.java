/*
 * Shows and edits the detail record of one unit on an Android form. initViews builds two popups,
 * looks up the views and then starts a GET of the record, and initListeners attaches pickers, text
 * watchers, focus listeners and the submit button to helper objects that each hold this activity.
 * fillCompanyInfo copies the returned JSON into the form, putting each readable label in a view's
 * text and, for coded fields, the code in the view's tag. onActivityResult writes address picks
 * and two kinds of ID card results back into the form, and saveCompanyInfo posts prepared
 * RequestParams to the save endpoint. The view and popup fields set in initViews are shared state
 * that fillCompanyInfo dereferences, so they must be assigned before it runs.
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

/**
 * Keeps the form's views and popups in fields. Every helper listener and handler created here is
 * given the activity itself, and the package-private fields and methods are visible to other
 * classes in this package.
 */
public class DetaileHospitalActivity extends BaseActivity {

	private TextView titleView;
	private TextView identifyView;
	private Button rightButton;
	private ImageButton backButton;

	private List<AddressBean> addressList = new ArrayList<AddressBean>();
	/**
	 * Copy of the address text from the last fillCompanyInfo call; the address view's tag holds
	 * the matching address code.
	 */
	private String addressText = "";

	/**
	 * fillCompanyInfo shows or hides these four layouts together, depending on whether the
	 * record's sfjxcs_droplb is 是, and fills the text views below them only in that case.
	 */
	LinearLayout fenleiNineLayout;
	LinearLayout xiaofangrenLayout;
	LinearLayout cardXiaofangLayout;
	LinearLayout phoneXfrLayout;
	TextView xiaofangrenView;
	TextView cardXfrView;
	TextView phoneXfrView;
	TextView fenleiNineView;
	TextView dszSfhmView;

	private LinearLayout addressQiyeLayout;

	/**
	 * Both popups are constructed once in initViews and kept in these fields; nothing in this
	 * class calls show on them.
	 */
	PopupWindow captchaPopup;
	PopupWindow picPopup;

	private Button submitButton;
	ScrollView contentScroll;

	private String selectXzqh = "";
	@Override
	public void initLayout() {
		// The form layout activity_yiliaodetaile is wrapped in a HelpView with two extra strings,
		// and that wrapper becomes the content view, so later findViewById calls search inside it.
		setContentView(new HelpView(context, R.layout.activity_yiliaodetaile,
				"DetaileXiaoyuanActivity", "小助手"));
	}

	/**
	 * 视图初始化
	 */
	@Override
	public void initViews() {
		// The popups are built first, so both popup fields are non-null before any view below is
		// looked up or given a listener.
		createCaptchaDialog();
		createPicDialog();
		contentScroll = (ScrollView) findViewById(R.id.content);
		identifyView = (TextView) findViewById(R.id.shibie);
		identifyView.setOnClickListener(new ShowHospitalPopupClickListener(this));
		rightButton = (Button) findViewById(R.id.right_Btn);
		rightButton.setText("分公司列表");
		backButton = (ImageButton) findViewById(R.id.head_back);
		submitButton = (Button) findViewById(R.id.submit);
		titleView = (TextView) findViewById(R.id.head_title);
		addressQiyeLayout = (LinearLayout) findViewById(R.id.address_qiye_layout);
		fenleiNineLayout = (LinearLayout) findViewById(R.id.fenlei_nine_layout);
		xiaofangrenLayout = (LinearLayout) findViewById(R.id.xiaofangren_layout);
		cardXiaofangLayout = (LinearLayout) findViewById(R.id.card_xiaofang_layout);
		phoneXfrLayout = (LinearLayout) findViewById(R.id.phone_xfr_layout);
		xiaofangrenView = (TextView) findViewById(R.id.xiaofangren);
		cardXfrView = (TextView) findViewById(R.id.card_xfr);
		phoneXfrView = (TextView) findViewById(R.id.phone_xfr);
		fenleiNineView = (TextView) findViewById(R.id.fenlei_nine);
		addressQiyeLayout = (LinearLayout) findViewById(R.id.address_qiye_layout);
		dszSfhmView = (TextView) findViewById(R.id.dszSfhm);
		titleView.setText("单位信息");
		// The detail request is sent only after every view field above is assigned, since
		// fillCompanyInfo dereferences fenleiNineLayout and the other fields set here.
		loadCompanyDetail();
	}

	private String pendingCode = "";

	/**
	 * Inflates dialog_picsc and gives its two text buttons, button01 and button02, listeners that
	 * each hold this activity. WRAP_CONTENT in both directions makes the popup take the inflated
	 * layout's own size.
	 */
	private void createPicDialog() {
		LayoutInflater inflater = LayoutInflater.from(context);
		View views = inflater.inflate(R.layout.dialog_picsc, null);

		TextView takePhotoText = (TextView) views.findViewById(R.id.button01);
		TextView pickPhotoText = (TextView) views.findViewById(R.id.button02);
		takePhotoText
				.setOnClickListener(new TakePhotoHospitalClickListener(this));
		pickPhotoText.setOnClickListener(new PickPhotoClickListener(this));
		picPopup = new PopupWindow(views, LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		// A background is set even though it is fully transparent, for the reason noted in
		// createCaptchaDialog.
		picPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		picPopup.setAnimationStyle(R.style.AppBaseTheme);
		// A focusable popup takes key and touch focus while shown, so the back key goes to it
		// rather than to the activity.
		picPopup.setFocusable(true);
	}

	/**
	 * Built the same way as createPicDialog but from dialog_yzm. That layout reuses the ids
	 * button01 and button02, so each lookup is done on its own inflated view rather than through
	 * the activity.
	 */
	private void createCaptchaDialog() {
		LayoutInflater inflater = LayoutInflater.from(this);
		View views = inflater.inflate(R.layout.dialog_yzm, null);
		TextView guangquView = (TextView) views.findViewById(R.id.button01);
		TextView captchaView = (TextView) views.findViewById(R.id.button02);
		
		guangquView
				.setOnClickListener(new DetaileHospitalVideoClickListener(this));
		captchaView.setOnClickListener(new OpenNfcHospitalClickListener(this));
		captchaPopup = new PopupWindow(views, LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		captchaPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); // 要为popWindow设置一个背景才有效
		captchaPopup.setAnimationStyle(R.style.AppBaseTheme);
		captchaPopup.setFocusable(true);
	}

	@Override
	public void initListeners() {
		// Each listener object receives this activity. The focus listeners on card_xfr and dszSfhm
		// are triggered when those ID number fields gain or lose focus.
		rightButton.setOnClickListener(new OpenHospitalBranchClickListener(this));
		cardXfrView
				.setOnFocusChangeListener(new FirstFieldFocusListener2(this));
		dszSfhmView
				.setOnFocusChangeListener(new SecondFieldFocusListener2(this));

		addressQiyeLayout.setOnClickListener(new OpenHospitalAddressClickListener(this));
		backButton.setOnClickListener(new FinishHospitalClickListener(this));
		
		TextView changsuoNine = (TextView) findViewById(R.id.changsuo_nine);
		// A TextWatcher also fires on programmatic setText, so this watcher runs whenever
		// changsuo_nine changes, including writes from fillCompanyInfo made after this call, not
		// only user picks.
		changsuoNine.addTextChangedListener(new HospitalVisibilityTextWatcher(this));
		
		TextView sfzaspjkxt = (TextView) findViewById(R.id.sfazspjkxt);
		// The same applies to sfazspjkxt, which fillCompanyInfo also writes.
		sfzaspjkxt.addTextChangedListener(new SpjksVisibilityTextWatcher(this));
		
		
		// Each picker row passes the id of the view to fill, a dialog title, a one-element array
		// holding a code key, and a short name. fillCompanyInfo fills these same views with a
		// label as text and a code as tag. Five of the rows pass the same key, SQJW_SF_ZAY.
		findViewById(R.id.fenlei_nine_layout).setOnClickListener(
				new PoliceRegionPickerListener(this, R.id.fenlei_nine,
						"九小场所分类", new String[] { "SQJW_JXCSFL" }, "jxcsfl"));
		findViewById(R.id.changsuo_nine_layout).setOnClickListener(
				new PoliceRegionPickerListener(this, R.id.changsuo_nine,
						"是否九小场所", new String[] { "MOBILE_YN" }, "changsuo"));
		findViewById(R.id.guanlijibie_layout).setOnClickListener(
				new PoliceRegionPickerListener(this, R.id.guanlijibie, "管理级别",
						new String[] { "SQJW_DWGLJB" }, "guanlijibie"));
		findViewById(R.id.zddwbs_layout).setOnClickListener(
				new PoliceRegionPickerListener(this, R.id.zddwbs, "重点单位标识",
						new String[] { "SQJW_ZDDWBS" }, "zddwbs"));
		findViewById(R.id.qyxz_layout).setOnClickListener(
				new PoliceRegionPickerListener(this, R.id.qyxz, "企业性质",
						new String[] { "SQJW_JJLX" }, "qyxz"));
		findViewById(R.id.qypp_layout).setOnClickListener(
				new PoliceRegionPickerListener(this, R.id.qypp, "企业品牌",
						new String[] { "SQJW_JDWLY_QYPP" }, "qypp"));
		findViewById(R.id.dwxz_layout).setOnClickListener(
				new PoliceRegionPickerListener(this, R.id.dwxz, "单位性质",
						new String[] { "SQJW_DWXZ" }, "dwxz"));
		findViewById(R.id.jfsssfdb_layout).setOnClickListener(
				new PoliceRegionPickerListener(this, R.id.jfsssfdb, "技防设施是否达标",
						new String[] { "SQJW_SF_ZAY" }, "jfsssfdb"));
		findViewById(R.id.sfazspjkxt_layout).setOnClickListener(
				new PoliceRegionPickerListener(this, R.id.sfazspjkxt,
						"是否安装视频监控系统", new String[] { "SQJW_SF_ZAY" }, "sfazspjkxt"));
		findViewById(R.id.sfazdzxg_layout).setOnClickListener(
				new PoliceRegionPickerListener(this, R.id.sfazdzxg, "是否安装电子巡更",
						new String[] { "SQJW_SF_ZAY" },  "sfazdzxg"));
		findViewById(R.id.sfbjlw_layout).setOnClickListener(
				new PoliceRegionPickerListener(this, R.id.sfbjlw, "是否与保安报警公司联网",
						new String[] { "SQJW_SF_ZAY" }, "sfbjlw"));
		findViewById(R.id.wfsssfdb_layout).setOnClickListener(
				new PoliceRegionPickerListener(this, R.id.wfsssfdb, "物防设施是否达标",
						new String[] { "SQJW_SF_ZAY" }, "wfsssfdb"));
		findViewById(R.id.glms_layout).setOnClickListener(
				new PoliceRegionPickerListener(this, R.id.glms, "管理模式",
						new String[] { "SQJW_JDWLY_GLMS" }, "glms"));
		findViewById(R.id.qylx_layout).setOnClickListener(
				new PoliceRegionPickerListener(this, R.id.qylx, "企业类型",
						new String[] { "SQJW_JDWLY_QYLX" }, "qylx"));
		findViewById(R.id.sfyhbspsx_layout).setOnClickListener(
				new PoliceRegionPickerListener(this, R.id.sfyhbspsx, "是否有环保审批验收手续",
						new String[] { "UEP.YES_OR_NO" }, "sfyhbspsx"));
		// 立即保存
		submitButton.setOnClickListener(new HospitalSubmitListener(this));
	}

	 /**
	  * resultCode 102 is tested before requestCode, so any request that returns 102 is handled as
	  * an address result. Otherwise requestCode 20000 carries an IdCardInfo extra and requestCode
	  * 190 carries a JSON string extra.
	  */
	 @Override
	 protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		    if (resultCode==102) {
		    		// The address text goes to address_qiye and the code goes to its tag. This is
		    		// the same pair that fillCompanyInfo writes from dwdzQhnxxdz and dwdzDzbm.
		    		Bundle extras = data.getExtras();
		    		TextView addressView = (TextView) findViewById(R.id.address_qiye);
		    		addressView.setText(extras.getString("xxdzvalue"));
				    addressView.setTag(extras.getString("xxdzcode"));
			}else if(requestCode==20000){
				if (data!=null) {
					IdCardInfo idCardInfo = (IdCardInfo) data.getSerializableExtra("idcardinfo");
					try {
						// trim() drops leading and trailing characters at or below U+0020, NULs
						// included, before the text is searched. A missing extra makes idCardInfo
						// null, and that NullPointerException is also caught below.
						String jsonstr = new String(idCardInfo.getCharInfo(), "gbk").trim();
						// Example, assuming compact text in which Num opens with value: in
						// "Num":{"value":"", the N is at i and the quote after Num is at i+3, so
						// i+15 is the first character of the value. If that character is a quote,
						// the value is empty and only the toast is shown. If Num" is absent, i is
						// -1 and the one-character window falls at index 14.
						int indexOfNum = jsonstr.indexOf("Num\"");
						String result = jsonstr.substring(indexOfNum + 15,indexOfNum+16);
						if (result.equals("\"")) {
							ToastUtil.showToast("请身份证正面对准识别框");
						}else{
							// Only a non-empty number reaches fillIdCardInfo, which decodes the
							// same bytes again and parses them as JSON.
							fillIdCardInfo(idCardInfo);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				
			}else if (requestCode == 190) {
				// Request 190 reports success with the result code 111111 rather than RESULT_OK.
				if (resultCode == 111111) {
					if (data != null) {
						String cardinfo = data.getStringExtra("cardinfo");
						if (cardinfo != null) {
							JSONObject cardObject;
							try {
								cardObject = new JSONObject(cardinfo);
								if (cardObject != null) {
									// The three fields are read in the order name, cardNo,
									// ethnicity. A missing key throws JSONException at that point,
									// so earlier fields keep their new text and later ones stay as
									// they were.
									TextView nameView = (TextView) findViewById(R.id.name);
									nameView.setText(cardObject.getString("name"));
									TextView cardIdView = (TextView) findViewById(R.id.cardid);
									cardIdView.setText(cardObject.getString("cardNo"));
									TextView nation = (TextView) findViewById(R.id.nation);
									nation.setText(cardObject.getString("ethnicity"));
								}
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
					}
				}

			}
		 }

	/**
	 * Builds the detail URL from AppConfig.URL plus the login code and the ssdw preference, shows
	 * the loading indicator, and passes the response to LoadHospitalDetailResponseHandler together
	 * with this activity.
	 */
	private void loadCompanyDetail() {
		String url = null;
		MyApp.showLoading(this);
		try {
			url = AppConfig.URL + "mobile/dw/dwxxDetail.do?"
					+ "userId="
					+ URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8") + "&zagldwbm="+MyApp.getPreference("ssdw");
		} catch (UnsupportedEncodingException e) {
			// Every Java platform must support UTF-8, so this branch is not expected to run.
			e.printStackTrace();
		}
		MyApp.httpClient.get(url,new LoadHospitalDetailResponseHandler(this));
	}

	/**
	 * Package-private, so classes in this package can call it with a parsed record. All reads sit
	 * inside one try, and getString throws JSONException for a missing key, which ends the fill at
	 * that key and leaves earlier views set. Android's org.json returns the text "null" for a JSON
	 * null, and the ternaries turn that text into an empty field; for example, "zczb":null leaves
	 * zczj blank.
	 */
	void fillCompanyInfo(JSONObject backObject) {
		try {

		TextView nameQiyeView = (TextView) findViewById(R.id.name_qiye);
		nameQiyeView.setText(backObject.getString("dwmc"));
		TextView shijiQiyeView = (TextView) findViewById(R.id.name_shiji);
		shijiQiyeView.setText(backObject.getString("sjmc"));
		TextView addressQiyeView = (TextView) findViewById(R.id.address_qiye);
		addressQiyeView.setText(backObject.getString("dwdzQhnxxdz"));
		// The address code in the tag is trimmed, while the displayed address is not.
		// onActivityResult later replaces both as a pair.
		addressQiyeView.setTag(backObject.getString("dwdzDzbm").trim());
		addressText = backObject.getString("dwdzQhnxxdz");
		TextView shxydmView = (TextView) findViewById(R.id.tyshxydm);
		shxydmView.setText(backObject.getString("yyzzh").equals("null") ? "" : backObject.getString("yyzzh"));
		TextView fwmjView = (TextView) findViewById(R.id.fwmj);
		fwmjView.setText(backObject.getString("jymjMjpfm").equals("null") ? "" : backObject.getString("jymjMjpfm"));
		TextView gljbView = (TextView) findViewById(R.id.guanlijibie);
		// Coded fields use two keys. The _droplb key holds the label shown as text, and the bare
		// key holds the code kept in the tag. The matching picker rows in initListeners target the
		// same views.
		gljbView.setText(backObject.getString("dwgljb_droplb")
				.equals("null") ? "" : backObject
				.getString("dwgljb_droplb"));
		gljbView.setTag(backObject.getString("dwgljb").equals("null") ? "" : backObject.getString("dwgljb"));
		TextView zddwbsView = (TextView) findViewById(R.id.zddwbs);
		zddwbsView.setText(backObject.getString("zddwbs_droplb").equals(
				"null") ? "" : backObject.getString("zddwbs_droplb"));
		zddwbsView.setTag(backObject.getString("zddwbs").equals("null") ? "" :backObject.getString("zddwbs"));

		TextView qyxzView = (TextView) findViewById(R.id.qyxz);
		qyxzView.setText(backObject.getString("jjlxdm_droplb").equals("null") ? "" : backObject.getString("jjlxdm_droplb"));
		qyxzView.setTag(backObject.getString("jjlxdm").equals("null") ? "" : backObject.getString("jjlxdm"));
		TextView jyfwView = (TextView) findViewById(R.id.jyfw);
		jyfwView.setText(backObject.getString("jyfwzy").equals("null") ? "" : backObject.getString("jyfwzy"));
		TextView zczjView = (TextView) findViewById(R.id.zczj);
		zczjView.setText(backObject.getString("zczb").equals("null") ? "" : backObject.getString("zczb"));
		TextView lxrzwView = (TextView) findViewById(R.id.sjjyrXm);
		lxrzwView.setText(backObject.getString("sjjyrXm").equals("null") ? "" : backObject.getString("sjjyrXm"));
		TextView lxdhView = (TextView) findViewById(R.id.sjjyrDh);
		lxdhView.setText(backObject.getString("sjjyrDh").equals("null") ? "" : backObject.getString("sjjyrDh"));
		TextView zgrsView = (TextView) findViewById(R.id.zgrs);
		zgrsView.setText(backObject.getString("qyCyrs").equals("null") ? "" : backObject.getString("qyCyrs"));
		TextView bwfzrView = (TextView) findViewById(R.id.bwfzr);
		bwfzrView.setText(backObject.getString("bwfzrXm").equals("null") ? "" : backObject.getString("bwfzrXm"));
		TextView zgxssrView = (TextView) findViewById(R.id.nxssr);
		zgxssrView.setText(backObject.getString("nxssr").equals("null") ? "" : backObject.getString("nxssr"));
		TextView qyppView = (TextView) findViewById(R.id.qypp);
		qyppView.setText(backObject.getString("qypp_droplb").equals("null") ? "" : backObject.getString("qypp_droplb"));
		qyppView.setTag(backObject.getString("qypp").equals("null") ? "" : backObject.getString("qypp"));
		TextView zgbmView = (TextView) findViewById(R.id.sjzgbm);
		zgbmView.setText(backObject.getString("sjzgbm").equals("null") ? "" : backObject.getString("sjzgbm"));
		TextView rzmxzxView2 = (TextView) findViewById(R.id.dwfzrxm);
		rzmxzxView2.setText(backObject.getString("dwfzrxm").equals("null") ? "" : backObject.getString("dwfzrxm"));
		TextView dwzrsView2 = (TextView) findViewById(R.id.dwzrs);
		dwzrsView2.setText(backObject.getString("dwzrs").equals("null") ? "" : backObject.getString("dwzrs"));
		TextView dwxzView2 = (TextView) findViewById(R.id.dwxz);
		dwxzView2.setText(backObject.getString("dwxz_droplb")
				.equals("null") ? "" : backObject
				.getString("dwxz_droplb"));
		dwxzView2.setTag(backObject.getString("dwxz").equals("null") ? "" : backObject.getString("dwxz"));
		TextView zybwslView2 = (TextView) findViewById(R.id.zybwsl);
		zybwslView2.setText(backObject.getString("zybwsl").equals("null") ? "" : backObject.getString("zybwsl"));
		TextView jfsslView2 = (TextView) findViewById(R.id.jfsssl);
		jfsslView2.setText(backObject.getString("jfsssl").equals("null") ? "" : backObject.getString("jfsssl"));
		TextView jfsssfdbView2 = (TextView) findViewById(R.id.jfsssfdb);
		jfsssfdbView2.setText(backObject.getString("jfsssfdb_droplb").equals("null") ? "" : backObject.getString("jfsssfdb_droplb"));
		jfsssfdbView2.setTag(backObject.getString("jfsssfdb").equals("null") ? "" :backObject.getString("jfsssfdb"));
		TextView sfazspjkxtView2 = (TextView) findViewById(R.id.sfazspjkxt);
		sfazspjkxtView2.setText(backObject.getString("sfazspjkxt_droplb").equals("null") ? "" : backObject.getString("sfazspjkxt_droplb"));
		sfazspjkxtView2.setTag(backObject.getString("sfazspjkxt").equals("null") ? "" : backObject.getString("sfazspjkxt"));
		TextView spjksxtslView2 = (TextView) findViewById(R.id.spjksxtsl);
		spjksxtslView2.setText(backObject.getString("spjksxtsl").equals("null") ? "" : backObject.getString("spjksxtsl"));
		TextView sfazdzxgView2 = (TextView) findViewById(R.id.sfazdzxg);
		sfazdzxgView2.setText(backObject.getString("sfazdzxg_droplb").equals("null") ? "" : backObject.getString("sfazdzxg_droplb"));
		sfazdzxgView2.setTag(backObject.getString("sfazdzxg").equals("null") ? "" : backObject.getString("sfazdzxg"));
		TextView sfbjlwView2 = (TextView) findViewById(R.id.sfbjlw);
		sfbjlwView2.setText(backObject.getString("sfbjlw_droplb").equals("null") ? "" : backObject.getString("sfbjlw_droplb"));
		sfbjlwView2.setTag(backObject.getString("sfbjlw").equals("null") ? "" : backObject.getString("sfbjlw"));
		TextView wfsslView2 = (TextView) findViewById(R.id.wfsssl);
		wfsslView2.setText(backObject.getString("wfsssl").equals("null") ? "" : backObject.getString("wfsssl"));
		TextView wfsssfdbView2 = (TextView) findViewById(R.id.wfsssfdb);
		wfsssfdbView2.setText(backObject.getString("wfsssfdb_droplb").equals("null") ? "" : backObject.getString("wfsssfdb_droplb"));
		wfsssfdbView2.setTag(backObject.getString("wfsssfdb").equals("null") ? "" : backObject.getString("wfsssfdb"));
		TextView pzgafjslView2 = (TextView) findViewById(R.id.pzgafjsl);
		pzgafjslView2.setText(backObject.getString("pzgafjsl").equals("null") ? "" : backObject.getString("pzgafjsl"));
		TextView pzpcsslView2 = (TextView) findViewById(R.id.pzpcssl);
		pzpcsslView2.setText(backObject.getString("pzpcssl").equals("null") ? "" : backObject.getString("pzpcssl"));
		TextView pzjwsslView2 = (TextView) findViewById(R.id.pzjwssl);
		pzjwsslView2.setText(backObject.getString("pzjwssl").equals("null") ? "" : backObject.getString("pzjwssl"));
		TextView pzmjslView2 = (TextView) findViewById(R.id.pzmjsl);
		pzmjslView2.setText(backObject.getString("pzmjsl").equals("null") ? "" : backObject.getString("pzmjsl"));
		TextView zswjslView2 = (TextView) findViewById(R.id.zswjsl);
		zswjslView2.setText(backObject.getString("zswjsl").equals("null") ? "" : backObject.getString("zswjsl"));
		TextView glmsView = (TextView) findViewById(R.id.glms);
		glmsView.setText(backObject.getString("glms_droplb").equals("null") ? "" : backObject.getString("glms_droplb"));
		glmsView.setTag(backObject.getString("glms").equals("null") ? "" : backObject.getString("glms"));
		
		TextView qylxView = (TextView) findViewById(R.id.qylx);
		qylxView.setText(backObject.getString("qylx_droplb").equals("null") ? "" : backObject.getString("qylx_droplb"));
		qylxView.setTag(backObject.getString("qylx").equals("null") ? "" : backObject.getString("qylx"));
		TextView yljgflView = (TextView) findViewById(R.id.yljgfl);
		yljgflView.setText(backObject.getString("yljgfl").equals("null") ? "" : backObject.getString("yljgfl"));
		TextView yydjView = (TextView) findViewById(R.id.yydj);
		yydjView.setText(backObject.getString("yydj").equals("null") ? "" : backObject.getString("yydj"));
		TextView sycwsView = (TextView) findViewById(R.id.sycws);
		sycwsView.setText(backObject.getString("sycws").equals("null") ? "" : backObject.getString("sycws"));
		TextView rjmzlView = (TextView) findViewById(R.id.rjmzl);
		rjmzlView.setText(backObject.getString("rjmzl").equals("null") ? "" : backObject.getString("rjmzl"));
		TextView zgzwrsView = (TextView) findViewById(R.id.zgzwrs);
		zgzwrsView.setText(backObject.getString("zgzwrs").equals("null") ? "" : backObject.getString("zgzwrs"));
		TextView jjlxflView = (TextView) findViewById(R.id.yljgjjlxfl);
		jjlxflView.setText(backObject.getString("yljgjjlxfl").equals("null") ? "" : backObject.getString("yljgjjlxfl"));
		TextView jzmjView = (TextView) findViewById(R.id.jzmj);
		jzmjView.setText(backObject.getString("jzmj").equals("null") ? "" : backObject.getString("jzmj"));
		TextView nzzlrcsView = (TextView) findViewById(R.id.nzzlrcs);
		nzzlrcsView.setText(backObject.getString("nzzlrcs").equals("null") ? "" : backObject.getString("nzzlrcs"));
		TextView nryrsView = (TextView) findViewById(R.id.nryrs);
		nryrsView.setText(backObject.getString("nryrs").equals("null") ? "" : backObject.getString("nryrs"));
		TextView wyyssbtsView = (TextView) findViewById(R.id.wyyssbts);
		wyyssbtsView.setText(backObject.getString("wyyssbts").equals("null") ? "" : backObject.getString("wyyssbts"));
		TextView zdbwView = (TextView) findViewById(R.id.zdbw);
		zdbwView.setText(backObject.getString("zdbw").equals("null") ? "" : backObject.getString("zdbw"));
		TextView dszxmView = (TextView) findViewById(R.id.dszXm);
		dszxmView.setText(backObject.getString("dszXm").equals("null") ? "" : backObject.getString("dszXm"));
		TextView dszzjhmView = (TextView) findViewById(R.id.dszSfhm);
		dszzjhmView.setText(backObject.getString("dszSfhm").equals("null") ? "" : backObject.getString("dszSfhm"));
		TextView dszlxdhView = (TextView) findViewById(R.id.dszLxdh);
		dszlxdhView.setText(backObject.getString("dszLxdh").equals("null") ? "" : backObject.getString("dszLxdh"));
		TextView sfyydspsxView = (TextView) findViewById(R.id.sfyhbspsx);
		sfyydspsxView.setText(backObject.getString("sfyhbspsx_droplb").equals("null") ? "" : backObject.getString("sfyhbspsx_droplb"));
		sfyydspsxView.setTag(backObject.getString("sfyhbspsx").equals("null") ? "" : backObject.getString("sfyhbspsx"));
		TextView lxrView = (TextView) findViewById(R.id.name_lxr);
		lxrView.setText(backObject.getString("lxr").equals("null") ? "" : backObject.getString("lxr"));
		TextView lxrlxphoneView = (TextView) findViewById(R.id.phone_qiye);
		lxrlxphoneView.setText(backObject.getString("lxdh").equals("null") ? "" : backObject.getString("lxdh"));

		TextView isNineJiufangView = (TextView) findViewById(R.id.changsuo_nine);
		// The literal comes first, so the comparison cannot throw on a null string. Only the exact
		// label 是 shows the four rows and fills them; any other value hides them and leaves their
		// text unchanged.
		if ("是".equals(backObject.getString("sfjxcs_droplb"))) {
			fenleiNineLayout.setVisibility(View.VISIBLE);
			xiaofangrenLayout.setVisibility(View.VISIBLE);
			cardXiaofangLayout.setVisibility(View.VISIBLE);
			phoneXfrLayout.setVisibility(View.VISIBLE);
			fenleiNineView.setText(backObject.getString("jxcsfl_droplb"));
			fenleiNineView.setTag(backObject.getString("jxcsfl"));
			xiaofangrenView.setText(backObject.getString("xfaqzrrXm"));
			cardXfrView.setText(backObject.getString("xfaqzrrGmsfhm"));
			phoneXfrView.setText(backObject.getString("xfaqzrrLxdh"));

		} else {
			fenleiNineLayout.setVisibility(View.GONE);
			xiaofangrenLayout.setVisibility(View.GONE);
			cardXiaofangLayout.setVisibility(View.GONE);
			phoneXfrLayout.setVisibility(View.GONE);

		}
		// This write also fires the TextWatcher on changsuo_nine if initListeners has already
		// attached it, so that watcher sees the same label that set the visibility above.
		isNineJiufangView.setText(backObject.getString("sfjxcs_droplb"));
		isNineJiufangView.setTag(backObject.getString("sfjxcs"));
		// Owner name, ID number and phone use the usual null-to-empty mapping. Because they come
		// last, they are skipped when any earlier key is missing.
		TextView ownNameView = (TextView) findViewById(R.id.name_ower);
		ownNameView.setText(backObject.getString("fzXm").equals("null") ? "" : backObject.getString("fzXm"));
		TextView ownCardidView = (TextView) findViewById(R.id.cardid_ower);
		ownCardidView.setText(backObject.getString("fzGmsfhm").equals("null") ? "" : backObject.getString("fzGmsfhm"));
		TextView ownPhoneView = (TextView) findViewById(R.id.phone_ower);
		ownPhoneView.setText(
				backObject.getString("fzLxdh").equals("null") ? "" : backObject.getString("fzLxdh"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	
	
	}

	/**
	 * 身份证识别结果处理
	 * @param idCardInfo
	 */
	private void fillIdCardInfo(IdCardInfo idCardInfo) {
		
		// Decodes the scanner's bytes as GBK, trims edge whitespace and control characters, and
		// parses the rest as one JSON object. Name.value goes to xiaofangren and Num.value goes to
		// card_xfr, the same views fillCompanyInfo fills from xfaqzrrXm and xfaqzrrGmsfhm.
		try {
			String jsonstr = new String(idCardInfo.getCharInfo(), "gbk");

			jsonstr = jsonstr.trim();
			JSONObject root = new JSONObject(jsonstr);
			TextView xfrxmView = (TextView) findViewById(R.id.xiaofangren);
			// Both lookups share one try, so if Name has no value, the JSONException also skips
			// card_xfr.
			xfrxmView.setText(root.getJSONObject("Name").getString("value"));
			TextView xfrzjView = (TextView) findViewById(R.id.card_xfr);
			xfrzjView.setText(root.getJSONObject("Num").getString("value"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}


	/**
	 * Package-private. Shows the loading indicator, posts the given RequestParams as the body of a
	 * POST to saveDwxx.do, and passes the response to SaveHospitalResponseHandler with this
	 * activity. The URL ends in a bare question mark with no query; all fields travel in the body.
	 */
	void saveCompanyInfo(com.loopj.android.http.RequestParams rpm) {
		String storeInfo = AppConfig.URL + "mobile/dw/saveDwxx.do?";
		MyApp.showLoading(this);
		MyApp.httpClient.post(storeInfo, rpm, new SaveHospitalResponseHandler(this));

	}
}
