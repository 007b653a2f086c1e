/*
 * Drives a form screen that either registers a new record or, when started with type "bg", loads
 * an existing record by id so it can be edited or deleted. Each server call checks the login,
 * builds its URL on AppConfig.URL with the login code, and passes the reply to a separate handler
 * class. The methods fillDetail, saveDetail, uploadImages and the two delete methods are
 * package-visible rather than private. Up to three new photos sit in fixed slots. Select_image
 * records the tapped slot, a popup starts a gallery or camera pick, and onActivityResult fills
 * that slot and reveals the next one. imagePaths keeps each slot's saved file, and Clear_image
 * shifts entries left so that uploadImages sends them in order.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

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

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;
import com.branenex.basicmanageandcontrol.qd.activity.kzcj.list.GcjzListActivity;
import com.branenex.basicmanageandcontrol.qd.bean.TaskBean;
import com.branenex.basicmanageandcontrol.dialog.PoliceRegionPickerListener;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.BitmapUtil;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ParamEncoder;
import com.branenex.basicmanageandcontrol.address.view.HelpView;
import com.branenex.basicmanageandcontrol.address.view.SpinnerAdapter;
import com.branenex.basicmanageandcontrol.address.view.SpinnerPopupWindow;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnItemChosenListener so that spinnerPopup reports a picked task row back to
 * onItemChosen.
 */
public class XhsActivity extends BaseActivity implements SpinnerAdapter.OnItemChosenListener {
	public static int flag = 0;
	private ImageButton backButton;
	private TextView titleView;
	private Button rightButton, submitButton;
	private LinearLayout addressLayout, oldImageLayout;
	/**
	 * Built by initPhotoPopup and shown by Select_image; its two buttons start the picture pick
	 * whose result arrives in onActivityResult.
	 */
	PopupWindow photoPopup;
	private ScrollView contentScroll;
	private RelativeLayout layout1, layout2, layout3, layout1Old, layout2Old,
			layout3Old;
	private ImageView image2, image3, image1Old, image2Old, image3Old,
			clear1Old, clear2Old, clear3Old, addPic, clearButton;
	ImageView image1, selectedImage;
	LinearLayout.LayoutParams itemLayoutParams;
	/**
	 * Filled by fillDetail from the comma-separated "fjlist". Each split returns its own array, so
	 * rewriting imageUrls into URLs leaves the raw ids in fileIds untouched.
	 */
	String[] imageUrls, fileIds;
	private String[] thumbnailUrls;
	private DisplayImageOptions imageOptions;
	private ImageLoader imageLoader;

	LinearLayout taskLayout, addLayout;
	private TextView taskText;
	TextView addText;
	private SpinnerPopupWindow spinnerPopup;
	SpinnerAdapter adapter;
	/**
	 * Indexed by selectedIndex, which only takes the values 0 to 2 in the shown code.
	 */
	private Bitmap bitmaps[] = new Bitmap[4];
	/**
	 * Slots 0 to 2 hold the saved file of each new photo; "" marks an empty slot. clearImagePaths
	 * resets indices 0 to 3, and uploadImages reads only 0 to 2.
	 */
	private String imagePaths[] = new String[5];
	// 任务名称列表
	List<String> taskNames = new ArrayList<String>();
	// 任务列表
	List<TaskBean.Task> taskList = new ArrayList<TaskBean.Task>();
	/**
	 * type "bg" selects edit mode in initViews; id is the record id from the intent, or "" when
	 * the intent carries none.
	 */
	String type, id;

	/**
	 * selectedIndex is the photo slot (0 to 2) most recently tapped in Select_image;
	 * onActivityResult writes its result there.
	 */
	int photoCount = 1, screenWidth, screenHeight, selectedIndex;

