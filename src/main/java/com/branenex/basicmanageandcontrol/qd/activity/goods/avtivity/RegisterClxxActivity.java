/*
 * Runs the vehicle-information screen: it collects vehicle, owner, address and task fields plus up
 * to three new photos, and in "bg" mode it also loads an existing record by id and shows its
 * stored attachments. initLayout reads the intent extras, initViews builds the popups and photo
 * slots and starts the task request (and the record request in "bg" mode), and initListeners wires
 * the rows and the submit button. Select_image records which slot and clear button are active, the
 * photo popup leads to a camera or gallery result, and onActivityResult decodes it into photoPaths
 * and reveals the next slot. Clear_image shifts the stored paths left when a slot is removed.
 * Every server call goes through MyApp.httpClient with a dedicated response handler, and
 * saveVehicleInfo, deleteAttachment and deleteVehicleInfo set ClxxListActivity.reloadFlag to 1.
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

import com.google.gson.Gson;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;
import com.branenex.basicmanageandcontrol.qd.activity.goods.list.ClxxListActivity;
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

/**
 * Also acts as the chosen-item listener for the task dropdown, so onItemChosen receives its
 * selections.
 */
public class RegisterClxxActivity extends BaseActivity implements SpinnerAdapter.OnItemChosenListener{
	private ImageButton backButton;
	ScrollView contentScroll;
	private TextView taskText,recognizeText,titleView;
	private Button rightButton,submitButton;
	LinearLayout taskLayout;
	SpinnerAdapter taskAdapter;	
	private SpinnerPopupWindow taskPopup;
	
	/**
	 * Decoded bitmaps indexed by selectedSlot; only indices 0 to 2 are written, since selectedSlot
	 * only takes those values.
	 */
	private Bitmap[] bitmaps = new Bitmap[4];
	/**
	 * Local file paths for the new photo slots, kept in display order; saveAttachments reads
	 * indices 0 to 2 and treats null, "" and "null" as empty.
	 */
	private String[] photoPaths = new String[5];
	PopupWindow photoPopup;
	public static int MAX_SELECTED_PICS = 0;
	List<String> taskNames = new ArrayList<String>();
	List<TaskBean.Task> taskList = new ArrayList<TaskBean.Task>();
	String type;
	/**
	 * Starts at 1 and grows by one each time a photo lands in slot 0 or 1.
	 */
	int photoCount=1;
	LinearLayout.LayoutParams itemLayoutParams;
	private LinearLayout addressLayout,oldImagesLayout;
	private RelativeLayout layout1,layout2,layout3;
	private RelativeLayout oldLayout1,oldLayout2,oldLayout3;
	/**
	 * selectedSlot is the index (0, 1 or 2) that Select_image set and that the next camera or
	 * gallery result fills.
	 */
	int screenWidth,screenHeight,selectedSlot;
	String id,dzmc,dzbm;	
	ImageView selectedImage;
	private String[] thumbIds;
	LinearLayout addLayout;
	/**
	 * After fillFormFromJson, fileIds keeps the raw attachment ids, while oldFileIds and thumbIds
	 * hold full-size and thumbnail query URLs built from them.
	 */
	String[] fileIds;
	String[] oldFileIds;
	TextView addText;
	ImageView image1;
	private ImageView image2,image3,addPicImage,oldImage1,oldImage2,oldImage3;
	private ImageView currentClearButton,oldClear1,oldClear2,oldClear3;
	Gson gson = new Gson();
	/**
	 * 初始化布局
	 * */
	@Override
	public void initLayout() {
		// HelpView wraps the layout and becomes the content view, so later findViewById calls
		// reach into the wrapped layout.
		HelpView helpView = new HelpView(context, R.layout.activity_registerclxx,"RegisterClxxActivity","小助手");
		setContentView(helpView);		
		type = getIntent().getStringExtra("type");
		imageLoader = ImageLoader.getInstance();
		id = getIntent().getStringExtra("id");
		// An empty id still gets appended as pkid= in the record, save-photo and delete requests.
		if(id==null){
			id ="";
		}
		dzmc = getIntent().getStringExtra("dzmc");
		dzbm = getIntent().getStringExtra("dzbm");
		// Name and code are cleared together when either is missing, so the text and tag of the
		// address view never disagree.
		if(dzmc==null||dzbm==null){
			dzmc = "";
			dzbm = "";
		}
		TextView address = (TextView) findViewById(R.id.address);
		address.setText(dzmc);
		// The address code travels in the view tag and its display name in the text; the
		// address-picker result and fillFormFromJson update both.
		address.setTag(dzbm);
		initImageOptions(this);
	}

