/*
 * Drives a form that either collects a new leisure-service place record or, when the "flag" extra
 * is "bg", changes an existing one. The form has up to three photos, coded dropdowns, ID-card
 * readers and a task picker. initLayout reads the intent extras first; initViews then wires views
 * and popups and, in change mode, requests the stored detail, and fillDetail writes such a detail
 * object into the form and the old-photo strip. Photo picking runs from Select_image through the
 * photo-source popup to onActivityResult, which share selectedIndex, selectedImage and
 * clearButton, store a path per slot in imagePaths and reveal the next slot, while Clear_image
 * keeps filled slots packed at the front. saveInfo sends the form as JSON, uploadPhotos posts the
 * packed photo paths under relationId, and deleteAttachment removes one server attachment by its
 * pkid.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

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
import com.branenex.basicmanageandcontrol.qd.activity.zhian.ChangSuoListActivity;
import com.branenex.basicmanageandcontrol.qd.bean.AddressBean;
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

/**
 * Implements OnItemChosenListener so that the task SpinnerPopupWindow built in initViews reports
 * the picked row back through onItemChosen.
 */
public class RegisterXiuxianfuwuActivity extends BaseActivity
		implements SpinnerAdapter.OnItemChosenListener {
	private RelativeLayout photoLayout1;
	private RelativeLayout photoLayout2;
	private RelativeLayout photoLayout3;
	private RelativeLayout oldLayout1;
	private RelativeLayout oldLayout2;
	private RelativeLayout oldLayout3;
	ImageView photoView1;
	private ImageView photoView2;
	private ImageView photoView3;
	private ImageView oldImage1;
	private ImageView oldImage2;
	private ImageView oldImage3;
	private ImageView clearButton;
	private ImageView oldClear1;
	private ImageView oldClear2;
	private ImageView oldClear3;
	private LinearLayout oldImageLayout;
	private Button rightButton;
	/**
	 * Thumbnail URLs of the stored attachments, index-aligned with imageUrls and attachmentIds;
	 * all three arrays are rebuilt together in fillDetail.
	 */
	private String[] thumbUrls;
	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;
	private ImageButton backButton;
	private TextView titleView;
	LinearLayout addLayout;
	ScrollView contentView;
	private ImageView addPic;
	TextView addText;
	private LinearLayout picLayout;
	private Button submitButton;
	private Button nextButton;
	LinearLayout taskLayout;
	private TextView taskView;
	SpinnerAdapter taskPicker;
	private SpinnerPopupWindow taskPopup;
	private TextView identifyView1;
	private TextView identifyView2;
	LinearLayout xfrLayout;
	LinearLayout xfrCardLayout;
	LinearLayout xfrPhoneLayout;
	LinearLayout categoryLayout;
	TextView xfrNameView;
	private TextView addressView;
	private LinearLayout addressLayout;
	private RelativeLayout staffLayout;
	TextView xfrCardView;
	TextView jyrCardView;
	TextView xfrPhoneView;
	TextView categoryView;
	PopupWindow photoPopup;
	PopupWindow verifyPopup;
	PopupWindow verifyPopupAlt;
	PopupWindow deleteConfirmPopup;
	/**
	 * Record code sent as the zagldwbm parameter by loadCompanyDetail; taken from the "id" extra
	 * only in change mode and the empty string otherwise.
	 */
	String id;
	/**
	 * Value of the "flag" extra; "bg" switches initLayout and initViews into change mode, and any
	 * other value means a new record.
	 */
	String type;
	private String name;
	/**
	 * Address text shown in address_qiye; it is replaced by the intent extra, by fillDetail and by
	 * an address-finder result.
	 */
	private String addressValue = "";
	String paramCode;
	
	LinearLayout.LayoutParams itemParams;
	int screenWidth;
	int screenHeight;
	String[] imageUrls;
	/**
	 * Raw attachment pkids as returned in fjlist; they are kept apart from imageUrls and
	 * thumbUrls, which fillDetail rewrites into full URLs.
	 */
	String[] attachmentIds;
	/**
	 * Photo slot 0 to 2 chosen in Select_image; onActivityResult uses it to index bitmaps and
	 * imagePaths and to decide which slot to reveal next.
	 */
	int selectedIndex;
	ImageView selectedImage;
	private String placeholderA = "";
	private String placeholderB = "";
	/**
	 * Decoded photo per slot; only indexes 0 to 2 are ever written, through selectedIndex.
	 */
	private Bitmap[] bitmaps = new Bitmap[4];
	/**
	 * Local file path per photo slot; an entry of null, "" or "null" counts as empty for
	 * uploadPhotos, and Clear_image shifts filled entries toward index 0.
	 */
	private String[] imagePaths = new String[5];
	/**
	 * Relation key sent with each photo upload; it starts as "" and uploadPhotos sends whatever
	 * value it holds at call time.
	 */
	String relationId = "";
	private List<AddressBean> addressList = new ArrayList<AddressBean>();
	boolean openEmployeeList = false;
	
	/**
	 * Task labels for the task popup, index-aligned with tasks so onItemChosen can take the label
	 * from one list and the code from the other.
	 */
	List<String> taskNames = new ArrayList<String>();
	List<TaskBean.Task> tasks = new ArrayList<TaskBean.Task>();
	/**
	 * Starts at 1 and grows by one each time a photo result in slot 0 or slot 1 reveals the next
	 * slot.
	 */
	int photoCount = 1;
	
	//Delete an uploaded attachment on the server.
	final void deleteAttachment(String pkid) {
		MyApp.showLoading(this);
		// The delete request names the attachment by its pkid under type fjxx. The reply goes to
		// ReloadDetailResponseHandler.
		String url = AppConfig.URL + "mobile/zp/logoff.do";
		RequestParams params = new RequestParams();
		// The type value fjxx is the same one used by uploadPhotos and by the attachment URLs
		// built in fillDetail.
		params.put("type", "fjxx");
		try {
			// The login code is URL-encoded before it is added; if UTF-8 encoding threw, the
			// userId parameter would be missing and the request would still be sent.
			params.put("userId", URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		params.put("pkid", pkid);
		MyApp.httpClient.post(url, params, new ReloadDetailResponseHandler(this));
	}
	
	//Ask for confirmation before deleting an uploaded attachment.
	final void showDeleteConfirm(String pkid) {
		// A new dialog is built on every call, and the pkid is bound into the confirm listener so
		// that confirming acts on this attachment; cancel only gets the activity.
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_picdel, null);
		TextView confirmButton = (TextView) view.findViewById(R.id.button01);
		TextView cancelButton = (TextView) view.findViewById(R.id.button02);
		confirmButton.setOnClickListener(new DialogItemClickListener(this, pkid));
		cancelButton.setOnClickListener(new DialogDismissListener(this));
		// The popup sizes to its content, has a transparent background, is focusable and is
		// centred over contentView, which initViews must already have assigned.
		deleteConfirmPopup = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		deleteConfirmPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		deleteConfirmPopup.setAnimationStyle(R.style.AppBaseTheme);
		deleteConfirmPopup.setFocusable(true);
		deleteConfirmPopup.showAtLocation(contentView, Gravity.CENTER, 0, 0);
	}
	
	private void fillOwnerFromIdCard(IdCardInfo info) {
		try {
			// The reader's char info is GBK-encoded text holding a JSON object; trim removes the
			// surrounding control and space characters before parsing. Name.value goes to the
			// owner name and Num.value to the owner ID number. On a decoding or JSON error the
			// trace is printed and both fields keep their old text.
			String cardText = new String(info.getCharInfo(), "gbk");
			JSONObject object = new JSONObject(cardText.trim());
			TextView vv = (TextView) findViewById(R.id.name_ower);
			((TextView) findViewById(R.id.name_ower)).setText(object.getJSONObject("Name").getString("value"));
			((TextView) findViewById(R.id.cardid_ower)).setText(object.getJSONObject("Num").getString("value"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	//Fill the form with the details loaded from the server.
	void fillDetail(JSONObject object) {
		try {
			// fjlist is split three times so that each array is a separate copy: attachmentIds
			// keeps the raw pkids while the loop below rewrites imageUrls and thumbUrls in place.
			// An empty fjlist splits into one empty element, which is why the check below tests
			// imageUrls[0] and not only the length.
			String fjlist = object.getString("fjlist");
			thumbUrls = fjlist.split(",");
			attachmentIds = fjlist.split(",");
			imageUrls = fjlist.split(",");
			if (imageUrls.length > 0) {
				if (imageUrls[0].equals("")) {
					oldImageLayout.setVisibility(View.GONE);
				} else {
					oldImageLayout.setVisibility(View.VISIBLE);
				}
			} else {
				oldImageLayout.setVisibility(View.GONE);
			}
			// Each pkid becomes a full-image URL on queryOne.do and a thumbnail URL on
			// queryThumbnail.do with size=200, both carrying type fjxx and the encoded login code;
			// for example, pkid p1 gives
			// …queryThumbnail.do?size=200&type=fjxx&userId=<code>&pkid=p1.
			for (int i = 0; i < imageUrls.length; i++) {
				try {
					imageUrls[i] = AppConfig.URL + "mobile/zp/queryOne.do?type=fjxx&userId="
							+ URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8") + "&pkid=" + imageUrls[i];
					thumbUrls[i] = AppConfig.URL + "mobile/zp/queryThumbnail.do?size=200&type=fjxx&userId="
							+ URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8") + "&pkid=" + thumbUrls[i];
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}
			// All three old-photo slots are hidden first and then one is shown per attachment,
			// with its clear button; attachments past the third get URLs but no slot.
			oldLayout1.setVisibility(View.GONE);
			oldLayout2.setVisibility(View.GONE);
			oldLayout3.setVisibility(View.GONE);
			for (int i = 0; i < imageUrls.length; i++) {
				if (i == 0) {
					oldLayout1.setVisibility(View.VISIBLE);
					oldClear1.setVisibility(View.VISIBLE);
					imageLoader.displayImage(thumbUrls[i], oldImage1, displayOptions);
				}
				if (i == 1) {
					oldLayout2.setVisibility(View.VISIBLE);
					oldClear2.setVisibility(View.VISIBLE);
					imageLoader.displayImage(thumbUrls[i], oldImage2, displayOptions);
				}
				if (i == 2) {
					oldLayout3.setVisibility(View.VISIBLE);
					oldClear3.setVisibility(View.VISIBLE);
					imageLoader.displayImage(thumbUrls[i], oldImage3, displayOptions);
				}
			}
			// For a JSON null, org.json's getString returns the text "null", so each optional
			// field maps "null" to an empty string; dwmc, sjmc and lxr are written exactly as
			// returned.
			TextView vv = (TextView) findViewById(R.id.name_qiye);
			((TextView) findViewById(R.id.name_qiye)).setText(object.getString("dwmc"));
			((TextView) findViewById(R.id.name_shiji)).setText(object.getString("sjmc"));
			((TextView) findViewById(R.id.name_lxr)).setText(object.getString("lxr"));
			((TextView) findViewById(R.id.name_ower))
					.setText(object.getString("fzXm").equals("null") ? "" : object.getString("fzXm"));
			((TextView) findViewById(R.id.cardid_ower))
					.setText(object.getString("fzGmsfhm").equals("null") ? "" : object.getString("fzGmsfhm"));
			((TextView) findViewById(R.id.phone_ower))
					.setText(object.getString("fzLxdh").equals("null") ? "" : object.getString("fzLxdh"));
			((TextView) findViewById(R.id.fwmjMjpfm))
					.setText(object.getString("fwmjMjpfm").equals("null") ? "" : object.getString("fwmjMjpfm"));
			((TextView) findViewById(R.id.phone_qiye))
					.setText(object.getString("lxdh").equals("null") ? "" : object.getString("lxdh"));
			((TextView) findViewById(R.id.id_zhizhao))
					.setText(object.getString("yyzzh").equals("null") ? "" : object.getString("yyzzh"));
			((TextView) findViewById(R.id.id_mianji))
					.setText(object.getString("jymjMjpfm").equals("null") ? "" : object.getString("jymjMjpfm"));
			((TextView) findViewById(R.id.cyrs))
					.setText(object.getString("cyrs").equals("null") ? "" : object.getString("cyrs"));
			((TextView) findViewById(R.id.bars))
					.setText(object.getString("bars").equals("null") ? "" : object.getString("bars"));
			// Coded fields show the _droplb label as text and keep the code in the view tag, the
			// same text-and-tag pairing the address and task views use.
			TextView xingzhiView = (TextView) findViewById(R.id.xingzhi_danwei);
			xingzhiView.setText(object.getString("jjlxdm_droplb"));
			xingzhiView.setTag(object.getString("jjlxdm"));
			TextView addressText = (TextView) findViewById(R.id.address_qiye);
			addressText.setText(object.getString("dwdzQhnxxdz"));
			// The address code is trimmed before it goes into the tag, and addressValue is synced
			// with the detail's address text.
			addressText.setTag(object.getString("dwdzDzbm").trim());
			addressValue = object.getString("dwdzQhnxxdz");
			((TextView) findViewById(R.id.jingyingren_qy_bz)).setText(object.getString("sjjyrXm"));
			((TextView) findViewById(R.id.card_jyr))
					.setText(object.getString("sjjyrSfzh").equals("null") ? "" : object.getString("sjjyrSfzh"));
			((TextView) findViewById(R.id.phone_jyr))
					.setText(object.getString("sjjyrDh").equals("null") ? "" : object.getString("sjjyrDh"));
			((TextView) findViewById(R.id.fanwei_qiye_bz)).setText(object.getString("jyfwzy"));
			TextView zhuangtaiView = (TextView) findViewById(R.id.zhuangtai_qiye_bz);
			zhuangtaiView.setText(object.getString("jyzt_droplb"));
			zhuangtaiView.setTag(object.getString("jyzt"));
			TextView changsuoView = (TextView) findViewById(R.id.changsuo_nine);
			changsuoView.setText(object.getString("sfjxcs_droplb"));
			changsuoView.setTag(object.getString("sfjxcs"));
			TextView gljbView = (TextView) findViewById(R.id.gljb);
			gljbView.setText(object.getString("dwgljb_droplb").equals("null") ? "" : object.getString("dwgljb_droplb"));
			gljbView.setTag(object.getString("dwgljb").equals("null") ? "" : object.getString("dwgljb"));
			TextView sfcqView = (TextView) findViewById(R.id.sfcq);
			sfcqView.setText(object.getString("sfcq_droplb").equals("null") ? "" : object.getString("sfcq_droplb"));
			sfcqView.setTag(object.getString("sfcq").equals("null") ? "" : object.getString("sfcq"));
			((TextView) findViewById(R.id.xfyshgzmh))
					.setText(object.getString("xfyshgzmh").equals("null") ? "" : object.getString("xfyshgzmh"));
			((TextView) findViewById(R.id.hddxfrs))
					.setText(object.getString("hddxfrs").equals("null") ? "" : object.getString("hddxfrs"));
			// When the "is nine-small-place" label is "是" (yes), the category row and the three
			// fire-safety person rows are shown and filled. Any other label only hides those rows
			// and leaves their contents as they were.
			if ("是".equals(object.getString("sfjxcs_droplb"))) {
				categoryLayout.setVisibility(View.VISIBLE);
				xfrLayout.setVisibility(View.VISIBLE);
				xfrCardLayout.setVisibility(View.VISIBLE);
				xfrPhoneLayout.setVisibility(View.VISIBLE);
				categoryView.setText(object.getString("jxcsfl_droplb"));
				categoryView.setTag(object.getString("jxcsfl"));
				xfrNameView.setText(object.getString("xfaqzrrXm"));
				xfrCardView.setText(object.getString("xfaqzrrGmsfhm"));
				xfrPhoneView.setText(object.getString("xfaqzrrLxdh"));
			} else {
				categoryLayout.setVisibility(View.GONE);
				xfrLayout.setVisibility(View.GONE);
				xfrCardLayout.setVisibility(View.GONE);
				xfrPhoneLayout.setVisibility(View.GONE);
			}
			// A task code that is non-empty and not the text "null" shows the task row with its
			// label and code; the return skips the hide step that follows.
			if (object.getString("ssrwbh") != null && !object.getString("ssrwbh").equals("")
					&& !object.getString("ssrwbh").equals("null")) {
				taskView.setText(object.getString("ssrwbh_droplb"));
				taskView.setTag(object.getString("ssrwbh"));
				taskLayout.setVisibility(View.VISIBLE);
				return;
			}
			taskLayout.setVisibility(View.GONE);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	private void fillXfrFromIdCard(IdCardInfo info) {
		try {
			// Same card parsing as fillOwnerFromIdCard, but Name.value and Num.value go to the
			// fire-safety person's name and ID number fields.
			String cardText = new String(info.getCharInfo(), "gbk");
			JSONObject object = new JSONObject(cardText.trim());
			TextView vv = (TextView) findViewById(R.id.xiaofangren);
			((TextView) findViewById(R.id.xiaofangren)).setText(object.getJSONObject("Name").getString("value"));
			((TextView) findViewById(R.id.card_xfr)).setText(object.getJSONObject("Num").getString("value"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	//Send the collected form data to the server.
	final void saveInfo(JSONObject object) {
		MyApp.showLoading(this);
		String url = "";
		try {
			// The form JSON is URL-encoded as UTF-8 and then passed through ParamEncoder.encode
			// before it becomes the jsonstr query parameter of saveDwxx.do, next to the encoded
			// login code. If encoding throws, url stays "" and that empty URL is still requested.
			url = type.equals("bg")
					? AppConfig.URL + "mobile/dw/saveDwxx.do?userId="
							+ URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8") + "&jsonstr="
							+ ParamEncoder.encode(URLEncoder.encode(object.toString(), "utf-8"))
					: AppConfig.URL + "mobile/dw/saveDwxx.do?userId="
							+ URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8") + "&jsonstr="
							+ ParamEncoder.encode(URLEncoder.encode(object.toString(), "utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		MyApp.httpClient.get(url, new SaveResponseHandler(this));
	}
	
	//Upload the selected photos as attachments of the saved record.
	final void uploadPhotos() {
		MyApp.showLoading(this);
		String url = AppConfig.URL + "mobile/zp/add.do";
		RequestParams params = new RequestParams();
		params.put("type", "fjxx");
		try {
			params.put("userId", URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// relationId links the uploaded files to a saved record and is sent as it stands, "" if it
		// was never assigned.
		params.put("relationId", relationId);
		// Slots are read in order 0 to 2 and empty markers are skipped; for example, imagePaths
		// ["/a.png", "", "/c.png"] gives the list ["/a.png", "/c.png"] and two JSON entries.
		List<String> list = new ArrayList<String>();
		if (imagePaths[0] != null && !imagePaths[0].equals("") && !imagePaths[0].equals("null")) {
			list.add(imagePaths[0]);
		}
		if (imagePaths[1] != null && !imagePaths[1].equals("") && !imagePaths[1].equals("null")) {
			list.add(imagePaths[1]);
		}
		if (imagePaths[2] != null && !imagePaths[2].equals("") && !imagePaths[2].equals("null")) {
			list.add(imagePaths[2]);
		}
		JSONArray array = new JSONArray();
		// Each entry carries the path as fileName, a fixed image/png type and MyApp.encodeFile's
		// result as affix; an entry whose put throws is left out of the array.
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
			// The array gets the same URL-encode then ParamEncoder step as saveInfo's form JSON;
			// if encoding throws, jsonstr is left out and the post still goes out.
			params.put("jsonstr", ParamEncoder.encode(URLEncoder.encode(array.toString(), "utf-8")));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		MyApp.httpClient.post(url, params, new SubmitSuccessHandler(this));
	}
	
	private void initPhotoPopup() {
		// The photo-source popup is built once from initViews and later shown by Select_image;
		// button01 gets the camera listener and button02 the album listener.
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_picsc, null);
		TextView firstButton = (TextView) view.findViewById(R.id.button01);
		TextView secondButton = (TextView) view.findViewById(R.id.button02);
		firstButton.setOnClickListener(new CameraClickListener2(this));
		secondButton.setOnClickListener(new XiuxianfuwuAlbumClickListener(this));
		photoPopup = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		photoPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		photoPopup.setAnimationStyle(R.style.AppBaseTheme);
		photoPopup.setFocusable(true);
	}
	
	private void initVerifyPopup() {
		// Both identity-check popups inflate the same dialog_yzm layout with three buttons; this
		// one and initVerifyPopupAlt differ only in the listeners attached.
		View view = LayoutInflater.from(this).inflate(R.layout.dialog_yzm, null);
		TextView firstButton = (TextView) view.findViewById(R.id.button01);
		TextView secondButton = (TextView) view.findViewById(R.id.button02);
		((TextView) view.findViewById(R.id.button03)).setOnClickListener(new OpenFaceAlignmentXiuListener(this));
		firstButton.setOnClickListener(new OpenVideoActivityListener(this));
		secondButton.setOnClickListener(new NfcClickListener(this));
		verifyPopup = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		verifyPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		verifyPopup.setAnimationStyle(R.style.AppBaseTheme);
		verifyPopup.setFocusable(true);
	}
	
	private void initVerifyPopupAlt() {
		View view = LayoutInflater.from(this).inflate(R.layout.dialog_yzm, null);
		TextView firstButton = (TextView) view.findViewById(R.id.button01);
		TextView secondButton = (TextView) view.findViewById(R.id.button02);
		((TextView) view.findViewById(R.id.button03)).setOnClickListener(new ShowFaceAlignListener(this));
		firstButton.setOnClickListener(new VideoOrPluginListener(this));
		secondButton.setOnClickListener(new NfcMainListener(this));
		verifyPopupAlt = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		verifyPopupAlt.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		verifyPopupAlt.setAnimationStyle(R.style.AppBaseTheme);
		verifyPopupAlt.setFocusable(true);
	}
	
	//Load the details of the place being changed.
	final void loadCompanyDetail() {
		MyApp.showLoading(this);
		JSONObject object = new JSONObject();
		try {
			object.put("zagldwbm", URLEncoder.encode("" + id, "utf-8"));
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		String url = null;
		try {
			// The login code is URL-encoded but id is appended to zagldwbm as it stands; this
			// request is only made from initViews in change mode.
			url = AppConfig.URL + "mobile/dw/dwxxDetail.do?userId="
					+ URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8") + "&zagldwbm=" + id;
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		MyApp.httpClient.get(url, new DetailResponseHandler2(this));
	}
	
	final void showTaskPopup() {
		// The dropdown is two thirds of the task row's width with integer division; for example, a
		// 901 px row gives 1802 / 3 = 600 px.
		taskPopup.setWidth(taskLayout.getWidth() * 2 / 3);
		taskPopup.showAsDropDown(taskView);
	}
	
	private void loadTaskList() {
		RequestParams params = new RequestParams();
		// userId and slr both carry the login code unencoded, unlike the other requests here, and
		// xxycl is fixed at "2"; the reply goes to TaskListResponseHandler3.
		params.put("userId", MyApp.getPreference("logincode"));
		params.put("slr", MyApp.getPreference("logincode"));
		params.put("xxycl", "2");
		String url = AppConfig.URL + "mobile/rw/queryRwList.do?";
		MyApp.httpClient.post(url, params, new TaskListResponseHandler3(this));
	}
	
	private void initImageOptions(Context context) {
		// The ssp_pic drawable stands in while loading, for an empty URI and on failure. Images
		// are cached in memory and on disk, scaled EXACTLY with EXIF orientation, and decoded as
		// RGB_565, which uses 2 bytes per pixel instead of ARGB_8888's 4.
		displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ssp_pic).showImageForEmptyUri(R.drawable.ssp_pic)
				.imageScaleType(ImageScaleType.EXACTLY).showImageOnFail(R.drawable.ssp_pic).cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
	}
	
	@Override
	public void initLayout() {
		// The form layout is wrapped in a HelpView keyed by this activity's name, with a helper
		// title.
		setContentView(new HelpView(context, R.layout.activity_registerxxfw,
				"RegisterXiuxianfuwuActivity", "小助手"));
		
		imageLoader = ImageLoader.getInstance();
		initImageOptions(this);
		openEmployeeList = false;
		// The "flag" extra is required: type is dereferenced here and again in initViews, so a
		// missing extra would throw.
		type = getIntent().getStringExtra("flag");
		paramCode = getIntent().getStringExtra("paramCode");
		name = getIntent().getStringExtra("name");
		// Only change mode reads an id; a new record keeps id as the empty string.
		if(type.equals("bg")){
			id = getIntent().getStringExtra("id");
		}else{
			id = "";
		}
	}
	
	//Initialize UI elements and set default content and states.
	@Override
	public void initViews() {
		// All three popups are built before any listener that shows them is attached.
		initVerifyPopup();
		initVerifyPopupAlt();
		initPhotoPopup();
		identifyView1 = (TextView) findViewById(R.id.shibie);
		identifyView1.setOnClickListener(new ShowPopupListener2(this));
		identifyView2 = (TextView) findViewById(R.id.shibie2);
		identifyView2.setOnClickListener(new ShowDialogListener(this));
		TextView addressText = (TextView) findViewById(R.id.address_qiye);
		// The starting address text and code come from the xxdzvalue and xxdzcode extras; in
		// change mode fillDetail can later replace both.
		addressValue = getIntent().getStringExtra("xxdzvalue");
		addressText.setText(addressValue);
		addressText.setTag(getIntent().getStringExtra("xxdzcode"));
		contentView = (ScrollView) findViewById(R.id.content);
		staffLayout = (RelativeLayout) findViewById(R.id.yuangongmessage_layout);
		rightButton = (Button) findViewById(R.id.right_Btn);
		rightButton.setText("注销");
		picLayout = (LinearLayout) findViewById(R.id.layout_pic);
		submitButton = (Button) findViewById(R.id.submit);
		backButton = (ImageButton) findViewById(R.id.head_back);
		titleView = (TextView) findViewById(R.id.head_title);
		// Change mode shows the cancel button and the staff row and starts the detail request;
		// new-record mode hides both. fillDetail writes to views that are looked up further down
		// this method, such as oldImageLayout and the old-photo slots.
		if(type.equals("bg")){
			rightButton.setVisibility(View.VISIBLE);
			staffLayout.setVisibility(View.VISIBLE);
			titleView.setText("休闲服务场所信息变更");
			loadCompanyDetail();
		}else{
			rightButton.setVisibility(View.GONE);
			staffLayout.setVisibility(View.GONE);
			titleView.setText("休闲服务场所信息采集");
		}
		nextButton = (Button) findViewById(R.id.submitandgonext);
		taskLayout = (LinearLayout) findViewById(R.id.task_layout);
		taskView = (TextView) findViewById(R.id.task);
		// The task request goes out before taskPicker exists; the picker and its popup are built
		// over this same taskNames list object, starting at index 0.
		loadTaskList();
		taskPicker = new SpinnerAdapter(this, taskNames);
		taskPicker.setItems(taskNames, 0);
		taskPopup = new SpinnerPopupWindow(this);
		taskPopup.setAdapter(taskPicker);
		taskPopup.setOnItemChosenListener(this);
		oldImageLayout = (LinearLayout) findViewById(R.id.imgliold);
		oldClear1 = (ImageView) findViewById(R.id.image_clear1old);
		oldClear2 = (ImageView) findViewById(R.id.image_clear2old);
		oldClear3 = (ImageView) findViewById(R.id.image_clear3old);
		// Each stored-photo clear button gets its own listener, one per slot.
		oldClear1.setOnClickListener(new ImageSlot0ClickListener(this));
		oldClear2.setOnClickListener(new PickSecondImageListener(this));
		oldClear3.setOnClickListener(new PickThirdImageListener(this));
		
		// Photo tiles are square, a quarter of the screen width minus 10 px; for example, 1080 px
		// wide gives 260 px tiles, each with a 30 px left margin, for the new slots, the old slots
		// and the add button alike.
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;
		
		itemParams = new LinearLayout.LayoutParams(screenWidth / 4 - 10, screenWidth / 4 - 10);
		itemParams.setMargins(30, 0, 0, 0);
		photoLayout1 = (RelativeLayout) findViewById(R.id.layout_1);
		photoLayout1.setLayoutParams(itemParams);
		photoLayout2 = (RelativeLayout) findViewById(R.id.layout_2);
		photoLayout2.setLayoutParams(itemParams);
		photoLayout3 = (RelativeLayout) findViewById(R.id.layout_3);
		photoLayout3.setLayoutParams(itemParams);
		oldLayout1 = (RelativeLayout) findViewById(R.id.layout_1old);
		oldLayout1.setLayoutParams(itemParams);
		oldLayout2 = (RelativeLayout) findViewById(R.id.layout_2old);
		oldLayout2.setLayoutParams(itemParams);
		oldLayout3 = (RelativeLayout) findViewById(R.id.layout_3old);
		oldLayout3.setLayoutParams(itemParams);
		
		// The images use RelativeLayout params because each one sits inside one of the
		// RelativeLayout tiles sized above.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(screenWidth / 4 - 10,
				screenWidth / 4 - 10);
		photoView1 = (ImageView) findViewById(R.id.image_1);
		photoView2 = (ImageView) findViewById(R.id.image_2);
		photoView3 = (ImageView) findViewById(R.id.image_3);
		oldImage1 = (ImageView) findViewById(R.id.image_1old);
		oldImage2 = (ImageView) findViewById(R.id.image_2old);
		oldImage3 = (ImageView) findViewById(R.id.image_3old);
		photoView1.setLayoutParams(params);
		photoView2.setLayoutParams(params);
		photoView3.setLayoutParams(params);
		oldImage1.setLayoutParams(params);
		oldImage2.setLayoutParams(params);
		oldImage3.setLayoutParams(params);			
		
		// Each stored thumbnail gets its own click listener, one per slot.
		oldImage1.setOnClickListener(new OpenImageDetailsListener(this));
		oldImage2.setOnClickListener(new OpenFrontImageListener(this));
		oldImage3.setOnClickListener(new OpenBackImageListener(this));
		addLayout = (LinearLayout) findViewById(R.id.addli);
		addText = (TextView) findViewById(R.id.add);				
		addPic = (ImageView) findViewById(R.id.addpic);
		addPic.setLayoutParams(itemParams);				
		addPic.setOnClickListener(new ForwardClickListener(this));
		categoryLayout = (LinearLayout) findViewById(R.id.fenlei_nine_layout);
		xfrLayout = (LinearLayout) findViewById(R.id.xiaofangren_layout);
		xfrCardLayout = (LinearLayout) findViewById(R.id.card_xiaofang_layout);
		xfrPhoneLayout = (LinearLayout) findViewById(R.id.phone_xfr_layout);
		xfrNameView = (TextView)findViewById(R.id.xiaofangren);
		xfrCardView = (TextView)findViewById(R.id.card_xfr);
		jyrCardView = (TextView)findViewById(R.id.card_jyr);
		xfrPhoneView = (TextView)findViewById(R.id.phone_xfr);
		categoryView = (TextView)findViewById(R.id.fenlei_nine);
		addressLayout = (LinearLayout) findViewById(R.id.address_qiye_layout);
		addressView = (TextView) findViewById(R.id.address_qiye);
	}
	
	//Register click listeners for UI elements.
	@Override
	public void initListeners() {					
		// The task row opens the dropdown through showTaskPopup.
		taskLayout.setOnClickListener(new ShowTaskPopupListener(this));
		// The two ID-number fields get focus-change listeners, which fire when the field gains or
		// loses focus.
		xfrCardView.setOnFocusChangeListener(new IdCardFieldFocusListener(this));
		jyrCardView.setOnFocusChangeListener(new SecondFieldFocusListener(this));
		addressLayout.setOnClickListener(new OpenAddressFinderListener2(this));
		backButton.setOnClickListener(new FinishActivityListener(this));
		rightButton.setOnClickListener(new OpenCancelYuleListener(this));
		TextView sjcsView = (TextView) this.findViewById(R.id.changsuo_nine);
		// The watcher runs whenever the "is nine-small-place" label changes, whether through its
		// picker or through fillDetail.
		sjcsView.addTextChangedListener(new ToggleFieldsWatcher(this));
		// Each coded row gets a PoliceRegionPickerListener with the target view id, a dialog
		// title, a dictionary code and a key; fillDetail fills the same views with the label as
		// text and the code as tag.
		this.findViewById(R.id.xingzhi_danwei_layout).setOnClickListener(new PoliceRegionPickerListener(this,
				R.id.xingzhi_danwei, "经济类型", new String[] {"SQJW_JJLX"}, "jjlx"));
		this.findViewById(R.id.zhuangtai_qiye_layout).setOnClickListener(new PoliceRegionPickerListener(this,
				R.id.zhuangtai_qiye_bz, "经营状态", new String[] {"SQJW_JYZT"}, "jyzt"));
		this.findViewById(R.id.fenlei_nine_layout).setOnClickListener(new PoliceRegionPickerListener(this,
				R.id.fenlei_nine, "九小场所分类", new String[] {"SQJW_JXCSFL"}, "jxcsfl"));
		this.findViewById(R.id.changsuo_nine_layout).setOnClickListener(new PoliceRegionPickerListener(this,
				R.id.changsuo_nine, "是否九小场所", new String[] {"MOBILE_YN"}, "changsuo"));
		this.findViewById(R.id.sfcq_layout).setOnClickListener(new PoliceRegionPickerListener(this,
				R.id.sfcq, "是否拆迁", new String[] {"UEP.YES_OR_NO"}, "sfcq"));
		this.findViewById(R.id.gljb_layout).setOnClickListener(new PoliceRegionPickerListener(this,
				R.id.gljb, "管理级别", new String[] {"SQJW_DWGLJB"}, "gljb"));
		// The staff row, submit button and submit-and-next button each get their own listener.
		staffLayout.setOnClickListener(new OpenEmployeeListListener3(this));
		submitButton.setOnClickListener(new SubmitFormListener(this));
		nextButton.setOnClickListener(new SubmitInfoListener(this));
	}
	
	//Handle results of photo picking, ID card reading and address lookup.
	@SuppressWarnings("deprecation")
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Set only after a photo result (request 3 or 2) so that the next photo slot is revealed
		// after the switch.
		boolean flag=false;
		
		
		if (resultCode==Activity.RESULT_OK){
			// Request 1000 sets the list activity's resumeFlag and finishes this activity; the
			// checks that follow still run for this call.
			if(requestCode==1000){ //选择的场所
				//刷新当前页面
				ChangSuoListActivity.resumeFlag=1;
				RegisterXiuxianfuwuActivity.this.finish();
			}
			// Name and ID number are taken from the xm and sfzh extras, and a missing or empty
			// value leaves the current text in place.
			if(requestCode==666666){//读取身份证 返回
				if(data!=null){
					String sfzh=data.getStringExtra("sfzh");
					String xm=data.getStringExtra("xm");
					String xp=data.getStringExtra("xp");
					
					TextView vv=(TextView)findViewById(R.id.name_ower);
					if(xm != null && !xm.equals(""))
						((TextView)findViewById(R.id.name_ower)).setText(xm);
					if(sfzh != null && !sfzh.equals(""))
						((TextView)findViewById(R.id.cardid_ower)).setText(sfzh);
					
				}
			}else if(requestCode==777777){//读取出租人 返回
				if(data!=null){
					String sfzh=data.getStringExtra("sfzh");
					String xm=data.getStringExtra("xm");
					String xp=data.getStringExtra("xp");
					TextView vv=(TextView)findViewById(R.id.chuzu_name);
					if(xm != null && !xm.equals(""))
						((TextView)findViewById(R.id.chuzu_name)).setText(xm);
					if(sfzh != null && !sfzh.equals(""))
						((TextView)findViewById(R.id.cardid_chuzu)).setText(sfzh);
				}
			}
			switch (requestCode) {
			case 3:
				// The camera result is read from a fixed file in external storage and decoded
				// through BitmapUtil with 500 and 600 as limits; a decode exception is swallowed.
				String imgPath=Environment.getExternalStorageDirectory()+"/images/workupload.jpg";
				try{
					bitmaps[selectedIndex] = BitmapUtil.decodeSampledBitmap(imgPath, 500, 600);
				}catch(Exception e){		
				}
				if (bitmaps[selectedIndex] != null) {					
					// saveTempBitmap's returned path becomes the slot's upload path, and tag 1
					// marks the view as filled for Clear_image and for the reveal step below.
					imagePaths[selectedIndex] = BitmapUtil.saveTempBitmap(data,
							bitmaps[selectedIndex]);
					try {
						addLayout.setVisibility(View.GONE);
						selectedImage.setVisibility(View.VISIBLE);
						selectedImage.setImageBitmap(bitmaps[selectedIndex]);
						selectedImage.setTag(1);
						if (clearButton != null) {
							clearButton.setVisibility(View.VISIBLE);
						}
					} catch (Exception e) {
					}
				}
				// flag is set even when no bitmap came back, so the next slot is revealed either
				// way.
				flag=true;
				break;
			case 2:
				if (requestCode == 2 && resultCode == Activity.RESULT_OK && data != null) {
					Uri originalUri = data.getData();
					// The file path comes from the MediaStore DATA column; MyApp.getPathFromUri is
					// used instead when the cursor is null, empty or lacks the column, and the
					// cursor is closed once read.
					String[] proj = { MediaStore.Images.Media.DATA };
					Cursor cursor = getContentResolver().query(originalUri,
							proj, null, null, null);
					String path = null;
					if (cursor != null) {
						int column_index = cursor
								.getColumnIndex(proj[0]);
						path = cursor.moveToFirst() && column_index >= 0 ? cursor.getString(column_index) : MyApp.getPathFromUri(context, originalUri);
						cursor.close();
					} else {
						path = MyApp.getPathFromUri(context,
								originalUri);
					}
					bitmaps[selectedIndex]=BitmapUtil.decodeSampledBitmap(path, 500, 600);
					if (bitmaps[selectedIndex] != null) {					
						imagePaths[selectedIndex] = BitmapUtil.saveTempBitmap(data,
								bitmaps[selectedIndex]);
						
						try {
							addLayout.setVisibility(View.GONE);
							selectedImage.setVisibility(View.VISIBLE);
							selectedImage.setImageBitmap(bitmaps[selectedIndex]);
							selectedImage.setTag(1);
							if (clearButton != null) {
								clearButton.setVisibility(View.VISIBLE);
							}
						} catch (Exception e) {
						}
					}
				}
				flag=true;
				break;
			}
			//Reveal the next photo slot after a photo result
			if(flag){
				// Slot 0 reveals slot 1 and slot 1 reveals slot 2, while slot 2 reveals nothing.
				// The revealed slot is tagged "" unless it already holds tag 1, so Clear_image
				// reads it as empty. For example, a first photo in slot 0 shows photoLayout2 and
				// raises photoCount from 1 to 2.
				switch(selectedIndex){
				case 0:
					photoCount++;
					photoLayout2.setVisibility(View.VISIBLE);
					if (!Integer.valueOf(1).equals(photoView2.getTag())) {
						photoView2.setTag("");
					}
					break;
				case 1:
					photoCount++;
					photoLayout3.setVisibility(View.VISIBLE);
					if (!Integer.valueOf(1).equals(photoView3.getTag())) {
						photoView3.setTag("");
					}
					break;
				}
			}
			
			// The reader text is decoded as GBK and trimmed, and the single character 15 positions
			// after `Num"` is tested. If `Num"` is absent, indexOf gives -1 and the substring
			// starts at 14; any out-of-range index throws into the catch and leaves the fields
			// unchanged. Otherwise the owner fields are filled through fillOwnerFromIdCard.
			if(requestCode==100000){//读取负责人身份证 返回
				if(data!=null){
					IdCardInfo idCard=(IdCardInfo) data.getSerializableExtra("idcardinfo");
					try {
						String strIDCard=new String(idCard.getCharInfo(),"gbk");
						strIDCard=strIDCard.trim();
						//号码后为引号时说明未识别到正面
						int idIndex=strIDCard.indexOf("Num\"");
						String changeStr=strIDCard.substring(idIndex+15,idIndex+16);
						if(changeStr.equals("\"")){
							ToastUtil.show("请身份证正面对准识别框");
						}else{
							fillOwnerFromIdCard(idCard);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}				
				}
			}else if(requestCode==20000){//读取消防责任人身份证 返回
				if(data!=null){
					IdCardInfo idCard=(IdCardInfo) data.getSerializableExtra("idcardinfo");
					try {
						String strIDCard=new String(idCard.getCharInfo(),"gbk");
						strIDCard=strIDCard.trim();
						//号码后为引号时说明未识别到正面
						int idIndex=strIDCard.indexOf("Num\"");
						String changeStr=strIDCard.substring(idIndex+15,idIndex+16);
						if(changeStr.equals("\"")){
							ToastUtil.show("请身份证正面对准识别框");	
						}else{
							fillXfrFromIdCard(idCard);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}				
				}
			}
		}else if (resultCode == 102) { // from addressFind
			// Result code 102 is matched for any request code, and data is read without a null
			// check.
			Bundle b = data.getExtras();
			// Reached only when resultCode is not RESULT_OK. The returned text goes to the view
			// and addressValue, and the code goes to the view's tag.
			TextView tv = (TextView) findViewById(R.id.address_qiye);
			tv.setText(b.getString("xxdzvalue"));
			addressValue = b.getString("xxdzvalue");
			tv.setTag(b.getString("xxdzcode"));
		}else if(requestCode==190&&resultCode==111111){
			if(data!=null){
				String info=data.getStringExtra("cardinfo");
				if(info!=null){
					try {
						JSONObject jo=new JSONObject(info);
						if(jo!=null){
							TextView vv=(TextView)findViewById(R.id.name_ower);
							((TextView)findViewById(R.id.name_ower)).setText(jo.getString("name"));
							((TextView) findViewById(R.id.cardid_ower)).setText(jo.getString("cardNo"));
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				
			}
		}else if(requestCode==20000&&resultCode==111111){
			// Request 20000 reaches this branch only with result 111111; with RESULT_OK it is
			// handled by the reader branch above.
			if(data!=null){
				String info2=data.getStringExtra("cardinfo");
				if(info2!=null){
					try {
						JSONObject jo=new JSONObject(info2);
						if(jo!=null){
							TextView vv=(TextView)findViewById(R.id.xiaofangren);
							((TextView)findViewById(R.id.xiaofangren)).setText(jo.getString("name"));
							((TextView)findViewById(R.id.card_xfr)).setText(jo.getString("cardNo"));
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				
			}
		}
		// The base class is called last, for every request and result code.
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	//Clear the selected image and shift the remaining images forward.
	public void Clear_image(View v)
	{
		// Slot tags mean "" for empty and 1 for filled. The == test is an identity check against
		// the "" literal, which matches tags set from "" literals in this class; a tag that was
		// never set is null and counts as filled.
		switch (v.getId()) {
		// Clearing slot 0 shifts the paths forward; for example, ["/a", "/b", "/c"] becomes ["/b",
		// "/c", ""].
		case R.id.image_clear1:
			imagePaths[0]="";
			((ImageView)findViewById(R.id.image_1)).setImageResource(R.drawable.addimage);
			imagePaths[0]=imagePaths[1];
			imagePaths[1]=imagePaths[2];
			imagePaths[2]="";
			
			// An empty second slot means only slot 0 was filled, so the add row shows again;
			// otherwise the second picture moves into slot 0.
			if(photoView2.getTag()==""){
				addLayout.setVisibility(View.VISIBLE);
			}else{
				photoView2.setTag("");
				photoView1.setImageDrawable(photoView2.getDrawable());
				photoLayout1.setVisibility(View.VISIBLE);
			}
			// With no third picture, the second slot is reset and the third tile hidden; otherwise
			// the third picture moves into the second slot with tag 1 and the third slot is reset.
			if(photoView3.getTag()==""){
				clearButton=(ImageView)findViewById(R.id.image_clear2);
				clearButton.setVisibility(View.INVISIBLE);
				photoView2.setImageResource(R.drawable.addimage);
				photoView2.setTag("");
				photoLayout3.setVisibility(View.INVISIBLE);
			}else{
				photoView3.setTag("");
				photoView2.setImageDrawable(photoView3.getDrawable());
				photoView2.setTag(1);
				photoView3.setImageResource(R.drawable.addimage);
				clearButton=(ImageView)findViewById(R.id.image_clear3);
				clearButton.setVisibility(View.INVISIBLE);
			}			
			break;
		case R.id.image_clear2:
			// Clearing slot 1 moves the third path and picture into slot 1 when slot 2 holds one;
			// otherwise slot 1 is reset and the third tile hidden.
			imagePaths[1]=imagePaths[2];
			imagePaths[2]="";
			if(photoView3.getTag()==""){
				clearButton=(ImageView)findViewById(R.id.image_clear2);
				clearButton.setVisibility(View.INVISIBLE);
				photoView2.setImageResource(R.drawable.addimage);
				photoView2.setTag("");
				photoLayout3.setVisibility(View.INVISIBLE);
			}else{
				photoView2.setImageDrawable(photoView3.getDrawable());
				photoView2.setTag(1);
				photoView3.setImageResource(R.drawable.addimage);
				photoView3.setTag("");
				clearButton=(ImageView)findViewById(R.id.image_clear3);
				clearButton.setVisibility(View.INVISIBLE);
			}	
			break;
		case R.id.image_clear3:
			// Clearing slot 2 only resets that slot, its path and tag, and hides the pressed clear
			// button.
			imagePaths[2]="";
			((ImageView)findViewById(R.id.image_3)).setImageResource(R.drawable.addimage);
			v.setVisibility(View.GONE);
			photoView3.setTag("");
			break;
		}
	}
	
	//Remember the chosen photo slot and show the photo source dialog.
	public void Select_image(View view) {		
		// selectedImage, selectedIndex and clearButton must be set here before the photo popup
		// opens, because onActivityResult writes the picked photo through them.
		selectedImage = (ImageView) view;
		switch (view.getId()) {
		case R.id.image_1:				
			((RelativeLayout)view.getParent()).setVisibility(View.VISIBLE);
			selectedIndex = 0;
			clearButton=(ImageView) findViewById(R.id.image_clear1);
			break;
		case R.id.image_2:			
			selectedIndex = 1;
			clearButton=(ImageView) findViewById(R.id.image_clear2);
			break;
		case R.id.image_3:			
			selectedIndex = 2;
			clearButton=(ImageView) findViewById(R.id.image_clear3);
			break;
		}		
		photoPopup.showAtLocation(contentView, Gravity.CENTER, 0, 0);		
	}
	
	@Override
	public void onItemChosen(int position) {
		if(position<0||position>taskNames.size()){
			return;
		}
		// The label comes from taskNames and the code from tasks at the same position, so both
		// lists must stay index-aligned.
		String vl=taskNames.get(position);
		taskView.setText(vl.toString());
		taskView.setTag(tasks.get(position).xxid.toString());
	}
	
}
