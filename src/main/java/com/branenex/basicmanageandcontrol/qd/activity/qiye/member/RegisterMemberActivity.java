/*
 * Collects a new club member record or edits an existing one, including up to three photos.
 * initLayout reads the intent extras (flag, id, unit type and unit code), and initViews relies on
 * them. When flag is "bg", initViews fetches the stored record, which fillDetail writes into the
 * form and the three server-side thumbnail slots. New photos go one slot at a time: Select_image
 * picks the target slot, onActivityResult decodes and stores the picture, and Clear_image shifts
 * later photos forward when one is removed. The listener and response-handler classes receive this
 * activity and call back through the package-level and static bridge methods.
 */
package com.branenex.basicmanageandcontrol.qd.activity.qiye.member;

import android.annotation.SuppressLint;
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
import android.view.WindowManager;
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
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.BitmapUtil;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ParamEncoder;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.branenex.basicmanageandcontrol.address.view.HelpView;
import com.fenvatia.cc.idcard.vo.IdCardInfo;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 *@description 新增或者变更俱乐部成员信息的Activity
 */
public class RegisterMemberActivity extends BaseActivity{
	
	/**
	 * Slot index 0–2 set by Select_image; onActivityResult stores the picked bitmap and path under
	 * it and uses it to decide which following slot to reveal.
	 */
	int currentImageIndex; //当前选中图片的序号
	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;
	/**
	 * Downscaled bitmaps per photo slot; only indices 0–2 are ever written here.
	 */
	private Bitmap[] bitmaps = new Bitmap[4];
	/**
	 * Built by fillDetail from the comma-split "fjlist": fileIds keeps the raw ids, while
	 * detailUrls and thumbUrls are rewritten in the same order into full-size and thumbnail query
	 * URLs.
	 */
	String[] detailUrls ;
	private String[] thumbUrls;
	String[] fileIds;
	/**
	 * submitMember reads only entries 0–2, treating null, "" and "null" as an empty slot;
	 * clearImagePaths sets entries 0–3 to "".
	 */
	private String[]  imagePaths = new String[5];   //  提交的图片
	/**
	 * Slot view passed to Select_image; the next picked bitmap is drawn into it.
	 */
	ImageView currentImageView;
	ImageView newImage1;
	private ImageView newImage2;
	private ImageView newImage3;
	/**
	 * Stays null until Select_image or Clear_image assigns it, which is why onActivityResult
	 * checks it before use.
	 */
	private ImageView clearButton; //是用来存放捕获的当前选中的删除按钮
	private ImageView oldImage1;
	LinearLayout addLayout;
	private ImageView addPicImage; //选取图片中"+"图标
	private LinearLayout  oldImagesLayout;
	private ImageView oldClearButton1;
	private ImageView oldClearButton2;
	private ImageView oldClearButton3;
	TextView addText;
	private ImageView oldImage2;
	private ImageView oldImage3;
	/**
	 * Intent extra compared with equals directly, so it must be present; "bg" selects the change
	 * mode in initViews and submitDetail.
	 */
	String flag;
	
	/**
	 * Incremented by onActivityResult each time a photo lands in slot 0 or 1, so it reaches at
	 * most 3.
	 */
	int imageCount = 1;  //表示照片的数量，默认是1
	private TextView titleText;
	private ImageButton backButton;
	private TextView identifyText;
	private Button rightButton;
	ScrollView contentScroll ;
	
	PopupWindow picScPopup;
	PopupWindow picDeletePopup;
	PopupWindow captchaPopup;
	
	/**
	 * Shared square size for the slot containers and the "+" icon: a quarter of the screen width
	 * minus 10 px, with a 30 px left margin; a 1080 px wide screen gives 260×260.
	 */
	LinearLayout.LayoutParams imageLayoutParams;
	private Button submitButton;
	
	public static int selectedState = 0;
	/**
	 * Default to "" and are reset to "" when the extras are missing, so equals calls and URL
	 * building never see null; relationId is sent as "id" when loading and as "relationId" when
	 * uploading photos.
	 */
	String unitCode = "";
	String unitType = "";
	String relationId = "";
	
	private RelativeLayout oldLayout1;
	private RelativeLayout oldLayout2;
	private RelativeLayout oldLayout3;
	private RelativeLayout newLayout1;
	private RelativeLayout newLayout2;
	private RelativeLayout newLayout3;
	

	/**
	 * Screen size in pixels, read once in initViews to size the photo slots.
	 */
	int screenWidth;
	int screenHeight;
	