	/**
	 * 初始化控件参数
	 */
	@Override
	public void initViews() {
		
		// Both popups must exist before any listener can show them, so they are built first.
		initCaptchaPopup();
		initPhotoPopup();
		contentScroll = (ScrollView) findViewById(R.id.content);
		rightButton = (Button) findViewById(R.id.right_Btn);
		rightButton.setText("删除");
		backButton = (ImageButton) findViewById(R.id.head_back);
		titleView = (TextView) findViewById(R.id.head_title);
		submitButton = (Button)findViewById(R.id.submit);
		recognizeText = (TextView) findViewById(R.id.shibie);
		recognizeText.setOnClickListener(new ShowPopupClickListener(this));
		// "bg" opens an existing record: the right button reads 删除 and is bound to
		// ImActionClickListener, and the record is requested by id.
		if(type.equals("bg")){
			titleView.setText("车辆信息");
			rightButton.setVisibility(View.VISIBLE);
			loadVehicleInfo();
			rightButton.setOnClickListener(new ImActionClickListener(this));
		}else{
			// In any other mode the right button is relabelled 历史 but stays hidden.
			rightButton.setText("历史");
			rightButton.setVisibility(View.GONE);
			titleView.setText("车辆信息登记");
			rightButton.setOnClickListener(new ClxxOpenListListener(this));	
		}		
		addressLayout = (LinearLayout) findViewById(R.id.address_layout);
		taskLayout = (LinearLayout) findViewById(R.id.task_layout);
		taskText = (TextView) findViewById(R.id.task);
		// The task request is asynchronous, so the adapter below is built on the taskNames list as
		// it stands at this point.
		loadTaskList();		
		taskAdapter = new SpinnerAdapter(this,taskNames);	
		taskAdapter.setItems(taskNames, 0);
		taskPopup = new SpinnerPopupWindow(this);
		taskPopup.setAdapter(taskAdapter);		
		taskPopup.setOnItemChosenListener(this);
		oldImagesLayout = (LinearLayout) findViewById(R.id.imgliold);
		oldClear1 = (ImageView) findViewById(R.id.image_clear1old);
		oldClear2 = (ImageView) findViewById(R.id.image_clear2old);
		oldClear3 = (ImageView) findViewById(R.id.image_clear3old);
		oldClear1.setOnClickListener(new ClxxFirstDocListener(this));
		oldClear2.setOnClickListener(new ClxxSecondDocListener(this));
		oldClear3.setOnClickListener(new ClxxThirdDocListener(this));
		DisplayMetrics dm = new DisplayMetrics();  
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		// Each slot is a square a quarter of the screen wide minus 10 px; for example, a 1080 px
		// wide screen gives 1080/4-10 = 260 px, with a 30 px left margin.
		itemLayoutParams = new LinearLayout.LayoutParams(screenWidth/4-10, screenWidth/4-10);
		itemLayoutParams.setMargins(30, 0, 0, 0);
		
		layout1 = (RelativeLayout) findViewById(R.id.layout_1);
		layout1.setLayoutParams(itemLayoutParams);
		
		layout2 = (RelativeLayout) findViewById(R.id.layout_2);
		layout2.setLayoutParams(itemLayoutParams);		
		
		layout3 = (RelativeLayout) findViewById(R.id.layout_3);
		layout3.setLayoutParams(itemLayoutParams);
		
		oldLayout1 = (RelativeLayout) findViewById(R.id.layout_1old);
		oldLayout1.setLayoutParams(itemLayoutParams);
		
		oldLayout2 = (RelativeLayout) findViewById(R.id.layout_2old);
		oldLayout2.setLayoutParams(itemLayoutParams);
		
		oldLayout3 = (RelativeLayout) findViewById(R.id.layout_3old);
		oldLayout3.setLayoutParams(itemLayoutParams);
		
		
		// The images use the same square size inside their RelativeLayout parents, so a photo
		// fills its slot.
		RelativeLayout.LayoutParams imageLayoutParams = new RelativeLayout.LayoutParams(screenWidth/4-10, screenWidth/4-10);
		image1 = (ImageView) findViewById(R.id.image_1);
		image2 = (ImageView) findViewById(R.id.image_2);
		image3 = (ImageView) findViewById(R.id.image_3);
		oldImage1 = (ImageView) findViewById(R.id.image_1old);
		oldImage2 = (ImageView) findViewById(R.id.image_2old);
		oldImage3 = (ImageView) findViewById(R.id.image_3old);
		image1.setLayoutParams(imageLayoutParams);
		image2.setLayoutParams(imageLayoutParams);
		image3.setLayoutParams(imageLayoutParams);
		oldImage1.setLayoutParams(imageLayoutParams);
		oldImage2.setLayoutParams(imageLayoutParams);
		oldImage3.setLayoutParams(imageLayoutParams);
		oldImage1.setOnClickListener(new ClxxFirstImageListener(this));
		oldImage2.setOnClickListener(new ClxxSecondImageListener(this));
		oldImage3.setOnClickListener(new ClxxThirdImageListener(this));
		
		addLayout = (LinearLayout) findViewById(R.id.addli);
		addText = (TextView) findViewById(R.id.add);
		addPicImage = (ImageView) findViewById(R.id.addpic);
		addPicImage.setLayoutParams(itemLayoutParams);
		addPicImage.setOnClickListener(new TriggerClxxButtonClickListener(this));
		// Sets indices 0 to 3 of photoPaths to "", leaving index 4 null.
		resetPhotoSlots();
		
		
	}
	
	

