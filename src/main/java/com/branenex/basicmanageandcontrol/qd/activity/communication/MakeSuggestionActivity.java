/*
 * Runs a message form in one of two modes chosen by the intent's "flag" extra. In compose mode the
 * user fills the form, attaches up to three pictures through a camera or gallery popup, and
 * submits. With "xq" or "cxmxq" the form is read-only: it fetches a stored record and shows its
 * fields, attachment thumbnails and any reply. initLayout reads the login code, id and flag before
 * initViews branches on them. Picked pictures flow from Select_image, which records the target
 * slot and views, through onActivityResult into the bitmaps and imagePaths arrays; Clear_image
 * compacts those arrays and uploadImages reads them. Every request goes through the shared
 * MyApp.httpClient, handing its response to a handler class built with this activity.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communication;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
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
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;
import com.branenex.basicmanageandcontrol.qd.activity.rentalhouse.RentalHouseListActivity;
import com.branenex.basicmanageandcontrol.dialog.PoliceRegionPickerListener;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.BitmapUtil;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ParamEncoder;
import com.branenex.basicmanageandcontrol.address.view.HelpView;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MakeSuggestionActivity extends BaseActivity {
	LinearLayout addLayout;
	ImageView image1;
	/**
	 * Full-size download URLs that loadDetail builds, one per attachment id in fjlist.
	 */
	String[] photoUrls;
	/**
	 * Raw attachment ids from fjlist, kept unchanged so they can be sent as the pkid of a delete.
	 */
	String[] photoNames;
	/**
	 * Thumbnail URLs (size=200) that loadDetail builds, in the same order as photoUrls.
	 */
	private String[] thumbUrls;
	private LinearLayout oldImageLayout;
	private LinearLayout newImageLayout;
	private RelativeLayout oldLayout1;
	private RelativeLayout oldLayout2;
	private RelativeLayout oldLayout3;
	private RelativeLayout layout1;
	private RelativeLayout layout2;
	private RelativeLayout layout3;
	private ImageButton backButton;
	private ImageView image2;
	private ImageView image3;
	private ImageView oldImage1;
	private ImageView oldImage2;
	private ImageView oldImage3;
	private ImageView oldClear1;
	private ImageView oldClear2;
	private ImageView oldClear3;
	private ImageView currentClear;
	private Button submitButton;
	ImageView currentImage;
	private LinearLayout picLayout;
	int screenWidth;
	int screenHeight;
	PopupWindow picPopup;
	LinearLayout.LayoutParams photoParams;
	/**
	 * Picture slot 0, 1 or 2 set by Select_image; onActivityResult uses it to index bitmaps and
	 * imagePaths and to decide which next slot to reveal.
	 */
	int selectedIndex;
	private TextView titleView;
	String loginCode;
	TextView addText;
	private ImageView addPicView;
	private ScrollView contentScroll;
	/**
	 * Decoded, downscaled picture per slot; only indexes 0 to 2 are written, because selectedIndex
	 * never goes higher.
	 */
	private Bitmap[] bitmaps = new Bitmap[4];
	/**
	 * Temp file path per picture slot, where "" marks an empty slot; uploadImages reads only the
	 * first three entries.
	 */
	private String[] imagePaths = new String[5];
	String id;
	private TextView tipText;
	String pendingId;
	private String pendingTag;
	private LinearLayout replyLayout;
	/**
	 * "" selects compose mode, while "xq" and "cxmxq" select the read-only detail views;
	 * initLayout turns a missing extra into "".
	 */
	String flag = "";
	/**
	 * Starts at 1 and grows by one each time a picture result lands in slot 0 or slot 1.
	 */
	int imageCount = 1;
	Handler handler = new FinishActivityHandler(this);

	TimerTask timerTask = new DelayedMessageTask(this);
	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;

	/**
	 * Posts a delete for one stored attachment, sending type fjxx, the URL-encoded login code as
	 * userId and the given id as pkid, with the reply going to MessageResponseHandler.
	 * RentalHouseListActivity.needRefresh is set to 1 before the request is sent.
	 */
	final void deleteAttachment(String id) {
		MyApp.checkLogin(this);
		RentalHouseListActivity.needRefresh = 1;
		String deleteAttachmentUrl = AppConfig.URL + "mobile/zp/logoff.do";
		RequestParams params = new RequestParams();
		params.put("type", "fjxx");
		// UTF-8 is a charset every Java platform must support, so this catch is not expected to
		// run.
		try {
			params.put("userId",
					URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8"));
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}

		params.put("pkid", id);
		MyApp.httpClient.post(deleteAttachmentUrl, params,
				new MessageResponseHandler(this));
	}

	/**
	 * Fills the read-only form from a detail JSON object, where fjlist is a comma-separated list
	 * of attachment ids.
	 */
	final void loadDetail(JSONObject jsonObject) {
		try {
			String fjlist = jsonObject.getString("fjlist");
			// The split calls give separate arrays, so thumbnail and full-size URLs can be built in
			// place without overwriting each other, while photoNames keeps the raw ids that the
			// delete marks send.
			thumbUrls = fjlist.split(",");
			photoUrls = fjlist.split(",");
			photoNames = fjlist.split(",");
			// An empty fjlist still splits into one element, [""], so the check on the first
			// element is what detects "no attachments".
			if (photoUrls.length > 0) {
				if (photoUrls[0].equals("")) {
					oldImageLayout.setVisibility(View.GONE);
				} else {
					oldImageLayout.setVisibility(View.VISIBLE);
				}
			} else {
				oldImageLayout.setVisibility(View.GONE);
			}
			// Each id becomes two URLs. For example, id "a1" becomes
			// ...queryOne.do?type=fjxx&userId=<encoded login>&pkid=a1 for the full picture and
			// ...queryThumbnail.do?size=200&type=fjxx&userId=...&pkid=a1 for the thumbnail.
			for (int i = 0; i < photoUrls.length; i++) {
				try {
					photoUrls[i] = AppConfig.URL
							+ "mobile/zp/queryOne.do?type=fjxx&"
							+ "userId="
							+ URLEncoder.encode(
									MyApp.getPreference("logincode"), "utf-8")
							+ "&pkid=" + photoUrls[i];
					thumbUrls[i] = AppConfig.URL
							+ "mobile/zp/queryThumbnail.do?size=200&type=fjxx&"
							+ "userId="
							+ URLEncoder.encode(
									MyApp.getPreference("logincode"), "utf-8")
							+ "&pkid=" + thumbUrls[i];
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}
			// All three thumbnail slots are hidden first, then one is shown per index. Ids past
			// the third get no slot. When fjlist is empty, slot one is still shown here, but its
			// parent oldImageLayout stays hidden.
			oldLayout1.setVisibility(View.GONE);
			oldLayout2.setVisibility(View.GONE);
			oldLayout3.setVisibility(View.GONE);
			for (int i = 0; i < photoUrls.length; i++) {
				if (i == 0) {
					oldLayout1.setVisibility(View.VISIBLE);
					imageLoader.displayImage(thumbUrls[i], oldImage1,
							displayOptions);
				}
				if (i == 1) {
					oldLayout2.setVisibility(View.VISIBLE);
					imageLoader.displayImage(thumbUrls[i], oldImage2,
							displayOptions);
				}
				if (i == 2) {
					oldLayout3.setVisibility(View.VISIBLE);
					imageLoader.displayImage(thumbUrls[i], oldImage3,
							displayOptions);
				}
			}
			TextView text = (TextView) findViewById(R.id.title);
			text.setText(jsonObject.getString("xxbt"));
			text.setEnabled(false);
			text = (TextView) findViewById(R.id.neirong);
			// A literal "null" string from the server is shown as an empty field here and in the
			// fields below.
			text.setText(jsonObject.getString("xxnr").equals("null") ? ""
					: jsonObject.getString("xxnr"));
			text.setEnabled(false);
			text = (TextView) findViewById(R.id.xiexinlx);
			text.setText(jsonObject.getString("xxlx_droplb"));

			text = (TextView) findViewById(R.id.name);
			text.setText(jsonObject.getString("name"));

			text = (TextView) findViewById(R.id.lxdh);
			text.setText(jsonObject.getString("lxdh").equals("null") ? ""
					: jsonObject.getString("lxdh"));

			text = (TextView) findViewById(R.id.dizhi);
			text.setText(jsonObject.getString("lxdz").equals("null") ? ""
					: jsonObject.getString("lxdz"));
			// Only "Y" checks the public radio button and any other value checks the other one;
			// both are then made unclickable so the choice stays read-only.
			if (jsonObject.getString("sfgk").equals("Y")) {
				((RadioButton) findViewById(R.id.gongkai)).setChecked(true);
			} else {
				((RadioButton) findViewById(R.id.bugongkai)).setChecked(true);
			}
			((RadioButton) findViewById(R.id.gongkai)).setClickable(false);
			((RadioButton) findViewById(R.id.bugongkai)).setClickable(false);
			text = (TextView) findViewById(R.id.lyr);
			text.setText(jsonObject.getString("lyr").equals("null") ? ""
					: jsonObject.getString("lyr"));

			String dfnr = jsonObject.getString("dfnr");
			// The reply block is revealed only when dfnr is neither empty nor "null"; otherwise it
			// keeps the visibility it had.
			if (!dfnr.equals("") && !dfnr.equals("null")) {
				replyLayout.setVisibility(View.VISIBLE);
				TextView detail = (TextView) findViewById(R.id.dfxx);
				detail.setText(dfnr);
				text = (TextView) findViewById(R.id.dfsj);
				text.setText(jsonObject.getString("clsj").equals("null") ? ""
						: jsonObject.getString("clsj"));
				text = (TextView) findViewById(R.id.fbsj);
				text.setText(jsonObject.getString("djsj").equals("null") ? ""
						: jsonObject.getString("djsj"));
				text = (TextView) findViewById(R.id.dfr);
				text.setText(jsonObject.getString("slrxm").equals("null") ? ""
						: jsonObject.getString("slrxm"));
				text = (TextView) findViewById(R.id.dfdw);
				String dfdw = jsonObject.getString("sldwmc");
				if (dfdw.equals("null")) {
					text.setText("");
				} else {
					text.setText(dfdw);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sends a new message as a GET request whose jsonstr is the JSON text, URL-encoded and then
	 * passed through ParamEncoder.encode. An empty loginCode sends an empty userId, so anonymous
	 * users can still submit. The reply goes to SubmitResponseHandler.
	 */
	final void submitSuggestion(JSONObject jsonObject1) {
		MyApp.checkLogin(this);
		String url = "";
		try {
			if (loginCode.equals("")) {
				url = AppConfig.URL + "mobile/hdjl/addHdjl.do?userId=&jsonstr="
						+ ParamEncoder.encode(URLEncoder.encode(
								jsonObject1.toString(), "utf-8"));
			} else {
				url = AppConfig.URL
						+ "mobile/hdjl/addHdjl.do?userId="
						+ URLEncoder.encode(
								MyApp.getPreference("logincode"), "utf-8")
						+ "&jsonstr="
						+ ParamEncoder.encode(URLEncoder.encode(
								jsonObject1.toString(), "utf-8"));
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		MyApp.httpClient.get(url, new SubmitResponseHandler(this));
	}

	/**
	 * Posts the picked pictures as one JSON array linked to the record through relationId "HDJL_"
	 * + id, so id must hold the record's id when this runs.
	 */
	final void uploadImages() {
		MyApp.checkLogin(this);
		String url = AppConfig.URL + "mobile/zp/add.do";
		RequestParams params = new RequestParams();
		params.put("type", "fjxx");
		try {
			params.put("userId",
					URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8"));
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}

		params.put("relationId", "HDJL_" + id);
		List<String> paths = new ArrayList<String>();
		// Slots that are null, "" or "null" are skipped, so pictures removed through Clear_image
		// are not uploaded and the array holds only the filled slots, in order.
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
		// Each entry carries the file path, a fixed "image/png" type and the file's Base64 content
		// from MyApp.encodeFileBase64.
		for (int index = 0; index < paths.size(); index++) {
			JSONObject item = new JSONObject();
			try {
				item.put("fileName", paths.get(index));
				item.put("type", "image/png");
				item.put("affix", MyApp.encodeFileBase64(paths.get(index)));
				jsonArray.put(item);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		try {
			// The array gets the same URL-encode-then-ParamEncoder treatment as the message
			// payload in submitSuggestion.
			params.put(
					"jsonstr",
					ParamEncoder.encode(URLEncoder.encode(
							jsonArray.toString(), "utf-8")));
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		MyApp.httpClient.post(url, params, new SaveResponseHandler(this));
	}

	/**
	 * Builds the picture-source popup once: button01 starts the camera listener and button02 the
	 * gallery listener. Select_image shows this popup, so it must exist before any picture slot is
	 * tapped; initViews creates it first.
	 */
	private void initPickerPopup() {
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_picsc,
				null);
		TextView button01 = (TextView) view.findViewById(R.id.button01);
		TextView button02 = (TextView) view.findViewById(R.id.button02);
		button01.setOnClickListener(new CameraClickListener(this));
		button02.setOnClickListener(new GalleryPickListener(this));

		picPopup = new PopupWindow(view, LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		picPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));// 消除边框
		picPopup.setAnimationStyle(R.style.AppBaseTheme); // 动画
		picPopup.setFocusable(true);
	}

	/**
	 * Marks picture slots 0 to 3 as empty with "" and clears pendingTag; index 4 keeps its initial
	 * null.
	 */
	private void resetImages() {
		for (int i = 0; i < 4; i++) {
			imagePaths[i] = "";
		}
		pendingTag = "";
	}

	/**
	 * Fetches one record for the detail modes. "xq" queries by pkid together with the encoded
	 * login code, and "cxmxq" queries with the id as cxm and no userId. Any other flag leaves url
	 * null, and initViews calls this only for those two flags.
	 */
	private void loadSuggestion() {
		MyApp.checkLogin(this);
		String url = null;
		try {
			if (flag.equals("xq")) {
				url = AppConfig.URL
						+ "mobile/hdjl/queryHdjl.do?pkid="
						+ id
						+ "&userId="
						+ URLEncoder.encode(
								MyApp.getPreference("logincode"), "utf-8");
			} else if (flag.equals("cxmxq")) {
				url = AppConfig.URL + "mobile/hdjl/queryHdjl.do?cxm=" + id;
			}
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		MyApp.httpClient.get(url, new DetailResponseHandler(this));
	}

	/**
	 * Shows the hdjl_pic placeholder while loading, for an empty URI and on failure. Results are
	 * cached in memory and on disk, EXIF orientation is applied, and RGB_565 stores 2 bytes per
	 * pixel instead of ARGB_8888's 4.
	 */
	private void initImageOptions(Context context) {
		displayOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.hdjl_pic)
				.showImageForEmptyUri(R.drawable.hdjl_pic)
				.imageScaleType(ImageScaleType.EXACTLY)
				.showImageOnFail(R.drawable.hdjl_pic).cacheInMemory(true)
				.cacheOnDisk(true).considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
	}

	/**
	 * Removes one new picture and shifts the later ones left, so filled slots stay contiguous from
	 * slot 0. A slot view's tag is Integer 1 when it holds a picture and "" when it is empty.
	 */
	public void Clear_image(View v) {
		switch (v.getId()) {
		case R.id.image_clear1:
			imagePaths[0] = "";
			((ImageView) findViewById(R.id.image_1))
					.setImageResource(R.drawable.addimage);

			// Paths shift with the pictures: [A, B, C] becomes [B, C, ""].
			imagePaths[0] = imagePaths[1];
			imagePaths[1] = imagePaths[2];
			imagePaths[2] = "";

			// 处理图片一
			if (image2.getTag() == "") {
				addLayout.setVisibility(View.VISIBLE);
			} else {
				image2.setTag("");
				this.image1.setImageDrawable(image2.getDrawable());
				layout1.setVisibility(View.VISIBLE);
			}

			// 处理图片二
			if (image3.getTag() == "") {
				currentClear = (ImageView) findViewById(R.id.image_clear2);
				currentClear.setVisibility(View.INVISIBLE);
				image2.setImageResource(R.drawable.addimage);
				image2.setTag("");
				this.layout3.setVisibility(View.INVISIBLE);
			} else {
				image3.setTag("");
				this.image2.setImageDrawable(image3.getDrawable());
				this.image2.setTag(1);
				this.image3.setImageResource(R.drawable.addimage);
				currentClear = (ImageView) findViewById(R.id.image_clear3);
				currentClear.setVisibility(View.INVISIBLE);
			}

			break;
		case R.id.image_clear2:
			// Clearing the middle slot turns [A, B, C] into [A, C, ""], and the views follow the
			// same shift.
			imagePaths[1] = imagePaths[2];
			imagePaths[2] = "";
			if (image3.getTag() == "") {
				currentClear = (ImageView) findViewById(R.id.image_clear2);
				currentClear.setVisibility(View.INVISIBLE);
				image2.setImageResource(R.drawable.addimage);
				image2.setTag("");
				this.layout3.setVisibility(View.INVISIBLE);
			} else {
				this.image2.setImageDrawable(image3.getDrawable());
				this.image2.setTag(1);
				this.image3.setImageResource(R.drawable.addimage);
				this.image3.setTag("");
				currentClear = (ImageView) findViewById(R.id.image_clear3);
				currentClear.setVisibility(View.INVISIBLE);
			}
			break;
		// The last slot has nothing after it, so it is emptied and its clear icon hidden.
		case R.id.image_clear3:
			imagePaths[2] = "";
			((ImageView) findViewById(R.id.image_3))
					.setImageResource(R.drawable.addimage);
			v.setVisibility(View.GONE);
			image3.setTag("");
			break;
		}
	}

	/**
	 * Records which image view and which clear icon the coming picture result should fill, and the
	 * slot index, then opens the camera/gallery popup centered over the scroll view.
	 */
	public void Select_image(View v) {
		currentImage = (ImageView) v;
		switch (v.getId()) {
		case R.id.image_1:
			// Only the first slot forces its parent layout visible, since later slots are revealed
			// by onActivityResult.
			RelativeLayout layout = (RelativeLayout) v.getParent();
			layout.setVisibility(View.VISIBLE);
			selectedIndex = 0;
			currentClear = (ImageView) findViewById(R.id.image_clear1);
			break;
		case R.id.image_2:
			selectedIndex = 1;
			currentClear = (ImageView) findViewById(R.id.image_clear2);
			break;
		case R.id.image_3:
			selectedIndex = 2;
			currentClear = (ImageView) findViewById(R.id.image_clear3);
			break;
		}
		picPopup.showAtLocation(contentScroll, Gravity.CENTER, 0, 0);
	}

	/**
	 * Wraps the form in a HelpView and reads the login code, id and flag that initViews later
	 * branches on. An empty login code means an anonymous user.
	 */
	@Override
	public void initLayout() {
		setContentView(new HelpView(context, R.layout.activity_makesuggestion,
				"MakeSuggestionActivity", "小助手"));

		loginCode = MyApp.getPreference("logincode");
		imageLoader = ImageLoader.getInstance();
		id = getIntent().getStringExtra("id");
		flag = getIntent().getStringExtra("flag");

		// 参数设置
		if (id == null) {
			id = "";
		}
		if (flag == null) {
			flag = "";
		}
		initImageOptions(this);
	}

	/**
	 * Looks up the views, sizes the picture slots to the screen, then configures the form for
	 * compose or detail mode according to flag.
	 */
	@Override
	public void initViews() {
		initPickerPopup();
		contentScroll = ((ScrollView) findViewById(R.id.content));
		tipText = (TextView) findViewById(R.id.tishixx);
		replyLayout = (LinearLayout) findViewById(R.id.dfxx_layout);
		picLayout = (LinearLayout) findViewById(R.id.layout_pic);
		oldImageLayout = (LinearLayout) findViewById(R.id.imgliold);
		newImageLayout = (LinearLayout) findViewById(R.id.imgli);
		oldClear1 = (ImageView) findViewById(R.id.image_clear1old);
		oldClear2 = (ImageView) findViewById(R.id.image_clear2old);
		oldClear3 = (ImageView) findViewById(R.id.image_clear3old);
		oldClear1.setOnClickListener(new FirstImageClickListener(this));
		oldClear2.setOnClickListener(new SecondImageClickListener(this));
		oldClear3.setOnClickListener(new ThirdImageClickListener(this));

		// 获取屏幕尺寸
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		// Each picture slot is a square a quarter of the screen width minus 10 px; on a 1080 px
		// wide screen that is 260 px, with a 30 px left margin.
		photoParams = new LinearLayout.LayoutParams(screenWidth / 4 - 10,
				screenWidth / 4 - 10);
		photoParams.setMargins(30, 0, 0, 0);

		layout1 = (RelativeLayout) findViewById(R.id.layout_1);
		layout1.setLayoutParams(photoParams);
		layout2 = (RelativeLayout) findViewById(R.id.layout_2);
		layout2.setLayoutParams(photoParams);
		layout3 = (RelativeLayout) findViewById(R.id.layout_3);
		layout3.setLayoutParams(photoParams);

		oldLayout1 = (RelativeLayout) findViewById(R.id.layout_1old);
		oldLayout1.setLayoutParams(photoParams);
		oldLayout2 = (RelativeLayout) findViewById(R.id.layout_2old);
		oldLayout2.setLayoutParams(photoParams);
		oldLayout3 = (RelativeLayout) findViewById(R.id.layout_3old);
		oldLayout3.setLayoutParams(photoParams);

		RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(
				screenWidth / 4 - 10, screenWidth / 4 - 10);
		image1 = (ImageView) findViewById(R.id.image_1);
		image2 = (ImageView) findViewById(R.id.image_2);
		image3 = (ImageView) findViewById(R.id.image_3);
		oldImage1 = (ImageView) findViewById(R.id.image_1old);
		oldImage2 = (ImageView) findViewById(R.id.image_2old);
		oldImage3 = (ImageView) findViewById(R.id.image_3old);
		image1.setLayoutParams(imageParams);
		image2.setLayoutParams(imageParams);
		image3.setLayoutParams(imageParams);
		oldImage1.setLayoutParams(imageParams);
		oldImage2.setLayoutParams(imageParams);
		oldImage3.setLayoutParams(imageParams);
		oldImage1.setOnClickListener(new FirstImageDetailClickListener(this));
		oldImage2.setOnClickListener(new SecondImageDetailClickListener(this));
		oldImage3.setOnClickListener(new ThirdImageDetailClickListener(this));
		addLayout = (LinearLayout) findViewById(R.id.addli);
		addText = (TextView) findViewById(R.id.add);
		addPicView = (ImageView) findViewById(R.id.addpic);
		addPicView.setLayoutParams(photoParams);
		addPicView.setOnClickListener(new DelegateClickListener(this));
		submitButton = (Button) findViewById(R.id.submit);
		backButton = (ImageButton) findViewById(R.id.head_back);
		titleView = (TextView) findViewById(R.id.head_title);
		titleView.setText("写信");

		// Both detail flags hide submit; the same flags also decide below which rows and pickers
		// are active.
		if (flag.equals("xq") || flag.equals("cxmxq")) {
			submitButton.setVisibility(View.GONE);
		}
		// 处理名称，联系电话，地址
		if (loginCode.equals("")) {
			findViewById(R.id.name_layout).setVisibility(View.VISIBLE);
			findViewById(R.id.dizhi_layout).setVisibility(View.VISIBLE);
			findViewById(R.id.lxdh_layout).setVisibility(View.VISIBLE);
		}
		// 处理信息类型
		if (!flag.equals("xq") && !flag.equals("cxmxq")) {
			findViewById(R.id.xiexinlx_layout).setOnClickListener(
					new PoliceRegionPickerListener(MakeSuggestionActivity.this,
							R.id.xiexinlx, "类型",
							new String[] { "SQJW_HDJL_XXLX" }, "lx"));
		}

		// Slots start empty, so uploadImages sends nothing unless a picture was picked.
		resetImages();

		// The detail modes show the stored-attachment row, hide every editing control and fetch
		// the record; compose mode shows the editable picture row instead.
		if (flag.equals("xq")) {
			oldImageLayout.setVisibility(View.VISIBLE);
			newImageLayout.setVisibility(View.GONE);
			addLayout.setVisibility(View.GONE);
			submitButton.setVisibility(View.GONE);
			picLayout.setVisibility(View.GONE);
			loadSuggestion();
		} else if (flag.equals("cxmxq")) {
			oldImageLayout.setVisibility(View.VISIBLE);
			newImageLayout.setVisibility(View.GONE);
			addLayout.setVisibility(View.GONE);
			submitButton.setVisibility(View.GONE);
			picLayout.setVisibility(View.GONE);
			loadSuggestion();
		} else {
			oldImageLayout.setVisibility(View.GONE);
			newImageLayout.setVisibility(View.VISIBLE);
			addLayout.setVisibility(View.VISIBLE);
			submitButton.setVisibility(View.VISIBLE);
			picLayout.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void initListeners() {
		// Both buttons use listener classes that take this activity, so the views from initViews
		// must already be assigned.
		backButton.setOnClickListener(new CloseClickListener(this));
		submitButton.setOnClickListener(new SubmitClickListener(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 2 is the gallery and 3 is the camera. Both scale the picture down to
		// 500x600 and store it in the slot chosen by Select_image via selectedIndex. Other request
		// codes leave resultHandled false, so no extra slot is revealed.
		if (resultCode == RESULT_OK) {
			boolean resultHandled = false;
			switch (requestCode) {
			case 2: // 相册
				if (requestCode == 2
						&& resultCode == RESULT_OK && data != null) {
					Uri selectedImage = data.getData();
					// The gallery Uri is resolved to a file path through the MediaStore DATA
					// column. The cursor is closed in finally, and a missing cursor or path breaks
					// out with resultHandled still false.
					String[] projects = { MediaStore.Images.Media.DATA };
					Cursor cursor = getContentResolver().query(selectedImage,
							projects, null, null, null);
					if (cursor == null) {
						break;
					}
					String path = null;
					try {
						int columnIndex = cursor.getColumnIndex(projects[0]);
						if (cursor.moveToFirst() && columnIndex >= 0) {
							path = cursor.getString(columnIndex);
						}
					} finally {
						cursor.close();
					}
					if (path == null) {
						break;
					}
					// 压缩图片
					bitmaps[selectedIndex] = BitmapUtil.decodeSampledBitmap(
							path, 500, 600);
					if (bitmaps[selectedIndex] != null) {
						// 保存图片
						imagePaths[selectedIndex] = BitmapUtil.saveTempBitmap(
								data, bitmaps[selectedIndex]);
						try {
							addLayout.setVisibility(View.GONE);
							currentImage.setVisibility(View.VISIBLE);
							currentImage
									.setImageBitmap(bitmaps[selectedIndex]);
							currentImage.setTag(1);

							if (currentClear != null) {
								currentClear.setVisibility(View.VISIBLE);
							}
							resultHandled = true;
						} catch (Exception e) {
							resultHandled = true;
						}
					} else {
						resultHandled = true;
					}
				} else {
					resultHandled = true;
				}
				break;
			case 3: // 拍照
				// The camera result is read from the fixed file images/workupload.jpg under
				// external storage rather than from the intent; decoding exceptions are swallowed
				// and the null check below decides what happens next.
				try {
					// 压缩图片
					bitmaps[selectedIndex] = BitmapUtil
							.decodeSampledBitmap(
									Environment.getExternalStorageDirectory()
											+ "/images/workupload.jpg", 500,
									600);

				} catch (Exception e1) {
				}

				if (bitmaps[selectedIndex] != null) {
					// 保存图片
					imagePaths[selectedIndex] = BitmapUtil.saveTempBitmap(data,
							bitmaps[selectedIndex]);
					try {
						addLayout.setVisibility(View.GONE);
						currentImage.setVisibility(View.VISIBLE);
						currentImage.setImageBitmap(bitmaps[selectedIndex]);
						currentImage.setTag(1);

						if (currentClear != null) {
							currentClear.setVisibility(View.VISIBLE);
						}
						resultHandled = true;
					} catch (Exception e) {
						resultHandled = true;
					}
				} else {
					resultHandled = true;
				}
				break;
			}

			// Filling slot 0 reveals slot 1, and filling slot 1 reveals slot 2; slot 2 reveals
			// nothing. The revealed slot is tagged "" unless it already holds a picture (tag 1),
			// so replacing an earlier picture keeps later ones. resultHandled is also true when
			// decoding returned null, so the next slot is revealed in that case too.
			if (resultHandled) {
				switch (selectedIndex) {
				case 0:
					imageCount += 1;
					layout2.setVisibility(View.VISIBLE);
					if (!Integer.valueOf(1).equals(image2.getTag())) {
						image2.setTag("");
					}
					break;
				case 1:
					imageCount += 1;
					layout3.setVisibility(View.VISIBLE);
					if (!Integer.valueOf(1).equals(image3.getTag())) {
						image3.setTag("");
					}
					break;
				}
			}
		}
		// The base class still receives every result, including codes not handled here.
		super.onActivityResult(requestCode, resultCode, data);
	}
}