	/**
	 * Sent as "zjhm" by submitMember; it stays null until something assigns it.
	 */
	String idNumber ;
	/**
	 * Wraps the layout in a HelpView, then reads the extras that every later step branches on. It
	 * also creates the image loader options here, before initViews or fillDetail can display
	 * thumbnails.
	 */
	@Override
	public void initLayout() {
		setContentView(new HelpView(context, R.layout.activity_registermember, "RegisterMemberActivity", "小助手"));
		flag = getIntent().getStringExtra("flag");
		relationId  = getIntent().getStringExtra("id");
		if(relationId==null)
			relationId = "";
		unitType = getIntent().getStringExtra("dwlx"); //存储单位类型
		unitCode = getIntent().getStringExtra("dwbm");//存储单位编码
		if(unitType ==null)
			unitType = "";
		if(unitCode ==null)
			unitCode = "";
		imageLoader = ImageLoader.getInstance();
		initImageOptions(this);
	}
	

	/**
	 * Both popups are built first so later taps can show them. Screen metrics then size all six
	 * slots, and the "bg" mode check starts the detail load. The method ends by resetting the
	 * photo paths to "".
	 */
	@Override
	public void initViews() {
		createCaptchaPopup();
		createPicScPopup(); 


		LinearLayout wrjsl_layout = (LinearLayout) findViewById(R.id.wrjsl_layout);
		LinearLayout hkmxsl_layout = (LinearLayout) findViewById(R.id.hkmxsl_layout);
		// Only the exact type "F00" hides the two count rows; any other value, including "", shows
		// them.
		if("F00".equals(unitType)){
			wrjsl_layout.setVisibility(View.GONE);     //F00 类型不显示 wrjsl 和 hkmxsl
			hkmxsl_layout.setVisibility(View.GONE);
		}else{
			wrjsl_layout.setVisibility(View.VISIBLE);
			hkmxsl_layout.setVisibility(View.VISIBLE);
		}

		 contentScroll = (ScrollView) findViewById(R.id.content);
		 
		 identifyText = (TextView) findViewById(R.id.shibie);
		 identifyText.setOnClickListener(new RegisterMemberShowPopupListener(this));
		 
		oldImagesLayout = (LinearLayout) findViewById(R.id.imgliold);
		oldClearButton1 = (ImageView) findViewById(R.id.image_clear1old);
		oldClearButton2 =  (ImageView) findViewById(R.id.image_clear2old);
		oldClearButton3 =  (ImageView) findViewById(R.id.image_clear3old);
		
		// Each of the three old-photo delete icons gets a different listener type, all holding
		// this activity.
		oldClearButton1.setOnClickListener(new RegisterMemberPhotoClickListener(this));
		oldClearButton2.setOnClickListener(new ShowImageOneListener(this));
		oldClearButton3.setOnClickListener(new ShowImageTwoListener(this));
		
		
		// 屏幕宽
		 DisplayMetrics metrics = new DisplayMetrics();
		 getWindowManager().getDefaultDisplay().getMetrics(metrics);
		
		 screenWidth = metrics.widthPixels;
		 screenHeight = metrics.heightPixels;
		 imageLayoutParams =  new LinearLayout.LayoutParams(screenWidth / 4 - 10, screenWidth / 4 - 10);
		 imageLayoutParams.setMargins(30, 0, 0, 0);
		 newLayout1 = (RelativeLayout) findViewById(R.id.layout_1);
		 newLayout1.setLayoutParams(imageLayoutParams);
		 
		 newLayout2 = (RelativeLayout) findViewById(R.id.layout_2);
		 newLayout2.setLayoutParams(imageLayoutParams);
		 
		 newLayout3 = (RelativeLayout) findViewById(R.id.layout_3);
		 newLayout3.setLayoutParams(imageLayoutParams);
		 
		 oldLayout1 = (RelativeLayout) findViewById(R.id.layout_1old);
		 oldLayout1.setLayoutParams(imageLayoutParams);
		 
		 oldLayout2 = (RelativeLayout) findViewById(R.id.layout_2old);
		 oldLayout2.setLayoutParams(imageLayoutParams);
		 
		 oldLayout3 = (RelativeLayout) findViewById(R.id.layout_3old);
		 oldLayout3.setLayoutParams(imageLayoutParams);
		 
		 
		 
		 // The image views inside the slots use the same quarter-width size as their containers,
		 // but without the left margin.
		 RelativeLayout.LayoutParams layoutParam =  new RelativeLayout.LayoutParams(screenWidth / 4 - 10, screenWidth / 4 - 10);//屏幕宽度1/4 -10
		 newImage1 = (ImageView) findViewById(R.id.image_1);  
		 
		 newImage2 = (ImageView) findViewById(R.id.image_2);  
		 newImage3 = (ImageView) findViewById(R.id.image_3);  
		 oldImage1 = (ImageView) findViewById(R.id.image_1old);  
		 oldImage2 = (ImageView) findViewById(R.id.image_2old);  
		 oldImage3 = (ImageView) findViewById(R.id.image_3old);  
		 
		 newImage1.setLayoutParams(layoutParam);
		 newImage2.setLayoutParams(layoutParam);
		 newImage3.setLayoutParams(layoutParam);
		 oldImage1.setLayoutParams(layoutParam);
		 oldImage2.setLayoutParams(layoutParam);
		 oldImage3.setLayoutParams(layoutParam);
		 // Each old thumbnail gets its own listener type, which lets a tap resolve to its position
		 // in detailUrls.
		 oldImage1.setOnClickListener(new ImageDetailsFirstListener(this));
		 oldImage2.setOnClickListener(new ImageDetailsSecondListener(this));
		 oldImage3.setOnClickListener(new ImageDetailsThirdListener(this));
		 addLayout  =(LinearLayout) findViewById(R.id.addli);
		 addText = (TextView) findViewById(R.id.add);
		 addPicImage = (ImageView) findViewById(R.id.addpic); 
		 addPicImage.setLayoutParams(imageLayoutParams);
		 addPicImage.setOnClickListener(new TriggerClickListener(this));
		 
		 contentScroll = (ScrollView) findViewById(R.id.content);
		 
		backButton = (ImageButton) findViewById(R.id.head_back);

		//标题部分
		titleText = (TextView) findViewById(R.id.head_title);
		 rightButton = (Button) findViewById(R.id.right_Btn);
		 rightButton.setText("注销");
		 // In change mode loadMemberDetail is started here; its response reaches fillDetail
		 // asynchronously, after this method has returned.
		 if(flag.equals("bg")){
			 rightButton.setVisibility(View.VISIBLE);      //如果是变更功能的话，显示注销按钮
			 titleText.setText("俱乐部成员信息变更");
			 loadMemberDetail();
		 }else{
			 titleText.setText("俱乐部成员信息采集");
		 }
		 
		submitButton = (Button) findViewById(R.id.submit);
		// Runs after the views exist, so every photo slot starts as "" rather than null.
		clearImagePaths();
		
	}
	//注销
	final void deleteAttachment(String pkid) {
		// Posts a "logoff" request for one server attachment identified by pkid, with type "fjxx",
		// txlb "rx" and the URL-encoded login code as userId. MemberListActivity.refreshFlag is
		// set before the request goes out. If encoding fails, userId is left out and the request
		// is still sent.
		MyApp.showProgress(this);
		MemberListActivity.refreshFlag = 1;
		String url = AppConfig.URL+ "mobile/zp/logoff.do";
		RequestParams requestParams = new RequestParams();
		requestParams.put("type","fjxx");
		try {
			requestParams.put("userId", URLEncoder.encode(MyApp.getPreference("logincode"),"utf-8"));   //存储用户id
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		requestParams.put("pkid",pkid);//当前图片的id
		requestParams.put("txlb", "rx");
		MyApp.httpClient.post(url, requestParams, new RegisterMemberRefreshResponseHandler(this));
	}

	//显示删除对话框
	@SuppressLint("InflateParams")
	final void showPicDeleteDialog(final String pkid) {
		// Inflates a new confirm dialog on each call and replaces picDeletePopup with it. The
		// confirm listener carries the pkid, and the popup is focusable so it takes touch input
		// while centered over contentScroll.
		View picDialog = LayoutInflater.from(context).inflate(
				R.layout.dialog_picdel, null);
		TextView positiveButton = (TextView) picDialog
				.findViewById(R.id.button01);
		TextView negativeButton = (TextView) picDialog
				.findViewById(R.id.button02);
		positiveButton.setOnClickListener(new DialogConfirmListener(this,pkid));
		negativeButton.setOnClickListener(new DialogDismissListener(this));
		picDeletePopup = new PopupWindow(picDialog, WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.WRAP_CONTENT);
		picDeletePopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		picDeletePopup.setAnimationStyle(R.style.AppBaseTheme);
		picDeletePopup.setFocusable(true);
		picDeletePopup.showAtLocation(contentScroll, Gravity.CENTER, 0, 0);
	}

	// 供其他类调用私有的提交方法
	static void doSubmitDetail(RegisterMemberActivity activity, RequestParams requestParams) {
		// Static bridges let the listener and handler classes reach the private submitDetail and
		// fillDetail through an activity reference.
		activity.submitDetail(requestParams);
	}

	// 供其他类调用私有的填充方法
	static void doFillDetail(RegisterMemberActivity activity, JSONObject json) {
		activity.fillDetail(json);
	}
	
	/**
	 * The recognized card data is decoded as GBK text, trimmed and parsed as JSON. The "value" of
	 * each of Name, Num and Addr goes into the name, ID number and household address fields in
	 * that order. A missing key throws JSONException, which is printed, so fields set before it
	 * keep their new text.
	 */
	private void fillIdCardInfo(IdCardInfo idCardInfo) {
		String info;
		try {
			info = new String(idCardInfo.getCharInfo(),"gbk");
			info = info.trim();
			JSONObject json = new JSONObject(info);
			TextView detailName = (TextView) findViewById(R.id.name);
			detailName
					.setText(json
							.getJSONObject("Name").getString("value"));  // 识别得到的姓名字段

			TextView detailIdNum = (TextView) findViewById(R.id.cardid);
			detailIdNum.setText(json
					.getJSONObject("Num").getString("value"));  // 识别得到的身份证字段
			TextView detailHjdz = (TextView) findViewById(R.id.hjdxxdz);   //用于识别之后，存放户籍地址
			detailHjdz.setText(json.getJSONObject("Addr").getString("value")); // 详细户籍地址

		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}
	/**
	 * Shows the record returned by loadMemberDetail. The attachment ids become URLs and fill up to
	 * three thumbnail slots. The form fields are then filled from JSON keys that depend on
	 * unitType.
	 */
	private void fillDetail(JSONObject json) {
		try {
			String fjStr = json.getString("fjlist");  //获取图片相关信息
			thumbUrls = fjStr.split(",");
			fileIds = fjStr.split(",");
			detailUrls = fjStr.split(",");
			// An empty fjlist splits into one empty element, so this check on element 0 is what
			// hides the whole old-photo block.
			if(detailUrls.length > 0){
				if(detailUrls[0].equals("")){   
					oldImagesLayout.setVisibility(View.GONE);     //变更界面如果没有图片就隐藏图片显示框
				}else{
					oldImagesLayout.setVisibility(View.VISIBLE);     //变更界面如果有图片就展示图片显示框
				}
			}else{
				oldImagesLayout.setVisibility(View.GONE);     //如果没有图片就隐藏图片显示框
			}
			
			// Each id becomes a queryOne URL and a size=200 queryThumbnail URL, both carrying the
			// encoded login code; if encoding throws, that entry keeps its raw id.
			for(int i=0; i< detailUrls.length; i++)
			{
				try {
					detailUrls[i] = AppConfig.URL+ "mobile/zp/queryOne.do?type=fjxx&userId="+ URLEncoder.encode(  MyApp.getPreference("logincode") ,"utf-8")+"&pkid="+detailUrls[i]+"&txlb=rx";
					thumbUrls[i] = AppConfig.URL+ "mobile/zp/queryThumbnail.do?size=200&type=fjxx&userId="+ URLEncoder.encode(  MyApp.getPreference("logincode") ,"utf-8")+"&pkid="+thumbUrls[i]+"&txlb=rx";
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}
			// All three slots are hidden first and re-shown one per id, so fewer ids leave
			// trailing slots hidden; "a,b" shows slots 1 and 2, and ids after the third are never
			// displayed.
			oldLayout1.setVisibility(View.GONE);
			oldLayout2.setVisibility(View.GONE);
			oldLayout3.setVisibility(View.GONE);
			for(int i=0;i<detailUrls.length;i++)
			{
			
				if(i == 0)
				{
					oldLayout1.setVisibility(View.VISIBLE);
					oldClearButton1.setVisibility(View.VISIBLE);
					imageLoader.displayImage(thumbUrls[i], oldImage1, displayOptions);
				}
				
				if(i == 1)
				{
					oldLayout2.setVisibility(View.VISIBLE);
					oldClearButton2.setVisibility(View.VISIBLE);
					imageLoader.displayImage(thumbUrls[i], oldImage2, displayOptions);
				}
				
				if(i == 2)
				{
					oldLayout3.setVisibility(View.VISIBLE);
					oldClearButton3.setVisibility(View.VISIBLE);
					imageLoader.displayImage(thumbUrls[i], oldImage3, displayOptions);
				}
			}
			// The two unit types store the same fields under different keys; the text "null" is
			// shown as empty, and a missing key throws and stops the remaining fields.
			if("F00".equals(unitType)){
				((TextView) findViewById(R.id.cardid)).setText(json.getString("gmsfzh").replace(" ", ""));
				((TextView) findViewById(R.id.name)).setText(json.getString("xm"));
				((TextView) findViewById(R.id.lxdh)).setText(json.getString("lxdh").equals("null")?"":json.getString("lxdh"));
				((TextView) findViewById(R.id.fxzh)).setText(json.getString("fxzz").equals("null")?"":json.getString("fxzz"));
				((TextView) findViewById(R.id.hjdxxdz)).setText(json.getString("hjddz").equals("null")?"":json.getString("hjddz"));  //户籍地址 
				((TextView) findViewById(R.id.xjdxxdz)).setText(json.getString("xjzddz").equals("null")?"":json.getString("xjzddz"));  //居住地址 
			}else{
				((TextView) findViewById(R.id.cardid)).setText(json.getString("sfzh").replace(" ", ""));
				((TextView) findViewById(R.id.name)).setText(json.getString("cyxm"));
				((TextView) findViewById(R.id.lxdh)).setText(json.getString("lxfssj").equals("null")?"":json.getString("lxfssj"));  //联系方式
				((TextView) findViewById(R.id.fxzh)).setText(json.getString("fxzh").equals("null")?"":json.getString("fxzh"));
				((TextView) findViewById(R.id.wrjsl)).setText(json.getString("wrjsl").equals("null")?"":json.getString("wrjsl"));
				((TextView) findViewById(R.id.hkmxsl)).setText(json.getString("hkmxsl").equals("null")?"":json.getString("hkmxsl"));
				((TextView) findViewById(R.id.hjdxxdz)).setText(json.getString("hjdxxdz").equals("null")?"":json.getString("hjdxxdz"));  //户籍地地址
				((TextView) findViewById(R.id.xjdxxdz)).setText(json.getString("xjdxxdz").equals("null")?"":json.getString("xjdxxdz"));
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	//提交详细信息
	private void submitDetail(RequestParams requestParams) {

		// Both flag branches choose the same pair of URLs, so only unitType decides the endpoint;
		// flag must still be non-null. The request parameters come prepared from the caller, and
		// the response goes to RegisterMemberSaveResponseHandler.
		MyApp.showProgress(this);

		String url;
		if(flag.equals("bg")){
			if("F00".equals(unitType)){
				url = AppConfig.URL
						+ "mobile/collectionManage/saveDmxhkfxjlbCyDetail.do?";
			}else{
				url = AppConfig.URL
						+ "mobile/collectionManage/saveWrjsjlbCyDetail.do?";
			}
			
		}else{ //添加的时候
			if("F00".equals(unitType)){
				url = AppConfig.URL
						+ "mobile/collectionManage/saveDmxhkfxjlbCyDetail.do?";
			}else{
				url = AppConfig.URL
						+ "mobile/collectionManage/saveWrjsjlbCyDetail.do?";
			}
		}
		MyApp.httpClient.post(url, requestParams, new RegisterMemberSaveResponseHandler(this));
	}

	/**
	 * Fetches one record by relationId with a GET request, choosing the endpoint by unitType in
	 * the same way as submitDetail; the response handler passes the result on to fillDetail.
	 */
	final void loadMemberDetail() {

		MyApp.showProgress(this);

		String url ="";

		if("F00".equals(unitType)){
			url = AppConfig.URL+ "mobile/collectionManage/getDmxhkfxjlbCyDetail.do?";
			
		}else{
			url = AppConfig.URL+ "mobile/collectionManage/getWrjsjlbCyDetail.do?";
			
		}
		
		JSONObject jsonObj = new JSONObject();
		RequestParams requestParams = new RequestParams();
		try {
			requestParams.put("userId",
					URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		requestParams.put("id", relationId);  //传入id
		try {
			requestParams.put("userId",
					URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// queryCon is always "{}", since jsonObj gets no fields.
		requestParams.put("queryCon", jsonObj.toString()); 
		MyApp.httpClient.get(url, requestParams, new RegisterMemberLoadResponseHandler(this));
	}
	//提交图片数据
	final void submitMember() {
		// Uploads this member's new photos. Usable paths are taken from slots 0–2 in order,
		// skipping null, "" and "null". Each becomes an object with the local path as fileName, a
		// fixed "image/png" type and MyApp.encodeFile content as affix. For example, ["/a.png",
		// "", "/b.png"] yields two entries, a then b.
		MyApp.showProgress(this);
		String url = AppConfig.URL + "mobile/zp/add.do";
		RequestParams requestParams = new RequestParams();
		requestParams.put("type", "fjxx");
		requestParams.put("txlb", "rx");
		requestParams.put("zjhm", idNumber);  //提交证件号码
		try {
			requestParams.put("userId",
					URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8"));
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		requestParams.put("relationId", this.relationId);    //提交得到的关系id
		// 取得图片jsonarray，提交
		ArrayList<String> paths = new ArrayList<String>();
		if (imagePaths[0] != null && !imagePaths[0].equals("")  && !imagePaths[0].equals("null") )
			paths.add(imagePaths[0]);
		if (imagePaths[1] != null && !imagePaths[1].equals("")  && !imagePaths[1].equals("null") )
			paths.add(imagePaths[1]);
		if (imagePaths[2] != null && !imagePaths[2].equals("")  && !imagePaths[2].equals("null") )
			paths.add(imagePaths[2]);

		JSONArray jsonArray = new JSONArray();
		for (int i = 0; i < paths.size(); i++) {
			JSONObject jsonObject = new JSONObject();
			try {
				jsonObject.put("fileName", paths.get(i));
				jsonObject.put("type", "image/png");
				jsonObject.put("affix",
						MyApp.encodeFile(paths.get(i)));
				jsonArray.put(jsonObject);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		// The JSON array text is URL-encoded as UTF-8 and then passed through ParamEncoder.encode;
		// if encoding fails, jsonstr is left out.
		try {
			requestParams.put(
					"jsonstr",
					ParamEncoder.encode(URLEncoder.encode(
							jsonArray.toString(), "utf-8")));   //提交图片内容
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		MyApp.httpClient.post(url, requestParams, new RegisterMemberFinishResponseHandler(this));  // 提交添加信息
	}

	/**
	 * Attaches listeners to views found in initViews, so it must run after initViews; the right
	 * button is wired even when it stays hidden.
	 */
	@Override
	public void initListeners() {
		submitButton.setOnClickListener(new SubmitRegisterListener(this));

		backButton.setOnClickListener(new RegisterMemberBackListener(this));

		rightButton.setOnClickListener(new RegisterMemberCancelClickListener(this));
		findViewById(R.id.xjdxxdz_layout).setOnClickListener(new RegisterMemberAddressClickListener(this));
	}

	/**
	 * With RESULT_OK, this handles request 10000, gallery (2) and camera (3) picks, revealing the
	 * next slot, and card recognition (1000000). Otherwise it handles result code 102 for an
	 * address, or request 190 with result 111111 for card JSON. super is called in every case.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		if (resultCode == RESULT_OK) {
			boolean executeRefresh = false; //用于判断是否执行图片刷新
			
			// finish() only schedules closing; the method keeps running, and no case below matches
			// 10000.
			if(requestCode == 10000){
				MemberListActivity.refreshFlag = 1;
				finish();
			}
			//图片选择部分开始
			switch (requestCode) {
			case 2:// 用户选择图库文件
				if (requestCode == 2 && resultCode == RESULT_OK
						&& null != data) {
					String filePath;
					
					Uri fileUri = data.getData();
					String[] filePathColumn = { MediaStore.Images.Media.DATA };

					Cursor cursor = this.getContentResolver().query(fileUri,
							filePathColumn, null, null, null);
					// With no cursor, row or path column, the path comes from MyApp.getPathFromUri instead.
					if (cursor != null) {
						try {
							int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
							filePath = (cursor.moveToFirst() && columnIndex >= 0) ? cursor.getString(columnIndex)
									: MyApp.getPathFromUri(context, fileUri);
						} finally {
							cursor.close();
						}
					} else {
							filePath = MyApp.getPathFromUri(context, fileUri);
					}
					// The picked image is downsampled with bounds 500 and 600, then written to a
					// temporary file whose path is kept for submitMember.
					bitmaps[currentImageIndex]=BitmapUtil.decodeSampledBitmap(filePath,500,600);//压缩图片大小
					if (bitmaps[currentImageIndex] != null) {
						imagePaths[currentImageIndex] = BitmapUtil
								.saveTempBitmap(data,
										bitmaps[currentImageIndex]); //将压缩图片输出到文件
						executeRefresh = true;
						try {
							addLayout.setVisibility(View.GONE);
							currentImageView.setVisibility(View.VISIBLE);
							currentImageView
									.setImageBitmap(bitmaps[currentImageIndex]); //设置上传的图片
							// Tag 1 marks the slot as holding a photo; the slot-advance step below
							// checks this tag.
							currentImageView.setTag(1);
							if (clearButton != null)
								clearButton.setVisibility(View.VISIBLE);
						} catch (Exception e) {
						}
					}
				}
				executeRefresh = true;
				break;
			// A camera shot is read from images/workupload.jpg under external storage, and the
			// path returned by saveTempBitmap is kept the same way as for gallery picks.
			case 3:// 拍照
				try {
					bitmaps[currentImageIndex] = BitmapUtil
							.decodeSampledBitmap(
									Environment.getExternalStorageDirectory()
											+ "/images/workupload.jpg", 500, 600); //压缩图片大小
				} catch (Exception e) {
					
				}
				if (bitmaps[currentImageIndex] != null) {
					imagePaths[currentImageIndex] = BitmapUtil
							.saveTempBitmap(data,
									bitmaps[currentImageIndex]); 
					executeRefresh = true;
					try {
						addLayout.setVisibility(View.GONE);
						currentImageView.setVisibility(View.VISIBLE);
						currentImageView
								.setImageBitmap(bitmaps[currentImageIndex]);
						currentImageView.setTag(1);
						if (clearButton != null) {
							clearButton.setVisibility(View.VISIBLE);
						}
					} catch (Exception e) {
					}
				}
				executeRefresh = true;
				break;
			}
			
			//图片选择部分结束
			
			if (executeRefresh) {//显示下一个图片框
				// After a pick into slot 0 or 1, the next slot is revealed and marked empty with ""
				// unless it already shows a photo. A pick into the last slot reveals nothing, so
				// imageCount goes at most from 1 to 3.
				switch (currentImageIndex) {
				case 0:
					imageCount++;   //增加图片数目
					newLayout2.setVisibility(View.VISIBLE);
					// A slot already tagged 1 keeps its mark, and otherwise it is tagged "" as
					// empty; the equals on the value avoids comparing Integer references.
					if (!Integer.valueOf(1).equals(newImage2.getTag())) {
						newImage2.setTag("");
					}
					break;
				case 1:
					imageCount++;
					newLayout3.setVisibility(View.VISIBLE);
					if (!Integer.valueOf(1).equals(newImage3.getTag())) {
						newImage3.setTag("");
					}
					break;
				default:
					break;
				}
			}
			
			if(requestCode == 1000000 && data!=null){  //表示为身份识别
				IdCardInfo idCardInfo = (IdCardInfo)data.getSerializableExtra("idcardinfo");
				String info;
				try {
					info = new String(idCardInfo.getCharInfo(),"gbk");
					info = info.trim();
					// One character at a fixed offset after the Num" key is inspected; a quote
					// there means the number is empty and the user is told to face the front of
					// the card, otherwise the whole JSON is parsed. Any exception is printed and
					// skipped.
					int  value = info.indexOf("Num\"") ;
					String idNum = info.substring(value+15 , value+16);
					if(idNum.equals("\"")){   //表示身份证号码没有信息 ，应该是没有正面拍照所致
						ToastUtil.show("请身份证正面对准识别框");
					}else{
						fillIdCardInfo(idCardInfo);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				
			}
		} else if (resultCode == 102) { //重置地址
			// Reached for result code 102 only when the result is not RESULT_OK; the address text
			// is shown and its code kept in the view tag. data must be non-null here.
			Bundle bundle = data.getExtras();
			TextView xxdzTextView = (TextView)findViewById(R.id.xjdxxdz);
			xxdzTextView.setText(bundle.getString("xxdzvalue"));
			xxdzTextView.setTag(bundle.getString("xxdzcode"));
		}else if(requestCode == 190 && resultCode == 111111 && data!=null){  //表示为身份识别
			String  resultData = data.getStringExtra("cardinfo");
			JSONObject jsonObject ;
			if(resultData != null){
				try{
					jsonObject = new JSONObject(resultData);
					if(jsonObject != null){
						((TextView) findViewById(R.id.name)).setText(jsonObject.getString("name"));
						((TextView) findViewById(R.id.cardid)).setText(jsonObject.getString("cardNo"));  //得到身份证编号
						((TextView) findViewById(R.id.nation)).setText(jsonObject.getString("ethnicity"));  //获取民族相关信息
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	/**
	 * Built once in initViews and reused by Select_image; the take-photo and cancel buttons hand
	 * off to their listener classes.
	 */
	@SuppressLint("InflateParams")
	private void createPicScPopup() { //选取图片的窗体的构建
		View picScView = LayoutInflater.from(context).inflate( //图片选择界面
				R.layout.dialog_picsc, null);
		TextView  takePhotoButton = (TextView) picScView.findViewById(R.id.button01);
		TextView  returnButton = (TextView) picScView.findViewById(R.id.button02);
		takePhotoButton.setOnClickListener(new TakePhotoClickListener(this));
		returnButton.setOnClickListener(new PicScCancelListener(this));
		picScPopup = new PopupWindow(picScView, WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.WRAP_CONTENT);		
		picScPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		picScPopup.setAnimationStyle(R.style.AppBaseTheme);
		picScPopup.setFocusable(true);
	}
	
	/**
	 * Built once in initViews; this class never shows it, and its two buttons hand off to the
	 * video and scan listeners.
	 */
	@SuppressLint("InflateParams")
	private void createCaptchaPopup() {
		View captchaView = LayoutInflater.from(context).inflate(
				R.layout.dialog_yzm, null);
		TextView  picButton = (TextView) captchaView.findViewById(R.id.button01);
		TextView  addInfoButton = (TextView) captchaView.findViewById(R.id.button02);
		picButton.setOnClickListener(new RegisterMemberVideoClickListener(this));
		addInfoButton.setOnClickListener(new RegisterMemberScanClickListener(this));
		captchaPopup = new PopupWindow(captchaView, WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.WRAP_CONTENT);		
		captchaPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		captchaPopup.setAnimationStyle(R.style.AppBaseTheme);
		captchaPopup.setFocusable(true);
	}
	
	/**
	 * Only indices 0–3 are reset, leaving index 4 null; nothing here reads index 4.
	 */
	private void clearImagePaths() {
		for(int i=0;i<4;i++)
			imagePaths[i] = "";
	}
	
	/**
	 * 功能描述：初始化图片加载选项
	 */
	private void initImageOptions(Context context) {
		// The same placeholder drawable is used while loading, for an empty URI and on failure.
		// Images are cached in memory and on disk and rotated by their EXIF data. RGB_565 uses two
		// bytes per pixel, half of ARGB_8888.
		displayOptions = new 
		DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.ldrk_pic)
				.showImageForEmptyUri(R.drawable.ldrk_pic)
				.imageScaleType(ImageScaleType.EXACTLY).showImageOnFail(R.drawable.ldrk_pic)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
	}
	
	/**
	 * Removes a new photo by its delete icon and moves later photos forward, keeping imagePaths in
	 * line with the slots. For example, ["/a", "/b", ""] cleared at slot 1 becomes ["/b", "", ""].
	 */
	public void Clear_image(android.view.View v) {   //清除图片
		switch(v.getId())
		{
		case R.id.image_clear1:
			imagePaths[0] = "";
			((ImageView) findViewById(R.id.image_1)).setImageResource(R.drawable.addimage);
			imagePaths[0] = imagePaths[1];
			imagePaths[1] = imagePaths[2];
			imagePaths[2] = "";
			
			// If slot 2 is tagged empty the "+" area comes back; otherwise slot 2's picture moves
			// into slot 1.
			if(newImage2.getTag()=="")
			{
				addLayout.setVisibility(View.VISIBLE);
			}
			else
			{
				newImage2.setTag("");
				newImage1.setImageDrawable(newImage2.getDrawable());
				newLayout1.setVisibility(View.VISIBLE);
			}
			
			
			// If slot 3 is empty, slot 2 is reset and slot 3's container hidden; otherwise slot
			// 3's picture moves into slot 2, which is tagged 1, and slot 3 is reset.
			if(newImage3.getTag()=="")
			{
				clearButton = (ImageView) findViewById(R.id.image_clear2);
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
				clearButton = (ImageView) findViewById(R.id.image_clear3);
				clearButton.setVisibility(View.INVISIBLE);
			}
			
			break;
		// The same one-step shift, starting at slot 2: slot 3 moves into slot 2, or slot 2 is
		// reset if slot 3 is empty.
		case R.id.image_clear2:
			imagePaths[1] = imagePaths[2];
			imagePaths[2] = "";
			if(newImage3.getTag()=="")
			{
				clearButton = (ImageView) findViewById(R.id.image_clear2);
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
				clearButton = (ImageView) findViewById(R.id.image_clear3);
				clearButton.setVisibility(View.INVISIBLE);
			}
			
			break;
		// The last slot has nothing after it, so it clears only itself and hides its own delete
		// icon.
		case R.id.image_clear3:
			imagePaths[2] = "";
			((ImageView) findViewById(R.id.image_3)).setImageResource(R.drawable.addimage);
			v.setVisibility(View.GONE);
			newImage3.setTag("");
			break;
		}
	}
	
	/**
	 * Records the tapped view, its slot index and the matching delete icon, then shows the source
	 * picker; onActivityResult later reads these fields. An unknown id keeps the previous index
	 * but still replaces currentImageView.
	 */
	public void Select_image(android.view.View v)  //选择图片
	{
		currentImageView = (ImageView)v;
		switch (v.getId()) {
		case R.id.image_1:
			((RelativeLayout)v.getParent()).setVisibility(View.VISIBLE);   //用于判断当前操作框
			currentImageIndex = 0;
			clearButton = (ImageView) findViewById(R.id.image_clear1);
			break;
		case R.id.image_2:
			currentImageIndex = 1;
			clearButton = (ImageView) findViewById(R.id.image_clear2);
			break;
		case R.id.image_3:
			currentImageIndex = 2;
			clearButton = (ImageView) findViewById(R.id.image_clear3);
			break;
		default:
			break;
		}
		picScPopup.showAtLocation(contentScroll,
				Gravity.CENTER, 0, 0);
	}
	
}
