/*
 * Provides the screen for registering or editing one goods record called Wbwp, with an address, an
 * optional task and up to three new photos, and shows up to three stored attachments as
 * thumbnails. initLayout reads the intent extras type, id, dzmc and dzbm, and initViews reads
 * type, so initLayout must run first. When type is "bg", initViews also asks for the stored record
 * through loadDetail; in every mode it requests the task list. Photos come through a
 * camera-or-gallery popup: Select_image records the slot, onActivityResult fills bitmaps and
 * imagePaths for it, and Clear_image shifts later slots left. Server calls go to separate handler
 * objects, and deleteAttachment, saveDetail and deleteWbwp each set WbwpListActivity.needRefresh
 * to 1 before sending.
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
import com.google.gson.Gson;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;
import com.branenex.basicmanageandcontrol.qd.activity.goods.list.WbwpListActivity;
import com.branenex.basicmanageandcontrol.qd.bean.TaskBean;
import com.branenex.basicmanageandcontrol.qd.bean.WbwpBean;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.BitmapUtil;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ParamEncoder;
import com.branenex.basicmanageandcontrol.address.view.HelpView;
import com.branenex.basicmanageandcontrol.address.view.SpinnerAdapter;
import com.branenex.basicmanageandcontrol.address.view.SpinnerAdapter.OnItemChosenListener;
import com.branenex.basicmanageandcontrol.address.view.SpinnerPopupWindow;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RegisterWbwpActivity extends BaseActivity implements OnItemChosenListener {

	private Button rightButton;
	private ImageButton backButton;
	private TextView titleText;
	private LinearLayout addressLayout;
	/**
	 * One square size shared by the slot layouts and the add button, built in initViews from the
	 * screen width.
	 */
	LinearLayout.LayoutParams itemLayoutParams;
	PopupWindow popupWindow;
	private RelativeLayout layout1, layout2, layout3;
	private RelativeLayout oldLayout1, oldLayout2, oldLayout3;
	private ImageView oldImage1, oldImage2, oldImage3, oldClearButton1,
			oldClearButton2, oldClearButton3;
	private ImageView clearButton, addPicView;
	ImageView selectedImage;
	LinearLayout addLayout,taskLayout;
	TextView addText;
	WbwpBean wbwpBean = new WbwpBean();
	Gson gson = new Gson();

	String id;
	private TextView taskText;
	/**
	 * Parallel to tasks: onItemChosen reads the same position from both lists, so entries must be
	 * added to them in the same order.
	 */
	List<String> taskNames = new ArrayList<String>();
	List<TaskBean.Task> tasks = new ArrayList<TaskBean.Task>();
	SpinnerAdapter taskAdapter;
	private SpinnerPopupWindow taskPopup;

	// 图片
	ImageView image1;
	private ImageView image2, image3;
	private ScrollView contentScroll;

	private Button submitButton;
	String type;

	/**
	 * 屏幕宽度
	 */
	int screenWidth, screenHeight;

	private LinearLayout oldImageLayout;
	private ImageLoader imageLoader;
	/**
	 * Set in bindDetail from one fjlist split three times, so index i refers to the same
	 * attachment in all three arrays: thumbnailUrls and fileIds hold thumbnail and full-size URLs,
	 * and fileList keeps the raw pkid.
	 */
	private String[] thumbnailUrls;
	String[] fileIds;
	String[] fileList;
	private DisplayImageOptions displayOptions;
	String dzbm, dzmc;
	/**
	 * Slot 0 to 2 last clicked in Select_image; onActivityResult stores the picture at this index.
	 */
	int selectedIndex;// 存入索引

	private Bitmap[] bitmaps = new Bitmap[4];

	/**
	 * Local file path per new-image slot; null, "" or "null" mean the slot is empty, and
	 * uploadImages reads only indexes 0 to 2.
	 */
	private String[] imagePaths = new String[5];// 本地图片地址

	public static int requestState = 0;

	/**
	 * Starts at 1 and is raised when a picture lands in slot 0 or 1; Clear_image does not lower
	 * it.
	 */
	int imageCount = 1;// 已添加图片数量

	// 删除图片接口
	final void deleteAttachment(String pkid) {
		// Posts a logoff request for the fjxx attachment with this pkid. needRefresh is set before
		// the request, whatever its outcome.
		MyApp.showLoading(this);
		WbwpListActivity.needRefresh = 1;
		String url = AppConfig.URL + "mobile/zp/logoff.do";
		RequestParams params = new RequestParams();
		params.put("type", "fjxx");
		try {
			params.put("userId", URLEncoder.encode(MyApp.getStoredValue("logincode"), "utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		params.put("pkid", pkid);
		MyApp.httpClient.post(url, params, new ShowMsgThenRefreshHandler(this));
	}

	/**
	 * The bean is turned into JSON, URL-encoded, passed through ParamEncoder and sent as a GET
	 * query parameter. The record id is appended only in "bg" mode; otherwise no id goes with the
	 * request.
	 */
	void saveDetail(WbwpBean bean) {
		String param = gson.toJson(bean, WbwpBean.class);
		WbwpListActivity.needRefresh = 1;
		MyApp.showLoading(this);
		String url = "";
		try {
			if (type.equals("bg"))
				url = AppConfig.URL + "mobile/wp/saveWbwpDetail.do?userId="
						+ URLEncoder.encode(MyApp.getStoredValue("logincode"), "utf-8")
						+ "&jsonstr=" + ParamEncoder.encode(URLEncoder.encode(param, "utf-8")) + "&id="
						+ id;
			else
				url = AppConfig.URL + "mobile/wp/saveWbwpDetail.do?userId="
						+ URLEncoder.encode(MyApp.getStoredValue("logincode"), "utf-8") + "&jsonstr="
						+ ParamEncoder.encode(URLEncoder.encode(param, "utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		MyApp.httpClient.get(url, new SaveWbwpResponseHandler(this));
	}

	void bindDetail(JSONObject detail) {
		// A missing key throws JSONException, which ends binding at that point and leaves every
		// later field as it was.
		try {

			String fjlist = detail.getString("fjlist");
			fileList = fjlist.split(",");
			thumbnailUrls = fjlist.split(",");
			fileIds = fjlist.split(",");
			// "".split(",") gives one empty element, so an empty fjlist is caught by fileIds[0]
			// being ""; a string of only commas splits to a zero-length array.
			if (fileIds.length > 0) {
				if (fileIds[0].equals(""))
					oldImageLayout.setVisibility(View.GONE);
				else
					oldImageLayout.setVisibility(View.VISIBLE);
			} else
				oldImageLayout.setVisibility(View.GONE);
			// Elements are replaced in place. Example: pkid "a" becomes ...queryOne.do?...&pkid=a
			// in fileIds and ...queryThumbnail.do?size=200...&pkid=a in thumbnailUrls.
			for (int i = 0; i < fileIds.length; i++) {
				try {
					fileIds[i] = AppConfig.URL
							+ "mobile/zp/queryOne.do?type=fjxx&userId="
							+ URLEncoder.encode(MyApp.getStoredValue("logincode"), "utf-8")
							+ "&pkid=" + fileIds[i];
					thumbnailUrls[i] = AppConfig.URL
							+ "mobile/zp/queryThumbnail.do?size=200&type=fjxx&userId="
							+ URLEncoder.encode(MyApp.getStoredValue("logincode"), "utf-8")
							+ "&pkid=" + thumbnailUrls[i];
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}

			// All three stored slots are hidden first, then one is shown per entry; entries after
			// the third are not displayed.
			oldLayout1.setVisibility(View.GONE);
			oldLayout2.setVisibility(View.GONE);
			oldLayout3.setVisibility(View.GONE);
			int fjsize = fileIds.length;
			for (int i = 0; i < fjsize; i++) {
				if (i == 0) {
					oldLayout1.setVisibility(View.VISIBLE);
					oldClearButton1.setVisibility(View.VISIBLE);
					imageLoader.displayImage(thumbnailUrls[i], oldImage1, displayOptions);

				}
				if (i == 1) {
					oldLayout2.setVisibility(View.VISIBLE);
					oldClearButton2.setVisibility(View.VISIBLE);
					imageLoader.displayImage(thumbnailUrls[i], oldImage2, displayOptions);
				}
				if (i == 2) {
					oldLayout3.setVisibility(View.VISIBLE);
					oldClearButton3.setVisibility(View.VISIBLE);
					imageLoader.displayImage(thumbnailUrls[i], oldImage3, displayOptions);
				}
			}
			TextView dizhi = (TextView) findViewById(R.id.address);
			// With org.json, a JSON null read through getString comes back as the text "null",
			// which these checks turn into an empty field. The address keeps its name as text and
			// its code as tag, as in initLayout.
			dizhi.setText(detail.getString("dzmc").equals("null") ? "" : detail.getString("dzmc"));
			dizhi.setTag(detail.getString("dzbm").equals("null") ? "" : detail.getString("dzbm"));
			TextView wpmc = (TextView) findViewById(R.id.wpmc);
			wpmc.setText(detail.getString("wpmc").equals("null") ? "" : detail.getString("wpmc"));
			TextView wpsl = (TextView) findViewById(R.id.wpsl);
			wpsl.setText(detail.getString("wpsl").equals("null") ? "" : detail.getString("wpsl"));
			TextView wply = (TextView) findViewById(R.id.wply);
			wply.setText(detail.getString("wply").equals("null") ? "" : detail.getString("wply"));
			TextView wpyt = (TextView) findViewById(R.id.wpyt);
			wpyt.setText(detail.getString("wpyt").equals("null") ? "" : detail.getString("wpyt"));
			// No task code hides the task row; otherwise the row shows the ssrwbh_droplb label and
			// keeps the ssrwbh code as the tag.
			if (detail.getString("ssrwbh") == null
					|| detail.getString("ssrwbh").equals("")
					|| detail.getString("ssrwbh").equals("null")) {
				taskLayout.setVisibility(View.GONE);
			} else {
				taskText.setText(detail.getString("ssrwbh_droplb"));
				taskText.setTag(detail.getString("ssrwbh"));
				taskLayout.setVisibility(View.VISIBLE);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Posts the filled new-image slots as fjxx attachments tied to id.
	 */
	final void uploadImages() {
		MyApp.showLoading(this);
		String url = AppConfig.URL + "mobile/zp/add.do";
		RequestParams params = new RequestParams();
		params.put("type", "fjxx");
		try {
			params.put("userId",
					URLEncoder.encode(MyApp.getStoredValue("logincode"), "utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		params.put("relationId", id);

		List<String> fileNames = new ArrayList<String>();
		// Empty slots are skipped and order is kept, so after a gap a file's position in the JSON
		// array can differ from its slot index.
		if (imagePaths[0] != null
				&& !imagePaths[0].equals("") && !imagePaths[0].equals("null"))
			fileNames.add(imagePaths[0]);
		if (imagePaths[1] != null
				&& !imagePaths[1].equals("") && !imagePaths[1].equals("null"))
			fileNames.add(imagePaths[1]);
		if (imagePaths[2] != null
				&& !imagePaths[2].equals("") && !imagePaths[2].equals("null"))
			fileNames.add(imagePaths[2]);

		// Each entry carries the local path as fileName, the fixed type image/png and the file
		// content from MyApp.encodeFile; the array is URL-encoded and then passed through
		// ParamEncoder, as in saveDetail.
		JSONArray filejson = new JSONArray();
		for (int i = 0; i < fileNames.size(); i++) {
			JSONObject fobj = new JSONObject();
			try {
				fobj.put("fileName", fileNames.get(i));
				fobj.put("type", "image/png");
				fobj.put("affix", MyApp.encodeFile(fileNames.get(i)));
				filejson.put(fobj);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		try {
			params.put("jsonstr",
					ParamEncoder.encode(URLEncoder.encode(filejson.toString(), "utf-8")));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		MyApp.httpClient.post(url, params, new FinishOnSuccessResponseHandler3(this));
	}

	/**
	 * Builds the picker popup from dialog_picsc: button01 opens the camera listener and button02
	 * the gallery listener. Select_image shows it centred over contentScroll.
	 */
	@SuppressLint("InflateParams")
	private void initPopupWindow() {
		View diaLog = LayoutInflater.from(context).inflate(
				R.layout.dialog_picsc, null);
		TextView btn1 = (TextView) diaLog.findViewById(R.id.button01);
		TextView btn2 = (TextView) diaLog.findViewById(R.id.button02);
		btn1.setOnClickListener(new TakePhotoClickListener2(this));
		btn2.setOnClickListener(new WbwpGalleryClickListener(this));
		popupWindow = new PopupWindow(diaLog, LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		popupWindow.setAnimationStyle(R.style.AppBaseTheme);
		popupWindow.setFocusable(true);
	}

	/**
	 * Sets slots 0 to 3 to "" so the path checks start from empty strings; it runs at the end of
	 * initViews.
	 */
	private void clearImagePaths() {
		for (int i = 0; i < 4; i++) {
			imagePaths[i] = "";
		}
	}

	// 获取详细信息
	final void loadDetail() {
		// Requests the stored record by ywlsh=id. Only initViews calls it here, and only in "bg"
		// mode.
		MyApp.showLoading(this);
		String url = null;
		try {
			url = AppConfig.URL + "mobile/wp/getWbwpDetail.do?userId="
					+ URLEncoder.encode(MyApp.getStoredValue("logincode"), "utf-8") + "&ywlsh=" + id;
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		MyApp.httpClient.get(url, new LoadWbwpResponseHandler(this));
	}

	/**
	 * Example: a 900 px wide task row gives a 600 px wide list, dropped below taskText.
	 */
	final void showTaskPopup() {
		taskPopup.setWidth(taskLayout.getWidth() * 2 / 3);
		taskPopup.showAsDropDown(taskText);
	}

	/**
	 * Unlike the other requests, userId here is the raw login code, not URL-encoded; slr gets the
	 * same value and xxycl is fixed at "2".
	 */
	private void loadTaskList() {
		RequestParams params = new RequestParams();
		params.put("userId", MyApp.getStoredValue("logincode"));
		params.put("slr", MyApp.getStoredValue("logincode"));
		params.put("xxycl", "2");
		String url = AppConfig.URL + "mobile/rw/queryRwList.do?";
		MyApp.httpClient.post(url, params, new TaskListResponseHandler5(this));
	}

	// 删除整条危险爆炸物品信息
	final void deleteWbwp() {
		// Posts ywlsh=id to delete the whole record. It is separate from deleteAttachment, which
		// removes one file.
		MyApp.showLoading(this);
		WbwpListActivity.needRefresh = 1;
		String url = AppConfig.URL + "mobile/wp/delWbwpDetail.do";
		RequestParams params = new RequestParams();
		try {
			params.put("userId", URLEncoder.encode(MyApp.getStoredValue("logincode"), "utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		params.put("ywlsh", id);
		MyApp.httpClient.post(url, params, new ShowMsgThenFinishHandler(this));
	}

	/**
	 * wupin_pic is shown while loading, for an empty URI and on failure. RGB_565 stores two bytes
	 * per pixel, half the memory of ARGB_8888.
	 */
	private void initImageOptions(Context context) {
		displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.wupin_pic).showImageForEmptyUri(R.drawable.wupin_pic)
				.imageScaleType(ImageScaleType.EXACTLY).showImageOnFail(R.drawable.wupin_pic).cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
	}

	// ------------------------ Listener--------------------------
	public void Clear_image(View view) {
		// A tag of "" marks an empty image slot and 1 a filled one. Clearing a slot moves later
		// paths left: paths [a,b,c] become [b,c,""] after clearing slot 0.
		switch (view.getId()) {
		case R.id.image_clear1:
			imagePaths[0] = "";
			ImageView curImg = (ImageView) findViewById(R.id.image_1);
			curImg.setImageResource(R.drawable.addimage);
			imagePaths[0] = imagePaths[1];
			imagePaths[1] = imagePaths[2];
			imagePaths[2] = "";
			// If slot 1 was empty the add row shows again; otherwise slot 0 takes slot 1's
			// picture.
			if (image2.getTag() == "")
				addLayout.setVisibility(View.VISIBLE);
			else {
				image2.setTag("");
				image1.setImageDrawable(image2.getDrawable());
				layout1.setVisibility(View.VISIBLE);
			}
			// If slot 2 was empty, slot 1 is reset and layout3 hidden; otherwise slot 2's picture
			// moves into slot 1 and slot 2 is reset.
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
			// Paths [a,b,c] become [a,c,""]; slot 0 is left alone.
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
			// The last slot has no later slot to shift, so only it is reset and its clear button
			// hidden with GONE.
			imagePaths[2] = "";
			curImg = (ImageView) findViewById(R.id.image_3);
			curImg.setImageResource(R.drawable.addimage);
			view.setVisibility(View.GONE);
			image3.setTag("");
			break;
		}
	}

	public void Select_image(View v) {
		// The clicked view and its clear button are kept so onActivityResult knows which slot to
		// fill and which button to show.
		selectedImage = (ImageView) v;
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
		popupWindow.showAtLocation(contentScroll, Gravity.CENTER, 0, 0);
	}

	@Override
	public void onItemChosen(int position) {
		if (position < 0 || position > taskNames.size())
			return;
		// Shows the task name and keeps that task's xxid as the tag, the same text-and-tag pair
		// bindDetail sets.
		String item = taskNames.get(position);
		taskText.setText(item.toString());
		taskText.setTag(tasks.get(position).xxid.toString());
	}

	@Override
	public void initLayout() {
		setContentView(new HelpView(context, R.layout.activity_wbwp_layout,
		"RegisterWbwpActivity", "小助手"));
		// initViews calls type.equals, so this extra must be present; "bg" selects edit mode.
		type = getIntent().getStringExtra("type");
		imageLoader = ImageLoader.getInstance();
		id = getIntent().getStringExtra("id");
		if (id == null)
			id = "";
		dzmc = getIntent().getStringExtra("dzmc");
		dzbm = getIntent().getStringExtra("dzbm");

		// If either address extra is missing both become "", so the field never shows a name
		// without its code or a code without its name.
		if (dzmc == null || dzbm == null) {
			dzmc = dzbm = "";
		}

		TextView dizhi = (TextView) findViewById(R.id.address);
		dizhi.setText(dzmc);
		dizhi.setTag(dzbm);
		initImageOptions(this);
	}

	@Override
	public void initViews() {
		// The popup is built before any slot can be clicked, because Select_image shows it without
		// checking.
		initPopupWindow();
		contentScroll = (ScrollView) findViewById(R.id.content);
		rightButton = (Button) findViewById(R.id.right_Btn);
		rightButton.setText("删除");
		backButton = (ImageButton) this.findViewById(R.id.head_back);
		titleText = (TextView) this.findViewById(R.id.head_title);

		submitButton = (Button) findViewById(R.id.submit);

		// Edit mode loads the stored record and shows the right button, set to 删除, with
		// WbwpSubmitListener. New mode sets it to 历史 with a list listener but keeps it hidden.
		if (type.equals("bg")) {
			titleText.setText("危险爆炸物品信息");
			rightButton.setVisibility(View.VISIBLE);
			loadDetail();
			rightButton.setOnClickListener(new WbwpSubmitListener(this));
		} else {
			rightButton.setText("历史");
			rightButton.setVisibility(View.GONE);
			titleText.setText("危险爆炸物品信息登记");
			rightButton.setOnClickListener(new OpenWbwpListClickListener(this));
		}
		addressLayout = (LinearLayout) findViewById(R.id.address_layout);
		taskLayout = (LinearLayout) findViewById(R.id.task_layout);
		taskText = (TextView) findViewById(R.id.task);
		// 获取任务列表
		loadTaskList();
		// The adapter and popup are built over taskNames, the same list onItemChosen reads.
		taskAdapter = new SpinnerAdapter(this, taskNames);
		taskAdapter.setItems(taskNames, 0);
		taskPopup = new SpinnerPopupWindow(this);
		taskPopup.setAdapter(taskAdapter);
		taskPopup.setOnItemChosenListener(this);

		// 图片
		oldImageLayout = (LinearLayout) findViewById(R.id.imgliold);
		oldClearButton1 = (ImageView) findViewById(R.id.image_clear1old);
		oldClearButton2 = (ImageView) findViewById(R.id.image_clear2old);
		oldClearButton3 = (ImageView) findViewById(R.id.image_clear3old);
		oldClearButton1.setOnClickListener(new OpenFirstItemClickListener(this));
		oldClearButton2.setOnClickListener(new OpenSecondItemClickListener(this));
		oldClearButton3.setOnClickListener(new OpenThirdItemClickListener(this));

		// 获取屏幕宽度
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		// Example: a 1080 px wide screen gives 260 px squares with a 30 px left margin.
		itemLayoutParams = new LinearLayout.LayoutParams(screenWidth / 4 - 10,
				screenWidth / 4 - 10);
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
		// The images sit inside RelativeLayouts, so they need RelativeLayout params; one instance
		// is shared by all six images.
		RelativeLayout.LayoutParams imageLayoutParams = new RelativeLayout.LayoutParams(
				screenWidth / 4 - 10, screenWidth / 4 - 10);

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

		oldImage1.setOnClickListener(new OpenImageZeroClickListener2(this));
		oldImage2.setOnClickListener(new OpenImageOneClickListener2(this));
		oldImage3.setOnClickListener(new OpenImageTwoClickListener2(this));

		addLayout = (LinearLayout) findViewById(R.id.addli);
		addText = (TextView) findViewById(R.id.add);
		addPicView = (ImageView) findViewById(R.id.addpic);
		addPicView.setLayoutParams(itemLayoutParams);

		addPicView.setOnClickListener(new TriggerAddressClickListener(this));

		clearImagePaths();
	}

	@Override
	public void initListeners() {

		// These listeners use views found in initViews, so they must be attached after it has run.
		taskLayout.setOnClickListener(new WbwpSaveListener(this));
		backButton.setOnClickListener(new WbwpCloseListener(this));
		addressLayout.setOnClickListener(new OpenAddressFinderListener2(this));
		submitButton.setOnClickListener(new SaveWbwpClickListener(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		boolean refresh = false;
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 2:
				// 从相册选取
				if (requestCode == 2 && resultCode == RESULT_OK && data != null) {
					Uri selectedImageUri = data.getData();
					String[] filePathColumn = { MediaStore.Images.Media.DATA };
					String filePath;
					// The gallery Uri is first resolved to a file path through MediaStore's DATA
					// column.
					Cursor cursor = getContentResolver().query(selectedImageUri,
							filePathColumn, null, null, null);
					// Without a cursor, a row or the data column, the path is taken from the Uri
					// through MyApp.getPathFromUri.
					if (cursor != null) {
						int columnIndex = cursor
								.getColumnIndex(filePathColumn[0]);
						if (cursor.moveToFirst() && columnIndex >= 0)
							filePath = cursor.getString(columnIndex);
						else
							filePath = MyApp.getPathFromUri(context, selectedImageUri);
						cursor.close();
					} else {
						filePath = MyApp.getPathFromUri(context, selectedImageUri);
					}

					// The picture is decoded with bounds 500 and 600 and, if that succeeds, saved
					// through saveTempBitmap; the saved path is what uploadImages sends.
					bitmaps[this.selectedIndex] = BitmapUtil
							.decodeSampledBitmap(filePath, 500, 600);

					if (bitmaps[this.selectedIndex] != null) {
						imagePaths[this.selectedIndex] = BitmapUtil.saveTempBitmap(data,
								bitmaps[this.selectedIndex]);
						try {
							this.addLayout.setVisibility(View.GONE);// 隐藏
							this.selectedImage.setVisibility(View.VISIBLE);
							this.selectedImage.setImageBitmap(bitmaps[this.selectedIndex]);
							this.selectedImage.setTag(1);
							if (this.clearButton != null) {
								clearButton.setVisibility(View.VISIBLE);// 显示
							}
						} catch (Exception e) {
						}
						refresh = true;
					}
				}
				break;
			case 3:
				// 拍照
				try {
					// The camera result is read from a fixed file under external storage, not from
					// data; a decode failure leaves the slot null and nothing is shown.
					bitmaps[this.selectedIndex] = BitmapUtil.decodeSampledBitmap(
							Environment.getExternalStorageDirectory()
									+ "/images/workupload.jpg", 500, 600);
				} catch (Exception e) {

				}

				if (bitmaps[this.selectedIndex] != null) {
					imagePaths[this.selectedIndex] = BitmapUtil.saveTempBitmap(data,
							bitmaps[this.selectedIndex]);
					try {
						this.addLayout.setVisibility(View.GONE);// 隐藏
						this.selectedImage.setVisibility(View.VISIBLE);
						this.selectedImage.setImageBitmap(bitmaps[this.selectedIndex]);
						this.selectedImage.setTag(1);
						if (this.clearButton != null) {
							clearButton.setVisibility(View.VISIBLE);// 显示
						}
					} catch (Exception e) {
					}
					refresh = true;
				}
				break;
			}
			// refresh is set only when a picture was decoded. Filling slot 0 reveals slot 2, and filling
			// slot 1 reveals slot 3. Slot 2 reveals nothing, so three new images is the most. A
			// tag of "" marks an empty slot and 1 marks a filled one.
			if (refresh) {
				switch (this.selectedIndex) {
				case 0:
					this.imageCount++;
					this.layout2.setVisibility(View.VISIBLE);
					// A slot that already holds a picture keeps its tag 1; otherwise it is marked
					// "" so Clear_image treats it as empty.
					if (!Integer.valueOf(1).equals(this.image2.getTag())) {
						this.image2.setTag("");
					}

					break;
				case 1:
					this.imageCount++;
					this.layout3.setVisibility(View.VISIBLE);
					if (!Integer.valueOf(1).equals(this.image3.getTag())) {
						this.image3.setTag("");
					}
					break;
				}
			}
		} else if (resultCode == 102) {
			Bundle bundle = data.getExtras();

			TextView textView = (TextView) findViewById(R.id.address);
			textView.setText(bundle.getString("xxdzvalue"));
			textView.setTag(bundle.getString("xxdzcode"));
		}

		// super receives every result, including those handled above.
		super.onActivityResult(requestCode, resultCode, data);

	}
}
