/*
 * Runs a form screen that files a new transaction record or, in edit mode, loads and changes an
 * existing one, along with up to three photo attachments. initLayout reads the record id, mode
 * flag and stored type codes. initViews builds the form and, in edit mode, calls loadDetail, whose
 * response handler passes the record to fillDetail. Photos picked through the select popup come
 * back in onActivityResult, which uses currentIndex, currentImageView and currentClearView (set by
 * Select_image) to fill bitmaps and imagePaths. submitAttachments later reads those paths, and
 * every network call goes through MyApp.httpClient with a response handler object.
 */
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
import android.view.ViewGroup.LayoutParams;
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
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.BitmapUtil;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ParamEncoder;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.branenex.basicmanageandcontrol.dialog.PoliceRegionPickerListener;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;
import com.branenex.basicmanageandcontrol.qd.activity.population.FloatingPopulationListActivity;
import com.fenvatia.cc.idcard.vo.IdCardInfo;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RegisterJinyinjyActivity extends BaseActivity {

	/**
	 * Date field of the form; fillDetail fills the same view through its id.
	 */
	TextView buyDateView;
	/**
	 * picSelectPopup is built once in initPicSelectPopup and shown by Select_image; picDeletePopup
	 * is rebuilt on every showDeletePicDialog call.
	 */
	PopupWindow picSelectPopup, picDeletePopup;

	/**
	 * Square size shared by the six slot layouts and the add button: with a 1080 px wide screen,
	 * 1080 / 4 - 10 gives 260 px per side, plus a 30 px left margin.
	 */
	LinearLayout.LayoutParams itemParams;
	int screenWidth, screenHeight;
	// 0表示第一幅图,1 表示第二幅图...
	int currentIndex;

	private ImageButton headBackButton;
	private Button rightButton;
	private Button qsButton;
	private TextView titleView, recognizeView;
	/**
	 * id is sent to the server as ywlsh, and flag "bg" selects edit mode; jylx and dwlx come from
	 * stored values. relationId is read by submitAttachments.
	 */
	String id, flag, jylx, relationId, dwlx;
	private String zjhm;
	/**
	 * Select_image sets currentIndex to 0, 1 or 2, and submitAttachments reads imagePaths at those
	 * three indices.
	 */
	private Bitmap[] bitmaps = new Bitmap[4];
	private String[] imagePaths = new String[5];
	/**
	 * Counts up from 1 each time onActivityResult fills slot 0 or 1.
	 */
	int imageCount = 1;
	/**
	 * Both arrays come from the same comma-separated fjlist in fillDetail: fileIds keeps the raw
	 * pkids, while fileUrls is rewritten into full image URLs.
	 */
	String[] fileIds, fileUrls;

	private DisplayImageOptions displayOptions;
	private ImageLoader imageLoader;
	PopupWindow verifyPopup;

	/**
	 * layout1 to layout3 hold new photos; the oldLayout views show attachments already stored for
	 * the record being edited.
	 */
	private RelativeLayout layout1, layout2, layout3, oldLayout1, oldLayout2,
			oldLayout3;
	/**
	 * Slot tags mark state: 1 means the slot holds a picked photo, and "" means it shows the add
	 * placeholder.
	 */
	ImageView image1;
	private ImageView image2;
	private ImageView image3;
	private ImageView oldImage1, oldImage2, oldImage3;
	private ImageView oldClear1, oldClear2, oldClear3;
	/**
	 * Shown while no new photo is present; hidden once a photo result is applied.
	 */
	LinearLayout addImageLayout;
	private LinearLayout oldImageLayout;
	TextView addTextView;
	/**
	 * currentClearView is the clear button of the slot being filled; it is made visible once that
	 * slot gets a photo.
	 */
	private ImageView currentClearView, addPicView;
	ImageView currentImageView;
	ScrollView contentView;

	/**
	 * Same pkids as fileIds, rewritten by fillDetail into 200-size thumbnail URLs for the
	 * old-photo row.
	 */
	private String[] thumbUrls;

	@Override
	public void initLayout() {
		// initViews reads flag, and loadDetail uses id, jylx and dwlx, so these must be set here
		// before initViews runs.
		setContentView(R.layout.jiaoyi_jinyin_register);

		id = getIntent().getStringExtra("id");
		flag = getIntent().getStringExtra("flag");
		jylx = MyApp.getStoredValue("jylx");
		dwlx = MyApp.getStoredValue("dwlx");

		imageLoader = ImageLoader.getInstance();
		initImageOptions(this);
	}

	@Override
	public void initViews() {

		buyDateView = (TextView) findViewById(R.id.buy_date);
		headBackButton = (ImageButton) findViewById(R.id.head_back);
		qsButton = (Button) findViewById(R.id.qs);

		rightButton = (Button) findViewById(R.id.right_Btn);
		// The header button defaults to the history label; edit mode relabels it for deletion.
		rightButton.setText("历史");
		rightButton.setVisibility(View.VISIBLE);
		titleView = (TextView) findViewById(R.id.head_title);
		titleView.setText("金银手饰加工置换");
		// 编辑模式
		if (flag != null && flag.equals("bg")) {
			titleView.setText("金银手饰加工置换变更");
			rightButton.setText("删除");
			rightButton.setVisibility(View.VISIBLE);
			qsButton.setVisibility(View.GONE);
			loadDetail();

		} else {
			titleView.setText("金银手饰加工置换申报");
		}
		// Select_image shows picSelectPopup, so the popups are built before any slot can be
		// tapped.
		initVerifyPopup();
		initPicSelectPopup();
		contentView = (ScrollView) findViewById(R.id.content);
		recognizeView = (TextView) findViewById(R.id.shibie);
		recognizeView.setOnClickListener(new RegisterJinyinjyPopupListener(this));
		oldImageLayout = (LinearLayout) findViewById(R.id.imgliold);
		oldClear1 = (ImageView) findViewById(R.id.image_clear1old);
		oldClear2 = (ImageView) findViewById(R.id.image_clear2old);
		oldClear3 = (ImageView) findViewById(R.id.image_clear3old);
		oldClear1
				.setOnClickListener(new RegisterJinyinjyFirstItemListener(this));
		oldClear2.setOnClickListener(new SelectSecondOptionListener(this));
		oldClear3.setOnClickListener(new SelectThirdOptionListener(this));
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		// Each slot is a quarter of the screen width less 10 px, so three slots and the add button
		// fit on one row.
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

		// Same square size, but with no margin, for the images inside the relative layouts.
		RelativeLayout.LayoutParams imgParams = new RelativeLayout.LayoutParams(
				screenWidth / 4 - 10, screenWidth / 4 - 10);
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

		// Tapping an existing attachment's thumbnail is handled by its own listener.
		oldImage1.setOnClickListener(new OpenFirstImageListener2(this));
		oldImage2.setOnClickListener(new OpenSecondImageListener2(this));
		oldImage3.setOnClickListener(new OpenThirdImageListener2(this));
		addImageLayout = (LinearLayout) findViewById(R.id.addli);
		addTextView = (TextView) findViewById(R.id.add);
		addPicView = (ImageView) findViewById(R.id.addpic);
		addPicView.setLayoutParams(itemParams);
		addPicView.setOnClickListener(new TriggerClickListener(this));

	}

	/**
	 * 初始化图片显示参数
	 * 
	 * @param context
	 */
	private void initImageOptions(Context context) {
		// One placeholder image covers loading, empty-URI and failure. Images are cached in memory
		// and on disk, and RGB_565 uses 2 bytes per pixel against 4 for ARGB_8888.
		displayOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.ldrk_pic)
				.showImageForEmptyUri(R.drawable.ldrk_pic)
				.imageScaleType(ImageScaleType.EXACTLY)
				.showImageOnFail(R.drawable.ldrk_pic).cacheInMemory(true)
				.cacheOnDisk(true).considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
	}

	/**
	 * 清除照片
	 * 
	 * @param view
	 */
	@SuppressWarnings("deprecation")
	public void Clear_image(View view) {
		// Removing a photo shifts the later ones down one slot. With paths A, B, C, clearing slot
		// 1 leaves B, C, "" and moves the drawables the same way; bitmaps is not shifted.
		switch (view.getId()) {
		case R.id.image_clear1:
			imagePaths[0] = "";
			((ImageView) findViewById(R.id.image_1))
					.setImageResource(R.drawable.addimage);
			imagePaths[0] = imagePaths[1];
			imagePaths[1] = imagePaths[2];
			imagePaths[2] = "";
			// When slot 2 is empty, no photo remains after the removal, so the add prompt is shown
			// again.
			if (image2.getTag() == "") {
				addImageLayout.setVisibility(View.VISIBLE);
			} else {
				image2.setTag("");
				image1.setImageDrawable(image2.getDrawable());
				layout1.setVisibility(View.VISIBLE);

			}
			// A null tag counts as empty here, as well as "".
			if (image3.getTag() == null || image3.getTag() == "") {

				currentClearView = (ImageView) findViewById(R.id.image_clear2);
				currentClearView.setVisibility(View.INVISIBLE);
				image2.setImageResource(R.drawable.addimage);
				image2.setTag("");
				layout3.setVisibility(View.INVISIBLE);
			} else {
				image3.setTag("");
				image2.setImageDrawable(image3.getDrawable());
				image2.setTag(1);
				image3.setImageResource(R.drawable.addimage);
				currentClearView = (ImageView) findViewById(R.id.image_clear3);
				currentClearView.setVisibility(View.INVISIBLE);
			}
			break;
		case R.id.image_clear2:
			// Clearing slot 2 moves path C into slot 2 and empties slot 3.
			imagePaths[1] = imagePaths[2];
			imagePaths[2] = "";
			if (image3.getTag() == "") {

				currentClearView = (ImageView) findViewById(R.id.image_clear2);
				currentClearView.setVisibility(View.INVISIBLE);
				image2.setImageResource(R.drawable.addimage);
				image2.setTag("");
				layout3.setVisibility(View.INVISIBLE);
			} else {
				image2.setImageDrawable(image3.getDrawable());
				image2.setTag(1);
				image3.setImageResource(R.drawable.addimage);
				image3.setTag("");
				currentClearView = (ImageView) findViewById(R.id.image_clear3);
				currentClearView.setVisibility(View.INVISIBLE);
			}
			break;
		case R.id.image_clear3:
			// Only the last slot is emptied; nothing later needs to shift.
			imagePaths[2] = "";
			((ImageView) findViewById(R.id.image_3))
					.setImageResource(R.drawable.addimage);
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
		// Records which view, index and clear button the next gallery or camera result should
		// fill, then shows the picker over the scroll view.
		currentImageView = (ImageView) view;
		switch (view.getId()) {
		case R.id.image_1:
			((RelativeLayout) view.getParent()).setVisibility(View.VISIBLE);
			currentIndex = 0;
			currentClearView = (ImageView) findViewById(R.id.image_clear1);
			break;
		case R.id.image_2:
			currentIndex = 1;
			currentClearView = (ImageView) findViewById(R.id.image_clear2);
			break;
		case R.id.image_3:
			currentIndex = 2;
			currentClearView = (ImageView) findViewById(R.id.image_clear3);
			break;
		}
		picSelectPopup.showAtLocation(contentView, Gravity.CENTER, 0, 0);
	}

	/**
	 * 读身份证的内容
	 * 
	 * @param idCardInfo
	 */
	private void parseIdCard(IdCardInfo idCardInfo) {
		// Decodes the card's character data as GBK, parses it as JSON and copies Num.value into
		// the ID-number field and Name.value into the buyer field. If Name is missing, the ID
		// number is already set when the JSONException is printed.
		try {
			String result;
			result = new String(idCardInfo.getCharInfo(), "gbk").trim();
			JSONObject json;
			try {
				json = new JSONObject(result);
				TextView nameTextView = (TextView) findViewById(R.id.goumai_shenfenzheng);
				JSONObject numNameJsonObb = json.getJSONObject("Num");
				TextView goumairen = (TextView) findViewById(R.id.goumai_shenfenzheng);
				goumairen.setText(numNameJsonObb.getString("value"));
				TextView goumai = (TextView) findViewById(R.id.goumairen);
				JSONObject nameJsonObb = json.getJSONObject("Name");
				goumai.setText(nameJsonObb.getString("value"));

			} catch (JSONException e) {
				e.printStackTrace();
			}
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
	}

	/**
	 * 删除照片
	 */
	final void logoffAttachment(String pkid) {

		// Posts a logoff for the attachment with the given pkid and sets the refresh flag in
		// FloatingPopulationListActivity. The result goes to RegisterSuccessHandler.
		MyApp.ensureLogin(this);
		FloatingPopulationListActivity.needRefresh = 1;
		// 注销管理网络地址
		String logoffAttmUrl = AppConfig.URL + "mobile/zp/logoff.do";
		RequestParams logoffParam = new RequestParams();
		logoffParam.put("type", "fjxx");
		logoffParam.put("txlb", "rx");
		try {
			// UTF-8 is a required charset in Java, so the catch branch is not expected to run.
			logoffParam.put("userId",
					URLEncoder.encode(MyApp.getStoredValue("logincode"),
							"utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		logoffParam.put("pkid", pkid);
		MyApp.httpClient.post(logoffAttmUrl, logoffParam,
				new RegisterSuccessHandler(this));
	}

	final void showDeletePicDialog(String pkid) {
		// The local contentView is the inflated dialog; the popup is anchored on this.contentView,
		// the form's scroll view.
		View contentView = LayoutInflater.from(context).inflate(
				R.layout.dialog_picdel, null);
		TextView s1 = (TextView) contentView.findViewById(R.id.button01);
		TextView s2 = (TextView) contentView.findViewById(R.id.button02);
		// The confirm button's listener receives the pkid of the attachment to delete.
		s1.setOnClickListener(new RegisterJinyinjyConfirmListener(this, pkid));
		s2.setOnClickListener(new DismissDialogListener(this));
		picDeletePopup = new PopupWindow(contentView,
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		picDeletePopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		picDeletePopup.setAnimationStyle(R.style.AppBaseTheme);
		picDeletePopup.setFocusable(true);
		picDeletePopup.showAtLocation(this.contentView, Gravity.CENTER, 0, 0);

	}

	/**
	 * 保存交易信息
	 * 
	 * @param params
	 */
	void saveJyxx(RequestParams params) {
		// Posts params exactly as the caller built them; the response goes to
		// RegisterJinyinjySessionHandler.
		String url = AppConfig.URL + "mobile/jy/savejyxx.do";
		MyApp.ensureLogin(this);
		MyApp.httpClient.post(url, params, new RegisterJinyinjySessionHandler(
				this));
	}

	/**
	 * 提交附件
	 */
	final void submitAttachments() {
		MyApp.ensureLogin(this);
		String addAttmUrl = AppConfig.URL + "mobile/zp/add.do";
		RequestParams addParam = new RequestParams();
		addParam.put("type", "fjxx");
		addParam.put("txlb", "rx");
		// relationId is sent as it stands, even when null.
		zjhm = ((TextView) findViewById(R.id.goumai_shenfenzheng)).getText().toString();
		addParam.put("zjhm", zjhm);
		try {
			addParam.put("userId",
					URLEncoder.encode(MyApp.getStoredValue("logincode"),
							"utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		addParam.put("relationId", relationId);
		// Paths that are null, "" or the text "null" are skipped. Paths A, "", C give two entries,
		// A then C.
		List<String> list = new ArrayList<String>();
		if (imagePaths[0] != null && !imagePaths[0].equals("")
				&& !imagePaths[0].equals("null")) {
			list.add(imagePaths[0]);
		}
		if (imagePaths[1] != null && !imagePaths[1].equals("")
				&& !imagePaths[1].equals("null")) {
			list.add(imagePaths[1]);
		}
		if (imagePaths[2] != null && !imagePaths[2].equals("")
				&& !imagePaths[2].equals("null")) {
			list.add(imagePaths[2]);
		}
		JSONArray jsonArray = new JSONArray();
		for (int i = 0; i < list.size(); i++) {
			// Each entry carries the path as file name, a fixed PNG type and the image data from
			// MyApp.encodeImage; a JSONException drops only that entry.
			JSONObject envelope = new JSONObject();
			try {
				envelope.put("fileName", list.get(i));
				envelope.put("type", "image/png");
				envelope.put("affix", MyApp.encodeImage(list.get(i)));
				jsonArray.put(envelope);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		try {
			// The array is URL-encoded as UTF-8 before ParamEncoder.encode is applied.
			addParam.put("jsonstr",
					ParamEncoder.encode(URLEncoder.encode(
							jsonArray.toString(), "utf-8")));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		MyApp.httpClient.post(addAttmUrl, addParam, new RegisterFinishHandler(
				this));
	}

	private void initPicSelectPopup() {
		// Built once; Select_image shows it after setting the target slot.
		View contentView = LayoutInflater.from(context).inflate(
				R.layout.dialog_picsc, null);
		TextView s1 = (TextView) contentView.findViewById(R.id.button01);
		TextView s2 = (TextView) contentView.findViewById(R.id.button02);
		s1.setOnClickListener(new RegisterJinyinjyCameraListener(this));

		s2.setOnClickListener(new SubmitListener2(this));
		picSelectPopup = new PopupWindow(contentView,
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		picSelectPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		picSelectPopup.setAnimationStyle(R.style.AppBaseTheme);
		picSelectPopup.setFocusable(true);
	}

	private void initVerifyPopup() {
		// Built once, with its two buttons wired to their listeners.
		View contentView = LayoutInflater.from(context).inflate(
				R.layout.dialog_yzm, null);
		TextView s1 = (TextView) contentView.findViewById(R.id.button01);
		TextView s2 = (TextView) contentView.findViewById(R.id.button02);
		s1.setOnClickListener(new RegisterJinyinjyVideoListener(this));

		s2.setOnClickListener(new RegisterJinyinjyNfcListener(this));
		verifyPopup = new PopupWindow(contentView, LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		verifyPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		verifyPopup.setAnimationStyle(R.style.AppBaseTheme);
		verifyPopup.setFocusable(true);
	}

	/**
	 * 加载交易详细信息
	 */
	final void loadDetail() {

		MyApp.ensureLogin(this);
		JSONObject json = new JSONObject();
		try {
			json.put("ywlsh", URLEncoder.encode(id + "", "utf-8"));
		} catch (JSONException e1) {
			e1.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// jylx, dwlx and id are appended as they are; only userId is URL-encoded. If that encoding
		// throws, query stays null.
		String query = null;
		try {
			query = AppConfig.URL + "mobile/jy/jyxxdetail.do?" + "jylx=" + jylx
					+ "&dwlx=" + dwlx + "&ywlsh=" + id + "&userId="
					+ URLEncoder.encode(
							MyApp.getStoredValue("logincode"), "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		MyApp.httpClient.get(query, new RegisterJinyinjyDetailHandler(this));
	}

	/**
	 * 填充交易详细信息
	 */
	@SuppressWarnings("deprecation")
	void fillDetail(JSONObject json) {

		try {
			// fjlist is a comma-separated list of attachment pkids. For "p1,p2", all three arrays
			// start as {"p1","p2"}.
			String jyxx = json.getString("fjlist");
			thumbUrls = jyxx.split(",");
			fileIds = jyxx.split(",");
			fileUrls = jyxx.split(",");
			// The emptiness test runs before the rewrite below, because a rewritten URL is never
			// empty. An empty fjlist splits into one empty element, so the row is hidden.
			if (fileUrls.length > 0) {
				if (fileUrls[0].equals("")) {
					oldImageLayout.setVisibility(View.GONE);
				} else {
					oldImageLayout.setVisibility(View.VISIBLE);
				}
			} else {
				oldImageLayout.setVisibility(View.GONE);
			}
			for (int i = 0; i < fileUrls.length; i++) {
				try {
					// Each pkid becomes a full image URL and a 200-size thumbnail URL, both with
					// the encoded userId and fixed type and txlb values.
					fileUrls[i] = AppConfig.URL
							+ "mobile/zp/queryOne.do?type=fjxx" + "&userId="
							+ URLEncoder.encode(
									MyApp.getStoredValue("logincode"),
									"utf-8") + "&pkid=" + fileUrls[i]
							+ "&txlb=" + "rx";
					thumbUrls[i] = AppConfig.URL
							+ "mobile/zp/queryThumbnail.do?size="
							+ 200
							+ "&type=fjxx"
							+ "&userId="
							+ URLEncoder.encode(
									MyApp.getStoredValue("logincode"),
									"utf-8") + "&pkid=" + thumbUrls[i]
							+ "&txlb=" + "rx";
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}

			// All three old slots are hidden first, then one is revealed per entry; entries after
			// the third are not shown.
			oldLayout1.setVisibility(View.GONE);
			oldLayout2.setVisibility(View.GONE);
			oldLayout3.setVisibility(View.GONE);
			for (int i = 0; i < fileUrls.length; i++) {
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
			TextView idcard = (TextView) findViewById(R.id.cardid);
			TextView goumairenTextView = (TextView) findViewById(R.id.goumairen);
			goumairenTextView.setText(json.getString("jyrXm"));
			TextView sfzEditText = (TextView) findViewById(R.id.goumai_shenfenzheng);
			// Spaces are removed from the stored ID number.
			sfzEditText.setText(json.getString("jyrZjhm").replace(" ", ""));
			TextView fuwuEditText = (TextView) findViewById(R.id.fuwu);
			fuwuEditText.setText(json.getString("fwlx_droplb"));
			// The service field shows the label from fwlx_droplb and keeps the code from fwlx in
			// its tag.
			fuwuEditText.setTag(json.getString("fwlx"));
			TextView cmsTextView = (TextView) findViewById(R.id.miaoshu);
			cmsTextView.setText(json.getString("wptz"));
			TextView ytTextView = (TextView) findViewById(R.id.yongtu);
			ytTextView.setText(json.getString("wpyt"));
			TextView phoneEditText = (TextView) findViewById(R.id.goumai_dianhua);
			phoneEditText.setText(json.getString("jyrLxfs"));
			TextView jyrqTextView = (TextView) findViewById(R.id.buy_date);

			// A value with a time part keeps only its first 10 characters; shorter values are
			// shown whole.
			if (json.getString("jyrq").length() >= 10) {
				jyrqTextView.setText(json.getString("jyrq").substring(0, 10));

			} else {
				jyrqTextView.setText(json.getString("jyrq"));
			}

		} catch (JSONException e) {
			// A missing key stops filling at that point; fields set before it keep their new
			// values.
			e.printStackTrace();
		}
	}

	/**
	 * 注销管理
	 */
	final void cancelRegister() {
		// Sets JiaoyiListActivity.refreshFlag, then posts a logoff of the record by ywlsh and
		// dwlx; RegisterJinyinjyFinishHandler handles the response.
		MyApp.ensureLogin(this);
		JiaoyiListActivity.refreshFlag = 1;
		String jyxxUrl = AppConfig.URL + "mobile/jy/logoffjyxx.do";
		RequestParams params = new RequestParams();
		try {
			params.put("userId", URLEncoder.encode(MyApp
					.getStoredValue("logincode"), "utf-8"));
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		params.put("ywlsh", id);
		params.put("dwlx", dwlx);
		MyApp.httpClient.post(jyxxUrl, params,
				new RegisterJinyinjyFinishHandler(this));
	}

	@Override
	public void initListeners() {
		qsButton.setOnClickListener(new SubmitTransactionListener(this));

		headBackButton.setOnClickListener(new RegisterJinyinjyCloseListener(this));
		// The service-type picker writes into R.id.fuwu and gets a title, one code string and the
		// key "fw".
		findViewById(R.id.fuwu_layout).setOnClickListener(
				new PoliceRegionPickerListener(this, R.id.fuwu, "服务类型",
						new String[] { "SQJW_WY_KSYFWLX" }  , "fw"));
		// 右上角历史/删除按钮点击事件
		rightButton.setOnClickListener(new RegisterJinyinjyNavigateListener(this));

		findViewById(R.id.buy_date_layout).setOnClickListener(
				new RegisterJinyinjyDatePickerListener(this));

	}

	@SuppressWarnings("deprecation")
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// result marks a gallery or camera result, so the next slot can be revealed below.
		boolean result = false;
		if (resultCode == RESULT_OK) {
			// finish() does not return, so the rest of this method still runs for this result.
			if (requestCode == 10000) {
				FloatingPopulationListActivity.needRefresh = 1;
				finish();
			}
			switch (requestCode) {
			case 2:
				// 从相册取相片
				if (requestCode == 2
						&& resultCode == RESULT_OK) {
					if (data != null) {
						Uri uri = data.getData();
						String pathResult = null;
						// Asks the media store for the DATA column to get a file path for the
						// picked URI.
						String[] proj = { MediaStore.Images.Media.DATA };
						Cursor cursor = getContentResolver().query(uri, proj,
								null, null, null);
						// When no cursor or no path is returned, the path is resolved through
						// MyApp.getFilePath instead.
						if (cursor != null) {
							int columnIndex = cursor
									.getColumnIndex(proj[0]);
							if (cursor.moveToFirst() && columnIndex >= 0) {
								pathResult = cursor.getString(columnIndex);
							}
							cursor.close();
						}
						if (pathResult == null) {
							pathResult = MyApp.getFilePath(context, uri);
						}

						// 500 and 600 are passed as the size limits. If decoding fails, the slot
						// is left as it was, but result is still set below.
						bitmaps[currentIndex] = BitmapUtil.decodeSampledBitmap(
								pathResult, 500, 600);

						if (bitmaps[currentIndex] != null) {
							imagePaths[currentIndex] = BitmapUtil
									.saveTempBitmap(data, bitmaps[currentIndex]);
							try {
								// Exceptions while updating the views are swallowed, so imagePaths
								// may hold a path while the slot still shows the placeholder.
								addImageLayout.setVisibility(View.GONE);
								currentImageView.setVisibility(View.VISIBLE);
								currentImageView
										.setImageBitmap(bitmaps[currentIndex]);
								currentImageView.setTag(1);
								if (currentClearView != null) {
									currentClearView.setVisibility(View.VISIBLE);
								}
							} catch (Exception e) {
							}
						}
					}
				}
				result = true;
				break;
			case 3:
				// 使用相机获取图片
				try {
					// The camera result is read from a fixed file under external storage, not from
					// the intent; a decode exception is swallowed.
					bitmaps[currentIndex] = BitmapUtil
							.decodeSampledBitmap(
									android.os.Environment
											.getExternalStorageDirectory()
											+ "/images/workupload.jpg", 500,
									600);
				} catch (Exception e) {
				}
				if (bitmaps[currentIndex] != null) {
					imagePaths[currentIndex] = BitmapUtil.saveTempBitmap(data,
							bitmaps[currentIndex]);
					try {
						addImageLayout.setVisibility(View.GONE);
						currentImageView.setVisibility(View.VISIBLE);
						currentImageView.setImageBitmap(bitmaps[currentIndex]);
						currentImageView.setTag(1);
						if (currentClearView != null) {
							currentClearView.setVisibility(View.VISIBLE);
						}
					} catch (Exception e) {
					}

				}
				result = true;
				break;

			}
			// After a gallery or camera result, the slot after the one just filled is revealed and
			// marked empty unless it already shows a photo. Filling slot 2 reveals nothing, because
			// there are only three slots.
			if (result) {
				// Filling slot 0 raises imageCount to 2, shows layout2 and tags image2 "" unless
				// it already holds a photo (tag 1).
				switch (currentIndex) {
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
				}
			}
			// The ID-card result decodes its char info as GBK, like parseIdCard.
			if (requestCode == 100000) {
				if (data != null) {

					IdCardInfo idCardInfo = (IdCardInfo) data
							.getSerializableExtra("idcardinfo");
					String result2;
					try {
						result2 = new String(idCardInfo.getCharInfo(), "gbk")
								.trim();
						int i = result2.indexOf("Num\"");
						// If the single character at this fixed offset past the Num key is a
						// double quote, a toast asks for the card's front side instead of parsing.
						// Any exception here is printed.
						String name = result2.substring(i + 15, i + 16);
						if (name.equals("\"")) {
							ToastUtil.showToast("请身份证正面对准识别框");
						} else {
							parseIdCard(idCardInfo);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		} else {
			// This result arrives with a custom result code rather than RESULT_OK, so it is
			// checked in the else branch.
			if (requestCode == 190 && resultCode == 111111) {
				if (data != null) {
					String recogResult = data.getStringExtra("cardinfo");
					if (recogResult != null) {
						try {
							// The cardinfo JSON fills the name, ID-number and nation fields from
							// name, cardNo and ethnicity; a missing key stops at that field.
							JSONObject jsonObject = new JSONObject(recogResult);

							if (jsonObject != null) {
								TextView nameTextView = (TextView) findViewById(R.id.name);
								nameTextView.setText(jsonObject
										.getString("name"));
								TextView idcardTextView = (TextView) findViewById(R.id.cardid);
								idcardTextView.setText(jsonObject
										.getString("cardNo"));
								TextView nationTextView = (TextView) findViewById(R.id.nation);
								nationTextView.setText(jsonObject
										.getString("ethnicity"));
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}

					}
				}
			}
		}
		// The superclass handler is called last for every request and result code.
		super.onActivityResult(requestCode, resultCode, data);
	}

}
