/*
 * Shows and edits one unit's record: it loads the record over HTTP for the logged-in user's unit
 * and writes the returned JSON into the form. initLayout wraps the layout in a HelpView, initViews
 * binds the view fields, builds two popups and starts the load, and initListeners attaches
 * pickers, watchers and buttons to views that initViews already bound. Results from other screens
 * come back through onActivityResult: ID-card data fills the owner's name and number, and a chosen
 * address fills the address row. addDate posts the gathered parameters, and the separate handler
 * and listener classes each receive this activity.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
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

/**
 * @ClassName: DetaileKzdwActivity
 * @Description:  单位信息
 */
public class DetaileKzdwActivity extends BaseActivity {
	/**
	 * These fields have package access, so other classes in this package can reach them; the four
	 * layouts below are shown or hidden together by fillInfo(JSONObject).
	 */
	ScrollView content;
	private TextView shibie;
	LinearLayout xiaofangren_layout;
	LinearLayout fenlei_nine_layout;
	TextView xiaofangren;
	private LinearLayout address_qiye_layout;
	LinearLayout card_xiaofang_layout;
	LinearLayout phone_xfr_layout;
	private Button submit;
	TextView card_xfr;
	TextView phone_xfr;
	TextView fenlei_nine;
	private Bitmap picturebm[]=new Bitmap[4];
	private String[] typesdmcdz=new String[5];
	private TextView head_title;
	private Button right_btn;
	/**
	 * Built once in showPopWindow and kept so it can be shown later; the camera and album buttons
	 * sit inside it.
	 */
	PopupWindow camerapop;
	/**
	 * Built once in show() and kept for later display; its two buttons get the video and NFC
	 * listeners.
	 */
	PopupWindow pop;
	private ImageButton back;
	
	@Override
	public void initLayout() {
		// The form layout is wrapped in a HelpView rather than set directly, so the help text is
		// tied to this screen's key.
		HelpView helpView = new HelpView(context,R.layout.activity_kzdwdetaile,"DetaileKzdwActivity","小助手");
		setContentView(helpView);
	}

	@Override
	public void initViews() {
		// Both popups are built before any view lookup, because they inflate their own layouts and
		// do not depend on the form's views.
		show();
		showPopWindow();
		back=(ImageButton) findViewById(R.id.head_back);
		submit=(Button) findViewById(R.id.submit);
		head_title = (TextView) findViewById(R.id.head_title);
		right_btn = (Button) findViewById(R.id.right_Btn);
		right_btn.setText("分公司列表");
		content=(ScrollView) findViewById(R.id.content);
		shibie=(TextView) findViewById(R.id.shibie);
		fenlei_nine_layout=(LinearLayout) findViewById(R.id.fenlei_nine_layout);
		xiaofangren_layout=(LinearLayout) findViewById(R.id.xiaofangren_layout);
		card_xiaofang_layout=(LinearLayout) findViewById(R.id.card_xiaofang_layout);
		phone_xfr_layout=(LinearLayout) findViewById(R.id.phone_xfr_layout);
		xiaofangren=(TextView) findViewById(R.id.xiaofangren);
		card_xfr=(TextView) findViewById(R.id.card_xfr);
		phone_xfr=(TextView) findViewById(R.id.phone_xfr);
		fenlei_nine=(TextView) findViewById(R.id.fenlei_nine);
		address_qiye_layout=(LinearLayout) findViewById(R.id.address_qiye_layout);
		// Tapping the shibie row opens a popup through its own listener instead of a picker.
		shibie.setOnClickListener(new KzdwPopupClickListener(DetaileKzdwActivity.this));
		head_title.setText("单位信息");
		//网络加载信息
		initDatas();
	}

