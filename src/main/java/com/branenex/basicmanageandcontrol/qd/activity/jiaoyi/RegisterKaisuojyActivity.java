/*
 * Runs a form for declaring a new record or changing an existing one. The form holds two
 * ID-number/name pairs, two coded picker fields, a staff field and up to three new photos. It also
 * shows up to three photos already stored on the server. When the intent extra "flag" is "bg",
 * loadDetail requests the stored record and fillDetail copies a JSON reply into the views. Photo
 * slots share state: selectedIndex, currentImage and clearButton are set when a slot is tapped and
 * read when the picker or camera result returns. imagePaths holds the local files that
 * submitImages encodes and posts, while saveJyxx, logoffJyxx and logoffFloating post the form,
 * record removal and single-photo removal.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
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
import com.branenex.basicmanageandcontrol.qd.activity.population.FloatingPopulationListActivity;
import com.branenex.basicmanageandcontrol.dialog.PoliceRegionPickerListener;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.BitmapUtil;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ParamEncoder;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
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

/**
 * Fills in BaseActivity's initLayout, initViews and initListeners hooks. initViews reads flag and
 * id, so initLayout must run before it, and initListeners uses buttons that initViews looks up.
 */
public class RegisterKaisuojyActivity extends BaseActivity{

	private TextView titleView;
	private ImageButton backButton;
	private Button rightButton;
	private Button submitButton;
	
	private TextView identifyView;
	private TextView identifyView2;

	LinearLayout addLayout;
	TextView addText;
	ImageView currentImage;
	/**
	 * Chooses which pair of fields fillIdCard writes: 1 writes ksr_zjhm/ksr_xm, 2 writes
	 * zmr_zjhm/zmr_xm, and any other value writes nothing.
	 */
	int personType=1;
	/**
	 * Goes up by one each time a handled photo result lands in slot 0 or 1.
	 */
	int imageCount = 1;
	
	/**
	 * The value "bg" switches the screen into change mode, which loads the stored record and hides
	 * the submit button.
	 */
	String flag;
	String id;
	String jyType;
	String dwlx;
	String relationId;
	private String zjhm;
	
	ScrollView contentScroll;
	
	private LinearLayout oldImgLayout;
	private RelativeLayout oldLayout1,oldLayout2,oldLayout3;
	private ImageView oldImage1,oldImage2,oldImage3;
	private ImageView oldClear1,oldClear2,oldClear3;
	/**
	 * These three arrays are split from the same fjlist string. fillDetail turns pkids into
	 * full-image URLs and thumbnailUrls into 200-size thumbnail URLs, while fileIds keeps the raw
	 * ids.
	 */
	private String[] thumbnailUrls;
	String[] fileIds;
	String[] pkids;
	
	/**
	 * Decoded photos indexed by selectedIndex. Only indexes 0 to 2 are written.
	 */
	private Bitmap[] bitmaps = new Bitmap[4];//用于选择图片的bitmap
	/**
	 * Local file paths per slot, kept packed from index 0 by Clear_image. An empty string, null or
	 * "null" marks an empty slot, and submitImages skips those.
	 */
	private String[] imagePaths = new String[5];//用于保存图片的路径的数组
	PopupWindow codeDialog;  
    PopupWindow pickDialog;  
    PopupWindow deleteDialog;  
	
	LinearLayout.LayoutParams imageParams;

	int screenWidth;
	int screenHeight;
	/**
	 * Slot index 0 to 2 set by Select_image. onActivityResult uses it to decide where a returned
	 * photo goes.
	 */
	int selectedIndex;
	
	private RelativeLayout layout1,layout2,layout3;
	ImageView image1;
	private ImageView image2,image3;
	private ImageView clearButton;
	private ImageView addPic;
	
