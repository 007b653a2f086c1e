/*
 * Loads one unit's details from the server into an editable form, then lets the user change the
 * fields and submit them. initViews finds the views, builds two popup windows, and requests the
 * detail record using the login code and unit code read from MyApp. The reply is handled by
 * JdwlyResponseHandler. fillCompanyDetail writes a detail JSON object into the form: display
 * labels go into each view's text and codes into its tag. initListeners attaches a dictionary
 * picker to each dropdown row, and saveCompanyInfo posts the built RequestParams. An address
 * chosen on another screen comes back through onActivityResult with result code 102.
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

import com.loopj.android.http.RequestParams;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;
import com.branenex.basicmanageandcontrol.qd.bean.AddressBean;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.address.view.HelpView;
import com.branenex.basicmanageandcontrol.dialog.PoliceRegionPickerListener;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 单位信息详情
 */
public class DetailJdwlyActivity extends BaseActivity {
	private ImageButton headBackButton; // 头部返回按钮
	private TextView headTitle; // 头部标题
	private Button submitButton; // 提交按钮
	private TextView identifyView; // 识别按钮
	PopupWindow captchaPopup,picPopup; // 验证码弹窗、上传图片选择弹窗
	
	private LinearLayout addressLayout; // 地址
	ScrollView contentScroll;
	TextView legalPersonIdView; // 法人身份证号
	/**
	 * These four rows (classification, fire-safety person, card, phone) are shown or hidden
	 * together in fillCompanyDetail, depending on whether the 九小场所 flag equals 是.
	 */
	LinearLayout classificationLayout; // 九小场所分类
	LinearLayout fireRescuerLayout; // 消防安全责任人
	LinearLayout fireCardLayout; // 消防安全责任人证件号码
	LinearLayout firePhoneLayout; // 消防安全责任人电话
	TextView fireRescuerNameView; // 消防安全责任人名称
	TextView fireRescuerCardView; // 消防安全责任人身份证号
	TextView fireRescuerPhoneView; // 消防安全责任人联系电话
	TextView classificationView; // 九小场所分类

	private String tempCode = "";
	private String tempName = "";
	/**
	 * Holds the address text exactly as loaded by fillCompanyDetail; later edits to the address
	 * view through onActivityResult do not change it.
	 */
	private String addressText = ""; // 地址文本
	
	private List<AddressBean> addressList = new ArrayList<AddressBean>(); // 地址列表
	
	/**
	 * Wraps the detail layout in a HelpView instead of setting it directly, passing a tag string
	 * and the helper title 小助手 along with it.
	 */
	@Override
	public void initLayout() {
		setContentView(new HelpView(context,R.layout.activity_yiliaodetaile,"DetaileXiaoyuanActivity", "小助手"));
	}

	@Override
	public void initViews() {
		// Both popups are created before anything else, so captchaPopup and picPopup are non-null
		// before any listener below is attached.
		showCaptchaPopup();
		showPicPopup();
		contentScroll = (ScrollView)findViewById(R.id.content);
		identifyView = (TextView)findViewById(R.id.shibie);
		identifyView.setOnClickListener(new ShowPopupListener(this));
		headBackButton = (ImageButton)findViewById(R.id.head_back);
		submitButton = (Button)findViewById(R.id.submit);
		headTitle = (TextView)findViewById(R.id.head_title);
		addressLayout = (LinearLayout)findViewById(R.id.address_qiye_layout);
		
		classificationLayout = (LinearLayout)findViewById(R.id.fenlei_nine_layout);
		fireRescuerLayout = (LinearLayout)findViewById(R.id.xiaofangren_layout);
		fireCardLayout = (LinearLayout)findViewById(R.id.card_xiaofang_layout);
		firePhoneLayout = (LinearLayout)findViewById(R.id.phone_xfr_layout);
		
		fireRescuerNameView = (TextView)findViewById(R.id.xiaofangren);
		fireRescuerCardView = (TextView)findViewById(R.id.card_xfr);
		fireRescuerPhoneView = (TextView)findViewById(R.id.phone_xfr);
		classificationView = (TextView)findViewById(R.id.fenlei_nine);
		
		addressLayout = (LinearLayout)findViewById(R.id.address_qiye_layout);
		legalPersonIdView = (TextView)findViewById(R.id.dszSfhm);
		headTitle.setText("单位信息");
		
		// Runs last, after every view field is assigned, because filling the reply writes into
		// classificationLayout, fireRescuerNameView and the other fields found above.
		loadCompanyDetail();
	}

