/*
 * Runs an Android form screen for entering or, when the "flag" extra is "bg", changing one unit
 * record with dozens of text and dropdown fields, three new photo slots and up to three existing
 * attachment thumbnails. initLayout reads the intent extras into type, id, paramCode and name.
 * initViews then builds the popups and view fields and, in the "bg" case, calls loadDetail;
 * initListeners wires rows and buttons to the fields initViews assigned, so the three must run in
 * that order. submitForm validates the views, gathers them into one JSON object and hands it to
 * submitInfo, which sends it as a GET query, while uploadImages and deleteOldImage post attachment
 * changes using relationId, imagePaths and attachment ids. onActivityResult routes picked
 * pictures, scanned ID cards and a picked address back into the shared view and slot state that
 * Select_image and the popups prepared.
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
import com.branenex.basicmanageandcontrol.address.view.SpinnerPopupWindow;
import com.branenex.basicmanageandcontrol.address.view.SpinnerAdapter;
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

/**
 * Implements OnItemChosenListener so that taskPopup can report a chosen task index back through
 * onItemChosen.
 */
public class RegisterHospitalActivity extends BaseActivity implements SpinnerAdapter.OnItemChosenListener {
	protected static final String nullValue = null;
	private ImageButton backButton;
	private TextView titleText;
	LinearLayout addLayout;
	TextView addText;
	ImageView currentImageView;
	private RelativeLayout layout1Old;
	private RelativeLayout layout2Old;
	private RelativeLayout layout3Old;
	private ImageView image1Old;
	private ImageView image2Old;
	private ImageView image3Old;
	private ImageView clear1Old;
	private ImageView clear2Old;
	private ImageView clear3Old;
	/**
	 * Built by fillDetail from the comma-separated fjlist; each entry is rewritten into a full
	 * queryOne.do URL, index for index with fileIds.
	 */
	String[] fileUrls;
	/**
	 * Raw attachment ids from fjlist in server order; position i matches fileUrls[i] and
	 * thumbnailUrls[i], and an id of this kind is what deleteOldImage sends as pkid.
	 */
	String[] fileIds;
	private LinearLayout oldImagesLayout;
	PopupWindow picPopup;
	PopupWindow deletePopup;
	LinearLayout.LayoutParams imageParams;
	int screenWidth;
	int screenHeight;
	/**
	 * Photo slot 0, 1 or 2 picked by Select_image; onActivityResult uses it to index bitmaps and
	 * imagePaths and to decide which following slot to reveal.
	 */
	int selectedIndex;
	private RelativeLayout layout1;
	private RelativeLayout layout2;
	private RelativeLayout layout3;
	ImageView image1;
	private ImageView currentClearButton;
	private ImageView addPicView;
	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;
	private Button submitButton;
	private String displayName;
	private ImageView image2;
	private ImageView image3;
	PopupWindow verifyPopup;
	ScrollView contentScroll;
	private String tempImageName;
	/**
	 * Thumbnail URLs built by fillDetail, parallel to fileUrls; these, not the full-size URLs, are
	 * what the three old-image views load.
	 */
	private String[] thumbnailUrls;
	private Button rightButton;
	private TextView taskText;
	LinearLayout taskLayout;
	SpinnerAdapter taskAdapter;
	private SpinnerPopupWindow taskPopup;
	private TextView recognizeText;
	LinearLayout xiaofangrenLayout;
	LinearLayout cardXiaofangLayout;
	LinearLayout phoneXfrLayout;
	LinearLayout fenleiNineLayout;
	private TextView xiaofangrenText;
	TextView cardXfrText;
	private TextView phoneXfrText;
	private TextView fenleiNineText;
	private RelativeLayout yuangongLayout;
	private LinearLayout addressLayout;
	private Button submitNextButton;
	private TextView recognizeText2;
	PopupWindow xfrPopup;
	TextView dszSfhmText;
	/**
	 * Record key: the "id" extra in "bg" mode, otherwise ""; loadDetail, submitInfo and submitForm
	 * send it as zagldwbm.
	 */
	String id;
	private String name;
	private String paramCode;
	/**
	 * Value of the "flag" extra; "bg" selects the change-existing path at every comparison, and
	 * any other value selects the new-entry path.
	 */
	String type;
	/**
	 * Address text last applied from the intent, fillDetail or a resultCode 102 result; it mirrors
	 * the text of the address_qiye view.
	 */
	private String addressValue = "";
	/**
	 * Sent by uploadImages as relationId to tie the uploaded pictures to a record; it starts
	 * empty.
	 */
	String relationId = "";
	/**
	 * Decoded pictures per slot, indexed by selectedIndex, so only the first three positions are
	 * ever written.
	 */
	private Bitmap[] bitmaps = new Bitmap[4];
	/**
	 * Per-slot file paths for upload, shifted left by Clear_image when a slot is cleared;
	 * uploadImages reads only positions 0 to 2, and resetImagePaths clears 0 to 3.
	 */
	private String[] imagePaths = new String[5];
	boolean openEmployeeList = false;
	/**
	 * Display names for taskAdapter, parallel to tasks: onItemChosen reads the same index from
	 * both lists, so they must stay the same length and order.
	 */
	List<String> taskNames = new ArrayList<>();
	List<TaskBean.Task> tasks = new ArrayList<>();
	/**
	 * Starts at 1 and goes up by one each time a picture result for slot 0 or 1 reveals the next
	 * slot.
	 */
	int imageCount = 1;

