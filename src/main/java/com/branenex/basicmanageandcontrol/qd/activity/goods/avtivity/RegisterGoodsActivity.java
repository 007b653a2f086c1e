/*
 * Runs the form for registering, viewing, editing or deleting one monitoring-device record, with
 * up to three new photos and up to three photos already on the server. initLayout reads the intent
 * extras that later steps depend on, so it must run before initViews: type "bg" loads an existing
 * record and shows a delete button, and any other type starts a blank registration. A photo is
 * added in three steps: Select_image records the tapped slot, the image view and its clear button,
 * then opens the picker popup, and onActivityResult reads that same state to decode the bitmap and
 * save it. saveRecord, deleteRecord, deleteAttachment and uploadImages send their requests through
 * the shared MyApp.httpClient and hand the reply to listener classes that are given this activity.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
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
import android.widget.ScrollView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;
import com.branenex.basicmanageandcontrol.qd.activity.goods.list.GoodsListActivity;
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

public class RegisterGoodsActivity extends BaseActivity implements SpinnerAdapter.OnItemChosenListener {
	public static int registerFlag = 0;

	private ImageButton backButton;
	private TextView titleText;
	private Button rightButton;
	private Button submitButton;
	// 主体
	TextView openDateText;
	LinearLayout taskLayout;
	private TextView taskText;
	LinearLayout addLayout;
	TextView addText;
	ImageView selectedImage;
	private ImageView clearButton;

	private String sourceFlag;
	private ScrollView contentScroll;
	private ImageView addPicButton;
	private LinearLayout addressLayout;

	// 已有图片
	private LinearLayout oldImagesLayout;
	private ImageView oldImage1;
	private ImageView oldImage2;
	private ImageView oldImage3;
	private ImageView oldClear1;
	private ImageView oldClear2;
	private ImageView oldClear3;
	private RelativeLayout oldLayout1;
	private RelativeLayout oldLayout2;
	private RelativeLayout oldLayout3;
	/**
	 * pictureIds, pictureNames and thumbnailUrls are all split from the same comma-separated
	 * fjlist in showDetail, so their indexes line up. pictureIds and thumbnailUrls are then
	 * rewritten into full-size and thumbnail URLs, while pictureNames keeps the raw ids.
	 */
	String[] pictureIds;
	String[] pictureNames;
	private String[] thumbnailUrls;

	// 上传图片
	private RelativeLayout imageLayout1;
	ImageView image1;
	private RelativeLayout imageLayout2;
	private ImageView image2;
	private RelativeLayout imageLayout3;
	private ImageView image3;
	LinearLayout.LayoutParams imageParams;
	int screenWidth;
	int screenHeight;
	/**
	 * Upload slot 0 to 2, set by Select_image. onActivityResult uses it to index bitmaps and
	 * imagePaths and to decide which next slot to reveal.
	 */
	int currentIndex;

	// 其他
	private Bitmap[] bitmaps = new Bitmap[4];
	/**
	 * Slots 0 to 2 hold the local paths of the saved photos. An empty string marks a free slot,
	 * and uploadImages reads only these three slots.
	 */
	private String[] imagePaths = new String[5];

	private ImageLoader imageLoader;
	private DisplayImageOptions imageOptions;

	/**
	 * Primary key of the record being edited, or "" for a new one. It is sent as pkid and as the
	 * relationId of uploaded photos.
	 */
	String id;
	String type;
	String dzmc;
	String dzbm;

	/**
	 * taskNames and tasks must stay index-aligned, because onItemChosen reads both at the same
	 * index.
	 */
	List<String> taskNames = new ArrayList<String>();
	SpinnerAdapter taskAdapter;
	List<TaskBean.Task> tasks = new ArrayList<TaskBean.Task>();
	private SpinnerPopupWindow taskPopup;

	/**
	 * Starts at 1 and goes up each time a photo lands in slot 0 or 1.
	 */
	int picCount = 1;

	@Override
	public void initLayout() {
		HelpView view = new HelpView(context,
				R.layout.activity_registergoods1, "RegisterGoodsActivity", "小助手");
		setContentView(view);
		// A sourceFlag of "xfs" selects the fire-hydrant titles in initViews, and any other value
		// selects the camera titles.
		sourceFlag = getIntent().getStringExtra("flag");
		type = getIntent().getStringExtra("type");
		imageLoader = ImageLoader.getInstance();
		id = getIntent().getStringExtra("id");
		if (id == null) {
			id = "";
		}
		dzmc = getIntent().getStringExtra("dzmc");
		dzbm = getIntent().getStringExtra("dzbm");
		// If either extra is missing, both are cleared so that the shown address name and its code
		// never disagree.
		if (dzmc == null || dzbm == null) {
			dzbm = "";
			dzmc = "";
		}
		TextView tv = (TextView) findViewById(R.id.address);
		tv.setText(dzmc);
		// The address TextView shows the name, and its tag carries the code. onActivityResult and
		// showDetail later overwrite both in the same pairing.
		tv.setTag(dzbm);
		initImageOptions(this);
	}

	@Override
	public void initViews() {
		openDateText = (TextView) findViewById(R.id.opendate);
		addressLayout = (LinearLayout) findViewById(R.id.address_layout); 
		
		// pickPopup is built here, and it must exist before Select_image can show it.
		initPickDialog();

		contentScroll = (ScrollView) findViewById(R.id.content);
		rightButton = (Button) findViewById(R.id.right_Btn);
		rightButton.setText("删除");
		backButton = (ImageButton) findViewById(R.id.head_back);
		titleText = (TextView) findViewById(R.id.head_title);
		submitButton = (Button) findViewById(R.id.submit);

		// 判断修改或者新增
		if (type.equals("bg")) {
			if (sourceFlag.equals("xfs")) {
				titleText.setText("消防栓信息");
			} else {
				titleText.setText("监控探头信息");
			}
			rightButton.setVisibility(View.VISIBLE);
			// The request is asynchronous, so the form fields are filled only after the response
			// arrives.
			loadDetail();
			rightButton.setOnClickListener(new DeleteRecordListener(this));
		} else {
			rightButton.setText("历史");
			rightButton.setVisibility(View.GONE);
			if (sourceFlag.equals("xfs")) {
				titleText.setText("消防栓登记");
			} else {
				titleText.setText("监控探头登记");
			}
			rightButton.setOnClickListener(new OpenGoodsListListener(this));
		}

		// 关联任务
		taskLayout = (LinearLayout) findViewById(R.id.task_layout);

		taskText = (TextView) findViewById(R.id.task);// 关联任务选择
		// loadTaskList only sends the request, so taskNames is still in its current state when the
		// adapter is built over it on the next line.
		loadTaskList();
		taskAdapter = new SpinnerAdapter(this, taskNames);
		taskAdapter.setItems(taskNames, 0);
		taskPopup = new SpinnerPopupWindow(this);
		taskPopup.setAdapter(taskAdapter);
		taskPopup.setOnItemChosenListener(this);
		// 原有图片
		oldImagesLayout = (LinearLayout) findViewById(R.id.imgliold);
		oldClear1 = (ImageView) findViewById(R.id.image_clear1old);
		oldClear2 = (ImageView) findViewById(R.id.image_clear2old);
		oldClear3 = (ImageView) findViewById(R.id.image_clear3old);
		oldClear1.setOnClickListener(new FirstItemClickListener(this));
		oldClear2.setOnClickListener(new GoodsPhotoSlot1Listener(this));
		oldClear3.setOnClickListener(new GoodsPhotoSlot2Listener(this));

		// 待上传图片 //获取屏幕信息
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		// Every photo cell is a square of screenWidth/4 - 10 pixels with a 30 px left margin. For
		// example, a 1080 px wide screen gives 260 px cells.
		imageParams = new LinearLayout.LayoutParams(screenWidth / 4 - 10, screenWidth / 4 - 10);
		imageParams.setMargins(30, 0, 0, 0);

		imageLayout1 = (RelativeLayout) findViewById(R.id.layout_1);
		imageLayout1.setLayoutParams(imageParams);
		imageLayout2 = (RelativeLayout) findViewById(R.id.layout_2);
		imageLayout2.setLayoutParams(imageParams);
		imageLayout3 = (RelativeLayout) findViewById(R.id.layout_3);
		imageLayout3.setLayoutParams(imageParams);
		oldLayout1 = (RelativeLayout) findViewById(R.id.layout_1old);
		oldLayout1.setLayoutParams(imageParams);
		oldLayout2 = (RelativeLayout) findViewById(R.id.layout_2old);
		oldLayout2.setLayoutParams(imageParams);
		oldLayout3 = (RelativeLayout) findViewById(R.id.layout_3old);
		oldLayout3.setLayoutParams(imageParams);

		// The image views inside the RelativeLayout cells get the same square size, using
		// RelativeLayout params because that is their parent type.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(screenWidth / 4 - 10, screenWidth / 4 - 10);
		image1 = (ImageView) findViewById(R.id.image_1);
		image2 = (ImageView) findViewById(R.id.image_2);
		image3 = (ImageView) findViewById(R.id.image_3);
		oldImage1 = (ImageView) findViewById(R.id.image_1old);
		oldImage2 = (ImageView) findViewById(R.id.image_2old);
		oldImage3 = (ImageView) findViewById(R.id.image_3old);

		image1.setLayoutParams(params);
		image2.setLayoutParams(params);
		image3.setLayoutParams(params);
		oldImage1.setLayoutParams(params);
		oldImage2.setLayoutParams(params);
		oldImage3.setLayoutParams(params);

		oldImage1.setOnClickListener(new GoodsImageDetail0Listener(this));
		oldImage2.setOnClickListener(new GoodsImageDetail1Listener(this));
		oldImage3.setOnClickListener(new GoodsImageDetail2Listener(this));

		addLayout = (LinearLayout) findViewById(R.id.addli);
		addText = (TextView) findViewById(R.id.add);
		addPicButton = (ImageView) findViewById(R.id.addpic);
		addPicButton.setLayoutParams(imageParams);
		addPicButton.setOnClickListener(new GoodsPhotoButtonProxyListener(this));

		// Sets the path slots to "" so that uploadImages skips every slot until a photo has been
		// saved into it.
		clearImagePaths();
	}

	@Override
	public void initListeners() {
		taskLayout.setOnClickListener(new ShowTaskDropdownListener(this));

		backButton.setOnClickListener(new CloseActivityListener(this));

		addressLayout.setOnClickListener(new OpenAddressFinderListener(this));
		// Each picker writes into the TextView whose id it is given. showDetail fills these same
		// views by id, putting the label in the text and the code in the tag.
		findViewById(R.id.fenlei_layout).setOnClickListener(new PoliceRegionPickerListener(this, R.id.fenlei, "探头分类", new String[] { "SQJW_WY_JKTTSXJLX" }, "sxjlx"));
		findViewById(R.id.remove_yn_layout).setOnClickListener(new PoliceRegionPickerListener(this, R.id.remove_yn, "是否拆除", new String[] { "MOBILE_YN" }, "sfcc"));
		findViewById(R.id.abnormal_yn_layout).setOnClickListener(new PoliceRegionPickerListener(this, R.id.abnormal_yn, "有无异常", new String[] { "SQJW_WY_IFHAVE" }, "ywyc"));
		findViewById(R.id.area_layout).setOnClickListener(new PoliceRegionPickerListener(this, R.id.area, "监控区域类型", new String[] { "SQJW_WY_JKTTJKQY" }, "jkqylx"));
		findViewById(R.id.opendate_layout).setOnClickListener(new DatePickerClickListener2(this));
		submitButton.setOnClickListener(new SubmitFormListener(this));
	}

	/**
	 * Fills the form from a record's JSON. The server sends missing values as the string "null",
	 * which becomes "". Only the first three attachment ids get a visible cell, for example four
	 * ids build four URL pairs but show only three thumbnails. A missing key throws JSONException,
	 * and the catch then leaves every later field untouched.
	 */
	final void showDetail(JSONObject obj) {
		try {
			String fjList = obj.getString("fjlist");
			thumbnailUrls = fjList.split(",");
			pictureNames = fjList.split(",");
			pictureIds = fjList.split(",");
			// "".split(",") yields a one-element array holding "", so an empty fjlist reaches the
			// first check and hides the old-photo block.
			if (pictureIds.length > 0) {
				if (pictureIds[0].equals("")) {
					oldImagesLayout.setVisibility(View.GONE);
				} else {
					oldImagesLayout.setVisibility(View.VISIBLE);
				}
			} else {
				oldImagesLayout.setVisibility(View.GONE);
			}
			// Each id becomes two URLs: "a" turns into URL +
			// "mobile/zp/queryOne.do?type=fjxx&userId=<encoded login>&pkid=a" and the matching
			// queryThumbnail.do URL with size=200. Only userId is URL-encoded; the id is appended
			// as it is.
			for (int i = 0; i < pictureIds.length; i++) {
				try {
					pictureIds[i] = AppConfig.URL + "mobile/zp/queryOne.do?type=fjxx"+"&userId=" + URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8")+"&pkid=" + pictureIds[i];
					thumbnailUrls[i] = AppConfig.URL+ "mobile/zp/queryThumbnail.do?size=200&type=fjxx"+"&userId=" + URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8")+"&pkid=" + thumbnailUrls[i];
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}
			// All three cells are hidden first, and then one is shown per id index, so a record
			// with one attachment shows only the first cell.
			oldLayout1.setVisibility(View.GONE);
			oldLayout2.setVisibility(View.GONE);
			oldLayout3.setVisibility(View.GONE);
			for (int i = 0; i < pictureIds.length; i++) {
				if (i == 0) {
					oldLayout1.setVisibility(View.VISIBLE);
					oldClear1.setVisibility(View.VISIBLE);
					imageLoader.displayImage(thumbnailUrls[i], oldImage1, imageOptions);
				}
				if (i == 1) {
					oldLayout2.setVisibility(View.VISIBLE);
					oldClear2.setVisibility(View.VISIBLE);
					imageLoader.displayImage(thumbnailUrls[i], oldImage2, imageOptions);
				}
				if (i == 2) {
					oldLayout3.setVisibility(View.VISIBLE);
					oldClear3.setVisibility(View.VISIBLE);
					imageLoader.displayImage(thumbnailUrls[i], oldImage3, imageOptions);
				}
			}

			TextView remark = (TextView) findViewById(R.id.miaoshu);
			remark.setText(obj.getString("bz").equals("null") ? "" : obj.getString("bz"));
			TextView pttType = (TextView) findViewById(R.id.fenlei);
			pttType.setText(obj.getString("sxjlx_droplb").equals("null") ? "" : obj.getString("sxjlx_droplb"));
			pttType.setTag(obj.getString("sxjlx").equals("null") ? "" : obj.getString("sxjlx"));
			TextView openDate = (TextView) findViewById(R.id.opendate);
			// A date value longer than ten characters keeps only its first ten, which drops any
			// time part after the date. A shorter value is shown as it is.
			openDate.setText(obj.getString("ktrq").length() >= 10 ? obj.getString("ktrq").substring(0, 10) : obj.getString("ktrq"));
			TextView address = (TextView) findViewById(R.id.address);
			address.setText(obj.getString("dzQhnxxdz").equals("null") ? "" : obj.getString("dzQhnxxdz"));
			address.setTag(obj.getString("dzDzbm").equals("null") ? "" : obj.getString("dzDzbm"));
			TextView abnormal = (TextView) findViewById(R.id.abnormal_yn);
			abnormal.setText(obj.getString("ywyc_droplb").equals("null") ? "" : obj.getString("ywyc_droplb"));
			abnormal.setTag(obj.getString("ywyc").equals("null") ? "" : obj.getString("ywyc"));
			TextView remove = (TextView) findViewById(R.id.remove_yn);
			remove.setText(obj.getString("sfcc_droplb").equals("null") ? "" : obj.getString("sfcc_droplb"));
			remove.setTag(obj.getString("sfcc").equals("null") ? "" : obj.getString("sfcc"));
			TextView area = (TextView) findViewById(R.id.area);
			area.setText(obj.getString("jkqylx_droplb").equals("null") ? "" : obj.getString("jkqylx_droplb"));
			area.setTag(obj.getString("jkqylx").equals("null") ? "" : obj.getString("jkqylx"));
			TextView holdTime = (TextView) findViewById(R.id.holdtime);
			holdTime.setText(obj.getString("lxbcsj").equals("null") ? "" : obj.getString("lxbcsj"));
			TextView contact = (TextView) findViewById(R.id.weihuren);
			contact.setText(obj.getString("whry").equals("null") ? "" : obj.getString("whry"));
			TextView phone = (TextView) findViewById(R.id.phonenb);
			phone.setText(obj.getString("lxfs").equals("null") ? "" : obj.getString("lxfs"));
			// The related-task row is shown only when the record names a task. Its text is the
			// task label, and its tag is the task number.
			if (obj.getString("ssrwbh") == null || obj.getString("ssrwbh").equals("") || obj.getString("ssrwbh").equals("null")) {
				taskLayout.setVisibility(View.GONE);
			} else {
				taskText.setText(obj.getString("ssrwbh_droplb"));
				taskText.setTag(obj.getString("ssrwbh"));
				taskLayout.setVisibility(View.VISIBLE);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Saves the tapped image view, its slot index and its clear button as shared state for
	 * onActivityResult, then opens the camera or gallery popup over the scroll view. An id outside
	 * the three cases keeps the previous index and clear button.
	 */
	public void Select_image(View view) {
		selectedImage = (ImageView) view;
		switch (view.getId()) {
		case R.id.image_1:
			((RelativeLayout) view.getParent()).setVisibility(View.VISIBLE);
			currentIndex = 0;
			clearButton = (ImageView) findViewById(R.id.image_clear1);
			break;
		case R.id.image_2:
			currentIndex = 1;
			clearButton = (ImageView) findViewById(R.id.image_clear2);
			break;
		case R.id.image_3:
			currentIndex = 2;
			clearButton = (ImageView) findViewById(R.id.image_clear3);
			break;
		}
		pickPopup.showAtLocation(contentScroll, Gravity.CENTER, 0, 0);
	}

	/**
	 * Removes a new photo by shifting later paths down, so no gap is left. For example, paths [a,
	 * b, c] cleared at slot 1 become [b, c, ""]. Image tags use 1 for a filled slot and "" for an
	 * empty one, and the drawables are moved along with the paths.
	 */
	public void Clear_image(View view) {
		switch (view.getId()) {
		case R.id.image_clear1:
			imagePaths[0] = "";
			((ImageView) findViewById(R.id.image_1)).setImageResource(R.drawable.addimage);
			imagePaths[0] = imagePaths[1];
			imagePaths[1] = imagePaths[2];
			imagePaths[2] = "";
			if (image2.getTag() == "") {
				addLayout.setVisibility(View.VISIBLE);
			} else {
				image2.setTag("");
				image1.setImageDrawable(image2.getDrawable());
				imageLayout1.setVisibility(View.VISIBLE);
			}
			if (image3.getTag() == "") {
				clearButton = (ImageView) findViewById(R.id.image_clear2);
				clearButton.setVisibility(View.INVISIBLE);
				image2.setImageResource(R.drawable.addimage);
				image2.setTag("");
				imageLayout3.setVisibility(View.INVISIBLE);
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
			// Clearing the middle slot moves the third photo into it. If there was no third photo,
			// the second cell resets to the add image and the third cell is hidden.
			imagePaths[1] = imagePaths[2];
			imagePaths[2] = "";
			if (image3.getTag() == "") {
				clearButton = (ImageView) findViewById(R.id.image_clear2);
				clearButton.setVisibility(View.INVISIBLE);
				image2.setImageResource(R.drawable.addimage);
				image2.setTag("");
				imageLayout3.setVisibility(View.INVISIBLE);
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
			// The last slot has nothing after it to shift, so it is only emptied and its own clear
			// button is hidden.
			imagePaths[2] = "";
			((ImageView) findViewById(R.id.image_3)).setImageResource(R.drawable.addimage);
			view.setVisibility(View.GONE);
			image3.setTag("");
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		boolean bSendPhoto = false;

		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			case 2:
				if (requestCode == 2 && resultCode == Activity.RESULT_OK && data != null) {
					Uri uri = data.getData();
					String[] proj = { MediaStore.Images.Media.DATA };
					// The path comes from the MediaStore DATA column when the query returns a
					// row with that column. Otherwise MyApp.getPathFromUri resolves it.
					Cursor cursor = getContentResolver().query(uri, proj, null, null, null);
					String path = null;
					if (cursor != null) {
						int column_index = cursor.getColumnIndex(proj[0]);
						if (cursor.moveToFirst() && column_index >= 0) {
							path = cursor.getString(column_index);
						}
						cursor.close();
					}
					if (path == null) {
						path = MyApp.getPathFromUri(context, uri);
					}
					// The stored path is the one returned by saveBitmap, not the source path, so
					// uploads read the saved copy.
					bitmaps[currentIndex] = BitmapUtil.decodeBitmap(path, 500, 600);
					if (bitmaps[currentIndex] != null) {
						imagePaths[currentIndex] = BitmapUtil.saveBitmap(data, bitmaps[currentIndex]);
						bSendPhoto = true; // 设置发送标志
						try {
							addLayout.setVisibility(View.GONE); // 隐藏选择画面
							selectedImage.setVisibility(View.VISIBLE); // 显示拍照的图片
							selectedImage.setImageBitmap(bitmaps[currentIndex]); // 将拍照得到到图片显示在界面上
							selectedImage.setTag(1);
							if (clearButton != null) {
								clearButton.setVisibility(View.VISIBLE);
							}
						} catch (Exception e) {
						}
					}
				}
				// The flag is set here whether or not a bitmap was decoded, so any OK result from
				// these two requests reveals the next slot.
				bSendPhoto = true; // 设置发送标志
				break;
			case 3:
				try {
					bitmaps[currentIndex] = BitmapUtil.decodeBitmap(Environment.getExternalStorageDirectory() + "/images/" + "workupload.jpg", 500, 600);
				} catch (Exception e) {
				}
				if (bitmaps[currentIndex] != null) {
					imagePaths[currentIndex] = BitmapUtil.saveBitmap(data, bitmaps[currentIndex]);
					bSendPhoto = true; // 设置发送标志
					try {
						addLayout.setVisibility(View.GONE); // 隐藏选择画面
						selectedImage.setVisibility(View.VISIBLE); // 显示拍照的图片
						selectedImage.setImageBitmap(bitmaps[currentIndex]); // 将拍照得到到图片显示在界面上
						selectedImage.setTag(1);
						if (clearButton != null) {
							clearButton.setVisibility(View.VISIBLE);
						}
					} catch (Exception e) {
					}
				}
				bSendPhoto = true; // 设置发送标志
				break;
			}
			if (bSendPhoto) {
				// A photo in slot 0 reveals the second cell, and one in slot 1 reveals the third.
				// Slot 2 has no next cell. A slot already tagged 1 keeps that tag, so a photo
				// moved there by Clear_image is not marked empty.
				switch (currentIndex) {
				case 0:
					picCount++;
					imageLayout2.setVisibility(View.VISIBLE);
					if (!Integer.valueOf(1).equals(image2.getTag())) {
						image2.setTag("");
					}
					break;
				case 1:
					picCount++;
					imageLayout3.setVisibility(View.VISIBLE);
					if (!Integer.valueOf(1).equals(image3.getTag())) {
						image3.setTag("");
					}
					break;
				}
			}
		} else if (resultCode == 102) {
			Bundle bundle = data.getExtras();
			TextView view = (TextView) findViewById(R.id.address);
			view.setText(bundle.getString("xxdzvalue"));
			view.setTag(bundle.getString("xxdzcode"));
		}

		// The base class is called after the local handling, for every request and result code.
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Sends a GET for one record, with the login code URL-encoded and id appended as it is. If
	 * encoding fails, url stays null.
	 */
	final void loadDetail() {
		MyApp.showProgressDialog(this);
		String url = null;
		
			try {
				url = AppConfig.URL + "mobile/wp/queryJktt.do?" + "userId="+ URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8") + "&pkid="+ id;
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		
		MyApp.httpClient.get(url, new GoodsDetailResponseHandler(this));
	}

	/**
	 * Marks the goods list for reload before sending. An edit ("bg") calls changeJktt with pkid,
	 * and anything else calls addJktt. The JSON is URL-encoded, then passed through ParamEncoder,
	 * and sent in the GET query string. If encoding fails, url stays "".
	 */
	final void saveRecord(JSONObject json) {
		GoodsListActivity.reloadFlag = 1;
		
		MyApp.showProgressDialog(this);
		String url = "";
		
			try {
				if (type.equals("bg")) {
					url = AppConfig.URL + "mobile/wp/changeJktt.do?userId="+ URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8") + "&jsonstr="+ ParamEncoder.encode(URLEncoder.encode(json.toString(), "utf-8"))+ "&pkid=" + id;
				}else {
					url = AppConfig.URL + "mobile/wp/addJktt.do?userId="+ URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8") + "&jsonstr="+ ParamEncoder.encode(URLEncoder.encode(json.toString(), "utf-8"));
				}
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		
		MyApp.httpClient.get(url, new SaveGoodsResponseHandler(this));
	}

	/**
	 * Posts the record's pkid to be logged off, and marks the goods list for reload.
	 */
	final void deleteRecord() {
		MyApp.showProgressDialog(this);
		GoodsListActivity.reloadFlag = 1;
		String url = AppConfig.URL + "mobile/wp/logoffJktt.do";
		RequestParams params = new RequestParams();
		try {
			params.put("userId", URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8"));
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		params.put("pkid", id);
		MyApp.httpClient.post(url, params, new CloseOnSuccessResponseHandler(this));
	}

	/**
	 * Posts one attachment id for removal as type fjxx, and marks the goods list for reload.
	 */
	final void deleteAttachment(String pkid) {
		MyApp.showProgressDialog(this);
		GoodsListActivity.reloadFlag = 1;
		String url = AppConfig.URL + "mobile/zp/logoff.do";
		RequestParams params = new RequestParams();
		params.put("type", "fjxx");
		try {
			params.put("userId", URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8"));
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		params.put("pkid", pkid);
		MyApp.httpClient.post(url, params, new ReloadOnSuccessResponseHandler(this));
	}

	/**
	 * Gathers the filled slots 0 to 2 in order, skipping null, "" and "null". For example, slots
	 * ["/a.jpg", "", "/c.jpg"] give two entries. Each entry carries the path as fileName, the type
	 * image/png and MyApp.encodeFile's result as affix. The array is URL-encoded and passed
	 * through ParamEncoder like saveRecord's JSON, and relationId links the photos to this record.
	 */
	final void uploadImages() {
		MyApp.showProgressDialog(this);
		String url = AppConfig.URL + "mobile/zp/add.do";
		RequestParams params = new RequestParams();
		params.put("type", "fjxx");
		try {
			params.put("userId", URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8"));
		} catch (UnsupportedEncodingException e) {

			e.printStackTrace();
		}
		params.put("relationId", id);

		List<String> imageNames = new ArrayList<String>();

		if (imagePaths[0] != null && !imagePaths[0].equals("") && !imagePaths[0].equals("null")) {
			imageNames.add(imagePaths[0]);
		}

		if (imagePaths[1] != null && !imagePaths[1].equals("") && !imagePaths[1].equals("null")) {
			imageNames.add(imagePaths[1]);
		}

		if (imagePaths[2] != null && !imagePaths[2].equals("") && !imagePaths[2].equals("null")) {
			imageNames.add(imagePaths[2]);
		}

		JSONArray array = new JSONArray();

		for (int i = 0; i < imageNames.size(); i++) {
			JSONObject obj = new JSONObject();

			try {
				obj.put("fileName", imageNames.get(i));
				obj.put("type", "image/png");
				obj.put("affix", MyApp.encodeFile(imageNames.get(i)));
				array.put(obj);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		try {
			params.put("jsonstr", ParamEncoder.encode(URLEncoder.encode(array.toString(), "utf-8")));
		} catch (UnsupportedEncodingException e) {

			e.printStackTrace();
		}

		MyApp.httpClient.post(url, params, new FinishOnSuccessResponseHandler(this));
	}

	/**
	 * Built once by initPickDialog and shown by Select_image.
	 */
	PopupWindow pickPopup;

	/**
	 * Inflates the two-choice dialog: button01 goes to the camera listener and button02 to the
	 * gallery listener. The popup has a transparent background, and focusable is set so that it
	 * takes input while shown.
	 */
	@SuppressLint("InflateParams")
	private void initPickDialog() {
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.dialog_picsc, null);
		TextView button01 = (TextView) view.findViewById(R.id.button01);
		TextView button02 = (TextView) view.findViewById(R.id.button02);
		button01.setOnClickListener(new TakePhotoClickListener(this));
		button02.setOnClickListener(new GoodsGalleryClickListener(this));
		pickPopup = new PopupWindow(view, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		pickPopup.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		pickPopup.setAnimationStyle(R.style.AppBaseTheme);

		pickPopup.setFocusable(true);
	}

	/**
	 * Shows the same placeholder while a thumbnail loads, for an empty URI and on failure. Images
	 * are cached in memory and on disk, and RGB_565 uses two bytes per pixel instead of four.
	 */
	private void initImageOptions(Context context) {
		imageOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.jktt_pic)
				.showImageForEmptyUri(R.drawable.jktt_pic).imageScaleType(ImageScaleType.EXACTLY)
				.showImageOnFail(R.drawable.jktt_pic).cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
	}

	/**
	 * Resets slots 0 to 3. Slot 4 is not touched.
	 */
	private void clearImagePaths() {
		for (int i = 0; i < 4; i++) {
			imagePaths[i] = "";
		}
	}

	// 打开关联任务Spinner
	final void showTaskDropdown() {
		taskPopup.setWidth(taskLayout.getWidth() * 2 / 3);
		taskPopup.showAsDropDown(taskText);
	}

	@Override
	public void onItemChosen(int index) {
		if (index < 0 || index > taskNames.size()) {
			return;
		}
		String selectName = taskNames.get(index);
		taskText.setText(selectName.toString());
		taskText.setTag(tasks.get(index).xxid.toString());
	}

	/**
	 * Posts the login code as both userId and slr, with xxycl set to "2". The reply goes to the
	 * task-list handler given this activity.
	 */
	private void loadTaskList() {
		RequestParams params = new RequestParams();
		params.put("userId", MyApp.getPreference("logincode"));
		params.put("slr", MyApp.getPreference("logincode"));
		params.put("xxycl", "2");
		String url = AppConfig.URL + "mobile/rw/queryRwList.do?";
		MyApp.httpClient.post(url, params, new TaskListResponseHandler2(this));
	}

}