	@Override
	public void initListeners() {
		// Focus listeners go on the two ID-number fields: the fire-safety person's card number and
		// the legal person's ID number.
		fireRescuerCardView.setOnFocusChangeListener(new FirstFieldFocusListener(this));
		legalPersonIdView.setOnFocusChangeListener(new SecondFieldFocusListener(this));
		addressLayout.setOnClickListener(new OpenAddressFinderbzListener(this));
		headBackButton.setOnClickListener(new FinishClickListener(this));
		((TextView)findViewById(R.id.changsuo_nine)).addTextChangedListener(new YesNoVisibilityWatcher(this));
		((TextView)findViewById(R.id.sfazspjkxt)).addTextChangedListener(new SpjkLayoutWatcher(this));
		
		// Each picker gets its row layout as click target, the id of the TextView that shows the
		// choice, a dialog title, the dictionary type to list, and a key string. The target views
		// follow the convention set in fillCompanyDetail: the label is the text and the code is
		// the tag.
		findViewById(R.id.fenlei_nine_layout).setOnClickListener(new PoliceRegionPickerListener(this, R.id.fenlei_nine, "九小场所分类", new String[] { "SQJW_JXCSFL" }, "jxcsfl"));
		// Changing the text of changsuo_nine through this picker triggers the
		// YesNoVisibilityWatcher registered on that view just above.
		findViewById(R.id.changsuo_nine_layout).setOnClickListener(new PoliceRegionPickerListener(this, R.id.changsuo_nine, "是否九小场所", new String[] { "MOBILE_YN" }, "changsuo"));
		findViewById(R.id.guanlijibie_layout).setOnClickListener(new PoliceRegionPickerListener(this, R.id.guanlijibie, "管理级别", new String[] { "SQJW_DWGLJB" }, "guanlijibie"));
		findViewById(R.id.zddwbs_layout).setOnClickListener(new PoliceRegionPickerListener(this, R.id.zddwbs, "重点单位标识", new String[] { "SQJW_ZDDWBS" }, "zddwbs"));
		findViewById(R.id.qyxz_layout).setOnClickListener(new PoliceRegionPickerListener(this, R.id.qyxz, "企业性质", new String[] { "SQJW_JJLX" }, "qyxz"));
		findViewById(R.id.qypp_layout).setOnClickListener(new PoliceRegionPickerListener(this, R.id.qypp, "企业品牌", new String[] { "SQJW_JDWLY_QYPP" }, "qypp"));
		findViewById(R.id.dwxz_layout).setOnClickListener(new PoliceRegionPickerListener(this, R.id.dwxz, "单位性质", new String[] { "SQJW_DWXZ" }, "dwxz"));
		
		// These five yes/no rows share the dictionary SQJW_SF_ZAY. The environmental-approval row
		// further down uses UEP.YES_OR_NO instead.
		findViewById(R.id.jfsssfdb_layout).setOnClickListener(new PoliceRegionPickerListener(this, R.id.jfsssfdb, "技防设施是否达标", new String[] { "SQJW_SF_ZAY" }, "jfsssfdb"));
		findViewById(R.id.sfazspjkxt_layout).setOnClickListener(new PoliceRegionPickerListener(this, R.id.sfazspjkxt, "是否安装视频监控系统", new String[] { "SQJW_SF_ZAY" }, "sfazspjkxt"));
		findViewById(R.id.sfazdzxg_layout).setOnClickListener(new PoliceRegionPickerListener(this, R.id.sfazdzxg, "是否安装电子巡更", new String[] { "SQJW_SF_ZAY" }, "sfazdzxg"));
		findViewById(R.id.sfbjlw_layout).setOnClickListener(new PoliceRegionPickerListener(this, R.id.sfbjlw, "是否与保安报警公司联网", new String[] { "SQJW_SF_ZAY" }, "sfbjlw"));
		findViewById(R.id.wfsssfdb_layout).setOnClickListener(new PoliceRegionPickerListener(this, R.id.wfsssfdb, "物防设施是否达标", new String[] { "SQJW_SF_ZAY" }, "wfsssfdb"));
		findViewById(R.id.glms_layout).setOnClickListener(new PoliceRegionPickerListener(this, R.id.glms, "管理模式", new String[] { "SQJW_JDWLY_GLMS" }, "glms"));
		findViewById(R.id.qylx_layout).setOnClickListener(new PoliceRegionPickerListener(this, R.id.qylx, "企业类型", new String[] { "SQJW_JDWLY_QYLX" }, "qylx"));
		findViewById(R.id.sfyhbspsx_layout).setOnClickListener(new PoliceRegionPickerListener(this, R.id.sfyhbspsx, "是否有环保审批验收手续", new String[] { "UEP.YES_OR_NO" }, "sfyhbspsx"));
		
		// Submission is handed to SubmitDetailClickListener. Saving itself goes through
		// saveCompanyInfo.
		submitButton.setOnClickListener(new SubmitDetailClickListener(this));
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) { 
		switch(resultCode){ 
			case 102:
				Bundle bundle = data.getExtras(); 
				TextView addressView = (TextView)findViewById(R.id.address_qiye);
				// For code 102 the returned extras must hold xxdzvalue (the address text) and
				// xxdzcode (the address code).
				addressView.setText(bundle.getString("xxdzvalue"));
				// Stores the code as the tag, the same slot that fillCompanyDetail fills from
				// dwdzDzbm, so the address view keeps the label-as-text, code-as-tag convention.
				addressView.setTag(bundle.getString("xxdzcode"));
				break;
			default:
				break;
		}
	} 

