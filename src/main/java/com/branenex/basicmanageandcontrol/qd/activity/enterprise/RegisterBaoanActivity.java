/*
 * Collects or edits one unit's registration record: initLayout reads the intent extras, and with
 * flag "bg" the existing record is requested by id and filled in through fillFormFromJson, while
 * any other flag starts an empty form. submitCompanyInfo checks the fields in order, builds a
 * JSONObject and hands it to saveCompany, which sends it as a GET to saveDwxx.do. Up to three new
 * photos go through Select_image, the picture popup and onActivityResult into the shared
 * imagePaths, bitmaps, currentImageIndex, currentImageView and currentClearButton state;
 * uploadPhotos later posts them and deleteAttachment removes saved ones. initLayout must run
 * before initViews because type is read there, and initViews must run before initListeners because
 * it assigns the views that initListeners wires.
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
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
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

/**
 * Registered with mTasksBox in initViews through setOnItemChosenListener(this), so the task
 * dropdown reports the chosen row index to onItemChosen.
 */
public class RegisterBaoanActivity extends BaseActivity implements
		SpinnerAdapter.OnItemChosenListener {
	/** 视图 */
	ImageView currentImageView;// 当前选择的图片
	/**
	 * picMenuPopup is built once in initPicMenuDialog and shown by Select_image; picDeletePopup is
	 * built again on every showDeletePicDialog call.
	 */
	PopupWindow picMenuPopup,picDeletePopup;
	/**
	 * fillFormFromJson fills urls and urlsId from separate splits of the same "fjlist" string;
	 * urls is then rewritten to full-size image URLs, while urlsId keeps the raw ids.
	 */
	String[] urls,urlsId;
	/**
	 * Shown while no new photo has been added and hidden once a picked or captured bitmap is
	 * displayed.
	 */
	LinearLayout addLayout;
	TextView wenz;
	/** 图片界面参数 */
	int screenWidth, screenHeight;
	/**
	 * Photo slot 0, 1 or 2, set by Select_image; onActivityResult stores the decoded bitmap and
	 * its temp path at this index.
	 */
	int currentImageIndex;
	ScrollView contentScroll;

	/** 图片控件 */
	private RelativeLayout layout1, layout2, layout3;

	ImageView image1;
	private ImageView image2, image3;
	private ImageView image_clear1old,image_clear2old,image_clear3old;

	/**
	 * Clear button of the slot being filled. It is null until the first Select_image or
	 * Clear_image call, which is why onActivityResult checks it before showing it.
	 */
	private ImageView currentClearButton,addpic;
	/**
	 * Shared square size for every new and old photo container and for addpic: screenWidth / 4 −
	 * 10 on each side, so a 1080 px wide screen gives 260 px.
	 */
	LinearLayout.LayoutParams picture;

	/** 视频扫描 */
	PopupWindow yzmPopup;
	PopupWindow fbakPopup;
	private Button submitButton,submitNext;
	private Button logoffButton;
	private TextView shibie, shibie2, headTitle;
	private ImageButton headBackButton;
	private TextView task;

	/** 任务 */
	LinearLayout task_layout;
	/**
	 * Task names for the dropdown. onItemChosen reads this list and mTasksInfos at the same
	 * position, so the two must stay in the same order and length.
	 */
	List<String> mTasks = new ArrayList<String>();
	SpinnerAdapter mTasksAdapter;
	private SpinnerPopupWindow mTasksBox;
	private String name;
	String id, type;
	/**
	 * Starts empty. In this file it is only read, as the relationId of uploadPhotos.
	 */
	String currentTaskId = "";
	/** 单位地址 */
	private String address = "";

	private RelativeLayout yuanGongLayout;
	private LinearLayout address_qiye_layout;
	private LinearLayout imgec;

	private TextView fenlei_nine;

	/** 消防责任人 */
	private TextView xiaofangren, phone_xfr;
	TextView card_xfr;

	/**
	 * Unit type code from the intent; sent as dwlxdm both inside the JSON and in the save URL.
	 */
	private String paramCode;

	private String displayname;
	LinearLayout fenlei_nine_layout, xiaofangren_layout, card_xiaofang_layout,
			phone_xfr_layout;

	/**
	 * Slots 0 to 2 hold the temp paths of image_1 to image_3. An empty string marks an empty slot,
	 * and Clear_image shifts the paths left when a photo is removed.
	 */
	private String[] imagePaths = new String[5];// 5个图片路径

	/**
	 * Indexed by currentImageIndex, so only 0 to 2 are written.
	 */
	private Bitmap[] bitmaps = new Bitmap[4];
	boolean openEmployeeList = false;
	List<TaskBean.Task> mTasksInfos = new ArrayList<TaskBean.Task>();
	int num = 1;
	private String pos;
	private ImageLoader mImageLoader;
	private DisplayImageOptions mLoadSourceOption;
	/**
	 * Thumbnail URLs for the saved photos, built beside urls in fillFormFromJson.
	 */
	private String[] thumbUrls;
	private RelativeLayout layout1old,layout2old,layout3old;

	private ImageView image_old1;

	private ImageView image_old2;

	private ImageView image_old3;

	/**
	 * Posts type "fjxx", the URL-encoded login code and the attachment pkid to logoff.do;
	 * RegisterBaoanResponseHandler2 receives the reply.
	 */
	final void deleteAttachment(final String pkid) {
		MyApp.bindActivity(this);

		// This static flag is set before the request is sent, so it is set even when the delete
		// fails.
		RentalHouseListActivity.needRefresh = 1;

		String deleteUrl = AppConfig.URL + "mobile/zp/logoff.do";
		RequestParams params = new RequestParams();
		params.put("type", "fjxx");
		try {
			// Java requires every platform to support UTF-8, so this catch does not run in
			// practice; if it did, userId would be left out of the request.
			params.put("userId", URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		params.put("pkid", pkid);
		MyApp.httpClient.post(deleteUrl, params,
				new RegisterBaoanResponseHandler2(this));
	}

	@SuppressLint("InflateParams")
	final void showDeletePicDialog(final String tag) {
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_picdel, null);
		TextView dialog_pic_sc = (TextView) view.findViewById(R.id.button01);
		TextView dialog_pic_cancel = (TextView) view.findViewById(R.id.button02);
		dialog_pic_sc.setOnClickListener(new RegisterBaoanPickListener(this, tag));
		dialog_pic_cancel.setOnClickListener(new RegisterBaoanCancelListener(this));
		picDeletePopup = new PopupWindow(view, LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		picDeletePopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		picDeletePopup.setAnimationStyle(R.style.AppBaseTheme);
		// Focusable so the popup takes key events such as Back while it is open.
		picDeletePopup.setFocusable(true);
		picDeletePopup.showAtLocation(contentScroll, Gravity.CENTER, 0, 0);
	}

	@Override
	public void initLayout() {
		setContentView(new HelpView(context, R.layout.activity_registerbaoan,
				"RegisterBaoanActivity", "小助手"));
		mImageLoader = ImageLoader.getInstance();
		// The options have to exist before fillFormFromJson loads any thumbnail.
		initDisplayOptions(this);

		openEmployeeList = false;
		type = this.getIntent().getStringExtra("flag"); // 采集 or 变更
		paramCode = this.getIntent().getStringExtra("paramCode");

		name = this.getIntent().getStringExtra("name"); // 名字

		// Only the "bg" (change) mode takes the record id; any other flag leaves id empty, and
		// saveCompany then leaves zagldwbm out of the URL.
		if (type.equals("bg")) {
			id = this.getIntent().getStringExtra("id"); // id
		} else {
			id = "";
		}
		if (name == null) {
			displayname = "";
		}
	}

	@Override
	public void initViews() {
		initYzmDialog();// 初始化视频扫描
		initFireManagerDialog();
		initPicMenuDialog();

		shibie = (TextView) findViewById(R.id.shibie);
		shibie.setOnClickListener(new RegisterBaoanPopupListener(this));

		shibie2 = (TextView) findViewById(R.id.shibie2);
		shibie2.setOnClickListener(new RegisterBaoanDialogListener(this));

		TextView address_qiye = (TextView) findViewById(R.id.address_qiye);
		// The picker's text goes into the address text and its code into the tag.
		// submitCompanyInfo refuses the form while that tag is empty.
		address = this.getIntent().getStringExtra("xxdzvalue");
		address_qiye.setText(address);
		address_qiye.setTag(this.getIntent().getStringExtra("xxdzcode"));

		contentScroll = (ScrollView) findViewById(R.id.content); // 滚动容器

		logoffButton = (Button) findViewById(R.id.right_Btn); // 注销
		logoffButton.setText("注销");

		submitButton = (Button) findViewById(R.id.submit); // 提交
		headBackButton = (ImageButton) findViewById(R.id.head_back); // 左上角后退按钮
		headTitle = (TextView) findViewById(R.id.head_title); // 标题
		yuanGongLayout = (RelativeLayout) findViewById(R.id.yuangongmessage_layout);

		// Change mode shows the logoff button and the employee section and requests the saved
		// record; collection mode hides both.
		if (type.equals("bg")) {
			logoffButton.setVisibility(View.VISIBLE);
			yuanGongLayout.setVisibility(View.VISIBLE);
			headTitle.setText(name + "信息变更");
			loadCompanyDetail();// 加载信息
		} else {
			logoffButton.setVisibility(View.GONE);
			yuanGongLayout.setVisibility(View.GONE);
			headTitle.setText(name + "信息采集");
		}

		task_layout = (LinearLayout) findViewById(R.id.task_layout); // 任务列表
		task = (TextView) findViewById(R.id.task);
		// The request is asynchronous, so the adapter below is created before any task arrives.
		loadTaskList();
		mTasksAdapter = new SpinnerAdapter(this, mTasks);// 任务下拉列表的适配器
		mTasksAdapter.setItems(mTasks, 0);
		mTasksBox = new SpinnerPopupWindow(this); // 创建一个Spinner悬浮窗
		mTasksBox.setAdapter(mTasksAdapter); // 设置Spinner悬浮窗的Adapter
		mTasksBox.setOnItemChosenListener(this);

		submitNext = (Button) findViewById(R.id.submitandgonext);

		imgec = (LinearLayout) findViewById(R.id.imgliold);// 老图片容器
		image_clear1old = (ImageView) findViewById(R.id.image_clear1old);
		image_clear2old = (ImageView) findViewById(R.id.image_clear2old);
		image_clear3old = (ImageView) findViewById(R.id.image_clear3old);
		image_clear1old.setOnClickListener(new FirstItemClickListener3(this));
		image_clear2old.setOnClickListener(new BaoanPhotoClickListener(this));
		image_clear3old.setOnClickListener(new BaoanPhotoThirdClickListener(this));

		/** 图片选择、拍照 */
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;

		// Example: screenWidth 720 gives 170 × 170 px containers; each gets a 30 px left margin.
		picture = new LinearLayout.LayoutParams(screenWidth / 4 - 10,
				screenWidth / 4 - 10);
		picture.setMargins(30, 0, 0, 0);

		layout1 = (RelativeLayout) findViewById(R.id.layout_1);
		layout1.setLayoutParams(picture);
		layout2 = (RelativeLayout) findViewById(R.id.layout_2);
		layout2.setLayoutParams(picture);
		layout3 = (RelativeLayout) findViewById(R.id.layout_3);
		layout3.setLayoutParams(picture);

		layout1old = (RelativeLayout) findViewById(R.id.layout_1old);
		layout1old.setLayoutParams(picture);
		layout2old = (RelativeLayout) findViewById(R.id.layout_2old);
		layout2old.setLayoutParams(picture);
		layout3old = (RelativeLayout) findViewById(R.id.layout_3old);
		layout3old.setLayoutParams(picture);

		// Same square size as picture, but as RelativeLayout params, because the image views sit
		// inside RelativeLayout containers.
		RelativeLayout.LayoutParams pictures1 = new RelativeLayout.LayoutParams(screenWidth / 4 - 10,
				screenWidth / 4 - 10);
		image1 = (ImageView) findViewById(R.id.image_1);
		image2 = (ImageView) findViewById(R.id.image_2);
		image3 = (ImageView) findViewById(R.id.image_3);

		image_old1 = (ImageView) findViewById(R.id.image_1old);
		image_old2 = (ImageView) findViewById(R.id.image_2old);
		image_old3 = (ImageView) findViewById(R.id.image_3old);

		image1.setLayoutParams(pictures1);
		image2.setLayoutParams(pictures1);
		image3.setLayoutParams(pictures1);
		image_old1.setLayoutParams(pictures1);
		image_old2.setLayoutParams(pictures1);
		image_old3.setLayoutParams(pictures1);

		// Clicking a saved photo uses a per-slot listener; image_clear1old to 3old hold the
		// matching delete listeners.
		image_old1.setOnClickListener(new BaoanImageFirstClickListener(this));
		image_old2.setOnClickListener(new RegisterBaoanViewSecondImageListener(this));
		image_old3.setOnClickListener(new RegisterBaoanImageListener(this));

		addLayout = (LinearLayout) findViewById(R.id.addli);
		wenz = (TextView) findViewById(R.id.add);
		addpic = (ImageView) findViewById(R.id.addpic);//添加时的默认图片
		addpic.setLayoutParams(picture);
		addpic.setOnClickListener(new BaoanProxyClickListener(this));

		fenlei_nine_layout = (LinearLayout) findViewById(R.id.fenlei_nine_layout);

		xiaofangren_layout = (LinearLayout) findViewById(R.id.xiaofangren_layout);

		card_xiaofang_layout = (LinearLayout) findViewById(R.id.card_xiaofang_layout);

		phone_xfr_layout = (LinearLayout) findViewById(R.id.phone_xfr_layout);

		xiaofangren = (TextView) findViewById(R.id.xiaofangren);

		card_xfr = (TextView) findViewById(R.id.card_xfr);

		phone_xfr = (TextView) findViewById(R.id.phone_xfr);


		fenlei_nine = (TextView) findViewById(R.id.fenlei_nine);

		address_qiye_layout = (LinearLayout) findViewById(R.id.address_qiye_layout);
		// Clears the path slots so uploadPhotos treats them as empty until a photo is picked.
		resetPhotoUrl();

	}

	@Override
	public void initListeners() {
		task_layout.setOnClickListener(new BaoanActionClickListener(this));

		address_qiye_layout.setOnClickListener(new BaoanAddressClickListener(this));

		headBackButton.setOnClickListener(new BaoanFinishClickListener(this));
		logoffButton.setOnClickListener(new OpenCancelTezhongBaoanListener(this));

		((TextView) findViewById(R.id.changsuo_nine))
				.addTextChangedListener(new YesNoVisibilityWatcher2(this));

		card_xfr.setOnFocusChangeListener(new BaoanAddressFocusListener(this));

		findViewById(R.id.xingzhi_danwei_layout).setOnClickListener(
				new PoliceRegionPickerListener(this,R.id.xingzhi_danwei
						, "经济类型", new String[]{"SQJW_JJLX"}, "jjlx"));

		findViewById(R.id.gljb_layout).setOnClickListener(
				new PoliceRegionPickerListener(this,R.id.gljb
						, "管理级别", new String[]{"SQJW_DWGLJB"}, "gljb"));

		findViewById(R.id.fenlei_nine_layout).setOnClickListener(
				new PoliceRegionPickerListener(this,R.id.fenlei_nine
						, "九小场所分类", new String[]{"SQJW_JXCSFL"}, "jxcsfl"));

		findViewById(R.id.changsuo_nine_layout).setOnClickListener(
				new PoliceRegionPickerListener(this,R.id.changsuo_nine
						, "是否九小场所", new String[]{"MOBILE_YN"}, "changsuo"));


		yuanGongLayout.setOnClickListener(new EmployeeListClickListener2(this));
		submitButton.setOnClickListener(new RetryClickListener(this));
		submitNext.setOnClickListener(new RegisterBaoanSubmitListener(this));
	}


	/**
	 * Checks the fields in form order and stops at the first failure with a toast, so nothing is
	 * sent until every check passes. Required: owner phone, unit name, actual name, contact phone,
	 * address text and address code, and the 是/否 choice. When the choice reads 是, the fenlei
	 * category is required too. Optional fields are sent as "" when empty.
	 */
	protected void submitCompanyInfo() {

		if (type.equals("bg")) {
			// The static flag is set before validation, so it stays set even when a later check
			// aborts the submit.
			ChangSuoListActivity.resumeFlag = 1;
		}
		JSONObject jsa = new JSONObject();
		try {

			jsa.put("xzb", AppConfig.xCoordinate);
			jsa.put("yzb", AppConfig.yCoordinate);

			TextView name_owerq = (TextView) findViewById(R.id.name_ower);

			// A value counts as empty when it is null, "" or the literal text "null"; the same
			// test is repeated for each field below.
			if (name_owerq.getText() != null
					&& !name_owerq.getText().toString().equals("")
					&& !name_owerq.getText().toString().equals("null")) {
				jsa.put("fzXm", name_owerq.getText().toString());
			} else {
				jsa.put("fzXm", "");
			}

			TextView cardid_owerq = (TextView) findViewById(R.id.cardid_ower);
			if (cardid_owerq.getText() != null
					&& !cardid_owerq.getText().toString().equals("")
					&& !cardid_owerq.getText().toString().equals("null")) {
				// The length is checked first: a 17-character entry gets the 18-digit toast and
				// returns before IdCardUtil runs.
				if (cardid_owerq.getText().toString().length() != 18) {
					ToastUtil.showToast("请输入18位身份证号！");
					return;

				}
				// IdCardUtil.checkIdCard returns "" for an accepted number; any other result is
				// shown as the toast text and ends the submit.
				String idcard = IdCardUtil.checkIdCard(cardid_owerq.getText()
						.toString());
				if (idcard.equals("")) {
				} else {
					ToastUtil.showToast(IdCardUtil.checkIdCard(cardid_owerq
							.getText().toString()));
					return;
				}
				jsa.put("fzGmsfhm", cardid_owerq.getText().toString());
			} else {
				jsa.put("fzGmsfhm", "");
			}

			TextView phone_owerq = (TextView) findViewById(R.id.phone_ower);
			if (phone_owerq.getText() != null
					&& !phone_owerq.getText().toString().equals("")
					&& !phone_owerq.getText().toString().equals("null")) {
				jsa.put("fzLxdh", phone_owerq.getText().toString());
			} else {
				ToastUtil.showToast("房主联系方式不能为空！");
				return;
			}
			TextView name_qiye2 = (TextView) findViewById(R.id.name_qiye);
			if (name_qiye2.getText() != null
					&& !name_qiye2.getText().toString().equals("")
					&& !name_qiye2.getText().toString().equals("null")) {
				jsa.put("dwmc", name_qiye2.getText().toString());
			} else {
				ToastUtil.showToast("企业名不能为空！");
				return;
			}
			TextView tyshxydm = (TextView) findViewById(R.id.tyshxydm);
			if (tyshxydm.getText() != null
					&& !tyshxydm.getText().toString().equals("")
					&& !tyshxydm.getText().toString().equals("null")) {
				jsa.put("yyzzh", tyshxydm.getText().toString());
			} else {
				jsa.put("yyzzh", "");
			}
			TextView name_shiji2 = (TextView) findViewById(R.id.name_shiji);
			if (name_shiji2.getText() != null
					&& !name_shiji2.getText().toString().equals("")
					&& !name_shiji2.getText().toString().equals("null")) {
				jsa.put("sjmc", name_shiji2.getText().toString());
			} else {
				ToastUtil.showToast("实际名称不能为空！");
				return;
			}
			TextView jyfwzy2 = (TextView) findViewById(R.id.jyfwzy);
			if (jyfwzy2.getText() != null
					&& !jyfwzy2.getText().toString().equals("")
					&& !jyfwzy2.getText().toString().equals("null")) {
				jsa.put("jyfwzy", jyfwzy2.getText().toString());
			} else {
				jsa.put("jyfwzy", "");
			}
			TextView name_lxr = (TextView) findViewById(R.id.name_lxr);
			if (name_lxr.getText() != null
					&& !name_lxr.getText().toString().equals("")
					&& !name_lxr.getText().toString().equals("null")) {
				jsa.put("lxr", name_lxr.getText().toString());
			} else {
				jsa.put("lxr", "");
			}
			TextView phone_qiye2 = (TextView) findViewById(R.id.phone_qiye);
			if (phone_qiye2.getText() != null
					&& !phone_qiye2.getText().toString().equals("")
					&& !phone_qiye2.getText().toString().equals("null")) {
				jsa.put("lxdh", phone_qiye2.getText().toString());
			} else {
				ToastUtil.showToast("联系电话不能为空！");
				return;
			}
			// The address text and its code tag are checked separately, and both are put into the
			// JSON only after both checks pass.
			TextView address_qiye2 = (TextView) findViewById(R.id.address_qiye);
			if (address_qiye2.getText() != null
					&& !address_qiye2.getText().toString().equals("")
					&& !address_qiye2.getText().toString().equals("null")) {
			} else {
				ToastUtil.showToast("详细地址不能为空！");
				return;
			}
			if (address_qiye2.getTag() != null
					&& !address_qiye2.getTag().toString().equals("")
					&& !address_qiye2.getTag().toString().equals("null")) {
			} else {
				ToastUtil.showToast("该地址未收录请仔细核对！");
				return;
			}

			jsa.put("dwdzQhnxxdz", address_qiye2.getText().toString());
			jsa.put("dwdzDzbm", address_qiye2.getTag().toString());

			TextView xingzhi_danwei2 = (TextView) findViewById(R.id.xingzhi_danwei);
			// Picker fields send their tag, which holds the selected code, rather than the label
			// shown.
			if (xingzhi_danwei2.getTag() != null
					&& !xingzhi_danwei2.getTag().toString().equals("")
					&& !xingzhi_danwei2.getTag().toString().equals("null")) {
				jsa.put("jjlxdm", xingzhi_danwei2.getTag().toString());
			} else {
				jsa.put("jjlxdm", "");
			}
			TextView fwmj2 = (TextView) findViewById(R.id.fwmj);
			if (fwmj2.getText() != null
					&& !fwmj2.getText().toString().equals("")
					&& !fwmj2.getText().toString().equals("null")) {
				jsa.put("fwmjMjpfm", fwmj2.getText().toString());
			} else {
				jsa.put("fwmjMjpfm", "");
			}
			TextView gljb2 = (TextView) findViewById(R.id.gljb);
			if (gljb2.getTag() != null
					&& !gljb2.getTag().toString().equals("")
					&& !gljb2.getTag().toString().equals("null")) {
				jsa.put("dwgljb", gljb2.getTag().toString());
			} else {
				jsa.put("dwgljb", "");
			}
			TextView zczj2 = (TextView) findViewById(R.id.zczj);
			if (zczj2.getText() != null
					&& !zczj2.getText().toString().equals("")
					&& !zczj2.getText().toString().equals("null")) {
				jsa.put("zczb", zczj2.getText().toString());
			} else {
				jsa.put("zczb", "");
			}
			TextView rs2 = (TextView) findViewById(R.id.rs);
			if (rs2.getText() != null
					&& !rs2.getText().toString().equals("")
					&& !rs2.getText().toString().equals("null")) {
				jsa.put("qyCyrs", rs2.getText().toString());
			} else {
				jsa.put("qyCyrs", "");
			}
			TextView jyfw = (TextView) findViewById(R.id.jyfw);
			if (jyfw.getText() != null
					&& !jyfw.getText().toString().equals("")
					&& !jyfw.getText().toString().equals("null")) {
				// JSONObject.put replaces an existing key, so this jyfw value overwrites the
				// jyfwzy value written from the jyfwzy view above.
				jsa.put("jyfwzy", jyfw.getText().toString());
			} else {
				jsa.put("jyfwzy", "");
			}

			TextView sfjxcs = (TextView) findViewById(R.id.changsuo_nine);
			if (sfjxcs.getTag() != null
					&& !sfjxcs.getTag().toString().equals("")
					&& !sfjxcs.getTag().toString().equals("null")) {

			} else {
				ToastUtil.showToast("请选择是否");
				return;
			}
			// The fire-safety fields are only validated and added when the visible text is 是; for
			// any other choice the keys jxcsfl and xfaqzrr* are not put at all.
			if (sfjxcs.getText().toString().equals("是")) {
				if (fenlei_nine.getText() != null
						&& !fenlei_nine.getText().toString().equals("")
						&& !fenlei_nine.getText().toString().equals("null")) {

				} else {
					ToastUtil.showToast("请选择九小场所分类");
					return;
				}
				// The tag must be non-null once the text is filled. Otherwise the exception ends
				// field collection here and the object is not submitted.
				jsa.put("jxcsfl", fenlei_nine.getTag().toString());
				if (xiaofangren.getText() != null
						&& !xiaofangren.getText().toString().equals("")
						&& !xiaofangren.getText().toString().equals("null")) {
					jsa.put("xfaqzrrXm", xiaofangren.getText().toString());
				} else {
					jsa.put("xfaqzrrXm", "");
				}
				if (card_xfr.getText() != null
						&& !card_xfr.getText().toString().equals("")
						&& !card_xfr.getText().toString().equals("null")) {

					if (card_xfr.getText().toString().length() != 18) {
						ToastUtil.showToast("请输入18位消防责任人身份证号！");
						return;
					}
					String idcard = IdCardUtil.checkIdCard(card_xfr
							.getText().toString());
					if (idcard.equals("")) {
					} else {
						ToastUtil.showToast(IdCardUtil.checkIdCard(card_xfr
								.getText().toString()));
						return;
					}

					jsa.put("xfaqzrrGmsfhm", card_xfr.getText().toString());
				} else {
					jsa.put("xfaqzrrGmsfhm", "");
				}
				if (phone_xfr.getText() != null
						&& !phone_xfr.getText().toString().equals("")
						&& !phone_xfr.getText().toString().equals("null")) {
					jsa.put("xfaqzrrLxdh", phone_xfr.getText().toString());
				} else {
					jsa.put("xfaqzrrLxdh", "");
				}

			}
			// The earlier tag check guarantees this tag is set, so toString cannot see null here.
			jsa.put("sfjxcs", sfjxcs.getTag().toString());

			TextView ssrwdm = (TextView) findViewById(R.id.task);
			// Unlike the other optional fields, ssrwbh is left out entirely when no task is
			// chosen.
			if (ssrwdm.getTag() != null
					&& !ssrwdm.getTag().toString().equals("")
					&& !ssrwdm.getTag().toString().equals("null")) {
				jsa.put("ssrwbh", ssrwdm.getTag().toString());
			}

			// Change mode also sends the record id as zagldwbm so the server updates that unit;
			// dwlxdm goes in for both modes.
			if (type.equals("bg")) {
				jsa.put("zagldwbm", id);
				jsa.put("dwlxdm", paramCode);
			} else {
				jsa.put("dwlxdm", paramCode);
			}

		} catch (Exception e) {
			// Any exception, whether from JSON or from a view tag that is unexpectedly null, ends
			// the submit quietly with no toast and no request.
			return;
		}
		saveCompany(jsa);
	}

	/*********************************** 请求网络 ***************************************/

	/**
	 * 保存单位信息
	 *
	 * @param jsa
	 */
	private void saveCompany(JSONObject jsa) {

		// Builds the whole request as one GET URL. jsonstr is URL-encoded as UTF-8 and then passed
		// through ParamEncoder. paramCode and id are appended as they are, so with paramCode P and
		// id 7 the URL ends "&dwlxdm=P&zagldwbm=7". If encoding failed, qyadd would stay "".
		MyApp.bindActivity(this);
		String qyadd = "";
		try {
			if (type.equals("bg")) {
				qyadd = AppConfig.URL + "mobile/dw/saveDwxx.do?userId="
						+ URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8") + "&jsonstr="
						+ ParamEncoder.encode(URLEncoder.encode(jsa.toString(), "utf-8"))
						+ "&dwlxdm=" + paramCode + "&zagldwbm=" + id;
			} else {
				qyadd = AppConfig.URL + "mobile/dw/saveDwxx.do?userId="
						+ URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8") + "&jsonstr="
						+ ParamEncoder.encode(URLEncoder.encode(jsa.toString(), "utf-8"))
						+ "&dwlxdm=" + paramCode;
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// BaoanRegisterResponseHandler receives the save reply.
		MyApp.httpClient.get(qyadd, new BaoanRegisterResponseHandler(this));
	}

	/**
	 * 上传新选的图片
	 */
	final void uploadPhotos() {
		// Only filled slots 0 to 2 are sent, in slot order. With no photos the request still goes
		// out with an empty array. relationId is currentTaskId, the unit id that the save reply sets.
		MyApp.bindActivity(this);
		String uploadUrl = AppConfig.URL + "mobile/zp/add.do";
		RequestParams params = new RequestParams();
		params.put("type", "fjxx");
		try {
			params.put("userId", URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		params.put("relationId", currentTaskId);
		List<String> paths = new ArrayList<String>();
		if (imagePaths[0] != null && !imagePaths[0].equals("") && !imagePaths[0].equals("null")) {
			paths.add(imagePaths[0]);
		}
		if (imagePaths[1] != null && !imagePaths[1].equals("") && !imagePaths[1].equals("null")) {
			paths.add(imagePaths[1]);
		}
		if (imagePaths[2] != null && !imagePaths[2].equals("") && !imagePaths[2].equals("null")) {
			paths.add(imagePaths[2]);
		}
		JSONArray files = new JSONArray();
		for (int i = 0; i < paths.size(); i++) {
			JSONObject file = new JSONObject();
			try {
				file.put("fileName", paths.get(i));
				file.put("type", "image/png");
				// Each entry carries the local path as fileName, the fixed type "image/png" and
				// MyApp.encodeFile of the file as affix.
				file.put("affix", MyApp.encodeFile(paths.get(i)));
				files.put(file);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		try {
			// Same two-step encoding as saveCompany: URL-encode as UTF-8, then ParamEncoder.
			params.put("jsonstr",
					ParamEncoder.encode(URLEncoder.encode(files.toString(), "utf-8")));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		MyApp.httpClient.post(uploadUrl, params,
				new RegisterBaoanHandler(this));
	}

	/**
	 * 获取数据 “信息变更”时调用
	 */
	final void loadCompanyDetail() {

		// Requests the saved record for id as a GET to dwxxDetail.do; RegisterBaoanResponseHandler
		// receives the reply. It is only called from initViews in change mode, so id is the
		// intent's record id.
		MyApp.bindActivity(this);
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("zagldwbm", URLEncoder.encode("" + id, "utf-8"));
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		String qydetailurl = null;
		try {
			// The login code is URL-encoded, but id is appended as it is.
			qydetailurl = AppConfig.URL + "mobile/dw/dwxxDetail.do?userId="
					+ URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8") + "&zagldwbm=" + id;
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		Log.i("urlurl", qydetailurl);
		MyApp.httpClient.get(qydetailurl, new RegisterBaoanResponseHandler(
				this));

	}

	/**
	 * Sets the first four path slots to "", which the checks in uploadPhotos read as empty, and
	 * clears pos.
	 */
	private void resetPhotoUrl() {
		for (int i = 0; i < 4; i++) {
			imagePaths[i] = "";
		}
		pos = "";
	}

	/*********************************** 其他 ***************************************/

	/** 初始图片dialog */
	@SuppressLint("InflateParams")
	private void initPicMenuDialog() {
		// Built once and shown later by Select_image. The confirm and cancel listeners get this
		// activity so they can act on the current slot.
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_picsc,
				null);
		// 初始化控件
		TextView dialog_pic_sc = (TextView) view.findViewById(R.id.button01);
		TextView dialog_pic_cancel = (TextView) view.findViewById(R.id.button02);
		dialog_pic_sc.setOnClickListener(new BaoanCameraClickListener(this));
		dialog_pic_cancel.setOnClickListener(new PicRemoveCancelListener(this));
		picMenuPopup = new PopupWindow(view, LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		picMenuPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		picMenuPopup.setAnimationStyle(R.style.AppBaseTheme);
		picMenuPopup.setFocusable(true);

	}

	private void initYzmDialog() {
		// Uses the same three-button layout as initFireManagerDialog; the two popups differ only
		// in the listeners given to button01 to button03.
		View yuanGongView = LayoutInflater.from(this).inflate(
				R.layout.dialog_yzm, null);
		TextView yuanGongSpMp = (TextView) yuanGongView
				.findViewById(R.id.button01);
		TextView yuanGongPic = (TextView) yuanGongView
				.findViewById(R.id.button02);

		TextView yuanGongPic2;
		yuanGongPic2 = (TextView) yuanGongView.findViewById(R.id.button03);

		yuanGongPic2.setOnClickListener(new RegisterBaoanFaceListener2(this));

		yuanGongSpMp.setOnClickListener(new VideoClickListener(this));
		yuanGongPic.setOnClickListener(new RegisterBaoanScanListener(this));
		yzmPopup=new PopupWindow(yuanGongView,
				LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		yzmPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		yzmPopup.setAnimationStyle(R.style.AppBaseTheme);
		yzmPopup.setFocusable(true);

	}

	private void initFireManagerDialog() {
		// Built like initYzmDialog but stored in fbakPopup, with its own three listeners.
		View yuanGongView = LayoutInflater.from(this).inflate(
				R.layout.dialog_yzm, null);
		TextView yuanGongSpMp = (TextView) yuanGongView
				.findViewById(R.id.button01);
		TextView yuanGongPic = (TextView) yuanGongView
				.findViewById(R.id.button02);

		TextView yuanGongPic2;
		yuanGongPic2 = (TextView) yuanGongView.findViewById(R.id.button03);

		yuanGongPic2.setOnClickListener(new RegisterBaoanFaceListener(this));

		yuanGongSpMp.setOnClickListener(new RegisterBaoanPluginListener(this));
		yuanGongPic.setOnClickListener(new RegisterBaoanMainListener(this));
		fbakPopup = new PopupWindow(yuanGongView, LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		fbakPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		fbakPopup.setAnimationStyle(R.style.AppBaseTheme);
		fbakPopup.setFocusable(true);

	}

	private void initDisplayOptions(Context context) {
		// Every thumbnail falls back to ssp_pic while loading, for an empty URI and on failure.
		// Images are cached in memory and on disk and decoded as RGB_565, which uses 2 bytes per
		// pixel instead of 4.
		mLoadSourceOption = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.ssp_pic)
				.showImageForEmptyUri(R.drawable.ssp_pic)
				.imageScaleType(ImageScaleType.EXACTLY)
				.showImageOnFail(R.drawable.ssp_pic).cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
	}

	public void Clear_image(View v) {
		// Takes the clicked clear button; its id chooses the slot. Filled image views are tagged 1
		// and empty ones "", and the later photos move left so the filled slots stay together from
		// slot 0.
		switch (v.getId()) {
			case R.id.image_clear1:
				imagePaths[0] = "";
				ImageView imageView1 = (ImageView) findViewById(R.id.image_1);
				imageView1.setImageResource(R.drawable.addimage);

				// Paths shift left: [a, b, c] becomes [b, c, ""].
				imagePaths[0] = imagePaths[1];
				imagePaths[1] = imagePaths[2];
				imagePaths[2] = "";
				// 第一个被删除，第2或第3个后移
				if (image2.getTag() != "") {
					// 第二张照片上移
					image2.setTag("");
					image1.setImageDrawable(image2.getDrawable());

					layout1.setVisibility(View.VISIBLE);
				} else {// 后面没照片
					addLayout.setVisibility(View.VISIBLE);
				}
				// When a third photo exists it moves into image2, image3 goes back to the add
				// placeholder and its clear button is hidden; otherwise image2 is emptied and the
				// third container is hidden.
				if (image3.getTag() != "") {// 第三张照片上移

					image3.setTag("");
					image2.setImageDrawable(image3.getDrawable());
					image2.setTag(1);
					image3.setImageResource(R.drawable.addimage);

					currentClearButton = (ImageView) findViewById(R.id.image_clear3);
					currentClearButton.setVisibility(View.INVISIBLE);

				} else {// 第三张无照片
					currentClearButton = (ImageView) findViewById(R.id.image_clear2);
					currentClearButton.setVisibility(View.INVISIBLE);
					image2.setImageResource(R.drawable.addimage);
					image2.setTag("");
					layout3.setVisibility(View.INVISIBLE);

				}
				break;

			case R.id.image_clear2:

				// Removing the middle photo turns [a, b, c] into [a, c, ""].
				imagePaths[1] = imagePaths[2];
				imagePaths[2] = "";
				// 后面有照片
				if (image3.getTag() != "") {

					image2.setImageDrawable(image3.getDrawable());
					image2.setTag(1);
					image3.setImageResource(R.drawable.addimage);
					image3.setTag("");
					currentClearButton = (ImageView) findViewById(R.id.image_clear3);
					currentClearButton.setVisibility(View.INVISIBLE);

				} else {
					currentClearButton = (ImageView) findViewById(R.id.image_clear2);
					currentClearButton.setVisibility(View.INVISIBLE);
					image2.setImageResource(R.drawable.addimage);
					image2.setTag("");
					layout3.setVisibility(View.INVISIBLE);

				}

				break;

			case R.id.image_clear3:
				// The last slot has nothing after it, so it is only blanked and its own clear
				// button is hidden.
				imagePaths[2] = "";
				ImageView imageView3 = (ImageView) findViewById(R.id.image_3);
				imageView3.setImageResource(R.drawable.addimage);

				v.setVisibility(View.GONE);
				image3.setTag("");

				break;
		}
	}

	/**
	 * Takes the tapped image view and records it with its slot index and clear button, then opens
	 * the picture menu. onActivityResult later fills the image view and clear button recorded
	 * here. An unknown id keeps the index and clear button of the last call.
	 */
	public void Select_image(View v) {

		currentImageView = (ImageView) v;
		switch (v.getId()) {
			case R.id.image_1:
				((RelativeLayout) v.getParent()).setVisibility(View.VISIBLE);

				currentImageIndex = 0;

				currentClearButton = (ImageView) findViewById(R.id.image_clear1);
				break;
			case R.id.image_2:
				currentImageIndex = 1;

				currentClearButton = (ImageView) findViewById(R.id.image_clear2);
				break;
			case R.id.image_3:
				currentImageIndex = 2;

				currentClearButton = (ImageView) findViewById(R.id.image_clear3);
				break;
			default:
				break;
		}
		// 显示popup
		picMenuPopup.showAtLocation(contentScroll, Gravity.CENTER, 0, 0);

	}

	final void showTaskDropdown() {
		// The dropdown is two thirds as wide as the task row, e.g. 900 px gives 600 px, and opens
		// below the task text.
		mTasksBox.setWidth(task_layout.getWidth() * 2 / 3);
		mTasksBox.showAsDropDown(task);
	}

	/** 选中任务后回填任务名称和编号 */
	@Override
	public void onItemChosen(int position) {
		// The label comes from mTasks and the code from mTasksInfos at the same position;
		// submitCompanyInfo sends that tag as ssrwbh.
		if (position >= 0 && position <= mTasks.size()) {
			String taskName = mTasks.get(position);
			task.setText(taskName.toString());
			task.setTag(mTasksInfos.get(position).xxid.toString());
		}
	}

	/**
	 * Posts the login code as both userId and slr, not URL-encoded here, with xxycl "2";
	 * RegisterBaoanTaskResponseHandler receives the reply.
	 */
	private void loadTaskList() {

		RequestParams params = new RequestParams();
		params.put("userId", MyApp.getPreference("logincode"));
		params.put("slr", MyApp.getPreference("logincode"));
		params.put("xxycl", "2");
		String taskURL = AppConfig.URL + "mobile/rw/queryRwList.do?";
		MyApp.httpClient.post(taskURL, params,
				new RegisterBaoanTaskResponseHandler(this));

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		if (resultCode == RESULT_OK) {

			// After finish() the rest of the method still runs; request 1000 matches none of the
			// photo or card codes below, so nothing else changes.
			if (requestCode == 1000) {
				RentalHouseListActivity.needRefresh = 1;
				finish();

			}
			// Fills the owner's name and ID number from the "xm" and "sfzh" extras; each field is
			// only overwritten when its extra is non-empty.
			if (requestCode == 666666) {

				if (data != null) {
					String sfzh = data.getStringExtra("sfzh");
					String xm = data.getStringExtra("xm");
					data.getStringExtra("xp");

					TextView name_ower = (TextView) findViewById(R.id.name_ower);
					if (xm != null && !xm.equals("")) {
						name_ower = (TextView) findViewById(R.id.name_ower);
						name_ower.setText(xm);
					}
					if (sfzh != null && !sfzh.equals("")) {

						name_ower = (TextView) findViewById(R.id.cardid_ower);
						name_ower.setText(sfzh);
					}

				}
			} else if (requestCode == 777777) {

				if (data != null) {
					String sfzh = data.getStringExtra("sfzh");
					String xm = data.getStringExtra("xm");
					data.getStringExtra("xp");

					TextView name_ower = (TextView) findViewById(R.id.chuzu_name);
					if (xm != null && !xm.equals("")) {
						name_ower = (TextView) findViewById(R.id.chuzu_name);
						name_ower.setText(xm);
					}
					if (sfzh != null && !sfzh.equals("")) {

						name_ower = (TextView) findViewById(R.id.cardid_chuzu);
						name_ower.setText(sfzh);
					}

				}
			}

			// Set to true for the album (2) and camera (3) codes only, and read after the switch
			// to reveal the next slot.
			boolean photoAdded;
			switch (requestCode) {

				case 2:// 相册选图
					if (requestCode == 2) {
						if (resultCode == RESULT_OK) {
							if (data != null) {
								Uri u = data.getData();
								String[] filePathColumns = {MediaStore.Images.Media.DATA};
								Cursor cursor = getContentResolver().query(u, filePathColumns,
										null, null, null);
								String imagePath = null;
								// Example: a gallery URI whose DATA row holds a path uses that
								// path; a URI with no DATA column gives index −1, so imagePath
								// stays null and the fallback runs.
								if (cursor != null) {
									// The path comes from the MediaStore DATA column. When the
									// query gives no cursor, no row or no path,
									// MyApp.getPathFromUri is tried instead.
									try {
										int columnIndex = cursor.getColumnIndex(filePathColumns[0]);
										if (cursor.moveToFirst() && columnIndex >= 0) {
											imagePath = cursor.getString(columnIndex);
										}
									} finally {
										cursor.close();
									}
								}
								if (imagePath == null) {
									imagePath = MyApp.getPathFromUri(context,u);
								}
								// The decoded bitmap is kept at the current slot. saveTempBitmap's
								// returned path is what uploadPhotos reads later.
								bitmaps[currentImageIndex]= BitmapUtil.decodeSampledBitmap(imagePath,500,600);

								if (bitmaps[currentImageIndex] != null) {
									imagePaths[currentImageIndex] = BitmapUtil
											.saveTempBitmap(data,
													bitmaps[currentImageIndex]);

									try {
										addLayout.setVisibility(View.GONE);
										currentImageView.setVisibility(View.VISIBLE);

										currentImageView
												.setImageBitmap(bitmaps[currentImageIndex]);
										// Tag 1 marks the slot as filled; Clear_image and the
										// reveal step below read this tag.
										currentImageView.setTag(1);

										if(currentClearButton!=null){
											currentClearButton.setVisibility(View.VISIBLE);
										}

									} catch (Exception e) {

									}
								}
							}

						}

					}
					photoAdded = true;
					break;
				case 3:// 拍照选图

					try {
						// The camera case reads the fixed file workupload.jpg under the external
						// storage "images" folder rather than anything in data; a decode exception
						// is swallowed.
						bitmaps[currentImageIndex]=BitmapUtil.decodeSampledBitmap(Environment.getExternalStorageDirectory() +"/images/workupload.jpg",500,600);
					} catch (Exception e) {
					}


					if(bitmaps[currentImageIndex]!=null){
						imagePaths[currentImageIndex] = BitmapUtil.saveTempBitmap(

								data, bitmaps[currentImageIndex]);
						try {
							addLayout.setVisibility(View.GONE);
							currentImageView.setVisibility(View.VISIBLE);

							currentImageView.setImageBitmap(bitmaps[currentImageIndex]);
							currentImageView.setTag(1);

							if(currentClearButton!=null){
								currentClearButton.setVisibility(View.VISIBLE);
							}
						} catch (Exception e) {
						}
					}
					photoAdded = true;
					break;
				default:
					photoAdded = false;
					break;

			}
			if (photoAdded) {
				// A photo in slot 0 reveals container 2 and one in slot 1 reveals container 3;
				// slot 2 reveals nothing, which keeps new photos to three. The next image's tag is
				// set to "" unless it already holds 1, so Clear_image treats it as empty.
				switch (currentImageIndex) {
					case 0:

						num=num+1;

						layout2.setVisibility(View.VISIBLE);
						if (!Integer.valueOf(1).equals(image2.getTag())) {
							image2.setTag("");
						}
						break;
					case 1:
						num=num+1;
						layout3.setVisibility(View.VISIBLE);
						if (!Integer.valueOf(1).equals(image3.getTag())) {
							image3.setTag("");
						}
						break;
				}
			}

			/** 二代证识别结果 */

			if (requestCode == 100000) {
				if (data != null) {

					IdCardInfo idCardInfo = (IdCardInfo) data
							.getSerializableExtra("idcardinfo");
					try {

						String st = new String(idCardInfo.getCharInfo(), "gbk")
								.trim();

						int num_start = st.indexOf("Num\"");
						String num = st.substring(num_start + 15,
								num_start + 16);


						if (num.equals("\"")) {
							ToastUtil.showToast("请身份证正面对准识别框");
						} else {
							fillOwnerFromIdCard(idCardInfo);
						}

					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			} else if (requestCode == 20000) {
				if (data != null) {

					IdCardInfo idCardInfo = (IdCardInfo) data
							.getSerializableExtra("idcardinfo");
					try {

						String st = new String(idCardInfo.getCharInfo(), "gbk")
								.trim();

						int num_start = st.indexOf("Num\"");
						String num = st.substring(num_start + 15,
								num_start + 16);


						if (num.equals("\"")) {
							ToastUtil.showToast("请身份证正面对准识别框");
						} else {
							fillXfrFromIdCard(idCardInfo);
						}

					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}

		} else if (resultCode == 102) {
			// Any request returning 102 is taken as the address picker, so data must be non-null
			// here. The code becomes the tag that submitCompanyInfo requires.
			Bundle b = data.getExtras();
			TextView address_qiye = (TextView) findViewById(R.id.address_qiye);

			address_qiye.setText(b.getString("xxdzvalue"));
			address = b.getString("xxdzvalue");
			address_qiye.setTag(b.getString("xxdzcode"));

		} else if (requestCode == 190 && resultCode == 111111) {
			if (data != null) {
				String cardinfostr = data.getStringExtra("cardinfo");
				if (cardinfostr != null) {
					try {
						// Expects "name" and "cardNo". If "cardNo" is missing, the name has
						// already been written when the JSONException is caught.
						JSONObject jsonObject = new JSONObject(cardinfostr);

						if (jsonObject != null) {


							TextView name_cj = (TextView) findViewById(R.id.name_ower);
							name_cj = (TextView) findViewById(R.id.name_ower);
							name_cj.setText(jsonObject.getString("name"));
							name_cj = (TextView) findViewById(R.id.cardid_ower);
							name_cj.setText(jsonObject.getString("cardNo"));
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}

				}

			}
		}else if (requestCode==20000&&resultCode==111111&&data!=null){
			String cardinfostr = data.getStringExtra("cardinfo");
			if (cardinfostr != null) {
				try {
					JSONObject jsonObject = new JSONObject(cardinfostr);

					if (jsonObject != null) {


						TextView name_cj = (TextView) findViewById(R.id.xiaofangren);
						name_cj = (TextView) findViewById(R.id.xiaofangren);
						name_cj.setText(jsonObject.getString("name"));
						name_cj = (TextView) findViewById(R.id.card_xfr);
						name_cj.setText(jsonObject.getString("cardNo"));
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}

			}
		}

	}

	/** 用身份证信息填写负责人 */
	private void fillOwnerFromIdCard(IdCardInfo idCardInfo) {
		try {
			String st = new String(idCardInfo.getCharInfo(), "gbk").trim();// 解析编码

			JSONObject js = new JSONObject(st);

			TextView name_cj = (TextView) findViewById(R.id.name_ower);
			name_cj = (TextView) findViewById(R.id.name_ower);
			name_cj.setText(js.getJSONObject("Name").getString("value"));
			name_cj = (TextView) findViewById(R.id.cardid_ower);
			name_cj.setText(js.getJSONObject("Num").getString("value"));


		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/** 用身份证信息填写消防责任人 */
	private void fillXfrFromIdCard(IdCardInfo idCardInfo) {
		try {
			String st = new String(idCardInfo.getCharInfo(), "gbk").trim();// 解析编码

			JSONObject js = new JSONObject(st);

			TextView name_cj = (TextView) findViewById(R.id.xiaofangren);
			name_cj = (TextView) findViewById(R.id.xiaofangren);
			name_cj.setText(js.getJSONObject("Name").getString("value"));
			name_cj = (TextView) findViewById(R.id.card_xfr);
			name_cj.setText(js.getJSONObject("Num").getString("value"));


		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/** 用查询到的单位详情填写表单 */
	void fillFormFromJson(JSONObject data) {
		try {
			// fjlist is a comma-separated list of attachment pkids; "11,12" gives two entries in
			// each of the three arrays.
			String lj = data.getString("fjlist");
			thumbUrls = lj.split(",");

			urlsId = lj.split(",");
			urls = lj.split(",");



			if(urls.length>0){
				// An empty fjlist splits into one empty string, so the saved-photo row imgec is
				// hidden; the loops below still build URLs for that entry, but inside the hidden
				// row.
				if(urls[0].equals("")){
					imgec.setVisibility(View.GONE);
				}else{
					imgec.setVisibility(View.VISIBLE);
				}
			}else{
				imgec.setVisibility(View.GONE);

			}

			for(int i=0;i<urls.length;i++){

				try {
					// With pkid 42 this gives URL +
					// "mobile/zp/queryOne.do?type=fjxx&userId=<encoded>&pkid=42". The thumbnail
					// URL uses queryThumbnail.do with size=200.
					urls[i]= AppConfig.URL+"mobile/zp/queryOne.do?type=fjxx&userId="+
							URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8")+
							"&pkid="+urls[i];
					//缩略图地址
					thumbUrls[i]=  AppConfig.URL+"mobile/zp/queryThumbnail.do?size=200&type=fjxx&userId="+
							URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8")+
							"&pkid="+thumbUrls[i];

				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}

			layout1old.setVisibility(View.GONE);
			layout2old.setVisibility(View.GONE);
			layout3old.setVisibility(View.GONE);

			// Only the first three ids get a visible container, clear button and thumbnail; later
			// ids get URLs but are not shown.
			for(int i=0;i<urls.length;i++){
				if(i==0) {
					layout1old.setVisibility(View.VISIBLE);

					image_clear1old.setVisibility(View.VISIBLE);

					mImageLoader.displayImage(thumbUrls[i], image_old1, mLoadSourceOption);

				}
				if(i==1){
					layout2old.setVisibility(View.VISIBLE);

					image_clear2old.setVisibility(View.VISIBLE);
					mImageLoader.displayImage(thumbUrls[i], image_old2, mLoadSourceOption);

				}
				if(i==2){
					layout3old.setVisibility(View.VISIBLE);

					image_clear3old.setVisibility(View.VISIBLE);
					mImageLoader.displayImage(thumbUrls[i], image_old3, mLoadSourceOption);
				}
			}

			TextView qi = (TextView) findViewById(R.id.name_qiye);
			qi = (TextView) findViewById(R.id.name_qiye);
			qi.setText(data.getString("dwmc"));
			qi = (TextView) findViewById(R.id.name_shiji);
			qi.setText(data.getString("sjmc"));
			qi = (TextView) findViewById(R.id.address_qiye);
			qi.setText(data.getString("dwdzQhnxxdz"));
			// The trimmed address code goes into the tag that submitCompanyInfo requires before it
			// will save.
			qi.setTag(data.getString("dwdzDzbm").trim());
			address=data.getString("dwdzQhnxxdz");




			qi = (TextView) findViewById(R.id.name_lxr);
			// For these fields the literal "null" from the record is shown as ""; dwmc, sjmc and
			// the address are set as they come.
			qi.setText(data.getString("lxr").equals("null") ? "" : data
					.getString("lxr"));
			qi = (TextView) findViewById(R.id.phone_qiye);
			qi.setText(data.getString("lxdh").equals("null") ? "" : data
					.getString("lxdh"));
			// yyzzh fills both tyxydm and tyshxydm, and jyfwzy fills both jyfw and jyfwzy;
			// submitCompanyInfo reads tyshxydm, and for jyfwzy the value from jyfw.
			qi = (TextView) findViewById(R.id.tyxydm);
			qi.setText(data.getString("yyzzh").equals("null") ? "" : data
					.getString("yyzzh"));
			qi = (TextView) findViewById(R.id.xingzhi_danwei);
			qi.setText(data.getString("jjlxdm_droplb").equals("null") ? ""
					: data.getString("jjlxdm_droplb"));

			qi.setTag(data.getString("jjlxdm").equals("null") ? "" : data
					.getString("jjlxdm"));
			qi = (TextView) findViewById(R.id.fwmj);
			qi.setText(data.getString("fwmjMjpfm").equals("null") ? "" : data
					.getString("fwmjMjpfm"));

			qi = (TextView) findViewById(R.id.gljb);
			qi.setText(data.getString("dwgljb_droplb").equals("null") ? "" : data
					.getString("dwgljb_droplb"));

			qi.setTag(data.getString("dwgljb").equals("null") ? "" : data
					.getString("dwgljb"));
			qi = (TextView) findViewById(R.id.zczj);
			qi.setText(data.getString("zczb").equals("null") ? "" : data
					.getString("zczb"));
			qi = (TextView) findViewById(R.id.rs);
			qi.setText(data.getString("qyCyrs").equals("null") ? "" : data
					.getString("qyCyrs"));
			qi = (TextView) findViewById(R.id.jyfw);
			qi.setText(data.getString("jyfwzy").equals("null") ? "" : data
					.getString("jyfwzy"));
			qi = (TextView) findViewById(R.id.tyshxydm);
			qi.setText(data.getString("yyzzh").equals("null") ? "" : data
					.getString("yyzzh"));
			qi = (TextView) findViewById(R.id.jyfwzy);
			qi.setText(data.getString("jyfwzy").equals("null") ? "" : data
					.getString("jyfwzy"));

			// The 是 label matches the text that submitCompanyInfo tests, so a record marked 是
			// shows and fills the four fire-safety rows.
			if ("是".equals(data.getString("sfjxcs_droplb"))) {
				fenlei_nine_layout.setVisibility(View.VISIBLE);
				xiaofangren_layout.setVisibility(View.VISIBLE);
				card_xiaofang_layout.setVisibility(View.VISIBLE);
				phone_xfr_layout.setVisibility(View.VISIBLE);

				fenlei_nine.setText(data.getString("jxcsfl_droplb"));
				fenlei_nine.setTag(data.getString("jxcsfl"));
				xiaofangren.setText(data.getString("xfaqzrrXm"));
				card_xfr.setText(data.getString("xfaqzrrGmsfhm"));
				phone_xfr.setText(data.getString("xfaqzrrLxdh"));

			} else {

				fenlei_nine_layout.setVisibility(View.GONE);
				xiaofangren_layout.setVisibility(View.GONE);
				card_xiaofang_layout.setVisibility(View.GONE);
				phone_xfr_layout.setVisibility(View.GONE);

			}

			TextView changsuo_nine = (TextView) findViewById(R.id.changsuo_nine);

			// setText triggers the text watcher that initListeners attached to changsuo_nine; the
			// tag holds the code that is sent back as sfjxcs.
			changsuo_nine.setText(data.getString("sfjxcs_droplb"));
			changsuo_nine.setTag(data.getString("sfjxcs"));

			// The task row is hidden when ssrwbh is "" or the literal "null"; otherwise its label
			// and code fill the task view the same way onItemChosen does.
			if (data.getString("ssrwbh") == null
					|| data.getString("ssrwbh").equals("")
					|| data.getString("ssrwbh").equals("null")) {
				task_layout.setVisibility(View.GONE);

			} else {
				task.setText(data.getString("ssrwbh_droplb"));
				task.setTag(data.getString("ssrwbh"));
				task_layout.setVisibility(View.VISIBLE);
			}

			qi = (TextView) findViewById(R.id.name_ower);
			qi.setText(data.getString("fzXm").equals("null") ? ""
					: data.getString("fzXm"));
			qi = (TextView) findViewById(R.id.cardid_ower);
			qi.setText(data.getString("fzGmsfhm").equals("null") ? ""
					: data.getString("fzGmsfhm"));
			qi = (TextView) findViewById(R.id.phone_ower);
			qi.setText(data.getString("fzLxdh").equals("null") ? ""
					: data.getString("fzLxdh"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
