/*
 * Shows one unit's record for editing and sends it back to the server. initLayout reads the dwlx
 * extra. initViews then uses dwlx to hide or relabel the two licence rows before it starts the GET
 * in loadCompanyDetail. fillCompanyInfo writes a JSON unit into the form, keeping display labels
 * as view text and codes as view tags. initListeners reads fields that initViews assigns, so it
 * must run after it, and onActivityResult brings back an address pick, a scanned identity card or
 * card JSON.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.content.Intent;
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

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;
import com.branenex.basicmanageandcontrol.dialog.PoliceRegionPickerListener;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.branenex.basicmanageandcontrol.address.view.HelpView;
import com.fenvatia.cc.idcard.vo.IdCardInfo;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class DetaileShipinActivity extends BaseActivity{


	private TextView titleText;
	private ImageButton backButton;
	private Button submitButton;
	ScrollView contentScroll;
	private TextView identifyText;
	private Button rightButton;
	
	/**
	 * Hidden together with jyxkzLayout when dwlx is E03 and shown for E01 and E02; for any other
	 * value the layout's own visibility stands.
	 */
	private LinearLayout ywxkzLayout;
	private LinearLayout jyxkzLayout;//有无经营许可证
	/**
	 * Licence number fields filled from scxkz, jyxkz and pwxkzbh in fillCompanyInfo, where a JSON
	 * null shows as empty text.
	 */
	TextView scxkzText;
	TextView jyxkzText;
	TextView pwxkzbhText;
	TextView fenleiNineText;
	/**
	 * These four rows are shown only when sfjxcs_droplb in the loaded record equals 是, and are
	 * hidden otherwise.
	 */
	LinearLayout xiaofangrenLayout;
	LinearLayout cardXiaofangLayout;
	LinearLayout phoneXfrLayout;
	LinearLayout fenleiNineLayout;
	TextView xiaofangrenText;
	TextView cardXfrText;
	TextView phoneXfrText;
	private TextView bianhao1Text;
	private TextView bianhao2Text;
	private TextView gai1Text;
	private TextView gai2Text;
	
	/**
	 * Both popups are built once at the start of initViews and are not shown by the methods that
	 * build them.
	 */
	PopupWindow captchaPopup;
	PopupWindow picPopup;
	private LinearLayout addressQiyeLayout;
	/**
	 * 单位类型
	 */
	private String dwlx="";
	
	
	/**
	 * Builds the detail URL from the saved logincode, URL-encoded as UTF-8, and the saved ssdw,
	 * appended as is. It then issues a GET whose result goes to LoadDetailResponseHandler, with
	 * the loading indicator started before the request.
	 */
	private void loadCompanyDetail(){
		MyApp.showLoading(DetaileShipinActivity.this);
		String url = null;
		try {
			url = AppConfig.URL+"mobile/dw/dwxxDetail.do?"+"userId="+
					URLEncoder.encode( MyApp.getSavedValue("logincode"), "utf-8")+"&zagldwbm="+ MyApp.getSavedValue("ssdw");
		} catch (UnsupportedEncodingException e) {
			// UTF-8 is a charset every Java platform must support, so in practice url is not left
			// null by this catch.
			e.printStackTrace();
		}
		MyApp.httpClient.get(url,new LoadDetailResponseHandler(DetaileShipinActivity.this));
	}
	/**
	 * Posts the caller's parameters to saveDwxx.do, where RequestParams travel in the POST body
	 * and the trailing ? adds nothing. The loading indicator starts first and the result goes to
	 * SaveUnitResponseHandler.
	 */
	void submitCompanyInfo(com.loopj.android.http.RequestParams params){
		String url = AppConfig.URL+"mobile/dw/saveDwxx.do?";
		MyApp.showLoading(this);
		MyApp.httpClient.post(url, params, new SaveUnitResponseHandler(DetaileShipinActivity.this));
		
	}

	
	/**
	 * 填充公司信息
	 * @param unit
	 */
	void fillCompanyInfo(JSONObject unit){
		
		// Every value is read with getString, so a missing key throws JSONException, which the
		// outer catch only prints; fields after that key keep their old content. For example, if
		// lxr is missing, the name, sjmc, address and tyshxydm fields are set and the rest are
		// not. Android's org.json returns the text null for a JSON null, which the ternaries turn
		// into an empty string.
		try{
			TextView companyNameView=((TextView) findViewById(R.id.name_qiye));
			((TextView) findViewById(R.id.name_qiye)).setText(unit.getString("dwmc"));
			((TextView) findViewById(R.id.name_shiji)).setText(unit.getString("sjmc"));
			
			// The text holds the readable address and the tag holds the address code. The tag is
			// trimmed, and result code 102 in onActivityResult replaces both values.
			TextView dwdzQhnxxdz=((TextView) findViewById(R.id.address_qiye));
			dwdzQhnxxdz.setText(unit.getString("dwdzQhnxxdz"));
			dwdzQhnxxdz.setTag(unit.getString("dwdzDzbm").trim());
			
			((TextView) findViewById(R.id.tyshxydm)).setText(unit.getString("yyzzh").equals("null")?"":unit.getString("yyzzh"));
			((TextView) findViewById(R.id.lxr)).setText(unit.getString("lxr").equals("null")?"":unit.getString("lxr"));
			((TextView) findViewById(R.id.lxdh)).setText(unit.getString("lxdh").equals("null")?"":unit.getString("lxdh"));

		
				// For each picker field the _droplb value is the visible label and the plain key,
				// here dwgljb, is the code stored in the tag; both map JSON null to empty.
				TextView dwgljbView=((TextView) findViewById(R.id.dwgljb));
				dwgljbView.setText(unit.getString("dwgljb_droplb").equals("null")?"":unit.getString("dwgljb_droplb"));
				dwgljbView.setTag(unit.getString("dwgljb").equals("null")?"":unit.getString("dwgljb"));
				

			
			((TextView) findViewById(R.id.jyfwzy)).setText(unit.getString("jyfwzy").equals("null")?"":unit.getString("jyfwzy"));
			((TextView) findViewById(R.id.sjjyrXm)).setText(unit.getString("sjjyrXm").equals("null")?"":unit.getString("sjjyrXm"));
			((TextView) findViewById(R.id.sjjyrDh)).setText(unit.getString("sjjyrDh").equals("null")?"":unit.getString("sjjyrDh"));
			
			

			
			
			TextView ywxkz=((TextView) findViewById(R.id.ywxkz));
			ywxkz.setText(unit.getString("ywxkz_droplb").equals("null")?"":unit.getString("ywxkz_droplb"));
			ywxkz.setTag(unit.getString("ywxkz").equals("null")?"":unit.getString("ywxkz"));
			
			
			
			TextView jyxkz=((TextView) findViewById(R.id.jyxkz));
			jyxkz.setText(unit.getString("ywjyxkz_droplb").equals("null")?"":unit.getString("ywjyxkz_droplb"));
			jyxkz.setTag(unit.getString("ywjyxkz").equals("null")?"":unit.getString("ywjyxkz"));
			
			TextView sfyhbspsx=((TextView) findViewById(R.id.sfyhbspsx));
			sfyhbspsx.setText(unit.getString("sfyhbspsx_droplb").equals("null")?"":unit.getString("sfyhbspsx_droplb"));
			sfyhbspsx.setTag(unit.getString("sfyhbspsx").equals("null")?"":unit.getString("sfyhbspsx"));
			
			
			TextView sfypfwrxkz=((TextView) findViewById(R.id.sfypfwrxkz));
			sfypfwrxkz.setText(unit.getString("sfypfwrxkz_droplb").equals("null")?"":unit.getString("sfypfwrxkz_droplb"));
			sfypfwrxkz.setTag(unit.getString("sfypfwrxkz").equals("null")?"":unit.getString("sfypfwrxkz"));
			
			
			// These three TextView fields are bound in initViews, so fillCompanyInfo has to run
			// after it or they are null.
			scxkzText.setText(unit.getString("scxkz").equals("null")?"":unit.getString("scxkz"));
			jyxkzText.setText(unit.getString("jyxkz").equals("null")?"":unit.getString("jyxkz"));
			pwxkzbhText.setText(unit.getString("pwxkzbh").equals("null")?"":unit.getString("pwxkzbh"));
			
			
			// Only the exact label 是 opens the four rows; any other label, including an empty one,
			// hides them. Values inside this branch are written without the null-to-empty mapping.
			if("是".equals( unit.getString("sfjxcs_droplb"))){
				
				fenleiNineLayout.setVisibility(View.VISIBLE);
				xiaofangrenLayout.setVisibility(View.VISIBLE);
				cardXiaofangLayout.setVisibility(View.VISIBLE);
				phoneXfrLayout.setVisibility(View.VISIBLE);
				
				fenleiNineText.setText(unit.getString("jxcsfl_droplb"));
				fenleiNineText.setTag(unit.getString("jxcsfl"));
				
				xiaofangrenText.setText(unit.getString("xfaqzrrXm"));
				cardXfrText.setText(unit.getString("xfaqzrrGmsfhm"));
				phoneXfrText.setText(unit.getString("xfaqzrrLxdh"));
			}else{
				fenleiNineLayout.setVisibility(View.GONE);
				xiaofangrenLayout.setVisibility(View.GONE);
				cardXiaofangLayout.setVisibility(View.GONE);
				phoneXfrLayout.setVisibility(View.GONE);
			}
			
			// changsuo_nine carries a VisibilityToggleWatcher from initListeners, so if listeners
			// are already attached this setText also fires that watcher, after the rows above have
			// been set.
			TextView sfjxcs=((TextView) findViewById(R.id.changsuo_nine));
			sfjxcs.setText(unit.getString("sfjxcs_droplb"));
			sfjxcs.setTag(unit.getString("sfjxcs"));
			
			
			((TextView) findViewById(R.id.name_ower)).setText(unit.getString("fzXm").equals("null")?"":unit.getString("fzXm"));
			((TextView) findViewById(R.id.cardid_ower)).setText(unit.getString("fzGmsfhm").equals("null")?"":unit.getString("fzGmsfhm"));
			((TextView) findViewById(R.id.phone_ower)).setText(unit.getString("fzLxdh").equals("null")?"":unit.getString("fzLxdh"));
		}catch (JSONException e){
			e.printStackTrace();
		}
		
		
	}
	
	
	
	/**身份证信息**/
	private void fillIdCardInfo(IdCardInfo cardVo){
		try {
			// The card reader hands over GBK-encoded bytes holding JSON; Name.value goes to the
			// xiaofangren field and Num.value to card_xfr. A decode or parse failure is only
			// printed and leaves both fields as they were.
			String contens = new String(cardVo.getCharInfo(), "gbk");
			JSONObject response = new JSONObject(contens.trim());
			TextView  cardView= ((TextView) findViewById(R.id.cardid_chuzu));
			((TextView) findViewById(R.id.xiaofangren)).setText(response.getJSONObject("Name").getString("value"));
			((TextView) findViewById(R.id.card_xfr)).setText(response.getJSONObject("Num").getString("value"));
			
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		
	}
	
	

	
	
	/**
	 * The variable names are crossed with the ids: the view R.id.button01 gets
	 * CaptureImageClickListener and R.id.button02 gets PhotoAlbumClickListener. The popup is only
	 * built here, not shown.
	 */
	private void showPicPopup(){
		View popView = LayoutInflater.from(context).inflate(R.layout.dialog_picsc, null);
		TextView button02 = (TextView) popView.findViewById(R.id.button01);
		TextView button01 = (TextView) popView.findViewById(R.id.button02);
		button02.setOnClickListener(new CaptureImageClickListener(this));
		button01.setOnClickListener(new PhotoAlbumClickListener(this));
		picPopup = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// A non-null background together with setFocusable(true) lets the popup close on a touch
		// outside it and receive back-key events.
		picPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		picPopup.setAnimationStyle(R.style.AppBaseTheme);
		picPopup.setFocusable(true);
		
	}

	
	/**
	 * Builds the second popup with a video launch action on button01 and an NFC action on
	 * button02; like the picture popup it is created but not shown here.
	 */
	private void showCaptchaPopup(){
		View popupView = LayoutInflater.from(this).inflate(R.layout.dialog_yzm, null);
		TextView button01 = (TextView) popupView.findViewById(R.id.button01);
		TextView button02 = (TextView) popupView.findViewById(R.id.button02);
		button01.setOnClickListener(new VideoLaunchListener(this));
		button02.setOnClickListener(new OpenNfcClickListener2(this));
		captchaPopup= new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		captchaPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		captchaPopup.setAnimationStyle(R.style.AppBaseTheme);
		captchaPopup.setFocusable(true);

	}
	
	@Override
	public void initLayout() {
		// HelpView wraps the activity_shipindetaile layout and becomes the content view, so later
		// findViewById calls resolve inside it.
		View helpView = new HelpView(context, R.layout.activity_shipindetaile, "DetaileXiaoyuanActivity", "小助手");
		setContentView(helpView);
		// getStringExtra returns null when the extra is absent, and initViews calls dwlx.equals,
		// so callers must pass dwlx; the empty default is replaced either way.
		dwlx=getIntent().getStringExtra("dwlx");
	}

	@Override
	public void initViews() {
		showCaptchaPopup();
		showPicPopup();
		contentScroll = (ScrollView)findViewById(R.id.content);
		identifyText=(TextView) findViewById(R.id.shibie);
		identifyText.setOnClickListener(new ShowPopupClickListener2(this));
		rightButton = (Button)findViewById(R.id.right_Btn);
		rightButton.setText("分公司列表");
		
		
		backButton=(ImageButton) findViewById(R.id.head_back);
		
		submitButton = (Button) findViewById(R.id.submit);
		titleText = (TextView)findViewById(R.id.head_title);
		addressQiyeLayout= (LinearLayout)findViewById(R.id.address_qiye_layout);
		
		fenleiNineLayout= (LinearLayout)findViewById(R.id.fenlei_nine_layout);
		xiaofangrenLayout= (LinearLayout)findViewById(R.id.xiaofangren_layout);
		cardXiaofangLayout= (LinearLayout)findViewById(R.id.card_xiaofang_layout);
		phoneXfrLayout= (LinearLayout)findViewById(R.id.phone_xfr_layout);
		xiaofangrenText= ((TextView) findViewById(R.id.xiaofangren));
		cardXfrText=((TextView) findViewById(R.id.card_xfr));
		phoneXfrText=((TextView) findViewById(R.id.phone_xfr));
		fenleiNineText=((TextView) findViewById(R.id.fenlei_nine));
		
		addressQiyeLayout= (LinearLayout)findViewById(R.id.address_qiye_layout);
		
		gai2Text=(TextView) findViewById(R.id.gai2);
		gai1Text=(TextView) findViewById(R.id.gai1);
		scxkzText=(TextView) findViewById(R.id.scxkz);
		jyxkzText=(TextView) findViewById(R.id.jyxkz2);
		pwxkzbhText=(TextView) findViewById(R.id.pwxkzbh);
		
		bianhao1Text=(TextView) findViewById(R.id.bianhao1);
		bianhao2Text=(TextView) findViewById(R.id.bianhao2);
		
		jyxkzLayout=(LinearLayout) findViewById(R.id.jyxkz_layout);
		ywxkzLayout=(LinearLayout) findViewById(R.id.ywxkz_layout);
		// Three unit codes are handled: E03 hides both licence rows, while E01 and E02 show them
		// and relabel the questions and number captions. Any other code leaves the layout
		// defaults.
		if(dwlx.equals("E03")){
			jyxkzLayout.setVisibility(View.GONE);
			ywxkzLayout.setVisibility(View.GONE);
		}else if(dwlx.equals("E01")){
			jyxkzLayout.setVisibility(View.VISIBLE);
			ywxkzLayout.setVisibility(View.VISIBLE);
			gai1Text.setText("是否有食品生产许可证");
			gai2Text.setText("是否有食品经营许可证");
			bianhao1Text.setText("食品生产许可证编号");
			bianhao2Text.setText("食品经营许可证编号");
		}else if(dwlx.equals("E02")){
			jyxkzLayout.setVisibility(View.VISIBLE);
			ywxkzLayout.setVisibility(View.VISIBLE);
			gai1Text.setText("是否有药品生产许可证");
			gai2Text.setText("是否有药品经营许可证");
			bianhao1Text.setText("药品生产许可证编号");
			bianhao2Text.setText("药品经营许可证编号");
		}
		
		titleText.setText("单位信息");
		// The GET starts last, so every field that fillCompanyInfo writes is bound before a
		// response can arrive.
		loadCompanyDetail();
	}

	@Override
	public void initListeners() {


		// Every view used here is bound in initViews, so this method depends on initViews having
		// run first.
		rightButton.setOnClickListener(new OpenBranchListClickListener2(this));
		cardXfrText.setOnFocusChangeListener(new IdCardFocusChangeListener(this));
		
		addressQiyeLayout.setOnClickListener(new OpenAddressFinderClickListener(this));
		backButton.setOnClickListener(new CloseActivityClickListener(this));
		
		((TextView) findViewById(R.id.ywxkz)).addTextChangedListener(new YwxkzTextWatcher(this));
		((TextView) findViewById(R.id.jyxkz)).addTextChangedListener(new JyxkzTextWatcher(this));
		((TextView) findViewById(R.id.sfypfwrxkz)).addTextChangedListener(new SfypfwrxkzTextWatcher(this));
		((TextView) findViewById(R.id.changsuo_nine)).addTextChangedListener(new VisibilityToggleWatcher(this));
		//选择框
		findViewById(R.id.fenlei_nine_layout)
		.setOnClickListener(new PoliceRegionPickerListener(this, R.id.fenlei_nine, "九小场所分类",new String[]{"SQJW_JXCSFL"}, "jxcsfl"));
		
		
		// Each picker gets the id of the TextView it fills, a dialog title, the code list to offer
		// and a key. The text watchers attached above react when a pick changes ywxkz, jyxkz,
		// sfypfwrxkz or changsuo_nine.
		findViewById(R.id.changsuo_nine_layout)
		.setOnClickListener(new PoliceRegionPickerListener(this, R.id.changsuo_nine, "是否九小场所",new String[]{"MOBILE_YN"}, "changsuo"));
			findViewById(R.id.gljb_layout)
			.setOnClickListener(new PoliceRegionPickerListener(this, R.id.dwgljb, "管理级别",new String[]{"SQJW_DWGLJB"}, "gljb"));

				findViewById(R.id.ywxkz_layout)
				.setOnClickListener(new PoliceRegionPickerListener(this, R.id.ywxkz, "是否有食品生产许可证",new String[]{"UEP.YES_OR_NO"}, "ywxkz"));

				
				findViewById(R.id.jyxkz_layout)
				.setOnClickListener(new PoliceRegionPickerListener(this, R.id.jyxkz, "是否有食品经营许可证",new String[]{"UEP.YES_OR_NO"}, "jyxkz"));
		
		findViewById(R.id.sfyhbspsx_layout)
		.setOnClickListener(new PoliceRegionPickerListener(this, R.id.sfyhbspsx, "是否有环保审批验收手续",new String[]{"UEP.YES_OR_NO"}, "sfyhbspsx"));
		
		findViewById(R.id.sfypfwrxkz_layout)
		.setOnClickListener(new PoliceRegionPickerListener(this, R.id.sfypfwrxkz, "是否有排放污染许可证",new String[]{"UEP.YES_OR_NO"}, "sfypfwrxkz"));
		
		
		
			submitButton.setOnClickListener(new SubmitUnitClickListener(this));

	}
	
	/**
	 * resultCode 102 is tested before any request code, so any request that returns 102 is treated
	 * as an address pick.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
			// The address picker answers with result code 102. Its extras carry the readable
			// address under xxdzvalue and the code under xxdzcode.
			if(resultCode == 102){
				
				if(data!=null&&data.getExtras()!=null){
				Bundle extra=data.getExtras();
				TextView textView=(TextView) findViewById(R.id.address_qiye);
				
				textView.setText(extra.getString("xxdzvalue"));
				textView.setTag(extra.getString("xxdzcode"));
				}
			}else if(requestCode==20000){
				if(data!=null){
					IdCardInfo cardvo = (IdCardInfo) data.getSerializableExtra("idcardinfo");
					try {
					String contens = new String(cardvo.getCharInfo(), "gbk").trim();
					// Offset 15 from the start of Num" lands, in compact JSON such as
					// Num":{"value":"…, on the first character of the number. A quote there means
					// the number is empty, so the user is asked to face the card front. A missing
					// key gives index -1 and checks offset 14 instead, and an index past the end
					// throws and is caught below, as does a null cardvo.
					int endIndex = contens.indexOf("Num\"");
					if (contens.substring(endIndex + 15, endIndex + 16).equals("\"")) {
						ToastUtil.show("请身份证正面对准识别框");
					} else {
					
							fillIdCardInfo(cardvo);
						
					}
					} catch (Exception e) {
					e.printStackTrace();
					}
					
				}
			}else if(requestCode==190&&resultCode==111111){
					if(data!=null){
						String cardinfo=data.getStringExtra("cardinfo");
						if(cardinfo!=null){
							try {
								JSONObject response=new JSONObject(cardinfo);
							if(response!=null){
								TextView name_tv=((TextView) findViewById(R.id.name));
								((TextView) findViewById(R.id.name)).setText(response.getString("name"));
								((TextView) findViewById(R.id.cardid)).setText(response.getString("cardNo"));
								((TextView) findViewById(R.id.nation)).setText(response.getString("ethnicity"));
							}
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
					}
				}
		
	}
}
