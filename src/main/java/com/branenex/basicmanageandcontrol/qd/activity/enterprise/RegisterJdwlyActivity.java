/*
 * Drives a form that either collects a new unit record or, when the flag extra is "bg", loads an
 * existing record by id, fills every field from the returned JSON and offers a logoff action.
 * Dropdown rows are wired to PoliceRegionPickerListener instances, and ID-card readers return a
 * name and number through onActivityResult. Up to three new photos are tracked in the shared
 * imagePaths, bitmaps, selectedIndex and currentClearView state. Select_image must run before a
 * picture result arrives, because onActivityResult writes into the slot it chose. Network calls
 * build URLs from AppConfig.URL and the stored login code, and hand responses to separate handler
 * classes that receive this activity.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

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
import com.branenex.basicmanageandcontrol.address.view.HelpView;
import com.branenex.basicmanageandcontrol.address.view.SpinnerAdapter;
import com.branenex.basicmanageandcontrol.address.view.SpinnerPopupWindow;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.BitmapUtil;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ParamEncoder;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.branenex.basicmanageandcontrol.dialog.PoliceRegionPickerListener;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;
import com.branenex.basicmanageandcontrol.qd.activity.rentalhouse.RentalHouseListActivity;
import com.branenex.basicmanageandcontrol.qd.bean.AddressBean;
import com.branenex.basicmanageandcontrol.qd.bean.TaskBean;
import com.fenvatia.cc.idcard.vo.IdCardInfo;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnItemChosenListener so the task spinner popup reports the picked row back through
 * onItemChosen.
 */
