/*
 * Runs a photo-report form in one of two modes, picked by the "flag" intent extra. With "bg", it
 * shows an existing record read-only: loadDetail fetches it, showDetail fills the fields and
 * attachment thumbnails, and the right button leads to cancelTask. Otherwise the user picks up to
 * three photos from the camera or gallery into slots, chooses a task from a dropdown filled by
 * loadTaskList, and submits through submitRecord and uploadImages. Select_image must run before a
 * picker returns, because it records the target slot, its ImageView and its clear button in shared
 * fields that onActivityResult reads. The imagePaths array and the view tags (Integer 1 for a
 * filled slot, "" for an empty one) carry slot state between onActivityResult and Clear_image.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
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
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.qd.bean.TaskBean;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.BitmapUtil;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ParamEncoder;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.branenex.basicmanageandcontrol.address.view.HelpView;
import com.branenex.basicmanageandcontrol.address.view.SpinnerAdapter;
import com.branenex.basicmanageandcontrol.address.view.SpinnerPopupWindow;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnItemChosenListener so the task SpinnerPopupWindow can hand the chosen row position
 * back to onItemChosen.
 */
public class SuiShouPaiActivity extends BaseActivity implements
		SpinnerAdapter.OnItemChosenListener {

	private ScrollView contentScroll;

	private RelativeLayout layout1;
	ImageView image1;
	private RelativeLayout layout2;
	private ImageView image2;
	private RelativeLayout layout3;
	private ImageView image3;
	private RelativeLayout oldLayout1;
	private ImageView oldImage1;
	private RelativeLayout oldLayout2;
	private ImageView oldImage2;
	private RelativeLayout oldLayout3;
	private ImageView oldImage3;

	LinearLayout addLayout;
	TextView addText;
	private ImageView addImage;

	LinearLayout.LayoutParams itemParams;
	int screenWidth;// 屏幕宽度
	int screenHeight;// 屏幕高
	private LinearLayout picLayout;
	private Button rightButton;

	private ImageButton backButton;
	private Button submitButton;
	private TextView titleView;
	LinearLayout taskLayout;
	private TextView taskText;
	SpinnerAdapter taskAdapter;
	private SpinnerPopupWindow taskPopup;

	private LinearLayout oldImageLayout;
	private LinearLayout imageLayout;

	/**
	 * Only indices 0 to 2 back the three photo slots and are read by submitRecord and
	 * uploadImages. resetImages loops to bitmaps.length, so it blanks imagePaths entries 0 to 3
	 * and leaves index 4 null.
	 */
	private Bitmap[] bitmaps = new Bitmap[4];
	private String[] imagePaths = new String[5];
	/**
	 * Record key taken from the "id" extra, or "" when that extra is absent. It is sent as pkid by
	 * loadDetail and cancelTask and as relationId by uploadImages.
	 */
	String id = "";
	String flag = "";
	/**
	 * Kept in the same order as tasks, because onItemChosen uses one position to read both lists.
	 */
	List<String> taskNames = new ArrayList<String>();
	List<TaskBean.Task> tasks = new ArrayList<TaskBean.Task>();
	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;
	/**
	 * currentImage, selectedIndex and clearButton are written by Select_image and consumed by
	 * onActivityResult once the picker returns.
	 */
	ImageView currentImage;
	PopupWindow pickPopup;
	int selectedIndex;
	private ImageView clearButton;
	/**
	 * Incremented each time a pick into slot 0 or slot 1 opens the next slot.
	 */
	int imageCount = 1;
	private String currentPath;
	/**
	 * thumbnailUrls and fileIds both start as the split attachment ids, and showDetail rewrites
	 * each entry into a thumbnail URL and a full-image URL.
	 */
	private String[] thumbnailUrls;
	String[] fileIds;

	/**
	 * Only the three ids in the switch set a slot. For any other view id, selectedIndex and
	 * clearButton keep their previous values, but currentImage still changes.
	 */
	public void Select_image(View view) {
		currentImage = (ImageView) view;
		switch (view.getId()) {
		case R.id.image_1:
			RelativeLayout imageLayout = (RelativeLayout) view.getParent();
			imageLayout.setVisibility(View.VISIBLE);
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
		// The popup offers camera or gallery, and its result comes back later through
		// onActivityResult.
		pickPopup.showAtLocation(contentScroll, Gravity.CENTER, 0, 0);
	}

	/**
	 * Removes one photo and shifts later photos left, so filled slots stay contiguous from slot 0.
	 * The == "" tests compare references. They match only because every empty tag is set from the
	 * same interned "" literal. Example with all three slots full: clearing slot 1 shifts the
	 * paths to [b, c, ""], copies image2 into image1 and image3 into image2, resets image3, and
	 * hides clear button 3.
	 */
	public void Clear_image(View view) {
		ImageView imageView;
		switch (view.getId()) {
		case R.id.image_clear1:
			// 清空当前imagepath
			imagePaths[0] = "";
			imageView = (ImageView) findViewById(R.id.image_1);
			imageView.setImageResource(R.drawable.addimage);
			// 后面的向前移动一位
			imagePaths[0] = imagePaths[1];
			imagePaths[1] = imagePaths[2];
			imagePaths[2] = "";

			// An empty slot 2 means no photo remains after this removal, so the add prompt is
			// shown again.
			if (image2.getTag() == "") {
				addLayout.setVisibility(View.VISIBLE);
			} else {
				// 把image2显示到image1
				image2.setTag("");
				image1.setImageDrawable(image2.getDrawable());
				layout1.setVisibility(View.VISIBLE);
			}

			// image3 has a null tag until a pick into slot 1 sets it to "", so both the null case
			// and the "" case count as empty.
			if (image3.getTag() == null || image3.getTag() == "") {
				// 去掉"清空2"按钮
				clearButton = (ImageView) findViewById(R.id.image_clear2);
				clearButton.setVisibility(View.INVISIBLE);
				image2.setImageResource(R.drawable.addimage);
				image2.setTag("");
				// 隐藏layout3
				layout3.setVisibility(View.INVISIBLE);
			} else {
				// 把image3显示到image2
				image3.setTag("");
				image2.setImageDrawable(image3.getDrawable());
				image2.setTag(1);
				image3.setImageResource(R.drawable.addimage);
				// 去掉"清空3"按钮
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
			imagePaths[2] = "";
			imageView = (ImageView) findViewById(R.id.image_3);
			imageView.setImageResource(R.drawable.addimage);
			// Here view is the clear button itself, so the tapped button hides.
			view.setVisibility(View.GONE);
			image3.setTag("");
			break;

		}
	}

	@Override
	public void initLayout() {
		// 第三个参数为本Activity的class名,第四个参数是小助手标题
		setContentView(new HelpView(context, R.layout.activity_feedback,
				"SuiShouPaiActivity", "小助手"));
		imageLoader = ImageLoader.getInstance();
		initImageOptions(this);
		flag = getIntent().getStringExtra("flag");
		id = getIntent().getStringExtra("id");
		// A missing extra becomes "". Without this, flag.equals("bg") in initViews would throw.
		if (flag == null)
			flag = "";
		if (id == null)
			id = "";
	}

	@Override
	public void initViews() {
		// Builds the picker popup first, so Select_image always has a popup to show.
		createPickPopup();

		contentScroll = (ScrollView) findViewById(R.id.content);
		rightButton = (Button) findViewById(R.id.right_Btn);
		rightButton.setText("删除");
		picLayout = (LinearLayout) findViewById(R.id.layout_pic);
		submitButton = (Button) findViewById(R.id.submit);
		backButton = (ImageButton) findViewById(R.id.head_back);
		titleView = (TextView) findViewById(R.id.head_title);
		titleView.setText("随手拍");

		// 任务下拉初始化
		taskLayout = (LinearLayout) findViewById(R.id.task_layout);
		taskText = (TextView) findViewById(R.id.task);
		// The request is asynchronous, and the adapter below is handed the same taskNames list
		// instance.
		loadTaskList();
		taskAdapter = new SpinnerAdapter(this, taskNames);
		taskAdapter.setItems(taskNames, 0);
		taskPopup = new SpinnerPopupWindow(this);
		taskPopup.setAdapter(taskAdapter);
		taskPopup.setOnItemChosenListener(this);

		oldImageLayout = (LinearLayout) findViewById(R.id.imgliold);
		imageLayout = (LinearLayout) findViewById(R.id.imgli);
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		// Square tiles sized to a quarter of the screen width minus 10 px. For example, a 1080 px
		// wide screen gives 1080 / 4 - 10 = 260 px per side, with a 30 px left margin.
		itemParams = new LinearLayout.LayoutParams(screenWidth / 4 - 10,
				screenWidth / 4 - 10);
		itemParams.setMargins(30, 0, 0, 0);

		layout1 = (RelativeLayout) findViewById(R.id.layout_1);
		layout1.setLayoutParams(itemParams);
		layout2 = (RelativeLayout) findViewById(R.id.layout_2);
		layout2.setLayoutParams(itemParams);
		layout3 = (RelativeLayout) findViewById(R.id.layout_3);
		layout3.setLayoutParams(itemParams);
		oldLayout1 = (RelativeLayout) findViewById(R.id.layout_1old);
		oldLayout1.setLayoutParams(itemParams);
		oldLayout2 = (RelativeLayout) findViewById(R.id.layout_2old);
		oldLayout2.setLayoutParams(itemParams);
		oldLayout3 = (RelativeLayout) findViewById(R.id.layout_3old);
		oldLayout3.setLayoutParams(itemParams);

		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				screenWidth / 4 - 10, screenWidth / 4 - 10);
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
		oldImage1.setOnClickListener(new FirstImageClickListener(this));
		oldImage2.setOnClickListener(new SecondImageClickListener(this));
		oldImage3.setOnClickListener(new ThirdImageClickListener(this));

		addLayout = (LinearLayout) findViewById(R.id.addli);
		addText = (TextView) findViewById(R.id.add);
		addImage = (ImageView) findViewById(R.id.addpic);
		addImage.setLayoutParams(itemParams);
		addImage.setOnClickListener(new ProxyClickListener(this));

		// 变量初始化
		resetImages();
		// "bg" is view mode. It hides every input for new photos, shows the attachment strip,
		// loads the record, and turns the right button into a delete action. Any other flag value
		// is create mode, where the same button opens the history list.
		if (flag.equals("bg")) {
			// 查看已有记录
			oldImageLayout.setVisibility(View.VISIBLE);
			imageLayout.setVisibility(View.GONE);
			addLayout.setVisibility(View.GONE);
			submitButton.setVisibility(View.GONE);
			picLayout.setVisibility(View.GONE);
			rightButton.setText("删除");
			rightButton.setVisibility(View.VISIBLE);
			loadDetail();
			rightButton.setOnClickListener(new ActionClickListener(this));
		} else {
			oldImageLayout.setVisibility(View.GONE);
			imageLayout.setVisibility(View.VISIBLE);
			addLayout.setVisibility(View.VISIBLE);
			submitButton.setVisibility(View.VISIBLE);
			picLayout.setVisibility(View.VISIBLE);
			rightButton.setText("历史");
			rightButton.setVisibility(View.VISIBLE);
			rightButton.setOnClickListener(new OpenListClickListener(this));
		}
	}

	@Override
	public void initListeners() {
		taskLayout.setOnClickListener(new SuiShouPaiActionListener(this));
		backButton.setOnClickListener(new SuiShouPaiCloseListener(this));
		submitButton.setOnClickListener(new SuiShouPaiSubmitListener(this));
	}

	private void createPickPopup() {
		// 获取layout文件
		View popupV = LayoutInflater.from(context).inflate(R.layout.dialog_picsc,
				null);
		TextView btn01 = (TextView) popupV.findViewById(R.id.button01);
		TextView btn02 = (TextView) popupV.findViewById(R.id.button02);
		btn01.setOnClickListener(new CameraClickListener(this));
		btn02.setOnClickListener(new CameraChooseListener(this));
		// 自适应宽，高
		int popupW = ViewGroup.LayoutParams.WRAP_CONTENT;
		int popupH = ViewGroup.LayoutParams.WRAP_CONTENT;
		// 生成一个popupwindow
		pickPopup = new PopupWindow(popupV, popupW, popupH);
		pickPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); // 点击外面的控件也可以使得PopUpWindow dimiss
		pickPopup.setAnimationStyle(R.style.AppBaseTheme); // 设置动画效果
		pickPopup.setFocusable(true); // 点击返回键也可以使得PopUpWindow dimiss了，如果不设置，就是按返回键也不会关闭
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			final Intent intent) {

		// Request code 3 reads the camera output from a fixed file on external storage, and code 2
		// resolves a gallery Uri. Both decode a bitmap scaled to fit within 500 by 600. The local
		// flag shadows the field of the same name. It becomes true on each path of cases 2 and 3
		// and stays false for any other request code.
		if (resultCode == RESULT_OK) {
			boolean flag = false;
			switch (requestCode) {
			case 3:
				try {
					// A decoding exception is swallowed here, and the null check below decides
					// what happens next.
					bitmaps[selectedIndex] = BitmapUtil
							.decodeSampledBitmap(
									(Environment.getExternalStorageDirectory()
											+ "/images/workupload.jpg"), 500,
									600);
				} catch (Exception e) {
				}
				if (bitmaps[selectedIndex] != null) {
					// The slot records the path returned for the saved temp bitmap; submitRecord
					// and uploadImages read this path, not the bitmap.
					imagePaths[selectedIndex] = BitmapUtil.saveTempBitmap(
							intent, bitmaps[selectedIndex]);
					flag = true;
					try {
						addLayout.setVisibility(View.GONE);
						currentImage.setVisibility(View.VISIBLE);
						currentImage.setImageBitmap(bitmaps[selectedIndex]);
						// Tag 1 (an autoboxed Integer) marks the slot as filled for Clear_image
						// and for the check that opens the next slot.
						currentImage.setTag(1);
						if (clearButton != null)
							clearButton.setVisibility(View.VISIBLE);
					} catch (Exception e) {
					}

				} else {
					flag = true;
				}
				break;
			case 2:
				// A null intent skips decoding entirely, but flag is still set so the next slot
				// opens.
				if (requestCode == 2
						&& resultCode == RESULT_OK && null != intent) {
					Uri selectedImage = intent.getData();
					String[] filePathColumn = { MediaStore.Images.Media.DATA };
					// Reads the file path from the MediaStore DATA column. When the query returns
					// no cursor, no row or no such column, MyApp.getPathFromUri is tried instead.
					Cursor c = this.getContentResolver().query(
							selectedImage, filePathColumn, null, null,
							null);
					String picturePath;
					if (c != null) {
						int columnIndex = c.getColumnIndex(filePathColumn[0]);
						picturePath = c.moveToFirst() && columnIndex >= 0
								? c.getString(columnIndex)// 图片在的路径
								: MyApp.getPathFromUri(context, selectedImage);
						c.close();
					} else {
						picturePath = MyApp.getPathFromUri(context, selectedImage);
					}
					bitmaps[selectedIndex] = BitmapUtil.decodeSampledBitmap(
							picturePath, 500, 600);
					if (bitmaps[selectedIndex] != null) {
						imagePaths[selectedIndex] = BitmapUtil
								.saveTempBitmap(intent,
										bitmaps[selectedIndex]);
						flag = true;
						try {
							addLayout.setVisibility(View.GONE);
							currentImage.setVisibility(View.VISIBLE);
							currentImage.setImageBitmap(bitmaps[selectedIndex]);
							currentImage.setTag(1);
							if (clearButton != null)
								clearButton.setVisibility(View.VISIBLE);
						} catch (Exception e) {
						}
					} else {
						flag = true;
					}
				} else {
					flag = true;
				}

				break;
			default:
				break;
			}

			// Picking into slot 0 opens slot 2, and picking into slot 1 opens slot 3. Slot index 2
			// opens nothing, which caps the form at three photos. The new slot's tag "" marks it as
			// empty unless it already shows a photo.
			if (flag) {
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
		}
		// The result is also passed to the superclass after the slot handling is done.
		super.onActivityResult(requestCode, resultCode, intent);
	}

	/**
	 * Sets the slot paths to "" rather than null before any pick, so path checks see an empty
	 * slot.
	 */
	private void resetImages() {
		for (int i = 0; i < bitmaps.length; i++) {
			imagePaths[i] = "";
		}
		currentPath = "";
	}

	private void loadDetail() {
		MyApp.showLoading(this);
		String urlString = null;
		try {
			// The login code is URL-encoded because it goes into the query string. UTF-8 is always
			// supported by Java, so the catch is not reached and urlString stays non-null.
			urlString = AppConfig.URL + "mobile/ssp/querySjsw.do?pkid=" + id
					+ "&userId="
					+ java.net.URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		MyApp.httpClient.get(urlString, new DetailResponseHandler(this));
	}

	final void cancelTask() {
		// Sets the list screen's static refresh flag before the request is sent, so the flag is
		// set even if the request later fails.
		SuiShouPaiListActivity.needRefresh = 1;
		MyApp.showLoading(this);
		RequestParams params = new RequestParams();
		params.put("pkid", id);
		try {
			params.put("userId",
					java.net.URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		String urlString = AppConfig.URL + "mobile/ssp/logoffSjsw.do";
		MyApp.httpClient.post(urlString, params, new NavigateListResponseHandler(this));
	}

	/**
	 * The caller builds params. Because Clear_image keeps filled slots packed from slot 0, an
	 * empty slot 0 means no photo at all, and the request is blocked with a toast. The text "null"
	 * counts as empty too.
	 */
	void submitRecord(RequestParams params) {
		if (imagePaths[0] == null || imagePaths[0].equals("")
				|| imagePaths[0].equals("null")) {
			ToastUtil.show("请上传1~3张照片！");
		} else {
			MyApp.showLoading(this);
			String urlString = AppConfig.URL + "mobile/ssp/addSjsw.do";
			MyApp.httpClient.post(urlString, params, new IdResponseHandler(this));
		}
	}

	private void loadTaskList() {
		RequestParams params = new RequestParams();
		// This request sends the login code unencoded as both userId and slr, with xxycl fixed at
		// "2". TaskListResponseHandler handles the reply.
		params.put("userId", MyApp.getPreference("logincode"));
		params.put("slr", MyApp.getPreference("logincode"));
		params.put("xxycl", "2");
		String urlString = AppConfig.URL + "mobile/rw/queryRwList.do?";
		MyApp.httpClient.post(urlString, params, new TaskListResponseHandler(this));
	}

	/**
	 * Posts the photos of the record in id, in slot order, as one JSON array. Each element holds
	 * the file path, a fixed "image/png" type and the file content from MyApp.encodeFile. With two
	 * photos, for example, jsonstr carries a two-element array. The array text is URL-encoded
	 * first and then passed through ParamEncoder.encode.
	 */
	final void uploadImages() {
		MyApp.showLoading(this);
		String urlString = AppConfig.URL + "mobile/zp/add.do";
		RequestParams params = new RequestParams();
		params.put("type", "fjxx");
		try {
			params.put("userId", java.net.URLEncoder.encode(
					MyApp.getPreference("logincode"), "utf-8"));
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		params.put("relationId", id);
		ArrayList<String> list = new ArrayList<String>();
		// A slot is skipped if it is null, empty or the text "null", which matches the test in
		// submitRecord.
		if (!(imagePaths[0] == null || imagePaths[0].equals("") || imagePaths[0]
				.equals("null"))) {
			list.add(imagePaths[0]);
		}
		if (!(imagePaths[1] == null || imagePaths[1].equals("") || imagePaths[1]
				.equals("null"))) {
			list.add(imagePaths[1]);
		}
		if (!(imagePaths[2] == null || imagePaths[2].equals("") || imagePaths[2]
				.equals("null"))) {
			list.add(imagePaths[2]);
		}

		JSONArray array = new JSONArray();
		for (int i = 0; i < list.size(); i++) {
			JSONObject object = new JSONObject();
			try {
				object.put("fileName", list.get(i));
				object.put("type", "image/png");
				object.put("affix", MyApp.encodeFile(list.get(i)));
				array.put(object);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		try {
			params.put("jsonstr", ParamEncoder.encode(java.net.URLEncoder.encode(array.toString(), "utf-8")));
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}

		MyApp.httpClient.post(urlString, params, new FinishResponseHandler(this));
	}

	@Override
	public void onItemChosen(int position) {
		// The chosen position is checked first and then used to index both taskNames and tasks.
		if (position < 0 || position > taskNames.size()) {
			return;
		}
		// 选中某一项事件
		String task = taskNames.get(position);
		taskText.setText(task.toString());
		// The task's xxid goes into the view tag, so the id travels with the shown name;
		// showDetail does the same with ssrwbh.
		taskText.setTag(tasks.get(position).xxid.toString());
	}

	final void showTaskDropdown() {
		// The dropdown is two-thirds the width of the task row. For example, a 900 px row gives a
		// 600 px popup, shown directly below the task text.
		int width = taskLayout.getWidth() * 2 / 3;
		taskPopup.setWidth(width);
		taskPopup.showAsDropDown(taskText);
	}

	/**
	 * Any missing key makes getString throw. The catch then skips every step after that point, so
	 * later fields stay unfilled.
	 */
	void showDetail(JSONObject object) {
		try {
			// image
			String fjlist = object.getString("fjlist");
			// fjlist is split twice to get two separate arrays, one for thumbnails and one for
			// full images. An empty fjlist splits to [""], which has length 1, so the check below
			// hides the strip.
			thumbnailUrls = fjlist.split(",");
			fileIds = fjlist.split(",");
			if (fileIds.length > 0) {
				if (fileIds[0].equals("")) {
					oldImageLayout.setVisibility(View.GONE);
				} else {
					oldImageLayout.setVisibility(View.VISIBLE);
				}
			} else {
				oldImageLayout.setVisibility(View.GONE);
			}
			for (int i = 0; i < fileIds.length; i++) {
				try {
					// Turns each attachment id into an authenticated URL: fileIds gets the full
					// image, and thumbnailUrls gets a 200-size thumbnail.
					fileIds[i] = AppConfig.URL
							+ "mobile/zp/queryOne.do?type=fjxx&userId="
							+ java.net.URLEncoder.encode(
									MyApp.getPreference("logincode"), "utf-8") + "&pkid=" + fileIds[i];
					thumbnailUrls[i] = AppConfig.URL + "mobile/zp/queryThumbnail.do?size=200&type=fjxx&userId="
							+ java.net.URLEncoder.encode(
									MyApp.getPreference("logincode"), "utf-8") + "&pkid=" + thumbnailUrls[i];
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}
			oldLayout1.setVisibility(View.GONE);
			oldLayout2.setVisibility(View.GONE);
			oldLayout3.setVisibility(View.GONE);
			// Only the first three attachments get a tile. Ids beyond the third remain in both
			// arrays but are not displayed.
			for (int i = 0; i < fileIds.length; i++) {
				if (i == 0) {
					oldLayout1.setVisibility(View.VISIBLE);
					imageLoader.displayImage(thumbnailUrls[i], oldImage1, displayOptions);
				}
				if (i == 1) {
					oldLayout2.setVisibility(View.VISIBLE);
					imageLoader.displayImage(thumbnailUrls[i], oldImage2, displayOptions);
				}
				if (i == 2) {
					oldLayout3.setVisibility(View.VISIBLE);
					imageLoader.displayImage(thumbnailUrls[i], oldImage3, displayOptions);
				}
			}

			// 标题/内容
			TextView titleTextView = (TextView) findViewById(R.id.title);
			titleTextView.setText(object.getString("title"));
			titleTextView.setEnabled(false);
			TextView neirongTextView = (TextView) findViewById(R.id.neirong);
			// Android's JSONObject.getString returns a JSON null as the text "null", so that text
			// is shown as blank.
			neirongTextView.setText(object.getString("bz").equals("null") ? ""
					: object.getString("bz"));
			neirongTextView.setEnabled(false);
			// 任务列表
			if (object.getString("ssrwbh") == null
					|| object.getString("ssrwbh").equals("")
					|| object.getString("ssrwbh").equals("null")) {
				taskLayout.setVisibility(View.GONE);
			} else {
				taskText.setText(object.getString("ssrwbh_droplb"));
				taskText.setTag(object.getString("ssrwbh"));
				taskLayout.setVisibility(View.VISIBLE);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The same ssp_pic placeholder is shown while an image loads, when the Uri is empty, and when
	 * loading fails. Images are cached in memory and on disk, scaled EXACTLY to the target view,
	 * oriented from their EXIF data, and decoded as RGB_565, which uses 2 bytes per pixel.
	 */
	private void initImageOptions(Context context) {
		// 使用DisplayImageOptions.Builder()创建DisplayImageOptions
		displayOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.ssp_pic)
				.showImageForEmptyUri(R.drawable.ssp_pic)
				.imageScaleType(ImageScaleType.EXACTLY)
				.showImageOnFail(R.drawable.ssp_pic)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565) // 保存的每张图片占用的内存
				.build(); // 创建配置过得DisplayImageOption对象
	}

}
