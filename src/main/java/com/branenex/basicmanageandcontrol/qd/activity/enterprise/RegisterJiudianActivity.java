/*
 * Collects and edits the record of a business premises: owner, business, licence, address and
 * fire-safety fields, plus up to three new site photos and up to three stored ones. When the
 * intent flag is "bg" (edit mode), initViews calls loadDetail to request the stored record, and
 * fillForm writes such a record into the views. Otherwise the form starts empty apart from an
 * address passed in the intent. Camera, gallery, card-swipe, ID-card scan and address-picker
 * results all come back through onActivityResult, which writes into the same views that submitForm
 * later reads. submitForm checks those views in a fixed order, builds one JSON object and passes
 * it to saveCompany, while new photos go separately through uploadImages using imagePaths and
 * relationId.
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
import android.util.Log;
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
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.fenvatia.cc.idcard.vo.IdCardInfo;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 九小场所注册Activity
 */
public class RegisterJiudianActivity extends BaseActivity implements SpinnerAdapter.OnItemChosenListener {

	private TextView identifyText;// 身份证识别
	private TextView identifyText2;// 身份证识别
	private TextView basjText;

	/**
	 * Text of the chosen address. It is set from the intent, from the address picker result
	 * (result code 102) and by fillForm, always together with the tag on the address view that
	 * holds the address code.
	 */
	private String addressValue = "";
	/**
	 * Record key sent as zagldwbm. initLayout reads it from the intent only in edit mode and sets
	 * it to an empty string otherwise.
	 */
	String id;
	/**
	 * Value of the intent extra "flag". The string "bg" selects edit mode throughout: title,
	 * visible buttons, loadDetail, and zagldwbm in the saved data. equals is called on it, so it
	 * must be non-null once initLayout has run.
	 */
	String type;
	/**
	 * Intent extra that saveCompany sends in the URL as dwlxdm and submitForm also puts into the
	 * JSON.
	 */
	private String paramCode;
	private String name;
	/**
	 * Posted as relationId with every photo upload; it starts as an empty string.
	 */
	String relationId = "";

	PopupWindow picChoosePopup;
	PopupWindow deletePopup;
	LinearLayout.LayoutParams imageLayoutParams;
	/**
	 * Screen size in pixels, read in initViews; the width sizes every photo slot.
	 */
	int screenWidth;
	int screenHeight;

	PopupWindow verifyPopup;
	PopupWindow verifyPopup2;

	TextView addText;
	LinearLayout addLayout;
	private RelativeLayout staffLayout;
	private LinearLayout addressLayout;

	private RelativeLayout layout1, layout2, layout3;
	private RelativeLayout oldLayout1, oldLayout2, oldLayout3;
	/**
	 * Photo slot views carry a tag: Integer 1 when they hold a new photo, the empty string when
	 * they are an empty slot. Clear_image and onActivityResult test these tags to decide what to
	 * shift or reveal.
	 */
	ImageView image1;
	private ImageView image2, image3;
	private ImageView oldImage1, oldImage2, oldImage3;
	private ImageView oldClear1, oldClear2, oldClear3;
	private ImageView addPicImage;

	/**
	 * Decoded photos indexed by selectedIndex. Select_image sets that index only to 0, 1 or 2, so
	 * only those entries are written.
	 */
	private Bitmap[] bitmaps = new Bitmap[4];
	/**
	 * Temp-file paths of new photos by slot. uploadImages reads slots 0 to 2 and skips null, empty
	 * or "null" entries. Clear_image shifts later entries down, so filled slots stay at the front.
	 */
	private String[] imagePaths = new String[5];
	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;
	/**
	 * These three arrays come from separate splits of the same fjlist string in fillForm, so they
	 * are index-aligned but distinct. imageNames keeps the raw pkids, while the other two are
	 * rewritten in place into thumbnail and full-image URLs.
	 */
	private String[] thumbnailUrls;
	String[] imageUrls;
	String[] imageNames;
	boolean openEmployeeList = false;

	private Button submitNextButton;// 提交并继续采集
	private Button submitButton;// 提交表单
	private TextView titleText;
	private ImageButton backButton;
	private Button rightButton;
	private String pendingName;
	LinearLayout categoryLayout;// 九小场所分类
	LinearLayout xiaofangrenLayout;
	LinearLayout cardXiaofangLayout;
	LinearLayout phoneXfrLayout;

	private TextView xiaofangrenText;
	TextView cardXfrText;
	private TextView phoneXfrText;
	private TextView categoryText;
	private TextView cardFarenText;
	TextView fuzerenCardText;

	/**
	 * Display names for the task dropdown. They must stay index-aligned with taskList, because
	 * onItemChosen takes the xxid from taskList at the position chosen in this list.
	 */
	List<String> taskNames = new ArrayList<String>();
	List<TaskBean.Task> taskList = new ArrayList<TaskBean.Task>();
	SpinnerAdapter taskAdapter;
	private SpinnerPopupWindow taskPopup;
	private TextView taskText;
	LinearLayout taskLayout;
	/**
	 * Starts at 1 and is incremented each time a photo result is accepted for slot 0 or 1.
	 */
	int imageCount = 1;// 临时照片计数

	private String resetValue;
	private LinearLayout oldImageLayout;// 旧的照片布局

	ScrollView contentScroll;// 表单的滚动层

	/**
	 * Photo slot (0 to 2) that the next camera or gallery result goes into. Select_image sets it
	 * before the chooser popup opens.
	 */
	int selectedIndex;
	ImageView currentImageView;// 照片上传，当前操作的图片控件
	private ImageView currentClearButton;// 照片上传，当前操作的删除按钮

