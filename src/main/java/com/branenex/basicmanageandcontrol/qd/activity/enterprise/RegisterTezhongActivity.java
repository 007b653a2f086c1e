/*
 * Collects a special-trade business record, or edits one when the launching Intent's flag is "bg",
 * in which case loadCompanyDetail fetches the saved record and fillCompanyInfo writes it into the
 * form. Up to three new photos go into three on-screen slots. Each slot's state is kept in step
 * across imagePaths, bitmaps and the ImageView tags, where 1 marks a filled view and "" an empty
 * one. Up to three existing attachments are shown as thumbnails. Requests go through
 * MyApp.httpClient, and each response goes to a separate handler class that is given this
 * activity. Results from the photo pickers, ID card scans and address picking come back through
 * onActivityResult and are written into the form's TextViews. initLayout sets type and paramCode,
 * which initViews reads, and initViews assigns the views that initListeners wires, so the three
 * must run in that order.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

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
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.ScrollView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;
import com.branenex.basicmanageandcontrol.qd.activity.rentalhouse.RentalHouseListActivity;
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
import com.fenvatia.cc.idcard.vo.IdCardInfo;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements SpinnerAdapter.OnItemChosenListener so that taskPopup, which initViews registers with
 * this activity, reports the tapped row to onItemChosen.
 */
public class RegisterTezhongActivity extends BaseActivity implements SpinnerAdapter.OnItemChosenListener{
//特种行业信息登记/变更
	private ImageButton backButton;
	private TextView titleView;
	private RelativeLayout staffLayout;//员工信息按钮
	private TextView identifyText1;
	private Button submitButton;//提交按钮
	ScrollView contentScroll;
	LinearLayout addLayout;
	TextView addText;
	ImageView selectedImage;
	private LinearLayout oldImagesLayout;
	
	ImageView imageView1;
	private ImageView imageView2;
	private ImageView imageView3;
	private ImageView oldImage1;
	private ImageView oldImage2;
	private ImageView oldImage3;
	
	private ImageView oldClear1;
	private ImageView oldClear2;
	private ImageView oldClear3;
	
	private ImageView currentClear;
	private ImageView addPicView;
	private RelativeLayout itemLayout1;
	private RelativeLayout itemLayout2;
	private RelativeLayout itemLayout3;
	
	private RelativeLayout oldLayout1;
	private RelativeLayout oldLayout2;
	private RelativeLayout oldLayout3;
	
	private DisplayImageOptions displayOptions;
	private ImageLoader imageLoader;
	/**
	 * Filled by fillCompanyInfo from the comma-separated fjlist ids, then rewritten in place into
	 * full-size queryOne.do URLs. fileIds keeps the raw ids in the same order.
	 */
	String[] pkIds;
	String[] fileIds;
	/**
	 * currentIndex is the photo slot, 0 to 2, chosen in Select_image. onActivityResult reads it to
	 * decide which bitmaps and imagePaths entry a returned picture fills.
	 */
	int screenWidth, screenHeight, currentIndex;
	/**
	 * type comes from the Intent's "flag" extra, and the value "bg" switches on edit mode. id is
	 * read from the Intent only in that mode and is "" otherwise. paramCode controls which
	 * optional rows are shown and is sent as dwlxdm on save.
	 */
	String type,id,paramCode;//flag值变更，新增,id，dwlxdm
	private String name;
	PopupWindow photoChoosePopup, confirmDeletePopup, verifyPopup1,verifyPopup2;
	LinearLayout.LayoutParams itemParams;
	/**
	 * Kept equal to the address TextView's text: it is set from the Intent, from the detail
	 * response, and from a 102 result.
	 */
	private String addressValue = "";
	private LinearLayout environLayout, pollutionLayout;//有无环保许可
	LinearLayout permitLayout;//有无许可
	LinearLayout fireCategoryLayout, fireNameLayout, fireCardLayout, firePhoneLayout;//九小场所消防信息
	TextView fireCategoryView, fireNameView, fireCardView, firePhoneView;
	private LinearLayout addressLayout;
	private LinearLayout printTypeLayout;//印刷业分类管理
	//--------------------------------各种layout-------------------------------------
	LinearLayout taskLayout;//选择任务layout
	private TextView taskText;//选择任务
	SpinnerAdapter taskAdapter;
	private SpinnerPopupWindow taskPopup;	
	private TextView identifyText2;
	/**
	 * Sent as relationId with every uploadImages request. Nothing in this class changes it from
	 * "".
	 */
	String relationId="";
	private Button submitNextButton;
	/**
	 * Only indices 0 to 2 are written, through currentIndex, so the fourth element stays null.
	 */
	private Bitmap[] bitmaps = new Bitmap[4];// 图片数组
	/**
	 * resetImages clears indices 0 to 3 to "", while uploadImages reads only 0 to 2, so index 4 is
	 * never touched here.
	 */
	private String[] imagePaths = new String[5];
	boolean openEmployeeList=false;
	/**
	 * Set to "" only when the Intent carries no "name" extra.
	 */
	private String pendingName;
	private String pendingText;
	/**
	 * Parallel to pkIds: the same fjlist ids turned into 200-size thumbnail URLs that are loaded
	 * into oldImage1 to oldImage3.
	 */
	private String[] thumbUrls;
	private Button rightButton;//头部注销

