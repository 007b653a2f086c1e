/*
 * Collects a new unit record or changes an existing one, depending on whether the intent's "flag"
 * extra is "bg". initLayout reads the intent extras. initViews builds the popups and views and, in
 * change mode, requests the stored record, which fillCompanyDetail writes into the form. Fields
 * are filled by typing, by picker listeners, or by scan results that come back through
 * onActivityResult. Photos from the gallery or camera go into three slots, tracked in imagePaths
 * and in each ImageView's tag. submitForm checks the fields in a fixed order, stops with a toast
 * at the first failure, and otherwise passes a JSON object to saveCompany, which sends it as a GET
 * query.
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
import android.util.Log;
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
import com.fenvatia.cc.idcard.vo.IdCardInfo;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 单位信息采集、变更
 */
public class RegisterTzsActivity extends BaseActivity implements
		SpinnerAdapter.OnItemChosenListener {

	private Button rightButton;
	private Button submitButton;
	private ImageButton backButton;
	private TextView titleText;
	/**
	 * "bg" selects change mode and any other value selects collection. It is set from the "flag"
	 * extra in initLayout and is compared with equals in initLayout, initViews, saveCompany and
	 * submitForm, so it must not be null.
	 */
	String type;
	/**
	 * Unit code sent as zagldwbm. It comes from the intent only in change mode and is empty when
	 * collecting.
	 */
	String id;
	/**
	 * Sent as relationId with every upload in uploadAttachments. It starts empty.
	 */
	String relationId = "";
	/**
	 * Title prefix taken from the "name" extra; initViews appends the mode label to it.
	 */
	private String name;
	private TextView xfrNameText;
	TextView xfrCardText;
	TextView cardidFuzerenText; // 负责人的身份证号
	private TextView xfrPhoneText;
	private TextView categoryText;
	/**
	 * Gallery/camera chooser. It is built once in initPicSaveDialog and shown by Select_image.
	 */
	PopupWindow picSelectPopup;
	PopupWindow yzmPopup;
	LinearLayout.LayoutParams imageLayoutParams;
	/**
	 * Delete confirmation. A new popup replaces this one on each showPicDeleteDialog call.
	 */
	PopupWindow picDeletePopup;

	int screenWidth;
	int screenHeight;
	/**
	 * Slot, 0 to 2, that the next gallery or camera result fills. Select_image sets it before the
	 * chooser opens, and onActivityResult indexes selectedBitmaps and imagePaths with it.
	 */
	int selectedImageIndex;
	/**
	 * The slot view the user tapped. onActivityResult draws the picked bitmap into it.
	 */
	ImageView currentImageView;

	ImageView image1;
	private ImageView image2;
	private ImageView image3;

	private RelativeLayout oldLayout1;
	private RelativeLayout oldLayout2;
	private RelativeLayout oldLayout3;
	private ImageView oldImage1;
	private ImageView oldImage2;
	private ImageView oldImage3;
	private ImageView oldClear1;
	private ImageView oldClear2;
	private ImageView oldClear3;

	// 新增
	private RelativeLayout imageSlot1;
	private RelativeLayout imageSlot2;
	private RelativeLayout imageSlot3;

	private ImageView clearButton;
	private ImageView addPicButton;

	/**
	 * Downsampled bitmaps indexed by slot. Only indexes reachable through selectedImageIndex (0 to
	 * 2) are written.
	 */
	private Bitmap[] selectedBitmaps = new Bitmap[4];
	/**
	 * Temporary file path per slot. uploadAttachments reads indexes 0 to 2 and skips entries that
	 * are null, empty or "null". Clear_image shifts later paths forward so filled entries stay at
	 * the front.
	 */
	private String[] imagePaths = new String[5];
	/**
	 * Cleared together with the path array in resetImageSlots.
	 */
	private String pendingImageTag;

	ScrollView contentScroll;
	/**
	 * Reset to false in initLayout each time the layout is built.
	 */
	boolean openEmployeeList = false;

	private SpinnerPopupWindow taskPopup;
	SpinnerAdapter taskPopupAdapter;
	/**
	 * Parallel to taskBeans: position p here names the task whose xxid is at p there. onItemChosen
	 * reads both at the same index, so they must be filled in the same order.
	 */
	List<String> taskNames = new ArrayList<String>();
	List<TaskBean.Task> taskBeans = new ArrayList<TaskBean.Task>();
	/**
	 * Text of the currently shown address. It is kept in step with the address_qiye view by
	 * initViews, fillCompanyDetail and the 102 result.
	 */
	private String addressValue = "";
	private TextView taskText;
	PopupWindow yzmPopup2;

	LinearLayout addLayout;
	LinearLayout taskLayout; // 任务
	LinearLayout categoryLayout; // 分类
	LinearLayout xfrLayout; // 消防人
	LinearLayout xfrCardLayout; // 消防人身份证
	LinearLayout xfrPhoneLayout; // 消防人电话
	TextView addText;
	private TextView cardidFarenText; // 法人的身份证号
	private TextView shibieButton;
	private TextView shibie2Button;
	private LinearLayout oldImagesLayout;
	/**
	 * Starts at 1 and grows by one each time a picture lands in slot 0 or 1.
	 */
	int imageCount = 1;
	private LinearLayout addressLayout;
	private Button submitNextButton; // 按钮 可以继续添加
	/**
	 * Full-image URLs built from the record's fjlist ids, index-aligned with thumbnailUrls and
	 * attachmentIds.
	 */
	String[] detailUrls;
	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;
	private String[] thumbnailUrls;
	/**
	 * Raw attachment ids from fjlist, kept unchanged while the other two arrays are rewritten into
	 * URLs.
	 */
	String[] attachmentIds;
	private RelativeLayout employeeLayout;
	/**
	 * Unit type code from the intent, sent as dwlxdm by saveCompany and in the submitted JSON.
	 */
	private String paramCode;
	/**
	 * Set to empty only when the "name" extra is missing; the title still reads name.
	 */
	private String fallbackName;

	/**
	 * 删除附件
	 */
	final void deleteAttachment(String id) {
		// Posts type fjxx, the URL-encoded login code and the attachment's pkid to the logoff
		// endpoint, and hands the response to RefreshOnSuccessHandler. The login check runs first,
		// before the request is built.
		MyApp.checkLogin(RegisterTzsActivity.this);

		// The rental-house list's static refresh flag is raised before the request is sent, so it
		// is set whether or not the delete succeeds.
		RentalHouseListActivity.needRefresh = 1;
		String path = AppConfig.URL + ""
				+ "mobile/zp/logoff.do";
		final RequestParams params = new RequestParams();
		params.put("type", "fjxx");
		// If UTF-8 encoding throws, userId is left out of the params and the post still goes
		// ahead.
		try {
			params.put("userId",
					URLEncoder.encode(
							MyApp.getStoredValue("logincode"), "utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		params.put("pkid", id);
		MyApp.httpClient.post(path, params,
				new RefreshOnSuccessHandler(RegisterTzsActivity.this));

	}

	@SuppressLint("InflateParams")
	final void showPicDeleteDialog(final String id) {
		// Inflates a two-button confirm layout on each call. button01 deletes the attachment with
		// this id and then dismisses the popup; button02 only dismisses it.
		LayoutInflater lay = LayoutInflater.from(context);
		View loginView = lay.inflate(R.layout.dialog_picdel, null);
		TextView b1 = (TextView) loginView.findViewById(R.id.button01);
		TextView b2 = (TextView) loginView.findViewById(R.id.button02);

		b1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				deleteAttachment(id);
				picDeletePopup.dismiss();
			}
		});
		b2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				picDeletePopup.dismiss();
			}
		});

		// The popup is replaced on every call. The listeners read the field when clicked, so they
		// dismiss the popup most recently built.
		RegisterTzsActivity.this.picDeletePopup = new PopupWindow(loginView,
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		RegisterTzsActivity.this.picDeletePopup.setBackgroundDrawable(new ColorDrawable(
				Color.TRANSPARENT));
		RegisterTzsActivity.this.picDeletePopup.setAnimationStyle(R.style.AppBaseTheme);
		// Focusable so the popup takes key input, such as back, while it is shown over the scroll
		// view.
		RegisterTzsActivity.this.picDeletePopup.setFocusable(true);

		RegisterTzsActivity.this.picDeletePopup.showAtLocation(contentScroll, Gravity.CENTER, 0, 0);
	}

	/**
	 * 解析身份证信息
	 */
	private void fillOwnerFromIdCard(IdCardInfo idCardInfo) {
		// Decodes the scan's character data as GBK text, parses it as JSON, and copies Name.value
		// and Num.value into the owner name and ID fields. A JSON error after the name is set
		// leaves the name changed and the ID unchanged.
		String ologInfo;
		try {
			ologInfo = new String(idCardInfo.getCharInfo(), "gbk");
			JSONObject object = new JSONObject(ologInfo.trim());
			TextView nameview = (TextView) findViewById(R.id.name_ower);
			nameview.setText(object.getJSONObject("Name").getString("value"));
			TextView dwdzview = (TextView) findViewById(R.id.cardid_ower);
			dwdzview.setText(object.getJSONObject("Num").getString("value"));

		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	void fillCompanyDetail(JSONObject object) {
		// fjlist is a comma-separated list of attachment ids. It is split three times so each
		// array can be rewritten on its own. Example: "a,b" gives two entries in each array.
		// Splitting "" gives one empty entry, which hides the old-images row.
		try {
			String imgs = object.getString("fjlist");
			thumbnailUrls = imgs.split(",");
			attachmentIds = imgs.split(",");
			detailUrls = imgs.split(",");
			// A string made only of commas, such as ",,", splits into a zero-length array. That is
			// the only way to reach the else branch.
			if (detailUrls.length > 0) {
				if (detailUrls[0].equals("")) {
					oldImagesLayout.setVisibility(View.GONE);
				} else {
					oldImagesLayout.setVisibility(View.VISIBLE);
				}
			} else {

				oldImagesLayout.setVisibility(View.GONE);
			}
			for (int i = 0; i < detailUrls.length; i++) {
				try {
					// Each id becomes a full-image URL and a 200-size thumbnail URL, both carrying
					// the URL-encoded login code. If encoding throws, that entry keeps its raw id.
					detailUrls[i] = AppConfig.URL
							+ "mobile/zp/queryOne.do?type=fjxx&userId="
							+ URLEncoder.encode(
									MyApp.getStoredValue("logincode"),
									"utf-8") + "&pkid=" + detailUrls[i];
					thumbnailUrls[i] = AppConfig.URL
							+ "mobile/zp/queryThumbnail.do?size=200&type=fjxx&userId="
							+ URLEncoder.encode(
									MyApp.getStoredValue("logincode"),
									"utf-8") + "&pkid=" + thumbnailUrls[i];

				} catch (UnsupportedEncodingException e1) {
					e1.printStackTrace();
				}
			}

			// All three old slots are hidden first, then one is shown per entry, up to three.
			// Later entries still get URLs but have no slot on screen.
			oldLayout1.setVisibility(View.GONE);
			oldLayout2.setVisibility(View.GONE);
			oldLayout3.setVisibility(View.GONE);

			for (int i = 0; i < detailUrls.length; i++) {
				if (i == 0) {
					oldLayout1.setVisibility(View.VISIBLE);
					oldClear1.setVisibility(View.VISIBLE);
					imageLoader.displayImage(thumbnailUrls[i], oldImage1,
							displayOptions);
				}
				if (i == 1) {
					oldLayout2.setVisibility(View.VISIBLE);
					oldClear2.setVisibility(View.VISIBLE);
					imageLoader.displayImage(thumbnailUrls[i], oldImage2,
							displayOptions);
				}
				if (i == 2) {
					oldLayout3.setVisibility(View.VISIBLE);
					oldClear3.setVisibility(View.VISIBLE);
					imageLoader.displayImage(thumbnailUrls[i], oldImage3,
							displayOptions);
				}
			}
			TextView dwmcview = (TextView) findViewById(R.id.name_qiye);
			dwmcview.setText(object.getString("dwmc"));
			TextView sjmcview = (TextView) findViewById(R.id.name_shiji);
			sjmcview.setText(object.getString("sjmc"));
			TextView dwdzview = (TextView) findViewById(R.id.address_qiye);
			dwdzview.setText(object.getString("dwdzQhnxxdz"));
			// The address code goes into the tag. submitForm refuses to submit without it.
			dwdzview.setTag(object.getString("dwdzDzbm").trim());
			addressValue = object.getString("dwdzQhnxxdz");
			TextView fzrxmview = (TextView) findViewById(R.id.name_fuzeren);
			// Android's org.json getString turns a JSON null into the text "null", so that text is
			// mapped to an empty field here and in the lines below. A missing key throws
			// JSONException, which ends the fill, and the fields after it keep their old values.
			fzrxmview.setText(object.getString("fzrXm").equals("null") ? ""
					: object.getString("fzrXm"));
			TextView fzrsfhmview = (TextView) findViewById(R.id.cardid_fuzeren);
			fzrsfhmview.setText(object.getString("fzrSfhm").equals("null") ? ""
					: object.getString("fzrSfhm"));
			TextView fzrlxdhview = (TextView) findViewById(R.id.phone_fuzeren);
			fzrlxdhview.setText(object.getString("fzrLxdh").equals("null") ? ""
					: object.getString("fzrLxdh"));
			TextView lxrview = (TextView) findViewById(R.id.name_lxr);
			lxrview.setText(object.getString("lxr").equals("null") ? ""
					: object.getString("lxr"));
			TextView lxdhview = (TextView) findViewById(R.id.phone_qiye);
			lxdhview.setText(object.getString("lxdh").equals("null") ? ""
					: object.getString("lxdh"));
			TextView sszdview = (TextView) findViewById(R.id.phone_songshuizhan);
			sszdview.setText(object.getString("sszLxdh").equals("null") ? ""
					: object.getString("sszLxdh"));
			TextView jyxkzview = (TextView) findViewById(R.id.jyxkz);
			// Picker fields show the display label (the _droplb key) and keep the code in the tag.
			// submitForm sends the tag, not the text.
			jyxkzview
					.setText(object.getString("sfyspjyxkz_droplb").equals(
							"null") ? "" : object
							.getString("sfyspjyxkz_droplb"));

			jyxkzview.setTag(object.getString("sfyspjyxkz").equals("null") ? ""
					: object.getString("sfyspjyxkz"));
			TextView sfypfview = (TextView) findViewById(R.id.sfypfwrxkz);
			sfypfview.setText(object.getString("sfypfwrxkz_droplb").equals(
					"null") ? "" : object.getString("sfypfwrxkz_droplb"));
			sfypfview.setTag(object.getString("sfypfwrxkz").equals("null") ? ""
					: object.getString("sfypfwrxkz"));
			TextView spjyxkzbhview = (TextView) findViewById(R.id.jyxkz2);
			spjyxkzbhview.setText(object.getString("spjyxkzbh").equals("null") ? ""
					: object.getString("spjyxkzbh"));
			TextView pfwrxkzview = (TextView) findViewById(R.id.pwxkzbh);
			pfwrxkzview.setText(object.getString("pfwrxkzbh").equals("null") ? ""
					: object.getString("pfwrxkzbh"));
			TextView yyzzhhview = (TextView) findViewById(R.id.id_zhizhao);
			yyzzhhview.setText(object.getString("yyzzh").equals("null") ? ""
					: object.getString("yyzzh"));
			// The category and fire-safety person rows are shown only when the label is exactly
			// "是". In that case their text and category code are filled from the record.
			if ("是".equals(object.getString("sfjxcs_droplb"))) {
				categoryLayout.setVisibility(View.VISIBLE);
				xfrLayout.setVisibility(View.VISIBLE);
				xfrCardLayout.setVisibility(View.VISIBLE);
				xfrPhoneLayout.setVisibility(View.VISIBLE);
				categoryText.setText(object.getString("jxcsfl_droplb"));
				categoryText.setTag(object.getString("jxcsfl"));
				xfrNameText.setText(object.getString("xfaqzrrXm"));
				xfrCardText.setText(object.getString("xfaqzrrGmsfhm"));
				xfrPhoneText.setText(object.getString("xfaqzrrLxdh"));
			} else {
				categoryLayout.setVisibility(View.GONE);
				xfrLayout.setVisibility(View.GONE);
				xfrCardLayout.setVisibility(View.GONE);
				xfrPhoneLayout.setVisibility(View.GONE);
			}

			TextView sfjxcsview = (TextView) findViewById(R.id.changsuo_nine);
			sfjxcsview.setText(object.getString("sfjxcs_droplb"));
			sfjxcsview.setTag(object.getString("sfjxcs"));
			// getString never returns null here. The null test never matches; the empty and "null"
			// checks decide whether the task row is hidden.
			if (object.getString("ssrwbh") == null
					|| object.getString("ssrwbh").equals("")
					|| object.getString("ssrwbh").equals("null")) {
				taskLayout.setVisibility(View.GONE);
			} else {
				taskText.setText(object.getString("ssrwbh_droplb"));
				taskText.setTag(object.getString("ssrwbh"));
				taskLayout.setVisibility(View.VISIBLE);
			}

			// The owner fields are filled last, so any missing key earlier in the record leaves
			// them as they were.
			TextView fzxmview = (TextView) findViewById(R.id.name_ower);
			fzxmview.setText(object.getString("fzXm").equals("null") ? ""
					: object.getString("fzXm"));
			TextView fzsfhmview = (TextView) findViewById(R.id.cardid_ower);
			fzsfhmview.setText(object.getString("fzGmsfhm").equals("null") ? ""
					: object.getString("fzGmsfhm"));
			TextView fzlxdhview = (TextView) findViewById(R.id.phone_ower);
			fzlxdhview.setText(object.getString("fzLxdh").equals("null") ? ""
					: object.getString("fzLxdh"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	private void fillXfrFromIdCard(IdCardInfo idCardInfo) {
		// Same parsing as fillOwnerFromIdCard, but the name and number go into the fire-safety
		// person's fields.
		String ologInfo;
		try {
			ologInfo = new String(idCardInfo.getCharInfo(), "gbk");
			JSONObject object = new JSONObject(ologInfo.trim());
			TextView nameview = (TextView) findViewById(R.id.xiaofangren);
			nameview.setText(object.getJSONObject("Name").getString("value"));
			TextView dwdzview = (TextView) findViewById(R.id.card_xfr);
			dwdzview.setText(object.getJSONObject("Num").getString("value"));

		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	private void saveCompany(JSONObject object) {
		// Builds a GET URL to saveDwxx.do. jsonstr is the URL-encoded JSON passed through
		// ParamEncoder.encodeParam, followed by dwlxdm. Change mode also appends zagldwbm with
		// this unit's id. SaveResultHandler receives the response.
		MyApp.checkLogin(RegisterTzsActivity.this);
		String path = "";
		try {
			if (type.equals("bg")) {
				path = AppConfig.URL
						+ ""
						+ "mobile/dw/saveDwxx.do?userId="
						+ URLEncoder.encode(MyApp.getStoredValue("logincode"),
								"utf-8")
						+ "&jsonstr="
						+ ParamEncoder.encodeParam(URLEncoder.encode(
								object.toString(), "utf-8")) + "&dwlxdm="
						+ paramCode + "&zagldwbm=" + id;
			} else {
				path = AppConfig.URL
						+ ""
						+ "mobile/dw/saveDwxx.do?userId="
						+ URLEncoder.encode(MyApp.getStoredValue("logincode"),
								"utf-8")
						+ "&jsonstr="
						+ ParamEncoder.encodeParam(URLEncoder.encode(
								object.toString(), "utf-8")) + "&dwlxdm="
						+ paramCode;
			}

		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		MyApp.httpClient.get(path,
				new SaveResultHandler(RegisterTzsActivity.this));
	}

	/**
	 * 上传附件
	 */
	final void uploadAttachments() {
		// Posts the pictures in slots 0 to 2, in slot order, with type fjxx, the login code and
		// relationId. Each non-blank path becomes {fileName, type, affix}, where affix comes from
		// MyApp.encodeFile. The array is URL-encoded and passed through ParamEncoder.encodeParam
		// as jsonstr. SubmitResponseHandler7 receives the response.
		MyApp.checkLogin(RegisterTzsActivity.this);
		String path = AppConfig.URL
				+ ""
				+ "mobile/zp/add.do";
		final RequestParams params = new RequestParams();
		params.put("type", "fjxx");
		try {
			params.put("userId",
					URLEncoder.encode(
							MyApp.getStoredValue("logincode"), "utf-8"));
		} catch (UnsupportedEncodingException e) {

			e.printStackTrace();
		}
		params.put("relationId", relationId);
		// Blank slots are skipped, so the array has only filled entries. Example: paths {"",
		// "/a.jpg", "/b.jpg"} give a two-element array.
		List<String> imgs = new ArrayList<String>();
		if (imagePaths[0] != null && !imagePaths[0].equals("")
				&& !imagePaths[0].equals("null")) {
			imgs.add(imagePaths[0]);
		}
		if (imagePaths[1] != null && !imagePaths[1].equals("")
				&& !imagePaths[1].equals("null")) {
			imgs.add(imagePaths[1]);
		}
		if (imagePaths[2] != null && !imagePaths[2].equals("")
				&& !imagePaths[2].equals("null")) {
			imgs.add(imagePaths[2]);
		}
		JSONArray jsonArray = new JSONArray();
		for (int i = 0; i < imgs.size(); i++) {
			JSONObject jsonObject = new JSONObject();
			try {
				jsonObject.put("fileName", imgs.get(i));
				// The MIME type is always image/png, whatever the file actually holds.
				jsonObject.put("type", "image/png");
				jsonObject.put("affix", MyApp.encodeFile(imgs.get(i)));
				jsonArray.put(jsonObject);
			} catch (JSONException e) {

				e.printStackTrace();
			}

		}
		try {
			params.put("jsonstr",
					ParamEncoder.encodeParam(URLEncoder.encode(jsonArray.toString(),
							"utf-8")));
		} catch (UnsupportedEncodingException e) {

			e.printStackTrace();
		}
		MyApp.httpClient.post(path, params,
				new SubmitResponseHandler7(RegisterTzsActivity.this));

	}

	@SuppressLint("InflateParams")
	private void initPicSaveDialog() {
		// Builds the chooser once. button01 opens any image picker with request code 2; button02
		// starts the camera with request code 3. Select_image shows this popup, so it must be
		// built before any slot is tapped.
		LayoutInflater lay = LayoutInflater.from(context);
		View loginView = lay.inflate(R.layout.dialog_picsc, null);
		TextView b1 = (TextView) loginView.findViewById(R.id.button01);
		TextView b2 = (TextView) loginView.findViewById(R.id.button02);
		b1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				/* 开启Pictures画面Type设定为image */
				intent.setType("image/*");
				/* 使用Intent.ACTION_GET_CONTENT这个Action */
				intent.setAction(Intent.ACTION_GET_CONTENT);
				/* 取得相片后返回本画面 */
				startActivityForResult(intent, 2);
				picSelectPopup.dismiss();
			}
		});
		b2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE); // 调用照相机
				// The camera writes its photo to this URI. Case 3 in onActivityResult decodes a
				// fixed path under external storage, so the two must name the same file.
				intent.putExtra(MediaStore.EXTRA_OUTPUT, getUploadImageUri());
				intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				startActivityForResult(intent, 3);
				picSelectPopup.dismiss();
			}
		});

		picSelectPopup = new PopupWindow(loginView,
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		picSelectPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		picSelectPopup.setAnimationStyle(R.style.AppBaseTheme);
		picSelectPopup.setFocusable(true);
	}

	private void initYzmDialog() {
		// Three-button layout, each button given a listener that holds this activity. The popup is
		// built once and stored in yzmPopup. initViews attaches RegisterTzsPopupShowListener to
		// the shibie view.
		LayoutInflater lay = LayoutInflater.from(RegisterTzsActivity.this);
		View loginView = lay.inflate(R.layout.dialog_yzm, null);
		TextView b1 = (TextView) loginView.findViewById(R.id.button01);
		TextView b2 = (TextView) loginView.findViewById(R.id.button02);
		TextView b3 = (TextView) loginView.findViewById(R.id.button03);
		b3.setOnClickListener(new RegisterTzsFaceClickListener(RegisterTzsActivity.this));
		b1.setOnClickListener(new RegisterTzsVideoClickListener(RegisterTzsActivity.this));

		b2.setOnClickListener(new OpenNfcClickListener(RegisterTzsActivity.this));

		yzmPopup = new PopupWindow(loginView, ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		yzmPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		yzmPopup.setAnimationStyle(R.style.AppBaseTheme);
		yzmPopup.setFocusable(true);

	}

	private void initSecondYzmDialog() {
		// Same layout as initYzmDialog but with a second set of listeners, stored in yzmPopup2.
		// The shibie2 view gets RegisterTzsSecondPopupListener.
		LayoutInflater lay = LayoutInflater
				.from(RegisterTzsActivity.this);
		View loginView = lay.inflate(R.layout.dialog_yzm, null);
		TextView b1 = (TextView) loginView.findViewById(R.id.button01);
		TextView b2 = (TextView) loginView.findViewById(R.id.button02);
		TextView b3 = (TextView) loginView.findViewById(R.id.button03);
		b3.setOnClickListener(new OpenFaceAlignClickListener2(RegisterTzsActivity.this));
		b1.setOnClickListener(new OpenVideoClickListener2(RegisterTzsActivity.this));

		b2.setOnClickListener(new OpenNfcScanClickListener(RegisterTzsActivity.this));

		yzmPopup2 = new PopupWindow(loginView, ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		yzmPopup2.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		yzmPopup2.setAnimationStyle(R.style.AppBaseTheme);
		yzmPopup2.setFocusable(true);

	}

	/**
	 * 重置图片存储数组
	 */
	private void resetImageSlots() {
		// Sets the first four paths to empty so the blank checks in uploadAttachments skip them
		// until a picture is chosen.
		for (int i = 0; i < 4; i++) {
			imagePaths[i] = "";
		}
		pendingImageTag = "";
	}

	final void loadCompanyDetail() {
		// Requests the stored record for this unit's id with the URL-encoded login code.
		// LoadDetailHandler receives the response.
		MyApp.checkLogin(RegisterTzsActivity.this);
		JSONObject object = new JSONObject();
		try {
			object.put("zagldwbm",
					URLEncoder.encode(id + "",
							"utf-8"));
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		String path = null;
		try {
			path = AppConfig.URL
					+ ""
					+ "mobile/dw/dwxxDetail.do?userId="
					+ URLEncoder.encode(MyApp.getStoredValue("logincode"),
							"utf-8") + "&zagldwbm=" + id;
		} catch (UnsupportedEncodingException e) {

			e.printStackTrace();
		}
		Log.i("urlurl", path);
		MyApp.httpClient.get(path,
				new LoadDetailHandler(RegisterTzsActivity.this));
	}

	final void showTaskDropdown() {

		// The dropdown is two thirds as wide as the task row; for example, a 900px row gives
		// 600px. The row must already be laid out, or the width is 0.
		taskPopup.setWidth(taskLayout.getWidth() * 2 / 3);
		taskPopup.showAsDropDown(taskText);
	}

	/**
	 * 获取任务列表
	 */
	private void loadTaskList() {
		// Posts the login code as both userId and slr, with xxycl set to "2". TaskListHandler5
		// receives the response.
		RequestParams params = new RequestParams();
		params.put("userId", MyApp.getStoredValue("logincode"));
		params.put("slr", MyApp.getStoredValue("logincode"));
		params.put("xxycl", "2");
		String path = AppConfig.URL
				+ "mobile/rw/queryRwList.do?";
		MyApp.httpClient.post(path, params, new TaskListHandler5(this));
	}

	private void initImageOptions(Context ctx) {
		// Loading, empty-URI and failure placeholders all use ssp_pic. Images are scaled to fit
		// exactly, cached in memory and on disk, and rotated by EXIF data. RGB_565 uses 2 bytes
		// per pixel instead of ARGB_8888's 4.
		displayOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.ssp_pic)
				.showImageForEmptyUri(R.drawable.ssp_pic)
				.imageScaleType(ImageScaleType.EXACTLY).showImageOnFail(R.drawable.ssp_pic)
				.cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();

	}

	/**
	 * 清除点击的图片
	 *
	 * @param view 图片
	 */
	public void Clear_image(View view) {

		// Removes the picture in the tapped slot and moves later pictures forward, both their
		// paths in imagePaths and their drawables in the ImageViews. A tag of 1 marks a filled
		// slot and "" an empty one. The == checks match only because every empty tag is set from
		// the interned "" literal. Example: slots A,B,C, then clear 1, gives paths {B,C,""},
		// image1 showing B, image2 showing C, and image3 reset.
		switch (view.getId()) {
		case R.id.image_clear1:
			imagePaths[0] = ""; // 删除这张图片

			ImageView i1 = (ImageView) findViewById(R.id.image_1);
			i1.setImageResource(R.drawable.addimage);
			imagePaths[0] = imagePaths[1]; // 将后上来的一张图片前移
			imagePaths[1] = imagePaths[2];
			imagePaths[2] = "";
			// If slot 2 is empty, there is nothing to move forward, so the add-picture row comes
			// back.
			if (image2.getTag() == "") { // 显示出添加图片
				addLayout.setVisibility(View.VISIBLE);
			} else { // 显示出下一张图片
				image2.setTag("");
				image1.setImageDrawable(image2.getDrawable()); // 图片移到前面
				imageSlot1.setVisibility(View.VISIBLE);
			}
			// Slot 3 is checked for null as well, because its tag is never set until a picture is
			// chosen into slot 2.
			if (image3.getTag() == null || image3.getTag() == "") { // 没有第三张图片
				clearButton = (ImageView) findViewById(R.id.image_clear2);
				clearButton.setVisibility(View.INVISIBLE);
				image2.setImageResource(R.drawable.addimage);
				image2.setTag("");
				imageSlot3.setVisibility(View.INVISIBLE);
			} else {
				// 显示出下一张图片
				image3.setTag("");
				image2.setImageDrawable(image3.getDrawable());
				image2.setTag(1);
				image3.setImageResource(R.drawable.addimage);
				clearButton = (ImageView) findViewById(R.id.image_clear3);
				clearButton.setVisibility(View.INVISIBLE);
			}
			break;
		case R.id.image_clear2:

			// Clearing slot 2 overwrites its path with slot 3's and empties slot 3, keeping the
			// paths packed.
			imagePaths[1] = imagePaths[2];
			imagePaths[2] = "";
			if (image3.getTag() == "") { // 没有第三张图片
				clearButton = (ImageView) findViewById(R.id.image_clear2);
				clearButton.setVisibility(View.INVISIBLE);
				image2.setImageResource(R.drawable.addimage);
				image2.setTag("");
				imageSlot3.setVisibility(View.INVISIBLE);
			} else {
				// 显示出下一张图片
				image2.setImageDrawable(image3.getDrawable());
				image2.setTag(1);
				image3.setImageResource(R.drawable.addimage);
				image3.setTag("");
				clearButton = (ImageView) findViewById(R.id.image_clear3);
				clearButton.setVisibility(View.INVISIBLE);
			}
			break;
		case R.id.image_clear3:
			// The last slot has nothing behind it, so it is only reset and its clear button
			// hidden.
			imagePaths[2] = "";
			ImageView i3 = (ImageView) findViewById(R.id.image_3);
			i3.setImageResource(R.drawable.addimage);
			view.setVisibility(View.GONE);
			image3.setTag("");

			break;
		}
	}

	/**
	 * 选择图片
	 *
	 * @param view
	 */
	public void Select_image(View view) {

		// Records the tapped view, its slot index and its clear button, then shows the chooser.
		// onActivityResult uses all three to place the result. Tapping image_1 also makes its
		// parent slot visible.
		currentImageView = (ImageView) view;
		switch (view.getId()) {

		case R.id.image_1:
			RelativeLayout relativeLayout = (RelativeLayout) view.getParent();
			relativeLayout.setVisibility(View.VISIBLE);
			selectedImageIndex = 0;
			clearButton = (ImageView) findViewById(R.id.image_clear1);
			break;
		case R.id.image_2:
			selectedImageIndex = 1;
			clearButton = (ImageView) findViewById(R.id.image_clear2);
			break;
		case R.id.image_3:
			selectedImageIndex = 2;
			clearButton = (ImageView) findViewById(R.id.image_clear3);
			break;
		}
		picSelectPopup.showAtLocation(contentScroll, Gravity.CENTER, 0, 0);
	}

	@Override
	public void onItemChosen(int p) {
		// Negative positions are ignored. The chosen name is shown, and its xxid is kept as the
		// tag that submitForm sends as ssrwbh.
		if (p < 0 || p > taskNames.size()) {
			return;
		}
		String taskName = taskNames.get(p);
		taskText.setText(taskName.toString());
		taskText.setTag(taskBeans.get(p).xxid.toString());

	}

	@Override
	public void initLayout() {
		// The layout is wrapped in HelpView together with a screen key and a label.
		setContentView(new HelpView(context,R.layout.activity_registertzsssz,"RegisterTzsActivity","小助手"));
		this.imageLoader = ImageLoader.getInstance();
		initImageOptions(this);
		openEmployeeList = false;
		// The intent must carry "flag": it is compared right below, and a null value would throw
		// there.
		type = getIntent().getStringExtra("flag"); // 区分是采集还是变更
		paramCode = getIntent().getStringExtra("paramCode"); // 单位类型代码

		name = getIntent().getStringExtra("name"); // 名称
		// Only change mode takes the unit id from the intent. Collection uses an empty id, so
		// saveCompany sends no zagldwbm.
		if (type.equals("bg")) { // 变更
			id = getIntent().getStringExtra("id");
		} else {
			id = "";
		}
		if (name == null) {
			this.fallbackName = "";
		}
	}

	@Override
	public void initViews() {
		// The popups are built before any listener that shows them is attached.
		initYzmDialog();
		initSecondYzmDialog();
		initPicSaveDialog();
		this.shibieButton = (TextView) findViewById(R.id.shibie);
		this.shibieButton.setOnClickListener(new RegisterTzsPopupShowListener(this));
		this.shibie2Button = (TextView) findViewById(R.id.shibie2);
		this.shibie2Button.setOnClickListener(new RegisterTzsSecondPopupListener(this));
		TextView dwdzview = (TextView) findViewById(R.id.address_qiye);
		// The address comes prefilled from the intent, with its code in the tag that submitForm
		// requires.
		addressValue = getIntent().getStringExtra("xxdzvalue");
		dwdzview.setText(addressValue);
		dwdzview.setTag(getIntent().getStringExtra("xxdzcode"));
		this.contentScroll = (ScrollView) findViewById(R.id.content);
		this.rightButton = (Button) findViewById(R.id.right_Btn);
		this.rightButton.setText("注销");
		this.submitButton = (Button) findViewById(R.id.submit);
		this.backButton = (ImageButton) findViewById(R.id.head_back);
		this.titleText = (TextView) findViewById(R.id.head_title);
		this.employeeLayout = (RelativeLayout) findViewById(R.id.yuangongmessage_layout);

		// Change mode shows the cancel button and the employee row, and requests the stored
		// record. fillCompanyDetail uses views that are assigned later in this method, so it
		// depends on the response arriving after initViews returns.
		if (type.equals("bg")) {
			// 变更
			this.rightButton.setVisibility(View.VISIBLE);
			this.employeeLayout.setVisibility(View.VISIBLE);
			this.titleText.setText(this.name + "信息变更");
			loadCompanyDetail();
		} else {
			// 采集
			this.rightButton.setVisibility(View.GONE);
			this.employeeLayout.setVisibility(View.GONE);
			this.titleText.setText(this.name + "信息采集");
		}
		this.taskLayout = (LinearLayout) findViewById(R.id.task_layout); // 关联任务
		this.taskText = (TextView) findViewById(R.id.task);
		// The task request starts before the adapter exists. The adapter and popup are built over
		// the taskNames list that the response fills.
		loadTaskList();

		this.taskPopupAdapter = new SpinnerAdapter(this, taskNames);
		taskPopupAdapter.setItems(taskNames, 0);

		taskPopup = new SpinnerPopupWindow(this);
		taskPopup.setAdapter(taskPopupAdapter);
		taskPopup.setOnItemChosenListener(this);
		this.submitNextButton = (Button) findViewById(R.id.submitandgonext);
		this.oldImagesLayout = (LinearLayout) findViewById(R.id.imgliold);
		this.oldClear1 = (ImageView) findViewById(R.id.image_clear1old);
		this.oldClear2 = (ImageView) findViewById(R.id.image_clear2old);
		this.oldClear3 = (ImageView) findViewById(R.id.image_clear3old);
		oldClear1.setOnClickListener(new RegisterTzsFirstPhotoListener(this));
		oldClear2.setOnClickListener(new RegisterTzsPickSecondListener(this));
		oldClear3.setOnClickListener(new RegisterTzsPickThirdListener(this));
		// Each slot is a square a quarter of the screen width minus 10px, with a 30px left margin.
		// For example, a 1080px width gives 260px squares. One params object is shared by all the
		// slots.
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		this.screenWidth = dm.widthPixels;
		this.screenHeight = dm.heightPixels;
		this.imageLayoutParams = new LinearLayout.LayoutParams(
				screenWidth / 4 - 10, screenWidth / 4 - 10);
		this.imageLayoutParams.setMargins(30, 0, 0, 0);
		// 新增
		this.imageSlot1 = (RelativeLayout) findViewById(R.id.layout_1);
		this.imageSlot1.setLayoutParams(imageLayoutParams);
		this.imageSlot2 = (RelativeLayout) findViewById(R.id.layout_2);
		this.imageSlot2.setLayoutParams(imageLayoutParams);
		this.imageSlot3 = (RelativeLayout) findViewById(R.id.layout_3);
		this.imageSlot3.setLayoutParams(imageLayoutParams);
		this.oldLayout1 = (RelativeLayout) findViewById(R.id.layout_1old);
		this.oldLayout1.setLayoutParams(imageLayoutParams);
		this.oldLayout2 = (RelativeLayout) findViewById(R.id.layout_2old);
		this.oldLayout2.setLayoutParams(imageLayoutParams);
		this.oldLayout3 = (RelativeLayout) findViewById(R.id.layout_3old);
		this.oldLayout3.setLayoutParams(imageLayoutParams);
		RelativeLayout.LayoutParams photoParams = new RelativeLayout.LayoutParams(
				screenWidth / 4 - 10, screenWidth / 4 - 10);
		this.image1 = (ImageView) findViewById(R.id.image_1);
		this.image2 = (ImageView) findViewById(R.id.image_2);
		this.image3 = (ImageView) findViewById(R.id.image_3);
		this.oldImage1 = (ImageView) findViewById(R.id.image_1old);
		this.oldImage2 = (ImageView) findViewById(R.id.image_2old);
		this.oldImage3 = (ImageView) findViewById(R.id.image_3old);
		image1.setLayoutParams(photoParams);
		image2.setLayoutParams(photoParams);
		image3.setLayoutParams(photoParams);
		oldImage1.setLayoutParams(photoParams);
		oldImage2.setLayoutParams(photoParams);
		oldImage3.setLayoutParams(photoParams);
		oldImage1.setOnClickListener(new RegisterTzsViewFirstImageListener(
				RegisterTzsActivity.this));
		oldImage2.setOnClickListener(new RegisterTzsViewSecondImageListener(
				RegisterTzsActivity.this));
		oldImage3.setOnClickListener(new RegisterTzsViewThirdImageListener(
				RegisterTzsActivity.this));

		this.addLayout = (LinearLayout) findViewById(R.id.addli);
		this.addText = (TextView) findViewById(R.id.add);
		this.addPicButton = (ImageView) findViewById(R.id.addpic);
		this.addPicButton.setLayoutParams(imageLayoutParams);
		this.addPicButton.setOnClickListener(new RegisterTzsTriggerClickListener(this));
		this.categoryLayout = (LinearLayout) findViewById(R.id.fenlei_nine_layout);
		this.xfrLayout = (LinearLayout) findViewById(R.id.xiaofangren_layout);
		this.xfrCardLayout = (LinearLayout) findViewById(R.id.card_xiaofang_layout);
		this.xfrPhoneLayout = (LinearLayout) findViewById(R.id.phone_xfr_layout);

		this.xfrNameText = (TextView) findViewById(R.id.xiaofangren);
		this.xfrCardText = (TextView) findViewById(R.id.card_xfr);
		this.cardidFarenText = (TextView) findViewById(R.id.cardid_faren);
		this.cardidFuzerenText = (TextView) findViewById(R.id.cardid_fuzeren);
		this.xfrPhoneText = (TextView) findViewById(R.id.phone_xfr);
		this.categoryText = (TextView) findViewById(R.id.fenlei_nine);
		this.addressLayout = (LinearLayout) findViewById(R.id.address_qiye_layout);
		// Called last, so every slot path starts empty before the user picks anything.
		resetImageSlots();
	}

	@Override
	public void initListeners() {
		// Tapping the task row opens the dropdown through showTaskDropdown.
		this.taskLayout.setOnClickListener(new RegisterTzsShowTaskDropdownListener(this));

		// The two ID fields get focus listeners that hold this activity.
		xfrCardText
				.setOnFocusChangeListener(new RegisterTzsTrimFieldFocusListener(this));

		cardidFuzerenText
				.setOnFocusChangeListener(new RegisterTzsTrimOtherFieldFocusListener(this));



		this.addressLayout.setOnClickListener(new RegisterTzsAddressFinderListener(this));



		this.backButton.setOnClickListener(new FinishClickListener8(this));

		this.rightButton.setOnClickListener(new OpenCancelTezhongClickListener(this));

		TextView sfjx_changsuo = (TextView) findViewById(R.id.changsuo_nine);


		// Text watchers on the picker fields react to label changes, including labels written by
		// fillCompanyDetail.
		sfjx_changsuo
				.addTextChangedListener(new ConditionalVisibilityWatcher(this));

		TextView sfyy_jyxkz = (TextView) findViewById(R.id.jyxkz);
		sfyy_jyxkz.addTextChangedListener(new TzsJyxkzTextWatcher(this));
		TextView sfyy_sfypr = (TextView) findViewById(R.id.sfypfwrxkz);
		sfyy_sfypr.addTextChangedListener(new TzsSfypfwrxkzTextWatcher(
				RegisterTzsActivity.this));

		// Each picker listener gets the target view id, a dialog title, a dictionary code and a
		// key. The target view shows the label and holds the code in its tag.
		findViewById(R.id.jyxkz_layout).setOnClickListener(
				new PoliceRegionPickerListener(RegisterTzsActivity.this,
						R.id.jyxkz, "是否有食品经营许可证",
						new String[] { "UEP.YES_OR_NO" }, "jyxkz"));
		findViewById(R.id.sfypfwrxkz_layout).setOnClickListener(
				new PoliceRegionPickerListener(RegisterTzsActivity.this,
						R.id.sfypfwrxkz, "是否有排放污染许可证",
						new String[] { "UEP.YES_OR_NO" }, "sfypfwrxkz"));
		findViewById(R.id.fenlei_nine_layout).setOnClickListener(
				new PoliceRegionPickerListener(RegisterTzsActivity.this,
						R.id.fenlei_nine, "九小场所分类",
						new String[] { "SQJW_JXCSFL" }, "jxcsfl"));
		findViewById(R.id.changsuo_nine_layout).setOnClickListener(
				new PoliceRegionPickerListener(RegisterTzsActivity.this,
						R.id.changsuo_nine, "是否九小场所",
						new String[] { "MOBILE_YN" }, "changsuo"));
		this.employeeLayout
				.setOnClickListener(new OpenEmployeeListClickListener(RegisterTzsActivity.this));

		// Submit and submit-and-continue get different listeners, each holding this activity.
		this.submitButton.setOnClickListener(new ClearFlagClickListener2(this));

		this.submitNextButton.setOnClickListener(new SetFlagClickListener2(this));

	}

	/**
	 * 提交表单
	 */
	protected void submitForm() {
		// Change mode raises the site list's static resume flag before any check, so the flag is
		// set even when validation fails.
		if (type.equals("bg")) {
			ChangSuoListActivity.resumeFlag = 1;
		}
		final JSONObject object = new JSONObject();
		try {
			// Coordinates are taken from AppConfig as they stand at submit time.
			object.put("xzb", AppConfig.xCoordinate);
			object.put("yzb", AppConfig.yCoordinate);
			TextView fzrxm = (TextView) findViewById(R.id.name_ower);
			// Each text field counts as empty when it is blank or reads "null". Optional fields
			// send "", and required fields stop the submit with a toast.
			if (fzrxm.getText() != null
					&& !fzrxm.getText().toString().equals("")
					&& !fzrxm.getText().toString().equals("null")) {
				object.put("fzXm", fzrxm.getText().toString());
			} else {
				object.put("fzXm", "");
			}
			TextView fzrsf = (TextView) findViewById(R.id.cardid_ower);
			if (fzrsf.getText() != null
					&& !fzrsf.getText().toString().equals("")
					&& !fzrsf.getText().toString().equals("null")) {
				// The length is checked before the content. Example: a 17-character number gets
				// the 18-digit toast without reaching IdCardUtil.
				if (fzrsf.getText().toString().length() != 18) {
					ToastUtil.showToast("请输入18位身份证号！");
					return;
				}
				// validateIdCard returns an empty string for a valid number; any other result is
				// its error message, which is shown as the toast.
				if (!IdCardUtil.validateIdCard(
						fzrsf.getText().toString()).equals("")) {
					ToastUtil.showToast(IdCardUtil
							.validateIdCard(fzrsf
									.getText().toString()));
					return;
				}
				object.put("fzGmsfhm", fzrsf.getText().toString());
			} else {
				object.put("fzGmsfhm", "");
			}
			TextView fzrlx = (TextView) findViewById(R.id.phone_ower);
			if (fzrlx.getText() != null
					&& !fzrlx.getText().toString().equals("")
					&& !fzrlx.getText().toString().equals("null")) {
				object.put("fzLxdh", fzrlx.getText().toString());
			} else {
				ToastUtil.showToast("房主联系方式不能为空！");
				return;
			}
			TextView dwmcview = (TextView) findViewById(R.id.name_qiye);
			if (dwmcview.getText() != null
					&& !dwmcview.getText().toString().equals("")
					&& !dwmcview.getText().toString().equals("null")) {
				object.put("dwmc", dwmcview.getText().toString());
			} else {
				ToastUtil.showToast("企业名不能为空！");
				return;
			}
			TextView yyzzview = (TextView) findViewById(R.id.id_zhizhao);
			if (yyzzview.getText() != null
					&& !yyzzview.getText().toString().equals("")
					&& !yyzzview.getText().toString().equals("null")) {
				object.put("yyzzh", yyzzview.getText().toString());
			} else {
				object.put("yyzzh", "");
			}

			TextView sjmview = (TextView) findViewById(R.id.name_shiji);
			if (sjmview.getText() != null
					&& !sjmview.getText().toString().equals("")
					&& !sjmview.getText().toString().equals("null")) {
				object.put("sjmc", sjmview.getText().toString());
			} else {
				ToastUtil.showToast("实际名称不能为空！");
				return;
			}
			TextView fzrxmview_qy = (TextView) findViewById(R.id.name_fuzeren);
			if (fzrxmview_qy.getText() != null
					&& !fzrxmview_qy.getText().toString().equals("")
					&& !fzrxmview_qy.getText().toString().equals("null")) {
				object.put("fzrXm", fzrxmview_qy.getText()
						.toString());
			} else {
				object.put("fzrXm", "");
			}
			TextView fzrsfhmview_qy = (TextView) findViewById(R.id.cardid_fuzeren);
			if (fzrsfhmview_qy.getText() != null
					&& !fzrsfhmview_qy.getText().toString().equals("")
					&& !fzrsfhmview_qy.getText().toString().equals("null")) {
				object.put("fzrSfhm", fzrsfhmview_qy.getText()
						.toString());
			} else {
				object.put("fzrSfhm", "");
			}
			TextView fzrlx_qy = (TextView) findViewById(R.id.phone_fuzeren);
			if (fzrlx_qy.getText() != null
					&& !fzrlx_qy.getText().toString().equals("")
					&& !fzrlx_qy.getText().toString().equals("null")) {
				object.put("fzrLxdh", fzrlx_qy.getText().toString());
			} else {
				object.put("fzrLxdh", "");
			}
			TextView lxr = (TextView) findViewById(R.id.name_lxr);
			if (lxr.getText() != null && !lxr.getText().toString().equals("")
					&& !lxr.getText().toString().equals("null")) {
				object.put("lxr", lxr.getText().toString());
			} else {
				object.put("lxr", "");
			}
			TextView lxdhview = (TextView) findViewById(R.id.phone_qiye);
			if (lxdhview.getText() != null
					&& !lxdhview.getText().toString().equals("")
					&& !lxdhview.getText().toString().equals("null")) {
				object.put("lxdh", lxdhview.getText().toString());
			} else {
				ToastUtil.showToast("联系人电话不能为空！");
				return;
			}
			// The address must have text, and then a code in its tag. Text without a code gets the
			// separate not-recorded message.
			TextView dwDzview = (TextView) findViewById(R.id.address_qiye);
			if (dwDzview.getText() != null
					&& !dwDzview.getText().toString().equals("")
					&& !dwDzview.getText().toString().equals("null")) {

			} else {
				ToastUtil.showToast("详细地址不能为空！");
				return;
			}
			if (dwDzview.getTag() == null
					|| dwDzview.getTag().toString().equals("")
					|| dwDzview.getTag().toString().equals("null")) {
				ToastUtil.showToast("该地址未收录请仔细核对！");
				return;
			}
			object.put("dwdzQhnxxdz", dwDzview.getText().toString());
			object.put("dwdzDzbm", dwDzview.getTag().toString());
			TextView sfyy_jyxkz = (TextView) findViewById(R.id.jyxkz);
			TextView sfyyjyxkz_number = (TextView) findViewById(R.id.jyxkz2);
			// The food license is optional. With no choice made, neither key is sent and there is
			// no error. For "否", only the code is sent; any other label needs the license number.
			if (sfyy_jyxkz.getTag() != null
					&& !sfyy_jyxkz.getTag().toString().equals("")
					&& !sfyy_jyxkz.getTag().toString().equals("null")) {

				if (sfyy_jyxkz.getText().toString().equals("否")) {
					object.put("sfyspjyxkz", sfyy_jyxkz.getTag()
							.toString());
				} else {
					if (sfyyjyxkz_number.getText() != null
							&& !sfyyjyxkz_number.getText().toString()
									.equals("")
							&& !sfyyjyxkz_number.getText().toString()
									.equals("null")) {
						object.put("sfyspjyxkz", sfyy_jyxkz.getTag()
								.toString());
						object.put("spjyxkzbh", sfyyjyxkz_number
								.getText().toString());
					} else {
						ToastUtil.showToast("经营许可证编号不能为空！");
						return;
					}
				}
			}
			TextView sfypfrxkz = (TextView) findViewById(R.id.sfypfwrxkz);
			TextView pfwrxkzbh = (TextView) findViewById(R.id.pwxkzbh);
			// Unlike the food license, this choice is required. The permit number is needed unless
			// the label is "否".
			if (sfypfrxkz.getTag() != null
					&& !sfypfrxkz.getTag().toString().equals("")
					&& !sfypfrxkz.getTag().toString().equals("null")) {

				if (sfypfrxkz.getText().toString().equals("否")) {
					object.put("sfypfwrxkz", sfypfrxkz.getTag()
							.toString());
				} else {
					if (pfwrxkzbh.getText() != null
							&& !pfwrxkzbh.getText().toString().equals("")
							&& !pfwrxkzbh.getText().toString().equals("null")) {
						object.put("sfypfwrxkz", sfypfrxkz.getTag()
								.toString());
						object.put("pfwrxkzbh", pfwrxkzbh.getText()
								.toString());
					} else {
						ToastUtil.showToast("排放污染许可证编号不能为空！");
						return;
					}
				}
			} else {
				ToastUtil.showToast("请选择是否有排放污染许可证！");
				return;
			}
			TextView sszzdh = (TextView) findViewById(R.id.phone_songshuizhan);
			if (sszzdh.getText() != null
					&& !sszzdh.getText().toString().equals("")
					&& !sszzdh.getText().toString().equals("null")) {
				object.put("sszLxdh", sszzdh.getText().toString());
			} else {
				ToastUtil.showToast("送水站联系电话不能为空！");
				return;
			}
			// The yes/no choice is required. For "是", the category is required, the fire-safety
			// name and phone are optional, and the fire-safety ID, if given, goes through the same
			// 18-character and IdCardUtil checks.
			TextView sfjx = (TextView) findViewById(R.id.changsuo_nine);
			if (sfjx.getTag() != null
					&& !sfjx.getTag().toString().equals("")
					&& !sfjx.getTag().toString().equals("null")) {
				if (sfjx.getText().toString().equals("是")) {
					if (categoryText.getText() != null
							&& !categoryText.getText().toString().equals("")
							&& !categoryText.getText().toString()
									.equals("null")) {
						object.put("jxcsfl", categoryText.getTag()
								.toString());
						if (xfrNameText.getText() != null
								&& !xfrNameText.getText().toString().equals("")
								&& !xfrNameText.getText().toString()
										.equals("null")) {
							object.put("xfaqzrrXm", xfrNameText
									.getText().toString());
						} else {

							object.put("xfaqzrrXm", "");
						}
						if (xfrCardText.getText() != null
								&& !xfrCardText.getText().toString()
										.equals("")
								&& !xfrCardText.getText().toString()
										.equals("null")) {
							if (xfrCardText.getText().toString().length() != 18) {
								ToastUtil.showToast("请输入18位消防责任人身份证号！");
								return;
							}
							if (!IdCardUtil.validateIdCard(xfrCardText
									.getText().toString()).equals("")) {
								ToastUtil.showToast(IdCardUtil
										.validateIdCard(xfrCardText
												.getText().toString()));
								return;
							}
							object.put("xfaqzrrGmsfhm", xfrCardText
									.getText().toString());
						} else {

							object.put("xfaqzrrGmsfhm", "");
						}
						if (xfrPhoneText.getText() != null
								&& !xfrPhoneText.getText().toString()
										.equals("")
								&& !xfrPhoneText.getText().toString()
										.equals("null")) {

							object.put("xfaqzrrLxdh", xfrPhoneText
									.getText().toString());
						} else {

							object.put("xfaqzrrLxdh", "");
						}
					} else {
						ToastUtil.showToast("请选择九小场所分类");
						return;
					}

				}
				// The sfjxcs code is sent in every case, including "是" after the category and
				// fire-safety keys have been added.
				object.put("sfjxcs", sfjx.getTag().toString());

			} else {
				ToastUtil.showToast("请选择是否");
				return;
			}

			TextView tasktext = (TextView) findViewById(R.id.task);

			// The task is optional and is sent only when a task has been chosen.
			if (tasktext.getTag() != null
					&& !tasktext.getTag().toString().equals("")
					&& !tasktext.getTag().toString().equals("null")) {
				object.put("ssrwbh", tasktext.getTag().toString());

			}
			// Change mode adds the unit id. Both modes send dwlxdm.
			if (type.equals("bg")) { // 变更
				object.put("zagldwbm", this.id);
				object.put("dwlxdm", paramCode);
			} else {
				object.put("dwlxdm", paramCode);
			}

		} catch (Exception e) {
			return;
		}
		// Any exception while building ends the click above, so a partly built object is never
		// passed to saveCompany.
		saveCompany(object);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// RESULT_OK results go through request-code checks, the gallery/camera switch, the slot
		// advance and the scan branches in that order. Other results are matched on resultCode
		// 102, or on request 190 or 20000 with resultCode 111111.
		if (resultCode == RESULT_OK) {
			// A successful request 1000 raises the rental list refresh flag and closes this
			// screen.
			if (requestCode == 1000) {
				RentalHouseListActivity.needRefresh = 1;
				finish();
			}
			// Request 666666 copies xm and sfzh into the owner name and ID, each only when it is
			// non-empty.
			if (requestCode == 666666) {
				if (data != null) { // 扫码
					String sfzh = data.getStringExtra("sfzh");
					String xm = data.getStringExtra("xm");
					String xp = data.getStringExtra("xp");
					TextView nameview = (TextView) findViewById(R.id.name_ower);
					if (xm != null && !xm.equals("")) {
						nameview = (TextView) findViewById(R.id.name_ower);
						nameview.setText(xm);
					}
					if (sfzh != null && !sfzh.equals("")) {
						TextView sfzhview = (TextView) findViewById(R.id.cardid_ower);
						sfzhview.setText(sfzh);
					}
				}
			} else if (requestCode == 777777) {
				if (data != null) { // 扫码
					String sfzh = data.getStringExtra("sfzh");
					String xm = data.getStringExtra("xm");
					String xp = data.getStringExtra("xp");
					TextView nameview = (TextView) findViewById(R.id.chuzu_name);
					if (xm != null && !xm.equals("")) {
						nameview = (TextView) findViewById(R.id.chuzu_name);
						nameview.setText(xm);
					}
					if (sfzh != null && !sfzh.equals("")) {
						TextView sfzhview = (TextView) findViewById(R.id.cardid_chuzu);
						sfzhview.setText(sfzh);
					}
				}
			}
			boolean done = false;
			switch (requestCode) {
			// Request 2 is the gallery result started from initPicSaveDialog. The picked URI is
			// resolved to a file path before it is decoded.
			case 2:
				if (requestCode == 2 && resultCode == RESULT_OK
						&& null != data) {
					Uri selectedImage = data.getData();
					String[] filePathColumn = { MediaStore.Images.Media.DATA };
					String photoPath = null;
					Cursor cursor = getContentResolver().query(selectedImage,
							filePathColumn, null, null, null);
					// A null cursor, or one without a path, falls back to MyApp.getImagePath to
					// resolve the file path.
					if (cursor != null) {
						try {
							if (cursor.moveToFirst()) {
								int columnIndex = cursor
										.getColumnIndex(filePathColumn[0]);
								if (columnIndex >= 0) {
									photoPath = cursor.getString(columnIndex);
								}
							}
						} finally {
							cursor.close();
						}
						if (photoPath == null) {
							photoPath = MyApp.getImagePath(context,
									selectedImage);
						}
					} else {
						photoPath = MyApp.getImagePath(context,
								selectedImage);
					}
					// 对图片进行缩小
					selectedBitmaps[selectedImageIndex] = BitmapUtil.decodeSampledBitmap(
							photoPath, 500, 600);

					if (selectedBitmaps[selectedImageIndex] != null) {
						// The path stored for upload is the temporary file written by
						// saveTempBitmap, not the original picked file.
						imagePaths[selectedImageIndex] = BitmapUtil.saveTempBitmap(data,
								selectedBitmaps[selectedImageIndex]);
						try {

							addLayout.setVisibility(View.GONE);
							currentImageView.setVisibility(View.VISIBLE);
							currentImageView
									.setImageBitmap(selectedBitmaps[selectedImageIndex]);

							// A tag of 1 marks the slot as filled for Clear_image and for the slot
							// advance below.
							currentImageView.setTag(1);
							if (clearButton != null) {
								clearButton.setVisibility(View.VISIBLE);

							}

						} catch (Exception e) {
						}
					}
				}
				done = true;
				break;
			// Request 3 is the camera. The photo is read back from the fixed file the camera was
			// told to write.
			case 3:
				try {
					// 对图片进行缩小
					selectedBitmaps[selectedImageIndex] = BitmapUtil.decodeSampledBitmap(
						Environment.getExternalStorageDirectory() + "/images/workupload.jpg", 500, 600);
				} catch (Exception e) {
				}
				if (selectedBitmaps[selectedImageIndex] != null) {
					imagePaths[selectedImageIndex] = BitmapUtil.saveTempBitmap(data,
							selectedBitmaps[selectedImageIndex]);
					try {

						addLayout.setVisibility(View.GONE);
						currentImageView.setVisibility(View.VISIBLE);
						currentImageView
								.setImageBitmap(selectedBitmaps[selectedImageIndex]);

						currentImageView.setTag(1);
						if (clearButton != null) {
							clearButton.setVisibility(View.VISIBLE);

						}

					} catch (Exception e) {
					}
				}
				done = true;
				break;

			}

			// After any gallery or camera result, a pick into slot 0 reveals slot 2 and a pick
			// into slot 1 reveals slot 3. The next image's tag is set to "" unless it already
			// holds a picture. Example: the first pick sets imageCount to 2 and shows slot 2
			// empty.
			if (done) {
				switch (selectedImageIndex) {
				case 0:
					imageCount += 1;
					imageSlot2.setVisibility(View.VISIBLE);
					if (!Integer.valueOf(1).equals(image2.getTag())) {
						image2.setTag("");
					}

					break;
				case 1:
					imageCount += 1;
					imageSlot3.setVisibility(View.VISIBLE);
					if (!Integer.valueOf(1).equals(image3.getTag())) {
						image3.setTag("");
					}
					break;
				}
			}
			// Request 100000 carries an IdCardInfo. The text is checked at a fixed offset after
			// the "Num\"" key: a quote there brings the toast asking for the card's front, and
			// anything else fills the owner fields. Any exception, such as a missing key, is
			// printed.
			if (requestCode == 100000) {
				if (data != null) { // 扫码
					IdCardInfo idCardInfo = (IdCardInfo) data
							.getSerializableExtra("idcardinfo");

					try {
						String idcard_def = new String(
								idCardInfo.getCharInfo(), "gbk");
						String ologInfo = idcard_def.trim();
						int index = ologInfo.indexOf("Num\"");
						if (ologInfo.substring(index + 15, index + 16).equals(
								"\"")) {
							ToastUtil.showToast("请身份证正面对准识别框");
						} else {

							fillOwnerFromIdCard(idCardInfo);
						}

					} catch (Exception e) {
						e.printStackTrace();
					}

				}
			} else if (requestCode == 20000) {
				if (data != null) { // 扫码
					IdCardInfo idCardInfo = (IdCardInfo) data
							.getSerializableExtra("idcardinfo");

					try {
						String idcard_def = new String(
								idCardInfo.getCharInfo(), "gbk");
						String ologInfo = idcard_def.trim();
						int index = ologInfo.indexOf("Num\"");
						if (ologInfo.substring(index + 15, index + 16).equals(
								"\"")) {
							ToastUtil.showToast("请身份证正面对准识别框");
						} else {

							fillXfrFromIdCard(idCardInfo);
						}

					} catch (Exception e) {
						e.printStackTrace();
					}

				}
			}

		} else if (resultCode == 102) {
			// resultCode 102 from any request returns an address label and code. The data is used
			// without a null check.
			Bundle b = data.getExtras();
			TextView tv = (TextView) findViewById(R.id.address_qiye);
			tv.setText(b.getString("xxdzvalue"));
			addressValue = b.getString("xxdzvalue");
			tv.setTag(b.getString("xxdzcode"));

		} else if (requestCode == 190 && resultCode == 111111) {
			if(data != null){
				String cardinfo = data.getStringExtra("cardinfo");
				if (cardinfo != null) {

					try {
						JSONObject object = new JSONObject(cardinfo);
						if (object != null) {

							TextView nameview = (TextView) findViewById(R.id.name_ower);

							nameview = (TextView) findViewById(R.id.name_ower);
							nameview.setText(object.getString("name"));

							TextView sfzhview = (TextView) findViewById(R.id.cardid_ower);
							sfzhview.setText(object.getString("cardNo"));


						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}

		}else if (requestCode == 20000 && resultCode == 111111) {
			if(data != null){
				String cardinfo = data.getStringExtra("cardinfo");
				if (cardinfo != null) {

					try {
						JSONObject object = new JSONObject(cardinfo);
						if (object != null) {
							TextView nameview = (TextView) findViewById(R.id.xiaofangren);
							nameview = (TextView) findViewById(R.id.xiaofangren);
							nameview.setText(object.getString("name"));

							TextView sfzhview = (TextView) findViewById(R.id.card_xfr);
							sfzhview.setText(object.getString("cardNo"));


						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}

		}
		// The superclass is called for every result, handled or not.
		super.onActivityResult(requestCode, resultCode, data);
	}
}