	/**
	 * 初始化上传图片选择弹窗
	 */

	private void showPicPopup(){
		// Inflates the image-upload chooser. Its two buttons get a camera listener and an album
		// listener, each holding this activity.
		LayoutInflater inflater = LayoutInflater.from(context);
		View layout = inflater.inflate(R.layout.dialog_picsc, null);
		TextView button01 = (TextView)layout.findViewById(R.id.button01);
		TextView button02 = (TextView)layout.findViewById(R.id.button02);
		button01.setOnClickListener(new CameraClickListener4(this));
		button02.setOnClickListener(new PicPopupAlbumListener(this));
		// The popup sizes itself to its content. The transparent background drawable is what lets
		// PopupWindow react to outside touches and the back key on older Android versions, and
		// setFocusable lets it take key input.
		picPopup = new PopupWindow(layout, LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		picPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); 
		picPopup.setAnimationStyle(com.branenex.basicmanageandcontrol.qd.R.style.AppBaseTheme);
		picPopup.setFocusable(true);
	}
	
	/**
	 * 初始化验证码选择弹窗
	 */
	
	private void showCaptchaPopup(){
		// Builds the second chooser from dialog_yzm the same way as the upload popup; its two
		// buttons get DetailJdwlyVideoClickListener and NfcMainOpenListener.
		LayoutInflater inflater = LayoutInflater.from(this);
		View layout = inflater.inflate(R.layout.dialog_yzm, null);
		TextView button01 = (TextView)layout.findViewById(R.id.button01);
		TextView button02 = (TextView)layout.findViewById(R.id.button02);
		button01.setOnClickListener(new DetailJdwlyVideoClickListener(this));
		button02.setOnClickListener(new NfcMainOpenListener(this)); 
		captchaPopup = new PopupWindow(layout, LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		captchaPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); 
		captchaPopup.setAnimationStyle(com.branenex.basicmanageandcontrol.qd.R.style.AppBaseTheme);
		captchaPopup.setFocusable(true);
		
	}
	
