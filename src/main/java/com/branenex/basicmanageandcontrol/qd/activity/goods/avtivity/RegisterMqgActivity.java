/*
 * Drives a create-or-edit form for one record whose mode comes from the "type" extra: "bg" fetches
 * an existing record, shows its stored attachments as thumbnails and offers deletion, while any
 * other value starts a blank registration. initLayout stores the intent extras, then initViews
 * reads type, so initLayout must run first. Up to three new photos go into slots in order:
 * Select_image records the target slot, view and clear button, and onActivityResult later reads
 * them to decode and place the picture. Paths of the new photos live in imagePaths, which
 * uploadImages reads and Clear_image shifts left. A task is chosen from a popup list filled by a
 * server request, and saveDetail sends the form as GSON JSON inside a GET query.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import android.widget.LinearLayout.LayoutParams;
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
import com.branenex.basicmanageandcontrol.qd.activity.goods.list.MqgListActivity;
import com.branenex.basicmanageandcontrol.qd.bean.MqgBean;
import com.branenex.basicmanageandcontrol.qd.bean.TaskBean;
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
 * Registered as the task popup's listener, so a tapped row arrives in onItemChosen with its index.
 */
public class RegisterMqgActivity extends BaseActivity implements
		SpinnerAdapter.OnItemChosenListener {
	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;
	String type;
	MqgBean mqgBean = new MqgBean();
	String id;
	String dzmc;
	String dzbm;
	private LinearLayout addressLayout;
	LinearLayout taskLayout;
	private ImageButton headBack;
	private TextView headTitle;
	private Button rightButton;
	TextView addText;
	private ImageView addPic;
	private ImageView clearButton;
	Gson gson = new Gson();
	LinearLayout addLayout;
	ImageView slotImage1;
	private RelativeLayout slotLayout1;
	private ImageView slotImage2;
	private RelativeLayout slotLayout2;
	private ImageView slotImage3;
	private RelativeLayout slotLayout3;
	// 申请提交 按钮
	private Button submitButton;
	
	private RelativeLayout oldLayout1;
	private ImageView oldImage1;
	private ImageView oldClear1;
	private RelativeLayout oldLayout2;
	private ImageView oldImage2;
	private ImageView oldClear2;
	private RelativeLayout oldLayout3;
	private ImageView oldImage3;
	private ImageView oldClear3;
	private LinearLayout oldImageContainer;
	
	private TextView taskText;
	private SpinnerPopupWindow taskPopup;
	SpinnerAdapter taskAdapter;

	/**
	 * Local file path of each new photo by slot index, kept in step with the slot views. Only
	 * indexes 0 to 2 are uploaded, and an entry counts as empty when it is null, "" or "null".
	 */
	private String[] imagePaths = new String[5];
	/**
	 * Decoded bitmaps, indexed by the same slot number as imagePaths.
	 */
	private Bitmap[] selectedBitmaps = new Bitmap[4];
	/**
	 * Starts at 1 and is raised each time slot 0 or slot 1 receives a picture.
	 */
	int imageCount = 1;
	
	/**
	 * fileUrls, fileIds and thumbnailUrls each come from the same comma-separated "fjlist" value
	 * in bindDetail, so index i refers to the same attachment in all three.
	 */
	String[] fileUrls;
	String[] fileIds;
	private String[] thumbnailUrls;

	PopupWindow picPopup;

	/**
	 * Set by Select_image before the picker popup opens and read back in onActivityResult, so the
	 * result lands in the slot that was tapped.
	 */
	int selectedSlot;
	ImageView selectedImageView;

	/**
	 * Square size shared by the slot layouts and the add button, screenWidth / 4 - 10 pixels with
	 * a 30 px left margin; a 1080 px wide screen gives 260 x 260.
	 */
	LayoutParams slotParams;
	int screenWidth;
	int screenHeight;

	/**
	 * Parallel lists: onItemChosen shows taskNames at a position and stores the xxid of tasks at
	 * that same position, so both must line up index by index.
	 */
	List<String> taskNames = new ArrayList<String>();
	List<TaskBean.Task> tasks = new ArrayList<TaskBean.Task>();
	private ScrollView contentScroll;

	public static int pendingFlag = 0;

	@Override
	public void initLayout() {
		// The form layout is wrapped in a HelpView, which becomes the content view.
		HelpView help = new HelpView(context, R.layout.activity_mqg_layout,
				"RegisterMqgActivity", "小助手");
		setContentView(help);
		// Decides the mode in initViews: "bg" means an existing record, anything else a new one.
		type = getIntent().getStringExtra("type");

		imageLoader = ImageLoader.getInstance();

		id = getIntent().getStringExtra("id");
		// Defaulting to "" keeps the literal text "null" out of the query strings and request
		// params built from id.
		if (id == null) {
			id = "";
		}
		dzmc = getIntent().getStringExtra("dzmc");
		dzbm = getIntent().getStringExtra("dzbm");

		// Both values are cleared if either is missing, so the shown name and the tagged code
		// always stay a pair.
		if (dzmc == null || dzbm == null) {
			dzmc = "";
			dzbm = "";
		}
		TextView address = (TextView) findViewById(R.id.address);
		address.setText(dzmc);
		// The address view shows the name as text and carries the code in its tag; the
		// address-picker result and bindDetail keep the same pairing.
		address.setTag(dzbm);

		initDisplayOptions(this);
	}

	@Override
	public void initViews() {
		// The picture popup is built before the slots, so Select_image can show it at any later
		// tap.
		initPicPopup();

		contentScroll = (ScrollView) findViewById(R.id.content);
		rightButton = (Button) findViewById(R.id.right_Btn);
		rightButton.setText("删除");
		headTitle = (TextView) this.findViewById(R.id.head_title);
		submitButton = (Button) findViewById(R.id.submit);
		headBack = (ImageButton) this.findViewById(R.id.head_back);
		// Edit mode: the right header button is shown and labelled for deletion, and loadDetail
		// starts fetching the stored record.
		if (type.equals("bg")) {
			headTitle.setText("煤气罐信息");
			rightButton.setVisibility(View.VISIBLE);
			loadDetail();
			rightButton.setOnClickListener(new MqgFirstActionClickListener(this));
		} else {
			rightButton.setText("历史");
			rightButton.setVisibility(View.GONE);
			headTitle.setText("煤气罐信息登记");
			rightButton.setOnClickListener(new MqgAddressListClickListener(this));
		}
		addressLayout = (LinearLayout) findViewById(R.id.address_layout);
		taskLayout = (LinearLayout) findViewById(R.id.task_layout);
		taskText = (TextView) findViewById(R.id.task);
		// Only sends the request; the list arrives later through TaskListResponseHandler3.
		loadTaskList();
		taskAdapter = new SpinnerAdapter(this,taskNames);
		taskAdapter.setItems(taskNames,0);
		taskPopup = new SpinnerPopupWindow(this);
		taskPopup.setAdapter(taskAdapter);
		taskPopup.setOnItemChosenListener(this);
		
		oldImageContainer = (LinearLayout) findViewById(R.id.imgliold);
		oldClear1 = (ImageView) findViewById(R.id.image_clear1old);
		oldClear2 = (ImageView) findViewById(R.id.image_clear2old);
		oldClear3 = (ImageView) findViewById(R.id.image_clear3old);
		// Each stored-attachment clear button gets a listener bound to its own position 0, 1 or 2.
		oldClear1.setOnClickListener(new PhotoSlot0ClickListener(this));
		oldClear2.setOnClickListener(new PhotoSlot1ClickListener(this));
		oldClear3.setOnClickListener(new PhotoSlot2ClickListener(this));

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;

		// Computed from the screen width just read.
		slotParams = new LayoutParams((screenWidth / 4 - 10), (screenWidth / 4 - 10));
		slotParams.setMargins(30, 0, 0, 0);

		slotLayout1 = (RelativeLayout) findViewById(R.id.layout_1);
		slotLayout1.setLayoutParams(slotParams);

		slotLayout2 = (RelativeLayout) findViewById(R.id.layout_2);
		slotLayout2.setLayoutParams(slotParams);

		slotLayout3 = (RelativeLayout) findViewById(R.id.layout_3);
		slotLayout3.setLayoutParams(slotParams);

		oldLayout1 = (RelativeLayout) findViewById(R.id.layout_1old);
		oldLayout1.setLayoutParams(slotParams);

		oldLayout2 = (RelativeLayout) findViewById(R.id.layout_2old);
		oldLayout2.setLayoutParams(slotParams);

		oldLayout3 = (RelativeLayout) findViewById(R.id.layout_3old);
		oldLayout3.setLayoutParams(slotParams);


		// Same square size but without a margin, for the image views inside the RelativeLayout
		// slots.
		RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(
				(screenWidth / 4 - 10), (screenWidth / 4 - 10));

		slotImage1 = (ImageView) findViewById(R.id.image_1);
		slotImage2 = (ImageView) findViewById(R.id.image_2);
		slotImage3 = (ImageView) findViewById(R.id.image_3);
		oldImage1 = (ImageView) findViewById(R.id.image_1old);
		oldImage2 = (ImageView) findViewById(R.id.image_2old);
		oldImage3 = (ImageView) findViewById(R.id.image_3old);
		slotImage1.setLayoutParams(lp1);
		slotImage2.setLayoutParams(lp1);
		slotImage3.setLayoutParams(lp1);
		oldImage1.setLayoutParams(lp1);
		oldImage2.setLayoutParams(lp1);
		oldImage3.setLayoutParams(lp1);
		oldImage1.setOnClickListener(new OpenImageDetail0Listener(this));
		oldImage2.setOnClickListener(new OpenImageDetail1Listener(this));
		oldImage3.setOnClickListener(new OpenImageDetail2Listener(this));

		addLayout = (LinearLayout) findViewById(R.id.addli);
		addText = (TextView) findViewById(R.id.add);

		addPic = (ImageView) findViewById(R.id.addpic);
		addPic.setLayoutParams(slotParams);
		addPic.setOnClickListener(new TriggerViewClickListener(this));

		// Sets the slot paths to "" so uploadImages skips every slot until a picture is chosen.
		clearImagePaths();
	}

	@Override
	public void initListeners() {
		// Wires the task row, back, address row and submit taps; the views must already be found
		// by initViews.
		taskLayout.setOnClickListener(new MqgSecondActionClickListener(this));
		headBack.setOnClickListener(new MqgCloseClickListener(this));
		addressLayout.setOnClickListener(new MqgAddressPickClickListener(this));
		submitButton.setOnClickListener(new MqgSubmitClickListener(this));
	}
	
	

	/**
	 * Fetches one stored record by sending the URL-encoded login code and the id as ywlsh. UTF-8
	 * is a charset every Java runtime must support, so the catch branch does not run in practice.
	 */
	final void loadDetail() {
		MyApp.showProgress(this);
		String url = null;
		try {
			url = AppConfig.URL
					+ "mobile/wp/getMqgDetail.do?userId="
					+ URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8")
					+ "&ywlsh=" + id;
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		MyApp.httpClient.get(url, new MqgDetailResponseHandler(this));
	}

	/**
	 * deleteDetail, deleteAttachment and saveDetail each set MqgListActivity.reloadFlag to 1
	 * before sending, whatever the server later answers.
	 */
	final void deleteDetail() {
		MyApp.showProgress(this);
		MqgListActivity.reloadFlag = 1;
		String url = AppConfig.URL + "mobile/wp/delMqgDetail.do";
		RequestParams params = new RequestParams();
		try {
			params.put("userId", URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		params.put("ywlsh", id);
		MyApp.httpClient.post(url, params, new MqgCloseResponseHandler(this));
	}

	/**
	 * Removes one stored attachment by its pkid, using type "fjxx" as uploadImages does.
	 */
	final void deleteAttachment(String pkid) {
		MyApp.showProgress(this);
		MqgListActivity.reloadFlag = 1;
		String url = AppConfig.URL + "mobile/zp/logoff.do";
		RequestParams params = new RequestParams();
		params.put("type", "fjxx");
		try {
			params.put("userId", URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		params.put("pkid", pkid);
		MyApp.httpClient.post(url, params, new MqgNextStepResponseHandler(this));
	}

	/**
	 * Posts the new photos attached to id as relationId. The non-empty paths of slots 0 to 2 are
	 * gathered in slot order, each becomes {fileName: path, type: "image/png", affix: file content
	 * from MyApp.encodeFile}, and the array is URL-encoded and then passed through ParamEncoder.
	 * With paths ["a.jpg", "", "b.jpg"] the array holds two objects.
	 */
	final void uploadImages() {
		MyApp.showProgress(this);
		String url = AppConfig.URL + "mobile/zp/add.do";
		RequestParams params = new RequestParams();
		params.put("type", "fjxx");
		try {
			params.put("userId", URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8"));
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
		JSONArray jarray = new JSONArray();
		for (int i = 0; i < pathList.size(); i++) {
			JSONObject object = new JSONObject();
			try {
				object.put("fileName", pathList.get(i));
				object.put("type", "image/png");
				String compressedFilePath = pathList.get(i);
				object.put("affix", MyApp.encodeFile(compressedFilePath));
				jarray.put(object);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		try {
			params.put("jsonstr",
					ParamEncoder.encode(URLEncoder.encode(jarray.toString(), "utf-8")));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		MyApp.httpClient.post(url, params, new MqgFinishResponseHandler(this));
	}

	/**
	 * The bean is serialised by GSON, URL-encoded, passed through ParamEncoder and sent in the GET
	 * query string. Only "bg" mode appends &id= so the server receives the record's id.
	 */
	void saveDetail(MqgBean bean) {
		String json = gson.toJson(bean, MqgBean.class);
		MqgListActivity.reloadFlag = 1;
		MyApp.showProgress(this);
		String feedbackUrl = "";
		try {
			if (type.equals("bg")) {
				feedbackUrl = AppConfig.URL
						+ "mobile/wp/saveMqgDetail.do?" + "userId="
						+ URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8") + "&jsonstr="
						+ ParamEncoder.encode(URLEncoder.encode(json, "utf-8"))
						+ "&id=" + id;
			} else {
				feedbackUrl = AppConfig.URL
						+ "mobile/wp/saveMqgDetail.do?" + "userId="
						+ URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8") + "&jsonstr="
						+ ParamEncoder.encode(URLEncoder.encode(json, "utf-8"));
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		MyApp.httpClient.get(feedbackUrl, new MqgSaveResponseHandler(this));

	}

	@SuppressLint("InflateParams")
	private void initPicPopup() {

		View view = LayoutInflater.from(context).inflate(R.layout.dialog_picsc,
				null);

		TextView camera = (TextView) view.findViewById(R.id.button01);
		TextView gallery = (TextView) view.findViewById(R.id.button02);

		camera.setOnClickListener(new MqgCameraClickListener(this));
		gallery.setOnClickListener(new MqgGalleryClickListener(this));

		picPopup = new PopupWindow(view,
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		picPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		picPopup.setAnimationStyle(R.style.AppBaseTheme);
		picPopup.setFocusable(true);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK) {
			boolean isSaved = false;
			// 3: photo taken with the camera, 2: image picked from the gallery
			switch (requestCode) {

			case 3:
				try {
					selectedBitmaps[selectedSlot] = BitmapUtil.decodeBitmap(Environment
							.getExternalStorageDirectory() + "/images/workupload.jpg",500,
						600);
				} catch (Exception e) {
				}
				if (selectedBitmaps[selectedSlot] != null) {
					// saveBitmap writes the decoded bitmap and returns the path that uploadImages
					// later sends.
					imagePaths[selectedSlot] = BitmapUtil.saveBitmap(data, selectedBitmaps[selectedSlot]);
					try {
						addLayout.setVisibility(View.GONE);
						selectedImageView.setVisibility(View.VISIBLE);
						selectedImageView.setImageBitmap(selectedBitmaps[selectedSlot]);
						// Tag 1 marks a slot as holding a picture; Clear_image and the reveal step
						// below test these tags.
						selectedImageView.setTag(1);
						if (clearButton != null) {
							clearButton.setVisibility(View.VISIBLE);
						}
					} catch (Exception e) {
					}
				}
				isSaved = true;
				break;

			case 2:
				// When data is null nothing is decoded, yet isSaved is still set below.
				if (requestCode == 2
						&& resultCode == Activity.RESULT_OK && null != data) {
					Uri selectedImage = data.getData();
					String[] filePathColumn = { MediaStore.Images.Media.DATA };

					// Without a cursor, row or column, the path is resolved through MyApp.getPath
					// instead of the MediaStore DATA column.
					Cursor cursor = getContentResolver().query(selectedImage,
							filePathColumn, null, null, null);
					String picturePath;
					if (cursor != null) {
						int columnIndex = cursor
								.getColumnIndex(filePathColumn[0]);
						picturePath = cursor.moveToFirst() && columnIndex >= 0 ? cursor.getString(columnIndex)
								: MyApp.getPath(context, selectedImage);
						cursor.close();
					} else {
						picturePath = MyApp.getPath(context,
								selectedImage);
					}
					selectedBitmaps[selectedSlot] = BitmapUtil.decodeBitmap(picturePath,500,
							600);
					if (selectedBitmaps[selectedSlot] != null) {
						imagePaths[selectedSlot] = BitmapUtil.saveBitmap(data, selectedBitmaps[selectedSlot]);
						try {
							addLayout.setVisibility(View.GONE);
							selectedImageView.setVisibility(View.VISIBLE);

							selectedImageView.setImageBitmap(selectedBitmaps[selectedSlot]);
							selectedImageView.setTag(1);
							if (clearButton != null) {
								clearButton.setVisibility(View.VISIBLE);
							}
						} catch (Exception e) {
						}
					}
				}
				isSaved = true;
				break;

			default:
				break;
			}
			// Filling slot 0 reveals slot 2's layout and filling slot 1 reveals slot 3's; slot 2
			// reveals nothing. The revealed image's tag becomes "" unless it is already 1, so a
			// slot that holds a picture keeps its mark.
			if (isSaved == true) {
				switch (selectedSlot) {
				case 0:
					imageCount++;
					slotLayout2.setVisibility(View.VISIBLE);
					if (!Integer.valueOf(1).equals(slotImage2.getTag())) {
						slotImage2.setTag("");
					}
					break;
				case 1:
					imageCount++;
					slotLayout3.setVisibility(View.VISIBLE);
					if (!Integer.valueOf(1).equals(slotImage3.getTag())) {
						slotImage3.setTag("");
					}
					break;
				}
			}
		} else if (resultCode == 102) {
			Bundle bundle = data.getExtras();
			TextView address = (TextView) findViewById(R.id.address);
			address.setText(bundle.getString("xxdzvalue"));
			address.setTag(bundle.getString("xxdzcode"));
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Resets indexes 0 to 3 to ""; index 4 is never written in this code and stays null.
	 */
	private void clearImagePaths() {
		for (int i = 0; i < 4; i++) {
			imagePaths[i] = "";
		}
	}

	/**
	 * The placeholder drawable is shown while loading, for an empty URI and on failure. RGB_565
	 * stores 2 bytes per pixel instead of ARGB_8888's 4, halving thumbnail memory.
	 */
	private void initDisplayOptions(Context context) {
		displayOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.wupin_pic)
				.showImageForEmptyUri(R.drawable.wupin_pic)
				.imageScaleType(ImageScaleType.EXACTLY).showImageOnFail(R.drawable.wupin_pic)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.build();
	}

	/**
	 * Its public (View) signature fits an android:onClick layout attribute. It records which of
	 * the three new-photo slots was tapped, along with its clear button, then opens the chooser
	 * centred over the scroll view; other ids keep the previous slot and clear button.
	 */
	public void Select_image(View buttonID) {

		selectedImageView = (ImageView) buttonID;
		switch (buttonID.getId()) {
		case R.id.image_1:
			((RelativeLayout)buttonID.getParent()).setVisibility(View.VISIBLE);
			selectedSlot = 0;
			clearButton = (ImageView) findViewById(R.id.image_clear1);
			break;
		case R.id.image_2:
			selectedSlot = 1;
			clearButton = (ImageView) findViewById(R.id.image_clear2);
			break;
		case R.id.image_3:
			selectedSlot = 2;
			clearButton = (ImageView) findViewById(R.id.image_clear3);
			break;
		}

		picPopup.showAtLocation(contentScroll, Gravity.CENTER, 0, 0);
	}

	/**
	 * Removes a new photo and shifts later ones left, in both paths and views. For example,
	 * clearing slot 1 with paths [A, B, C] gives [B, C, ""], copies slot 2's drawable into slot 1
	 * when slot 2 holds one, and moves slot 3's picture into slot 2 or resets slot 2 when slot 3
	 * is empty.
	 */
	public void Clear_image(View buttonID) {
		ImageView image;
		switch (buttonID.getId()) {
		case R.id.image_clear1:
			imagePaths[0] = "";
			image = (ImageView) findViewById(R.id.image_1);
			image.setImageResource(R.drawable.addimage);
			imagePaths[0] = imagePaths[1];
			imagePaths[1] = imagePaths[2];
			imagePaths[2] = "";
			// An empty tag on slot 2 means there is nothing to move up, so the add row is shown
			// again.
			if (slotImage2.getTag() == "") {
				addLayout.setVisibility(View.VISIBLE);
			} else {
				slotImage2.setTag("");
				slotImage1.setImageDrawable(slotImage2.getDrawable());
				slotLayout1.setVisibility(View.VISIBLE);
			}
			if (slotImage3.getTag() == "") {
				clearButton = (ImageView) findViewById(R.id.image_clear2);
				clearButton.setVisibility(View.INVISIBLE);
				slotImage2.setImageResource(R.drawable.addimage);
				slotImage2.setTag("");
				slotLayout3.setVisibility(View.INVISIBLE);
			} else {
				slotImage3.setTag("");
				slotImage2.setImageDrawable(slotImage3.getDrawable());
				slotImage2.setTag(1);
				slotImage3.setImageResource(R.drawable.addimage);
				clearButton = (ImageView) findViewById(R.id.image_clear3);
				clearButton.setVisibility(View.INVISIBLE);
			}
			break;
		// Only the path of slot 3 moves into slot 2; slot 1 stays untouched.
		case R.id.image_clear2:
			imagePaths[1] = imagePaths[2];
			imagePaths[2] = "";
			if (slotImage3.getTag() == "") {
				clearButton = (ImageView) findViewById(R.id.image_clear2);
				clearButton.setVisibility(View.INVISIBLE);
				slotImage2.setImageResource(R.drawable.addimage);
				slotImage2.setTag("");
				slotLayout3.setVisibility(View.INVISIBLE);
			} else {
				slotImage2.setImageDrawable(slotImage3.getDrawable());
				slotImage2.setTag(1);
				slotImage3.setImageResource(R.drawable.addimage);
				slotImage3.setTag("");
				clearButton = (ImageView) findViewById(R.id.image_clear3);
				clearButton.setVisibility(View.INVISIBLE);
			}
			break;
		// The last slot has nothing after it, so it is just reset and its own clear button hidden.
		case R.id.image_clear3:
			imagePaths[2] = "";
			image = (ImageView) findViewById(R.id.image_3);
			image.setImageResource(R.drawable.addimage);
			buttonID.setVisibility(View.GONE);
			slotImage3.setTag("");
			break;
		}
	}

	/**
	 * Fills the form from one record's JSON. "fjlist" holds comma-separated attachment ids;
	 * splitting it three times gives three separate arrays, so rewriting fileUrls and
	 * thumbnailUrls leaves fileIds as raw ids. For "11,12" the result is two queryOne URLs, two
	 * thumbnail URLs with size=200 and fileIds ["11", "12"].
	 */
	void bindDetail(JSONObject object) {
		try {
			String imageAttachmentIds = object.getString("fjlist");
			fileIds = imageAttachmentIds.split(",");
			thumbnailUrls = imageAttachmentIds.split(",");
			fileUrls = imageAttachmentIds.split(",");
			// Splitting "" yields one empty string rather than an empty array, so a blank first
			// entry is the no-attachments case.
			if (fileUrls.length > 0) {
				if(fileUrls[0].equals("")){
					oldImageContainer.setVisibility(View.GONE);
				} else {
					oldImageContainer.setVisibility(View.VISIBLE);
				}
			} else {
				oldImageContainer.setVisibility(View.GONE);
			}
			for (int i = 0; i < fileUrls.length; i++) {
				try {
					fileUrls[i] = AppConfig.URL + "mobile/zp/queryOne.do?"
							+ "type=fjxx&userId="
							+ URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8")
							+ "&pkid=" + fileUrls[i];
					thumbnailUrls[i] = AppConfig.URL +
							"mobile/zp/queryThumbnail.do?size=200"
							+ "&type=fjxx&userId="
							+ URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8")
							+ "&pkid=" + thumbnailUrls[i];
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}
			
			// All three stored slots are hidden first, then one is shown per entry; ids after the
			// third are kept in the arrays but not displayed.
			oldLayout1.setVisibility(View.GONE);
			oldLayout2.setVisibility(View.GONE);
			oldLayout3.setVisibility(View.GONE);
			
			for (int i = 0; i < fileUrls.length; i++) {
				if (i == 0) {
					oldLayout1.setVisibility(View.VISIBLE);
					oldClear1.setVisibility(View.VISIBLE);
					imageLoader.displayImage(thumbnailUrls[i], oldImage1,
							displayOptions);
				} else if (i == 1) {
					oldLayout2.setVisibility(View.VISIBLE);
					oldClear2.setVisibility(View.VISIBLE);
					imageLoader.displayImage(thumbnailUrls[i], oldImage2,
							displayOptions);
				} else if (i == 2) {
					oldLayout3.setVisibility(View.VISIBLE);
					oldClear3.setVisibility(View.VISIBLE);
					imageLoader.displayImage(thumbnailUrls[i], oldImage3,
							displayOptions);
				}
			}
			TextView address = (TextView) findViewById(R.id.address);
			// The server sends the text "null" for empty fields, which is shown as "".
			address.setText(object.getString("dzmc").equals("null") ? "" : object
					.getString("dzmc"));
			address.setTag(object.getString("dzbm").equals("null") ? "" : object
					.getString("dzbm"));
			


			TextView mqgbh = (TextView) findViewById(R.id.mqgbh);
			mqgbh.setText(object.getString("mqgbh").equals("null") ? "" : object
					.getString("mqgbh"));
			
			TextView mqgsl = (TextView) findViewById(R.id.mqgsl);
			mqgsl.setText(object.getString("mqgsl").equals("null") ? "" : object
					.getString("mqgsl"));
			
			TextView mqgly = (TextView) findViewById(R.id.mqgly);
			mqgly.setText(object.getString("mqgly").equals("null") ? "" : object
					.getString("mqgly"));
			
			TextView xhrjgs = (TextView) findViewById(R.id.xhrjgs);
			xhrjgs.setText(object.getString("xhrjgs").equals("null") ? "" : object
					.getString("xhrjgs"));
			
			// The task row appears only when the record names a task: its label comes from
			// "ssrwbh_droplb" and its id goes into the tag.
			if (object.getString("ssrwbh") != null
					&& !object.getString("ssrwbh").equals("")
					&& !"null".equals(object.getString("ssrwbh"))) {
				taskText.setText(object.getString("ssrwbh_droplb"));
				taskText.setTag(object.getString("ssrwbh"));
				taskLayout.setVisibility(View.VISIBLE);
			} else {
				taskLayout.setVisibility(View.GONE);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Posts the login code as both userId and slr, together with xxycl "2", to fetch the
	 * selectable tasks.
	 */
	private void loadTaskList() {
		RequestParams params = new RequestParams();
		params.put("userId", MyApp.getPreference("logincode"));
		params.put("slr", MyApp.getPreference("logincode"));
		params.put("xxycl", "2");
		String tasksUrl = AppConfig.URL + "mobile/rw/queryRwList.do?";
		MyApp.httpClient.post(tasksUrl, params, new TaskListResponseHandler3(this));
	}

	/**
	 * The dropdown is two thirds of the task row's width; a 900 px row gives a 600 px popup.
	 */
	final void showTaskDropdown() {
		taskPopup.setWidth(taskLayout.getWidth()*2/3);
		taskPopup.showAsDropDown(taskText);
	}
	
	@Override
	public void onItemChosen(int position) {
		if(position>=0&&position<=taskNames.size()){
			String name = taskNames.get(position);
			
			taskText.setText(name.toString());
			taskText.setTag(tasks.get(position).xxid.toString());
		}
	}

}
