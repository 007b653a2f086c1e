/*
 * Drives a form to register or edit a pigeon record: it fills fields from intent extras, a detail
 * request, ID card scan results and an address picker, lets the user attach up to three photos,
 * and sends the record, uploads and deletions to endpoints under AppConfig.URL. initLayout reads
 * the mode and ids from the intent. initViews wires the views and, in "bg" mode, requests the
 * stored detail that fillDetail later shows. initListeners attaches handlers to views found in
 * initViews, so the three must run in that order. Photo picking spans two calls: Select_image
 * records the slot in selectedIndex and selectedImage, and onActivityResult reads them back to
 * fill imagePaths and previewBitmaps, which Clear_image and uploadAttachments then use.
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
import com.branenex.basicmanageandcontrol.qd.activity.goods.list.PigeonListActivity;
import com.branenex.basicmanageandcontrol.qd.bean.PigeonBean;
import com.branenex.basicmanageandcontrol.qd.bean.TaskBean;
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
 * Implements SpinnerAdapter.OnItemChosenListener so the task dropdown built in initViews reports
 * picks to onItemChosen.
 */
public class RegisterPigeonActivity extends BaseActivity implements
		SpinnerAdapter.OnItemChosenListener {

	/**
	 * The three old slots show attachments already stored on the server, filled by fillDetail; the
	 * image fields without the old prefix are the slots for new photos.
	 */
	private RelativeLayout oldLayout1, oldLayout2, oldLayout3;
	
	private ImageView  oldImage1,oldImage2,oldImage3;

	private ImageView oldClear1, oldClear2, oldClear3;

	private LinearLayout oldImageLayout;

	private TextView taskView;
	SpinnerAdapter taskListAdapter;
	private SpinnerPopupWindow taskPopup;
	LinearLayout taskLayout;
	private ImageButton backButton;
	private TextView titleView;
	private TextView recognizeView;
	/**
	 * After fillDetail each entry is the full-image queryOne URL for one attachment, in the order
	 * the server listed them.
	 */
	String[] attachmentIds;
	/**
	 * Thumbnail URLs parallel to attachmentIds, each requesting size=200.
	 */
	private String[] thumbnailUrls;
	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;
	private Button submitButton;
	
	private Button rightButton;

	private LinearLayout addressLayout;

	PopupWindow photoPopup, captchaPopup;
	/**
	 * selectedIndex is the 0-based photo slot last chosen in Select_image and indexes both
	 * previewBitmaps and imagePaths.
	 */
	int screenWidth, screenHeight, selectedIndex;
	PigeonBean pigeon = new PigeonBean();
	/**
	 * Slot view chosen in Select_image; onActivityResult puts the picked bitmap into it.
	 */
	ImageView selectedImage;
	private ImageView addPicView;
	TextView addText;
	LinearLayout.LayoutParams imageLayoutParams;
	LinearLayout addLayout;
	ScrollView contentScroll;
	/**
	 * Raw pkid values split from fjlist and kept unchanged, unlike the two URL arrays.
	 */
	String[] attachmentKeys;
	private RelativeLayout imageLayout1, imageLayout2, imageLayout3;
	ImageView image1;
	private ImageView image2, image3;
	String dzbm, dzmc, id;
	String type;
	Gson gson = new Gson();
	/**
	 * Decoded previews per slot, indexed by selectedIndex; the shown code writes only entries 0 to
	 * 2.
	 */
	private Bitmap[] previewBitmaps = new Bitmap[4];
	/**
	 * Temp file paths of the picked photos per slot; an empty string marks an empty slot, and
	 * uploadAttachments reads entries 0 to 2.
	 */
	private String[] imagePaths = new String[5];
	/**
	 * onItemChosen reads taskNames and tasks at the same position, so the two lists must stay in
	 * step.
	 */
	List<String> taskNames = new ArrayList<String>();
	List<TaskBean.Task> tasks = new ArrayList<TaskBean.Task>();
	public static int defaultFlag = 0;
	/**
	 * Starts at 1 and goes up by one each time a pick in slot 0 or 1 reveals the next slot.
	 */
	int imageCount=1;

	final void loadDetail() {
		MyApp.showLoading(this);
		String url = null;
		try {
			// utf-8 is always supported, so the catch is not reached and url is not left null in
			// practice.
			url = AppConfig.URL + "mobile/wp/getXgDetail.do?userId="
					+ URLEncoder.encode(MyApp.getPref("logincode"), "utf-8")
					+ "&ywlsh=" + id;
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		MyApp.httpClient.get(url, new PigeonLoadResponseHandler(this));
	}

	final void showTaskDropDown() {
		// Sizes the dropdown to two thirds of the task row, e.g. a 900 px row gives a 600 px list,
		// before opening it under taskView.
		taskPopup.setWidth(taskLayout.getWidth() * 2 / 3);
		taskPopup.showAsDropDown(taskView);
	}

	private void loadTaskList() {
		RequestParams params = new RequestParams();
		// The login code is sent as both userId and slr, with xxycl fixed to "2"; the reply goes
		// to PigeonTaskResponseHandler.
		params.put("userId", MyApp.getPref("logincode"));
		params.put("slr", MyApp.getPref("logincode"));
		params.put("xxycl", "2");
		String url = AppConfig.URL + "mobile/rw/queryRwList.do?";
		MyApp.httpClient.post(url, params, new PigeonTaskResponseHandler(this));
	}

	final void deleteAttachment(String pkid) {
		MyApp.showLoading(this);
		// Removes one stored attachment by its pkid and sets the refresh flag on
		// PigeonListActivity before the request is sent.
		PigeonListActivity.needRefresh = 1;
		String url = AppConfig.URL + "mobile/zp/logoff.do";
		RequestParams params = new RequestParams();
		params.put("type", "fjxx");
		try {
			params.put("userId", URLEncoder.encode(MyApp.getPref("logincode"), "utf-8"));
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		params.put("pkid", pkid);
		MyApp.httpClient.post(url, params, new SubmitResponseHandler(this));

	}

	final void deleteDetail() {
		MyApp.showLoading(this);
		// Deletes the whole record identified by id; the reply goes to CloseResponseHandler.
		PigeonListActivity.needRefresh = 1;
		String url = AppConfig.URL + "mobile/wp/delXgDetail.do";
		RequestParams params = new RequestParams();
		try {
			params.put("userId",
					URLEncoder.encode(MyApp.getPref("logincode"), "utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		params.put("ywlsh", id);
		MyApp.httpClient.post(url, params, new CloseResponseHandler(this));
	}

	void savePigeon(PigeonBean pigeon) {
		// The bean is serialized with Gson, URL-encoded, passed through ParamEncoder.encode and
		// sent in the query string of a GET.
		String json = gson.toJson(pigeon, PigeonBean.class);
		PigeonListActivity.needRefresh = 1;

		MyApp.showLoading(this);
		String url = "";
		try {
			// In "bg" mode, where the stored detail was loaded, the record id is appended; in any
			// other mode the same URL goes out without it.
			if (type.equals("bg")) {
				url = AppConfig.URL + "mobile/wp/saveXgDetail.do?userId="
						+ URLEncoder.encode(MyApp.getPref("logincode"), "utf-8") + "&jsonstr="
						+ ParamEncoder.encode(URLEncoder.encode(json, "utf-8")) + "&id=" + id;
			} else {
				url = AppConfig.URL + "mobile/wp/saveXgDetail.do?userId="
						+ URLEncoder.encode(MyApp.getPref("logincode"), "utf-8") + "&jsonstr="
						+ ParamEncoder.encode(URLEncoder.encode(json, "utf-8"));
			}

		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		MyApp.httpClient.get(url, new PigeonSaveResponseHandler(this));
	}

	final void uploadAttachments() {
		MyApp.showLoading(this);

		String url = AppConfig.URL + "mobile/zp/add.do";
		RequestParams params = new RequestParams();
		params.put("type", "fjxx");
		try {
			params.put("userId", URLEncoder.encode(MyApp.getPref("logincode"), "utf-8"));
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}

		// New photos are tied to the record through id, which initLayout defaults to an empty
		// string.
		params.put("relationId", this.id);
		List<String> files = new ArrayList<String>();
		// A slot is uploaded only if its path is non-null, non-empty and not the text "null"; e.g.
		// paths {"/a.png", "", null} yield one file.
		if (imagePaths[0] != null && !imagePaths[0].equals("") && !imagePaths[0].equals("null")) {
			files.add(imagePaths[0]);
		}
		if (imagePaths[1] != null && !imagePaths[1].equals("") && !imagePaths[1].equals("null")) {
			files.add(imagePaths[1]);
		}
		if (imagePaths[2] != null && !imagePaths[2].equals("") && !imagePaths[2].equals("null")) {
			files.add(imagePaths[2]);
		}

		JSONArray photos = new JSONArray();
		for (int i = 0; i < files.size(); i++) {
			// Each file becomes an object with its path as fileName, a fixed image/png type and
			// its contents in base64 as affix; a JSONException skips just that file.
			JSONObject data = new JSONObject();
			try {
				data.put("fileName", files.get(i));
				data.put("type", "image/png");
				data.put("affix", MyApp.readFileBase64(files.get(i)));
				photos.put(data);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		try {
			// The whole array is URL-encoded and then run through ParamEncoder.encode, the same
			// two steps savePigeon applies to its JSON.
			params.put("jsonstr", ParamEncoder.encode(URLEncoder.encode(photos.toString(), "utf-8")));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		MyApp.httpClient.post(url, params, new FinishOnSuccessResponseHandler2(this));

	}

	// 点击证照上传弹出层点击拍照执行的操作
	@SuppressLint("InflateParams")
	private void initPhotoPopup() {
		LayoutInflater inflater = LayoutInflater.from(this.context);
		// Inflated with a null root because the popup, not a parent view, holds the layout.
		View view = inflater.inflate(R.layout.dialog_picsc, null);
		TextView camera = (TextView) view.findViewById(R.id.button01);
		TextView gallery = (TextView) view.findViewById(R.id.button02);
		camera.setOnClickListener(new CameraCaptureListener(this));
		gallery.setOnClickListener(new PigeonGalleryClickListener(this));
		photoPopup = new PopupWindow(view, LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// A background drawable lets the focusable popup close on an outside touch or the back key
		// on older platform versions.
		photoPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		photoPopup.setAnimationStyle(R.style.AppBaseTheme);
		// Focusable so the popup takes key events, including back, while it is shown.
		photoPopup.setFocusable(true);
	}

	// 点击识别结果弹出菜单执行的操作
	private void initCaptchaPopup() {
		// Built the same way as the photo popup, but its two choices go to VideoCaptureListener
		// and NfcScanListener.
		LayoutInflater inflater = LayoutInflater.from(this);
		View view = inflater.inflate(R.layout.dialog_yzm, null);
		TextView camera = (TextView) view.findViewById(R.id.button01);
		TextView gallery = (TextView) view.findViewById(R.id.button02);
		camera.setOnClickListener(new VideoCaptureListener(this));
		gallery.setOnClickListener(new NfcScanListener(this));
		captchaPopup = new PopupWindow(view, LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		captchaPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		captchaPopup.setAnimationStyle(R.style.AppBaseTheme);
		captchaPopup.setFocusable(true);
	}

	private void fillIdCardFront(IdCardInfo data) {
		try {
			// The scan's character bytes are decoded as GBK, trimmed and parsed as JSON; an absent
			// key throws at that point, so a name already written stays while later fields keep
			// their old text.
			String jsonstr = new String(data.getCharInfo(), "gbk");
			JSONObject json = new JSONObject(jsonstr.trim());
			// 姓名
			TextView Name = (TextView) findViewById(R.id.name);
			Name.setText(json.getJSONObject("Name").getString("value"));
			// 身份证
			TextView Num = (TextView) findViewById(R.id.shenfenzheng);
			Num.setText(json.getJSONObject("Num").getString("value"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Shows a loaded record: fjlist is split on commas into three independent arrays, two are
	 * rewritten to URLs, the first three attachments fill the old slots, and the text fields are
	 * set from the reply.
	 */
	void fillDetail(JSONObject data) {
		try {
			String jsonstr = data.getString("fjlist");
			attachmentKeys = jsonstr.split(",");
			thumbnailUrls = jsonstr.split(",");
			attachmentIds = jsonstr.split(",");
			// The emptiness test runs before the loop turns entries into URLs, since afterward no
			// entry is empty; an empty fjlist splits to one empty string, not to an empty array.
			if (attachmentIds.length > 0) {
				if (attachmentIds[0].equals("")) {
					oldImageLayout.setVisibility(View.GONE);
				} else {
					oldImageLayout.setVisibility(View.VISIBLE);
				}
			} else {
				oldImageLayout.setVisibility(View.GONE);
			}
			for (int i = 0; i < attachmentIds.length; i++) {
				try {
					// Both URLs carry the URL-encoded login code and the raw pkid.
					attachmentIds[i] = AppConfig.URL + "mobile/zp/queryOne.do"
							+ "?type=fjxx&userId="
							+ URLEncoder.encode(MyApp.getPref("logincode"), "utf-8")
							+ "&pkid=" + attachmentIds[i];
					thumbnailUrls[i] = AppConfig.URL
							+ "mobile/zp/queryThumbnail.do?size=200&type=fjxx&userId="
							+ URLEncoder.encode(MyApp.getPref("logincode"), "utf-8")
							+ "&pkid=" + thumbnailUrls[i];
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}
			// All old slots are hidden first so a record with fewer attachments does not keep
			// slots from an earlier call; entries past the third are never displayed.
			oldLayout1.setVisibility(View.GONE);
			oldLayout2.setVisibility(View.GONE);
			oldLayout3.setVisibility(View.GONE);
			for (int i = 0; i < attachmentIds.length; i++) {
				if (i == 0) {
					oldLayout1.setVisibility(View.VISIBLE);
					oldClear1.setVisibility(View.VISIBLE);
					imageLoader.displayImage(thumbnailUrls[i], oldImage1,
							displayOptions);
				}
				if (i == 1) {
					oldLayout2.setVisibility(View.VISIBLE);
					oldClear2.setVisibility(View.VISIBLE);
					imageLoader.displayImage(thumbnailUrls[i], oldImage2,
							displayOptions);
				}
				if (i == 2) {
					oldLayout3.setVisibility(View.VISIBLE);
					oldClear3.setVisibility(View.VISIBLE);
					imageLoader.displayImage(thumbnailUrls[i], oldImage3,
							displayOptions);
				}
			}
			TextView address = (TextView) findViewById(R.id.address);
			// A JSON null reads back through getString as the text "null", so that text is shown
			// as empty; an absent key throws JSONException and the remaining fields are left
			// unchanged.
			address.setText(data.getString("dzmc").equals("null") ? "" : data.getString("dzmc"));
			address.setTag(data.getString("dzbm").equals("null") ? "" : data.getString("dzbm"));
			TextView syCount = (TextView) findViewById(R.id.xgsl);
			syCount.setText(data.getString("xgsl").equals("null") ? "" : data.getString("xgsl"));

			TextView idno = (TextView) findViewById(R.id.syrxm);
			idno.setText(data.getString("xgsyr").equals("null") ? "" : data.getString("xgsyr"));

			TextView syrsfzhTextView = (TextView) findViewById(R.id.syrsfzh);
			syrsfzhTextView.setText(data.getString("syrsfzh").equals("null") ? "" : data
					.getString("syrsfzh"));

			TextView lxdh = (TextView) findViewById(R.id.lxdh);
			lxdh.setText(data.getString("lxdh").equals("null") ? "" : data.getString("lxdh"));

			// Without a task number the task row is hidden; otherwise the label is shown and the
			// number is kept in the view's tag.
			if (data.getString("ssrwbh") == null || data.getString("ssrwbh").equals("")
					|| data.getString("ssrwbh").equals("null")) {
				taskLayout.setVisibility(View.GONE);
			} else {
				taskView.setText(data.getString("ssrwbh_droplb"));
				taskView.setTag(data.getString("ssrwbh"));
				taskLayout.setVisibility(View.VISIBLE);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Reached for request code 20000; it reads the same Name and Num keys into the same two views
	 * as fillIdCardFront.
	 */
	private void fillIdCardBack(IdCardInfo data) {
		try {
			String jsonstr = new String(data.getCharInfo(), "gbk");
			JSONObject json = new JSONObject(jsonstr.trim());
			TextView jiguan = (TextView) findViewById(R.id.name);
			jiguan.setText(json.getJSONObject("Name").getString("value"));
			TextView youxiaoqixian = (TextView) findViewById(R.id.shenfenzheng);
			youxiaoqixian
					.setText(json.getJSONObject("Num").getString("value"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	private void clearImagePaths() {
		// Loops to the length of previewBitmaps, which is 4, so imagePaths entries 0 to 3 become
		// empty strings and entry 4 stays null.
		for (int i = 0; i < this.previewBitmaps.length; i++) {
			imagePaths[i] = "";
		}

	}

	public void Select_image(View v) {
		// The tapped view must be an ImageView; it and selectedIndex are read later by
		// onActivityResult, and an id outside the three cases keeps the previous index and clear
		// button.
		selectedImage = (ImageView) v;
		
		switch (v.getId()) {
		case R.id.image_1:
			((RelativeLayout)v.getParent()).setVisibility(View.VISIBLE);
			selectedIndex = 0;
			// clearButton is the slot's remove icon, which onActivityResult reveals once a picture
			// lands in the slot.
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
		default:
			break;
		}
		photoPopup.showAtLocation(contentScroll, Gravity.CENTER, 0, 0);
	}

	private ImageView clearButton;

	/**
	 * Removes a new photo and shifts later ones down so filled slots stay contiguous: with paths
	 * {A, B, C}, clearing the first gives {B, C, ""} and clearing the second gives {A, C, ""}.
	 * Tags follow onActivityResult's convention, Integer 1 for a filled slot and "" for an empty
	 * one.
	 */
	public void Clear_image(View v) {
		switch (v.getId()) {
		case R.id.image_clear1:
			imagePaths[0] = "";
			ImageView image1 = (ImageView) findViewById(R.id.image_1);
			image1.setImageResource(R.drawable.addimage);
			imagePaths[0] = imagePaths[1];
			imagePaths[1] = imagePaths[2];
			imagePaths[2] = "";
			// The == test matches the "" literal stored by setTag, since Java interns string
			// literals.
			if (image2.getTag() == "") {
				addLayout.setVisibility(View.VISIBLE);
			} else {
				image2.setTag("");
				image1.setImageDrawable(image2.getDrawable());
				imageLayout1.setVisibility(View.VISIBLE);
			}
			// When slot 3 holds nothing, slot 2 becomes the empty add slot and slot 3 is hidden;
			// otherwise slot 3's picture moves into slot 2.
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
			// The last slot has nothing after it to shift, so only its path, picture, tag and
			// remove icon are reset.
			imagePaths[2] = "";
			ImageView image3 = (ImageView) findViewById(R.id.image_3);
			image3.setImageResource(R.drawable.addimage);
			v.setVisibility(View.GONE);
			image3.setTag("");
			break;
		}
	}

	@Override
	public void onItemChosen(int position) {
		// Shows the chosen task label and keeps its xxid in the tag; negative positions are
		// ignored.
		if (position >= 0 && position <= taskNames.size()) {
			String selectedString = taskNames.get(position);
			this.taskView.setText(selectedString.toString());
			this.taskView.setTag(tasks.get(position).xxid.toString());
		}
	}

	@Override
	public void initLayout() {
		// setContentView must come before the findViewById calls below, or those lookups return
		// null.
		setContentView(new HelpView(context, R.layout.activity_registerpigeon,
				"RegisterPigeonActivity","小助手"));
		// initViews branches on type, so it must be set here before initViews runs.
		type = getIntent().getStringExtra("type");
		imageLoader = ImageLoader.getInstance();
		id = getIntent().getStringExtra("id");
		// An absent id becomes an empty string so the URLs and relationId never carry the text
		// null.
		if (id == null) {
			id = "";
		}
		dzmc = getIntent().getStringExtra("dzmc");
		dzbm = getIntent().getStringExtra("dzbm");
		// Name and code are cleared together when either is absent, so the address view never
		// shows one without the other.
		if (dzmc == null || dzbm == null) {
			dzbm = "";
			dzmc = "";
		}
		TextView address = (TextView) findViewById(R.id.address);
		address.setText(dzmc);
		address.setTag(dzbm);

		initImageOptions(this);

	}

	private void initImageOptions(@SuppressWarnings("unused") Context context) {
		// One option set serves every thumbnail: wupin_pic is shown while loading, for an empty
		// URI and on failure, images are cached in memory and on disk, EXIF orientation is
		// honored, and RGB_565 uses two bytes per pixel instead of four.
		this.displayOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.wupin_pic)
				.showImageForEmptyUri(R.drawable.wupin_pic)
				.imageScaleType(ImageScaleType.EXACTLY)
				.showImageOnFail(R.drawable.wupin_pic).cacheInMemory(true)
				.cacheOnDisk(true).considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();

	}

	@Override
	public void initViews() {
		// Select_image shows photoPopup, so both popups are built before any tap can reach it.
		initCaptchaPopup();
		initPhotoPopup();
		recognizeView = (TextView) findViewById(R.id.shibie);
		contentScroll = (ScrollView) findViewById(R.id.content);
		rightButton = (Button) findViewById(R.id.right_Btn);
		rightButton.setText("删除");
		backButton = (ImageButton) findViewById(R.id.head_back);
		titleView = (TextView) findViewById(R.id.head_title);
		submitButton = (Button) findViewById(R.id.submit);
		// In "bg" mode the right button deletes the record and the stored detail is requested at
		// once; otherwise the button is hidden, though still relabeled and given
		// OpenPigeonListListener.
		if (type.equals("bg")) {
			titleView.setText("信鸽信息");
			rightButton.setVisibility(View.VISIBLE);
			loadDetail();
			rightButton.setOnClickListener(new DeleteDetailClickListener(this));
		} else {
			rightButton.setText("历史");
			rightButton.setVisibility(View.GONE);
			titleView.setText("信鸽信息登记");
			rightButton.setOnClickListener(new OpenPigeonListListener(this));
		}

		addressLayout = (LinearLayout) findViewById(R.id.address_layout);
		taskLayout = (LinearLayout) findViewById(R.id.task_layout);
		taskView = (TextView) findViewById(R.id.task);

		// The task list is requested before the adapter is built, and the adapter is handed the
		// same taskNames list object.
		loadTaskList();

		taskListAdapter = new SpinnerAdapter(this, taskNames);
		taskListAdapter.setItems(taskNames, 0);
		taskPopup = new SpinnerPopupWindow(this);// 任务编号列表dialog

		taskPopup.setAdapter(taskListAdapter);
		taskPopup.setOnItemChosenListener(this);

		oldImageLayout = (LinearLayout) findViewById(R.id.imgliold);

		oldClear1 = (ImageView) findViewById(R.id.image_clear1old);
		oldClear2 = (ImageView) findViewById(R.id.image_clear2old);
		oldClear3 = (ImageView) findViewById(R.id.image_clear3old);

		oldClear1.setOnClickListener(new PigeonPhotoSlot0ClickListener(this));
		oldClear2.setOnClickListener(new PigeonPhotoSlot1ClickListener(this));
		oldClear3.setOnClickListener(new PigeonPhotoSlot2ClickListener(this));

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		// Each slot is a square a quarter of the screen wide minus 10 px, e.g. a 1080 px screen
		// gives 260 px squares, with a 30 px left margin.
		imageLayoutParams = new LinearLayout.LayoutParams(
				((screenWidth) / 4) - 10, ((screenWidth) / 4) - 10);
		imageLayoutParams.setMargins(30, 0, 0, 0);
		imageLayout1 = (RelativeLayout) findViewById(R.id.layout_1);
		imageLayout1.setLayoutParams(imageLayoutParams);
		imageLayout2 = (RelativeLayout) findViewById(R.id.layout_2);
		imageLayout2.setLayoutParams(imageLayoutParams);
		imageLayout3 = (RelativeLayout) findViewById(R.id.layout_3);
		imageLayout3.setLayoutParams(imageLayoutParams);
		
		oldLayout1 = (RelativeLayout) findViewById(R.id.layout_1old);
		oldLayout1.setLayoutParams(imageLayoutParams);
		oldLayout2 = (RelativeLayout) findViewById(R.id.layout_2old);
		oldLayout2.setLayoutParams(imageLayoutParams);
		oldLayout3 = (RelativeLayout) findViewById(R.id.layout_3old);
		oldLayout3.setLayoutParams(imageLayoutParams);
		
		// The image views get RelativeLayout params of the same size, matching the RelativeLayout
		// parent that Select_image casts to.
		RelativeLayout.LayoutParams imageLayoutParams2 = new RelativeLayout.LayoutParams(
				((screenWidth) / 4) - 10, ((screenWidth) / 4) - 10);
		image1 = (ImageView) findViewById(R.id.image_1);
		image2 = (ImageView) findViewById(R.id.image_2);
		image3 = (ImageView) findViewById(R.id.image_3);
		
		oldImage1 = (ImageView) findViewById(R.id.image_1old);
		oldImage2 = (ImageView) findViewById(R.id.image_2old);
		oldImage3 = (ImageView) findViewById(R.id.image_3old);
		image1.setLayoutParams(imageLayoutParams2);
		image2.setLayoutParams(imageLayoutParams2);
		image3.setLayoutParams(imageLayoutParams2);
		oldImage1.setLayoutParams(imageLayoutParams2);
		oldImage2.setLayoutParams(imageLayoutParams2);
		oldImage3.setLayoutParams(imageLayoutParams2);
		oldImage1.setOnClickListener(new PigeonImageDetail0ClickListener(this));
		oldImage2.setOnClickListener(new PigeonImageDetail1ClickListener(this));
		oldImage3.setOnClickListener(new PigeonImageDetail2ClickListener(this));

		addLayout = (LinearLayout) findViewById(R.id.addli);
		addText = (TextView) findViewById(R.id.add);
		addPicView = (ImageView) findViewById(R.id.addpic);
		addPicView.setLayoutParams(imageLayoutParams);
		addPicView.setOnClickListener(new PigeonTriggerClickListener(this));

		recognizeView.setOnClickListener(new ShowPopupListener(this));
		// All pending paths start empty, the marker that Clear_image writes and uploadAttachments
		// skips.
		clearImagePaths();
	}

	@Override
	public void initListeners() {
		// Every view used here is found in initViews, so this must run after it.
		taskLayout.setOnClickListener(new ShowTaskDropDownListener(this));
		backButton.setOnClickListener(new FinishActivityListener(this));

		addressLayout.setOnClickListener(new AddressPickListener(this));
		submitButton.setOnClickListener(new SubmitFormListener2(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only RESULT_OK results and a result code of 102, which carries an address, are handled;
		// every result still reaches the superclass at the end.
		if (resultCode == RESULT_OK) {
			if (requestCode == 1000000) {
				if (data != null) {
					String error = null;
					IdCardInfo idCardInfo = (IdCardInfo) data
							.getSerializableExtra("idcardinfo");
					String jsonstr;
					try {
						jsonstr = new String(idCardInfo.getCharInfo(), "gbk")
								.trim();
						// Finds the Num key and tests one character further on: if "Num\"" starts
						// at index 100, AddressLength is 111 and the character at 115 is checked,
						// a quote there giving the toast instead of filled fields. A too-short
						// string throws and is caught below.
						int AddressLength = jsonstr.indexOf("Num\"") + 11;
						if (jsonstr.substring(AddressLength + 4, AddressLength + 5).equals("\"")) {
							error = "请身份证正面对准识别框";
						}
						if (error != null) {
							ToastUtil.show(error);
						} else {
							fillIdCardFront(idCardInfo);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			} else if (requestCode == 20000) {
				if (data != null) {
					String error = null;
					IdCardInfo idCardInfo = (IdCardInfo) data
							.getSerializableExtra("idcardinfo");
					String jsonstr;
					try {
						jsonstr = new String(idCardInfo.getCharInfo(), "gbk")
								.trim();
						int AddressLength = jsonstr.indexOf("Num\"") + 11;
						if (jsonstr.substring(AddressLength + 4, AddressLength + 5).equals("\"")) {
							error = "请身份证正面对准识别框";
						}
						if (error != null) {
							ToastUtil.show(error);
						} else {
							fillIdCardBack(idCardInfo);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
			// The switch runs after the scan branches too; scan request codes fall to default, so
			// success is false and no slot is revealed.
			boolean success = true;
			switch (requestCode) {
			case 2:
				if (requestCode == 2) {
					if ((resultCode == RESULT_OK) && (data != null)) {
						Uri originalUri = data.getData();
						String[] proj = { MediaStore.Images.Media.DATA };
						// Queries the DATA column of the gallery URI to get a file path.
						Cursor cursor = getContentResolver().query(originalUri, proj, null, null, null);
						String uri = null;
						// Some content URIs give no cursor, no row or no DATA column, so the path
						// is then resolved from the URI instead.
						if (cursor != null) {
							int column_index = cursor.getColumnIndex(proj[0]);
							uri = cursor.moveToFirst() && column_index >= 0 ? cursor.getString(column_index)
									: MyApp.getPathFromUri(context, originalUri);
							cursor.close();
						} else {
							uri = MyApp.getPathFromUri(context, originalUri);
						}
						
						
						// The file is decoded through BitmapUtil.decodeSampledBitmap with 500 and
						// 600, and the path returned by saveTempBitmap becomes the slot's upload
						// path; a null bitmap leaves the slot as it was.
						previewBitmaps[selectedIndex] = BitmapUtil
								.decodeSampledBitmap(uri, 500, 600);
						if (previewBitmaps[selectedIndex] != null) {
							imagePaths[selectedIndex] = BitmapUtil
									.saveTempBitmap(data,
											previewBitmaps[selectedIndex]);

							try {
								addLayout.setVisibility(View.GONE);
								selectedImage.setVisibility(View.VISIBLE);
								selectedImage
										.setImageBitmap(previewBitmaps[selectedIndex]);
								// Tag 1 marks the slot as filled for Clear_image and for the
								// checks below.
								selectedImage.setTag(1);
								if (clearButton != null) {
									clearButton.setVisibility(View.VISIBLE);
								}
							} catch (Exception e) {
							}
						}
					}
				}
				break;
			case 3:
				try {
					// The camera result is read from the fixed workupload.jpg under external
					// storage, not from the intent; a decode failure is swallowed and the null
					// check below skips the slot.
					previewBitmaps[selectedIndex] = BitmapUtil
							.decodeSampledBitmap(
									Environment.getExternalStorageDirectory()
											+ "/images/workupload.jpg", 500,
									600);
				} catch (Exception e) {
				}
				if (previewBitmaps[selectedIndex] != null) {
					imagePaths[selectedIndex] = BitmapUtil
							.saveTempBitmap(data,
									previewBitmaps[selectedIndex]);
					try {
						addLayout.setVisibility(View.GONE);
						selectedImage.setVisibility(View.VISIBLE);
						selectedImage
								.setImageBitmap(previewBitmaps[selectedIndex]);
						selectedImage.setTag(1);
						if (clearButton != null) {
							clearButton.setVisibility(View.VISIBLE);
						}
					} catch (Exception e) {
					}
				}
				break;
			default:
				success = false;
				break;
			}
			// Cases 2 and 3 set success even when no bitmap was decoded. Filling slot 0 reveals
			// slot 2 and filling slot 1 reveals slot 3, each adding one to imageCount; a pick in
			// slot 2 reveals nothing.
			if (success) {
				switch (selectedIndex) {
					case 0:
						imageCount++;
						imageLayout2.setVisibility(View.VISIBLE);
						// The tag is set to "" only when the next slot is not already filled, so
						// an existing picture keeps its 1.
						if (!Integer.valueOf(1).equals(image2.getTag())) {
							image2.setTag("");
						}
						break;
					case 1:
						imageCount++;
						imageLayout3.setVisibility(View.VISIBLE);
						if (!Integer.valueOf(1).equals(image3.getTag())) {
							image3.setTag("");
						}
						break;
				}
			}
		} else if (resultCode == 102) {
			// Copies the picked address text and code into the address view, as initLayout does
			// with the intent extras.
			Bundle extras = data.getExtras();
			TextView address = (TextView) findViewById(R.id.address);
			address.setText(extras.getString("xxdzvalue"));
			address.setTag(extras.getString("xxdzcode"));
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

}
