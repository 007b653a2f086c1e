/*
 * Lets the user record a scrap-metal transaction or, when launched with flag "bg", view and delete
 * an existing one. In that edit mode the transaction id from the intent is used to fetch details
 * from the server, which fillDetail turns into form text and up to three thumbnails. Select_image
 * records the chosen slot in currentIndex, selectedImage and clearButton and opens the pick popup;
 * onActivityResult then reads those fields to decode the returned image into bitmaps and
 * imagePaths, and Clear_image shifts slots left when one is removed. submitRegister uploads the
 * filled slots as a JSON array, and the delete methods post to logoff endpoints after raising
 * static refresh flags on list screens. initLayout must run before initViews, which reads flag and
 * id and builds the popups that later handlers show.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.app.Activity;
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
import com.branenex.basicmanageandcontrol.qd.activity.population.FloatingPopulationListActivity;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.BitmapUtil;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ParamEncoder;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.fenvatia.cc.idcard.vo.IdCardInfo;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 废旧金属交易记录的注册页面
 */
public class RegisterFeijiujinshujyActivity extends BaseActivity {
	private TextView titleView;
	private ImageButton backButton;
	private Button submitButton;
	private Button rightButton;
	ImageView selectedImage;

	LinearLayout addLayout;
	TextView addText;

	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;

	/**
	 * Decoded bitmaps indexed by currentIndex; only indices 0 to 2 are ever chosen by
	 * Select_image.
	 */
	private Bitmap[] bitmaps = new Bitmap[4];
	/**
	 * Local temp paths per image slot; submitRegister reads only indices 0 to 2 and treats null,
	 * "" and "null" as an empty slot.
	 */
	private String[] imagePaths = new String[5];

	/**
	 * The value "bg" switches initViews into edit mode.
	 */
	String flag;

	String transactionType;
	String dwlx;
	/**
	 * Transaction serial number from the intent, sent as ywlsh by loadDetail and
	 * deleteTransaction.
	 */
	String id;
	private String zjhm;
	String relationId;
	int screenWidth;
	int screenHeight;

	/**
	 * Slot chosen in Select_image and read later by onActivityResult, so a pick result always
	 * lands in the slot last tapped.
	 */
	int currentIndex;
	/**
	 * Incremented in onActivityResult whenever a pick result arrives for slot 0 or 1, even if
	 * decoding failed.
	 */
	int picCount = 1;

	PopupWindow captchaPopup;
	PopupWindow pickPopup;
	PopupWindow deletePopup;
	private TextView identifyButton;

	private ImageView addPic;

	private RelativeLayout layout1;
	private RelativeLayout layout2;
	private RelativeLayout layout3;

	ImageView image1;
	private ImageView clearButton;
	private ImageView image2;
	private ImageView image3;

	/**
	 * Square size shared by the slot containers; built in initViews as a quarter of the screen
	 * width minus 10.
	 */
	LinearLayout.LayoutParams imageParams;

	private LinearLayout oldImgLayout;
	/**
	 * thumbnailUrls, detailUrls and oldFileIds are split from the same fjlist string, so one index
	 * refers to the same attachment in all three; oldFileIds keeps the raw ids because the other
	 * two are rewritten into URLs.
	 */
	private String[] thumbnailUrls;
	String[] detailUrls;

	String[] oldFileIds;

	private RelativeLayout oldLayout1;
	private RelativeLayout oldLayout2;
	private RelativeLayout oldLayout3;

	private ImageView oldImage1;
	private ImageView oldImage2;
	private ImageView oldImage3;

	private ImageView oldClear1;
	private ImageView oldClear2;
	private ImageView oldClear3;

	ScrollView contentScroll;

