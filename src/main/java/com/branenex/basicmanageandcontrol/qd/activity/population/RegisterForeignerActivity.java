/*
 * Runs the form for collecting or changing a foreign person's registration: text and coded fields,
 * a task choice, up to three new photos, thumbnails of photos already stored, and data returned
 * from card-reading screens. initLayout reads the "flag" and "rkbm" extras. initViews builds the
 * popups and views, requests the task list and, in "bg" mode, queries the stored record, whose
 * response is shown by showForeignerDetails. Photos flow from Select_image through
 * onActivityResult into imagePaths, are shifted down by Clear_image, and are sent by
 * submitRegistration. initViews reads actionFlag, and initListeners uses views that initViews
 * looks up, so the three must run in that order.
 */
package com.branenex.basicmanageandcontrol.qd.activity.population;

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
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;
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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint({ "SimpleDateFormat", "DefaultLocale", "InflateParams" })
public class RegisterForeignerActivity extends BaseActivity implements
		SpinnerAdapter.OnItemChosenListener {
	// photoPopup offers the camera and gallery choices for a photo slot; verifyPopup holds the two
	// choices of the dialog_yzm layout.
	PopupWindow photoPopup, verifyPopup;
	TextView addText;
	private LinearLayout addressLayout;
	LinearLayout addLayout;
	private LinearLayout peopleLayout;
	private Button submitButton;
	private TextView peopleTab;
	TextView birthdayText;
	TextView issueDateText;
	TextView entryDateText;
	TextView leaveDateText;
	TextView visaDateText;
	// Mode taken from the "flag" extra: "bg" selects the change endpoint, shows the right button
	// and loads the stored record; any other value means a new registration.
	String actionFlag;
	// Record key taken from the "rkbm" extra, or "" when absent, and replaced by the "rkbm" of a
	// loaded record; it is sent as pkid when querying and as relationId with uploaded photos.
	String registryCode;
	// Both arrays come from the same comma-separated "fjlist" value; attachmentIds keeps the raw
	// ids while attachmentUrls is rewritten into full image URLs.
	String[] attachmentUrls, attachmentIds;
	// Decoded photos by slot; only indices 0 to 2 are ever reached through currentImageIndex.
	private Bitmap[] bitmaps = new Bitmap[4];
	// Saved photo paths by slot; resetImageSlots sets the first four to "", and submitRegistration
	// reads only the first three.
	private String[] imagePaths = new String[5];
	private TextView identifyText;
	private TextView taskText;
	LinearLayout taskLayout;
	private String pendingValue;
	// taskNames and taskList are read with the same position in onItemChosen, so entry i of one
	// must describe entry i of the other.
	List<String> taskNames = new ArrayList<String>();
	List<TaskBean.Task> taskList = new ArrayList<TaskBean.Task>();
	// Sent as zjhm with the photo upload in submitRegistration.
	private String idNumber;
	private RadioButton femaleRadio, maleRadio;
	private LinearLayout visaDateLayout, birthPlaceLayout, entryDateLayout,
			tempIdTypeLayout, tempIdNumberLayout, tempIdValidLayout,
			issueReasonLayout, leaveDateLayout, nextDestLayout,
			guarantorNameLayout, guarantorIdLayout, guarantorPhoneLayout;
	private RelativeLayout layout1, layout2, layout3;
	private RelativeLayout oldLayout1, oldLayout2, oldLayout3;
	ImageView image1;
	private ImageView image2, image3;
	private ImageView oldImage1, oldImage2, oldImage3;
	private ImageView clearButton, oldClear1, oldClear2, oldClear3;
	private ImageView addPicView;
	SpinnerAdapter taskAdapter;
	private SpinnerPopupWindow taskPopup;
	private LinearLayout oldImagesLayout;
	ImageView photoView;
	public static int pendingCount = 0;
	// Slot 0, 1 or 2 chosen in Select_image; onActivityResult stores the picked photo under this
	// index.
	int currentImageIndex;
	// Starts at 1 and is raised each time slot 0 or slot 1 receives a photo.
	int photoCount = 1;
	int screenWidth, screenHeight;
	private RadioButton defaultRadio;
	private RadioGroup genderGroup;
	ScrollView contentScroll;
	// One shared square size for the photo frames and the add button, with a 30-pixel left margin;
	// built in initViews.
	LinearLayout.LayoutParams imageLayoutParams;
	private Button rightButton;
	private ImageButton backButton;
	private TextView titleText;
	private ImageLoader imageLoader;
	private DisplayImageOptions imageOptions;
	// Thumbnail URLs for stored attachments, parallel to attachmentUrls and shown in the three
	// old-photo views.
	private String[] thumbnailUrls;

	// Asks the server to remove one stored attachment, identified by its pkid, and lets
	// ForeignerSaveHandler handle the reply. It also sets
	// FloatingPopulationListActivity.needRefresh to 1.
	final void deleteAttachment(String pictureId) {
		MyApp.showProgress(this);
		FloatingPopulationListActivity.needRefresh = 1;
		String deleteUrl = AppConfig.URL + "mobile/zp/logoff.do";
		RequestParams params = new RequestParams();
		params.put("type", "fjxx");
		params.put("txlb", "rx");
		try {
			// UTF-8 is a charset every Java platform must support, so this catch does not fire in
			// practice.
			params.put("userId",
					URLEncoder.encode(MyApp.readPreference("logincode"), "utf-8"));
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		params.put("pkid", pictureId);
		MyApp.httpClient.post(deleteUrl, params,
				new ForeignerSaveHandler(RegisterForeignerActivity.this));
	}

	// Resets peopleTab and peopleLayout to the unselected state, then marks the given pair
	// selected. The reset has to come first: initViews passes peopleTab and peopleLayout
	// themselves, and activating before resetting would leave them hidden.
	private void switchTab(TextView activeTab, LinearLayout activeLayout) {
		peopleTab.setBackgroundResource(R.drawable.shop_z_bottom_bai);
		peopleLayout.setVisibility(View.GONE);
		activeTab.setBackgroundResource(R.drawable.shop_z_bottom_hui);
		activeLayout.setVisibility(View.VISIBLE);
	}

	// Toggles the twelve extra-field rows. The femaleGroupID button shows them all, the
	// maleGroupID button hides them all, and any other id leaves them unchanged.
	class GenderCheckedListener implements RadioGroup.OnCheckedChangeListener {
		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			if (checkedId == femaleRadio.getId()) {
				visaDateLayout.setVisibility(View.VISIBLE);
				birthPlaceLayout.setVisibility(View.VISIBLE);
				entryDateLayout.setVisibility(View.VISIBLE);
				tempIdTypeLayout.setVisibility(View.VISIBLE);
				tempIdNumberLayout.setVisibility(View.VISIBLE);
				tempIdValidLayout.setVisibility(View.VISIBLE);
				issueReasonLayout.setVisibility(View.VISIBLE);
				leaveDateLayout.setVisibility(View.VISIBLE);
				nextDestLayout.setVisibility(View.VISIBLE);
				guarantorNameLayout.setVisibility(View.VISIBLE);
				guarantorIdLayout.setVisibility(View.VISIBLE);
				guarantorPhoneLayout.setVisibility(View.VISIBLE);
			} else if (checkedId == maleRadio.getId()) {
				visaDateLayout.setVisibility(View.GONE);
				birthPlaceLayout.setVisibility(View.GONE);
				entryDateLayout.setVisibility(View.GONE);
				tempIdTypeLayout.setVisibility(View.GONE);
				tempIdNumberLayout.setVisibility(View.GONE);
				tempIdValidLayout.setVisibility(View.GONE);
				issueReasonLayout.setVisibility(View.GONE);
				leaveDateLayout.setVisibility(View.GONE);
				nextDestLayout.setVisibility(View.GONE);
				guarantorNameLayout.setVisibility(View.GONE);
				guarantorIdLayout.setVisibility(View.GONE);
				guarantorPhoneLayout.setVisibility(View.GONE);
			}
		}
	}

	// Posts the prepared form parameters to the change endpoint in "bg" mode or to the add
	// endpoint otherwise; ForeignerRegisterHandler handles the reply.
	void postForeignerInfo(RequestParams params) {
		MyApp.showProgress(this);
		String postUrl;
		if (actionFlag.equals("bg")) {
			postUrl = AppConfig.URL + "mobile/rk/changeJwry.do?";
		} else {
			postUrl = AppConfig.URL + "mobile/rk/addJwry.do?";
		}
		MyApp.httpClient.post(postUrl, params,
				new ForeignerRegisterHandler(RegisterForeignerActivity.this));
	}

	// Fills the form from one stored record: first the stored-photo thumbnails, then every text
	// field, the task row and, when any extra field has a value, the extra section.
	void showForeignerDetails(JSONObject root) {
		try {
			// Splitting three times gives three independent arrays of equal length, so rewriting
			// attachmentUrls and thumbnailUrls leaves attachmentIds with the raw ids. For example,
			// "a1,b2" keeps ["a1","b2"] as ids and turns the other two arrays into request URLs.
			String thumbnailIds = root.getString("fjlist");
			thumbnailUrls = thumbnailIds.split(",");
			attachmentIds = thumbnailIds.split(",");
			attachmentUrls = thumbnailIds.split(",");
			if (attachmentUrls.length > 0) {
				// "".split(",") returns one empty element, not an empty array, so an empty list
				// has to be detected through element 0. A length of 0 arises only for inputs such
				// as "," whose pieces are all trailing empties.
				if (attachmentUrls[0].equals("")) {
					oldImagesLayout.setVisibility(View.GONE);
				} else {
					oldImagesLayout.setVisibility(View.VISIBLE);
				}
			} else {
				oldImagesLayout.setVisibility(View.GONE);
			}
			// Each id becomes a full-size queryOne URL and a 200-size queryThumbnail URL, both
			// carrying the URL-encoded login code and the fixed type fjxx and txlb rx.
			for (int i = 0; i < attachmentUrls.length; i++) {
				try {
					attachmentUrls[i] = AppConfig.URL
							+ "mobile/zp/queryOne.do?type=fjxx&userId="
							+ URLEncoder.encode(
									MyApp.readPreference("logincode"), "utf-8")
							+ "&pkid="
							+ attachmentUrls[i] + "&txlb=rx";
					thumbnailUrls[i] = AppConfig.URL
							+ "mobile/zp/queryThumbnail.do?size=200&type=fjxx&userId="
							+ URLEncoder.encode(
									MyApp.readPreference("logincode"), "utf-8")
							+ "&pkid="
							+ thumbnailUrls[i] + "&txlb=rx";
				} catch (UnsupportedEncodingException e1) {
					e1.printStackTrace();
				}
			}
			// All three old-photo frames are hidden first and then reopened one per attachment, so
			// a record with fewer photos does not leave earlier frames showing; only the first
			// three attachments get a frame.
			oldLayout1.setVisibility(View.GONE);
			oldLayout2.setVisibility(View.GONE);
			oldLayout3.setVisibility(View.GONE);
			for (int i = 0; i < attachmentUrls.length; i++) {
				if (i == 0) {
					oldLayout1.setVisibility(View.VISIBLE);
					oldClear1.setVisibility(View.VISIBLE);
					imageLoader.displayImage(thumbnailUrls[i], oldImage1,
							imageOptions);
				}
				if (i == 1) {
					oldLayout2.setVisibility(View.VISIBLE);
					oldClear2.setVisibility(View.VISIBLE);
					imageLoader.displayImage(thumbnailUrls[i], oldImage2,
							imageOptions);
				}
				if (i == 2) {
					oldLayout3.setVisibility(View.VISIBLE);
					oldClear3.setVisibility(View.VISIBLE);
					imageLoader.displayImage(thumbnailUrls[i], oldImage3,
							imageOptions);
				}
			}
			// In the fields below, the JSON text "null" is shown as "". Coded fields put the
			// *_droplb label in the text and the code in the tag, date fields keep only their
			// first ten characters when longer, and the two address values are copied as they are.
			registryCode = root.getString("rkbm");
			((TextView) findViewById(R.id.name)).setText(root.getString("xm")
					.equals("null") ? "" : root.getString("xm"));
			((TextView) findViewById(R.id.sex))
					.setText(root.getString("xbdm_droplb").equals("null") ? ""
							: root.getString("xbdm_droplb"));
			((TextView) findViewById(R.id.sex)).setTag(root.getString("xbdm")
					.equals("null") ? "" : root.getString("xbdm"));
			((TextView) findViewById(R.id.wname)).setText(root.getString("wwm")
					.equals("null") ? "" : root.getString("wwm"));
			((TextView) findViewById(R.id.wnamex)).setText(root
					.getString("wwx").equals("null") ? "" : root
					.getString("wwx"));
			((TextView) findViewById(R.id.zjlx)).setText(root.getString(
					"cyzjdm_droplb").equals("null") ? "" : root
					.getString("cyzjdm_droplb"));
			((TextView) findViewById(R.id.zjlx)).setTag(root.getString("cyzjdm")
					.equals("null") ? "" : root.getString("cyzjdm"));
			((TextView) findViewById(R.id.nationality)).setText(root.getString(
					"gjhdqdm_droplb").equals("null") ? "" : root
					.getString("gjhdqdm_droplb"));
			((TextView) findViewById(R.id.nationality)).setTag(root
					.getString("gjhdqdm").equals("null") ? "" : root
					.getString("gjhdqdm"));
			((TextView) findViewById(R.id.cardid)).setText(root.getString("zjhm")
					.equals("null") ? "" : root.getString("zjhm"));
			((TextView) findViewById(R.id.gzdw)).setText(root.getString(
					"cyzkDwmc").equals("null") ? "" : root
					.getString("cyzkDwmc"));
			((TextView) findViewById(R.id.bothday)).setText(root.getString(
					"csrq").length() >= 10 ? root.getString("csrq").substring(0,
					10) : root.getString("csrq"));
			((TextView) findViewById(R.id.lqsj)).setText(root.getString("lqsj")
					.length() >= 10 ? root.getString("lqsj").substring(0, 10) : root.getString("lqsj"));
			((TextView) findViewById(R.id.phonenum)).setText(root.getString(
					"lxdh").equals("null") ? "" : root.getString("lxdh"));
			((TextView) findViewById(R.id.sfbllzdj)).setText(root.getString(
					"sfbllzdj_droplb").equals("null") ? "" : root
					.getString("sfbllzdj_droplb"));
			((TextView) findViewById(R.id.sfbllzdj)).setTag(root
					.getString("sfbllzdj").equals("null") ? "" : root
					.getString("sfbllzdj"));
			((TextView) findViewById(R.id.xiangxidizhi)).setText(root
					.getString("sjjzdQhnxxdz"));
			((TextView) findViewById(R.id.xiangxidizhi)).setTag(root
					.getString("sjjzdDzbm"));
			((TextView) findViewById(R.id.rjkadm)).setText(root.getString(
					"rjkadm_droplb").equals("null") ? "" : root
					.getString("rjkadm_droplb"));
			((TextView) findViewById(R.id.rjkadm)).setTag(root.getString("rjkadm")
					.equals("null") ? "" : root.getString("rjkadm"));
			((TextView) findViewById(R.id.zjclx)).setText(root.getString(
					"zjzcsfldm_droplb").equals("null") ? "" : root
					.getString("zjzcsfldm_droplb"));
			((TextView) findViewById(R.id.zjclx)).setTag(root
					.getString("zjzcsfldm").equals("null") ? "" : root
					.getString("zjzcsfldm"));
			((TextView) findViewById(R.id.whyzz)).setText(root.getString(
					"zjzsydm_droplb").equals("null") ? "" : root
					.getString("zjzsydm_droplb"));
			((TextView) findViewById(R.id.whyzz)).setTag(root
					.getString("zjzsydm").equals("null") ? "" : root
					.getString("zjzsydm"));
			((TextView) findViewById(R.id.dayqianzheng)).setText(root.getString(
					"zjJzrq").length() >= 10 ? root.getString("zjJzrq").substring(0,
					10) : root.getString("zjJzrq"));
			((TextView) findViewById(R.id.chushengdi)).setText(root.getString(
					"csd").equals("null") ? "" : root.getString("csd"));
			((TextView) findViewById(R.id.rjrq)).setText(root.getString("rjrq")
					.length() >= 10 ? root.getString("rjrq").substring(0,10) : root.getString("rjrq"));
			((TextView) findViewById(R.id.tjlzjzl)).setText(root.getString(
					"tjlzjzl").equals("null") ? "" : root.getString("tjlzjzl"));
			((TextView) findViewById(R.id.tjlzjhm)).setText(root.getString(
					"tjlzjhm").equals("null") ? "" : root.getString("tjlzjhm"));
			((TextView) findViewById(R.id.tjlyxq)).setText(root.getString(
					"tjlyxq").equals("null") ? "" : root.getString("tjlyxq"));
			((TextView) findViewById(R.id.lqsy)).setText(root.getString("lqsy")
					.equals("null") ? "" : root.getString("lqsy"));
			((TextView) findViewById(R.id.nlkrq)).setText(root.getString("nlkrq")
					.length() >= 10 ? root.getString("nlkrq").substring(0,
					10) : root.getString("nlkrq"));
			((TextView) findViewById(R.id.nqwmdd)).setText(root.getString(
					"nqwmdd").equals("null") ? "" : root.getString("nqwmdd"));
			((TextView) findViewById(R.id.jdrxm)).setText(root.getString("jdrxm")
					.equals("null") ? "" : root.getString("jdrxm"));
			((TextView) findViewById(R.id.jdrzjhm)).setText(root.getString(
					"jdrzjhm").equals("null") ? "" : root.getString("jdrzjhm"));
			((TextView) findViewById(R.id.jdrlxdh)).setText(root.getString(
					"jdrlxdh").equals("null") ? "" : root.getString("jdrlxdh"));
			// The task row is hidden when ssrwbh is empty or "null"; otherwise its label goes in
			// the text and its code in the tag, where onItemChosen also writes.
			if (root.getString("ssrwbh") == null
					|| root.getString("ssrwbh").equals("")
					|| root.getString("ssrwbh").equals("null")) {
				taskLayout.setVisibility(View.GONE);
			} else {
				taskText.setText(root.getString("ssrwbh_droplb"));
				taskText.setTag(root.getString("ssrwbh"));
				taskLayout.setVisibility(View.VISIBLE);
			}
			// Any filled-in extra field switches the extra section on
			if ((root.getString("zjJzrq") != null && !root.getString("zjJzrq")
					.equals("")) && !root.getString("zjJzrq").equals("null")
					|| (root.getString("csd") != null
							&& !root.getString("csd").equals("") && !root
							.getString("csd").equals("null"))
					|| (root.getString("rjrq") != null
							&& !root.getString("rjrq").equals("") && !root
							.getString("rjrq").equals("null"))
					|| (root.getString("tjlzjzl") != null
							&& !root.getString("tjlzjzl").equals("") && !root
							.getString("tjlzjzl").equals("null"))
					|| (root.getString("tjlzjhm") != null
							&& !root.getString("tjlzjhm").equals("") && !root
							.getString("tjlzjhm").equals("null"))
					|| (root.getString("tjlyxq") != null
							&& !root.getString("tjlyxq").equals("") && !root
							.getString("tjlyxq").equals("null"))
					|| (root.getString("lqsy") != null
							&& !root.getString("lqsy").equals("") && !root
							.getString("lqsy").equals("null"))
					|| (root.getString("nlkrq") != null
							&& !root.getString("nlkrq").equals("") && !root
							.getString("nlkrq").equals("null"))
					|| (root.getString("nqwmdd") != null
							&& !root.getString("nqwmdd").equals("") && !root
							.getString("nqwmdd").equals("null"))
					|| (root.getString("jdrxm") != null
							&& !root.getString("jdrxm").equals("") && !root
							.getString("jdrxm").equals("null"))
					|| (root.getString("jdrzjhm") != null
							&& !root.getString("jdrzjhm").equals("") && !root
							.getString("jdrzjhm").equals("null"))
					|| (root.getString("jdrlxdh") != null
							&& !root.getString("jdrlxdh").equals("") && !root
							.getString("jdrlxdh").equals("null"))
					) {
				// Checking this button, which is the femaleGroupID button, fires
				// GenderCheckedListener and so shows the extra rows that were just filled.
				defaultRadio.setChecked(true);
			}
		} catch (JSONException e) {
			// getString throws for a missing key, so one absent field stops the fill there and
			// leaves every later field as it was.
			e.printStackTrace();
		}
	}

	// Copies card-reader output into the form. Sex "F" or "M" sets the label and an Integer tag (2
	// or 1), and any other value leaves the gender field alone. The name is EnFir and EnSen joined
	// with no separator. The nationality code is resolved by AppConfig.showNationality, and a
	// missing value clears its text and tag.
	private void fillFromIdCard(JSONObject jsonObject) throws JSONException {
		TextView genderText = (TextView) findViewById(R.id.sex);
		if (TextUtils.equals("F", jsonObject.getString("Sex"))) {
			genderText.setText("女");
			genderText.setTag(2);
		} else if (TextUtils.equals("M", jsonObject.getString("Sex"))) {
			genderText.setText("男");
			genderText.setTag(1);
		}
		TextView nameText = (TextView) findViewById(R.id.name);
		if (TextUtils.isEmpty(jsonObject.getString("EnFir"))
				&& TextUtils.isEmpty(jsonObject.getString("EnSen"))) {
			nameText.setText("");
		} else {
			nameText.setText(jsonObject.getString("EnFir")
					+ jsonObject.getString("EnSen"));
		}
		TextView firstNameText = (TextView) findViewById(R.id.wname);
		if (!TextUtils.isEmpty(jsonObject.getString("EnFir"))) {
			firstNameText.setText(jsonObject.getString("EnFir"));
		} else {
			firstNameText.setText("");
		}
		TextView surnameText = (TextView) findViewById(R.id.wnamex);
		if (!TextUtils.isEmpty(jsonObject.getString("EnSen"))) {
			surnameText.setText(jsonObject.getString("EnSen"));
		} else {
			surnameText.setText("");
		}
		TextView nationalityText = (TextView) findViewById(R.id.nationality);
		if (!TextUtils.isEmpty(jsonObject.getString("Nation"))) {
			AppConfig.showNationality(this, jsonObject.getString("Nation"), nationalityText);
		} else {
			nationalityText.setText("");
			nationalityText.setTag("");
		}
		TextView cardIdText = (TextView) findViewById(R.id.cardid);
		if (!TextUtils.isEmpty(jsonObject.getString("CardNo."))) {
			cardIdText.setText(jsonObject.getString("CardNo."));
		} else {
			cardIdText.setText("");
		}
		TextView birthdayText = (TextView) findViewById(R.id.bothday);
		if (!TextUtils.isEmpty(jsonObject.getString("Birthday"))) {
			String birthdateRaw = jsonObject.getString("Birthday");
			// Strips every non-digit and inserts dashes after the year and month. For example,
			// "1990/05/12" becomes "19900512", then "1990-0512", then "1990-05-12". Fewer than six
			// digits makes the second insert throw StringIndexOutOfBoundsException, which the
			// JSONException handler in the caller does not catch.
			Matcher digitMatcher = Pattern.compile("[^0-9]").matcher(
					birthdateRaw);
			StringBuffer dateOnly = new StringBuffer(
					digitMatcher.replaceAll("").trim());
			dateOnly.insert(4, "-");
			dateOnly.insert(7, "-");
			birthdayText.setText(dateOnly);
		} else {
			birthdayText.setText("");
		}
	}

	// Uploads the new photos as attachments of the record in registryCode and lets
	// ForeignerFinishHandler handle the reply.
	final void submitRegistration() {
		MyApp.showProgress(this);
		String uploadUrl = AppConfig.URL + "mobile/zp/add.do";
		RequestParams params = new RequestParams();
		params.put("type", "fjxx");
		params.put("txlb", "rx");
		params.put("zjhm", idNumber);
		try {
			params.put("userId",
					URLEncoder.encode(MyApp.readPreference("logincode"), "utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		params.put("relationId", registryCode);
		// Slots 0 to 2 are taken in order and empty or "null" paths are skipped. Paths
		// ["a","","c"] therefore send two files, and with no photos the array sent is "[]".
		ArrayList<String> photoList = new ArrayList<String>();
		if (imagePaths[0] != null && !imagePaths[0].equals("")
				&& !imagePaths[0].equals("null")) {
			photoList.add(imagePaths[0]);
		}
		if (imagePaths[1] != null && !imagePaths[1].equals("")
				&& !imagePaths[1].equals("null")) {
			photoList.add(imagePaths[1]);
		}
		if (imagePaths[2] != null && !imagePaths[2].equals("")
				&& !imagePaths[2].equals("null")) {
			photoList.add(imagePaths[2]);
		}
		JSONArray photoArray = new JSONArray();
		for (int i = 0; i < photoList.size(); i++) {
			JSONObject photo = new JSONObject();
			try {
				photo.put("fileName", photoList.get(i));
				// Every file is labelled image/png, whatever format it was saved in; affix carries
				// the file content as produced by MyApp.encodeFile.
				photo.put("type", "image/png");
				photo.put("affix", MyApp.encodeFile(photoList.get(i)));
				photoArray.put(photo);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		try {
			// The JSON array text is URL-encoded first and then passed through
			// ParamEncoder.encode, so the receiving side must undo both steps in reverse order.
			params.put(
					"jsonstr",
					ParamEncoder.encode(URLEncoder.encode(
							photoArray.toString(), "utf-8")));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		MyApp.httpClient.post(uploadUrl, params,
				new ForeignerFinishHandler(RegisterForeignerActivity.this));
	}

	// Builds the camera or gallery chooser: button01 starts a capture through
	// CameraCaptureListener, and button02 picks an image through PickPhotoListener.
	private void initPhotoPopup() {
		LayoutInflater inflater = LayoutInflater.from(this);
		View photoDialogView = inflater.inflate(R.layout.dialog_picsc, null);
		TextView captureButton = (TextView) photoDialogView
				.findViewById(R.id.button01);
		TextView galleryButton = (TextView) photoDialogView
				.findViewById(R.id.button02);
		captureButton.setOnClickListener(new CameraCaptureListener(this));
		galleryButton.setOnClickListener(new PickPhotoListener(this));
		photoPopup = new PopupWindow(photoDialogView, LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		// On PopupWindow a background drawable is what lets an outside touch dismiss the popup;
		// focusable lets it take key input such as back.
		photoPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		photoPopup.setAnimationStyle(R.style.AppBaseTheme);
		photoPopup.setFocusable(true);
	}

	// Builds the two-choice dialog_yzm popup the same way as the photo chooser, wiring button01 to
	// PassCameraOpenListener and button02 to NfcScanOpenListener.
	private void initVerifyPopup() {
		LayoutInflater inflater = LayoutInflater.from(context);
		View verifyDialogView = inflater.inflate(R.layout.dialog_yzm, null);
		TextView cameraButton = (TextView) verifyDialogView
				.findViewById(R.id.button01);
		TextView nfcButton = (TextView) verifyDialogView
				.findViewById(R.id.button02);
		cameraButton.setOnClickListener(new PassCameraOpenListener(this));
		nfcButton.setOnClickListener(new NfcScanOpenListener(this));
		verifyPopup = new PopupWindow(verifyDialogView,
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		verifyPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		verifyPopup.setAnimationStyle(R.style.AppBaseTheme);
		verifyPopup.setFocusable(true);
	}

	// Loads the stored record by sending registryCode as pkid, together with the login code, in a
	// GET request; ForeignerDetailHandler handles the reply.
	final void queryForeignerInfo() {
		MyApp.showProgress(this);
		JSONObject requestJson = new JSONObject();
		try {
			requestJson.put("pkid",
					URLEncoder.encode("" + registryCode, "utf-8"));
		} catch (JSONException e1) {
			e1.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		RequestParams params = new RequestParams();
		try {
			params.put("userId",
					URLEncoder.encode(MyApp.readPreference("logincode"), "utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		params.put("pkid", registryCode);
		try {
			params.put("userId",
					URLEncoder.encode(MyApp.readPreference("logincode"), "utf-8"));
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		String queryUrl = AppConfig.URL + "mobile/rk/queryJwry.do?";
		MyApp.httpClient.get(queryUrl, params,
				new ForeignerDetailHandler(RegisterForeignerActivity.this));
	}

	// Puts "" in the slots so the checks in submitRegistration and the shifting in Clear_image
	// start from empty strings rather than null.
	private void resetImageSlots() {
		for (int i = 0; i < 4; i++) {
			imagePaths[i] = "";
		}
		pendingValue = "";
	}

	// Sizes the task list to two-thirds of the row, for example 600 pixels for a 900-pixel row,
	// and drops it below the task text. getWidth is 0 until layout has run, so this is meant to be
	// called from a click.
	final void showTaskPopup() {
		taskPopup.setWidth(taskLayout.getWidth() * 2 / 3);
		taskPopup.showAsDropDown(taskText);
	}

	// Requests the task list, sending the login code both as userId and as slr along with xxycl
	// "2"; TaskListHandler handles the reply.
	private void loadTaskList() {
		RequestParams params = new RequestParams();
		params.put("userId", MyApp.readPreference("logincode"));
		params.put("slr", MyApp.readPreference("logincode"));
		params.put("xxycl", "2");
		String fetchUrl = AppConfig.URL + "mobile/rw/queryRwList.do?";
		MyApp.httpClient.post(fetchUrl, params,
				new TaskListHandler(RegisterForeignerActivity.this));
	}

	@SuppressWarnings("deprecation")
	private void initImageOptions(Context context) {
		// Shows the ldrk drawable while loading, for a null URL and on failure, caches in memory
		// and on disk, honours EXIF rotation, and decodes as RGB_565, which uses 2 bytes per pixel
		// instead of the 4 of ARGB_8888.
		imageOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.ldrk)
				.showImageForEmptyUri(R.drawable.ldrk)
				.imageScaleType(ImageScaleType.EXACTLY).showImageOnFail(R.drawable.ldrk).cacheInMemory(true)
				.cacheOnDisk(true).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565)
				.build();
	}

	// Removes the photo in one slot and moves later photos down, so filled slots stay contiguous
	// from slot 0. For paths [a,b,c], clearing slot 0 gives [b,c,""], clearing slot 1 gives
	// [a,c,""], and clearing slot 2 gives [a,b,""].
	public void Clear_image(View v) {
		switch (v.getId()) {
		case R.id.image_clear1:
			imagePaths[0] = "";
			((ImageView) findViewById(R.id.image_1))
					.setImageResource(R.drawable.addimage);
			imagePaths[0] = imagePaths[1];
			imagePaths[1] = imagePaths[2];
			imagePaths[2] = "";
			// == compares references. It matches because every empty mark in this class is the
			// literal "", which Java interns, so a tag made any other way would not count as
			// empty.
			if (image2.getTag() == "") {
				addLayout.setVisibility(View.VISIBLE);
			} else {
				image2.setTag("");
				// The shifted image is copied as a drawable, not reloaded, so slot 0 shows what
				// slot 1 showed while imagePaths already holds the matching path.
				image1.setImageDrawable(image2.getDrawable());
				layout1.setVisibility(View.VISIBLE);
			}
			// When slot 2 is empty, slot 1 becomes the add placeholder and frame 3 is hidden.
			// Otherwise slot 2's image moves to slot 1, which is marked filled with tag 1, and
			// slot 2 is reset.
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

		case R.id.image_clear2:
			imagePaths[1] = imagePaths[2];
			imagePaths[2] = "";
			// Same shift as above, applied to the slot 1 and slot 2 pair only.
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
			// The last slot has nothing after it, so only its own path, image, clear button and
			// tag are reset.
			imagePaths[2] = "";
			((ImageView) findViewById(R.id.image_3))
					.setImageResource(R.drawable.addimage);
			v.setVisibility(View.GONE);
			image3.setTag("");
			break;
		}
	}

	/** Remembers the tapped slot, which onActivityResult fills with the photo, and offers camera or gallery. */
	public void Select_image(View v) {
		photoView = (ImageView) v;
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
		// Opens the camera or gallery chooser centred over the form; the chosen action returns
		// through onActivityResult with request code 2 or 3.
		photoPopup.showAtLocation(contentScroll, Gravity.CENTER, 0, 0);
	}

	@Override
	public void onItemChosen(int id) {
		// Shows the chosen task name and stores that task's xxid as the tag, which is the code the
		// form carries for the task.
		if (id >= 0 && id <= taskNames.size()) {
			String taskName = taskNames.get(id);
			taskText.setText(taskName.toString());
			taskText.setTag(taskList.get(id).xxid.toString());
		}
	}

	@Override
	public void initLayout() {
		// The mode and record key must be read here because initViews uses actionFlag at once to
		// pick the title and whether to query.
		setContentView(new HelpView(context, R.layout.activity_registerforeigner2,
				"RegisterForeignerActivity", "小助手"));
		actionFlag = getIntent().getStringExtra("flag");
		registryCode = getIntent().getStringExtra("rkbm");
		if (registryCode == null) {
			registryCode = "";
		}
		imageLoader = ImageLoader.getInstance();
		initImageOptions(this);
	}

	@Override
	public void initViews() {
		// The popups are built before any listener that opens them is attached.
		initVerifyPopup();
		initPhotoPopup();
		visaDateLayout = (LinearLayout) findViewById(R.id.dayqianzheng_layout);
		birthPlaceLayout = (LinearLayout) findViewById(R.id.chushengdi_layout);
		entryDateLayout = (LinearLayout) findViewById(R.id.rjrq_layout);
		tempIdTypeLayout = (LinearLayout) findViewById(R.id.tjlzjzl_layout);
		tempIdNumberLayout = (LinearLayout) findViewById(R.id.tjlzjhm_layout);
		tempIdValidLayout = (LinearLayout) findViewById(R.id.tjlyxq_layout);
		issueReasonLayout = (LinearLayout) findViewById(R.id.lqsy_layout);
		leaveDateLayout = (LinearLayout) findViewById(R.id.nlkrq_layout);
		nextDestLayout = (LinearLayout) findViewById(R.id.nqwmdd_layout);
		guarantorNameLayout = (LinearLayout) findViewById(R.id.jdrxm_layout);
		guarantorIdLayout = (LinearLayout) findViewById(R.id.jdrzjhm_layout);
		guarantorPhoneLayout = (LinearLayout) findViewById(R.id.jdrlxdh_layout);
		genderGroup = (RadioGroup) findViewById(R.id.radioGroupID);
		femaleRadio = (RadioButton) findViewById(R.id.femaleGroupID);
		maleRadio = (RadioButton) findViewById(R.id.maleGroupID);
		genderGroup.setOnCheckedChangeListener(new GenderCheckedListener());
		taskLayout = (LinearLayout) findViewById(R.id.task_layout);
		taskText = (TextView) findViewById(R.id.task);
		loadTaskList();
		// The adapter and popup are given the same taskNames list object that onItemChosen reads.
		taskAdapter = new SpinnerAdapter(this, taskNames);
		taskAdapter.setItems(taskNames, 0);
		taskPopup = new SpinnerPopupWindow(this);
		taskPopup.setAdapter(taskAdapter);
		taskPopup.setOnItemChosenListener(this);
		identifyText = (TextView) findViewById(R.id.shibie);
		identifyText.setOnClickListener(new PopupShowClickListener(this));
		oldImagesLayout = (LinearLayout) findViewById(R.id.imgliold);
		oldClear1 = (ImageView) findViewById(R.id.image_clear1old);
		oldClear2 = (ImageView) findViewById(R.id.image_clear2old);
		oldClear3 = (ImageView) findViewById(R.id.image_clear3old);
		oldClear1
				.setOnClickListener(new FirstPhotoClickListener(this));
		oldClear2
				.setOnClickListener(new SecondPhotoClickListener(this));
		oldClear3
				.setOnClickListener(new ThirdPhotoClickListener(this));
		DisplayMetrics outMetrics = new DisplayMetrics();
		RegisterForeignerActivity.this.getWindowManager()
				.getDefaultDisplay().getMetrics(outMetrics);
		screenWidth = outMetrics.widthPixels;
		screenHeight = outMetrics.heightPixels;
		// The frames are sized from the screen width, for example (720 / 4) - 10 = 170 pixels on a
		// 720-pixel-wide display. The same params object is given to six frames and the add
		// button.
		imageLayoutParams = new LinearLayout.LayoutParams(
				screenWidth / 4 - 10, screenWidth / 4 - 10);
		imageLayoutParams.setMargins(30, 0, 0, 0);
		layout1 = (RelativeLayout) findViewById(R.id.layout_1);
		layout1.setLayoutParams(imageLayoutParams);
		layout2 = (RelativeLayout) findViewById(R.id.layout_2);
		layout2.setLayoutParams(imageLayoutParams);
		layout3 = (RelativeLayout) findViewById(R.id.layout_3);
		layout3.setLayoutParams(imageLayoutParams);
		oldLayout1 = (RelativeLayout) findViewById(R.id.layout_1old);
		oldLayout1.setLayoutParams(imageLayoutParams);
		oldLayout2 = (RelativeLayout) findViewById(R.id.layout_2old);
		oldLayout2.setLayoutParams(imageLayoutParams);
		oldLayout3 = (RelativeLayout) findViewById(R.id.layout_3old);
		oldLayout3.setLayoutParams(imageLayoutParams);
		// The image views get their own RelativeLayout params of the same size, matching the
		// frames that hold them.
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				screenWidth / 4 - 10, screenWidth / 4 - 10);
		image1 = (ImageView) findViewById(R.id.image_1);
		image2 = (ImageView) findViewById(R.id.image_2);
		image3 = (ImageView) findViewById(R.id.image_3);
		oldImage1 = (ImageView) findViewById(R.id.image_1old);
		oldImage2 = (ImageView) findViewById(R.id.image_2old);
		oldImage3 = (ImageView) findViewById(R.id.image_3old);
		image1.setLayoutParams(layoutParams);
		image2.setLayoutParams(layoutParams);
		image3.setLayoutParams(layoutParams);
		oldImage1.setLayoutParams(layoutParams);
		oldImage2.setLayoutParams(layoutParams);
		oldImage3.setLayoutParams(layoutParams);
		oldImage1
				.setOnClickListener(new FirstImageDetailListener(this));
		oldImage2
				.setOnClickListener(new SecondImageDetailListener(this));
		oldImage3
				.setOnClickListener(new ThirdImageDetailListener(this));
		addLayout = (LinearLayout) findViewById(R.id.addli);
		addText = (TextView) findViewById(R.id.add);
		addPicView = (ImageView) findViewById(R.id.addpic);
		addPicView.setLayoutParams(imageLayoutParams);
		addPicView.setOnClickListener(new ClickDelegateListener(this));
		contentScroll = (ScrollView) findViewById(R.id.content);
		backButton = (ImageButton) findViewById(R.id.head_back);
		titleText = (TextView) findViewById(R.id.head_title);
		rightButton = (Button) findViewById(R.id.right_Btn);
		// defaultRadio looks up the same femaleGroupID button as femaleRadio, the one that shows
		// the extra rows.
		defaultRadio = (RadioButton) findViewById(R.id.femaleGroupID);
		rightButton.setText("注销");
		// In change mode the right button is shown and the stored record is requested; in add mode
		// the button stays hidden and the form starts empty.
		if (actionFlag.equals("bg")) {
			rightButton.setVisibility(View.VISIBLE);
			titleText.setText("境外人员信息变更");
			queryForeignerInfo();
		} else {
			titleText.setText("境外人员信息采集");
			rightButton.setVisibility(View.GONE);
		}
		birthdayText = (TextView) findViewById(R.id.bothday);
		visaDateText = (TextView) findViewById(R.id.dayqianzheng);
		peopleTab = (TextView) findViewById(R.id.people);
		peopleLayout = (LinearLayout) findViewById(R.id.people_layout);
		addressLayout = (LinearLayout) findViewById(R.id.xiangxidizhi_layout);
		submitButton = (Button) findViewById(R.id.submit);
		switchTab(peopleTab, peopleLayout);
		// Runs last so the photo slots hold "" before any user action.
		resetImageSlots();
	}

	@Override
	public void initListeners() {
		taskLayout.setOnClickListener(new ForeignerActionListener(this));
		addressLayout.setOnClickListener(new AddressPickClickListener(this));
		submitButton.setOnClickListener(new ForeignerSubmitListener(this));
		backButton.setOnClickListener(new ForeignerFinishListener(this));
		rightButton.setOnClickListener(new CancelForeignerOpenListener(this));
		findViewById(R.id.bothday_layout).setOnClickListener(
				new BirthdayDatePickerListener(this));
		// The issue, entry and leave date views are looked up here, so those fields stay null
		// until initListeners has run.
		issueDateText = (TextView) findViewById(R.id.lqsj);
		findViewById(R.id.lqsj_layout).setOnClickListener(
				new IssueDatePickerListener(this));
		entryDateText = (TextView) findViewById(R.id.rjrq);
		findViewById(R.id.rjrq_layout).setOnClickListener(
				new EntryDatePickerListener(this));
		leaveDateText = (TextView) findViewById(R.id.nlkrq);
		findViewById(R.id.nlkrq_layout).setOnClickListener(
				new LeaveDatePickerListener(this));
		findViewById(R.id.dayqianzheng_layout).setOnClickListener(
				new ForeignerDatePickerListener(this));
		findViewById(R.id.sex_layout).setOnClickListener(
				new PoliceRegionPickerListener(this, R.id.sex, "性别", new String[] { "SQJW_XB" },
						"xb"));
		findViewById(R.id.nationality_layout).setOnClickListener(
				new PoliceRegionPickerListener(this, R.id.nationality, "国籍",
						new String[] { "SQJW_GJDQ" }, "gj"));
		findViewById(R.id.whyzz_layout).setOnClickListener(
				new PoliceRegionPickerListener(this, R.id.whyzz, "暂住事由",
						new String[] { "JY_JZSY" }, "zzsy"));
		findViewById(R.id.zjlx_layout).setOnClickListener(
				new PoliceRegionPickerListener(this, R.id.zjlx, "证件种类",
						new String[] { "JY_ZJZL" }, "zjzl"));
		findViewById(R.id.sfbllzdj_layout).setOnClickListener(
				new PoliceRegionPickerListener(this, R.id.sfbllzdj, "是否办理临住登记",
						new String[] { "UEP.YES_OR_NO" }, "sfbllzdj"));
		findViewById(R.id.zjclx_layout).setOnClickListener(
				new PoliceRegionPickerListener(this, R.id.zjclx, "暂(居)住处所",
						new String[] { "SQJW_ZZCS" }, "zzcs"));
		findViewById(R.id.rjkadm_layout).setOnClickListener(
				new PoliceRegionPickerListener(this, R.id.rjkadm, "入境口岸",
						new String[] { "DIC_PORT" }, "rjkadm"));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			// finish() does not return, so the rest of the method still runs for request 1000.
			if (requestCode == 1000) {
				ForeignerListActivity.needRefresh = 1;
				finish();
			}
			// Set for both photo requests, whether or not a bitmap loaded, and used below to open
			// the next slot.
			boolean imageHandled = false;
			switch (requestCode) {
			case 2:
				if (requestCode == 2
						&& resultCode == RESULT_OK && data != null) {
					Uri uri = data.getData();
					String[] proj = { MediaStore.Images.Media.DATA };
					Cursor cursor = getContentResolver().query(uri, proj,
							null, null, null);
					String filePath;
					// Reads the file path from the media store's DATA column. When the provider
					// gives no cursor, row or DATA column, the path is worked out from the Uri instead.
					if (cursor != null) {
						try {
							int column_index = cursor
									.getColumnIndex(proj[0]);
							filePath = (cursor.moveToFirst() && column_index >= 0) ? cursor.getString(column_index)
									: MyApp.getPathFromUri(context, uri);
						} finally {
							cursor.close();
						}
					} else {
						filePath = MyApp.getPathFromUri(context,
								uri);
					}
					// The picked image is decoded with the bounds 500 and 600; when decoding gives
					// null, the slot, its path and its view stay as they were.
					bitmaps[currentImageIndex] = BitmapUtil
							.loadBitmap(filePath, 500, 600);
					if (bitmaps[currentImageIndex] != null) {
						// The path returned by saveBitmap is what submitRegistration later uploads
						// for this slot.
						imagePaths[currentImageIndex] = BitmapUtil
								.saveBitmap(data,
										bitmaps[currentImageIndex]);
						try {
							addLayout.setVisibility(View.GONE);
							photoView.setVisibility(View.VISIBLE);
							photoView.setImageBitmap(bitmaps[currentImageIndex]);
							photoView.setTag(1);
							if (clearButton != null) {
								clearButton.setVisibility(View.VISIBLE);
							}
						} catch (Exception e) {
						}
					}
				}
				imageHandled = true;
				break;

			case 3:
				try {
					// The camera writes to this fixed file under external storage, so each capture
					// replaces the previous one and the file is read back here.
					String filePath = Environment.getExternalStorageDirectory()
							+ "/images/workupload.jpg";
					bitmaps[currentImageIndex] = BitmapUtil
							.loadBitmap(filePath, 500, 600);
				} catch (Exception e) {
				}
				if (bitmaps[currentImageIndex] != null) {
					imagePaths[currentImageIndex] = BitmapUtil
							.saveBitmap(data, bitmaps[currentImageIndex]);
					try {
						addLayout.setVisibility(View.GONE);
						photoView.setVisibility(View.VISIBLE);
						photoView.setImageBitmap(bitmaps[currentImageIndex]);
						photoView.setTag(1);
						if (clearButton != null) {
							clearButton.setVisibility(View.VISIBLE);
						}
					} catch (Exception e) {
					}
				}
				imageHandled = true;
				break;
			}

			// After slot 0 or slot 1 is filled, the next slot's frame is shown and its tag is set
			// to "" to mark it empty unless it already shows a photo. Slot 2 is the last one, so
			// nothing further opens.
			if (imageHandled) {
				switch (currentImageIndex) {
				case 0:
					photoCount++;
					layout2.setVisibility(View.VISIBLE);
					if (!Integer.valueOf(1).equals(image2.getTag())) {
						image2.setTag("");
					}
					break;

				case 1:
					photoCount++;
					layout3.setVisibility(View.VISIBLE);
					if (!Integer.valueOf(1).equals(image3.getTag())) {
						image3.setTag("");
					}
					break;

				case 2:
					break;
				}
			}
			// Request 200000 returns card-reader JSON in the "result" extra, which fillFromIdCard
			// maps onto the form.
			if (requestCode == 200000 && data != null) {
				String cardJson = data.getStringExtra("result");
				try {
					JSONObject jsonObject = new JSONObject(cardJson);
					fillFromIdCard(jsonObject);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		} else if (resultCode == 102) { // 地址选择返回参数
			// Address picker result, matched by result code alone: the text gets the readable
			// address and the tag gets its code.
			Bundle bundle = data.getExtras();
			((TextView) findViewById(R.id.xiangxidizhi)).setText(bundle
					.getString("xxdzvalue"));
			((TextView) findViewById(R.id.xiangxidizhi)).setTag(bundle
					.getString("xxdzcode"));
		} else if (requestCode == 190 && resultCode == 111111 && data != null) {
			// Card info carries name, cardNo and ethnicity, which fill the name, card number and
			// nation fields.
			String cardJson = data.getStringExtra("cardinfo");
			if (cardJson != null) {
				try {
					JSONObject cardInfo = new JSONObject(cardJson);
					if (cardInfo != null) {
						TextView nameText = (TextView) findViewById(R.id.name);
						((TextView) findViewById(R.id.name)).setText(cardInfo
								.getString("name"));
						((TextView) findViewById(R.id.cardid))
								.setText(cardInfo.getString("cardNo"));
						((TextView) findViewById(R.id.nation))
								.setText(cardInfo.getString("ethnicity"));
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
		// The superclass receives every result, including those handled above.
		super.onActivityResult(requestCode, resultCode, data);
	}
}
