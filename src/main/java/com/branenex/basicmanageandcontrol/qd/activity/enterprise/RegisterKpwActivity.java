/*
 * Collects or edits one business unit's registration form: owner, legal person, contact, address,
 * fire-safety person, task and up to three new photos, plus existing attachments in edit mode.
 * initLayout reads the intent extras, and the "flag" value "bg" switches to edit mode; initViews
 * then depends on that mode and initListeners on the views initViews finds, so they must run in
 * that order. In edit mode loadCompanyDetail requests the stored record, and fillForm writes such
 * a record into the views and shows up to three existing attachment thumbnails. validateAndSubmit
 * reads the views back, checks the required fields and the ID numbers, and hands the JSON to
 * saveCompanyInfo; uploadImages posts the chosen photos. Select_image records which photo slot was
 * tapped in shared fields that onActivityResult later consumes when the camera, gallery, ID
 * recognition or address picker returns.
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
import android.view.ViewGroup.LayoutParams;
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

public class RegisterKpwActivity extends BaseActivity implements
		SpinnerAdapter.OnItemChosenListener {
	private TextView titleView, recognizeBtn1, recognizeBtn2;
	private Button cancelBtn;
	private Button submitBtn, submitNextBtn;
	private RelativeLayout staffLayout;
	private ImageButton backBtn;
	private String name;
	String id;
	/**
	 * Mode flag copied from the "flag" extra; "bg" means an existing unit is being changed and any
	 * other value means a new one.
	 */
	String type;
	/**
	 * Unit type code from the intent; sent as dwlxdm both in the query string and inside the JSON
	 * payload.
	 */
	private String paramCode;
	private TextView xiaofangName, xiaofangPhone, category;
	TextView xiaofangCard;
	LinearLayout xiaofangLayout, xiaofangCardLayout, xiaofangPhoneLayout,
			categoryLayout;
	private LinearLayout addressLayout;
	TextView legalCardView;
	private TextView taskView;
	TextView addText;

	LinearLayout taskLayout;
	SpinnerAdapter taskAdapter;
	private SpinnerPopupWindow taskPopup;
	/**
	 * Parallel to thumbUrls and filled from the same comma list in fillForm; fileIds entries are
	 * rewritten into full queryOne.do URLs.
	 */
	String[] fileNames, fileIds;
	private String[] thumbUrls;

	private String address = "";
	/**
	 * Sent as the relationId parameter of every photo upload; it starts empty.
	 */
	String relationId = "";
	private LinearLayout oldImageLayout;
	ScrollView contentView;
	private RelativeLayout layout1, layout2, layout3;
	private RelativeLayout oldLayout1, oldLayout2, oldLayout3;
	ImageView image1;
	private ImageView image2, image3, clearBtn, addPicView,
			oldImage1, oldImage2, oldImage3;
	private ImageView oldClear1, oldClear2, oldClear3;
	/**
	 * Decoded previews per photo slot, indexed by selectedIndex (0 to 2 in practice).
	 */
	private Bitmap[] bitmaps = new Bitmap[4];
	/**
	 * Local paths of the picked photos per slot; "" or "null" marks an empty slot, and
	 * uploadImages reads slots 0 to 2 only.
	 */
	private String[] imagePaths = new String[5];
	/**
	 * Photo slot chosen in Select_image; onActivityResult stores the returned picture at this
	 * index.
	 */
	int selectedIndex;
	LinearLayout addLayout;
	LinearLayout.LayoutParams imageParams;
	int screenWidth, screenHeight;
	/**
	 * The ImageView tapped last; onActivityResult puts the decoded bitmap into it and tags it with
	 * 1 to mark the slot as filled.
	 */
	ImageView currentImageView;
	private ImageLoader imageLoader; // Imageloader对象
	private DisplayImageOptions displayOptions; // 缩略图展示设置Option
	boolean openEmployeeList = false;
	/**
	 * taskNames and tasks are read at the same position in onItemChosen, so they must stay in the
	 * same order.
	 */
	List<String> taskNames = new ArrayList<String>();
	List<TaskBean.Task> tasks = new ArrayList<TaskBean.Task>();
	private String nameFallback;

	private String taskTag;

	/**
	 * Popups are built once in initViews and reused each time they are shown.
	 */
	PopupWindow picChoosePopup, verifyPopup2, picDeletePopup, verifyPopup1;

	/**
	 * Starts at 1 and grows by one each time slot 0 or 1 receives a picture.
	 */
	int imageCount = 1;

	/**
	 * 移除图片
	 *
	 * @param pkid
	 */
	final void deleteAttachment(String pkid) {
		// Raises the static refresh flag of the rental list before the request is even sent, then
		// posts the delete with type fjxx and the attachment pkid.
		MyApp.trackActivity(RegisterKpwActivity.this);
		RentalHouseListActivity.needRefresh = 1;
		String url = String.valueOf(AppConfig.URL) + "mobile/zp/logoff.do";
		RequestParams params = new RequestParams();
		params.put("type", "fjxx");
		 try {
	        // UTF-8 is always supported, so this catch is not reached in practice and userId is
	        // always added.
	        params.put("userId", URLEncoder.encode(MyApp.getPref("logincode"), "utf-8"));
		} catch (UnsupportedEncodingException e) {
		    	e.printStackTrace();
		}
		params.put("pkid", pkid);
		MyApp.httpClient.post(url, params, new KpwSubmitResponseHandler2(
				RegisterKpwActivity.this));

	}

	/**
	 * 删除图片提示弹框
	 */
	@SuppressLint("InflateParams")
	final void showDeletePicDialog(final String pkid) {
		// The local contentView is the inflated dialog; the popup below is anchored with
		// this.contentView, the ScrollView field set in initViews, which must already exist.
		View contentView = LayoutInflater.from(context).inflate(
				R.layout.dialog_picdel, null);
		TextView button01 = (TextView) contentView.findViewById(R.id.button01);
		TextView button02 = (TextView) contentView.findViewById(R.id.button02);
		// The confirm button's listener is given the pkid so it can act on this attachment; the
		// second button only gets a dismiss listener.
		button01.setOnClickListener(new KpwPickItemClickListener(
				RegisterKpwActivity.this, pkid));
		button02.setOnClickListener(new KpwDismissClickListener(
				RegisterKpwActivity.this));
		picDeletePopup = new PopupWindow(contentView,
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		picDeletePopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		picDeletePopup.setAnimationStyle(R.style.AppBaseTheme);
		picDeletePopup.setFocusable(true);
		picDeletePopup.showAtLocation(this.contentView, Gravity.CENTER, 0, 0);
	}

	/**
	 * 根据身份证填充信息
	 *
	 * @param result
	 *            ,IDCardInfo
	 */
	private void fillOwnerFromIdCard(IdCardInfo result) {
		// The reader returns raw bytes in GBK; they are decoded and trimmed, then parsed as JSON
		// whose Name.value and Num.value go into the owner name and ID fields.
		try {
			String idCardInfo = new String(result.getCharInfo(), "gbk");
			JSONObject jsonObject = new JSONObject(idCardInfo.trim());
			TextView iname = (TextView) this.findViewById(R.id.name_ower);
			iname.setText(jsonObject.getJSONObject("Name").getString("value"));
			TextView iid = (TextView) this.findViewById(R.id.cardid_ower);
			iid.setText(jsonObject.getJSONObject("Num").getString("value"));

		} catch (UnsupportedEncodingException e) {
			// On a decode or parse failure the error is only logged; the owner name may already be
			// set when the ID number lookup fails.
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 从后台获取的数据填充表单
	 *
	 * @param results
	 *            ,数据json
	 */
	void fillForm(JSONObject results) {

		try {

			// fjlist is a comma list of attachment pkids; splitting it three times gives three
			// separate arrays, so rewriting fileIds below leaves thumbUrls and fileNames
			// unchanged.
			String urlString = results.getString("fjlist");
			thumbUrls = urlString.split(",");
			fileNames = urlString.split(",");
			fileIds = urlString.split(",");
			if (fileIds.length > 0) {
				// An empty fjlist splits into one empty string, so a length check alone cannot
				// detect "no attachments"; the first entry is tested instead.
				if (fileIds[0].equals("")) {
					oldImageLayout.setVisibility(View.GONE);

				} else {
					oldImageLayout.setVisibility(View.VISIBLE);
				}
			} else {
				oldImageLayout.setVisibility(View.GONE);
			}
			// Example: fjlist "a,b" gives thumbUrls[0] = AppConfig.URL +
			// "mobile/zp/queryThumbnail.do?size=200&type=fjxx&userId=<encoded login>&pkid=a" and
			// fileIds[0] the matching queryOne.do URL.
			for (int i = 0; i < fileIds.length; i++) {
				try {
					fileIds[i] = String.valueOf(AppConfig.URL)
							+ "mobile/zp/queryOne.do?type=fjxx&userId="
							+ URLEncoder.encode(
									MyApp.getPref("logincode"),
									"utf-8") + "&pkid=" + fileIds[i];
					thumbUrls[i] = String
							.valueOf(AppConfig.URL)
							+ "mobile/zp/queryThumbnail.do?size=200&type=fjxx&userId="
							+ URLEncoder.encode(
									MyApp.getPref("logincode"),
									"utf-8") + "&pkid=" + thumbUrls[i];
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}

			// All three old-photo slots are hidden first, so a record with fewer attachments does
			// not keep thumbnails from an earlier fill.
			oldLayout1.setVisibility(View.GONE);
			oldLayout2.setVisibility(View.GONE);
			oldLayout3.setVisibility(View.GONE);
			// Only indexes 0 to 2 have a slot; pkids beyond the third are turned into URLs but not
			// displayed.
			for (int i = 0; i < fileIds.length; i++) {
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
			TextView iname = (TextView) this.findViewById(R.id.name_qiye);
			this.findViewById(R.id.name_ower);
			((TextView) this.findViewById(R.id.name_ower))
					.setText(results.getString("fzXm").equals("null") ? ""
							: results.getString("fzXm"));
			TextView iname3 = (TextView) this.findViewById(R.id.name_qiye);
			iname3.setText(results.getString("dwmc"));
			TextView iname4 = (TextView) this.findViewById(R.id.name_shiji);
			iname4.setText(results.getString("sjmc"));
			TextView iname5 = (TextView) this.findViewById(R.id.name_fa);
			iname5.setText(results.getString("fzrxm").equals("null") ? ""
					: results.getString("fzrxm"));
			TextView iname6 = (TextView) this.findViewById(R.id.address_qiye);
			iname6.setText(results.getString("dwdzQhnxxdz"));
			// The tag keeps the address code next to the displayed text; validateAndSubmit refuses
			// to submit when this tag is empty.
			iname6.setTag(results.getString("dwdzDzbm").trim());
			// Keeps the address text in the field; the local TextView declared just below hides
			// this field for the rest of the method.
			address = results.getString("dwdzQhnxxdz");
			TextView iname7 = (TextView) this.findViewById(R.id.cardid_faren);
			iname7.setText(results.getString("fzrsfhm").equals("null") ? ""
					: results.getString("fzrsfhm"));
			TextView feixingzhizhao = (TextView) this
					.findViewById(R.id.feixingzhizhao);
			feixingzhizhao.setText(results.getString("fxzz").equals("null") ? ""
					: results.getString("fxzz"));
			TextView address = (TextView) this.findViewById(R.id.address);
			address.setText(results.getString("hjdxz").equals("null") ? ""
					: results.getString("hjdxz"));
			TextView nowaddress = (TextView) this.findViewById(R.id.now_address);
			nowaddress.setText(results.getString("xzdxz").equals("null") ? ""
					: results.getString("xzdxz"));
			TextView phone_faren = (TextView) this.findViewById(R.id.phone_faren);
			phone_faren.setText(results.getString("lxfs").equals("null") ? ""
					: results.getString("lxfs"));
			TextView lxr=(TextView) this.findViewById(R.id.name_lxr);
			lxr.setText(results.getString("lxr").equals("null") ? ""
					: results.getString("lxr"));
			TextView phone_qiye = (TextView) this.findViewById(R.id.phone_qiye);
			phone_qiye.setText(results.getString("lxdh").equals("null") ? ""
					: results.getString("lxdh"));
			TextView ziyouqiqiu = (TextView) this.findViewById(R.id.ziyouqiqiu);
			ziyouqiqiu.setText(results.getString("zyqqsl").equals("null") ? ""
					: results.getString("zyqqsl"));
			TextView jiliuqiqiu = (TextView) this.findViewById(R.id.jiliuqiqiu);
			jiliuqiqiu.setText(results.getString("jlqqsl").equals("null") ? ""
					: results.getString("jlqqsl"));
			TextView kongmingdeng = (TextView) this
					.findViewById(R.id.kongmingdeng);
			kongmingdeng
					.setText(results.getString("kmdsl").equals("null") ? ""
							: results.getString("kmdsl"));
			TextView daxingfengzheng = (TextView) this
					.findViewById(R.id.daxingfengzheng);
			daxingfengzheng.setText(results.getString("dxfzsl").equals("null") ? ""
					: results.getString("dxfzsl"));
			TextView id_zhizhao = (TextView) this.findViewById(R.id.id_zhizhao);
			id_zhizhao.setText(results.getString("yyzzh").equals("null") ? ""
					: results.getString("yyzzh"));

			// The Chinese "yes" value reveals the fire-safety rows and fills them; any other value
			// hides them without clearing their text.
			if ("是".equals(results.getString("sfjxcs_droplb"))) {
				// 属于九小场所时显示消防安全责任人等信息
				xiaofangCardLayout.setVisibility(View.VISIBLE);
				xiaofangLayout.setVisibility(View.VISIBLE);
				xiaofangPhoneLayout.setVisibility(View.VISIBLE);
				categoryLayout.setVisibility(View.VISIBLE);
				// The category text is shown, and its code is kept as the tag that
				// validateAndSubmit sends as jxcsfl.
				category.setText(results.getString("jxcsfl_droplb"));
				category.setTag(results.getString("jxcsfl"));
				xiaofangName.setText(results.getString("xfaqzrrXm"));
				xiaofangCard.setText(results.getString("xfaqzrrGmsfhm"));
				xiaofangPhone.setText(results.getString("xfaqzrrLxdh"));
			} else {
				// 不属于时全部隐藏
				xiaofangCardLayout.setVisibility(View.GONE);
				xiaofangLayout.setVisibility(View.GONE);
				xiaofangPhoneLayout.setVisibility(View.GONE);
				categoryLayout.setVisibility(View.GONE);
			}
			TextView is9small = (TextView) this.findViewById(R.id.changsuo_nine);
			is9small.setText(results.getString("sfjxcs_droplb"));
			// The tag keeps the yes/no code, and validateAndSubmit sends it as sfjxcs.
			is9small.setTag(results.getString("sfjxcs"));
			// A missing key makes getString throw instead of returning null; an empty value or
			// "null" hides the task row.
			if(results.getString("ssrwbh")!=null && !results.getString("ssrwbh").equals("") && !results.getString("ssrwbh").equals("null")){
				taskView.setText(results.getString("ssrwbh_droplb"));
				taskView.setTag(results.getString("ssrwbh"));
				taskLayout.setVisibility(View.VISIBLE);
			}else{
				taskLayout.setVisibility(View.GONE);
			}

			TextView ownerCardView = (TextView) this
					.findViewById(R.id.cardid_ower);
			ownerCardView
					.setText(results.getString("fzGmsfhm").equals("null") ? ""
							: results.getString("fzGmsfhm"));
			TextView phoneOwer = (TextView) this.findViewById(R.id.phone_ower);
			phoneOwer.setText(results.getString("fzLxdh").equals("null") ? ""
					: results.getString("fzLxdh"));

		} catch (JSONException e) {
			// getString throws for any missing key, so one absent field stops the fill at that
			// point and leaves the later views as they were.
			e.printStackTrace();
		}

	}

	/**
	 * 根据身份证填充消防信息
	 *
	 * @param result
	 *            ,结果实体
	 */

	private void fillXiaofangFromIdCard(IdCardInfo result) {
		// Same GBK-to-JSON decoding as fillOwnerFromIdCard, but the name and ID go into the
		// fire-safety responsible person fields.
		try {
			String idCardInfo = new String(result.getCharInfo(), "gbk");
			JSONObject jsonObject = new JSONObject(idCardInfo.trim());
			TextView iname = (TextView) this.findViewById(R.id.xiaofangren);
			iname.setText(jsonObject.getJSONObject("Name").getString("value"));
			TextView iid = (TextView) this.findViewById(R.id.card_xfr);
			iid.setText(jsonObject.getJSONObject("Num").getString("value"));

		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 存储单位信息
	 */
	private void saveCompanyInfo(JSONObject json) {
		// The form JSON is first URL-encoded as UTF-8 and then passed through ParamEncoder before
		// it goes into the query string of a GET request.
		MyApp.trackActivity(RegisterKpwActivity.this);
		String orgUrl = "";
		// Edit mode adds zagldwbm so the server updates that unit; a new unit is sent without it.
		// A null type throws here.
		if (type.equals("bg")) {
			try {
		        orgUrl = String.valueOf(AppConfig.URL)
						+ "mobile/dw/saveDwxx.do?userId="
						+ URLEncoder.encode(MyApp.getPref("logincode"),
								"utf-8") + "&jsonstr="
						+ ParamEncoder.encode(URLEncoder.encode(json.toString(), "utf-8"))
						+ "&dwlxdm=" + paramCode + "&zagldwbm=" + id;
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		} else {
			try {
		        orgUrl = String.valueOf(AppConfig.URL)
						+ "mobile/dw/saveDwxx.do?userId="
						+ URLEncoder.encode(MyApp.getPref("logincode"),
								"utf-8") + "&jsonstr="
						+ ParamEncoder.encode(URLEncoder.encode(json.toString(), "utf-8"))
						+ "&dwlxdm=" + paramCode;
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		// If encoding had failed, orgUrl would still be "" when it reaches the client.
		MyApp.httpClient.get(orgUrl, new KpwSubmitResponseHandler(
				RegisterKpwActivity.this));
	}

	final void uploadImages() {
		// Builds one multipart POST to add.do; the photos travel inside the jsonstr parameter
		// rather than as separate file parts.
		MyApp.trackActivity(RegisterKpwActivity.this);
		String url = String.valueOf(AppConfig.URL) + "mobile/zp/add.do";
		RequestParams params = new RequestParams();
		params.put("type", "fjxx");
		 try {
	        params.put("userId", URLEncoder.encode(MyApp.getPref("logincode"), "utf-8"));
		} catch (UnsupportedEncodingException e1) {
		    	e1.printStackTrace();
		}
		params.put("relationId", relationId);
		final List<String> tempPaths = new ArrayList<String>();
		// Slots 0 to 2 are checked in order and empty ones are skipped. Example: slots {"",
		// "/p/b.png", null} yield a list with one path, so the photos are packed with no gaps.
		if (!(imagePaths[0] == null || imagePaths[0].equals("") || imagePaths[0]
				.equals("null"))) {
			tempPaths.add(imagePaths[0]);
		}
		if (!(imagePaths[1] == null || imagePaths[1].equals("") || imagePaths[1]
				.equals("null"))) {
			tempPaths.add(imagePaths[1]);
		}
		if (!(imagePaths[2] == null || imagePaths[2].equals("") || imagePaths[2]
				.equals("null"))) {
			tempPaths.add(imagePaths[2]);
		}

		JSONArray json = new JSONArray();
		int pathNum = tempPaths.size();
		for (int i = 0; i < pathNum; i++) {
			JSONObject child = new JSONObject();
			try {
				child.put("fileName", tempPaths.get(i));
				// Each entry is labelled image/png whatever the real file format, and its content
				// comes from MyApp.encodeFile.
				child.put("type", "image/png");
				child.put("affix", MyApp.encodeFile(tempPaths.get(i)));
				json.put(child);
			} catch (JSONException e) {
				// An entry that fails to build is left out and the rest are still sent.
				e.printStackTrace();
			}

		}
		try {
			// The array is encoded the same way as the form JSON in saveCompanyInfo: UTF-8 URL
			// encoding first, then ParamEncoder.
			params.put("jsonstr", ParamEncoder.encode(URLEncoder.encode(json.toString(), "utf-8")));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		MyApp.httpClient.post(url, params, new KpwSaveResponseHandler(
				RegisterKpwActivity.this));
	}

	/**
	 * 选择拍照或者相册dialog，并初始化点击事件
	 */
	@SuppressLint("InflateParams")
	private void initPicChooseDialog() {
		// The popup is only built here; Select_image shows it centred over the form.
		View contentView = LayoutInflater.from(context).inflate(
				R.layout.dialog_picsc, null);
		TextView button01 = (TextView) contentView.findViewById(R.id.button01);
		TextView button02 = (TextView) contentView.findViewById(R.id.button02);
		// 拍照按钮
		button01.setOnClickListener(new KpwCameraClickListener(
				RegisterKpwActivity.this));
		button02.setOnClickListener(new KpwCancelClickListener(
				RegisterKpwActivity.this));
		picChoosePopup = new PopupWindow(contentView, LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		picChoosePopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		picChoosePopup.setAnimationStyle(R.style.AppBaseTheme);
		picChoosePopup.setFocusable(true);
	}

	private void initVerifyDialog1() {

		// Both verify dialogs inflate the same layout and differ only in the listeners attached to
		// their three buttons.
		View popupView = LayoutInflater.from(this).inflate(R.layout.dialog_yzm,
				null);

		TextView button01 = (TextView) popupView.findViewById(R.id.button01);

		TextView button02 = (TextView) popupView.findViewById(R.id.button02);
		TextView faceverify = (TextView) popupView.findViewById(R.id.button03);
		// button03 of this dialog gets the face listener; buttons 01 and 02 get the video and NFC
		// listeners.
		faceverify.setOnClickListener(new KpwFaceClickListener(
				RegisterKpwActivity.this));

		button01.setOnClickListener(new KpwVideoClickListener(
				RegisterKpwActivity.this));
		button02.setOnClickListener(new KpwNfcClickListener(
				RegisterKpwActivity.this));
		verifyPopup1 = new PopupWindow(popupView, LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);

		verifyPopup1.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		verifyPopup1.setAnimationStyle(R.style.AppBaseTheme);

		verifyPopup1.setFocusable(true);
	}

	private void initVerifyDialog2() {

		// Second instance of the same dialog, wired to the "2" and FaceAlign listener classes so
		// its results can go to a different part of the form.
		View popupView = LayoutInflater.from(this).inflate(R.layout.dialog_yzm,
				null);

		TextView button01 = (TextView) popupView.findViewById(R.id.button01);

		TextView button02 = (TextView) popupView.findViewById(R.id.button02);
		TextView faceverify = (TextView) popupView.findViewById(R.id.button03);
		faceverify.setOnClickListener(new KpwFaceAlignClickListener(
				RegisterKpwActivity.this));

		button01.setOnClickListener(new KpwVideoClickListener2(
				RegisterKpwActivity.this));
		button02.setOnClickListener(new KpwNfcClickListener2(
				RegisterKpwActivity.this));
		verifyPopup2 = new PopupWindow(popupView, LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);

		verifyPopup2.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		verifyPopup2.setAnimationStyle(R.style.AppBaseTheme);

		verifyPopup2.setFocusable(true);
	}


	/**
	 * 重置上次加载的图片索引
	 */
	private void resetImageState() {
		// Clears slots 0 to 3 of the five-element path array; slot 4 keeps its initial null.
		for (int i = 0; i < 4; i++) {
			imagePaths[i] = "";
		}
		taskTag = "";
	}

	/**
	 * 加载单位详细信息
	 */
	final void loadCompanyDetail() {
		// Both the session login code and the unit id come from state set in initLayout, so this
		// must not run before it.
		MyApp.trackActivity(RegisterKpwActivity.this);
		JSONObject jo = new JSONObject();
		try {
			jo.put("zagldwbm", URLEncoder.encode("" + id, "utf-8"));
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		String url = null;
		try {
			// Only userId is URL-encoded; the id is appended as it is.
			url = String.valueOf(AppConfig.URL)
					+ "mobile/dw/dwxxDetail.do?userId="
					+ URLEncoder.encode(MyApp.getPref("logincode"),
							"utf-8") + "&zagldwbm=" + id;
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// If encoding had failed the url would still be null here.
		Log.i("urlurl", url);
		MyApp.httpClient.get(url, new KpwInfoResponseHandler(
				RegisterKpwActivity.this));

	}

	/**
	 * Picking a row shows the task name and stores the matching task's xxid as the tag, which
	 * validateAndSubmit sends as ssrwbh.
	 */
	@Override
	public void onItemChosen(int position) {
		if (position >= 0 && position <= taskNames.size()) {
			String selected = taskNames.get(position);
			taskView.setText(selected.toString());
			taskView.setTag(tasks.get(position).xxid.toString());
		}

	}

	/**
	 * The dropdown is two thirds as wide as the task row, e.g. a 900-pixel row gives 600 pixels,
	 * and it opens under the task text.
	 */
	final void showTaskPopup() {
		taskPopup.setWidth(taskLayout.getWidth() * 2 / 3);
		taskPopup.showAsDropDown(taskView);
	}

	/**
	 * 加载任务列表
	 */
	private void loadTaskList() {
		// Unlike the other requests, the login code goes into the POST parameters without URL
		// encoding, both as userId and as slr.
		RequestParams params = new RequestParams();
		params.put("userId", MyApp.getPref("logincode"));
		params.put("slr", MyApp.getPref("logincode"));
		params.put("xxycl", "2");
		String url = String.valueOf(AppConfig.URL) + "mobile/rw/queryRwList.do?";
		MyApp.httpClient.post(url, params, new TaskListResponseHandler10(
				RegisterKpwActivity.this));

	}

	@Override
	public void initLayout() {
		// Wraps the form layout in HelpView, which is given a screen name and a helper label.
		setContentView(new HelpView(context, R.layout.activity_registerkpwdanwei,
				"RegisterSqxfzActivity", "小助手"));
		imageLoader = ImageLoader.getInstance();
		initImageOptions(this);
		openEmployeeList = false;
		// The "flag" extra must be present: if it is missing, type is null and the equals call
		// below throws.
		type = this.getIntent().getStringExtra("flag");
		paramCode = this.getIntent().getStringExtra("paramCode");
		name = this.getIntent().getStringExtra("name");
		// Only edit mode keeps the incoming id; a new unit uses "" so saveCompanyInfo and
		// validateAndSubmit do not send a unit code.
		if (type.equals("bg")) {
			id = this.getIntent().getStringExtra("id");

		} else {
			id = "";
		}
		// nameFallback is only set when no name was passed; the titles in initViews still use
		// name.
		if (name == null) {
			nameFallback = "";

		}

	}

	@Override
	public void initViews() {
		// Popups are built before any button that might show them gets its listener.
		initVerifyDialog1();
		initVerifyDialog2();
		initPicChooseDialog();
		recognizeBtn1 = (TextView) findViewById(R.id.shibie);
		recognizeBtn1.setOnClickListener(new KpwShowPopupClickListener(
				RegisterKpwActivity.this));
		recognizeBtn2 = (TextView) findViewById(R.id.shibie2);
		recognizeBtn2.setOnClickListener(new KpwShowAltPopupClickListener(
				RegisterKpwActivity.this));
		TextView iname6 = (TextView) this.findViewById(R.id.address_qiye);
		// The address and its code arrive as intent extras; the code is kept as the view's tag,
		// which is what validateAndSubmit checks.
		address = this.getIntent().getStringExtra("xxdzvalue");
		iname6.setText(address);
		iname6.setTag(this.getIntent().getStringExtra("xxdzcode"));
		contentView = (ScrollView) findViewById(R.id.content);
		cancelBtn = (Button) findViewById(R.id.right_Btn);
		cancelBtn.setText("注销");
		submitBtn = (Button) findViewById(R.id.submit);
		backBtn = (ImageButton) findViewById(R.id.head_back);
		titleView = (TextView) findViewById(R.id.head_title);
		staffLayout = (RelativeLayout) findViewById(R.id.yuangongmessage_layout);
		// Edit mode shows the cancel button and the staff row and requests the stored record;
		// fillForm relies on views found further down in this method, such as taskView and the
		// old-photo slots.
		if (type.equals("bg")) {
			cancelBtn.setVisibility(View.VISIBLE);
			staffLayout.setVisibility(View.VISIBLE);
			titleView.setText(name + "信息变更");
			loadCompanyDetail();

		} else {
			cancelBtn.setVisibility(View.GONE);
			staffLayout.setVisibility(View.GONE);
			titleView.setText(name + "信息采集");
		}
		taskLayout = (LinearLayout) findViewById(R.id.task_layout);
		taskView = (TextView) findViewById(R.id.task);
		// 根据用户获取到他自己的登陆任务
		loadTaskList();
		taskAdapter = new SpinnerAdapter(RegisterKpwActivity.this, taskNames);
		taskAdapter.setItems(taskNames, 0);

		taskPopup = new SpinnerPopupWindow(RegisterKpwActivity.this);

		taskPopup.setAdapter(taskAdapter);
		taskPopup.setOnItemChosenListener(RegisterKpwActivity.this);

		submitNextBtn = (Button) findViewById(R.id.submitandgonext);
		oldImageLayout = (LinearLayout) findViewById(R.id.imgliold);
		oldClear1 = (ImageView) findViewById(R.id.image_clear1old);
		oldClear2 = (ImageView) findViewById(R.id.image_clear2old);
		oldClear3 = (ImageView) findViewById(R.id.image_clear3old);
		oldClear1.setOnClickListener(new KpwFirstOptionClickListener(
				RegisterKpwActivity.this));
		oldClear2
				.setOnClickListener(new KpwSecondPhotoClickListener(this));
		oldClear3.setOnClickListener(new KpwThirdPhotoClickListener(this));
		// The screen width sets the photo size: each tile is a quarter of the width minus 10
		// pixels, e.g. 1080 pixels gives 260 by 260 with a 30-pixel left margin.
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		imageParams = new LinearLayout.LayoutParams((screenWidth / 4) - 10,
				(screenWidth / 4) - 10);
		imageParams.setMargins(30, 0, 0, 0);
		layout1 = (RelativeLayout) findViewById(R.id.layout_1);
		layout1.setLayoutParams(imageParams);
		layout2 = (RelativeLayout) findViewById(R.id.layout_2);
		layout2.setLayoutParams(imageParams);
		layout3 = (RelativeLayout) findViewById(R.id.layout_3);
		layout3.setLayoutParams(imageParams);
		oldLayout1 = (RelativeLayout) findViewById(R.id.layout_1old);
		oldLayout1.setLayoutParams(imageParams);
		oldLayout2 = (RelativeLayout) findViewById(R.id.layout_2old);
		oldLayout2.setLayoutParams(imageParams);
		oldLayout3 = (RelativeLayout) findViewById(R.id.layout_3old);
		oldLayout3.setLayoutParams(imageParams);
		// The ImageViews sit inside RelativeLayouts, so they need RelativeLayout params of the
		// same size and without the margin.
		RelativeLayout.LayoutParams imageParams2 = new RelativeLayout.LayoutParams(
				(screenWidth / 4) - 10, (screenWidth / 4) - 10);

		image1 = (ImageView) findViewById(R.id.image_1);
		image2 = (ImageView) findViewById(R.id.image_2);
		image3 = (ImageView) findViewById(R.id.image_3);
		oldImage1 = (ImageView) findViewById(R.id.image_1old);
		oldImage2 = (ImageView) findViewById(R.id.image_2old);
		oldImage3 = (ImageView) findViewById(R.id.image_3old);
		image1.setLayoutParams(imageParams2);
		image2.setLayoutParams(imageParams2);
		image3.setLayoutParams(imageParams2);
		oldImage1.setLayoutParams(imageParams2);
		oldImage2.setLayoutParams(imageParams2);
		oldImage3.setLayoutParams(imageParams2);
		oldImage1.setOnClickListener(new KpwFirstImageDetailListener(this));
		oldImage2.setOnClickListener(new KpwSecondImageDetailListener(this));
		oldImage3.setOnClickListener(new KpwThirdImageDetailListener(this));
		addLayout = (LinearLayout) findViewById(R.id.addli);
		addText = (TextView) findViewById(R.id.add);
		addPicView = (ImageView) findViewById(R.id.addpic);
		addPicView.setLayoutParams(imageParams);
		addPicView.setOnClickListener(new KpwTriggerClickListener(this));
		categoryLayout = (LinearLayout) findViewById(R.id.fenlei_nine_layout);
		xiaofangLayout = (LinearLayout) findViewById(R.id.xiaofangren_layout);
		xiaofangCardLayout = (LinearLayout) findViewById(R.id.card_xiaofang_layout);
		xiaofangPhoneLayout = (LinearLayout) findViewById(R.id.phone_xfr_layout);
		xiaofangName = (TextView) findViewById(R.id.xiaofangren);
		xiaofangCard = (TextView) findViewById(R.id.card_xfr);
		legalCardView = (TextView) findViewById(R.id.cardid_faren);
		xiaofangPhone = (TextView) findViewById(R.id.phone_xfr);
		category = (TextView) findViewById(R.id.fenlei_nine);

		addressLayout = (LinearLayout) findViewById(R.id.address_qiye_layout);

		// Run last, so the photo paths and task tag start empty whichever mode was chosen.
		resetImageState();
	}

	@Override
	public void initListeners() {
		// Needs the views found in initViews; calling this earlier would dereference null fields.
		taskLayout.setOnClickListener(new KpwActionClickListener(
				RegisterKpwActivity.this));
		xiaofangCard
				.setOnFocusChangeListener(new KpwFirstFieldFocusListener(
						RegisterKpwActivity.this));
		legalCardView
				.setOnFocusChangeListener(new KpwSecondFieldFocusListener(
						RegisterKpwActivity.this));
		addressLayout.setOnClickListener(new KpwAddressFinderClickListener(
				RegisterKpwActivity.this));
		backBtn.setOnClickListener(new KpwCloseClickListener(
				RegisterKpwActivity.this));
		cancelBtn.setOnClickListener(new KpwCancelTezhongClickListener(
				RegisterKpwActivity.this));
		TextView is9small = (TextView) this.findViewById(R.id.changsuo_nine);
		// Changes to the yes/no text are passed to a watcher bound to this activity.
		is9small.addTextChangedListener(new KpwYesNoTextWatcher(
				RegisterKpwActivity.this));
		// Each picker row passes a PoliceRegionPickerListener the id of the TextView to update, a
		// title, a dictionary code and a key.
		this.findViewById(R.id.fenlei_nine_layout)
				.setOnClickListener(
						new PoliceRegionPickerListener(RegisterKpwActivity.this,
								R.id.fenlei_nine, "九小场所分类",
								new String[] { "SQJW_JXCSFL" }, "jxcsfl"));
		this.findViewById(R.id.changsuo_nine_layout)
				.setOnClickListener(
						new PoliceRegionPickerListener(RegisterKpwActivity.this,
						R.id.changsuo_nine, "是否九小场所",
						new String[] { "MOBILE_YN" }, "changsuo"));

		staffLayout.setOnClickListener(new KpwEmployeeListClickListener(
				RegisterKpwActivity.this));

		// The two submit buttons get different listener classes.
		submitBtn.setOnClickListener(new KpwSubmitNoClickListener(
				RegisterKpwActivity.this));
		submitNextBtn.setOnClickListener(new KpwSubmitYesClickListener(
				RegisterKpwActivity.this));
	}

	protected void validateAndSubmit() {
		// The change-mode flag on the list screen is raised before validation, so it stays raised
		// even when a check below stops the submit.
		if (type.equals("bg")) {
			ChangSuoListActivity.resumeFlag = 1;
		}

		// Every field follows one pattern: text that is empty or "null" becomes "" for optional
		// keys, while a required key shows a toast and returns before anything is sent.
		JSONObject json = new JSONObject();
		try {
			json.put("xzb", AppConfig.xCoordinate);
			json.put("yzb", AppConfig.yCoordinate);
			TextView ownerName = (TextView) this
					.findViewById(R.id.name_ower);
			if (null == ownerName.getText()
					|| ownerName.getText().toString().equals("")
					|| ownerName.getText().toString().equals("null")) {
				json.put("fzXm", "");
			} else {
				json.put("fzXm", ownerName.getText().toString());
			}
			TextView ownercardid = (TextView) this
					.findViewById(R.id.cardid_ower);
			if (null == ownercardid.getText()
					|| ownercardid.getText().toString().equals("")
					|| ownercardid.getText().toString().equals("null")) {
				json.put("fzGmsfhm", "");
			} else {
				// A non-empty owner ID must be 18 characters long and pass IdCardUtil.validate,
				// which returns "" when valid and a message otherwise. Example: "1234" fails the
				// length check and shows the 18-digit prompt.
				if (ownercardid.getText().toString().length() != 18) {
					ToastUtil.show("请输入18位身份证号！");
					return;
				} else if (!IdCardUtil.validate(ownercardid
						.getText().toString()).equals("")) {
					ToastUtil.show(IdCardUtil.validate(ownercardid
							.getText().toString()));
					return;
				}else{
					json.put("fzGmsfhm", ownercardid.getText().toString());
				}
			}
			TextView ownerphone = (TextView) this
					.findViewById(R.id.phone_ower);
			// The owner phone is required, unlike the owner name and ID.
			if (null == ownerphone.getText()
					|| ownerphone.getText().toString().equals("")
					|| ownerphone.getText().toString().equals("null")) {
				ToastUtil.show("房主联系方式不能为空！");
				return;
			} else {
				json.put("fzLxdh", ownerphone
						.getText().toString());
			}
			TextView best = (TextView) this
					.findViewById(R.id.name_qiye);
			if (null == best.getText()
					|| best.getText().toString().equals("")
					|| best.getText().toString().equals("null")) {
				ToastUtil.show("企业名不能为空！");
				return;
			} else {
				json.put("dwmc", best.getText()
						.toString());
			}
			TextView idzhizhao = (TextView) this
					.findViewById(R.id.id_zhizhao);
			if (null == idzhizhao.getText()
					|| idzhizhao.getText().toString().equals("")
					|| idzhizhao.getText().toString().equals("null")) {
				json.put("yyzzh", "");
			} else {
				json.put("yyzzh", idzhizhao
						.getText().toString());
			}
			TextView about = (TextView) this
					.findViewById(R.id.name_shiji);
			if (null == about.getText()
					|| about.getText().toString().equals("")
					|| about.getText().toString().equals("null")) {
				ToastUtil.show("实际名称不能为空！");
				return;
			} else {
				json.put("sjmc", about.getText()
						.toString());
			}
			TextView fzrxm = (TextView) this
					.findViewById(R.id.name_fa);
			if (null == fzrxm.getText()
					|| fzrxm.getText().toString().equals("")
					|| fzrxm.getText().toString().equals("null")) {
				ToastUtil.show("负责人人名称不能为空！");
				return;
			} else {
				json.put("fzrxm", fzrxm.getText()
						.toString());
			}
			TextView fzrsfhm = (TextView) this
					.findViewById(R.id.cardid_faren);
			if (null == fzrsfhm.getText()
					|| fzrsfhm.getText().toString().equals("")
					|| fzrsfhm.getText().toString().equals("null")) {
				json.put("fzrsfhm", "");
			} else {
				json.put("fzrsfhm", fzrsfhm
						.getText().toString());
			}
			TextView fxzz = (TextView) this
					.findViewById(R.id.feixingzhizhao);
			if (null == fxzz.getText()
					|| fxzz.getText().toString().equals("")
					|| fxzz.getText().toString().equals("null")) {
				json.put("fxzz", "");
			} else {
				json.put("fxzz", fxzz.getText()
						.toString());
			}
			TextView hjdxz = (TextView) this
					.findViewById(R.id.address);
			if (null == hjdxz.getText()
					|| hjdxz.getText().toString().equals("")
					|| hjdxz.getText().toString().equals("null")) {
				json.put("hjdxz", "");
			} else {
				json.put("hjdxz", hjdxz.getText()
						.toString());
			}
			TextView xzdxz = (TextView) this
					.findViewById(R.id.now_address);
			if (null == xzdxz.getText()
					|| xzdxz.getText().toString().equals("")
					|| xzdxz.getText().toString().equals("null")) {
				json.put("xzdxz", "");
			} else {
				json.put("xzdxz", xzdxz.getText()
						.toString());
			}
			TextView lxfs = (TextView) this
					.findViewById(R.id.phone_faren);
			if (null == lxfs.getText()
					|| lxfs.getText().toString().equals("")
					|| lxfs.getText().toString().equals("null")) {
				ToastUtil.show("法人(负责人)联系方式不能为空！");
				return;
			} else {
				json.put("lxfs", lxfs.getText()
						.toString());
			}
			TextView lxr = (TextView) this
					.findViewById(R.id.name_lxr);
			// The empty value put here is replaced by the put below, so lxr holds the text as
			// typed.
			if (null == lxr.getText()
					|| lxr.getText().toString().equals("")
					|| lxr.getText().toString().equals("null")) {
				json.put("lxr","");
			}
			json.put("lxr", lxr.getText()
					.toString());
			TextView lxdh = (TextView) this.findViewById(R.id.phone_qiye);
			if (null == lxdh.getText()
					|| lxdh.getText().toString().equals("")
					|| lxdh.getText().toString().equals("null")) {
				ToastUtil.show("联系电话不能为空！");
				return;
			} else {
				json.put("lxdh", lxdh.getText()
						.toString());
			}
			TextView dwdzQhnxxdz = (TextView) this
					.findViewById(R.id.address_qiye);
			if (null == dwdzQhnxxdz.getText()
					|| dwdzQhnxxdz.getText().toString().equals("")
					|| dwdzQhnxxdz.getText().toString().equals("null")) {
				ToastUtil.show("详细地址不能为空！");
				return;
			} else {
				// Text typed without choosing from the address picker has no code tag and is
				// refused with an "address not recorded" prompt.
				if(null==dwdzQhnxxdz.getTag()||dwdzQhnxxdz.getTag().toString().equals("")
						|| dwdzQhnxxdz.getTag().toString().equals("null")){
					ToastUtil.show("该地址未收录请仔细核对！");
					return;
				}
				json.put("dwdzQhnxxdz", dwdzQhnxxdz.getText()
						.toString());
				json.put("dwdzDzbm", dwdzQhnxxdz.getTag().toString());
			}
			TextView zyqqsl = (TextView) this
					.findViewById(R.id.ziyouqiqiu);
			if (null == zyqqsl.getText()
					|| zyqqsl.getText().toString().equals("")
					|| zyqqsl.getText().toString().equals("null")) {
				json.put("zyqqsl", "");
			} else {
				json.put("zyqqsl", zyqqsl.getText()
						.toString());
			}
			TextView jlqqsl = (TextView) this
					.findViewById(R.id.jiliuqiqiu);
			if (null == jlqqsl.getText()
					|| jlqqsl.getText().toString().equals("")
					|| jlqqsl.getText().toString().equals("null")) {
				json.put("jlqqsl", "");
			} else {
				json.put("jlqqsl", jlqqsl.getText()
						.toString());
			}
			TextView kmdsl = (TextView) this
					.findViewById(R.id.kongmingdeng);
			if (null == kmdsl.getText()
					|| kmdsl.getText().toString().equals("")
					|| kmdsl.getText().toString().equals("null")) {
				json.put("kmdsl", "");
			} else {
				json.put("kmdsl", kmdsl.getText()
						.toString());
			}
			TextView dxfzsl = (TextView) this
					.findViewById(R.id.daxingfengzheng);
			if (null == dxfzsl.getText()
					|| dxfzsl.getText().toString().equals("")
					|| dxfzsl.getText().toString().equals("null")) {
				json.put("dxfzsl", "");
			} else {
				json.put("dxfzsl", dxfzsl.getText()
						.toString());
			}
			TextView changSuo=(TextView)this.findViewById(R.id.changsuo_nine);
			// The yes/no tag must be set; the fire-safety fields are only added when the text
			// reads the Chinese "yes".
			if(null==changSuo.getTag()||changSuo.getTag().toString().equals("")
					|| changSuo.getTag().toString().equals("null")){
				ToastUtil.show("请选择是否");
				return;
			}else{
				if(changSuo.getText().toString().equals("是")){
					if (null == category.getText()
							|| category.getText().toString().equals("")
							|| category.getText().toString().equals("null")) {

						ToastUtil.show("请选择九小场所分类");
						return;
					}else{
						// The category text was checked, but its tag is what gets sent; a null tag
						// throws here and the catch below drops the submit without a message.
						json.put("jxcsfl", category.getTag().toString());
					}

					if (null == xiaofangName.getText()
							|| xiaofangName.getText().toString().equals("")
							|| xiaofangName.getText().toString().equals("null")) {
						json.put("xfaqzrrXm", "");
					} else {
						json.put("xfaqzrrXm", xiaofangName.getText()
								.toString());
					}
					if (null == xiaofangCard.getText()
							|| xiaofangCard.getText().toString().equals("")
							|| xiaofangCard.getText().toString().equals("null")) {
						json.put("xfaqzrrGmsfhm", "");
					} else {
						// The fire-safety person's ID follows the same 18-character and IdCardUtil
						// rules as the owner ID.
						if(xiaofangCard.getText().toString().length()!=18){
							ToastUtil.show("请输入18位消防责任人身份证号！");
							return;
						}else if(!IdCardUtil.validate(xiaofangCard.getText().toString()).equals("")){
							ToastUtil.show(IdCardUtil.validate(xiaofangCard.getText().toString()));
							return;
						}else{
							json.put("xfaqzrrGmsfhm", xiaofangCard.getText().toString());
						}
					}
					if (null == xiaofangPhone.getText()
							|| xiaofangPhone.getText().toString().equals("")
							|| xiaofangPhone.getText().toString().equals("null")) {
						json.put("xfaqzrrLxdh", "");
					} else {
						json.put("xfaqzrrLxdh", xiaofangPhone
								.getText().toString());
					}
				}
			}
			json.put("sfjxcs", changSuo.getTag().toString());
			TextView ssrwbh=(TextView)this.findViewById(R.id.task);
			// The task is optional; the key is left out when no task tag is set.
			if(null==ssrwbh.getTag()||ssrwbh.getTag().toString().equals("")
					|| ssrwbh.getTag().toString().equals("null")){
			}else{
				json.put("ssrwbh", ssrwbh.getTag().toString());
			}
			// dwlxdm goes into the JSON in both modes; zagldwbm only in edit mode.
			if (type.equals("bg")) {
				json.put("zagldwbm", id);
				json.put("dwlxdm", paramCode);
			} else {
				json.put("dwlxdm", paramCode);
			}
		} catch (Exception e) {
			// Any exception while building the payload ends the method silently, so nothing is
			// sent and no message appears.
			return;
		}
		// Reached only when every required check passed.
		saveCompanyInfo(json);
	}

	/**
	 * 选择一张图片，填充图片要素
	 *
	 * @param v
	 */
	public void Select_image(View v) {
		// 当前图片
		currentImageView = (ImageView) v;
		// 计算当前图片序号
		switch (v.getId()) {
		// Records which slot was tapped and which clear button belongs to it, for onActivityResult
		// to use. Slot 0 also makes its own container visible.
		case R.id.image_1:
			((RelativeLayout) (v.getParent()))
					.setVisibility(View.VISIBLE);
			selectedIndex = 0;
			clearBtn = (ImageView) findViewById(R.id.image_clear1);
			break;

		case R.id.image_2:
			selectedIndex = 1;
			clearBtn = (ImageView) findViewById(R.id.image_clear2);
			break;
		case R.id.image_3:
			selectedIndex = 2;
			clearBtn = (ImageView) findViewById(R.id.image_clear3);
			break;
		// An unknown view leaves selectedIndex and clearBtn as they were, but it still becomes
		// currentImageView.
		default:

			break;
		}
		// 弹出选择拍照或者相册dialog
		picChoosePopup.showAtLocation(contentView, Gravity.CENTER, 0, 0);
	}

	/**
	 * 清除一张图片，填充图片要素
	 *
	 * @param v
	 */
	public void Clear_image(View v) {
		// Clearing a slot shifts the later pictures forward so the filled slots stay contiguous
		// from slot 0. The tag marks a slot's state: 1 means filled and the interned "" means
		// empty, so a tag that was never set (null) counts as filled here.
		switch (v.getId()) {
		case R.id.image_clear1:
			imagePaths[0] = "";
			((ImageView) findViewById(R.id.image_1))
					.setImageResource(R.drawable.addimage);

			// Path example: {"a","b","c"} becomes {"b","c",""}, matching the drawables moved
			// below.
			imagePaths[0] = imagePaths[1];
			imagePaths[1] = imagePaths[2];
			imagePaths[2] = "";
			// When slot 1 is empty, slot 0 has nothing to take over, so the add-photo row is shown
			// again.
			if (image2.getTag() == "") {
				addLayout.setVisibility(View.VISIBLE);

			} else {
				image2.setTag("");
				image1.setImageDrawable(image2.getDrawable());
				layout1.setVisibility(View.VISIBLE);

			}
			// 否则将第三个图片的内容拿到第二个框中 将第三个框置为空
			if (image3.getTag() == "") {

				clearBtn = (ImageView) findViewById(R.id.image_clear2);
				clearBtn.setVisibility(View.INVISIBLE);
				image2.setImageResource(R.drawable.addimage);
				image2.setTag("");
				layout3.setVisibility(View.INVISIBLE);

			} else {
				image3.setTag("");
				image2.setImageDrawable(image3.getDrawable());
				image2.setTag(1);
				image3.setImageResource(R.drawable.addimage);
				clearBtn = (ImageView) findViewById(R.id.image_clear3);
				clearBtn.setVisibility(View.INVISIBLE);
			}

			break;
		case R.id.image_clear2:
			// Clearing slot 1 moves slot 2's path and picture into slot 1 and resets slot 2.
			imagePaths[1] = imagePaths[2];
			imagePaths[2] = "";
			if (image3.getTag() == "") {
				clearBtn = (ImageView) findViewById(R.id.image_clear2);
				clearBtn.setVisibility(View.INVISIBLE);
				image2.setImageResource(R.drawable.addimage);
				image2.setTag("");
				layout3.setVisibility(View.INVISIBLE);

			} else {
				image2.setImageDrawable(image3.getDrawable());
				image2.setTag(1);
				image3.setImageResource(R.drawable.addimage);
				image3.setTag("");
				clearBtn = (ImageView) findViewById(R.id.image_clear3);
				clearBtn.setVisibility(View.INVISIBLE);
			}

			break;
		case R.id.image_clear3:
			// The last slot has nothing after it, so clearing only resets its own image, tag and
			// button.
			imagePaths[2] = "";
			((ImageView) findViewById(R.id.image_3))
					.setImageResource(R.drawable.addimage);
			v.setVisibility(View.GONE);
			image3.setTag("");

			break;
		default:
			break;
		}
	}

	/**
	 * 初始化图片信息
	 *
	 */
	private void initImageOptions(Context context) {
		// Sets placeholders for loading, empty URIs and failures, scales images to fit exactly,
		// caches in memory and on disk, and decodes as RGB_565, which uses half the memory of
		// ARGB_8888.
		displayOptions = new DisplayImageOptions.Builder()
				// 设置图片下载期间显示的图片
				.showImageOnLoading(R.drawable.ssp_pic)
				// 设置图片Uri为空或是错误的时候显示的图片
				 .showImageForEmptyUri(R.drawable.ssp_pic)
				.imageScaleType(ImageScaleType.EXACTLY)
				// 设置图片加载或解码过程中发生错误显示的图片
				.showImageOnFail(R.drawable.ssp_pic)

				.cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)

				// 设置图片的解码类型
				.bitmapConfig(Bitmap.Config.RGB_565)

				.build();

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		if (resultCode == RESULT_OK) {
			// Request 1000 returning OK raises the rental list refresh flag and closes this form.
			if (requestCode == 1000) {
				RentalHouseListActivity.needRefresh = 1;
				RegisterKpwActivity.this.finish();
			}
			// Requests 666666 and 777777 pass back sfzh and xm extras; only non-empty values
			// overwrite the name and ID fields.
			if (requestCode == 666666) {
				if (data != null) {
					String cardNo = data.getStringExtra("sfzh");
					String realName = data.getStringExtra("xm");
					String base64 = data.getStringExtra("xp");

					TextView iname6 = (TextView) this
							.findViewById(R.id.name_ower);
					if (realName != null && !realName.equals("")) {
						((TextView) this.findViewById(R.id.name_ower))
								.setText(realName);
					}
					if (cardNo != null && !cardNo.equals("")) {
						((TextView) this.findViewById(R.id.cardid_ower))
								.setText(cardNo);
					}
				}
			} else if (requestCode == 777777) {
				if (data != null) {
					String cardNo = data.getStringExtra("sfzh");
					String realName = data.getStringExtra("xm");
					String base64 = data.getStringExtra("xp");

					TextView iname6 = (TextView) this
							.findViewById(R.id.chuzu_name);
					if (realName != null && !realName.equals("")) {
						((TextView) this.findViewById(R.id.chuzu_name))
								.setText(realName);
					}
					if (cardNo != null && !cardNo.equals("")) {
						((TextView) this.findViewById(R.id.cardid_chuzu))
								.setText(cardNo);
					}
				}
			}
			// Set for both picture sources even when decoding failed, so the next slot is revealed
			// either way.
			boolean needSave = false;
			switch (requestCode) {
			// 相册选择返回
			case 2:
				if (requestCode == 2 && resultCode == RESULT_OK && data != null) {
					Uri uru = data.getData();
					String[] filePathColumn = { MediaStore.Images.Media.DATA };
					Cursor c = this.getContentResolver().query(uru,
							filePathColumn, null, null, null);
					String imgPath;
					if (c != null) {
						// Prefers the MediaStore DATA column. When the resolver returns no cursor,
						// no row or no such column, MyApp.getImagePath resolves the URI instead.
						int columnIndex = c.getColumnIndex(filePathColumn[0]);
						imgPath = (columnIndex >= 0 && c.moveToFirst()) ? c
								.getString(columnIndex) : MyApp.getImagePath(context, uru);
						c.close();
					} else {
						imgPath = MyApp.getImagePath(context, uru);
					}
					// The image is decoded at a reduced size within 500 by 600 before it is shown;
					// a null result leaves the slot unchanged.
					bitmaps[selectedIndex] = BitmapUtil
							.decodeSampledBitmap(imgPath, 500, 600);
					if (bitmaps[selectedIndex] != null) {

						imagePaths[selectedIndex] = BitmapUtil
								.saveTempBitmap(data,
										bitmaps[selectedIndex]);
						try {
							addLayout.setVisibility(View.GONE);
							currentImageView.setVisibility(View.VISIBLE);
							currentImageView
									.setImageBitmap(bitmaps[selectedIndex]);
							currentImageView.setTag(1);
							if (clearBtn != null) {
								clearBtn.setVisibility(View.VISIBLE);
							}
						} catch (Exception e) {
						}
					}
				}
				needSave = true;
				break;
			// 拍照返回
			case 3:
				try {
					// The camera result is read from a fixed file in external storage, not from
					// the returned intent.
					bitmaps[selectedIndex] = BitmapUtil.decodeSampledBitmap(
							Environment.getExternalStorageDirectory()
									+ "/images/workupload.jpg", 500, 600);
				} catch (Exception e) {
				}
				if (bitmaps[selectedIndex] != null) {
					imagePaths[selectedIndex] = BitmapUtil
							.saveTempBitmap(data,
									bitmaps[selectedIndex]);
					try {
						addLayout.setVisibility(View.GONE);
						currentImageView.setVisibility(View.VISIBLE);
						currentImageView
								.setImageBitmap(bitmaps[selectedIndex]);
						currentImageView.setTag(1);
						if (clearBtn != null) {
							clearBtn.setVisibility(View.VISIBLE);
						}
					} catch (Exception e) {
					}
				}
				needSave = true;
				break;
			default:
				break;
			}
			if (needSave) {
				// Filling slot 0 reveals slot 1 and filling slot 1 reveals slot 2; a revealed slot
				// that is not already tagged 1 is tagged "" to mark it as empty. Slot 2 reveals
				// nothing.
				switch (selectedIndex) {
				// 如果第一个框继续加了东西
				case 0:
					imageCount++;
					layout2.setVisibility(View.VISIBLE);
					if (!Integer.valueOf(1).equals(image2.getTag())) {
						image2.setTag("");
					}

					break;
				// 如果第二个框继续加了东西
				case 1:
					imageCount++;
					layout3.setVisibility(View.VISIBLE);
					if (!Integer.valueOf(1).equals(image3.getTag())) {
						image3.setTag("");
					}
					break;
				default:
					break;
				}

			}

			// Results 100000 and 20000 carry an IdCardInfo; the GBK text is checked one character
			// at a time before filling.
			if (requestCode == 100000) {
				if (data != null) {
					IdCardInfo result = (IdCardInfo) data.getSerializableExtra("idcardinfo");

					String idCardInfo;
					try {
						idCardInfo = new String(result.getCharInfo(), "gbk")
								.trim();

						// The character 15 positions after the start of Num" is checked; a double
						// quote there shows the align-the-card prompt instead of filling. Any
						// out-of-range index throws and is caught below.
						int first = idCardInfo.indexOf("Num\"");
						String temp = idCardInfo.substring(first + 15,
								first + 15 + 1);
						if (temp.equals("\"")) {
							ToastUtil.show("请身份证正面对准识别框");
						} else {
							fillOwnerFromIdCard(result);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			} else if (requestCode == 20000) {
				if (data != null) {
					IdCardInfo result = (IdCardInfo) data.getSerializableExtra("idcardinfo");
					String idCardInfo;
					try {
						idCardInfo = new String(result.getCharInfo(), "gbk")
								.trim();

						int first = idCardInfo.indexOf("Num\"");
						String temp = idCardInfo.substring(first + 15,
								first + 15 + 1);
						if (temp.equals("\"")) {
							ToastUtil.show("请身份证正面对准识别框");
						} else {
							fillXiaofangFromIdCard(result);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}

		} else if (resultCode == 102) {
			Bundle bundle = data.getExtras();
			TextView iname6 = (TextView) this.findViewById(R.id.address_qiye);
			iname6.setText(bundle.getString("xxdzvalue"));
			address = bundle.getString("xxdzvalue");
			iname6.setTag(bundle.getString("xxdzcode"));
		} else if(requestCode==190&&(resultCode==111111)){
			if (data != null) {
				String cardinfo = data.getStringExtra("cardinfo");
				if(cardinfo!=null){
					JSONObject json;
					try {
						json = new JSONObject(cardinfo);
						if(json!=null){
							TextView iname = (TextView) this.findViewById(R.id.name_ower);
							iname.setText(json.getString("name"));
							TextView iid = (TextView) this.findViewById(R.id.cardid_ower);
							iid.setText(json.getString("cardNo"));
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		}else if(requestCode==20000&&(resultCode==111111)){
			if (data != null) {
				String cardinfo = data.getStringExtra("cardinfo");
				if(cardinfo!=null){
					JSONObject json;
					try {
						json = new JSONObject(cardinfo);
						if(json!=null){
							TextView iname = (TextView) this.findViewById(R.id.xiaofangren);
							iname.setText(json.getString("name"));
							TextView iid = (TextView) this.findViewById(R.id.card_xfr);
							iid.setText(json.getString("cardNo"));
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		}
		// The superclass still sees every result after this activity's handling.
		super.onActivityResult(requestCode, resultCode, data);
	}
}