	/** 选择图片的弹出框 */
	private void initPickDialog() {
		// Built once from initViews and only shown later by Select_image, so pickPopup is null
		// until initViews has run.
		View inflate = LayoutInflater.from(context).inflate(
				R.layout.dialog_picsc, null);
		TextView button01 = (TextView) inflate.findViewById(R.id.button01);
		TextView button02 = (TextView) inflate.findViewById(R.id.button02);
		button01.setOnClickListener(new CameraCaptureClickListener(this));
		button02.setOnClickListener(new GalleryClickListener(this));

		pickPopup = new PopupWindow(inflate, LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		pickPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		pickPopup.setAnimationStyle(R.style.AppBaseTheme);
		pickPopup.setFocusable(true);
	}

	/** 删除提示框 */
	final void showDeleteDialog(final String pkid) {
		// A new popup is created on every call, and the pkid is captured by the confirm listener
		// for that popup.
		View inflate = LayoutInflater.from(context).inflate(
				R.layout.dialog_picdel, null);
		TextView button01 = (TextView) inflate.findViewById(R.id.button01);
		TextView button02 = (TextView) inflate.findViewById(R.id.button02);
		button01.setOnClickListener(new PendingItemClickListener(this, pkid));
		button02.setOnClickListener(new DismissDialogClickListener(this));

		deletePopup = new PopupWindow(inflate, LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		deletePopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		deletePopup.setAnimationStyle(R.style.AppBaseTheme);
		deletePopup.setFocusable(true);
		// Anchored to contentScroll, which initViews assigns, so this must not be called before
		// initViews.
		deletePopup.showAtLocation(contentScroll, Gravity.CENTER, 0, 0);
	}

	/**
	 * 初始化验证码提示框
	 */
	private void initCaptchaDialog() {
		// Only created here; the popup is shown elsewhere through the captchaPopup field.
		View inflate = LayoutInflater.from(context).inflate(
				R.layout.dialog_yzm, null);
		TextView button01 = (TextView) inflate.findViewById(R.id.button01);
		TextView button02 = (TextView) inflate.findViewById(R.id.button02);
		button01.setOnClickListener(new OcrVideoClickListener(this));
		button02.setOnClickListener(new NfcMainClickListener(this));

		captchaPopup = new PopupWindow(inflate, LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		captchaPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		captchaPopup.setAnimationStyle(R.style.AppBaseTheme);
		captchaPopup.setFocusable(true);
	}

	@Override
	public void initLayout() {
		setContentView(R.layout.jiaoyi_feijiujinshu_register);
		// id and flag are read here because initViews branches on flag and loadDetail sends id, so
		// this must run first.
		id = this.getIntent().getStringExtra("id");
		flag = this.getIntent().getStringExtra("flag");
		transactionType = MyApp.getPreference("jylx");
		dwlx = MyApp.getPreference("dwlx");
	}

	/**
	 * 把二代证的信息填充到各个控件
	 */
	private void fillIdCardInfo(IdCardInfo idCardInfo) {
		String jsonStr = null;
		try {
			// The card's character info is decoded as GBK before JSON parsing; on either failure
			// the stack trace is printed and the fields keep their text.
			jsonStr = new String(idCardInfo.getCharInfo(), "gbk");
			JSONObject jsonObject = new JSONObject(jsonStr.trim());

			TextView people=(TextView) findViewById(R.id.goumai_shenfenzheng);
			TextView cardid = (TextView) findViewById(R.id.goumai_shenfenzheng);
			// The number and name come from the value member of the Num and Name objects.
			cardid.setText(jsonObject.getJSONObject("Num").getString("value"));

			TextView name = (TextView) findViewById(R.id.goumairen);
			name.setText(jsonObject.getJSONObject("Name").getString("value"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	/**
	 * 根据交易流水号查询废旧金属详细
	 */
	final void loadDetail() {
		MyApp.showLoading(this);
		JSONObject obj = new JSONObject();
		try {
			// This object is filled but never sent; the request below carries its parameters in
			// the URL instead.
			obj.put("ywlsh", URLEncoder.encode(id + "", "utf-8"));
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		String url = null;
		try {
			// Only userId is URL-encoded; jylx, dwlx and ywlsh are appended as read from
			// preferences and the intent.
			url = AppConfig.URL + "mobile/jy/jyxxdetail.do?jylx="+ transactionType + "&dwlx="+dwlx+"&ywlsh=" + id + "&userId="+URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// The request is asynchronous, and DetailResponseHandler2 handles the reply.
		MyApp.httpClient.get(url, new DetailResponseHandler2(this));
	}

	private void initImageOptions(Context context) {
		// The same placeholder is used while loading, for empty URIs and on failure; RGB_565 uses
		// 2 bytes per pixel instead of 4 for ARGB_8888.
		displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ldrk_pic).showImageForEmptyUri(R.drawable.ldrk_pic).imageScaleType(ImageScaleType.EXACTLY)
				.showImageOnFail(R.drawable.ldrk_pic).cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).build();
	}

	/**
	 * 给图片对象赋值
	 */
	void fillDetail(JSONObject obj) {
		// Any missing JSON key aborts the remaining steps, so fields after the failing key keep
		// their old text.
		try {

			String fjliststr = obj.getString("fjlist");
			// 获取图片ID 存放在String数组中
			thumbnailUrls = fjliststr.split(",");
			oldFileIds = fjliststr.split(",");
			detailUrls = fjliststr.split(",");
			if (detailUrls.length > 0) {
				if (detailUrls[0].equals("")) {
					oldImgLayout.setVisibility(View.GONE);
				} else {
					oldImgLayout.setVisibility(View.VISIBLE);
				}
			} else {
				oldImgLayout.setVisibility(View.GONE);
			}

			// 图片路径网络路径
			for (int i = 0; i < detailUrls.length; i++) {
				try {
					detailUrls[i] = AppConfig.URL + "mobile/zp/queryOne.do?type=fjxx&userId="+URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8") +"&pkid="+ detailUrls[i]+"&txlb=rx";	
					thumbnailUrls[i] = AppConfig.URL + "mobile/zp/queryThumbnail.do?size=200&type=fjxx&userId="+URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8") +"&pkid="+ thumbnailUrls[i]+"&txlb=rx";		
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}
			// All three holders are hidden first so a shorter list than before leaves no stale
			// thumbnails. Ids beyond the third still become URLs but are not displayed.
			oldLayout1.setVisibility(View.GONE);
			oldLayout2.setVisibility(View.GONE);
			oldLayout3.setVisibility(View.GONE);

			for (int i = 0; i < detailUrls.length; i++) {
				if (i == 0) {
					oldLayout1.setVisibility(View.VISIBLE);
					oldClear1.setVisibility(View.VISIBLE);
					imageLoader.displayImage(thumbnailUrls[i], oldImage1, displayOptions);
				}
				if (i == 1) {
					oldLayout2.setVisibility(View.VISIBLE);
					oldClear2.setVisibility(View.VISIBLE);
					imageLoader.displayImage(thumbnailUrls[i], oldImage2, displayOptions);
				}
				if (i == 2) {
					oldLayout3.setVisibility(View.VISIBLE);
					oldClear3.setVisibility(View.VISIBLE);
					imageLoader.displayImage(thumbnailUrls[i], oldImage3, displayOptions);
				}
			}

			TextView cardid = (TextView) findViewById(R.id.cardid);
			TextView name = (TextView) findViewById(R.id.goumairen);
			name.setText(obj.getString("jyrXm"));
			((TextView) findViewById(R.id.goumai_shenfenzheng)).setText(obj
					.getString("jyrZjhm").replace(" ", ""));
			((TextView) findViewById(R.id.goumai_quality)).setText(obj
					.getString("wpsl"));
			((TextView) findViewById(R.id.goumai_dianhua)).setText(obj
					.getString("jyrLxfs"));
			((TextView) findViewById(R.id.leixing)).setText(obj.getString("wplx"));
			((TextView) findViewById(R.id.name)).setText(obj.getString("wpmc"));
			((TextView) findViewById(R.id.tezheng)).setText(obj.getString("wptz"));

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 提交注册
	 */
	final void submitRegister() {
		MyApp.showLoading(this);

		String url = AppConfig.URL + "mobile/zp/add.do";

		RequestParams params = new RequestParams();
		params.put("type", "fjxx");
		params.put("txlb", "rx");
		// The id number is read from the form at submit time and kept in zjhm.
		zjhm = ((TextView) findViewById(R.id.goumai_shenfenzheng)).getText().toString();
		params.put("zjhm", zjhm);
		try {
			params.put("userId", URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		params.put("relationId", relationId);

		JSONArray array = new JSONArray();
		List<String> selectimg = new ArrayList<String>();
		// Only slots 0 to 2 are sent, in slot order. Example: {"/a.jpg", "", null} yields a
		// one-element list.
		if (imagePaths[0] != null && !imagePaths[0].equals("")&& !imagePaths[0].equals("null")) {
			selectimg.add(imagePaths[0]);
		}
		if (imagePaths[1] != null && !imagePaths[1].equals("")&& !imagePaths[1].equals("null")) {
			selectimg.add(imagePaths[1]);
		}
		if (imagePaths[2] != null && !imagePaths[2].equals("")&& !imagePaths[2].equals("null")) {
			selectimg.add(imagePaths[2]);
		}
		for (int i = 0; i < selectimg.size(); i++) {
			JSONObject obj = new JSONObject();
			try {
				obj.put("fileName", selectimg.get(i));
				obj.put("type", "image/png");
				// Each file is embedded as affix through MyApp.encodeFile and labelled image/png
				// whatever its actual format.
				obj.put("affix", MyApp.encodeFile(selectimg.get(i)));
				array.put(obj);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		try {
			// The array JSON is URL-encoded first and then passed through ParamEncoder; with no
			// images "[]" is still sent.
			params.put("jsonstr", ParamEncoder.encode(URLEncoder.encode(array.toString(),"utf-8")));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		MyApp.httpClient.post(url, params, new CloseOnSuccessHandler2(this));
	}

	final void deletePerson(String pkid) {
		MyApp.showLoading(this);
		// The refresh flag is raised before the request, so it stays set even if the delete fails.
		FloatingPopulationListActivity.needRefresh = 1;
		String url = AppConfig.URL + "mobile/zp/logoff.do";
		RequestParams params = new RequestParams();
		// 1设置类型fjxx
		params.put("type", "fjxx");
		// 2txlb
		params.put("txlb", "rx");
		try {
			params.put("userId", URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		params.put("pkid", pkid);
		MyApp.httpClient.post(url, params, new SubmitSuccessHandler(this));
	}

	/**
	 * 提交交易修改内容
	 * @param params
	 */
	void saveTransaction(RequestParams params) {
		// The caller supplies every form parameter; this method only adds the URL and the loading
		// indicator.
		String saveUrl = AppConfig.URL + "mobile/jy/savejyxx.do";
		MyApp.showLoading(this);
		MyApp.httpClient.post(saveUrl, params,
				new LoadInfoResponseHandler(this));
	}

	/**
	 * 根据ID删除交易
	 */
	final void deleteTransaction() {
		MyApp.showLoading(this);
		// Set before posting, so the list refreshes on return regardless of the server result.
		JiaoyiListActivity.refreshFlag = 1;
		String url = AppConfig.URL + "mobile/jy/logoffjyxx.do";
		RequestParams params = new RequestParams();
		try {
			params.put("userId", URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		params.put("ywlsh", id);
		params.put("dwlx", dwlx);
		MyApp.httpClient.post(url, params, new FinishAfterSubmitHandler(this));
	}

	/** 清空图片 */
	public void Clear_image(View view) {
		// Removing a slot shifts the later slots left so filled slots stay contiguous from slot 0.
		// Tag 1 marks a filled ImageView and "" an empty one; the == checks compare against the
		// literal "" set elsewhere in this class, which is one interned string.
		switch (view.getId()) {
		case R.id.image_clear1:
			((ImageView) RegisterFeijiujinshujyActivity.this
					.findViewById(R.id.image_1)).setImageResource(R.drawable.addimage);
			imagePaths[0] = "";

			// Example: paths {A, B, C} become {B, C, ""} after clearing the first slot.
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

			// If slot 3 is empty, slot 2 becomes the empty add target and the third container is
			// hidden; otherwise slot 3's picture moves into slot 2.
			if (image3.getTag() == null || image3.getTag() == "") {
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
			// Same left shift as above, starting from the second slot.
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
			((ImageView) RegisterFeijiujinshujyActivity.this
					.findViewById(R.id.image_3)).setImageResource(R.drawable.addimage);
			// Only the last slot is cleared; nothing needs to shift.
			imagePaths[2] = "";
			view.setVisibility(View.GONE);
			image3.setTag("");
			break;
		}
	}

	/** 选择图片 */
	public void Select_image(View view) {
		// The tapped view, its index and its clear button are stored for onActivityResult, which
		// fills them once the picker returns.
		selectedImage = (ImageView) view;
		switch (view.getId()) {
		case R.id.image_1:
			((RelativeLayout) view.getParent()).setVisibility(View.VISIBLE);

			currentIndex = 0;

			clearButton = (ImageView) findViewById(R.id.image_clear1);
			break;
		case R.id.image_2:
			currentIndex = 1;

			clearButton = (ImageView) findViewById(R.id.image_clear2);
			break;
		case R.id.image_3:
			currentIndex = 2;
			clearButton = (ImageView) findViewById(R.id.image_clear3);
			break;
		}
		// Requires initViews to have built pickPopup and found contentScroll.
		pickPopup.showAtLocation(contentScroll, Gravity.CENTER, 0, 0);
	}

	@Override
	public void initViews() {
		backButton = (ImageButton) findViewById(R.id.head_back);
		submitButton = (Button) findViewById(R.id.qs);
		rightButton = (Button) findViewById(R.id.right_Btn);
		rightButton.setText("历史");
		rightButton.setVisibility(View.VISIBLE);
		titleView = (TextView) findViewById(R.id.head_title);
		titleView.setText("废旧金属信息");
		// Edit mode hides the submit button, turns the right button into delete, and starts the
		// detail request.
		if (null != flag && flag.equals("bg")) {
			titleView.setText("废旧金属交易信息变更");
			rightButton.setText("删除");
			rightButton.setVisibility(View.VISIBLE);
			submitButton.setVisibility(View.GONE);
			loadDetail();

		} else {
			titleView.setText("废旧金属交易信息申报");
		}

		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
				"yyyy-MM-dd");

		((TextView) findViewById(R.id.buy_date)).setText(simpleDateFormat
				.format(new Date()));

		imageLoader = ImageLoader.getInstance();
		initImageOptions(this);

		initCaptchaDialog();
		initPickDialog();

		contentScroll = (ScrollView) findViewById(R.id.content);

		identifyButton = (TextView) findViewById(R.id.shibie);
		identifyButton.setOnClickListener(new FeijiujinshujyPopupShowListener(this));

		oldImgLayout = (LinearLayout) findViewById(R.id.imgliold);
		oldClear1 = (ImageView) findViewById(R.id.image_clear1old);
		oldClear2 = (ImageView) findViewById(R.id.image_clear2old);
		oldClear3 = (ImageView) findViewById(R.id.image_clear3old);
		oldClear1.setOnClickListener(new FirstImageClickListener3(this));
		oldClear2.setOnClickListener(new SecondImageClickListener3(this));
		oldClear3.setOnClickListener(new ThirdImageClickListener3(this));

		DisplayMetrics dm = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;

		// Example: a 720 px wide screen gives 170 x 170 px slots, each with a 30 px left margin.
		imageParams = new LinearLayout.LayoutParams(screenWidth / 4
				- 10, screenWidth / 4 - 10);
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

		// The ImageViews get the same square size as their containers, but without the margin.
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

		oldImage1.setOnClickListener(new FirstImageDetailClickListener(this));
		oldImage2.setOnClickListener(new SecondImageDetailClickListener(this));
		oldImage3.setOnClickListener(new ThirdImageDetailClickListener(this));

		addLayout = (LinearLayout) findViewById(R.id.addli);
		addText = (TextView) findViewById(R.id.add);
		addPic = (ImageView) findViewById(R.id.addpic);
		addPic.setLayoutParams(imageParams);
		addPic.setOnClickListener(new DelegateClickListener2(this));
	}

	/**
	 * 控件添加行为
	 */
	@Override
	public void initListeners() {
		submitButton.setOnClickListener(new SubmitTradeClickListener(this));

		backButton.setOnClickListener(new FeijiujinshujyCloseListener(this));
		rightButton.setOnClickListener(new FeijiujinshujyNavigateListener(this));
	}

	/**
	 * 处理其他页面返回的结果
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// requestCode 10000 calls finish(), but the rest of this method still runs because
		// finish() does not return.
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == 10000) {
				FloatingPopulationListActivity.needRefresh = 1;
				finish();
			}
			// Set for request codes 3 and 2 even when decoding fails, so the next slot is revealed
			// either way.
			boolean needRefreshImages = false;
			switch (requestCode) {
			case 3:
				try {
					// Code 3 always reads the fixed file images/workupload.jpg on external
					// storage, with 500 and 600 passed as the target size; any exception leaves
					// the slot null and the UI unchanged.
					bitmaps[currentIndex] = BitmapUtil.decodeSampledBitmap(
							Environment.getExternalStorageDirectory()
									+ "/images/workupload.jpg", 500, 600);
				} catch (Exception e) {
				}
				if (null != bitmaps[currentIndex]) {
					// saveTempBitmap's returned path is what submitRegister later uploads for this
					// slot.
					imagePaths[currentIndex] = BitmapUtil
							.saveTempBitmap(
									data,
									bitmaps[currentIndex]);
					try {
						addLayout.setVisibility(View.GONE);
						selectedImage.setVisibility(View.VISIBLE);
						selectedImage
								.setImageBitmap(bitmaps[currentIndex]);
						// Tag 1 marks the slot as filled for Clear_image and the reveal step
						// below.
						selectedImage.setTag(1);
						if (null != clearButton) {
							clearButton.setVisibility(View.VISIBLE);
						}

					} catch (Exception e) {
					}
				}
				needRefreshImages = true;
				break;
			case 2:
				if (requestCode == 2	&& resultCode == RESULT_OK && data != null) {
					// Code 2 resolves the returned URI to a file path through the MediaStore DATA
					// column before decoding it.
					Uri uri = data.getData();
					String contentPath = null;
					String[] proj = { MediaStore.Images.Media.DATA };
					// A null cursor (some content providers) or no path falls back to
					// MyApp.getPathFromUri.
					Cursor cursor = getContentResolver().query(uri,
							proj, null, null, null);
					if (cursor != null) {
						try {
							int column_index = cursor
									.getColumnIndex(proj[0]);
							if (cursor.moveToFirst() && column_index >= 0) {
								contentPath = cursor.getString(column_index);
							}
						} finally {
							cursor.close();
						}
					}
					if (contentPath == null) {
						// 查询不到时由Uri解析路径
						contentPath = MyApp
						.getPathFromUri(context, uri);
					}
					bitmaps[currentIndex] = BitmapUtil
					.decodeSampledBitmap(contentPath, 500,
							600);
					if (null != bitmaps[currentIndex]) {
						imagePaths[currentIndex] = BitmapUtil
								.saveTempBitmap(
										data,
										bitmaps[currentIndex]);
						try {
							addLayout
							.setVisibility(View.GONE);
							selectedImage
							.setVisibility(View.VISIBLE);
							selectedImage
							.setImageBitmap(bitmaps[currentIndex]);
							selectedImage.setTag(1);
							if (null != clearButton) {
								clearButton
								.setVisibility(View.VISIBLE);
							}
						} catch (Exception e) {
						}
					}
				}
				needRefreshImages = true;
				break;
			}
			// 添加图片的框 依次显示
			if (needRefreshImages) {
				// Filling slot 0 reveals the second container and slot 1 reveals the third; slot 2
				// reveals nothing. The next ImageView is marked "" as empty unless it already
				// holds tag 1.
				switch (currentIndex) {
				case 0:
					picCount++;
					layout2.setVisibility(View.VISIBLE);
					if (!Integer.valueOf(1).equals(image2.getTag())) {
						image2.setTag("");
					}
					break;
				case 1:
					picCount++;
					layout3.setVisibility(View.VISIBLE);
					if (!Integer.valueOf(1).equals(image3.getTag())) {
						image3.setTag("");
					}
					break;
				}
			}
			// 读取身份证识别结果
			if (requestCode == 1000000 && data != null) {
				IdCardInfo idCardInfo = (IdCardInfo) data
						.getSerializableExtra("idcardinfo");
				String jsonStr = null;
				try {
					jsonStr = new String(idCardInfo.getCharInfo(), "gbk");
					jsonStr = jsonStr.trim(); // 从二代证中提取反面用于判断的字段
					// The single character 15 positions after the start of the Num" label is
					// compared to a double quote; a match shows a toast asking for the front side,
					// otherwise the form is filled. A missing label or short string throws and is
					// caught below.
					int labelNum = jsonStr.indexOf("Num\"");
					Boolean isBack = jsonStr.substring(labelNum + 15,
							labelNum + 16).equals("\"");
					if (isBack) {
						ToastUtil.show("请身份证正面对准识别框");
					} else {
						fillIdCardInfo(idCardInfo);
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} else if (requestCode == 190
				&& resultCode == 111111 && data != null) {
			String info = data.getStringExtra("cardinfo");
			JSONObject obj;
			if (null != info) {
				try {
					obj = new JSONObject(info);
					if (null != obj) {
						TextView name = (TextView) findViewById(R.id.goumairen);
						name.setText(obj.getString("name"));

						TextView cardid = (TextView) findViewById(R.id.cardid);
						cardid.setText(obj.getString("cardNo"));
						TextView nation = (TextView) findViewById(R.id.nation);
						nation.setText(obj.getString("ethnicity"));
					}
				} catch (JSONException e) {

					e.printStackTrace();
				}
			}
		}
		// The superclass is called last in every branch, including after finish().
		super.onActivityResult(requestCode, resultCode, data);
	}
	
}