	/**
	 * Uses right_btn, back and submit, so initViews must run first or these calls throw
	 * NullPointerException.
	 */
	@Override
	public void initListeners() {
//		分公司列表
		right_btn.setOnClickListener(new KzdwBranchClickListener(DetaileKzdwActivity.this));
//		退出
		back.setOnClickListener(new CloseKzdwClickListener(DetaileKzdwActivity.this));
//		监听是否有排放污染许可证的变化
		TextView sfypfwrxkz = (TextView) findViewById(R.id.sfypfwrxkz);
		// Watching the text, not the click, means the reaction happens whenever the value changes,
		// including changes made by a picker.
		sfypfwrxkz.addTextChangedListener(new KzdwPollutionPermitWatcher(DetaileKzdwActivity.this));
//		监听是否九小场所的变化
		TextView  cs = (TextView) findViewById(R.id.changsuo_nine);
		// Same idea for the flag that fillInfo(JSONObject) also uses to show or hide the four
		// extra rows.
		cs.addTextChangedListener(new ToggleKzdwViewsTextWatcher(DetaileKzdwActivity.this));
		
//		九小场所分类
		findViewById(R.id.fenlei_nine_layout).setOnClickListener(new PoliceRegionPickerListener(DetaileKzdwActivity.this,R.id.fenlei_nine,"九小场所分类",new String[]{"SQJW_JXCSFL"},"jxcsfl"));
		// Each picker is given the TextView id it targets, a title, a code-list key array and a
		// final key string; rows that share a yes/no list reuse the same key.
		findViewById(R.id.changsuo_nine_layout).setOnClickListener(new PoliceRegionPickerListener(DetaileKzdwActivity.this,R.id.changsuo_nine,"是否九小场所",new String[]{"MOBILE_YN"},"changsuo"));
		
		findViewById(R.id.sfyhbspsx_layout).setOnClickListener(new PoliceRegionPickerListener(DetaileKzdwActivity.this,R.id.sfyhbspsx,"是否有环保审批验收手续",new String[]{"UEP.YES_OR_NO"},"sfyhbspsx"));
		findViewById(R.id.sfypfwrxkz_layout).setOnClickListener(new PoliceRegionPickerListener(DetaileKzdwActivity.this,R.id.sfypfwrxkz,"是否有排放污染许可证",new String[]{"UEP.YES_OR_NO"},"sfypfwrxkz"));
		findViewById(R.id.zhuangtai_qiye_layout).setOnClickListener(new PoliceRegionPickerListener(DetaileKzdwActivity.this,R.id.zhuangtai_qiye_bz,"经营状态",new String[]{"SQJW_JYZT"},"jyzt"));
		findViewById(R.id.sfazjkxt_layout).setOnClickListener(new PoliceRegionPickerListener(DetaileKzdwActivity.this,R.id.sfazjkxt,"是否安装监像头",new String[]{"MOBILE_YN"},"sfazspjkxt"));
		findViewById(R.id.xingzhi_danwei_layout).setOnClickListener(new PoliceRegionPickerListener(DetaileKzdwActivity.this,R.id.xingzhi_danwei,"经济类型",new String[]{"SQJW_JJLX"},"jjlx"));
		findViewById(R.id.guanlijibie_layout).setOnClickListener(new PoliceRegionPickerListener(DetaileKzdwActivity.this,R.id.guanlijibie,"管理级别",new String[]{"SQJW_DWGLJB"},"dwgljb"));
		findViewById(R.id.zhongdiandanwei_layout).setOnClickListener(new PoliceRegionPickerListener(DetaileKzdwActivity.this,R.id.zhongdiandanwei,"重点单位标识",new String[]{"SQJW_ZDDWBS"},"zddwbs"));
//		地址选择
		findViewById(R.id.address_qiye_layout).setOnClickListener(new AddressPickerKzdwClickListener(DetaileKzdwActivity.this));
//		提交按钮
		submit.setOnClickListener(new SubmitKzdwClickListener(DetaileKzdwActivity.this));
	}
	
//	网络请求，加载单位信息
	private void initDatas() {
		MyApp.showProgressDialog(this);
		String url = null;
		try {
			// Only logincode is URL-encoded; ssdw is appended as it is, so any reserved characters
			// in it reach the query unescaped.
			url = AppConfig.URL + "mobile/dw/dwxxDetail.do?" + "userId="+ URLEncoder.encode(MyApp.getUserInfo("logincode"),"utf-8")	+ "&zagldwbm=" + MyApp.getUserInfo("ssdw");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// The reply is handled asynchronously by KzdwLoadHandler, and the progress dialog shown
		// above stays up until other code dismisses it.
		MyApp.httpClient.get(url,new KzdwLoadHandler(DetaileKzdwActivity.this));
	}
//	身份证识别结果及地址选择结果
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 100000 carries an IdCardInfo extra; a null intent, such as a cancelled
		// scan, is ignored.
		if(requestCode==100000){
			if(data!=null){
				IdCardInfo info = (IdCardInfo) data.getSerializableExtra("idcardinfo");
				try {
					String charinfo=new String(info.getCharInfo(),"gbk");
					charinfo=charinfo.trim();
					int index=charinfo.indexOf("Num\"");
					// The checked character is the 15th after the start of Num": if Num" starts at
					// index 40, the character at 55 is tested. A double quote there is taken as an
					// empty number and prompts the user to face the front of the card toward the
					// frame.
					int length=index+15;
					String temp=charinfo.substring(length, length+1);
					if (temp.equals("\"")) {
					ToastUtil.showToast("请身份证正面对准识别框");
					} else {
						fillInfo(info);
					}
				} catch (Exception e) {
					// Any failure, including an index out of range when Num" is missing, is only
					// printed and leaves the form unchanged.
					e.printStackTrace();
				}
			}
		}else if(resultCode==102){
			Bundle bundle=data.getExtras();
			TextView address_qiye=(TextView) findViewById(R.id.address_qiye);
			address_qiye.setText(bundle.getString("xxdzvalue"));
			// The display text and the address code are stored as text and tag, the same pairing
			// used when the unit is loaded.
			address_qiye.setTag(bundle.getString("xxdzcode"));
		}
	}
//	提交信息
	void addDate(RequestParams piclist){
		String url =AppConfig.URL+ "mobile/dw/saveDwxx.do?"; 
		MyApp.showProgressDialog(this);
		MyApp.httpClient.post(url, piclist, new KzdwSubmitHandler(DetaileKzdwActivity.this));
	}
//	弹出框
	private void show(){
		View view=LayoutInflater.from(this).inflate(R.layout.dialog_yzm, null);
		TextView tianxie=(TextView) view.findViewById(R.id.button01);
		TextView saomiao=(TextView) view.findViewById(R.id.button02);
		tianxie.setOnClickListener(new KzdwVideoClickListener(DetaileKzdwActivity.this));
		saomiao.setOnClickListener(new KzdwNfcClickListener(DetaileKzdwActivity.this));
		pop=new PopupWindow(view, android.view.WindowManager.LayoutParams.WRAP_CONTENT, android.view.WindowManager.LayoutParams.WRAP_CONTENT);
		// Setting a background drawable together with focusable lets a PopupWindow close on an
		// outside touch or the back key; the transparent colour keeps the popup layout's own look.
		pop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		pop.setAnimationStyle(R.style.AppBaseTheme);
		pop.setFocusable(true);
	}
//	弹出框
	private void showPopWindow(){
		View popupView=LayoutInflater.from(context).inflate(R.layout.dialog_picsc, null);
		TextView button01=(TextView) popupView.findViewById(R.id.button01);
		TextView button02=(TextView) popupView.findViewById(R.id.button02);
		button01.setOnClickListener(new KzdwCameraClickListener(DetaileKzdwActivity.this));
		button02.setOnClickListener(new KzdwAlbumClickListener(DetaileKzdwActivity.this));
		camerapop=new PopupWindow(popupView, android.view.WindowManager.LayoutParams.WRAP_CONTENT, android.view.WindowManager.LayoutParams.WRAP_CONTENT);
		camerapop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		camerapop.setAnimationStyle(R.style.AppBaseTheme);
		camerapop.setFocusable(true);
	}
//	添加业主身份证方法
	private void fillInfo(IdCardInfo info) {
		JSONObject json;
		try {
			String charinfo=new String(info.getCharInfo(),"gbk");
			charinfo=charinfo.trim();
			json = new JSONObject(charinfo);
			TextView fddbr_input = (TextView) findViewById(R.id.name_ower);
			fddbr_input.setText(json.getJSONObject("Name").getString("value"));
			fddbr_input = (TextView) findViewById(R.id.cardid_ower);
			fddbr_input.setText(json.getJSONObject("Num").getString("value"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
//	填充单位信息
	 void fillInfo(JSONObject json){
		 TextView input;
		 try {
			input = (TextView) findViewById(R.id.name_qiye);
			input.setText(json.getString("dwmc"));
			input = (TextView) findViewById(R.id.name_shiji);
			input.setText(json.getString("sjmc"));
			input = (TextView) findViewById(R.id.phone_qiye);
			// org.json's getString returns the text "null" for a JSON null, so these fields show
			// blank instead of the word.
			input.setText(json.getString("lxdh").equals("null") ? "":json.getString("lxdh"));
			input = (TextView) findViewById(R.id.yyzzh);
			input.setText(json.getString("yyzzh"));
			input=(TextView) findViewById(R.id.address_qiye);
			input.setText(json.getString("dwdzQhnxxdz"));
			// The tag keeps the trimmed address code next to the readable address, as in
			// onActivityResult.
			input.setTag(json.getString("dwdzDzbm").trim());
			
			input=(TextView) findViewById(R.id.sspcs);
			// For code-list fields the text is the _droplb label and the tag is the code.
			input.setText(json.getString("sspcs_droplb"));
			input.setTag(json.getString("sspcs"));
			
			input=(TextView) findViewById(R.id.sszrq);
			input.setText(json.getString("sszrq_droplb"));
			input.setTag(json.getString("sszrq"));
			
			input=(TextView) findViewById(R.id.sqzrmj);
			input.setText(json.getString("sqzrmj"));
			input=(TextView) findViewById(R.id.mjlxdh);
			input.setText(json.getString("mjlxdh"));

			input = (TextView) findViewById(R.id.name_lxr);
			input.setText(json.getString("lxr"));
			input = (TextView) findViewById(R.id.name_ower);
			input.setText(json.getString("fzXm").equals("null") ? "":json.getString("fzXm"));
			input = (TextView) findViewById(R.id.cardid_ower);
			input.setText(json.getString("fzGmsfhm").equals("null") ? "":json.getString("fzGmsfhm"));
			input = (TextView) findViewById(R.id.phone_ower);
			input.setText(json.getString("fzLxdh").equals("null") ? "":json.getString("fzLxdh"));
			input=(TextView) findViewById(R.id.changsuo_nine);
			input.setText(json.getString("sfjxcs_droplb"));
			input.setTag(json.getString("sfjxcs"));
			// The four extra rows appear and are filled only when the label is exactly 是; any
			// other label, including an empty one, hides them and leaves their old text in place.
			if("是".equals(json.getString("sfjxcs_droplb"))){
				fenlei_nine_layout.setVisibility(View.VISIBLE);
				xiaofangren_layout.setVisibility(View.VISIBLE);
				card_xiaofang_layout.setVisibility(View.VISIBLE);
				phone_xfr_layout.setVisibility(View.VISIBLE);
				fenlei_nine.setText(json.getString("jxcsfl_droplb"));
				fenlei_nine.setTag(json.getString("jxcsfl"));
				xiaofangren.setText(json.getString("xfaqzrrXm"));
				card_xfr.setText(json.getString("xfaqzrrGmsfhm"));
				phone_xfr.setText(json.getString("xfaqzrrLxdh"));
			}else{
				fenlei_nine_layout.setVisibility(View.GONE);
				xiaofangren_layout.setVisibility(View.GONE);
				card_xiaofang_layout.setVisibility(View.GONE);
				phone_xfr_layout.setVisibility(View.GONE);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	 }
}
