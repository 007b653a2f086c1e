package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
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
import com.branenex.basicmanageandcontrol.qd.activity.population.FloatingPopulationListActivity;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.BitmapUtil;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ParamEncoder;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.fenvatia.cc.idcard.vo.IdCardInfo;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * initViews reads flag, which initLayout assigns, and both use views and popups that initLayout
 * creates, so initLayout has to run first.
 */
public class RegisteresclActivity extends BaseActivity {
	private ImageButton backButton;
	private TextView buyDateView;
	/**
	 * id is sent as ywlsh; flag equal to "bg" selects change mode; tradeType and dwlx come from
	 * preferences, not from the intent; relationId is sent with photo uploads.
	 */
	String id, flag, tradeType, dwlx, relationId;
	ImageView currentImage;
	LinearLayout addLayout;
	private ImageView currentClear;
	PopupWindow deletePopup, confirmPopup;
	/**
	 * selectedIndex is the photo slot, 0 to 2, that Select_image picked; onActivityResult uses it
	 * to index bitmaps and imagePaths.
	 */
	int selectedIndex, screenWidth, screenHeight;
	private Button submitButton;
	ScrollView contentView;
	private TextView titleView;
	private Button rightButton;
	TextView addText;
	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;
	private RelativeLayout layout1, layout2, layout3, oldLayout1, oldLayout2,
			oldLayout3;
	ImageView image1;

	private ImageView image2, image3, oldImage1, oldImage2, oldImage3,
			oldClear1, oldClear2, oldClear3;
	private LinearLayout oldImageLayout;
	private ImageView addPic;
	/**
	 * The code reads and writes slots 0 to 2 of both arrays; an upload skips any slot holding
	 * null, "" or the text "null".
	 */
	private Bitmap bitmaps[] = new Bitmap[4];
	private String imagePaths[] = new String[5];// 保存用以上传的图片路径
	int imageCount = 1;// 用以控制第几张图片
	LinearLayout.LayoutParams itemParams;// 重建图片布局
	PopupWindow captchaPopup;// 验证码弹出窗口
	/**
	 * These three arrays come from the same fjlist split, so index i in each refers to the same
	 * attachment; fillDetail turns thumbUrls and detailUrls into URLs, while pkIds keeps the raw
	 * ids.
	 */
	private String[] thumbUrls;
	String[] pkIds;
	String[] detailUrls;
	private TextView identifyView;

	private String zjhm;