	/**
	 * 保存单位信息
	 * 
	 * @param jsonObject
	 */
	private void saveCompany(JSONObject jsonObject) {
		// The progress indicator is shown before the URL is built; the GET at the end of this
		// method uses whatever url holds at that point.
		MyApp.showProgress(this);
		String url = "";// 请求路径地址
		try {
			// The form JSON is URL-encoded as UTF-8 and then passed through ParamEncoder.encode to
			// form jsonstr. Edit mode also appends the record key as zagldwbm without encoding it,
			// in addition to the copy submitForm put into the JSON.
			if (type.equals("bg")) {
				url = AppConfig.URL
						+ "mobile/dw/saveDwxx.do?userId="
						+ URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8") + "&jsonstr="
						+ ParamEncoder.encode(URLEncoder.encode(jsonObject.toString(), "utf-8"))
						+ "&dwlxdm=" + paramCode + "&zagldwbm=" + id;
			} else {
				url = AppConfig.URL
						+ "mobile/dw/saveDwxx.do?userId="
						+ URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8") + "&jsonstr="
						+ ParamEncoder.encode(URLEncoder.encode(jsonObject.toString(), "utf-8"))
						+ "&dwlxdm=" + paramCode;
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// Sent as GET, so the whole form travels in the query string.
		// RegisterJiudianTypeResponseHandler receives this activity to act on the reply.
		MyApp.httpClient.get(url, new RegisterJiudianTypeResponseHandler(this));
	}

	/**
	 * 现场图片信息上传
	 */
	final void uploadImages() {
		MyApp.showProgress(this);
		String url = AppConfig.URL + "mobile/zp/add.do";
		// Multipart POST body. type is fixed to fjxx and userId is URL-encoded here, the same way
		// the GET requests in this class encode it.
		RequestParams params = new RequestParams();
		params.put("type", "fjxx");
		try {
			params.put("userId", URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		params.put("relationId", relationId);
		List<String> listpaths = new ArrayList<String>();
		// Only slots 0 to 2 are read, and a slot counts as filled unless its path is null, empty
		// or the text "null". For paths {"a", "", "c"} the list becomes {"a", "c"}, keeping slot
		// order.
		if (imagePaths[0] != null && !imagePaths[0].equals("") && !imagePaths[0].equals("null")) {
			listpaths.add(imagePaths[0]);
		}
		if (imagePaths[1] != null && !imagePaths[1].equals("") && !imagePaths[1].equals("null")) {
			listpaths.add(imagePaths[1]);
		}
		if (imagePaths[2] != null && !imagePaths[2].equals("") && !imagePaths[2].equals("null")) {
			listpaths.add(imagePaths[2]);
		}
		JSONArray jsonArray = new JSONArray();
		for (int i = 0; i < listpaths.size(); i++) {
			// Each photo becomes an object with fileName (the temp path), the fixed type
			// image/png, and affix holding what MyApp.encodeImage returns for that path. A
			// JSONException skips only that one photo.
			JSONObject jsonObject = new JSONObject();
			try {
				jsonObject.put("fileName", listpaths.get(i));
				jsonObject.put("type", "image/png");
				jsonObject.put("affix", MyApp.encodeImage(listpaths.get(i)));
				jsonArray.put(jsonObject);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		try {
			// The photo array gets the same treatment as the form JSON in saveCompany: URL-encoded
			// as UTF-8, then passed through ParamEncoder.encode.
			params.put(
					"jsonstr",
					ParamEncoder.encode(URLEncoder.encode(
							jsonArray.toString(), "utf-8")));
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}

		// The reply goes to RegisterJiudianSubmitResponseHandler, which is given this activity.
		MyApp.httpClient
				.post(url, params, new RegisterJiudianSubmitResponseHandler(this));
	}

	/**
	 * Records which new-photo slot was tapped: the tapped view, its index and its clear button.
	 * onActivityResult later fills exactly these. The method then opens the camera/gallery
	 * chooser, which initViews must already have built through initPicChooseDialog.
	 */
	public void Select_image(View v) {
		currentImageView = (ImageView) v;
		switch (v.getId()) {
		case R.id.image_1:
			((RelativeLayout) v.getParent()).setVisibility(View.VISIBLE);
			selectedIndex = 0;
			currentClearButton = (ImageView) findViewById(R.id.image_clear1);
			break;
		case R.id.image_2:
			selectedIndex = 1;
			currentClearButton = (ImageView) findViewById(R.id.image_clear2);
			break;
		case R.id.image_3:
			selectedIndex = 2;
			currentClearButton = (ImageView) findViewById(R.id.image_clear3);
			break;
		// Any other view leaves selectedIndex and currentClearButton as they were, so the next
		// result lands in the slot chosen last.
		default:
			break;
		}
		picChoosePopup.showAtLocation(contentScroll, Gravity.CENTER, 0, 0);
	}

	/**
	 * 删除图片（将下面的图片上移并显示）
	 * 
	 * @param v
	 */
	public void Clear_image(View v) {
		// Empty slots are recognised by getTag() == "". This is a reference comparison, and it
		// matches because every empty tag in this class is set from the literal "", which Java
		// interns.
		switch (v.getId()) {
		case R.id.image_clear1:
			// Clearing slot 0 shifts the paths left (1 to 0, 2 to 1) and empties slot 2. The views
			// then follow: image2's picture moves into image1 if it has one, otherwise the add
			// button shows again. image3's picture moves into image2 if it has one, otherwise slot
			// 2 returns to its placeholder and the third container hides.
			imagePaths[0] = "";
			ImageView imageView1 = ((ImageView) findViewById(R.id.image_1));
			imageView1.setImageResource(R.drawable.addimage);
			imagePaths[0] = imagePaths[1];
			imagePaths[1] = imagePaths[2];
			imagePaths[2] = "";
			// 把数组里下一张往上移，然后把下一张删除
			if (image2.getTag() == "") {
				addLayout.setVisibility(View.VISIBLE);
			} else {
				image2.setTag("");
				image1.setImageDrawable(image2.getDrawable());
				layout1.setVisibility(View.VISIBLE);
			}
			if (image3.getTag() == "") {
				// With no third photo, the second slot becomes the visible empty slot, so its
				// clear button hides and the add placeholder returns.
				currentClearButton = (ImageView) findViewById(R.id.image_clear2);
				currentClearButton.setVisibility(View.INVISIBLE);
				image2.setImageResource(R.drawable.addimage);
				image2.setTag("");
				layout3.setVisibility(View.INVISIBLE);
			} else {
				image3.setTag("");
				image2.setImageDrawable(image3.getDrawable());
				image2.setTag(1);
				image3.setImageResource(R.drawable.addimage);
				currentClearButton = (ImageView) findViewById(R.id.image_clear3);
				currentClearButton.setVisibility(View.INVISIBLE);
			}
			break;
		// Clearing slot 1 does the same shift one place later: path 2 moves to 1, image3's picture
		// moves into image2 if present, and image1 is untouched.
		case R.id.image_clear2:
			imagePaths[1] = imagePaths[2];
			imagePaths[2] = "";
			if (image3.getTag() == "") {
				currentClearButton = (ImageView) findViewById(R.id.image_clear2);
				currentClearButton.setVisibility(View.INVISIBLE);
				image2.setImageResource(R.drawable.addimage);
				image2.setTag("");
				layout3.setVisibility(View.INVISIBLE);
			} else {
				image2.setImageDrawable(image3.getDrawable());
				image2.setTag(1);
				image3.setImageResource(R.drawable.addimage);
				image3.setTag("");
				currentClearButton = (ImageView) findViewById(R.id.image_clear3);
				currentClearButton.setVisibility(View.INVISIBLE);
			}
			break;

		// Slot 2 is the last one, so nothing shifts: the view resets to the placeholder, the
		// tapped clear button hides, and path 2 and the tag are emptied.
		case R.id.image_clear3:
			ImageView imageView3 = ((ImageView) findViewById(R.id.image_3));
			imageView3.setImageResource(R.drawable.addimage);
			v.setVisibility(View.GONE);
			imagePaths[2] = "";
			image3.setTag("");
			break;

		default:
			break;
		}
	}

	/**
	 * 删除旧照片的确认框
	 */
	@SuppressLint("InflateParams") final void showDeleteDialog(String pkid) {
		// Builds a new confirmation popup on each call and keeps it in deletePopup. The confirm
		// listener carries the pkid of the stored photo to delete, and the cancel listener gets
		// only this activity.
		View viewDelete = LayoutInflater.from(context).inflate(R.layout.dialog_picdel, null); // 加载布局文件
		TextView confirmButton = (TextView) viewDelete.findViewById(R.id.button01);
		TextView cancelButton = (TextView) viewDelete.findViewById(R.id.button02);

		confirmButton.setOnClickListener(new RegisterJiudianDialogItemListener(this, pkid));
		cancelButton.setOnClickListener(new RegisterJiudianDismissListener(this));

		deletePopup = new PopupWindow(viewDelete, WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.WRAP_CONTENT);
		deletePopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		deletePopup.setAnimationStyle(R.style.AppBaseTheme);
		// 设置popwindow获取焦点，否则无法点击里面控件
		deletePopup.setFocusable(true);
		deletePopup.showAtLocation(contentScroll, Gravity.CENTER, 0, 0);
	}

	/**
	 * Built once from initViews and shown later by Select_image. The first button gets the camera
	 * listener and the second the gallery listener; onActivityResult handles their results as
	 * request codes 3 and 2.
	 */
	@SuppressLint("InflateParams") private void initPicChooseDialog() {
		View viewYzm = LayoutInflater.from(context).inflate(R.layout.dialog_picsc, null); // 加载布局文件
		TextView button1 = (TextView) viewYzm.findViewById(R.id.button01);
		TextView button3 = (TextView) viewYzm.findViewById(R.id.button02);

		button1.setOnClickListener(new RegisterJiudianCameraListener(this));
		button3.setOnClickListener(new RegisterJiudianGalleryListener(this));

		picChoosePopup = new PopupWindow(viewYzm, WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.WRAP_CONTENT);
		picChoosePopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		picChoosePopup.setAnimationStyle(R.style.AppBaseTheme);
		// 设置popwindow获取焦点，否则无法点击里面控件
		picChoosePopup.setFocusable(true);

	}

	/**
	 * Builds a popup from dialog_yzm without showing it, wiring its three buttons to the face,
	 * video and main listeners. initSecondVerifyDialog builds a second popup from the same layout
	 * with its own three listeners and keeps it in verifyPopup2.
	 */
	private void initVerifyDialog() {
		View viewYzm = LayoutInflater.from(this).inflate(R.layout.dialog_yzm, null); // 加载布局文件

		TextView button1 = (TextView) viewYzm.findViewById(R.id.button01);
		TextView button3 = (TextView) viewYzm.findViewById(R.id.button02);
		TextView face = (TextView) viewYzm.findViewById(R.id.button03);
		face.setOnClickListener(new RegisterJiudianFaceAlignListener(this));
		button1.setOnClickListener(new RegisterJiudianVideoListener(this));
		button3.setOnClickListener(new RegisterJiudianMainListener(this));

		verifyPopup = new PopupWindow(viewYzm, WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.WRAP_CONTENT);
		verifyPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		verifyPopup.setAnimationStyle(R.style.AppBaseTheme);
		// 设置popwindow获取焦点，否则无法点击里面控件
		verifyPopup.setFocusable(true);

	}

	private void initSecondVerifyDialog() {
		View viewYzm = LayoutInflater.from(this).inflate(R.layout.dialog_yzm, null); // 加载布局文件

		TextView button1 = (TextView) viewYzm.findViewById(R.id.button01);
		TextView button2 = (TextView) viewYzm.findViewById(R.id.button02);
		TextView button3 = (TextView) viewYzm.findViewById(R.id.button03);

		button3.setOnClickListener(new JiudianFaceClickListener(this));
		button1.setOnClickListener(new JiudianVideoClickListener(this));
		button2.setOnClickListener(new JiudianNfcClickListener(this));
		verifyPopup2 = new PopupWindow(viewYzm, WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.WRAP_CONTENT);
		verifyPopup2.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		verifyPopup2.setAnimationStyle(R.style.AppBaseTheme);
		// 设置popwindow获取焦点，否则无法点击里面控件
		verifyPopup2.setFocusable(true);

	}

	/**
	 * Options for the stored-photo thumbnails. ssp_pic stands in while loading, for an empty URI
	 * and on failure. Results are cached in memory and on disk, EXIF orientation is honoured, and
	 * RGB_565 uses 2 bytes per pixel instead of the 4 of ARGB_8888.
	 */
	private void initImageOptions(Context context) {
		displayOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.ssp_pic)
				.showImageForEmptyUri(R.drawable.ssp_pic)
				.imageScaleType(ImageScaleType.EXACTLY)
				.showImageOnFail(R.drawable.ssp_pic)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
	}

	/**
	 * Branches on the result code first. RESULT_OK covers request 1000 (finish with refresh), card
	 * swipes, camera and gallery photos, and ID-card scans. Result code 102 carries the picked
	 * address, and 111111 carries card JSON for request 190 or 20000. Each branch writes straight
	 * into the form views, and super is called last for every result.
	 */
	@Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			// Request 1000 marks RentalHouseListActivity for refresh and closes this screen.
			// finish only requests the close, so the checks below still run in this call.
			if (requestCode == 1000) {
				RentalHouseListActivity.needRefresh = 1;
				finish();
			}
			// 刷卡相关
			if (requestCode == 666666) {// 房主
				if (data != null) {
					String sfzh = data.getStringExtra("sfzh");
					String xm = data.getStringExtra("xm");
					String xp = data.getStringExtra("xp");
					TextView owerNameText = (TextView) findViewById(R.id.name_ower);

					if (xm != null && !xm.equals("")) {
						owerNameText = (TextView) findViewById(R.id.name_ower);
						owerNameText.setText(xm);
					}
					if (sfzh != null && !sfzh.equals("")) {
						owerNameText = (TextView) findViewById(R.id.cardid_ower);
						owerNameText.setText(sfzh);
					}
				}
			} else if (requestCode == 777777) {// 出租方
				if (data != null) {
					String sfzh = data.getStringExtra("sfzh");
					String xm = data.getStringExtra("xm");
					String xp = data.getStringExtra("xp");
					TextView cnameText = (TextView) findViewById(R.id.chuzu_name);

					if (xm != null && !xm.equals("")) {
						cnameText = (TextView) findViewById(R.id.chuzu_name);
						cnameText.setText(xm);
					}
					if (sfzh != null && !sfzh.equals("")) {
						cnameText = (TextView) findViewById(R.id.cardid_chuzu);
						cnameText.setText(sfzh);
					}
				}
			}
			// 拍照相关
			boolean b = false;
			switch (requestCode) {
			case 2:
				if (requestCode == 2 && resultCode == RESULT_OK && null != data) {
					Uri selectedImage = data.getData();
					String[] filePathColumn = { MediaStore.Images.Media.DATA };
					// Gallery result: the file path comes from the media DATA column. If the
					// resolver gives no cursor, no row or no such column, MyApp.getPathFromUri is
					// used instead.
					Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
					String picturePath = "";
					if (cursor != null) {
						int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
						picturePath = cursor.moveToFirst() && columnIndex >= 0 ? cursor
								.getString(columnIndex) : MyApp.getPathFromUri(context, selectedImage);
						cursor.close();
					} else {
						picturePath = MyApp.getPathFromUri(context, selectedImage);
					}
					// If the decoded bitmap is null, the slot's path and view stay unchanged.
					// Otherwise saveTempBitmap gives the path that uploadImages will later read
					// for this slot.
					bitmaps[selectedIndex] = BitmapUtil.decodeSampledBitmap(picturePath, 500, 600);
					if (bitmaps[selectedIndex] != null) {
						imagePaths[selectedIndex] = BitmapUtil.saveTempBitmap(data, bitmaps[selectedIndex]);
						b = true;
						try {
							// 显示
							addLayout.setVisibility(View.GONE);
							currentImageView.setVisibility(View.VISIBLE);
							currentImageView.setImageBitmap(bitmaps[selectedIndex]);
							// Tag 1 marks the view as holding a new photo, which Clear_image and
							// the reveal step below both test.
							currentImageView.setTag(1);
							if (currentClearButton != null) {
								currentClearButton.setVisibility(View.VISIBLE);
								b = true;
							}
						} catch (Exception e) {
						}
					}
				}
				// b ends true for requests 2 and 3 whether or not a bitmap was decoded, so any OK
				// result from the chooser reveals the next slot.
				b = true;
				break;
			case 3: {
				// The camera result is read from this fixed file under external storage, not from
				// the returned intent. Decoding errors are swallowed, which leaves the slot's
				// bitmap null.
				String path = Environment.getExternalStorageDirectory() + "/images/workupload.jpg";
				try {
					bitmaps[selectedIndex] = BitmapUtil.decodeSampledBitmap(path, 500, 600);
				} catch (Exception e) {
				}

				if (bitmaps[selectedIndex] != null) {
					imagePaths[selectedIndex] = BitmapUtil.saveTempBitmap(data, bitmaps[selectedIndex]);
					b = true;
					try {
						addLayout.setVisibility(View.GONE);
						currentImageView.setVisibility(View.VISIBLE);
						currentImageView.setImageBitmap(bitmaps[selectedIndex]);
						currentImageView.setTag(1);

						if (currentClearButton != null) {
							currentClearButton.setVisibility(View.VISIBLE);
							b = true;
						}
					} catch (Exception e) {
					}
				}

			}
			b = true;
			break;
			}
			// Picking slot 0 reveals slot 1 and picking slot 1 reveals slot 2, both marked empty
			// unless they already show a photo. Slot 2 reveals nothing, so at most three new photos
			// are collected.
			if (b) {
				switch (selectedIndex) {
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

			IdCardInfo res;
			String info;
			// 如果是房主通过身份证扫码采集
			if (requestCode == 100000) {
				if (data != null) {
					res = (IdCardInfo) data.getSerializableExtra("idcardinfo");
					try {
						info = new String(res.getCharInfo(), "gbk").trim();
						int iNum = info.indexOf("Num\"");
						String a = info.substring(iNum + 15, iNum + 16);
						if (a.equals("\"")) {
							ToastUtil.show("请身份证正面对准识别框");

						} else {
							fillOwnerFromIdCard(res);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}

				}
			} else if (requestCode == 20000) {// 如果是消防责任人

				if (data != null) {
					res = (IdCardInfo) data.getSerializableExtra("idcardinfo");
					try {
						info = new String(res.getCharInfo(), "gbk").trim();
						int iNum = info.indexOf("Num\"");
						String a = info.substring(iNum + 15, iNum + 16);
						if (a.equals("\"")) {
							ToastUtil.show("请身份证正面对准识别框");
						} else {
							fillXiaofangrenFromIdCard(res);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}

				}
			}

		} else if (resultCode == 102) {
			Bundle bundle = data.getExtras();
			TextView addressText = (TextView) findViewById(R.id.address_qiye);
			addressText.setText(bundle.getString("xxdzvalue"));
			addressValue = bundle.getString("xxdzvalue");
			addressText.setTag(bundle.getString("xxdzcode"));
		} else if (requestCode == 190 && resultCode == 111111) {
			if (data != null) {
				String cardjson = data.getStringExtra("cardinfo");
				if (cardjson != null) {
					try {
						JSONObject cardinfo = new JSONObject(cardjson);
						if (cardinfo != null) {
							TextView owerNameText = (TextView) findViewById(R.id.name_ower);

							owerNameText = (TextView) findViewById(R.id.name_ower);
							owerNameText.setText(cardinfo.getString("name"));

							owerNameText = (TextView) findViewById(R.id.cardid_ower);

							owerNameText.setText(cardinfo.getString("cardNo"));
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}

			}
		} else if (requestCode == 20000 && resultCode == 111111) {
			// The same card JSON handling, routed to the fire-safety contact's name and ID views.
			if (data != null) {
				String cardjson = data.getStringExtra("cardinfo");
				if (cardjson != null) {
					try {
						JSONObject cardinfo = new JSONObject(cardjson);
						if (cardinfo != null) {
							TextView owerNameText = (TextView) findViewById(R.id.xiaofangren);

							owerNameText = (TextView) findViewById(R.id.xiaofangren);
							owerNameText.setText(cardinfo.getString("name"));

							owerNameText = (TextView) findViewById(R.id.card_xfr);

							owerNameText.setText(cardinfo.getString("cardNo"));

						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}

			}

		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	// 从身份证上填充房主项
	private void fillOwnerFromIdCard(IdCardInfo res) {
		// The char info is GBK text holding JSON, and Name.value and Num.value go to the owner
		// views. If Num is missing, the name has already been set when the JSONException is
		// caught.
		JSONObject mobile;
		try {
			// 姓名、身份证号
			String ssslog = new String(res.getCharInfo(), "gbk");
			mobile = new JSONObject(ssslog.trim());
			TextView owerNameText = (TextView) findViewById(R.id.name_ower);

			owerNameText = (TextView) findViewById(R.id.name_ower);
			owerNameText.setText(mobile.getJSONObject("Name").getString("value"));

			owerNameText = (TextView) findViewById(R.id.cardid_ower);

			owerNameText.setText(mobile.getJSONObject("Num").getString("value"));

		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	// 从身份证上填充消防责任人项
	private void fillXiaofangrenFromIdCard(IdCardInfo res) {
		// Same parsing as fillOwnerFromIdCard, written into the fire-safety contact's name and ID
		// views instead.
		JSONObject mobile;
		try {
			// 姓名、身份证号
			String ssslog = new String(res.getCharInfo(), "gbk");
			mobile = new JSONObject(ssslog.trim());
			TextView owerNameText = (TextView) findViewById(R.id.xiaofangren);

			owerNameText = (TextView) findViewById(R.id.xiaofangren);
			owerNameText.setText(mobile.getJSONObject("Name").getString("value"));

			owerNameText = (TextView) findViewById(R.id.card_xfr);

			owerNameText.setText(mobile.getJSONObject("Num").getString("value"));

		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Blanks entries 0 to 3 of imagePaths, so uploadImages sees empty strings rather than null;
	 * entry 4 stays null. Also clears resetValue.
	 */
	private void resetImages() {
		for (int i = 0; i < 4; i++) {
			imagePaths[i] = "";
		}
		resetValue = "";
	}

	/**
	 * 填充单位详情并加载旧的照片
	 */
	void fillForm(JSONObject jsonObject) {
		try {

			// fjlist is a comma-separated list of stored photo pkids. An empty fjlist splits into
			// one empty element, which the check below catches to hide the stored-photo row.
			String picsStr = jsonObject.getString("fjlist");
			thumbnailUrls = picsStr.split(",");
			imageNames = picsStr.split(",");
			imageUrls = picsStr.split(",");
			if (imageUrls.length > 0) {
				if (imageUrls[0].equals("")) {
					oldImageLayout.setVisibility(View.GONE);
				} else {
					oldImageLayout.setVisibility(View.VISIBLE);
				}
			} else {
				oldImageLayout.setVisibility(View.GONE);
			}

			// Each pkid becomes a full-image URL and a thumbnail URL of size 200, both under
			// URL with the user id encoded.
			for (int i = 0; i < imageUrls.length; i++) {
				try {
					imageUrls[i] = AppConfig.URL
							+ "mobile/zp/queryOne.do?type=fjxx&userId="
							+ URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8") + "&pkid=" + imageUrls[i];
					thumbnailUrls[i] = AppConfig.URL
							+ "mobile/zp/queryThumbnail.do?size=200&type=fjxx&userId="
							+ URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8") + "&pkid=" + thumbnailUrls[i];
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}

			}

			// All three stored slots are hidden first, then one is shown per pkid, up to three.
			// pkids after the third get URLs but no slot. For an empty fjlist the first slot is
			// still made visible, inside the row that was hidden above.
			oldLayout1.setVisibility(View.GONE);
			oldLayout2.setVisibility(View.GONE);
			oldLayout3.setVisibility(View.GONE);

			for (int i = 0; i < imageUrls.length; i++) {
				if (i == 0) {
					oldLayout1.setVisibility(View.VISIBLE);
					oldClear1.setVisibility(View.VISIBLE);
					imageLoader.displayImage(thumbnailUrls[i], oldImage1, displayOptions);
				}
				if (i == 1) {
					oldLayout2.setVisibility(View.VISIBLE);
					oldClear2.setVisibility(View.VISIBLE);
					imageLoader.displayImage(thumbnailUrls[i], oldImage2, displayOptions);
				}
				if (i == 2) {
					oldLayout3.setVisibility(View.VISIBLE);
					oldClear3.setVisibility(View.VISIBLE);
					imageLoader.displayImage(thumbnailUrls[i], oldImage3, displayOptions);
				}
			}

			// 九小场所办理
			TextView teTextView = (TextView) findViewById(R.id.name_qiye);
			// Each getString throws if its key is absent, which jumps to the catch and leaves
			// every later view unfilled. A JSON null comes back as the text "null", which is why
			// most fields map that text to an empty string.
			teTextView.setText(jsonObject.getString("dwmc"));

			teTextView = (TextView) findViewById(R.id.name_shiji);
			teTextView.setText(jsonObject.getString("sjmc"));

			TextView addressText = (TextView) findViewById(R.id.address_qiye);
			addressText.setText(jsonObject.getString("dwdzQhnxxdz"));

			addressText.setTag(jsonObject.getString("dwdzDzbm").trim());
			addressValue = jsonObject.getString("dwdzQhnxxdz");

			teTextView = (TextView) findViewById(R.id.name_fuzeren);
			teTextView.setText(jsonObject.getString("fzrXm").equals("null") ? "" : jsonObject.getString("fzrXm"));

			teTextView = (TextView) findViewById(R.id.cardid_fuzeren);
			teTextView.setText(jsonObject.getString("fzrSfhm").equals("null") ? "" : jsonObject.getString("fzrSfhm"));

			teTextView = (TextView) findViewById(R.id.phone_fuzeren);
			teTextView.setText(jsonObject.getString("fzrLxdh").equals("null") ? "" : jsonObject.getString("fzrLxdh"));

			teTextView = (TextView) findViewById(R.id.name_lxr);
			teTextView.setText(jsonObject.getString("lxr").equals("null") ? "" : jsonObject.getString("lxr"));

			teTextView = (TextView) findViewById(R.id.phone_qiye);
			teTextView.setText(jsonObject.getString("lxdh").equals("null") ? "" : jsonObject.getString("lxdh"));
			teTextView = (TextView) findViewById(R.id.jyxkz);
			teTextView
					.setText(jsonObject.getString("sfyspjyxkz_droplb").equals("null") ? "" : jsonObject
							.getString("sfyspjyxkz_droplb"));
			// Picker-backed views hold the display label as text and the code as tag. submitForm
			// sends the tag and reads the text only to test for 否.
			teTextView.setTag(jsonObject.getString("sfyspjyxkz").equals("null") ? "" : jsonObject
					.getString("sfyspjyxkz"));
			teTextView = (TextView) findViewById(R.id.sfypfwrxkz);
			teTextView.setText(jsonObject.getString("sfypfwrxkz_droplb").equals("null") ? "" : jsonObject
					.getString("sfypfwrxkz_droplb"));
			teTextView.setTag(jsonObject.getString("sfypfwrxkz").equals("null") ? "" : jsonObject
					.getString("sfypfwrxkz"));
			teTextView = (TextView) findViewById(R.id.jyxkz2);
			teTextView.setText(jsonObject.getString("spjyxkzbh").equals("null") ? "" : jsonObject
					.getString("spjyxkzbh"));
			teTextView = (TextView) findViewById(R.id.pwxkzbh);
			teTextView.setText(jsonObject.getString("pfwrxkzbh").equals("null") ? "" : jsonObject
					.getString("pfwrxkzbh"));
			teTextView = (TextView) findViewById(R.id.id_zhizhao);
			teTextView.setText(jsonObject.getString("yyzzh").equals("null") ? "" : jsonObject.getString("yyzzh"));
			// The fire-safety block shows only when the premises label reads 是. Its category label
			// and code go into categoryText's text and tag, and submitForm reads both.
			if ("是".equals(jsonObject.getString("sfjxcs_droplb"))) {
				categoryLayout.setVisibility(View.VISIBLE);
				xiaofangrenLayout.setVisibility(View.VISIBLE);
				cardXiaofangLayout.setVisibility(View.VISIBLE);
				phoneXfrLayout.setVisibility(View.VISIBLE);
				categoryText.setText(jsonObject.getString("jxcsfl_droplb"));
				categoryText.setTag(jsonObject.getString("jxcsfl"));
				xiaofangrenText.setText(jsonObject.getString("xfaqzrrXm"));
				cardXfrText.setText(jsonObject.getString("xfaqzrrGmsfhm"));
				phoneXfrText.setText(jsonObject.getString("xfaqzrrLxdh"));
			} else {
				categoryLayout.setVisibility(View.GONE);
				xiaofangrenLayout.setVisibility(View.GONE);
				cardXiaofangLayout.setVisibility(View.GONE);
				phoneXfrLayout.setVisibility(View.GONE);
			}
			// The premises flag view gets its label and code tag. submitForm later requires the
			// tag and branches on the label.
			teTextView = (TextView) findViewById(R.id.changsuo_nine);
			teTextView.setText(jsonObject.getString("sfjxcs_droplb"));
			teTextView.setTag(jsonObject.getString("sfjxcs"));

			teTextView = (TextView) findViewById(R.id.name_ower);
			teTextView.setText(jsonObject.getString("fzXm").equals("null") ? "" : jsonObject.getString("fzXm"));

			teTextView = (TextView) findViewById(R.id.cardid_ower);
			teTextView.setText(jsonObject.getString("fzGmsfhm").equals("null") ? "" : jsonObject
					.getString("fzGmsfhm"));

			teTextView = (TextView) findViewById(R.id.phone_ower);
			teTextView.setText(jsonObject.getString("fzLxdh").equals("null") ? "" : jsonObject.getString("fzLxdh"));
			// The task row hides when the stored task number is empty or "null". Otherwise it
			// shows the label and keeps the number in the tag that submitForm sends as ssrwbh.
			if (jsonObject.getString("ssrwbh") == null || jsonObject.getString("ssrwbh").equals("")
					|| jsonObject.getString("ssrwbh").equals("null")) {
				taskLayout.setVisibility(View.GONE);
			} else {
				taskText.setText(jsonObject.getString("ssrwbh_droplb"));
				taskText.setTag(jsonObject.getString("ssrwbh"));
				taskLayout.setVisibility(View.VISIBLE);
			}
			basjText.setText(jsonObject.getString("basj"));

		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	final void deletePicture(String pkid) {
		MyApp.showProgress(this);
		// The list screen is flagged for refresh before the request is sent, regardless of how the
		// request turns out.
		RentalHouseListActivity.needRefresh = 1;
		String url = AppConfig.URL + "mobile/zp/logoff.do";
		RequestParams params = new RequestParams();
		// A stored photo is removed by a POST to logoff.do with type fjxx, the encoded user id and
		// its pkid. The reply goes to RegisterJiudianSaveResponseHandler.
		params.put("type", "fjxx");
		try {
			params.put("userId", URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8"));
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		params.put("pkid", pkid);

		MyApp.httpClient.post(url, params, new RegisterJiudianSaveResponseHandler(
				this));
	}

	/**
	 * 加载单位详情
	 */
	final void loadDetail() {
		MyApp.showProgress(this);
		JSONObject taskjson = new JSONObject();
		try {
			taskjson.put("zagldwbm", URLEncoder.encode(id + "", "utf-8"));
		} catch (JSONException e1) {
			e1.printStackTrace();
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		String url = null;
		// GET for the stored record, keyed by zagldwbm, which is appended without encoding.
		// initViews calls this method in edit mode.
		try {
			url = AppConfig.URL + "mobile/dw/dwxxDetail.do?userId="
					+ URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8") + "&" + "zagldwbm=" + id;
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		Log.i("urlurl", url);
		MyApp.httpClient.get(url, new RegisterJiudianDetailResponseHandler(this));

	}

	@Override public void onItemChosen(int position) {
		// The chosen name becomes the text, and the matching task's xxid becomes the tag that
		// submitForm sends as ssrwbh. This relies on taskNames and taskList holding the same tasks
		// in the same order.
		if (position >= 0 && position <= taskNames.size()) {
			String s = taskNames.get(position);
			taskText.setText(s.toString());
			taskText.setTag(taskList.get(position).xxid.toString());
		}
	}

	private void loadTaskList() {
		// Asks for the current user's tasks: userId and slr both carry the unencoded login code,
		// and xxycl is fixed to 2. JiudianTaskListHandler receives this activity. The adapter
		// built right after this call in initViews wraps the same taskNames list object.
		RequestParams params = new RequestParams();
		params.put("userId", MyApp.getPreference("logincode"));
		params.put("slr", MyApp.getPreference("logincode"));// 受理人，当前用户
		params.put("xxycl", "2");// 消息已处理
		String url = AppConfig.URL + "mobile/rw/queryRwList.do?";
		MyApp.httpClient.post(url, params, new JiudianTaskListHandler(this));

	}

	final void showTaskDropdown() {
		// The popup is two thirds of the task row's width, with the multiplication done first in
		// integer arithmetic: a 900-pixel row gives 1800 / 3 = 600, and a 901-pixel row gives 1802
		// / 3 = 600.
		taskPopup.setWidth(taskLayout.getWidth() * 2 / 3);
		taskPopup.showAsDropDown(taskText);
	}

	/**
	 * 表单提交处理
	 */
	protected void submitForm() {
		// resumeFlag is set before any check, so it stays set even when a check below stops the
		// submission.
		if (type.equals("bg")) {
			ChangSuoListActivity.resumeFlag = 1;
		}

		// Views are checked top to bottom. The first failure shows a toast and returns with
		// nothing sent. Optional fields that are empty or hold "null" are sent as empty strings.
		JSONObject sjsonObject = new JSONObject();

		try {
			// The coordinates come from AppConfig, not from any view in this form.
			sjsonObject.put("xzb", AppConfig.xCoordinate);

			sjsonObject.put("yzb", AppConfig.yCoordinate);
			TextView teTextView = (TextView) findViewById(R.id.name_ower);

			if (teTextView.getText() == null || teTextView.getText().toString().equals("")
					|| teTextView.getText().toString().equals("null")) {
				sjsonObject.put("fzXm", "");
			} else {
				sjsonObject.put("fzXm", teTextView.getText().toString());
			}
			teTextView = (TextView) findViewById(R.id.cardid_ower);

			// The owner ID is optional, but a given one must have exactly 18 characters and pass
			// IdCardUtil.validate. That method returns an empty string for a valid number and a
			// message to show otherwise.
			if (teTextView.getText() == null || teTextView.getText().toString().equals("")
					|| teTextView.getText().toString().equals("null")) {
				sjsonObject.put("fzGmsfhm", "");
			} else {
				if (teTextView.getText().toString().length() != 18) {
					ToastUtil.show("请输入18位身份证号！");
					return;
				}
				if (!IdCardUtil.validate(teTextView.getText().toString()).equals("")) {
					ToastUtil.show(IdCardUtil.validate(teTextView.getText().toString()));
					return;
				}
				sjsonObject.put("fzGmsfhm", teTextView.getText().toString());
			}

			teTextView = (TextView) findViewById(R.id.phone_ower);

			if (teTextView.getText() == null || teTextView.getText().toString().equals("")
					|| teTextView.getText().toString().equals("null")) {
				ToastUtil.show("房主联系方式不能为空！");
				return;
			} else {
				sjsonObject.put("fzLxdh", teTextView.getText().toString());
			}

			// 九小场所办理
			teTextView = (TextView) findViewById(R.id.name_qiye);
			if (teTextView.getText() == null || teTextView.getText().toString().equals("")
					|| teTextView.getText().toString().equals("null")) {

				ToastUtil.show("企业名不能为空！");
				return;
			} else {
				sjsonObject.put("dwmc", teTextView.getText().toString());
			}
			teTextView = (TextView) findViewById(R.id.id_zhizhao);

			if (teTextView.getText() == null || teTextView.getText().toString().equals("")
					|| teTextView.getText().toString().equals("null")) {
				sjsonObject.put("yyzzh", "");
			} else {

				sjsonObject.put("yyzzh", teTextView.getText().toString());

			}
			teTextView = (TextView) findViewById(R.id.name_shiji);
			if (teTextView.getText() == null || teTextView.getText().toString().equals("")
					|| teTextView.getText().toString().equals("null")) {

				ToastUtil.show("实际名称不能为空！");
				return;
			} else {
				sjsonObject.put("sjmc", teTextView.getText().toString());
			}
			teTextView = (TextView) findViewById(R.id.name_fuzeren);

			if (teTextView.getText() == null || teTextView.getText().toString().equals("")
					|| teTextView.getText().toString().equals("null")) {
				sjsonObject.put("fzrXm", "");
			} else {
				sjsonObject.put("fzrXm", teTextView.getText().toString());
			}
			teTextView = (TextView) findViewById(R.id.cardid_fuzeren);

			if (teTextView.getText() == null || teTextView.getText().toString().equals("")
					|| teTextView.getText().toString().equals("null")) {
				sjsonObject.put("fzrSfhm", "");
			} else {
				sjsonObject.put("fzrSfhm", teTextView.getText().toString());
			}
			teTextView = (TextView) findViewById(R.id.phone_fuzeren);

			if (teTextView.getText() == null || teTextView.getText().toString().equals("")
					|| teTextView.getText().toString().equals("null")) {
				sjsonObject.put("fzrLxdh", "");
			} else {
				sjsonObject.put("fzrLxdh", teTextView.getText().toString());
			}
			teTextView = (TextView) findViewById(R.id.name_lxr);

			if (teTextView.getText() == null || teTextView.getText().toString().equals("")
					|| teTextView.getText().toString().equals("null")) {
				sjsonObject.put("lxr", "");
			} else {
				sjsonObject.put("lxr", teTextView.getText().toString());
			}
			teTextView = (TextView) findViewById(R.id.phone_qiye);

			if (teTextView.getText() == null || teTextView.getText().toString().equals("")
					|| teTextView.getText().toString().equals("null")) {
				ToastUtil.show("联系电话不能为空！");
				return;
			} else {
				sjsonObject.put("lxdh", teTextView.getText().toString());
			}
			teTextView = (TextView) findViewById(R.id.address_qiye);

			// The address needs both text and a code tag. Text that arrived without a code, for
			// example from an intent lacking xxdzcode, is refused as an address not on record.
			if (teTextView.getText() == null || teTextView.getText().toString().equals("")
					|| teTextView.getText().toString().equals("null")) {
				ToastUtil.show("详细地址不能为空！");
				return;
			} else if (teTextView.getTag() == null || teTextView.getTag().toString().equals("")
					|| teTextView.getTag().toString().equals("null")) {
				ToastUtil.show("该地址未收录请仔细核对！");
				return;
			} else {
				sjsonObject.put("dwdzQhnxxdz", teTextView.getText().toString());

				sjsonObject.put("dwdzDzbm", teTextView.getTag().toString());

			}
			teTextView = (TextView) findViewById(R.id.jyxkz);
			TextView textView = (TextView) findViewById(R.id.jyxkz2);
			// Food licence: if no choice was made, nothing is sent. 否 sends only the flag code.
			// Any other choice also requires the licence number, and both are sent.
			if (teTextView.getTag() == null || teTextView.getTag().toString().equals("")
					|| teTextView.getTag().toString().equals("null")) {
				// 未选择时不提交

			} else {
				if (teTextView.getText().toString().equals("否")) {
					sjsonObject.put("sfyspjyxkz", teTextView.getTag().toString());
				} else {
					if (textView.getText() == null || textView.getText().toString().equals("")
							|| textView.getText().toString().equals("null")) {
						ToastUtil.show("经营许可证编号不能为空！");
						return;
					} else {
						sjsonObject.put("sfyspjyxkz", teTextView.getTag().toString());

						sjsonObject.put("spjyxkzbh", textView.getText().toString());
					}
				}
			}

			textView = (TextView) findViewById(R.id.pwxkzbh);
			teTextView = (TextView) findViewById(R.id.sfypfwrxkz);
			// The pollution permit follows the same rule as the food licence, except that making a
			// choice is required here.
			if (teTextView.getTag() == null || teTextView.getTag().toString().equals("")
					|| teTextView.getTag().toString().equals("null")) {
				ToastUtil.show("请选择是否有排放污染许可证！");
				return;

			} else {
				if (teTextView.getText().toString().equals("否")) {
					sjsonObject.put("sfypfwrxkz", teTextView.getTag().toString());
				} else {
					if (textView.getText() == null || textView.getText().toString().equals("")
							|| textView.getText().toString().equals("null")) {
						ToastUtil.show("排放污染许可证编号不能为空！");
						return;
					} else {
						sjsonObject.put("sfypfwrxkz", teTextView.getTag().toString());

						sjsonObject.put("pfwrxkzbh", textView.getText().toString());
					}
				}
			}

			teTextView = (TextView) findViewById(R.id.changsuo_nine);
			// The premises flag is required. When its label reads 是, a category must be chosen
			// (its text is checked and its tag is sent). A fire-safety contact ID, if given, must
			// pass the same 18-character and IdCardUtil checks as the owner ID.
			if (teTextView.getTag() == null || teTextView.getTag().toString().equals("")
					|| teTextView.getTag().toString().equals("null")) {
				ToastUtil.show("请选择是否");
				return;
			} else {
				if (teTextView.getText().toString().equals("是")) {
					if (categoryText.getText() == null || categoryText.getText().toString().equals("")
							|| categoryText.getText().toString().equals("null")) {

						ToastUtil.show("请选择九小场所分类");
						return;
					} else {
						sjsonObject.put("jxcsfl", categoryText.getTag().toString());
					}
					if (xiaofangrenText.getText() == null || xiaofangrenText.getText().toString().equals("")
							|| xiaofangrenText.getText().toString().equals("null")) {
						sjsonObject.put("xfaqzrrXm", "");
					} else {
						sjsonObject.put("xfaqzrrXm", xiaofangrenText.getText().toString());
					}
					if (cardXfrText.getText() == null || cardXfrText.getText().toString().equals("")
							|| cardXfrText.getText().toString().equals("null")) {
						sjsonObject.put("xfaqzrrGmsfhm", "");
					} else {
						if (cardXfrText.getText().toString().length() != 18) {

							ToastUtil.show("请输入18位消防责任人身份证号！");
							return;
						}
						if (!IdCardUtil.validate(cardXfrText.getText().toString()).equals("")) {
							ToastUtil.show(IdCardUtil.validate(cardXfrText.getText().toString()));
							return;
						}
						sjsonObject.put("xfaqzrrGmsfhm", cardXfrText.getText().toString());
					}
					if (phoneXfrText.getText() == null || phoneXfrText.getText().toString().equals("")
							|| phoneXfrText.getText().toString().equals("null")) {
						sjsonObject.put("xfaqzrrLxdh", "");
					} else {
						sjsonObject.put("xfaqzrrLxdh", phoneXfrText.getText().toString());
					}

				}
				sjsonObject.put("sfjxcs", teTextView.getTag().toString());
			}
			teTextView = (TextView) findViewById(R.id.task);
			if (teTextView.getTag() == null || teTextView.getTag().toString().equals("")
					|| teTextView.getTag().toString().equals("null")) {
				// 未选择所属任务时不提交
			} else {

				sjsonObject.put("ssrwbh", teTextView.getTag().toString());

			}
			// Edit mode puts the record key into the JSON, and saveCompany appends it to the URL
			// as well. Both modes send paramCode as dwlxdm.
			if (type.equals("bg")) {
				sjsonObject.put("zagldwbm", id);

				sjsonObject.put("dwlxdm", paramCode);
			} else {
				sjsonObject.put("dwlxdm", paramCode);
			}
			teTextView = (TextView) findViewById(R.id.basj_qiye);
			// The date text is split on '-', and single-digit month and day parts are zero-padded
			// (parts 3 and 7 become 03 and 07). The yyyy-MM-dd parse result is then sent as
			// milliseconds since the epoch, at midnight in the device time zone.
			if (teTextView.getText() == null || teTextView.getText().toString().equals("")
					|| teTextView.getText().toString().equals("null")) {
				sjsonObject.put("basj", "");
			} else {
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
				try {
					// Text with fewer than three parts throws an index exception that the second
					// catch swallows, so basj is left out and the submission goes on. Only a
					// ParseException stops it.
					String[] s = teTextView.getText().toString().split("-");
					if (s[1].length() == 1) {
						s[1] = "0" + s[1];
					}
					if (s[2].length() == 1) {
						s[2] = "0" + s[2];
					}
					sjsonObject.put("basj", sdf.parse(s[0] + "-" + s[1] + "-" + s[2]).getTime());// 将时间转换成time
																									// 上传到后台
				} catch (ParseException e) {
					e.printStackTrace();

					ToastUtil.show("日期格式错误！");
					findViewById(R.id.basj_qiye).requestFocus();
					return;// 阻断提交
				} catch (Exception e1) {
					e1.printStackTrace();
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
		saveCompany(sjsonObject);

	}

	@Override public void initLayout() {

		setContentView(new HelpView(context, R.layout.activity_registerjiudian, "RegisterSqxfzActivity", "小助手"));

		imageLoader = ImageLoader.getInstance();

		initImageOptions(this);

		openEmployeeList = false;
		// The flag extra must be present, since equals is called on type just below and again in
		// initViews.
		type = getIntent().getStringExtra("flag");

		paramCode = getIntent().getStringExtra("paramCode");

		name = getIntent().getStringExtra("name");

		// 编辑跳转
		if (type.equals("bg")) {
			id = getIntent().getStringExtra("id");
		} else {
			id = "";
		}
		// pendingName is set only when the name extra is missing; otherwise it stays null.
		if (name == null) {
			pendingName = "";
		}

		basjText = (TextView) findViewById(R.id.basj_qiye);

	}

	@Override public void initViews() {
		// The three popups are built first, so Select_image and the listeners wired below find
		// them ready.
		initVerifyDialog();
		initSecondVerifyDialog();
		initPicChooseDialog();

		identifyText = (TextView) findViewById(R.id.shibie);
		identifyText.setOnClickListener(new JiudianPopupShowListener(this));
		identifyText2 = (TextView) findViewById(R.id.shibie2);
		identifyText2.setOnClickListener(new JiudianDialogShowListener(this));

		TextView addressText = (TextView) findViewById(R.id.address_qiye);
		// The address text and its code tag start from intent extras. In edit mode fillForm may
		// overwrite both with the stored record.
		addressValue = getIntent().getStringExtra("xxdzvalue");
		addressText.setText(addressValue);
		addressText.setTag(getIntent().getStringExtra("xxdzcode"));

		contentScroll = (ScrollView) findViewById(R.id.content);
		rightButton = (Button) findViewById(R.id.right_Btn);
		rightButton.setText("注销");

		submitButton = (Button) findViewById(R.id.submit);

		backButton = (ImageButton) findViewById(R.id.head_back);
		titleText = (TextView) findViewById(R.id.head_title);
		staffLayout = (RelativeLayout) findViewById(R.id.yuangongmessage_layout);
		// 编辑跳转
		if (type.equals("bg")) {
			rightButton.setVisibility(View.VISIBLE);
			staffLayout.setVisibility(View.VISIBLE);
			titleText.setText(name + "信息变更");
			loadDetail();
		} else {
			rightButton.setVisibility(View.GONE);
			staffLayout.setVisibility(View.GONE);
			titleText.setText(name + "信息采集");
		}
		// 采集所属任务
		taskLayout = (LinearLayout) findViewById(R.id.task_layout);
		taskText = (TextView) findViewById(R.id.task);
		// The task request is sent before the adapter and popup exist. The adapter wraps the same
		// taskNames list object, and the popup reports choices back through onItemChosen.
		loadTaskList();
		taskAdapter = new SpinnerAdapter(this, taskNames);
		taskAdapter.setItems(taskNames, 0);// 填充
		taskPopup = new SpinnerPopupWindow(this);
		taskPopup.setAdapter(taskAdapter);
		taskPopup.setOnItemChosenListener(this);

		submitNextButton = (Button) findViewById(R.id.submitandgonext);

		oldImageLayout = (LinearLayout) findViewById(R.id.imgliold);
		oldClear1 = (ImageView) findViewById(R.id.image_clear1old);
		oldClear2 = (ImageView) findViewById(R.id.image_clear2old);
		oldClear3 = (ImageView) findViewById(R.id.image_clear3old);
		// Each stored photo has a clear button and a picture tap handled by separate listeners,
		// one set per slot.
		oldClear1.setOnClickListener(new JiudianFirstPhotoClickListener(this));
		oldClear2.setOnClickListener(new RegisterJiudianPhotoSecondListener(this));
		oldClear3.setOnClickListener(new RegisterJiudianPhotoThirdListener(this));

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		// Each slot is square, a quarter of the screen width minus 10 pixels, with a 30-pixel left
		// margin. A 1080-pixel screen gives 1080 / 4 - 10 = 260 pixels per side.
		imageLayoutParams = new LinearLayout.LayoutParams(screenWidth / 4 - 10, screenWidth / 4 - 10);
		imageLayoutParams.setMargins(30, 0, 0, 0);

		layout1 = (RelativeLayout) findViewById(R.id.layout_1);
		layout1.setLayoutParams(imageLayoutParams);
		layout2 = (RelativeLayout) findViewById(R.id.layout_2);
		layout2.setLayoutParams(imageLayoutParams);
		layout3 = (RelativeLayout) findViewById(R.id.layout_3);
		layout3.setLayoutParams(imageLayoutParams);

		oldLayout1 = (RelativeLayout) findViewById(R.id.layout_1old);
		oldLayout1.setLayoutParams(imageLayoutParams);
		oldLayout2 = (RelativeLayout) findViewById(R.id.layout_2old);
		oldLayout2.setLayoutParams(imageLayoutParams);
		oldLayout3 = (RelativeLayout) findViewById(R.id.layout_3old);
		oldLayout3.setLayoutParams(imageLayoutParams);

		// The images inside the slot containers get the same square size through RelativeLayout
		// params.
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
		oldImage1.setOnClickListener(new RegisterJiudianImage0Listener(this));
		oldImage2.setOnClickListener(new RegisterJiudianImage1Listener(this));
		oldImage3.setOnClickListener(new RegisterJiudianImage2Listener(this));
		addLayout = (LinearLayout) findViewById(R.id.addli);
		addText = (TextView) findViewById(R.id.add);
		addPicImage = (ImageView) findViewById(R.id.addpic);
		addPicImage.setLayoutParams(imageLayoutParams);

		addPicImage.setOnClickListener(new RegisterJiudianPerformClickListener(
				this));

		categoryLayout = (LinearLayout) findViewById(R.id.fenlei_nine_layout);
		xiaofangrenLayout = (LinearLayout) findViewById(R.id.xiaofangren_layout);
		cardXiaofangLayout = (LinearLayout) findViewById(R.id.card_xiaofang_layout);
		phoneXfrLayout = (LinearLayout) findViewById(R.id.phone_xfr_layout);

		xiaofangrenText = (TextView) findViewById(R.id.xiaofangren);

		cardXfrText = (TextView) findViewById(R.id.card_xfr);
		cardFarenText = (TextView) findViewById(R.id.cardid_faren);

		fuzerenCardText = (TextView) findViewById(R.id.cardid_fuzeren);
		phoneXfrText = (TextView) findViewById(R.id.phone_xfr);

		categoryText = (TextView) findViewById(R.id.fenlei_nine);

		addressLayout = (LinearLayout) findViewById(R.id.address_qiye_layout);
		// Blanks the photo paths once the views are ready, so uploadImages skips every slot until
		// a photo is chosen.
		resetImages();

	}

	@Override public void initListeners() {
		// This method uses taskLayout, staffLayout, cardXfrText, fuzerenCardText, addressLayout
		// and the buttons found in initViews, so it must run after initViews.
		taskLayout.setOnClickListener(new RegisterJiudianRefreshListener(this));
		// Focus listeners sit on the fire-safety contact's ID field and the responsible person's
		// ID field.
		cardXfrText
				.setOnFocusChangeListener(new RegisterJiudianAddressFocusListener(
						this));
		fuzerenCardText.setOnFocusChangeListener(new RegisterJiudianSecondFocusListener(this));
		addressLayout.setOnClickListener(new RegisterJiudianAddressFinderListener(this));

		backButton.setOnClickListener(new RegisterJiudianFinishListener(this));
		rightButton.setOnClickListener(new RegisterJiudianTezhongListener(this));

		((TextView) findViewById(R.id.changsuo_nine))
				.addTextChangedListener(new RegisterJiudianTextWatcher(this));

		((TextView) findViewById(R.id.jyxkz))
				.addTextChangedListener(new RegisterJiudianJyxkzWatcher(this));
		((TextView) findViewById(R.id.sfypfwrxkz))
				.addTextChangedListener(new RegisterJiudianPfwrWatcher(this));

		// Each picker listener gets the target view id, a dialog title, a dictionary code and a
		// key. The premises flag and both licence views also have text watchers attached above.
		findViewById(R.id.jyxkz_layout).setOnClickListener(
				new PoliceRegionPickerListener(this, R.id.jyxkz, "是否有食品经营许可证",
						new String[] { "UEP.YES_OR_NO" }, "jyxkz"));
		findViewById(R.id.sfypfwrxkz_layout).setOnClickListener(
				new PoliceRegionPickerListener(this, R.id.sfypfwrxkz, "是否有排放污染许可证",
						new String[] { "UEP.YES_OR_NO" }, "sfypfwrxkz"));
		findViewById(R.id.fenlei_nine_layout).setOnClickListener(
				new PoliceRegionPickerListener(this, R.id.fenlei_nine, "九小场所分类",
						new String[] { "SQJW_JXCSFL" }, "jxcsfl"));
		findViewById(R.id.changsuo_nine_layout).setOnClickListener(
				new PoliceRegionPickerListener(this, R.id.changsuo_nine,
						"是否九小场所", new String[] { "MOBILE_YN" }, "changsuo"));

		staffLayout.setOnClickListener(new RegisterJiudianYuangongListListener(this));

		// The two submit buttons get separate listeners, each of which receives this activity.
		submitButton.setOnClickListener(new RegisterJiudianSetFlagFalseListener(this));
		submitNextButton.setOnClickListener(new RegisterJiudianSetFlagTrueListener(this));
	}

}
