/*
 * Lets the user pick a face photo from the camera or the gallery, shows it in a thumbnail slot and
 * posts the slot-0 image to the face comparison endpoint. Select_image records the tapped slot in
 * selectedIndex, selectedImage and selectedClear and opens the source popup. onActivityResult then
 * reads those fields to decode the photo, store its temp path in imagePaths and show it.
 * Clear_image shifts imagePaths, and submitImages reads only its first entry. A confirmation popup
 * hands a key to a listener, and deleteFaceImage posts a delete request for that key; the response
 * handlers are separate classes.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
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
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.qd.activity.rentalhouse.RentalHouseListActivity;
import com.branenex.basicmanageandcontrol.qd.bean.Rxbd;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.BitmapUtil;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.address.view.HelpView;
import com.branenex.basicmanageandcontrol.address.view.SpinnerAdapter;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * @Description: 界面——人像比对
 */
public class FacealignmentActivity extends BaseActivity implements
		SpinnerAdapter.OnItemChosenListener {

	LinearLayout addLayout, contentLayout;
	private LinearLayout oldImageLayout;
	ImageView image1, selectedImage;
	private ImageView addPicture, selectedClear, oldClear1, oldClear2,
			oldClear3, oldImage1, oldImage2, oldImage3;
	private ImageButton headBack;
	TextView addText;
	private TextView headTitle;
	private Button rightButton, submitButton;

	String[] keys, values;
	PopupWindow choosePopup, confirmDeletePopup;
	private RelativeLayout layout1, layout2, layout3, oldLayout1, oldLayout2,
			oldLayout3;
	LinearLayout.LayoutParams imageLayoutParams;
	/**
	 * selectedIndex is the slot (0 to 2) chosen by Select_image and is used by onActivityResult to
	 * index bitmaps and imagePaths.
	 */
	int screenWidth, screenHeight, selectedIndex;
	private Bitmap[] bitmaps = new Bitmap[4];
	private String[] imagePaths = new String[5];
	private String currentLetters = "";
	private boolean uploading = false;
	public static int sequence = 0;
	ArrayList<Rxbd> rxbdList = null;
	// 图片总数
	int imageCount = 1;

	@Override
	public void onItemChosen(int index) {
	}

	@Override
	public void initLayout() {
		setContentView(new HelpView(context, R.layout.facealignment_layout,
				"FacealignmentActivity", "小助手"));

		rxbdList = new ArrayList<Rxbd>();

	}

	@Override
	public void initViews() {
		// Builds the source popup first so that choosePopup exists before any Select_image call
		// shows it.
		initChoosePopup();

		contentLayout = (LinearLayout) findViewById(R.id.cont);
		oldImageLayout = (LinearLayout) findViewById(R.id.imgliold);

		oldClear1 = (ImageView) findViewById(R.id.image_clear1old);
		oldClear2 = (ImageView) findViewById(R.id.image_clear2old);
		oldClear3 = (ImageView) findViewById(R.id.image_clear3old);

		oldClear1
				.setOnClickListener(new FacealignmentSubmitClickListener(this));
		oldClear2.setOnClickListener(new SecondOptionClickListener(this));
		oldClear3.setOnClickListener(new ThirdOptionClickListener(this));

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;

		// Each thumbnail is a square a quarter of the screen wide less 10 px, e.g. 1080 px wide
		// gives 260 x 260. This one params object is shared by six layouts and the add picture, so
		// changing it resizes all of them.
		imageLayoutParams = new LinearLayout.LayoutParams(
				screenWidth / 4 - 10, screenWidth / 4 - 10);
		
		// The 30 px left margin applies to every view that shares imageLayoutParams.
		imageLayoutParams.setMargins(30, 0, 0, 0);
		
		layout1 = (RelativeLayout) findViewById(R.id.layout_1);
		layout1.setLayoutParams(imageLayoutParams);

		layout2 = (RelativeLayout) findViewById(R.id.layout_2);
		layout2.setLayoutParams(imageLayoutParams);

		layout3 = (RelativeLayout) findViewById(R.id.layout_3);
		layout3.setLayoutParams(imageLayoutParams);

		// oldLayout1
		oldLayout1 = (RelativeLayout) findViewById(R.id.layout_1old);
		oldLayout1.setLayoutParams(imageLayoutParams);

		oldLayout2 = (RelativeLayout) findViewById(R.id.layout_2old);
		oldLayout2.setLayoutParams(imageLayoutParams);

		oldLayout3 = (RelativeLayout) findViewById(R.id.layout_3old);
		oldLayout3.setLayoutParams(imageLayoutParams);

		// Sized like the outer slots so each image fills its RelativeLayout. It is likewise one
		// object shared by four image views.
		RelativeLayout.LayoutParams imageParamsInLayout = new RelativeLayout.LayoutParams(screenWidth / 4
				- 10, screenWidth / 4 - 10);
		image1 = (ImageView) findViewById(R.id.image_1);
		oldImage1 = (ImageView) findViewById(R.id.image_1old);
		oldImage2 = (ImageView) findViewById(R.id.image_2old);
		oldImage3 = (ImageView) findViewById(R.id.image_3old);
		image1.setLayoutParams(imageParamsInLayout);
		oldImage1.setLayoutParams(imageParamsInLayout);
		oldImage2.setLayoutParams(imageParamsInLayout);
		oldImage3.setLayoutParams(imageParamsInLayout);
		oldImage1.setOnClickListener(new FaceImageZeroClickListener(this));
		oldImage2.setOnClickListener(new FaceImageOneClickListener(this));
		oldImage3.setOnClickListener(new FaceImageTwoClickListener(this));

		addLayout = (LinearLayout) findViewById(R.id.addli);
		addText = (TextView) findViewById(R.id.add);

		// The add area starts visible and is hidden once a photo has been decoded in
		// onActivityResult.
		addText.setVisibility(View.VISIBLE);
		addLayout.setVisibility(View.VISIBLE);
		addPicture = (ImageView) findViewById(R.id.addpic);
		addPicture.setLayoutParams(imageLayoutParams);
		addPicture.setOnClickListener(new ForwardClickListener(this));

		// 头部
		headBack = (ImageButton) findViewById(R.id.head_back);// 返回
		headTitle = (TextView) findViewById(R.id.head_title);// 头部
		headTitle.setText("人像比对");
		rightButton = (Button) findViewById(R.id.right_Btn);// 显示

		// //底部
		submitButton = (Button) findViewById(R.id.tj);// 提交
	}

	@Override
	public void initListeners() {

		// 头部
		headBack.setOnClickListener(new CloseClickListener(this));
		// 提交
		submitButton.setOnClickListener(new FaceAlignClickListener(this));
	}

	/**
	 * @Description 删除已上传的人像
	 */
	final void deleteFaceImage(String oldKey) {
		MyApp.showLoading(this);
		// Flags the rental house list to reload when it is next shown.
		RentalHouseListActivity.needRefresh = 1;
		String url =  AppConfig.URL
				+ "mobile/zp/logoff.do";
		RequestParams params = new RequestParams();

		// The delete request carries three fields: type "fjxx", the URL-encoded login code as
		// userId, and the key as pkid.
		params.put("type", "fjxx");

		// UTF-8 is always supported by Java, so the catch is not expected to run. If it did, the
		// request would be sent without userId.
		try {
			params.put("userId",
					URLEncoder.encode(MyApp.getPreference("logincode"),
							"utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		params.put("pkid", oldKey);

		// The call returns at once; the outcome, including ending the loading indicator, is left
		// to FacealignmentResponseHandler2.
		MyApp.httpClient.post(url, params, new FacealignmentResponseHandler2(
				this));
	}

	/**
	 * @Description 确认删除人像
	 */
	final void showDeletePopup(String oldKey) {
		// A new popup is inflated on every call, and confirmDeletePopup holds only the latest one.
		// The first button's listener gets the key and the second gets only the activity.
		View inflate = LayoutInflater.from(context).inflate(
				R.layout.dialog_picdel, null);

		TextView btn01 = (TextView) inflate.findViewById(R.id.button01);
		TextView btn02 = (TextView) inflate.findViewById(R.id.button02);

		btn01.setOnClickListener(new PopupItemClickListener(this, oldKey));
		btn02.setOnClickListener(new PopupDismissClickListener(this));
		confirmDeletePopup = new PopupWindow(inflate,
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		confirmDeletePopup.setBackgroundDrawable(new ColorDrawable(
				android.graphics.Color.TRANSPARENT));
		confirmDeletePopup.setAnimationStyle(R.style.AppBaseTheme);
		confirmDeletePopup.setFocusable(true);
		// Shown centred over the content layout, so contentLayout must already be set by
		// initViews.
		confirmDeletePopup.showAtLocation(contentLayout, Gravity.CENTER, 0, 0);
	}

	/**
	 * @Description 提交
	 */
	final void submitImages() {
		MyApp.showLoading(this);
		String url =  AppConfig.URL
				+ "mobile/drs/zpbd.do";
		RequestParams params = new RequestParams();
		ArrayList<String> imageFiles = new ArrayList<String>();
		// Only slot 0 is sent. A null path, an empty path or the literal string "null" skips the
		// "zp" field, and the request is still posted without an image.
		if (imagePaths[0] != null && !imagePaths[0].equals("")
				&& !imagePaths[0].equals("null")) {
			imageFiles.add(imagePaths[0]);
			params.put("zp", MyApp.encodeImage(imageFiles.get(0)));
		}

		// The reply is handled by FacealignmentResponseHandler.
		MyApp.httpClient.post(url,
				params, new FacealignmentResponseHandler(this));
	}

	/**
	 * @Description 初始化选择界面
	 */
	private void initChoosePopup() {
		View inflate = LayoutInflater.from(this).inflate(
				R.layout.dialog_picsc, null);

		TextView btn01 = (TextView) inflate.findViewById(R.id.button01);
		TextView btn02 = (TextView) inflate.findViewById(R.id.button02);

		// The first button goes to the camera listener and the second to the gallery listener.
		// Their results come back through onActivityResult as request codes 3 and 2.
		btn01.setOnClickListener(new CameraClickListener2(this));
		btn02.setOnClickListener(new GalleryClickListener(this));
		choosePopup = new PopupWindow(inflate,
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		choosePopup.setBackgroundDrawable(new ColorDrawable(
				android.graphics.Color.TRANSPARENT));
		choosePopup.setAnimationStyle(R.style.AppBaseTheme);
		choosePopup.setFocusable(true);
	}

	/**
	 * @Description 删除已经选择的图片
	 * @param v
	 */
	public void Clear_image(View v) {
		// Only the path array is shifted. bitmaps and the views of the other slots are left as
		// they are.
		switch (v.getId()) {
		case R.id.image_clear1:
			imagePaths[0] = "";
			((ImageView) findViewById(R.id.image_1))
					.setImageResource(R.drawable.addimage);

			// Clearing slot 0 moves the later paths down, e.g. [a, b, c] becomes [b, c, ""].
			imagePaths[0] = imagePaths[1];
			imagePaths[1] = imagePaths[2];
			imagePaths[2] = "";

			selectedClear.setVisibility(View.GONE);
			break;
		case R.id.image_clear2:
			// Clearing slot 1 gives [a, c, ""] from [a, b, c]. The view and clear icon of that
			// slot are not changed here.
			imagePaths[1] = imagePaths[2];
			imagePaths[2] = "";
		}
	}

	/**
	 * @Description 点击事件，添加图片
	 * @param v
	 */
	public void Select_image(View v) {
		// If the id matches none of the cases, selectedIndex and selectedClear keep their previous
		// values, and the popup still opens.
		selectedImage = (ImageView) v;
		switch (v.getId()) {
		case R.id.image_1:
			((RelativeLayout) v.getParent()).setVisibility(View.VISIBLE);
			selectedIndex = 0;
			selectedClear = (ImageView) findViewById(R.id.image_clear1);
			break;
		case R.id.image_2:
			selectedIndex = 1;
			selectedClear = (ImageView) findViewById(R.id.image_clear2);
			break;
		case R.id.image_3:
			selectedIndex = 2;
			selectedClear = (ImageView) findViewById(R.id.image_clear3);
			break;
		}

		choosePopup.showAtLocation(contentLayout, Gravity.CENTER, 0, 0);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any result other than RESULT_OK skips all handling and goes straight to the super call.
		if (resultCode == RESULT_OK) {

			// Copies the four extras into a result intent and finishes. The switch below still
			// runs with this code and falls to its default.
			if (requestCode == 111111 && data != null) {
				// 身份证号码
				String sfzh = data.getStringExtra("sfzh");
				// 姓名
				String xm = data.getStringExtra("xm");
				// xp
				String xp = data.getStringExtra("xp");
				// 民族
				String mz = data.getStringExtra("mz");

				Intent intent = new Intent(context, FacealignmentActivity.class);
				intent.putExtra("sfzh", sfzh);
				intent.putExtra("xm", xm);
				intent.putExtra("xp", xp);
				intent.putExtra("mz", mz);
				setResult(RESULT_OK, intent);
				finish();
			}

			// Request 1000 marks the rental house list for refresh and closes this screen.
			if (requestCode == 1000) {
				RentalHouseListActivity.needRefresh = 1;
				finish();// 关闭当前
			}

			// isChanged stays true for the camera (3) and gallery (2) codes even when no bitmap
			// was decoded, so imageCount can rise without a new image.
			boolean isChanged = true;
			switch (requestCode) {
			// 相机
			case 3:
				try {
					// The camera result is read from a fixed file on external storage rather than
					// from the intent. It is decoded with a 500 x 600 target.
					String path = Environment.getExternalStorageDirectory()
							+ "/images/workupload.jpg";
					bitmaps[selectedIndex] = BitmapUtil.decodeSampledBitmap(
							path, 500, 600);
				} catch (Exception e) {
				}
				// If decoding threw, the slot keeps whatever bitmap it held before, so this check
				// can pass on an older image.
				if (bitmaps[selectedIndex] != null) {
					imagePaths[selectedIndex] = BitmapUtil.saveTempBitmap(data,
							bitmaps[selectedIndex]);

					try {
						addLayout.setVisibility(View.GONE);
						selectedImage.setVisibility(View.VISIBLE);
						selectedImage
								.setImageBitmap(bitmaps[selectedIndex]);
						// Tag 1 marks the slot as holding a picture.
						selectedImage.setTag(1);
						if (selectedClear != null) {
							selectedClear.setVisibility(View.VISIBLE);
						}
					} catch (Exception e) {
					}
				}
				break;
			// 相册
			case 2:
				// This repeats the outer checks on request and result codes and adds a null check
				// on data. Without data the gallery branch does nothing, but imageCount still
				// rises.
				if (requestCode == 2
						&& resultCode == RESULT_OK && null != data) {

					Uri selectedUri = data.getData();
					String[] filePathColumn = { MediaStore.Images.Media.DATA };
					Cursor cursor = getContentResolver().query(selectedUri,
							filePathColumn, null, null, null);

					// With a cursor, the path comes from the first row's DATA column. Without one,
					// or with no row or no such column, it is resolved from the URI.
					String picturePath;
					if (cursor != null) {
						int columnIndex = cursor
								.getColumnIndex(filePathColumn[0]);
						picturePath = cursor.moveToFirst() && columnIndex >= 0
								? cursor.getString(columnIndex)
								: MyApp.getPathFromUri(context, selectedUri);
						cursor.close();
					} else {// 从文件浏览器中选中图片时......
						picturePath = MyApp.getPathFromUri(
								context, selectedUri);
					}

					// A null or empty picturePath still reaches the decoder, which here is given a
					// 500 x 600 target.
					bitmaps[selectedIndex] = BitmapUtil.decodeSampledBitmap(
							picturePath, 500, 600);
					// On success the gallery path updates the same slot, path and views as the
					// camera path.
					if (bitmaps[selectedIndex] != null) {
						imagePaths[selectedIndex] = BitmapUtil.saveTempBitmap(
								data, bitmaps[selectedIndex]);
						try {
							addLayout.setVisibility(View.GONE);
							selectedImage.setVisibility(View.VISIBLE);
							selectedImage
									.setImageBitmap(bitmaps[selectedIndex]);
							selectedImage.setTag(1);
							if (selectedClear != null) {
								selectedClear.setVisibility(View.VISIBLE);
							}
						} catch (Exception e) {
						}
					}
				}
				break;
			default:
				isChanged = false;
				break;
			}

			// Only slots 0 and 1 increase imageCount, and slot 2 leaves it unchanged.
			if (isChanged) {

				// 图片总数
				switch (selectedIndex) {
				case 0:
					imageCount++;
					break;
				case 1:
					imageCount++;
					break;

				default:
					break;
				}

			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

}
