/*
 * Collects a new enterprise record or edits an existing one, switching on the "flag" extra: "bg"
 * loads the stored record through loadEnterpriseDetail into fillEnterpriseInfo, shows up to three
 * stored attachment thumbnails and the log-off button, while any other value starts a blank form.
 * initLayout reads the intent extras that initViews and initListeners then depend on, so it has to
 * run first. New photos follow one path: Select_image records the slot in selectedIndex and opens
 * the picker, onActivityResult decodes the result into bitmaps and imagePaths and reveals the next
 * slot, and Clear_image shifts the later slots forward. ID card results under several request
 * codes fill the owner or fire-safety person fields. saveEnterpriseInfo, uploadImages, logoff and
 * loadTaskList send their requests through MyApp.httpClient, each with a handler built around this
 * activity.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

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
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;
import com.branenex.basicmanageandcontrol.qd.activity.rentalhouse.RentalHouseListActivity;
import com.branenex.basicmanageandcontrol.qd.activity.zhian.ChangSuoListActivity;
import com.branenex.basicmanageandcontrol.qd.bean.AddressBean;
import com.branenex.basicmanageandcontrol.qd.bean.TaskBean;
import com.branenex.basicmanageandcontrol.dialog.PoliceRegionPickerListener;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.BitmapUtil;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ParamEncoder;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.branenex.basicmanageandcontrol.address.view.HelpView;
import com.branenex.basicmanageandcontrol.address.view.SpinnerAdapter;
import com.branenex.basicmanageandcontrol.address.view.SpinnerPopupWindow;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.fenvatia.cc.idcard.vo.IdCardInfo;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RegisterguanzhidaojuActivity extends BaseActivity implements SpinnerAdapter.OnItemChosenListener{
	LinearLayout addLayout;
	TextView addText;
	LinearLayout.LayoutParams imageLayoutParams;
	/**
	 * Filled by fillEnterpriseInfo: it starts as the pkids split from fjlist, and each entry is
	 * then replaced by a full-size queryOne.do URL for that pkid.
	 */
	String[] attachmentIds;
	/**
	 * Also split from fjlist, but it is a separate array, so it keeps the bare pkids after
	 * attachmentIds and thumbnailUrls are rewritten into URLs.
	 */
	String[] attachmentList;
	private Button logoffButton;
	private LinearLayout picLayout;
	private RelativeLayout newLayout1;
	private RelativeLayout newLayout2;
	private RelativeLayout newLayout3;
	private ImageView oldImage1;
	private ImageView oldImage2;
	private ImageView oldImage3;
	private RelativeLayout oldLayout1;
	private RelativeLayout oldLayout2;
	private RelativeLayout oldLayout3;
	private ImageView oldClear1;
	private ImageView oldClear2;
	private ImageView oldClear3;
	private ImageView clearButton;
	private ImageView addPicView;
	private Button submitButton;
	private Button submitNextButton;
	private TextView identifyButton;
	private TextView identifyButton2;
	private TextView titleText;
	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;
	private LinearLayout oldImageLayout;
	private ImageButton backButton;
	private RelativeLayout staffInfoLayout;
	private String name;
	private String addressValue="";
	/**
	 * The slot ImageView last tapped in Select_image; onActivityResult draws the decoded picture
	 * into it.
	 */
	ImageView selectedImage;
	ImageView newImage1;
	private ImageView newImage2;
	private ImageView newImage3;
	PopupWindow picPopup;
	PopupWindow picDeletePopup;
	PopupWindow identifyPopup;
	PopupWindow identifyPopup2;
	/**
	 * "bg" (from the "flag" extra) means edit mode and any other value means a new record;
	 * initLayout calls equals on it, so the extra must always be present.
	 */
	String type;
	/**
	 * Record key sent as zagldwbm, set only in edit mode and empty otherwise.
	 */
	String id;
	
	/**
	 * Unit type code sent as dwlxdm; the values 292 and 294 select extra field groups in
	 * toggleWorkLayout and fillEnterpriseInfo.
	 */
	String paramCode;

	/**
	 * Thumbnail URLs, index-aligned with attachmentIds; only indices 0 to 2 are displayed.
	 */
	private String[] thumbnailUrls;
	/**
	 * Decoded photos, indexed by selectedIndex (0 to 2).
	 */
	private Bitmap[] bitmaps = new Bitmap[4];
	/**
	 * Local file paths of the new photos; uploadImages reads slots 0 to 2, and an empty string or
	 * "null" marks a slot as unused.
	 */
	private String[] imagePaths = new String[5];
	
	/**
	 * Sent as relationId with every photo upload; it starts empty here.
	 */
	String relationId="";
	
	LinearLayout categoryLayout;
	LinearLayout firefighterLayout;
	LinearLayout firefighterCardLayout;
	LinearLayout firefighterPhoneLayout;
	TextView categoryText;
	TextView firefighterNameText;
	TextView firefighterCardText;
	TextView firefighterPhoneText;
	
	private String unusedTextA="";
	private String unusedTextB="";
	private TextView addressText;
	TextView basjText;
	TextView cysjText;
	private LinearLayout addressLayout;
	
	int screenWidth;
	int screenHeight;
	
	/**
	 * Index of the photo slot being filled (0, 1 or 2), set by Select_image and used by
	 * onActivityResult to address bitmaps and imagePaths.
	 */
	int selectedIndex;
	private String fallbackName;
	
	
	private List<AddressBean> addressBeans = new ArrayList<AddressBean>();
	ScrollView contentScroll;
	
	boolean openEmployeeList = false;
	LinearLayout taskLayout;
	/**
	 * onItemChosen reads taskNames and tasks at the same index, so whatever fills them must keep
	 * the two lists in the same order.
	 */
	List<String> taskNames=new ArrayList<String>();
	private TextView taskText;
	List<TaskBean.Task> tasks=new ArrayList<TaskBean.Task>();

	SpinnerAdapter taskListView;
	private SpinnerPopupWindow taskDropDown;
	/**
	 * Starts at 1 and rises each time slot 0 or 1 receives a picture in onActivityResult.
	 */
	int imageCount=1;
	

	@Override
	public void initLayout() {
		setContentView(new HelpView(context, R.layout.activity_registerqthy,
				"RegisterQitaActivity", "小助手") );
		imageLoader = ImageLoader.getInstance();	
		initImageOptions(this);
		openEmployeeList = false;
		// Read before any view is set up, because both the id choice below and initViews branch on
		// type.
		type = getIntent().getStringExtra("flag");
		paramCode = getIntent().getStringExtra("paramCode");
		
		name = getIntent().getStringExtra("name");
		// Only edit mode takes the record id from the intent; a new record sends no zagldwbm when
		// saved.
		if(type.equals("bg")){
			id = getIntent().getStringExtra("id");
		}else{
			id = "";
		}
		if (name == null)
			fallbackName = "";
		
		basjText = (TextView)findViewById(R.id.basj_qiye);
		cysjText = (TextView)findViewById(R.id.cysj_qiye);
		// Needs paramCode, which is read a few lines above.
		toggleWorkLayout();
	}

	/**
	 * 根据单位类型切换显示的信息区域
	 */
	private void toggleWorkLayout() {
		// The code 292 shows the gzdxsc section and any other value, null included, shows gzdxxx;
		// calling equals on the literal keeps a null paramCode from throwing.
		if("292".equals(paramCode)){
			findViewById(R.id.gzdxsc_layout).setVisibility(View.VISIBLE);
			findViewById(R.id.gzdxxx_layout).setVisibility(View.GONE);
		}else{
			findViewById(R.id.gzdxsc_layout).setVisibility(View.GONE);
			findViewById(R.id.gzdxxx_layout).setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Builds the first ID-recognition popup from dialog_yzm; its three buttons get listeners that
	 * receive this activity.
	 */
	private void initIdentifyPopup() {
		View popupView = LayoutInflater.from(this).inflate(R.layout.dialog_yzm,null);
		TextView camButton = (TextView)popupView.findViewById(R.id.button01);
		TextView nfcButton = (TextView)popupView.findViewById(R.id.button02);
		TextView cancelButton = (TextView)popupView.findViewById(R.id.button03);
		cancelButton.setOnClickListener(new GuanzhidaojuFaceClickListener(this));
		camButton.setOnClickListener(new VideoStartListener(this));
		nfcButton.setOnClickListener(new ScanNfcListener2(this));
		// Wrap-content sizing lets the inflated layout set the popup's size.
		identifyPopup = new PopupWindow(popupView,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
		identifyPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		identifyPopup.setAnimationStyle(R.style.AppBaseTheme); 
		identifyPopup.setFocusable(true);
	}

	/**
	 * Uses the same layout as initIdentifyPopup and differs only in the three listeners it
	 * attaches.
	 */
	private void initIdentifyPopup2() {
		View popupView = LayoutInflater.from(this).inflate(R.layout.dialog_yzm,null);
		TextView camButton = (TextView)popupView.findViewById(R.id.button01);
		TextView nfcButton = (TextView)popupView.findViewById(R.id.button02);
		TextView cancelButton = (TextView)popupView.findViewById(R.id.button03);
		cancelButton.setOnClickListener(new RegisterGuanzhiFaceListener(this));
		camButton.setOnClickListener(new RegisterGuanzhiPluginListener(this));
		nfcButton.setOnClickListener(new RegisterGuanzhiNfcListener(this));
		identifyPopup2 = new PopupWindow(popupView,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
		identifyPopup2.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		identifyPopup2.setAnimationStyle(R.style.AppBaseTheme); 
		identifyPopup2.setFocusable(true);
	}

	/**
	 * Builds the photo-source popup that Select_image shows: one button for the camera, one for
	 * the album.
	 */
	private void initPicPopup() {
		View popupView = LayoutInflater.from(context).inflate(R.layout.dialog_picsc,null);
		TextView camButton = (TextView)popupView.findViewById(R.id.button01);
		TextView picButton = (TextView)popupView.findViewById(R.id.button02);
		camButton.setOnClickListener(new CameraCaptureListener2(this));
		picButton.setOnClickListener(new GuanzhiAlbumClickListener(this));
		picPopup = new PopupWindow(popupView,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
		picPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		picPopup.setAnimationStyle(R.style.AppBaseTheme); 
		picPopup.setFocusable(true);
	}

	/**
	 * Builds a new popup on every call, replacing picDeletePopup, and passes the attachment id on
	 * to the confirm listener.
	 */
	final void showPicDeleteDialog(final String id){
		View popupView = LayoutInflater.from(context).inflate(R.layout.dialog_picdel,null);
		TextView okButton = (TextView)popupView.findViewById(R.id.button01);
		TextView cancelButton = (TextView)popupView.findViewById(R.id.button02);
		okButton.setOnClickListener(new RegisterguanzhidaojuChoiceListener(this,id));
		cancelButton.setOnClickListener(new RegisterguanzhidaojuDismissListener(this));
		picDeletePopup = new PopupWindow(popupView,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
		picDeletePopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		picDeletePopup.setAnimationStyle(R.style.AppBaseTheme); 
		picDeletePopup.setFocusable(true);
		// Anchored on contentScroll, so this only works after initViews has set that field.
		picDeletePopup.showAtLocation(contentScroll, Gravity.CENTER, 0, 0);
	}
	
	/**
	 * Asks the server to log off the attachment record with the given pkid, as type "fjxx".
	 */
	final void logoff(String id){
		MyApp.showLoading(this);
		// The refresh flag for the rental house list is raised before the request goes out,
		// whatever the server answers.
		RentalHouseListActivity.needRefresh = 1;
		String url = AppConfig.URL + "mobile/zp/logoff.do";
		RequestParams params = new RequestParams();

		params.put("type", "fjxx");
		// UTF-8 is always supported by Java, so this catch is not reached in practice.
		try {
			params.put("userId", URLEncoder.encode(MyApp.getPref("logincode"), "utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}		
		params.put("pkid", id);
		MyApp.httpClient.post(url, params, new RegisterBaoanRefreshHandler(this));
	}

	@Override
	public void initViews() {
		// The popups are built first so that the listeners wired below can show them.
		initIdentifyPopup();
		initIdentifyPopup2();
		initPicPopup();

		identifyButton = (TextView)findViewById(R.id.shibie);
		identifyButton.setOnClickListener(new RegisterGuanzhiPopupListener(this));
		identifyButton2 = (TextView)findViewById(R.id.shibie2);
		identifyButton2.setOnClickListener(new RegisterGuanzhiDialogListener(this));
		TextView addressTextView = (TextView)findViewById(R.id.address_qiye);
		// Prefills the address from the xxdzvalue text and keeps the xxdzcode in the tag; in edit
		// mode fillEnterpriseInfo overwrites both once the detail response arrives.
		addressValue = getIntent().getStringExtra("xxdzvalue");
		addressTextView.setText(addressValue);
		addressTextView.setTag(getIntent().getStringExtra("xxdzcode"));
		contentScroll = (ScrollView)findViewById(R.id.content);
		staffInfoLayout = (RelativeLayout)findViewById(R.id.yuangongmessage_layout);
		// The right header button is relabelled 注销 (log off) and shown only in edit mode.
		logoffButton = (Button)findViewById(R.id.right_Btn);
		logoffButton.setText("注销");
		picLayout = (LinearLayout)findViewById(R.id.layout_pic);
		submitButton = (Button)findViewById(R.id.submit);
		backButton = (ImageButton)findViewById(R.id.head_back);
		titleText = (TextView)findViewById(R.id.head_title);
		
		// Only edit mode shows the staff row and loads the stored record, which fills the form
		// when the response handler runs.
		if(type.equals("bg")){
			logoffButton.setVisibility(View.VISIBLE);
			staffInfoLayout.setVisibility(View.VISIBLE);
			titleText.setText(name + "信息变更");
			loadEnterpriseDetail();
		}else{
			staffInfoLayout.setVisibility(View.GONE);
			titleText.setText(name + "信息采集");
			logoffButton.setVisibility(View.GONE);
		}
		
		taskLayout=(LinearLayout)findViewById(R.id.task_layout);
		taskText = (TextView)findViewById(R.id.task);
		// The task request is sent before the adapter and drop-down are wired to taskNames.
		loadTaskList();
		taskListView = new SpinnerAdapter(this, taskNames);
		taskListView.setItems(taskNames, 0);
		taskDropDown = new SpinnerPopupWindow(this);
		taskDropDown.setAdapter(taskListView);
		taskDropDown.setOnItemChosenListener(this);
		
		submitNextButton = (Button)findViewById(R.id.submitandgonext);
		
		oldImageLayout = (LinearLayout)findViewById(R.id.imgliold);
		oldClear1 = (ImageView)findViewById(R.id.image_clear1old);
		oldClear2 = (ImageView)findViewById(R.id.image_clear2old);
		oldClear3 = (ImageView)findViewById(R.id.image_clear3old);
		oldClear1.setOnClickListener(new RegisterGuanzhiPhotoListener(this));
		oldClear2.setOnClickListener(new ClickSecondItemClickListener(this));
		oldClear3.setOnClickListener(new OptionPickListener(this));
		
		DisplayMetrics dm = new DisplayMetrics();  
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		// Square photo slots, a quarter of the screen width less 10 px; for example, a width of
		// 1080 gives 1080 / 4 - 10 = 260 px, with a 30 px left margin.
		imageLayoutParams = new LinearLayout.LayoutParams(screenWidth / 4 - 10, screenWidth / 4 - 10);
		imageLayoutParams.setMargins(30, 0, 0, 0);
		
		newLayout1 = (RelativeLayout)findViewById(R.id.layout_1);
		newLayout1.setLayoutParams(imageLayoutParams);
		newLayout2 = (RelativeLayout)findViewById(R.id.layout_2);
		newLayout2.setLayoutParams(imageLayoutParams);
		newLayout3 = (RelativeLayout)findViewById(R.id.layout_3);
		newLayout3.setLayoutParams(imageLayoutParams);		
		
		oldLayout1 = (RelativeLayout)findViewById(R.id.layout_1old);
		oldLayout1.setLayoutParams(imageLayoutParams);
		oldLayout2 = (RelativeLayout)findViewById(R.id.layout_2old);
		oldLayout2.setLayoutParams(imageLayoutParams);
		oldLayout3 = (RelativeLayout)findViewById(R.id.layout_3old);
		oldLayout3.setLayoutParams(imageLayoutParams);
		
		// The same size as RelativeLayout params for the images inside the slots; this one object
		// is shared by all six ImageViews.
		RelativeLayout.LayoutParams oldLayoutParams = new RelativeLayout.LayoutParams(screenWidth / 4 - 10, screenWidth / 4 - 10);

		newImage1 = (ImageView)findViewById(R.id.image_1);
		newImage2 = (ImageView)findViewById(R.id.image_2);
		newImage3 = (ImageView)findViewById(R.id.image_3);
		oldImage1 = (ImageView)findViewById(R.id.image_1old);
		oldImage2 = (ImageView)findViewById(R.id.image_2old);
		oldImage3 = (ImageView)findViewById(R.id.image_3old);
		newImage1.setLayoutParams(oldLayoutParams);
		newImage2.setLayoutParams(oldLayoutParams);
		newImage3.setLayoutParams(oldLayoutParams);
		oldImage1.setLayoutParams(oldLayoutParams);
		oldImage2.setLayoutParams(oldLayoutParams);
		oldImage3.setLayoutParams(oldLayoutParams);
		// Tapping a stored thumbnail hands that slot's index to its own listener.
		oldImage1.setOnClickListener(new ImageOpenFirstListener(this));
		oldImage2.setOnClickListener(new ImageOpenSecondListener(this));
		oldImage3.setOnClickListener(new ImageOpenThirdListener(this));
		
		addLayout = (LinearLayout)findViewById(R.id.addli);
		addText = (TextView)findViewById(R.id.add);
		addPicView = (ImageView)findViewById(R.id.addpic);
		// The add button is sized like a photo slot, so it lines up with them.
		addPicView.setLayoutParams(imageLayoutParams);
		addPicView.setOnClickListener(new ForwardClickListener5(this));
		
		categoryLayout = (LinearLayout)findViewById(R.id.fenlei_nine_layout);
		firefighterLayout = (LinearLayout)findViewById(R.id.xiaofangren_layout);
		firefighterCardLayout = (LinearLayout)findViewById(R.id.card_xiaofang_layout);
		firefighterPhoneLayout = (LinearLayout)findViewById(R.id.phone_xfr_layout);
		firefighterNameText = (TextView)findViewById(R.id.xiaofangren);
		firefighterCardText = (TextView)findViewById(R.id.card_xfr);
		firefighterPhoneText = (TextView)findViewById(R.id.phone_xfr);
		categoryText = (TextView)findViewById(R.id.fenlei_nine);
		
		addressLayout = (LinearLayout)findViewById(R.id.address_qiye_layout);
		addressText = (TextView)findViewById(R.id.address_qiye);
	}

	/**
	 * 保存单位信息
	 */
	final void saveEnterpriseInfo(JSONObject info){
		// Sends the whole form as a GET query: jsonstr is URL-encoded as UTF-8, then passed
		// through ParamEncoder.encode, and dwlxdm carries paramCode.
		MyApp.showLoading(this);
		String url = "";
		try {
			// Edit mode adds zagldwbm=id so that the existing record is the target; a new record
			// omits it.
			if(type.equals("bg")){
				url = AppConfig.URL + "mobile/dw/saveDwxx.do?userId="
						+ URLEncoder.encode(MyApp.getPref("logincode"), "utf-8")
						+ "&jsonstr=" + ParamEncoder.encode(URLEncoder.encode(info.toString(), "utf-8"))
						+ "&dwlxdm=" + paramCode
						+ "&zagldwbm=" + id;
			}else{
				url = AppConfig.URL + "mobile/dw/saveDwxx.do?userId="
						+ URLEncoder.encode(MyApp.getPref("logincode"), "utf-8")
						+ "&jsonstr=" + ParamEncoder.encode(URLEncoder.encode(info.toString(), "utf-8"))
						+ "&dwlxdm=" + paramCode;
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// The save response goes to RegisterguanzhidaojuSaveHandler, which receives this activity.
		MyApp.httpClient.get(url, new RegisterguanzhidaojuSaveHandler(this));
	}
	
	/**
	 * 从二代证中提取信息
	 */
	private void fillOwnerFromIdCard(IdCardInfo idCardInfo){
		// Decodes the card's character data as GBK, trims it and parses it as JSON with Name.value
		// and Num.value, which go into the owner name and number fields.
		JSONObject idcard_info;
		try {
			String idcardInfo_str = new String(idCardInfo.getCharInfo(), "gbk");
			idcard_info = new JSONObject(idcardInfo_str.trim());
			TextView nameOwnerText = (TextView)findViewById(R.id.name_ower);
			nameOwnerText = (TextView)findViewById(R.id.name_ower);
			// If Name parses but Num is missing, the name is already set when the JSONException
			// aborts the rest, so the number field keeps its old text.
			nameOwnerText.setText(idcard_info.getJSONObject("Name").getString("value"));
			nameOwnerText = (TextView)findViewById(R.id.cardid_ower);
			nameOwnerText.setText(idcard_info.getJSONObject("Num").getString("value"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Works the same way as fillOwnerFromIdCard, but writes into the fire-safety person's name and
	 * card fields.
	 */
	private void fillFireIdCardInfo(IdCardInfo idCardInfo){
		JSONObject idcard_info;
		try {
			String idcardInfo_str = new String(idCardInfo.getCharInfo(), "gbk");
			idcard_info = new JSONObject(idcardInfo_str.trim());
			TextView nameOwnerText = (TextView)findViewById(R.id.xiaofangren);
			nameOwnerText = (TextView)findViewById(R.id.xiaofangren);
			nameOwnerText.setText(idcard_info.getJSONObject("Name").getString("value"));
			nameOwnerText = (TextView)findViewById(R.id.card_xfr);
			nameOwnerText.setText(idcard_info.getJSONObject("Num").getString("value"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 编辑信息时加载原信息
	 */
	final void loadEnterpriseDetail(){
		// Requests the stored record by zagldwbm = id; RegisterguanzhidaojuFillHandler receives
		// the response.
		MyApp.showLoading(this);
		JSONObject object = new JSONObject();
		try {
			object.put("zagldwbm", URLEncoder.encode(id + "", "utf-8"));
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		String url = null;
		try {
			url = AppConfig.URL + "mobile/dw/dwxxDetail.do?userId="
					+ URLEncoder.encode(MyApp.getPref("logincode"), "utf-8")
					+ "&zagldwbm=" + id;
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// The detail request is keyed only by userId and the raw id in the URL.
		MyApp.httpClient.get(url, new RegisterguanzhidaojuFillHandler(this));
	}
	
	/**
	 * 展示企业信息
	 */
	void fillEnterpriseInfo(JSONObject info){
		// Any missing key makes getString throw, which aborts the rest of the fill, so every field
		// after that key keeps its previous content.
		try{
			// fjlist is a comma-separated pkid list; splitting it three times gives three
			// independent arrays, so the URL rewriting below never touches attachmentList.
			String fjlist =info.getString("fjlist");
			thumbnailUrls = fjlist.split(",");
			attachmentList = fjlist.split(",");
			String thumbnailType = "200";
			
			attachmentIds = fjlist.split(",");

			// Java's split returns [""] for an empty string, so an empty fjlist shows up as a
			// first element equal to "" rather than as length 0; for example, "12,34" gives two
			// entries and "" gives one empty entry.
			if(attachmentIds.length>0){
				if(attachmentIds[0].equals("")){
					oldImageLayout.setVisibility(View.GONE);
				}else{
					oldImageLayout.setVisibility(View.VISIBLE);
				}
			}else{
				oldImageLayout.setVisibility(View.GONE);	
			}
			
			for(int i=0;i < attachmentIds.length;i++){
				try {
					attachmentIds[i] = AppConfig.URL + "mobile/zp/queryOne.do?type=fjxx&userId="
							+ URLEncoder.encode(MyApp.getPref("logincode"), "utf-8")
							+ "&pkid=" + attachmentIds[i];
					// Thumbnails are requested at size 200; the full-size URL and the thumbnail
					// URL share the same pkid.
					thumbnailUrls[i] = AppConfig.URL + "mobile/zp/queryThumbnail.do?size=" + thumbnailType
							+ "&type=fjxx&userId="
							+ URLEncoder.encode(MyApp.getPref("logincode"), "utf-8")
							+ "&pkid=" + thumbnailUrls[i];
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}
			
			// All three thumbnail slots are hidden first, so a record with fewer attachments than
			// a previous load leaves no stale slot visible.
			oldLayout1.setVisibility(View.GONE);
			oldLayout2.setVisibility(View.GONE);
			oldLayout3.setVisibility(View.GONE);
			
			// Only the first three pkids get a slot; any further ones are turned into URLs but not
			// shown. With an empty fjlist, oldLayout1 is shown inside oldImageLayout, which stays
			// hidden.
			for(int i=0;i<attachmentIds.length;i++){
				if(i == 0){
					oldLayout1.setVisibility(View.VISIBLE);
					oldClear1.setVisibility(View.VISIBLE);					
					imageLoader.displayImage(thumbnailUrls[i], oldImage1, displayOptions);
				}
				if(i == 1){
					oldLayout2.setVisibility(View.VISIBLE);
					oldClear2.setVisibility(View.VISIBLE);					
					imageLoader.displayImage(thumbnailUrls[i], oldImage2, displayOptions);
				}
				if(i == 2){
					oldLayout3.setVisibility(View.VISIBLE);
					oldClear3.setVisibility(View.VISIBLE);					
					imageLoader.displayImage(thumbnailUrls[i], oldImage3, displayOptions);
				}
			}
			
			TextView infoText = (TextView)findViewById(R.id.name_qiye);
			infoText = (TextView)findViewById(R.id.name_qiye);
			infoText.setText(info.getString("dwmc"));
			infoText = (TextView)findViewById(R.id.name_shiji);
			infoText.setText(info.getString("sjmc"));
			infoText = (TextView)findViewById(R.id.name_lxr);
			infoText.setText(info.getString("lxr"));
			infoText = (TextView)findViewById(R.id.phone_qiye);
			// The server sends the text "null" for missing values, and that is shown as an empty
			// field.
			infoText.setText(info.getString("lxdh").equals("null")?"":info.getString("lxdh"));
			infoText = (TextView)findViewById(R.id.id_zhizhao);
			infoText.setText(info.getString("yyzzh").equals("null")?"":info.getString("yyzzh"));
			infoText = (TextView)findViewById(R.id.id_zczb);
			infoText.setText(info.getString("zczb").equals("null")?"":info.getString("zczb"));
			infoText = (TextView)findViewById(R.id.address_qiye);
			infoText.setText(info.getString("dwdzQhnxxdz"));
			// The tag keeps the trimmed address code next to the readable address text, and
			// addressValue mirrors the text.
			infoText.setTag(info.getString("dwdzDzbm").trim());
			addressValue = info.getString("dwdzQhnxxdz");
			infoText = (TextView)findViewById(R.id.jingyingren_qy_bz);
			infoText.setText(info.getString("sjjyrXm"));
			infoText = (TextView)findViewById(R.id.phone_jyr);
			infoText.setText(info.getString("sjjyrDh").equals("null")?"":info.getString("sjjyrDh"));
			infoText = (TextView)findViewById(R.id.fddbrXm_qiye_bz);
			infoText.setText(info.getString("fddbrXm"));
			
			// The four fire-safety fields are shown only when sfjxcs_droplb is "是"; otherwise they
			// are hidden and left unfilled.
			if("是".equals(info.getString("sfjxcs_droplb"))){
				categoryLayout.setVisibility(View.VISIBLE);
				firefighterLayout.setVisibility(View.VISIBLE);
				firefighterCardLayout.setVisibility(View.VISIBLE);
				firefighterPhoneLayout.setVisibility(View.VISIBLE);
				categoryText.setText(info.getString("jxcsfl_droplb"));
				categoryText.setTag(info.getString("jxcsfl"));
				firefighterNameText.setText(info.getString("xfaqzrrXm"));
				firefighterCardText.setText(info.getString("xfaqzrrGmsfhm"));
				firefighterPhoneText.setText(info.getString("xfaqzrrLxdh"));
			}else{
				categoryLayout.setVisibility(View.GONE);
				firefighterLayout.setVisibility(View.GONE);
				firefighterCardLayout.setVisibility(View.GONE);
				firefighterPhoneLayout.setVisibility(View.GONE);
			}
			
			// The readable option goes into the text and its code into the tag, the pattern used
			// for every pick field.
			TextView infoTextChangsuo = (TextView)findViewById(R.id.changsuo_nine);
			infoTextChangsuo.setText(info.getString("sfjxcs_droplb"));
			infoTextChangsuo.setTag(info.getString("sfjxcs"));
			
			TextView infoTextJingji = (TextView)findViewById(R.id.xingzhi_danwei);
			infoTextJingji.setText(info.getString("jjlxdm_droplb"));
			infoTextJingji.setTag(info.getString("jjlxdm"));
			
			// Code 292 fills bajbr, bagajg, basj and scdz, code 294 fills zcdz, qksm, cydw and
			// cysj, and any other code fills neither group.
			if("292".equals(paramCode)){
				infoText = (TextView)findViewById(R.id.bajbr_qiye);
				infoText.setText(info.getString("bajbr"));
				infoText = (TextView)findViewById(R.id.bagajg_qiye);
				infoText.setText(info.getString("bagajg"));
				infoText = (TextView)findViewById(R.id.basj_qiye);
				infoText.setText(info.getString("basj"));
				infoText = (TextView)findViewById(R.id.scdz_qiye);
				infoText.setText(info.getString("scdz"));
			}else if("294".equals(paramCode)){
				infoText = (TextView)findViewById(R.id.zcdz_qiye);
				infoText.setText(info.getString("zcdz"));
				infoText = (TextView)findViewById(R.id.qksm_qiye);
				infoText.setText(info.getString("qksm"));
				infoText = (TextView)findViewById(R.id.cydw_qiye);
				infoText.setText(info.getString("cydw"));
				infoText = (TextView)findViewById(R.id.cysj_qiye);
				infoText.setText(info.getString("cysj"));
			}
			
			// The task row is shown only when ssrwbh holds a real value; it is hidden for an empty
			// string or the text "null".
			if(info.getString("ssrwbh") == null || info.getString("ssrwbh").equals("") || info.getString("ssrwbh").equals("null")){
				taskLayout.setVisibility(View.GONE);
			}else{
				taskText.setText(info.getString("ssrwbh_droplb"));
				taskText.setTag(info.getString("ssrwbh"));
				taskLayout.setVisibility(View.VISIBLE);
			}
			
			
			TextView infoTextGuanli = (TextView)findViewById(R.id.gljb);
			infoTextGuanli.setText(info.getString("dwgljb_droplb").equals("null")?"":info.getString("dwgljb_droplb"));
			infoTextGuanli.setTag(info.getString("dwgljb").equals("null")?"":info.getString("dwgljb"));
			
			infoText = (TextView)findViewById(R.id.cyrs);
			infoText.setText(info.getString("qyCyrs").equals("null")?"":info.getString("qyCyrs"));
			infoText = (TextView)findViewById(R.id.bwfzr);
			infoText.setText(info.getString("bwfzrXm").equals("null")?"":info.getString("bwfzrXm"));
			infoText = (TextView)findViewById(R.id.name_ower);
			infoText.setText(info.getString("fzXm").equals("null")?"":info.getString("fzXm"));
			infoText = (TextView)findViewById(R.id.cardid_ower);
			infoText.setText(info.getString("fzGmsfhm").equals("null")?"":info.getString("fzGmsfhm"));
			infoText = (TextView)findViewById(R.id.phone_ower);
			infoText.setText(info.getString("fzLxdh").equals("null")?"":info.getString("fzLxdh"));
		}catch(JSONException e){
			e.printStackTrace();
		}
	}
		
	/**
	 * Uploads the new photos as one JSON array posted to zp/add.do, tied to relationId.
	 */
	final void uploadImages(){
		MyApp.showLoading(this);
		String url = AppConfig.URL + "mobile/zp/add.do";
		RequestParams params = new RequestParams();

		params.put("type", "fjxx");
		try {
			params.put("userId", URLEncoder.encode(MyApp.getPref("logincode"), "utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		params.put("relationId", relationId);

		// Skips empty slots so the array holds no gaps; for example, paths ["a", "", "c"] give a
		// two-element array [a, c].
		List<String> validImages = new ArrayList<String>();
		if(imagePaths[0]!=null && !imagePaths[0].equals("") && !imagePaths[0].equals("null")){
			validImages.add(imagePaths[0]);
		}
		if(imagePaths[1]!=null && !imagePaths[1].equals("") && !imagePaths[1].equals("null")){
			validImages.add(imagePaths[1]);
		}				
		if(imagePaths[2]!=null && !imagePaths[2].equals("") && !imagePaths[2].equals("null")){
			validImages.add(imagePaths[2]);
		}
		
		JSONArray array = new JSONArray();
		for(int i=0;i < validImages.size();i++){
			JSONObject object = new JSONObject();
			try {
				object.put("fileName", validImages.get(i));
				// Each entry carries the path as fileName, the type image/png whatever the file's
				// extension, and the file's Base64 content from MyApp.readFileBase64 as affix.
				object.put("type", "image/png");
				object.put("affix", MyApp.readFileBase64(validImages.get(i)));
				array.put(object);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		try {
			// Encoded the same way as jsonstr in saveEnterpriseInfo: URL-encoded as UTF-8, then
			// passed through ParamEncoder.encode.
			params.put("jsonstr", ParamEncoder.encode(URLEncoder
					.encode(array.toString(), "utf-8")));//转码
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		MyApp.httpClient.post(url, params, new RegisterguanzhidaojuFinishHandler(this));
	}
	
	/**
	 * Posts the task list query for the logged-in user; RegisterguanzhidaojuTaskHandler receives
	 * the reply.
	 */
	private void loadTaskList() {
		RequestParams params = new RequestParams();
		params.put("userId", MyApp.getPref("logincode"));
		params.put("slr", MyApp.getPref("logincode"));
		params.put("xxycl", "2");
		String url = AppConfig.URL + "mobile/rw/queryRwList.do?";
		MyApp.httpClient.post(url, params, new RegisterguanzhidaojuTaskHandler(this));
	}
	
	final void showTaskPopup() {
		// Two thirds of the task row's width; for example, 900 px gives 600. The row must already
		// be laid out, because its width is 0 before that.
		taskDropDown.setWidth(taskLayout.getWidth() * 2 / 3);
		taskDropDown.showAsDropDown(taskText);
	}
	
	/**
	 * 图片加载显示配置
	 */
	private void initImageOptions(Context context){
		// ssp_pic stands in while loading, for an empty URI and on failure; images are cached in
		// memory and on disk, and RGB_565 uses 2 bytes per pixel instead of 4.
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
	 * 点击图片的删除按钮
	 */
	public void Clear_image(View v)
	{
		// Slots mark their state in the tag, 1 for filled and "" for empty; the == "" tests work
		// because every empty tag set in this class is the interned "" literal.
		switch (v.getId())
		{
			case R.id.image_clear1:
			{
				imagePaths[0] = "";
				((ImageView)findViewById(R.id.image_1)).setImageResource(R.drawable.addimage);
				// Shifts the paths left, so [a, b, c] becomes [b, c, ""].
				imagePaths[0] = imagePaths[1];
				imagePaths[1] = imagePaths[2];
				imagePaths[2] = "";

				// An empty second slot means nothing is left, so the add button comes back;
				// otherwise slot 2's picture moves into slot 1.
				if (newImage2.getTag() == "")
                {
                    addLayout.setVisibility(View.VISIBLE);
                }
                else
                {
                    newImage2.setTag("");
                    newImage1.setImageDrawable(newImage2.getDrawable());
                    newLayout1.setVisibility(View.VISIBLE);
                }

                // If slot 3 was empty, slot 2 is reset and slot 3 is hidden; otherwise slot 3's
                // picture moves into slot 2, which is marked filled, and slot 3 is reset.
                if (newImage3.getTag() == null || newImage3.getTag() == "")
                {
                	clearButton = (ImageView)findViewById(R.id.image_clear2);
                    clearButton.setVisibility(View.INVISIBLE);
                    newImage2.setImageResource(R.drawable.addimage);
                    newImage2.setTag("");
                    newLayout3.setVisibility(View.INVISIBLE);
                }
                else
                {
                    newImage3.setTag("");
                    newImage2.setImageDrawable(newImage3.getDrawable());
                    newImage2.setTag(1);
                    newImage3.setImageResource(R.drawable.addimage);
                    clearButton = (ImageView)findViewById(R.id.image_clear3);
                    clearButton.setVisibility(View.INVISIBLE);
                }

				break;
			}
			case R.id.image_clear2:
			{
				// Removing the middle photo pulls the third path into its place, so [a, b, c]
				// becomes [a, c, ""].
				imagePaths[1] = imagePaths[2];
				imagePaths[2] = "";

				// If no third photo exists, slot 2 is reset and slot 3 is hidden; otherwise the
				// third picture moves down and slot 3 is cleared.
				if (newImage3.getTag() == "")
                {
					clearButton = (ImageView)findViewById(R.id.image_clear2);
                    clearButton.setVisibility(View.INVISIBLE);
                    newImage2.setImageResource(R.drawable.addimage);
                    newImage2.setTag("");
                    newLayout3.setVisibility(View.INVISIBLE);
                }
                else
                {
                    newImage2.setImageDrawable(newImage3.getDrawable());
                    newImage2.setTag(1);
                    newImage3.setImageResource(R.drawable.addimage);
                    newImage3.setTag("");
                    clearButton = (ImageView)findViewById(R.id.image_clear3);
                    clearButton.setVisibility(View.INVISIBLE);
                }

				break;
			}
			case R.id.image_clear3:
			{
				// The last slot has nothing after it, so only that slot is reset and its own clear
				// button is hidden.
				imagePaths[2] = "";
				((ImageView)findViewById(R.id.image_3)).setImageResource(R.drawable.addimage);
                v.setVisibility(View.GONE);
				newImage3.setTag("");
				break;
			}
			
		}
	}	
	
	/**
	 * 点击选择图片
	 */
	public void Select_image(View v)
	{
		// Stores the tapped slot, its index and its clear button so that onActivityResult knows
		// where the chosen picture goes.
		selectedImage = (ImageView)v;
		switch (v.getId())
		{
			case R.id.image_1:
				((RelativeLayout)v.getParent()).setVisibility(View.VISIBLE);
				selectedIndex = 0;
				clearButton = (ImageView)findViewById(R.id.image_clear1);
				break;
			case R.id.image_2:
				selectedIndex = 1;
				clearButton = (ImageView)findViewById(R.id.image_clear2);
				break;
			case R.id.image_3:
				selectedIndex = 2;
				clearButton = (ImageView)findViewById(R.id.image_clear3);
				break;
			// Any other view leaves selectedIndex and clearButton unchanged from the previous tap.
			default:
				break;
		}
		
		picPopup.showAtLocation(contentScroll, Gravity.CENTER, 0, 0);
	}

	/**
	 * 返回时进行操作
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	
		// Set to 1 when a photo request (2 or 3) was handled; after the switch it reveals the next
		// photo slot.
		int flag = 0;
		
		if (resultCode == RESULT_OK) {
			if(requestCode == 1000)
			{
				// Request 1000 lets the place list know it should refresh on resume, then closes
				// this screen.
				ChangSuoListActivity.resumeFlag = 1;
				finish();
			}
			// Copies the recognised name (xm) and number (sfzh) into the owner fields, skipping
			// any value that is null or empty.
			if(requestCode == 666666){ //身份证识别
				if(data!=null){
					String xxnr = data.getStringExtra("sfzh");
					String xm = data.getStringExtra("xm");
					String xp = data.getStringExtra("xp");
					TextView text = (TextView)findViewById(R.id.name_ower);
					if(xm!=null && !xm.equals(""))
					((TextView)findViewById(R.id.name_ower)).setText( xm );
					if(xxnr!=null && !xxnr.equals("")) ((TextView)findViewById(R.id.cardid_ower)).setText( xxnr );
				}
			}else if(requestCode == 777777){ //身份证识别
				if(data!=null){
					String xxnr = data.getStringExtra("sfzh");
					String xm = data.getStringExtra("xm");
					String xp = data.getStringExtra("xp");
					TextView text = (TextView)findViewById(R.id.chuzu_name);
					if(xm!=null && !xm.equals(""))( (TextView)findViewById( R.id.chuzu_name ) ).setText( xm );
					if(xxnr!=null && !xxnr.equals(""))( (TextView)findViewById( R.id.cardid_chuzu ) ).setText( xxnr );
				}
			}
			switch (requestCode)
			{
				case 2:
				{
					if (requestCode == 2 && resultCode == RESULT_OK && data != null)
					{
						// Gallery pick: the path comes from the MediaStore DATA column, and
						// MyApp.getPathFromUri is the fallback when the cursor is null, empty or
						// lacks that column.
						final Uri uri = data.getData();
						String[] proj = {MediaStore.Images.Media.DATA};
						Cursor cursor = getContentResolver().query(uri, proj,null, null,null);
						String path = null; // 图片在的路径
						if(cursor != null)
						{
							try
							{
								int column_index = cursor.getColumnIndex(proj[0]);
								if (cursor.moveToFirst() && column_index >= 0)
								{
									path = cursor.getString(column_index);
								}
							}
							finally
							{
								cursor.close();
							}
							if (path == null)
							{
								path = MyApp.getPathFromUri(context, uri);
							}
						}
						else
						{
							path = MyApp.getPathFromUri(context, uri);
						}
						
						// Decoded through BitmapUtil.decodeSampledBitmap with 500 and 600 as
						// arguments; the slot is updated only when a bitmap comes back.
						bitmaps[selectedIndex] = BitmapUtil.decodeSampledBitmap(path, 500,600);
						if (bitmaps[selectedIndex] != null)
						{
							imagePaths[selectedIndex] = BitmapUtil.saveTempBitmap(data,bitmaps[selectedIndex]);
							try
							{
								addLayout.setVisibility(View.GONE);
								selectedImage.setVisibility(View.VISIBLE);
								selectedImage.setImageBitmap(bitmaps[selectedIndex]);
								// Tag 1 marks the slot as filled for the checks in Clear_image and
								// for the next-slot logic below.
								selectedImage.setTag(1);
								if (clearButton != null)
								{
									clearButton.setVisibility(View.VISIBLE);
								}
							}
							catch (Exception e) {}
						}
					}
					flag = 1;
					break;
				}
				case 3:
				{
					try
					{	
						// Camera capture: the photo is read from images/workupload.jpg under
						// external storage, and a failed decode leaves the slot untouched.
						bitmaps[selectedIndex] = BitmapUtil.decodeSampledBitmap(Environment.getExternalStorageDirectory() + "/images/workupload.jpg",500,600);
					}
					catch (Exception e){}
					if (bitmaps[selectedIndex] != null)
					{
						imagePaths[selectedIndex] = BitmapUtil.saveTempBitmap(data,bitmaps[selectedIndex]);
						flag = 1;
						try
						{
							addLayout.setVisibility(View.GONE);
							selectedImage.setVisibility(View.VISIBLE);
							selectedImage.setImageBitmap(bitmaps[selectedIndex]);
							selectedImage.setTag(1);
							if (clearButton != null)
							{
								clearButton.setVisibility(View.VISIBLE);
							}
						}
						catch (Exception e){}
					}
					else
					{
						// flag is set even when decoding fails, so the next slot is still
						// revealed.
						flag = 1;
					}
					break;
				}
			}

			if(flag != 0)
			{
				// Filling slot 0 reveals slot 1 and filling slot 1 reveals slot 2; slot 2 is last,
				// so it reveals nothing.
				switch (selectedIndex)
				{
					case 0:
                    {
                    	imageCount++;
                        newLayout2.setVisibility(View.VISIBLE);
                        // Leaves a slot that already holds a picture marked as filled, and marks a
                        // newly revealed one as empty.
                        if (!Integer.valueOf(1).equals(newImage2.getTag())) {
                            newImage2.setTag("");
                        }
                        break;
                    }
					case 1:
					{
						imageCount++;
						newLayout3.setVisibility(View.VISIBLE);
                        if (!Integer.valueOf(1).equals(newImage3.getTag())) {
                            newImage3.setTag("");
                        }
                        break;
                    }
				}				
			}
			// Checks one character at a fixed offset after the "Num\"" key; if it is a quote, the
			// user is asked to hold the card's front side to the frame, otherwise the card data
			// fills the fields.
			if(requestCode == 100000){ //负责人身份证识别
				if(data!=null){
					IdCardInfo idCardInfo  = (IdCardInfo)data.getSerializableExtra("idcardinfo");
					try {
						String idcardInfo_str = new String(idCardInfo.getCharInfo(), "gbk").trim();
						int numindex = idcardInfo_str.indexOf("Num\"");

						String numtempstr = idcardInfo_str.substring(numindex + 15, numindex + 16);
						if (numtempstr.equals("\"")) {
						
							ToastUtil.showToast("请身份证正面对准识别框");
						}
						else {
							fillOwnerFromIdCard(idCardInfo);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}else if(requestCode == 20000){//消防责任人身份证识别
				if(data!=null){
					IdCardInfo idCardInfo  = (IdCardInfo)data.getSerializableExtra("idcardinfo");
					try {
						String idcardInfo_str = new String(idCardInfo.getCharInfo(), "gbk").trim();
						int numindex = idcardInfo_str.indexOf("Num\"");

						String numtempstr = idcardInfo_str.substring(numindex + 15, numindex + 16);
						if (numtempstr.equals("\"")) {

							ToastUtil.showToast("请身份证正面对准识别框");
						}
						else {
							fillFireIdCardInfo(idCardInfo);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}else if (resultCode==102) {
			Bundle bundle=data.getExtras();
			TextView text = (TextView)findViewById(R.id.address_qiye);
			text.setText(bundle.getString("xxdzvalue"));
			addressValue = bundle.getString("xxdzvalue");
			text.setTag(bundle.getString("xxdzcode"));
		}
		else if(requestCode == 190 && resultCode == 111111)//扫二代证
		{
			if(data!=null)
			{
				String xxnr = data.getStringExtra("cardinfo");
				if(xxnr != null)
				{
					try {
						JSONObject cardJson = new JSONObject(xxnr);
						if(cardJson != null)
						{
							TextView text = (TextView)findViewById(R.id.name_ower);
							((TextView)findViewById(R.id.name_ower)).setText(cardJson.getString("name"));
							( (TextView)findViewById( R.id.cardid_ower ) ).setText(cardJson.getString("cardNo"));
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		}
		else if(requestCode == 20000 && resultCode == 111111)//扫消防责任人二代证
		{
			if(data!=null)
			{
				String xxnr = data.getStringExtra("cardinfo");
				if(xxnr != null)
				{
					try {
						JSONObject cardJson = new JSONObject(xxnr);
						if(cardJson != null)
						{
							TextView text = (TextView)findViewById(R.id.xiaofangren);
							((TextView)findViewById(R.id.xiaofangren)).setText(cardJson.getString("name"));
							( (TextView)findViewById( R.id.card_xfr ) ).setText(cardJson.getString("cardNo"));
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		}
		// The superclass is called last, on every path.
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void initListeners() {
		// Every view used here is set in initViews, so that method must run before this one.
		taskLayout.setOnClickListener(new RefreshClickListener2(this));
		firefighterCardText.setOnFocusChangeListener(new FocusTrimListener(this));
		addressLayout.setOnClickListener(new AddressPickerListener(this));
		backButton.setOnClickListener(new CloseActivityListener2(this));
		logoffButton.setOnClickListener(new CancelYuleListener(this));
		
		((TextView)findViewById(R.id.changsuo_nine)).addTextChangedListener(new VisibilityToggleWatcher(this));
		// Each pick row passes PoliceRegionPickerListener this activity, the id of the TextView to
		// fill and a title.
		findViewById(R.id.xingzhi_danwei_layout).setOnClickListener(new PoliceRegionPickerListener(this, R.id.xingzhi_danwei, "经济类型", new String[] { "SQJW_JJLX" }, "jjlx"));
		findViewById(R.id.zhuangtai_qiye_layout).setOnClickListener(new PoliceRegionPickerListener(this, R.id.zhuangtai_qiye_bz, "经营状态", new String[] { "SQJW_JYZT" }, "jyzt"));
		findViewById(R.id.fenlei_nine_layout).setOnClickListener(new PoliceRegionPickerListener(this, R.id.fenlei_nine, "九小场所分类", new String[] { "SQJW_JXCSFL" }, "jxcsfl"));
		findViewById(R.id.changsuo_nine_layout).setOnClickListener(new PoliceRegionPickerListener(this, R.id.changsuo_nine, "是否九小场所", new String[] { "MOBILE_YN" }, "changsuo"));
		findViewById(R.id.gljb_layout).setOnClickListener(
				new PoliceRegionPickerListener(this, R.id.gljb, "管理级别", new String[] {"SQJW_DWGLJB"}, "gljb"));
		// The two date rows get their own listeners.
		findViewById(R.id.basj_qiye_layout).setOnClickListener(new DateFieldOneListener(this));
		findViewById(R.id.cysj_qiye_layout).setOnClickListener(new DateFieldTwoListener(this));
		staffInfoLayout.setOnClickListener(new EmployeeListListener2(this));
		// There are two submit paths, plain submit and submit-then-next, each with its own
		// listener.
		submitButton.setOnClickListener(new RegisterSubmitClickListener2(this));
		submitNextButton.setOnClickListener(new RegisterguanzhidaojuSubmitListener(this));
	}

	@Override
	public void onItemChosen(int templateIndex) {
		// Rejects negative indices before it looks anything up; the name and the xxid come from
		// the same index, so for index 2 the third name is shown and the third task's xxid goes
		// into the tag.
		if (templateIndex < 0 || templateIndex > taskNames.size())
			return;
		String templateName = taskNames.get(templateIndex);
		taskText.setText(templateName.toString());
		taskText.setTag(tasks.get(templateIndex).xxid.toString());
	}
}