	@Override
	public void initListeners() {
					
		// Tapping the task row opens the dropdown through ClxxActionClickListener; the address row
		// opens a separate address finder.
		taskLayout.setOnClickListener(new ClxxActionClickListener(this));		
		backButton.setOnClickListener(new CloseActivityClickListener(this));		
		addressLayout.setOnClickListener(new OpenAddressFinderClickListener(this));
		// Each picker is bound to the TextView id it fills, a code-list name and a key; carclass
		// and framenumber are the same views that fillFormFromJson later fills with a label and a
		// code tag.
		findViewById(R.id.cllx_layout).setOnClickListener(new PoliceRegionPickerListener(
				this, R.id.carclass, "车辆类型", new String[]{
			"SQJW_WY_CLLX"}, "cllx"));
		findViewById(R.id.chezhuzhengjian_layout).setOnClickListener(new PoliceRegionPickerListener(
				this, R.id.framenumber, "车主证件种类", new String[]{
			"SQJW_FZZJZL"}, "czzjlx"));
		
	
		submitButton.setOnClickListener(new SubmitRegisterClxxClickListener(this));		
		
		
	}
	/**
	 * Removes the photo in the slot whose clear button was pressed and shifts later photos left.
	 * For example, paths [A,B,C] become [B,C,""] after clearing slot 1, or [A,C,""] after clearing
	 * slot 2.
	 */
	public void Clear_image(View view){
		switch (view.getId()) {
		case R.id.image_clear1:
			photoPaths[0]="";
			image1 = (ImageView) findViewById(R.id.image_1);
			image1.setImageResource(R.drawable.addimage);
			photoPaths[0] = photoPaths[1];
			photoPaths[1] = photoPaths[2];
			photoPaths[2] = "";
			//img1状态
			if(image2.getTag() == ""){//img2中无照片
				addLayout.setVisibility(View.VISIBLE);
			}else{
				image2.setTag("");
				image1.setImageDrawable(image2.getDrawable());
				layout1.setVisibility(View.VISIBLE);
				
			}
			//img2状态
			if(image3.getTag() == ""){//img3中无照片
				currentClearButton = (ImageView) findViewById(R.id.image_clear2);
				currentClearButton.setVisibility(View.INVISIBLE);
				image2.setImageResource(R.drawable.addimage);
				image2.setTag("");
				
				layout3.setVisibility(View.INVISIBLE);
			}else{
				image3.setTag("");
				image2.setImageDrawable(image3.getDrawable());
				image2.setTag(1);
				image3.setImageResource(R.drawable.addimage);
				currentClearButton = (ImageView) findViewById(R.id.image_clear3);
				currentClearButton.setVisibility(View.INVISIBLE);
			}
			break;
		case R.id.image_clear2:
			// Only paths at or after the cleared slot shift, so the first photo keeps its place.
			photoPaths[1] = photoPaths[2];
			photoPaths[2] = "";
			//img2状态
			if(image3.getTag() == ""){//img3中无照片
				currentClearButton = (ImageView) findViewById(R.id.image_clear2);
				currentClearButton.setVisibility(View.INVISIBLE);
				image2.setImageResource(R.drawable.addimage);
				image2.setTag("");				
				layout3.setVisibility(View.INVISIBLE);
				
			}else{
				image2.setImageDrawable(image3.getDrawable());
				image2.setTag(1);
				image3.setImageResource(R.drawable.addimage);
				image3.setTag("");
				currentClearButton = (ImageView) findViewById(R.id.image_clear3);
				currentClearButton.setVisibility(View.INVISIBLE);
			}		
			break;
		case R.id.image_clear3:
			// Clearing the last slot needs no shifting; its clear button is removed from the
			// layout with GONE rather than INVISIBLE.
			photoPaths[2]="";			
			image3 = (ImageView) findViewById(R.id.image_3);
			image3.setImageResource(R.drawable.addimage);
			view.setVisibility(View.GONE);
			image3.setTag("");
			break;
		}	
	}

