/*
 * Collects and edits registration details for a venue of the kind given by the "paramCode" extra:
 * owner data, business and address fields, a nine-small-venue section with a fire-safety contact,
 * an optional task and up to three new photos. The "flag" extra picks the mode: "bg" requests the
 * stored record through loadCompanyDetail and shows the cancel button, the staff row and the
 * previous photos, while any other value starts an empty form. submitForm checks the fields in a
 * fixed order, stops at the first failure with a toast, and passes the built JSON to saveCompany,
 * which sends it in the query string of a GET. For photos, Select_image stores the chosen slot in
 * selectedIndex, currentImageView and clearButton, onActivityResult writes the decoded bitmap and
 * its saved path into that slot, and uploadAttachments posts every non-empty path. Network
 * responses go to handler objects built with this activity, and static flags on list activities
 * are set so those lists can refresh.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.annotation.SuppressLint;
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

import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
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
import com.fenvatia.cc.idcard.vo.IdCardInfo;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RegisterHwbActivity extends BaseActivity implements SpinnerAdapter.OnItemChosenListener{
	// 界面缓存信息
	private Bitmap[] bitmaps = new Bitmap[4];
	/**
	 * Saved file paths per photo slot, where "" marks an empty slot; resetImageSlots clears slots
	 * 0 to 3, Clear_image shifts paths left, and uploadAttachments reads slots 0 to 2 only.
	 */
	private String[] imagePaths = new String[5];
	/**
	 * Cleared together with the image paths in resetImageSlots.
	 */
	private String pendingValue;
	/**
	 * Copy of the address field's text, set from the intent, from a resultCode 102 result and from
	 * the loaded detail.
	 */
	private String addressText = "";
	/**
	 * Thumbnail URLs, one per attachment id in the "fjlist" value, built in fillCompanyInfo.
	 */
	private String[] thumbUrls;
	boolean openEmployeeList = false;
	/**
	 * Value of the "flag" extra; initLayout, initViews, submitForm and saveCompany all call equals
	 * on it, so the extra must be present, and "bg" selects change mode.
	 */
	String type;
	// 访问接口所需参数
	private String paramCode;
	// 列表传过来的Id
	String id;
	/**
	 * Record name read from the "name" extra and used as the prefix of the title text.
	 */
	private String name;
	
	// 提交表单
	private Button submitButton;
	/**
	 * Second submit button ("save and next"); its listener is attached in initListeners.
	 */
	private Button submitNextButton;
	// 任务列表
	LinearLayout taskLayout;
	/**
	 * Task labels for the dropdown; onItemChosen reads this list and tasks with the same position,
	 * so entries at one index must describe the same task.
	 */
	List<String> taskNames = new ArrayList<String>();
	/**
	 * Task beans parallel to taskNames; the xxid of the chosen entry becomes the task view's tag,
	 * which submitForm sends as "ssrwbh".
	 */
	List<TaskBean.Task> tasks = new ArrayList<>();
	/**
	 * Adapter built over the taskNames list instance itself, starting at position 0.
	 */
	SpinnerAdapter taskAdapter;
	/**
	 * Dropdown shown by showTaskPopup; the choice comes back through onItemChosen.
	 */
	private SpinnerPopupWindow taskPopup;
	/**
	 * Task row text shows the label, and its tag holds the task id that submitForm sends.
	 */
	private TextView taskView;
	// 九小场所选择
	LinearLayout categoryLayout;
	/**
	 * Category field; the text holds the label, and the tag holds the code that submitForm sends
	 * as "jxcsfl".
	 */
	private TextView categoryView;
	LinearLayout xfrLayout;
	LinearLayout xfrCardLayout;
	LinearLayout xfrPhoneLayout;
	private TextView xfrNameView;
	/**
	 * Fire contact's ID number field; submitForm requires 18 characters that pass
	 * IdCardUtil.validate whenever it is not empty.
	 */
	TextView xfrCardView;
	private TextView xfrPhoneView;
	/**
	 * Raw attachment ids split from "fjlist"; unlike detailUrls and thumbUrls, these are not
	 * rewritten into URLs.
	 */
	String[] fileIds;
	/**
	 * Full-size image URLs, one per attachment id, built in fillCompanyInfo from a separate split
	 * of "fjlist".
	 */
	String[] detailUrls;
	/**
	 * Relation id sent with each photo upload in uploadAttachments; it starts as "".
	 */
	String relationId = "";
	private TextView titleView;
	private ImageButton backButton;
	private Button rightButton;
	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;
	/**
	 * Image view picked in Select_image; onActivityResult puts the returned bitmap in it and tags
	 * it with Integer 1.
	 */
	ImageView currentImageView;
	ImageView image1;
	private ImageView image2;
	private ImageView image3;
	private RelativeLayout layout1;
	private RelativeLayout layout2;
	private RelativeLayout layout3;
	/**
	 * Photo slot (0 to 2) picked in Select_image; onActivityResult uses it to index bitmaps and
	 * imagePaths and to decide which next slot to reveal.
	 */
	int selectedIndex;
	private RelativeLayout oldLayout1;
	private RelativeLayout oldLayout2;
	private RelativeLayout oldLayout3;
	private LinearLayout oldImageLayout;
	private ImageView oldImage1;
	private ImageView oldImage2;
	private ImageView oldImage3;
	
	private ImageView oldClear1;
	private ImageView oldClear2;
	private ImageView oldClear3;
	
	LinearLayout addLayout;
	private LinearLayout addressLayout;
	TextView addText;
	private ImageView clearButton;
	private ImageView addPicButton;

	/**
	 * Square size of screenWidth / 4 - 10 pixels with a 30-pixel left margin; on a 1080-pixel-wide
	 * screen that is 260 by 260.
	 */
	LinearLayout.LayoutParams imageParams;
	/**
	 * Starts at 1 and goes up by one after each image result for slot 0 or 1.
	 */
	int photoCount = 1;
	int screenHeight;
	int screenWidth;
	/**
	 * Photo-source chooser, built once in initPicChooseDialog and shown centred by Select_image.
	 */
	PopupWindow picChoosePopup;
	
	ScrollView contentScroll;
	/**
	 * Delete-confirmation popup; showDeleteDialog builds a new instance on every call and replaces
	 * this reference.
	 */
	PopupWindow picDeletePopup;
	/**
	 * Set to "" only when the "name" extra is missing.
	 */
	private String fallbackName;


	@Override
	public void initLayout() {
		// Wraps the form layout in a HelpView, which also takes a screen key string and a helper
		// title.
		setContentView(new HelpView(context, R.layout.activity_registerhwb, "RegisterSqxfzActivity", "小助手"));	
		imageLoader = ImageLoader.getInstance();
		initDisplayOptions(this);
		openEmployeeList = false;
		// The mode and the record kind are read here, and later steps branch on them.
		type = getIntent().getStringExtra("flag");
		paramCode = getIntent().getStringExtra("paramCode");
		name = getIntent().getStringExtra("name");
		// Outside change mode id is "", and saveCompany then leaves zagldwbm out of the save URL.
		if (type.equals("bg")) {
			id = getIntent().getStringExtra("id");// 变更时传入的id
		} else {
			id = "";
		}
		// 以下是保险手段
		if (name == null) {
			fallbackName = "";
		}

	}

	@Override
	public void initViews() {
		// 初始化弹出框
		initVerifyDialog();
		initSecondVerifyDialog();
		initPicChooseDialog();
		
		// 拍照识别
		identifyView = (TextView) findViewById(R.id.shibie);
		identifyView.setOnClickListener(new HwbShowPopupListener(this));
		identifyView2 = (TextView) findViewById(R.id.shibie2);
		identifyView2.setOnClickListener(new HwbShowAltPopupListener(this));
		// 地址
		TextView addressView = (TextView) findViewById(R.id.address_qiye);
		// The address text and code come from the "xxdzvalue" and "xxdzcode" extras; submitForm
		// will not save unless both the text and this tag are non-empty.
		addressText = getIntent().getStringExtra("xxdzvalue");
		addressView.setText(addressText);
		addressView.setTag(getIntent().getStringExtra("xxdzcode"));
		contentScroll = (ScrollView) findViewById(R.id.content);
		// 右上角注销
		rightButton = (Button) findViewById(R.id.right_Btn);
		rightButton.setText("注销");
		submitButton = (Button) findViewById(R.id.submit);
		backButton = (ImageButton) findViewById(R.id.head_back);
		titleView = (TextView) findViewById(R.id.head_title);
		// 变更时查询出详情
		staffLayout = (RelativeLayout) findViewById(R.id.yuangongmessage_layout);
		// Change mode sends the detail request asynchronously, so the form fields keep their
		// current values until that response is handled.
		if (type.equals("bg")) {
			rightButton.setVisibility(View.VISIBLE);
			staffLayout.setVisibility(View.VISIBLE);
			titleView.setText(name+"信息变更");
			loadCompanyDetail();
		} else {
			rightButton.setVisibility(View.GONE);
			staffLayout.setVisibility(View.GONE);
			titleView.setText(name+"信息采集");
		}
		// 任务
		taskLayout = (LinearLayout) findViewById(R.id.task_layout);
		taskView = (TextView) findViewById(R.id.task);
		// The task request goes out before the adapter below exists; the adapter wraps the same
		// taskNames list object.
		loadTaskList();
		// 任务列表初始化
		taskAdapter = new SpinnerAdapter(this, taskNames);
		taskAdapter.setItems(taskNames,0);
		taskPopup = new SpinnerPopupWindow(this);
		taskPopup.setAdapter(taskAdapter);
		taskPopup.setOnItemChosenListener(this);
		// 保存并下一条
		submitNextButton = (Button) findViewById(R.id.submitandgonext);
		// 上次采集的三张图
		oldImageLayout = (LinearLayout) findViewById(R.id.imgliold);
		oldClear1 = (ImageView)findViewById(R.id.image_clear1old);
		oldClear2 = (ImageView)findViewById(R.id.image_clear2old);
		oldClear3 = (ImageView)findViewById(R.id.image_clear3old);
		// Each clear icon on a previous photo gets its own listener, one per stored image
		// position.
		oldClear1.setOnClickListener(new HwbImageFirstListener(this));
		oldClear2.setOnClickListener(new RegisterHwbSecondPhotoClickListener(this));
		oldClear3.setOnClickListener(new RegisterHwbThirdPhotoClickListener(this));
		// 获取屏幕尺寸
		DisplayMetrics metric = new DisplayMetrics();
		// Screen width drives every thumbnail size set below.
		getWindowManager().getDefaultDisplay().getMetrics(metric);
		screenWidth = metric.widthPixels;
		screenHeight = metric.heightPixels;
		// 父布局尺寸设置
		imageParams = new LinearLayout.LayoutParams(screenWidth / 4 - 10, screenWidth / 4 - 10);
		imageParams.setMargins(30, 0, 0, 0);
		// 上传照片真正的显示控件尺寸设置
		layout1 = (RelativeLayout) findViewById(R.id.layout_1);
		layout1.setLayoutParams(imageParams);
		
		layout2 = (RelativeLayout) findViewById(R.id.layout_2);
		layout2.setLayoutParams(imageParams);
		layout3 = (RelativeLayout) findViewById(R.id.layout_3);
		layout3.setLayoutParams(imageParams);
		// 上次采集的三张图片的显示容器尺寸设置
		oldLayout1 = (RelativeLayout) findViewById(R.id.layout_1old);
		oldLayout1.setLayoutParams(imageParams);
		oldLayout2 = (RelativeLayout) findViewById(R.id.layout_2old);
		oldLayout2.setLayoutParams(imageParams);
		oldLayout3 = (RelativeLayout) findViewById(R.id.layout_3old);
		oldLayout3.setLayoutParams(imageParams);
		// 上传照片显示容器尺寸设置
		RelativeLayout.LayoutParams imageLayoutParams = new RelativeLayout.LayoutParams(
				screenWidth / 4 - 10, screenWidth / 4 - 10);
		image1 = (ImageView) findViewById(R.id.image_1);
		image2 = (ImageView) findViewById(R.id.image_2);
		image3 = (ImageView) findViewById(R.id.image_3);
		// 上次采集的三张图片的显示容器
		oldImage1 = (ImageView) findViewById(R.id.image_1old);
		oldImage2 = (ImageView) findViewById(R.id.image_2old);
		oldImage3 = (ImageView) findViewById(R.id.image_3old);
		
		image1.setLayoutParams(imageLayoutParams);
		image2.setLayoutParams(imageLayoutParams);
		image3.setLayoutParams(imageLayoutParams);
		// 上次采集的三张图片的显示容器尺寸设置
		oldImage1.setLayoutParams(imageLayoutParams);
		oldImage2.setLayoutParams(imageLayoutParams);
		oldImage3.setLayoutParams(imageLayoutParams);
		
		// 设置点击上次图片事件监听
		oldImage1.setOnClickListener(new RegisterHwbImageZeroClickListener(this));
		oldImage2.setOnClickListener(new RegisterHwbImageOneClickListener(this));
		oldImage3.setOnClickListener(new RegisterHwbImageTwoClickListener(this));
		// 上传图片
		addLayout = (LinearLayout) findViewById(R.id.addli);
		addText = (TextView) findViewById(R.id.add);
		addPicButton = (ImageView) findViewById(R.id.addpic);
		addPicButton.setLayoutParams(imageParams);
		// The add-picture icon uses the same square size and margin as the photo slots.
		addPicButton.setOnClickListener(new RegisterHwbPerformClickListener(this));
		// 九小场所分类
		categoryLayout = (LinearLayout) findViewById(R.id.fenlei_nine_layout);
		// 消防安全责任人
		xfrLayout = (LinearLayout) findViewById(R.id.xiaofangren_layout);
		xfrCardLayout = (LinearLayout) findViewById(R.id.card_xiaofang_layout);
		xfrPhoneLayout = (LinearLayout) findViewById(R.id.phone_xfr_layout);
		
		xfrNameView = (TextView) findViewById(R.id.xiaofangren);
		xfrCardView = (TextView) findViewById(R.id.card_xfr);
		xfrPhoneView = (TextView) findViewById(R.id.phone_xfr);
		// 九小场所分类内容
		categoryView = (TextView) findViewById(R.id.fenlei_nine);
		// 企业地址
		addressLayout = (LinearLayout) findViewById(R.id.address_qiye_layout);
		// Starts every path slot as "", which uploadAttachments treats as empty.
		resetImageSlots();
	}

	private TextView identifyView;
	private RelativeLayout staffLayout;
	private TextView identifyView2;
	/**
	 * Both verification popups inflate dialog_yzm with three items; they differ only in the
	 * listeners attached to those items.
	 */
	PopupWindow verifyPopup;
	PopupWindow verifyPopup2;

	@Override
	public void initListeners() {
		// The task row click opens the task dropdown path; the card field's focus listener is
		// attached next.
		taskLayout.setOnClickListener(new RegisterHwbRefreshClickListener(this));
		xfrCardView.setOnFocusChangeListener(new RegisterHwbFocusFormatListener(this));
		// 地址
		addressLayout.setOnClickListener(new RegisterHwbAddressClickListener(this));
		// 左上角返回图标
		backButton.setOnClickListener(new RegisterHwbCloseClickListener(this));
		// 右上角注销
		rightButton.setOnClickListener(new HwbCancelTezhongListener(this));
		// 是否九小场所
		TextView changsuo = (TextView) findViewById(R.id.changsuo_nine);
		changsuo.addTextChangedListener(new HwbSignatureTextWatcher(this));
		// 九小场所分类
		View category = findViewById(R.id.fenlei_nine_layout);
		// Each picker is given the target view id, a title, a dictionary key and a field key;
		// submitForm later reads the chosen code from the view's tag and the label from its text.
		category.setOnClickListener(new PoliceRegionPickerListener(this, R.id.fenlei_nine,"九小场所分类", new String[] { "SQJW_JXCSFL" }, "jxcsfl"));
		// 是否九小场所 所在布局
		View changsuo0Lay = findViewById(R.id.changsuo_nine_layout);
		changsuo0Lay.setOnClickListener(new PoliceRegionPickerListener(this, R.id.changsuo_nine,
				"是否九小场所", new String[] { "MOBILE_YN" }, "changsuo"));
		// 是否提供无线上网
		View sftgwxswLay = findViewById(R.id.sftgwxsw_layout);
		sftgwxswLay.setOnClickListener(new PoliceRegionPickerListener(this, R.id.sftgwxsw,
				"是否提供无线上网", new String[] { "UEP.YES_OR_NO" }, "sftgwxsw"));
		// 员工信息
		staffLayout.setOnClickListener(new HwbYuangongListListener(this));
		// 提交表单，第一个按钮
		submitButton.setOnClickListener(new HwbFlagOffListener(this));
		// 提交表单，第二个按钮
		submitNextButton.setOnClickListener(new HwbFlagOnListener(this));

	}
	
	/**
	 * Checks the form from top to bottom and returns at the first failing field after a toast, so
	 * nothing is sent. Required fields are owner phone, company name, actual name, IP address, PC
	 * count, wireless choice, contact phone and address text plus code. Optional text fields are
	 * sent as "". Literal text "null" counts as empty, so it is treated like a blank field.
	 */
	protected void submitForm() {
		
		// This flag is set before any check runs, so it is set even when validation later stops
		// the submit.
		if (type.equals("bg")) {
			ChangSuoListActivity.resumeFlag = 1;
		}
		JSONObject jsonObject = new JSONObject();
		try {
			// The coordinates come from static fields on AppConfig as they stand at submit time.
			jsonObject.put("xzb", AppConfig.xCoordinate);
			jsonObject.put("yzb", AppConfig.yCoordinate);
			TextView name = (TextView) findViewById(R.id.name_ower);
			if (name.getText() == null || name.getText().toString().equals("")
					|| name.getText().toString().equals("null")) {
				jsonObject.put("fzXm", "");
			} else {
				jsonObject.put("fzXm", name.getText().toString());
			}

			TextView cardid = (TextView) findViewById(R.id.cardid_ower);
			if (cardid.getText() == null
					|| cardid.getText().toString().equals("")
					|| cardid.getText().toString().equals("null")) {
				jsonObject.put("fzGmsfhm", "");
			} else {
				// An owner ID entered with 17 characters shows the 18-digit toast and stops the
				// submit.
				if (cardid.getText().toString().length() != 18) {
					ToastUtil.show("请输入18位身份证号！");
					return;
				} else {
					// IdCardUtil.validate returns "" for a valid number and a message otherwise;
					// on failure it is called again to get the message for the toast.
					if (!IdCardUtil.validate(cardid.getText()
							.toString()).equals("")) {
						ToastUtil.show(IdCardUtil.validate(cardid.getText()
								.toString()));
						return;
					} else {
						jsonObject.put("fzGmsfhm", cardid.getText().toString());
					}
				}
			}
			TextView phone = (TextView) findViewById(R.id.phone_ower);
			if (phone.getText() == null
					|| phone.getText().toString().equals("")
					|| phone.getText().toString().equals("null")) {
				ToastUtil.show("房主联系方式不能为空！");
				return;
			} else {
				jsonObject.put("fzLxdh", phone.getText().toString());
			}
			TextView name_qiye = (TextView) findViewById(R.id.name_qiye);
			if (name_qiye.getText() == null
					|| name_qiye.getText().toString().equals("")
					|| name_qiye.getText().toString().equals("null")) {
				ToastUtil.show("企业名不能为空！");
				return;
			} else {
				jsonObject.put("dwmc", name_qiye.getText().toString());
			}

			TextView zhizhao = (TextView) findViewById(R.id.id_zhizhao);
			if (zhizhao.getText() == null
					|| zhizhao.getText().toString().equals("")
					|| zhizhao.getText().toString().equals("null")) {
				jsonObject.put("yyzzh", "");
			} else {
				jsonObject.put("yyzzh", zhizhao.getText().toString());
			}

			TextView shiji = (TextView) findViewById(R.id.name_shiji);
			if (shiji.getText() == null
					|| shiji.getText().toString().equals("")
					|| shiji.getText().toString().equals("null")) {
				ToastUtil.show("实际名称不能为空！");
				return;
			} else {
				jsonObject.put("sjmc", shiji.getText().toString());
			}

			TextView ipdizhi = (TextView) findViewById(R.id.wljrip);
			if (ipdizhi.getText() == null
					|| ipdizhi.getText().toString().equals("")
					|| ipdizhi.getText().toString().equals("null")) {
				ToastUtil.show("网络接入IP地址不能为空！");
				return;
			} else {
				jsonObject.put("wljrip", ipdizhi.getText().toString());
			}

			TextView pcnum = (TextView) findViewById(R.id.tgswdnts);
			if (pcnum.getText() == null
					|| pcnum.getText().toString().equals("")
					|| pcnum.getText().toString().equals("null")) {
				ToastUtil.show("提供上网服务电脑数量不能为空！");
				return;
			} else {
				jsonObject.put("tgswdnts", pcnum.getText().toString());
			}

			// 是否无线
			TextView wuxian = (TextView) findViewById(R.id.sftgwxsw);
			// The wireless answer is read from the tag (the code), not from the displayed label.
			if (wuxian.getTag() == null
					|| wuxian.getTag().toString()
							.equals("")
					|| wuxian.getTag().toString()
							.equals("null")) {
				ToastUtil.show("是否提供无线上网不能为空！");
				return;
			} else {
				jsonObject.put("sftgwxsw",
						wuxian.getTag().toString());
			}

			TextView lxr = (TextView) findViewById(R.id.name_lxr);
			if (lxr.getText() == null
					|| lxr.getText().toString().equals("")
					|| lxr.getText().toString().equals("null")) {
				jsonObject.put("lxr", "");
			} else {
				jsonObject.put("lxr", lxr.getText().toString());
			}

			TextView dianhua = (TextView) findViewById(R.id.phone_qiye);
			if (dianhua.getText() == null
					|| dianhua.getText().toString().equals("")
					|| dianhua.getText().toString().equals("null")) {
				ToastUtil.show("联系电话不能为空！");
				return;
			} else {
				jsonObject.put("lxdh", dianhua.getText().toString());
			}
			TextView dzTextView = (TextView) findViewById(R.id.address_qiye);
			// The address must have both display text and a tag code; text typed or loaded without
			// a code triggers the "address not recorded" toast instead.
			if (dzTextView.getText() == null
					|| dzTextView.getText().toString().equals("")
					|| dzTextView.getText().toString().equals("null")) {
				ToastUtil.show("详细地址不能为空！");
				return;
			} else if (dzTextView.getTag() == null
					|| dzTextView.getTag().toString().equals("")
					|| dzTextView.getTag().toString().equals("null")) {
				ToastUtil.show("该地址未收录请仔细核对！");
				return;
			} else {
				jsonObject.put("dwdzQhnxxdz", dzTextView.getText().toString());
				jsonObject.put("dwdzDzbm", dzTextView.getTag().toString());
			}
			TextView changsuo = (TextView) findViewById(R.id.changsuo_nine);
			// The yes/no code is required, and only when the label is "是" are the category and
			// fire contact keys added; for other labels those keys are absent.
			if (changsuo.getTag() == null
					|| changsuo.getTag().toString().equals("")
					|| changsuo.getTag().toString().equals("null")) {
				ToastUtil.show("请选择是否");
				return;
			} else if (changsuo.getText().toString().equals("是")) {
				if (categoryView.getText() == null
						|| categoryView.getText().toString().equals("")
						|| categoryView.getText().toString().equals("null")) {
					ToastUtil.show("请选择九小场所分类");
					return;
				} else {
					// The category tag is read without its own null check, so it must be set
					// whenever the category text is set.
					jsonObject.put("jxcsfl", categoryView.getTag().toString());
					if (xfrNameView.getText() == null || xfrNameView.getText().toString().equals("")|| xfrNameView.getText().toString().equals("null")) {
						jsonObject.put("xfaqzrrXm","");
					}else{
						jsonObject.put("xfaqzrrXm",xfrNameView.getText().toString());
					}
					if (xfrCardView.getText() == null || xfrCardView.getText().toString().equals("")|| xfrCardView.getText().toString().equals("null")) {
						jsonObject.put("xfaqzrrGmsfhm","");
					}else {
						if (xfrCardView.getText().toString().length() != 18) {
							ToastUtil.show("请输入18位消防责任人身份证号！");
							return;
						} else {
							if (!IdCardUtil.validate(xfrCardView.getText().toString()).equals("")) {
								ToastUtil.show(IdCardUtil.validate(xfrCardView.getText().toString()));
								return;
							} else {
								jsonObject.put("xfaqzrrGmsfhm",xfrCardView.getText().toString());
							}
						}
					}
					if (xfrPhoneView.getText() == null || xfrPhoneView.getText().toString().equals("")|| xfrPhoneView.getText().toString().equals("null")) {
						jsonObject.put("xfaqzrrLxdh","");
					}else{
						jsonObject.put("xfaqzrrLxdh",xfrPhoneView.getText().toString());
					}
				}
			}
			
			// sfjxcs is written for either answer, after the branch above has passed.
			jsonObject.put("sfjxcs", changsuo.getTag().toString());
			
			TextView task = (TextView) findViewById(R.id.task);
			// The task is optional, and ssrwbh is added only when the task view carries a
			// non-empty tag.
			if (task.getTag() != null
					&& !task.getTag().toString().equals("")
					&& !task.getTag().toString().equals("null")) {
				jsonObject.put("ssrwbh", task.getTag().toString());
			}
			
			// Change mode also sends the record id as zagldwbm; both modes send the record kind as
			// dwlxdm.
			if (type.equals("bg")) {
				jsonObject.put("zagldwbm", id);
				jsonObject.put("dwlxdm", paramCode);
			} else {
				jsonObject.put("dwlxdm", paramCode);

			}
		} catch (Exception e) {
			// Any exception while building the JSON ends the submit with no toast and no request.
			return;
		}
		// The JSON reaches saveCompany only after every check has passed.
		saveCompany(jsonObject);
		
}
	
	
	

	/**
	 * 清空待上传图片的路径
	 */
	private void resetImageSlots() {
		for (int i = 0; i < 4; i++) {
			imagePaths[i] = "";
		}
		pendingValue = "";
	}

	/**
	 * 从服务器获取网吧的详细信息并填充
	 */
	final void loadCompanyDetail() {
		MyApp.showProgressDialog(this);

		final JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("zagldwbm", URLEncoder.encode("" + id, "utf-8"));
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		String url = null;
		try {
			url = AppConfig.URL + "mobile/dw/dwxxDetail.do?userId="
					+ URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8")
					+ "&zagldwbm=" + id;
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		Log.i("urlurl", url);
		MyApp.httpClient.get(url, new HwbDetailResponseHandler(this));
	}

	/**
	 * Posts a delete for one attachment to logoff.do with type "fjxx" and the given pkid; the
	 * rental list refresh flag is set before the response arrives.
	 */
	final void deleteAttachment(String pkid) {
		/**
		 * 图片删除
		 */
		MyApp.showProgressDialog(this);
		RentalHouseListActivity.needRefresh = 1;
		String url = AppConfig.URL + "mobile/zp/logoff.do";
		RequestParams params = new RequestParams();
		params.put("type", "fjxx");
		try {
			params.put("userId",
					URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		params.put("pkid", pkid);
		MyApp.httpClient.post(url, params, new HwbSubmitResponseHandler(this));
	}

	/**
	 * 显示是否删除图片弹窗
	 * 
	 * @param pkid
	 */
	@SuppressLint("InflateParams")
	final void showDeleteDialog(String pkid) {
		// Builds a fresh popup for each call; button01's listener gets the pkid to delete, and
		// button02's listener only dismisses.
		View picDeleteView = LayoutInflater.from(context).inflate(R.layout.dialog_picdel, null);
		TextView button01 = (TextView) picDeleteView.findViewById(R.id.button01);
		TextView button02 = (TextView) picDeleteView.findViewById(R.id.button02);
		button01.setOnClickListener(new HwbSelectAndDismissListener(this, pkid));
		button02.setOnClickListener(new HwbDismissListener(this));

		picDeletePopup = new PopupWindow(picDeleteView,
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
		picDeletePopup.setBackgroundDrawable(dw);
		picDeletePopup.setAnimationStyle(R.style.AppBaseTheme);
		picDeletePopup.setFocusable(true);
		// The popup is centred over the scroll view, with focus so it takes touches.
		picDeletePopup.showAtLocation(contentScroll, Gravity.CENTER, 0, 0);
	}

	// 初始化图片选择弹出框
	@SuppressLint("InflateParams")
	private void initPicChooseDialog() {
		View picChooseView = LayoutInflater.from(context).inflate(
				R.layout.dialog_picsc, null);
		TextView button01 = (TextView) picChooseView
				.findViewById(R.id.button01);
		TextView button02 = (TextView) picChooseView
				.findViewById(R.id.button02);
		button01.setOnClickListener(new HwbCameraCaptureListener(this));
		button02.setOnClickListener(new HwbAlbumClickListener(this));

		picChoosePopup = new PopupWindow(picChooseView,
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
		picChoosePopup.setBackgroundDrawable(dw);
		picChoosePopup.setAnimationStyle(R.style.AppBaseTheme);
		picChoosePopup.setFocusable(true);
	}

	/**
	 * Sizes the dropdown to two thirds of the task row before showing it under the task text; a
	 * 900-pixel row gives a 600-pixel popup.
	 */
	final void showTaskPopup() {
		taskPopup.setWidth(taskLayout.getWidth() * 2 / 3);
		taskPopup.showAsDropDown(taskView);
	}
	// 请求任务列表
	private void loadTaskList() {
		
		RequestParams params = new RequestParams();
		
		params.put("userId", MyApp.getPreference("logincode"));
		params.put("slr", MyApp.getPreference("logincode"));
		// 任务筛选——已受理的任务
		params.put("xxycl","2");
		String url = AppConfig.URL + "mobile/rw/queryRwList.do?";
		MyApp.httpClient.post(url, params, new HwbTaskListResponseHandler(this));
	}

	/**
	 * Copies the chosen label into the task text and the matching task's xxid into its tag, both
	 * read at the same position.
	 */
	@Override
	public void onItemChosen(int position) {
		if (position >= 0 && position <= taskNames.size()) {
			String taskName = taskNames.get(position);
			taskView.setText(taskName.toString());

			taskView.setTag(tasks.get(position).xxid.toString());
		}
	}

	@SuppressLint("InflateParams")
	private void initVerifyDialog() {
		View confirmView = LayoutInflater.from(this).inflate(R.layout.dialog_yzm,
				null);
		TextView item01 = (TextView) confirmView.findViewById(R.id.button01);
		TextView item02 = (TextView) confirmView.findViewById(R.id.button02);
		TextView item03 = (TextView) confirmView.findViewById(R.id.button03);
		
		item01.setOnClickListener(new HwbVideoStartListener(this));
		item02.setOnClickListener(new HwbNfcScanListener(this));
		item03.setOnClickListener(new RegisterHwbFaceClickListener(this));

		verifyPopup = new PopupWindow(confirmView,
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		ColorDrawable dw3 = new ColorDrawable(Color.TRANSPARENT);
		verifyPopup.setBackgroundDrawable(dw3);
		verifyPopup.setAnimationStyle(R.style.AppBaseTheme);
		verifyPopup.setFocusable(true);
	}
	@SuppressLint("InflateParams")
	private void initSecondVerifyDialog() {
		View confirmView = LayoutInflater.from(this).inflate(R.layout.dialog_yzm,
				null);
		TextView item01 = (TextView) confirmView.findViewById(R.id.button01);
		TextView item02 = (TextView) confirmView.findViewById(R.id.button02);
		TextView item03 = (TextView) confirmView.findViewById(R.id.button03);
		
		item01.setOnClickListener(new HwbVideoPopupListener(this));
		item02.setOnClickListener(new HwbNfcPopupListener(this));
		item03.setOnClickListener(new HwbFaceAlignListener(this));
		
		verifyPopup2 = new PopupWindow(confirmView,
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		ColorDrawable dw3 = new ColorDrawable(Color.TRANSPARENT);
		verifyPopup2.setBackgroundDrawable(dw3);
		verifyPopup2.setAnimationStyle(R.style.AppBaseTheme);
		verifyPopup2.setFocusable(true);
	}
	
	/**
	 * Uses one placeholder for loading, empty URI and failure, with exact scaling, memory and disk
	 * cache and EXIF rotation; RGB_565 stores 2 bytes per pixel instead of ARGB_8888's 4.
	 */
	private void initDisplayOptions(Context context) {
		// 构建图片显示参数
		displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ssp_pic)
				.showImageForEmptyUri(R.drawable.ssp_pic)
				.imageScaleType(ImageScaleType.EXACTLY)
				.showImageOnFail(R.drawable.ssp_pic)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.build();
	}

	// 清空图片
	public void Clear_image(View view){
		switch (view.getId()) {
		// Slot 0 is reset first, then refilled from slot 1 and, where present, slot 2.
		case R.id.image_clear1:
			imagePaths[0] = "";
			ImageView firstImage = (ImageView)findViewById(R.id.image_1);
			firstImage.setImageResource(R.drawable.addimage);
			imagePaths[0] = imagePaths[1];
			imagePaths[1] = imagePaths[2];
			imagePaths[2] = "";
			if (image2.getTag() == ""){
				addLayout.setVisibility(View.VISIBLE);
			}else{
				image2.setTag("");
				image1.setImageDrawable(image2.getDrawable());
				layout1.setVisibility(View.VISIBLE);
			}
			if (image3.getTag() == null || image3.getTag() == ""){
				clearButton = (ImageView)findViewById(R.id.image_clear2);
				clearButton.setVisibility(View.INVISIBLE);
				image2.setImageResource(R.drawable.addimage);
				image2.setTag("");
				layout3.setVisibility(View.INVISIBLE);
			}else{
				image3.setTag("");
				image2.setImageDrawable(image3.getDrawable());
				image2.setTag(1);
				image3.setImageResource(R.drawable.addimage);
				clearButton = (ImageView)findViewById(R.id.image_clear3);
				clearButton.setVisibility(View.INVISIBLE);
			}
			break;

		// Path 2 moves into slot 1; the drawable of image 3 moves to image 2 when image 3 is
		// marked as holding a photo.
		case R.id.image_clear2:
			imagePaths[1] = imagePaths[2];
			imagePaths[2] = "";
			if (image3.getTag() == ""){
				clearButton = (ImageView)findViewById(R.id.image_clear2);
				clearButton.setVisibility(View.INVISIBLE);
				image2.setImageResource(R.drawable.addimage);
				image2.setTag("");
				layout3.setVisibility(View.INVISIBLE);
			}else{
				image2.setImageDrawable(image3.getDrawable());
				image2.setTag(1);
				image3.setImageResource(R.drawable.addimage);
				image3.setTag("");
				clearButton = (ImageView)findViewById(R.id.image_clear3);
				clearButton.setVisibility(View.INVISIBLE);
			}
			break;

		// Slot 2 has nothing after it, so only its path, image and tag are reset, and the clicked
		// icon is hidden with GONE.
		case R.id.image_clear3:
			imagePaths[2] = "";
			ImageView thirdImage = (ImageView)findViewById(R.id.image_3);
			thirdImage.setImageResource(R.drawable.addimage);
			view.setVisibility(View.GONE);
			image3.setTag("");
			break;

		default:
			break;
		}
	}
	// 选择图片
	public void Select_image(View view){
		currentImageView = (ImageView)view;

		switch (view.getId()) {
		case R.id.image_1:
			RelativeLayout parentLay
			= (RelativeLayout) view.getParent();
			// Only for the first slot is the parent layout made visible here.
			parentLay.setVisibility(View.VISIBLE);
			selectedIndex=0;
			clearButton=(ImageView)findViewById(R.id.image_clear1);
			break;

		case R.id.image_2:
			selectedIndex=1;
			clearButton=(ImageView)findViewById(R.id.image_clear2);
			break;

		case R.id.image_3:
			selectedIndex=2;
			clearButton=(ImageView)findViewById(R.id.image_clear3);
			break;

		default:
			break;
		}
		picChoosePopup.showAtLocation(contentScroll, Gravity.CENTER, 0, 0);
	}

	/**
	 * 根据传入的json，前往服务器保存此公司信息
	 * 
	 * @param jsonobject
	 */
	private void saveCompany(JSONObject jsonObject) {
		MyApp.showProgressDialog(this);
		String url = "";
		try {
			if (type.equals("bg")) {
				url = AppConfig.URL
						+ "mobile/dw/saveDwxx.do?userId="
						+ URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8")
						+ "&jsonstr="
						+ ParamEncoder.encode(URLEncoder.encode(
								jsonObject.toString(), "utf-8"))
						+ "&dwlxdm=" + paramCode + "&zagldwbm=" + id;
			} else {
				url = AppConfig.URL
					+ "mobile/dw/saveDwxx.do?userId="
					+ URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8")
					+ "&jsonstr="
					+ ParamEncoder.encode(URLEncoder.encode(
						jsonObject.toString(), "utf-8"))
					+ "&dwlxdm=" + paramCode;
			}

		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		MyApp.httpClient.get(url, new HwbObjSaveResponseHandler(this));
	}
	
	/**
	 * Posts the photos in slots 0 to 2 to add.do with the relation id, skipping null, "" and
	 * "null" paths. Paths "a.jpg", "", "c.jpg" give a two-entry array, a then c. When no slot is
	 * filled, an empty array is still posted.
	 */
	final void uploadAttachments() {
		MyApp.showProgressDialog(this);
		// 将服务器链接拼接完善
		String url = AppConfig.URL + "mobile/zp/add.do";	
		// 封装post提交数据
		RequestParams params = new RequestParams();
		params.put("type", "fjxx");
		try {
			params.put("userId",URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		params.put("relationId", relationId);
		
		// 只有有效图片进行提交
		ArrayList<String> paths = new ArrayList<String>();
		if (imagePaths[0]!= null && !imagePaths[0].equals("") && !imagePaths[0].equals("null") ) {
			paths.add(imagePaths[0]);
		}
		if (imagePaths[1]!= null && !imagePaths[1].equals("") && !imagePaths[1].equals("null") ) {
			paths.add(imagePaths[1]);
		}
		if (imagePaths[2]!= null && !imagePaths[2].equals("") && !imagePaths[2].equals("null") ) {
			paths.add(imagePaths[2]);
		}
		// 封装提交json
		JSONArray jsonArray = new JSONArray();
		JSONObject picObject;
		for (int i = 0; i < paths.size(); i++) {
			picObject = new JSONObject();
			try {
				// Each entry carries the path as fileName, a fixed "image/png" type and the file
				// content from MyApp.encodeFile.
				picObject.put("fileName", paths.get(i));
				picObject.put("type", "image/png");
				picObject.put("affix", MyApp.encodeFile(paths.get(i)));
				jsonArray.put(picObject);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		try {
			// The array goes through the same URL-encode then ParamEncoder step as the save
			// request.
			params.put("jsonstr", ParamEncoder.encode(URLEncoder.encode(
					jsonArray.toString(), "utf-8")));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		MyApp.httpClient.post(url, params, new HwbSubmitResultHandler(this));
	}
	/**
	 * RESULT_OK results cover finishing, identity data, photos and ID-card scans. resultCode 102
	 * sets the address, and resultCode 111111 with request 190 or 20000 fills a person from JSON.
	 * Request 20000 therefore means a card scan under RESULT_OK and JSON data under 111111.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK) {
			// A successful request 1000 marks the rental list for refresh and closes this screen.
			if (requestCode == 1000) {
				RentalHouseListActivity.needRefresh = 1;
				RegisterHwbActivity.this.finish();
			}
			// Request 666666 fills the owner name and ID, and request 777777 fills the chuzu
			// fields; empty or missing extras leave a field unchanged.
			if (requestCode ==666666) {
				if (data!=null) {
					String cardno = data.getStringExtra("sfzh");
					String name = data.getStringExtra("xm");
					String img = data.getStringExtra("xp");
					
					TextView ownercard  = (TextView) RegisterHwbActivity.this.findViewById(R.id.name_ower);
					
					if (name!=null && !name.equals("")) {
						((TextView)	RegisterHwbActivity.this.findViewById(R.id.name_ower)).setText(name);
					}
					if (cardno!=null && !cardno.equals("")) {
						((TextView)	RegisterHwbActivity.this.findViewById(R.id.cardid_ower)).setText(cardno);
					}
				}
			}else if (requestCode ==777777) {
				if (data!=null) {
					String cardno = data.getStringExtra("sfzh");
					String name = data.getStringExtra("xm");
					String img = data.getStringExtra("xp");
					
					TextView chuzuName  = (TextView) RegisterHwbActivity.this.findViewById(R.id.chuzu_name);
					
					if (name!=null && !name.equals("")) {
						((TextView)	RegisterHwbActivity.this.findViewById(R.id.chuzu_name)).setText(name);
					}
					if (cardno!=null && !cardno.equals("")) {
						((TextView)	RegisterHwbActivity.this.findViewById(R.id.cardid_chuzu)).setText(cardno);
					}
				}
			}
			// 拍照或选图返回后需显示下一个图片位
			boolean imagePicked;
			switch (requestCode) {
			// Request 3 reads the image from a fixed file under external storage, scaled with
			// limits 500 and 600. A decode exception is swallowed, and a null bitmap leaves the
			// slot's path and view unchanged.
			case 3:
				try {
					bitmaps[selectedIndex] = BitmapUtil.decodeFile(Environment
							.getExternalStorageDirectory()
							+ "/images/workupload.jpg", 500, 600);
				} catch (Exception e) {
				}
				if (bitmaps[selectedIndex]!=null) {
					imagePaths[selectedIndex] = BitmapUtil.saveBitmap(data,
							bitmaps[selectedIndex]);
					try {
						addLayout.setVisibility(View.GONE);
						currentImageView.setVisibility(View.VISIBLE);
						currentImageView.setImageBitmap(bitmaps[selectedIndex]);
						currentImageView.setTag(1);
						if (clearButton != null) {
							clearButton.setVisibility(View.VISIBLE);
						}
					} catch (Exception e) {
					}
				}
				imagePicked = true;
				break;
			// Request 2 resolves the returned Uri to a file path through the MediaStore DATA
			// column. It falls back to MyApp.getRealPath when there is no cursor, no row or no
			// such column, and the cursor is closed in finally.
			case 2:
				if (requestCode == 2) {
					if (resultCode == Activity.RESULT_OK) {
						if (data != null) {
							Uri uri = data.getData();
			
							String[] cursor_pro = {MediaStore.Images.Media.DATA};
							Cursor cursor = getContentResolver().query(uri, cursor_pro, null, null, null);
							String fileUriString;
							if (cursor!=null) {
								try {
									int column_index = cursor.getColumnIndex(cursor_pro[0]);
									fileUriString = (cursor.moveToFirst() && column_index >= 0)
											? cursor.getString(column_index) : MyApp.getRealPath(context, uri);
								} finally {
									cursor.close();
								}
							}else {
								fileUriString = MyApp.getRealPath(context, uri);
							}
							bitmaps[selectedIndex] = BitmapUtil.decodeFile(fileUriString, 500, 600);
							if (bitmaps[selectedIndex] != null) {
								imagePaths[selectedIndex] = BitmapUtil.saveBitmap(data, bitmaps[selectedIndex]);
								try {
									addLayout.setVisibility(View.GONE);
									currentImageView.setVisibility(View.VISIBLE);
									currentImageView.setImageBitmap(bitmaps[selectedIndex]);
									currentImageView.setTag(1);
									if (clearButton != null) {
										clearButton.setVisibility(View.VISIBLE);
									}
								} catch (Exception e) {
								}
							}
						}
					}
				}
				// This is set even when no bitmap was decoded, so the next slot is still revealed.
				imagePicked = true;
				break;
			default:
				imagePicked = false;
				break;
			}
			if (imagePicked) {
				// After a result in slot 0 or 1, the next slot is shown, empty unless it already
				// shows a photo. Slot 2 has no next slot.
				switch (selectedIndex) {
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

				default:
					break;
				}
			}
			// Both requests decode IdCardInfo.getCharInfo() as GBK text and check one character at
			// a fixed offset after "Num\"". Any exception is printed, and the fields stay
			// unchanged.
			if (requestCode == 100000) {
				if (data!=null) {
					IdCardInfo idCardInfo = (IdCardInfo) data.getSerializableExtra("idcardinfo");
					try {
						String json = new String(idCardInfo.getCharInfo(), "gbk").trim();
						int num =json.indexOf("Num\"");
						String mark = json.substring(num+15, num+16);
						// 读取到身份证的反面，弹框提示！
						if (mark.equals("\"")) {
							ToastUtil.show("请身份证正面对准识别框");
						} else {
							// Request 100000 fills the owner fields, and request 20000 below fills
							// the fire contact.
							fillOwnerFromIdCard(idCardInfo);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}else if (requestCode == 20000) {
				if (data!=null) {
					IdCardInfo idCardInfo = (IdCardInfo) data.getSerializableExtra("idcardinfo");
					try {
						String json = new String(idCardInfo.getCharInfo(), "gbk").trim();
						int num =json.indexOf("Num\"");
						String mark = json.substring(num+15, num+16);
						// 读取到身份证的反面，弹框提示！
						if (mark.equals("\"")) {
							ToastUtil.show("请身份证正面对准识别框");
						} else {
							fillXfrFromIdCard(idCardInfo);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		} else if (resultCode == 102) {
			// 此处标记地址
			Bundle bundle = data.getExtras();

			TextView dzTextView = (TextView) findViewById(R.id.address_qiye);
			dzTextView.setText(bundle.getString("xxdzvalue"));
			addressText = bundle.getString("xxdzvalue");
			dzTextView.setTag(bundle.getString("xxdzcode"));
		}else if(requestCode==190&&resultCode==111111){
			if(data!=null){
				String cardinfo = data.getStringExtra("cardinfo");
				if(cardinfo!=null){
					try {
						JSONObject json =new JSONObject(cardinfo);
						if(json!=null){
						   TextView ownercard  = (TextView) RegisterHwbActivity.this.findViewById(R.id.name_ower);
						   
						   ((TextView) RegisterHwbActivity.this.findViewById(R.id.name_ower)).setText(json.getString("name"));
						   ((TextView) RegisterHwbActivity.this.findViewById(R.id.cardid_ower)).setText(json.getString("cardNo"));
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		}else if(requestCode==20000&&resultCode==111111){
			if(data!=null){
				String cardinfo = data.getStringExtra("cardinfo");
				if(cardinfo!=null){
					try {
						JSONObject json =new JSONObject(cardinfo);
						if(json!=null){
						   TextView ownercard  = (TextView) RegisterHwbActivity.this.findViewById(R.id.xiaofangren);
						   
						   ((TextView) RegisterHwbActivity.this.findViewById(R.id.xiaofangren)).setText(json.getString("name"));
						   ((TextView) RegisterHwbActivity.this.findViewById(R.id.card_xfr)).setText(json.getString("cardNo"));
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		}
				
		// The base class also sees every result, after this screen has handled it.
		super.onActivityResult(requestCode, resultCode, data);
	}
	 /**
	  * Parses the GBK card text as JSON and copies Name.value and Num.value into the owner name
	  * and ID fields.
	  */
	 private void fillOwnerFromIdCard(IdCardInfo idCardInfo) {
	    	try {
	    		String json = new String(idCardInfo.getCharInfo(), "gbk").trim();
                JSONObject jb = new JSONObject(json);

                TextView ownercard  = (TextView) RegisterHwbActivity.this.findViewById(R.id.name_ower);
                ((TextView) 
               RegisterHwbActivity.this.findViewById(R.id.name_ower)).setText(jb.getJSONObject("Name").getString("value"));
                ((TextView) 
               RegisterHwbActivity.this.findViewById(R.id.cardid_ower)).setText(jb.getJSONObject("Num").getString("value"));

			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			} catch (JSONException e) {
				e.printStackTrace();
			}
	 }
	/**
	 * Same parsing as fillOwnerFromIdCard, but the name and number go into the fire contact
	 * fields.
	 */
	private void fillXfrFromIdCard(IdCardInfo idCardInfo) {
	    	try {
	    		String json = new String(idCardInfo.getCharInfo(), "gbk").trim();
                JSONObject jb = new JSONObject(json);

                TextView ownercard  = (TextView) RegisterHwbActivity.this.findViewById(R.id.xiaofangren);
                ((TextView) 
               RegisterHwbActivity.this.findViewById(R.id.xiaofangren)).setText(jb.getJSONObject("Name").getString("value"));
                ((TextView) 
               RegisterHwbActivity.this.findViewById(R.id.card_xfr)).setText(jb.getJSONObject("Num").getString("value"));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			} catch (JSONException e) {
				e.printStackTrace();
			}
	}
	/**
	 * Fills the form from the detail JSON. "fjlist" holds comma-separated attachment ids, and each
	 * split makes a separate array, so rewriting detailUrls leaves thumbUrls and fileIds as they
	 * were. For example, "p1,p2" gives two queryOne.do URLs, two 200-size queryThumbnail.do URLs
	 * and two visible previous slots.
	 */
	void fillCompanyInfo(JSONObject json) {
		try {
			String imgpath = json.getString("fjlist");
			thumbUrls = imgpath.split(",");
			// 重新解析，获得图片Url和ids
			detailUrls = imgpath.split(",");
			fileIds = imgpath.split(",");
			
			// An empty "fjlist" splits into one empty element, which hides the previous-photo row.
			if (detailUrls.length > 0) {
				if (detailUrls[0].equals("")) {
					oldImageLayout.setVisibility(View.GONE);
				}else {
					oldImageLayout.setVisibility(View.VISIBLE);
				}
			}else {
				oldImageLayout.setVisibility(View.GONE);
			}
			for (int i = 0; i < detailUrls.length; i++) {
				try {
					/**
					 * 获取详细和缩略图地址
					 */
					detailUrls[i]= AppConfig.URL
							+ "mobile/zp/queryOne.do?type=fjxx&userId="
							+ URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8")
							+ "&pkid=" + detailUrls[i];
					thumbUrls[i] = AppConfig.URL + "mobile/zp/queryThumbnail.do?size=200&type=fjxx&userId="
              		+ URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8")
              		+ "&pkid=" + thumbUrls[i];
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}
			// All three previous slots are hidden first, then one is shown per id; ids beyond the
			// third get URLs but no view.
			oldLayout1.setVisibility(View.GONE);
			oldLayout2.setVisibility(View.GONE);
			oldLayout3.setVisibility(View.GONE);
			for (int i = 0; i < detailUrls.length; i++) {
				if (i==0) {
					oldLayout1.setVisibility(View.VISIBLE);
					oldClear1.setVisibility(View.VISIBLE);
					imageLoader.displayImage(thumbUrls[i], oldImage1, displayOptions);
				}	
				if (i==1) {
					oldLayout2.setVisibility(View.VISIBLE);
					oldClear2.setVisibility(View.VISIBLE);
					imageLoader.displayImage(thumbUrls[i], oldImage2, displayOptions);
				}
				if (i==2) {
					oldLayout3.setVisibility(View.VISIBLE);
					oldClear3.setVisibility(View.VISIBLE);
					imageLoader.displayImage(thumbUrls[i], oldImage3, displayOptions);
				}	
			}
			// 基本信息
			TextView qilvname = (TextView) findViewById(R.id.name_qiye);
			qilvname.setText(json.getString("dwmc"));
			TextView shijiName = (TextView) findViewById(R.id.name_shiji);
			shijiName.setText(json.getString("sjmc"));
			TextView qilvdizhi = (TextView) findViewById(R.id.address_qiye);
			qilvdizhi.setText(json.getString("dwdzQhnxxdz"));
			qilvdizhi.setTag(json.getString("dwdzDzbm").trim());
			addressText =json.getString("dwdzQhnxxdz");
			TextView wuxian = (TextView) findViewById(R.id.sftgwxsw);
			// Dropdown fields take the "_droplb" label as text and the code as tag, and the
			// literal "null" is shown as "".
			wuxian.setText(json.getString("sftgwxsw_droplb").equals("null")?"":json.getString("sftgwxsw_droplb"));
			wuxian.setTag(json.getString("sftgwxsw").equals("null")?"":json.getString("sftgwxsw"));
			TextView wangluo = (TextView) findViewById(R.id.wljrip);
			wangluo.setText(json.getString("wljrip").equals("null")?"":json.getString("wljrip"));

			TextView pcshuliang = (TextView) findViewById(R.id.tgswdnts);
			pcshuliang.setText(json.getString("tgswdnts").equals("null")?"":json.getString("tgswdnts"));
			TextView lianxiren = (TextView) findViewById(R.id.name_lxr);
			lianxiren.setText(json.getString("lxr").equals("null")?"":json.getString("lxr"));
			TextView lianxidianhua = (TextView) findViewById(R.id.phone_qiye);
			lianxidianhua.setText(json.getString("lxdh").equals("null")?"":json.getString("lxdh"));
			TextView yingyezhizhao = (TextView) findViewById(R.id.id_zhizhao);
			yingyezhizhao.setText(json.getString("yyzzh").equals("null")?"":json.getString("yyzzh"));
			// 九小场所分类和消防安全责任人
			if ("是".equals(json.getString("sfjxcs_droplb"))) {
				categoryLayout.setVisibility(View.VISIBLE);
				xfrLayout.setVisibility(View.VISIBLE);
				xfrCardLayout.setVisibility(View.VISIBLE);
				xfrPhoneLayout.setVisibility(View.VISIBLE);
				categoryView.setText(json.getString("jxcsfl_droplb"));
				categoryView.setTag(json.getString("jxcsfl"));
				xfrNameView.setText(json.getString("xfaqzrrXm"));
				xfrCardView.setText(json.getString("xfaqzrrGmsfhm"));
				xfrPhoneView.setText(json.getString("xfaqzrrLxdh"));
				
			} else {
				categoryLayout.setVisibility(View.GONE);
				xfrLayout.setVisibility(View.GONE);
				xfrCardLayout.setVisibility(View.GONE);
				xfrPhoneLayout.setVisibility(View.GONE);
			}
			// 是否九小场所
			TextView chansuo = (TextView) findViewById(R.id.changsuo_nine);
			chansuo.setText(json.getString("sfjxcs_droplb"));
			chansuo.setTag(json.getString("sfjxcs"));
			// 是否有所属任务
			if (json.getString("ssrwbh") != null
			&& !json.getString("ssrwbh").equals("")
			&& !json.getString("ssrwbh").equals("null")) {
				taskView.setText(json.getString("ssrwbh_droplb"));// 任务列表的下拉描述
				taskView.setTag(json.getString("ssrwbh"));
				taskLayout.setVisibility(View.VISIBLE);
			} else {
				taskLayout.setVisibility(View.GONE);

			}
			// 房主信息
			TextView fangzhuName = (TextView) findViewById(R.id.name_ower);
			fangzhuName.setText(json.getString("fzXm").equals("null")?"":json.getString("fzXm"));
			TextView fangzhuCardid = (TextView) findViewById(R.id.cardid_ower);
			fangzhuCardid.setText(json.getString("fzGmsfhm").equals("null")?"":json.getString("fzGmsfhm"));
			TextView fangzhuPhone = (TextView) findViewById(R.id.phone_ower);
			fangzhuPhone.setText(json.getString("fzLxdh").equals("null")?"":json.getString("fzLxdh"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}
