/*
 * Screen for registering a new dog record or, when the intent's type is "bg", viewing, editing and
 * deleting an existing one, including up to three new photos and up to three stored attachments.
 * initLayout reads the intent extras and must run before initViews, which reads type and, for
 * "bg", starts loadDog. Photo picking is split across calls: Select_image records the slot in
 * selectedImageIndex and currentImageView, the popup starts camera or gallery, and
 * onActivityResult writes the decoded bitmap and saved path into that slot. imagePaths then feeds
 * uploadImages, while saveDog, deleteDog and deleteAttachment send their own requests.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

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
import android.view.ViewGroup;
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
import com.google.gson.Gson;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;
import com.branenex.basicmanageandcontrol.qd.activity.goods.list.DogListActivity;
import com.branenex.basicmanageandcontrol.qd.bean.DogBean;
import com.branenex.basicmanageandcontrol.qd.bean.TaskBean;
import com.branenex.basicmanageandcontrol.dialog.PoliceRegionPickerListener;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.BitmapUtil;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ParamEncoder;
import com.branenex.basicmanageandcontrol.address.view.HelpView;
import com.branenex.basicmanageandcontrol.address.view.SpinnerAdapter;
import com.branenex.basicmanageandcontrol.address.view.SpinnerPopupWindow;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also serves as the task dropdown's listener, so onItemChosen receives picks from taskPopup.
 */
public class RegisterDogActivity extends BaseActivity implements SpinnerAdapter.OnItemChosenListener  {
	private ScrollView contentScroll;
	private ImageLoader imageLoader;
	DogBean dogBean = new DogBean();
	/**
	 * Filled from intent extras in initLayout; id and the two address values become "" when
	 * absent, so later string building never sees null for them.
	 */
	String id, type, areaName, areaCode;
	Gson gson = new Gson();
	private SpinnerPopupWindow taskPopup;
	SpinnerAdapter taskAdapter;
	private ImageButton backButton;
	private Button submitButton, rightButton;
	private TextView titleView, taskText;

	/**
	 * Indexed by selectedImageIndex; Select_image only ever sets indices 0 to 2, so the fourth
	 * slot is never written.
	 */
	private Bitmap[] bitmaps = new Bitmap[4];
	/**
	 * Local file paths of new photos by slot; clearImagePaths sets the first four to "" and index
	 * 4 stays null, and uploadImages reads only indices 0 to 2.
	 */
	private String[] imagePaths = new String[5];
	private LinearLayout addressLayout, oldImageLayout;
	private DisplayImageOptions displayOptions;
	LinearLayout.LayoutParams imageLayoutParams;
	private ImageView image2, image3;
	private ImageView oldImage1, oldImage2, oldImage3;
	ImageView currentImageView, image1;
	private ImageView clearButton, oldClear1, oldClear2, oldClear3;
	private ImageView addPicImage;
	LinearLayout addLayout, taskLayout;
	TextView addText;
	PopupWindow imagePopup;
	private RelativeLayout layout1,layout2,layout3;
	private RelativeLayout oldLayout1,oldLayout2,oldLayout3;

	int screenWidth, screenHeight;
	/**
	 * Slot chosen in Select_image (0, 1 or 2) and read later in onActivityResult, so a result is
	 * always stored in the slot last tapped.
	 */
	int selectedImageIndex;
	List<String> taskNames = new ArrayList<String>();
	List<TaskBean.Task> tasks= new ArrayList<TaskBean.Task>();
	/**
	 * Built in showDogDetail from the same comma-separated id list, each from its own split, so
	 * rewriting these into URLs leaves attachmentIds holding the raw ids.
	 */
	private String[] thumbnailUrls;
	String[] attachmentUrls;
	String[] attachmentIds;
	public static int sequence=0;
	/**
	 * Starts at 1 and grows by one each time a camera or gallery result lands in slot 0 or 1.
	 */
	int imageCount=1;
	
	/**
	 * Run at the end of initViews so uploadImages sees "" rather than null in the slots it checks.
	 */
	private void clearImagePaths() {
		for (int i = 0; i < 4; i++) {
			imagePaths[i] = "";
		}
	}