	/** Deletes an uploaded attachment on the server. */
	final void deleteOldImage(String pkid) {
		MyApp.checkLogin(this);
		// Marks RentalHouseListActivity for a reload as soon as the delete is sent, whatever the
		// server answers.
		RentalHouseListActivity.needRefresh = 1;
		String url = new StringBuilder(String.valueOf(AppConfig.URL))
				.append("mobile/zp/logoff.do").toString();
		RequestParams params = new RequestParams();
		// The fjxx type matches the attachment type in fillDetail's URLs and in uploadImages.
		params.put("type", "fjxx");
		try {
			// The login code is URL-encoded before RequestParams takes it; if UTF-8 encoding
			// throws, userId is left out and the request still goes out.
			params.put("userId", URLEncoder.encode(MyApp.getPref("logincode"), "utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		params.put("pkid", pkid);
		// The server's reply is handled by RegisterHospitalRefreshHandler, which is given this
		// activity.
		MyApp.httpClient.post(url, params, new RegisterHospitalRefreshHandler(this));
	}

	@SuppressLint("InflateParams")
	final void showDeleteDialog(String pkid) {
		// Inflated with a null root, hence the InflateParams suppression; the popup is sized to
		// its content instead.
		View vv = LayoutInflater.from(context).inflate(R.layout.dialog_picdel, null);
		TextView button01 = (TextView) vv.findViewById(R.id.button01);
		TextView button02 = (TextView) vv.findViewById(R.id.button02);
		// The confirm listener carries pkid, so each dialog acts on exactly the attachment it was
		// opened for; button02 only gets the dismiss listener.
		button01.setOnClickListener(new ConfirmItemClickListener(this, pkid));
		button02.setOnClickListener(new DismissDialogClickListener3(this));
		// A new PopupWindow is made on every call and replaces the previous reference in
		// deletePopup.
		deletePopup = new PopupWindow(vv, ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// The transparent background, together with setFocusable(true), lets the popup take key
		// events and close on an outside touch.
		deletePopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		deletePopup.setAnimationStyle(R.style.AppBaseTheme);
		deletePopup.setFocusable(true);
		// Anchored at the center of contentScroll, so this must only be called after initViews has
		// assigned that view.
		deletePopup.showAtLocation(contentScroll, Gravity.CENTER, 0, 0);
	}

	/**
	 * Static bridge into the private fillDetail for code that holds the activity; it adds no
	 * checks of its own.
	 */
	static void applyDetail(RegisterHospitalActivity activity, JSONObject object) {
		activity.fillDetail(object);
	}

	private void fillOwnerFromIdCard(IdCardInfo info) {
		try {
			// The card bytes are decoded as GBK, trimmed and parsed as JSON; the name comes from
			// Name.value and the number from Num.value. If Num is missing, the name already
			// written stays and the JSONException is only printed.
			String value = new String(info.getCharInfo(), "gbk");
			JSONObject object = new JSONObject(value.trim());
			TextView nameOwerView = (TextView) findViewById(R.id.name_ower);
			nameOwerView.setText(object.getJSONObject("Name").getString("value"));
			((TextView) findViewById(R.id.cardid_ower)).setText(object.getJSONObject("Num").getString("value"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	private void fillDetail(JSONObject object) {
		try {
			// fjlist is split three times to get three separate arrays: thumbnailUrls and fileUrls
			// are rewritten into URLs below, while fileIds keeps the raw ids. Example: "11,12"
			// gives three arrays of two ids each.
			String fjlist = object.getString("fjlist");
			thumbnailUrls = fjlist.split(",");
			fileIds = fjlist.split(",");
			fileUrls = fjlist.split(",");
			// An empty fjlist splits to a single empty element, so a first entry of "" is the case
			// that hides the old-image row.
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
					// Example: id 42 becomes URL +
					// "mobile/zp/queryOne.do?type=fjxx&userId=<encoded login>&pkid=42". The
					// thumbnail URL adds size=200 and uses queryThumbnail.do. If encoding throws,
					// that entry keeps its raw id.
					fileUrls[i] = new StringBuilder(String.valueOf(AppConfig.URL))
							.append("mobile/zp/queryOne.do?type=fjxx&userId=")
							.append(URLEncoder.encode(MyApp.getPref("logincode"), "utf-8")).append("&pkid=")
							.append(fileUrls[i]).toString();
					thumbnailUrls[i] = new StringBuilder(String.valueOf(AppConfig.URL))
							.append("mobile/zp/queryThumbnail.do?size=200&type=fjxx&userId=")
							.append(URLEncoder.encode(MyApp.getPref("logincode"), "utf-8")).append("&pkid=")
							.append(thumbnailUrls[i]).toString();
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}
			// All three old slots are hidden first, so a detail with fewer attachments does not
			// leave an earlier slot showing.
			layout1Old.setVisibility(View.GONE);
			layout2Old.setVisibility(View.GONE);
			layout3Old.setVisibility(View.GONE);
			// Only indexes 0 to 2 have views; a fourth or later id still gets URLs but is never
			// displayed. Example: two ids make layout1Old and layout2Old visible and leave
			// layout3Old hidden.
			for (int i = 0; i < fileUrls.length; i++) {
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
			// From here on, each getString throws if its key is absent, and the catch at the end
			// then skips every later field, leaving those views as they were.
			TextView nameQiyeView = (TextView) findViewById(R.id.name_qiye);
			nameQiyeView.setText(object.getString("dwmc"));
			((TextView) findViewById(R.id.name_shiji)).setText(object.getString("sjmc"));
			TextView addressView = (TextView) findViewById(R.id.address_qiye);
			addressView.setText(object.getString("dwdzQhnxxdz"));
			// The trimmed dwdzDzbm code goes into the tag because submitForm refuses an address
			// whose tag is empty or "null".
			addressView.setTag(object.getString("dwdzDzbm").trim());
			addressValue = object.getString("dwdzQhnxxdz");
			((TextView) findViewById(R.id.tyshxydm))
					.setText(object.getString("yyzzh").equals("null") ? "" : object.getString("yyzzh"));
			((TextView) findViewById(R.id.fwmj))
					.setText(object.getString("jymjMjpfm").equals("null") ? "" : object.getString("jymjMjpfm"));
			// Dropdown fields keep two values: the _droplb label as visible text and the code as
			// tag, which putTag later reads back. The JSON text "null" becomes "" in both.
			TextView guanlijibieView = (TextView) findViewById(R.id.guanlijibie);
			guanlijibieView.setText(object.getString("dwgljb_droplb").equals("null") ? "" : object.getString("dwgljb_droplb"));
			guanlijibieView.setTag(object.getString("dwgljb").equals("null") ? "" : object.getString("dwgljb"));
			TextView zddwbsView = (TextView) findViewById(R.id.zddwbs);
			zddwbsView.setText(object.getString("zddwbs_droplb").equals("null") ? "" : object.getString("zddwbs_droplb"));
			zddwbsView.setTag(object.getString("zddwbs").equals("null") ? "" : object.getString("zddwbs"));
			TextView qyxzView = (TextView) findViewById(R.id.qyxz);
			qyxzView.setText(object.getString("jjlxdm_droplb").equals("null") ? "" : object.getString("jjlxdm_droplb"));
			qyxzView.setTag(object.getString("jjlxdm").equals("null") ? "" : object.getString("jjlxdm"));
			((TextView) findViewById(R.id.jyfw))
					.setText(object.getString("jyfwzy").equals("null") ? "" : object.getString("jyfwzy"));
			((TextView) findViewById(R.id.zczj))
					.setText(object.getString("zczb").equals("null") ? "" : object.getString("zczb"));
			((TextView) findViewById(R.id.sjjyrXm))
					.setText(object.getString("sjjyrXm").equals("null") ? "" : object.getString("sjjyrXm"));
			((TextView) findViewById(R.id.sjjyrDh))
					.setText(object.getString("sjjyrDh").equals("null") ? "" : object.getString("sjjyrDh"));
			((TextView) findViewById(R.id.zgrs))
					.setText(object.getString("qyCyrs").equals("null") ? "" : object.getString("qyCyrs"));
			((TextView) findViewById(R.id.bwfzr))
					.setText(object.getString("bwfzrXm").equals("null") ? "" : object.getString("bwfzrXm"));
			((TextView) findViewById(R.id.nxssr))
					.setText(object.getString("nxssr").equals("null") ? "" : object.getString("nxssr"));
			TextView qyppView = (TextView) findViewById(R.id.qypp);
			qyppView.setText(object.getString("qypp_droplb").equals("null") ? "" : object.getString("qypp_droplb"));
			qyppView.setTag(object.getString("qypp").equals("null") ? "" : object.getString("qypp"));
			((TextView) findViewById(R.id.sjzgbm))
					.setText(object.getString("sjzgbm").equals("null") ? "" : object.getString("sjzgbm"));
			((TextView) findViewById(R.id.dwfzrxm))
					.setText(object.getString("dwfzrxm").equals("null") ? "" : object.getString("dwfzrxm"));
			((TextView) findViewById(R.id.dwzrs))
					.setText(object.getString("dwzrs").equals("null") ? "" : object.getString("dwzrs"));
			TextView dwxzView = (TextView) findViewById(R.id.dwxz);
			dwxzView.setText(object.getString("dwxz_droplb").equals("null") ? "" : object.getString("dwxz_droplb"));
			dwxzView.setTag(object.getString("dwxz").equals("null") ? "" : object.getString("dwxz"));
			((TextView) findViewById(R.id.zybwsl))
					.setText(object.getString("zybwsl").equals("null") ? "" : object.getString("zybwsl"));
			((TextView) findViewById(R.id.jfsssl))
					.setText(object.getString("jfsssl").equals("null") ? "" : object.getString("jfsssl"));
			TextView jfsssfdbView = (TextView) findViewById(R.id.jfsssfdb);
			jfsssfdbView.setText(object.getString("jfsssfdb_droplb").equals("null") ? "" : object.getString("jfsssfdb_droplb"));
			jfsssfdbView.setTag(object.getString("jfsssfdb").equals("null") ? "" : object.getString("jfsssfdb"));
			TextView sfazspjkxtView = (TextView) findViewById(R.id.sfazspjkxt);
			sfazspjkxtView.setText(object.getString("sfazspjkxt_droplb").equals("null") ? ""
					: object.getString("sfazspjkxt_droplb"));
			sfazspjkxtView.setTag(object.getString("sfazspjkxt").equals("null") ? "" : object.getString("sfazspjkxt"));
			((TextView) findViewById(R.id.spjksxtsl))
					.setText(object.getString("spjksxtsl").equals("null") ? "" : object.getString("spjksxtsl"));
			TextView sfazdzxgView = (TextView) findViewById(R.id.sfazdzxg);
			sfazdzxgView.setText(object.getString("sfazdzxg_droplb").equals("null") ? "" : object.getString("sfazdzxg_droplb"));
			sfazdzxgView.setTag(object.getString("sfazdzxg").equals("null") ? "" : object.getString("sfazdzxg"));
			TextView sfbjlwView = (TextView) findViewById(R.id.sfbjlw);
			sfbjlwView.setText(object.getString("sfbjlw_droplb").equals("null") ? "" : object.getString("sfbjlw_droplb"));
			sfbjlwView.setTag(object.getString("sfbjlw").equals("null") ? "" : object.getString("sfbjlw"));
			((TextView) findViewById(R.id.wfsssl))
					.setText(object.getString("wfsssl").equals("null") ? "" : object.getString("wfsssl"));
			TextView wfsssfdbView = (TextView) findViewById(R.id.wfsssfdb);
			wfsssfdbView.setText(object.getString("wfsssfdb_droplb").equals("null") ? "" : object.getString("wfsssfdb_droplb"));
			wfsssfdbView.setTag(object.getString("wfsssfdb").equals("null") ? "" : object.getString("wfsssfdb"));
			((TextView) findViewById(R.id.pzgafjsl))
					.setText(object.getString("pzgafjsl").equals("null") ? "" : object.getString("pzgafjsl"));
			((TextView) findViewById(R.id.pzpcssl))
					.setText(object.getString("pzpcssl").equals("null") ? "" : object.getString("pzpcssl"));
			((TextView) findViewById(R.id.pzjwssl))
					.setText(object.getString("pzjwssl").equals("null") ? "" : object.getString("pzjwssl"));
			((TextView) findViewById(R.id.pzmjsl))
					.setText(object.getString("pzmjsl").equals("null") ? "" : object.getString("pzmjsl"));
			((TextView) findViewById(R.id.zswjsl))
					.setText(object.getString("zswjsl").equals("null") ? "" : object.getString("zswjsl"));
			TextView glmsView = (TextView) findViewById(R.id.glms);
			glmsView.setText(object.getString("glms_droplb").equals("null") ? "" : object.getString("glms_droplb"));
			glmsView.setTag(object.getString("glms").equals("null") ? "" : object.getString("glms"));
			TextView qylxView = (TextView) findViewById(R.id.qylx);
			qylxView.setText(object.getString("qylx_droplb").equals("null") ? "" : object.getString("qylx_droplb"));
			qylxView.setTag(object.getString("qylx").equals("null") ? "" : object.getString("qylx"));
			((TextView) findViewById(R.id.yljgfl))
					.setText(object.getString("yljgfl").equals("null") ? "" : object.getString("yljgfl"));
			((TextView) findViewById(R.id.yydj))
					.setText(object.getString("yydj").equals("null") ? "" : object.getString("yydj"));
			((TextView) findViewById(R.id.sycws))
					.setText(object.getString("sycws").equals("null") ? "" : object.getString("sycws"));
			((TextView) findViewById(R.id.rjmzl))
					.setText(object.getString("rjmzl").equals("null") ? "" : object.getString("rjmzl"));
			((TextView) findViewById(R.id.zgzwrs))
					.setText(object.getString("zgzwrs").equals("null") ? "" : object.getString("zgzwrs"));
			((TextView) findViewById(R.id.yljgjjlxfl))
					.setText(object.getString("yljgjjlxfl").equals("null") ? "" : object.getString("yljgjjlxfl"));
			((TextView) findViewById(R.id.jzmj))
					.setText(object.getString("jzmj").equals("null") ? "" : object.getString("jzmj"));
			((TextView) findViewById(R.id.nzzlrcs))
					.setText(object.getString("nzzlrcs").equals("null") ? "" : object.getString("nzzlrcs"));
			((TextView) findViewById(R.id.nryrs))
					.setText(object.getString("nryrs").equals("null") ? "" : object.getString("nryrs"));
			((TextView) findViewById(R.id.wyyssbts))
					.setText(object.getString("wyyssbts").equals("null") ? "" : object.getString("wyyssbts"));
			((TextView) findViewById(R.id.zdbw))
					.setText(object.getString("zdbw").equals("null") ? "" : object.getString("zdbw"));
			((TextView) findViewById(R.id.dszXm))
					.setText(object.getString("dszXm").equals("null") ? "" : object.getString("dszXm"));
			((TextView) findViewById(R.id.dszSfhm))
					.setText(object.getString("dszSfhm").equals("null") ? "" : object.getString("dszSfhm"));
			((TextView) findViewById(R.id.dszLxdh))
					.setText(object.getString("dszLxdh").equals("null") ? "" : object.getString("dszLxdh"));
			TextView sfyhbspsxView = (TextView) findViewById(R.id.sfyhbspsx);
			sfyhbspsxView.setText(object.getString("sfyhbspsx_droplb").equals("null") ? ""
					: object.getString("sfyhbspsx_droplb"));
			sfyhbspsxView.setTag(object.getString("sfyhbspsx").equals("null") ? "" : object.getString("sfyhbspsx"));
			((TextView) findViewById(R.id.name_lxr))
					.setText(object.getString("lxr").equals("null") ? "" : object.getString("lxr"));
			((TextView) findViewById(R.id.phone_qiye))
					.setText(object.getString("lxdh").equals("null") ? "" : object.getString("lxdh"));
			// When sfjxcs_droplb equals this fixed text, the four extra rows are shown and filled
			// with raw values, with no "null" filtering; otherwise they are hidden. submitForm
			// compares the changsuo_nine text with the same constant to decide whether these rows
			// are checked.
			if ("\u662f".equals(object.getString("sfjxcs_droplb"))) {
				fenleiNineLayout.setVisibility(View.VISIBLE);
				xiaofangrenLayout.setVisibility(View.VISIBLE);
				cardXiaofangLayout.setVisibility(View.VISIBLE);
				phoneXfrLayout.setVisibility(View.VISIBLE);
				fenleiNineText.setText(object.getString("jxcsfl_droplb"));
				fenleiNineText.setTag(object.getString("jxcsfl"));
				xiaofangrenText.setText(object.getString("xfaqzrrXm"));
				cardXfrText.setText(object.getString("xfaqzrrGmsfhm"));
				phoneXfrText.setText(object.getString("xfaqzrrLxdh"));
			} else {
				fenleiNineLayout.setVisibility(View.GONE);
				xiaofangrenLayout.setVisibility(View.GONE);
				cardXiaofangLayout.setVisibility(View.GONE);
				phoneXfrLayout.setVisibility(View.GONE);
			}
			// Setting this text also fires YesToggleTextWatcher3 once initListeners has registered
			// it.
			TextView changsuoNineView = (TextView) findViewById(R.id.changsuo_nine);
			changsuoNineView.setText(object.getString("sfjxcs_droplb"));
			changsuoNineView.setTag(object.getString("sfjxcs"));
			// The task row is shown only for a real ssrwbh value; an empty or "null" one hides it.
			if (object.getString("ssrwbh") != null && !object.getString("ssrwbh").equals("")
					&& !object.getString("ssrwbh").equals("null")) {
				taskText.setText(object.getString("ssrwbh_droplb"));
				taskText.setTag(object.getString("ssrwbh"));
				taskLayout.setVisibility(View.VISIBLE);
			} else {
				taskLayout.setVisibility(View.GONE);
			}
			((TextView) findViewById(R.id.name_ower))
					.setText(object.getString("fzXm").equals("null") ? "" : object.getString("fzXm"));
			((TextView) findViewById(R.id.cardid_ower))
					.setText(object.getString("fzGmsfhm").equals("null") ? "" : object.getString("fzGmsfhm"));
			((TextView) findViewById(R.id.phone_ower))
					.setText(object.getString("fzLxdh").equals("null") ? "" : object.getString("fzLxdh"));
			return;
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	private void fillXfrFromIdCard(IdCardInfo info) {
		try {
			// Same GBK decoding and Name/Num parsing as fillOwnerFromIdCard, but the results go to
			// the xiaofangren and card_xfr fields.
			String value = new String(info.getCharInfo(), "gbk");
			JSONObject object = new JSONObject(value.trim());
			TextView xiaofangrenView = (TextView) findViewById(R.id.xiaofangren);
			xiaofangrenView.setText(object.getJSONObject("Name").getString("value"));
			((TextView) findViewById(R.id.card_xfr)).setText(object.getJSONObject("Num").getString("value"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	private void submitInfo(JSONObject object) {
		MyApp.checkLogin(this);
		String url = "";
		try {
			// Both branches URL-encode the JSON, pass it through ParamEncoder.encodeParam and
			// append dwlxdm; only the "bg" branch also appends zagldwbm=id.
			url = type.equals("bg")
					? new StringBuilder(String.valueOf(AppConfig.URL))
					.append("mobile/dw/saveDwxx.do?userId=").append(URLEncoder.encode(MyApp.getPref("logincode"), "utf-8"))
					.append("&jsonstr=")
					.append(ParamEncoder.encodeParam(URLEncoder.encode(object.toString(), "utf-8")))
					.append("&dwlxdm=").append(paramCode).append("&zagldwbm=").append(id).toString()
					: new StringBuilder(String.valueOf(AppConfig.URL))
					.append("mobile/dw/saveDwxx.do?userId=").append(URLEncoder.encode(MyApp.getPref("logincode"), "utf-8"))
					.append("&jsonstr=")
					.append(ParamEncoder.encodeParam(URLEncoder.encode(object.toString(), "utf-8")))
					.append("&dwlxdm=").append(paramCode).toString();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// The whole form travels in the GET query string; the reply goes to
		// RegisterHospitalLoadHandler.
		MyApp.httpClient.get(url, new RegisterHospitalLoadHandler(this));
	}

	/** Uploads the newly picked images as base64 attachments of the saved record. */
	final void uploadImages() {
		MyApp.checkLogin(this);
		String url = new StringBuilder(String.valueOf(AppConfig.URL))
				.append("mobile/zp/add.do").toString();
		RequestParams params = new RequestParams();
		params.put("type", "fjxx");
		try {
			params.put("userId", URLEncoder.encode(MyApp.getPref("logincode"), "utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// relationId is read from the field at the moment of the call.
		params.put("relationId", relationId);
		ArrayList<String> pathList = new ArrayList<>();
		// Only slots 0 to 2 are read, and empty, null or "null" paths are skipped while slot order
		// is kept. Example: ["a.png", "", "c.png"] gives pathList [a.png, c.png].
		if (imagePaths[0] != null && !imagePaths[0].equals("") && !imagePaths[0].equals("null")) {
			pathList.add(imagePaths[0]);
		}
		if (imagePaths[1] != null && !imagePaths[1].equals("") && !imagePaths[1].equals("null")) {
			pathList.add(imagePaths[1]);
		}
		if (imagePaths[2] != null && !imagePaths[2].equals("") && !imagePaths[2].equals("null")) {
			pathList.add(imagePaths[2]);
		}
		JSONArray jarray = new JSONArray();
		for (int i = 0; i < pathList.size(); i++) {
			// Each item names the file by its full path, declares image/png whatever the file is,
			// and carries the file as base64 from MyApp.readFileBase64; an item whose put throws
			// is left out of the array.
			JSONObject object = new JSONObject();
			try {
				object.put("fileName", pathList.get(i));
				object.put("type", "image/png");
				object.put("affix", MyApp.readFileBase64(pathList.get(i)));
				jarray.put(object);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		try {
			// Encoded the same way as submitInfo's jsonstr: URL-encoding first, then
			// ParamEncoder.encodeParam.
			params.put("jsonstr", ParamEncoder.encodeParam(URLEncoder.encode(jarray.toString(), "utf-8")));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// The reply is handled by RegisterHospitalSuccessHandler.
		MyApp.httpClient.post(url, params, new RegisterHospitalSuccessHandler(this));
	}

	@SuppressLint("InflateParams")
	private void initPicDialog() {
		// Built once during initViews and reused, since Select_image only shows it; button01 goes
		// to TakePhotoClickListener2 and button02 to DeleteDetailCallback.
		View vv = LayoutInflater.from(context).inflate(R.layout.dialog_picsc, null);
		TextView button01 = (TextView) vv.findViewById(R.id.button01);
		TextView button02 = (TextView) vv.findViewById(R.id.button02);
		button01.setOnClickListener(new TakePhotoClickListener2(this));
		button02.setOnClickListener(new DeleteDetailCallback(this));
		picPopup = new PopupWindow(vv, ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		picPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		picPopup.setAnimationStyle(R.style.AppBaseTheme);
		picPopup.setFocusable(true);
	}

	private void initVerifyDialog() {
		// This popup and xfrPopup both inflate dialog_yzm; only the listeners on button01,
		// button02 and button03 differ, so each popup hands the same three choices to its own
		// listener classes.
		View vv = LayoutInflater.from(this).inflate(R.layout.dialog_yzm, null);
		TextView button01 = (TextView) vv.findViewById(R.id.button01);
		TextView button02 = (TextView) vv.findViewById(R.id.button02);
		((TextView) vv.findViewById(R.id.button03)).setOnClickListener(new FaceAlignHospitalClickListener(this));
		button01.setOnClickListener(new VideoHospitalClickListener(this));
		button02.setOnClickListener(new NfcScanClickListener3(this));
		verifyPopup = new PopupWindow(vv, ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		verifyPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		verifyPopup.setAnimationStyle(R.style.AppBaseTheme);
		verifyPopup.setFocusable(true);
	}

	private void initXfrDialog() {
		// Same layout and popup setup as verifyPopup, wired to the second set of listeners.
		View vv = LayoutInflater.from(this).inflate(R.layout.dialog_yzm, null);
		TextView button01 = (TextView) vv.findViewById(R.id.button01);
		TextView button02 = (TextView) vv.findViewById(R.id.button02);
		((TextView) vv.findViewById(R.id.button03)).setOnClickListener(new FaceAlignHospitalClickListener2(this));
		button01.setOnClickListener(new VideoOcrHospitalClickListener(this));
		button02.setOnClickListener(new NfcScanHospitalClickListener(this));
		xfrPopup = new PopupWindow(vv, ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		xfrPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		xfrPopup.setAnimationStyle(R.style.AppBaseTheme);
		xfrPopup.setFocusable(true);
	}

	private void resetImagePaths() {
		// Clears indexes 0 to 3 to ""; index 4 keeps its initial null, and uploadImages treats ""
		// and null alike.
		for (int i = 0; i < 4; i++) {
			imagePaths[i] = "";
		}
		tempImageName = "";
	}

	final void loadDetail() {
		MyApp.checkLogin(this);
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
			// The login code is URL-encoded, but id is appended as it is.
			url = new StringBuilder(String.valueOf(AppConfig.URL))
					.append("mobile/dw/dwxxDetail.do?userId=").append(URLEncoder.encode(MyApp.getPref("logincode"), "utf-8"))
					.append("&zagldwbm=").append(id).toString();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		Log.i("urlurl", url);
		// The reply is handled by RegisterHospitalDetailHandler, which is given this activity.
		MyApp.httpClient.get(url, new RegisterHospitalDetailHandler(this));
	}

	final void showTaskPopup() {
		// The width is two thirds of taskLayout's measured width; for example, 900 px gives 600
		// px. Before the first layout pass, getWidth() returns 0.
		taskPopup.setWidth(taskLayout.getWidth() * 2 / 3);
		taskPopup.showAsDropDown(taskText);
	}

	private void loadTasks() {
		// Here the login code is put without URL-encoding, as both userId and slr, and xxycl is
		// fixed at "2".
		RequestParams params = new RequestParams();
		params.put("userId", MyApp.getPref("logincode"));
		params.put("slr", MyApp.getPref("logincode"));
		params.put("xxycl", "2");
		String url = new StringBuilder(String.valueOf(AppConfig.URL))
				.append("mobile/rw/queryRwList.do?").toString();
		// The reply goes to TaskListResponseHandler8.
		MyApp.httpClient.post(url, params, new TaskListResponseHandler8(this));
	}

	private void initImageOptions(Context context) {
		// ssp_pic is shown while loading, for an empty URI and on failure; images are cached in
		// memory and on disk, and RGB_565 stores two bytes per pixel instead of four.
		displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ssp_pic)
				.showImageForEmptyUri(R.drawable.ssp_pic).imageScaleType(ImageScaleType.EXACTLY)
				.showImageOnFail(R.drawable.ssp_pic).cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
	}

	public void Clear_image(View view) {
		// Slot images carry a tag: Integer 1 means a picture is present and "" means empty.
		// Clearing a slot shifts later paths and pictures one slot to the left, so filled slots
		// stay together from the first.
		switch (view.getId()) {
		case R.id.image_clear1:
			imagePaths[0] = "";
			((ImageView) findViewById(R.id.image_1)).setImageResource(R.drawable.addimage);
			// Paths shift left: [a, b, c] becomes [b, c, ""].
			imagePaths[0] = imagePaths[1];
			imagePaths[1] = imagePaths[2];
			imagePaths[2] = "";
			// If slot 2 was empty, the add control reappears; otherwise slot 2's picture moves
			// into slot 1.
			if (image2.getTag() == "") {
				addLayout.setVisibility(View.VISIBLE);
			} else {
				image2.setTag("");
				image1.setImageDrawable(image2.getDrawable());
				layout1.setVisibility(View.VISIBLE);
			}
			// With slot 3 empty, slot 2 is reset to the add image and layout3 is hidden; otherwise
			// slot 3's picture moves into slot 2 and slot 3 is reset.
			if (image3.getTag() == "") {
				currentClearButton = (ImageView) findViewById(R.id.image_clear2);
				currentClearButton.setVisibility(View.INVISIBLE);
				image2.setImageResource(R.drawable.addimage);
				image2.setTag("");
				layout3.setVisibility(View.INVISIBLE);
				break;
			}
			image3.setTag("");
			image2.setImageDrawable(image3.getDrawable());
			image2.setTag(Integer.valueOf(1));
			image3.setImageResource(R.drawable.addimage);
			currentClearButton = (ImageView) findViewById(R.id.image_clear3);
			currentClearButton.setVisibility(View.INVISIBLE);
			break;
		case R.id.image_clear2:
			// Paths shift: [a, b, c] becomes [a, c, ""]; the same slot-3 check as in the first
			// case then decides what slot 2 shows.
			imagePaths[1] = imagePaths[2];
			imagePaths[2] = "";
			if (image3.getTag() == "") {
				currentClearButton = (ImageView) findViewById(R.id.image_clear2);
				currentClearButton.setVisibility(View.INVISIBLE);
				image2.setImageResource(R.drawable.addimage);
				image2.setTag("");
				layout3.setVisibility(View.INVISIBLE);
				break;
			}
			image2.setImageDrawable(image3.getDrawable());
			image2.setTag(Integer.valueOf(1));
			image3.setImageResource(R.drawable.addimage);
			image3.setTag("");
			currentClearButton = (ImageView) findViewById(R.id.image_clear3);
			currentClearButton.setVisibility(View.INVISIBLE);
			break;
		case R.id.image_clear3:
			// The last slot has nothing after it, so only its path, picture, tag and clear button
			// are reset.
			imagePaths[2] = "";
			((ImageView) findViewById(R.id.image_3)).setImageResource(R.drawable.addimage);
			view.setVisibility(View.GONE);
			image3.setTag("");
			break;
		default:
			break;
		}
	}

	public void Select_image(View view) {
		// The clicked view, its slot index and its clear button are stored for onActivityResult,
		// which fills them when the picture comes back. An id outside the three slots keeps the
		// previous index and clear button.
		currentImageView = (ImageView) view;
		switch (view.getId()) {
		case R.id.image_1:
			((RelativeLayout) view.getParent()).setVisibility(View.VISIBLE);
			selectedIndex = 0;
			currentClearButton = (ImageView) findViewById(R.id.image_clear1);
			break;
		case R.id.image_2:
			selectedIndex = 1;
			currentClearButton = (ImageView) findViewById(R.id.image_clear2);
			break;
		case R.id.image_3:
			selectedIndex = 2;
			currentClearButton = (ImageView) findViewById(R.id.image_clear3);
			break;
		default:
			break;
		}
		// picPopup must already exist, which initViews ensures through initPicDialog.
		picPopup.showAtLocation(contentScroll, Gravity.CENTER, 0, 0);
	}

	@Override
	public void onItemChosen(int item) {
		// The chosen task's name goes into the text and its xxid into the tag, which submitForm
		// sends as ssrwbh.
		if (item >= 0 && item <= taskNames.size()) {
			String taskName = taskNames.get(item);
			taskText.setText(taskName.toString());
			taskText.setTag(tasks.get(item).xxid.toString());
		}
	}

	@Override
	public void initLayout() {
		// The content view is a HelpView built from activity_registeryiyuan; the other init
		// methods find their views inside it.
		setContentView(new HelpView(context, R.layout.activity_registeryiyuan, "RegisterSqxfzActivity", "\u5c0f\u52a9\u624b"));
		imageLoader = ImageLoader.getInstance();
		initImageOptions(this);
		openEmployeeList = false;
		// type must be non-null, since it is compared with equals here and in later methods.
		type = getIntent().getStringExtra("flag");
		paramCode = getIntent().getStringExtra("paramCode");
		name = getIntent().getStringExtra("name");
		// Only the "bg" path takes the record id from the intent; a new entry keeps id as "".
		if (type.equals("bg")) {
			id = getIntent().getStringExtra("id");
		} else {
			id = "";
		}
		// displayName is set only when name is null; name itself is left unchanged.
		if (name == null) {
			displayName = "";
		}
	}

	@Override
	public void initViews() {
		// The three popups are built before any listener can show them.
		initVerifyDialog();
		initXfrDialog();
		initPicDialog();
		recognizeText = (TextView) findViewById(R.id.shibie);
		recognizeText.setOnClickListener(new ShowHospitalDialogClickListener(this));
		recognizeText2 = (TextView) findViewById(R.id.shibie2);
		recognizeText2.setOnClickListener(new ShowAltHospitalDialogClickListener(this));
		TextView addressView = (TextView) findViewById(R.id.address_qiye);
		// Address text and code come from the xxdzvalue and xxdzcode extras, the same keys the
		// resultCode 102 branch of onActivityResult reads.
		addressValue = getIntent().getStringExtra("xxdzvalue");
		addressView.setText(addressValue);
		addressView.setTag(getIntent().getStringExtra("xxdzcode"));
		contentScroll = (ScrollView) findViewById(R.id.content);
		rightButton = (Button) findViewById(R.id.right_Btn);
		rightButton.setText("\u6ce8\u9500");
		submitButton = (Button) findViewById(R.id.submit);
		backButton = (ImageButton) findViewById(R.id.head_back);
		titleText = (TextView) findViewById(R.id.head_title);
		yuangongLayout = (RelativeLayout) findViewById(R.id.yuangongmessage_layout);
		// In "bg" mode loadDetail is sent here, but fillDetail writes to views assigned further
		// down this method, so the detail may only be applied after initViews returns.
		if (type.equals("bg")) {
			rightButton.setVisibility(View.VISIBLE);
			yuangongLayout.setVisibility(View.VISIBLE);
			titleText.setText(new StringBuilder(String.valueOf(name)).append("\u4fe1\u606f\u53d8\u66f4").toString());
			loadDetail();
		} else {
			rightButton.setVisibility(View.GONE);
			yuangongLayout.setVisibility(View.GONE);
			titleText.setText(new StringBuilder(String.valueOf(name)).append("\u4fe1\u606f\u91c7\u96c6").toString());
		}
		taskLayout = (LinearLayout) findViewById(R.id.task_layout);
		taskText = (TextView) findViewById(R.id.task);
		// Requests the task list, then sets up taskPopup with taskAdapter over taskNames and with
		// this activity as its choice listener.
		loadTasks();
		taskAdapter = new SpinnerAdapter(this, taskNames);
		taskAdapter.setItems(taskNames, 0);
		taskPopup = new SpinnerPopupWindow(this);
		taskPopup.setAdapter(taskAdapter);
		taskPopup.setOnItemChosenListener(this);
		submitNextButton = (Button) findViewById(R.id.submitandgonext);
		oldImagesLayout = (LinearLayout) findViewById(R.id.imgliold);
		clear1Old = (ImageView) findViewById(R.id.image_clear1old);
		clear2Old = (ImageView) findViewById(R.id.image_clear2old);
		clear3Old = (ImageView) findViewById(R.id.image_clear3old);
		clear1Old.setOnClickListener(new PhotoSlotOneClickListener(this));
		clear2Old.setOnClickListener(new SecondItemClickListener4(this));
		clear3Old.setOnClickListener(new ThirdItemClickListener4(this));
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		// Each slot is a square of a quarter of the screen width minus 10 px, with a 30 px left
		// margin; for example, 1080 px wide gives 260 px. This one LayoutParams object is shared
		// by all six slot layouts and by addPicView.
		imageParams = new LinearLayout.LayoutParams(screenWidth / 4 - 10, screenWidth / 4 - 10);
		imageParams.setMargins(30, 0, 0, 0);
		layout1 = (RelativeLayout) findViewById(R.id.layout_1);
		layout1.setLayoutParams(imageParams);
		layout2 = (RelativeLayout) findViewById(R.id.layout_2);
		layout2.setLayoutParams(imageParams);
		layout3 = (RelativeLayout) findViewById(R.id.layout_3);
		layout3.setLayoutParams(imageParams);
		layout1Old = (RelativeLayout) findViewById(R.id.layout_1old);
		layout1Old.setLayoutParams(imageParams);
		layout2Old = (RelativeLayout) findViewById(R.id.layout_2old);
		layout2Old.setLayoutParams(imageParams);
		layout3Old = (RelativeLayout) findViewById(R.id.layout_3old);
		layout3Old.setLayoutParams(imageParams);
		// The image views inside the slots get their own RelativeLayout params of the same size.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(screenWidth / 4 - 10, screenWidth / 4 - 10);
		image1 = (ImageView) findViewById(R.id.image_1);
		image2 = (ImageView) findViewById(R.id.image_2);
		image3 = (ImageView) findViewById(R.id.image_3);
		image1Old = (ImageView) findViewById(R.id.image_1old);
		image2Old = (ImageView) findViewById(R.id.image_2old);
		image3Old = (ImageView) findViewById(R.id.image_3old);
		image1.setLayoutParams(params);
		image2.setLayoutParams(params);
		image3.setLayoutParams(params);
		image1Old.setLayoutParams(params);
		image2Old.setLayoutParams(params);
		image3Old.setLayoutParams(params);
		image1Old.setOnClickListener(new ImageDetailsFirstClickListener2(this));
		image2Old.setOnClickListener(new ImageDetailsSecondClickListener2(this));
		image3Old.setOnClickListener(new ImageDetailsThirdClickListener2(this));
		addLayout = (LinearLayout) findViewById(R.id.addli);
		addText = (TextView) findViewById(R.id.add);
		addPicView = (ImageView) findViewById(R.id.addpic);
		addPicView.setLayoutParams(imageParams);
		addPicView.setOnClickListener(new TriggerClickListener3(this));
		fenleiNineLayout = (LinearLayout) findViewById(R.id.fenlei_nine_layout);
		xiaofangrenLayout = (LinearLayout) findViewById(R.id.xiaofangren_layout);
		cardXiaofangLayout = (LinearLayout) findViewById(R.id.card_xiaofang_layout);
		phoneXfrLayout = (LinearLayout) findViewById(R.id.phone_xfr_layout);
		xiaofangrenText = (TextView) findViewById(R.id.xiaofangren);
		cardXfrText = (TextView) findViewById(R.id.card_xfr);
		dszSfhmText = (TextView) findViewById(R.id.dszSfhm);
		phoneXfrText = (TextView) findViewById(R.id.phone_xfr);
		fenleiNineText = (TextView) findViewById(R.id.fenlei_nine);
		addressLayout = (LinearLayout) findViewById(R.id.address_qiye_layout);
		// Paths start as "" rather than null for slots 0 to 3.
		resetImagePaths();
	}

	@Override
	public void initListeners() {
		// taskLayout, cardXfrText, dszSfhmText, addressLayout, backButton, rightButton and the
		// buttons below must already be assigned, which initViews does.
		taskLayout.setOnClickListener(new ShowTaskPopupClickListener2(this));
		cardXfrText.setOnFocusChangeListener(new AddressFocusChangeListener(this));
		dszSfhmText.setOnFocusChangeListener(new SecondFieldFocusChangeListener(this));
		addressLayout.setOnClickListener(new AddressFinderClickListener3(this));
		backButton.setOnClickListener(new CloseClickListener2(this));
		rightButton.setOnClickListener(new CancelTezhongClickListener2(this));
		((TextView) findViewById(R.id.changsuo_nine)).addTextChangedListener(new YesToggleTextWatcher3(this));
		((TextView) findViewById(R.id.sfazspjkxt)).addTextChangedListener(new YesLayoutTextWatcher(this));
		// Each picker gets the target view id, a title, one dictionary code and a key. submitForm
		// reads these rows through putTag, so a pick must leave its code in the target view's tag.
		findViewById(R.id.fenlei_nine_layout)
				.setOnClickListener(new PoliceRegionPickerListener(this, R.id.fenlei_nine,
						"\u4e5d\u5c0f\u573a\u6240\u5206\u7c7b", new String[] { "SQJW_JXCSFL" }, "jxcsfl"));
		findViewById(R.id.changsuo_nine_layout)
				.setOnClickListener(new PoliceRegionPickerListener(this, R.id.changsuo_nine,
						"\u662f\u5426\u4e5d\u5c0f\u573a\u6240", new String[] { "MOBILE_YN" }, "changsuo"));
		findViewById(R.id.guanlijibie_layout)
				.setOnClickListener(new PoliceRegionPickerListener(this, R.id.guanlijibie,
						"\u7ba1\u7406\u7ea7\u522b", new String[] { "SQJW_DWGLJB" }, "guanlijibie"));
		findViewById(R.id.zddwbs_layout)
				.setOnClickListener(new PoliceRegionPickerListener(this, R.id.zddwbs,
						"\u91cd\u70b9\u5355\u4f4d\u6807\u8bc6", new String[] { "SQJW_ZDDWBS" }, "zddwbs"));
		findViewById(R.id.qyxz_layout)
				.setOnClickListener(new PoliceRegionPickerListener(this, R.id.qyxz,
						"\u4f01\u4e1a\u6027\u8d28", new String[] { "SQJW_JJLX" }, "qyxz"));
		findViewById(R.id.qypp_layout)
				.setOnClickListener(new PoliceRegionPickerListener(this, R.id.qypp,
						"\u4f01\u4e1a\u54c1\u724c", new String[] { "SQJW_JDWLY_QYPP" }, "qypp"));
		findViewById(R.id.dwxz_layout)
				.setOnClickListener(new PoliceRegionPickerListener(this, R.id.dwxz,
						"\u5355\u4f4d\u6027\u8d28", new String[] { "SQJW_DWXZ" }, "dwxz"));
		findViewById(R.id.jfsssfdb_layout)
				.setOnClickListener(new PoliceRegionPickerListener(this, R.id.jfsssfdb,
						"\u6280\u9632\u8bbe\u65bd\u662f\u5426\u8fbe\u6807", new String[] { "SQJW_SF_ZAY" }, "jfsssfdb"));
		findViewById(R.id.sfazspjkxt_layout)
				.setOnClickListener(new PoliceRegionPickerListener(this, R.id.sfazspjkxt,
						"\u662f\u5426\u5b89\u88c5\u89c6\u9891\u76d1\u63a7\u7cfb\u7edf", new String[] { "SQJW_SF_ZAY" },
						"sfazspjkxt"));
		findViewById(R.id.sfazdzxg_layout)
				.setOnClickListener(new PoliceRegionPickerListener(this, R.id.sfazdzxg,
						"\u662f\u5426\u5b89\u88c5\u7535\u5b50\u5de1\u66f4", new String[] { "SQJW_SF_ZAY" }, "sfazdzxg"));
		findViewById(R.id.sfbjlw_layout)
				.setOnClickListener(new PoliceRegionPickerListener(this, R.id.sfbjlw,
						"\u662f\u5426\u4e0e\u4fdd\u5b89\u62a5\u8b66\u516c\u53f8\u8054\u7f51", new String[] { "SQJW_SF_ZAY" },
						"sfbjlw"));
		findViewById(R.id.wfsssfdb_layout)
				.setOnClickListener(new PoliceRegionPickerListener(this, R.id.wfsssfdb,
						"\u7269\u9632\u8bbe\u65bd\u662f\u5426\u8fbe\u6807", new String[] { "SQJW_SF_ZAY" }, "wfsssfdb"));
		findViewById(R.id.glms_layout)
				.setOnClickListener(new PoliceRegionPickerListener(this, R.id.glms,
						"\u7ba1\u7406\u6a21\u5f0f", new String[] { "SQJW_JDWLY_GLMS" }, "glms"));
		findViewById(R.id.qylx_layout)
				.setOnClickListener(new PoliceRegionPickerListener(this, R.id.qylx,
						"\u4f01\u4e1a\u7c7b\u578b", new String[] { "SQJW_JDWLY_QYLX" }, "qylx"));
		findViewById(R.id.sfyhbspsx_layout)
				.setOnClickListener(new PoliceRegionPickerListener(this, R.id.sfyhbspsx,
						"\u662f\u5426\u6709\u73af\u4fdd\u5ba1\u6279\u9a8c\u6536\u624b\u7eed", new String[] { "UEP.YES_OR_NO" },
						"sfyhbspsx"));
		// The two submit buttons differ only in their listener: SetFlagFalseClickListener2 or
		// SetFlagTrueClickListener2.
		yuangongLayout.setOnClickListener(new EmployeeListClickListener4(this));
		submitButton.setOnClickListener(new SetFlagFalseClickListener2(this));
		submitNextButton.setOnClickListener(new SetFlagTrueClickListener2(this));
	}

	/** Validates the form, collects it into JSON and submits it. */
	protected void submitForm() {
		// resumeFlag is set for "bg" before validation, so it stays set even when a check below
		// stops the submit.
		if (type.equals("bg")) {
			ChangSuoListActivity.resumeFlag = 1;
		}
		JSONObject info = new JSONObject();
		try {
			// The coordinates are whatever AppConfig holds at submit time.
			info.put("xzb", AppConfig.xCoordinate);
			info.put("yzb", AppConfig.yCoordinate);
			// When a required field fails its check, the method shows a toast and returns, so at
			// most one message appears and nothing is sent; optional fields go in as "" when empty
			// or "null".
			TextView nameOwerView = (TextView) findViewById(R.id.name_ower);
			if (nameOwerView.getText() != null && !nameOwerView.getText().toString().equals("")
					&& !nameOwerView.getText().toString().equals("null")) {
				info.put("fzXm", nameOwerView.getText().toString());
			} else {
				info.put("fzXm", "");
			}
			TextView cardidOwerView = (TextView) findViewById(R.id.cardid_ower);
			if (cardidOwerView.getText() != null && !cardidOwerView.getText().toString().equals("")
					&& !cardidOwerView.getText().toString().equals("null")) {
				// An owner card number is optional, but if present it must be 18 characters long
				// and IdCardUtil.checkIdCard must return ""; any other return value is shown as
				// the message. Example: a 17-character number stops here.
				if (cardidOwerView.getText().toString().length() != 18) {
					ToastUtil.showToast("\u8bf7\u8f93\u516518\u4f4d\u8eab\u4efd\u8bc1\u53f7\uff01");
					return;
				}
				if (!IdCardUtil.checkIdCard(cardidOwerView.getText().toString()).equals("")) {
					ToastUtil.showToast(IdCardUtil.checkIdCard(cardidOwerView.getText().toString()));
					return;
				}
				info.put("fzGmsfhm", cardidOwerView.getText().toString());
			} else {
				info.put("fzGmsfhm", "");
			}
			TextView phoneOwerView = (TextView) findViewById(R.id.phone_ower);
			// The owner phone is required, unlike the owner name and card.
			if (phoneOwerView.getText() == null || phoneOwerView.getText().toString().equals("")
					|| phoneOwerView.getText().toString().equals("null")) {
				ToastUtil.showToast("\u623f\u4e3b\u8054\u7cfb\u65b9\u5f0f\u4e0d\u80fd\u4e3a\u7a7a\uff01");
				return;
			}
			info.put("fzLxdh", phoneOwerView.getText().toString());
			TextView nameQiyeView = (TextView) findViewById(R.id.name_qiye);
			if (nameQiyeView.getText() == null || nameQiyeView.getText().toString().equals("")
					|| nameQiyeView.getText().toString().equals("null")) {
				ToastUtil.showToast("\u4f01\u4e1a\u540d\u4e0d\u80fd\u4e3a\u7a7a\uff01");
				return;
			}
			info.put("dwmc", nameQiyeView.getText().toString());
			putText(info, R.id.tyshxydm, "yyzzh");
			putText(info, R.id.fwmj, "jymjMjpfm");
			TextView nameShijiView = (TextView) findViewById(R.id.name_shiji);
			if (nameShijiView.getText() == null || nameShijiView.getText().toString().equals("")
					|| nameShijiView.getText().toString().equals("null")) {
				ToastUtil.showToast("\u5b9e\u9645\u540d\u79f0\u4e0d\u80fd\u4e3a\u7a7a\uff01");
				return;
			}
			info.put("sjmc", nameShijiView.getText().toString());
			putTag(info, R.id.guanlijibie, "dwgljb");
			putTag(info, R.id.zddwbs, "zddwbs");
			putTag(info, R.id.qyxz, "jjlxdm");
			TextView jyfwView = (TextView) findViewById(R.id.jyfw);
			if (jyfwView.getText() == null || jyfwView.getText().toString().equals("")
					|| jyfwView.getText().toString().equals("null")) {
				ToastUtil.showToast("\u7ecf\u8425\u8303\u56f4\u4e0d\u80fd\u4e3a\u7a7a\uff01");
				return;
			}
			info.put("jyfwzy", jyfwView.getText().toString());
			putText(info, R.id.zczj, "zczb");
			putText(info, R.id.sjjyrXm, "sjjyrXm");
			putText(info, R.id.sjjyrDh, "sjjyrDh");
			putText(info, R.id.zgrs, "qyCyrs");
			putText(info, R.id.bwfzr, "bwfzrXm");
			putText(info, R.id.nxssr, "nxssr");
			putTag(info, R.id.qypp, "qypp");
			putText(info, R.id.sjzgbm, "sjzgbm");
			putText(info, R.id.dwfzrxm, "dwfzrxm");
			putText(info, R.id.dwzrs, "dwzrs");
			putTag(info, R.id.dwxz, "dwxz");
			putText(info, R.id.zybwsl, "zybwsl");
			putText(info, R.id.jfsssl, "jfsssl");
			putTag(info, R.id.jfsssfdb, "jfsssfdb");
			putTag(info, R.id.sfazspjkxt, "sfazspjkxt");
			putText(info, R.id.spjksxtsl, "spjksxtsl");
			putTag(info, R.id.sfazdzxg, "sfazdzxg");
			putTag(info, R.id.sfbjlw, "sfbjlw");
			putText(info, R.id.wfsssl, "wfsssl");
			putTag(info, R.id.wfsssfdb, "wfsssfdb");
			putText(info, R.id.pzgafjsl, "pzgafjsl");
			putText(info, R.id.pzpcssl, "pzpcssl");
			putText(info, R.id.pzjwssl, "pzjwssl");
			putText(info, R.id.pzmjsl, "pzmjsl");
			putText(info, R.id.zswjsl, "zswjsl");
			putTag(info, R.id.glms, "glms");
			putTag(info, R.id.qylx, "qylx");
			putText(info, R.id.yljgfl, "yljgfl");
			putText(info, R.id.yydj, "yydj");
			putText(info, R.id.sycws, "sycws");
			putText(info, R.id.rjmzl, "rjmzl");
			putText(info, R.id.zgzwrs, "zgzwrs");
			putText(info, R.id.yljgjjlxfl, "yljgjjlxfl");
			putText(info, R.id.jzmj, "jzmj");
			putText(info, R.id.nzzlrcs, "nzzlrcs");
			putText(info, R.id.nryrs, "nryrs");
			putText(info, R.id.wyyssbts, "wyyssbts");
			putText(info, R.id.zdbw, "zdbw");
			putText(info, R.id.dszXm, "dszXm");
			putText(info, R.id.dszSfhm, "dszSfhm");
			putText(info, R.id.dszLxdh, "dszLxdh");
			putTag(info, R.id.sfyhbspsx, "sfyhbspsx");
			putText(info, R.id.name_lxr, "lxr");
			TextView phoneQiyeView = (TextView) findViewById(R.id.phone_qiye);
			if (phoneQiyeView.getText() == null || phoneQiyeView.getText().toString().equals("")
					|| phoneQiyeView.getText().toString().equals("null")) {
				ToastUtil.showToast("\u8054\u7cfb\u7535\u8bdd\u4e0d\u80fd\u4e3a\u7a7a\uff01");
				return;
			}
			info.put("lxdh", phoneQiyeView.getText().toString());
			TextView addressQiyeView = (TextView) findViewById(R.id.address_qiye);
			if (addressQiyeView.getText() == null || addressQiyeView.getText().toString().equals("")
					|| addressQiyeView.getText().toString().equals("null")) {
				ToastUtil.showToast("\u8be6\u7ec6\u5730\u5740\u4e0d\u80fd\u4e3a\u7a7a\uff01");
				return;
			}
			// The address text alone is not enough: the code tag set by fillDetail, the intent or
			// a resultCode 102 result must also be present.
			if (addressQiyeView.getTag() == null || addressQiyeView.getTag().toString().equals("")
					|| addressQiyeView.getTag().toString().equals("null")) {
				ToastUtil.showToast("\u8be5\u5730\u5740\u672a\u6536\u5f55\u8bf7\u4ed4\u7ec6\u6838\u5bf9\uff01");
				return;
			}
			info.put("dwdzQhnxxdz", addressQiyeView.getText().toString());
			info.put("dwdzDzbm", addressQiyeView.getTag().toString());
			TextView changsuoNineView = (TextView) findViewById(R.id.changsuo_nine);
			// The changsuo_nine tag must hold a code; its text is then compared with the same
			// constant that fillDetail uses.
			if (changsuoNineView.getTag() == null || changsuoNineView.getTag().toString().equals("")
					|| changsuoNineView.getTag().toString().equals("null")) {
				ToastUtil.showToast("\u8bf7\u9009\u62e9\u662f\u5426");
				return;
			}
			if (changsuoNineView.getText().toString().equals("\u662f")) {
				// The category text must be filled before its tag is sent; a null tag throws at
				// the next line, and the catch below then ends the submit silently.
				if (fenleiNineText.getText() == null || fenleiNineText.getText().toString().equals("")
						|| fenleiNineText.getText().toString().equals("null")) {
					ToastUtil.showToast("\u8bf7\u9009\u62e9\u4e5d\u5c0f\u573a\u6240\u5206\u7c7b");
					return;
				}
				info.put("jxcsfl", fenleiNineText.getTag().toString());
				if (xiaofangrenText.getText() != null && !xiaofangrenText.getText().toString().equals("")
						&& !xiaofangrenText.getText().toString().equals("null")) {
					info.put("xfaqzrrXm", xiaofangrenText.getText().toString());
				} else {
					info.put("xfaqzrrXm", "");
				}
				if (cardXfrText.getText() != null && !cardXfrText.getText().toString().equals("")
						&& !cardXfrText.getText().toString().equals("null")) {
					// Same 18-character and checkIdCard rules as for the owner card.
					if (cardXfrText.getText().toString().length() != 18) {
						ToastUtil.showToast("\u8bf7\u8f93\u516518\u4f4d\u6d88\u9632\u8d23\u4efb\u4eba\u8eab\u4efd\u8bc1\u53f7\uff01");
						return;
					}
					if (!IdCardUtil.checkIdCard(cardXfrText.getText().toString()).equals("")) {
						ToastUtil.showToast(IdCardUtil.checkIdCard(cardXfrText.getText().toString()));
						return;
					}
					info.put("xfaqzrrGmsfhm", cardXfrText.getText().toString());
				} else {
					info.put("xfaqzrrGmsfhm", "");
				}
				if (phoneXfrText.getText() != null && !phoneXfrText.getText().toString().equals("")
						&& !phoneXfrText.getText().toString().equals("null")) {
					info.put("xfaqzrrLxdh", phoneXfrText.getText().toString());
				} else {
					info.put("xfaqzrrLxdh", "");
				}
			}
			// sfjxcs is sent in both branches; the four category fields are sent only when the
			// text matched.
			info.put("sfjxcs", changsuoNineView.getTag().toString());
			TextView taskView = (TextView) findViewById(R.id.task);
			// ssrwbh is added only when a task code is set, never as "".
			if (taskView.getTag() != null && !taskView.getTag().toString().equals("")
					&& !taskView.getTag().toString().equals("null")) {
				info.put("ssrwbh", taskView.getTag().toString());
			}
			// dwlxdm is sent in both modes; zagldwbm only in "bg" mode.
			if (type.equals("bg")) {
				info.put("zagldwbm", id);
				info.put("dwlxdm", paramCode);
			} else {
				info.put("dwlxdm", paramCode);
			}
		} catch (Exception e) {
			return;
		}
		// Reached only when every check has passed.
		submitInfo(info);
	}

	/** Puts the view's text, or "" when it is empty or "null". */
	private void putText(JSONObject info, int viewId, String key) throws JSONException {
		// Can only throw from JSONObject.put, and the catch in submitForm handles that.
		TextView view = (TextView) findViewById(viewId);
		if (view.getText() != null && !view.getText().toString().equals("")
				&& !view.getText().toString().equals("null")) {
			info.put(key, view.getText().toString());
		} else {
			info.put(key, "");
		}
	}

	/** Puts the view's tag (the selected code), or "" when it is empty or "null". */
	private void putTag(JSONObject info, int viewId, String key) throws JSONException {
		// Reads the tag, not the text: dropdown rows show a label but send the code kept in the
		// tag.
		TextView view = (TextView) findViewById(viewId);
		if (view.getTag() != null && !view.getTag().toString().equals("")
				&& !view.getTag().toString().equals("null")) {
			info.put(key, view.getTag().toString());
		} else {
			info.put(key, "");
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			// Request 1000 marks the rental list for reload and finishes, but the checks below
			// still run in the same call.
			if (requestCode == 1000) {
				RentalHouseListActivity.needRefresh = 1;
				finish();
			}
			// Requests 666666 and 777777 carry sfzh and xm extras; each non-empty value replaces
			// the matching field, and an empty one leaves it unchanged. 666666 fills the owner
			// fields, and 777777 fills the chuzu fields.
			if (requestCode == 666666) {
				if (data != null) {
					String sfzh = data.getStringExtra("sfzh");
					String xm = data.getStringExtra("xm");
					data.getStringExtra("xp");
					TextView nameOwerView = (TextView) findViewById(R.id.name_ower);
					if (xm != null && !xm.equals("")) {
						nameOwerView.setText(xm);
					}
					if (sfzh != null && !sfzh.equals("")) {
						((TextView) findViewById(R.id.cardid_ower)).setText(sfzh);
					}
				}
			} else if (requestCode == 777777 && data != null) {
				String sfzh = data.getStringExtra("sfzh");
				String xm = data.getStringExtra("xm");
				data.getStringExtra("xp");
				TextView chuzuNameView = (TextView) findViewById(R.id.chuzu_name);
				if (xm != null && !xm.equals("")) {
					chuzuNameView.setText(xm);
				}
				if (sfzh != null && !sfzh.equals("")) {
					((TextView) findViewById(R.id.cardid_chuzu)).setText(sfzh);
				}
			}
			// picHandled is true for requests 2 and 3 whether or not a bitmap was decoded, so the
			// next slot is revealed even when no picture arrived.
			boolean picHandled;
			switch (requestCode) {
			case 2:
				if (requestCode == 2 && resultCode == RESULT_OK && data != null) {
					Uri selectedImage = data.getData();
					// The "_data" column gives the file path. When the query yields no path,
					// the path comes from MyApp.getPathFromUri instead.
					String[] filePathColumn = { "_data" };
					Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
					String picturePath = null;
					if (cursor != null) {
						try {
							int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
							if (cursor.moveToFirst() && columnIndex >= 0) {
								picturePath = cursor.getString(columnIndex);
							}
						} finally {
							cursor.close();
						}
					}
					if (picturePath == null) {
						picturePath = MyApp.getPathFromUri(context, selectedImage);
					}
					// Decoded with the bounds 500 and 600 passed to decodeSampledBitmap; only a
					// non-null bitmap updates the slot, its saved temp path and its view.
					bitmaps[selectedIndex] = BitmapUtil.decodeSampledBitmap(picturePath, 500, 600);
					if (bitmaps[selectedIndex] != null) {
						imagePaths[selectedIndex] = BitmapUtil.saveTempBitmap(data, bitmaps[selectedIndex]);
						try {
							// The view updates are wrapped, so a failure there does not stop the
							// reveal step below.
							addLayout.setVisibility(View.GONE);
							currentImageView.setVisibility(View.VISIBLE);
							currentImageView.setImageBitmap(bitmaps[selectedIndex]);
							currentImageView.setTag(Integer.valueOf(1));
							if (currentClearButton != null) {
								currentClearButton.setVisibility(View.VISIBLE);
							}
						} catch (Exception e) {
						}
					}
				}
				picHandled = true;
				break;
			case 3:
				try {
					// Request 3 decodes a fixed file under external storage instead of data's URI;
					// a decode that throws leaves the slot's earlier bitmap in place.
					bitmaps[selectedIndex] = BitmapUtil.decodeSampledBitmap(Environment.getExternalStorageDirectory()
							+ "/images/workupload.jpg", 500, 600);
				} catch (Exception e) {
				}
				if (bitmaps[selectedIndex] != null) {
					imagePaths[selectedIndex] = BitmapUtil.saveTempBitmap(data, bitmaps[selectedIndex]);
					try {
						addLayout.setVisibility(View.GONE);
						currentImageView.setVisibility(View.VISIBLE);
						currentImageView.setImageBitmap(bitmaps[selectedIndex]);
						currentImageView.setTag(Integer.valueOf(1));
						if (currentClearButton != null) {
							currentClearButton.setVisibility(View.VISIBLE);
						}
					} catch (Exception e) {
					}
				}
				picHandled = true;
				break;
			default:
				picHandled = false;
				break;
			}
			// After a picture request, reveal the next empty image slot.
			if (picHandled) {
				// A picture in slot 0 reveals layout2, and one in slot 1 reveals layout3; slot 2 is
				// the last. The revealed slot is tagged "" so that Clear_image treats it as empty,
				// unless it already shows a photo.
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
				default:
					break;
				}
			}
			// Request 100000 fills the owner fields and request 20000 the xiaofangren fields, both
			// from the idcardinfo extra.
			if (requestCode == 100000) {
				if (data != null) {
					IdCardInfo info = (IdCardInfo) data.getSerializableExtra("idcardinfo");
					try {
						String value = new String(info.getCharInfo(), "gbk").trim();
						// The check reads one character at a fixed offset after the Num key; if
						// the key is absent, indexOf gives -1, and any exception from the
						// substring or the decoding is only printed.
						int bIndex = value.indexOf("Num\"");
						// An empty number means the back side of the card was scanned.
						if (value.substring(bIndex + 15, bIndex + 16).equals("\"")) {
							ToastUtil.showToast("\u8bf7\u8eab\u4efd\u8bc1\u6b63\u9762\u5bf9\u51c6\u8bc6\u522b\u6846");
						} else {
							fillOwnerFromIdCard(info);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			} else if (requestCode == 20000 && data != null) {
				IdCardInfo info = (IdCardInfo) data.getSerializableExtra("idcardinfo");
				try {
					String value = new String(info.getCharInfo(), "gbk").trim();
					int bIndex = value.indexOf("Num\"");
					if (value.substring(bIndex + 15, bIndex + 16).equals("\"")) {
						ToastUtil.showToast("\u8bf7\u8eab\u4efd\u8bc1\u6b63\u9762\u5bf9\u51c6\u8bc6\u522b\u6846");
					} else {
						fillXfrFromIdCard(info);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} else if (resultCode == 102) {
			// Result 102 is taken for any request code; the address text, addressValue and the
			// address code tag are replaced together.
			Bundle b = data.getExtras();
			TextView addressView = (TextView) findViewById(R.id.address_qiye);
			addressView.setText(b.getString("xxdzvalue"));
			addressValue = b.getString("xxdzvalue");
			addressView.setTag(b.getString("xxdzcode"));
		} else if (requestCode == 190 && resultCode == 111111 && data != null) {
			// Result 111111 carries a cardinfo JSON string with name and cardNo; with request 190,
			// they go into the owner fields.
			String value = data.getStringExtra("cardinfo");
			if (value != null) {
				try {
					JSONObject object = new JSONObject(value);
					if (object != null) {
						TextView nameOwerView = (TextView) findViewById(R.id.name_ower);
						nameOwerView.setText(object.getString("name"));
						((TextView) findViewById(R.id.cardid_ower)).setText(object.getString("cardNo"));
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		} else if (requestCode == 20000 && resultCode == 111111 && data != null) {
			// Request 20000 with result 111111 fills the xiaofangren fields from cardinfo, while
			// 20000 with RESULT_OK uses the idcardinfo path above.
			String value = data.getStringExtra("cardinfo");
			if (value != null) {
				try {
					JSONObject object = new JSONObject(value);
					if (object != null) {
						TextView xiaofangrenView = (TextView) findViewById(R.id.xiaofangren);
						xiaofangrenView.setText(object.getString("name"));
						((TextView) findViewById(R.id.card_xfr)).setText(object.getString("cardNo"));
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
		// The superclass receives every result after this class has handled it.
		super.onActivityResult(requestCode, resultCode, data);
	}
}
