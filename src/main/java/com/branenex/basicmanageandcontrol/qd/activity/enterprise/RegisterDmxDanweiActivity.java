/*
 * Runs a form for registering a new unit or editing a stored one, with up to three new photos,
 * thumbnails of stored attachments, a task picker and several ways to fill person fields from
 * ID-card or lookup results. initLayout reads the intent extras, and initViews builds the popups
 * and binds the views. In "bg" mode initViews also calls loadDetail, whose response data fillForm
 * writes into the fields. Select_image, onActivityResult and Clear_image share currentIndex,
 * currentImage, currentClear, bitmaps and imagePaths, so a slot must be chosen before a picture
 * result arrives. submitForm checks the fields in a fixed order and only then hands the built JSON
 * to submitDwxx, while uploadImages separately posts the photo files tied to relationId.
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
import android.provider.MediaStore.MediaColumns;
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
import com.branenex.basicmanageandcontrol.address.view.SpinnerAdapter.OnItemChosenListener;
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
 * Implements OnItemChosenListener so the task SpinnerPopupWindow built in initViews can report the
 * picked row back to onItemChosen.
 */
public class RegisterDmxDanweiActivity extends BaseActivity implements
		OnItemChosenListener {
	/**
	 * Request code for a gallery pick; onActivityResult reads the chosen image's file path through
	 * the content resolver for this code.
	 */
	protected static final int CHOOSE_PICTURE = 2;
	/**
	 * Request code for a camera shot; onActivityResult reads the photo back from a fixed file
	 * under external storage for this code.
	 */
	protected static final int TAKE_PICTURE = 3;
	private TextView titleText;
	private Button cancelBtn;
	private Button submitBtn;
	private Button submitNextBtn;
	private ImageButton backBtn;
	private RelativeLayout staffLayout;
	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;
	private TextView recognizeText;
	private TextView recognizeText2;
	private TextView xfrName;
	TextView faRenCardText;
	TextView xfrCardText;
	private TextView xfrPhoneText;
	private TextView fenleiText;
	ScrollView contentScroll;
	/**
	 * Value of the "flag" extra; "bg" selects edit mode and anything else selects new
	 * registration. It must not be null, because equals is called on it in initLayout, initViews,
	 * submitForm and submitDwxx.
	 */
	String type;
	private String name;
	/**
	 * Unit code sent as zagldwbm; it is filled from the "id" extra only in "bg" mode and is ""
	 * otherwise.
	 */
	String id;
	/**
	 * Unit type code from the "paramCode" extra; every save sends it as dwlxdm, both in the JSON
	 * and in the URL.
	 */
	private String paramCode;

	/**
	 * Current address text; it is replaced by the intent extra, by fillForm and by a result with
	 * code 102.
	 */
	private String address = "";
	/**
	 * Sent by uploadImages as relationId so the server can attach the photos to a record; starts
	 * as "".
	 */
	String relationId = "";
	/**
	 * Decoded bitmaps indexed by currentIndex, so only indexes 0 to 2 are written.
	 */
	private Bitmap[] bitmaps = new Bitmap[4];
	/**
	 * Temp file paths of the new photos per slot; "" marks an empty slot. Clear_image shifts
	 * entries left, and uploadImages reads indexes 0 to 2 only.
	 */
	private String[] imagePaths = new String[5];
	PopupWindow picSavepopup;
	PopupWindow picDeletePopup;

	ImageView image1;
	private ImageView image2;
	private ImageView image3;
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
	 * Thumbnail URLs built by fillForm from the fjlist ids, one for each stored attachment.
	 */
	private String[] thumbUrls;
	/**
	 * Starts as the raw fjlist ids, which fillForm then replaces in place with full-size image
	 * URLs.
	 */
	String[] pkids;
	/**
	 * Raw attachment ids from fjlist, kept unchanged while pkids and thumbUrls are rewritten into
	 * URLs.
	 */
	String[] fileIds;
	LinearLayout taskLayout;
	private TextView taskText;
	/**
	 * Names shown in the task popup; onItemChosen reads taskList at the same position, so the two
	 * lists must stay index-aligned.
	 */
	List<String> taskNames = new ArrayList<String>();

	SpinnerAdapter taskAdapter;
	private SpinnerPopupWindow taskPopup;
	/**
	 * Shared square size and left margin for every photo cell and the add button, computed from
	 * the screen width in initViews.
	 */
	LinearLayout.LayoutParams imageLayoutParams;
	int screenWidth;
	int screenHeight;
	/**
	 * Slot (0, 1 or 2) chosen by Select_image; onActivityResult stores the bitmap and path at this
	 * index.
	 */
	int currentIndex;
	private RelativeLayout layout1;
	private RelativeLayout layout2;
	private RelativeLayout layout3;
	LinearLayout addLayout;
	TextView addText;
	/**
	 * Image view of the slot being filled; onActivityResult shows the new bitmap in it and tags it
	 * with 1.
	 */
	ImageView currentImage;
	/**
	 * Delete button of the current slot; Select_image and Clear_image repoint it, and
	 * onActivityResult shows it after a photo is set.
	 */
	private ImageView currentClear;
	private ImageView addPicImage;
	private LinearLayout oldImgLayout;
	LinearLayout fenleiLayout;
	LinearLayout xfrLayout;
	LinearLayout xfrCardLayout;
	LinearLayout xfrPhoneLayout;
	private LinearLayout addressLayout;
	/**
	 * Reset to false each time initLayout runs.
	 */
	boolean openEmployeeList = false;
	PopupWindow verifyPopup;
	PopupWindow verifyPopup2;
	/**
	 * Task entries kept parallel to taskNames; the xxid of the chosen entry becomes the task
	 * view's tag.
	 */
	List<TaskBean.Task> taskList = new ArrayList<TaskBean.Task>();
	private String nameStatus;
	private String taskCode;
	/**
	 * Starts at 1 and goes up by one each time a picture result arrives for slot 0 or slot 1.
	 */
	int imageCount = 1;

	/**
	 * Reads the mode and identity extras before initViews runs, because initViews branches on type
	 * and name.
	 */
	@Override
	public void initLayout() {
		setContentView(new HelpView(context, R.layout.activity_registerdmxdanwei,
				"RegisterSqxfzActivity", "小助手"));
		imageLoader = ImageLoader.getInstance();
		initImageOptions(this);
		openEmployeeList = false;
		// Mode flag; see the type field for the non-null rule.
		type = getIntent().getStringExtra("flag");
		paramCode = getIntent().getStringExtra("paramCode");
		name = getIntent().getStringExtra("name");
		// Only edit mode has a stored record to load, so a new registration keeps an empty id.
		if (type.equals("bg")) {
			id = getIntent().getStringExtra("id");
		} else {
			id = "";
		}

		// nameStatus becomes "" only when no name extra was passed; otherwise it stays null.
		if (name == null) {
			nameStatus = "";
		}

	}

	/**
	 * Binds the views, sizes the photo cells and starts the detail and task requests.
	 */
	@Override
	public void initViews() {
		// The popups are built first, so their fields exist before any listener that shows them
		// can run.
		createVerifyDialog();
		createSecondVerifyDialog();
		createPicSaveDialog();
		recognizeText = (TextView) findViewById(R.id.shibie);
		recognizeText.setOnClickListener(new ShowPopupListener3(this));
		recognizeText2 = (TextView) findViewById(R.id.shibie2);
		recognizeText2.setOnClickListener(new ShowSecondPopupListener(this));
		TextView addressQiye = (TextView) findViewById(R.id.address_qiye);
		// The address text and its code come from the "xxdzvalue" and "xxdzcode" extras;
		// submitForm later rejects an address whose tag (the code) is empty.
		address = getIntent().getStringExtra("xxdzvalue");
		addressQiye.setText(address);
		addressQiye.setTag(getIntent().getStringExtra("xxdzcode"));

		contentScroll = (ScrollView) findViewById(R.id.content);
		cancelBtn = (Button) findViewById(R.id.right_Btn);
		cancelBtn.setText("注销");
		submitBtn = (Button) findViewById(R.id.submit);
		backBtn = (ImageButton) findViewById(R.id.head_back);
		titleText = (TextView) findViewById(R.id.head_title);
		staffLayout = (RelativeLayout) findViewById(R.id.yuangongmessage_layout);
		// Edit mode shows the cancel button and staff entry, titles the screen as a change, and
		// loads the stored record; new mode hides both and titles it as collection.
		if (type.equals("bg")) {
			cancelBtn.setVisibility(View.VISIBLE);
			staffLayout.setVisibility(View.VISIBLE);
			titleText.setText(name + "信息变更");
			loadDetail();
		} else {
			cancelBtn.setVisibility(View.GONE);
			staffLayout.setVisibility(View.GONE);
			titleText.setText(name + "信息采集");
		}
		taskLayout = (LinearLayout) findViewById(R.id.task_layout);
		taskText = (TextView) findViewById(R.id.task);
		// The task request goes out before the adapter exists; the adapter below is given the same
		// taskNames list instance.
		loadTaskList();

		taskAdapter = new SpinnerAdapter(this, taskNames);
		taskAdapter.setItems(taskNames, 0);
		taskPopup = new SpinnerPopupWindow(this);
		taskPopup.setAdapter(taskAdapter);
		taskPopup.setOnItemChosenListener(this);
		submitNextBtn = (Button) findViewById(R.id.submitandgonext);
		oldImgLayout = (LinearLayout) findViewById(R.id.imgliold);
		oldClear1 = (ImageView) findViewById(R.id.image_clear1old);
		oldClear2 = (ImageView) findViewById(R.id.image_clear2old);
		oldClear3 = (ImageView) findViewById(R.id.image_clear3old);
		oldClear1.setOnClickListener(new ImageSlot0ClickListener2(this));
		oldClear2.setOnClickListener(new DanweiImageOneClickListener(this));
		oldClear3.setOnClickListener(new DanweiImageTwoClickListener(this));

		// Cell size is a quarter of the screen width minus 10 px. For example, 1080 px wide gives
		// 1080 / 4 - 10 = 260 px squares, each with a 30 px left margin.
		DisplayMetrics dm = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		imageLayoutParams = new LinearLayout.LayoutParams(screenWidth / 4 - 10,
				screenWidth / 4 - 10);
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
		// RelativeLayout parameters of the same size for the image views, which sit inside the
		// RelativeLayout cells.
		LayoutParams params = new LayoutParams(screenWidth / 4 - 10,
				screenWidth / 4 - 10);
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
		oldImage1.setOnClickListener(new DanweiImageViewZeroClickListener(this));
		oldImage2.setOnClickListener(new DanweiImageViewOneClickListener(this));
		oldImage3.setOnClickListener(new DanweiImageViewTwoClickListener(this));
		addLayout = (LinearLayout) findViewById(R.id.addli);
		addText = (TextView) findViewById(R.id.add);
		addPicImage = (ImageView) findViewById(R.id.addpic);
		addPicImage.setLayoutParams(imageLayoutParams);
		addPicImage.setOnClickListener(new DanweiProxyClickListener(this));
		fenleiLayout = (LinearLayout) findViewById(R.id.fenlei_nine_layout);
		xfrLayout = (LinearLayout) findViewById(R.id.xiaofangren_layout);
		xfrCardLayout = (LinearLayout) findViewById(R.id.card_xiaofang_layout);
		xfrPhoneLayout = (LinearLayout) findViewById(R.id.phone_xfr_layout);
		xfrName = (TextView) findViewById(R.id.xiaofangren);
		xfrCardText = (TextView) findViewById(R.id.card_xfr);
		faRenCardText = (TextView) findViewById(R.id.cardid_faren);
		xfrPhoneText = (TextView) findViewById(R.id.phone_xfr);
		fenleiText = (TextView) findViewById(R.id.fenlei_nine);
		addressLayout = (LinearLayout) findViewById(R.id.address_qiye_layout);
		// Empties the photo path slots so the upload step finds no stale paths.
		resetImages();
	}

	/**
	 * Wires clicks for the task, address, back, cancel, pickers, staff list and both submit
	 * buttons.
	 */
	@Override
	public void initListeners() {
		taskLayout.setOnClickListener(new DanweiRefreshClickListener(this));
		addressLayout.setOnClickListener(new DanweiAddressPickClickListener(this));
		backBtn.setOnClickListener(new DanweiCloseClickListener(this));
		cancelBtn.setOnClickListener(new DanweiCancelSpecialClickListener(this));
		((TextView) findViewById(R.id.changsuo_nine))
				.addTextChangedListener(new DanweiOptionTextWatcher(this));
		// Each picker targets a TextView by id; submitForm later reads the tags of guanlijibie,
		// changsuo_nine and fenlei_nine as the codes it sends.
		findViewById(R.id.guanli_jibie_layout).setOnClickListener(
				new PoliceRegionPickerListener(this, R.id.guanlijibie, "管理级别",
						new String[] { "SQJW_DWGLJB" }, "guanlijibie"));
		findViewById(R.id.fenlei_nine_layout)
				.setOnClickListener(
						new PoliceRegionPickerListener(this,
								R.id.fenlei_nine, "九小场所分类",
								new String[] { "SQJW_JXCSFL" }, "jxcsfl"));
		findViewById(R.id.changsuo_nine_layout)
				.setOnClickListener(
						new PoliceRegionPickerListener(this,
								R.id.changsuo_nine, "是否九小场所",
								new String[] { "MOBILE_YN" }, "changsuo"));
		// The staff row is visible only in edit mode, as set in initViews.
		staffLayout.setOnClickListener(new DanweiStaffListClickListener(this));

		// Focus listeners on the two ID-number fields: the fire safety person's and the legal
		// representative's.
		xfrCardText.setOnFocusChangeListener(new DanweiFirstFieldFocusListener(this));
		faRenCardText.setOnFocusChangeListener(new DanweiSecondFieldFocusListener(this));
		submitBtn.setOnClickListener(new DanweiModeFalseClickListener(this));
		submitNextBtn.setOnClickListener(new DanweiModeTrueClickListener(this));
	}

	/**
	 * Sets path slots 0 to 3 to "" and clears taskCode; slot 4 is not touched.
	 */
	private void resetImages() {
		for (int i = 0; i < 4; i++) {
			imagePaths[i] = "";
		}
		taskCode = "";
	}

	/**
	 * Sends a GET for the stored unit, with the login code URL-encoded in the query and the id
	 * appended as is. DanweiDetailHandler receives the response, and a loading indicator is shown
	 * first.
	 */
	final void loadDetail() {
		MyApp.showLoading(this);
		JSONObject params = new JSONObject();
		try {
			params.put("zagldwbm", URLEncoder.encode(id + "", "utf-8"));
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		String url = null;
		try {
			url = AppConfig.URL + "mobile/dw/dwxxDetail.do?userId="
					+ URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8")
					+ "&zagldwbm=" + id;
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// If building the URL failed, url is still null when it reaches the client.
		MyApp.httpClient.get(url, new DanweiDetailHandler(
				this));

	}

	/**
	 * Opens the task list under the task text, two thirds as wide as the task row; a 900 px row
	 * gives a 600 px popup.
	 */
	final void showTaskPopup() {
		taskPopup.setWidth(taskLayout.getWidth() * 2 / 3);
		taskPopup.showAsDropDown(taskText);
	}

	/**
	 * POSTs for the task list with the login code as both userId and slr and xxycl set to "2";
	 * TaskListResponseHandler6 handles the reply.
	 */
	private void loadTaskList() {
		RequestParams params = new RequestParams();
		params.put("userId", MyApp.getPreference("logincode"));
		params.put("slr", MyApp.getPreference("logincode"));
		params.put("xxycl", "2");
		String url = AppConfig.URL + "mobile/rw/queryRwList.do?";
		MyApp.httpClient.post(url, params, new TaskListResponseHandler6(
				this));
	}

	/**
	 * Builds the popup that offers a photo source; button01 goes to the camera listener and
	 * button02 to the cancel listener.
	 */
	@SuppressLint("InflateParams")
	private void createPicSaveDialog() {
		LayoutInflater factory = LayoutInflater.from(context);
		final View view = factory.inflate(R.layout.dialog_picsc, null);
		TextView addPositionButton = (TextView) view.findViewById(R.id.button01);
		TextView deleteButton = (TextView) view.findViewById(R.id.button02);
		addPositionButton.setOnClickListener(new DanweiCameraClickListener(this));
		deleteButton.setOnClickListener(new PicSaveCancelListener(this));
		picSavepopup = new PopupWindow(view, LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		// A background drawable plus focusable makes the PopupWindow take key and outside touches,
		// so it can be dismissed by tapping outside it.
		picSavepopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		picSavepopup.setAnimationStyle(R.style.AppBaseTheme);
		picSavepopup.setFocusable(true);
	}

	/**
	 * Builds the first of two popups from the same dialog_yzm layout; its three buttons use the
	 * Danwei face-align, video and NFC listeners.
	 */
	private void createVerifyDialog() {
		LayoutInflater factory = LayoutInflater.from(this);
		final View view = factory.inflate(R.layout.dialog_yzm, null);
		TextView yzmButton = (TextView) view.findViewById(R.id.button01);
		TextView fzButton = (TextView) view.findViewById(R.id.button02);
		TextView srzButton = (TextView) view.findViewById(R.id.button03);
		srzButton.setOnClickListener(new DanweiFaceAlignClickListener(this));
		yzmButton.setOnClickListener(new DanweiVideoClickListener(this));
		fzButton.setOnClickListener(new DanweiNfcClickListener(this));
		verifyPopup = new PopupWindow(view, LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		verifyPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		verifyPopup.setAnimationStyle(R.style.AppBaseTheme);
		verifyPopup.setFocusable(true);
	}

	/**
	 * Second popup from the same dialog_yzm layout as verifyPopup, wired to the Open* listeners
	 * instead; it is kept in verifyPopup2.
	 */
	private void createSecondVerifyDialog() {
		LayoutInflater factory = LayoutInflater.from(this);
		final View view = factory.inflate(R.layout.dialog_yzm, null);
		TextView yzmButton = (TextView) view.findViewById(R.id.button01);
		TextView fzButton = (TextView) view.findViewById(R.id.button02);
		TextView srzButton = (TextView) view.findViewById(R.id.button03);
		srzButton.setOnClickListener(new OpenFaceAlignListener(
				this));
		yzmButton.setOnClickListener(new OpenVideoClickListener(this));
		fzButton.setOnClickListener(new OpenMainClickListener(this));
		verifyPopup2 = new PopupWindow(view, LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		verifyPopup2.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		verifyPopup2.setAnimationStyle(R.style.AppBaseTheme);
		verifyPopup2.setFocusable(true);
	}

	/**
	 * Builds a new popup on each call, replacing the previous picDeletePopup, and shows it centred
	 * over the form. Its confirm button carries the attachment id to delete.
	 */
	@SuppressLint("InflateParams")
	final void showDeleteDialog(final String relationid) {
		LayoutInflater factory = LayoutInflater.from(context);
		final View view = factory.inflate(R.layout.dialog_picdel, null);
		TextView addPositionButton = (TextView) view.findViewById(R.id.button01);
		TextView deleteButton = (TextView) view.findViewById(R.id.button02);
		addPositionButton.setOnClickListener(new DialogItemClickListener2(
				this, relationid));
		deleteButton.setOnClickListener(new DismissDialogListener3(
				this));
		picDeletePopup = new PopupWindow(view, LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		picDeletePopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		picDeletePopup.setAnimationStyle(R.style.AppBaseTheme);
		picDeletePopup.setFocusable(true);
		picDeletePopup.showAtLocation(contentScroll, Gravity.CENTER, 0, 0);
	}

	/**
	 * 删除一张已选图片，后面的图片依次前移
	 */
	public void Clear_image(View view) {
		// A slot's tag is the literal "" when empty and Integer 1 when it holds a photo. The
		// reference comparisons with "" match because string literals are interned, so any tag set
		// from a literal "" is that same object.
		switch (view.getId()) {
		case R.id.image_clear1:
			imagePaths[0] = "";
			((ImageView) findViewById(R.id.image_1))
					.setImageResource(R.drawable.addimage);
			imagePaths[0] = imagePaths[1];
			imagePaths[1] = imagePaths[2];
			imagePaths[2] = "";

			// With slot 2 empty, slot 1 is now empty too, so the add row is shown again. Otherwise
			// slot 2's picture moves up into slot 1.
			if (image2.getTag() == "") {
				addLayout.setVisibility(View.VISIBLE);
			} else {
				image2.setTag("");
				image1.setImageDrawable(image2.getDrawable());
				layout1.setVisibility(View.VISIBLE);
			}
			// If slot 3 held a photo it moves into slot 2 and slot 3 is reset. Otherwise slot 2 is
			// reset and slot 3's cell is hidden. For example, photos A, B, C become B, C and an
			// empty slot 3.
			if (image3.getTag() != "") {
				image3.setTag("");
				image2.setImageDrawable(image3.getDrawable());
				image2.setTag(1);
				image3.setImageResource(R.drawable.addimage);
				currentClear = (ImageView) findViewById(R.id.image_clear3);
				currentClear.setVisibility(View.INVISIBLE);
			} else {
				currentClear = (ImageView) findViewById(R.id.image_clear2);
				currentClear.setVisibility(View.INVISIBLE);
				image2.setImageResource(R.drawable.addimage);
				image2.setTag("");
				layout3.setVisibility(View.INVISIBLE);
			}
			break;
		case R.id.image_clear2:
			// Removing slot 2 moves slot 3's path and picture up, if there is one, and leaves slot
			// 3 as an empty add cell.
			imagePaths[1] = imagePaths[2];
			imagePaths[2] = "";
			if (image3.getTag() != "") {
				image2.setImageDrawable(image3.getDrawable());
				image2.setTag(1);
				image3.setImageResource(R.drawable.addimage);
				image3.setTag("");
				currentClear = (ImageView) findViewById(R.id.image_clear3);
				currentClear.setVisibility(View.INVISIBLE);
			} else {
				currentClear = (ImageView) findViewById(R.id.image_clear2);
				currentClear.setVisibility(View.INVISIBLE);
				image2.setImageResource(R.drawable.addimage);
				image2.setTag("");
				layout3.setVisibility(View.INVISIBLE);
			}
			break;
		case R.id.image_clear3:
			// The last slot has nothing after it, so only its path, picture, tag and its own
			// delete button are reset.
			imagePaths[2] = "";
			((ImageView) findViewById(R.id.image_3))
					.setImageResource(R.drawable.addimage);
			view.setVisibility(View.GONE);
			image3.setTag("");
		}
	}

	/**
	 * 记录当前要设置的图片位置并弹出选图对话框
	 */
	public void Select_image(View view) {
		// Remembers the tapped view and slot so the picture result can be stored in the right
		// place. Views other than the three slots keep the previous index.
		currentImage = (ImageView) view;
		switch (view.getId()) {
		case R.id.image_1:
			// The first slot's parent cell may be hidden after a deletion, so it is made visible
			// before a photo is chosen.
			RelativeLayout parentLayout = (RelativeLayout) view.getParent();
			parentLayout.setVisibility(View.VISIBLE);
			currentIndex = 0;
			currentClear = (ImageView) findViewById(R.id.image_clear1);
			break;
		case R.id.image_2:
			currentIndex = 1;
			currentClear = (ImageView) findViewById(R.id.image_clear2);
			break;
		case R.id.image_3:
			currentIndex = 2;
			currentClear = (ImageView) findViewById(R.id.image_clear3);
			break;
		default:
			break;
		}
		picSavepopup.showAtLocation(contentScroll, Gravity.CENTER, 0, 0);
	}

	/**
	 * The ssp_pic placeholder is used while loading, for an empty URI and on failure; images are
	 * cached in memory and on disk. RGB_565 uses 2 bytes per pixel instead of ARGB_8888's 4.
	 */
	private void initImageOptions(Context mContext) {
		displayOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.ssp_pic)
				.showImageForEmptyUri(R.drawable.ssp_pic)
				.imageScaleType(ImageScaleType.EXACTLY)
				.showImageOnFail(R.drawable.ssp_pic)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.considerExifParams(true)
				.bitmapConfig(android.graphics.Bitmap.Config.RGB_565)
				.build();
	}

	/**
	 * Copies the stored unit JSON into the form fields, photos and tags. getString throws when a
	 * key is missing, and the catch then leaves every later field unfilled.
	 */
	void fillForm(JSONObject tempResponse) {
		try {
			// fjlist is a comma-separated list of attachment ids, split three times so each array
			// can be changed on its own. An empty fjlist splits to one "" element, which hides the
			// stored-photo row.
			String fjliststr = tempResponse.getString("fjlist");
			thumbUrls = fjliststr.split(",");
			fileIds = fjliststr.split(",");
			pkids = fjliststr.split(",");
			if (pkids.length > 0) {
				if (pkids[0].equals("")) {
					oldImgLayout.setVisibility(View.GONE);
				} else {
					oldImgLayout.setVisibility(View.VISIBLE);
				}
			} else {
				oldImgLayout.setVisibility(View.GONE);
			}

			// Turns each id into URLs that carry the URL-encoded login code. An id "42" becomes
			// the queryOne URL with pkid=42 in pkids and the size=200 thumbnail URL in thumbUrls.
			for (int i = 0; i < pkids.length; i++) {
				try {
					pkids[i] = AppConfig.URL
							+ "mobile/zp/queryOne.do?type=fjxx&userId="
							+ URLEncoder.encode(MyApp.getPreference("logincode"),
									"utf-8") + "&pkid=" + pkids[i];
					thumbUrls[i] = AppConfig.URL
							+ "mobile/zp/queryThumbnail.do?size=200&type=fjxx&userId="
							+ URLEncoder.encode(MyApp.getPreference("logincode"),
									"utf-8") + "&pkid=" + thumbUrls[i];
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}
			// All three stored-photo cells are hidden first, then one is shown for each
			// attachment. Only the first three attachments get a cell, because indexes beyond 2
			// match no branch.
			oldLayout1.setVisibility(View.GONE);
			oldLayout2.setVisibility(View.GONE);
			oldLayout3.setVisibility(View.GONE);
			for (int i = 0; i < pkids.length; i++) {
				if (i == 0) {
					oldLayout1.setVisibility(View.VISIBLE);
					oldClear1.setVisibility(View.VISIBLE);
					imageLoader.displayImage(thumbUrls[i], oldImage1,
							displayOptions);
				}
				if (i == 1) {
					oldLayout2.setVisibility(View.VISIBLE);
					oldClear2.setVisibility(View.VISIBLE);
					imageLoader.displayImage(thumbUrls[i], oldImage2,
							displayOptions);
				}
				if (i == 2) {
					oldLayout3.setVisibility(View.VISIBLE);
					oldClear3.setVisibility(View.VISIBLE);
					imageLoader.displayImage(thumbUrls[i], oldImage3,
							displayOptions);
				}
			}
			// JSON null reaches getString as the text "null", which these checks show as an empty
			// field.
			TextView name_ower = (TextView) findViewById(R.id.name_ower);
			name_ower.setText(tempResponse.getString("fzXm")
					.equals("null") ? "" : tempResponse.getString("fzXm")
					);
			TextView cardid_ower = (TextView) findViewById(R.id.cardid_ower);
			cardid_ower.setText(tempResponse.getString("fzGmsfhm")
					.equals("null") ? "" : tempResponse
					.getString("fzGmsfhm"));
			TextView phone_ower = (TextView) findViewById(R.id.phone_ower);
			phone_ower.setText(tempResponse.getString("fzLxdh")
					.equals("null") ? "" : tempResponse.getString("fzLxdh")
					);
			TextView name_qiye = (TextView) findViewById(R.id.name_qiye);
			name_qiye.setText(tempResponse.getString("dwmc"));
			TextView name_shiji = (TextView) findViewById(R.id.name_shiji);
			name_shiji.setText(tempResponse.getString("sjmc"));
			TextView name_fa = (TextView) findViewById(R.id.name_fa);
			name_fa.setText(tempResponse.getString("fzrxm")
					.equals("null") ? "" : tempResponse.getString("fzrxm")
					);
			TextView address_qiye = (TextView) findViewById(R.id.address_qiye);
			address_qiye.setText(tempResponse.getString("dwdzQhnxxdz"));
			// The trimmed address code goes into the tag, where submitForm requires it to be
			// non-empty.
			address_qiye.setTag(tempResponse.getString("dwdzDzbm").trim());
			address = tempResponse.getString("dwdzQhnxxdz");
			TextView cardid_faren = (TextView)findViewById(R.id.cardid_faren);
			cardid_faren.setText(tempResponse.getString("sfzh")
					.equals("null") ? "" : tempResponse.getString("sfzh")
					);
			TextView feixingzhizhao = (TextView)findViewById(R.id.feixingzhizhao);
			feixingzhizhao.setText(tempResponse.getString("fxzz")
					.equals("null") ? "" : tempResponse.getString("fxzz")
					);
			TextView address2 = (TextView)findViewById(R.id.address);
			address2.setText(tempResponse.getString("hjdxxdz")
					.equals("null") ? "" : tempResponse.getString("hjdxxdz")
					);
			TextView now_address = (TextView)findViewById(R.id.now_address);
			now_address.setText(tempResponse.getString("xjzdxxdz")
					.equals("null") ? "" : tempResponse.getString("xjzdxxdz")
					);
			TextView phone_faren = (TextView)findViewById(R.id.phone_faren);
			phone_faren.setText(tempResponse.getString("lxfssj")
					.equals("null") ? "" : tempResponse.getString("lxfssj")
					);
			TextView guanlijibie = (TextView) findViewById(R.id.guanlijibie);
			guanlijibie.setText(tempResponse.getString("dwgljb_droplb").equals(
					"null") ? "" : tempResponse.getString("dwgljb_droplb"));
			guanlijibie.setTag(tempResponse.getString("dwgljb")
					.equals("null") ? "" : tempResponse
					.getString("dwgljb"));
			TextView name_lxr = (TextView) findViewById(R.id.name_lxr);
			name_lxr.setText(tempResponse.getString("lxr")
					.equals("null") ? "" : tempResponse.getString("lxr")
					);
			TextView phone_qiye = (TextView) findViewById(R.id.phone_qiye);
			phone_qiye.setText(tempResponse.getString("lxdh").equals(
					"null") ? "" : tempResponse.getString("lxdh"));
			TextView jyr1 = (TextView) findViewById(R.id.feiji_jyr);
			jyr1.setText(tempResponse.getString("qxhcqxfjsl").equals(
					"null") ? "" : tempResponse
					.getString("qxhcqxfjsl"));
			TextView jyr2 = (TextView) findViewById(R.id.zhishengji_jyr);
			jyr2.setText(tempResponse.getString("qxzsjsl").equals("null") ? ""
					: tempResponse.getString("qxzsjsl"));
			TextView jyr3 = (TextView) findViewById(R.id.huaxiangji_jyr);
			jyr3.setText(tempResponse.getString("hxjsl").equals("null") ? ""
					: tempResponse.getString("hxjsl"));
			TextView jyr4 = (TextView) findViewById(R.id.sanjiaoyi_jyr);
			jyr4.setText(tempResponse.getString("sjysl").equals("null") ? ""
					: tempResponse.getString("sjysl"));
			TextView jyr5 = (TextView) findViewById(R.id.donglisan_jyr);
			jyr5.setText(tempResponse.getString("dlssl").equals("null") ? ""
					: tempResponse.getString("dlssl"));
			TextView jyr6 = (TextView) findViewById(R.id.reqiqiu_jyr);
			jyr6.setText(tempResponse.getString("rqqsl").equals("null") ? ""
					: tempResponse.getString("rqqsl"));
			TextView jyr7 = (TextView) findViewById(R.id.feiting_jyr);
			jyr7.setText(tempResponse.getString("fqsl").equals("null") ? ""
					: tempResponse.getString("fqsl"));
			TextView id_zhizhao = (TextView) findViewById(R.id.id_zhizhao);
			id_zhizhao.setText(tempResponse.getString("yyzzh")
					.equals("null") ? "" : tempResponse.getString("yyzzh")
					);
			// The four extra rows (category and the fire safety person's name, ID and phone) are
			// shown and filled only when the yes/no label is 是.
			if ("是".equals(tempResponse.getString("sfjxcs_droplb"))) {
				fenleiLayout.setVisibility(View.VISIBLE);
				xfrLayout.setVisibility(View.VISIBLE);
				xfrCardLayout.setVisibility(View.VISIBLE);
				xfrPhoneLayout.setVisibility(View.VISIBLE);
				fenleiText.setText(tempResponse.getString("jxcsfl_droplb"));
				fenleiText.setTag(tempResponse.getString("jxcsfl"));
				xfrName.setText(tempResponse.getString("xfaqzrrXm"));
				xfrCardText.setText(tempResponse.getString("xfaqzrrGmsfhm"));
				xfrPhoneText.setText(tempResponse.getString("xfaqzrrLxdh"));
			} else {
				fenleiLayout.setVisibility(View.GONE);
				xfrLayout.setVisibility(View.GONE);
				xfrCardLayout.setVisibility(View.GONE);
				xfrPhoneLayout.setVisibility(View.GONE);
			}
			TextView changsuoNineText = (TextView) findViewById(R.id.changsuo_nine);
			changsuoNineText.setText(tempResponse.getString("sfjxcs_droplb"));
			changsuoNineText.setTag(tempResponse.getString("sfjxcs"));
			// The task row is shown only when the record names a task; its label becomes the text
			// and its code the tag that submitForm sends as ssrwbh.
			if (tempResponse.getString("ssrwbh") != null
					&& !tempResponse.getString("ssrwbh").equals("")
					&& !tempResponse.getString("ssrwbh").equals("null")) {
				taskText.setText(tempResponse.getString("ssrwbh_droplb"));
				taskText.setTag(tempResponse.getString("ssrwbh"));
				taskLayout.setVisibility(View.VISIBLE);
			} else {
				taskLayout.setVisibility(View.GONE);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Shows the chosen task name and stores that task's xxid as the tag submitForm reads.
	 */
	@Override
	public void onItemChosen(int position) {
		if (position >= 0 && position <= taskNames.size()) {
			String taskn = taskNames.get(position);
			taskText.setText(taskn.toString());
			taskText.setTag(taskList.get(position).xxid.toString());
		}
	}
	
	/**
	 * The card info bytes are read as GBK text holding JSON whose Name.value and Num.value fill
	 * the owner name and ID fields. On a decoding or JSON error the fields keep their old text.
	 */
	private void fillOwnerFromIdCard(IdCardInfo idCardInfo) {
		try {
			String name_ = new String(idCardInfo.getCharInfo(), "gbk");
			JSONObject obj_ = new JSONObject(name_.trim());
			TextView name_ower = (TextView) findViewById(R.id.name_ower);
			name_ower.setText(obj_.getJSONObject("Name").getString("value"));
			TextView cardid_ower = (TextView) findViewById(R.id.cardid_ower);
			cardid_ower.setText(obj_.getJSONObject("Num").getString("value"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Same parsing as fillOwnerFromIdCard, but the result goes into the fire safety person's name
	 * and ID fields.
	 */
	private void fillXfrFromIdCard(IdCardInfo idCardInfo) {
		try {
			String name_ = new String(idCardInfo.getCharInfo(), "gbk");
			JSONObject obj_ = new JSONObject(name_.trim());
			TextView name_ower = (TextView) findViewById(R.id.xiaofangren);
			name_ower.setText(obj_.getJSONObject("Name").getString("value"));
			TextView cardid_ower = (TextView) findViewById(R.id.card_xfr);
			cardid_ower.setText(obj_.getJSONObject("Num").getString("value"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Sends each returned result to its field or photo slot by request code and result code, then
	 * passes it to the base class.
	 */
	@SuppressWarnings("deprecation")
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			// Code 1000 marks the rental house list for refresh and closes this screen.
			if (requestCode == 1000) {
				RentalHouseListActivity.needRefresh = 1;
				finish();
			}
			// Name and ID from result 666666 fill the owner fields; an empty or missing value
			// keeps the current text.
			if (requestCode == 666666) {
				if (data != null) {
					String sfzh = data.getStringExtra("sfzh");
					String xm = data.getStringExtra("xm");
					String xp = data.getStringExtra("xp");
					TextView cardid_ower = (TextView) findViewById(R.id.name_ower);
					if (xm != null && !xm.equals("")) {
						TextView name_ower = (TextView) findViewById(R.id.name_ower);
						name_ower.setText(xm);
					}
					if (sfzh != null && !sfzh.equals("")) {
						TextView cardid_xm = (TextView) findViewById(R.id.cardid_ower);
						cardid_xm.setText(sfzh);
					}
				}
			} else if (requestCode == 777777) {
				// Result 777777 fills the chuzu name and ID views in the same way.
				if (data != null) {
					String sfzh = data.getStringExtra("sfzh");
					String xm = data.getStringExtra("xm");
					String xp = data.getStringExtra("xp");
					TextView name_chuzu = (TextView) findViewById(R.id.chuzu_name);
					if (xm != null && !xm.equals("")) {
						TextView name_ches = (TextView) findViewById(R.id.chuzu_name);
						name_ches.setText(xm);
					}
					if (sfzh != null && !sfzh.equals("")) {
						TextView cardid_xm = (TextView) findViewById(R.id.cardid_chuzu);
						cardid_xm.setText(sfzh);
					}
				}
			}
			// Set when either picture request returns, so the next empty slot can be opened below.
			boolean takePictureFlag = false;
			switch (requestCode) {
			case TAKE_PICTURE:
				try {
					// The camera photo is read back from images/workupload.jpg under external
					// storage and decoded through BitmapUtil with 500 and 600. Any exception is
					// ignored, and the slot then keeps whatever bitmap it already held.
					bitmaps[currentIndex] = BitmapUtil.decodeSampledBitmap(Environment
							.getExternalStorageDirectory() + "/images/workupload.jpg", 500,
							600);
				} catch (Exception e) {

				}
				// Only a decoded bitmap is saved to a temp file, shown in the current slot and
				// tagged 1; the add row is hidden at the same time.
				if (bitmaps[currentIndex] != null) {
					imagePaths[currentIndex] = BitmapUtil.saveTempBitmap(data,
							bitmaps[currentIndex]);
					try {
						addLayout.setVisibility(View.GONE);
						currentImage.setVisibility(View.VISIBLE);
						currentImage.setImageBitmap(bitmaps[currentIndex]);
						currentImage.setTag(1);
						if (currentClear != null) {
							currentClear.setVisibility(View.VISIBLE);
						}
					} catch (Exception e) {
					}
				}
				takePictureFlag = true;
				break;
			case CHOOSE_PICTURE:
				if (requestCode == CHOOSE_PICTURE && resultCode == RESULT_OK
						&& null != data) {
					Uri selectedImage = data.getData();
					String[] filePathColumn = { MediaColumns.DATA };

					// Looks up the file path in the MediaStore DATA column. No row or no such
					// column leaves the path as "".
					Cursor cursor = this.getContentResolver().query(
							selectedImage, filePathColumn, null, null, null);
					String imagePath = "";

					if (cursor != null) {
						try {
							if (cursor.moveToFirst()) {
								int columnIndex = cursor
										.getColumnIndex(filePathColumn[0]);
								if (columnIndex >= 0) {
									imagePath = cursor.getString(columnIndex);
								}
							}
						} finally {
							cursor.close();
						}
					} else {
						// With no cursor, the path comes from MyApp.getPathFromUri instead.
						imagePath = MyApp.getPathFromUri(context, selectedImage);
					}
					bitmaps[currentIndex] = BitmapUtil.decodeSampledBitmap(imagePath, 500, 600);
					if (bitmaps[currentIndex] != null) {
						imagePaths[currentIndex] = BitmapUtil.saveTempBitmap(
								data, bitmaps[currentIndex]);
						try {
							addLayout.setVisibility(View.GONE);
							currentImage.setVisibility(View.VISIBLE);
							currentImage.setImageBitmap(bitmaps[currentIndex]);
							currentImage.setTag(1);
							if (currentClear != null) {
								currentClear.setVisibility(View.VISIBLE);
							}
						} catch (Exception e) {
						}
					}
				}
				takePictureFlag = true;
				break;
			}
			// Once either picture request returns, the slot after the one just set is revealed and
			// marked empty unless it already shows a photo. Index 0 opens slot 2, index 1 opens
			// slot 3, and index 2 opens nothing because three slots is the most. This runs even
			// when no bitmap was decoded.
			if (takePictureFlag) {
				switch (currentIndex) {
				case 0:
					imageCount++;
					layout2.setVisibility(View.VISIBLE);
					// Integer.valueOf(1).equals compares by value, so a slot already tagged with
					// the boxed 1 keeps its photo tag.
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
			// For result 100000 the card text is searched for Num". When the character 15
			// positions after that key is a double quote, a toast asks for the card's front side;
			// otherwise the owner fields are filled. Any exception, such as a short string, is
			// only logged.
			if (requestCode == 100000) {
				if (data != null) {
					IdCardInfo idCardInfo = (IdCardInfo) data.getSerializableExtra("idcardinfo");
					try {

						String name_r = new String(idCardInfo.getCharInfo(),
								"gbk").trim();
						int index = name_r.indexOf("Num\"");
						if (name_r.substring(index + 15, index + 16).equals("\"")) {
							ToastUtil.show("请身份证正面对准识别框");
						} else {
							fillOwnerFromIdCard(idCardInfo);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			} else if (requestCode == 20000) {
				// Result 20000 uses the same check but fills the fire safety person's fields.
				if (data != null) {
					IdCardInfo idCardInfo = (IdCardInfo) data.getSerializableExtra("idcardinfo");
					try {
						String name_r = new String(idCardInfo.getCharInfo(),
								"gbk").trim();
						int index = name_r.indexOf("Num\"");
						if (name_r.substring(index + 15, index + 16).equals("\"")) {
							ToastUtil.show("请身份证正面对准识别框");
						} else {
							fillXfrFromIdCard(idCardInfo);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		} else if (resultCode == 102) {
			// Result code 102 is handled whatever the request code; the returned bundle's address
			// text and code replace the current ones, and data must not be null here.
			Bundle bundle = data.getExtras();
			TextView address_qiye = (TextView) findViewById(R.id.address_qiye);
			address_qiye.setText(bundle.getString("xxdzvalue"));
			address = bundle.getString("xxdzvalue");
			address_qiye.setTag(bundle.getString("xxdzcode"));
		} else if (requestCode == 190 && resultCode == 111111) {
			if (data != null) {
				String cardinfo = data.getStringExtra("cardinfo");
				if (cardinfo != null) {
					try {
						JSONObject obj = new JSONObject(cardinfo);
						if (obj != null) {
							TextView name_ower = (TextView) findViewById(R.id.name_ower);
							name_ower
									.setText(obj.getString("name"));
							TextView cardid_ower = (TextView) findViewById(R.id.cardid_ower);
							cardid_ower
									.setText(obj.getString("cardNo"));							
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		} else if (requestCode == 20000 && resultCode == 111111) {
			if (data != null) {
				String cardinfo = data.getStringExtra("cardinfo");
				if (cardinfo != null) {
					try {
						JSONObject obj = new JSONObject(cardinfo);
						if (obj != null) {
							TextView name_ower = (TextView) findViewById(R.id.xiaofangren);
							name_ower
									.setText(obj.getString("name"));
							TextView cardid_ower = (TextView) findViewById(R.id.card_xfr);
							cardid_ower
									.setText(obj.getString("cardNo"));							
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		}

		// The base class sees every result, including those already handled above.
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Checks the form in order and stops at the first failed check with a toast, so nothing is
	 * sent. Required are the owner phone, unit name, actual name, person in charge and their
	 * phone, the contact phone, the address text and code, the yes/no choice and, when it is 是,
	 * the category.
	 */
	protected void submitForm() {
		// The list's resume flag is set as soon as an edit submit starts, before any check runs.
		if (type.equals("bg")) {
			ChangSuoListActivity.resumeFlag=1;
		}
		JSONObject param = new JSONObject();
		try {
			// Current coordinates from AppConfig go into every save.
			param.put("xzb", AppConfig.xCoordinate);
			param.put("yzb", AppConfig.yCoordinate);
			TextView name_ower = (TextView) findViewById(R.id.name_ower);
			// Optional fields follow the same pattern: text that is empty or the word "null" is
			// sent as "" instead of being rejected.
			if (name_ower.getText() != null
					&& !name_ower.getText().toString().equals("")
					&& !name_ower.getText().toString().equals("null")) {
				param.put("fzXm", name_ower.getText().toString());
			}else{
				param.put("fzXm", "");
			}
			TextView cardid_ower = (TextView) findViewById(R.id.cardid_ower);
			if (cardid_ower.getText() != null
					&& !cardid_ower.getText().toString().equals("")
					&& !cardid_ower.getText().toString().equals("null")) {
				// A non-empty owner ID must be 18 characters long and then pass
				// IdCardUtil.validate, which returns "" when valid or the message to show. A
				// 17-character entry stops at the length toast.
				if (cardid_ower.getText().toString().length() != 18) {
					ToastUtil.show("请输入18位身份证号！");
					return;
				} else {
					if (!IdCardUtil.validate(cardid_ower.getText()
							.toString()).equals("")) {
						ToastUtil.show(IdCardUtil.validate(cardid_ower
								.getText().toString()));
						return;
					}
				}
				param.put("fzGmsfhm", cardid_ower.getText().toString());
			}else{
				param.put("fzGmsfhm", "");
			}
			TextView phone_ower = (TextView) findViewById(R.id.phone_ower);
			if (phone_ower.getText() != null
					&& !phone_ower.getText().toString().equals("")
					&& !phone_ower.getText().toString().equals("null")) {
				param.put("fzLxdh", phone_ower.getText().toString());
			} else {
				ToastUtil.show("房主联系方式不能为空！");
				return;
			}
			TextView name_qiye = (TextView) findViewById(R.id.name_qiye);
			if (name_qiye.getText() != null
					&& !name_qiye.getText().toString().equals("")
					&& !name_qiye.getText().toString().equals("null")) {
				param.put("dwmc", name_qiye.getText().toString());
			} else {
				ToastUtil.show("企业名不能为空！");
				return;
			}
			TextView id_zhizhao = (TextView) findViewById(R.id.id_zhizhao);
			if (id_zhizhao.getText() != null
					&& !id_zhizhao.getText().toString().equals("")
					&& !id_zhizhao.getText().toString().equals("null")) {
				param.put("yyzzh", id_zhizhao.getText().toString());
			}else{
				param.put("yyzzh", "");
			}
			
			TextView name_shiji = (TextView) findViewById(R.id.name_shiji);
			if (name_shiji.getText() != null
					&& !name_shiji.getText().toString().equals("")
					&& !name_shiji.getText().toString().equals("null")) {
				param.put("sjmc", name_shiji.getText().toString());
			} else {
				ToastUtil.show("实际名称不能为空！");
				return;
			}
			TextView name_fa = (TextView) findViewById(R.id.name_fa);
			if (name_fa.getText() != null
					&& !name_fa.getText().toString().equals("")
					&& !name_fa.getText().toString().equals("null")) {
				param.put("fzrxm", name_fa.getText().toString());
			} else {
				ToastUtil.show("负责人名称不能为空！");
				return;
			}
			TextView cardid_faren = (TextView) findViewById(R.id.cardid_faren);
			if (cardid_faren.getText() != null
					&& !cardid_faren.getText().toString().equals("")
					&& !cardid_faren.getText().toString().equals("null")) {
				param.put("sfzh", cardid_faren.getText().toString());
			}else{
				param.put("sfzh", "");
			}
			TextView feixingzhizhao = (TextView) findViewById(R.id.feixingzhizhao);
			if (feixingzhizhao.getText() != null
					&& !feixingzhizhao.getText().toString().equals("")
					&& !feixingzhizhao.getText().toString().equals("null")) {
				param.put("fxzz", feixingzhizhao.getText().toString());
			}else{
				param.put("fxzz", "");
			}
			TextView address2 = (TextView) findViewById(R.id.address);
			if (address2.getText() != null
					&& !address2.getText().toString().equals("")
					&& !address2.getText().toString().equals("null")) {
				param.put("hjdxxdz", address2.getText().toString());
			}else{
				param.put("hjdxxdz", "");
			}
			TextView now_address = (TextView) findViewById(R.id.now_address);
			if (now_address.getText() != null
					&& !now_address.getText().toString().equals("")
					&& !now_address.getText().toString().equals("null")) {
				param.put("xjzdxxdz", now_address.getText().toString());
			}else{
				param.put("xjzdxxdz", "");
			}
			TextView phone_faren = (TextView) findViewById(R.id.phone_faren);
			if (phone_faren.getText() != null
					&& !phone_faren.getText().toString().equals("")
					&& !phone_faren.getText().toString().equals("null")) {
				param.put("lxfssj", phone_faren.getText().toString());
			}else{
				ToastUtil.show("负责人联系方式不能为空！");
				return;
			}
			
			// The management level is sent as the picker's code held in the tag, not the label
			// shown.
			TextView guanlijibie = (TextView) findViewById(R.id.guanlijibie);
			if (guanlijibie.getTag() != null
					&& !guanlijibie.getTag().toString().equals("")
					&& !guanlijibie.getTag().toString().equals("null")) {
				param.put("dwgljb", guanlijibie.getTag().toString());
			}else{
				param.put("dwgljb", "");
			}
			TextView name_lxr = (TextView) findViewById(R.id.name_lxr);
			if (name_lxr.getText() != null
					&& !name_lxr.getText().toString().equals("")
					&& !name_lxr.getText().toString().equals("null")) {
				param.put("lxr", name_lxr.getText().toString());
			} else {
				param.put("lxr", "");
			}
			param.put("lxr", name_lxr.getText().toString());
			TextView phone_qiye = (TextView) findViewById(R.id.phone_qiye);
			if (phone_qiye.getText() != null
					&& !phone_qiye.getText().toString().equals("")
					&& !phone_qiye.getText().toString().equals("null")) {
				param.put("lxdh", phone_qiye.getText().toString());
			} else {
				ToastUtil.show("联系人电话不能为空！");
				return;
			}
			TextView jyr1 = (TextView) findViewById(R.id.feiji_jyr);
			if (jyr1.getText() != null
					&& !jyr1.getText().toString().equals("")
					&& !jyr1.getText().toString().equals("null")) {
				param.put("qxhcqxfjsl", jyr1.getText().toString());
			}else{
				param.put("qxhcqxfjsl", "");
			}
			TextView jyr2 = (TextView) findViewById(R.id.zhishengji_jyr);
			if (jyr2.getText() != null
					&& !jyr2.getText().toString().equals("")
					&& !jyr2.getText().toString().equals("null")) {
				param.put("qxzsjsl", jyr2.getText().toString());
			}else{
				param.put("qxzsjsl", "");
			}
			TextView jyr3 = (TextView) findViewById(R.id.huaxiangji_jyr);
			if (jyr3.getText() != null
					&& !jyr3.getText().toString().equals("")
					&& !jyr3.getText().toString().equals("null")) {
				param.put("hxjsl", jyr3.getText().toString());
			}else{
				param.put("hxjsl", "");
			}
			TextView jyr4 = (TextView) findViewById(R.id.sanjiaoyi_jyr);
			if (jyr4.getText() != null
					&& !jyr4.getText().toString().equals("")
					&& !jyr4.getText().toString().equals("null")) {
				param.put("sjysl", jyr4.getText().toString());
			}else{
				param.put("sjysl", "");
			}
			TextView jyr5 = (TextView) findViewById(R.id.donglisan_jyr);
			if (jyr5.getText() != null
					&& !jyr5.getText().toString().equals("")
					&& !jyr5.getText().toString().equals("null")) {
				param.put("dlssl", jyr5.getText().toString());
			}else{
				param.put("dlssl", "");
			}
			TextView jyr6 = (TextView) findViewById(R.id.reqiqiu_jyr);
			if (jyr6.getText() != null
					&& !jyr6.getText().toString().equals("")
					&& !jyr6.getText().toString().equals("null")) {
				param.put("rqqsl", jyr6.getText().toString());
			}else{			
				param.put("rqqsl", "");
			}
			TextView jyr7 = (TextView) findViewById(R.id.feiting_jyr);
			if (jyr7.getText() != null
					&& !jyr7.getText().toString().equals("")
					&& !jyr7.getText().toString().equals("null")) {
				param.put("fqsl", jyr7.getText().toString());
			}else{			
				param.put("fqsl", "");
			}
			// The address needs text and also a code in the tag. Typed text without a code is
			// refused with the "not recorded" toast.
			TextView address_qiye = (TextView) findViewById(R.id.address_qiye);
			if (address_qiye.getText() != null
					&& !address_qiye.getText().toString().equals("")
					&& !address_qiye.getText().toString().equals("null")) {
			} else {
				ToastUtil.show("详细地址不能为空！");
				return;
			}
			if (address_qiye.getTag() != null
					&& !address_qiye.getTag().toString().equals("")
					&& !address_qiye.getTag().toString().equals("null")) {
			} else {
				ToastUtil.show("该地址未收录请仔细核对！");
				return;
			}
			param.put("dwdzQhnxxdz", address_qiye.getText().toString());
			param.put("dwdzDzbm", address_qiye.getTag().toString());

			TextView changsuoNineText = (TextView) findViewById(R.id.changsuo_nine);
			if (changsuoNineText.getTag() != null
					&& !changsuoNineText.getTag().toString().equals("")
					&& !changsuoNineText.getTag().toString().equals("null")) {
			} else {
				ToastUtil.show("请选择是否");
				return;
			}
			// Whether the extra fields are needed depends on the shown label 是, while the value
			// sent as sfjxcs is the tag.
			if (changsuoNineText.getText().toString().equals("是")) {	
				if (fenleiText.getText() != null
						&& !fenleiText.getText().toString().equals("")
						&& !fenleiText.getText().toString().equals("null")) {
				} else {
					ToastUtil.show("请选择九小场所分类");
					return;
				}
				// The category is sent from the tag; a null tag throws here and the outer catch
				// ends the submit silently.
				param.put("jxcsfl", fenleiText.getTag().toString());
				if (xfrName.getText() != null
						&& !xfrName.getText().toString().equals("")
						&& !xfrName.getText().toString().equals("null")) {
					param.put("xfaqzrrXm", xfrName.getText().toString());
				}else {
					param.put("xfaqzrrXm", "");
				}
				if (xfrCardText.getText() != null
						&& !xfrCardText.getText().toString().equals("")
						&& !xfrCardText.getText().toString().equals("null")) {
					if (xfrCardText.getText().toString().length() != 18) {
						ToastUtil.show("请输入18位消防责任人身份证号！");
						return;
					} else {
						if (!IdCardUtil.validate(xfrCardText.getText()
								.toString()).equals("")) {
							ToastUtil.show(IdCardUtil.validate(xfrCardText
									.getText().toString()));
							return;
						}
					}
					param.put("xfaqzrrGmsfhm", xfrCardText.getText().toString());
				}else {
					param.put("xfaqzrrGmsfhm", "");
				}
				if (xfrPhoneText.getText() != null
						&& !xfrPhoneText.getText().toString().equals("")
						&& !xfrPhoneText.getText().toString().equals("null")) {
					param.put("xfaqzrrLxdh",
							xfrPhoneText.getText().toString());
				}else {
					param.put("xfaqzrrLxdh", "");
				}
				
			}
			// The task code is added only when present; unlike most fields there is no ""
			// fallback, so ssrwbh is left out of the JSON.
			param.put("sfjxcs", changsuoNineText.getTag().toString());
			TextView taskText = (TextView) findViewById(R.id.task);
			if (taskText.getTag() != null
					&& !taskText.getTag().toString().equals("")
					&& !taskText.getTag().toString().equals("null")) {
				param.put("ssrwbh", taskText.getTag().toString());
			} 
			// Edit mode adds the unit code so the server updates the existing unit; both modes
			// send the type code.
			if (type.equals("bg")) {
				param.put("zagldwbm", id);
				param.put("dwlxdm", paramCode);
			} else {
				param.put("dwlxdm", paramCode);
			}
		} catch (Exception e) {
			// Any exception while building the JSON ends the submit silently, with no toast and no
			// request.
			return;
		}
		submitDwxx(param);
	}

	/**
	 * Sends the whole form as one GET: the JSON is URL-encoded, passed through ParamEncoder and
	 * put in jsonstr. dwlxdm, and in edit mode zagldwbm, are appended unencoded.
	 */
	private void submitDwxx(JSONObject param) {
		MyApp.showLoading(this);
		String url = "";
		try {
			if(type.equals("bg")){
					url = AppConfig.URL
							+ "mobile/dw/saveDwxx.do?userId="
							+ URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8")
							+ "&jsonstr="
							+ ParamEncoder.encode(URLEncoder
									.encode(param.toString(), "utf-8"))
							+ "&dwlxdm="+paramCode
							+ "&zagldwbm=" + id;
			}else{
				url = AppConfig.URL
						+ "mobile/dw/saveDwxx.do?userId="
						+ URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8")
						+ "&jsonstr="
						+ ParamEncoder.encode(URLEncoder
								.encode(param.toString(), "utf-8"))
								+ "&dwlxdm="+paramCode;
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// DanweiSaveHandler receives the save response after the loading indicator is shown.
		MyApp.httpClient.get(url, new DanweiSaveHandler(
				this));
	}

	/**
	 * POSTs to logoff.do to remove one stored attachment by pkid under type fjxx. The rental list
	 * is marked for refresh before the reply arrives, and RegisterDanweiSubmitHandler handles it.
	 */
	final void deleteAttachment(final String relationid) {
		MyApp.showLoading(this);
		RentalHouseListActivity.needRefresh = 1;
		String url = AppConfig.URL + "mobile/zp/logoff.do";
		RequestParams params = new RequestParams();
		params.put("type", "fjxx");
		try {
			params.put("userId",
					URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		params.put("pkid", relationid);
		MyApp.httpClient.post(url, params,
				new RegisterDanweiSubmitHandler(this));
	}

	/**
	 * POSTs the new photos as a JSON array to add.do, tied to relationId, and DanweiSubmitHandler
	 * handles the reply.
	 */
	final void uploadImages() {
		MyApp.showLoading(this);
		String url = AppConfig.URL + "mobile/zp/add.do";
		RequestParams reqParams = new RequestParams();
		reqParams.put("type", "fjxx");
		try {
			reqParams.put("userId",
					URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8"));
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		reqParams.put("relationId", relationId);
		final List<String> fileNames = new ArrayList<String>();
		// Slots are taken in order 0 to 2, skipping null, "" and "null". For example, paths
		// /a.jpg, "", /c.jpg give two entries: a then c.
		if (imagePaths[0] != null && !imagePaths[0].equals("")
				&& !imagePaths[0].equals("null")) {
			fileNames.add(imagePaths[0]);
		}
		if (imagePaths[1] != null && !imagePaths[1].equals("")
				&& !imagePaths[1].equals("null")) {
			fileNames.add(imagePaths[1]);
		}
		if (imagePaths[2] != null && !imagePaths[2].equals("")
				&& !imagePaths[2].equals("null")) {
			fileNames.add(imagePaths[2]);
		}
		JSONArray fileArr = new JSONArray();
		for (int i = 0; i < fileNames.size(); i++) {
			JSONObject obj = new JSONObject();
			try {
				obj.put("fileName", fileNames.get(i));
				// Each entry carries the file path, the fixed type label image/png and the file
				// contents from MyApp.encodeFile.
				obj.put("type", "image/png");
				obj.put("affix", MyApp.encodeFile(fileNames.get(i)));
				fileArr.put(obj);
			} catch (JSONException e) {
				e.printStackTrace();
			}

		}
		try {
			// The array text is URL-encoded and then passed through ParamEncoder, the same
			// encoding submitDwxx uses for the form JSON.
			reqParams.put("jsonstr", ParamEncoder.encode(URLEncoder.encode(fileArr.toString(), "utf-8")));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		MyApp.httpClient.post(url, reqParams,
				new DanweiSubmitHandler(this));
	}

}