	// 任务任务相关
	List<String> taskNames = new ArrayList<String>();
	List<TaskBean.Task> tasks = new ArrayList<TaskBean.Task>();
 
//---------------------------------------------------------------
	private void resetImages()
	{
		// Empty strings rather than null let uploadImages skip unused slots with its equals("")
		// check. For example, after a reset with one photo picked into slot 0, only imagePaths[0]
		// is uploaded.
		for (int i = 0; i < 4; i++) {
			imagePaths[i] = "";
		}
		pendingText = "";
	}
	
	
	final void deleteAttachment(String sId) { 
	//删除图片
		MyApp.showProgress(RegisterTezhongActivity.this);
		// Sets the static RentalHouseListActivity.needRefresh to 1 before the delete request goes
		// out, as the 1000 request-code branch of onActivityResult also does.
		RentalHouseListActivity.needRefresh = 1;
		String countUrl = AppConfig.URL + "mobile/zp/logoff.do";
		RequestParams rp1 = new RequestParams();
		rp1.put("type", "fjxx");
		try {
			// The login code is URL-encoded before it is put into the form. UTF-8 is a charset
			// every Java platform must support, so this catch does not fire in practice.
			rp1.put("userId",
					URLEncoder.encode(MyApp.getValue("logincode"), "utf-8"));
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		// The attachment's pkid identifies what to remove, and the "fjxx" type matches the one
		// used by uploadImages and the thumbnail URLs. The reply goes to
		// RegisterTezhongRefreshHandler.
		rp1.put("pkid", sId);
		MyApp.httpClient.post(countUrl, rp1,
				new RegisterTezhongRefreshHandler(RegisterTezhongActivity.this));
	}
	
	@SuppressLint("InflateParams")
	final void showDeleteDialog(String sId)//确认删除图片
	{
		// 要绑定的对象
		View dv = LayoutInflater.from(context)
				.inflate(R.layout.dialog_picdel, null);
		// A new confirmation popup is inflated on every call. The OK listener carries sId, so each
		// popup deletes only the attachment it was opened for.
		TextView btnOK = (TextView) dv.findViewById(R.id.button01);
		TextView btnCancel = (TextView) dv.findViewById(R.id.button02);
		btnOK.setOnClickListener(new TezhongOptionClickListener(RegisterTezhongActivity.this,sId));
		btnCancel.setOnClickListener(new TezhongDismissClickListener(RegisterTezhongActivity.this));
		confirmDeletePopup = new PopupWindow(dv, LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		confirmDeletePopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		confirmDeletePopup.setAnimationStyle(R.style.AppBaseTheme);
		confirmDeletePopup.setFocusable(true);
		// The popup is focusable with a transparent background, and it is centered over
		// contentScroll, the form's ScrollView.
		confirmDeletePopup.showAtLocation(contentScroll, Gravity.CENTER, 0, 0);
	}
	
	//选择图片获取方式
		@SuppressLint("InflateParams")
		private void initPhotoPopup() {
			// 要绑定的对象
			View dv = LayoutInflater.from(context).inflate(R.layout.dialog_picsc,
					null);
			// Built once from initViews, and Select_image later only shows it. button01 starts the
			// camera listener and button02 starts the album listener, whose results return as
			// request codes 3 and 2.
			TextView btnOK = (TextView) dv.findViewById(R.id.button01);
			TextView btnCancel = (TextView) dv.findViewById(R.id.button02);
			btnOK.setOnClickListener(new TezhongCameraClickListener(RegisterTezhongActivity.this));
			btnCancel.setOnClickListener(new TezhongAlbumClickListener(RegisterTezhongActivity.this));
			photoChoosePopup = new PopupWindow(dv, LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT);
			photoChoosePopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			photoChoosePopup.setAnimationStyle(R.style.AppBaseTheme);
			photoChoosePopup.setFocusable(true);
		}
	// 验证弹出框
	private void initVerifyPopup1() {
		// Both verify popups inflate the same dialog_yzm layout, with three buttons, but give them
		// different listener classes. This one gets the Video, Main and FaceAlign listeners.
		View dv = LayoutInflater.from(this)
				.inflate(R.layout.dialog_yzm, null);
		TextView btnVideo = (TextView) dv.findViewById(R.id.button01);
		TextView btnMain = (TextView) dv.findViewById(R.id.button02);
		TextView btnFace = (TextView) dv.findViewById(R.id.button03);
		btnVideo.setOnClickListener(new TezhongVideoClickListener(RegisterTezhongActivity.this));
		btnMain.setOnClickListener(new TezhongMainClickListener(RegisterTezhongActivity.this));
		btnFace.setOnClickListener(new TezhongFaceAlignClickListener(RegisterTezhongActivity.this));
		verifyPopup1 = new PopupWindow(dv, LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		verifyPopup1.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		verifyPopup1.setAnimationStyle(R.style.AppBaseTheme);
		verifyPopup1.setFocusable(true);
	}
	/**
	 * Twin of initVerifyPopup1 that gives the same three buttons the VideoPlugin, MainActivity and
	 * Face listeners instead. The two popups are built once in initViews.
	 */
	private void initVerifyPopup2() {
		View dv = LayoutInflater.from(this)
				.inflate(R.layout.dialog_yzm, null);
		TextView btnVideo = (TextView) dv.findViewById(R.id.button01);
		TextView btnMain = (TextView) dv.findViewById(R.id.button02);
		TextView btnFace = (TextView) dv.findViewById(R.id.button03);
		btnVideo.setOnClickListener(new TezhongVideoPluginClickListener(RegisterTezhongActivity.this));
		btnMain.setOnClickListener(new TezhongMainActivityClickListener(RegisterTezhongActivity.this));
		btnFace.setOnClickListener(new TezhongFaceClickListener(RegisterTezhongActivity.this));
		verifyPopup2 = new PopupWindow(dv, LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		verifyPopup2.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		verifyPopup2.setAnimationStyle(R.style.AppBaseTheme);
		verifyPopup2.setFocusable(true);
	}
	
	private void initImageLoader(Context context)
	{
		// Every existing-attachment thumbnail shows ssp_pic while loading, for an empty URI and on
		// failure. Results are cached in memory and on disk. RGB_565 uses two bytes per pixel
		// instead of four for ARGB_8888, at the cost of alpha.
		displayOptions = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.ssp_pic).showImageForEmptyUri(R.drawable.ssp_pic)
		.imageScaleType(ImageScaleType.EXACTLY)
		.showImageOnFail(R.drawable.ssp_pic)
		.cacheInMemory(true).cacheOnDisk(true)
		.considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565)
		.build();
	}
	
	/**
	 * Removes a new photo from a slot and shifts the later slots left, so the filled slots stay
	 * packed from slot 1. For example, paths [a, b, c] become [b, c, ""] after clearing slot 1,
	 * and the pictures in the views move the same way.
	 */
	public void Clear_image(View view)//删除图片
	{		
		switch (view.getId()) {//清空内容
		case R.id.image_clear1:
			imagePaths[0] = "";
			ImageView img_new = (ImageView) findViewById(R.id.image_1);
			img_new.setImageResource(R.drawable.addimage);
			// The paths are shifted before the views so that imagePaths[0] takes slot 2's path
			// even when slot 2's view is about to be reset.
			imagePaths[0] = imagePaths[1];
			imagePaths[1] = imagePaths[2];
			imagePaths[2] = "";
			if(imageView2.getTag() == "")
			{	
		        addLayout.setVisibility(View.VISIBLE);
			}
			else
			{
				imageView2.setTag("");
				imageView1.setImageDrawable(imageView2.getDrawable());
				itemLayout1.setVisibility(View.VISIBLE);
			}		
			
			// When slot 3 holds a picture, it moves into slot 2 and slot 3 goes back to the add
			// placeholder. Otherwise slot 2 is emptied and slot 3's layout is hidden.
			if(imageView3.getTag() != "")
			{
				imageView3.setTag("");
				imageView2.setImageDrawable(imageView3.getDrawable());
				imageView2.setTag(1);
				imageView3.setImageResource(R.drawable.addimage);			
				currentClear = (ImageView)findViewById(R.id.image_clear3);
				currentClear.setVisibility(View.INVISIBLE); 
			}
			else 
			{
				currentClear = (ImageView)findViewById(R.id.image_clear2);
				currentClear.setVisibility(View.INVISIBLE);
				imageView2.setImageResource(R.drawable.addimage);
				imageView2.setTag("");
				itemLayout3.setVisibility(View.INVISIBLE);	
			}
			break;
			
		case R.id.image_clear2:
			// Clearing slot 2 pulls slot 3's path and picture forward. Only slot 3's clear button
			// is hidden when a picture moved, because slot 2 is still filled.
			imagePaths[1] = imagePaths[2];
			imagePaths[2] = "";
			if(imageView3.getTag() == "")
			{
				currentClear = (ImageView)findViewById(R.id.image_clear2);
				currentClear.setVisibility(View.INVISIBLE);
				imageView2.setImageResource(R.drawable.addimage);
				imageView2.setTag("");
				itemLayout3.setVisibility(View.INVISIBLE);	
			}
			else 
			{
				imageView2.setImageDrawable(imageView3.getDrawable());
				imageView2.setTag(1);
				imageView3.setImageResource(R.drawable.addimage);
				imageView3.setTag("");
				currentClear = (ImageView)findViewById(R.id.image_clear3);
				currentClear.setVisibility(View.INVISIBLE); 
			}
			break;
			
		case R.id.image_clear3:  
			imagePaths[2] = "";
			imageView3.setImageResource(R.drawable.addimage);
			imageView3.setTag("");
			// Only the clear button itself is hidden. Slot 3's layout stays visible so it can be
			// tapped again.
			view.setVisibility(View.GONE);
			break;
		default:
			break;
		}
	}
	public void Select_image(View view)
	{
		// Records the tapped view, its slot index and its clear button before the chooser opens.
		// The picker result arrives later in onActivityResult, which relies on these three fields.
		selectedImage = (ImageView)view;
		//实现点击图片事件
		switch (view.getId()) {		
		case R.id.image_1:
			RelativeLayout temp = (RelativeLayout)view.getParent();
			// For the first slot, the parent layout is made visible, because clearing the first
			// slot can leave other layouts hidden.
			temp.setVisibility(View.VISIBLE);
			currentIndex = 0;
			currentClear = (ImageView)findViewById(R.id.image_clear1);
			break;
		
		case R.id.image_2:
			currentIndex = 1;
			currentClear = (ImageView)findViewById(R.id.image_clear2);
			break;
			
		case R.id.image_3:
			currentIndex = 2;
			currentClear = (ImageView)findViewById(R.id.image_clear3);
			break;
		default:
			break;
		}
		// photoChoosePopup must already exist, so initViews has to run before any image tap.
		photoChoosePopup.showAtLocation(contentScroll, Gravity.CENTER, 0, 0);
	}
	
	//从服务器端加载企业信息
	final void loadCompanyDetail() {
		// The request carries the login code and the unit id (zagldwbm) in the query string, and
		// RegisterTezhongDetailHandler receives the reply.
		MyApp.showProgress(RegisterTezhongActivity.this);
		JSONObject jb = new JSONObject();
		try {
			
			jb.put("zagldwbm", URLEncoder.encode(""+id , "utf-8"));
		} catch (JSONException e1) {
			e1.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// 访问服务器的URL
		String countUrl = null;

		try {
			// The login code is URL-encoded, but id is appended as it is.
			countUrl = AppConfig.URL + "mobile/dw/dwxxDetail.do?"
					+ ("userId="
							+ URLEncoder.encode(MyApp.getValue("logincode"),
									"utf-8")) + "&zagldwbm=" + id;
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		MyApp.httpClient.get(countUrl,
				new RegisterTezhongDetailHandler(RegisterTezhongActivity.this));
	}
   
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The branches are chosen by resultCode first. RESULT_OK is handled by request code. A
		// resultCode of 102 carries the address extras. Anything else is checked against request
		// 190, or against request 20000 with result 111111, for JSON card info.
		if(resultCode==RESULT_OK){
			// Request 1000 sets the list refresh flag and closes this screen. The code below still
			// runs for the same result before finish takes effect.
			if(requestCode==1000)
			{
				RentalHouseListActivity.needRefresh=1;
				finish();
			}
			if(requestCode==666666)
			{
				// The returned name and ID number go into the owner fields. A missing or empty
				// extra leaves the current text unchanged instead of clearing it.
				if(data!=null)
				{
					String idcard=data.getStringExtra("sfzh");
					String ownname=data.getStringExtra("xm");
					data.getStringExtra("xp");
					TextView name=(TextView)this.findViewById(R.id.name_ower);
					if(ownname==null||ownname.equals(""))
					{
						
					}
					else
					{
						name.setText(ownname);
					}
					if(idcard==null||idcard.equals(""))
					{

					}
					else
					{
						TextView cardid=(TextView)this.findViewById(R.id.cardid_ower);
						cardid.setText(idcard);
					}
				}
			}
			else if(requestCode==777777)
			{
				//消防安全责任人
				if(data!=null)
				{
					// Same handling as the owner branch, but the values go into the fire-safety
					// contact's name and ID fields.
					String idcard=data.getStringExtra("sfzh");
					String ownname=data.getStringExtra("xm");
					data.getStringExtra("xp");
					TextView name=(TextView)this.findViewById(R.id.xiaofangren);
					if(ownname==null||ownname.equals(""))
					{
						
					}
					else
					{
						name.setText(ownname);
					}
					if(idcard==null||idcard.equals(""))
					{

					}
					else
					{
						TextView cardid=(TextView)this.findViewById(R.id.card_xfr);
						cardid.setText(idcard);
					}
				}
			}
			boolean flag = false;
			switch (requestCode) {
				
			// Both photo sources share the display and next-slot logic below. Request 2 resolves
			// the album Uri to a file path, and request 3 reads the camera's fixed output file.
			case 3:
			case 2:
				boolean decoded = false;
				if (requestCode == 2) {
					if (resultCode == RESULT_OK) {
						if (data != null) {
							String filePath = null;							
							Uri filename = data.getData();
							String[] proj = { MediaStore.Images.Media.DATA };
							// If the MediaStore DATA column is missing or the cursor is empty, the
							// path falls back to MyApp.getPathFromUri, which is also used when the
							// query returns no cursor at all.
							Cursor cursor = getContentResolver().query(
									filename, proj, null, null, null);
							if (cursor != null) {
								int index = cursor
										.getColumnIndex(proj[0]);
								filePath = cursor.moveToFirst() && index >= 0 ? cursor.getString(index) : MyApp.getPathFromUri(context, filename);
								cursor.close();
							} else {
								filePath = MyApp.getPathFromUri(
										context, filename);
							}
							// The picture is decoded, sampled down against 500 by 600 bounds. If
							// decoding gives null, decoded stays false and neither the slot's path
							// nor its view changes.
							bitmaps[currentIndex] = BitmapUtil.decodeSampledBitmap(filePath, 500, 600);
							if (bitmaps[currentIndex] != null) {
								
								imagePaths[currentIndex] = BitmapUtil.saveTempBitmap(data,bitmaps[currentIndex]);
								decoded = true;
							}
						}
					}
				}
				else {
	       			// 相机图片 			
	    			try {
	    				// The camera result is read from images/workupload.jpg under external
	    				// storage. Any exception from decoding is swallowed, so a failure just
	    				// leaves the slot as it was.
	    				bitmaps[currentIndex] = BitmapUtil.decodeSampledBitmap( Environment.getExternalStorageDirectory() + "/images/workupload.jpg", 500, 600);    				
	    			} catch (Exception e1) {
	    			}
	       			if (bitmaps[currentIndex] != null) {
	       				imagePaths[currentIndex] = BitmapUtil.saveTempBitmap(data,bitmaps[currentIndex]);
	       				decoded = true;
	       			}
				}
				
				// 显示图片到主窗体
				if (decoded) {
					try {
						addLayout.setVisibility(View.GONE);
						selectedImage.setVisibility(View.VISIBLE);
						selectedImage.setImageBitmap(bitmaps[currentIndex]);
						selectedImage.setTag(1);
						if(currentClear != null)
						{
							currentClear.setVisibility(View.VISIBLE);
						}
					} catch (Exception e) {
					}
				}
				// This runs for every album or camera result, whether it decoded or not. Slots 0
				// and 1 reveal the next slot and mark it empty unless it holds a picture, and slot 2
				// has no slot after it.
				flag = true;
				if(flag)
				{
					switch (currentIndex) {
					
					case 0:
						uploadCount++;
						itemLayout2.setVisibility(View.VISIBLE);
						if (!Integer.valueOf(1).equals(imageView2.getTag())) {
							imageView2.setTag("");
						}
						break;
						
					case 1:
						uploadCount++;
						itemLayout3.setVisibility(View.VISIBLE);
						if (!Integer.valueOf(1).equals(imageView3.getTag())) {
							imageView3.setTag("");
						}
						break;

					default:
						break;
					}
				}
				break;
			default:
				break;
			}
			// For request codes 100000 and 20000, the scan's char info is decoded as GBK. The
			// character 15 positions after "Num\"" is tested for a quote. In compact JSON such as
			// {"Num":{"value":"..."}}, that character is the first one of the value, so a quote
			// means an empty number, and the user is asked to face the card front. Short or
			// malformed text throws and is only logged.
			if(requestCode==100000)
			{
				if(data!=null)
				{
					IdCardInfo idCardInfo = (IdCardInfo) data
							.getSerializableExtra("idcardinfo");
					try {
						String detailString = new String(
								idCardInfo.getCharInfo(), "gbk").trim();
						int one = detailString.indexOf("Num\"");
						if (detailString.substring(one + 15, one + 16).equals(
								"\"")) {
							ToastUtil.show("请身份证正面对准识别框");
						} else {
							// The owner's fields are filled from the scan for request 100000,
							// while request 20000 below fills the fire-safety contact's fields in
							// the same way.
							fillOwnerFromIdCard(idCardInfo);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
			else if(requestCode==20000)
			{
				if(data!=null)
		        {
					IdCardInfo idCardInfo = (IdCardInfo) data
							.getSerializableExtra("idcardinfo");
					try {
						String detailString = new String(
								idCardInfo.getCharInfo(), "gbk").trim();
						int one = detailString.indexOf("Num\"");
						if (detailString.substring(one + 15, one + 16).equals(
								"\"")) {
							ToastUtil.show("请身份证正面对准识别框");
						} else {
							fillFireFromIdCard(idCardInfo);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
		        }
			}
		}
		else if(resultCode==102)
		{
			// The address text, its tag (the address code) and addressValue are updated together
			// from the same extras.
			Bundle bundle = data.getExtras();
			TextView addressText=(TextView)findViewById(R.id.address_qiye);
			addressText.setText(bundle.getString("xxdzvalue"));
			addressValue = bundle.getString("xxdzvalue");
			addressText.setTag(bundle.getString("xxdzcode"));
		}
		else if(requestCode==190)
		{
				// For request 190 with result 111111, the returned "cardinfo" JSON's name and
				// cardNo go into the owner fields. A missing key throws JSONException, which is
				// only logged.
				if(resultCode==111111)
				{
                   if(data!=null)
                   {
                        String obj=data.getStringExtra("cardinfo");
                        if(obj!=null)
                        {
                        	JSONObject jobj;
							try {
								jobj = new JSONObject(obj);
								if(jobj!=null)
                        		{
									TextView name=(TextView)this.findViewById(R.id.name_ower);
			                     	name.setText(jobj.getString("name"));
			             			TextView cardid=(TextView)this.findViewById(R.id.cardid_ower);
			             			cardid.setText(jobj.getString("cardNo"));
                        		}
							} catch (JSONException e) {
								e.printStackTrace();
							}
                        }
                   }
				}
		}
		else if(requestCode==20000&&resultCode==111111)
		{
			if(data!=null)
            {
				String obj=data.getStringExtra("cardinfo");
                if(obj!=null)
				{
					JSONObject jobj;
					try {
						jobj = new JSONObject(obj);
						if(jobj!=null)
	                    {
							TextView name=(TextView)this.findViewById(R.id.xiaofangren);
	                     	name.setText(jobj.getString("name"));
	             			TextView cardid=(TextView)this.findViewById(R.id.card_xfr);
	             			cardid.setText(jobj.getString("cardNo"));
	                    }
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
            }
		          
		}
		// The superclass gets the result last, after all of this screen's fields have been
		// updated.
		super.onActivityResult(requestCode, resultCode, data);
	}
	@Override
	public void onItemChosen(int index) {
		// Positions in taskNames and tasks are used together. The visible text is the name, and
		// the tag holds that task's xxid for later reading.
		if (index >= 0 && index <= taskNames.size()) {
			String value = taskNames.get(index);
			taskText.setText(value.toString());
			taskText.setTag(tasks.get(index).xxid.toString());
		}
	}
	
	//提交单位信息到服务器
	final void saveCompany(final JSONObject item) {
		// The form JSON is URL-encoded, then passed through ParamEncoder.encode, and sent as the
		// jsonstr query parameter of a GET, along with dwlxdm taken from paramCode.
		MyApp.showProgress(RegisterTezhongActivity.this);
		String saveCompanyUrl="";
		try {
			// In edit mode the request also carries zagldwbm=id, so the server receives which
			// record to change. A new record is sent without it.
			if (type.equals("bg")) {//信息变更
				saveCompanyUrl = AppConfig.URL
						+ "mobile/dw/saveDwxx.do?" + "userId="
						+ URLEncoder.encode(MyApp.getValue("logincode"),
								"utf-8") + "&jsonstr="
						+ ParamEncoder.encode(URLEncoder.encode(item.toString(), "utf-8"))
						+ "&dwlxdm="+paramCode+"&zagldwbm="+id;
			} else {
				saveCompanyUrl = AppConfig.URL
						+ "mobile/dw/saveDwxx.do?" + "userId="
						+ URLEncoder.encode(MyApp.getValue("logincode"),
								"utf-8") + "&jsonstr="
						+ ParamEncoder.encode(URLEncoder.encode(item.toString(), "utf-8"))
						+ "&dwlxdm="+paramCode;
			}
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		MyApp.httpClient.get(saveCompanyUrl, new RegisterTezhongSaveHandler(
				RegisterTezhongActivity.this));
	}
	
	/**
	 * Starts at 1, and onActivityResult adds one each time a picker result arrives for slot 0 or
	 * 1.
	 */
	int uploadCount = 1;//图片位计数
	/**
	 * Uploads the new photos in slot order as one JSON array. Each entry has the path as fileName,
	 * type "image/png", and the file content from MyApp.encodeFile as affix. For example, paths
	 * [a, "", b] give two entries, a then b. With no photos, "[]" is still posted.
	 */
	final void uploadImages() {
		MyApp.showProgress(RegisterTezhongActivity.this);
		String countUrl = AppConfig.URL + "mobile/zp/add.do";

		RequestParams rp1 = new RequestParams();
		rp1.put("type", "fjxx");
		try {
			rp1.put("userId",
					URLEncoder.encode(MyApp.getValue("logincode"), "utf-8"));
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		rp1.put("relationId", relationId);

		ArrayList<String> imgs = new ArrayList<String>();
		// A slot is skipped if it is null, empty, or the literal text "null".
		if(imagePaths[0] != null && !imagePaths[0].equals("") && !imagePaths[0].equals("null"))
		{
			imgs.add(imagePaths[0]);
		}
		if(imagePaths[1] != null && !imagePaths[1].equals("") && !imagePaths[1].equals("null"))
		{
			imgs.add(imagePaths[1]);
		  }

		if(imagePaths[2] != null && !imagePaths[2].equals("") && !imagePaths[2].equals("null"))
		{
			imgs.add(imagePaths[2]);
		}
		JSONArray array = new JSONArray();
		for (int i = 0; i < imgs.size(); i++) {
			JSONObject img = new JSONObject();
			try {
				img.put("fileName", imgs.get(i));
				img.put("type", "image/png");
				img.put("affix",MyApp.encodeFile(imgs.get(i)));
				array.put(img);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		try {
			// The array goes through the same URL-encoding and ParamEncoder step as saveCompany.
			// RegisterTezhongSuccessHandler receives the reply.
			rp1.put("jsonstr", ParamEncoder.encode(URLEncoder.encode(array.toString(), "utf-8")));
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		MyApp.httpClient.post(countUrl, rp1,
				new RegisterTezhongSuccessHandler(RegisterTezhongActivity.this));
	}

	/**
	 * Fills the form from the detail JSON inside one try block, so the first missing key throws
	 * JSONException and leaves every later field unfilled. A JSON null comes back from org.json's
	 * getString as the text "null", which is why many fields map "null" to "".
	 */
	void fillCompanyInfo(JSONObject response) {
		try {  
		//老图片加载
			String strs = response.getString("fjlist");//一串id
			// Splitting three times gives three independent arrays, so rewriting pkIds and
			// thumbUrls into URLs keeps the raw ids in fileIds. For example, fjlist "11,12" makes
			// pkIds[1] end in &pkid=12.
			thumbUrls = strs.split(",");	// 缩略图			
			fileIds = strs.split(",");	// 详图ID
			pkIds = strs.split(",");
			// An empty fjlist splits into [""], so the first element is checked rather than the
			// length, and the whole old-images row is hidden.
			if (pkIds.length > 0) {
				if (pkIds[0].equals("")) {
					oldImagesLayout.setVisibility(View.GONE);
				} else {
					oldImagesLayout.setVisibility(View.VISIBLE);
				}
			} else {
				oldImagesLayout.setVisibility(View.GONE);
			}
			// 详图URL
			for (int i = 0; i < pkIds.length; i++) {
				try {
					pkIds[i] = AppConfig.URL
							+ "mobile/zp/queryOne.do?type=fjxx"
							+ ("&userId=" + (URLEncoder.encode(
									MyApp.getValue("logincode"), "utf-8")))
							+ "&pkid=" + pkIds[i];
					thumbUrls[i] = AppConfig.URL
							+ "mobile/zp/queryThumbnail.do?size=200&type=fjxx"
							+ ("&userId=" + (URLEncoder.encode(
									MyApp.getValue("logincode"), "utf-8")))
							+ "&pkid=" + thumbUrls[i];
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}
			
			oldLayout1.setVisibility(View.GONE);
			oldLayout2.setVisibility(View.GONE);
			oldLayout3.setVisibility(View.GONE);
			
			// Only the first three ids get a visible thumbnail and clear button. Any further ids
			// stay in the arrays but are not shown.
			for (int i = 0; i < pkIds.length; i++) {
				if (i == 0) {
					oldLayout1.setVisibility(View.VISIBLE);
					oldClear1.setVisibility(View.VISIBLE);
					imageLoader.displayImage(thumbUrls[i],oldImage1,displayOptions);
				}
				if (i == 1) {
					oldLayout2.setVisibility(View.VISIBLE);
					oldClear2.setVisibility(View.VISIBLE);
					imageLoader.displayImage(thumbUrls[i],oldImage2, displayOptions);
				}
				if (i == 2) {
					oldLayout3.setVisibility(View.VISIBLE);
					oldClear3.setVisibility(View.VISIBLE);
					imageLoader.displayImage(thumbUrls[i],oldImage3, displayOptions);
				}
			}
			
	//字段回显 
			TextView companyNameView = (TextView) findViewById(R.id.name_qiye);
			companyNameView.setText(response.getString("dwmc"));
			
			TextView lianxiren_name = (TextView) findViewById(R.id.name_lxr); // 联系人
			lianxiren_name.setText(response.getString("lxr"));
			
			TextView lianxiren_phone = (TextView) findViewById(R.id.phone_qiye); // 联系电话
			lianxiren_phone.setText(response.getString("lxdh").equals("null")?"":response.getString("lxdh"));
			
			TextView lianxiren_address = (TextView) findViewById(R.id.address_qiye); 
			lianxiren_address.setText(response.getString("dwdzQhnxxdz")); // 区划内详细地址
			lianxiren_address.setTag(response.getString("dwdzDzbm").trim());  //地址编码
			addressValue = response.getString("dwdzQhnxxdz");
			
			TextView owner_name = (TextView) findViewById(R.id.name_ower); // 房主姓名
			owner_name.setText(response.getString("fzXm").equals("null")?"":response.getString("fzXm"));
			
			TextView owner_idcard = (TextView) findViewById(R.id.cardid_ower); // 身份证号
			owner_idcard.setText(response.getString("fzGmsfhm").equals("null")?"":response.getString("fzGmsfhm"));
			
			TextView owner_phone = (TextView) findViewById(R.id.phone_ower); // 房主联系电话
			owner_phone.setText(response.getString("fzLxdh").equals("null")?"":response.getString("fzLxdh"));
			
			TextView housing_type = (TextView) findViewById(R.id.fwmjMjpfm);  // 房屋面积
			housing_type.setText(response.getString("fwmjMjpfm").equals("null")?"":response.getString("fwmjMjpfm"));
			
			TextView housing_name = (TextView) findViewById(R.id.fzrXm); // 经营负责人
			housing_name.setText(response.getString("sjjyrXm").equals("null")?"":response.getString("sjjyrXm"));
			
			TextView housing_phone = (TextView) findViewById(R.id.fzrLxdh); 
			housing_phone.setText(response.getString("sjjyrDh").equals("null")?"":response.getString("sjjyrDh"));
			
			TextView text = (TextView) findViewById(R.id.tyshxydm); // 营业执照号
			text.setText(response.getString("yyzzh").equals("null")?"":response.getString("yyzzh"));
			
			TextView sjmc = (TextView) findViewById(R.id.sjmc);
			sjmc.setText(response.getString("sjmc").equals("null")?"":response.getString("sjmc"));
			
			TextView fanwei_qiye_bz = (TextView) findViewById(R.id.fanwei_qiye_bz); // 经营范围
			fanwei_qiye_bz.setText(response.getString("jyfwzy"));
			
			// Each dropdown field shows its *_droplb label as text and keeps the matching code in
			// the tag. For example, sfyhbspsx_droplb is the shown text and sfyhbspsx is the tag.
			TextView environKey = (TextView) findViewById(R.id.sfyhbspsx); // 环保审批手续
			environKey.setText(response.getString("sfyhbspsx_droplb").equals("null")?"":response.getString("sfyhbspsx_droplb") );
			environKey.setTag(response.getString("sfyhbspsx").equals("null")?"":response.getString("sfyhbspsx"));
			
			TextView pollutionKey = (TextView) findViewById(R.id.sfypfwrxkz); //是否有排放污染许可证
			pollutionKey.setText(response.getString("sfypfwrxkz_droplb").equals("null")?"":response.getString("sfypfwrxkz_droplb"));
			pollutionKey.setTag(response.getString("sfypfwrxkz").equals("null")?"":response.getString("sfypfwrxkz"));
				
			TextView demolish = (TextView) findViewById(R.id.sfcq); //是否拆迁
			demolish.setText(response.getString("sfcq_droplb").equals("null")?"":response.getString("sfcq_droplb"));
			demolish.setTag(response.getString("sfcq").equals("null")?"":response.getString("sfcq"));
			
			TextView grade = (TextView) findViewById(R.id.gljb); //单位管理级别
			grade.setText(response.getString("dwgljb_droplb").equals("null")?"":response.getString("dwgljb_droplb"));
			grade.setTag(response.getString("dwgljb").equals("null")?"":response.getString("dwgljb"));
			
			TextView pwxkzbh = (TextView) findViewById(R.id.pwxkzbh); //排污许可证编号
			pwxkzbh.setText(response.getString("pwxkzbh").equals("null")?"":response.getString("pwxkzbh"));
		
			// The four fire-safety rows are shown only when the sfjxcs_droplb label is exactly
			// "是". Any other value hides them, including "null".
			if ("是".equals(response.getString("sfjxcs_droplb"))) {
				fireCategoryLayout.setVisibility(View.VISIBLE);
				fireNameLayout.setVisibility(View.VISIBLE);
				fireCardLayout.setVisibility(View.VISIBLE);
				firePhoneLayout.setVisibility(View.VISIBLE);
				fireCategoryView.setText(response.getString("jxcsfl_droplb"));
				fireCategoryView.setTag(response.getString("jxcsfl"));
				fireNameView.setText(response.getString("xfaqzrrXm"));
				fireCardView.setText(response.getString("xfaqzrrGmsfhm"));
				firePhoneView.setText(response.getString("xfaqzrrLxdh"));
			}
			else {
				fireCategoryLayout.setVisibility(View.GONE);
				fireNameLayout.setVisibility(View.GONE);
				fireCardLayout.setVisibility(View.GONE);
				firePhoneLayout.setVisibility(View.GONE);
			}
			TextView nineKey = (TextView) findViewById(R.id.changsuo_nine); // 是否九小场所
			nineKey.setText(response.getString("sfjxcs_droplb"));
			nineKey.setTag(response.getString("sfjxcs"));
			
			TextView printTypeKey = (TextView) findViewById(R.id.fenlei_yinshu); // 印刷业分类
			// The print-type value is filled only for paramCode "220", which is the same code that
			// makes initViews show printTypeLayout.
			if("220".equals(paramCode))
			{
				printTypeKey.setText(response.getString("ysyfl_droplb"));
				printTypeKey.setTag(response.getString("ysyfl"));
			}
			//发布的任务
			if(response.getString("ssrwbh")==null||response.getString("ssrwbh").equals("")||response.getString("ssrwbh").equals("null"))
			{
				taskLayout.setVisibility(View.GONE);
			}
			else
			{
				taskText.setText(response.getString("ssrwbh_droplb"));
				taskText.setTag(response.getString("ssrwbh"));
				taskLayout.setVisibility(View.VISIBLE);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}	

	// 身份证识别结果填入房主姓名和身份证号
	private void fillOwnerFromIdCard(IdCardInfo idCardInfo) {
		// The GBK text must be a JSON object whose "Name" and "Num" members each have a "value".
		// Bad encoding or a missing member is logged and leaves both fields as they were.
		try {
			String detailString = new String(idCardInfo.getCharInfo(), "gbk");
			JSONObject jobj = new JSONObject(detailString.trim());
			TextView name = (TextView) findViewById(R.id.name_ower);
			name.setText(jobj.getJSONObject("Name").getString("value"));
			TextView cardid = (TextView) findViewById(R.id.cardid_ower);
			cardid.setText(jobj.getJSONObject("Num").getString("value"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	// 身份证识别结果填入消防安全责任人姓名和身份证号
	private void fillFireFromIdCard(IdCardInfo idCardInfo) {
		// Reads the same Name and Num structure as fillOwnerFromIdCard, but writes into the
		// fire-safety contact's fields.
		try {
			String detailString = new String(idCardInfo.getCharInfo(), "gbk");
			JSONObject jobj = new JSONObject(detailString.trim());
			TextView name = (TextView) findViewById(R.id.xiaofangren);
			name.setText(jobj.getJSONObject("Name").getString("value"));
			TextView cardid = (TextView) findViewById(R.id.card_xfr);
			cardid.setText(jobj.getJSONObject("Num").getString("value"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	// 显示任务下拉框
	final void showTaskPopup() {
		// The width is two thirds of the task row, using integer math with the multiply first. For
		// example, a 900-pixel row gives a 600-pixel popup.
		taskPopup.setWidth(taskLayout.getWidth() * 2 / 3);
		taskPopup.showAsDropDown(taskText);
	}

	// 加载待处理任务列表
	private void loadTaskList() {
	
		// The login code is sent unencoded as both userId and slr, along with xxycl "2".
		// RegisterTezhongTaskHandler receives the reply.
		RequestParams rp = new RequestParams();
		rp.put("userId", MyApp.getValue("logincode"));// 条件name=value,多个条件以&分隔
		rp.put("slr", MyApp.getValue("logincode"));// 条件name=value,多个条件以&分隔
		rp.put("xxycl", "2");// 条件name=value,多个条件以&分隔
		// 访问服务器的URL
		String countUrl = AppConfig.URL + "mobile/rw/queryRwList.do?";
		MyApp.httpClient.post(countUrl, rp,
				new RegisterTezhongTaskHandler(RegisterTezhongActivity.this));
		
	}

	@Override
	public void initLayout() {
		// The screen layout is wrapped in a HelpView labelled with this activity's name before any
		// view lookups happen.
		setContentView(new HelpView(context,
				R.layout.activity_registertzhy, "RegisterTezhongActivity",
				"小助手"));
		
		imageLoader = ImageLoader.getInstance();
		this.initImageLoader(RegisterTezhongActivity.this);
		openEmployeeList=false;
		type = this.getIntent().getStringExtra("flag");
		paramCode = getIntent().getStringExtra("paramCode");
		name = getIntent().getStringExtra("name");
		// The "flag" extra must be present, or equals throws here. Only edit mode reads the id
		// extra.
		if (type.equals("bg")) {
			id = this.getIntent().getStringExtra("id");
		} else {
			id = "";
		}
		if (name == null) {
			pendingName = "";
		} 
	}

	@Override
	public void initViews() {
		// The popups are built before any view can be tapped, because Select_image shows
		// photoChoosePopup without creating it.
		initVerifyPopup1();
		initVerifyPopup2();
		initPhotoPopup();//图片获取方式
		
		TextView addressText=(TextView)findViewById(R.id.address_qiye);
		// The initial address and its code come from the launching Intent, and a later 102 result
		// or the detail response replaces them.
		addressValue = this.getIntent().getStringExtra("xxdzvalue");//getIntent()表示启动该Activity的一个Intent
		addressText.setText(addressValue);
		addressText.setTag(this.getIntent().getStringExtra("xxdzcode"));
		
		identifyText1 = (TextView) findViewById(R.id.shibie);//两个验证方式
		identifyText2 = (TextView) findViewById(R.id.shibie2);
		identifyText1.setOnClickListener(new TezhongShowPopupClickListener(RegisterTezhongActivity.this));
		identifyText2.setOnClickListener(new TezhongDialogClickListener(RegisterTezhongActivity.this));
		
		contentScroll = (ScrollView) findViewById(R.id.content);
		rightButton = (Button) findViewById(R.id.right_Btn);
		rightButton.setText("注销");
		submitButton = (Button) findViewById(R.id.submit);
		backButton = (ImageButton) findViewById(R.id.head_back);
		titleView = (TextView) findViewById(R.id.head_title);
		staffLayout = (RelativeLayout) findViewById(R.id.yuangongmessage_layout);				
		// In edit mode the cancel button and the employee row are shown, the title ends with
		// "信息变更", and the saved record is requested. A new record hides both and uses "信息采集".
		if (type.equals("bg")) {
			rightButton.setVisibility(View.VISIBLE);
			staffLayout.setVisibility(View.VISIBLE);
			titleView.setText(name + "信息变更");
			this.loadCompanyDetail();//加载数据
		} else {
			staffLayout.setVisibility(View.GONE);
			titleView.setText(name + "信息采集");
			rightButton.setVisibility(View.GONE);
		}
		
		taskLayout = (LinearLayout) findViewById(R.id.task_layout);//选择的任务
		taskText = (TextView) findViewById(R.id.task);
		// The task list is requested here, and taskAdapter is given the taskNames list that
		// onItemChosen reads.
		this.loadTaskList();
		
		taskAdapter = new SpinnerAdapter(RegisterTezhongActivity.this, taskNames);
		taskAdapter.setItems(taskNames, 0);
		
		taskPopup = new SpinnerPopupWindow(RegisterTezhongActivity.this);
		taskPopup.setAdapter(taskAdapter);
		taskPopup.setOnItemChosenListener(RegisterTezhongActivity.this);//当选择一个项目
		
		submitNextButton=(Button) findViewById(R.id.submitandgonext);
		
		oldImagesLayout = (LinearLayout)findViewById(R.id.imgliold);
		oldClear1 = (ImageView)findViewById(R.id.image_clear1old);
		oldClear2 = (ImageView)findViewById(R.id.image_clear2old);
		oldClear3 = (ImageView)findViewById(R.id.image_clear3old);
		oldClear1.setOnClickListener(new TezhongPhotoFirstClickListener(RegisterTezhongActivity.this));
		oldClear2.setOnClickListener(new TezhongPhotoSecondClickListener(RegisterTezhongActivity.this));
		oldClear3.setOnClickListener(new TezhongPhotoThirdClickListener(RegisterTezhongActivity.this));
		

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		
		// Every photo slot is a square whose side is a quarter of the screen width minus 10, with
		// a 30-pixel left margin. For example, a 1080-pixel-wide screen gives 260-pixel squares.
		itemParams = new LinearLayout.LayoutParams(screenWidth/4-10, screenWidth/4-10);
		itemParams.setMargins(30, 0, 0, 0);//默认布局方式
		
		itemLayout1 = (RelativeLayout) findViewById(R.id.layout_1);
		itemLayout1.setLayoutParams(itemParams);
		itemLayout2 = (RelativeLayout) findViewById(R.id.layout_2);
		itemLayout2.setLayoutParams(itemParams);
		itemLayout3 = (RelativeLayout) findViewById(R.id.layout_3);
		itemLayout3.setLayoutParams(itemParams);
		
		oldLayout1 = (RelativeLayout) findViewById(R.id.layout_1old);
		oldLayout1.setLayoutParams(itemParams);
		oldLayout2 = (RelativeLayout) findViewById(R.id.layout_2old);
		oldLayout2.setLayoutParams(itemParams);
		oldLayout3 = (RelativeLayout) findViewById(R.id.layout_3old);
		oldLayout3.setLayoutParams(itemParams);
		
		// RelativeLayout.LayoutParams of the same size are given to the six image views inside the
		// slot layouts.
		LayoutParams params = new LayoutParams (screenWidth/4-10, screenWidth/4-10);
		imageView1 = (ImageView)findViewById(R.id.image_1);
		imageView2 = (ImageView)findViewById(R.id.image_2);
		imageView3 = (ImageView)findViewById(R.id.image_3);
		oldImage1 = (ImageView)findViewById(R.id.image_1old);
		oldImage2 = (ImageView)findViewById(R.id.image_2old);
		oldImage3 = (ImageView)findViewById(R.id.image_3old);

		imageView1.setLayoutParams(params);
		imageView2.setLayoutParams(params);
		imageView3.setLayoutParams(params);
		oldImage1.setLayoutParams(params);
		oldImage2.setLayoutParams(params);
		oldImage3.setLayoutParams(params);
		oldImage1.setOnClickListener(new TezhongImageFirstClickListener(RegisterTezhongActivity.this));
		oldImage2.setOnClickListener(new TezhongImageSecondClickListener(RegisterTezhongActivity.this));
		oldImage3.setOnClickListener(new TezhongImageThirdClickListener(RegisterTezhongActivity.this));
		addLayout = (LinearLayout)findViewById(R.id.addli);
		addText = (TextView)findViewById(R.id.add);
		addPicView = (ImageView)findViewById(R.id.addpic);
		addPicView.setLayoutParams(itemParams);
		addPicView.setOnClickListener(new TezhongTriggerClickListener(RegisterTezhongActivity.this));
		
		environLayout = (LinearLayout) findViewById(R.id.sfyhbspsx_layout);//环保审批手续
		pollutionLayout = (LinearLayout) findViewById(R.id.sfypfwrxkz_layout);//排放污染手续
		permitLayout = (LinearLayout)findViewById(R.id.pwxkzbh_layout);
				
		// The environmental-approval and pollution-permit rows are shown only for paramCode 214,
		// 217, 218, 220 or 221, and are hidden for every other code.
		if(paramCode.equals("218") || paramCode.equals("217") || paramCode.equals("221")|| paramCode.equals("214") || paramCode.equals("220")) {
			environLayout.setVisibility(View.VISIBLE);
			pollutionLayout.setVisibility(View.VISIBLE);
		}
		else {
			environLayout.setVisibility(View.GONE);
			pollutionLayout.setVisibility(View.GONE);
		}
		
		fireCategoryLayout = (LinearLayout) findViewById(R.id.fenlei_nine_layout);
		fireNameLayout = (LinearLayout) findViewById(R.id.xiaofangren_layout);
		fireCardLayout = (LinearLayout) findViewById(R.id.card_xiaofang_layout);
		firePhoneLayout = (LinearLayout) findViewById(R.id.phone_xfr_layout);		
		fireNameView = (TextView) findViewById(R.id.xiaofangren);
		fireCardView = (TextView) findViewById(R.id.card_xfr);
		firePhoneView = (TextView) findViewById(R.id.phone_xfr);
		
		fireCategoryView = (TextView) findViewById(R.id.fenlei_nine);
		
		
		printTypeLayout = (LinearLayout) findViewById(R.id.fenlei_yinshu_layout);//印刷业分类
		if("220".equals(paramCode))//印刷业
		{
			printTypeLayout.setVisibility(View.VISIBLE);
		}
		else
		{
			printTypeLayout.setVisibility(View.GONE);
		}
		addressLayout = (LinearLayout) findViewById(R.id.address_qiye_layout);
		
		// The paths are reset last, after all slot views exist, so uploadImages starts with every
		// slot empty.
		resetImages();// 重设图片路径
	}

	@Override
	public void initListeners() {

		//下拉任务选择项（空闲）
		taskLayout.setOnClickListener(new TezhongActionClickListener(RegisterTezhongActivity.this));
		// fireCardView gets a focus listener, and the TextViews below get text watchers, so that
		// picking a dropdown value can change the form as it is edited.
		fireCardView.setOnFocusChangeListener(new TezhongTextFocusListener(RegisterTezhongActivity.this));		
		
		addressLayout.setOnClickListener(new TezhongAddressClickListener(RegisterTezhongActivity.this));//点击变更地址触发
		backButton.setOnClickListener(new TezhongFinishClickListener(RegisterTezhongActivity.this));
		rightButton.setOnClickListener(new TezhongCancelClickListener(RegisterTezhongActivity.this));

		//点击变更方式触发，以实现变更采集字段
		((TextView) findViewById(R.id.sfypfwrxkz)).addTextChangedListener(new TezhongToggleTextWatcher(RegisterTezhongActivity.this));
		((TextView) findViewById(R.id.changsuo_nine)).addTextChangedListener(new TezhongVisibilityTextWatcher(RegisterTezhongActivity.this));
		//------------------------------下拉选择项目触发---------------------------------------------------
		
		//环保审批手续下拉
		findViewById(R.id.sfyhbspsx_layout).setOnClickListener(
				new PoliceRegionPickerListener(RegisterTezhongActivity.this, R.id.sfyhbspsx,
			"是否有环保审批验收手续", new String[] { "UEP.YES_OR_NO" }, "sfyhbspsx"));
	
		// 是否有拍污许可证下拉
		findViewById(R.id.sfypfwrxkz_layout).setOnClickListener(
				new PoliceRegionPickerListener(RegisterTezhongActivity.this, R.id.sfypfwrxkz,
			"是否有排放污染许可证", new String[] { "UEP.YES_OR_NO" }, "sfypfwrxkz"));
		//九小场所分类
		findViewById(R.id.fenlei_nine_layout).setOnClickListener(
				new PoliceRegionPickerListener(RegisterTezhongActivity.this, R.id.fenlei_nine,
			"九小场所分类", new String[] { "SQJW_JXCSFL" }, "jxcsfl"));
		
		//--------------------------------------------------------------------------------------
		
		//选择是否九小场所
		findViewById(R.id.changsuo_nine_layout).setOnClickListener(
				new PoliceRegionPickerListener(RegisterTezhongActivity.this, R.id.changsuo_nine,
			"是否九小场所", new String[] { "MOBILE_YN" }, "changsuo"));
		//印刷业分类
		findViewById(R.id.fenlei_yinshu_layout).setOnClickListener(
				new PoliceRegionPickerListener(RegisterTezhongActivity.this, R.id.fenlei_yinshu,
			"印刷业分类", new String[] { "SQJW_YSYFL" }, "fenleiyinshu"));
		//是否拆迁下拉框
		findViewById(R.id.sfcq_layout).setOnClickListener(
				new PoliceRegionPickerListener(RegisterTezhongActivity.this, R.id.sfcq,"是否拆迁", new String[] { "UEP.YES_OR_NO" }, "sfcq"));
		//单位管理级别下拉框
		findViewById(R.id.gljb_layout).setOnClickListener(
				new PoliceRegionPickerListener(RegisterTezhongActivity.this, R.id.gljb,"管理级别", new String[] { "SQJW_DWGLJB" }, "gljb"));			
		
		//--------------------------------------------------------------------------------------
		
		staffLayout.setOnClickListener(new TezhongYuangongClickListener(RegisterTezhongActivity.this));//跳至员工界面
		// The two submit buttons get different listener classes: SaveDraftClickListener for submit
		// and SubmitClickListener6 for submit-and-next.
		submitButton.setOnClickListener(new SaveDraftClickListener(RegisterTezhongActivity.this));
		submitNextButton.setOnClickListener(new SubmitClickListener6(RegisterTezhongActivity.this));//点击下一步
	}
}
