/*
 * Runs a form screen that either records a new company or changes an existing one, depending on
 * the intent extra "flag". initLayout reads the extras, initViews builds the popups and the image
 * slots, and initListeners wires the pickers and buttons, so the three must run in that order. In
 * "bg" mode loadDetail fetches the record and fillNewData fills the form and shows up to three
 * stored attachment thumbnails. submitCompany checks the fields and builds a JSON object that
 * uploadCompanyInfo sends as a GET query. Up to three new photos go in slots 0 to 2 and are posted
 * by uploadImages.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;
import com.branenex.basicmanageandcontrol.qd.activity.rentalhouse.RentalHouseListActivity;
import com.branenex.basicmanageandcontrol.qd.activity.zhian.ChangSuoListActivity;
import com.branenex.basicmanageandcontrol.qd.bean.TaskBean;
import com.branenex.basicmanageandcontrol.dialog.PoliceRegionPickerListener;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.BitmapUtil;
import com.branenex.basicmanageandcontrol.common.util.IdCardUtil;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ParamEncoder;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.branenex.basicmanageandcontrol.address.view.HelpView;
import com.branenex.basicmanageandcontrol.address.view.SpinnerAdapter;
import com.branenex.basicmanageandcontrol.address.view.SpinnerPopupWindow;
import com.fenvatia.cc.idcard.vo.IdCardInfo;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnItemChosenListener so the task SpinnerPopupWindow can report the chosen row to
 * onItemChosen. Many helper listener and handler classes receive this activity and call its
 * package-private members and fields.
 */