	/** 删除附件 */
	final void deleteAttachment(String pkid) {
		// Sets the population list's refresh flag before the request is sent, then posts the
		// attachment pkid with type fjxx and txlb rx; if URL-encoding the login code throws, the
		// request goes out without userId.
		MyApp.showLoading(this);
		FloatingPopulationListActivity.needRefresh = 1;
		String url = AppConfig.URL + "mobile/zp/logoff.do";
		RequestParams params = new RequestParams();
		params.put("type", "fjxx");
		params.put("txlb", "rx");
		try {
			params.put("userId",
					URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8"));
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		params.put("pkid", pkid);
		MyApp.httpClient.post(url, params, new ReloadSessionResponseHandler(
				RegisteresclActivity.this));
	}

	/** 显示删除操作的提示对话框 */
	final void showDeleteDialog(String pkid) {
		// A new confirm popup is built on each call, and its delete listener carries the pkid; it
		// is shown centred over contentView, so initLayout must have run.
		View deleteView = LayoutInflater.from(context).inflate(
				R.layout.dialog_picdel, null);
		TextView delete = (TextView) deleteView.findViewById(R.id.button01);
		TextView cancel = (TextView) deleteView.findViewById(R.id.button02);
		delete.setOnClickListener(new DismissAndSelectClickListener(this, pkid));
		cancel.setOnClickListener(new DismissDialogClickListener3(this));
		confirmPopup = new PopupWindow(deleteView, ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		confirmPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		confirmPopup.setAnimationStyle(R.style.AppBaseTheme);
		confirmPopup.setFocusable(true);
		confirmPopup.showAtLocation(contentView, Gravity.CENTER, 0, 0);
	}

	/** 保存二手车辆交易信息 */
	void saveTrade(RequestParams params) {
		// The caller builds every trade field in params; this method only adds the loading
		// indicator and the endpoint.
		String url = AppConfig.URL + "mobile/jy/savejyxx.do";
		MyApp.showLoading(this);
		MyApp.httpClient.post(url, params, new RegisterSessionResponseHandler(this));
	}

	/** 填充身份证识别信息 */
	private void fillIdCardInfo(IdCardInfo infoBean) {
		try {
			// The recognition bytes are decoded as GBK before JSON parsing; if a key is missing,
			// parsing stops there and any field already set keeps its new text.
			String json = new String(infoBean.getCharInfo(), "gbk");
			JSONObject success = new JSONObject(json.trim());

			TextView cardText = (TextView) findViewById(R.id.goumai_shenfenzheng);
			((TextView) findViewById(R.id.goumai_shenfenzheng))
					.setText(success.getJSONObject("Num").getString("value"));
			((TextView) findViewById(R.id.goumairen)).setText(success
					.getJSONObject("Name").getString("value"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/** 填充详情信息 */
	void fillDetail(JSONObject result) {
		try {
			// 采用http方式访问图片方式
			String fjlist = result.getString("fjlist");
			// Each array gets its own split so that rewriting one into URLs leaves the others
			// unchanged.
			thumbUrls = fjlist.split(",");
			pkIds = fjlist.split(",");
			detailUrls = fjlist.split(",");

			// An empty fjlist splits into one empty element, so the inner check hides the block; a
			// list of only commas splits into zero elements and hits the else branch.
			if (detailUrls.length > 0) {
				if (detailUrls[0].equals("")) {
					oldImageLayout.setVisibility(View.GONE);
				} else {
					oldImageLayout.setVisibility(View.VISIBLE);
				}
			} else {
				oldImageLayout.setVisibility(View.GONE);
			}

			for (int i = 0; i < detailUrls.length; i++) {
				try {
					// For pkid "a" this yields .../mobile/zp/queryOne.do?type=fjxx&userId=<encoded
					// code>&pkid=a&txlb=rx; only userId is URL-encoded.
					detailUrls[i] = AppConfig.URL
							+ "mobile/zp/queryOne.do?type=fjxx&userId="
							+ URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8")
							+ "&pkid=" + detailUrls[i] + "&txlb=rx";

					// Same query as the full image, but through queryThumbnail.do with size=200;
					// these are the URLs actually shown in the slots.
					thumbUrls[i] = AppConfig.URL
							+ "mobile/zp/queryThumbnail.do?size=200&type=fjxx&userId="
							+ URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8")
							+ "&pkid=" + thumbUrls[i] + "&txlb=rx";

				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}

			// 隐藏所有imageview
			oldLayout1.setVisibility(View.GONE);
			oldLayout2.setVisibility(View.GONE);
			oldLayout3.setVisibility(View.GONE);
			for (int i = 0; i < detailUrls.length; i++) {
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
			TextView cardText = (TextView) findViewById(R.id.cardid);

			((TextView) findViewById(R.id.jiaoyiren)).setText(result
					.getString("jyrxm"));
			((TextView) findViewById(R.id.jiaoyi_shenfenzheng)).setText(result
					.getString("jyrgmsfhm").replace(" ", ""));

			((TextView) findViewById(R.id.jiaoyi_dianhua)).setText(result
					.getString("jyrlxfs"));
			((TextView) findViewById(R.id.dizhi)).setText(result
					.getString("cxdwhgrzz"));
			((TextView) findViewById(R.id.shuliang)).setText(result
					.getString("sl"));
			((TextView) findViewById(R.id.laiyuan)).setText(result
					.getString("ly"));
			((TextView) findViewById(R.id.wpyxzm)).setText(result
					.getString("wpyxzm"));
			((TextView) findViewById(R.id.jyje)).setText(result
					.getString("jyje"));

			((TextView) findViewById(R.id.bz)).setText(result.getString("bz"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/** 上传图片 */
	final void uploadImages() {
		// The ID number sent as zjhm is read from the form at call time, so it must be filled in
		// before the upload.
		MyApp.showLoading(this);
		String url = AppConfig.URL + "mobile/zp/add.do";

		RequestParams params = new RequestParams();
		params.put("type", "fjxx");
		params.put("txlb", "rx");
		zjhm = ((TextView) findViewById(R.id.jiaoyi_shenfenzheng)).getText().toString();
		params.put("zjhm", zjhm);
		try {
			params.put("userId",
					URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8"));
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		params.put("relationId", relationId);

		// Non-empty paths are collected in slot order, so a gap closes up: with photos in slots 0
		// and 2, the array has two entries, slot 0's first.
		List<String> original = new ArrayList<String>();
		if (imagePaths[0] != null && !imagePaths[0].equals("")
				&& !imagePaths[0].equals("null")) {
			original.add(imagePaths[0]);
		}
		if (imagePaths[1] != null && !imagePaths[1].equals("")
				&& !imagePaths[1].equals("null")) {
			original.add(imagePaths[1]);
		}
		if (imagePaths[2] != null && !imagePaths[2].equals("")
				&& !imagePaths[2].equals("null")) {
			original.add(imagePaths[2]);
		}
		JSONArray fileArray = new JSONArray();
		for (int i = 0; i < original.size(); i++) {
			JSONObject jsonObject = new JSONObject();
			try {
				jsonObject.put("fileName", original.get(i));
				// Every file is labelled image/png whatever its real format; affix carries the
				// file content as MyApp.encodeFile returns it.
				jsonObject.put("type", "image/png");
				jsonObject.put("affix", MyApp.encodeFile(original.get(i)));
				fileArray.put(jsonObject);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		try {
			// The JSON array is URL-encoded first and then passed through ParamEncoder; with no
			// photos the text "[]" is still sent.
			params.put("jsonstr", ParamEncoder.encode(URLEncoder
					.encode(fileArray.toString(), "utf-8")));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		MyApp.httpClient.post(url, params, new FinishResponseHandler4(
				RegisteresclActivity.this));
	}

	/** 初始化选择图片弹出窗口 */
	private void initDeletePopup() {
		// This builds the photo-source popup: button01 starts capture through
		// CaptureImageClickListener and button02 dismisses it. It is built once here and shown by
		// Select_image.
		View deleteView = LayoutInflater.from(context).inflate(
				R.layout.dialog_picsc, null);
		TextView take = (TextView) deleteView.findViewById(R.id.button01);
		TextView cancel = (TextView) deleteView.findViewById(R.id.button02);
		take.setOnClickListener(new CaptureImageClickListener(this));
		cancel.setOnClickListener(new DismissDeleteClickListener(this));
		deletePopup = new PopupWindow(deleteView, ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		deletePopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		deletePopup.setAnimationStyle(R.style.AppBaseTheme);
		deletePopup.setFocusable(true);
	}

	/** 初始化查看图片验证码弹出窗口 */
	private void initCaptchaPopup() {
		// Built once and kept in captchaPopup; button01 and button02 are wired to
		// OpenVideoClickListener and OpenNfcClickListener.
		View captchaView = LayoutInflater.from(context).inflate(
				R.layout.dialog_yzm, null);
		TextView confirm = (TextView) captchaView.findViewById(R.id.button01);
		TextView cancel = (TextView) captchaView.findViewById(R.id.button02);
		confirm.setOnClickListener(new OpenVideoClickListener(this));
		cancel.setOnClickListener(new OpenNfcClickListener(this));
		captchaPopup = new PopupWindow(captchaView, ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		captchaPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		captchaPopup.setAnimationStyle(R.style.AppBaseTheme);
		captchaPopup.setFocusable(true);
	}

	/** 加载二手车辆信息 */
	final void loadDetail() {
		MyApp.showLoading(this);

		JSONObject params = new JSONObject();
		try {
			params.put("ywlsh", URLEncoder.encode(id + "", "utf-8"));
		} catch (JSONException e) {

			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		String url = null;
		try {
			// Only userId is URL-encoded here; id, tradeType and dwlx go into the query string as
			// they stand.
			url = AppConfig.URL + "mobile/jy/jyxxdetail.do?jylx="
					+ tradeType + "&dwlx=" + dwlx + "&ywlsh=" + id
					+ "&userId="
					+ URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		MyApp.httpClient.get(url,
				new DetailSessionResponseHandler(this));
	}

	/** 注销二手车辆交易信息 */
	final void cancelTrade() {
		MyApp.showLoading(this);
		// The trade list's refresh flag is set before the request is sent, whatever the outcome.
		JiaoyiListActivity.refreshFlag = 1;
		String url = AppConfig.URL + "mobile/jy/logoffjyxx.do";
		RequestParams params = new RequestParams();
		try {
			params.put("userId",
					URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8"));
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		params.put("ywlsh", id);
		params.put("dwlx", dwlx);
		MyApp.httpClient.post(url, params, new FinishOnSuccessResponseHandler3(
				RegisteresclActivity.this));
	}

	/** 初始化图片加载设置 */
	private void initImageOptions(Context context) {
		// One drawable serves as the loading, empty-URI and failure image; RGB_565 stores two
		// bytes per pixel instead of four, which halves bitmap memory at the cost of alpha.
		displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(
				R.drawable.ldrk_pic).showImageForEmptyUri(R.drawable.ldrk_pic).imageScaleType(
				ImageScaleType.EXACTLY).showImageOnFail(R.drawable.ldrk_pic)
				.cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).bitmapConfig(
						Bitmap.Config.RGB_565).build();
	}

	/** 清除某一图片 */
	public void Clear_image(View v) {
		// Clearing a slot shifts the later photos down one place, keeping filled slots contiguous.
		// Example: paths A, B, C in slots 0 to 2; clearing slot 0 leaves B, C, "" and moves the
		// drawables to match. The tag checks use ==, which matches because every empty tag is set
		// from the same interned "" literal.
		switch (v.getId()) {
		case R.id.image_clear1:

			// 重置新上传第一张图
			imagePaths[0] = "";
			((ImageView) findViewById(R.id.image_1))
					.setImageResource(R.drawable.addimage);

			// 重置三张图片路径
			imagePaths[0] = imagePaths[1];
			imagePaths[1] = imagePaths[2];
			imagePaths[2] = "";

			// An empty second slot means no photo is left, so the add prompt comes back; otherwise
			// the second drawable moves into the first image.
			if (image2.getTag() == "") {
				addLayout.setVisibility(View.VISIBLE);
			} else {
				image2.setTag("");
				image1.setImageDrawable(image2.getDrawable());
				layout1.setVisibility(View.VISIBLE);
			}

			// A null tag counts as empty here because slot 3's tag may never have been set.
			if (image3.getTag() == null || image3.getTag() == "") {
				currentClear = (ImageView) findViewById(R.id.image_clear2);
				currentClear.setVisibility(View.INVISIBLE);
				image2.setImageResource(R.drawable.addimage);
				image2.setTag("");
				layout3.setVisibility(View.INVISIBLE);
			} else {
				image3.setTag("");
				image2.setImageDrawable(image3.getDrawable());
				image2.setTag(1);
				image3.setImageResource(R.drawable.addimage);
				currentClear = (ImageView) findViewById(R.id.image_clear3);
				currentClear.setVisibility(View.INVISIBLE);
			}

			break;
		// Only slots 1 and 2 shift; slot 0 keeps its photo.
		case R.id.image_clear2:
			// 重置三张图片路径
			imagePaths[1] = imagePaths[2];
			imagePaths[2] = "";

			if (image3.getTag() == "") {
				currentClear = (ImageView) findViewById(R.id.image_clear2);
				currentClear.setVisibility(View.INVISIBLE);
				image2.setImageResource(R.drawable.addimage);
				image2.setTag("");
				layout3.setVisibility(View.INVISIBLE);
			} else {
				image2.setImageDrawable(image3.getDrawable());
				image2.setTag(1);
				image3.setImageResource(R.drawable.addimage);
				image3.setTag("");
				currentClear = (ImageView) findViewById(R.id.image_clear3);
				currentClear.setVisibility(View.INVISIBLE);
			}

			break;
		case R.id.image_clear3:
			imagePaths[2] = "";
			((ImageView) findViewById(R.id.image_3))
					.setImageResource(R.drawable.addimage);

			// v is the third clear button, so the button itself is hidden.
			v.setVisibility(View.GONE);
			image3.setTag("");
			break;
		default:
			break;
		}

	}

	/** 选择图片 */
	public void Select_image(View v) {
		// These fields stay set until the next call, and onActivityResult uses them to know which
		// slot the returned photo fills; an unknown id keeps the previous slot index and clear
		// button.
		currentImage = (ImageView) v;
		switch (v.getId()) {
		case R.id.image_1:
			((RelativeLayout) v.getParent()).setVisibility(View.VISIBLE);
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
		default:
			break;
		}

		deletePopup.showAtLocation(contentView, Gravity.CENTER, 0, 0);
	}

	@Override
	public void initLayout() {
		setContentView(R.layout.jiaoyi_escl);

		id = getIntent().getStringExtra("id");
		flag = getIntent().getStringExtra("flag");
		tradeType = MyApp.getPreference("jylx");
		dwlx = MyApp.getPreference("dwlx");

		// Both popups are built here so that Select_image and showDeleteDialog can show them later
		// without null checks.
		imageLoader = ImageLoader.getInstance();
		initImageOptions(this);
		// 新建图片验证码弹出窗口
		initCaptchaPopup();
		// 选择图片弹框
		initDeletePopup();
		contentView = (ScrollView) findViewById(R.id.content);

		identifyView = (TextView) findViewById(R.id.shibie);
		identifyView.setOnClickListener(new ShowPopupClickListener5(this));

		oldImageLayout = (LinearLayout) findViewById(R.id.imgliold);
		oldClear1 = (ImageView) findViewById(R.id.image_clear1old);
		oldClear2 = (ImageView) findViewById(R.id.image_clear2old);
		oldClear3 = (ImageView) findViewById(R.id.image_clear3old);

		oldClear1.setOnClickListener(new FirstItemClickListener5(
				RegisteresclActivity.this));
		oldClear2.setOnClickListener(new SecondItemClickListener3(
				RegisteresclActivity.this));
		oldClear3.setOnClickListener(new ThirdItemClickListener3(
				RegisteresclActivity.this));
		// Screen size is read once, so later size changes do not resize the slots.
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		// Each slot is a square a quarter of the screen width less 10 px; on a 1080 px wide screen
		// that is 260 px, with a 30 px left margin. The same params object is shared by all seven
		// views below.
		itemParams = new LinearLayout.LayoutParams(screenWidth / 4 - 10,
				screenWidth / 4 - 10);
		itemParams.setMargins(30, 0, 0, 0);

		layout1 = (RelativeLayout) findViewById(R.id.layout_1);
		layout1.setLayoutParams(itemParams);
		layout2 = (RelativeLayout) findViewById(R.id.layout_2);
		layout2.setLayoutParams(itemParams);
		layout3 = (RelativeLayout) findViewById(R.id.layout_3);
		layout3.setLayoutParams(itemParams);
		oldLayout1 = (RelativeLayout) findViewById(R.id.layout_1old);
		oldLayout1.setLayoutParams(itemParams);
		oldLayout2 = (RelativeLayout) findViewById(R.id.layout_2old);
		oldLayout2.setLayoutParams(itemParams);
		oldLayout3 = (RelativeLayout) findViewById(R.id.layout_3old);
		oldLayout3.setLayoutParams(itemParams);

		// This is a separate RelativeLayout params object of the same size, shared by the six
		// image views.
		RelativeLayout.LayoutParams imgParams = new RelativeLayout.LayoutParams(screenWidth / 4 - 10,
				screenWidth / 4 - 10);
		image1 = (ImageView) findViewById(R.id.image_1);
		image2 = (ImageView) findViewById(R.id.image_2);
		image3 = (ImageView) findViewById(R.id.image_3);

		oldImage1 = (ImageView) findViewById(R.id.image_1old);
		oldImage2 = (ImageView) findViewById(R.id.image_2old);
		oldImage3 = (ImageView) findViewById(R.id.image_3old);

		image1.setLayoutParams(imgParams);
		image2.setLayoutParams(imgParams);
		image3.setLayoutParams(imgParams);
		oldImage1.setLayoutParams(imgParams);
		oldImage2.setLayoutParams(imgParams);
		oldImage3.setLayoutParams(imgParams);

		oldImage1.setOnClickListener(new OpenFirstImageClickListener(this));
		oldImage2.setOnClickListener(new OpenSecondImageClickListener(this));
		oldImage3.setOnClickListener(new OpenThirdImageClickListener(this));

		addLayout = (LinearLayout) findViewById(R.id.addli);
		addText = (TextView) findViewById(R.id.add);

		addPic = (ImageView) findViewById(R.id.addpic);
		addPic.setLayoutParams(itemParams);
		addPic.setOnClickListener(new PerformClickListener(this));

	}

	@Override
	public void initViews() {
		buyDateView = (TextView) findViewById(R.id.buy_date);

		backButton = (ImageButton) findViewById(R.id.head_back);
		submitButton = (Button) findViewById(R.id.qs);
		rightButton = (Button) findViewById(R.id.right_Btn);
		rightButton.setText("历史");
		rightButton.setVisibility(View.VISIBLE);
		titleView = (TextView) findViewById(R.id.head_title);
		titleView.setText("二手车辆");

		// Comparing against null first keeps a missing extra in the filing mode.
		if (flag != null && flag.equals("bg")) {
			titleView.setText("二手车辆交易信息变更");
			rightButton.setText("删除");
			rightButton.setVisibility(View.VISIBLE);
			submitButton.setVisibility(View.GONE);
			// In change mode the submit button is hidden and the detail request is started right
			// away.
			loadDetail();
		} else {
			titleView.setText("二手车辆交易信息申报");
		}
	}

	@Override
	public void initListeners() {
		// The right button gets the same listener in both modes, even though its label changes.
		submitButton.setOnClickListener(new RegisterEsclSubmitListener(this));

		backButton.setOnClickListener(new CloseActivityClickListener(this));
		rightButton.setOnClickListener(new ListNavigateClickListener3(this));

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// needDelete stays true unless a photo request (3 or 2) comes back with RESULT_OK; it then
		// decides whether the next slot is opened.
		boolean needDelete = true;
		if (resultCode == RESULT_OK) {
			// finish() only marks the activity to close, so the rest of this method still runs for
			// this result.
			if (requestCode == 10000) {
				FloatingPopulationListActivity.needRefresh = 1;

				finish();
			}
			// 拍照
			if (requestCode == 3) {
				needDelete = false;
				try {
					// The camera result is read from a fixed file on external storage and decoded
					// with sampling bounds of 500 by 600; any decode exception is swallowed.
					bitmaps[selectedIndex] = BitmapUtil
							.decodeSampledBitmap(
									Environment.getExternalStorageDirectory()
											+ "/images/workupload.jpg", 500,
									600);

				} catch (Exception e) {
				}
				if (bitmaps[selectedIndex] != null) {
					// The returned path is what uploadImages later sends for this slot.
					imagePaths[selectedIndex] = BitmapUtil.saveTempBitmap(data,
							bitmaps[selectedIndex]);
					try {
						addLayout.setVisibility(View.GONE);
						currentImage.setVisibility(View.VISIBLE);

						currentImage.setImageBitmap(bitmaps[selectedIndex]);
						// Tag 1 marks the slot as filled; Clear_image and the slot-opening switch
						// below test for it.
						currentImage.setTag(1);
						if (currentClear != null) {
							currentClear.setVisibility(View.VISIBLE);
						}

					} catch (Exception e) {
					}
					needDelete = false;
				}
			}
			// 相册选择图片
			if (requestCode == 2) {
				needDelete = false;
				if (data != null) {
					Uri uri = data.getData();
					// MediaStore's DATA column gives the file path behind a content URI when the
					// provider supplies it.
					String[] proj = { MediaStore.Images.Media.DATA };
					Cursor actualimagecursor = getContentResolver().query(uri,
							proj, null, null, null);
					String file_path = null;
					// A null cursor, or one without a path, means the provider gave no
					// column data, so the path is worked out from the URI instead.
					if (actualimagecursor != null) {
						int actual_image_column_index = actualimagecursor
								.getColumnIndex(proj[0]);
						if (actual_image_column_index != -1
								&& actualimagecursor.moveToFirst()) {
							file_path = actualimagecursor
									.getString(actual_image_column_index);
						}
						actualimagecursor.close();
					}
					if (file_path == null) {
						file_path = MyApp.getPathFromUri(context, uri);
					}
					bitmaps[selectedIndex] = BitmapUtil.decodeSampledBitmap(
							file_path, 500, 600);
					if (bitmaps[selectedIndex] != null) {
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
						} catch (Exception e) {
						}
						needDelete = false;
					}
				}
			}
			// needDelete is cleared as soon as request 3 or 2 comes back OK, even if no bitmap was
			// decoded, so the next slot is still opened. Picking slot 0 reveals slot 1 and picking
			// slot 1 reveals slot 2. Slot 2 is the last one, so nothing further is opened. The next
			// image gets the empty tag "" unless it already shows a photo.
			if (!needDelete) {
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

			// 二代身份证
			if (requestCode == 1000000 && data != null) {
				IdCardInfo infoBean = (IdCardInfo) data
						.getSerializableExtra("idcardinfo");
				try {
					String json = new String(infoBean.getCharInfo(), "gbk")
							.trim();
					// This takes the single character at a fixed offset after the "Num\"" key; if
					// it is a double quote the user is asked to aim the front of the card,
					// otherwise the fields are filled. If the key is missing, indexOf returns -1,
					// and a substring out of range is caught below.
					int index = json.indexOf("Num\"");
					String value = json.substring(index + 15, index + 16);
					if (value.equals("\"")) {
						ToastUtil.show("请身份证正面对准识别框");
					} else {
						fillIdCardInfo(infoBean);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		// This request is checked outside the RESULT_OK block and instead expects its own result
		// code; the JSON's name, cardNo and ethnicity go into the name, cardid and nation fields.
		if (requestCode == 190) {

			if (resultCode == 111111 && data != null) {
				String result = data.getStringExtra("cardinfo");
				if (result != null) {
					try {

						JSONObject obj = new JSONObject(result);

						if (obj != null) {
							TextView tv = (TextView) findViewById(R.id.name);
							((TextView) findViewById(R.id.name)).setText(obj
									.getString("name"));
							((TextView) findViewById(R.id.cardid)).setText(obj
									.getString("cardNo"));
							((TextView) findViewById(R.id.nation))
									.setText(obj.getString("ethnicity"));
						}

					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		}
		// The base class gets every result last, after this activity has handled it.
		super.onActivityResult(requestCode, resultCode, data);
	}
}
