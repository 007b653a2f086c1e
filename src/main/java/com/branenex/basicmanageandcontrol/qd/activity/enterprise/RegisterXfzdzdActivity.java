/*
 * Runs a form that either registers a new unit record or, when the "flag" extra is "bg", loads an
 * existing record by id, fills the form and sends the edited version back. initLayout reads the
 * intent extras, and initViews needs the type it sets, so it must run first. initViews builds the
 * popups and finds the views, then requests the task list and, in change mode, the record detail.
 * initListeners wires taps to helper listener classes. submitCompany validates the fields into
 * JSON for saveCompany, uploadImages posts up to three picked photos, and onActivityResult routes
 * picked photos and identity-card reads into the form. Select_image and onActivityResult share
 * currentImageView, currentImageIndex, clearButton, bitmaps and imagePaths.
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

public class RegisterXfzdzdActivity extends BaseActivity
		implements SpinnerAdapter.OnItemChosenListener {
	private TextView identifyOwnerText;
	/**
	 * Only ever written here, by resetImageSlots, which sets it to "".
	 */
	private String pendingText;
	/**
	 * Set by Select_image to the tapped slot view; onActivityResult later puts the decoded photo
	 * into it.
	 */
	ImageView currentImageView;
	private ImageButton headBackBtn;
	private TextView identifyXfrText;
	/**
	 * Starts as the raw comma-separated attachment ids and is rewritten in place by
	 * fillCompanyDetail into 200-pixel thumbnail URLs.
	 */
	private String[] thumbnailUrls;
	private TextView headTitle;
	private Button rightBtn;
	private TextView categoryText;
	LinearLayout categoryLayout;
	private ImageView clearButton;
	LinearLayout xfrLayout;
	LinearLayout xfrCardLayout;
	LinearLayout xfrPhoneLayout;
	private TextView xfrNameText;
	TextView xfrCardText;
	private TextView xfrPhoneText;
	private RelativeLayout layout1;
	private RelativeLayout layout2;
	private RelativeLayout layout3;
	private RelativeLayout layout1Old;
	private RelativeLayout layout2Old;
	private RelativeLayout layout3Old;
	ImageView image1;
	private ImageView image2;
	private ImageView image3;
	private ImageView imageOld1;
	private ImageView imageOld2;
	private ImageView imageOld3;
	private ImageView clearOld1;
	private ImageView clearOld2;
	private ImageView clearOld3;
	private Button submitBtn;
	private LinearLayout oldImageLayout;
	/**
	 * Full-size attachment URLs, index-aligned with fileIds and thumbnailUrls, so index i in all
	 * three refers to the same attachment.
	 */
	String[] fileDetailUrls;
	/**
	 * Raw attachment ids from the server's fjlist string, kept unmodified.
	 */
	String[] fileIds;

	/**
	 * Confirm popup built fresh on each showDeletePicDialog call; the field holds only the most
	 * recent one.
	 */
	PopupWindow picDeleteDialog;

	boolean openEmployeeList = false;
	/**
	 * The "flag" extra; "bg" selects change mode and every other value selects new-record mode.
	 */
	String type;
	private String nameCache;
	private RelativeLayout yuangongLayout;
	private LinearLayout addressLayout;
	/**
	 * Existing record key sent as zagldwbm in change mode; "" for a new record.
	 */
	String id;
	/**
	 * Last address text shown, set from the intent, the detail response or an address pick.
	 */
	private String addressValue = "";
	private String name;
	private Button submitNextBtn;
	/**
	 * Sent with every photo upload; starts as "" and is not changed in this class.
	 */
	String relationId = "";
	/**
	 * One decoded bitmap per photo slot, indexed by currentImageIndex (0 to 2).
	 */
	private Bitmap[] bitmaps = new Bitmap[4];
	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;
	/**
	 * Local file path per photo slot; uploadImages reads only slots 0 to 2, and resetImageSlots
	 * sets slots 0 to 3 to "".
	 */
	private String[] imagePaths = new String[5];
	LinearLayout addLayout;
	TextView addText;
	private ImageView addPicView;
	LinearLayout.LayoutParams imageLayoutParams;
	/**
	 * Screen width in pixels, the basis for the square thumbnail size set in initViews.
	 */
	int screenWidth;
	int screenHeight;
	/**
	 * Slot (0, 1 or 2) chosen in Select_image; picks returned to onActivityResult are stored in
	 * this slot.
	 */
	int currentImageIndex;
	ScrollView contentScroll;
	PopupWindow yzmDialog;
	PopupWindow picChooseDialog;
	PopupWindow secondYzmDialog;
	private TextView taskText;
	SpinnerAdapter taskPicker;
	/**
	 * Display names for the task popup, index-aligned with taskList so a chosen row index picks
	 * both name and task.
	 */
	List<String> taskNames = new ArrayList<String>();
	private SpinnerPopupWindow taskPopup;
	LinearLayout taskLayout;
	List<TaskBean.Task> taskList = new ArrayList<TaskBean.Task>();
	/**
	 * Unit type code from the intent, sent as dwlxdm; the value "220" also enables filling the
	 * fenlei_yinshu field.
	 */
	private String paramCode;
	/**
	 * Starts at 1 and rises by one each time a photo lands in slot 0 or 1.
	 */
	int uploadCount = 1;

	// ===== 删除附件 =====
	final void deleteAttachment(String pkid) {
		// Shows the loading dialog, raises the shared needRefresh flag and posts type, user and
		// attachment id to the delete endpoint; RefreshResponseHandler handles the reply.
		MyApp.showLoading(this); // 显示加载对话框
		RentalHouseListActivity.needRefresh = 1;
		String url = AppConfig.URL + "mobile/zp/logoff.do";

		RequestParams params = new RequestParams();
		params.put("type", "fjxx");
		try {
			// UTF-8 is always supported, so this catch does not run in practice; if it did, the
			// request would go out without userId.
			params.put("userId", URLEncoder.encode(MyApp.getStoredValue("logincode"), "utf-8"));
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		params.put("pkid", pkid);

		MyApp.httpClient.post(url, params, new RefreshResponseHandler(RegisterXfzdzdActivity.this));
	}

	@SuppressLint("InflateParams")
	final void showDeletePicDialog(String pkid) {
		LayoutInflater inflater = LayoutInflater.from(context);
		View pv = inflater.inflate(R.layout.dialog_picdel, null);
		TextView button01 = (TextView) pv.findViewById(R.id.button01);
		TextView button02 = (TextView) pv.findViewById(R.id.button02);
		button01.setOnClickListener(new DialogConfirmClickListener(this, pkid));
		button02.setOnClickListener(new DialogDismissClickListener(this));

		picDeleteDialog = new PopupWindow(pv, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// A non-null background plus focusable lets the popup take focus and key input while it is
		// open.
		picDeleteDialog.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		picDeleteDialog.setAnimationStyle(R.style.AppBaseTheme);
		picDeleteDialog.setFocusable(true);

		picDeleteDialog.showAtLocation(contentScroll, Gravity.CENTER, 0, 0);

	}

	/**
	 * Reads the card's character data as GBK text holding JSON with Name.value and Num.value, and
	 * copies them into the owner name and ID fields.
	 */
	private void fillOwnerFromIdCard(IdCardInfo idCardInfo) {
		try {
			String json = new String(idCardInfo.getCharInfo(), "gbk");
			// Name is set before Num is read, so a record missing Num still updates the name
			// before the JSONException is printed.
			JSONObject jso = new JSONObject(json.trim());
			TextView viewText = (TextView) findViewById(R.id.name_ower);
			((TextView) findViewById(R.id.name_ower))
					.setText(jso.getJSONObject("Name").getString("value"));
			((TextView) findViewById(R.id.cardid_ower))
					.setText(jso.getJSONObject("Num").getString("value"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Maps a detail response onto the form: attachment thumbnails first, then unit, address,
	 * contact, category, task and owner fields. Most text keys are shown as "" when the server
	 * sends the string "null". A JSONException from any missing key stops the mapping at that
	 * point, so fields after it keep their earlier values.
	 */
	void fillCompanyDetail(JSONObject json) {
		try {
			// fjlist is split three separate times so each array can be rewritten on its own; for
			// "a,b", fileIds stays [a,b] while the other two become URLs.
			String fjlist = json.getString("fjlist");
			thumbnailUrls = fjlist.split(",");
			fileIds = fjlist.split(",");
			fileDetailUrls = fjlist.split(",");
			// "".split(",") yields [""], so an empty list lands in the first GONE branch, while
			// ",".split(",") yields a zero-length array and lands in the outer else.
			if (fileDetailUrls.length > 0) {
				if (fileDetailUrls[0].equals("")) {
					oldImageLayout.setVisibility(View.GONE);
				} else {
					oldImageLayout.setVisibility(View.VISIBLE);
				}
			} else {
				oldImageLayout.setVisibility(View.GONE);
			}
			for (int i = 0; i < fileDetailUrls.length; i++) {
				try {
					// Example for id a: URL + "mobile/zp/queryOne.do?type=fjxx&userId=<encoded
					// login>&pkid=a"; the thumbnail form uses queryThumbnail.do with size=200.
					fileDetailUrls[i] = AppConfig.URL
							+ "mobile/zp/queryOne.do?" + "type=fjxx" + "&userId="
							+ URLEncoder.encode(MyApp.getStoredValue("logincode"), "utf-8")
							+ "&pkid=" + fileDetailUrls[i];
					thumbnailUrls[i] = AppConfig.URL
							+ "mobile/zp/queryThumbnail.do?" + "size=200"
							+ "&type=fjxx" + "&userId="
							+ URLEncoder.encode(MyApp.getStoredValue("logincode"), "utf-8")
							+ "&pkid=" + thumbnailUrls[i];
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}
			// All three old-photo cells are hidden first, so only the first three ids are shown
			// and cells left over from a previous response disappear.
			layout1Old.setVisibility(View.GONE);
			layout2Old.setVisibility(View.GONE);
			layout3Old.setVisibility(View.GONE);
			for (int i = 0; i < fileDetailUrls.length; i++) {
				if (i == 0) {
					layout1Old.setVisibility(View.VISIBLE);
					clearOld1.setVisibility(View.VISIBLE);
					imageLoader.displayImage(thumbnailUrls[i],
							imageOld1, displayOptions);
				}
				if (i == 1) {
					layout2Old.setVisibility(View.VISIBLE);
					clearOld2.setVisibility(View.VISIBLE);
					imageLoader.displayImage(thumbnailUrls[i],
							imageOld2, displayOptions);
				}
				if (i == 2) {
					layout3Old.setVisibility(View.VISIBLE);
					clearOld3.setVisibility(View.VISIBLE);
					imageLoader.displayImage(thumbnailUrls[i],
							imageOld3, displayOptions);
				}
			}
			TextView viewText = (TextView) findViewById(R.id.name_qiye);
			((TextView) findViewById(R.id.name_qiye))
					.setText(json.getString("dwmc"));
			viewText = (TextView) findViewById(R.id.address_qiye);
			viewText.setText(json.getString("dwdzQhnxxdz"));
			// The trimmed address code is kept in the tag, and submitCompany refuses to submit
			// without it.
			viewText.setTag(json.getString("dwdzDzbm").trim());
			addressValue = json.getString("dwdzQhnxxdz");
// -----------------消防重点含有字段-----------------------
			((TextView) findViewById(R.id.xfzdmc))
					.setText(json.getString("xfzdmc").equals("null") ? "" : json
							.getString("xfzdmc"));
			((TextView) findViewById(R.id.phone_xfzd)).setText(json
					.getString("xfzddh").equals("null") ? "" : json
					.getString("xfzddh"));

			///-----------end-------------------------------------
			((TextView) findViewById(R.id.daima_qiye)).setText(json.getString(
					"yyzzh").equals("null") ? "" : json.getString("yyzzh"));
			((TextView) findViewById(R.id.name_lxr))
					.setText(json.getString("lxr").equals("null") ? "" : json
							.getString("lxr"));
			((TextView) findViewById(R.id.phone_qiye)).setText(json.getString(
					"lxdh").equals("null") ? "" : json.getString("lxdh"));
			((TextView) findViewById(R.id.jwdxx_xfzd)).setText(json.getString(
					"jwdxx").equals("null") ? "" : json.getString("jwdxx"));
			// The extra category and person rows are shown only when the display value equals "是",
			// and their values are filled only in that case.
			if ("是".equals(json.getString("sfjxcs_droplb"))) {
				categoryLayout.setVisibility(View.VISIBLE);
				xfrLayout.setVisibility(View.VISIBLE);
				xfrCardLayout.setVisibility(View.VISIBLE);
				xfrPhoneLayout.setVisibility(View.VISIBLE);
				categoryText.setText(json.getString("jxcsfl_droplb"));
				categoryText.setTag(json.getString("jxcsfl"));
				xfrNameText.setText(json.getString("xfaqzrrXm"));
				xfrCardText.setText(json.getString("xfaqzrrGmsfhm"));
				xfrPhoneText.setText(json.getString("xfaqzrrLxdh"));
			} else {
				categoryLayout.setVisibility(View.GONE);
				xfrLayout.setVisibility(View.GONE);
				xfrCardLayout.setVisibility(View.GONE);
				xfrPhoneLayout.setVisibility(View.GONE);
			}
			TextView textChangSuo = (TextView) findViewById(R.id.changsuo_nine);
			textChangSuo.setText(json.getString("sfjxcs_droplb"));
			// The tag holds the code form of the choice; submitCompany sends this tag as sfjxcs
			// and checks the text to decide whether the extra rows are required.
			textChangSuo.setTag(json.getString("sfjxcs"));
			textChangSuo = (TextView) findViewById(R.id.fenlei_yinshu);
			if ("220".equals(paramCode)) {
				textChangSuo.setText(json.getString("ysyfl_droplb"));
				textChangSuo.setTag(json.getString("ysyfl"));
			}
			// A task is shown only when ssrwbh is not "", the string "null" or null; otherwise the
			// task row is hidden.
			if (json.getString("ssrwbh") != null
					&& !json.getString("ssrwbh").equals("")
					&& !json.getString("ssrwbh").equals("null")) {
				taskText.setText(json.getString("ssrwbh_droplb"));
				taskText.setTag(json.getString("ssrwbh"));
				taskLayout.setVisibility(View.VISIBLE);
			} else {
				taskLayout.setVisibility(View.GONE);
			}
			((TextView) findViewById(R.id.name_ower)).setText(json.getString(
					"fzXm").equals("null") ? "" : json.getString("fzXm"));
			((TextView) findViewById(R.id.cardid_ower)).setText(json.getString(
					"fzGmsfhm").equals("null") ? "" : json
					.getString("fzGmsfhm"));
			((TextView) findViewById(R.id.phone_ower)).setText(json.getString(
					"fzLxdh").equals("null") ? "" : json.getString("fzLxdh"));

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same GBK JSON parsing as the owner variant, but the values go into the second person's name
	 * and ID fields.
	 */
	private void fillXfrFromIdCard(IdCardInfo idCardInfo) {
		try {
			String json = new String(idCardInfo.getCharInfo(), "gbk");
			JSONObject jso = new JSONObject(json.trim());
			TextView viewText = (TextView) findViewById(R.id.xiaofangren);
			((TextView) findViewById(R.id.xiaofangren)).setText(jso
					.getJSONObject("Name").getString("value"));
			((TextView) findViewById(R.id.card_xfr)).setText(jso
					.getJSONObject("Num").getString("value"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sends the form JSON as a GET query: the JSON is URL-encoded, passed through
	 * ParamEncoder.encode and appended with the user and type code. Change mode also appends
	 * zagldwbm. If encoding throws, url stays "". SaveObjResponseHandler receives the reply.
	 */
	private void saveCompany(JSONObject json) {
		MyApp.showLoading(this);
		String url = "";
		try {
			// type 为 bg 时为变更，附带 zagldwbm
			if (type.equals("bg")) {
				url = AppConfig.URL
						+ "mobile/dw/saveDwxx.do?"
						+ "userId="
						+ URLEncoder
						.encode(MyApp.getStoredValue("logincode"), "utf-8")
						+ "&jsonstr="
						+ ParamEncoder.encode(URLEncoder.encode(
						json.toString(), "utf-8"))

						+ "&dwlxdm=" + paramCode + "&zagldwbm=" + id;
			} else {
				url = AppConfig.URL
						+ "mobile/dw/saveDwxx.do?"
						+ "userId="
						+ URLEncoder
						.encode(MyApp.getStoredValue("logincode"), "utf-8")
						+ "&jsonstr="
						+ ParamEncoder.encode(URLEncoder.encode(
						json.toString(), "utf-8")) + "&dwlxdm="
						+ paramCode;
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		MyApp.httpClient.get(url,
				new SaveObjResponseHandler(RegisterXfzdzdActivity.this));
	}

	// ===== 上传附件 =====
	final void uploadImages() {
		MyApp.showLoading(this);
		String url = AppConfig.URL + "mobile/zp/add.do";
		RequestParams params = new RequestParams();
		params.put("type", "fjxx");

		try {
			params.put("userId",
					URLEncoder.encode(MyApp.getStoredValue("logincode"), "utf-8"));
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		params.put("relationId", relationId);

		List<String> paths = new ArrayList<String>();

		// Slots hold "" after a reset or a clear, and "null" text is treated as empty as well.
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

		JSONArray jsonArray = new JSONArray();
		for (int i = 0; i < paths.size(); i++) {
			// A JSONException skips only that one file; the rest of the array is still sent.
			JSONObject jobj = new JSONObject();
			try {
				jobj.put("fileName", paths.get(i));
				jobj.put("type", "image/png");
				jobj.put("affix", MyApp.encodeFile(paths.get(i)));
				jsonArray.put(jobj);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		try {
			params.put("jsonstr",
					ParamEncoder.encode(URLEncoder.encode(
							jsonArray.toString(), "utf-8")));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		MyApp.httpClient.post(url, params,
				new SubmitResponseHandler(RegisterXfzdzdActivity.this));

	}

	@SuppressLint("InflateParams")
	private void initPicChooseDialog() {
		LayoutInflater inflater = LayoutInflater.from(context);
		View pv = inflater.inflate(R.layout.dialog_picsc, null);
		TextView button01 = (TextView) pv.findViewById(R.id.button01);
		TextView button02 = (TextView) pv.findViewById(R.id.button02);
		button01.setOnClickListener(new CameraClickListener(this));
		button02.setOnClickListener(new PicPickCameraListener(this));

		picChooseDialog = new PopupWindow(pv, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		picChooseDialog.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		picChooseDialog.setAnimationStyle(R.style.AppBaseTheme);
		picChooseDialog.setFocusable(true);
	}

	/**
	 * Three-option popup built on the dialog_yzm layout; button01, button02 and button03 each get
	 * their own listener.
	 */
	private void initYzmDialog() {
		LayoutInflater inflater = LayoutInflater.from(this);
		View pv = inflater.inflate(R.layout.dialog_yzm, null);
		TextView button01 = (TextView) pv.findViewById(R.id.button01);
		TextView button02 = (TextView) pv.findViewById(R.id.button02);
		TextView button03 = (TextView) pv.findViewById(R.id.button03);

		button03.setOnClickListener(new XfzdzdFaceClickListener(this));
		button01.setOnClickListener(new VideoLaunchClickListener(this));
		button02.setOnClickListener(new NfcMainClickListener(this));

		yzmDialog = new PopupWindow(pv, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		yzmDialog.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		yzmDialog.setAnimationStyle(R.style.AppBaseTheme);
		yzmDialog.setFocusable(true);

	}

	/**
	 * Same layout as initYzmDialog but wired to a second set of listeners, so two separate popups
	 * exist at once.
	 */
	private void initSecondYzmDialog() {
		LayoutInflater inflater = LayoutInflater.from(this);
		View pv = inflater.inflate(R.layout.dialog_yzm, null);
		TextView button01 = (TextView) pv.findViewById(R.id.button01);
		TextView button02 = (TextView) pv.findViewById(R.id.button02);
		TextView button03 = (TextView) pv.findViewById(R.id.button03);

		button03.setOnClickListener(new FaceAlignClickListener(this));
		button01.setOnClickListener(new VideoDialogClickListener(this));
		button02.setOnClickListener(new NfcDialogClickListener(this));

		secondYzmDialog = new PopupWindow(pv, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		secondYzmDialog.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		secondYzmDialog.setAnimationStyle(R.style.AppBaseTheme);
		secondYzmDialog.setFocusable(true);

	}

	/**
	 * Empties photo slots 0 to 3 so uploadImages skips them until new photos arrive; slot 4 is not
	 * touched.
	 */
	private void resetImageSlots() {
		for (int i = 0; i < 4; i++) {
			imagePaths[i] = "";
		}
		pendingText = "";
	}

	/**
	 * Requests the record detail for id with the user's encoded login; DetailResponseHandler
	 * receives the reply.
	 */
	final void loadCompanyDetail() {
		MyApp.showLoading(this);
		JSONObject json = new JSONObject();
		try {
			json.put("zagldwbm", URLEncoder.encode(id + "", "utf-8"));
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		String url = null;
		try {
			url = AppConfig.URL + "mobile/dw/dwxxDetail.do?" + "userId="
					+ URLEncoder.encode(MyApp.getStoredValue("logincode"), "utf-8")
					+ "&zagldwbm=" + id;
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		MyApp.httpClient.get(url,
				new DetailResponseHandler(RegisterXfzdzdActivity.this));
	}

	/**
	 * Sizes the popup to two thirds of the task row's width before dropping it under the task
	 * text; a 900-pixel row gives 600. The row must already be laid out, or the width is 0.
	 */
	final void showTaskPopup() {
		taskPopup.setWidth(taskLayout.getWidth() * 2 / 3);
		taskPopup.showAsDropDown(taskText);
	}

	/**
	 * Asks for the task list with the login code as both userId and slr, plus xxycl "2";
	 * TaskListResponseHandler receives the reply.
	 */
	private void loadTaskList() {
		RequestParams params = new RequestParams();
		params.put("userId", MyApp.getStoredValue("logincode"));
		params.put("slr", MyApp.getStoredValue("logincode"));
		params.put("xxycl", "2");

		String url = AppConfig.URL + "mobile/rw/queryRwList.do?";
		MyApp.httpClient.post(url, params,
				new TaskListResponseHandler(RegisterXfzdzdActivity.this));
	}

	private void initImageOptions(Context context) {
		// Loading, empty and failed images all show the same placeholder, and results are cached
		// in memory and on disk. RGB_565 uses 2 bytes per pixel instead of the 4 used by
		// ARGB_8888.
		displayOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.ssp_pic)
				.showImageForEmptyUri(R.drawable.ssp_pic)
				.imageScaleType(ImageScaleType.EXACTLY)
				.showImageOnFail(R.drawable.ssp_pic).cacheInMemory(true)
				.cacheOnDisk(true)
				.considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
	}

	/**
	 * Removes a photo and shifts later ones left so filled slots stay contiguous; for example,
	 * clearing slot 0 turns paths [a,b,c] into [b,c,""]. A tag of 1 marks a slot holding a photo
	 * and "" marks an empty slot.
	 */
	public void Clear_image(View v) {
		switch (v.getId()) {
			case R.id.image_clear1:
				imagePaths[0] = "";
				((ImageView) findViewById(R.id.image_1))
						.setImageResource(R.drawable.addimage);
				imagePaths[0] = imagePaths[1];
				imagePaths[1] = imagePaths[2];
				imagePaths[2] = "";

				// The == comparison works on the "" literal because string literals are interned
				// and this class only ever stores that literal as the empty tag.
				if (image2.getTag() == "") {
					addLayout.setVisibility(View.VISIBLE);
				} else {
					image2.setTag("");
					image1.setImageDrawable(image2.getDrawable());
					layout1.setVisibility(View.VISIBLE);
				}
				// If slot 3 is empty, slot 2 is reset and slot 3 hidden; otherwise slot 3's
				// picture moves into slot 2 and slot 3 is emptied.
				if (image3.getTag() == null || image3.getTag() == "") {
					clearButton = (ImageView) findViewById(R.id.image_clear2);
					clearButton.setVisibility(View.INVISIBLE);
					image2.setImageResource(R.drawable.addimage);
					image2.setTag("");
					layout3.setVisibility(View.INVISIBLE);
				} else {
					image3.setTag("");
					// 在图片2的位置上显示图片3里面的图片，图片3置空
					image2.setImageDrawable(image3.getDrawable());
					image2.setTag(1);
					image3.setImageResource(R.drawable.addimage);
					clearButton = (ImageView) findViewById(R.id.image_clear3);
					clearButton.setVisibility(View.INVISIBLE);
				}

				break;
			case R.id.image_clear2:
				// Clearing slot 1 moves only slot 2 down; slot 0 is untouched.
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
				((ImageView) findViewById(R.id.image_3))
						.setImageResource(R.drawable.addimage);
				// Only the tapped clear button is hidden; the slot itself stays visible for a new
				// pick.
				v.setVisibility(View.GONE);
				image3.setTag("");
				break;
			default:
				break;
		}
	}

	/**
	 * Records the tapped slot, its index and its clear button before opening the source chooser,
	 * because onActivityResult reads all three when the photo returns.
	 */
	public void Select_image(View v) {
		currentImageView = (ImageView) v; // 当前图片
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

			default:
				break;
		}
		picChooseDialog.showAtLocation(contentScroll, Gravity.CENTER, 0, 0);
	}

	@Override
	public void onItemChosen(int index) {
		if (index >= 0 && index <= taskNames.size()) {
			String content = "";
			content = taskNames.get(index);
			taskText.setText(content.toString());
			taskText.setTag(taskList.get(index).xxid.toString());
		}
	}

	// =========================== 生命周期 ===========================
	@Override
	public void initLayout() {
		// 绑定布局文件（默认读取目录是res/layout/）
		setContentView(new HelpView(context,
				R.layout.activity_registerxfzdzd,
				"RegisterXfzdzdActivity", "小助手"));
		
		imageLoader = ImageLoader.getInstance();
		initImageOptions(this);

		// 初始化操作
		openEmployeeList = false;
		// The intent must carry "flag": the equals call below and the later checks dereference it.
		type = getIntent().getStringExtra("flag"); // 新增或变更标记
		paramCode = getIntent().getStringExtra("paramCode"); // 单位类型代码

		name = getIntent().getStringExtra("name"); // 单位类型名称

		if (type.equals("bg")) {
			id = getIntent().getStringExtra("id");
		} else {
			id = "";
		}
		// nameCache is assigned only when no name extra was passed.
		if (name == null) {
			nameCache = "";
		}
	}

	// =========================== 初始化 ===========================
	@Override
	public void initViews() {

		// The popups are built before any view that opens them can be tapped.
		initYzmDialog(); // 初始化验证码对话框
		initSecondYzmDialog(); // 初始化第二个验证码对话框
		initPicChooseDialog(); // 初始化附件添加方式对话框

		// ====== 点击按钮时显示的弹出窗口 ======
		identifyOwnerText = (TextView) findViewById(R.id.shibie);

		identifyOwnerText.setOnClickListener(new ShowPopupClickListener(this));

		identifyXfrText = (TextView) findViewById(R.id.shibie2);

		identifyXfrText.setOnClickListener(new ShowDialogClickListener(this));

		// ====== 地址点击按钮 ======
		TextView viewText = (TextView) findViewById(R.id.address_qiye);

		// The starting address text and its code tag come from the intent; in change mode the
		// detail response later replaces both.
		addressValue = getIntent().getStringExtra("xxdzvalue");
		viewText.setText(addressValue);
		viewText.setTag(getIntent().getStringExtra("xxdzcode"));

		contentScroll = (ScrollView) findViewById(R.id.content);

		// 右方按钮
		rightBtn = (Button) findViewById(R.id.right_Btn);
		rightBtn.setText("注销");

		// 提交按钮
		submitBtn = (Button) findViewById(R.id.submit);
		headBackBtn = (ImageButton) findViewById(R.id.head_back);
		headTitle = (TextView) findViewById(R.id.head_title);
		yuangongLayout = (RelativeLayout) findViewById(R.id.yuangongmessage_layout);
		// Change mode shows the right-hand button and the employee row, titles the screen as a
		// change and requests the stored record; new mode hides both and uses the collection
		// title.
		if (type.equals("bg")) {
			rightBtn.setVisibility(View.VISIBLE);
			yuangongLayout.setVisibility(View.VISIBLE);
			headTitle.setText(name + "信息变更");
			loadCompanyDetail();
		} else {
			yuangongLayout.setVisibility(View.GONE);
			headTitle.setText(name + "信息采集");
			rightBtn.setVisibility(View.GONE);
		}
		// ====== 关联任务 ======
		taskLayout = (LinearLayout) findViewById(R.id.task_layout);
		taskText = (TextView) findViewById(R.id.task);
		// The task request is sent before the adapter and popup are built on the shared taskNames
		// list.
		loadTaskList();
		taskPicker = new SpinnerAdapter(this, taskNames);
		taskPicker.setItems(taskNames, 0);
		taskPopup = new SpinnerPopupWindow(this);
		taskPopup.setAdapter(taskPicker);
		taskPopup.setOnItemChosenListener(this);

		// 保存下一个按钮
		submitNextBtn = (Button) findViewById(R.id.submitandgonext);
		// 找到盛放修改前图片的控件
		oldImageLayout = (LinearLayout) findViewById(R.id.imgliold);

		clearOld1 = (ImageView) findViewById(R.id.image_clear1old);
		clearOld2 = (ImageView) findViewById(R.id.image_clear2old);
		clearOld3 = (ImageView) findViewById(R.id.image_clear3old);
		clearOld1.setOnClickListener(new FirstItemClickListener(this));
		clearOld2.setOnClickListener(new XfzdzdPhotoOneClickListener(this));
		clearOld3.setOnClickListener(new XfzdzdPhotoTwoClickListener(this));

		// 根据屏幕宽度计算图片大小
		DisplayMetrics display = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(display);
		screenWidth = display.widthPixels;
		screenHeight = display.heightPixels;
		// Every photo cell is square at a quarter screen width minus 10 pixels; a 1080-pixel
		// screen gives 260 by 260 with a 30-pixel left margin.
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
		// The image views inside each cell get the same square size.
		RelativeLayout.LayoutParams image_param = new RelativeLayout.LayoutParams(
				screenWidth / 4 - 10, screenWidth / 4 - 10);
		image1 = (ImageView) findViewById(R.id.image_1);
		image2 = (ImageView) findViewById(R.id.image_2);
		image3 = (ImageView) findViewById(R.id.image_3);
		imageOld1 = (ImageView) findViewById(R.id.image_1old);
		imageOld2 = (ImageView) findViewById(R.id.image_2old);
		imageOld3 = (ImageView) findViewById(R.id.image_3old);

		image1.setLayoutParams(image_param);
		image2.setLayoutParams(image_param);
		image3.setLayoutParams(image_param);
		imageOld1.setLayoutParams(image_param);
		imageOld2.setLayoutParams(image_param);
		imageOld3.setLayoutParams(image_param);

		// Each old thumbnail gets its own listener for one of the three positions.
		imageOld1.setOnClickListener(new XfzdzdImageDetailZeroListener(this));
		imageOld2.setOnClickListener(new XfzdzdImageDetailOneListener(this));
		imageOld3.setOnClickListener(new XfzdzdImageDetailTwoListener(this));

		addLayout = (LinearLayout) findViewById(R.id.addli); // 外框
		addText = (TextView) findViewById(R.id.add);
		addPicView = (ImageView) findViewById(R.id.addpic); // 图片（+号）
		addPicView.setLayoutParams(imageLayoutParams); // 重置布局参数
		// The plus image is sized like a photo cell so it lines up with the slots.
		addPicView.setOnClickListener(new XfzdzdForwardClickListener(this));
// -----------当场所性质为是的时候需要的字段集合-----
		categoryLayout = (LinearLayout) findViewById(R.id.fenlei_nine_layout);
		xfrLayout = (LinearLayout) findViewById(R.id.xiaofangren_layout);
		xfrCardLayout = (LinearLayout) findViewById(R.id.card_xiaofang_layout);
		xfrPhoneLayout = (LinearLayout) findViewById(R.id.phone_xfr_layout);
		xfrNameText = (TextView) findViewById(R.id.xiaofangren);
		xfrCardText = (TextView) findViewById(R.id.card_xfr);
		xfrPhoneText = (TextView) findViewById(R.id.phone_xfr);
		categoryText = (TextView) findViewById(R.id.fenlei_nine);

		// -----------end---------------------------------
		addressLayout = (LinearLayout) findViewById(R.id.address_qiye_layout);


		// Photo slots are reset after the views exist, so the first upload starts empty.
		resetImageSlots();

		// 读取最新的GPS坐标
		((TextView) findViewById(R.id.jwdxx_xfzd)).setText(AppConfig.xCoordinate
				+ "," + AppConfig.yCoordinate);
	}

	// =========================== 绑定事件 ===========================
	@Override
	public void initListeners() {
		taskLayout.setOnClickListener(new XfzdzdActionClickListener(this));
		xfrCardText.setOnFocusChangeListener(new XfzdzdTextFormatFocusListener(this));

		addressLayout.setOnClickListener(new XfzdzdAddressClickListener(this));

		headBackBtn.setOnClickListener(new FinishClickListener(this));

		// 标题右侧按钮－注销
		rightBtn.setOnClickListener(new CancelTezhongClickListener(this));
		// 是否是九小场所
		TextView jiuxiaochangdit = (TextView) findViewById(R.id.changsuo_nine);
		// The yes/no field's text changes go to YesToggleTextWatcher.
		jiuxiaochangdit.addTextChangedListener(new YesToggleTextWatcher(this));
		// ===== 九小场所分类 =====
		findViewById(R.id.fenlei_nine_layout)
				.setOnClickListener(
						new PoliceRegionPickerListener(this, R.id.fenlei_nine, "九小场所分类",
								new String[]{"SQJW_JXCSFL"}, "jxcsfl"));
		findViewById(R.id.changsuo_nine_layout)
				.setOnClickListener(
						new PoliceRegionPickerListener(this, R.id.changsuo_nine, "是否九小场所",
								new String[]{"MOBILE_YN"}, "changsuo"));
		yuangongLayout.setOnClickListener(new EmployeeListClickListener(this));
		// 底部按钮
		submitBtn.setOnClickListener(new ClearFlagClickListener(this));

		submitNextBtn.setOnClickListener(new SetFlagClickListener(this));

	}

	// =========================== 其它中间事件处理 ===========================
	protected void submitCompany() {
		if (type.equals("bg")) {
			ChangSuoListActivity.resumeFlag = 1;
		}
		JSONObject json = new JSONObject();
		try {
			json.put("xzb", AppConfig.xCoordinate);
			json.put("yzb", AppConfig.yCoordinate);

			TextView text = (TextView) findViewById(R.id.name_ower);
			if (text.getText() == null
					|| text.getText().toString().equals("")
					|| text.getText().toString().equals("null")) {
				json.put("fzXm", "");
			} else {
				json.put("fzXm", text.getText().toString());
			}
			text = (TextView) findViewById(R.id.cardid_ower);
			if (text.getText() == null
					|| text.getText().toString().equals("")
					|| text.getText().toString().equals("null")) {
				json.put("fzGmsfhm", "");
			} else {
				// A non-empty owner ID must be 18 characters, and IdCardUtil.validate must return
				// ""; any other return value is shown as the error text.
				if (text.getText().toString().length() == 18) {
					if (!IdCardUtil.validate(text.getText()
							.toString()).equals("")) {

						ToastUtil.show(IdCardUtil.validate(text
								.getText().toString()));
						return;
					}
				} else {
					ToastUtil.show("请输入18位身份证号！");
					return;
				}
				json.put("fzGmsfhm", text.getText().toString());
			}
			text = (TextView) findViewById(R.id.phone_ower);
			if (text.getText() == null
					|| text.getText().toString().equals("")
					|| text.getText().toString().equals("null")) {
				// The owner phone is required even though the owner name and ID are optional.
				ToastUtil.show("房主联系方式不能为空！");
				return;
			} else {
				json.put("fzLxdh", text.getText().toString());
			}
			text = (TextView) findViewById(R.id.name_qiye);
			if (text.getText() == null
					|| text.getText().toString().equals("")
					|| text.getText().toString().equals("null")) {
				ToastUtil.show("企业名不能为空！");
				return;
			}
			json.put("dwmc", text.getText().toString());

			// --------------消防重点部分字段-----------------------
			text = (TextView) findViewById(R.id.xfzdmc);
			// These two fields are sent exactly as typed, blank or not.
			if (text.getText() == null
					|| text.getText().toString().equals("")
					|| text.getText().toString().equals("null")
					) {
			}
				json.put("xfzdmc", text.getText().toString());

			text = (TextView) findViewById(R.id.phone_xfzd);
			if (text.getText() == null
					|| text.getText().toString().equals("")
					|| text.getText().toString().equals("null")) {
			}
			json.put("xfzddh", text.getText().toString());

// --------------------end---------------------------------------

			text = (TextView) findViewById(R.id.daima_qiye);
			if (text.getText() == null
					|| text.getText().toString().equals("")
					|| text.getText().toString().equals("null")) {
				json.put("yyzzh", "");
			} else {
				json.put("yyzzh", text.getText().toString());
			}
			text = (TextView) findViewById(R.id.name_lxr);
			if (text.getText() == null
					|| text.getText().toString().equals("")
					|| text.getText().toString().equals("null")) {
				json.put("lxr", "");
			}
			json.put("lxr", text.getText().toString());

			text = (TextView) findViewById(R.id.phone_qiye);
			if (text.getText() == null
					|| text.getText().toString().equals("")
					|| text.getText().toString().equals("null")) {
				json.put("lxdh", "");
			}
			json.put("lxdh", text.getText().toString());

			// Both the address text and its code tag are required; text typed without choosing a
			// listed address has no tag and is rejected.
			text = (TextView) findViewById(R.id.address_qiye);
			if (text.getText() == null
					|| text.getText().toString().equals("")
					|| text.getText().toString().equals("null")) {
				ToastUtil.show("详细地址不能为空！");
				return;
			} else if (text.getTag() == null
					|| text.getTag().toString().equals("")
					|| text.getTag().toString().equals("null")) {
				ToastUtil.show("该地址未收录请仔细核对！");
				return;
			}
			json.put("dwdzQhnxxdz", text.getText().toString());
			json.put("dwdzDzbm", text.getTag().toString());

			text = (TextView) findViewById(R.id.jwdxx_xfzd);
			if (text.getText() == null
					|| text.getText().toString().equals("")
					|| text.getText().toString().equals("null")) {
				json.put("jwdxx", "");
			} else {
				json.put("jwdxx", text.getText().toString());
			}
// ---------------------------九小场所---------------------------------
			text = (TextView) findViewById(R.id.changsuo_nine);
			// The yes/no choice is checked through its tag; the extra fields are checked only when
			// its text is "是".
			if (text.getTag() == null
					|| text.getTag().toString().equals("")
					|| text.getTag().toString().equals("null")) {
				ToastUtil.show("请选择是否");
				return;
			} else {
				if (text.getText().toString().equals("是")) {
					if (categoryText.getText() == null
							|| categoryText.getText().toString().equals("")
							|| categoryText.getText().toString().equals("null")) {
						ToastUtil.show("请选择九小场所分类");
						return;
					}
					// The category's code tag is sent, not its display text.
					json.put("jxcsfl", categoryText.getTag().toString());
					if (xfrNameText.getText() == null
							|| xfrNameText.getText().toString().equals("")
							|| xfrNameText.getText().toString().equals("null")) {
						json.put("xfaqzrrXm", "");
					} else {
						json.put("xfaqzrrXm", xfrNameText.getText()
								.toString());
					}
					if (xfrCardText.getText() == null
							|| xfrCardText.getText().toString().equals("")
							|| xfrCardText.getText().toString().equals("null")) {
						json.put("xfaqzrrGmsfhm", "");
					} else {
						// A non-empty second-person ID follows the same 18-character and
						// IdCardUtil rules as the owner ID.
						if (xfrCardText.getText().toString().length() == 18) {
							if (!IdCardUtil.validate(xfrCardText
									.getText().toString()).equals("")) {

								ToastUtil.show(IdCardUtil.validate(xfrCardText
										.getText().toString()));
								return;
							}
						} else {
							ToastUtil.show("请输入18位消防责任人身份证号！");
							return;
						}
						json.put("xfaqzrrGmsfhm", xfrCardText.getText()
								.toString());
					}
					if (xfrPhoneText.getText() == null
							|| xfrPhoneText.getText().toString().equals("")
							|| xfrPhoneText.getText().toString().equals("null")) {
						json.put("xfaqzrrLxdh", "");
					} else {
						json.put("xfaqzrrLxdh", xfrPhoneText.getText()
								.toString());
					}
				}
			}
			json.put("sfjxcs", text.getTag().toString());
// -------------------------end-----------------------------------
			text = (TextView) findViewById(R.id.task);
			// Linking a task is optional; ssrwbh is left out when no task tag is set.
			if (text.getTag() == null
					|| text.getTag().toString().equals("")
					|| text.getTag().toString().equals("null")) {
			} else {
				json.put("ssrwbh", text.getTag().toString());
			}
			// type 为 bg 时为变更，附带 zagldwbm
			if (type.equals("bg")) {
				json.put("zagldwbm", id);
				json.put("dwlxdm", paramCode);
			} else {
				json.put("dwlxdm", paramCode);
			}
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
		saveCompany(json);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			if (requestCode == 1000) {
				// The shared needRefresh flag is raised before finishing.
				RentalHouseListActivity.needRefresh = 1;
				finish();
			}
			// Extras sfzh and xm fill the owner ID and name only when they are non-empty, so blank
			// values keep what was typed.
			if (requestCode == 666666) {
				if (data != null) {
					String carId = data.getStringExtra("sfzh");
					String name = data.getStringExtra("xm");
					String faceImg = data.getStringExtra("xp");
					TextView viewText = (TextView) findViewById(R.id.name_ower);
					if (name != null && !name.equals(""))
						((TextView) findViewById(R.id.name_ower)).setText(name);
					if (carId != null && !carId.equals(""))
						((TextView) findViewById(R.id.cardid_ower))
								.setText(carId);
				}
			} else if (requestCode == 777777) {
				// The same extras fill the chuzu_name and cardid_chuzu fields.
				if (data != null) {
					String carId = data.getStringExtra("sfzh");
					String name = data.getStringExtra("xm");
					String faceImg = data.getStringExtra("xp");
					TextView viewText = (TextView) findViewById(R.id.chuzu_name);
					if (name != null && !name.equals(""))
						((TextView) findViewById(R.id.chuzu_name))
								.setText(name);
					if (carId != null && !carId.equals(""))
						((TextView) findViewById(R.id.cardid_chuzu))
								.setText(carId);
				}
			}
			boolean flag = false;
			// Case 2 is a gallery pick resolved to a file path; case 3 reads a fixed camera file
			// under external storage. Both store the result in slot currentImageIndex.
			switch (requestCode) {
				case 2:
					if (requestCode == 2 && resultCode == RESULT_OK && null != data) {

						Uri selectedImage = data.getData();
						String[] filePathColumn = {MediaStore.Images.Media.DATA};
						Cursor cursor = this.getContentResolver().query(
								selectedImage, filePathColumn, null, null, null);
						String picturePath = "";
						// When the media query returns no cursor, no row or no such column, the
						// path is resolved from the Uri through MyApp instead.
						if (cursor != null) {
							int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
							// moveToFirst being false or the column being missing both fall back
							// to MyApp.getPathFromUri.
							picturePath = cursor.moveToFirst() && columnIndex >= 0 ? cursor.getString(columnIndex)
									: MyApp.getPathFromUri(context, selectedImage);
							cursor.close();
						} else {
							picturePath = MyApp.getPathFromUri(context, selectedImage);
						}
						// A null bitmap leaves the slot path and view unchanged.
						bitmaps[currentImageIndex] = BitmapUtil.decodeSampledBitmap(
								picturePath, 500, 600);
						if (bitmaps[currentImageIndex] != null) {
							// The path returned by saveTempBitmap is what uploadImages later
							// sends.
							imagePaths[currentImageIndex] = BitmapUtil.saveTempBitmap(data,
									bitmaps[currentImageIndex]);
							try {
								addLayout.setVisibility(View.GONE);
								currentImageView.setVisibility(View.VISIBLE);
								currentImageView.setImageBitmap(bitmaps[currentImageIndex]);
								// Tag 1 marks the slot as holding a photo; Clear_image and the
								// reveal step below read it.
								currentImageView.setTag(1);
								flag = true;
								if (clearButton != null)
									clearButton.setVisibility(View.VISIBLE);
							} catch (Exception e) {
							}
						}
					}
					flag = true;
					break;
				case 3:
					try {
						// Failures while reading the fixed file are swallowed, leaving the slot's
						// previous bitmap to the null check below.
						bitmaps[currentImageIndex] = BitmapUtil.decodeSampledBitmap(
								Environment.getExternalStorageDirectory() + "/images/workupload.jpg",
								500, 600);
					} catch (Exception e) {
					}
					if (bitmaps[currentImageIndex] != null) {
						imagePaths[currentImageIndex] = BitmapUtil.saveTempBitmap(data,
								bitmaps[currentImageIndex]);
						try {
							addLayout.setVisibility(View.GONE);
							currentImageView.setVisibility(View.VISIBLE);
							currentImageView.setImageBitmap(bitmaps[currentImageIndex]);
							currentImageView.setTag(1);
							if (clearButton != null)
								clearButton.setVisibility(View.VISIBLE);
							flag = true;
						} catch (Exception e) {
						}
					}
					flag = true;
					break;
			}
			// flag is set for every returned pick of request 2 or 3. Filling slot 0 or 1 reveals
			// the next slot and marks it empty with a "" tag unless it already shows a photo. Slot 2
			// is the last one, so nothing more is revealed after it.
			if (flag) {
				switch (currentImageIndex) {
					case 0:
						uploadCount++;
						layout2.setVisibility(View.VISIBLE);
						if (!Integer.valueOf(1).equals(image2.getTag())) {
							image2.setTag("");
						}
						break;
					case 1:
						uploadCount++;
						layout3.setVisibility(View.VISIBLE);
						if (!Integer.valueOf(1).equals(image3.getTag())) {
							image3.setTag("");
						}
						break;
					default:
						break;
				}
			}
			if (requestCode == 100000) {
				if (data != null) {
					IdCardInfo idCardInfo = (IdCardInfo) data.getSerializableExtra("idcardinfo");
					try {
						// The scan's character data is read as GBK text. The character 15
						// positions after the start of the Num" key is checked, and a double quote
						// there rejects the scan with a prompt instead of filling fields.
						String json = new String(idCardInfo.getCharInfo(), "gbk");
						json = json.trim();
						int pos;
						pos = json.indexOf("Num\"");
						String sub1 = json.substring(pos + 15, pos + 16);// 判断是否是正面
						if (sub1.equals("\"")) {
							ToastUtil.show("请身份证正面对准识别框");

						} else {
							// Only a scan that passes the check reaches the owner fields.
							fillOwnerFromIdCard(idCardInfo);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			} else if (requestCode == 20000) {
				if (data != null) {
					IdCardInfo idCardInfo = (IdCardInfo) data.getSerializableExtra("idcardinfo");
					try {
						String json = new String(idCardInfo.getCharInfo(), "gbk");
						json = json.trim();
						int pos;
						pos = json.indexOf("Num\"");
						String sub1 = json.substring(pos + 15, pos + 16);// 判断是否是正面
						if (sub1.equals("\"")) {
							ToastUtil.show("请身份证正面对准识别框");

						} else {
							// Same check as request 100000, but a passing scan fills the second
							// person's fields.
							fillXfrFromIdCard(idCardInfo);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		} else {
			// Any non-OK result with code 102 is an address pick: the extras set both the shown
			// address text and its code tag.
			if (resultCode == 102) {
				Bundle bundle = data.getExtras();
				TextView viewText = (TextView) findViewById(R.id.address_qiye);
				viewText.setText(bundle.getString("xxdzvalue"));
				addressValue = bundle.getString("xxdzvalue");
				viewText.setTag(bundle.getString("xxdzcode"));
			} else if (requestCode == 190 && resultCode == 111111) {

				if (data != null) {
					String base64String = data.getStringExtra("cardinfo");
					if (base64String != null) {

						try {
							JSONObject jso = new JSONObject(base64String);
							if (jso != null) {
								TextView viewText = (TextView) findViewById(R.id.name_ower);
								((TextView) findViewById(R.id.name_ower))
										.setText(jso.getString("name"));
								((TextView) findViewById(R.id.cardid_ower))
										.setText(jso.getString("cardNo"));
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}

					}
				}
			} else if (requestCode == 20000 && resultCode == 111111) {

				if (data != null) {
					String base64String = data.getStringExtra("cardinfo");
					if (base64String != null) {

						try {
							JSONObject jso = new JSONObject(base64String);
							if (jso != null) {
								TextView viewText = (TextView) findViewById(R.id.xiaofangren);
								((TextView) findViewById(R.id.xiaofangren))
										.setText(jso.getString("name"));
								((TextView) findViewById(R.id.card_xfr))
										.setText(jso.getString("cardNo"));
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}

					}
				}
			}
		}
		// The base class sees every result after this class has handled it.
		super.onActivityResult(requestCode, resultCode, data);
	}
}
