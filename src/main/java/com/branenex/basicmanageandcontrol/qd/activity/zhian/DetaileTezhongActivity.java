/*
 * Shows one unit's registration details in an editable form and sends the edited values back to
 * the server. initLayout reads the launch extras, initViews finds the views, hides or shows field
 * groups by dwlx and then requests the unit detail, and initListeners wires the buttons and
 * pickers; they must run in that order because each step reads fields the one before sets.
 * fillUnitInfo writes a detail JSON object into the views, using each view's text for the display
 * label and its tag for the code. onActivityResult fills owner, person or address fields from
 * ID-card reads and the address picker, and submitUnitInfo posts a prepared parameter set.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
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
import com.branenex.basicmanageandcontrol.dialog.PoliceRegionPickerListener;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.branenex.basicmanageandcontrol.address.view.HelpView;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.fenvatia.cc.idcard.vo.IdCardInfo;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 特种行业信息登记
 */
public class DetaileTezhongActivity extends BaseActivity {
	private ImageButton backButton;//返回按钮
	private Button submitButton;//提交
	private TextView titleText;//头部标题
	private Button rightButton;//头部按钮
	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;
	private TextView identifyText;//识别文本框
	PopupWindow captchaPopup;//识别
	ScrollView contentScroll;
	/**
	 * Shown by fillUnitInfo only when the detail's sfjxcs_droplb is "是", and hidden otherwise.
	 */
	LinearLayout nineCategoryLayout,firefighterLayout,firefighterCardLayout,firefighterPhoneLayout;//九小场所相关布局
	/**
	 * Visible only when dwlx is "211" (set in initViews), and filled by fillUnitInfo under the
	 * same condition.
	 */
	private LinearLayout lgbmLayout,tzhyxkzLayout,fwmjLayout,kfsLayout,cwsLayout,sxtLayout;//旅馆编码等字段布局
	
	TextView firefighterNameText,firefighterCardText,firefighterPhoneText,nineCategoryText;//九小场所相关文本框
	
	private LinearLayout printCategoryLayout;
	