	/**
	 * 选择照片位置并显示拍照框
	 */
	public void Select_image(View view){
		// selectedImage, selectedSlot and currentClearButton must be set before the picker opens,
		// because onActivityResult writes into whatever they point at when the result returns.
		selectedImage = (ImageView) view;
		switch (view.getId()) {
		case R.id.image_1:
			((RelativeLayout) view.getParent()).setVisibility(View.VISIBLE);
			// Only the first slot forces its parent layout visible; the parents of the later slots
			// are revealed by onActivityResult as earlier slots fill.
			selectedSlot = 0;
			currentClearButton = (ImageView) findViewById(R.id.image_clear1);
			break;
		case R.id.image_2:
			selectedSlot = 1;
			currentClearButton = (ImageView) findViewById(R.id.image_clear2);
			break;
		case R.id.image_3:
			selectedSlot = 2;
			currentClearButton = (ImageView) findViewById(R.id.image_clear3);
			break;
		}
		// Centred over the scroll view so the popup shows whatever part of the form is scrolled
		// into view.
		photoPopup.showAtLocation(contentScroll, Gravity.CENTER, 0, 0);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results with RESULT_OK cover ID-card recognition (1000000, 20000), camera (3) and
		// gallery (2); the other branches handle custom result codes.
		if (resultCode == RESULT_OK) {
			//识别身份证
			if(requestCode == 1000000){
				if(null != data){
					IdCardInfo info = (IdCardInfo) data.getSerializableExtra("idcardinfo");
					try {
						String ss = new String(info.getCharInfo(),"gbk").trim();
						// The character 15 positions after the first "Num\"" is read; if that is a
						// quote, the user is asked to hold the front of the card to the frame. For
						// example, with the match at index 10, the character at index 25 is
						// tested.
						int i = ss.indexOf("Num\"");
						String zhengfan = ss.substring(i+15,i+16);
						if(zhengfan.equals("\"")){
							ToastUtil.showToast("请身份证正面对准识别框");
						}else{
							fillOwnerFromIdCard(info);
						}
					} catch (Exception e1) {
						e1.printStackTrace();
					}
				}
			}else if(requestCode == 20000){
				if(null != data){
					IdCardInfo info = (IdCardInfo) data.getSerializableExtra("idcardinfo");
					try {
						String ss = new String(info.getCharInfo(),"gbk").trim();
						int i = ss.indexOf("Num\"");
						String zhengfan = ss.substring(i+15,i+16);
						if(zhengfan.equals("\"")){
							ToastUtil.showToast("请身份证正面对准识别框");
						}else{
							fillLeaseFromIdCard(info);
						}
					} catch (Exception e1) {
						e1.printStackTrace();
					}
				}
			}
			// done marks a photo result, so the next slot can be revealed once the switch has run.
			boolean done = false;
			switch (requestCode) {
				case 3:
					try{
						// The camera result is decoded from the fixed file images/workupload.jpg
						// under external storage, with 500 and 600 as the size arguments; a decode
						// failure leaves the slot's bitmap as it was.
						bitmaps[selectedSlot] = BitmapUtil.decodeSampledBitmap(
								Environment.getExternalStorageDirectory() + "/images/workupload.jpg",500,600);
					}catch(Exception e){
					}
					// A null bitmap leaves the slot's path and image untouched.
					if (bitmaps[selectedSlot] != null) {
						// The slot's path is whatever BitmapUtil.saveTempBitmap returns, which is
						// the file saveAttachments later uploads.
						photoPaths[selectedSlot] = BitmapUtil.saveTempBitmap(data,
								bitmaps[selectedSlot]);
						try{
							addLayout.setVisibility(View.GONE);
							selectedImage.setVisibility(View.VISIBLE);
							selectedImage.setImageBitmap(bitmaps[selectedSlot]);
							// Tag 1 marks the slot as filled for the tag checks in Clear_image and
							// below.
							selectedImage.setTag(1);
							if(null!=currentClearButton){
								currentClearButton.setVisibility(View.VISIBLE);
							}							
						}catch(Exception e){						
						}
					}
					done = true;
					break;
				// For a gallery pick, the file path comes from the content resolver's DATA column
				// and is then decoded like a camera photo.
				case 2:
					if(resultCode==RESULT_OK && null!=data){
						Uri selectedImageUri = data.getData();		             
					    String[] filePathColumn = {MediaStore.Images.Media.DATA};		              
					    Cursor cursor = getContentResolver().query(selectedImageUri, filePathColumn, null, null, null);
					    String picturePath = "";
					    // Some providers return no cursor, no row or no such column for the image Uri.
					    // In that case the file path comes from MyApp.getPathFromUri.
					    if(null!=cursor){
						    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
						    // The DATA column is used only if the cursor has a first row and the
						    // column exists; otherwise MyApp.getPathFromUri resolves the Uri.
						    picturePath = cursor.moveToFirst() && columnIndex >= 0 ? cursor.getString(columnIndex)
						    		: MyApp.getPathFromUri(context, selectedImageUri);
						    cursor.close();
					    }else{
					    	picturePath = MyApp.getPathFromUri(context, selectedImageUri);
					    }					    
						bitmaps[selectedSlot] = BitmapUtil.decodeSampledBitmap(picturePath,500,600);
						if (bitmaps[selectedSlot] != null) {
							photoPaths[selectedSlot] = BitmapUtil.saveTempBitmap(data,
									bitmaps[selectedSlot]);
							try{
								addLayout.setVisibility(View.GONE);
								selectedImage.setVisibility(View.VISIBLE);
								selectedImage.setImageBitmap(bitmaps[selectedSlot]);							
								selectedImage.setTag(1);
								if(null!=currentClearButton){
									currentClearButton.setVisibility(View.VISIBLE);
								}							
							}catch(Exception e){						
							}
						}
					}
					// done is set even when no bitmap was decoded, so the next slot is revealed
					// either way.
					done = true;
					break;
				default:
					break;
			}
			// Filling slot 0 reveals slot 1, and filling slot 1 reveals slot 2; slot 2 has no
			// successor.
			if(done){
				switch(selectedSlot){
					case 0:
						photoCount++;
						layout2.setVisibility(View.VISIBLE);
						// A newly revealed slot is marked empty unless it already holds a photo
						// (tag Integer 1), so Clear_image sees a proper "" tag.
						if(!Integer.valueOf(1).equals(image2.getTag())){
							image2.setTag("");
						}
						break;
					case 1:
						photoCount++;
						layout3.setVisibility(View.VISIBLE);
						if(!Integer.valueOf(1).equals(image3.getTag())){
							image3.setTag("");
						}
						break;
				}
			}
		}else if (resultCode == 102) {//地址选择
			Bundle bundle = data.getExtras();
			TextView dzWidget = (TextView) findViewById(R.id.address);
			dzWidget.setText(bundle.getString("xxdzvalue"));
			dzWidget.setTag(bundle.getString("xxdzcode"));
		}else if(requestCode == 190 && resultCode == 111111){//读取的身份证信息
			  if(null != data){
				  String idcardinfo = data.getStringExtra("cardinfo");
				  if(idcardinfo != null){
					  try {
						  JSONObject jsonObject = new JSONObject(idcardinfo);
						  if(jsonObject!=null){
							  TextView chuzuName = (TextView)findViewById(R.id.name_ower);
							  TextView chezhuName = (TextView)findViewById(R.id.name_chezhu);
							  chezhuName.setText(jsonObject.getString("name"));
							  TextView chezhuIdCard = (TextView)findViewById(R.id.chezhushenfen);
							  chezhuIdCard.setText(jsonObject.getString("cardNo"));
						  }
					} catch (JSONException e) {
						e.printStackTrace();
					}
					  
				  }
			  }
		}else if(requestCode == 20000 && resultCode == 111111){
			if(null != data){
				String idcardinfo = data.getStringExtra("cardinfo");
				if(idcardinfo != null){
					  try {
						  	JSONObject jsonObject = new JSONObject(idcardinfo);
						  	if(jsonObject!=null){
						  		TextView chuzuName = (TextView)findViewById(R.id.chuzu_name);
						  	
						  		TextView chezhuName = (TextView)findViewById(R.id.name_chezhu);
						  		chezhuName.setText(jsonObject.getString("name"));
						  		TextView chezhuIdCard = (TextView)findViewById(R.id.chezhushenfen);
						  		chezhuIdCard.setText(jsonObject.getString("cardNo"));
						  	}
					} catch (JSONException e) {
						e.printStackTrace();
					}
					  
				  }
			}
		}

		// The base class is always given the result last, after every branch above.
		super.onActivityResult(requestCode, resultCode, data);
	}
	/**
	 * 初始化证件识别选择框
	 */
	PopupWindow captchaPopup;
	@SuppressLint("InflateParams")
	private void initCaptchaPopup(){
	    View view = LayoutInflater.from(this).inflate(R.layout.dialog_yzm, null);
	    TextView topButton = (TextView) view.findViewById(R.id.button01);
	    TextView bottomButton = (TextView) view.findViewById(R.id.button02);
	    topButton.setOnClickListener(new StartVideoCaptureClickListener(this));
	    bottomButton.setOnClickListener(new StartNfcReadClickListener(this));
	    // WRAP_CONTENT sizes the popup to its inflated layout, and setFocusable lets it take key
	    // and touch focus while shown.
	    captchaPopup = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	    captchaPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	    captchaPopup.setAnimationStyle(R.style.AppBaseTheme);
	    captchaPopup.setFocusable(true);
	}
	
