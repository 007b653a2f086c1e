/*
 * Drives a form screen that creates a record or, when the intent's type extra is "bg", edits an
 * existing one, together with photo attachments. initLayout reads the intent extras, and initViews
 * builds the photo popup and the image slots; in edit mode it also calls loadDetail, and
 * fillDetail turns a detail JSON object into field values and up to three thumbnails of stored
 * attachments. New photos go into three slots: Select_image records the active slot and its clear
 * button, onActivityResult decodes the gallery or camera picture into that slot and reveals the
 * next one, and Clear_image shifts the later paths down. imagePaths, bitmaps and currentImageIndex
 * are the state these calls share. saveDetail, uploadImages, deleteDetail and deleteAttachment
 * send data, and each passes the reply to its own response handler class.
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
import com.google.gson.Gson;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;
import com.branenex.basicmanageandcontrol.qd.activity.goods.list.SzqyListActivity;
import com.branenex.basicmanageandcontrol.qd.bean.SzyBean;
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

public class RegisterSzqyActivity extends BaseActivity implements
		SpinnerAdapter.OnItemChosenListener {
	
	public static int needRefresh = 0;
	/**
	 * Posts a removal request for one stored attachment by its key, with type fjxx and the
	 * URL-encoded login code as userId. The list screen's needRefresh flag is set before sending,
	 * and the reply goes to ConfirmResponseHandler. If encoding throws, userId is left out of the
	 * parameters.
	 */
	final void deleteAttachment(String keyid) {
		
		MyApp.showLoading(RegisterSzqyActivity.this);
		SzqyListActivity.needRefresh = 1;
		String url = AppConfig.URL + "mobile/zp/logoff.do";
		RequestParams params = new RequestParams();
		params.put("type", "fjxx");
		try {
			params.put("userId",
					URLEncoder.encode(MyApp.getSetting("logincode"), "utf-8"));
		} catch (UnsupportedEncodingException e) {

			e.printStackTrace();
		}
		params.put("pkid", keyid);
		MyApp.httpClient.post(url, params, new ConfirmResponseHandler(this));
	}
	/**
	 * Serializes the bean with Gson, URL-encodes the JSON, passes it through ParamEncoder and
	 * sends everything as query parameters of a GET. In "bg" mode the current id is appended as
	 * &id=; otherwise it is omitted. Example: for type "bg" and id 42 the URL ends in
	 * "&jsonstr=<encoded>&id=42". The reply goes to SaveResponseHandler.
	 */
	void saveDetail(SzyBean bean) {
		String jsonCheckInfoData = gson.toJson(bean, SzyBean.class);
		SzqyListActivity.needRefresh = 1;
		MyApp.showLoading(RegisterSzqyActivity.this);
		String url = "";
		try {
			if (type.equals("bg")) {
				url = AppConfig.URL
						+ "mobile/wp/saveSzyDetail.do?userId="
						+ URLEncoder.encode(MyApp.getSetting("logincode"),
								"utf-8") + "&jsonstr="
						+ ParamEncoder.encode(
								URLEncoder.encode(jsonCheckInfoData, "utf-8"))
						+ "&id=" + id;
			} else {
				url = AppConfig.URL
						+ "mobile/wp/saveSzyDetail.do?userId="
						+ URLEncoder.encode(MyApp.getSetting("logincode"),
								"utf-8") + "&jsonstr="
						+ ParamEncoder.encode(
								URLEncoder.encode(jsonCheckInfoData, "utf-8"));
			}
		} catch (UnsupportedEncodingException e) {

			e.printStackTrace();
		}
		MyApp.httpClient.get(url, new SaveResponseHandler(this));
	}
	
	/**
	 * fjlist is a comma-separated list of attachment keys. It is split three times, so fileList
	 * keeps the raw keys while oldImageUrls and thumbnailUrls are rewritten in place into
	 * full-image and 200-size thumbnail URLs. Example: "k1,k2" yields two URLs in each array,
	 * ending in "&pkid=k1" and "&pkid=k2".
	 */
	void fillDetail(JSONObject result) {
		try {
			String fjlist = result.getString("fjlist");
			fileList = fjlist.split(",");
			thumbnailUrls = fjlist.split(",");
			oldImageUrls = fjlist.split(",");
			// Splitting an empty fjlist returns one empty element, not an empty array, so a first
			// element of "" is what marks "no attachments" and hides the old-image row.
			if (oldImageUrls.length > 0) {

				if (oldImageUrls[0].equals("")) {
					oldImageLayout.setVisibility(View.GONE);
				} else {
					oldImageLayout.setVisibility(View.VISIBLE);
				}
			} else {
				oldImageLayout.setVisibility(View.GONE);
			}
			for (int i = 0; i < oldImageUrls.length; i++) {
				try {
					oldImageUrls[i] = AppConfig.URL
							+ "mobile/zp/queryOne.do?type=fjxx&userId="
							+ URLEncoder.encode(MyApp.getSetting("logincode"),
									"utf-8") + "&pkid=" + oldImageUrls[i];
					thumbnailUrls[i] = AppConfig.URL
							+ "mobile/zp/queryThumbnail.do?size=200&type=fjxx&userId="
							+ URLEncoder.encode(MyApp.getSetting("logincode"),
									"utf-8") + "&pkid=" + thumbnailUrls[i];
				} catch (UnsupportedEncodingException e) {

					e.printStackTrace();
				}
			}

			// All three old slots are hidden first and only indexes 0 to 2 are then shown, so keys
			// past the third stay in the arrays but are not displayed.
			layout1Old.setVisibility(View.GONE);
			layout2Old.setVisibility(View.GONE);
			layout3Old.setVisibility(View.GONE);
			for (int i = 0; i < oldImageUrls.length; i++) {
				if (i == 0) {
					layout1Old.setVisibility(View.VISIBLE);
					clear1Old.setVisibility(View.VISIBLE);
					imageLoader.displayImage(thumbnailUrls[i], image1Old, displayOptions);
				}
				if (i == 1) {
					layout2Old.setVisibility(View.VISIBLE);
					clear2Old.setVisibility(View.VISIBLE);
					imageLoader.displayImage(thumbnailUrls[i], image2Old, displayOptions);
				}
				if (i == 2) {
					layout3Old.setVisibility(View.VISIBLE);
					clear3Old.setVisibility(View.VISIBLE);
					imageLoader.displayImage(thumbnailUrls[i], image3Old, displayOptions);
				}

			}
			TextView textView = (TextView) findViewById(R.id.address);
			// JSONObject.getString returns the text "null" for a JSON null, so each field maps
			// that text to an empty string. The address view keeps the name as its text and the
			// code as its tag, the same pairing initLayout uses.
			textView.setText(result.getString("dzmc").equals("null") ? ""
					: result.getString("dzmc"));
			textView.setTag(result.getString("dzbm").equals("null") ? ""
					: result.getString("dzbm"));

			// The type view shows the label and keeps the code in its tag. The text fields that
			// follow use the same null mapping, except gmsj, which is cut to its first 10
			// characters; a 19-character "yyyy-MM-dd HH:mm:ss" value keeps only "yyyy-MM-dd".
			TextView szylx = (TextView) findViewById(R.id.szylx);
			szylx.setText(result.getString("szylx_droplb").equals("null") ? ""
					: result.getString("szylx_droplb"));
			szylx.setTag(result.getString("szylx").equals("null") ? "" : result
					.getString("szylx"));

			((TextView) findViewById(R.id.szysl)).setText(result
					.getString("szysl").equals("null") ? "" : result
					.getString("szysl"));
			((TextView) findViewById(R.id.cfrqwgtz)).setText(result
					.getString("cfrqwgtz").equals("null") ? "" : result
					.getString("cfrqwgtz"));
			((TextView) findViewById(R.id.szyyt)).setText(result.getString(
					"szyyt").equals("null") ? "" : result.getString("szyyt"));
			((TextView) findViewById(R.id.gmdd)).setText(result.getString(
					"gmdd").equals("null") ? "" : result.getString("gmdd"));
			((TextView) findViewById(R.id.gmr)).setText(result
					.getString("gmr").equals("null") ? "" : result
					.getString("gmr"));
			((TextView) findViewById(R.id.gmqd)).setText(result.getString(
					"gmqd").equals("null") ? "" : result.getString("gmqd"));
			((TextView) findViewById(R.id.gmsj)).setText(result.getString(
					"gmsj").length() >= 10 ? result.getString("gmsj")
					.substring(0, 10) : result.getString("gmsj"));
			// 选择的任务编号
			if (result.getString("ssrwbh") == null
					|| result.getString("ssrwbh").equals("")
					|| result.getString("ssrwbh").equals("null")) {
				// With no task key the task row is hidden; otherwise the label goes to the text
				// and the key to the tag, the same pair that onItemChosen sets.
				taskLayout.setVisibility(View.GONE);
			} else {
				taskView.setText(result.getString("ssrwbh_droplb"));
				taskView.setTag(result.getString("ssrwbh"));
				taskLayout.setVisibility(View.VISIBLE);
			}
		} catch (JSONException e) {

			e.printStackTrace();
		}
	}

	// 上传图片
	final void uploadImages() {
		// Posts the new photos for the record in id, sent as relationId. Only slots 0 to 2 are
		// read, and a path that is null, "" or "null" is skipped, so slots ["a.png","","b.png"]
		// send a two-element JSON array. Each element carries the path as fileName, a fixed
		// image/png type and the output of MyApp.encodeFile as affix. The array is URL-encoded,
		// passed through ParamEncoder and sent as jsonstr, and the reply goes to
		// FinishResponseHandler.
		MyApp.showLoading(RegisterSzqyActivity.this);
		String url = AppConfig.URL + "mobile/zp/add.do";
		RequestParams params = new RequestParams();
		params.put("type", "fjxx");
		try {
			params.put("userId",
					URLEncoder.encode(MyApp.getSetting("logincode"), "utf-8"));
		} catch (UnsupportedEncodingException e3) {

			e3.printStackTrace();
		}
		params.put("relationId", id);
		List<String> paths = new ArrayList<String>();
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
		JSONArray imageJsonarr = new JSONArray();
		for (int m = 0; m < paths.size(); m++) {
			JSONObject imageobj = new JSONObject();
			try {
				imageobj.put("fileName", paths.get(m));
				imageobj.put("type", "image/png");
				imageobj.put("affix", MyApp.encodeFile(paths.get(m)));
				imageJsonarr.put(imageobj);
			}

			catch (JSONException e) {

				e.printStackTrace();
			}
		}
		try {
			params.put("jsonstr", ParamEncoder.encode(URLEncoder.encode(
					imageJsonarr.toString(), "utf-8")));
		} catch (UnsupportedEncodingException e1) {

			e1.printStackTrace();
		}
		MyApp.httpClient.post(url, params, new FinishResponseHandler(this));

	}

	/**
	 * Builds the focusable popup that Select_image shows, with the camera and gallery click
	 * listeners on its two rows. The layout is inflated without a parent, which is why the lint
	 * warning is suppressed.
	 */
	@SuppressLint("InflateParams")
	private void initPicDialog() {
		View picCaptureDialog = LayoutInflater.from(context).inflate(
				R.layout.dialog_picsc, null);
		TextView takePicture = (TextView) picCaptureDialog
				.findViewById(R.id.button01);
		TextView selectPicture = (TextView) picCaptureDialog
				.findViewById(R.id.button02);
		takePicture.setOnClickListener(new CameraClickListener(this));

		selectPicture.setOnClickListener(new SzqyGalleryClickListener(this));
		popupWindow = new PopupWindow(picCaptureDialog,
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		popupWindow.setAnimationStyle(R.style.AppBaseTheme);
		popupWindow.setFocusable(true);
	}

	/**
	 * Sets indexes 0 to 3 of imagePaths to ""; index 4 keeps its initial null.
	 */
	private void resetImagePaths() {
		for (int i = 0; i < 4; i++) {
			imagePaths[i] = ("");
		}
	}

	/**
	 * Select_image sets currentImageView and clearButton and onActivityResult reads them, so a
	 * picture result lands in whichever slot was tapped last.
	 */
	ImageView currentImageView;
	TextView addText;
	LinearLayout addLayout;
	private TextView titleView;
	private ImageButton backButton;
	private RelativeLayout layout1, layout2, layout3;
	private RelativeLayout layout1Old, layout2Old, layout3Old;
	private ImageView image1Old, image2Old, image3Old;
	private LinearLayout oldImageLayout;
	private ImageView clear1Old, clear2Old, clear3Old;
	ImageView image1;
	private ImageView image2, image3;
	private ImageView clearButton;
	private ImageView addPicView;
	/**
	 * oldImageUrls, thumbnailUrls and fileList are parallel arrays: the same index refers to the
	 * same stored attachment.
	 */
	String[] oldImageUrls;
	private String[] thumbnailUrls;
	String[] fileList;
	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;
	private ScrollView contentScroll;
	private Button rightButton, submitButton;
	private LinearLayout addressLayout;
	LinearLayout taskLayout;
	private TextView taskView;
	TextView hintView;
	private SpinnerPopupWindow taskPopup;
	SpinnerAdapter taskAdapter;
	PopupWindow popupWindow;
	/**
	 * Only indexes 0 to 2 of bitmaps and imagePaths are used as photo slots.
	 */
	private Bitmap[] bitmaps = new Bitmap[4];
	private String[] imagePaths = new String[5];
	LinearLayout.LayoutParams imageLayoutParams;
	int screenWidth, screenHeight;
	/**
	 * Index, from 0 to 2, of the slot being filled by the next picture result.
	 */
	int currentImageIndex;
	/**
	 * taskNames and tasks are parallel lists: popup position i maps to tasks.get(i).xxid.
	 */
	List<String> taskNames = new ArrayList<String>();
	List<TaskBean.Task> tasks = new ArrayList<TaskBean.Task>();
	/**
	 * type "bg" selects edit mode; id is the record key and becomes "" when the intent has none.
	 */
	String type;
	String id;
	String dzbm, dzmc;
	SzyBean bean = new SzyBean();
	Gson gson = new Gson();
	/**
	 * Sends a GET for the record's detail, with id as ywlsh and the encoded login code; the reply
	 * goes to DetailResponseHandler.
	 */
	final void loadDetail() {

		MyApp.showLoading(RegisterSzqyActivity.this);
		String url = null;
		try {
			url = AppConfig.URL + "mobile/wp/getSzyDetail.do?userId="
					+ URLEncoder.encode(MyApp.getSetting("logincode"), "utf-8")
					+ "&ywlsh=" + id;
		} catch (UnsupportedEncodingException e) {

			e.printStackTrace();
		}

		MyApp.httpClient.get(url, new DetailResponseHandler(this));

	}

	/**
	 * Sizes the task dropdown to two thirds of the row width and drops it below the task view; for
	 * example, a 900 px row gives a 600 px popup.
	 */
	final void showTaskPopup() {
		taskPopup.setWidth(taskLayout.getWidth() * 2 / 3);
		taskPopup.showAsDropDown(taskView);
	}

	/**
	 * Posts the task-list query with the login code as both userId and slr, sent as plain
	 * parameters; the reply goes to TaskListResponseHandler4.
	 */
	private void loadTaskList() {
		RequestParams params = new RequestParams();
		params.put("userId", MyApp.getSetting("logincode"));
		params.put("slr", MyApp.getSetting("logincode"));
		params.put("xxycl", "2");
		String url = AppConfig.URL + "mobile/rw/queryRwList.do?";
		MyApp.httpClient.post(url, params, new TaskListResponseHandler4(this));
	}
	
	/**
	 * Posts removal of the whole record, with id as ywlsh, after setting the list screen's refresh
	 * flag; the reply goes to CloseResponseHandler2.
	 */
	final void deleteDetail() {
		MyApp.showLoading(RegisterSzqyActivity.this);
		SzqyListActivity.needRefresh = 1;
		String url = AppConfig.URL + "mobile/wp/delSzyDetail.do";
		RequestParams params = new RequestParams();
		try {
			params.put("userId",
					URLEncoder.encode(MyApp.getSetting("logincode"), "utf-8"));
		} catch (UnsupportedEncodingException e) {

			e.printStackTrace();
		}
		params.put("ywlsh", id);
		MyApp.httpClient.post(url, params, new CloseResponseHandler2(this));
	}

	/**
	 * The loading, empty-URI and failure states all show the same placeholder drawable. RGB_565
	 * uses 2 bytes per pixel instead of the 4 of ARGB_8888, which halves the memory for cached
	 * thumbnails.
	 */
	private void initImageOptions(Context context) {

		displayOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.wupin_pic)
				.showImageForEmptyUri(R.drawable.wupin_pic).imageScaleType(ImageScaleType.EXACTLY)
				.showImageOnFail(R.drawable.wupin_pic).cacheInMemory(true).cacheOnDisk(true)
				.considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
	}

	// 清空图片
	public void Clear_image(View v) {
		// Removes one new photo and shifts the later ones down, so filled slots stay contiguous
		// from slot 0. Tags mark each slot's state: "" means empty and Integer 1 means filled. The
		// == "" test compares references and matches because every empty tag here is set from the
		// literal "", which Java interns.
		switch (v.getId()) {
		case R.id.image_clear1: {
			imagePaths[0] = ("");
			((ImageView) findViewById(R.id.image_1))
					.setImageResource(R.drawable.addimage);

			// Example: paths [a,b,c] become [b,c,""]; image2's picture then moves into image1, and
			// image3's picture into image2.
			imagePaths[0] = imagePaths[1];
			imagePaths[1] = imagePaths[2];
			imagePaths[2] = ("");
			if (image2.getTag() == "") {
				addLayout.setVisibility(View.VISIBLE);
			} else {
				image2.setTag("");
				image1.setImageDrawable(image2.getDrawable());
				layout1.setVisibility(View.VISIBLE);

			}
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
		}

		case R.id.image_clear2: {
			// Example: paths [a,b,c] become [a,c,""]; slot 0 is left unchanged.
			imagePaths[1] = imagePaths[2];
			imagePaths[2] = ("");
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
		}

		case R.id.image_clear3: {
			// The last slot has no later photo to shift down, so it is only cleared and its own
			// clear button hidden.
			imagePaths[2] = ("");
			((ImageView) findViewById(R.id.image_3))
					.setImageResource(R.drawable.addimage);
			v.setVisibility(View.GONE);
			image3.setTag("");
		}

		}
	}

	// 选择图片
	public void Select_image(View v) {
		// Records the tapped view, its slot index and its clear button before the source popup
		// opens, because onActivityResult relies on all three. For image_1 the parent layout is
		// also made visible.
		currentImageView = (ImageView) v;
		switch (v.getId()) {
		case R.id.image_1:
			((RelativeLayout) v.getParent()).setVisibility(View.VISIBLE);
			currentImageIndex = 0;
			clearButton = (ImageView) findViewById(R.id.image_clear1);
			break;
		case R.id.image_2:
			currentImageIndex = 1;
			clearButton = (ImageView) findViewById(R.id.image_clear2);
			break;
		case R.id.image_3:
			currentImageIndex = 2;
			clearButton = (ImageView) findViewById(R.id.image_clear3);
			break;
		}

		// Shows the popup centred over the scroll view; initPicDialog must already have run so
		// that popupWindow exists.
		popupWindow.showAtLocation(contentScroll, Gravity.CENTER, 0, 0);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		// Only RESULT_OK picture results change the slots. Result code 102 instead carries an
		// address name and code back into the address view.
		if (resultCode == RESULT_OK) {
			String fileSrc = null;
			boolean isTrue;
			Uri uri = null;
			switch (requestCode) {
			// Request 2 returns a gallery Uri. The file path comes from the media store, or from
			// MyApp.getPathFromUri when it gives no cursor, no row or no such column.
			case 2:
				if (requestCode == 2 && resultCode == RESULT_OK
						&& data != null) {
					uri = data.getData();
					String[] proj = { MediaStore.Images.Media.DATA };
					Cursor cursor = getContentResolver().query(uri, proj, null,
							null, null);
					if (cursor != null) {
						int index = cursor.getColumnIndex(proj[0]);
						fileSrc = cursor.moveToFirst() && index >= 0 ? cursor.getString(index)
								: MyApp.getPathFromUri(context, uri);
						cursor.close();
					} else {
						fileSrc = MyApp.getPathFromUri(context,
								uri);
					}

					// Decodes the picture with requested bounds of 500 by 600. Only a non-null
					// bitmap updates the slot's path, image, tag 1 and clear button, and addLayout
					// is hidden once a picture is in place.
					bitmaps[currentImageIndex] = BitmapUtil.decodeSampledBitmap(fileSrc, 500, 600);
					if (bitmaps[currentImageIndex] != null) {
						imagePaths[currentImageIndex] = BitmapUtil.saveTempBitmap(data, bitmaps[currentImageIndex]);
						try {
							addLayout.setVisibility(View.GONE);
							currentImageView.setVisibility(View.VISIBLE);
							currentImageView.setImageBitmap(bitmaps[currentImageIndex]);
							currentImageView.setTag(1);
							if (clearButton != null) {
								clearButton.setVisibility(View.VISIBLE);
							}
						} catch (Exception e) {
						}
					}
				}
				isTrue = true;

				break;
			// Camera results are read from the fixed file workupload.jpg under external storage,
			// not from the intent.
			case 3:
				try {
					bitmaps[currentImageIndex] = BitmapUtil.decodeSampledBitmap(
							Environment.getExternalStorageDirectory() + "/images/workupload.jpg",
							500, 600);
				} catch (Exception e) {
					// the previous bitmap of this slot stays in place
				}
				if (bitmaps[currentImageIndex] != null) {
					imagePaths[currentImageIndex] = BitmapUtil.saveTempBitmap(data, bitmaps[currentImageIndex]);
					try {
						addLayout.setVisibility(View.GONE);
						currentImageView.setVisibility(View.VISIBLE);
						currentImageView.setImageBitmap(bitmaps[currentImageIndex]);
						currentImageView.setTag(1);
						if (clearButton != null) {
							clearButton.setVisibility(View.VISIBLE);
						}
					} catch (Exception e) {
					}
				}
				isTrue = true;

				break;
			default:
				isTrue = false;
				break;
			}

			if (isTrue) {
				// Filling slot 0 or 1 reveals the next slot and marks it empty unless it already
				// shows a photo. Slot 2 reveals nothing, which caps new pictures at three.
				switch (currentImageIndex) {
				case 0:
					// imageCount starts at 1 and grows with each filled slot 0 or 1, so it reaches
					// 3 after two photos.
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
		} else if (resultCode == 102) {
			// Reads bundle keys xxdzvalue and xxdzcode; the text shows the name and the tag holds
			// the code, matching fillDetail.
			Bundle bundle = data.getExtras();
			TextView dz = (TextView) findViewById(R.id.address);
			dz.setText(bundle.getString("xxdzvalue"));
			dz.setTag(bundle.getString("xxdzcode"));
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	int imageCount = 1;

	@Override
	public void onItemChosen(int position) {
		// Range-checks the position, then puts the chosen label in the task text and the matching
		// task's xxid in its tag.
		if (position >= 0 && position <= taskNames.size()) {
			String strResult = taskNames.get(position);
			taskView.setText(strResult.toString());
			taskView.setTag(tasks.get(position).xxid.toString());
		}

	}
	@Override
	public void initLayout() {
		// Wraps the form layout in a HelpView keyed by this class name, then reads the mode, id
		// and preset address from the intent. initViews branches on type, so this method has to
		// run first.
		setContentView(new HelpView(context,
				R.layout.activity_szy_layou, "RegisterSzqyActivity",
				"小助手"));
		type = getIntent().getStringExtra("type");
		imageLoader = ImageLoader.getInstance();
		id = getIntent().getStringExtra("id");
		if (id == null) {
			id = "";
		}
		dzmc = getIntent().getStringExtra("dzmc");
		dzbm = getIntent().getStringExtra("dzbm");
		// If either address extra is missing, both are cleared, so the shown name and the tag code
		// stay consistent.
		if (dzmc == null || dzbm == null) {
			dzmc = "";
			dzbm = "";
		}
		TextView dz = (TextView) findViewById(R.id.address);
		dz.setText(dzmc);
		dz.setTag(dzbm);

		initImageOptions(this);
	}

	@Override
	public void initViews() {
		// initPicDialog runs first so that popupWindow exists before Select_image can be called.
		initPicDialog();
		contentScroll = (ScrollView) findViewById(R.id.content);
		rightButton = (Button) findViewById(R.id.right_Btn);
		rightButton.setText("删除");
		backButton = (ImageButton) findViewById(R.id.head_back);
		titleView = (TextView) findViewById(R.id.head_title);

		submitButton = (Button) findViewById(R.id.submit);
		// "bg" is edit mode, which shows the delete button and fetches the detail. Otherwise the
		// form starts blank and the history button stays hidden.
		if (type.equals("bg")) {
			titleView.setText("散装油信息");
			rightButton.setVisibility(View.VISIBLE);
			loadDetail();
			rightButton.setOnClickListener(new SzqyFirstActionClickListener(this));
		} else {
			rightButton.setText("历史");
			rightButton.setVisibility(View.GONE);
			titleView.setText("散装油信息登记");
			rightButton.setOnClickListener(new OpenListClickListener(this));
		}
		addressLayout = (LinearLayout) findViewById(R.id.address_layout);
		taskLayout = (LinearLayout) findViewById(R.id.task_layout);
		taskView = (TextView) findViewById(R.id.task);
		// The task request is sent before the adapter is built; both the adapter and the popup are
		// given the taskNames field list itself.
		loadTaskList();
		taskAdapter = new SpinnerAdapter(RegisterSzqyActivity.this, taskNames);
		taskAdapter.setItems(taskNames, 0);
		taskPopup = new SpinnerPopupWindow(RegisterSzqyActivity.this);
		taskPopup.setAdapter(taskAdapter);
		taskPopup.setOnItemChosenListener(this);

		oldImageLayout = (LinearLayout) findViewById(R.id.imgliold);
		clear1Old = (ImageView) findViewById(R.id.image_clear1old);
		clear2Old = (ImageView) findViewById(R.id.image_clear2old);
		clear3Old = (ImageView) findViewById(R.id.image_clear3old);
		// The clear icons and thumbnails of the stored attachments each get their own listener for
		// slots 0, 1 and 2.
		clear1Old.setOnClickListener(new PickFirstImageListener(this));

		clear2Old.setOnClickListener(new PickSecondImageListener(this));

		clear3Old.setOnClickListener(new PickThirdImageListener(this));
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		// Each slot is a square a quarter of the screen width minus 10, for example 260 px on a
		// 1080 px screen, with a 30 px left margin. One params object is shared by the six slot
		// layouts and the add button.
		imageLayoutParams = new LinearLayout.LayoutParams(screenWidth / 4 - 10,
				screenWidth / 4 - 10);
		imageLayoutParams.setMargins(30, 0, 0, 0);
		layout1 = (RelativeLayout) findViewById(R.id.layout_1);
		layout1.setLayoutParams(imageLayoutParams);
		layout2 = (RelativeLayout) findViewById(R.id.layout_2);
		layout2.setLayoutParams(imageLayoutParams);
		layout3 = (RelativeLayout) findViewById(R.id.layout_3);
		layout3.setLayoutParams(imageLayoutParams);
		layout1Old = (RelativeLayout) findViewById(R.id.layout_1old);
		layout1Old.setLayoutParams(imageLayoutParams);
		layout2Old = (RelativeLayout) findViewById(R.id.layout_2old);
		layout2Old.setLayoutParams(imageLayoutParams);
		layout3Old = (RelativeLayout) findViewById(R.id.layout_3old);
		layout3Old.setLayoutParams(imageLayoutParams);
		// Gives the images the same square size, as RelativeLayout params because each image sits
		// inside a RelativeLayout.
		RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(
				screenWidth / 4 - 10, screenWidth / 4 - 10);
		image1 = (ImageView) findViewById(R.id.image_1);
		image2 = (ImageView) findViewById(R.id.image_2);
		image3 = (ImageView) findViewById(R.id.image_3);
		image1Old = (ImageView) findViewById(R.id.image_1old);
		image2Old = (ImageView) findViewById(R.id.image_2old);
		image3Old = (ImageView) findViewById(R.id.image_3old);
		image1.setLayoutParams(imageParams);
		
		image2.setLayoutParams(imageParams);
		image3.setLayoutParams(imageParams);
		image1Old.setLayoutParams(imageParams);
		image2Old.setLayoutParams(imageParams);
		image3Old.setLayoutParams(imageParams);
		image1Old
				.setOnClickListener(new OpenFirstImageDetailListener(this));
		image2Old
				.setOnClickListener(new OpenSecondImageDetailListener(this));
		image3Old
				.setOnClickListener(new OpenThirdImageDetailListener(this));
		addLayout = (LinearLayout) findViewById(R.id.addli);
		addText = (TextView) findViewById(R.id.add);
		addPicView = (ImageView) findViewById(R.id.addpic);
		addPicView.setLayoutParams(imageLayoutParams);
		addPicView.setOnClickListener(new TriggerButtonClickListener2(this));
		// Slot paths are reset last, so every slot starts as "" before any picture arrives.
		resetImagePaths();

	}

	@Override
	public void initListeners() {
		// The rows open the task, address, type and date pickers; the type picker is given the
		// szylx view id, dictionary code SQJW_SZYZL and key szylx.
		taskLayout.setOnClickListener(new SzqySecondActionClickListener(this));
			 backButton
			.setOnClickListener(new SzqyCloseClickListener(this));
		addressLayout.setOnClickListener(new SzqyAddressPickerClickListener(this));
		findViewById(R.id.szylx_layout).setOnClickListener(new PoliceRegionPickerListener(this, R.id.szylx, "散装油种类",
						new String[] { "SQJW_SZYZL" }, "szylx"));
 
		findViewById(R.id.gmsj_layout).setOnClickListener(new SzqyDatePickerClickListener(this));
		// The submit button hands the form to FormSubmitListener.
		submitButton
				.setOnClickListener(new FormSubmitListener(this));
	}

}