	/**是否有环保审批手续布局**/
	private LinearLayout waterApprovalLayout;
	/**是否有排放污染许可证布局**/
	private LinearLayout pollutionPermitLayout;
	/**
	 * Built once in initPicDialog; its two buttons get the camera and gallery listeners.
	 */
	PopupWindow picPopup;
	private LinearLayout addressLayout;
	private TextView operatorCardText;
	private boolean hasLoaded = false;
	private String type;// 标志
	private String name;
	private String paramCode;
	/**
	 * Replaced in initLayout by the "dwlx" intent extra and read by initViews and fillUnitInfo to
	 * choose which field groups exist on screen.
	 */
	String dwlx = "";//单位类型
	private Bitmap[] pictures = new Bitmap[4];
	private String[] imagePaths = new String[5];
	@Override
	public void initLayout() {
		setContentView(new HelpView(context, R.layout.activity_tzhydetaile,"DetaileGzdjActivity", "小助手"));
		// The launching intent must carry "dwlx": getStringExtra returns null when it is absent,
		// and the dwlx.equals calls in initViews would then throw NullPointerException.
		dwlx = this.getIntent().getStringExtra("dwlx");
		imageLoader = ImageLoader.getInstance();
		initDisplayOptions(this);
		hasLoaded = false;
		// Stored from the "flag", "paramCode" and "name" extras along with the loader setup.
		type = this.getIntent().getStringExtra("flag");
		paramCode = this.getIntent().getStringExtra("paramCode");
		name = this.getIntent().getStringExtra("name");
	}	
	@Override
	public void initViews() {
		// Both popups are built before any view lookup so their button listeners exist before the
		// header and form listeners are attached.
		initCaptchaDialog();
		initPicDialog();
		contentScroll = (ScrollView) findViewById(R.id.content);
		identifyText = (TextView) findViewById(R.id.shibie);

		rightButton = (Button) findViewById(R.id.right_Btn);
		rightButton.setText("分公司列表");//头部按钮文字
		nineCategoryLayout = (LinearLayout) findViewById(R.id.fenlei_nine_layout);//九小场所分类布局
		firefighterLayout = (LinearLayout) findViewById(R.id.xiaofangren_layout);
		firefighterCardLayout = (LinearLayout) findViewById(R.id.card_xiaofang_layout);
		firefighterPhoneLayout = (LinearLayout) findViewById(R.id.phone_xfr_layout);
		
		lgbmLayout = (LinearLayout) findViewById(R.id.lgbm_layout);
		tzhyxkzLayout = (LinearLayout) findViewById(R.id.tzhyxkz_layout);
		fwmjLayout = (LinearLayout) findViewById(R.id.fwmj_layout);
		kfsLayout = (LinearLayout) findViewById(R.id.kfs_layout);
		cwsLayout = (LinearLayout) findViewById(R.id.cws_layout);
		sxtLayout = (LinearLayout) findViewById(R.id.sxt_layout);
		
		waterApprovalLayout = (LinearLayout) findViewById(R.id.sfyhbspsx_layout);
		pollutionPermitLayout = (LinearLayout) findViewById(R.id.sfypfwrxkz_layout);
		//文本内容
		firefighterNameText = (TextView) findViewById(R.id.xiaofangren);
		firefighterCardText = (TextView) findViewById(R.id.card_xfr);
		operatorCardText = (TextView) findViewById(R.id.card_jyr);
		firefighterPhoneText = (TextView) findViewById(R.id.phone_xfr);
		nineCategoryText = (TextView) findViewById(R.id.fenlei_nine);
		addressLayout = (LinearLayout) findViewById(R.id.address_qiye_layout);
		
		//单位类型为211时显示旅馆编码、许可证、客房数等字段，否则隐藏
		if(dwlx.equals("211")){
			lgbmLayout.setVisibility(View.VISIBLE);
			tzhyxkzLayout.setVisibility(View.VISIBLE);
			fwmjLayout.setVisibility(View.VISIBLE);
			kfsLayout.setVisibility(View.VISIBLE);
			cwsLayout.setVisibility(View.VISIBLE);
			sxtLayout.setVisibility(View.VISIBLE);
		}else{
			lgbmLayout.setVisibility(View.GONE);
			tzhyxkzLayout.setVisibility(View.GONE);
			fwmjLayout.setVisibility(View.GONE);
			kfsLayout.setVisibility(View.GONE);
			cwsLayout.setVisibility(View.GONE);
			sxtLayout.setVisibility(View.GONE);
		}
		
		
		
		// Same five dwlx values as the check in fillUnitInfo, which fills the approval, permit and
		// permit-number fields only in this case.
		if(dwlx.equals("214") || dwlx.equals("217") || dwlx.equals("218") || dwlx.equals("220") || dwlx.equals("221")){
			waterApprovalLayout.setVisibility(View.VISIBLE);
			pollutionPermitLayout.setVisibility(View.VISIBLE);
		}else{
			waterApprovalLayout.setVisibility(View.GONE);
			pollutionPermitLayout.setVisibility(View.GONE);
		}
		
		identifyText.setOnClickListener(new ShowPopupClickListener3(this));
		//设置标题
		backButton = (ImageButton) findViewById(R.id.head_back);
		submitButton = (Button) findViewById(R.id.submit);
		titleText = (TextView) findViewById(R.id.head_title);
		titleText.setText("单位信息");
		printCategoryLayout = (LinearLayout) findViewById(R.id.fenlei_yinshu_layout);
		// Written constant-first, so this check stays false rather than throwing when dwlx is
		// null.
		if ("220".equals(dwlx)) {
			printCategoryLayout.setVisibility(View.VISIBLE);
		} else {
			printCategoryLayout.setVisibility(View.GONE);
		}
		// Issued last, after every view field of this method has been looked up, so any response
		// handling that writes to these views finds them set.
		loadUnitDetail();
	}