	private ImageLoader imageLoader;
    private DisplayImageOptions displayOptions;
    private void initImageOptions(Context context) {

		// Loading, empty-Uri and failure states all show wupin_pic; images are cached in memory
		// and on disk, and RGB_565 uses 2 bytes per pixel instead of ARGB_8888's 4.
		displayOptions = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.wupin_pic)
			.showImageForEmptyUri(R.drawable.wupin_pic)
			.imageScaleType(ImageScaleType.EXACTLY)
			.showImageOnFail(R.drawable.wupin_pic)
			.cacheInMemory(true)
			.cacheOnDisk(true)
			.considerExifParams(true)
			.bitmapConfig(Bitmap.Config.RGB_565)
			.build();
	}
    
	
	
	/**
	 * 初始化拍照框
	 */
	@SuppressLint("InflateParams")
	private void initPhotoPopup(){
	    View view = LayoutInflater.from(context).inflate(R.layout.dialog_picsc, null);
	    TextView topButton = (TextView) view.findViewById(R.id.button01);
	    TextView bottomButton = (TextView) view.findViewById(R.id.button02);
	    topButton.setOnClickListener(new ClxxTakePhotoListener(this));
	    bottomButton.setOnClickListener(new ClxxGalleryClickListener(this));
	    photoPopup = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	    photoPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	    photoPopup.setAnimationStyle(R.style.AppBaseTheme);
	    photoPopup.setFocusable(true);
	}
	private void resetPhotoSlots(){		
		for(int i=0; i<4; i++){
			photoPaths[i]="";
		}
	}
		
	/**********
	 * 查看车辆详情
	 */
	final void loadVehicleInfo(){
		// Each request method first calls MyApp.checkSession with this activity before building
		// its URL.
		MyApp.checkSession(this);
		String url=null;
		try {
			// Only the user id is URL-encoded; id is appended as it is, and the request goes out
			// as a GET to RegisterClxxLoadResponseHandler.
			url = new StringBuilder(String.valueOf(AppConfig.URL))
			.append("mobile/wp/queryQczlClqk.do?userId=")
			.append(URLEncoder.encode(MyApp.getPref("logincode"), "utf-8")).append("&pkid=").append(id).toString();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		
		MyApp.httpClient.get(url,new RegisterClxxLoadResponseHandler(this));
	}

	/**
	 * 显示任务选择列表
	 */
    final void showTaskDropdown(){
    	// The dropdown is two-thirds the width of the task row; for example, a 900 px row gives a
    	// 600 px list anchored under taskText.
    	taskPopup.setWidth(taskLayout.getWidth()*2/3);
    	taskPopup.showAsDropDown(taskText);
    }
    
	/**
	 * 加载任务列表
	 */
	private void loadTaskList(){
		RequestParams params = new RequestParams();
		// The login code is sent both as userId and slr, with xxycl fixed at "2"; the results go
		// to ClxxTaskLoadHandler.
		params.put("userId", MyApp.getPref("logincode"));
		params.put("slr", MyApp.getPref("logincode"));
		params.put("xxycl", "2");		
		String url = new StringBuilder(String.valueOf(AppConfig.URL))
				.append("mobile/rw/queryRwList.do?").toString();
		MyApp.httpClient.post(url, params, new ClxxTaskLoadHandler(this));
	}
	/**
	 * Sends the vehicle JSON as a query parameter, so the list screen is flagged for reload before
	 * the request starts.
	 */
	final void saveVehicleInfo(JSONObject vehicleObject){
		ClxxListActivity.reloadFlag=1;//有更新则置位
		MyApp.checkSession(this);		
		String url="";
		try {
			// The JSON is URL-encoded first and then passed through ParamEncoder.encode, which is
			// the same order saveAttachments uses.
			url =new StringBuilder(String.valueOf(AppConfig.URL))
			.append("mobile/wp/saveQczlClqk.do?userId=")
			.append(URLEncoder.encode(MyApp.getPref("logincode"), "utf-8")).append("&jsonstr=")
			.append(ParamEncoder.encode(URLEncoder.encode(vehicleObject.toString(), "utf-8"))).toString();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		MyApp.httpClient.get(url, new RegisterClxxSaveResponseHandler(this));
	}
	
	/**
	 * 删除图片
	 */
	final void deleteAttachment(String pkid){
		MyApp.checkSession(this);
		ClxxListActivity.reloadFlag=1;//有更新则置位
		String url = new StringBuilder(String.valueOf(AppConfig.URL))
		.append("mobile/zp/logoff.do").toString();
		RequestParams params = new RequestParams();
		params.put("type","fjxx");
		try {
			params.put("userId", URLEncoder.encode(MyApp.getPref("logincode"), "utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		params.put("pkid", pkid);
		MyApp.httpClient.post(url, params, new RegisterClxxResetResponseHandler(this));
	}
	
	/**
	 * Deletes the whole record identified by id (the pkid taken from the intent), and the reply
	 * goes to RegisterClxxDoneResponseHandler.
	 */
	final void deleteVehicleInfo(){
		MyApp.checkSession(this);
		ClxxListActivity.reloadFlag=1;//有更新则置位
		String url = new StringBuilder(String.valueOf(AppConfig.URL))
		.append("mobile/wp/logoffQczlClqk.do").toString();
		RequestParams params = new RequestParams();		
		try {
			params.put("userId", URLEncoder.encode(MyApp.getPref("logincode"), "utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		params.put("pkid", id);	
		MyApp.httpClient.post(url, params, new RegisterClxxDoneResponseHandler(this));
	}
	/**
	 * 保存照片
	 */
	final void saveAttachments(){
		MyApp.checkSession(this);
		String url = new StringBuilder(String.valueOf(AppConfig.URL))
		.append("mobile/zp/add.do").toString();
		RequestParams params = new RequestParams();
		params.put("type", "fjxx");
		try {
			params.put("userId", URLEncoder.encode(MyApp.getPref("logincode"), "utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		params.put("relationId", id);
		ArrayList<String> fileslist = new ArrayList<String>();
		// Slots are read in order 0 to 2 and empty ones are skipped, so two filled slots send
		// exactly two entries.
		if(photoPaths[0]!=null&&!photoPaths[0].equals("")&&!photoPaths[0].equals("null")){
			fileslist.add(photoPaths[0]);
		}
		if(photoPaths[1]!=null&&!photoPaths[1].equals("")&&!photoPaths[1].equals("null")){
			fileslist.add(photoPaths[1]);
		}
		if(photoPaths[2]!=null&&!photoPaths[2].equals("")&&!photoPaths[2].equals("null")){
			fileslist.add(photoPaths[2]);
		}
		
		
		// If no slot is filled, an empty JSON array is still posted.
		JSONArray jsArray = new JSONArray();
		for(int i=0; i<fileslist.size(); i++){
			JSONObject fileObj = new JSONObject();
			try {
				fileObj.put("fileName", fileslist.get(i));
				fileObj.put("type", "image/png");
				// Each entry is labelled image/png and carries the file's content from
				// MyApp.encodeFileBase64 under "affix".
				fileObj.put("affix",MyApp.encodeFileBase64(fileslist.get(i)));	
				jsArray.put(fileObj);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}		
		try {
			// Encoded the same way as saveVehicleInfo: URL-encoding first, then ParamEncoder.
			params.put("jsonstr",ParamEncoder.encode(URLEncoder.encode(jsArray.toString(), "utf-8")));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		MyApp.httpClient.post(url, params, new RegisterClxxFinishResponseHandler(this));
	}
	
	
	@Override
	public void onItemChosen(int position){
		// Positions below zero or above taskNames.size() return without change.
		if(position<0||position>taskNames.size()){
			return;
		}else{
			String nameString = taskNames.get(position);
			taskText.setText(nameString.toString());
			// The task name goes into the text and the task's xxid into the tag, taken from
			// taskList at the same position, so both lists must stay in the same order.
			taskText.setTag(taskList.get(position).xxid.toString());
			
		}
	}
	
	//身份证信息填入车主
	private void fillOwnerFromIdCard(IdCardInfo info){
		try {
			String ss = new String(info.getCharInfo(),"gbk");
			JSONObject js = new JSONObject(ss.trim());
			TextView czzjlx = (TextView)findViewById(R.id.name_ower);
			
			TextView czName = (TextView)findViewById(R.id.name_chezhu);
			czName.setText(js.getJSONObject("Name").getString("value"));
			TextView czZjhm = (TextView)findViewById(R.id.chezhushenfen);
			czZjhm.setText(js.getJSONObject("Num").getString("value"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	//租赁人身份证信息填入车主
	private void fillLeaseFromIdCard(IdCardInfo info){
		try {
		
			String ss = new String(info.getCharInfo(),"gbk");
			JSONObject js = new JSONObject(ss.trim());
			TextView czzjlx = (TextView)findViewById(R.id.chuzu_name);
			
			TextView czName = (TextView)findViewById(R.id.name_chezhu);
			czName.setText(js.getJSONObject("Name").getString("value"));
			TextView czZjhm = (TextView)findViewById(R.id.chezhushenfen);
			czZjhm.setText(js.getJSONObject("Num").getString("value"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	//车辆
	void fillFormFromJson(JSONObject js){
		// Fills the whole form from a record's JSON; a missing key throws JSONException, which
		// stops filling at that field and is only printed.
		try {
			String fjlist = js.getString("fjlist");
			// Three separate split calls give three independent arrays, so rewriting oldFileIds
			// and thumbIds into URLs leaves fileIds holding the raw ids.
			fileIds = fjlist.split(",");
			thumbIds = fjlist.split(",");
			oldFileIds = fjlist.split(",");
			// An empty fjlist splits into one empty element, so the stored-image container is
			// hidden in that case.
			if(oldFileIds.length>0){
				if(oldFileIds[0].equals("")){
					oldImagesLayout.setVisibility(View.GONE);
				}else {
					oldImagesLayout.setVisibility(View.VISIBLE);
				}
			}else{
				oldImagesLayout.setVisibility(View.GONE);
			}
			for (int i = 0; i < oldFileIds.length; i++) {
				try {
					// Each id becomes a full-image query URL and a thumbnail URL of size 200, both
					// carrying the encoded login code and type fjxx.
					oldFileIds[i]=AppConfig.URL+"mobile/zp/queryOne.do?"+"type=fjxx&userId="+URLEncoder.encode(MyApp.getPref("logincode"), "utf-8")+"&pkid="+oldFileIds[i];
					
					thumbIds[i]=AppConfig.URL+"mobile/zp/queryThumbnail.do?"+"size=200&type=fjxx&userId="+URLEncoder.encode(MyApp.getPref("logincode"), "utf-8")+"&pkid="+ thumbIds[i];
					
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}
			//图片显示部分
			oldLayout1.setVisibility(View.GONE);
			// All three stored slots start hidden, and the loop below reveals one per id, so "a,b"
			// shows two slots.
			oldLayout2.setVisibility(View.GONE);
			oldLayout3.setVisibility(View.GONE);
			// Only the first three ids get a visible slot and thumbnail; any further ids stay in
			// the arrays without being displayed.
			for (int i = 0; i < oldFileIds.length; i++) {
				if(i==0){
					oldLayout1.setVisibility(View.VISIBLE);
					oldClear1.setVisibility(View.VISIBLE);
					
					imageLoader.displayImage(thumbIds[i],oldImage1,displayOptions);
				}if(i==1){
					oldLayout2.setVisibility(View.VISIBLE);
					oldClear2.setVisibility(View.VISIBLE);
					
					imageLoader.displayImage(thumbIds[i],oldImage2,displayOptions);
				}if(i==2){
					oldLayout3.setVisibility(View.VISIBLE);
					oldClear3.setVisibility(View.VISIBLE);
					
					imageLoader.displayImage(thumbIds[i],oldImage3,displayOptions);
				}
			}
			
			TextView dz = (TextView) findViewById(R.id.address);
			
			TextView phWidget = (TextView) findViewById(R.id.ph);
			// The literal string "null" from the server is shown as empty for the plate number and
			// the address fields.
			phWidget.setText(js.getString("ph").equals("null")?"":js.getString("ph"));
			TextView ysWidget = (TextView) findViewById(R.id.carclass);
			// Coded fields keep the code in the tag and the display label from the *_droplb key in
			// the text, matching what the pickers set.
			ysWidget.setTag(js.getString("cllx"));
			ysWidget.setText(js.getString("cllx_droplb"));
			TextView csysWidget = (TextView) findViewById(R.id.carcolor);
			csysWidget.setText(js.getString("ys"));
			TextView fdjhWidget = (TextView) findViewById(R.id.enginenum);
			fdjhWidget.setText(js.getString("clpp"));
			TextView czzjhmWidget = (TextView) findViewById(R.id.chezhushenfen);
			czzjhmWidget.setText(js.getString("czzjhm"));
			TextView czdwmcWidget = (TextView) findViewById(R.id.danweimingchneg);
			czdwmcWidget.setText(js.getString("czhdwmc"));
			TextView lxfsWidget = (TextView) findViewById(R.id.lianxifangshi);
			lxfsWidget.setText(js.getString("lxfs"));
			TextView czzjlxWidget = (TextView) findViewById(R.id.framenumber);//（车主证件类型）
			czzjlxWidget.setTag(js.getString("czzjlx"));
			czzjlxWidget.setText(js.getString("czzjlx_droplb"));
			// Address text and tag are replaced together, overriding the values taken from the
			// intent extras in initLayout.
			dz.setText(js.getString("dzmc").equals("null")?"":js.getString("dzmc"));
			dz.setTag(js.getString("dzbm").equals("null")?"":js.getString("dzbm"));
			} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