	private ImageLoader imageLoader ;
	private DisplayImageOptions displayOptions;
	/**
	 * 初始化图片加载配置
	 * @param context
	 */
	private void initImageOptions(Context context) {
		// Every state (loading, empty URI, failure) uses the same placeholder image. Images are
		// cached in memory and on disk, scaled to the exact view size and decoded as RGB_565 to
		// halve memory per pixel.
		displayOptions = new DisplayImageOptions.Builder()  
				.showImageOnLoading(R.drawable.ldrk_pic)
			    .showImageForEmptyUri(R.drawable.ldrk_pic)
			    .showImageOnFail(R.drawable.ldrk_pic)
			    .imageScaleType(ImageScaleType.EXACTLY)
			    .cacheInMemory(true)
			    .cacheOnDisk(true)
			    .considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.build();
	}
	/**
	 * Removes one new photo and shifts the later ones left, so the filled slots always stay at the
	 * front. View tags mark slot state: Integer 1 means a photo is present and "" means empty. The
	 * == checks against "" match tags set from the same literal because string literals are
	 * interned.
	 */
	public void Clear_image(View v){
		switch (v.getId()) {
		case R.id.image_clear1:
			imagePaths[0]="";
			// This local image1 hides the field of the same name for the rest of the case.
			ImageView image1 = (ImageView)findViewById(R.id.image_1);
			image1.setImageResource(R.drawable.addimage);
			imagePaths[0]=imagePaths[1];
			imagePaths[1]=imagePaths[2];
			imagePaths[2]="";
			// Slot 2 empty means nothing is left to move, so the add button is shown again.
			// Otherwise slot 2's picture moves into slot 1.
			if(image2.getTag()==""){
				addLayout.setVisibility(View.VISIBLE);
			}else{
				image2.setTag("");
				image1.setImageDrawable(image2.getDrawable());
				layout1.setVisibility(View.VISIBLE);
			}
			// With slot 3 empty, slot 2 is reset and layout_3 hidden. Otherwise slot 3's picture
			// moves down into slot 2 and slot 3 is cleared.
			if(image3.getTag()==null || image3.getTag()==""){
				clearButton = (ImageView)findViewById(R.id.image_clear2);
				clearButton.setVisibility(View.INVISIBLE);
				image2.setImageResource(R.drawable.addimage);
				image2.setTag("");
				layout3.setVisibility(View.INVISIBLE);
			}
			else{
				image3.setTag("");
				image2.setImageDrawable(image3.getDrawable());
				image2.setTag(1);
				image3.setImageResource(R.drawable.addimage);
				clearButton = (ImageView)findViewById(R.id.image_clear3);
				clearButton.setVisibility(View.INVISIBLE);
			}
			break;
		// Clearing the middle slot pulls slot 3's path and picture down into slot 2, or resets
		// slot 2 when slot 3 is empty.
		case R.id.image_clear2:
			imagePaths[1]=imagePaths[2];
			imagePaths[2]="";
			if(image3.getTag()==""){
				clearButton = (ImageView)findViewById(R.id.image_clear2);
				clearButton.setVisibility(View.INVISIBLE);
				image2.setImageResource(R.drawable.addimage);
				image2.setTag("");
				layout3.setVisibility(View.INVISIBLE);
			}
			else{
				image2.setImageDrawable(image3.getDrawable());
				image2.setTag(1);
				image3.setImageResource(R.drawable.addimage);
				image3.setTag("");
				clearButton = (ImageView)findViewById(R.id.image_clear3);
				clearButton.setVisibility(View.INVISIBLE);
			}
			break;
		// The last slot has nothing after it, so only its own path, picture and tag are cleared.
		// this.image3 is used because a local image3 hides the field.
		case R.id.image_clear3:
			imagePaths[2]="";
			ImageView image3 = (ImageView)findViewById(R.id.image_3);
			image3.setImageResource(R.drawable.addimage);
			v.setVisibility(View.GONE);
			this.image3.setTag("");
			break;
		default:
			break;
		}
	}
	
