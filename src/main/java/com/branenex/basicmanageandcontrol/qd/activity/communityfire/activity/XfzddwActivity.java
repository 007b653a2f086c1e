/*
 * Runs a form screen that either registers a fire-safety key-unit record or shows and deletes an
 * existing one, chosen by the intent's "type" extra ("bg" means an existing record). initLayout
 * reads the intent, initViews sizes the photo slots and starts a detail fetch or a task-list load,
 * and initListeners wires the pickers and submit button. Photos picked from the gallery or camera
 * come back through onActivityResult, which relies on Select_image having first recorded the
 * target slot, view and clear button. Picked photos' file paths collect in imagePaths for
 * uploadImages, while server attachments are shown from thumbnail URLs built in fillDetail. Each
 * network call hands its reply to a separate handler class.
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
import android.widget.ScrollView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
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

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消防重点单位
 */
public class XfzddwActivity extends BaseActivity implements
		SpinnerAdapter.OnItemChosenListener {
	public static int sLoadState = 0;
	private ImageButton headBackButton;
	private TextView headTitleView;
	private TextView taskTextView;
	private ScrollView contentScrollView;
	private LinearLayout addressLayout;
	private Button rightButton;
	SpinnerAdapter addressAdapter;
	private SpinnerPopupWindow addressPopup;
	// 用户点击了哪个图片，就用当前id作为下表保存到哪个位置.这个为全局变量
	private Bitmap[] bitmaps = new Bitmap[4];
	// 选中后的图片地址放到数组中
	private String[] imagePaths = new String[5];
	/**
	 * Names shown in the task dropdown; onItemChosen reads this list and taskBeans at the same
	 * position, so both must stay in the same order.
	 */
	List<String> taskNames = new ArrayList<String>();
	List<TaskBean.Task> taskBeans = new ArrayList<TaskBean.Task>();
	/**
	 * Built once in initImageOptions and used for every server thumbnail shown by fillDetail.
	 */
	private DisplayImageOptions displayOptions;
	private ImageLoader imageLoader;
	/**
	 * "bg" selects the existing-record mode and any other value the registration mode; initViews
	 * calls equals on it, so the intent must carry this extra.
	 */
	String type;
	/**
	 * Record id from the intent, or "" when absent; it goes into the detail URL, the delete
	 * request and the upload's relationId.
	 */
	String id;
	private LinearLayout oldImagesLayout;
	String[] fileIds;// 当查看详情时，用来保存附件id
	// 用来保存从服务器端获取到的照片，保存服务器端url地址
	String[] fileUrls;
	private ImageView clearImage1OldView;
	private ImageView clearImage2OldView;
	private ImageView clearImage3OldView;
	// 用来保存从服务器端获取到的照片，保存服务器端缩略图片地址
	private String[] thumbUrls;
	private ImageView image1OldView;
	private ImageView image2OldView;
	private ImageView image3OldView;
	private RelativeLayout layout1OldRelative;
	private RelativeLayout layout2OldRelative;
	private RelativeLayout layout3OldRelative;
	/**
	 * Chooser with camera and gallery options, built by initImagePopup and shown by Select_image.
	 */
	PopupWindow imagePopup;
	/**
	 * Square slot size shared by the six slot containers and the add-picture button, with a 30 px
	 * left margin.
	 */
	LinearLayout.LayoutParams imageLayoutParams;
	int screenWidth;
	int screenHeight;
	// 记录当前选中的照片是哪个
	int currentImageIndex;
	// LinearLayout中的imageview数量，
	int imageCount = 1;
	private RelativeLayout layout1Relative;
	private RelativeLayout layout2Relative;
	private RelativeLayout layout3Relative;
	LinearLayout taskLayout;
	ImageView image1View;
	/**
	 * Clear button of the slot chosen in Select_image; onActivityResult shows it once a picture
	 * loads, and Clear_image repoints it at the button it hides.
	 */
	private ImageView currentClearView;
	// 用来保存当前选中的图片
	ImageView currentImageView;
	private Button submitButton;
	private ImageView image2View;
	private ImageView image3View;
	private ImageView addPicView;
	LinearLayout addLayout;
	TextView addTextView;

	@Override
	public void initLayout() {
		// initViews reads type and id, so this method must run before it.
		setContentView(new HelpView(context,
				R.layout.activity_xfzddw_layout, "XfzddwActivity", "小助手"));
		type = this.getIntent().getStringExtra("type");
		imageLoader = ImageLoader.getInstance();
		id = getIntent().getStringExtra("id");
		// Defaulting to "" keeps the literal text "null" out of URLs and request parameters.
		if (id == null) {
			id = "";
		}
		initImageOptions(this);
	}

	@Override
	public void initViews() {
		// The chooser popup must exist before any slot tap calls Select_image.
		initImagePopup();
		contentScrollView = (ScrollView) findViewById(R.id.content);
		rightButton = (Button) findViewById(R.id.right_Btn);
		rightButton.setText("删除");
		headBackButton = (ImageButton) findViewById(R.id.head_back);
		headTitleView = (TextView) findViewById(R.id.head_title);
		submitButton = (Button) findViewById(R.id.submit);
		taskLayout = (LinearLayout) findViewById(R.id.task_layout);
		taskTextView = (TextView) findViewById(R.id.task);
		TextView addressView = (TextView) findViewById(R.id.address);
		// Only the "bg" mode fetches a stored record and offers delete; the other mode loads
		// selectable tasks and offers history.
		if (type.equals("bg")) {
			headTitleView.setText("消防重点单位信息");
			rightButton.setVisibility(View.VISIBLE);
			fetchDetail();
			rightButton.setOnClickListener(new XfzddwDeleteClickListener(this));
		} else {
			rightButton.setText("历史");
			rightButton.setVisibility(View.VISIBLE);
			headTitleView.setText("消防重点单位信息登记");
			// 初始化任务列表
			loadTaskList();
			rightButton.setOnClickListener(new OpenXfzddwListClickListener(this));
		}
		addressLayout = (LinearLayout) findViewById(R.id.address_layout);
		// 初始化
		addressAdapter = new SpinnerAdapter(this, taskNames);
		addressAdapter.setItems(taskNames, 0);
		addressPopup = new SpinnerPopupWindow(this);
		addressPopup.setAdapter(addressAdapter);
		addressPopup.setOnItemChosenListener(this);
		oldImagesLayout = (LinearLayout) findViewById(R.id.imgliold);
		clearImage1OldView = (ImageView) findViewById(R.id.image_clear1old);
		clearImage2OldView = (ImageView) findViewById(R.id.image_clear2old);
		clearImage3OldView = (ImageView) findViewById(R.id.image_clear3old);
		// Each server-attachment clear button gets its own listener for index 0, 1 or 2.
		clearImage1OldView.setOnClickListener(new AttachmentClick0Listener(this));
		clearImage2OldView.setOnClickListener(new AttachmentClick1Listener(this));
		clearImage3OldView.setOnClickListener(new AttachmentClick2Listener(this));
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;

		// The side is a quarter of the screen width minus 10, so four slots fit a row; for
		// example, a 720 px wide screen gives 720 / 4 - 10 = 170 px.
		imageLayoutParams = new LinearLayout.LayoutParams(
				(screenWidth / 4 - 10), (screenWidth / 4 - 10));
		imageLayoutParams.setMargins(30, 0, 0, 0);
		layout1Relative = (RelativeLayout) findViewById(R.id.layout_1);
		layout1Relative.setLayoutParams(imageLayoutParams);
		layout2Relative = (RelativeLayout) findViewById(R.id.layout_2);
		layout2Relative.setLayoutParams(imageLayoutParams);
		layout3Relative = (RelativeLayout) findViewById(R.id.layout_3);
		layout3Relative.setLayoutParams(imageLayoutParams);
		layout1OldRelative = (RelativeLayout) findViewById(R.id.layout_1old);
		layout1OldRelative.setLayoutParams(imageLayoutParams);
		layout2OldRelative = (RelativeLayout) findViewById(R.id.layout_2old);
		layout2OldRelative.setLayoutParams(imageLayoutParams);
		layout3OldRelative = (RelativeLayout) findViewById(R.id.layout_3old);
		layout3OldRelative.setLayoutParams(imageLayoutParams);

		// The images inside the RelativeLayout containers need RelativeLayout params of the same
		// side length, without the margin.
		RelativeLayout.LayoutParams m = new RelativeLayout.LayoutParams(
				(screenWidth / 4 - 10), (screenWidth / 4 - 10));
		image1View = (ImageView) findViewById(R.id.image_1);
		image2View = (ImageView) findViewById(R.id.image_2);
		image3View = (ImageView) findViewById(R.id.image_3);
		image1OldView = (ImageView) findViewById(R.id.image_1old);
		image2OldView = (ImageView) findViewById(R.id.image_2old);
		image3OldView = (ImageView) findViewById(R.id.image_3old);
		image1View.setLayoutParams(m);
		image2View.setLayoutParams(m);
		image3View.setLayoutParams(m);
		image1OldView.setLayoutParams(m);
		image2OldView.setLayoutParams(m);
		image3OldView.setLayoutParams(m);
		// Tapping a server thumbnail opens a detail listener for that attachment index.
		image1OldView.setOnClickListener(new ImageDetailClick0Listener(this));
		image2OldView.setOnClickListener(new ImageDetailClick1Listener(this));
		image3OldView.setOnClickListener(new ImageDetailClick2Listener(this));
		addLayout = (LinearLayout) findViewById(R.id.addli);
		addTextView = (TextView) findViewById(R.id.add);
		addPicView = (ImageView) findViewById(R.id.addpic);
		addPicView.setLayoutParams(imageLayoutParams);
		addPicView.setOnClickListener(new ProxyClickListener2(this));
		// Blank paths let uploadImages skip slots that never received a picture.
		resetImagePaths();
	}

	@Override
	public void initListeners() {
		taskLayout.setOnClickListener(new XfzddwDropDownClickListener(this));
		headBackButton.setOnClickListener(new XfzddwFinishClickListener(this));
		addressLayout.setOnClickListener(new XfzddwAddressClickListener(this));
		// Each picker gets the id of the TextView it fills, a title, a code array and a field key.
		findViewById(R.id.xfsssfhy_layout).setOnClickListener(
				new PoliceRegionPickerListener(this, R.id.xfsssfhy, "消防设施是否好用", new String[] { "UEP.YES_OR_NO" },
						"xfsssfhy"));
		findViewById(R.id.dwxz_layout).setOnClickListener(
				new PoliceRegionPickerListener(this, R.id.dwxz, "单位性质", new String[] { "SQJW_XFZDDW_DWXZ" },
						"dwxz"));
		submitButton.setOnClickListener(new XfzddwSubmitClickListener(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Set when a photo request finishes, even if decoding failed, so the next empty slot is
		// revealed either way.
		boolean setImage = false;
		if (resultCode == RESULT_OK) {
			// Picked images are decoded scaled to fit within 500 by 600 pixels.
			int maxWidth = 500;
			int maxHeight = 600;
			String path = "";
			switch (requestCode) {
			// Request 2 is a gallery pick: the Uri is resolved to a file path through the media
			// store's DATA column, with MyApp.getPathFromUri as the fallback when the query
			// returns no cursor.
			case 2:
				if (requestCode == 2 && resultCode == RESULT_OK) {
					if (data != null) {
						// 得到图片的Uri
						Uri uri = data.getData();
						String[] proj = { MediaStore.Images.Media.DATA };
						// 查询所选图片在媒体库中的路径
						Cursor cursor = getContentResolver().query(uri, proj,
								null, null, null);
						if (cursor != null) {
							try {
								// 获取图片路径所在列的索引
								int column_index = cursor
										.getColumnIndex(proj[0]);
								// 将光标移至开头 ，这个很重要，不小心很容易引起越界
								if (column_index >= 0 && cursor.moveToFirst()) {
									// 最后根据索引值获取图片路径
									path = cursor.getString(column_index);
								}
							} finally {
								// Closed in finally so the cursor is released even if reading the
								// column throws.
								cursor.close();
							}
						} else {
							path = MyApp.getPathFromUri(context, uri);
						}
						// A null result, as from an empty or unreadable path, leaves the slot's
						// path and view unchanged.
						bitmaps[currentImageIndex] = BitmapUtil.decodeScaledBitmap(path,
								maxWidth, maxHeight);

						if (bitmaps[currentImageIndex] != null) {
							// 如果上传附件，需要保存图片地址
							imagePaths[currentImageIndex] = BitmapUtil.saveBitmap(
									data, bitmaps[currentImageIndex]);
							// Errors while updating the views are swallowed, so the bitmap and
							// saved path stay recorded even if, for example, no slot view was
							// selected.
							try {
								addLayout.setVisibility(View.GONE);
								currentImageView.setVisibility(View.VISIBLE);
								currentImageView
										.setImageBitmap(bitmaps[currentImageIndex]);
								// Tag 1 marks the slot as filled; Clear_image and the reveal step
								// below test this tag.
								currentImageView.setTag(1);
								if (currentClearView != null) {
									currentClearView.setVisibility(View.VISIBLE);
								}
							} catch (Exception e) {
							}
						}
					}

				}
				// 无论图片是否加载成功，都显示下一个占位框
				setImage = true;
				break;
			// Request 3 is a camera shot, read back from the fixed file images/workupload.jpg on
			// external storage.
			case 3:
				try {
					bitmaps[currentImageIndex] = BitmapUtil.decodeScaledBitmap(
							Environment.getExternalStorageDirectory()
									+ "/images/workupload.jpg", maxWidth,
							maxHeight);
				} catch (Exception e) {
				}
				if (bitmaps[currentImageIndex] != null) {
					// 如果上传附件，需要保存图片地址
					imagePaths[currentImageIndex] = BitmapUtil.saveBitmap(data,
							bitmaps[currentImageIndex]);
					try {
						addLayout.setVisibility(View.GONE);
						currentImageView.setVisibility(View.VISIBLE);
						currentImageView
								.setImageBitmap(bitmaps[currentImageIndex]);
						currentImageView.setTag(1);
						if (currentClearView != null) {
							currentClearView.setVisibility(View.VISIBLE);
						}
					} catch (Exception e) {
					}
				}
				setImage = true;
				break;
			}

			// 显示下一个
			if (setImage) {
				// Only slots 0 and 1 reveal a following slot, so at most three new photos can be
				// added. The revealed slot is tagged "" as empty unless it holds a picture.
				switch (currentImageIndex) {
				// For example, filling slot 0 shows slot 1's container; filling slot 2 reveals
				// nothing more.
				case 0:
					imageCount++;
					layout2Relative.setVisibility(View.VISIBLE);
					if (!Integer.valueOf(1).equals(image2View.getTag())) image2View.setTag("");
					break;
				case 1:
					imageCount++;
					layout3Relative.setVisibility(View.VISIBLE);
					if (!Integer.valueOf(1).equals(image3View.getTag())) image3View.setTag("");
					break;
				}
			}
		} else if (resultCode == 102) {
			// Result code 102 carries an address choice whatever the request code; the readable
			// value goes into the text and the code into the tag, and data must be non-null here.
			Bundle b = data.getExtras(); // data为Intent类型的返回值

			TextView addressView = (TextView) findViewById(R.id.address);
			addressView.setText(b.getString("xxdzvalue"));// 返回的地点值
			addressView.setTag(b.getString("xxdzcode"));
		}
		// The base class also receives every result.
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onItemChosen(int position) {
		// The task's xxid is kept as the TextView tag, which is the same place fillDetail stores a
		// saved task code.
		if (position >= 0 && position <= taskNames.size()) {
			String name = taskNames.get(position);
			taskTextView.setText(name.toString());
			taskTextView.setTag(taskBeans.get(position).xxid.toString());
		}
	}

	/**
	 * 获取消防重点单位信息详情
	 */
	final void fetchDetail() {
		// The login code is URL-encoded but id is appended as it stands; XfzddwDetailHandler
		// receives the reply.
		MyApp.showLoading(this);
		String url = null;
		try {
			url = AppConfig.URL
					+ "mobile/collectionManage/getXfzddwDetail.do?"
					+ "userId=" + URLEncoder.encode(MyApp.getPreference("logincode"),"utf-8") + "&id="
					+ id;
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		MyApp.httpClient.get(url, new XfzddwDetailHandler(this));
	}

	// 显示任务下拉列表
	final void showAddressDropDown() {
		// The popup is two-thirds as wide as the task row, so a 900 px row gives 600 px, and opens
		// below the task text.
		addressPopup.setWidth(taskLayout.getWidth() * 2 / 3);
		addressPopup.showAsDropDown(taskTextView);
	}

	// 任务信息列表
	private void loadTaskList() {
		// Tasks are queried for the logged-in user as both userId and slr, with xxycl fixed to
		// "2"; TaskListHandler receives the reply.
		RequestParams params = new RequestParams();
		params.put("userId", MyApp.getPreference("logincode"));
		params.put("slr", MyApp.getPreference("logincode"));
		params.put("xxycl", "2");
		String url = AppConfig.URL + "mobile/rw/queryRwList.do?";
		MyApp.httpClient.post(url, params, new TaskListHandler(this));
	}


	/**
	 * 删除附件
	 */
	final void deleteAttachment(String pkid) {
		// The static GcjzListActivity.refreshFlag is set to 1 before the request is sent, whatever
		// the outcome.
		MyApp.showLoading(this);
		GcjzListActivity.refreshFlag = 1;
		String url = AppConfig.URL + "mobile/zp/logoff.do";
		RequestParams params = new RequestParams();
		params.put("type", "fjxx");
		try {
			params.put("userId",
					URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		params.put("pkid", pkid);
		MyApp.httpClient.post(url, params, new XfzddwRefreshHandler(this));
	}

	private void initImageOptions(Context ctx) {
		// The same placeholder shows while loading, for an empty URI and on failure; RGB_565 uses
		// 2 bytes per pixel instead of 4 for ARGB_8888.
		displayOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.wupin_pic).showImageForEmptyUri(R.drawable.wupin_pic).imageScaleType(ImageScaleType.EXACTLY)
				.showImageOnFail(R.drawable.wupin_pic).cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
	}

	@SuppressLint("InflateParams")
	private void initImagePopup() {
		// Despite the local names, button01 gets the camera-capture listener and button02 the
		// gallery listener.
		LayoutInflater inflater = LayoutInflater.from(context);
		View imagePopView = inflater.inflate(R.layout.dialog_picsc, null);
		TextView buttonPhoto = (TextView) imagePopView
				.findViewById(R.id.button01);
		TextView buttonCamera = (TextView) imagePopView
				.findViewById(R.id.button02);
		buttonPhoto.setOnClickListener(new CameraCaptureClickListener2(this));
		buttonCamera.setOnClickListener(new XfzddwGalleryClickListener(this));
		imagePopup = new PopupWindow(imagePopView,
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// A background drawable together with focusable lets the popup take focus, so the back key
		// dismisses it.
		imagePopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		imagePopup.setAnimationStyle(R.style.AppBaseTheme);
		imagePopup.setFocusable(true);
	}

	private void resetImagePaths() {
		// Only entries 0 to 3 are set to ""; the fifth stays null, and uploadImages reads only
		// entries 0 to 2 and checks for null.
		for (int i = 0; i < 4; i++) {
			imagePaths[i] = "";
		}
	}

	/**
	 * Removing a picture shifts later pictures one slot left in both imagePaths and the views, and
	 * resets the last filled slot. A slot counts as empty here only when its tag is the literal ""
	 * set elsewhere in this class; a slot tagged 1 or with no tag takes the other branch. For
	 * example, with slots A and B filled and slot 3 tagged "", clearing slot 1 leaves paths B, "",
	 * "", slot 1 showing B, and slot 3 hidden.
	 */
	public void Clear_image(View view) {
		switch (view.getId()) {
		case R.id.image_clear1:// 第一个
			imagePaths[0] = "";
			((ImageView) findViewById(R.id.image_1))
					.setImageResource(R.drawable.addimage);
			// 如果第2个没有
			imagePaths[0] = imagePaths[1];
			imagePaths[1] = imagePaths[2];
			imagePaths[2] = "";
			if (image2View.getTag() == "") {
				addLayout.setVisibility(View.VISIBLE);
				// 如果第2个有，第3个没有
			} else {
				image2View.setTag("");
				image1View.setImageDrawable(image2View.getDrawable());
				layout1Relative.setVisibility(View.VISIBLE);
			}
			// 如果第3个没有
			if (image3View.getTag() == "") {
				currentClearView = (ImageView) findViewById(R.id.image_clear2);
				currentClearView.setVisibility(View.INVISIBLE);
				image2View.setImageResource(R.drawable.addimage);
				image2View.setTag("");
				layout3Relative.setVisibility(View.INVISIBLE);
				// 如果第3个有
			} else {
				image3View.setTag("");
				image2View.setImageDrawable(image3View.getDrawable());
				image2View.setTag(1);
				image3View.setImageResource(R.drawable.addimage);
				currentClearView = (ImageView) findViewById(R.id.image_clear3);
				currentClearView.setVisibility(View.INVISIBLE);
			}
			break;
		// With B and C filled, clearing slot 2 moves C into slot 2 and resets slot 3; with slot 3
		// empty, slot 2 is reset and slot 3's container hidden.
		case R.id.image_clear2:// 第二个
			imagePaths[1] = imagePaths[2];
			imagePaths[2] = "";
			// 如果第3个没有
			if (image3View.getTag() == "") {
				currentClearView = (ImageView) findViewById(R.id.image_clear2);
				currentClearView.setVisibility(View.INVISIBLE);
				image2View.setImageResource(R.drawable.addimage);
				image2View.setTag("");
				layout3Relative.setVisibility(View.INVISIBLE);
				// 如果第3个有
			} else {
				image2View.setImageDrawable(image3View.getDrawable());
				image2View.setTag(1);
				image3View.setImageResource(R.drawable.addimage);
				image3View.setTag("");
				currentClearView = (ImageView) findViewById(R.id.image_clear3);
				currentClearView.setVisibility(View.INVISIBLE);
			}
			break;
		// The last slot has nothing to shift, so only its path, image, tag and clear button are
		// reset.
		case R.id.image_clear3:// 第三个
			imagePaths[2] = "";
			((ImageView) findViewById(R.id.image_3))
					.setImageResource(R.drawable.addimage);
			view.setVisibility(View.GONE);
			image3View.setTag("");
			break;
		}
	}

	/**
	 * Records the target slot view, index and clear button before opening the chooser, because
	 * onActivityResult writes the picked photo through these fields.
	 */
	public void Select_image(View view) {
		currentImageView = (ImageView) view;
		switch (view.getId()) {
		case R.id.image_1:
			((RelativeLayout) view.getParent()).setVisibility(View.VISIBLE);
			currentImageIndex = 0;
			currentClearView = (ImageView) findViewById(R.id.image_clear1);
			break;
		case R.id.image_2:
			currentImageIndex = 1;
			currentClearView = (ImageView) findViewById(R.id.image_clear2);
			break;
		case R.id.image_3:
			currentImageIndex = 2;
			currentClearView = (ImageView) findViewById(R.id.image_clear3);
			break;
		}
		imagePopup.showAtLocation(contentScrollView, Gravity.CENTER, 0, 0);
	}

	/**
	 * 删除本单位信息
	 */
	final void deleteDetail() {
		// The stored record is deleted by id for the logged-in user; XfzddwSubmitHandler receives
		// the reply.
		MyApp.showLoading(this);
		GcjzListActivity.refreshFlag = 1;
		String url = AppConfig.URL
				+ "mobile/collectionManage/delXfzddwDetail.do";
		RequestParams params = new RequestParams();
		try {
			params.put("userId",
					URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		params.put("id", id);
		MyApp.httpClient.post(url, params, new XfzddwSubmitHandler(this));
	}

	/**
	 * 详情信息填充到表单中
	 */
	final void fillDetail(JSONObject obj) {
		// fjlist is a comma-separated list of attachment ids, split three times so each array can
		// be changed on its own: fileIds keeps the raw ids, fileUrls becomes full-image URLs and
		// thumbUrls 200-size thumbnail URLs. An empty fjlist splits into one "" entry, which hides
		// the whole attachment row; for "12,34" the first two slots show thumbnails and the third
		// stays hidden. Ids beyond the third get URLs but no slot.
		try {
			String fileIdsStr = obj.getString("fjlist");
			fileIds = fileIdsStr.split(",");
			thumbUrls = fileIdsStr.split(",");
			fileUrls = fileIdsStr.split(",");
			if (fileUrls.length > 0) {
				if (fileUrls[0].equals("")) {
					oldImagesLayout.setVisibility(View.GONE);
				} else {
					oldImagesLayout.setVisibility(View.VISIBLE);
				}
			} else {
				oldImagesLayout.setVisibility(View.GONE);
			}
			for (int i = 0; i < fileUrls.length; i++) {
				try {
					fileUrls[i] = AppConfig.URL
							+ "mobile/zp/queryOne.do?type=fjxx&"
							+ "userId=" + URLEncoder.encode(MyApp.getPreference("logincode"),"utf-8") + "&pkid="
							+ fileUrls[i];
					thumbUrls[i] = AppConfig.URL
							+ "mobile/zp/queryThumbnail.do?size=200&type=fjxx&"
							+ "userId=" + URLEncoder.encode(MyApp.getPreference("logincode"),"utf-8") + "&pkid="
							+ thumbUrls[i];
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}
			layout1OldRelative.setVisibility(View.GONE);
			layout2OldRelative.setVisibility(View.GONE);
			layout3OldRelative.setVisibility(View.GONE);
			for (int i = 0; i < fileUrls.length; i++) {
				if (i == 0) {
					layout1OldRelative.setVisibility(View.VISIBLE);
					clearImage1OldView.setVisibility(View.VISIBLE);
					imageLoader.displayImage(thumbUrls[i], image1OldView,
							displayOptions);
				}
				if (i == 1) {
					layout2OldRelative.setVisibility(View.VISIBLE);
					clearImage2OldView.setVisibility(View.VISIBLE);
					imageLoader.displayImage(thumbUrls[i], image2OldView,
							displayOptions);
				}
				if (i == 2) {
					layout3OldRelative.setVisibility(View.VISIBLE);
					clearImage3OldView.setVisibility(View.VISIBLE);
					imageLoader.displayImage(thumbUrls[i], image3OldView,
							displayOptions);
				}
			}
			TextView addressTv = (TextView) findViewById(R.id.address);
			// The server sends the text "null" for missing values, shown as ""; a missing key
			// makes getString throw, which skips the rest of the filling.
			addressTv.setText(obj.getString("dz").equals("null") ? "" : obj
					.getString("dz"));

			TextView xfzddwTv = (TextView) findViewById(R.id.xfzddw);
			xfzddwTv.setText(obj.getString("dwmc").equals("null") ? "" : obj
					.getString("dwmc"));

			TextView dwxzTv = (TextView) findViewById(R.id.dwxz);
			// Dropdown fields show the _droplb label and keep the stored code as the tag.
			dwxzTv.setText(obj.getString("dwxz_droplb").equals("null") ? ""
					: obj.getString("dwxz_droplb"));
			dwxzTv.setTag(obj.getString("dwxz").equals("null") ? "" : obj
					.getString("dwxz"));

			TextView xfsssfhyTv = (TextView) findViewById(R.id.xfsssfhy);
			xfsssfhyTv.setText(obj.getString("xfsssfhy_droplb").equals("null") ? ""
					: obj.getString("xfsssfhy_droplb"));
			xfsssfhyTv.setTag(obj.getString("xfsssfhy").equals("null") ? ""
					: obj.getString("xfsssfhy"));

			TextView xfaqzrrTv = (TextView) findViewById(R.id.xfaqzrr);
			xfaqzrrTv.setText(obj.getString("xfaqzrr").equals("null") ? ""
					: obj.getString("xfaqzrr"));

			TextView zrrdhTv = (TextView) findViewById(R.id.zrrdh);
			zrrdhTv.setText(obj.getString("zrrdh").equals("null") ? "" : obj
					.getString("zrrdh"));

			TextView xfaqglrTv = (TextView) findViewById(R.id.xfaqglr);
			xfaqglrTv.setText(obj.getString("xfaqglr").equals("null") ? ""
					: obj.getString("xfaqglr"));

			TextView aqglrdhTv = (TextView) findViewById(R.id.aqglrdh);
			aqglrdhTv.setText(obj.getString("aqglrdh").equals("null") ? ""
					: obj.getString("aqglrdh"));

			TextView xfsspbqkTv = (TextView) findViewById(R.id.xfsspbqk);
			xfsspbqkTv.setText(obj.getString("xfsspbqk").equals("null") ? ""
					: obj.getString("xfsspbqk"));

			// The task row is hidden when no task code is stored; otherwise it shows the label and
			// keeps the code as the tag, as onItemChosen does.
			if (obj.getString("ssrwbh") == null
					|| obj.getString("ssrwbh").equals("")
					|| obj.getString("ssrwbh").equals("null")) {
				taskLayout.setVisibility(View.GONE);
			} else {
				taskTextView.setText(obj.getString("ssrwbh_droplb"));
				taskTextView.setTag(obj.getString("ssrwbh"));
				taskLayout.setVisibility(View.VISIBLE);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 提交重点单位信息
	 */
	final void saveDetail(JSONObject detail) {
		// The whole record travels in the GET query string, URL-encoded and then passed through
		// ParamEncoder.encode; XfzddwSaveHandler receives the reply.
		GcjzListActivity.refreshFlag = 1;
		MyApp.showLoading(this);
		String url = "";
		try {
			url = AppConfig.URL
					+ "mobile/collectionManage/saveXfzddwDetail.do?"
					+ "userId=" + URLEncoder.encode(MyApp.getPreference("logincode"),"utf-8") + "&jsonstr="
					+ ParamEncoder.encode(URLEncoder.encode(detail.toString(),
							"utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		MyApp.httpClient.get(url, new XfzddwSaveHandler(this));
	}

	/**
	 * 上传附件
	 */
	final void uploadImages() {
		// Sends the picked photos from slots 0 to 2 as one JSON array, each entry holding the file
		// path, the type image/png and the file contents from MyApp.encodeFile. The attachments
		// are linked through relationId to whatever id holds at call time. For example, paths
		// "/a.jpg", "" and "/c.jpg" give an array of two entries in slot order.
		MyApp.showLoading(this);
		String url = AppConfig.URL + "mobile/zp/add.do";
		RequestParams params = new RequestParams();
		params.put("type", "fjxx");
		try {
			params.put("userId",
					URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		params.put("relationId", id);
		List<String> pathList = new ArrayList<String>();
		if (imagePaths[0] != null && !imagePaths[0].equals("")
				&& !imagePaths[0].equals("null")) {
			pathList.add(imagePaths[0]);
		}
		if (imagePaths[1] != null && !imagePaths[1].equals("")
				&& !imagePaths[1].equals("null")) {
			pathList.add(imagePaths[1]);
		}
		if (imagePaths[2] != null && !imagePaths[2].equals("")
				&& !imagePaths[2].equals("null")) {
			pathList.add(imagePaths[2]);
		}
		JSONArray jsonArray = new JSONArray();
		for (int i = 0; i < pathList.size(); i++) {
			JSONObject obj = new JSONObject();
			// A JSON error drops only that one file from the array.
			try {
				obj.put("fileName", pathList.get(i));
				obj.put("type", "image/png");
				obj.put("affix", MyApp.encodeFile(pathList.get(i)));
				jsonArray.put(obj);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		try {
			// The array is encoded the same way as in saveDetail; XfzddwListHandler receives the
			// reply.
			params.put("jsonstr", ParamEncoder.encode(URLEncoder.encode(jsonArray.toString(),
					"utf-8")));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		MyApp.httpClient.post(url, params, new XfzddwListHandler(this));
	}
}
