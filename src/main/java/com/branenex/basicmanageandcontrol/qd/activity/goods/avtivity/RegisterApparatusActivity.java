/*
 * Drives a form for registering a new record or editing an existing one. The form holds an
 * address, owner name and ID number, a type, descriptive text fields, an optional task, up to
 * three new photos, and up to three attachments already on the server. The intent extra "type"
 * picks the mode: "bg" loads the record by id and offers delete, while anything else starts a
 * blank entry. Server calls go through MyApp.httpClient and are answered by separate handler
 * classes. initLayout reads intent extras, initViews builds popups and views and starts loads, and
 * initListeners wires clicks using fields that initViews assigned. The photo flow shares
 * currentImageIndex, currentImageView, clearButton, bitmaps and imagePaths across Select_image,
 * onActivityResult, Clear_image and uploadAttachments.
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

import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.google.gson.Gson;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;
import com.branenex.basicmanageandcontrol.qd.activity.goods.list.ApparatusListActivity;
import com.branenex.basicmanageandcontrol.qd.bean.ApparatusBean;
import com.branenex.basicmanageandcontrol.qd.bean.TaskBean;
import com.branenex.basicmanageandcontrol.dialog.PoliceRegionPickerListener;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.BitmapUtil;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ParamEncoder;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.branenex.basicmanageandcontrol.address.view.HelpView;
import com.branenex.basicmanageandcontrol.address.view.SpinnerAdapter;
import com.branenex.basicmanageandcontrol.address.view.SpinnerPopupWindow;
import com.fenvatia.cc.idcard.vo.IdCardInfo;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RegisterApparatusActivity extends BaseActivity implements
		SpinnerAdapter.OnItemChosenListener {

	TextView addText;

	/**
	 * Shown while no new photo is set; onActivityResult hides it after a photo lands, and
	 * Clear_image shows it again when slot one is cleared with nothing in slot two.
	 */
	LinearLayout addLayout;

	/**
	 * Square size applied to the slot containers, built in initViews as screenWidth / 4 - 10 with
	 * a 30 px left margin; a 1080 px wide screen gives 260 x 260.
	 */
	LinearLayout.LayoutParams imageLayoutParams;

	/**
	 * Containers of the three new-photo slots; layout2 and layout3 are revealed in
	 * onActivityResult after a photo lands in the slot before them.
	 */
	private RelativeLayout layout1, layout2, layout3;

	ImageView image1;

	private ImageView image2, image3;

	/**
	 * Containers for existing attachments; fillDetail hides all three, then shows one per entry of
	 * the server's attachment list, up to three.
	 */
	private RelativeLayout layout1Old, layout2Old, layout3Old;

	/**
	 * Mode from the intent; "bg" selects edit mode in initViews and adds the id in saveDetail. It
	 * is dereferenced without a null check, so the intent must carry it.
	 */
	String type;

	private ImageView image1Old, image2Old, image3Old;

	private ImageView clear1Old, clear2Old, clear3Old;

	private ImageView clearButton;

	private ImageView addPicView;

	private LinearLayout addressLayout;

	LinearLayout taskLayout;

	/**
	 * Address code and name taken from the intent; initLayout resets both to empty when either is
	 * missing, so they are set or cleared together.
	 */
	String dzbm, dzmc;

	/**
	 * Decoded photos indexed by currentImageIndex, which Select_image keeps within 0 to 2.
	 */
	private Bitmap[] bitmaps = new Bitmap[4];

	/**
	 * Starts at 1 and is raised in onActivityResult when a photo lands in slot 0 or 1.
	 */
	int imageCount = 1;

	/**
	 * Slot chosen in Select_image (0, 1 or 2); onActivityResult writes the decoded bitmap and its
	 * path into this index.
	 */
	int currentImageIndex;

	/**
	 * Record id from the intent, or "" when absent; sent as ywlsh when loading or deleting, as
	 * relationId when uploading, and as id when saving in edit mode.
	 */
	String id;
	private ImageButton backButton;
	private TextView titleText;
	private Button submitButton;

	/**
	 * Anchor view for centering picPopup in Select_image.
	 */
	ScrollView contentScroll;

	private LinearLayout oldImagesLayout;

	SpinnerAdapter taskAdapter;

	/**
	 * picPopup offers camera or gallery for a photo slot; codePopup holds the two buttons from
	 * dialog_yzm wired to the video and scan listeners.
	 */
	PopupWindow picPopup, codePopup;

	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;

	private Button rightButton;

	private TextView identifyText;

	int screenWidth, screenHeight;

	/**
	 * Slot image clicked last; onActivityResult puts the new bitmap here and tags it 1 to mark the
	 * slot filled.
	 */
	ImageView currentImageView;

	private SpinnerPopupWindow taskPopup;

	private TextView taskText;

	public static int requestCounter = 0;

	/**
	 * Temporary file paths of new photos per slot; uploadAttachments reads indexes 0 to 2 and
	 * skips null, "" and the text "null".
	 */
	private String[] imagePaths = new String[5];

	/**
	 * Filled in fillDetail by splitting the attachment list on commas; attachmentIds keeps the raw
	 * ids while attachmentUrls and thumbnailUrls are rewritten in place into full URLs.
	 */
	String[] attachmentIds;
	String[] attachmentUrls;

	private String[] thumbnailUrls;

	ApparatusBean apparatusBean = new ApparatusBean();
	Gson gson = new Gson();

	/**
	 * Task names shown in the dropdown; onItemChosen reads this list and tasks at the same
	 * position, so the two must stay aligned.
	 */
	List<String> taskNames = new ArrayList<String>();

	List<TaskBean.Task> tasks = new ArrayList<TaskBean.Task>();

	/**
	 * Asks the server to remove one existing attachment by posting its pkid with type fjxx to
	 * logoff.do. Like the other write calls, it sets ApparatusListActivity.reloadFlag to 1 before
	 * sending, and ApparatusCallbackResponseHandler handles the reply.
	 */
	final void deleteAttachment(String attachmentId) {
		MyApp.showLoading(RegisterApparatusActivity.this);
		ApparatusListActivity.reloadFlag = 1;
		String url = AppConfig.URL + "mobile/zp/logoff.do";
		RequestParams params = new RequestParams();
		params.put("type", "fjxx");
		try {
			params.put("userId", URLEncoder.encode(MyApp.getStoredValue("logincode"), "utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		params.put("pkid", attachmentId);
		MyApp.httpClient.post(url, params,
				new ApparatusCallbackResponseHandler(this));
	}

	/**
	 * Uploads the new photos for record id as one JSON array in the jsonstr field. Each non-empty
	 * slot path becomes an object with fileName, a fixed type image/png and affix holding
	 * MyApp.encodeFile of that file.
	 */
	final void uploadAttachments() {
		MyApp.showLoading(RegisterApparatusActivity.this);
		String url = AppConfig.URL + "mobile/zp/add.do";
		RequestParams params = new RequestParams();
		params.put("type", "fjxx");
		try {
			params.put("userId", URLEncoder.encode(MyApp.getStoredValue("logincode"), "utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		params.put("relationId", id);
		// Slot order is kept and gaps are skipped; for example, paths ["a.jpg", "", "null"] send a
		// one-element array holding only a.jpg.
		List<String> sendList = new ArrayList<String>();
		if (imagePaths[0] != null && !imagePaths[0].equals("")
				&& !imagePaths[0].equals("null")) {
			sendList.add(imagePaths[0]);
		}
		if (imagePaths[1] != null && !imagePaths[1].equals("")
				&& !imagePaths[1].equals("null")) {
			sendList.add(imagePaths[1]);
		}
		if (imagePaths[2] != null && !imagePaths[2].equals("")
				&& !imagePaths[2].equals("null")) {
			sendList.add(imagePaths[2]);
		}

		JSONArray array = new JSONArray();
		for (int i = 0; i < sendList.size(); i++) {
			JSONObject job = new JSONObject();
			try {
				job.put("fileName", sendList.get(i));
				job.put("type", "image/png");
				job.put("affix", MyApp.encodeFile(sendList.get(i)));
				array.put(job);

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		try {
			// The array text is URL-encoded first and then passed through ParamEncoder.encode, so
			// the server side has to undo both steps in reverse order.
			params.put("jsonstr",
					ParamEncoder.encode(URLEncoder.encode(array.toString(),"utf-8")));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		MyApp.httpClient.post(url, params,
				new ApparatusFinishResponseHandler(this));
	}

	/**
	 * Serializes the bean with Gson and sends it as a GET query string to saveGzqjDetail.do, with
	 * ApparatusSaveResponseHandler handling the reply.
	 */
	void saveDetail(ApparatusBean apparatusBean) {
		String jsonstr = gson.toJson(apparatusBean, ApparatusBean.class);
		ApparatusListActivity.reloadFlag = 1;
		MyApp.showLoading(RegisterApparatusActivity.this);
		String url = "";
		try {
			// Both branches build the same URL with userId and the encoded jsonstr; only edit mode
			// ("bg") appends &id=<id>, so without it the request carries no record id.
			url = type.equals("bg")?AppConfig.URL + "mobile/wp/saveGzqjDetail.do?userId="
					+ URLEncoder.encode(MyApp.getStoredValue("logincode"), "utf-8")+"&jsonstr="
					+ ParamEncoder.encode(URLEncoder.encode(jsonstr, "utf-8"))
					+ "&id=" + id:AppConfig.URL + "mobile/wp/saveGzqjDetail.do?userId="
					+ URLEncoder.encode(MyApp.getStoredValue("logincode"), "utf-8")+"&jsonstr="
					+ ParamEncoder.encode(URLEncoder.encode(jsonstr, "utf-8"));
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}

		MyApp.httpClient.get(url,
				new ApparatusSaveResponseHandler(this));
	}

	/**
	 * Requests the stored record for id (sent as ywlsh) from getGzqjDetail.do;
	 * ApparatusLoadResponseHandler receives the response. initViews calls this only in edit mode.
	 */
	final void loadDetail() {
		MyApp.showLoading(RegisterApparatusActivity.this);
		String url = null;
		try {
			url = AppConfig.URL + "mobile/wp/getGzqjDetail.do?userId="
					+ URLEncoder.encode(MyApp.getStoredValue("logincode"), "utf-8") + "&ywlsh=" + id;
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		MyApp.httpClient.get(url,
				new ApparatusLoadResponseHandler(this));

	}

	/**
	 * Fills the form from a loaded record. Attachment ids come from the comma-separated fjlist and
	 * are turned into full and thumbnail URLs. At most three are shown in the existing-photo
	 * slots; later entries get URLs but no view.
	 */
	void fillDetail(JSONObject jo) {
		try {
			String all = jo.getString("fjlist");
			attachmentIds = all.split(",");
			thumbnailUrls = all.split(",");
			attachmentUrls = all.split(",");
			// In Java an empty fjlist splits into one empty string, so the check on the first
			// element is what hides the existing-photo row when the record has no attachments.
			if (attachmentUrls.length > 0) {
				if (attachmentUrls[0].equals("")) {
					oldImagesLayout.setVisibility(View.GONE);
				} else {
					oldImagesLayout.setVisibility(View.VISIBLE);
				}

			} else {
				oldImagesLayout.setVisibility(View.GONE);
			}

			// For example, the id "a1" becomes URL +
			// "mobile/zp/queryOne.do?type=fjxx&userId=<encoded login>&pkid=a1". Its thumbnail URL
			// has the same shape, using queryThumbnail.do with size=200.
			for (int i = 0; i < attachmentUrls.length; i++) {
				try {
					attachmentUrls[i] = AppConfig.URL
							+ "mobile/zp/queryOne.do?type=fjxx&userId="
							+ URLEncoder.encode(MyApp.getStoredValue("logincode"), "utf-8") + "&pkid="
							+ attachmentUrls[i];
					thumbnailUrls[i] = AppConfig.URL
							+ "mobile/zp/queryThumbnail.do?size=200&type=fjxx&userId="
							+ URLEncoder.encode(MyApp.getStoredValue("logincode"), "utf-8")
							+ "&pkid=" + thumbnailUrls[i];
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}

			layout1Old.setVisibility(View.GONE);
			layout2Old.setVisibility(View.GONE);
			layout3Old.setVisibility(View.GONE);

			for (int i = 0; i < attachmentUrls.length; i++) {
				if (i == 0) {
					layout1Old.setVisibility(View.VISIBLE);
					clear1Old.setVisibility(View.VISIBLE);
					imageLoader.displayImage(thumbnailUrls[i], image1Old,displayOptions);
				}
				if (i == 1) {
					layout2Old.setVisibility(View.VISIBLE);
					clear2Old.setVisibility(View.VISIBLE);
					imageLoader.displayImage(thumbnailUrls[i], image2Old,displayOptions);
				}
				if (i == 2) {
					layout3Old.setVisibility(View.VISIBLE);
					clear3Old.setVisibility(View.VISIBLE);
					imageLoader.displayImage(thumbnailUrls[i], image3Old,displayOptions);
				}

			}
			// Each field maps the literal text "null" to an empty string. getString throws when a
			// key is absent, and the catch below then skips every field after it.
			TextView address = (TextView) findViewById(R.id.address);
			address.setText(jo.getString("dzmc").equals("null") ? ""
					: jo.getString("dzmc"));
			address.setTag(jo.getString("dzbm").equals("null") ? ""
					: jo.getString("dzbm"));
			TextView shenfen = (TextView) findViewById(R.id.shenfenzheng);
			shenfen.setText(jo.getString("syrsfhm").equals("null") ? ""
					: jo.getString("syrsfhm"));
			TextView djmc = (TextView) findViewById(R.id.djmc);
			djmc.setText(jo.getString("djmc").equals("null") ? "" : jo
					.getString("djmc"));
			TextView djlx = (TextView) findViewById(R.id.djlx);

			djlx.setText(jo.getString("djlx_droplb").equals("null") ? "" : jo
					.getString("djlx_droplb"));
			djlx.setTag(jo.getString("djlx").equals("null") ? "" : jo
					.getString("djlx"));

			TextView ysjyms = (TextView) findViewById(R.id.ysjyms);
			ysjyms.setText(jo.getString("ysms").equals("null") ? "" : jo
					.getString("ysms"));

			TextView gmcs = (TextView) findViewById(R.id.gmcs);
			gmcs.setText(jo.getString("ly").equals("null") ? "" : jo
					.getString("ly"));

			TextView yt = (TextView) findViewById(R.id.yt);
			yt.setText(jo.getString("yt").equals("null") ? "" : jo
					.getString("yt"));

			TextView name = (TextView) findViewById(R.id.name);
			name.setText(jo.getString("syrxm").equals("null") ? "" : jo
					.getString("syrxm"));

			TextView phone = (TextView) findViewById(R.id.lxdh);
			phone.setText(jo.getString("lxdh").equals("null") ? "" : jo
					.getString("lxdh"));

			// The task row is shown only when ssrwbh holds a real value; its display label comes
			// from ssrwbh_droplb, and the code is kept as the view's tag.
			if(jo.getString("ssrwbh")!=null&&!jo.getString("ssrwbh").equals("")&&!jo.getString("ssrwbh").equals("null")){
				taskText.setText(jo.getString("ssrwbh_droplb"));
				taskText.setTag(jo.getString("ssrwbh"));
				taskLayout.setVisibility(View.VISIBLE);
			}else{
				taskLayout.setVisibility(View.GONE);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sizes the task dropdown to two thirds of the row width before showing it under the task
	 * text; a 900 px row gives a 600 px popup.
	 */
	final void showTaskDropdown() {
		taskPopup.setWidth(taskLayout.getWidth() * 2 / 3);
		taskPopup.showAsDropDown(taskText);
	}

	/**
	 * Posts the login code as both userId and slr, with xxycl set to "2", to fetch the task list;
	 * TaskListResponseHandler7 receives the reply.
	 */
	private void loadTaskList() {
		RequestParams params = new RequestParams();
		params.put("userId", MyApp.getStoredValue("logincode"));
		params.put("slr", MyApp.getStoredValue("logincode"));
		params.put("xxycl", "2");
		String url = AppConfig.URL + "mobile/rw/queryRwList.do?";
		MyApp.httpClient.post(url, params,
				new TaskListResponseHandler7(this));
	}

	/**
	 * Deletes the whole record for id through delGzqjDetail.do after setting the list reload flag;
	 * ApparatusCloseResponseHandler handles the reply.
	 */
	final void deleteDetail() {
		MyApp.showLoading(RegisterApparatusActivity.this);
		ApparatusListActivity.reloadFlag = 1;
		String url = AppConfig.URL + "mobile/wp/delGzqjDetail.do";
		RequestParams params = new RequestParams();
		try {
			params.put("userId", URLEncoder.encode(MyApp.getStoredValue("logincode"), "utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		params.put("ywlsh", id);
		MyApp.httpClient.post(url, params,
				new ApparatusCloseResponseHandler(this));
	}

	/**
	 * Decodes the card result bytes as GBK, parses them as JSON, and copies Name.value and
	 * Num.value into the name and ID number fields. A parse failure leaves both fields unchanged.
	 */
	private void fillFromIdCard(IdCardInfo idCardInfo) {

		String charInfo = "";
		try {
			charInfo = new String(idCardInfo.getCharInfo(), "gbk");

			try {

				JSONObject jo = new JSONObject(charInfo.trim());
				TextView name = (TextView) findViewById(R.id.name);
				name.setText(jo.getJSONObject("Name").getString("value"));
				TextView shenfenzheng = (TextView) findViewById(R.id.shenfenzheng);
				shenfenzheng.setText(jo.getJSONObject("Num").getString("value"));
			} catch (JSONException e) {
				e.printStackTrace();
			}

		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Builds the photo source popup: button01 goes to camera capture and button02 to the gallery.
	 * It is focusable and uses a transparent background, so only the inflated layout is drawn.
	 */
	@SuppressLint("InflateParams")
	private void initPicDialog() {

		LayoutInflater mLayoutInflater = LayoutInflater.from(context);
		View popView = mLayoutInflater.inflate(R.layout.dialog_picsc, null);

		TextView button01 = (TextView) popView.findViewById(R.id.button01);
		TextView button02 = (TextView) popView.findViewById(R.id.button02);

		button01.setOnClickListener(new CameraCaptureClickListener4(this));
		button02.setOnClickListener(new ApparatusGalleryClickListener(this));

		picPopup = new PopupWindow(popView, LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		picPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		picPopup.setAnimationStyle(R.style.AppBaseTheme);
		picPopup.setFocusable(true);

	}

	/**
	 * Builds the second popup from dialog_yzm, with button01 wired to the video listener and
	 * button02 to the scan listener, using the same popup settings as initPicDialog.
	 */
	private void initCodeDialog() {

		LayoutInflater mLayoutInflater = LayoutInflater
				.from(RegisterApparatusActivity.this);
		View popView = mLayoutInflater.inflate(R.layout.dialog_yzm, null);

		TextView button01 = (TextView) popView.findViewById(R.id.button01);
		TextView button02 = (TextView) popView.findViewById(R.id.button02);

		button01.setOnClickListener(new ApparatusVideoClickListener(this));
		button02.setOnClickListener(new ApparatusScanClickListener(this));

		codePopup = new PopupWindow(popView, LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		codePopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		codePopup.setAnimationStyle(R.style.AppBaseTheme);
		codePopup.setFocusable(true);

	}

	/**
	 * Sets the first four path entries to "", so uploadAttachments finds nothing to send until a
	 * photo is picked.
	 */
	private void clearImagePaths() {
		for (int i = 0; i < 4; i++) {
			imagePaths[i] = "";
		}

	}

	/**
	 * Handles every returned result. With RESULT_OK, ID card request codes fill the owner fields,
	 * and request codes 3 (camera) and 2 (gallery) load a photo into the current slot. Other
	 * branches accept card info as JSON for request codes 190 and 20000 with result 111111, and an
	 * address for result 102.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		if (resultCode == RESULT_OK) {
			if (requestCode == 1000000) {
				if (data != null) {
					IdCardInfo idCardInfo = (IdCardInfo) data
							.getSerializableExtra("idcardinfo");

					try {

						String charInfo = new String(idCardInfo.getCharInfo(), "gbk")
								.trim();

						// Reads the single character 15 places after the start of Num" in the
						// decoded text. A double quote there shows a toast instead of filling
						// fields, and a too-short string throws into the catch below.
						int pose = charInfo.indexOf("Num\"");
						String quanshu = charInfo.substring(pose + 15, pose + 16);
						if (quanshu.equals("\"")) {
							ToastUtil.show("请身份证正面对准识别框");
						} else {
							fillFromIdCard(idCardInfo);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}

				}
			} else if (requestCode == 20000) {
				if (data != null) {
					IdCardInfo idCardInfo = (IdCardInfo) data
							.getSerializableExtra("idcardinfo");

					try {

						String charInfo = new String(idCardInfo.getCharInfo(), "gbk")
								.trim();

						int pose = charInfo.indexOf("Num\"");
						String quanshu = charInfo.substring(pose + 15, pose + 16);
						if (quanshu.equals("\"")) {
							ToastUtil.show("请身份证正面对准识别框");
						} else {
							// Request code 20000 uses fillFromIdCardAlt, which parses the data the
							// same way as fillFromIdCard.
							fillFromIdCardAlt(idCardInfo);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}

				}
			}

			// Set after either photo case even when decoding failed, so the next slot is revealed
			// regardless of whether a bitmap arrived.
			boolean bitmapLoaded = false;
			switch (requestCode) {
				case 3:

					try {
						// The camera result is read from the fixed file images/workupload.jpg
						// under external storage rather than from the intent, and is sampled down
						// toward 500 x 600 to limit memory.
						bitmaps[currentImageIndex] = BitmapUtil.decodeSampledBitmap(
								Environment.getExternalStorageDirectory()
										+ "/images/workupload.jpg", 500, 600);
					} catch (Exception e) {
					}
					if (bitmaps[currentImageIndex] != null) {
						// The bitmap is written to a temporary file, and its path becomes the
						// upload source for this slot.
						imagePaths[currentImageIndex] = BitmapUtil.saveTempBitmap(
								data, bitmaps[currentImageIndex]);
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
					bitmapLoaded = true;

					break;

				case 2:

					// The gallery path is taken from the MediaStore DATA column. When the cursor
					// is null, empty or lacks the column, MyApp.getImagePath resolves the URI
					// instead.
					if (requestCode == 2 && resultCode == RESULT_OK && null != data) {
						Uri selectedImage = data.getData();
						String[] filePathColumn = {MediaStore.Images.Media.DATA};
						// Resolves a file path from the MediaStore DATA column. When the query
						// yields no path, MyApp.getImagePath is used instead.
						Cursor cursor = this.getContentResolver().query(
								selectedImage, filePathColumn, null, null, null);
						String picturePath = null;
						if (cursor != null) {
							int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
							if (cursor.moveToFirst() && columnIndex >= 0) {
								picturePath = cursor.getString(columnIndex);
							}
							cursor.close();
						}
						if (picturePath == null) {
							picturePath = MyApp.getImagePath(context, selectedImage);

						}
						bitmaps[currentImageIndex] = BitmapUtil.decodeSampledBitmap(
								picturePath, 500, 600);

						if (bitmaps[currentImageIndex] != null) {
							imagePaths[currentImageIndex] = BitmapUtil.saveTempBitmap(
									data, bitmaps[currentImageIndex]);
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
					bitmapLoaded = true;

					break;
			}

			// Filling slot 0 reveals slot 1, and filling slot 1 reveals slot 2. The newly shown
			// view is tagged "" unless it already holds a photo (tag 1), and slot 2 has no
			// successor.
			if (bitmapLoaded) {
				switch (currentImageIndex) {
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
		} else if (requestCode == 190 && resultCode == 111111) {
			if (data != null) {

				String cardinfo = data.getStringExtra("cardinfo");
				if (cardinfo != null) {
					try {
						JSONObject jo = new JSONObject(cardinfo);
						if (jo != null) {

							TextView name = (TextView) findViewById(R.id.name);
							name.setText(jo.getString("name"));
							TextView shenfenzheng = (TextView) findViewById(R.id.shenfenzheng);
							shenfenzheng.setText(jo.getString("cardNo"));
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}

				}
			}
		} else if (requestCode == 20000
				&& resultCode == 111111) {
			if (data != null) {

				String cardinfo = data.getStringExtra("cardinfo");
				if (cardinfo != null) {
					try {
						JSONObject jo = new JSONObject(cardinfo);
						if (jo != null) {

							TextView name = (TextView) findViewById(R.id.name);
							name.setText(jo.getString("name"));
							TextView shenfenzheng = (TextView) findViewById(R.id.shenfenzheng);
							shenfenzheng.setText(jo.getString("cardNo"));
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}

				}
			}
		} else if (resultCode == 102) {
			Bundle bundle = data.getExtras();

			TextView location = (TextView) findViewById(R.id.address);
			location.setText(bundle.getString("xxdzvalue"));
			location.setTag(bundle.getString("xxdzcode"));
		}

		super.onActivityResult(requestCode, resultCode, data);
	}


	/**
	 * Image loader options for existing attachments: wupin_pic is shown while loading, for an
	 * empty URI and on failure. Images are cached in memory and on disk and decoded as RGB_565,
	 * which uses two bytes per pixel instead of four.
	 */
	private void initImageOptions(Context context) {
		displayOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.wupin_pic)
				.showImageForEmptyUri(R.drawable.wupin_pic)
				.imageScaleType(ImageScaleType.EXACTLY)
				.showImageOnFail(R.drawable.wupin_pic)
				.cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();

	}

	/**
	 * Click handler for the three new-photo slots: records the clicked view, its slot index and
	 * its clear button for onActivityResult, then opens the camera or gallery chooser centered
	 * over the form.
	 */
	public void Select_image(View v) {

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
		picPopup.showAtLocation(contentScroll, Gravity.CENTER, 0, 0);

	}

	/**
	 * Removes a new photo and shifts later ones left so filled slots stay contiguous. A tag of ""
	 * marks an empty slot and 1 a filled one. For example, paths [a, b, c] become [b, c, ""] after
	 * clearing slot one.
	 */
	public void Clear_image(View v) {
		int id = v.getId();
		switch (id) {
			case R.id.image_clear1:

				imagePaths[0] = "";
				ImageView imageView1 = (ImageView) findViewById(R.id.image_1);
				imageView1.setImageResource(R.drawable.addimage);
				imagePaths[0] = imagePaths[1];
				imagePaths[1] = imagePaths[2];
				imagePaths[2] = "";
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
			// Clearing slot two pulls slot three's path and picture into it; with nothing in slot
			// three, slot two returns to the add placeholder and slot three's container is hidden.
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
				ImageView imageView3 = (ImageView) findViewById(R.id.image_3);
				imageView3.setImageResource(R.drawable.addimage);
				v.setVisibility(View.GONE);
				image3.setTag("");
				break;

		}

	}

	/**
	 * Shows the chosen task name and stores the matching task's xxid as the tag, which is how the
	 * task code travels with the form.
	 */
	@Override
	public void onItemChosen(int position) {
		if (position >= 0 && position <= taskNames.size()) {
			String name = taskNames.get(position);
			taskText.setText(name.toString());
			taskText.setTag(tasks.get(position).xxid.toString());
		}

	}

	/**
	 * Wraps the form layout in HelpView, reads the mode, id and address extras, pre-fills the
	 * address from the intent, and prepares the image loader options used later by fillDetail.
	 */
	@Override
	public void initLayout() {
		setContentView(new HelpView(context, R.layout.activity_registerapparatus,
				"RegisterApparatusActivity", "小助手"));
		type = getIntent().getStringExtra("type");
		imageLoader = ImageLoader.getInstance();
		id = getIntent().getStringExtra("id");
		if (id == null) {
			id = "";
		}
		dzmc = getIntent().getStringExtra("dzmc");
		dzbm = getIntent().getStringExtra("dzbm");
		if (dzmc == null || dzbm == null) {
			dzbm = "";
			dzmc = "";
		}
		TextView address = (TextView) findViewById(R.id.address);
		address.setText(dzmc);
		address.setTag(dzbm);

		initImageOptions(RegisterApparatusActivity.this);
	}

	/**
	 * Both popups are built first because Select_image and the identify text rely on them. In edit
	 * mode the right button becomes delete and the record load starts. Otherwise it is relabeled
	 * and hidden.
	 */
	@Override
	public void initViews() {
		initCodeDialog();
		initPicDialog();

		identifyText = (TextView) findViewById(R.id.shibie);
		contentScroll = (ScrollView) findViewById(R.id.content);

		rightButton = (Button) findViewById(R.id.right_Btn);
		rightButton.setText("删除");

		backButton = (ImageButton) findViewById(R.id.head_back);
		titleText = (TextView) findViewById(R.id.head_title);
		submitButton = (Button) findViewById(R.id.submit);

		if (type.equals("bg")) {
			titleText.setText("管制器具信息");
			rightButton.setVisibility(View.VISIBLE);
			loadDetail();
			rightButton
					.setOnClickListener(new ApparatusRegisterClickListener(RegisterApparatusActivity.this));
		} else {
			rightButton.setText("历史");
			rightButton.setVisibility(View.GONE);
			titleText.setText("管制器具信息登记");
			rightButton.setOnClickListener(new ApparatusListClickListener(this));
		}

		addressLayout = (LinearLayout) findViewById(R.id.address_layout);
		taskLayout = (LinearLayout) findViewById(R.id.task_layout);

		taskText = (TextView) findViewById(R.id.task);

		// The task request goes out before the adapter exists; the adapter and popup are then
		// built over the same taskNames list the dropdown reads from.
		loadTaskList();

		taskAdapter = new SpinnerAdapter(RegisterApparatusActivity.this, taskNames);
		taskAdapter.setItems(taskNames, 0);

		taskPopup = new SpinnerPopupWindow(RegisterApparatusActivity.this);
		taskPopup.setAdapter(taskAdapter);
		taskPopup.setOnItemChosenListener(RegisterApparatusActivity.this);

		oldImagesLayout = (LinearLayout) findViewById(R.id.imgliold);

		clear1Old = (ImageView) findViewById(R.id.image_clear1old);
		clear2Old = (ImageView) findViewById(R.id.image_clear2old);
		clear3Old = (ImageView) findViewById(R.id.image_clear3old);

		clear1Old.setOnClickListener(new ApparatusImageOneClickListener(this));
		clear2Old.setOnClickListener(new ApparatusImageTwoClickListener(this));
		clear3Old.setOnClickListener(new ApparatusImageThreeClickListener(this));

		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;
		// Slots are sized from the screen width so four fit across a row; for a 720 px screen each
		// becomes 170 px square.
		imageLayoutParams = new LinearLayout.LayoutParams(screenWidth / 4 - 10,
				screenWidth / 4 - 10);
		imageLayoutParams.setMargins(30, 0, 0, 0);

		layout1 = (RelativeLayout) findViewById(R.id.layout_1);
		layout1.setLayoutParams(imageLayoutParams);
		layout2 = (RelativeLayout) findViewById(R.id.layout_2);
		layout2.setLayoutParams(imageLayoutParams);
		layout3 = (RelativeLayout) findViewById(R.id.layout_3);
		layout3.setLayoutParams(imageLayoutParams);

		// 老照片
		layout1Old = (RelativeLayout) findViewById(R.id.layout_1old);
		layout1Old.setLayoutParams(imageLayoutParams);
		layout2Old = (RelativeLayout) findViewById(R.id.layout_2old);
		layout2Old.setLayoutParams(imageLayoutParams);
		layout3Old = (RelativeLayout) findViewById(R.id.layout_3old);
		layout3Old.setLayoutParams(imageLayoutParams);

		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				screenWidth / 4 - 10, screenWidth / 4 - 10);
		image1 = (ImageView) findViewById(R.id.image_1);
		image2 = (ImageView) findViewById(R.id.image_2);
		image3 = (ImageView) findViewById(R.id.image_3);

		// 老照片
		image1Old = (ImageView) findViewById(R.id.image_1old);
		image2Old = (ImageView) findViewById(R.id.image_2old);
		image3Old = (ImageView) findViewById(R.id.image_3old);

		image1.setLayoutParams(layoutParams);
		image2.setLayoutParams(layoutParams);
		image3.setLayoutParams(layoutParams);

		// 老照片
		image1Old.setLayoutParams(layoutParams);
		image2Old.setLayoutParams(layoutParams);
		image3Old.setLayoutParams(layoutParams);

		image1Old.setOnClickListener(new ImageDetailsClickListener(this));
		image2Old.setOnClickListener(new ApparatusImageOneListener(this));
		image3Old.setOnClickListener(new ApparatusImageTwoListener(this));

		addLayout = (LinearLayout) findViewById(R.id.addli);
		addText = (TextView) findViewById(R.id.add);

		addPicView = (ImageView) findViewById(R.id.addpic);

		addPicView.setLayoutParams(imageLayoutParams);

		addPicView.setOnClickListener(new ApparatusTriggerClickListener(RegisterApparatusActivity.this));

		identifyText.setOnClickListener(new ApparatusPopupClickListener(RegisterApparatusActivity.this));

		// Run last, so every new-photo slot starts empty regardless of earlier state.
		clearImagePaths();

	}

	/**
	 * Wires clicks on fields assigned in initViews, so it depends on initViews having run. The
	 * type picker fills R.id.djlx from the SQJW_GZQJ code list, and submit goes through
	 * ApparatusSubmitClickListener.
	 */
	@Override
	public void initListeners() {
		taskLayout.setOnClickListener(new ApparatusSubmitListener(this));
		backButton.setOnClickListener(new FinishApparatusClickListener(
				RegisterApparatusActivity.this));
		addressLayout.setOnClickListener(new AddressFinderClickListener(this));
		findViewById(R.id.djlx_layout).setOnClickListener(
				new PoliceRegionPickerListener(RegisterApparatusActivity.this,
						R.id.djlx, "刀具类型", new String[]{"SQJW_GZQJ"}, "djlx"));

		submitButton.setOnClickListener(new ApparatusSubmitClickListener(this));

	}

	/**
	 * Same GBK decode and JSON parse as fillFromIdCard, reading Name.value and Num.value into the
	 * name and ID number fields; onActivityResult uses it for request code 20000.
	 */
	private void fillFromIdCardAlt(IdCardInfo idCardInfo) {
		String charInfo = "";
		try {
			charInfo = new String(idCardInfo.getCharInfo(), "gbk");
			try {

				JSONObject jo = new JSONObject(charInfo.trim());
				TextView name = (TextView) findViewById(R.id.name);
				name.setText(jo.getJSONObject("Name").getString("value"));
				TextView shenfenzheng = (TextView) findViewById(R.id.shenfenzheng);
				shenfenzheng.setText(jo.getJSONObject("Num").getString("value"));
			} catch (JSONException e) {
				e.printStackTrace();
			}

		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

}