	/**
	 * The same placeholder drawable covers loading, an empty URI and a failed load; images are
	 * cached in memory and on disk, and RGB_565 stores two bytes per pixel instead of four.
	 */
	private void initDisplayOptions(Context context) {
		displayOptions  = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.wupin_pic).showImageForEmptyUri(R.drawable.wupin_pic).imageScaleType(ImageScaleType.EXACTLY).showImageOnFail(R.drawable.wupin_pic).cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).build();
	}

	@SuppressLint("InflateParams")
	private void initPicPopup() {
		// The popup's two entries start a camera capture and a gallery pick; both listeners get
		// this activity so their results return to onActivityResult.
		View popupView = LayoutInflater.from(context).inflate(R.layout.dialog_picsc, null);
		TextView takePhoto = (TextView) popupView.findViewById(R.id.button01);
		TextView choosePhoto = (TextView) popupView.findViewById(R.id.button02);
		takePhoto.setOnClickListener(new CameraCaptureClickListener2(this));
		choosePhoto.setOnClickListener(new DogGalleryClickListener(this));
		imagePopup = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		imagePopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		imagePopup.setAnimationStyle(R.style.AppBaseTheme);
		// Focusable so the popup takes input while it is shown over the content.
		imagePopup.setFocusable(true);
	}

	
	/**
	 * Records which slot and which clear button the coming camera or gallery result belongs to,
	 * then shows the chooser centered on the scroll view; only the first slot also makes its
	 * parent layout visible here.
	 */
	public void Select_image(View view) {
		currentImageView = (ImageView) view;
		switch (view.getId()) {
		case R.id.image_1:
			((RelativeLayout) view.getParent()).setVisibility(View.VISIBLE);
			selectedImageIndex = 0;
			clearButton = (ImageView) findViewById(R.id.image_clear1);
			break;
		case R.id.image_2:
			selectedImageIndex = 1;
			clearButton = (ImageView) findViewById(R.id.image_clear2);
			break;
		case R.id.image_3:
			selectedImageIndex = 2;
			clearButton = (ImageView) findViewById(R.id.image_clear3);
			break;
		}

		imagePopup.showAtLocation(contentScroll, Gravity.CENTER,
				0, 0);
	}
	// Removing a picture shifts the following pictures one slot to the front.
	public void Clear_image(View view) {
		ImageView imageView = null;
		switch (view.getId()) {
		case R.id.image_clear1:
			imagePaths[0] = "";
			imageView = (ImageView) findViewById(R.id.image_1);
			imageView.setImageResource(R.drawable.addimage);
			imagePaths[0] =imagePaths[1];
			imagePaths[1] =imagePaths[2];
			imagePaths[2] = "";
			if(image2.getTag()==""){
				
				addLayout.setVisibility(View.VISIBLE);
			}else{
				image2.setTag("");
				image1.setImageDrawable(image2.getDrawable());
				
				layout1.setVisibility(View.VISIBLE);
			}
			if(image3.getTag()==""){
				clearButton = (ImageView) findViewById(R.id.image_clear2);
				clearButton.setVisibility(View.INVISIBLE);
				image2.setImageResource(R.drawable.addimage);
				image2.setTag("");
				layout3.setVisibility(View.INVISIBLE);
			}else{
				image3.setTag("");
				image2.setImageDrawable(image3.getDrawable());
				image2.setTag( 1);
				image3.setImageResource(R.drawable.addimage);
				clearButton = (ImageView) findViewById(R.id.image_clear3);
				clearButton.setVisibility(View.INVISIBLE);
			}
			break;
		case R.id.image_clear2:
			imagePaths[1] = imagePaths[2];
			imagePaths[2] = "";
			if(image3.getTag()==""){
				clearButton = (ImageView) findViewById(R.id.image_clear2);
				clearButton.setVisibility(View.INVISIBLE);
				image2.setImageResource(R.drawable.addimage);
				image2.setTag("");
				layout3.setVisibility(View.INVISIBLE);
			}else{
				image2.setImageDrawable(image3.getDrawable());
				image2.setTag( 1);
				image3.setImageResource(R.drawable.addimage);
				image3.setTag("");
				clearButton = (ImageView) findViewById(R.id.image_clear3);
				clearButton.setVisibility(View.INVISIBLE);
			}
			break;
		case R.id.image_clear3:
			imagePaths[2] = "";
			imageView = (ImageView) findViewById(R.id.image_3);
			imageView.setImageResource(R.drawable.addimage);
			// The third clear button hides itself with GONE, while the other branches use
			// INVISIBLE.
			view.setVisibility(View.GONE);
			image3.setTag("");
			break;
		}
	}
	/**
	 * GET request whose query carries the URL-encoded login code and the record number id; the
	 * reply goes to DogDetailResponseHandler. UTF-8 is a charset every Java platform must support,
	 * so the catch is not reached in practice.
	 */
	final void loadDog() {
		MyApp.showProgress(this);
		String portUrl = null;
		try {
			portUrl = new StringBuilder(
					String.valueOf(AppConfig.URL))
					.append("mobile/wp/getDogDetail.do?userId=")
					.append(URLEncoder.encode(
							MyApp.getPreference("logincode"), "utf-8"))
					.append("&ywlsh=").append(id).toString();
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		
		MyApp.httpClient.get(portUrl, new DogDetailResponseHandler(this));
	}
	/**
	 * Sizes the dropdown to two thirds of the task row before anchoring it under the task text,
	 * e.g. a 900 px row gives a 600 px popup.
	 */
	final void showTaskDropdown() {
		taskPopup.setWidth(taskLayout.getWidth() * 2 / 3);
		taskPopup.showAsDropDown(taskText);
	}
	/**
	 * Sets the list screen's static reloadFlag to 1 before posting, then sends the login code and
	 * record number id as form fields.
	 */
	final void deleteDog() {
		MyApp.showProgress(this);
		DogListActivity.reloadFlag = 1;
		String portUrl = new StringBuilder(String.valueOf(AppConfig.URL))
				.append("mobile/wp/delDogDetail.do").toString();
		RequestParams params = new RequestParams();
		try {
			params.put("userId", URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		params.put("ywlsh", id);
		MyApp.httpClient.post(portUrl, params, new DdcFinishResponseHandler2(this));
	}
	/**
	 * Removes one stored attachment by its pkid; the "fjxx" type is the same one used by
	 * uploadImages and the queryOne and queryThumbnail URLs built in showDogDetail.
	 */
	final void deleteAttachment(String pkid) {
		MyApp.showProgress(this);
		DogListActivity.reloadFlag = 1;
		String portUrl = new StringBuilder(String.valueOf(AppConfig.URL))
				.append("mobile/zp/logoff.do").toString();
		RequestParams params = new RequestParams();
		params.put("type", "fjxx");
		try {
			params.put("userId", URLEncoder
					.encode(MyApp.getPreference("logincode"), "utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		params.put("pkid", pkid);
		MyApp.httpClient.post(portUrl, params,
				new DogDeleteResponseHandler(this));
	}
	/**
	 * Attaches new photos to the record with key id by posting one JSON array in jsonstr.
	 */
	final void uploadImages() {
		MyApp.showProgress(this);
		String portUrl = new StringBuilder(String.valueOf(AppConfig.URL))
				.append("mobile/zp/add.do").toString();
		RequestParams params = new RequestParams();
		params.put("type", "fjxx");
		try {
			params.put("userId", URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		params.put("relationId", id);
		List<String> files = new ArrayList<String>();
		// A slot counts only when its path is not null, "" or the text "null"; kept slots stay in
		// order, so [a, "", c] sends a then c.
		if(imagePaths[0]!=null&&(!imagePaths[0].equals(""))&&(!imagePaths[0].equals("null"))){
			files.add(imagePaths[0]);
		}
		if(imagePaths[1]!=null&&(!imagePaths[1].equals(""))&&(!imagePaths[1].equals("null"))){
			files.add(imagePaths[1]);
		}
		if(imagePaths[2]!=null&&(!imagePaths[2].equals(""))&&(!imagePaths[2].equals("null"))){
			files.add(imagePaths[2]);
		}
		
		JSONArray array = new JSONArray();
		for (int i = 0; i < files.size(); i++) {
			JSONObject json = new JSONObject();
			try {
				json.put("fileName",files.get(i));
				// Every file is labelled image/png whatever its real format; affix holds the file
				// content as produced by MyApp.encodeFile.
				json.put("type","image/png");
				json.put("affix",MyApp.encodeFile(files.get(i)));
				array.put(json);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		try {
			// The array is URL-encoded first and ParamEncoder.encode is applied to that result;
			// with no photos the posted array is "[]".
			params.put("jsonstr", ParamEncoder.encode(URLEncoder.encode(array.toString(), "utf-8")));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		MyApp.httpClient.post(portUrl, params, new DogFinishResponseHandler(this));
	}
	/**
	 * Asks for the task list with the login code as both userId and slr and a fixed xxycl of "2";
	 * unlike the other requests the login code is not passed through URLEncoder here.
	 */
	private void loadTasks() {
		RequestParams params = new RequestParams();
		params.put("userId", MyApp.getPreference("logincode"));
		params.put("slr", MyApp.getPreference("logincode"));
		params.put("xxycl", "2");
		String portUrl = new StringBuilder(String.valueOf(AppConfig.URL))
				.append("mobile/rw/queryRwList.do?").toString();
		MyApp.httpClient.post(portUrl, params, new TaskLoadResponseHandler(this));
	
	}
	/**
	 * Serializes the bean with Gson and sends it in the query string of a GET request; only for
	 * type "bg" is &id= appended, so the record number is sent only when editing. type must be
	 * non-null because equals is called on it.
	 */
	void saveDog(DogBean data) {
		String  json = gson.toJson(data, DogBean.class);
		DogListActivity.reloadFlag = 1;
		MyApp.showProgress(this);
		String portUrl = "";
		try {
		if (type.equals("bg")) {
			portUrl = new StringBuilder(String.valueOf(AppConfig.URL))
					.append("mobile/wp/saveDogDetail.do?userId=")
					.append(URLEncoder
							.encode(MyApp.getPreference("logincode"), "utf-8"))
					.append("&jsonstr=")
					.append(ParamEncoder.encode(URLEncoder
							.encode(json, "utf-8")))
					.append("&id=").append(id).toString();

		} else {
			portUrl = new StringBuilder(String.valueOf(AppConfig.URL))
					.append("mobile/wp/saveDogDetail.do?userId=")
					.append(URLEncoder
							.encode(MyApp.getPreference("logincode"), "utf-8"))
					.append("&jsonstr=")
					.append(ParamEncoder.encode(URLEncoder
							.encode(json, "utf-8"))).toString();
				}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		MyApp.httpClient.get(portUrl, new DogSubmitResponseHandler(this));
	}
	
	/**
	 * Fills the form from one record's JSON. Attachment ids come as a comma list: "11,12" gives
	 * two entries whose URLs end in pkid=11 and pkid=12, one full-size and one 200-size thumbnail.
	 */
	void showDogDetail(JSONObject dog) {
		try {
			String fjlist = dog.getString("fjlist");
			this.attachmentIds = fjlist.split(",");
			this.thumbnailUrls = fjlist.split(",");
			this.attachmentUrls = fjlist.split(",");
			// An empty fjlist splits into one empty element, not zero, so it is the first-element
			// check that hides the stored-photo row.
			if(this.attachmentUrls.length>0){
				if(this.attachmentUrls[0].equals("")){
					this.oldImageLayout.setVisibility(View.GONE);
				}else{
					this.oldImageLayout.setVisibility(View.VISIBLE);
				}
			}else{
				this.oldImageLayout.setVisibility(View.GONE);
			}
			for(int i=0;i<this.attachmentUrls.length;i++){
					try {
						this.attachmentUrls[i]=new StringBuilder(String.valueOf(AppConfig.URL))
								.append("mobile/zp/queryOne.do?type=fjxx&userId=")
								.append(URLEncoder
										.encode(MyApp.getPreference("logincode"), "utf-8"))
								.append("&pkid=")
								.append(this.attachmentUrls[i]).toString();
						this.thumbnailUrls[i]=new StringBuilder(String.valueOf(AppConfig.URL))
								.append("mobile/zp/queryThumbnail.do?size=200&type=fjxx&userId=")
								.append(URLEncoder
										.encode(MyApp.getPreference("logincode"), "utf-8"))
								.append("&pkid=")
								.append(this.thumbnailUrls[i]).toString();
					} catch (UnsupportedEncodingException e) {
						
						e.printStackTrace();
					}
					
			}
			
			// All three stored-photo cells are hidden first and then shown for each index up to 2;
			// ids beyond the third have URLs built but are not displayed.
			oldLayout1.setVisibility(View.GONE);
			oldLayout2.setVisibility(View.GONE);
			oldLayout3.setVisibility(View.GONE);
			for(int i=0;i<this.attachmentUrls.length;i++){
				if(i==0){
					this.oldLayout1.setVisibility(View.VISIBLE);
					this.oldClear1.setVisibility(View.VISIBLE);
					imageLoader.displayImage(this.thumbnailUrls[i], this.oldImage1, this.displayOptions);
				}
				if(i==1){
					this.oldLayout2.setVisibility(View.VISIBLE);
					this.oldClear2.setVisibility(View.VISIBLE);
					imageLoader.displayImage(this.thumbnailUrls[i], this.oldImage2, this.displayOptions);
				}
				if(i==2){
					this.oldLayout3.setVisibility(View.VISIBLE);
					this.oldClear3.setVisibility(View.VISIBLE);
					imageLoader.displayImage(this.thumbnailUrls[i], this.oldImage3, this.displayOptions);
				}
			}
			// For coded fields the text shows the _droplb label and the tag keeps the code; the
			// text "null" becomes "". getString throws on a missing key, which skips every later
			// field through the single catch at the end.
			TextView address = ((TextView) findViewById(R.id.address));
			address.setText(dog.getString("dzmc").equals("null")?"":dog.getString("dzmc"));
			address.setTag(dog.getString("dzbm").equals("null")?"":dog.getString("dzbm"));
			TextView qzpz = ((TextView) findViewById(R.id.qzpz));
			qzpz.setText(dog.getString("qzpz_droplb").equals("null")?"":dog.getString("qzpz_droplb"));
			qzpz.setTag(dog.getString("qzpz").equals("null")?"":dog.getString("qzpz"));
			TextView qzlx = ((TextView) findViewById(R.id.qzlx));
			qzlx.setText(dog.getString("qzlx_droplb").equals("null")?"":dog.getString("qzlx_droplb"));
			qzlx.setTag(dog.getString("qzlx").equals("null")?"":dog.getString("qzlx"));
			((TextView) findViewById(R.id.qzsl)).setText(dog.getString("qzsl").equals("null")?"":dog.getString("qzsl"));
			((TextView) findViewById(R.id.qznl)).setText(dog.getString("qznl").equals("null")?"":dog.getString("qznl"));
			TextView qzxb = ((TextView) findViewById(R.id.qzxb));
			qzxb.setText(dog.getString("qzxb_droplb").equals("null")?"":dog.getString("qzxb_droplb"));
			qzxb.setTag(dog.getString("qzxb").equals("null")?"":dog.getString("qzxb"));
			((TextView) findViewById(R.id.qzms)).setText(dog.getString("qzms").equals("null")?"":dog.getString("qzms_droplb"));
			TextView sflx = ((TextView) findViewById(R.id.sflx));
			sflx.setText(dog.getString("sfsyjydlxpz_droplb").equals("null")?"":dog.getString("sfsyjydlxpz_droplb"));
			sflx.setTag(dog.getString("sfsyjydlxpz").equals("null")?"":dog.getString("sfsyjydlxpz"));
			TextView sfblqz = ((TextView) findViewById(R.id.sfblqz));
			sfblqz.setText(dog.getString("sfblqp_droplb").equals("null")?"":dog.getString("sfblqp_droplb"));
			sfblqz.setTag(dog.getString("sfblqp").equals("null")?"":dog.getString("sfblqp"));
			((TextView) findViewById(R.id.qphm)).setText(dog.getString("qphm").equals("null")?"":dog.getString("qphm"));


			// The task row is shown only when ssrwbh is non-empty and not "null"; its tag keeps
			// that number and its text the label.
			if ((dog.getString("ssrwbh")!=null) && (!dog.getString("ssrwbh").equals(""))&&(!dog.getString("ssrwbh").equals("null"))) {
				taskText.setText(dog.getString("ssrwbh_droplb"));
				taskText.setTag( dog.getString("ssrwbh"));
				taskLayout.setVisibility(View.VISIBLE);
			} else {
				taskLayout.setVisibility(View.GONE);
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	@Override
	public void initLayout() {
		// The layout is wrapped in a HelpView, which is given the screen's name.
		setContentView(new HelpView(context, R.layout.activity_registerdog,"RegisterDogActivity","小助手"));
		
		type = getIntent().getStringExtra("type");
		imageLoader = ImageLoader.getInstance();
		id = getIntent().getStringExtra("id");
		if (id == null) {
			id = "";
		}
		areaName = getIntent().getStringExtra("dzmc");
		areaCode = getIntent().getStringExtra("dzbm");
		// If either address extra is missing both are cleared, so the address text and its tag
		// code always come as a pair.
		if (areaName == null || areaCode == null) {
			areaName = "";
			areaCode = "";
		} 
		
		((TextView) findViewById(R.id.address)).setText(areaName);
		((TextView) findViewById(R.id.address)).setTag(areaCode);
		initDisplayOptions(this);
	}

	/**
	 * Must run after initLayout, since it calls type.equals and, for "bg", loadDog, which uses id.
	 */
	@Override
	public void initViews() {
		initPicPopup();
		contentScroll = (ScrollView)findViewById(R.id.content);
		rightButton = (Button) findViewById(R.id.right_Btn);
		rightButton.setText("删除");
		backButton = (ImageButton) findViewById(R.id.head_back);
		titleView = (TextView) findViewById(R.id.head_title);
		submitButton = (Button) findViewById(R.id.submit);

		// For "bg" the right button deletes through DogRefreshClickListener and the existing
		// record is loaded; otherwise it is relabelled, hidden and wired to open the list.
		if (type.equals("bg")) {
			titleView.setText("犬只信息");
			rightButton.setVisibility(View.VISIBLE);
			loadDog();
			rightButton.setOnClickListener(new DogRefreshClickListener(this));
		} else {
			rightButton.setText("历史");
			rightButton.setVisibility(View.GONE);
			titleView.setText("犬只信息登记");
			rightButton.setOnClickListener(new DogListOpenClickListener(this));
		}
		addressLayout = (LinearLayout) findViewById(R.id.address_layout);
		taskLayout = (LinearLayout) findViewById(R.id.task_layout);
		taskText = (TextView) findViewById(R.id.task);

		// The task request starts before the adapter and popup are built, and the adapter is given
		// the taskNames list.
		loadTasks();

		taskAdapter = new SpinnerAdapter(this, taskNames);
		taskAdapter.setItems(taskNames, 0);
		taskPopup = new SpinnerPopupWindow(this);
		taskPopup.setAdapter(taskAdapter);
		taskPopup.setOnItemChosenListener(this);
		this.oldImageLayout = (LinearLayout)findViewById(R.id.imgliold);
		this.oldClear1 = (ImageView)findViewById(R.id.image_clear1old);
		this.oldClear2 = (ImageView)findViewById(R.id.image_clear2old);
		this.oldClear3 = (ImageView)findViewById(R.id.image_clear3old);
		this.oldClear1.setOnClickListener(new ImageClickListener0(this));
		this.oldClear2.setOnClickListener(new ImageClickListener1(this));
		this.oldClear3.setOnClickListener(new ImageClickListener2(this));
		DisplayMetrics metric = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metric);
		screenWidth = metric.widthPixels;
		screenHeight = metric.heightPixels;
		
		// Each cell is a square of a quarter of the screen width minus 10, e.g. 1080 px gives 260
		// px, with a 30 px left margin; this one LayoutParams object is shared by all seven cell
		// views.
		this.imageLayoutParams = new LinearLayout.LayoutParams(
				screenWidth / 4 - 10,screenWidth / 4 - 10);
		imageLayoutParams.setMargins(30, 0, 0, 0);
			
		this.layout1 = (RelativeLayout)findViewById(R.id.layout_1);
		this.layout1.setLayoutParams(imageLayoutParams);
		this.layout2 = (RelativeLayout)findViewById(R.id.layout_2);
		this.layout2.setLayoutParams(imageLayoutParams);
		this.layout3 = (RelativeLayout)findViewById(R.id.layout_3);
		this.layout3.setLayoutParams(imageLayoutParams);
		this.oldLayout1 = (RelativeLayout)findViewById(R.id.layout_1old);
		this.oldLayout1.setLayoutParams(imageLayoutParams);
		this.oldLayout2 = (RelativeLayout)findViewById(R.id.layout_2old);
		this.oldLayout2.setLayoutParams(imageLayoutParams);
		this.oldLayout3 = (RelativeLayout)findViewById(R.id.layout_3old);
		this.oldLayout3.setLayoutParams(imageLayoutParams);
		// A second shared params object of the same size is used by all six image views.
		RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(
				screenWidth / 4 - 10,screenWidth / 4 - 10);
		this.image1 = (ImageView) findViewById(R.id.image_1);
		this.image2 = (ImageView) findViewById(R.id.image_2);
		this.image3 = (ImageView) findViewById(R.id.image_3);
		this.oldImage1 = (ImageView) findViewById(R.id.image_1old);
		this.oldImage2 = (ImageView) findViewById(R.id.image_2old);
		this.oldImage3 = (ImageView) findViewById(R.id.image_3old);
		this.image1.setLayoutParams(imageParams);
		this.image2.setLayoutParams(imageParams);
		this.image3.setLayoutParams(imageParams);
		this.oldImage1.setLayoutParams(imageParams);
		this.oldImage2.setLayoutParams(imageParams);
		this.oldImage3.setLayoutParams(imageParams);
		oldImage1.setOnClickListener(new ShowImageFirstListener(this));
		oldImage2.setOnClickListener(new ShowImageSecondListener(this));
		oldImage3.setOnClickListener(new ShowImageThirdListener(this));
		this.addLayout  = (LinearLayout)findViewById(R.id.addli);
		this.addText = (TextView)findViewById(R.id.add);
		this.addPicImage = (ImageView)findViewById(R.id.addpic);
		this.addPicImage.setLayoutParams(imageLayoutParams);
		this.addPicImage.setOnClickListener(new ClickViewDelegateListener(this));
		clearImagePaths();

	}

	/**
	 * Each picker listener gets the text view to fill, a title, a dictionary code and a key; the
	 * two yes/no fields share the UEP.YES_OR_NO code.
	 */
	@Override
	public void initListeners() {
		taskLayout.setOnClickListener(new DogSubmitClickListener(this));
		backButton.setOnClickListener(new DogFinishClickListener(this));
		addressLayout.setOnClickListener(new DogAddressPickClickListener(this));
		findViewById(R.id.qzpz_layout)
				.setOnClickListener(
						new PoliceRegionPickerListener(RegisterDogActivity.this, R.id.qzpz, "犬只品种",new String[]{"SQJW_QZPZ"},"qzpz"));
		findViewById(R.id.qzlx_layout)
				.setOnClickListener(
						new PoliceRegionPickerListener(RegisterDogActivity.this, R.id.qzlx, "犬只类型",new String[]{"SQJW_QZLX"},"qzlx"));
		findViewById(R.id.sflx_layout)
				.setOnClickListener(
						new PoliceRegionPickerListener(RegisterDogActivity.this, R.id.sflx, "是否属于禁养烈性品种",new String[]{"UEP.YES_OR_NO"},"sflx"));
		findViewById(R.id.qzxb_layout)
				.setOnClickListener(
						new PoliceRegionPickerListener(RegisterDogActivity.this, R.id.qzxb, "犬只性别",new String[]{"SQJW_QZXB"},"qzxb"));
		findViewById(R.id.qzms_layout)
				.setOnClickListener(
						new PoliceRegionPickerListener(RegisterDogActivity.this, R.id.qzms, "犬只毛色",new String[]{"SQJW_QZMS"},"qzms"));
		findViewById(R.id.sfblqz_layout)
				.setOnClickListener(
						new PoliceRegionPickerListener(RegisterDogActivity.this, R.id.sfblqz, "是否办理犬证",new String[]{"UEP.YES_OR_NO"},"sfblqz"));
		
		submitButton.setOnClickListener(new DogSaveClickListener(this));
	}

	/**
	 * taskNames and tasks are read at the same position, so they must stay parallel; the text
	 * takes the name and the tag the task's xxid.
	 */
	@Override
	public void onItemChosen(int position) {
		if (position >= 0 && position <= taskNames.size()) {
			String n = taskNames.get(position);
			taskText.setText(n.toString());
			TaskBean.Task t = tasks.get(position);
			taskText.setTag(t.xxid.toString());
		}
	}

	/**
	 * Request code 2 is a gallery pick and 3 a camera capture, both acted on only with RESULT_OK;
	 * result code 102 carries an address from the picker, with xxdzvalue as the text and xxdzcode
	 * as the tag, and needs non-null data.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			// Set for every gallery (2) or camera (3) result, whether or not a picture was decoded.
			boolean imageResult = false;
			

			switch (requestCode) {

			case 2:
				if (requestCode == 2 && resultCode == RESULT_OK
						&& null != data) {
					Uri selectedImage = data.getData();
					String[] filePathColumn = { MediaStore.Images.Media.DATA };

					Cursor cursor = getContentResolver().query(
							selectedImage, filePathColumn, null,
							null, null);
					String address;

					// The file path comes from the DATA column when the provider answers the
					// query with a row and that column, otherwise from MyApp.getPathFromUri.
					if (cursor != null) {
						int columnIndex = cursor
								.getColumnIndex(filePathColumn[0]);
						String picturePath = cursor.moveToFirst() && columnIndex >= 0 ? cursor
								.getString(columnIndex) : MyApp.getPathFromUri(context, selectedImage);
						address = picturePath;
						cursor.close();
					} else {
						address = MyApp.getPathFromUri(context, selectedImage);
					}

					// Decoded with the bounds 500 and 600; only a non-null bitmap updates the
					// slot, so a failed decode leaves the cell and its path unchanged.
					bitmaps[selectedImageIndex] = BitmapUtil.decodeBitmap(
							address, 500, 600);

					if (bitmaps[selectedImageIndex] != null) {
						// The saved copy's path, not the gallery path, is what uploadImages later
						// sends.
						imagePaths[selectedImageIndex] = BitmapUtil.saveBitmap(data,bitmaps[selectedImageIndex]);
						try{
							addLayout.setVisibility(View.GONE);
							currentImageView.setVisibility(View.VISIBLE);
							currentImageView.setImageBitmap(bitmaps[selectedImageIndex]);
							// Tag 1 marks the slot as filled for Clear_image's tests.
							currentImageView.setTag(1);
							if (clearButton != null) {
								clearButton.setVisibility(View.VISIBLE);
							}
						}catch(Exception e){
							
						}
					}
				}
				imageResult = true;
				break;
			case 3:
				try{
				// Reads a fixed file under external storage, so the camera capture must have been
				// written to /images/workupload.jpg beforehand.
				bitmaps[selectedImageIndex] = BitmapUtil
						.decodeBitmap(Environment.getExternalStorageDirectory()
								+ "/images/workupload.jpg", 500, 600);
				}catch(Exception e){
					
				}
				if (bitmaps[selectedImageIndex] != null) {
					imagePaths[selectedImageIndex] = BitmapUtil.saveBitmap(data,bitmaps[selectedImageIndex]);
					try{
						addLayout.setVisibility(View.GONE);
						currentImageView.setVisibility(View.VISIBLE);
						currentImageView.setImageBitmap(bitmaps[selectedImageIndex]);
						currentImageView.setTag(1);
						if (clearButton != null) {
							clearButton.setVisibility(View.VISIBLE);
						}
					}catch(Exception e){
						
					}
				}
				imageResult = true;
				break;
			
			}

			// Filling slot 0 reveals slot 1 and filling slot 1 reveals slot 2; slot 2 reveals
			// nothing. A newly revealed slot that holds no photo gets tag "" so Clear_image treats
			// it as empty. Example: the first photo in slot 0 makes imageCount 2 and shows layout2
			// with image2 tagged "".
			if (imageResult) {
				switch (selectedImageIndex) {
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
				}
			}
		} else if (resultCode == 102) {
			// Result of the address picker
			Bundle extras = data.getExtras();
			((TextView) findViewById(R.id.address)).setText(extras
					.getString("xxdzvalue"));
			((TextView) findViewById(R.id.address)).setTag(extras
					.getString("xxdzcode"));
		}
		// Called for every result, including the ones handled above, so BaseActivity also sees
		// each result.
		super.onActivityResult(requestCode, resultCode, data);

	}

}