	@Override
	public void initListeners() {
		// rightButton, backButton and submitButton are assigned in initViews, so this method must
		// run after it or these calls throw NullPointerException.
		rightButton.setOnClickListener(new BranchListClickListener2(this));
		//点击返回关闭当前页面
		backButton.setOnClickListener(new CloseClickListener2(this));
		// Each picker row gets a PoliceRegionPickerListener given the id of the view it fills, a
		// dialog title, a one-element array of dictionary keys and a key string.
		findViewById(R.id.sfazjkxt_layout).setOnClickListener(
				new PoliceRegionPickerListener(this, R.id.sfazjkxt, "是否安装监像头", new String[] {"MOBILE_YN"}, "sfazspjkxt"));	
		findViewById(R.id.xingzhi_danwei_layout).setOnClickListener(
				new PoliceRegionPickerListener(this, R.id.xingzhi_danwei, "经济类型", new String[] {"SQJW_JJLX"}, "jjlx"));
		//选择单位地址
		findViewById(R.id.address_qiye_layout).setOnClickListener(
				new AddressPickClickListener(this));
		((TextView) findViewById(R.id.changsuo_nine)).addTextChangedListener(
				new ToggleViewsTextWatcher(this));
		((TextView) findViewById(R.id.sfypfwrxkz)).addTextChangedListener(
				new PwxkzbhLayoutTextWatcher(this));
		findViewById(R.id.sfcq_layout).setOnClickListener(
				new PoliceRegionPickerListener(this, R.id.sfcq, "是否拆迁", new String[] {"UEP.YES_OR_NO"}, "sfcq" ));
		findViewById(R.id.zhuangtai_qiye_layout).setOnClickListener(
				new PoliceRegionPickerListener(this, R.id.zhuangtai_qiye_bz, "经营状态", new String[] {"SQJW_JYZT"}, "jyzt"));
		findViewById(R.id.gljb_layout).setOnClickListener(
				new PoliceRegionPickerListener(this, R.id.gljb, "管理级别", new String[] {"SQJW_DWGLJB"}, "gljb"));
		findViewById(R.id.fenlei_nine_layout).setOnClickListener(
				new PoliceRegionPickerListener(this, R.id.fenlei_nine, "九小场所分类", new String[] {"SQJW_JXCSFL"}, "jxcsfl"));
		findViewById(R.id.changsuo_nine_layout).setOnClickListener(
				new PoliceRegionPickerListener(this, R.id.changsuo_nine, "是否九小场所", new String[] {"MOBILE_YN"}, "changsuo"));
		findViewById(R.id.fenlei_yinshu_layout).setOnClickListener(
				new PoliceRegionPickerListener(this, R.id.fenlei_yinshu, "印刷业分类", new String[] {"SQJW_YSYFL"}, "fenleiyinshu" ));
		findViewById(R.id.sfyhbspsx_layout).setOnClickListener(
				new PoliceRegionPickerListener(this, R.id.sfyhbspsx, "是否有环保审批验收手续", new String[] {"UEP.YES_OR_NO"}, "sfyhbspsx"));
		findViewById(R.id.sfypfwrxkz_layout).setOnClickListener(
				new PoliceRegionPickerListener(this, R.id.sfypfwrxkz, "是否有排放污染许可证", new String[] {"UEP.YES_OR_NO"}, "sfypfwrxkz"));
		submitButton.setOnClickListener(new TezhongSubmitClickListener(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Branches are tried in order: requestCode 100000 wins first, then any result with
		// resultCode 102 whatever its request code, then requestCode 190 only with resultCode
		// 111111; for example request 100000 with result 102 goes to the ID-card branch.
		if (requestCode == 100000) {
			if (data != null) {
				// A missing "idcardinfo" extra gives null here, and the NullPointerException that
				// follows is caught by the catch below, so nothing is filled.
				IdCardInfo leadCardInfo = (IdCardInfo) data.getSerializableExtra("idcardinfo");
				String peopleInfoChar;
				try {
					// The card bytes are decoded as GBK, and fillOwnerFromIdCard decodes them
					// again the same way before parsing them as JSON.
					peopleInfoChar = new String(leadCardInfo.getCharInfo(), "gbk");
					peopleInfoChar = peopleInfoChar.trim();
					// Reads the one character 15 places after where "Num\"" begins; if that text
					// is absent, num is -1 and the substring is index 14 to 15, and a string too
					// short throws an exception caught below.
					int num = peopleInfoChar.indexOf("Num\"");
					String 查询失败 = peopleInfoChar.substring(num + 15, num + 16);
					// A double quote at that spot means the toast asks the user to face the ID
					// card front to the frame; any other character passes the card on to
					// fillOwnerFromIdCard.
					if (查询失败.equals("\"")) {
						ToastUtil.showToast("请身份证正面对准识别框");
					} else {
						fillOwnerFromIdCard(leadCardInfo);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} else if (resultCode == 102) {
			// The address result puts the readable address in the view's text and its code in the
			// tag, the same split fillUnitInfo uses for address_qiye.
			Bundle bundle = data.getExtras();
			TextView tv = (TextView) findViewById(R.id.address_qiye);
			tv.setText(bundle.getString("xxdzvalue"));
			tv.setTag(bundle.getString("xxdzcode"));
		} else if (requestCode == 190 && resultCode == 111111) {
			if (data != null) {
				String jsonStr = data.getStringExtra("cardinfo");
				if (jsonStr != null) {
					try {
						JSONObject jsonobj = new JSONObject(jsonStr);
						if (jsonobj != null) {
							// The name, cardNo and ethnicity keys are read in order; getString
							// throws JSONException on a missing key, so views after that key keep
							// their old text.
							TextView nameTv = (TextView) findViewById(R.id.name);
							((TextView) findViewById(R.id.name)).setText(jsonobj.getString("name"));
							((TextView) findViewById(R.id.cardid)).setText(jsonobj.getString("cardNo"));
							((TextView) findViewById(R.id.nation)).setText(jsonobj.getString("ethnicity"));
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		} 
	}
	/**
	 * 初始化图片选择弹出框
	 */
	private void initPicDialog() {
		LayoutInflater inflater = LayoutInflater.from(context);
		View layout = inflater.inflate(R.layout.dialog_picsc, null);
		// Camera on the first button and gallery on the second, both listeners receiving this
		// activity.
		TextView vepaiBtn = (TextView) layout.findViewById(R.id.button01);
		TextView wangyinBtn = (TextView) layout.findViewById(R.id.button02);

		vepaiBtn.setOnClickListener(new CameraClickListener2(this));
		wangyinBtn.setOnClickListener(new GalleryClickListener(this));
		picPopup = new PopupWindow(layout,  LayoutParams.WRAP_CONTENT,  LayoutParams.WRAP_CONTENT);
		// A background drawable and setFocusable(true) let the popup take key input such as back
		// and close on outside touches; the drawable is transparent so the inflated layout keeps
		// its own look.
		picPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		picPopup.setAnimationStyle(R.style.AppBaseTheme);
		picPopup.setFocusable(true);
	}
	/**
	 * 初识化验证码识别弹出框
	 */
	private void initCaptchaDialog() {
		LayoutInflater inflater = LayoutInflater.from(this);
		View layout = inflater.inflate(R.layout.dialog_yzm, null);
		// On the ID-card popup, the first button gets the video listener and the second the NFC
		// listener.
		TextView idCardRead = (TextView) layout.findViewById(R.id.button01);
		TextView nfcCardRead = (TextView) layout.findViewById(R.id.button02);
		idCardRead.setOnClickListener(new OpenVideoClickListener2(this));
		nfcCardRead.setOnClickListener(new NfcScanClickListener(this));
		captchaPopup = new PopupWindow(layout,  LayoutParams.WRAP_CONTENT,  LayoutParams.WRAP_CONTENT);
		captchaPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		captchaPopup.setAnimationStyle(R.style.AppBaseTheme);
		captchaPopup.setFocusable(true);
	}

	/**
	 * 根据身份证信息填充业主信息栏
	 */
	private void fillOwnerFromIdCard(IdCardInfo leadCardInfo) {
		String peopleInfoChar;
		try {
			// Expects the decoded text to be a JSON object whose "Name" and "Num" members each
			// hold a "value" string; those fill the owner name and owner ID number.
			peopleInfoChar = new String(leadCardInfo.getCharInfo(), "gbk");
			peopleInfoChar = peopleInfoChar.trim();
			JSONObject json = new JSONObject(peopleInfoChar);
			TextView nameTextOw = (TextView) findViewById(R.id.name_ower);
			((TextView) findViewById(R.id.name_ower)).setText(json.getJSONObject("Name").getString("value"));
			((TextView) findViewById(R.id.cardid_ower)).setText(json.getJSONObject("Num").getString("value"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	/**
	 * 加载单位详情
	 */
	private void loadUnitDetail() {
		// initHttpClient runs before MyApp.httpClient is read, here and in submitUnitInfo.
		MyApp.initHttpClient(this);
		String url = null;
		try {
			// Only logincode is URL-encoded as UTF-8; ssdw is appended as saved, so it goes into
			// the query string unchanged.
			url = AppConfig.URL + "mobile/dw/dwxxDetail.do?userId="
					+ URLEncoder.encode(MyApp.getSavedValue("logincode"),"utf-8")
					+ "&zagldwbm="+MyApp.getSavedValue("ssdw");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// Sent as a GET; the response goes to a DetailLoadHandler built around this activity.
		MyApp.httpClient.get(url, new DetailLoadHandler(this));
	}
	
	/**
	 * 图片展示设置
	 */
	private void initDisplayOptions(Context context) {
		// The ssp_pic drawable shows while loading, for an empty URI and on failure; results are
		// cached in memory and on disk, EXIF orientation is applied, and RGB_565 takes 2 bytes per
		// pixel instead of ARGB_8888's 4.
		displayOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.ssp_pic)
				.showImageForEmptyUri(R.drawable.ssp_pic)
				.imageScaleType(ImageScaleType.EXACTLY)//确认按某种类型缩放图片
				.showImageOnFail(R.drawable.ssp_pic)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565)//配置图片的解析方式
				.build();
	}
	/**
	 * Package-private, so classes in this package can call it. Any key missing from resultJson
	 * throws JSONException, which stops the method at that point and leaves every later view
	 * unfilled.
	 */
	void fillUnitInfo(JSONObject resultJson) {
		try {
			
			TextView namePolice = (TextView) findViewById(R.id.name_qiye);
			((TextView) findViewById(R.id.name_qiye)).setText(resultJson.getString("dwmc"));
			
			TextView fenleiTextView = (TextView) findViewById(R.id.fenlei_yinshu);
			if ("220".equals(dwlx)) {
				// Printing-category data is read only when dwlx is "220", the same case in which
				// initViews shows its row.
				fenleiTextView.setText(resultJson.getString("ysyfl_droplb"));
				fenleiTextView.setTag(resultJson.getString("ysyfl"));
			} 
			
			// Android's org.json getString returns the text "null" for a JSON null, so the
			// equals("null") checks turn a null such as {"kfs":null} into an empty field instead
			// of the word "null".
			if("211".equals(dwlx)){
				((TextView) findViewById(R.id.fwmj)).setText(resultJson.getString("fwmjMjpfm").equals("null")?"":resultJson.getString("fwmjMjpfm"));
				((TextView) findViewById(R.id.lgbm)).setText(resultJson.getString("lgbm").equals("null")?"":resultJson.getString("lgbm"));
				((TextView) findViewById(R.id.tzhyxkz)).setText(resultJson.getString("tzhyxkz").equals("null")?"":resultJson.getString("tzhyxkz"));
				((TextView) findViewById(R.id.kfs)).setText(resultJson.getString("kfs").equals("null")?"":resultJson.getString("kfs"));
				((TextView) findViewById(R.id.cws)).setText(resultJson.getString("cws").equals("null")?"":resultJson.getString("cws"));
				((TextView) findViewById(R.id.sxt)).setText(resultJson.getString("sxt").equals("null")?"":resultJson.getString("sxt"));
			}
			
			((TextView) findViewById(R.id.name_lxr)).setText(resultJson.getString("lxr"));
			((TextView) findViewById(R.id.name_shiji)).setText(resultJson.getString("sjmc"));
			((TextView) findViewById(R.id.name_ower)).setText(resultJson.getString("fzXm").equals("null")?"":resultJson.getString("fzXm"));
			((TextView) findViewById(R.id.cardid_ower)).setText(resultJson.getString("fzGmsfhm").equals("null")?"":resultJson.getString("fzGmsfhm"));
			((TextView) findViewById(R.id.cardid_ower)).setText(resultJson.getString("fzGmsfhm").equals("null")?"":resultJson.getString("fzGmsfhm"));
			((TextView) findViewById(R.id.phone_ower)).setText(resultJson.getString("fzLxdh").equals("null")?"":resultJson.getString("fzLxdh"));
			((TextView) findViewById(R.id.phone_qiye)).setText(resultJson.getString("lxdh").equals("null")?"":resultJson.getString("lxdh"));
			((TextView) findViewById(R.id.sjjyr_xm)).setText(resultJson.getString("sjjyrXm"));
			((TextView) findViewById(R.id.sjjyr_dh)).setText(resultJson.getString("sjjyrDh"));
			((TextView) findViewById(R.id.yyzzh)).setText(resultJson.getString("yyzzh"));
			// 地址
			TextView qiyeDzTv = (TextView) findViewById(R.id.address_qiye);
			qiyeDzTv.setText(resultJson.getString("dwdzQhnxxdz"));
			// The address code is trimmed before it becomes the tag, so surrounding spaces do not
			// travel with the code.
			qiyeDzTv.setTag(resultJson.getString("dwdzDzbm").trim());

			TextView sspcsTv = (TextView) findViewById(R.id.sspcs);
			sspcsTv.setText(resultJson.getString("sspcs_droplb"));
			sspcsTv.setTag(resultJson.getString("sspcs"));
			TextView tvsszrq= (TextView)findViewById(R.id.sszrq);	
			// The label text is set only when sszrq_droplb is present and not "null"; the tag gets
			// sszrq in either case.
			if((resultJson.getString("sszrq_droplb")!=null)&&!resultJson.getString("sszrq_droplb").equals("null")){
			tvsszrq.setText(resultJson.getString("sszrq_droplb").toString());
			tvsszrq.setTag(resultJson.getString("sszrq"));
			}
			tvsszrq.setTag(resultJson.getString("sszrq"));
			((TextView) findViewById(R.id.sqzrmj)).setText(resultJson.getString("sqzrmj"));
			((TextView) findViewById(R.id.mjlxdh)).setText(resultJson.getString("mjlxdh"));
			TextView changSuoTv = (TextView) findViewById(R.id.changsuo_nine);
			
			// This text also reaches the watcher attached in initListeners to this view.
			changSuoTv.setText(resultJson.getString("sfjxcs_droplb"));
			changSuoTv.setTag(resultJson.getString("sfjxcs"));
			
			TextView gljb = (TextView) findViewById(R.id.gljb);
			gljb.setText( resultJson.getString("dwgljb_droplb").equals("null")?"":resultJson.getString("dwgljb_droplb")) ;
			gljb.setTag( resultJson.getString("dwgljb").equals("null")?"":resultJson.getString("dwgljb"));
			//经济类型
			TextView xingzhiDwTv = (TextView) findViewById(R.id.xingzhi_danwei);
			xingzhiDwTv.setText(resultJson.getString("jjlxdm_droplb"));//经济类型（中文）
			xingzhiDwTv.setTag(resultJson.getString("jjlxdm"));//经济类型（代码）
			
			//经营范围
			TextView ysyfl= (TextView) findViewById(R.id.fanwei_qiye_bz);
			ysyfl.setText(resultJson.getString("jyfwzy"));
			//经营状态
			TextView tvjyzt = (TextView) findViewById(R.id.zhuangtai_qiye_bz);
			tvjyzt.setText(resultJson.getString("jyzt_droplb"));
			tvjyzt.setTag(resultJson.getString("jyzt"));
			//是否拆迁
			TextView tvSfcq= (TextView) findViewById(R.id.sfcq);
			tvSfcq.setText(resultJson.getString("sfcq_droplb").equals("null")?"":resultJson.getString("sfcq_droplb"));//是否拆迁（中文）
			tvSfcq.setTag(resultJson.getString("sfcq").equals("null")?"":resultJson.getString("sfcq"));//是否拆迁（代码）
			// Same five dwlx values that made these rows visible in initViews, so the permit
			// fields are filled only where they are shown.
			if(dwlx.equals("214") || dwlx.equals("217") || dwlx.equals("218") || dwlx.equals("220") || dwlx.equals("221")){
				TextView tvSfyhbspsx = (TextView) findViewById(R.id.sfyhbspsx);
				tvSfyhbspsx.setText(resultJson.getString("sfyhbspsx_droplb").equals("null")?"":resultJson.getString("sfyhbspsx_droplb"));//是否有环保审批手续
				tvSfyhbspsx.setTag(resultJson.getString("sfyhbspsx").equals("null")?"":resultJson.getString("sfyhbspsx"));//是否有环保审批手续
				TextView tvSfypfwrxkz = (TextView) findViewById(R.id.sfypfwrxkz);
				tvSfypfwrxkz.setText(resultJson.getString("sfypfwrxkz_droplb").equals("null")?"":resultJson.getString("sfypfwrxkz_droplb"));//是否有排放污染许可证
				tvSfypfwrxkz.setTag(resultJson.getString("sfypfwrxkz").equals("null")?"":resultJson.getString("sfypfwrxkz"));//是否有排放污染许可证
				//排污许可证编号
				((TextView) findViewById(R.id.pwxkzbh)).setText(resultJson.getString("pwxkzbh").equals("null")?"":resultJson.getString("pwxkzbh"));//排污许可证编号
			}
			// Compares the display label, not the code, with "是"; any other label, including
			// "null", hides the nine-category and fire-safety rows.
			if("是".equals(resultJson.getString("sfjxcs_droplb"))) {
				
				nineCategoryLayout.setVisibility(View.VISIBLE);
				firefighterLayout.setVisibility(View.VISIBLE);
				firefighterCardLayout.setVisibility(View.VISIBLE);
				firefighterPhoneLayout.setVisibility(View.VISIBLE);
				nineCategoryText.setText(resultJson.getString("jxcsfl_droplb"));
				nineCategoryText.setTag(resultJson.getString("jxcsfl"));
				firefighterNameText.setText(resultJson.getString("xfaqzrrXm"));
				firefighterCardText.setText(resultJson.getString("xfaqzrrGmsfhm"));
				firefighterPhoneText.setText(resultJson.getString("xfaqzrrLxdh"));
			}else {
				nineCategoryLayout.setVisibility(View.GONE);
				firefighterLayout.setVisibility(View.GONE);
				firefighterCardLayout.setVisibility(View.GONE);
				firefighterPhoneLayout.setVisibility(View.GONE);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	/**
	 * The caller builds the parameters; the URL ends with "?" while the parameters travel in the
	 * POST body, and the response goes to a NameSaveHandler built around this activity.
	 */
	void submitUnitInfo(RequestParams mRequestParams) {
		String url = AppConfig.URL + "mobile/dw/saveDwxx.do?";
		MyApp.initHttpClient(this);
		MyApp.httpClient.post(url, mRequestParams,
				new NameSaveHandler(this));
	}

}
