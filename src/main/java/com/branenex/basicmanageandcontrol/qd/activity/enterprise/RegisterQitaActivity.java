/*
 * Drives a form that registers or edits one unit's details, with owner, fire-safety contact, task
 * and up to three new photos. initLayout reads the intent extras (flag, paramCode, name, id), and
 * initViews reads type, so initLayout must run first. When flag is "bg", initViews requests the
 * saved record, and fillEnterpriseInfo fills the fields and shows up to three stored attachment
 * thumbnails that can be opened or deleted. Select_image, Clear_image and onActivityResult share
 * imageIndex, currentImageView, clearButton and imagePaths to fill and shift the photo slots.
 * uploadAttachments and saveCompanyInfo send the gathered data to the server, and their responses
 * go to separate handler objects.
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
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;
import com.branenex.basicmanageandcontrol.qd.activity.rentalhouse.RentalHouseListActivity;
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

public class RegisterQitaActivity extends BaseActivity implements
		SpinnerAdapter.OnItemChosenListener {
	private TextView identifyView;
	private TextView identifyView2;
	ScrollView scrollView;
	PopupWindow verifyPopup;
	PopupWindow verifyPopup2;
	PopupWindow selectPopup;
	PopupWindow deletePopup;

	private RelativeLayout layout1, layout2, layout3;
	private RelativeLayout yuangongLayout;
	TextView xiaofangrenView, fenleiNineView;
	LinearLayout xiaofangLayout;
	LinearLayout cardXiaofangLayout, phoneXfrLayout, fenleiNineLayout;
	TextView cardXfrView, phoneXfrView;
	LinearLayout addLayout;
	TextView addText;
	LinearLayout taskLayout;
	TextView taskView;
	LinearLayout.LayoutParams itemLayoutParams;
	int screenWidth, screenHeight;
	ImageView image1;
	private ImageView image2, image3;
	ImageView currentImageView;
	private ImageView addPic;
	int imageIndex;
	private ImageView clearButton;
	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;
	private LinearLayout picLayout;
	private String[] thumbUrls;
	/**
	 * Decoded photos indexed by imageIndex. Only indexes 0 to 2 are set, because Select_image
	 * chooses no other index.
	 */
	private Bitmap[] bitmaps = new Bitmap[4];
	/**
	 * Local file paths of new photos by slot. resetImagePaths sets the first four to "" so that
	 * uploadAttachments skips empty slots, and Clear_image shifts later paths left when a slot is
	 * cleared.
	 */
	private String[] imagePaths = new String[5];
	String paramCode;
	String type;
	private String name;
	String id;
	private String pendingName;
	private String pendingText = "";
	private String pendingText2;

	private LinearLayout addressQiyeLayout;
	private TextView addressQiyeView;
	private String addressValue = "";
	private String tempValue = "";

	// 顶部导航条相关控件
	private Button rightButton;
	private ImageButton backButton;
	private TextView titleView;
	// 底部按钮控件
	private Button submitButton;
	private Button submitAndGoNextButton;
	TextView pwxkzbhView;
	// 获取到的旧图片
	private LinearLayout oldImagesLayout;
	private ImageView oldImage1, oldImage2, oldImage3;
	private ImageView oldClear1, oldClear2, oldClear3;
	private RelativeLayout oldLayout1, oldLayout2, oldLayout3;
	/**
	 * Keeps the raw attachment pkids from fjlist, while fileIds and thumbUrls are split from the
	 * same string and then rewritten into request URLs.
	 */
	String[] splitIds;
	String[] fileIds;
	boolean openEmployeeList = false;

	/**
	 * Sent as relationId with every photo upload. It starts empty.
	 */
	String relationId = "";

	SpinnerAdapter spinnerAdapter;
	/**
	 * Parallel to tasks: position i in taskNames is the label, and tasks.get(i).xxid is the code
	 * stored as the task view's tag.
	 */
	List<String> taskNames = new ArrayList<>();
	List<TaskBean.Task> tasks = new ArrayList<>();
	private SpinnerPopupWindow spinnerPopup;

	private List<AddressBean> addressBeans = new ArrayList<AddressBean>();

	/**
	 * Starts at 1 and rises each time slot 0 or 1 is filled from the camera or gallery.
	 */
	int imageCount = 1;

	/**
	 * pkid names the attachment. needRefresh is set before the request so the rental house list
	 * reloads when it is shown again.
	 */
	final void deleteAttachment(String pkid) {
		MyApp.showLoading(this);
		
		RentalHouseListActivity.needRefresh = 1;
		String url = AppConfig.URL + "mobile/zp/logoff.do";
		com.loopj.android.http.RequestParams params = new com.loopj.android.http.RequestParams();
		params.put("type", "fjxx");
		try {
			// On an encoding failure the stack trace is printed, userId is left out of the params,
			// and the request is still posted.
			params.put("userId", URLEncoder.encode(MyApp.getStoredString("logincode"), "utf-8"));
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		params.put("pkid", pkid);

		// The reply is handled by RefreshResponseHandler3, which is given this activity.
		MyApp.httpClient.post(url, params,new RefreshResponseHandler3(this));
	}

	/**
	 * pkid is handed to the confirm listener, which acts on that attachment.
	 */
	final void showDeletePopup(final String pkid) {
		View contentView = LayoutInflater.from(context).inflate(
				R.layout.dialog_picdel, null);
		TextView button01 = (TextView) contentView.findViewById(R.id.button01);
		TextView button02 = (TextView) contentView.findViewById(R.id.button02);
		// Only the first button carries the pkid, so the choice of which attachment to act on is
		// fixed when the popup is built.
		button01.setOnClickListener(new ItemClickListener(this, pkid));
		button02.setOnClickListener(new DismissClickListener5(this));
		// A new popup is built on every call, and the deletePopup field always refers to the most
		// recent one.
		deletePopup = new PopupWindow(contentView, LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		// A non-null background, together with setFocusable, lets a touch outside the popup or the
		// back key dismiss it.
		deletePopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		deletePopup.setAnimationStyle(R.style.AppBaseTheme);
		deletePopup.setFocusable(true);
		deletePopup.showAtLocation(scrollView, Gravity.CENTER, 0, 0);

	}

	// 填入二代证识别所返回的业主信息
	private void fillOwnerFromIdCard(IdCardInfo card) {
		String testInfo = null;
		try {

			// The ID card reader returns GBK bytes holding JSON, and the code reads the name from
			// Name.value and the number from Num.value.
			testInfo = new String(card.getCharInfo(), "gbk");

			JSONObject rz = new JSONObject(testInfo.trim());

			TextView tv = (TextView) findViewById(R.id.name_ower);
			((TextView) findViewById(R.id.name_ower)).setText(rz
					.getJSONObject("Name").getString("value"));

			((TextView) findViewById(R.id.cardid_ower)).setText(rz
					.getJSONObject("Num").getString("value"));

		} catch (UnsupportedEncodingException e) {
			// If decoding or parsing fails, the owner fields keep whatever text they had.
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	// 填入增量信息中的企业信息
	void fillEnterpriseInfo(JSONObject resultJson) {
		TextView tv;
		try {
			// 获取企业信息中的图片信息
			String fjlist = resultJson.getString("fjlist");
			// fjlist is a comma-separated list of attachment pkids. For "a,b" each of the three
			// arrays has length 2, and an empty fjlist splits into a single empty element, which
			// the first-element check below hides.
			thumbUrls = fjlist.split(",");
			splitIds = fjlist.split(",");
			fileIds = fjlist.split(",");
			if (fileIds.length > 0) {
				if(fileIds[0].equals("")){
					oldImagesLayout.setVisibility(LinearLayout.GONE);
				}else{
					oldImagesLayout.setVisibility(LinearLayout.VISIBLE);
				}
			} else {
				oldImagesLayout.setVisibility(LinearLayout.GONE);
			}

			for (int i = 0; i < fileIds.length; i++) {
				try {
					// Each entry becomes a full-size queryOne.do URL in fileIds and a 200-size
					// queryThumbnail.do URL in thumbUrls, both carrying the encoded login code and
					// the pkid.
					fileIds[i] = AppConfig.URL
							+ "mobile/zp/queryOne.do?type=fjxx&userId="
							+ URLEncoder.encode(MyApp.getStoredString("logincode"), "utf-8")
							+ "&pkid=" + fileIds[i];
					thumbUrls[i] = AppConfig.URL
							+ "mobile/zp/queryThumbnail.do?size=200&type=fjxx&userId="
							+ URLEncoder.encode(MyApp.getStoredString("logincode"), "utf-8")
							+ "&pkid=" + thumbUrls[i];
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}

			// All three stored-image frames are hidden first and then shown again one per entry.
			// Entries after the third still get URLs but are not displayed.
			oldLayout1.setVisibility(RelativeLayout.GONE);
			oldLayout2.setVisibility(RelativeLayout.GONE);
			oldLayout3.setVisibility(RelativeLayout.GONE);

			for (int i = 0; i < fileIds.length; i++) {
				if (i == 0) {
					oldLayout1.setVisibility(RelativeLayout.VISIBLE);
					oldClear1.setVisibility(ImageView.VISIBLE);
					imageLoader.displayImage(thumbUrls[i], oldImage1, displayOptions);
				}
				if (i == 1) {
					oldLayout2.setVisibility(RelativeLayout.VISIBLE);
					oldClear2.setVisibility(ImageView.VISIBLE);
					imageLoader.displayImage(thumbUrls[i], oldImage2, displayOptions);
				}
				if (i == 2) {
					oldLayout3.setVisibility(RelativeLayout.VISIBLE);
					oldClear3.setVisibility(ImageView.VISIBLE);
					imageLoader.displayImage(thumbUrls[i], oldImage3, displayOptions);
				}
			}

			// 填入企业信息
			TextView name = (TextView) findViewById(R.id.name_qiye);
			// From here each getString throws if its key is absent. The catch below then stops
			// filling, so the fields after the missing key keep their previous text.
			name.setText(resultJson.getString("dwmc"));
			tv = (TextView) findViewById(R.id.name_lxr);
			tv.setText(resultJson.getString("lxr"));
			tv = (TextView) findViewById(R.id.phone_qiye);
			// A JSON null comes back from getString as the text "null", so it is shown as an empty
			// field.
			tv.setText(resultJson.getString("lxdh").equals("null") ? "" : resultJson.getString("lxdh"));
			tv = (TextView) findViewById(R.id.address_qiye);
			tv.setText(resultJson.getString("dwdzQhnxxdz"));
			// Several fields keep the code in the tag and the readable label in the text, for
			// example jyzt as the tag and jyzt_droplb as the text.
			tv.setTag(resultJson.getString("dwdzDzbm").trim());
			addressValue = resultJson.getString("dwdzQhnxxdz");
			tv = (TextView) findViewById(R.id.jingyingren_qy_bz);
			tv.setText(resultJson.getString("sjjyrXm"));
			tv = (TextView) findViewById(R.id.phone_jyr);
			tv.setText(resultJson.getString("sjjyrDh").equals("null") ? "" : resultJson.getString("sjjyrDh"));
			tv = (TextView) findViewById(R.id.fanwei_qiye_bz);
			tv.setText(resultJson.getString("jyfwzy"));
			tv = (TextView) findViewById(R.id.zhuangtai_qiye_bz);
			tv.setText(resultJson.getString("jyzt_droplb"));
			tv.setTag(resultJson.getString("jyzt"));
			tv = (TextView) findViewById(R.id.guanlijibie);
			tv.setText(resultJson.getString("dwgljb_droplb"));
			tv.setTag(resultJson.getString("dwgljb"));
			tv = (TextView) findViewById(R.id.zhongdiandanwei);
			tv.setText(resultJson.getString("zddwbs_droplb"));
			tv.setTag(resultJson.getString("zddwbs"));
			tv = (TextView) findViewById(R.id.sfyhbspsx);
			tv.setText(resultJson.getString("sfyhbspsx_droplb").equals("null") ? "" :
					resultJson.getString("sfyhbspsx_droplb"));
			tv.setTag(resultJson.getString("sfyhbspsx").equals("null") ? "" : resultJson.getString("sfyhbspsx"));
			tv = (TextView) findViewById(R.id.sfypfwrxkz);
			tv.setText(resultJson.getString("sfypfwrxkz_droplb").equals("null") ? ""
					: resultJson.getString("sfypfwrxkz_droplb"));
			tv.setTag(resultJson.getString("sfypfwrxkz").equals("null") ? ""
					: resultJson.getString("sfypfwrxkz"));
			pwxkzbhView.setText(resultJson.getString("pwxkzbh").equals("null")?
					"" : resultJson.getString("pwxkzbh"));
			// The four fire-safety rows are shown and filled only when sfjxcs_droplb is exactly
			// "是". Otherwise they are hidden and their text is left untouched.
			if ("是".equals(resultJson.getString("sfjxcs_droplb"))) {
				fenleiNineLayout.setVisibility(LinearLayout.VISIBLE);
				xiaofangLayout.setVisibility(LinearLayout.VISIBLE);
				cardXiaofangLayout.setVisibility(LinearLayout.VISIBLE);
				phoneXfrLayout.setVisibility(LinearLayout.VISIBLE);
				fenleiNineView.setText(resultJson.getString("jxcsfl_droplb"));
				fenleiNineView.setTag(resultJson.getString("jxcsfl"));
				xiaofangrenView.setText(resultJson.getString("xfaqzrrXm"));
				cardXfrView.setText(resultJson.getString("xfaqzrrGmsfhm"));
				phoneXfrView.setText(resultJson.getString("xfaqzrrLxdh"));
			} else {
				fenleiNineLayout.setVisibility(LinearLayout.GONE);
				xiaofangLayout.setVisibility(LinearLayout.GONE);
				cardXiaofangLayout.setVisibility(LinearLayout.GONE);
				phoneXfrLayout.setVisibility(LinearLayout.GONE);
			}
			tv = (TextView) findViewById(R.id.changsuo_nine);
			tv.setText(resultJson.getString("sfjxcs_droplb"));
			tv.setTag(resultJson.getString("sfjxcs"));
			// The task row is hidden when ssrwbh is empty or the text "null". Otherwise it shows
			// the label and stores the code as its tag.
			if (resultJson.getString("ssrwbh") == null
					|| resultJson.getString("ssrwbh").equals("")
					|| resultJson.getString("ssrwbh").equals("null")) {
				taskLayout.setVisibility(LinearLayout.GONE);
			} else {
				taskView.setText(resultJson.getString("ssrwbh_droplb"));
				taskView.setTag(resultJson.getString("ssrwbh"));
				taskLayout.setVisibility(LinearLayout.VISIBLE);
			}
			tv = (TextView) findViewById(R.id.name_ower);
			// The owner's name, ID number and phone use the same "null"-to-empty mapping as the
			// other optional fields.
			tv.setText(resultJson.getString("fzXm").equals("null")?"":resultJson.getString("fzXm"));
			tv = (TextView) findViewById(R.id.cardid_ower);
			tv.setText(resultJson.getString("fzGmsfhm").equals("null")?"":resultJson.getString("fzGmsfhm"));
			tv = (TextView) findViewById(R.id.phone_ower);
			tv.setText(resultJson.getString("fzLxdh").equals("null")?"":resultJson.getString("fzLxdh"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
	}

	// 填入二代证识别所返回的小防人信息
	private void fillXiaofangFromIdCard(IdCardInfo card) {
		String testInfo = null;
		try {

			// Same GBK-to-JSON parsing as for the owner, but the result goes into the fire-safety
			// contact's name and ID fields.
			testInfo = new String(card.getCharInfo(), "gbk");

			JSONObject rz = new JSONObject(testInfo.trim());

			TextView tv = (TextView) findViewById(R.id.xiaofangren);
			((TextView) findViewById(R.id.xiaofangren)).setText(rz
					.getJSONObject("Name").getString("value"));

			((TextView) findViewById(R.id.card_xfr)).setText(rz
					.getJSONObject("Num").getString("value"));

		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	// 保存单位信息
	final void saveCompanyInfo(JSONObject resultJson) {
		MyApp.showLoading(this);

		String url = "";
		try {
			// Both URLs carry the login code and the form JSON. The JSON is URL-encoded and then
			// passed through ParamEncoder, and only the "bg" case adds zagldwbm so the server gets
			// the existing record's id.
			if (type.equals("bg")) {
				url = AppConfig.URL + "mobile/dw/saveDwxx.do?userId="
						+ URLEncoder.encode(MyApp.getStoredString("logincode"), "utf-8")
						+ "&jsonstr="
						+ ParamEncoder.encode(URLEncoder.encode(resultJson.toString(), "utf-8"))
						+ "&dwlxdm=" + paramCode + "&zagldwbm=" + id;
			} else {
				url = AppConfig.URL + "mobile/dw/saveDwxx.do?userId="
						+ URLEncoder.encode(MyApp.getStoredString("logincode"), "utf-8")
						+ "&jsonstr="
						+ ParamEncoder.encode(URLEncoder.encode(resultJson.toString(), "utf-8"))
						+ "&dwlxdm=" + paramCode;
			}
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}

		// A GET is used, so the whole form travels in the query string. The reply goes to
		// RegisterResponseHandler2.
		MyApp.httpClient.get(url, new RegisterResponseHandler2(this));
	}

	// 上传多个图片
	final void uploadAttachments() {
		MyApp.showLoading(this);
		String url = AppConfig.URL + "mobile/zp/add.do";
		com.loopj.android.http.RequestParams params = new com.loopj.android.http.RequestParams();
		params.put("type", "fjxx");
		try {
			params.put("userId", URLEncoder.encode(MyApp.getStoredString("logincode"), "utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		params.put("relationId", relationId);

		// Only slots 0 to 2 are read, and null, "" and "null" are skipped while order is kept. For
		// example, slots ["a", "", "c"] give the list [a, c].
		List<String> imagePathList = new ArrayList<String>();
		if (imagePaths[0] != null && !imagePaths[0].equals("")
				&& !imagePaths[0].equals("null")) {
			imagePathList.add(imagePaths[0]);
		}
		if (imagePaths[1] != null && !imagePaths[1].equals("")
				&& !imagePaths[1].equals("null")) {
			imagePathList.add(imagePaths[1]);
		}
		if (imagePaths[2] != null && !imagePaths[2].equals("")
				&& !imagePaths[2].equals("null")) {
			imagePathList.add(imagePaths[2]);
		}

		JSONArray jsonArray = new JSONArray();
		for (int i = 0; i < imagePathList.size(); i++) {
			// Each photo becomes {fileName, type image/png, affix}, where affix is
			// MyApp.encodeFile of the path. A JSONException drops only that photo.
			JSONObject obj = new JSONObject();
			try {
				obj.put("fileName", imagePathList.get(i));
				obj.put("type", "image/png");
				obj.put("affix", MyApp.encodeFile(imagePathList.get(i)));
				jsonArray.put(obj);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		try {
			// The array is encoded the same way as the form JSON in saveCompanyInfo. With no
			// photos, "[]" is still posted.
			params.put("jsonstr", ParamEncoder.encode(URLEncoder.encode(jsonArray.toString(),"utf-8")));
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}

		MyApp.httpClient.post(url, params, new EmployeeListResponseHandler2(this));
	}

	private void initSelectPopup() {
		// Built once during initViews and reused. Select_image only shows it after recording which
		// slot was tapped.
		View contentView = LayoutInflater.from(context).inflate(
				R.layout.dialog_picsc, null);
		TextView button01 = (TextView) contentView.findViewById(R.id.button01);
		TextView button02 = (TextView) contentView.findViewById(R.id.button02);
		button01.setOnClickListener(new CameraClickListener4(this));
		button02.setOnClickListener(new PicDialogButton02Listener(this));
		selectPopup = new PopupWindow(contentView, LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		selectPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		selectPopup.setAnimationStyle(R.style.AppBaseTheme);
		selectPopup.setFocusable(true);
	}

	/*
	 * 初始化验证弹框
	 */
	private void initVerifyPopup1() {
		// Both verify popups inflate the same dialog_yzm layout and differ only in the listener
		// objects attached to its three buttons.
		View contentView = LayoutInflater.from(this).inflate(
				R.layout.dialog_yzm, null);
		TextView button01 = (TextView) contentView.findViewById(R.id.button01);
		TextView button02 = (TextView) contentView.findViewById(R.id.button02);
		TextView button03 = (TextView) contentView.findViewById(R.id.button03);
		button03.setOnClickListener(new QitaFaceClickListener(this));
		button01.setOnClickListener(new VideoLaunchClickListener3(this));
		button02.setOnClickListener(new NfcClickListener3(this));

		verifyPopup = new PopupWindow(contentView, LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		verifyPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		verifyPopup.setAnimationStyle(R.style.AppBaseTheme);
		verifyPopup.setFocusable(true);
	}

	/*
	 * 初始化验证弹框
	 */
	private void initVerifyPopup2() {
		View contentView = LayoutInflater.from(this).inflate(
				R.layout.dialog_yzm, null);
		TextView button01 = (TextView) contentView.findViewById(R.id.button01);
		TextView button02 = (TextView) contentView.findViewById(R.id.button02);
		TextView button03 = (TextView) contentView.findViewById(R.id.button03);
		button03.setOnClickListener(new FaceAlignClickListener6(this));
		button01.setOnClickListener(new VideoClickListener6(this));
		button02.setOnClickListener(new ScanClickListener(this));

		verifyPopup2 = new PopupWindow(contentView, LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		verifyPopup2.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		verifyPopup2.setAnimationStyle(R.style.AppBaseTheme);
		verifyPopup2.setFocusable(true);
	}

	private void resetImagePaths() {
		// Index 4 of imagePaths is not touched here and stays null, which uploadAttachments never
		// reads.
		for (int i = 0; i < 4; i++) {
			imagePaths[i] = "";
		}
		pendingText2 = "";
	}

	// 加载企业单位新信息
	final void loadCompanyDetail() {
		MyApp.showLoading(this);
		JSONObject object = new JSONObject();
		try {
			// This JSON object is filled but not used by the request below, which passes id
			// straight in the query.
			object.put("zagldwbm", URLEncoder.encode("" + id, "utf-8"));
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		String url = null;
		try {
			// Unlike the JSON above, id is appended here without URL encoding. The reply goes to
			// DetailResponseHandler5.
			url = AppConfig.URL + "mobile/dw/dwxxDetail.do?userId="
					+ URLEncoder.encode(MyApp.getStoredString("logincode"), "utf-8")
					+ "&zagldwbm=" + id;
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		MyApp.httpClient.get(url, new DetailResponseHandler5(this));
	}

	// 弹出任务下拉框的操作
	final void showTaskDropdown() {
		// The dropdown is sized to two-thirds of the task row, for example 900 px becomes 600 px,
		// and hangs below the task text.
		spinnerPopup.setWidth(taskLayout.getWidth() * 2 / 3);
		spinnerPopup.showAsDropDown(taskView);
	}

	private void loadTaskList() {
		com.loopj.android.http.RequestParams params = new com.loopj.android.http.RequestParams();
		// userId and slr both get the login code unencoded, and xxycl is fixed at "2". The reply
		// is handled by TaskListResponseHandler11.
		params.put("userId", MyApp.getStoredString("logincode"));
		params.put("slr", MyApp.getStoredString("logincode"));
		params.put("xxycl", "2");

		String url = AppConfig.URL + "mobile/rw/queryRwList.do?";

		MyApp.httpClient.post(url, params, new TaskListResponseHandler11(this));
	}

	/**
	 * 初始化图片配置项
	 * 
	 * @param context
	 */
	private void initImageOptions(Context context) {
		// 创建图片显示配置
		displayOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.ssp_pic)
				.showImageForEmptyUri(R.drawable.ssp_pic)
				.imageScaleType(ImageScaleType.EXACTLY)
				.showImageOnFail(R.drawable.ssp_pic)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.build();
	}

	// 清除图片事件监听器
	public void Clear_image(View view) {
		// Tag "" marks an empty slot and the Integer 1 marks a slot holding a photo, as set by
		// onActivityResult.
		switch (view.getId()) {
		case R.id.image_clear1:
			imagePaths[0] = "";
			ImageView image1 = (ImageView) findViewById(R.id.image_1);
			image1.setImageResource(R.drawable.addimage);
			// 后面的图片路径依次前移
			imagePaths[0] = imagePaths[1];
			imagePaths[1] = imagePaths[2];
			imagePaths[2] = "";
			// If slot 2 is empty the add row appears again. Otherwise slot 2's picture moves into
			// slot 1.
			if (image2.getTag() == "") {
				addLayout.setVisibility(LinearLayout.VISIBLE);
			} else {
				image2.setTag("");
				image1.setImageDrawable(image2.getDrawable());
				layout1.setVisibility(RelativeLayout.VISIBLE);
			}
			// If slot 3 is empty, slot 2 is reset and the third frame is hidden. Otherwise slot
			// 3's picture moves into slot 2, which stays marked as filled.
			if (image3.getTag() == null || image3.getTag() == "") {
				clearButton = (ImageView) findViewById(R.id.image_clear2);
				clearButton.setVisibility(ImageView.INVISIBLE);
				image2.setImageResource(R.drawable.addimage);
				image2.setTag("");
				layout3.setVisibility(RelativeLayout.INVISIBLE);
			} else {
				image3.setTag("");
				image2.setImageDrawable(image3.getDrawable());
				image2.setTag(1);
				image3.setImageResource(R.drawable.addimage);
				clearButton = (ImageView) findViewById(R.id.image_clear3);
				clearButton.setVisibility(ImageView.INVISIBLE);
			}
			break;
		case R.id.image_clear2:
			// Clearing slot 2 pulls slot 3's path and picture forward, or resets slot 2 and hides
			// the third frame when slot 3 is empty.
			imagePaths[1] = imagePaths[2];
			imagePaths[2] = "";
			if (image3.getTag() == "") {
				clearButton = (ImageView) findViewById(R.id.image_clear2);
				clearButton.setVisibility(ImageView.INVISIBLE);
				image2.setImageResource(R.drawable.addimage);
				image2.setTag("");
				layout3.setVisibility(RelativeLayout.INVISIBLE);
			} else {
				image2.setImageDrawable(image3.getDrawable());
				image2.setTag(1);
				image3.setImageResource(R.drawable.addimage);
				image3.setTag("");
				clearButton = (ImageView) findViewById(R.id.image_clear3);
				clearButton.setVisibility(ImageView.INVISIBLE);
			}
			break;
		case R.id.image_clear3:
			imagePaths[2] = "";
			// This local variable hides the image3 field, so the tag is reset through
			// RegisterQitaActivity.this to clear the field's view.
			ImageView image3 = (ImageView) findViewById(R.id.image_3);
			image3.setImageResource(R.drawable.addimage);
			view.setVisibility(ImageView.GONE);
			RegisterQitaActivity.this.image3.setTag("");
			break;
		default:
			break;
		}
	}

	public void Select_image(View view) {
		// Records the tapped view and its slot index, and picks the matching clear button, so
		// onActivityResult knows where the chosen photo goes.
		currentImageView = (ImageView) view;
		switch (view.getId()) {
		case R.id.image_1:
			((RelativeLayout) view.getParent())
					.setVisibility(RelativeLayout.VISIBLE);
			imageIndex = 0;
			clearButton = (ImageView) findViewById(R.id.image_clear1);
			break;
		case R.id.image_2:
			imageIndex = 1;
			clearButton = (ImageView) findViewById(R.id.image_clear2);
			break;
		case R.id.image_3:
			imageIndex = 2;
			clearButton = (ImageView) findViewById(R.id.image_clear3);
			break;
		default:
			break;
		}
		// The source popup is shown for any id, including ones not listed in the switch, which
		// leave imageIndex unchanged.
		selectPopup.showAtLocation(scrollView, Gravity.CENTER, 0, 0);
	}

	@Override
	public void onItemChosen(int position) {
		if (position >= 0 && position <= taskNames.size()) {
			// The label comes from taskNames and the code from the same position in tasks, so both
			// lists must stay the same length and in the same order.
			String task = taskNames.get(position);
			taskView.setText(task.toString());
			taskView.setTag(tasks.get(position).xxid.toString());
		}
	}

	@Override
	public void initLayout() {
		// HelpView wraps the form layout and receives this class name and a title.
		setContentView(new HelpView(context, R.layout.activity_registerqthyqt,
				"RegisterQitaActivity", "小助手"));

		imageLoader = ImageLoader.getInstance();
		initImageOptions(this);

		openEmployeeList = false;

		type = getIntent().getStringExtra("flag");
		paramCode = getIntent().getStringExtra("paramCode");
		name = getIntent().getStringExtra("name");
		// The flag extra must be present, since equals is called on it. An id is read only for
		// "bg", and otherwise it is set to empty so saveCompanyInfo sends no zagldwbm.
		if (type.equals("bg")) {
			id = getIntent().getStringExtra("id");
		} else {
			id = "";
		}

		// pendingName is set only when no name extra arrives.
		if (name == null) {
			pendingName = "";
		}

	}

	@Override
	public void initViews() {

		initVerifyPopup1();
		initVerifyPopup2();
		initSelectPopup();
		identifyView = (TextView) findViewById(R.id.shibie);
		identifyView.setOnClickListener(new ShowSecondPopupClickListener4(this));
		identifyView2 = (TextView) findViewById(R.id.shibie2);
		identifyView2.setOnClickListener(new ShowPopupClickListener7(this));

		TextView tvAddress = (TextView) findViewById(R.id.address_qiye);
		// The address is prefilled from the caller's xxdzvalue and xxdzcode. In "bg" mode
		// fillEnterpriseInfo later overwrites them with the stored address.
		addressValue = getIntent().getStringExtra("xxdzvalue");
		tvAddress.setText(addressValue);
		tvAddress.setTag(getIntent().getStringExtra("xxdzcode"));

		scrollView = (ScrollView) findViewById(R.id.content);

		rightButton = (Button) findViewById(R.id.right_Btn);
		rightButton.setText("注销");

		picLayout = (LinearLayout) findViewById(R.id.layout_pic);

		submitButton = (Button) findViewById(R.id.submit);

		backButton = (ImageButton) findViewById(R.id.head_back);
		titleView = (TextView) findViewById(R.id.head_title);
		yuangongLayout = (RelativeLayout) findViewById(R.id.yuangongmessage_layout);
		// loadCompanyDetail runs before most views below are looked up. fillEnterpriseInfo uses
		// them, so it relies on the response arriving after this method has returned.
		if (type.equals("bg")) {
			rightButton.setVisibility(Button.VISIBLE);
			yuangongLayout.setVisibility(RelativeLayout.VISIBLE);
			titleView.setText(name + "信息变更");
			loadCompanyDetail();
		} else {
			yuangongLayout.setVisibility(RelativeLayout.GONE);
			titleView.setText(name + "信息采集");
			rightButton.setVisibility(Button.GONE);
		}

		taskLayout = (LinearLayout) findViewById(R.id.task_layout);
		taskView = (TextView) findViewById(R.id.task);

		// The request starts before the adapter exists. The adapter is given the same taskNames
		// list, so entries added to that list later are what it shows.
		loadTaskList();
		spinnerAdapter = new SpinnerAdapter(this, taskNames);
		spinnerAdapter.setItems(taskNames, 0);

		spinnerPopup = new SpinnerPopupWindow(this);
		spinnerPopup.setAdapter(spinnerAdapter);
		spinnerPopup.setOnItemChosenListener(this);

		submitAndGoNextButton = (Button) findViewById(R.id.submitandgonext);

		oldImagesLayout = (LinearLayout) findViewById(R.id.imgliold);
		oldClear1 = (ImageView) findViewById(R.id.image_clear1old);
		oldClear2 = (ImageView) findViewById(R.id.image_clear2old);
		oldClear3 = (ImageView) findViewById(R.id.image_clear3old);

		oldClear1.setOnClickListener(new ImageClickListener(this));

		oldClear2.setOnClickListener(new DeleteSecondImageListener(this));

		oldClear3.setOnClickListener(new DeleteThirdImageListener(this));

		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;
		// Each photo frame is a square a quarter of the screen wide minus 10 px, for example 1080
		// / 4 − 10 = 260 px, with a 30 px left margin.
		itemLayoutParams = new LayoutParams(screenWidth / 4 - 10,
				screenWidth / 4 - 10);
		itemLayoutParams.setMargins(30, 0, 0, 0);

		layout1 = (RelativeLayout) findViewById(R.id.layout_1);
		layout1.setLayoutParams(itemLayoutParams);
		layout2 = (RelativeLayout) findViewById(R.id.layout_2);
		layout2.setLayoutParams(itemLayoutParams);
		layout3 = (RelativeLayout) findViewById(R.id.layout_3);
		layout3.setLayoutParams(itemLayoutParams);
		oldLayout1 = (RelativeLayout) findViewById(R.id.layout_1old);
		oldLayout1.setLayoutParams(itemLayoutParams);
		oldLayout2 = (RelativeLayout) findViewById(R.id.layout_2old);
		oldLayout2.setLayoutParams(itemLayoutParams);
		oldLayout3 = (RelativeLayout) findViewById(R.id.layout_3old);
		oldLayout3.setLayoutParams(itemLayoutParams);

		// The image views get the same size through RelativeLayout params, because their parents
		// are RelativeLayouts.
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

		oldImage1.setOnClickListener(new ImageDetailsFirstListener(this));

		oldImage2.setOnClickListener(new ImageDetailsSecondListener(this));

		oldImage3.setOnClickListener(new ImageDetailsThirdListener(this));

		addLayout = (LinearLayout) findViewById(R.id.addli);
		addText = (TextView) findViewById(R.id.add);
		addPic = (ImageView) findViewById(R.id.addpic);
		addPic.setLayoutParams(itemLayoutParams);
		addPic.setOnClickListener(new ImageOneTriggerListener(this));

		// 获取控件的实例
		fenleiNineLayout = (LinearLayout) findViewById(R.id.fenlei_nine_layout);
		xiaofangLayout = (LinearLayout) findViewById(R.id.xiaofangren_layout);
		cardXiaofangLayout = (LinearLayout) findViewById(R.id.card_xiaofang_layout);
		phoneXfrLayout = (LinearLayout) findViewById(R.id.phone_xfr_layout);
		xiaofangrenView = (TextView) findViewById(R.id.xiaofangren);
		cardXfrView = (TextView) findViewById(R.id.card_xfr);
		phoneXfrView = (TextView) findViewById(R.id.phone_xfr);
		// 九小场所分类和地址的layout的实例
		fenleiNineView = (TextView) findViewById(R.id.fenlei_nine);
		addressQiyeLayout = (LinearLayout) findViewById(R.id.address_qiye_layout);
		addressQiyeView = (TextView) findViewById(R.id.address_qiye);
		pwxkzbhView = (TextView) findViewById(R.id.pwxkzbh);
		// Run last so every photo slot starts as "" rather than null.
		resetImagePaths();
	}

	@Override
	public void initListeners() {
		taskLayout.setOnClickListener(new TaskDropdownListener(this));
		// Focus changes on the fire-safety contact's ID field are handled by IdCardFocusListener2.
		cardXfrView.setOnFocusChangeListener(new IdCardFocusListener2(this));

		addressQiyeLayout.setOnClickListener(new AddressPickerClickListener3(
				this));
		backButton.setOnClickListener(new CancelClickListener2(this));
		rightButton.setOnClickListener(new TezhongClickListener(this));
		((TextView) findViewById(R.id.sfypfwrxkz))
				.addTextChangedListener(new SfypfwrxkzTextWatcher(this));
		((TextView) findViewById(R.id.changsuo_nine))
				.addTextChangedListener(new ToggleVisibilityWatcher2(this));

		// Each picker is given its target view id, a dialog title, one dictionary code and a key.
		// The two yes/no pickers share the UEP.YES_OR_NO code.
		findViewById(R.id.xingzhi_danwei_layout)
				.setOnClickListener(new PoliceRegionPickerListener(this,
						R.id.xingzhi_danwei, "经济类型",
						new String[] { "SQJW_JJLX" }, "jjlx"));
		findViewById(R.id.zhuangtai_qiye_layout)
				.setOnClickListener(new PoliceRegionPickerListener(this,
						R.id.zhuangtai_qiye_bz, "经营状态",
						new String[] { "SQJW_JYZT" }, "jyzt"));
		findViewById(R.id.guanlijibie_layout)
				.setOnClickListener(new PoliceRegionPickerListener(this,
						R.id.guanlijibie, "管理级别",
						new String[] { "SQJW_DWGLJB" }, "dwgljb"));
		
		findViewById(R.id.zhongdiandanwei_layout)
				.setOnClickListener(new PoliceRegionPickerListener(this,
						R.id.zhongdiandanwei, "重点单位标识",
						new String[] { "SQJW_ZDDWBS" }, "zddwbs"));
		findViewById(R.id.fenlei_nine_layout)
				.setOnClickListener(new PoliceRegionPickerListener(this,
						R.id.fenlei_nine, "九小场所分类",
						new String[] { "SQJW_JXCSFL" }, "jxcsfl"));
		findViewById(R.id.changsuo_nine_layout)
				.setOnClickListener(new PoliceRegionPickerListener(this,
						R.id.changsuo_nine, "是否九小场所",
						new String[] { "MOBILE_YN" }, "changsuo"));
		findViewById(R.id.sfyhbspsx_layout)
				.setOnClickListener(new PoliceRegionPickerListener(this,
						R.id.sfyhbspsx, "是否有环保审批验收手续",
						new String[] { "UEP.YES_OR_NO" }, "sfyhbspsx"));
		findViewById(R.id.sfypfwrxkz_layout)
				.setOnClickListener(new PoliceRegionPickerListener(this,
						R.id.sfypfwrxkz, "是否有排放污染许可证",
						new String[] { "UEP.YES_OR_NO" }, "sfypfwrxkz"));

		yuangongLayout.setOnClickListener(new EmployeeListClickListener6(this));

		submitButton.setOnClickListener(new SubmitClickListener4(this));

		submitAndGoNextButton.setOnClickListener(new SubmitClickListener5(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Only results with RESULT_OK take this branch. The 102 and 111111 result codes are
		// handled in the else-if chain below.
		if (resultCode == Activity.RESULT_OK) {
			boolean flag = false;
			// After a successful result for 1000, the rental house list is marked for reload and
			// this screen closes.
			if (requestCode == 1000) {
				RentalHouseListActivity.needRefresh = 1;
				finish();
			}

			// 666666 fills the owner's name from xm and ID number from sfzh, and 777777 fills the
			// chuzu fields the same way. Empty extras leave the fields unchanged, and xp is read
			// but not used.
			if (requestCode == 666666) {

				// --检查二代证信息是否为空，不为空则填入业主窗口中
				if (data != null) {
					// 获取采集信息
					String sfzh = data.getStringExtra("sfzh");
					String name = data.getStringExtra("xm");
					data.getStringExtra("xp");

					TextView tv = (TextView) findViewById(R.id.name_ower);
					// 姓名
					if (name != null && !name.equals("")) {
						tv = (TextView) findViewById(R.id.name_ower);
						tv.setText(name);
					}

					// 身份证
					if (sfzh != null && !sfzh.equals("")) {
						tv = (TextView) findViewById(R.id.cardid_ower);
						tv.setText(sfzh);
					}
				}
			} else if (requestCode == 777777) {
				if (data != null) {
					// 获取采集信息
					String sfzh = data.getStringExtra("sfzh");
					String name = data.getStringExtra("xm");
					data.getStringExtra("xp");

					TextView tv = (TextView) findViewById(R.id.chuzu_name);
					// 姓名
					if (name != null && !name.equals("")) {
						tv = (TextView) findViewById(R.id.chuzu_name);
						tv.setText(name);
					}

					// 身份证
					if (sfzh != null && !sfzh.equals("")) {
						tv = (TextView) findViewById(R.id.cardid_chuzu);
						tv.setText(sfzh);
					}
				}
			}

			switch (requestCode) {
			case 2:
				if (requestCode == 2 && resultCode == RESULT_OK
						&& data != null) {
					// The gallery path comes from the MediaStore DATA column. MyApp.getPathFromUri
					// is used instead when the query returns no cursor, no first row or no such
					// column.
					Uri thisUri = data.getData();
					String[] imgs = { MediaStore.Images.Media.DATA };
					Cursor cursor = getContentResolver().query(thisUri, imgs,
							null, null, null);
					String thisPath;
					if (cursor != null) {
						int columnIndex = cursor
								.getColumnIndex(imgs[0]);
						thisPath = cursor.moveToFirst() && columnIndex >= 0 ? cursor
								.getString(columnIndex) : MyApp.getPathFromUri(context, thisUri);
						cursor.close();// 关闭cursor，释放资源
					} else {
						thisPath = MyApp.getPathFromUri(context, thisUri);
					}
					// 将图片路径解码为Bitmap
					bitmaps[imageIndex] = BitmapUtil.decodeScaled(thisPath, 500,
							600);
					if (bitmaps[imageIndex] != null) {
						imagePaths[imageIndex] = BitmapUtil
								.saveBitmap(data, bitmaps[imageIndex]);
						try {
							addLayout.setVisibility(LinearLayout.GONE);
							currentImageView.setVisibility(ImageView.VISIBLE);
							currentImageView.setImageBitmap(bitmaps[imageIndex]);
							// Tag 1 marks this slot as holding a photo, which Clear_image and the
							// slot reveal below both check.
							currentImageView.setTag(1);
							if (clearButton != null) {
								clearButton.setVisibility(ImageView.VISIBLE);
							}
						} catch (Exception e1) {
						}
					}
				}
				flag = true;
				break;
			case 3:
				try {
					// The camera case reads a fixed file under external storage,
					// images/workupload.jpg. A decode failure leaves that slot's bitmap unchanged.
					bitmaps[imageIndex] = BitmapUtil.decodeScaled(Environment
							.getExternalStorageDirectory()
							+ "/images/workupload.jpg", 500, 600);
				} catch (Exception e) {

				}
				if (bitmaps[imageIndex] != null) {
					imagePaths[imageIndex] = BitmapUtil
							.saveBitmap(data, bitmaps[imageIndex]);
					try {
						addLayout.setVisibility(LinearLayout.GONE);
						currentImageView.setVisibility(ImageView.VISIBLE);
						currentImageView.setImageBitmap(bitmaps[imageIndex]);
						currentImageView.setTag(1);
						if (clearButton != null) {
							clearButton.setVisibility(ImageView.VISIBLE);
						}
					} catch (Exception e) {
					}
				}
				flag = true;
				break;
			default:
				break;
			}
			// Filling slot 0 or 1 reveals the next slot as empty unless it already shows a photo.
			// Filling slot 2 reveals nothing, because three slots is the limit.
			if (flag) {
				switch (imageIndex) {
				case 0:
					imageCount++;
					layout2.setVisibility(RelativeLayout.VISIBLE);
					// The Integer 1 set above is compared with equals, so a slot that already
					// holds a photo keeps its mark.
					if (!Integer.valueOf(1).equals(image2.getTag())) {
						image2.setTag("");
					}
					break;
				case 1:
					imageCount++;
					layout3.setVisibility(RelativeLayout.VISIBLE);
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
					// 获取采集信息
					IdCardInfo idCardInfo = (IdCardInfo) data
							.getSerializableExtra("idcardinfo");
					String testInfo = null;
					try {
						testInfo = new String(idCardInfo.getCharInfo(), "gbk")
								.trim();
						// The check reads the one character 15 places past the start of `Num"`. A
						// quote there is taken as an empty number and prompts a toast, and an
						// index out of range is caught and printed below.
						int iii = testInfo.indexOf("Num\"");
						// 身份证号为空时说明未识别到正面
						if (testInfo.substring(iii + 15, iii + 16).equals("\"")) {
							ToastUtil.show("请身份证正面对准识别框");
						} else {
							fillOwnerFromIdCard(idCardInfo);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}

				}
			} else if (requestCode == 20000) {
				if (data != null) {
					// 获取采集信息
					IdCardInfo idCardInfo = (IdCardInfo) data
							.getSerializableExtra("idcardinfo");
					String testInfo = null;
					try {
						testInfo = new String(idCardInfo.getCharInfo(), "gbk")
								.trim();
						int iii = testInfo.indexOf("Num\"");
						// 身份证号为空时说明未识别到正面
						if (testInfo.substring(iii + 15, iii + 16).equals("\"")) {
							ToastUtil.show("请身份证正面对准识别框");
						} else {
							fillXiaofangFromIdCard(idCardInfo);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}

				}
			}
		} else if (resultCode == 102) {
			// Result 102 comes from the address picker and is accepted whatever the request code
			// is. Its data must be non-null, and it sets the text, addressValue and the code tag
			// together.
			Bundle b = data.getExtras();
			TextView tv = (TextView) findViewById(R.id.address_qiye);
			tv.setText(b.getString("xxdzvalue"));
			addressValue = b.getString("xxdzvalue");
			tv.setTag(b.getString("xxdzcode"));
		} else if (requestCode == 190 && resultCode == 111111) {
			if (data != null) {
				String strCerInfo = data.getStringExtra("cardinfo");

				if (strCerInfo != null) {

					try {
						JSONObject jsonobj = new JSONObject(strCerInfo);
						if (jsonobj != null) {
							TextView tv = (TextView) findViewById(R.id.name_ower);
							((TextView) findViewById(R.id.name_ower))
									.setText(jsonobj.getString("name"));

							((TextView) findViewById(R.id.cardid_ower))
									.setText(jsonobj.getString("cardNo"));
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		}

		else if (requestCode == 20000 && resultCode == 111111) {
			if (data != null) {
				String strCerInfo = data.getStringExtra("cardinfo");

				if (strCerInfo != null) {

					try {
						JSONObject jsonobj = new JSONObject(strCerInfo);
						if (jsonobj != null) {
							TextView tv = (TextView) findViewById(R.id.xiaofangren);
							((TextView) findViewById(R.id.xiaofangren))
									.setText(jsonobj.getString("name"));

							((TextView) findViewById(R.id.card_xfr))
									.setText(jsonobj.getString("cardNo"));
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		}
		// Every result, whichever branch handled it, is also passed to the superclass last.
		super.onActivityResult(requestCode, resultCode, data);
	}
}