	/**
	 * 加载单位信息
	 */
	
	private void loadCompanyDetail() {
		// The progress indicator is shown before the asynchronous request is sent. This method
		// does not hide it.
		MyApp.showProgress(this);
		String URL = null;
		try {
			// Only userId is URL-encoded as UTF-8, so a login code containing a space is sent with
			// a plus sign in its place. The zagldwbm value from ssdw is appended as stored.
			URL = AppConfig.URL + "mobile/dw/dwxxDetail.do?"
					+ "userId=" + URLEncoder.encode(MyApp.getValue("logincode"),"utf-8")
					+ "&zagldwbm=" + MyApp.getValue("ssdw");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// The GET runs asynchronously; JdwlyResponseHandler receives the reply together with a
		// reference to this activity.
		MyApp.httpClient.get(URL, new JdwlyResponseHandler(this));
	}

	/**
	 * 填充单位信息
	 */
	
	void fillCompanyDetail(JSONObject jo) {
		// One try block covers the whole method. getString throws JSONException for a missing key,
		// so the first absent key stops filling, leaves every later view unchanged, and is only
		// logged.
		try {
			TextView nameView = (TextView)findViewById(R.id.name_qiye);
			// Android's org.json returns the text null from getString when a value is JSON null,
			// which is why most fields below compare with "null" and show an empty string. The
			// unit name, upper-level name and address are written without that check.
			nameView.setText(jo.getString("dwmc"));
			((TextView)findViewById(R.id.name_shiji)).setText(jo.getString("sjmc"));
			TextView dwzzdzView = (TextView)findViewById(R.id.address_qiye);							// 地址
			dwzzdzView.setText(jo.getString("dwdzQhnxxdz"));
			// The address code is trimmed before it is stored as the tag, so surrounding spaces
			// from the server never reach the address code.
			dwzzdzView.setTag(jo.getString("dwdzDzbm").trim());
			addressText = jo.getString("dwdzQhnxxdz");
			((TextView)findViewById(R.id.tyshxydm)).setText(jo.getString("yyzzh").equals("null") ? "" : jo.getString("yyzzh"));// 统一社会信用代码
			((TextView)findViewById(R.id.fwmj)).setText(jo.getString("jymjMjpfm").equals("null") ? "" : jo.getString("jymjMjpfm"));// 经营面积
			
			TextView guanlijibieView = (TextView)findViewById(R.id.guanlijibie);
			// Dropdown fields come in pairs: the _droplb key gives the label shown as text, and
			// the plain key gives the code stored as tag. Each side is cleared to "" on its own,
			// so dwgljb_droplb "X" with dwgljb null yields text X and an empty tag.
			guanlijibieView.setText(jo.getString("dwgljb_droplb").equals("null") ? "" : jo.getString("dwgljb_droplb"));
			guanlijibieView.setTag(jo.getString("dwgljb").equals("null") ? "" : jo.getString("dwgljb"));
			TextView zddwbsView = (TextView)findViewById(R.id.zddwbs);
			zddwbsView.setText(jo.getString("zddwbs_droplb").equals("null") ? "" : jo.getString("zddwbs_droplb"));
			zddwbsView.setTag(jo.getString("zddwbs").equals("null") ? "" : jo.getString("zddwbs"));
			TextView qyxzView = (TextView)findViewById(R.id.qyxz);
			qyxzView.setText(jo.getString("jjlxdm_droplb").equals("null") ? "" : jo.getString("jjlxdm_droplb"));
			qyxzView.setTag(jo.getString("jjlxdm").equals("null") ? "" : jo.getString("jjlxdm"));
			((TextView)findViewById(R.id.jyfw)).setText(jo.getString("jyfwzy").equals("null") ? "" : jo.getString("jyfwzy"));
			((TextView)findViewById(R.id.zczj)).setText(jo.getString("zczb").equals("null") ? "" : jo.getString("zczb"));
			((TextView)findViewById(R.id.sjjyrXm)).setText(jo.getString("sjjyrXm").equals("null") ? "" : jo.getString("sjjyrXm"));
			((TextView)findViewById(R.id.sjjyrDh)).setText(jo.getString("sjjyrDh").equals("null") ? "" : jo.getString("sjjyrDh"));
			((TextView)findViewById(R.id.zgrs)).setText(jo.getString("qyCyrs").equals("null") ? "" : jo.getString("qyCyrs"));
			((TextView)findViewById(R.id.bwfzr)).setText(jo.getString("bwfzrXm").equals("null") ? "" : jo.getString("bwfzrXm"));
			((TextView)findViewById(R.id.nxssr)).setText(jo.getString("nxssr").equals("null") ? "" : jo.getString("nxssr"));
			// Enterprise brand uses the same label/code pair as the other picker fields, so a
			// picker choice and a loaded value sit in the view the same way.
			TextView qyppView = (TextView)findViewById(R.id.qypp);
			qyppView.setText(jo.getString("qypp_droplb").equals("null") ? "" : jo.getString("qypp_droplb"));
			qyppView.setTag(jo.getString("qypp").equals("null") ? "" : jo.getString("qypp"));
			((TextView)findViewById(R.id.sjzgbm)).setText(jo.getString("sjzgbm").equals("null") ? "" : jo.getString("sjzgbm"));
			((TextView)findViewById(R.id.dwfzrxm)).setText(jo.getString("dwfzrxm").equals("null") ? "" : jo.getString("dwfzrxm"));
			((TextView)findViewById(R.id.dwzrs)).setText(jo.getString("dwzrs").equals("null") ? "" : jo.getString("dwzrs"));
			TextView dwxzView = (TextView)findViewById(R.id.dwxz);
			dwxzView.setText(jo.getString("dwxz_droplb").equals("null") ? "" : jo.getString("dwxz_droplb"));
			dwxzView.setTag(jo.getString("dwxz").equals("null") ? "" : jo.getString("dwxz"));
			((TextView)findViewById(R.id.zybwsl)).setText(jo.getString("zybwsl").equals("null") ? "" : jo.getString("zybwsl"));
			((TextView)findViewById(R.id.jfsssl)).setText(jo.getString("jfsssl").equals("null") ? "" : jo.getString("jfsssl"));
			// The five yes/no facility fields here and below follow the label/code pattern and
			// match the SQJW_SF_ZAY pickers attached in initListeners.
			TextView jfsssfdbView = (TextView)findViewById(R.id.jfsssfdb);
			jfsssfdbView.setText(jo.getString("jfsssfdb_droplb").equals("null") ? "" : jo.getString("jfsssfdb_droplb"));
			jfsssfdbView.setTag(jo.getString("jfsssfdb").equals("null") ? "" : jo.getString("jfsssfdb"));
			TextView sfazspjkxtView = (TextView)findViewById(R.id.sfazspjkxt);
			sfazspjkxtView.setText(jo.getString("sfazspjkxt_droplb").equals("null") ? "" : jo.getString("sfazspjkxt_droplb"));
			sfazspjkxtView.setTag(jo.getString("sfazspjkxt").equals("null") ? "" : jo.getString("sfazspjkxt"));
			((TextView)findViewById(R.id.spjksxtsl)).setText(jo.getString("spjksxtsl").equals("null") ? "" : jo.getString("spjksxtsl"));
			TextView sfazdzxgView = (TextView)findViewById(R.id.sfazdzxg);
			sfazdzxgView.setText(jo.getString("sfazdzxg_droplb").equals("null") ? "" : jo.getString("sfazdzxg_droplb"));
			sfazdzxgView.setTag(jo.getString("sfazdzxg").equals("null") ? "" : jo.getString("sfazdzxg"));
			TextView sfbjlwView = (TextView)findViewById(R.id.sfbjlw);
			sfbjlwView.setText(jo.getString("sfbjlw_droplb").equals("null") ? "" : jo.getString("sfbjlw_droplb"));
			sfbjlwView.setTag(jo.getString("sfbjlw").equals("null") ? "" : jo.getString("sfbjlw"));
			((TextView)findViewById(R.id.wfsssl)).setText(jo.getString("wfsssl").equals("null") ? "" : jo.getString("wfsssl"));
			TextView wfsssfdbView = (TextView)findViewById(R.id.wfsssfdb);
			wfsssfdbView.setText(jo.getString("wfsssfdb_droplb").equals("null") ? "" : jo.getString("wfsssfdb_droplb"));
			wfsssfdbView.setTag(jo.getString("wfsssfdb").equals("null") ? "" : jo.getString("wfsssfdb"));
			((TextView)findViewById(R.id.pzgafjsl)).setText(jo.getString("pzgafjsl").equals("null") ? "" : jo.getString("pzgafjsl"));
			((TextView)findViewById(R.id.pzpcssl)).setText(jo.getString("pzpcssl").equals("null") ? "" : jo.getString("pzpcssl"));
			((TextView)findViewById(R.id.pzjwssl)).setText(jo.getString("pzjwssl").equals("null") ? "" : jo.getString("pzjwssl"));
			((TextView)findViewById(R.id.pzmjsl)).setText(jo.getString("pzmjsl").equals("null") ? "" : jo.getString("pzmjsl"));
			((TextView)findViewById(R.id.zswjsl)).setText(jo.getString("zswjsl").equals("null") ? "" : jo.getString("zswjsl"));
			TextView glmsView = (TextView)findViewById(R.id.glms);
			glmsView.setText(jo.getString("glms_droplb").equals("null") ? "" : jo.getString("glms_droplb"));
			glmsView.setTag(jo.getString("glms").equals("null") ? "" : jo.getString("glms"));
			TextView qylxView = (TextView)findViewById(R.id.qylx);
			qylxView.setText(jo.getString("qylx_droplb").equals("null") ? "" : jo.getString("qylx_droplb"));
			qylxView.setTag(jo.getString("qylx").equals("null") ? "" : jo.getString("qylx"));
			((TextView)findViewById(R.id.yljgfl)).setText(jo.getString("yljgfl").equals("null") ? "" : jo.getString("yljgfl"));
			((TextView)findViewById(R.id.yydj)).setText(jo.getString("yydj").equals("null") ? "" : jo.getString("yydj"));
			((TextView)findViewById(R.id.sycws)).setText(jo.getString("sycws").equals("null") ? "" : jo.getString("sycws"));
			((TextView)findViewById(R.id.rjmzl)).setText(jo.getString("rjmzl").equals("null") ? "" : jo.getString("rjmzl"));
			((TextView)findViewById(R.id.zgzwrs)).setText(jo.getString("zgzwrs").equals("null") ? "" : jo.getString("zgzwrs"));
			((TextView)findViewById(R.id.yljgjjlxfl)).setText(jo.getString("yljgjjlxfl").equals("null") ? "" : jo.getString("yljgjjlxfl"));
			((TextView)findViewById(R.id.jzmj)).setText(jo.getString("jzmj").equals("null") ? "" : jo.getString("jzmj"));
			((TextView)findViewById(R.id.nzzlrcs)).setText(jo.getString("nzzlrcs").equals("null") ? "" : jo.getString("nzzlrcs"));
			((TextView)findViewById(R.id.nryrs)).setText(jo.getString("nryrs").equals("null") ? "" : jo.getString("nryrs"));
			((TextView)findViewById(R.id.wyyssbts)).setText(jo.getString("wyyssbts").equals("null") ? "" : jo.getString("wyyssbts"));
			((TextView)findViewById(R.id.zdbw)).setText(jo.getString("zdbw").equals("null") ? "" : jo.getString("zdbw"));
			((TextView)findViewById(R.id.dszXm)).setText(jo.getString("dszXm").equals("null") ? "" : jo.getString("dszXm"));
			((TextView)findViewById(R.id.dszSfhm)).setText(jo.getString("dszSfhm").equals("null") ? "" : jo.getString("dszSfhm"));
			((TextView)findViewById(R.id.dszLxdh)).setText(jo.getString("dszLxdh").equals("null") ? "" : jo.getString("dszLxdh"));
			// The environmental-approval flag is filled with the same label/code pattern and
			// matches its UEP.YES_OR_NO picker.
			TextView sfyhbspsxView = (TextView)findViewById(R.id.sfyhbspsx);
			sfyhbspsxView.setText(jo.getString("sfyhbspsx_droplb").equals("null") ? "" : jo.getString("sfyhbspsx_droplb"));
			sfyhbspsxView.setTag(jo.getString("sfyhbspsx").equals("null") ? "" : jo.getString("sfyhbspsx"));
			((TextView)findViewById(R.id.name_lxr)).setText(jo.getString("lxr").equals("null") ? "" : jo.getString("lxr"));
			((TextView)findViewById(R.id.phone_qiye)).setText(jo.getString("lxdh").equals("null") ? "" : jo.getString("lxdh"));
			// 消防安全信息
			if("是".equals(jo.getString("sfjxcs_droplb"))){
				// Only an exact match with 是 shows the four fire-safety rows. In this branch the
				// values are written without the "null" check, so a JSON null shows as the text
				// null.
				classificationLayout.setVisibility(View.VISIBLE);
				fireRescuerLayout.setVisibility(View.VISIBLE);
				fireCardLayout.setVisibility(View.VISIBLE);
				firePhoneLayout.setVisibility(View.VISIBLE);
				classificationView.setText(jo.getString("jxcsfl_droplb"));
				classificationView.setTag(jo.getString("jxcsfl"));
				fireRescuerNameView.setText(jo.getString("xfaqzrrXm"));
				fireRescuerCardView.setText(jo.getString("xfaqzrrGmsfhm"));
				fireRescuerPhoneView.setText(jo.getString("xfaqzrrLxdh"));
			}else{
				// Any other value, including 否, an empty string or null, hides the rows. The text
				// already in their views is left as it was.
				classificationLayout.setVisibility(View.GONE);
				fireRescuerLayout.setVisibility(View.GONE);
				fireCardLayout.setVisibility(View.GONE);
				firePhoneLayout.setVisibility(View.GONE);
			}
			
			// Set after the visibility block. Setting this text fires the YesNoVisibilityWatcher
			// attached to this view, provided initListeners has already run.
			TextView changsuo_nine_tv = (TextView) findViewById(R.id.changsuo_nine);
			changsuo_nine_tv.setText(jo.getString("sfjxcs_droplb"));
			changsuo_nine_tv.setTag(jo.getString("sfjxcs"));
			
			// 所有人信息
			((TextView)findViewById(R.id.name_ower)).setText(jo.getString("fzXm").equals("null") ? "" : jo.getString("fzXm"));
			((TextView)findViewById(R.id.cardid_ower)).setText(jo.getString("fzGmsfhm").equals("null") ? "" : jo.getString("fzGmsfhm"));
			((TextView)findViewById(R.id.phone_ower)).setText(jo.getString("fzLxdh").equals("null") ? "" : jo.getString("fzLxdh"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 保存单位信息
	 * 
	 * @param rp
	 */
	
	void saveCompanyInfo(RequestParams rp) {
		// The URL ends in a question mark, but all data travels in the POST body through rp. The
		// progress indicator is shown first, and SubmitResponseHandler2 handles the reply with a
		// reference to this activity.
		final String URL = AppConfig.URL + "mobile/dw/saveDwxx.do?";
		MyApp.showProgress(this);
		MyApp.httpClient.post(URL, rp, new SubmitResponseHandler2(this));
	}
}