public class RegisterYzcActivity extends BaseActivity implements
		SpinnerAdapter.OnItemChosenListener {
	/**
	 * Hidden once a photo is placed in a slot, and shown again by Clear_image when the first slot
	 * is cleared and the second slot is marked empty.
	 */
	LinearLayout addLayout;
	TextView addText;
	/**
	 * Set by Select_image to the slot that was tapped; onActivityResult draws the decoded bitmap
	 * into it and tags it with 1.
	 */
	ImageView currentImageView;// 当前选择的图片
	/**
	 * The three "Old" layouts hold thumbnails of attachments already stored for the record;
	 * fillNewData shows one per attachment, up to three.
	 */
	private RelativeLayout layout1Old;
	private RelativeLayout layout2Old;
	private RelativeLayout layout3Old;

	private ImageView image1Old;// 第一张图片
	private ImageView image2Old;// 第二张图片
	private ImageView image3Old;// 第三张图片

	/**
	 * Clear buttons of the stored thumbnails, made visible by fillNewData and wired to listeners
	 * in initViews.
	 */
	private ImageView imageClear1Old;
	private ImageView imageClear2Old;
	private ImageView imageClear3Old;

	/**
	 * Container of the stored thumbnails; fillNewData hides it when the record's fjlist is empty.
	 */
	private LinearLayout oldImgLayout;

	/**
	 * Built once by initPicPopup and shown centred over contentScroll by Select_image.
	 */
	PopupWindow picPopup;// 图片弹窗
	/**
	 * Replaced by a newly built popup on every showPicDeleteDialog call.
	 */
	PopupWindow deletePopup;

	/**
	 * Square size of screenWidth / 4 - 10 with a 30 px left margin, set in initViews; on a 1080 px
	 * wide screen each side is 260 px.
	 */
	LinearLayout.LayoutParams imageParams;// 图片layout参数

	int screenWidth;// 屏幕宽度
	int screenHeight;// 屏幕高度

	/**
	 * Slot index 0, 1 or 2 chosen in Select_image; it indexes both bitmaps and imagePaths when a
	 * picture comes back.
	 */
	int selectedIndex;
	private RelativeLayout layout1;
	/**
	 * Only indexes 0 to 2 are written, through selectedIndex.
	 */
	private Bitmap[] bitmaps = new Bitmap[4];// 图像数组
	/**
	 * resetImageSlots sets indexes 0 to 3 to "", and uploadImages reads only 0 to 2, skipping
	 * entries that are null, "" or "null". Clear_image shifts later paths down when an earlier
	 * slot is cleared.
	 */
	private String[] imagePaths = new String[5];// 图像路径
	private RelativeLayout layout2;

	private RelativeLayout layout3;

	/**
	 * Slot tags follow one rule: Integer 1 means the slot shows a picked photo and "" means it is
	 * empty; Clear_image and onActivityResult read and write these tags.
	 */
	ImageView image1;// 第一张图片

	/**
	 * Clear button of the slot last chosen in Select_image; onActivityResult makes it visible once
	 * a bitmap is placed, and Clear_image reassigns it while shifting slots.
	 */
	private ImageView clearButton;

	private ImageView addPicButton;

	/**
	 * Set from ImageLoader.getInstance() in initLayout and used by fillNewData to draw the stored
	 * thumbnails.
	 */
	private ImageLoader imageLoader;// 图片展示器

	private DisplayImageOptions displayOptions;

	private Button submitButton;// 提交按钮

	/**
	 * Only ever set to "" in resetImageSlots.
	 */
	private String lastImageKey;

	/**
	 * Intent extra "name", put in front of the title text in initViews.
	 */
	private String name;

	private ImageView image2;// 第二张图片

	private ImageView image3;// 第三张图片
	/**
	 * Both popups inflate the same dialog_yzm layout; yzmPopup is built by initYzmPopup and
	 * yzmPopup2 by initYzmPopup2, each with its own three button listeners.
	 */
	PopupWindow yzmPopup;
	PopupWindow yzmPopup2;

	/**
	 * Anchor view used to centre the picture, delete and recognition popups.
	 */
	ScrollView contentScroll;// 主滚动条

	/**
	 * Thumbnail URLs (size=200) built by fillNewData, one per attachment key in fjlist.
	 */
	private String[] thumbnailUrls;

	/**
	 * Labelled "注销" in initViews and visible only in "bg" mode.
	 */
	private Button rightButton;// 注销按钮

	private TextView taskText;

	LinearLayout taskLayout;

	/**
	 * Built over taskNames; onItemChosen reads taskNames and tasks at the same position, so the
	 * two lists must be kept in the same order.
	 */
	SpinnerAdapter taskAdapter;

	private SpinnerPopupWindow taskPopup;
	/**
	 * Intent extra "flag"; "bg" selects change mode. Every use calls type.equals, so the extra has
	 * to be present.
	 */
	String type;
	/**
	 * 识别按钮
	 */
	private TextView recognizeButton, recognizeButton2;
	/**
	 * 九小场所相关布局
	 */
	LinearLayout nineLayout, xfrLayout, xfrCardLayout, xfrPhoneLayout;

	/**
	 * 许可证与地址布局
	 */
	private LinearLayout ywxkzLayout, addressLayout;
	/**
	 * 员工信息布局
	 */
	private RelativeLayout yuangongLayout;

	/**
	 * 提交下一个按钮
	 */
	private Button submitNextButton;

	/**
	 * 标题栏后退图片按钮
	 */
	private ImageButton backButton;

	/**
	 * 标题栏标题文字
	 */
	private TextView titleView;

	/**
	 * Gets a focus-change listener in initListeners; in submitCompany its text must be 18
	 * characters and pass IdCardUtil when the place is marked as a nine-small site.
	 */
	TextView xfrCardText;

	/**
	 * 九小场所分类等文本
	 */
	private TextView nineCategoryText, scxkzText, ywxkzText,
			xfrNameText, xfrPhoneText;
	/**
	 * Set to "" only when the intent carries no "name"; otherwise it keeps its default value.
	 */
	private String nameText;
	/**
	 * After fillNewData, attachIds holds full-size image URLs, while attachIdsCopy keeps the raw
	 * keys split from fjlist.
	 */
	String[] attachIds;
	String[] attachIdsCopy;
	/**
	 * Record key sent as zagldwbm: read from the intent in "bg" mode and "" otherwise.
	 */
	String id;
	/**
	 * Intent extra "paramCode", sent as dwlxdm by submitCompany and uploadCompanyInfo in both
	 * modes.
	 */
	private String paramCode;

//展示删除图片dialog
	@SuppressLint("InflateParams")
	final void showPicDeleteDialog(final String id) {
		// Builds a new confirm popup on each call; the given id goes to ConfirmClickListener2 and
		// the cancel button gets DismissClickListener2.
		View deleteView = LayoutInflater.from(context).inflate(
				R.layout.dialog_picdel, null);
		TextView sure = (TextView) deleteView.findViewById(R.id.button01);
		TextView cancel = (TextView) deleteView.findViewById(R.id.button02);
		sure.setOnClickListener(new ConfirmClickListener2(this,id));
		cancel.setOnClickListener(new DismissClickListener2(this));
		deletePopup = new PopupWindow(deleteView,
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// A background drawable together with setFocusable(true) lets the popup take key events
		// and close when the user touches outside it.
		deletePopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		deletePopup.setAnimationStyle(R.style.AppBaseTheme);
		deletePopup.setFocusable(true);
		deletePopup.showAtLocation(contentScroll, Gravity.CENTER, 0, 0);
	}
      //根据id加载详情
	final void loadDetail() {
		// Shows the loading indicator before the asynchronous GET; the response goes to
		// InfoLoadHandler.
		MyApp.showLoading(this);
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("zagldwbm", URLEncoder.encode(id+"", "utf-8"));
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		String url = null;
		try {
			// userId is URL-encoded in UTF-8, while id is appended as it stands.
			url = AppConfig.URL + "mobile/dw/dwxxDetail.do?userId="
					+ URLEncoder.encode(MyApp.getSharedString("logincode"), "utf-8") + "&zagldwbm="
					+ id;
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		Log.i("urlurl", url);
		// The form is filled later through fillData, the static bridge into fillNewData.
		MyApp.httpClient.get(url, new InfoLoadHandler(this));
	}

	@SuppressLint("InflateParams")
	private void initPicPopup() {
		// Builds the choose-picture popup with a camera button and an album button; it is only
		// shown from Select_image.
		View picView = LayoutInflater.from(context).inflate(
				R.layout.dialog_picsc, null);
		TextView button1 = (TextView) picView.findViewById(R.id.button01);
		TextView button2 = (TextView) picView.findViewById(R.id.button02);
		button1.setOnClickListener(new CameraClickListener3(this));
		button2.setOnClickListener(new YzcAlbumClickListener(this));
		picPopup = new PopupWindow(picView, LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		picPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		picPopup.setAnimationStyle(R.style.AppBaseTheme);
		picPopup.setFocusable(true);
	}

	// 初始化弹窗
	private void initYzmPopup2() {
		// Same layout as initYzmPopup, but the three buttons get the FaceAlignClickListener3,
		// VideoClickListener5 and MainClickListener handlers.
		View yzmView = LayoutInflater.from(this).inflate(R.layout.dialog_yzm,
				null);
		TextView button1 = (TextView) yzmView.findViewById(R.id.button01);
		TextView button2 = (TextView) yzmView.findViewById(R.id.button02);
		TextView button3 = (TextView) yzmView.findViewById(R.id.button03);
		button3.setOnClickListener(new FaceAlignClickListener3(this));
		button1.setOnClickListener(new VideoClickListener5(this));
		button2.setOnClickListener(new MainClickListener(this));

		yzmPopup2 = new PopupWindow(yzmView, LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		yzmPopup2.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		yzmPopup2.setAnimationStyle(R.style.AppBaseTheme);
		yzmPopup2.setFocusable(true);
	}

	/**
	 * 根据身份证信息填写房主信息
	 */
	private void fillOwnerFromIdCard(IdCardInfo idCardInfo) {
		// Decodes getCharInfo() as GBK text, trims it and parses it as JSON, then copies
		// Name.value and Num.value into the owner name and ID fields. For
		// {"Name":{"value":"A"},"Num":{"value":"B"}} the name field gets A and the ID field gets
		// B. On a parse error only the stack trace is printed; if Num is missing, the name may
		// already be set.
		String json = null;
		try {
			json = new String(idCardInfo.getCharInfo(), "gbk");
			JSONObject jsonObject = new JSONObject(json.trim());
			TextView userName = (TextView) findViewById(R.id.name_ower);
			userName.setText(jsonObject.getJSONObject("Name").getString("value"));
			((TextView) findViewById(R.id.cardid_ower)).setText(jsonObject
					.getJSONObject("Num").getString("value"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 根据身份证信息填写消防安全责任人信息
	 */
	private void fillXfrFromIdCard(IdCardInfo idCardInfo) {
		// Same parsing as fillOwnerFromIdCard, but writes into the fire-safety person's name and
		// ID fields.
		String json = null;
		try {
			json = new String(idCardInfo.getCharInfo(), "gbk");
			JSONObject jsonObject = new JSONObject(json.trim());
			TextView userName = (TextView) findViewById(R.id.xiaofangren);
			userName.setText(jsonObject.getJSONObject("Name").getString("value"));
			((TextView) findViewById(R.id.card_xfr)).setText(jsonObject
					.getJSONObject("Num").getString("value"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}


	/**
	 * 请求注销附件
	 * 
	 * @param id 附件主键
	 */
	final void requestLogoff(String id) {

		// Sets RentalHouseListActivity.needRefresh to 1 before the request is sent, so the flag is
		// raised whatever the server answers.
		MyApp.showLoading(this);
		RentalHouseListActivity.needRefresh = 1;
		// The form POST carries type "fjxx", the URL-encoded userId and the attachment key as
		// pkid; SubmitResultHandler handles the reply.
		String url = AppConfig.URL + "mobile/zp/logoff.do";
		RequestParams requestParams = new RequestParams();
		requestParams.put("type", "fjxx");
		try {
			requestParams.put(
					"userId",
					URLEncoder.encode(MyApp.getSharedString("logincode"),
							"utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		requestParams.put("pkid", id);

		MyApp.httpClient.post(url, requestParams, new SubmitResultHandler(this));
	}

	protected void submitCompany() {
		// In "bg" mode ChangSuoListActivity.resumeFlag is set before any check, so it stays set
		// even when a later check stops the submission.
		if (type.equals("bg")) {
			ChangSuoListActivity.resumeFlag = 1;
		}
		// Each field is read from its view in turn, and the first failed check shows a toast and
		// returns before any request is made. A text counts as empty when it is "" or the literal
		// "null"; optional fields are then sent as "", required ones stop the submission.
		JSONObject conten2 = new JSONObject();
		try {
			// The coordinates come straight from the static AppConfig values, with no check.
			conten2.put("xzb", AppConfig.xCoordinate);
			conten2.put("yzb", AppConfig.yCoordinate);
			TextView fzname = (TextView) findViewById(R.id.name_ower);
			if (fzname.getText() != null 
			   && !fzname.getText().toString().equals("")
				&& !fzname.getText().toString().equals("null")) {
				
				  conten2.put("fzXm", fzname.getText().toString());
				 
			} else {
				conten2.put("fzXm", "");
				
			}

			TextView fzcard = (TextView) findViewById(R.id.cardid_ower);
			// The owner ID number is optional, but when filled it must have 18 characters and
			// IdCardUtil.validateIdCard must return "" for it; any other return value is shown as
			// the toast. A 17-character entry stops at the length check.
			if (fzcard.getText()!=null &&!fzcard.getText().toString().equals("")&&!fzcard.getText().toString().equals("null")){
			if(fzcard.getText().toString().length()!=18){
				ToastUtil.showToast("请输入18位身份证号！");
				return;
			}
			if(!IdCardUtil.validateIdCard(fzcard.getText().toString()).equals("")){
				ToastUtil.showToast(IdCardUtil.validateIdCard(fzcard.getText().toString()));
				return;
			}
			  conten2.put("fzGmsfhm",	fzcard.getText().toString());
			} else {
				conten2.put("fzGmsfhm", "");
			}
			
			TextView fzphone = (TextView) findViewById(R.id.phone_ower);
			// The owner phone is required, unlike the owner name and ID.
			if (fzphone.getText()==null ||fzphone.getText().toString().equals("")||fzphone.getText().toString().equals("null")) {
				ToastUtil.showToast("房主联系方式不能为空！");
				return;
			}else{
				conten2.put("fzLxdh", 	fzphone.getText().toString()	);	
			}
			

			// Company name, actual name, legal representative, person in charge, contact phone and
			// address are required; the other free-text fields fall back to "".
			TextView dwname = (TextView) findViewById(R.id.name_qiye);
			if (dwname.getText() != null 
			   && !dwname.getText().toString().equals("")
				&& !dwname.getText().toString().equals("null")) {
				
				  conten2.put("dwmc", dwname.getText().toString());
				 
			} else {
				ToastUtil.showToast("企业名不能为空！");
				return;
				
			}
			TextView yyzzh = (TextView) findViewById(R.id.id_zhizhao);
			if (yyzzh.getText() != null 
			   && !yyzzh.getText().toString().equals("")
				&& !yyzzh.getText().toString().equals("null")) {
				
				  conten2.put("yyzzh", yyzzh.getText().toString());
				 
			} else {
				conten2.put("yyzzh", "");
				
			}
			
			TextView sjdwname = (TextView) findViewById(R.id.name_shiji);
			if (sjdwname.getText() != null 
			   && !sjdwname.getText().toString().equals("")
				&& !sjdwname.getText().toString().equals("null")) {
				
				  conten2.put("sjmc", sjdwname.getText().toString());
				 
			} else {
				ToastUtil.showToast("实际名称不能为空！");
				return;
				
			}
			
			TextView sjjyr = (TextView) findViewById(R.id.jingyingren_qy_bz);
			if (sjjyr.getText() != null 
			   && !sjjyr.getText().toString().equals("")
				&& !sjjyr.getText().toString().equals("null")) {
				
				  conten2.put("sjjyrXm", sjjyr.getText().toString());
				 
			} else {
				conten2.put("sjjyrXm", "");
				
			}
			
			TextView sjjyrDh = (TextView) findViewById(R.id.phone_jyr);
			if (sjjyrDh.getText() != null 
			   && !sjjyrDh.getText().toString().equals("")
				&& !sjjyrDh.getText().toString().equals("null")) {
				
				  conten2.put("sjjyrDh", sjjyrDh.getText().toString());
				 
			} else {
				conten2.put("sjjyrDh", "");
				
			}
			
			TextView jyfw = (TextView) findViewById(R.id.fanwei_qiye_bz);
			if (jyfw.getText() != null 
			   && !jyfw.getText().toString().equals("")
				&& !jyfw.getText().toString().equals("null")) {
				
				  conten2.put("jyfwzy", jyfw.getText().toString());
				 
			} else {
				conten2.put("jyfwzy", "");
				
			}
			
			TextView dwgljb = (TextView) findViewById(R.id.guanlijibie);
			// Dropdown fields carry the server code in the view's tag and the label in its text,
			// so the tag is what gets sent.
			if (dwgljb.getTag() != null 
			   && !dwgljb.getTag().toString().equals("")
				&& !dwgljb.getTag().toString().equals("null")) {
				
				  conten2.put("dwgljb", dwgljb.getTag().toString());
				 
			} else {
				conten2.put("dwgljb","");
				
			}
			
			TextView fddbr = (TextView) findViewById(R.id.name_fa);
			if (fddbr.getText() != null 
			   && !fddbr.getText().toString().equals("")
				&& !fddbr.getText().toString().equals("null")) {
				
				  conten2.put("fddbrXm", fddbr.getText().toString());
				 
			} else {
				ToastUtil.showToast("法人名称不能为空！");
				return;
				
			}
			
			TextView fzr = (TextView) findViewById(R.id.name_faren);
			if (fzr.getText() != null 
			   && !fzr.getText().toString().equals("")
				&& !fzr.getText().toString().equals("null")) {
				
				  conten2.put("sjjyrXm", fzr.getText().toString());
				 
			} else {
				ToastUtil.showToast("负责人姓名不能为空！");
				return;
				
			}
			
			TextView lxrname = (TextView) findViewById(R.id.name_lxr);
			if (lxrname.getText() != null 
			   && !lxrname.getText().toString().equals("")
				&& !lxrname.getText().toString().equals("null")) {
				
				  conten2.put("lxr", lxrname.getText().toString());
				 
			} else {
				conten2.put("lxr", "");
				
			}
			
			TextView lxdh = (TextView) findViewById(R.id.phone_qiye);
			if (lxdh.getText() != null 
			   && !lxdh.getText().toString().equals("")
				&& !lxdh.getText().toString().equals("null")) {
				
				  conten2.put("lxdh", lxdh.getText().toString());
				 
			} else {
				ToastUtil.showToast("联系人电话不能为空！");
				return;
				
			}
			
			TextView sfjxcs = (TextView) findViewById(R.id.ywxkz);
			// The production licence block runs only when a yes/no code is set. With text "否" only
			// the flag goes out; any other text also needs the licence number. When no code is
			// set, neither key is added and no message is shown.
			if (sfjxcs.getTag() != null 
			   && !sfjxcs.getTag().toString().equals("")
				&& !sfjxcs.getTag().toString().equals("null")) {
				
				  if(sfjxcs.getText().toString().equals("否")){
					  conten2.put("sfyspscxkz", sfjxcs.getTag().toString());
				  }else {
					if (scxkzText.getText() != null 
					   && !scxkzText.getText().toString().equals("")
						&& !scxkzText.getText().toString().equals("null")) {
					  conten2.put("sfyspscxkz", sfjxcs.getTag().toString());
					  conten2.put("spscxkzbh", scxkzText.getText().toString());
				} else {
					ToastUtil.showToast("生产许可证编号不能为空！");
					return;
					
				}
					}
				 
			}
			
			TextView address = (TextView) findViewById(R.id.address_qiye);
			// The address needs both text and tag: the tag is the address code, set from the
			// intent extras, from a picker result with code 102 or from the loaded record. Typed
			// text without a code stops with the not-recorded toast.
			if (address.getText() != null 
			   && !address.getText().toString().equals("")
				&& !address.getText().toString().equals("null")) {
				if(address.getTag()!=null&&
						!address.getTag().toString().equals("")&&
						!address.getTag().toString().equals("null")){
				  conten2.put("dwdzQhnxxdz", address.getText().toString());
				  conten2.put("dwdzDzbm", address.getTag().toString());
				}else{
					ToastUtil.showToast("该地址未收录请仔细核对！");
					return;
				}
			} else {
				ToastUtil.showToast("详细地址不能为空！");
				return;
				
			}
			TextView sfyspjyxkz = (TextView) findViewById(R.id.jyxkz);
			TextView spjyxkzbh = (TextView) findViewById(R.id.jyxkz2);
			// The operation licence follows the same rule as the production licence: optional
			// flag, and a number is required unless the text is "否".
			if (sfyspjyxkz.getTag() != null 
			   && !sfyspjyxkz.getTag().toString().equals("")
				&& !sfyspjyxkz.getTag().toString().equals("null")) {
				
				  if(sfyspjyxkz.getText().toString().equals("否")){
					  conten2.put("sfyspjyxkz", sfyspjyxkz.getTag().toString());
				  }else {
					if (spjyxkzbh.getText() != null 
					   && !spjyxkzbh.getText().toString().equals("")
						&& !spjyxkzbh.getText().toString().equals("null")) {
					  conten2.put("sfyspjyxkz", sfyspjyxkz.getTag().toString());
					  conten2.put("spjyxkzbh", spjyxkzbh.getText().toString());
				} else {
					ToastUtil.showToast("经营许可证编号不能为空！");
					return;
					
				}
					}
				 
			}
			
			TextView sfypwxkz = (TextView) findViewById(R.id.sfypfwrxkz);
			TextView pwxkzbh = (TextView) findViewById(R.id.pwxkzbh);
			// Unlike the two food licences, the pollution-permit flag is required; a missing code
			// stops the submission.
			if (sfypwxkz.getTag() != null 
			   && !sfypwxkz.getTag().toString().equals("")
				&& !sfypwxkz.getTag().toString().equals("null")) {
				
				  if(sfypwxkz.getText().toString().equals("否")){
					  conten2.put("sfypwxkz", sfypwxkz.getTag().toString());
				  }else {
					if (pwxkzbh.getText() != null 
					   && !pwxkzbh.getText().toString().equals("")
						&& !pwxkzbh.getText().toString().equals("null")) {
					  conten2.put("sfypwxkz", sfypwxkz.getTag().toString());
					  conten2.put("pwxkzbh", pwxkzbh.getText().toString());
				} else {
					ToastUtil.showToast("排放污染许可证编号不能为空！");
					return;
					
				}
					}
				 
			} else {
				ToastUtil.showToast("请选择是否有排放污染许可证！");
				return;
				
			}
			
			
			TextView sfjxcs2 = (TextView) findViewById(R.id.changsuo_nine);
			// The nine-small-site flag is required; its code is added after the dependent fields
			// below.
			if (sfjxcs2.getTag() == null 
			   || sfjxcs2.getTag().toString().equals("")
				|| sfjxcs2.getTag().toString().equals("null")) {
				ToastUtil.showToast("请选择是否");
				return;
				
			}
			// Only when the label is "是" are the category and the fire-safety person read. The
			// category is required; the person's name, ID and phone are optional, but a filled ID
			// must pass the same 18-character and IdCardUtil checks as the owner ID.
			if(sfjxcs2.getText().toString().equals("是")){
				if (nineCategoryText.getText() != null 
				   && !nineCategoryText.getText().toString().equals("")
					&& !nineCategoryText.getText().toString().equals("null")) {
					
					  conten2.put("jxcsfl", nineCategoryText.getTag().toString());
					 
				} else {
					ToastUtil.showToast("请选择九小场所分类");
					return;
					
				}
				if (xfrNameText.getText() != null 
				   && !xfrNameText.getText().toString().equals("")
					&& !xfrNameText.getText().toString().equals("null")) {
					
					  conten2.put("xfaqzrrXm", xfrNameText.getText().toString());
					 
				} else {
					conten2.put("xfaqzrrXm", "");
					
				}
				if (xfrCardText.getText() != null 
				   && !xfrCardText.getText().toString().equals("")
					&& !xfrCardText.getText().toString().equals("null")) {
					if(xfrCardText.getText().toString().length()!=18){
						ToastUtil.showToast("请输入18位消防责任人身份证号！");
						return;
					}
					if(!IdCardUtil.validateIdCard(xfrCardText.getText().toString()).equals("")){
						ToastUtil.showToast(IdCardUtil.validateIdCard(xfrCardText.getText().toString()));
						return;
					}
					  conten2.put("xfaqzrrGmsfhm", xfrCardText.getText().toString());
					 
				} else {
					conten2.put("xfaqzrrGmsfhm", "");
					
				}
				if (xfrPhoneText.getText() != null 
				   && !xfrPhoneText.getText().toString().equals("")
					&& !xfrPhoneText.getText().toString().equals("null")) {
					
					  conten2.put("xfaqzrrLxdh", xfrPhoneText.getText().toString());
					 
				} else {
					conten2.put("xfaqzrrLxdh", "");
					
				}
			}
			conten2.put("sfjxcs",sfjxcs2.getTag().toString());
			TextView ssrwbh = (TextView) findViewById(R.id.task);
			// The task code is added only when a task was chosen, through onItemChosen or the
			// loaded record.
			if (ssrwbh.getTag() != null 
			   && !ssrwbh.getTag().toString().equals("")
				&& !ssrwbh.getTag().toString().equals("null")) {
				
				  conten2.put("ssrwbh", ssrwbh.getTag().toString());
				
			}
			// Change mode also sends the record key, so the server updates that record; both modes
			// send the type code.
			if(type.equals("bg")){
				conten2.put("zagldwbm", id);
				conten2.put("dwlxdm", paramCode);
				
			}else{
				  conten2.put("dwlxdm", paramCode);
			}
		} catch (Exception e) {

		}
		
		// Reached only when every check above passed.
		uploadCompanyInfo(conten2);
	}

	// 上传单位信息
	private void uploadCompanyInfo(JSONObject jsonObject) {
		MyApp.showLoading(this);
		// The JSON is URL-encoded as UTF-8, passed through ParamEncoder.encode and put in the
		// query as jsonstr; change mode adds zagldwbm=id to the same URL.
		String spaceUrl = "";
		if (type.equals("bg")) {
			try {
				spaceUrl = AppConfig.URL + "mobile/dw/saveDwxx.do?userId="
						+ URLEncoder.encode(MyApp.getSharedString("logincode"), "utf-8") + "&jsonstr="
						+ ParamEncoder.encode(URLEncoder.encode(jsonObject.toString(),"utf-8"))
						+"&dwlxdm="+paramCode+"&zagldwbm="+id;
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		} else {
			try {
				spaceUrl = AppConfig.URL + "mobile/dw/saveDwxx.do?userId="
						+ URLEncoder.encode(MyApp.getSharedString("logincode"), "utf-8") + "&jsonstr="
						+ ParamEncoder.encode(URLEncoder.encode(jsonObject.toString(),"utf-8"))
						+"&dwlxdm="+paramCode;
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		// Sent as a GET; YzcSubmitResponseHandler handles the reply.
		MyApp.httpClient.get(spaceUrl, new YzcSubmitResponseHandler(this));
	}

	// 上传图片信息
	final void uploadImages() {
		// Posts every filled photo slot as one JSON array under relationId, which is sent as the
		// field holds it and starts as "".
		MyApp.showLoading(this);
		String url = AppConfig.URL + "mobile/zp/add.do";
		RequestParams requestParams = new RequestParams();
		requestParams.put("type", "fjxx");
		try {
			requestParams.put(
					"userId",
					URLEncoder.encode(MyApp.getSharedString("logincode"),
							"utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		requestParams.put("relationId", relationId);

		// Keeps slot order and skips empty slots, so paths ["a", "", "c"] give the list ["a",
		// "c"].
		List<String> pathList = new ArrayList<String>();
		if (imagePaths[0] != null && !imagePaths[0].equals("")
				&& !imagePaths[0].equals("null")) {
			pathList.add(imagePaths[0]);
		}
		if (imagePaths[1] != null && !imagePaths[1].equals("")
				&& !imagePaths[1].equals("null")) {
			pathList.add(imagePaths[1]);
		}
		if (imagePaths[2] != null && !imagePaths[2].equals("")
				&& !imagePaths[2].equals("null")) {
			pathList.add(imagePaths[2]);
		}
		// Each entry carries the path as fileName, the fixed type "image/png" and the
		// MyApp.encodeFile result as affix; an entry whose put fails is left out of the array.
		JSONArray jsonArray = new JSONArray();
		for (int i = 0; i < pathList.size(); i++) {
			JSONObject names = new JSONObject();

			try {
				names.put("fileName", pathList.get(i));
				names.put("type", "image/png");
				names.put("affix", MyApp.encodeFile(pathList.get(i)));
				jsonArray.put(names);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		try {
			// The array is URL-encoded and passed through ParamEncoder.encode, the same way
			// uploadCompanyInfo handles the form JSON.
			requestParams.put(
					"jsonstr",
					ParamEncoder.encode(URLEncoder.encode(jsonArray.toString(),
							"utf-8")));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		MyApp.httpClient.post(url, requestParams, new YzcSaveResponseHandler(
				this));
	}

	/**
	 * 初始化弹窗
	 */
	private void initYzmPopup() {
		// Builds the first recognition popup; its buttons get the face-align, video-plugin and NFC
		// listeners.
		View yzmView = LayoutInflater.from(this).inflate(R.layout.dialog_yzm,
				null);
		TextView button1 = (TextView) yzmView.findViewById(R.id.button01);
		TextView button2 = (TextView) yzmView.findViewById(R.id.button02);
		TextView button3 = (TextView) yzmView.findViewById(R.id.button03);
		button3.setOnClickListener(new YzcFaceAlignOpenListener(this));
		button1.setOnClickListener(new YzcVideoPluginListener(this));
		button2.setOnClickListener(new YzcNfcMainListener(this));

		yzmPopup = new PopupWindow(yzmView, LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		yzmPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		yzmPopup.setAnimationStyle(R.style.AppBaseTheme);
		yzmPopup.setFocusable(true);
	}

	// 清空图片路径
	private void resetImageSlots() {
		// Clears indexes 0 to 3, so index 4 of the five-slot array stays null; called at the end
		// of initViews, so slots start as "" and not null.
		for (int i = 0; i < 4; i++) {
			imagePaths[i] = "";
		}
		lastImageKey = "";
	}

	// 显示选择任务
	final void showTaskPopup() {
		// The popup is two thirds as wide as the task row, for example 600 px for a 900 px row,
		// and drops down under taskText; taskPopup must already be built by initViews.
		taskPopup.setWidth(taskLayout.getWidth() * 2 / 3);
		taskPopup.showAsDropDown(taskText);
	}

	List<String> taskNames = new ArrayList<String>();

	List<TaskBean.Task> tasks = new ArrayList<TaskBean.Task>();
	private String addressValue = "";

	// 加载任务列表
	private void loadTaskList() {
		// Both userId and slr carry the raw login code, unlike the URL-encoded userId in the other
		// requests; TaskListHandler handles the reply.
		RequestParams param = new RequestParams();
		param.put("userId", MyApp.getSharedString("logincode"));
		param.put("slr", MyApp.getSharedString("logincode"));
		param.put("xxycl", "2");
		String url = AppConfig.URL + "mobile/rw/queryRwList.do?";
		MyApp.httpClient.post(url, param, new TaskListHandler(this));
	}

	@Override
	public void onItemChosen(int position) {
		// Shows the chosen name and stores the task's xxid in the tag, which submitCompany sends
		// as ssrwbh.
		if (position >= 0 && position <= taskNames.size()) {
			String text = taskNames.get(position);
			taskText.setText(text.toString());
			taskText.setTag(tasks.get(position).xxid.toString());


		}
	}

	// 获取图片显示配置
	private void initImageOptions(Context context) {
		// The same placeholder is used while loading, for an empty URI and on failure. Images are
		// cached in memory and on disk, EXIF orientation is applied, and RGB_565 uses 2 bytes per
		// pixel.
		displayOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.ssp_pic)
				.showImageForEmptyUri(R.drawable.ssp_pic)
				.imageScaleType(ImageScaleType.EXACTLY)
				.showImageOnFail(R.drawable.ssp_pic)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.build();
	}

	/**
	 * Sent by uploadImages as relationId.
	 */
	String relationId = "";

	/**
	 * 点击清除图片按钮触发的方法
	 * 
	 * @param v
	 *            被点击的按钮
	 */
	public void Clear_image(View v) {
		// Clearing a slot moves the later slots down so filled slots stay contiguous. Clearing the
		// first of ["a", "b", "c"] gives paths ["b", "c", ""], and the drawables and tags of slots
		// 2 and 3 are moved down the same way.
		switch (v.getId()) {
		case R.id.image_clear1:
			for (int i = 0; i < imagePaths.length; i++) {
				if (i == 0) {
					imagePaths[i] = "";
				}
			}
			((ImageView) findViewById(R.id.image_1))
					.setImageResource(R.drawable.addimage);

			imagePaths[0] = imagePaths[1];
			imagePaths[1] = imagePaths[2];
			imagePaths[2] = "";
			// When the second slot is marked empty, nothing moves into the first and the add
			// layout comes back; otherwise the second slot's drawable is copied into the first.
			if (image2.getTag() == "") {
				addLayout.setVisibility(View.VISIBLE);
			} else {
				image2.setTag("");
				image1.setImageDrawable(image2.getDrawable());
				layout1.setVisibility(View.VISIBLE);
			}
			// When the third slot is empty the second slot is reset to the placeholder and the
			// third layout is hidden; otherwise the third slot's picture moves into the second and
			// the third is reset.
			if (image3.getTag() == "") {

				clearButton = (ImageView) findViewById(R.id.image_clear2);
				clearButton.setVisibility(View.INVISIBLE);
				image2.setImageResource(R.drawable.addimage);
				image2.setTag("");
				layout3.setVisibility(View.INVISIBLE);
			} else {
				image3.setTag("");
				image2.setImageDrawable(image3.getDrawable());
				image2.setTag(1);
				image3.setImageResource(R.drawable.addimage);
				clearButton = (ImageView) findViewById(R.id.image_clear3);
				clearButton.setVisibility(View.INVISIBLE);
			}
			break;
		case R.id.image_clear2:
			// Same downward shift as above, starting at the second slot: its path takes the third
			// slot's path, and the third path becomes "".
			imagePaths[1] = imagePaths[2];
			imagePaths[2] = "";
			if (image3.getTag() == "") {
				clearButton = (ImageView) findViewById(R.id.image_clear2);
				clearButton.setVisibility(View.INVISIBLE);
				image2.setImageResource(R.drawable.addimage);
				image2.setTag("");
				layout3.setVisibility(View.INVISIBLE);
			} else {
				image2.setImageDrawable(image3.getDrawable());
				image2.setTag(1);
				image3.setImageResource(R.drawable.addimage);
				image3.setTag("");
				clearButton = (ImageView) findViewById(R.id.image_clear3);
				clearButton.setVisibility(View.INVISIBLE);
			}

			break;
		case R.id.image_clear3:
			// The last slot has nothing after it, so it is only reset, and its own clear button is
			// removed with GONE.
			imagePaths[2] = "";
			((ImageView) findViewById(R.id.image_3))
					.setImageResource(R.drawable.addimage);
			v.setVisibility(View.GONE);
			image3.setTag("");
			break;

		}

	}

	/**
	 * 点击拍照按钮触发的方法
	 * 
	 * @param v
	 *            被点击的图片
	 */
	public void Select_image(View v) {
		// Records the tapped view, its slot index and its clear button before the popup opens;
		// onActivityResult uses all three when the picture comes back.
		currentImageView = (ImageView) v;
		switch (v.getId()) {
		case R.id.image_1:
			((RelativeLayout) v.getParent()).setVisibility(View.VISIBLE);
			selectedIndex = 0;
			clearButton = (ImageView) findViewById(R.id.image_clear1);
			break;
		case R.id.image_2:

			selectedIndex = 1;
			clearButton = (ImageView) findViewById(R.id.image_clear2);
			break;
		case R.id.image_3:

			selectedIndex = 2;
			clearButton = (ImageView) findViewById(R.id.image_clear3);
			break;
		}

		picPopup.showAtLocation(contentScroll, Gravity.CENTER, 0, 0);

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results with RESULT_OK go through the block below; a result code of 102, or of 111111
		// with request 190 or 20000, is handled by the later branches.
		if (resultCode == RESULT_OK) {
			if (requestCode == 1000) {
				// Raises the rental-house list refresh flag and closes this screen.
				RentalHouseListActivity.needRefresh = 1;
				finish();
			}

			if (requestCode == 666666) {
				// Copies the "xm" and "sfzh" extras into the owner name and ID fields, each only
				// when it is non-empty, so an empty value keeps what was typed.
				if (data != null) {
					String cardNo = data.getStringExtra("sfzh");
					String name = data.getStringExtra("xm");
					TextView ownerName = (TextView) findViewById(R.id.name_ower);
					if (name != null && !name.equals(""))
						((TextView) findViewById(R.id.name_ower)).setText(name);
					if (cardNo != null && !cardNo.equals(""))
						((TextView) findViewById(R.id.cardid_ower))
								.setText(cardNo);

				}
			} else if (requestCode == 777777) {
				// Same copy, but into the chuzu_name and cardid_chuzu fields.
				if (data != null) {
					String cardNo = data.getStringExtra("sfzh");
					String name = data.getStringExtra("xm");
					if (name != null && !name.equals(""))
						((TextView) findViewById(R.id.chuzu_name))
								.setText(name);
					if (cardNo != null && !cardNo.equals(""))
						((TextView) findViewById(R.id.cardid_chuzu))
								.setText(cardNo);
				}
			}
			boolean needAdd = false;
			switch (requestCode) {
			case 2:
				if (requestCode == 2 && resultCode == Activity.RESULT_OK
						&& data != null) {
					Uri selectedImage = data.getData();
					String[] filePathColumn = { MediaStore.Images.Media.DATA };
					String picturePath = null;

					// Reads the file path from the MediaStore DATA column; when the cursor is null
					// or the column is missing, MyApp.getPathFromUri is used instead.
					Cursor cursor = getContentResolver().query(selectedImage,
							filePathColumn, null, null, null);
					// 获取图片的路径
					if (cursor != null) {
						try {
							int columnIndex = cursor
									.getColumnIndex(filePathColumn[0]);
							if (columnIndex >= 0 && cursor.moveToFirst()) {
								picturePath = cursor.getString(columnIndex);
							}
						} finally {
							// Closed in finally so the cursor is released even when reading the
							// column throws.
							cursor.close();
						}
					}
					if (picturePath == null) {
						picturePath = MyApp.getPathFromUri(context,
								selectedImage);
					}

					// Decoded with the requested bounds of 500 by 600; the rest of this branch
					// runs only when a bitmap came back.
					bitmaps[selectedIndex] = BitmapUtil.decodeSampledBitmap(
							picturePath, 500, 600);

					if (bitmaps[selectedIndex] != null) {
						// The saved copy's path goes into the chosen slot and the tag 1 marks the
						// slot as filled for Clear_image.
						imagePaths[selectedIndex] = BitmapUtil.saveTempBitmap(
								data, bitmaps[selectedIndex]);
						try {
							addLayout.setVisibility(View.GONE);
							currentImageView.setVisibility(View.VISIBLE);
							currentImageView
									.setImageBitmap(bitmaps[selectedIndex]);
							currentImageView.setTag(1);

							if (clearButton != null) {
								clearButton.setVisibility(View.VISIBLE);
							}
						} catch (Exception e) {
						}
					}

				}
				needAdd = true;
				break;
			case 3:
				try {
					// The camera picture is read from the fixed file images/workupload.jpg under
					// external storage, not from the intent.
					bitmaps[selectedIndex] = BitmapUtil.decodeSampledBitmap(Environment.getExternalStorageDirectory()
							+ "/images/workupload.jpg", 500, 600);
				} catch (Exception e) {
				}

				if (bitmaps[selectedIndex] != null) {
					// Same slot update as the gallery branch: store the saved path, show the
					// bitmap, tag the view with 1 and reveal the clear button.
					imagePaths[selectedIndex] = BitmapUtil.saveTempBitmap(data,
							bitmaps[selectedIndex]);
					try {
						addLayout.setVisibility(View.GONE);
						currentImageView.setVisibility(View.VISIBLE);
						currentImageView
								.setImageBitmap(bitmaps[selectedIndex]);
						currentImageView.setTag(1);

						if (clearButton != null) {
							clearButton.setVisibility(View.VISIBLE);
						}
					} catch (Exception e) {
					}
				}
				needAdd = true;
				break;

			}
			// A successful gallery (2) or camera (3) result reveals the next slot. Slot 0 opens
			// slot 1 and slot 1 opens slot 2, and each revealed slot's tag is reset to "" to mark
			// it empty unless it already shows a photo. Slot 2 reveals nothing, so three new images
			// is the most this screen offers.
			if (needAdd) {
				switch (selectedIndex) {
				case 0:
					// imageCount starts at 1 and is only increased here.
					imageCount = imageCount + 1;
					layout2.setVisibility(View.VISIBLE);
					if (!Integer.valueOf(1).equals(image2.getTag())) {
						image2.setTag("");
					}
					break;
				case 1:
					imageCount = imageCount + 1;
					layout3.setVisibility(View.VISIBLE);
					if (!Integer.valueOf(1).equals(image3.getTag())) {
						image3.setTag("");
					}
					break;
				}
			}

			if (requestCode == 100000) {
				// Decodes the recognition result as GBK and takes the single character 15
				// positions past the start of the first Num" in it. A quote there shows the
				// align-the-front-side toast; anything else fills the owner fields. Any exception,
				// including one from the substring, is caught and printed.
				if (data != null) {
					IdCardInfo idCardInfo = (IdCardInfo) data
							.getSerializableExtra("idcardinfo");
					try {
						String json = new String(idCardInfo.getCharInfo(), "gbk")
								.trim();
						int index = json.indexOf("Num\"");
						String gender = json.substring(index + 15, index + 16);
						if (gender.equals("\"")) {
							ToastUtil.showToast("请身份证正面对准识别框");
						} else {
							fillOwnerFromIdCard(idCardInfo);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			} else if (requestCode == 20000) {
				// Same check as above, but a passing result fills the fire-safety person's fields.
				if (data != null) {
					IdCardInfo idCardInfo = (IdCardInfo) data
							.getSerializableExtra("idcardinfo");
					try {
						String json = new String(idCardInfo.getCharInfo(), "gbk")
								.trim();
						int index = json.indexOf("Num\"");
						String gender = json.substring(index + 15, index + 16);
						if (gender.equals("\"")) {
							ToastUtil.showToast("请身份证正面对准识别框");
						} else {
							fillXfrFromIdCard(idCardInfo);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		} else if (resultCode == 102) {

			Bundle bundle = data.getExtras();
			TextView addresss = (TextView) findViewById(R.id.address_qiye);
			addresss.setText(bundle.getString("xxdzvalue"));
			addressValue = bundle.getString("xxdzvalue");
			addresss.setTag(bundle.getString("xxdzcode"));
		} else if (requestCode == 190 && resultCode == 111111) {
			// Parses the "cardinfo" JSON and writes its name and cardNo into the owner fields; a
			// malformed string only prints the stack trace.
			if (data != null) {
				String result = data.getStringExtra("cardinfo");
				if (result != null) {
					try {
						JSONObject jsonObject = new JSONObject(result);
						if (jsonObject != null) {
							TextView userName = (TextView) findViewById(R.id.name_ower);
							userName.setText(jsonObject.getString("name"));
							((TextView) findViewById(R.id.cardid_ower))
									.setText(jsonObject.getString("cardNo"));
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		} else if (requestCode == 20000 && resultCode == 111111) {
			// Same parsing as the branch above, but into the fire-safety person's fields.
			if (data != null) {
				String result = data.getStringExtra("cardinfo");
				if (result != null) {
					try {
						JSONObject jsonObject = new JSONObject(result);
						if (jsonObject != null) {
							TextView userName = (TextView) findViewById(R.id.xiaofangren);
							userName.setText(jsonObject.getString("name"));
							((TextView) findViewById(R.id.card_xfr))
									.setText(jsonObject.getString("cardNo"));
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		}
		// Called last, after every branch above has run.
		super.onActivityResult(requestCode, resultCode, data);
	}

	int imageCount = 1;

	@Override
	public void initLayout() {
		// Wraps the form layout in a HelpView with a helper title before it is set as the content
		// view.
		View view = new HelpView(context, R.layout.activity_registeryzc,
				"RegisterSqxfzActivity", "小助手");
		setContentView(view);
		imageLoader = ImageLoader.getInstance();
		initImageOptions(this);
		openEmployeeList=false;

		// Reads the intent extras that initViews and submitCompany depend on, so this must run
		// before them.
		type = getIntent().getStringExtra("flag");
		paramCode = getIntent().getStringExtra("paramCode");
		name = getIntent().getStringExtra("name");
		// Only change mode has a record key; in the other mode id is "" so no zagldwbm is sent.
		if (type.equals("bg")) {
			id = getIntent().getStringExtra("id");
			
		} else {
			id = "";
		}
		if(name==null){
			nameText="";
		}
	}

	@Override
	public void initViews() {
		// The three popups are built before their openers are wired up below and in initListeners.
		initYzmPopup();
		initYzmPopup2();
		initPicPopup();
		recognizeButton = (TextView) findViewById(R.id.shibie);
		recognizeButton.setOnClickListener(new PopupOpenListener(this));
		recognizeButton2 = (TextView) findViewById(R.id.shibie2);
		recognizeButton2.setOnClickListener(new SecondPopupOpenListener(this));

		// Prefills the address from the intent extras xxdzvalue and xxdzcode, the same keys that
		// result code 102 returns.
		TextView addXq = (TextView) findViewById(R.id.address_qiye);
		addressValue = getIntent().getStringExtra("xxdzvalue");
		addXq.setText(addressValue);
		addXq.setTag(getIntent().getStringExtra("xxdzcode"));
		contentScroll = (ScrollView) this.findViewById(R.id.content);
		rightButton = (Button) this.findViewById(R.id.right_Btn);
		rightButton.setText("注销");
		submitButton = (Button) this.findViewById(R.id.submit);
		backButton = (ImageButton) this.findViewById(R.id.head_back);
		titleView = (TextView) this.findViewById(R.id.head_title);
		yuangongLayout = (RelativeLayout) findViewById(R.id.yuangongmessage_layout);
		// Change mode shows the logoff button and the employee row, uses the "信息变更" title and
		// starts loadDetail; otherwise both are hidden and the title uses "信息采集".
		if (type.equals("bg")) {
			rightButton.setVisibility(View.VISIBLE);
			yuangongLayout.setVisibility(View.VISIBLE);
			titleView.setText(name+"信息变更");
			loadDetail();
		} else {
			rightButton.setVisibility(View.GONE);
			yuangongLayout.setVisibility(View.GONE);
			titleView.setText(name+"信息采集");
		}

		taskLayout = (LinearLayout) this.findViewById(R.id.task_layout);
		taskText = (TextView) this.findViewById(R.id.task);
		// Sends the task request while the adapter and popup are still being built just below.
		loadTaskList();

		// The adapter and popup share the taskNames list that onItemChosen indexes.
		taskAdapter = new SpinnerAdapter(this, taskNames);
		taskAdapter.setItems(taskNames, 0);

		taskPopup = new SpinnerPopupWindow(this);
		taskPopup.setAdapter(taskAdapter);
		taskPopup.setOnItemChosenListener(this);

		submitNextButton = (Button) findViewById(R.id.submitandgonext);
		/****************图片加载**********************/
		oldImgLayout = (LinearLayout) findViewById(R.id.imgliold);
		imageClear1Old = (ImageView) findViewById(R.id.image_clear1old);
		imageClear2Old = (ImageView) findViewById(R.id.image_clear2old);
		imageClear3Old = (ImageView) findViewById(R.id.image_clear3old);
		imageClear1Old.setOnClickListener(new PhotoViewClickListener(this));
		imageClear2Old.setOnClickListener(new YzcSecondImageClickListener(this));
		imageClear3Old.setOnClickListener(new YzcThirdImageClickListener(this));
		
		// Screen width sets the side of every image square; for a 720 px wide screen each side is
		// 720 / 4 - 10 = 170 px.
		DisplayMetrics dm = new DisplayMetrics();
		// 取得窗口属性
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// 窗口的宽度
		screenWidth = dm.widthPixels;

		// 窗口高度
		screenHeight = dm.heightPixels;

		imageParams = new LinearLayout.LayoutParams(screenWidth / 4 - 10,
				screenWidth / 4 - 10);
		imageParams.setMargins(30, 0, 0, 0);
		layout1 = (RelativeLayout) findViewById(R.id.layout_1);
		layout1.setLayoutParams(imageParams);
		layout2 = (RelativeLayout) findViewById(R.id.layout_2);
		layout2.setLayoutParams(imageParams);
		layout3 = (RelativeLayout) findViewById(R.id.layout_3);
		layout3.setLayoutParams(imageParams);
		layout1Old = (RelativeLayout) findViewById(R.id.layout_1old);
		layout1Old.setLayoutParams(imageParams);
		layout2Old = (RelativeLayout) findViewById(R.id.layout_2old);
		layout2Old.setLayoutParams(imageParams);
		layout3Old = (RelativeLayout) findViewById(R.id.layout_3old);
		layout3Old.setLayoutParams(imageParams);
		
		// A separate RelativeLayout.LayoutParams with the same side is needed because the image
		// views sit inside RelativeLayouts, while the slot layouts sit in a LinearLayout.
		RelativeLayout.LayoutParams imgParams = new RelativeLayout.LayoutParams(
				screenWidth / 4 - 10, screenWidth / 4 - 10

		);

		image1 = (ImageView) findViewById(R.id.image_1);
		image2 = (ImageView) findViewById(R.id.image_2);
		image3 = (ImageView) findViewById(R.id.image_3);
		image1Old = (ImageView) findViewById(R.id.image_1old);
		image2Old = (ImageView) findViewById(R.id.image_2old);
		image3Old = (ImageView) findViewById(R.id.image_3old);
		image1.setLayoutParams(imgParams);
		image2.setLayoutParams(imgParams);
		image3.setLayoutParams(imgParams);

		image1Old.setLayoutParams(imgParams);
		image2Old.setLayoutParams(imgParams);
		image3Old.setLayoutParams(imgParams);

		// Tapping a stored thumbnail opens its own detail listener, one per slot.
		image1Old.setOnClickListener(new YzcImageDetailsFirstListener(this));
		image2Old.setOnClickListener(new YzcImageDetailsSecondListener(this));
		image3Old.setOnClickListener(new YzcImageDetailsThirdListener(this));

		addLayout = (LinearLayout) findViewById(R.id.addli);
		addText = (TextView) findViewById(R.id.add);
		addPicButton = ((ImageView) findViewById(R.id.addpic));
		addPicButton.setLayoutParams(imageParams);
		// The add button uses the same square params as the slot layouts.
		addPicButton.setOnClickListener(new YzcTriggerButtonListener(this));
		/***************九小场所**************************/
		nineLayout = (LinearLayout)findViewById(R.id.fenlei_nine_layout);
		xfrLayout = (LinearLayout)findViewById(R.id.xiaofangren_layout);
		xfrCardLayout = (LinearLayout)findViewById(R.id.card_xiaofang_layout);
		xfrPhoneLayout = (LinearLayout)findViewById(R.id.phone_xfr_layout);
		xfrNameText = (TextView)findViewById(R.id.xiaofangren);
		xfrCardText = (TextView)findViewById(R.id.card_xfr);
		xfrPhoneText = (TextView)findViewById(R.id.phone_xfr);
		nineCategoryText = (TextView) findViewById(R.id.fenlei_nine);
		ywxkzText = (TextView) findViewById(R.id.ywxkz);
		scxkzText = (TextView) findViewById(R.id.scxkz);
		ywxkzLayout = (LinearLayout)findViewById(R.id.ywxkz_layout);
		addressLayout = (LinearLayout)findViewById(R.id.address_qiye_layout);
		// Runs last so every slot path starts as "" and not null.
		resetImageSlots();
	}

	@Override
	public void initListeners() {
		// Every field read by submitCompany gets its input source here; initViews must have
		// assigned taskLayout, addressLayout, backButton, xfrCardText, rightButton, yuangongLayout
		// and both submit buttons first.
		taskLayout.setOnClickListener(new YzcRefreshListener(this));
		addressLayout.setOnClickListener(new YzcAddressFinderListener(this));
		backButton.setOnClickListener(new YzcFinishListener(this));
		xfrCardText.setOnFocusChangeListener(new YzcAddressFocusListener(this));
		rightButton.setOnClickListener(new YzcCancelTezhongListener(this));
		((TextView)this.findViewById(R.id.changsuo_nine)).addTextChangedListener(new YzcYesNoTextWatcher(this));
		((TextView)this.findViewById(R.id.ywxkz)).addTextChangedListener(new YzcYwxkzTextWatcher(this));
		((TextView)this.findViewById(R.id.jyxkz)).addTextChangedListener(new YzcJyxkzTextWatcher(this));
		((TextView)this.findViewById(R.id.sfypfwrxkz)).addTextChangedListener(new YzcPwxkzTextWatcher(this));
		// Each picker receives the target view id, a title, dictionary codes and a key;
		// submitCompany then reads the target's tag as the code and compares its text with "是" or
		// "否".
		this.findViewById(R.id.ywxkz_layout)
				.setOnClickListener(
						new PoliceRegionPickerListener(this, R.id.ywxkz, "是否有食品生产许可证", new String[] { "UEP.YES_OR_NO" }, "ywxkz"));
		this.findViewById(R.id.jyxkz_layout)
				.setOnClickListener(
						new PoliceRegionPickerListener(this, R.id.jyxkz, "是否有食品经营许可证",new String[] { "UEP.YES_OR_NO" }, "jyxkz"));
		this.findViewById(R.id.sfypfwrxkz_layout)
			.setOnClickListener(
							new PoliceRegionPickerListener(this, R.id.sfypfwrxkz, "是否有排放污染许可证",
									new String[] { "UEP.YES_OR_NO" }, "sfypfwrxkz"));
		this.findViewById(R.id.fenlei_nine_layout)
				.setOnClickListener(
						new PoliceRegionPickerListener(this, R.id.fenlei_nine, "九小场所分类",
								new String[] { "SQJW_JXCSFL" }, "jxcsfl"));
		this.findViewById(R.id.changsuo_nine_layout)
				.setOnClickListener(
						new PoliceRegionPickerListener(this, R.id.changsuo_nine, "是否九小场所",
								new String[] { "MOBILE_YN" }, "changsuo"));
		this.findViewById(R.id.guanlijibie_layout)
				.setOnClickListener(
						new PoliceRegionPickerListener(this, R.id.guanlijibie, "管理级别",
								new String[] { "SQJW_DWGLJB" }, "guanlijibie"));
		
		yuangongLayout.setOnClickListener(new YzcEmployeeListListener(this));
		
		// The two submit buttons use different listeners, YzcSetFlagFalseListener and
		// YzcSetFlagTrueListener.
		submitButton.setOnClickListener(new YzcSetFlagFalseListener(this));
		submitNextButton.setOnClickListener(new YzcSetFlagTrueListener(this));
	}
	/**
	 * Reset to false in initLayout.
	 */
	boolean openEmployeeList = false;

	// 供详情加载回调填充界面数据
	static void fillData(RegisterYzcActivity activity, JSONObject object) {
		activity.fillNewData(object);
	}

	//界面数据填充
	private void fillNewData(JSONObject object) {
		try {
			// fjlist is a comma-separated list of attachment keys. For "11,12", attachIds becomes
			// the queryOne URLs and thumbnailUrls the size=200 thumbnail URLs for keys 11 and 12,
			// while attachIdsCopy keeps "11" and "12".
			String fjlist = object.getString("fjlist");
			thumbnailUrls = fjlist.split(",");
			attachIdsCopy = fjlist.split(",");
			attachIds = fjlist.split(",");
			// "".split(",") yields one empty element, so the check on attachIds[0] is what hides
			// the container when the record has no attachments.
			if (attachIds.length > 0) {
				if (attachIds[0].equals("")) {
					oldImgLayout.setVisibility(View.GONE);
				} else {
					oldImgLayout.setVisibility(View.VISIBLE);
				}
			} else {
				oldImgLayout.setVisibility(View.GONE);
			}
			for (int i = 0; i < attachIds.length; i++) {
				try {
					attachIds[i] = AppConfig.URL
							+ "mobile/zp/queryOne.do?type=fjxx&userId="
							+ URLEncoder.encode(
									MyApp.getSharedString("logincode"),
									"utf-8") + "&pkid=" + attachIds[i];
					thumbnailUrls[i] = AppConfig.URL
							+ "mobile/zp/queryThumbnail.do?size=200&type=fjxx&userId="
							+ URLEncoder.encode(
									MyApp.getSharedString("logincode"),
									"utf-8") + "&pkid=" + thumbnailUrls[i];
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}
			// All three stored slots are hidden first, then one is shown per attachment;
			// attachments after the third get URLs but no view.
			layout1Old.setVisibility(View.GONE);
			layout2Old.setVisibility(View.GONE);
			layout3Old.setVisibility(View.GONE);

			for (int i = 0; i < attachIds.length; i++) {
				if (i == 0) {
					layout1Old.setVisibility(View.VISIBLE);
					imageClear1Old.setVisibility(View.VISIBLE);
					imageLoader.displayImage(thumbnailUrls[i], image1Old, displayOptions);
				}
				if (i == 1) {
					layout2Old.setVisibility(View.VISIBLE);
					imageClear2Old.setVisibility(View.VISIBLE);
					imageLoader.displayImage(thumbnailUrls[i], image2Old, displayOptions);
				}
				if (i == 2) {
					layout3Old.setVisibility(View.VISIBLE);
					imageClear3Old.setVisibility(View.VISIBLE);
					imageLoader.displayImage(thumbnailUrls[i], image3Old, displayOptions);
				}
			}
			((TextView) findViewById(R.id.name_qiye)).setText(object.getString("dwmc"));
			((TextView) findViewById(R.id.name_shiji)).setText(object.getString("sjmc"));
			TextView address = (TextView) findViewById(R.id.address_qiye);
			address.setText(object.getString("dwdzQhnxxdz"));
			address.setTag(object.getString("dwdzDzbm").trim());
			addressValue = object.getString("dwdzQhnxxdz");
			((TextView) findViewById(R.id.jingyingren_qy_bz)).setText(object.getString("sjjyrXm"));
			((TextView) findViewById(R.id.fanwei_qiye_bz)).setText(object.getString("jyfwzy"));
			((TextView) findViewById(R.id.phone_jyr)).setText(object.getString("sjjyrDh").equals("null") ? ""
					: object.getString("sjjyrDh"));
			TextView dwgljb = (TextView) findViewById(R.id.guanlijibie);
			dwgljb.setText(object.getString("dwgljb_droplb").equals("null") ? ""
					: object.getString("dwgljb_droplb"));
			dwgljb.setTag(object.getString("dwgljb").equals("null") ? "" : object.getString("dwgljb"));
			((TextView) findViewById(R.id.name_fa)).setText(object.getString("fddbrXm").equals("null") ? ""
					: object.getString("fddbrXm"));
			((TextView) findViewById(R.id.name_faren)).setText(object.getString("sjjyrXm").equals("null") ? ""
					: object.getString("sjjyrXm"));
			((TextView) findViewById(R.id.name_lxr)).setText(object.getString("lxr").equals("null") ? ""
					: object.getString("lxr"));
			((TextView) findViewById(R.id.phone_qiye)).setText(object.getString("lxdh").equals("null") ? ""
					: object.getString("lxdh"));
			TextView sfyspjyxkz = (TextView) findViewById(R.id.jyxkz);
			sfyspjyxkz.setText(object.getString("sfyspjyxkz_droplb").equals("null") ? ""
					: object.getString("sfyspjyxkz_droplb"));
			sfyspjyxkz.setTag(object.getString("sfyspjyxkz").equals("null") ? ""
					: object.getString("sfyspjyxkz"));
			TextView sfypwxkz = (TextView) findViewById(R.id.sfypfwrxkz);
			sfypwxkz.setText(object.getString("sfypwxkz_droplb").equals("null") ? ""
					: object.getString("sfypwxkz_droplb"));
			sfypwxkz.setTag(object.getString("sfypwxkz").equals("null") ? "" : object.getString("sfypwxkz"));
			((TextView) findViewById(R.id.jyxkz2)).setText(object.getString("spjyxkzbh").equals("null") ? ""
					: object.getString("spjyxkzbh"));
			((TextView) findViewById(R.id.pwxkzbh)).setText(object.getString("pwxkzbh").equals("null") ? ""
					: object.getString("pwxkzbh"));
			((TextView) findViewById(R.id.id_zhizhao)).setText(object.getString("yyzzh").equals("null") ? ""
					: object.getString("yyzzh"));
			// First pass of the nine-small-site visibility; the same pass is repeated below, after
			// the yes/no label is set.
			if ("是".equals(object.getString("sfjxcs_droplb"))) {
				nineLayout.setVisibility(View.VISIBLE);
				xfrLayout.setVisibility(View.VISIBLE);
				xfrCardLayout.setVisibility(View.VISIBLE);
				xfrPhoneLayout.setVisibility(View.VISIBLE);
				nineCategoryText.setText(object.getString("jxcsfl_droplb"));
				nineCategoryText.setTag(object.getString("jxcsfl"));
				xfrNameText.setText(object.getString("xfaqzrrXm"));
				xfrCardText.setText(object.getString("xfaqzrrGmsfhm"));
				xfrPhoneText.setText(object.getString("xfaqzrrLxdh"));
			} else {
				nineLayout.setVisibility(View.GONE);
				xfrLayout.setVisibility(View.GONE);
				xfrCardLayout.setVisibility(View.GONE);
				xfrPhoneLayout.setVisibility(View.GONE);
			}
			TextView sfjxcs = (TextView) findViewById(R.id.changsuo_nine);
			sfjxcs.setText(object.getString("sfjxcs_droplb"));
			sfjxcs.setTag(object.getString("sfjxcs"));
			TextView sfyspscxkz = (TextView) findViewById(R.id.ywxkz);
			sfyspscxkz.setText(object.getString("sfyspscxkz_droplb").equals("null") ? ""
					: object.getString("sfyspscxkz_droplb"));
			sfyspscxkz.setTag(object.getString("sfyspscxkz").equals("null") ? ""
					: object.getString("sfyspscxkz"));
			((TextView) findViewById(R.id.scxkz)).setText(object.getString("spscxkzbh").equals("null") ? ""
					: object.getString("spscxkzbh"));
			// 设置是否九小场所会触发文本监听，这里再按返回值设置一次显示状态
			if ("是".equals(object.getString("sfjxcs_droplb"))) {
				nineLayout.setVisibility(View.VISIBLE);
				xfrLayout.setVisibility(View.VISIBLE);
				xfrCardLayout.setVisibility(View.VISIBLE);
				xfrPhoneLayout.setVisibility(View.VISIBLE);
				nineCategoryText.setText(object.getString("jxcsfl_droplb"));
				nineCategoryText.setTag(object.getString("jxcsfl"));
				xfrNameText.setText(object.getString("xfaqzrrXm"));
				xfrCardText.setText(object.getString("xfaqzrrGmsfhm"));
				xfrPhoneText.setText(object.getString("xfaqzrrLxdh"));
			} else {
				nineLayout.setVisibility(View.GONE);
				xfrLayout.setVisibility(View.GONE);
				xfrCardLayout.setVisibility(View.GONE);
				xfrPhoneLayout.setVisibility(View.GONE);
			}
			// In change mode the task row is hidden entirely when the record has no task code.
			if (object.getString("ssrwbh") != null && !object.getString("ssrwbh").equals("")
					&& !object.getString("ssrwbh").equals("null")) {
				taskText.setText(object.getString("ssrwbh_droplb"));
				taskText.setTag(object.getString("ssrwbh"));
				taskLayout.setVisibility(View.VISIBLE);
			} else {
				taskLayout.setVisibility(View.GONE);
			}
			((TextView) findViewById(R.id.name_ower)).setText(object.getString("fzXm").equals("null") ? ""
					: object.getString("fzXm"));
			((TextView) findViewById(R.id.cardid_ower)).setText(object.getString("fzGmsfhm").equals("null") ? ""
					: object.getString("fzGmsfhm"));
			((TextView) findViewById(R.id.phone_ower)).setText(object.getString("fzLxdh").equals("null") ? ""
					: object.getString("fzLxdh"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