	/**
	 * Records the tapped view, its slot index and its clear button, then opens the pick dialog.
	 * onActivityResult later fills exactly these, so an unknown view id leaves selectedIndex at
	 * its previous value.
	 */
	public void Select_image(View v){
		currentImage=(ImageView)v;
		switch (v.getId()) {
		case R.id.image_1:
			RelativeLayout r=(RelativeLayout)v.getParent();
			r.setVisibility(View.VISIBLE);
			selectedIndex=0;
			clearButton = (ImageView)findViewById(R.id.image_clear1);
			break;
		case R.id.image_2:
			selectedIndex=1;
			clearButton = (ImageView)findViewById(R.id.image_clear2);
			break;
		case R.id.image_3:
			selectedIndex=2;
			clearButton = (ImageView)findViewById(R.id.image_clear3);
			break;
		default:
			break;
		}
		pickDialog.showAtLocation(contentScroll, Gravity.CENTER, 0, 0);
	}
	
	//初始化新增图片对话框
	private void initPickDialog(){
		 LayoutInflater inflater = LayoutInflater.from(context);
		View outerView = inflater.inflate(R.layout.dialog_picsc, null);  
		TextView achievement = (TextView) outerView.findViewById(R.id.button01);  
		TextView level = (TextView) outerView.findViewById(R.id.button02);  
		achievement.setOnClickListener(new CameraClickListener3(this)); 
		level.setOnClickListener(new CancelDeletePicListener2(this));
		pickDialog = new PopupWindow(outerView, ViewGroup.LayoutParams.WRAP_CONTENT,  
				ViewGroup.LayoutParams.WRAP_CONTENT);  
		pickDialog.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));  
		pickDialog.setAnimationStyle(R.style.AppBaseTheme);  
		pickDialog.setFocusable(true);  
	}
	//初始化验证码对话框
	private void initCodeDialog(){
		LayoutInflater inflater = LayoutInflater.from(context);
		View outerView = inflater.inflate(R.layout.dialog_yzm, null);  
		TextView achievement = (TextView) outerView.findViewById(R.id.button01);  
		TextView level = (TextView) outerView.findViewById(R.id.button02);  
		achievement.setOnClickListener(new VideoClickListener3(this)); 
		level.setOnClickListener(new NfcClickListener2(this));
		codeDialog = new PopupWindow(outerView, ViewGroup.LayoutParams.WRAP_CONTENT,  
				ViewGroup.LayoutParams.WRAP_CONTENT);  
		codeDialog.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));  
		codeDialog.setAnimationStyle(R.style.AppBaseTheme);  
		codeDialog.setFocusable(true);  
	}
	@Override
	public void initLayout() {
		setContentView(R.layout.jiaoyi_kaisuo);
		// flag and id come from the launching intent, while jyType and dwlx come from values
		// stored under "jylx" and "dwlx".
		flag = getIntent().getStringExtra("flag");
		id = getIntent().getStringExtra("id");
		jyType=MyApp.getValue("jylx");
		dwlx=MyApp.getValue("dwlx");
	}
	@Override
	public void initViews() {
		initCodeDialog();
		titleView = (TextView)findViewById(R.id.head_title);
		titleView.setText("开锁业");
		backButton = (ImageButton)findViewById(R.id.head_back);
		submitButton = (Button)findViewById(R.id.qs);
		rightButton = (Button)findViewById(R.id.right_Btn);
		rightButton.setText("历史");
		rightButton.setVisibility(View.VISIBLE);
		
		// loadDetail starts here, before the image loader and the old-photo views below are
		// assigned. fillDetail needs them, so the reply must be handled only after initViews has
		// finished.
		if(flag !=null && flag.equals("bg")){
			titleView.setText("开锁业信息变更");
			rightButton.setText("删除");
			rightButton.setVisibility(View.VISIBLE);
			submitButton.setVisibility(View.GONE);
			 loadDetail();
		}else{
			titleView.setText("开锁业信息申报");
		}
		
		identifyView2=(TextView)findViewById(R.id.shibie02);
		
		imageLoader = ImageLoader.getInstance();
		initImageOptions(this);
		initCodeDialog();
		initPickDialog();
		//图片布局
		contentScroll = (ScrollView)findViewById(R.id.content);
		identifyView = (TextView)findViewById(R.id.shibie);
		oldImgLayout = (LinearLayout)findViewById(R.id.imgliold);
		oldClear1 = (ImageView) findViewById(R.id.image_clear1old);
		oldClear2 = (ImageView) findViewById(R.id.image_clear2old);
		oldClear3 = (ImageView) findViewById(R.id.image_clear3old);
		oldClear1.setOnClickListener(new SelectFirstOptionListener(this));
		oldClear2.setOnClickListener(new SecondOptionClickListener(this));
		oldClear3.setOnClickListener(new ThirdOptionClickListener(this));
		
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		// Each photo slot is a square a quarter of the screen wide minus 10 px, with a 30 px left
		// margin. For example, a 1080 px screen gives 260 px squares, so three slots plus the add
		// button fit in one row.
		imageParams = new LinearLayout.LayoutParams(screenWidth/4-10,screenWidth/4-10);
		imageParams.setMargins(30, 0, 0, 0);
		//新增图片
		layout1 = (RelativeLayout) findViewById(R.id.layout_1);
		layout1.setLayoutParams(imageParams);
		layout2 = (RelativeLayout) findViewById(R.id.layout_2);
		layout2.setLayoutParams(imageParams);
		layout3 = (RelativeLayout) findViewById(R.id.layout_3);
		layout3.setLayoutParams(imageParams);
		
		//已上传图片
		oldLayout1 = (RelativeLayout) findViewById(R.id.layout_1old);
		oldLayout1.setLayoutParams(imageParams);
		oldLayout2 = (RelativeLayout) findViewById(R.id.layout_2old);
		oldLayout2.setLayoutParams(imageParams);
		oldLayout3 = (RelativeLayout) findViewById(R.id.layout_3old);
		oldLayout3.setLayoutParams(imageParams);
		
		// The inner ImageViews get the same square size, using RelativeLayout params because their
		// parents are RelativeLayouts.
		RelativeLayout.LayoutParams rp = new RelativeLayout.LayoutParams(screenWidth/4-10,screenWidth/4-10);
		image1 = (ImageView) findViewById(R.id.image_1);
		image2 = (ImageView) findViewById(R.id.image_2);
		image3 = (ImageView) findViewById(R.id.image_3);
		oldImage1 = (ImageView) findViewById(R.id.image_1old);
		oldImage2 = (ImageView) findViewById(R.id.image_2old);
		oldImage3 = (ImageView) findViewById(R.id.image_3old);
		image1.setLayoutParams(rp);
		image2.setLayoutParams(rp);
		image3.setLayoutParams(rp);
		oldImage1.setLayoutParams(rp);
		oldImage2.setLayoutParams(rp);
		oldImage3.setLayoutParams(rp);
		oldImage1.setOnClickListener(new FirstImageClickListener5(this));
		oldImage2.setOnClickListener(new SecondImageClickListener5(this));
		oldImage3.setOnClickListener(new ThirdImageClickListener5(this));
		
		addLayout = (LinearLayout) findViewById(R.id.addli);
		addText = (TextView) findViewById(R.id.add);
		addPic = (ImageView)findViewById(R.id.addpic);
		addPic.setLayoutParams(imageParams);
		addPic.setOnClickListener(new ProxyClickListener(this));
		
	}
	@Override
	public void initListeners() {
		
		backButton.setOnClickListener(new FinishClickListener3(this));
		rightButton.setOnClickListener(new BackClickListener(this));
		// Each picker is bound to the text view it fills, a dialog title, a code table name and a
		// key. fillDetail later restores the same fields with the code in the tag and the label as
		// the text.
		View.OnClickListener listener = new PoliceRegionPickerListener(this, R.id.fuwuleixing ,"服务类型", new String[]{"SQJW_WY_KSYFWLX"},"fwlx");
		
		findViewById(R.id.fuwuleixing_layout).setOnClickListener(listener);
		View.OnClickListener listener12 = new PoliceRegionPickerListener(this, R.id.suoleixing ,"锁类型", new String[]{"SQJW_WY_PHSLX"},"slx");
		
		findViewById(R.id.suoleixing_layout).setOnClickListener(listener12);
		identifyView.setOnClickListener(new ShowFirstPopupListener(this)); 
		identifyView2.setOnClickListener(new ShowSecondPopupListener(this));
		
		submitButton.setOnClickListener(new KaisuojySubmitListener(this));
	}
	
	//加载交易信息详情
	public void loadDetail(){
		MyApp.showWaitingDialog( this);
		JSONObject params = new JSONObject();
		try {
			params.put("ywlsh", URLEncoder.encode(""+id, "utf-8"));
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		
		String url = null;
		try {
			url = new StringBuilder(AppConfig.URL).append("mobile/jy/jyxxdetail.do?").append("jylx="+jyType+"&").append("dwlx="+dwlx+"&").append("ywlsh="+id+"&").append("userId="+URLEncoder.encode(MyApp.getValue("logincode"), "utf-8")).toString();
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		MyApp.httpClient.get(url,
				new JsonObjectResponseHandler(this));
	}
	
	/**
	 * Decodes the card reader's bytes as GBK text, parses it as JSON and copies the "value" of its
	 * "Num" and "Name" objects into the pair chosen by personType. Parse or encoding failures are
	 * printed and leave the fields unchanged.
	 */
	private void fillIdCard(IdCardInfo idCardInfo){
		try {
			String info= new String(idCardInfo.getCharInfo(), "gbk");
			
			JSONObject object;
			try {
				object = new JSONObject(info.trim());
				switch (personType) {
				case 1:
					((TextView)findViewById(R.id.ksr_zjhm)).setText(object.getJSONObject("Num").getString("value"));
					((TextView)findViewById(R.id.ksr_xm)).setText(object.getJSONObject("Name").getString("value"));
					break;
				case 2:
					((TextView)findViewById(R.id.zmr_zjhm)).setText(object.getJSONObject("Num").getString("value"));
					((TextView)findViewById(R.id.zmr_xm)).setText(object.getJSONObject("Name").getString("value"));
					break;
				default:
					break;
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}
			
			
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		
	}
	
	/**
	 * fjlist is a comma-separated list of attachment ids. An empty fjlist splits into one empty
	 * element, so the old-photo container is hidden in that case. For example, "a,b" shows two
	 * thumbnails, and any ids after the third are given URLs but never shown.
	 */
	void fillDetail(JSONObject object){
		try {
			String fjlist = object.getString("fjlist");
			
			thumbnailUrls = fjlist.split(",");
			fileIds = fjlist.split(",");
			pkids = fjlist.split(",");
			if(pkids.length>0){
				if (pkids[0].equals("")) {
					oldImgLayout.setVisibility(View.GONE);
				} else {
					oldImgLayout.setVisibility(View.VISIBLE);
				}
			}else{
				oldImgLayout.setVisibility(View.GONE);
			}
			// Each id becomes a full-image URL in pkids and a 200-size thumbnail URL in
			// thumbnailUrls. The logged-in code is URL-encoded into both.
			for (int i=0;i<pkids.length;i++){
				try {
					pkids[i] = AppConfig.URL
							+ "mobile/zp/queryOne.do?type=fjxx&userId="
							+ URLEncoder.encode(MyApp.getValue("logincode"), "utf-8") + "&pkid="
							+ pkids[i] + "&txlb=" + "rx";
					thumbnailUrls[i] = AppConfig.URL
							+ "mobile/zp/queryThumbnail.do?size=200&type=fjxx&userId="
							+ URLEncoder.encode(MyApp.getValue("logincode"), "utf-8") + "&pkid="
							+ thumbnailUrls[i] + "&txlb=" + "rx";
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}
			// All three old slots are hidden first, so a shorter list than a previous one does not
			// leave stale slots visible.
			oldLayout1.setVisibility(View.GONE);
			oldLayout2.setVisibility(View.GONE);
			oldLayout3.setVisibility(View.GONE);
			for(int i=0;i<pkids.length;i++){
				if(i==0){
					oldLayout1.setVisibility(View.VISIBLE);
					oldClear1.setVisibility(View.VISIBLE);
					imageLoader.displayImage(thumbnailUrls[i],oldImage1,displayOptions);
				}
				if(i==1){
					oldLayout2.setVisibility(View.VISIBLE);
					oldClear2.setVisibility(View.VISIBLE);
					imageLoader.displayImage(thumbnailUrls[i],oldImage2,displayOptions);
				}
				if(i==2){
					oldLayout3.setVisibility(View.VISIBLE);
					oldClear3.setVisibility(View.VISIBLE);
					imageLoader.displayImage(thumbnailUrls[i],oldImage3,displayOptions);
				}
			}
			TextView tv=(TextView)findViewById(R.id.fuwuleixing);
			// Coded fields keep the code in the tag and the readable label as the text, with
			// spaces removed from both.
			tv.setTag(object.getString("fwlx").replace(" ", ""));
			tv.setText(object.getString("fwlx_droplb").replace(" ", ""));
			
			((TextView)findViewById(R.id.ksr_zjhm)).setText(object.getString("ksrZjhm"));
			((TextView)findViewById(R.id.ksr_xm)).setText(object.getString("ksrXm"));
			
			TextView tv1=(TextView)findViewById(R.id.suoleixing);
			tv1.setTag(object.getString("slx").replace(" ", ""));
			tv1.setText(object.getString("slx_droplb").replace(" ", ""));
			((TextView)findViewById(R.id.minjing)).setText(object.getString("zcmj"));
			
			((TextView)findViewById(R.id.zmr_zjhm)).setText(object.getString("zmrZjhm"));
			((TextView)findViewById(R.id.zmr_xm)).setText(object.getString("zmrXm"));
				
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	
	/**
	 * Posts the form fields already gathered by the caller into param. The wait dialog is shown
	 * before the request starts.
	 */
	void saveJyxx(RequestParams param){
		String url=new StringBuilder(AppConfig.URL).append("mobile/jy/savejyxx.do").toString();
		MyApp.showWaitingDialog(this);
		Log.i("aaaaaaaaa", param.toString());
		MyApp.httpClient.post(url,param,new ObjectResponseHandler(this));
	}
	
	/**
	 * Asks the server to remove one stored attachment by its pkid. The floating-population list is
	 * flagged for refresh before the request is sent.
	 */
	final void logoffFloating(String id){
		MyApp.showWaitingDialog( this);
		FloatingPopulationListActivity.needRefresh=1;
		String url=new StringBuilder(AppConfig.URL).append("mobile/zp/logoff.do").toString();
		RequestParams params=new RequestParams();
		params.put("type", "fjxx");
		params.put("txlb", "rx");
		try {
			params.put("userId", URLEncoder.encode(MyApp.getValue("logincode"), "utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		params.put("pkid", id);
		MyApp.httpClient.post(url, params, new RefreshResponseHandler(this));
	}
	
	
	//删除图片对话框
	final void showDeletePicDialog(final String id){
				 LayoutInflater inflater = LayoutInflater.from(context);
				View outerView = inflater.inflate(R.layout.dialog_picdel, null);  
				TextView achievement = (TextView) outerView.findViewById(R.id.button01);  
				TextView level = (TextView) outerView.findViewById(R.id.button02);  
				achievement.setOnClickListener(new OptionClickListener(this,id)); 
				level.setOnClickListener(new DismissClickListener2(this));
				deleteDialog = new PopupWindow(outerView,ViewGroup.LayoutParams.WRAP_CONTENT,  
						ViewGroup.LayoutParams.WRAP_CONTENT);  
				deleteDialog.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));  
				deleteDialog.setAnimationStyle(R.style.AppBaseTheme);  
				deleteDialog.setFocusable(true);  
				deleteDialog.showAtLocation(contentScroll, Gravity.CENTER, 0, 0);
	
	}
	
	/**
	 * Uploads the new photos for the ID number currently in ksr_zjhm. Non-empty paths are
	 * collected in slot order; for example, {"/a.jpg", "", null} sends one entry. Each entry
	 * carries the file name, a fixed image/png type and the file encoded by MyApp.encodeFile. The
	 * JSON array is URL-encoded and then passed through ParamEncoder.encode as jsonstr.
	 */
	final void submitImages() {
		MyApp.showWaitingDialog(this);
		String url = new StringBuilder(AppConfig.URL).append("mobile/zp/add.do").toString();
		RequestParams params = new RequestParams();
		params.put("type", "fjxx");
		params.put("txlb", "rx");
		zjhm = ((TextView) findViewById(R.id.ksr_zjhm)).getText().toString();
		params.put("zjhm", zjhm);
		try {
			params.put("userId", URLEncoder.encode(MyApp.getValue("logincode"), "utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		params.put("relationId", relationId);
		List<String> parameters = new ArrayList<String>();
		if (imagePaths[0] != null && !imagePaths[0].equals("") && !imagePaths[0].equals("null")) {
			parameters.add(imagePaths[0]);
		}
		if (imagePaths[1] != null && !imagePaths[1].equals("") && !imagePaths[1].equals("null")) {
			parameters.add(imagePaths[1]);
		}
		if (imagePaths[2] != null && !imagePaths[2].equals("") && !imagePaths[2].equals("null")) {
			parameters.add(imagePaths[2]);
		}
		JSONArray array=new JSONArray();
		for (int i = 0; i < parameters.size(); i++) {
			JSONObject object = new JSONObject();
			try {
				object.put("fileName", parameters.get(i));
				object.put("type", "image/png");
				object.put("affix", MyApp.encodeFile(parameters.get(i)));
				array.put(object);
			} catch (JSONException e1) {
				e1.printStackTrace();
			}
		}
		try {
			params.put("jsonstr", ParamEncoder.encode(URLEncoder.encode(array.toString(), "utf-8")));
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		MyApp.httpClient.post(url, params, new CloseResponseHandler2(this));
	}
	
	/**
	 * Asks the server to remove the whole record identified by id and dwlx. The list screen's
	 * refreshFlag is set first so it reloads.
	 */
	final void logoffJyxx(){
		MyApp.showWaitingDialog(this);
		JiaoyiListActivity.refreshFlag=1;
		String url=new StringBuilder(AppConfig.URL).append("mobile/jy/logoffjyxx.do").toString();
		RequestParams params=new RequestParams();
		try {
			params.put("userId", URLEncoder.encode(MyApp.getValue("logincode"), "utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		params.put("ywlsh", id);
		params.put("dwlx", dwlx);
		MyApp.httpClient.post(url, params, new FinishResponseHandler(this));
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			if (requestCode == 10000) {
				FloatingPopulationListActivity.needRefresh=1;
				finish();
			}
			boolean flag = false;
			switch (requestCode) {
			// Reads the gallery file path from the MediaStore DATA column and falls back to
			// MyApp.getPathFromUri when the column is missing or empty. The decoded bitmap is
			// bounded to 500x600, saved, and the returned path is stored in the chosen slot.
			case 2:
				if (requestCode == 2 && resultCode == RESULT_OK && null != data) {
					Uri selectedImage = data.getData();
					String filePath = null;
					String[] filePathColumn = { MediaStore.Images.Media.DATA };

					Cursor cursor = getContentResolver().query(selectedImage,
							filePathColumn, null, null, null);
					if (cursor != null) {
						int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
						if (cursor.moveToFirst() && columnIndex >= 0) {
							filePath = cursor.getString(columnIndex);
						}
						cursor.close();
					}
					if (filePath == null) {
						filePath = MyApp
								.getPathFromUri(context,
										selectedImage);
					}
					bitmaps[selectedIndex] = BitmapUtil.decodeBitmap(filePath, 500, 600);
					if (bitmaps[selectedIndex] != null) {
						imagePaths[selectedIndex] = BitmapUtil
								.saveBitmap(data, bitmaps[selectedIndex]);
						try {
							addLayout.setVisibility(View.GONE);
							currentImage.setVisibility(View.VISIBLE);
							currentImage.setImageBitmap(bitmaps[selectedIndex]);
							// Tag 1 marks the slot as holding a photo, which Clear_image and the
							// next-slot logic below test for.
							currentImage.setTag(1);
							if (clearButton != null) {
								clearButton.setVisibility(View.VISIBLE);
							}
						} catch (Exception e) {

						}
					}
				}
				// flag is set even when decoding returned null, so the next slot still opens.
				flag = true;
				break;
			case 3:
				// The camera writes to a fixed file under external storage, and that file is
				// decoded here. Decode errors leave the slot's bitmap as it was.
				try {
					bitmaps[selectedIndex] = BitmapUtil
							.decodeBitmap(Environment.getExternalStorageDirectory()
									+ "/images/workupload.jpg", 500, 600);
				} catch (Exception e) {
				}
				if (bitmaps[selectedIndex] != null) {
					imagePaths[selectedIndex] = BitmapUtil
							.saveBitmap(data, bitmaps[selectedIndex]);
					try {
						addLayout.setVisibility(View.GONE);
						currentImage.setVisibility(View.VISIBLE);
						currentImage.setImageBitmap(bitmaps[selectedIndex]);
						currentImage.setTag(1);
						if (clearButton != null) {
							clearButton.setVisibility(View.VISIBLE);
						}
					} catch (Exception e) {
					}
				}
				flag = true;
				break;
			default:
				break;
			}
			// A handled pick reveals the next slot with an empty tag, unless it already shows a
			// photo: slot 0 opens layout_2 and slot 1 opens layout_3. Slot 2 has nothing after it.
			if(flag){
				switch(selectedIndex){
				case 0:
					imageCount++;
					layout2.setVisibility(View.VISIBLE);
					if (!Integer.valueOf(1).equals(image2.getTag())) {
						image2.setTag("");
					}
					break;
				case 1:
					imageCount++;
					layout3.setVisibility(View.VISIBLE);
					if (!Integer.valueOf(1).equals(image3.getTag())) {
						image3.setTag("");
					}
					break;
				default:break;
				}
			}
			
				// The check looks 15 characters past the start of Num": for text like
				// Num":{"value":"…, index+15 is the first character of the number. If that
				// character is a quote, the number is empty and the user is asked to aim the
				// card's front at the frame. Any failure, including a missing key, is only
				// printed.
				if (requestCode == 100000 && null !=data) {
				IdCardInfo idCardInfo =(IdCardInfo) data.getSerializableExtra("idcardinfo");
				try {
					String info= new String(idCardInfo.getCharInfo(), "gbk").trim();
					int index=info.indexOf("Num\"");
					String value=info.substring(index+15,index+16);
					if(value.equals("\"")){
						ToastUtil.show("请身份证正面对准识别框");
					}else{
						fillIdCard(idCardInfo);
					}
					
				} catch (Exception e) {
					e.printStackTrace();
				}
				
			}
		}else if(requestCode == 190 && resultCode==111111 && null !=data){
				//readcardResult 保存身份证信息的json字符串
				String  readcardResult = data.getStringExtra("cardinfo");
				if(readcardResult != null){
					JSONObject object;
						try {
							object = new JSONObject(readcardResult);
							if(object != null){
								TextView name = (TextView) findViewById( R.id.name);
								((TextView) findViewById( R.id.name)).setText(object.getString("name"));
								((TextView) findViewById(R.id.cardid)).setText(object.getString("cardNo"));
								((TextView) findViewById( R.id.nation)).setText(object.getString("ethnicity"));
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
		}
		// Always passes the result on to the superclass, after every branch above.
		super.onActivityResult(requestCode, resultCode, data);
	}

}