public class RegisterJdwlyActivity extends BaseActivity implements
		SpinnerAdapter.OnItemChosenListener {
	
	/**
	 * Anchor view for the photo and delete popups, which are both shown centered over it.
	 */
	ScrollView contentScroll;
	// 以下是相片相关UI组件
	LinearLayout addImageLayout;
	TextView addTextView;
	ImageView selectedImageView;
	private ImageView addPicView;
	private ImageView currentClearView;
	private RelativeLayout oldLayout1;
	private RelativeLayout oldLayout2;
	private RelativeLayout oldLayout3;
	private ImageView oldImage1;
	private ImageView oldImage2;
	private ImageView oldImage3;
	private ImageView oldClear1;
	private ImageView oldClear2;
	private ImageView oldClear3;
	/**
	 * Full-size attachment URLs built by fillCompanyInfo from the ids in fjlist; index i lines up
	 * with oldThumbUrls and oldFileIds, since all three come from the same split.
	 */
	String[] oldFileUrls;
	String[] oldFileIds;
	private LinearLayout oldImageLayout;
	private TextView addressTextView;

	private LinearLayout picLayout;
	private Button submitButton;
	private Button rightButton;
	private Button submitAndNextButton;
	private ImageButton backButton;
	private TextView titleView;
	/**
	 * Decoded pictures by slot. Only indexes 0 to 2 are ever written, because selectedIndex is
	 * only set to 0, 1 or 2 by Select_image.
	 */
	private Bitmap[] bitmaps = new Bitmap[4];
	/**
	 * Local paths of new pictures by slot, where an empty string marks a free slot. Clear_image
	 * shifts them left to keep filled slots contiguous, and uploadPhotos reads indexes 0 to 2.
	 */
	private String[] imagePaths = new String[5];
	/**
	 * Square size shared by the photo slots, computed in initViews from the screen width.
	 */
	LinearLayout.LayoutParams layoutParams;
	int screenWidth;
	int screenHeight;
	/**
	 * Slot that the pending camera or gallery result belongs to; set by Select_image and read by
	 * onActivityResult.
	 */
	int selectedIndex;
	PopupWindow photoPopup;
	PopupWindow deletePopup;
	PopupWindow yzmPopupOne;
	PopupWindow yzmPopupTwo;

	private RelativeLayout newLayout1;
	private RelativeLayout newLayout2;
	private RelativeLayout newLayout3;
	ImageView newImage1;
	private ImageView newImage2;
	private ImageView newImage3;
	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;
	LinearLayout taskLayout;
	private TextView taskView;
	List<String> taskNames = new ArrayList<String>();

	SpinnerAdapter spinnerAdapter;
	private SpinnerPopupWindow spinnerPopup;
	private RelativeLayout employeeLayout;// 从业人员layout
	/**
	 * Key of the existing record in change mode, sent as zagldwbm by loadCompanyInfo and
	 * saveCompanyInfo; empty in collect mode.
	 */
	String id;
	private String name;
	private TextView recognizeView;
	private TextView recognizeView2;
	private String savedName = "";
	private String savedCode = "";
	private String addressText = "";
	/**
	 * Sent as relationId by uploadPhotos. It is package-visible, and inside this class only its
	 * initializer assigns it.
	 */
	String relationId = "";
	private List<AddressBean> addressList = new ArrayList<AddressBean>();
	List<TaskBean.Task> taskList = new ArrayList<TaskBean.Task>();
	LinearLayout xfrLayout;
	LinearLayout fenleiLayout;
	LinearLayout xfrCardLayout;
	LinearLayout xfrPhoneLayout;
	TextView xfrNameView;
	TextView fenleiView;
	TextView phoneXfrView;
	TextView cardXfrView;
	private LinearLayout addressLayout;
	private TextView permitView;
	/**
	 * Starts at 1 and grows by one each time a picture lands in slot 0 or 1 and the next slot is
	 * revealed.
	 */
	int imageCount = 1;

	/**
	 * Value of the "flag" extra; "bg" selects change mode, and any other value selects collect
	 * mode.
	 */
	String type;

	/**
	 * Unit type code passed on as dwlxdm when saving.
	 */
	String paramCode;
	private String nameHolder;
	boolean openEmployeeList = false;
	private String[] oldThumbUrls;

	/**
	 * Reads the intent extras. The "flag" extra must be present, because type.equals is called on
	 * it here and in initViews. initViews also depends on type, name and id being set before it
	 * runs.
	 */
	@Override
	public void initLayout() {
		setContentView(new HelpView(context, R.layout.activity_registerjdwly,
				"RegisterJdwlyActivity", "小助手"));
		imageLoader = ImageLoader.getInstance();
		initImageOptions(RegisterJdwlyActivity.this);
		openEmployeeList = false;

		type = getIntent().getStringExtra("flag");
		paramCode = getIntent().getStringExtra("paramCode");
		name = getIntent().getStringExtra("name");

		// Only change mode keeps the passed id. Otherwise id stays empty, and saveCompanyInfo then
		// builds its URL without zagldwbm.
		if (type.equals("bg")) {
			id = getIntent().getStringExtra("id");
		} else {
			id = "";
		}

		if (name == null) {
			nameHolder = "";
		}
	}

	/**
	 * Builds the popups once, binds every view, sizes the photo slots and switches the screen
	 * between change and collect mode.
	 */
	@Override
	public void initViews() {

		// The three popups are created once here and only shown later by click listeners, so they
		// must exist before any listener fires.
		initYzmPopupOne();
		initYzmPopupTwo();
		initPhotoPopup();

		recognizeView = (TextView) findViewById(R.id.shibie);
		recognizeView.setOnClickListener(new RegisterJdwlyShowMenuPopupListener(
				this));

		recognizeView2 = (TextView) findViewById(R.id.shibie2);
		recognizeView2
				.setOnClickListener(new RegisterJdwlyShowPopupListener(this));

		TextView addressView = (TextView) findViewById(R.id.address_qiye);
		// The address starts from the caller's extras. The code goes into the tag and the label
		// into the text. In change mode fillCompanyInfo later replaces both with the stored
		// address.
		addressText = getIntent().getStringExtra("xxdzvalue");
		addressView.setText(addressText);
		addressView.setTag(getIntent().getStringExtra("xxdzcode"));

		contentScroll = (ScrollView) findViewById(R.id.content);
		rightButton = (Button) findViewById(R.id.right_Btn);
		rightButton.setText("注销");
		picLayout = (LinearLayout) findViewById(R.id.layout_pic);
		submitButton = (Button) findViewById(R.id.submit);
		backButton = (ImageButton) findViewById(R.id.head_back);
		titleView = (TextView) findViewById(R.id.head_title);
		employeeLayout = (RelativeLayout) findViewById(R.id.yuangongmessage_layout);
		// Change mode shows the logoff button and the employee row and starts loading the stored
		// record. Collect mode hides both.
		if (type.equals("bg")) {
			rightButton.setVisibility(View.VISIBLE);
			employeeLayout.setVisibility(View.VISIBLE);
			titleView.setText(name + "信息变更");
			loadCompanyInfo();
		} else {
			employeeLayout.setVisibility(View.GONE);
			titleView.setText(name + "信息采集");
			rightButton.setVisibility(View.GONE);
		}
		taskLayout = (LinearLayout) findViewById(R.id.task_layout);
		taskView = (TextView) findViewById(R.id.task);
		// The task request goes out before the adapter is built, and the adapter is given the same
		// taskNames list object that the task-list handler can fill through this activity.
		loadTaskList();
		spinnerAdapter = new SpinnerAdapter(this, taskNames);
		spinnerAdapter.setItems(taskNames, 0);
		spinnerPopup = new SpinnerPopupWindow(this);
		spinnerPopup.setAdapter(spinnerAdapter);
		spinnerPopup.setOnItemChosenListener(this);

		submitAndNextButton = (Button) findViewById(R.id.submitandgonext);
		// 老照片
		oldImageLayout = (LinearLayout) findViewById(R.id.imgliold);
		oldClear1 = (ImageView) findViewById(R.id.image_clear1old);
		oldClear2 = (ImageView) findViewById(R.id.image_clear2old);
		oldClear3 = (ImageView) findViewById(R.id.image_clear3old);
		oldClear1.setOnClickListener(new RegisterJdwlyFirstItemClickListener(this));
		oldClear2.setOnClickListener(new SecondImageClickListener3(this));
		oldClear3.setOnClickListener(new ThirdImageClickListener3(this));
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		// Each slot is a square a quarter of the screen wide minus 10 px; on a 1080 px wide screen
		// that gives 1080 / 4 - 10 = 260 px, with a 30 px left margin.
		layoutParams = new LinearLayout.LayoutParams(screenWidth / 4 - 10,
				screenWidth / 4 - 10);
		layoutParams.setMargins(30, 0, 0, 0);

		// newlayout是显示新图片的layout
		newLayout1 = (RelativeLayout) findViewById(R.id.layout_1);
		newLayout1.setLayoutParams(layoutParams);
		newLayout2 = (RelativeLayout) findViewById(R.id.layout_2);
		newLayout2.setLayoutParams(layoutParams);
		newLayout3 = (RelativeLayout) findViewById(R.id.layout_3);
		newLayout3.setLayoutParams(layoutParams);
		// oldlayout是显示已有图片的layout
		oldLayout1 = (RelativeLayout) findViewById(R.id.layout_1old);
		oldLayout1.setLayoutParams(layoutParams);
		oldLayout2 = (RelativeLayout) findViewById(R.id.layout_2old);
		oldLayout2.setLayoutParams(layoutParams);
		oldLayout3 = (RelativeLayout) findViewById(R.id.layout_3old);
		oldLayout3.setLayoutParams(layoutParams);
		// 各图片控件共用的尺寸
		RelativeLayout.LayoutParams imageLayoutParams = new RelativeLayout.LayoutParams(
				screenWidth / 4 - 10, screenWidth / 4 - 10);
		newImage1 = (ImageView) findViewById(R.id.image_1);
		newImage2 = (ImageView) findViewById(R.id.image_2);
		newImage3 = (ImageView) findViewById(R.id.image_3);
		oldImage1 = (ImageView) findViewById(R.id.image_1old);
		oldImage2 = (ImageView) findViewById(R.id.image_2old);
		oldImage3 = (ImageView) findViewById(R.id.image_3old);
		// 给几个图片控件设置尺寸
		newImage1.setLayoutParams(imageLayoutParams);
		newImage2.setLayoutParams(imageLayoutParams);
		newImage3.setLayoutParams(imageLayoutParams);
		oldImage1.setLayoutParams(imageLayoutParams);
		oldImage2.setLayoutParams(imageLayoutParams);
		oldImage3.setLayoutParams(imageLayoutParams);
		// Tapping an existing attachment thumbnail is handled by per-slot listeners, separate from
		// the clear icons bound above.
		oldImage1.setOnClickListener(new FirstImageClickListener4(this));
		oldImage2.setOnClickListener(new SecondImageClickListener4(this));
		oldImage3.setOnClickListener(new ThirdImageClickListener4(this));
		addImageLayout = (LinearLayout) findViewById(R.id.addli);
		addTextView = (TextView) findViewById(R.id.add);
		addPicView = (ImageView) findViewById(R.id.addpic);
		addPicView.setLayoutParams(layoutParams);
		// The add-picture tile opens the picture flow through its own listener.
		addPicView.setOnClickListener(new TriggerClickListener4(this));

		fenleiLayout = (LinearLayout) findViewById(R.id.fenlei_nine_layout);
		xfrLayout = (LinearLayout) findViewById(R.id.xiaofangren_layout);
		xfrCardLayout = (LinearLayout) findViewById(R.id.card_xiaofang_layout);
		xfrPhoneLayout = (LinearLayout) findViewById(R.id.phone_xfr_layout);
		xfrNameView = (TextView) findViewById(R.id.xiaofangren);
		cardXfrView = (TextView) findViewById(R.id.card_xfr);
		phoneXfrView = (TextView) findViewById(R.id.phone_xfr);
		fenleiView = (TextView) findViewById(R.id.fenlei_nine);

		addressLayout = (LinearLayout) findViewById(R.id.address_qiye_layout);
		addressTextView = (TextView) findViewById(R.id.address_qiye);
		permitView = (TextView) findViewById(R.id.pwxkzbh);
		// Starts every new-photo slot empty so uploadPhotos finds nothing until a picture is
		// chosen.
		clearPaths();

	}

	/**
	 * Attaches click, focus and text watchers. Every dropdown row shares the same text-plus-tag
	 * convention that fillCompanyInfo also writes: the label goes in the text and the code in the
	 * tag.
	 */
	@Override
	public void initListeners() {

		taskLayout.setOnClickListener(new InvokeRefreshClickListener(this));

		// Focus changes on the responsible person's ID number field are watched by
		// IdCardFocusListener.
		cardXfrView.setOnFocusChangeListener(new IdCardFocusListener(this));

		addressLayout.setOnClickListener(new AddressPickerClickListener2(this));
		backButton.setOnClickListener(new FinishClickListener6(this));
		rightButton.setOnClickListener(new CancelSpecialClickListener(this));

		TextView shifoujiuxiaochangsuoText = (TextView) findViewById(R.id.changsuo_nine);
		shifoujiuxiaochangsuoText
				.addTextChangedListener(new YesNoVisibilityWatcher3(this));

		// Each picker is given the view id it fills, a dialog title, a one-element code-table
		// array and a key.
		findViewById(R.id.guanlijibie_layout).setOnClickListener(
						new PoliceRegionPickerListener(this, R.id.guanlijibie,
								"管理级别",
								new String[] { "SQJW_DWGLJB" }, "dwgljb"));
		findViewById(R.id.fenlei_nine_layout).setOnClickListener(
						new PoliceRegionPickerListener(this,
								R.id.fenlei_nine, "九小场所分类",
								new String[] { "SQJW_JXCSFL" }, "jxcsfl"));
		findViewById(R.id.changsuo_nine_layout).setOnClickListener(
						new PoliceRegionPickerListener(this,
								R.id.changsuo_nine, "是否九小场所",
								new String[] { "MOBILE_YN" }, "changsuo"));
		findViewById(R.id.dwxz_layout).setOnClickListener(
						new PoliceRegionPickerListener(this, R.id.dwxz,
								"单位性质",
								new String[] { "SQJW_DWXZ" }, "dwxz"));
		findViewById(R.id.qyxz_layout).setOnClickListener(
						new PoliceRegionPickerListener(this, R.id.qyxz,
								"企业性质",
								new String[] { "SQJW_JJLX" }, "qyxz"));

        findViewById(R.id.qypp_layout).setOnClickListener(
                new PoliceRegionPickerListener(this, R.id.qypp, "企业品牌",
                        new String[]{"SQJW_JDWLY_QYPP"}, "qypp"));

        findViewById(R.id.glms_layout).setOnClickListener(
                new PoliceRegionPickerListener(this, R.id.glms, "管理模式",
                        new String[]{"SQJW_JDWLY_GLMS"}, "glms"));

        findViewById(R.id.qylx_layout).setOnClickListener(
                new PoliceRegionPickerListener(this, R.id.qylx, "企业类型",
                        new String[]{"SQJW_JDWLY_QYLX"}, "qylx"));

        findViewById(R.id.sfcq_layout).setOnClickListener(
                new PoliceRegionPickerListener(this, R.id.sfcq, "是否拆迁",
                        new String[]{"UEP.YES_OR_NO"}, "sfcq"));

		// 从业人员部分
		employeeLayout.setOnClickListener(new EmployeeListClickListener5(this));

		// Plain submit and submit-and-next use separate listeners; both receive this activity.
		submitButton.setOnClickListener(new SubmitFormClickListener(RegisterJdwlyActivity.this));
		submitAndNextButton.setOnClickListener(new RegisterJdwlySubmitListener(
				this));

	}

	/**
	 * Asks the server to log off one attachment record of type fjxx, identified by pkid.
	 * RegisterJdwlyReloadResponseHandler handles the reply.
	 */
	final void logoff(String pkid) {
		MyApp.showProgress(this);
		// The rental-house list refresh flag is raised before the request is sent, whatever the
		// outcome.
		RentalHouseListActivity.needRefresh = 1;
		String url = AppConfig.URL + "mobile/zp/logoff.do";
		RequestParams params = new RequestParams();
		params.put("type", "fjxx");
		try {
			params.put("userId",
					URLEncoder.encode(MyApp.getSetting("logincode"), "utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		params.put("pkid", pkid);
		MyApp.httpClient.post(url, params,
				new RegisterJdwlyReloadResponseHandler(this));
	}

	/**
	 * Shows a confirm dialog for one pkid. The confirm button's listener captures that pkid, and
	 * the cancel button's listener dismisses the dialog.
	 */
	final void showDeletePopup(final String pkid) {
		View contentView = LayoutInflater.from(context).inflate(
				R.layout.dialog_picdel, null);
		TextView register = (TextView) contentView
				.findViewById(R.id.button01);
		TextView cancel = (TextView) contentView.findViewById(R.id.button02);
		register.setOnClickListener(new RegisterJdwlyOptionSelectListener(this, pkid));

		cancel.setOnClickListener(new RegisterJdwlyDismissListener(this));
		// A new PopupWindow is built on every call and stored in deletePopup, replacing the
		// reference to any earlier one.
		deletePopup = new PopupWindow(contentView,
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		deletePopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		deletePopup.setAnimationStyle(R.style.AppBaseTheme);
		deletePopup.setFocusable(true);

		deletePopup.showAtLocation(contentScroll, Gravity.CENTER, 0, 0);
	}
	
	/**
	 * Fills the owner name and ID number from a card read. The raw character bytes are decoded as
	 * GBK, parsed as a JSON object, and the value entries under Name and Num are used.
	 */
	private void fillOwnerInfo(IdCardInfo idCardInfo) {
		String charinfo = "";
		try {
			charinfo = new String(idCardInfo.getCharInfo(), "gbk");

			// Trimming before parsing removes padding around the JSON text; a parse failure is
			// caught below and leaves both fields unchanged.
			JSONObject jsonObject = new JSONObject(charinfo.trim());

			TextView xiaofangren = (TextView) findViewById(R.id.name_ower);
			xiaofangren.setText(jsonObject.getJSONObject("Name").getString(
					"value"));

			TextView card_xiaofang = (TextView) findViewById(R.id.cardid_ower);
			card_xiaofang.setText(jsonObject.getJSONObject("Num").getString(
					"value"));

		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Populates the whole form from a detail response. Codes go into view tags and display labels
	 * (the _droplb keys) into text. The old-attachment strip is rebuilt from fjlist.
	 */
	void fillCompanyInfo(JSONObject jb) {
		try {
			String fjlist = jb.getString("fjlist");
			// Three separate split calls give three independent arrays, so rewriting oldFileUrls
			// and oldThumbUrls in place does not disturb oldFileIds.
			oldThumbUrls = fjlist.split(",");
			oldFileIds = fjlist.split(",");
			oldFileUrls = fjlist.split(",");

			// An empty fjlist splits into one empty element, so the first element being empty is
			// the case that hides the old-image strip.
			if (oldFileUrls.length > 0) {
				if (oldFileUrls[0].equals("")) {
					oldImageLayout.setVisibility(View.GONE);
				} else {
					oldImageLayout.setVisibility(View.VISIBLE);
				}
			} else {
				oldImageLayout.setVisibility(View.GONE);
			}

			// Each id is turned into two URLs. For id 42 these are
			// ...queryOne.do?type=fjxx&userId=<encoded login>&pkid=42 and
			// ...queryThumbnail.do?size=200&type=fjxx&userId=<encoded login>&pkid=42.
			for (int i = 0; i < oldFileUrls.length; i++) {
				try {
					oldFileUrls[i] = AppConfig.URL
							+ "mobile/zp/queryOne.do?type=fjxx&userId="
							+ URLEncoder.encode(MyApp.getSetting("logincode"),
									"utf-8") + "&pkid=" + oldFileUrls[i];
					oldThumbUrls[i] = AppConfig.URL
							+ "mobile/zp/queryThumbnail.do?size=200&type=fjxx&userId="
							+ URLEncoder.encode(MyApp.getSetting("logincode"),
									"utf-8") + "&pkid=" + oldThumbUrls[i];
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}

			}
			// All three old slots are hidden first and then re-shown by position, so a record with
			// fewer attachments leaves no stale slot visible. Entries beyond the third are not
			// displayed.
			oldLayout1.setVisibility(View.GONE);
			oldLayout2.setVisibility(View.GONE);
			oldLayout3.setVisibility(View.GONE);
			for (int i = 0; i < oldFileUrls.length; i++) {

				if (i == 0) {
					oldLayout1.setVisibility(View.VISIBLE);
					oldClear1.setVisibility(View.VISIBLE);
					imageLoader.displayImage(oldThumbUrls[i], oldImage1,
							displayOptions);
				}

				if (i == 1) {
					oldLayout2.setVisibility(View.VISIBLE);
					oldClear2.setVisibility(View.VISIBLE);
					imageLoader.displayImage(oldThumbUrls[i], oldImage2,
							displayOptions);
				}
				if (i == 2) {
					oldLayout3.setVisibility(View.VISIBLE);
					oldClear3.setVisibility(View.VISIBLE);
					imageLoader.displayImage(oldThumbUrls[i], oldImage3,
							displayOptions);
				}

			}

			TextView dwmctxt = (TextView) findViewById(R.id.name_qiye);
			dwmctxt.setText(jb.getString("dwmc"));

			TextView sjmctxt = (TextView) findViewById(R.id.name_shiji);
			sjmctxt.setText(jb.getString("sjmc"));

			TextView lxrtxt = (TextView) findViewById(R.id.name_lxr);
			lxrtxt.setText(jb.getString("lxr"));

			TextView phonetxt = (TextView) findViewById(R.id.phone_qiye);
			// org.json returns the text "null" for a JSON null, and fields checked this way show
			// an empty box instead.
			phonetxt.setText(jb.getString("lxdh").equals("null") ? "" : jb
					.getString("lxdh"));

			// 单位地址
			TextView dwdztxt = (TextView) findViewById(R.id.address_qiye);
			dwdztxt.setText(jb.getString("dwdzQhnxxdz"));
			dwdztxt.setTag(jb.getString("dwdzDzbm").trim());

			addressText = jb.getString("dwdzQhnxxdz");

			TextView jjryXmtxt = (TextView) findViewById(R.id.jingyingren_qy_bz);
			jjryXmtxt.setText(jb.getString("sjjyrXm"));

			// 经营范围
			TextView jyfwtxt = (TextView) findViewById(R.id.jyfw);
			jyfwtxt.setText(jb.getString("jyfwzy").equals("null") ? "" : jb
					.getString("jyfwzy"));

			// 统一社会信用代码
			TextView yyzzhtxt = (TextView) findViewById(R.id.tyshxydm);
			yyzzhtxt.setText(jb.getString("yyzzh").equals("null") ? "" : jb
					.getString("yyzzh"));
			TextView sjjyrDhtxt = (TextView) findViewById(R.id.phone_jyr);
			sjjyrDhtxt.setText(jb.getString("sjjyrDh").equals("null") ? "" : jb
					.getString("sjjyrDh"));

			// 面积
			TextView mjmjpfmtxt = (TextView) findViewById(R.id.fwmjMjpfm);
			mjmjpfmtxt.setText(jb.getString("fwmjMjpfm").equals("null") ? ""
					: jb.getString("fwmjMjpfm"));
			// 单位管理级别
			TextView dwgljbtxt = (TextView) findViewById(R.id.guanlijibie);
			// Text and tag are written as a pair so the code behind the shown label is available
			// later.
			dwgljbtxt.setText(jb.getString("dwgljb_droplb"));
			dwgljbtxt.setTag(jb.getString("dwgljb"));
            // 重点单位
            TextView zddwtxt = (TextView) findViewById(R.id.zhongdiandanwei);
            zddwtxt.setText(jb.getString("zddwbs_droplb"));
            zddwtxt.setTag(jb.getString("zddwbs"));

			TextView bwfzrLxdhtxt = (TextView) findViewById(R.id.fzrLxdh);
			bwfzrLxdhtxt.setText(jb.getString("bwfzrLxdh").equals("null") ? ""
					: jb.getString("bwfzrLxdh"));

			TextView bwfzrXmtxt = (TextView) findViewById(R.id.bwfzr);
			bwfzrXmtxt.setText(jb.getString("bwfzrXm").equals("null") ? "" : jb
					.getString("bwfzrXm"));

			TextView bwfzrZwtxt = (TextView) findViewById(R.id.bwfzrzw);
			bwfzrZwtxt.setText(jb.getString("bwfzrZw").equals("null") ? "" : jb
					.getString("bwfzrZw"));
			
			
			

			TextView dwxztxt = (TextView) findViewById(R.id.dwxz);
			dwxztxt.setText(jb.getString("dwxz_droplb").equals("null") ? ""
					: jb.getString("dwxz_droplb"));
			dwxztxt.setTag(jb.getString("dwxz").equals("null") ? ""
					: jb.getString("dwxz"));

			// 企业性质
			TextView qyxztxt = (TextView) findViewById(R.id.qyxz);
			qyxztxt.setText(jb.getString("jjlxdm_droplb").equals("null") ? ""
					: jb.getString("jjlxdm_droplb"));
			qyxztxt.setTag(jb.getString("jjlxdm").equals("null") ? "" : jb
					.getString("jjlxdm"));

            // 企业品牌
            TextView qyptxt = (TextView) findViewById(R.id.qypp);
            qyptxt.setText(jb.getString("qypp_droplb").equals("null") ? ""
                    : jb.getString("qypp_droplb"));
            qyptxt.setTag(jb.getString("qypp").equals("null") ? "" : jb
                    .getString("qypp"));

            // 管理模式
            TextView glmstxt = (TextView) findViewById(R.id.glms);
            glmstxt.setText(jb.getString("glms_droplb").equals("null") ? ""
                    : jb.getString("glms_droplb"));
            glmstxt.setTag(jb.getString("glms").equals("null") ? "" : jb
                    .getString("glms"));

            // 企业类型
            TextView qylxtxt = (TextView) findViewById(R.id.qylx);
            qylxtxt.setText(jb.getString("qylx_droplb").equals("null") ? ""
                    : jb.getString("qylx_droplb"));
            qylxtxt.setTag(jb.getString("qylx").equals("null") ? "" : jb
                    .getString("qylx"));

            // 是否拆迁
            TextView sfqctxt = (TextView) findViewById(R.id.sfcq);
            sfqctxt.setText(jb.getString("sfcq_droplb").equals("null") ? ""
                    : jb.getString("sfcq_droplb"));
            sfqctxt.setTag(jb.getString("sfcq").equals("null") ? "" : jb
                    .getString("sfcq"));


			// 九小场所为是时
			if ("是".equals(jb.getString("sfjxcs_droplb"))) {

				// When the stored answer is the literal label 是, the classification and the three
				// responsible-person rows are shown and filled; any other label hides all four.
				fenleiLayout.setVisibility(View.VISIBLE);
				xfrLayout.setVisibility(View.VISIBLE);
				xfrCardLayout.setVisibility(View.VISIBLE);
				xfrPhoneLayout.setVisibility(View.VISIBLE);

				fenleiView.setText(jb.getString("jxcsfl_droplb"));
				fenleiView.setTag(jb.getString("jxcsfl"));

				xfrNameView.setText(jb.getString("xfaqzrrXm"));
				cardXfrView.setText(jb.getString("xfaqzrrGmsfhm"));
				phoneXfrView.setText(jb.getString("xfaqzrrLxdh"));

			} else {

				fenleiLayout.setVisibility(View.GONE);
				xfrLayout.setVisibility(View.GONE);
				xfrCardLayout.setVisibility(View.GONE);
				xfrPhoneLayout.setVisibility(View.GONE);

			}
			
			TextView shifoujiuxiaochangsuo = (TextView) findViewById(R.id.changsuo_nine);
			shifoujiuxiaochangsuo.setText(jb.getString("sfjxcs_droplb"));
			shifoujiuxiaochangsuo.setTag(jb.getString("sfjxcs"));
			
			// 所属任务为空不显示
			if (jb.getString("ssrwbh") == null
					|| jb.getString("ssrwbh").equals("")
					|| jb.getString("ssrwbh").equals("null")) {
				// A missing, empty or "null" task number hides the task row; otherwise the row
				// shows the label and keeps the number in its tag.
				taskLayout.setVisibility(View.GONE);
			} else {
				taskView.setText(jb.getString("ssrwbh_droplb"));
				taskView.setTag(jb.getString("ssrwbh"));
				taskLayout.setVisibility(View.VISIBLE);
			}

			TextView fzxmText = (TextView) findViewById(R.id.name_ower);
			fzxmText.setText(jb.getString("fzXm").equals("null") ? "" : jb
					.getString("fzXm"));

			TextView fzcardText = (TextView) findViewById(R.id.cardid_ower);
			fzcardText.setText(jb.getString("fzGmsfhm").equals("null") ? ""
					: jb.getString("fzGmsfhm"));

			TextView fzphoneText = (TextView) findViewById(R.id.phone_ower);
			fzphoneText.setText(jb.getString("fzLxdh").equals("null") ? "" : jb
					.getString("fzLxdh"));


		} catch (JSONException e) {
			// Any missing key throws JSONException, so every field after the failing one keeps
			// whatever it showed before.
			e.printStackTrace();
		}

	}

	/**
	 * Same GBK-to-JSON extraction as fillOwnerInfo, but it writes into the responsible-person name
	 * and ID number fields.
	 */
	private void fillXfrInfo(IdCardInfo idCardInfo) {
		String charinfo = "";
		try {
			charinfo = new String(idCardInfo.getCharInfo(), "gbk");

			JSONObject jsonObject = new JSONObject(charinfo.trim());

			TextView xiaofangren = (TextView) findViewById(R.id.xiaofangren);
			xiaofangren.setText(jsonObject.getJSONObject("Name").getString(
					"value"));

			TextView card_xiaofang = (TextView) findViewById(R.id.card_xfr);
			card_xiaofang.setText(jsonObject.getJSONObject("Num").getString(
					"value"));

		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Removes one new picture and slides later pictures left. A tag of 1 marks a filled slot and
	 * an empty string marks a free one. For example, paths [a, b, c] become [b, c, ""] after
	 * clearing slot 1.
	 */
	public void Clear_image(View view) {
		switch (view.getId()) {
			case R.id.image_clear1:	
				imagePaths[0] = "";
				ImageView imageView = (ImageView) findViewById(R.id.image_1);
				imageView.setImageResource(R.drawable.addimage);
				imagePaths[0] = imagePaths[1];
				imagePaths[1] = imagePaths[2];	
				imagePaths[2] = "";
				// When slot 2 was empty there is nothing to shift in, so the add tile is shown
				// again; otherwise slot 2's picture moves into slot 1.
				if(newImage2.getTag() == "") {
					addImageLayout.setVisibility(View.VISIBLE);
				} else {
					newImage2.setTag("");
					newImage1.setImageDrawable(newImage2.getDrawable());
					newLayout1.setVisibility(View.VISIBLE);
				}
				// If slot 3 was empty, slot 2 is reset and the third frame hidden. Otherwise slot
				// 3's picture moves into slot 2, which is re-tagged 1, and slot 3 is reset.
				if(newImage3.getTag() == "") {
					currentClearView = (ImageView) findViewById(R.id.image_clear2);
					currentClearView.setVisibility(View.INVISIBLE);
					newImage2.setImageResource(R.drawable.addimage);
					newImage2.setTag("");
					newLayout3.setVisibility(View.INVISIBLE);
				} else {
					newImage3.setTag("");
					newImage2.setImageDrawable(newImage3.getDrawable());
					newImage2.setTag(1);
					newImage3.setImageResource(R.drawable.addimage);
					currentClearView = (ImageView) findViewById(R.id.image_clear3);
					currentClearView.setVisibility(View.INVISIBLE);
				}
				break;
			// Clearing the second slot only needs to pull slot 3 forward or reset slot 2, because
			// slot 1 is untouched.
			case R.id.image_clear2:
				imagePaths[1] = imagePaths[2];
				imagePaths[2] = "";
				if(newImage3.getTag() == "") {
					currentClearView = (ImageView) findViewById(R.id.image_clear2);
					currentClearView.setVisibility(View.INVISIBLE);
					newImage2.setImageResource(R.drawable.addimage);
					newImage2.setTag("");
					newLayout3.setVisibility(View.INVISIBLE);
				} else {
					newImage2.setImageDrawable(newImage3.getDrawable());
					newImage2.setTag(1);
					newImage3.setImageResource(R.drawable.addimage);
					newImage3.setTag("");
					currentClearView = (ImageView) findViewById(R.id.image_clear3);
					currentClearView.setVisibility(View.INVISIBLE);
				}
				break;
			// The last slot has nothing after it, so clearing only resets its path, image, tag and
			// its own clear icon.
			case R.id.image_clear3:
				imagePaths[2] = "";
				ImageView imageView3 = (ImageView) findViewById(R.id.image_3);
				imageView3.setImageResource(R.drawable.addimage);
				view.setVisibility(View.GONE);
				newImage3.setTag("");
				break;
		}
	}
	/**
	 * Records which slot the next picture result belongs to: the image view, the index and the
	 * matching clear icon. Then it opens the photo-source popup.
	 */
	public void Select_image(View view) {
		selectedImageView = (ImageView) view;
		switch (view.getId()) {
		case R.id.image_1:
			RelativeLayout relativeLayout = (RelativeLayout) view.getParent();
			relativeLayout.setVisibility(View.VISIBLE);
			selectedIndex = 0;
			currentClearView = (ImageView) findViewById(R.id.image_clear1);
			break;
		case R.id.image_2:
			selectedIndex = 1;
			currentClearView = (ImageView) findViewById(R.id.image_clear2);
			break;
		case R.id.image_3:
			selectedIndex = 2;
			currentClearView = (ImageView) findViewById(R.id.image_clear3);
			break;
		}
		// The popup is shown after the fields are set, so any listener it triggers sees the chosen
		// slot.
		photoPopup.showAtLocation(contentScroll, Gravity.CENTER, 0, 0);
	}
	private String pendingPath;

	

	/**
	 * 提交单位信息
	 * 
	 * @param jsb
	 */
	final void saveCompanyInfo(JSONObject jsb) {
		// Sends the whole record in one GET. The JSON text is URL-encoded as UTF-8 and then passed
		// through ParamEncoder.encode. Change mode also appends zagldwbm=id, and both modes append
		// dwlxdm.
		MyApp.showProgress(this);
		String url = "";
		try {
			if (type.equals("bg")) {
				url = AppConfig.URL
						+ "mobile/dw/saveDwxx.do?userId="
						+ URLEncoder.encode(MyApp.getSetting("logincode"), "utf-8")
						+ "&jsonstr="
						+ ParamEncoder.encode(URLEncoder
								.encode(jsb.toString(), "utf-8"))
						+ "&dwlxdm="
						+ paramCode
						+ "&zagldwbm=" + id;
			} else {
				url = AppConfig.URL
						+ "mobile/dw/saveDwxx.do?userId="
						+ URLEncoder.encode(MyApp.getSetting("logincode"), "utf-8")
						+ "&jsonstr="
						+ ParamEncoder.encode(URLEncoder
								.encode(jsb.toString(), "utf-8"))
						+ "&dwlxdm=" + paramCode;
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		MyApp.httpClient.get(url,
				new RegisterJdwlySubmitResponseHandler(this));

	}

	/**
	 * 新增附件
	 */
	final void uploadPhotos() {
		// Uploads the new pictures as one request. Each path becomes an object with fileName, type
		// image/png and affix, and the array travels as jsonstr, encoded the same way as in
		// saveCompanyInfo.
		MyApp.showProgress(this);
		String url = AppConfig.URL + "mobile/zp/add.do";
		RequestParams params = new RequestParams();
		params.put("type", "fjxx");
		try {
			params.put("userId",
					URLEncoder.encode(MyApp.getSetting("logincode"), "utf-8"));
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		params.put("relationId", relationId);
		ArrayList arrayList = new ArrayList();
		// Only the first three slots are scanned, and empty, null and "null" paths are skipped;
		// for example, paths ["/a.png", "", null] produce a one-element array.
		for (int i = 0; i < 3; i++) {
			if (imagePaths[i] != null && !imagePaths[i].equals("")
					&& !imagePaths[i].equals("null")) {
				arrayList.add(imagePaths[i]);
			}

		}
		JSONArray jsonArray;
		jsonArray = new JSONArray();
		for (int i = 0; i < arrayList.size(); i++) {
			JSONObject json = new JSONObject();
			try {
				json.put("fileName", arrayList.get(i));
				json.put("type", "image/png");
				// MyApp.encodeFile reads the file at the stored path, so the temporary file
				// written when the picture was chosen must still exist at upload time.
				json.put("affix", MyApp.encodeFile(arrayList
						.get(i).toString()));
				jsonArray.put(json);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		try {
			params.put("jsonstr", ParamEncoder.encode(URLEncoder
					.encode(jsonArray.toString(), "utf-8")));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		MyApp.httpClient.post(url, params,
				new RegisterJdwlyEmployeeJumpResponseHandler(this));

	}

	/**
	 * 初始化图片选择
	 */
	private void initPhotoPopup() {
		// Builds the two-button photo-source popup once. It is later shown by Select_image and
		// closed by the cancel listener.
		View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_picsc, null);
		TextView xj = (TextView) contentView.findViewById(R.id.button01);
		TextView wj = (TextView) contentView.findViewById(R.id.button02);
		xj.setOnClickListener(new RegisterJdwlyTakePhotoListener(this));
		wj.setOnClickListener(new RegisterJdwlyPhotoCancelListener(this));
		photoPopup = new PopupWindow(contentView, LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		photoPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		photoPopup.setAnimationStyle(R.style.AppBaseTheme);
		photoPopup.setFocusable(true);
	}

	/**
	 * 初始化验证码1
	 */
	private void initYzmPopupOne() {
		// Both ID-reading popups inflate the same dialog_yzm layout with three buttons. This one
		// and initYzmPopupTwo differ only in the listeners attached.
		View contentView = LayoutInflater.from(this).inflate(
				R.layout.dialog_yzm, null);
		TextView sfz = (TextView) contentView.findViewById(R.id.button01);
		TextView wj = (TextView) contentView.findViewById(R.id.button02);
		TextView cancel = (TextView) contentView.findViewById(R.id.button03);
		cancel.setOnClickListener(new RegisterJdwlyFaceClickListener(this));
		sfz.setOnClickListener(new VideoLaunchClickListener2(this));
		wj.setOnClickListener(new RegisterJdwlyNfcScanListener(this));
		yzmPopupOne = new PopupWindow(contentView, LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		yzmPopupOne.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		yzmPopupOne.setAnimationStyle(R.style.AppBaseTheme);
		yzmPopupOne.setFocusable(true);
	}

	/**
	 * 初始化验证码2
	 */
	private void initYzmPopupTwo() {
		// Second instance of the same dialog, wired to a separate set of listeners from
		// initYzmPopupOne.
		View contentView = LayoutInflater.from(this).inflate(
				R.layout.dialog_yzm, null);
		TextView sfz = (TextView) contentView.findViewById(R.id.button01);
		TextView wj = (TextView) contentView.findViewById(R.id.button02);
		TextView cancel = (TextView) contentView.findViewById(R.id.button03);
		cancel.setOnClickListener(new RegisterJdwlyFaceAlignListener(this));
		sfz.setOnClickListener(new RegisterJdwlyVideoListener(this));
		wj.setOnClickListener(new RegisterJdwlyNfcPopupListener(this));
		yzmPopupTwo = new PopupWindow(contentView, LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		yzmPopupTwo.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		yzmPopupTwo.setAnimationStyle(R.style.AppBaseTheme);
		yzmPopupTwo.setFocusable(true);
	}

	/**
	 * Copies the chosen task label into the text and that task's xxid into the tag. This requires
	 * taskList to hold entries at the same positions as taskNames.
	 */
	@Override
	public void onItemChosen(int which) {
		if (which >= 0 && which <= taskNames.size()) {
			String picked = taskNames.get(which);
			taskView.setText(picked.toString());

			// 获得选中任务的信息id
			taskView.setTag(taskList.get(which).xxid.toString());
		}
	}
	

	
	
	/**
	 * Dispatches every returned result. With RESULT_OK the code branches on requestCode;
	 * resultCode 102 carries an address, and resultCode 111111 carries card JSON for request 190
	 * or 20000.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent imageReturnIntent) {
		if (resultCode == RESULT_OK) {
			// A finished follow-up screen makes this one close, after raising the list refresh
			// flag.
			if (requestCode == 1000) {
				// 重新加载列表
				RentalHouseListActivity.needRefresh = 1;
				this.finish();
			}
			// Codes 666666 and 777777 both carry name and ID extras. The first fills the owner
			// fields and the second fills chuzu_name and cardid_chuzu, and empty values leave a
			// field as it is.
			if (requestCode == 666666) {
				if (imageReturnIntent != null) {
					String sfzh = imageReturnIntent.getStringExtra("sfzh");
					String xm = imageReturnIntent.getStringExtra("xm");
					String xp = imageReturnIntent.getStringExtra("xp");
					TextView xm_tv = (TextView) findViewById(R.id.name_ower);
					if (xm != null && !xm.equals("")) {
						xm_tv.setText(xm);
					}
					
					if (sfzh != null && !sfzh.equals("")){
						TextView sfzh_tv = (TextView) findViewById(R.id.cardid_ower);
						sfzh_tv.setText(sfzh);
					}
				}
				
			}else if (requestCode == 777777) {
				if (imageReturnIntent != null) {
					String sfzh = imageReturnIntent.getStringExtra("sfzh");
					String xm = imageReturnIntent.getStringExtra("xm");
					String xp = imageReturnIntent.getStringExtra("xp");
					TextView xm_tv = (TextView) findViewById(R.id.chuzu_name);
					if (xm != null && !xm.equals("")) {
						xm_tv.setText(xm);
					}
					if (sfzh != null && !sfzh.equals("")) {
						TextView sfzh_tv = (TextView) findViewById(R.id.cardid_chuzu);
						sfzh_tv.setText(sfzh);
					}
				}
				
			}
			boolean hasNewImage;
			// Codes 2 (gallery) and 3 (camera file) both decode a bitmap into the selected slot,
			// store a temporary copy's path and show it. Every other code leaves hasNewImage
			// false.
			switch (requestCode) {
				case 2:
					if (requestCode == 2 && resultCode == RESULT_OK
							&& null != imageReturnIntent) {
						Uri selectedImage = imageReturnIntent.getData();
						// The gallery path is read from the MediaStore DATA column. When the query
						// returns no cursor, no row or no such column, the path is resolved through
						// MyApp.getPathFromUri instead.
						String[] filePathColumn = { MediaStore.Images.Media.DATA };
						Cursor cursor = getContentResolver().query(selectedImage,
								filePathColumn, null, null, null);
						String picturePath = "";
						if (cursor != null) {
							int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
							// 路径
							picturePath = cursor.moveToFirst() && columnIndex >= 0 ? cursor
									.getString(columnIndex) : MyApp.getPathFromUri(context, selectedImage);
							cursor.close();
						} else {
							picturePath = MyApp.getPathFromUri(
									context, selectedImage);
						}
						// The bitmap is decoded from the resolved path and placed in the slot
						// Select_image chose, so nothing is stored if decoding returns null.
						bitmaps[selectedIndex] = BitmapUtil.decodeSampledBitmap(
								picturePath, 500, 600);
						if (bitmaps[selectedIndex] != null) {
							imagePaths[selectedIndex] = BitmapUtil
									.saveTempBitmap(imageReturnIntent,
											bitmaps[selectedIndex]);
							try {
								addImageLayout.setVisibility(View.GONE);
								selectedImageView.setVisibility(View.VISIBLE);
								selectedImageView
										.setImageBitmap(bitmaps[selectedIndex]);
								// Tag 1 marks the slot as filled, which Clear_image and the reveal
								// step below both test.
								selectedImageView.setTag(1);
								if(currentClearView!=null) {
									currentClearView.setVisibility(View.VISIBLE);
								}
							} catch (Exception e) {
							}
						}
					}
					hasNewImage = true;
					break;

				case 3:
					try {
						// The camera result is read from a fixed file under external storage
						// rather than from the intent; a decoding exception is swallowed and
						// leaves the slot's earlier bitmap in place.
						bitmaps[selectedIndex] = BitmapUtil
								.decodeSampledBitmap(
										Environment.getExternalStorageDirectory()
												+ "/images/workupload.jpg", 500, 600);
					} catch (Exception e) {
					}
					if (bitmaps[selectedIndex] != null) {
						imagePaths[selectedIndex] = BitmapUtil
								.saveTempBitmap(imageReturnIntent,
										bitmaps[selectedIndex]);
						try {
							addImageLayout.setVisibility(View.GONE);
							selectedImageView.setVisibility(View.VISIBLE);
							selectedImageView
									.setImageBitmap(bitmaps[selectedIndex]);
							selectedImageView.setTag(1);
							if(currentClearView!=null) {
								currentClearView.setVisibility(View.VISIBLE);
							}
						} catch (Exception e) {
						}
					}
					hasNewImage = true;
					break;

				default:
					hasNewImage = false;
					break;
			}
			// 选图后显示下一个图片位
			if (hasNewImage) {
				// After a new picture, the next frame is revealed: slot 0 opens the second frame
				// and slot 1 opens the third. Slot 2 has no successor.
				switch (selectedIndex) {
				case 0:
					imageCount++;
					newLayout2.setVisibility(View.VISIBLE);
					// An already filled next slot keeps its tag 1; only an unfilled one is marked
					// free with an empty string.
					if (!Integer.valueOf(1).equals(newImage2.getTag())) {
						newImage2.setTag("");
					}
					break;
				case 1:
					imageCount++;
					newLayout3.setVisibility(View.VISIBLE);
					if (!Integer.valueOf(1).equals(newImage3.getTag())) {
						newImage3.setTag("");
					}
					break;
				}
			}

			// Codes 100000 and 20000 carry an IdCardInfo. The decoded text is checked first, and
			// the owner or responsible-person fields are filled only if the check passes.
			if (requestCode == 100000) {
				if (imageReturnIntent != null) {
					IdCardInfo idCardInfo = (IdCardInfo) imageReturnIntent
							.getSerializableExtra("idcardinfo");
					String charinfo;
					try {
						charinfo = new String(idCardInfo.getCharInfo(), "gbk").trim();
						// The check takes the single character 15 positions after the start of the
						// Num key. If that character is a double quote, a toast asks for the card
						// front and no field changes.
						int idx = charinfo.indexOf("Num\"");
						String result = charinfo.substring(idx + 15, idx + 16);
						if (result.equals("\"")) {
							ToastUtil.show("请身份证正面对准识别框");
						} else {
							fillOwnerInfo(idCardInfo);
						}
					} catch (Exception e) {
						// Any exception, including a missing extra or an index out of range, is
						// only printed.
						e.printStackTrace();
					}
				}
			} else if (requestCode == 20000 && imageReturnIntent != null) {
				IdCardInfo idCardInfo = (IdCardInfo) imageReturnIntent
						.getSerializableExtra("idcardinfo");
				String charinfo;
				try {
					charinfo = new String(idCardInfo.getCharInfo(), "gbk").trim();
					int idx = charinfo.indexOf("Num\"");
					String result = charinfo.substring(idx + 15, idx + 16);
					if (result.equals("\"")) {
						ToastUtil.show("请身份证正面对准识别框");
					} else {
						fillXfrInfo(idCardInfo);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

		} else if (resultCode == 102) {
			// This branch reads the extras without a null check, so a 102 result must carry an
			// intent holding xxdzvalue and xxdzcode.
			Bundle bundle = imageReturnIntent.getExtras();
			TextView addressTextView = (TextView) findViewById(R.id.address_qiye);
			addressTextView.setText(bundle.getString("xxdzvalue"));
			addressText = bundle.getString("xxdzvalue");
			addressTextView.setTag(bundle.getString("xxdzcode"));
		} else if (requestCode == 190 && resultCode == 111111) {
			// The card JSON's name and cardNo values go into the owner fields here and into the
			// responsible-person fields in the 20000 branch below.
			if (imageReturnIntent != null) {
				String jsonStr = imageReturnIntent.getStringExtra("cardinfo");
				if (jsonStr != null) {
					try {
						JSONObject jsonObject = new JSONObject(jsonStr);
						if (jsonObject != null) {
							TextView xiaofangren = (TextView) findViewById(R.id.name_ower);
							xiaofangren.setText(jsonObject.getString("name"));

							TextView card_xiaofang = (TextView) findViewById(R.id.cardid_ower);
							card_xiaofang.setText(jsonObject.getString("cardNo"));
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		} else if (requestCode == 20000 && resultCode == 111111) {
			if (imageReturnIntent != null) {
				String jsonStr = imageReturnIntent.getStringExtra("cardinfo");
				if (jsonStr != null) {
					try {
						JSONObject jsonObject = new JSONObject(jsonStr);
						if (jsonObject != null) {
							TextView xiaofangren = (TextView) findViewById(R.id.xiaofangren);
							xiaofangren.setText(jsonObject.getString("name"));

							TextView card_xiaofang = (TextView) findViewById(R.id.card_xfr);
							card_xiaofang.setText(jsonObject.getString("cardNo"));
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		}
		// The superclass always gets the result after this class's own handling.
		super.onActivityResult(requestCode, resultCode, imageReturnIntent);
	}




	/**
	 * Thumbnail options: ssp_pic stands in while loading, for an empty URI and on failure. Images
	 * are cached in memory and on disk. RGB_565 uses 2 bytes per pixel, so a 200 by 200 thumbnail
	 * takes 80,000 bytes instead of 160,000.
	 */
	private void initImageOptions(Context context) {
		// 使用DisplayImageOptions.Builder()创建DisplayImageOptions
		displayOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.ssp_pic).showImageForEmptyUri(R.drawable.ssp_pic).imageScaleType(ImageScaleType.EXACTLY).showImageOnFail(R.drawable.ssp_pic)
				.cacheInMemory(true).cacheOnDisk(true)
				.considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565)// 设置图片的解码类型
				.build();
	}
	
	/**
	 * 清除Pic路径
	 */
	private void clearPaths(){
		// Resets slots 0 to 3 of the five-element path array; slot 4 keeps its initial null.
		for(int i=0;i<4;i++){
			imagePaths[i] ="";
		}
		pendingPath = "";
	}
	/**
	 * Requests the stored record for id. RegisterJdwlyInfoResponseHandler handles the reply and
	 * can pass the parsed record to fillCompanyInfo.
	 */
	final void loadCompanyInfo() {
		MyApp.showProgress(this);
		JSONObject parames = new JSONObject();
		try {
			parames.put("zagldwbm", URLEncoder.encode("" + id, "utf-8"));
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		String url = null;
		try {
			// Only the login code is URL-encoded; id is appended as it stands.
			url = AppConfig.URL
					+ "mobile/dw/dwxxDetail.do?userId="
					+ URLEncoder.encode(MyApp.getSetting("logincode"), "utf-8")
					+ "&zagldwbm=" + id;
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		MyApp.httpClient.get(url, new RegisterJdwlyInfoResponseHandler(this));
	}
	
	/**
	 * Sizes the dropdown to two thirds of the task row before showing it under the task label; a
	 * 900 px row gives a 600 px popup.
	 */
	final void showTaskDropdown() {
		spinnerPopup.setWidth(taskLayout.getWidth() * 2 / 3);

		spinnerPopup.showAsDropDown(taskView);
	}
	
	/**
	 * Posts the login code as both userId and slr, with xxycl set to "2".
	 * RegisterJdwlyTaskListResponseHandler handles the reply and is the path by which taskNames
	 * and taskList can be filled.
	 */
	private void loadTaskList() {

		RequestParams params = new RequestParams();
		params.put("userId", MyApp.getSetting("logincode"));
		params.put("slr", MyApp.getSetting("logincode"));
		params.put("xxycl", "2");
		String url = AppConfig.URL + "mobile/rw/queryRwList.do?";
		MyApp.httpClient.post(url, params,
				new RegisterJdwlyTaskListResponseHandler(this));
	}
}