	/**
	 * 显示详细信息及已有图片
	 */
	final void fillDetail(JSONObject jsonObject) {
		// A missing key makes getString throw, and the catch at the end then leaves every later
		// field unfilled.
		try {
			String fileList = jsonObject.getString("fjlist");
			fileIds = fileList.split(",");
			thumbnailUrls = fileList.split(",");
			imageUrls = fileList.split(",");
			// An empty "fjlist" still splits into one element, [""], so the length check passes
			// and the empty-string test is what hides the old-image row.
			if (imageUrls.length > 0) {
				if (imageUrls[0].equals("")) {
					oldImageLayout.setVisibility(View.GONE);
				} else {
					oldImageLayout.setVisibility(View.VISIBLE);
				}
			} else {
				oldImageLayout.setVisibility(View.GONE);
			}
			// Each id becomes a full-size URL and a 200-size thumbnail URL, with the login code
			// URL-encoded as UTF-8. For example, the id "a" becomes
			// ...queryOne.do?type=fjxx&userId=<code>&pkid=a.
			for (int i = 0; i < imageUrls.length; i++) {
				try {
					imageUrls[i] = AppConfig.URL
							+ "mobile/zp/queryOne.do?type=fjxx&userId="
							+ URLEncoder.encode(MyApp.getSharedString("logincode"),
									"utf-8") + "&pkid=" + imageUrls[i];
					thumbnailUrls[i] = AppConfig.URL
							+ "mobile/zp/queryThumbnail.do?size=200" + "&type=fjxx&userId="
							+ URLEncoder.encode(MyApp.getSharedString("logincode"),
									"utf-8") + "&pkid=" + thumbnailUrls[i];
				} catch (UnsupportedEncodingException e1) {
					e1.printStackTrace();
				}
			}
			// All three old slots are hidden first, then one is shown per id. Only the first three
			// ids get a slot, even when more are listed.
			layout1Old.setVisibility(View.GONE);
			layout2Old.setVisibility(View.GONE);
			layout3Old.setVisibility(View.GONE);
			for (int i = 0; i < imageUrls.length; i++) {
				if (i == 0) {
					layout1Old.setVisibility(View.VISIBLE);
					clear1Old.setVisibility(View.VISIBLE);
					imageLoader.displayImage(thumbnailUrls[i], image1Old,
							imageOptions);
				}
				if (i == 1) {
					layout2Old.setVisibility(View.VISIBLE);
					clear2Old.setVisibility(View.VISIBLE);
					imageLoader.displayImage(thumbnailUrls[i], image2Old,
							imageOptions);
				}
				if (i == 2) {
					layout3Old.setVisibility(View.VISIBLE);
					clear3Old.setVisibility(View.VISIBLE);
					imageLoader.displayImage(thumbnailUrls[i], image3Old,
							imageOptions);
				}
			}
			// Android's getString returns the text "null" for a JSON null, so each field shows ""
			// in that case instead of the word.
			TextView addressView = ((TextView) findViewById(R.id.address));
			addressView
					.setText(jsonObject.getString("dz").equals("null") ? "" : jsonObject
							.getString("dz"));
			TextView xhsfz = ((TextView) findViewById(R.id.xhsfz));
			xhsfz.setText(jsonObject.getString("xhsmc").equals("null") ? ""
					: jsonObject.getString("xhsmc"));
			TextView kycz = ((TextView) findViewById(R.id.kyzt));
			// The picker fields hold the readable label from the "_droplb" key as their text and
			// the code as their tag. The tag is the value that is sent back on save.
			kycz.setText(jsonObject.getString("kyzt_droplb").equals("null") ? ""
					: jsonObject.getString("kyzt_droplb"));
			kycz.setTag(jsonObject.getString("kyzt").equals("null") ? ""
					: jsonObject.getString("kyzt"));
			TextView fzxs = ((TextView) findViewById(R.id.fzxs));
			fzxs.setText(jsonObject.getString("fzxs_droplb").equals("null") ? ""
					: jsonObject.getString("fzxs_droplb"));
			fzxs.setTag(jsonObject.getString("fzxs").equals("null") ? ""
					: jsonObject.getString("fzxs"));
			TextView gwxs = ((TextView) findViewById(R.id.gwxs));
			gwxs.setText(jsonObject.getString("gwxs_droplb").equals("null") ? ""
					: jsonObject.getString("gwxs_droplb"));
			gwxs.setTag(jsonObject.getString("gwxs").equals("null") ? ""
					: jsonObject.getString("gwxs"));
			TextView jkxs = ((TextView) findViewById(R.id.jkxs));
			jkxs.setText(jsonObject.getString("jkxs_droplb").equals("null") ? ""
					: jsonObject.getString("jkxs_droplb"));
			jkxs.setTag(jsonObject.getString("jkxs").equals("null") ? "" : jsonObject
					.getString("jkxs"));
			TextView gwzj = ((TextView) findViewById(R.id.gwzj));
			gwzj.setText(jsonObject.getString("gwzj").equals("null") ? "" : jsonObject
					.getString("gwzj"));
			TextView gwyl = ((TextView) findViewById(R.id.gwyl));
			gwyl.setText(jsonObject.getString("gwyl").equals("null") ? "" : jsonObject
					.getString("gwyl"));
			TextView ssgw = ((TextView) findViewById(R.id.ssgw));
			ssgw.setText(jsonObject.getString("ssgw").equals("null") ? "" : jsonObject
					.getString("ssgw"));
			TextView gsdw = ((TextView) findViewById(R.id.gsdw));
			gsdw.setText(jsonObject.getString("gsdw").equals("null") ? "" : jsonObject
					.getString("gsdw"));
			TextView lxfs = ((TextView) findViewById(R.id.lxfs));
			lxfs.setText(jsonObject.getString("lxfs").equals("null") ? "" : jsonObject
					.getString("lxfs"));
			// The task row is shown only when the task number is neither empty nor "null"; its
			// label goes into the text and the number into the tag, as with the pickers.
			if (jsonObject.getString("ssrwbh") != null
					&& !jsonObject.getString("ssrwbh").equals("")
					&& !jsonObject.getString("ssrwbh").equals("null")) {
				taskText.setText(jsonObject.getString("ssrwbh_droplb"));
				taskText.setTag(jsonObject.getString("ssrwbh"));
				taskLayout.setVisibility(View.VISIBLE);
			} else {
				taskLayout.setVisibility(View.GONE);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 提交保存信息
	 */
	final void saveDetail(JSONObject jsonObject) {
		// The login is checked and the static GcjzListActivity.refreshFlag is set to 1 before the
		// request is sent.
		String uriString = "";
		GcjzListActivity.refreshFlag = 1;
		MyApp.checkLogin(this);
		try {
			// The record JSON is URL-encoded as UTF-8 and then passed through ParamEncoder.encode.
			// It travels in the query string of a GET, so the whole form goes in the URL.
			uriString = AppConfig.URL
					+ "mobile/collectionManage/saveXhsxxDetail.do?userId="
					+ URLEncoder.encode(MyApp.getSharedString("logincode"),
							"utf-8") + "&jsonstr="
					+ ParamEncoder.encode(URLEncoder.encode(
							jsonObject.toString(), "utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		MyApp.httpClient.get(uriString, new XhsSaveResponseHandler(this));
	}

	/**
	 * 上传图片
	 */
	final void uploadImages() {
		MyApp.checkLogin(this);
		// Only the new photo slots are sent. The files are read and Base64-encoded at call time,
		// so they must still exist on disk.
		String uriString = AppConfig.URL + "mobile/zp/add.do";
		RequestParams params = new RequestParams();
		params.put("type", "fjxx");
		try {
			params.put("userId",
					URLEncoder.encode(MyApp.getSharedString("logincode"), "utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// relationId ties the uploaded files to the current record; in a new record id is ""
		// unless it was set elsewhere.
		params.put("relationId", id);
		List<String> paths = new ArrayList<String>();
		// Slots are checked in order and any null, "" or "null" entry is skipped. For example,
		// ["/a.jpg", "", "/b.jpg"] sends two entries, a then b.
		if (imagePaths[0] != null && !imagePaths[0].equals("")
				&& !imagePaths[0].equals("null")) {
			paths.add(imagePaths[0]);
		}
		if (imagePaths[1] != null && !imagePaths[1].equals("")
				&& !imagePaths[1].equals("null")) {
			paths.add(imagePaths[1]);
		}
		if (imagePaths[2] != null && !imagePaths[2].equals("")
				&& !imagePaths[2].equals("null")) {
			paths.add(imagePaths[2]);
		}
		// 添加附件数组字符串
		JSONArray jsonArray = new JSONArray();
		for (int i = 0; i < paths.size(); i++) {
			JSONObject json = new JSONObject();
			try {
				json.put("fileName", paths.get(i));
				json.put("type", "image/png");
				json.put("affix", MyApp.readFileBase64(paths.get(i)));
				jsonArray.put(json);
			} catch (JSONException e1) {
				e1.printStackTrace();
			}
		}
		try {
			// The array goes through the same two encoding steps as saveDetail's jsonstr, but here
			// it is sent as a POST parameter.
			params.put("jsonstr", ParamEncoder.encode(URLEncoder.encode(
					jsonArray.toString(), "utf-8")));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		MyApp.httpClient.post(uriString, params,
				new XhsListRedirectResponseHandler(this));
	}

	/**
	 * 删除附件
	 */
	final void deleteAttachment(String fileId) {
		MyApp.checkLogin(this);
		GcjzListActivity.refreshFlag = 1;
		// Removes one stored attachment by its pkid, normally an entry of fileIds;
		// XhsRefreshResponseHandler receives the reply.
		String uriString = AppConfig.URL + "mobile/zp/logoff.do";
		RequestParams params = new RequestParams();
		params.put("type", "fjxx");
		try {
			params.put("userId",
					URLEncoder.encode(MyApp.getSharedString("logincode"), "utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		params.put("pkid", fileId);
		MyApp.httpClient.post(uriString, params,
				new XhsRefreshResponseHandler(this));
	}

	/**
	 * 删除消火栓信息
	 */
	final void deleteDetail() {
		MyApp.checkLogin(this);
		GcjzListActivity.refreshFlag = 1;
		// Posts only the login code and the record id; XhsFinishResponseHandler receives the
		// reply.
		String uriString = AppConfig.URL
				+ "mobile/collectionManage/delXhsxxDetail.do";
		RequestParams params = new RequestParams();
		try {
			params.put("userId",
					URLEncoder.encode(MyApp.getSharedString("logincode"), "utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		params.put("id", id);
		MyApp.httpClient.post(uriString, params,
				new XhsFinishResponseHandler(this));
	}

	/**
	 * 读取详细信息
	 */
	final void loadDetail() {
		MyApp.checkLogin(this);
		String uriString = null;
		try {
			// If UTF-8 encoding threw, uriString would stay null; the request is asynchronous, and
			// its reply goes to XhsDetailResponseHandler.
			uriString = AppConfig.URL
					+ "mobile/collectionManage/getXhsxxDetail.do?userId="
					+ URLEncoder.encode(MyApp.getSharedString("logincode"),
							"utf-8") + "&id=" + id;
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		MyApp.httpClient.get(uriString, new XhsDetailResponseHandler(this));
	}

	/**
	 * 删除图片
	 * 
	 * @param v
	 */
	public void Clear_image(View v) {
		// The tag "" marks an empty slot and the tag 1 a filled one. Removing a photo moves later
		// photos down one slot so the filled slots stay contiguous.
		switch (v.getId()) {
		case R.id.image_clear1:
			imagePaths[0] = "";
			ImageView selectImage1 = (ImageView) findViewById(R.id.image_1);
			selectImage1.setImageResource(R.drawable.addimage);
			// The paths shift left, so [a, b, c] becomes [b, c, ""], matching the images moved
			// below.
			imagePaths[0] = imagePaths[1];
			imagePaths[1] = imagePaths[2];
			imagePaths[2] = "";
			// If slot 1 was empty, the add button returns; otherwise slot 1's picture moves into
			// slot 0.
			if (image2.getTag() == "") {
				addLayout.setVisibility(View.VISIBLE);
			} else {
				image2.setTag("");
				image1.setImageDrawable(image2.getDrawable());
				layout1.setVisibility(View.VISIBLE);
			}
			// If slot 2 was empty, slot 1 is reset to the add image and slot 2 is hidden;
			// otherwise slot 2's picture moves into slot 1 and slot 2 is cleared.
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
			// The paths shift left from slot 1, so [a, b, c] becomes [a, c, ""].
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
			// The last slot has nothing after it, so only its own path, image, tag and clear
			// button are reset.
			imagePaths[2] = "";
			ImageView selectImage = (ImageView) findViewById(R.id.image_3);
			selectImage.setImageResource(R.drawable.addimage);
			v.setVisibility(View.GONE);
			image3.setTag("");
			break;
		default:
			break;
		}
	}

	/**
	 * 弹出选择窗口
	 */
	public void Select_image(View v) {
		// These fields carry the choice to onActivityResult: the tapped view, its slot index and
		// the clear button to reveal once a picture arrives.
		selectedImage = (ImageView) v;
		switch (v.getId()) {
		case R.id.image_1:
			// Only slot 0 makes its parent layout visible here; slots 1 and 2 are revealed by
			// onActivityResult after the slot before them is filled.
			RelativeLayout layout = (RelativeLayout) v.getParent();
			layout.setVisibility(View.VISIBLE);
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
		default:
			break;
		}
		photoPopup.showAtLocation(contentScroll, Gravity.CENTER, 0, 0);
	}

	/**
	 * 显示任务列表
	 */
	final void showTaskPopup() {
		// The dropdown is two thirds as wide as the task row, for example 600 px for a 900 px row.
		spinnerPopup.setWidth(taskLayout.getWidth() * 2 / 3);
		spinnerPopup.showAsDropDown(taskText);
	}

	/**
	 * 初始化图片显示参数
	 */
	private void initImageOptions(Context context) {
		// One placeholder covers loading, empty URI and failure. Images are cached in memory and
		// on disk, decoded at the exact view size and stored as RGB_565, which uses 2 bytes per
		// pixel instead of 4.
		imageOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.wupin_pic)
				.showImageForEmptyUri(R.drawable.wupin_pic)
				.imageScaleType(ImageScaleType.EXACTLY)
				.showImageOnFail(R.drawable.wupin_pic).cacheInMemory(true)
				.cacheOnDisk(true).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565)
				.build();
	}

	/**
	 * 载入任务列表
	 */
	private void loadTaskList() {
		RequestParams params = new RequestParams();
		// Unlike the other requests, the login code is sent here without URL-encoding, both as
		// userId and as slr, with xxycl fixed at "2".
		params.put("userId", MyApp.getSharedString("logincode"));
		params.put("slr", MyApp.getSharedString("logincode"));
		params.put("xxycl", "2");
		String url = AppConfig.URL + "mobile/rw/queryRwList.do?";
		XhsTaskCallback callback = new XhsTaskCallback(this);
		MyApp.httpClient.post(url, params, callback);
	}

	/**
	 * 初始化图片选择弹出窗口
	 */
	@SuppressLint("InflateParams")
	private void initPhotoPopup() {
		// The two text buttons of the dialog layout get XhsTakePhotoListener and
		// XhsGalleryClickListener.
		View parentView = LayoutInflater.from(context).inflate(
				R.layout.dialog_picsc, null);
		TextView button01 = (TextView) parentView.findViewById(R.id.button01);
		TextView button02 = (TextView) parentView.findViewById(R.id.button02);
		button01.setOnClickListener(new XhsTakePhotoListener(this));
		button02.setOnClickListener(new XhsGalleryClickListener(this));
		photoPopup = new PopupWindow(parentView, LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		// Focusable together with a background drawable lets the popup take key input and be
		// dismissed by touches outside it.
		photoPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		photoPopup.setAnimationStyle(R.style.AppBaseTheme);
		photoPopup.setFocusable(true);
	}

	/**
	 * 清空路径
	 */
	private void clearImagePaths() {
		// Index 4 of imagePaths is never touched and stays null, which uploadImages would skip in
		// any case.
		for (int i = 0; i < 4; i++) {
			imagePaths[i] = "";
		}
	}

	/**
	 * 选择任务后，显示任务名称并保存任务编号
	 */
	@Override
	public void onItemChosen(int pos) {
		// taskNames and taskList must stay index-aligned, because the position picks the name from
		// one list and the xxid stored as the tag from the other.
		if (pos >= 0 && pos <= taskNames.size()) {
			String task = taskNames.get(pos);
			taskText.setText(task.toString());
			taskText.setTag(taskList.get(pos).xxid.toString());
		}
	}

	@Override
	public void initLayout() {
		// HelpView wraps the layout for this screen.
		setContentView(new HelpView(context, R.layout.activity_xhs_layout,
				"XhsActivity", "小助手"));
		// initViews calls type.equals, so the starting intent must carry a "type" extra.
		type = getIntent().getStringExtra("type");
		imageLoader = ImageLoader.getInstance();
		id = getIntent().getStringExtra("id");
		if (id == null) {
			id = "";
		}
		initImageOptions(this);
	}

	@Override
	public void initViews() {
		// The popup is built first because Select_image can show it as soon as the views respond.
		initPhotoPopup();
		contentScroll = (ScrollView) findViewById(R.id.content);
		rightButton = (Button) findViewById(R.id.right_Btn);
		rightButton.setText("删除");
		backButton = (ImageButton) findViewById(R.id.head_back);
		titleView = (TextView) findViewById(R.id.head_title);
		submitButton = (Button) findViewById(R.id.submit);
		taskLayout = (LinearLayout) findViewById(R.id.task_layout);
		taskText = (TextView) findViewById(R.id.task);
		// "bg" means edit mode: the right button deletes and the detail is fetched. Any other type
		// means a new record: the right button opens history and the task list is fetched.
		if (type.equals("bg")) {
			titleView.setText("消火栓信息");
			rightButton.setVisibility(View.VISIBLE);
			loadDetail();
			rightButton.setOnClickListener(new XhsActionOneListener(this));
		} else {
			rightButton.setText("历史");
			rightButton.setVisibility(View.VISIBLE);
			titleView.setText("消火栓信息登记");
			loadTaskList();
			rightButton.setOnClickListener(new XhsOpenListListener(this));
		}
		addressLayout = (LinearLayout) findViewById(R.id.address_layout);
		// The adapter and popup wrap the taskNames list object itself, so the same list is shown
		// when the popup opens.
		adapter = new SpinnerAdapter(this, taskNames);
		adapter.setItems(taskNames, 0);
		spinnerPopup = new SpinnerPopupWindow(this);
		spinnerPopup.setAdapter(adapter);
		spinnerPopup.setOnItemChosenListener(this);
		oldImageLayout = (LinearLayout) findViewById(R.id.imgliold);
		clear1Old = (ImageView) findViewById(R.id.image_clear1old);
		clear2Old = (ImageView) findViewById(R.id.image_clear2old);
		clear3Old = (ImageView) findViewById(R.id.image_clear3old);
		clear1Old.setOnClickListener(new XhsOption0Listener(this));
		clear2Old.setOnClickListener(new XhsOption1Listener(this));
		clear3Old.setOnClickListener(new XhsOption2Listener(this));
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		// Each slot is a square a quarter of the screen wide minus 10 px, with a 30 px left
		// margin. For example, 1080 px gives 270 - 10 = 260 px.
		itemLayoutParams = new LinearLayout.LayoutParams(screenWidth / 4 - 10,
				screenWidth / 4 - 10);
		itemLayoutParams.setMargins(30, 0, 0, 0);
		layout1 = (RelativeLayout) findViewById(R.id.layout_1);
		layout1.setLayoutParams(itemLayoutParams);
		layout2 = (RelativeLayout) findViewById(R.id.layout_2);
		layout2.setLayoutParams(itemLayoutParams);
		layout3 = (RelativeLayout) findViewById(R.id.layout_3);
		layout3.setLayoutParams(itemLayoutParams);
		layout1Old = (RelativeLayout) findViewById(R.id.layout_1old);
		layout1Old.setLayoutParams(itemLayoutParams);
		layout2Old = (RelativeLayout) findViewById(R.id.layout_2old);
		layout2Old.setLayoutParams(itemLayoutParams);
		layout3Old = (RelativeLayout) findViewById(R.id.layout_3old);
		layout3Old.setLayoutParams(itemLayoutParams);
		// The images use RelativeLayout params of the same size because their parents are
		// RelativeLayouts.
		LayoutParams params = new LayoutParams(screenWidth / 4 - 10,
				screenWidth / 4 - 10);
		image1 = (ImageView) findViewById(R.id.image_1);
		image2 = (ImageView) findViewById(R.id.image_2);
		image3 = (ImageView) findViewById(R.id.image_3);
		image1Old = (ImageView) findViewById(R.id.image_1old);
		image2Old = (ImageView) findViewById(R.id.image_2old);
		image3Old = (ImageView) findViewById(R.id.image_3old);
		image1.setLayoutParams(params);
		image2.setLayoutParams(params);
		image3.setLayoutParams(params);
		image1Old.setLayoutParams(params);
		image2Old.setLayoutParams(params);
		image3Old.setLayoutParams(params);
		image1Old.setOnClickListener(new XhsImage0Listener(this));
		image2Old.setOnClickListener(new XhsImage1Listener(this));
		image3Old.setOnClickListener(new XhsImage2Listener(this));
		addLayout = (LinearLayout) findViewById(R.id.addli);
		addText = (TextView) findViewById(R.id.add);
		addPic = (ImageView) findViewById(R.id.addpic);
		addPic.setLayoutParams(itemLayoutParams);
		addPic.setOnClickListener(new XhsSubmitListener(this));
		// Runs last so every new slot starts as "" instead of null.
		clearImagePaths();
	}

	@Override
	public void initListeners() {
		taskLayout.setOnClickListener(new XhsActionTwoListener(this));
		backButton.setOnClickListener(new XhsCloseListener(this));
		addressLayout.setOnClickListener(new GcjzAddressPickClickListener(this));
		// Each picker is given the view to fill, a dialog title, a code list name and a key; the
		// keys match those fillDetail reads into tags.
		findViewById(R.id.kyzt_layout).setOnClickListener(
				new PoliceRegionPickerListener(this, R.id.kyzt, "可用状态",
						new String[] { "SQJW_XHS_KYZT" }, "kyzt"));
		findViewById(R.id.fzxs_layout).setOnClickListener(
				new PoliceRegionPickerListener(this, R.id.fzxs, "放置形式",
						new String[] { "SQJW_XHS_FZXS" }, "fzxs"));
		findViewById(R.id.gwxs_layout).setOnClickListener(
				new PoliceRegionPickerListener(this, R.id.gwxs, "管网形式",
						new String[] { "SQJW_XHS_GWXS" }, "gwxs"));
		findViewById(R.id.jkxs_layout).setOnClickListener(
				new PoliceRegionPickerListener(this, R.id.jkxs, "接口形式",
						new String[] { "SQJW_XHS_JKXS" }, "jkxs"));
		submitButton.setOnClickListener(new XhsSubmitFormListener(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		boolean success = false;
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 2:
				// The path comes from the MediaStore DATA column of the picked URI when that
				// column is readable.
				if (requestCode == 2 && resultCode == RESULT_OK && data != null) {
					Uri selectedImageUri = data.getData();
					String[] filePathColumn = { MediaStore.Images.Media.DATA };
					Cursor cursor = getContentResolver().query(selectedImageUri,
							filePathColumn, null, null, null);
					String imagePath = "";
					// When the resolver gives no cursor, no row or no such column, the path comes
					// from MyApp.getPathFromUri instead.
					if (cursor != null) {
						int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
						imagePath = cursor.moveToFirst() && columnIndex >= 0 ? cursor.getString(columnIndex)
								: MyApp.getPathFromUri(context, selectedImageUri);
						cursor.close();
					} else {
						imagePath = MyApp.getPathFromUri(context, selectedImageUri);
					}
					// The picture is decoded downsampled with 500 and 600 as bounds; a decoded
					// copy is saved by BitmapUtil.saveTempBitmap, and that returned path is what
					// gets uploaded.
					bitmaps[selectedIndex] = BitmapUtil.decodeSampledBitmap(
							imagePath, 500, 600);
					if (bitmaps[selectedIndex] != null) {
						imagePaths[selectedIndex] = BitmapUtil.saveTempBitmap(data,
								bitmaps[selectedIndex]);
						success = true;
						try {
							addLayout.setVisibility(View.GONE);
							selectedImage.setVisibility(View.VISIBLE);
							selectedImage.setImageBitmap(bitmaps[selectedIndex]);
							// The tag 1 marks the slot as filled for Clear_image and for the
							// slot-reveal step below.
							selectedImage.setTag(1);
							if (clearButton != null) {
								clearButton.setVisibility(View.VISIBLE);
								success = true;
							}
						} catch (Exception e) {
						}
					}
				}
				// success is forced true after the case, so the next slot is revealed even when no
				// bitmap was decoded.
				success = true;
				break;
			case 3:
				try {
					// The camera result is read from a fixed file under external storage, not from
					// data; a decode error is swallowed.
					bitmaps[selectedIndex] = BitmapUtil.decodeSampledBitmap(
							Environment.getExternalStorageDirectory()
									+ "/images/workupload.jpg", 500, 600);
				} catch (Exception e1) {
				}
				if (bitmaps[selectedIndex] != null) {
					imagePaths[selectedIndex] = BitmapUtil.saveTempBitmap(data,
							bitmaps[selectedIndex]);
					success = true;
					try {
						addLayout.setVisibility(View.GONE);
						selectedImage.setVisibility(View.VISIBLE);
						selectedImage.setImageBitmap(bitmaps[selectedIndex]);
						selectedImage.setTag(1);
						if (clearButton != null) {
							clearButton.setVisibility(View.VISIBLE);
							success = true;
						}
					} catch (Exception e) {
					}
				}
				success = true;
				break;
			}
			if (success) {
				// A result in slot 0 reveals slot 1, and slot 1 reveals slot 2, each marked empty
				// with tag "" unless it already holds a picture. Slot 2 has no next slot.
				switch (selectedIndex) {
				// For example, a picture in slot 0 shows layout2. image2 keeps tag 1 if it already
				// holds a picture, and otherwise is tagged "" as empty.
				case 0:
					photoCount++;
					layout2.setVisibility(View.VISIBLE);
					if (!Integer.valueOf(1).equals(image2.getTag())) image2.setTag("");
					break;
				case 1:
					photoCount++;
					layout3.setVisibility(View.VISIBLE);
					if (!Integer.valueOf(1).equals(image3.getTag())) image3.setTag("");
					break;
				}
			}
		} else if (resultCode == 102) {
			Bundle b = data.getExtras();
			TextView tv = (TextView) findViewById(R.id.address);
			tv.setText(b.getString("xxdzvalue"));
			tv.setTag(b.getString("xxdzcode"));
		}
		// The super call runs last, so the base class sees every result after this screen has
		// handled it.
		super.onActivityResult(requestCode, resultCode, data);
	}
}
