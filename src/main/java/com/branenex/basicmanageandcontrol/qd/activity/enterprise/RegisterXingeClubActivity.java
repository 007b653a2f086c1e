/*
 * Collects a new unit record or changes an existing one. initLayout reads the launch extras, and
 * initViews binds the form; when the "flag" extra is "bg", initViews also requests the stored
 * record, and fillForm writes such a record into the fields. Up to three new photos go through
 * Select_image and onActivityResult, which share the slot index flag, the target view img and the
 * paths in imagePaths, while Clear_image shifts later slots down. submitForm checks the fields
 * into a JSON object and passes it to submitFrom2, which sends it as a GET query. uploadImages
 * posts new photos, and deleteAttachment removes stored ones.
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
import com.branenex.basicmanageandcontrol.address.view.SpinnerAdapter;
import com.branenex.basicmanageandcontrol.address.view.SpinnerPopupWindow;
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
 * 单位信息采集与变更
 */
public class RegisterXingeClubActivity extends BaseActivity implements
		SpinnerAdapter.OnItemChosenListener {
	/** 业主:添加图片布局 */
	LinearLayout addLayout;
	TextView addText;
	/**
	 * The three new-photo slots image1 to image3 record their state in their tag: Integer 1 means
	 * a picked photo is shown, and the literal "" means the slot is empty. Clear_image and
	 * onActivityResult both read and write these tags.
	 */
	ImageView image1;
	private ImageView image2;
	private ImageView image3;
	private RelativeLayout layout1;
	private RelativeLayout layout2;
	private RelativeLayout layout3;
	/** 业主:已有图片的布局 */
	private RelativeLayout oldLayout1, oldLayout2, oldLayout3;
	/** 业主:已有图片的布局 */
	private ImageView oldImage1, oldImage2, oldImage3;
	/** 业主:删除已有图片 */
	private ImageView oldClear1, oldClear2, oldClear3;
	/** 任务类型选择布局 */
	LinearLayout taskLayout;
	private ImageView addPic;
	/**
	 * Delete icon of the slot chosen last in Select_image. onActivityResult shows it once a photo
	 * lands in that slot, and Clear_image reassigns it to the icon it hides.
	 */
	private ImageView currentClearView;
	private TextView titleView;
	private Button rightView;
	private ImageButton back;
	/** 业主:已有图片的路径 */
	String[] attachmentUrls;
	/** 业主:已有图片的id */
	String[] attachmentIds;
	private LinearLayout oldImageLayout;
	/** 图片加载器 */
	private ImageLoader imageLoader;
	/** 加载图片的选项 */
	private DisplayImageOptions options;
	/** 已有图片的缩略图url */
	private String[] thumbnailUrls;
	/** 保存从相册或者拍照返回图片的路径 */
	private String[] imagePaths = new String[5];
	/** 拍照选择图片框 */
	PopupWindow popupWindow;
	/** 删除已有图片的确认框 */
	PopupWindow deleteImagePopup;
	/**
	 * A single square LayoutParams is shared by the slot containers, the existing-photo containers
	 * and addPic, so all of them get the same size and the 30 px left margin.
	 */
	LinearLayout.LayoutParams layoutParams;
	/** 屏幕宽度和高度 */
	int width, height;
	private Button button;
	ScrollView content;
	/** 标记当前是那张图片更改了 */
	int flag;
	/** 已选图片计数 */
	int imageCount = 1;
	boolean openEmployeeList = false;
	/**
	 * Sent as the relationId parameter by uploadImages; it starts as an empty string.
	 */
	String relationId = "";
	/** 是更新还是新增，bg为变更 */
	String type;
	/** 单位id */
	String id;
	/** 单位标识 */
	private String paramCode;
	/** 标题 */
	private String name, address = "";
	private String titile;
	/**
	 * Decoded photos indexed by flag, which Select_image sets to 0, 1 or 2.
	 */
	private Bitmap[] bitmap = new Bitmap[4];
	private TextView tv_task;// 任务类型
	// 选择任务的下拉框
	List<String> taskList = new ArrayList<String>();
	/**
	 * Must stay in the same order and length as taskList, because onItemChosen uses one index to
	 * read both lists.
	 */
	List<TaskBean.Task> tasks = new ArrayList<TaskBean.Task>();
	SpinnerAdapter taskAdapter;
	private SpinnerPopupWindow taskPop;
	private TextView shibie;
	/**
	 * The four rows for the nine-place fields are shown together when the record's sfjxcs_droplb
	 * is "是", and hidden together otherwise.
	 */
	LinearLayout xiaofangren, cardxiaofang, phoneXfr, fenleijiuxiao;
	private TextView nineplacename;
	TextView nineplaceCard;
	private TextView nineplaceTel;
	TextView farenCard;
	private TextView fenleijiuxiaoView;
	private RelativeLayout yuangongmessage_layout;
	private LinearLayout address_qiye_layout;
	private Button submitandgonext;
	private TextView shibie2;

	@Override
	public void initLayout() {
		// The form layout is handed to HelpView, which then becomes the content view, so every
		// later findViewById searches inside it.
		HelpView helpView = new HelpView(context,
				R.layout.activity_registerxingeclub, "RegisterSqxfzActivity",
				"小助手");
		setContentView(helpView);
		// 初始化图片加载
		imageLoader = ImageLoader.getInstance();
		initImageDisplayOption(this);
		openEmployeeList = false;
		// The "flag" extra is required. It is compared with "bg" here and again in initViews,
		// submitForm and submitFrom2.
		type = getIntent().getStringExtra("flag");
		// 单位类型
		paramCode = getIntent().getStringExtra("paramCode");
		// 单位名称
		name = getIntent().getStringExtra("name");
		// Only change mode ("bg") carries a stored unit id. Collection mode keeps id as "", and
		// submitForm and submitFrom2 then leave zagldwbm out.
		if (type.equals("bg")) {
			id = getIntent().getStringExtra("id");
		} else {
			id = "";
		}
		if (name == null) {
			titile = "";
		}
	}

	@Override
	public void initViews() {
		// The three popups are built before any click listener is attached, so they exist by the
		// time a tap can reach them.
		initpupwindow2();
		initpop2();
		initpPopWindow();
		shibie = (TextView) findViewById(R.id.shibie);
		shibie.setOnClickListener(new ShowPopupListener(this));
		// 识别按钮
		shibie2 = (TextView) findViewById(R.id.shibie2);
		shibie2.setOnClickListener(new ShowPopupTwoListener(this));
		TextView address_qiye = (TextView) findViewById(R.id.address_qiye);

		// The address text and its code tag both come from the launch extras. submitForm refuses
		// to send unless the text and the tag are both non-empty and not "null".
		address = getIntent().getStringExtra("xxdzvalue");
		address_qiye.setText(address);
		address_qiye.setTag(getIntent().getStringExtra("xxdzcode"));

		content = (ScrollView) findViewById(R.id.content);

		// The right header button reads 注销 and is shown only in change mode, together with the
		// employee-information entry.
		rightView = (Button) findViewById(R.id.right_Btn);
		rightView.setText("注销");
		// 保存
		button = (Button) findViewById(R.id.submit);
		// 返回
		back = (ImageButton) findViewById(R.id.head_back);
		titleView = (TextView) findViewById(R.id.head_title);
		// 保存并编辑员工信息入口
		yuangongmessage_layout = (RelativeLayout) findViewById(R.id.yuangongmessage_layout);
		// 是否是编辑信息 是则为编辑页面 所以加一个标题
		if (type.equals("bg")) {
			// 右侧注销按钮可见
			rightView.setVisibility(View.VISIBLE);
			// 显示保存并编辑员工信息入口
			yuangongmessage_layout.setVisibility(View.VISIBLE);
			// 单位名称
			titleView.setText(name + "信息变更");
			// 加载详情数据
			loadCompanyDetail();
		} else {
			// 右侧注销按钮不可见
			rightView.setVisibility(View.GONE);
			// 不显示保存并编辑员工信息入口
			yuangongmessage_layout.setVisibility(View.GONE);
			// 当前页面标题
			titleView.setText(name + "信息采集");
		}

		taskLayout = (LinearLayout) findViewById(R.id.task_layout);
		tv_task = (TextView) findViewById(R.id.task);

		// The task request is started before the adapter is built. The adapter receives the
		// taskList object itself, with index 0 as the starting selection.
		loadTaskList();
		taskAdapter = new SpinnerAdapter(this, taskList);
		taskAdapter.setItems(taskList, 0);

		taskPop = new SpinnerPopupWindow(this);

		taskPop.setAdapter(taskAdapter);
		// A choice in the dropdown comes back through onItemChosen, which writes the name and task
		// id into tv_task.
		taskPop.setOnItemChosenListener(this);

		// 保存并选择下一家
		submitandgonext = (Button) findViewById(R.id.submitandgonext);

		oldImageLayout = (LinearLayout) findViewById(R.id.imgliold);

		oldClear1 = (ImageView) findViewById(R.id.image_clear1old);
		oldClear2 = (ImageView) findViewById(R.id.image_clear2old);
		oldClear3 = (ImageView) findViewById(R.id.image_clear3old);

		// Each delete icon on an existing photo gets its own listener.
		oldClear1.setOnClickListener(new PickFirstImageListener(this));
		oldClear2.setOnClickListener(new SecondItemClickListener(this));
		oldClear3.setOnClickListener(new ThirdItemClickListener(this));

		// Slot sizes come from the screen width. For example, a width of 1080 px gives 1080 / 4 -
		// 10 = 260, so each slot is a 260 by 260 square.
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		width = metrics.widthPixels;
		height = metrics.heightPixels;
		// 设置图片的layout布局
		layoutParams = new LinearLayout.LayoutParams((width / 4) - 10,
				(width / 4) - 10);
		layoutParams.setMargins(30, 0, 0, 0);
		layout1 = (RelativeLayout) findViewById(R.id.layout_1);
		layout1.setLayoutParams(layoutParams);
		layout2 = (RelativeLayout) findViewById(R.id.layout_2);
		layout2.setLayoutParams(layoutParams);
		layout3 = (RelativeLayout) findViewById(R.id.layout_3);
		layout3.setLayoutParams(layoutParams);
		// 已有图片的layout
		oldLayout1 = (RelativeLayout) findViewById(R.id.layout_1old);
		oldLayout1.setLayoutParams(layoutParams);
		oldLayout2 = (RelativeLayout) findViewById(R.id.layout_2old);
		oldLayout2.setLayoutParams(layoutParams);
		oldLayout3 = (RelativeLayout) findViewById(R.id.layout_3old);
		oldLayout3.setLayoutParams(layoutParams);

		// 设置图片的imageView的大小
		RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(
				(width / 4) - 10, (width / 4) - 10);
		image1 = (ImageView) findViewById(R.id.image_1);
		image2 = (ImageView) findViewById(R.id.image_2);
		image3 = (ImageView) findViewById(R.id.image_3);
		oldImage1 = (ImageView) findViewById(R.id.image_1old);
		oldImage2 = (ImageView) findViewById(R.id.image_2old);
		oldImage3 = (ImageView) findViewById(R.id.image_3old);
		// The image views take RelativeLayout params of the same 260-style square, while the slot
		// containers and addPic use the LinearLayout params that carry the margin.
		image1.setLayoutParams(layoutParams2);
		image2.setLayoutParams(layoutParams2);
		image3.setLayoutParams(layoutParams2);
		oldImage1.setLayoutParams(layoutParams2);
		oldImage2.setLayoutParams(layoutParams2);
		oldImage3.setLayoutParams(layoutParams2);

		// Tapping an existing thumbnail has its own listener per position, separate from the
		// delete icons above.
		oldImage1.setOnClickListener(new FirstImageClickListener(this));
		oldImage2.setOnClickListener(new SecondImageClickListener(this));
		oldImage3.setOnClickListener(new ThirdImageClickListener(this));

		addLayout = (LinearLayout) findViewById(R.id.addli);
		addText = (TextView) findViewById(R.id.add);
		// 添加图片
		addPic = (ImageView) findViewById(R.id.addpic);

		addPic.setLayoutParams(layoutParams);
		// addPic is the "add photo" tile; onActivityResult hides its row, addLayout, once a photo
		// has been placed.
		addPic.setOnClickListener(new TriggerClickListener(this));
		fenleijiuxiao = (LinearLayout) findViewById(R.id.fenlei_nine_layout);
		xiaofangren = (LinearLayout) findViewById(R.id.xiaofangren_layout);
		cardxiaofang = (LinearLayout) findViewById(R.id.card_xiaofang_layout);
		phoneXfr = (LinearLayout) findViewById(R.id.phone_xfr_layout);
		nineplacename = (TextView) findViewById(R.id.xiaofangren);
		farenCard = (TextView) findViewById(R.id.cardid_faren);
		nineplaceCard = (TextView) findViewById(R.id.card_xfr);
		nineplaceTel = (TextView) findViewById(R.id.phone_xfr);
		fenleijiuxiaoView = (TextView) findViewById(R.id.fenlei_nine);
		address_qiye_layout = (LinearLayout) findViewById(R.id.address_qiye_layout);
		// 重置图片
		setOrignData();
	}

	@Override
	public void initListeners() {
		taskLayout.setOnClickListener(new RefreshClickListener(this));
		// 身份证号改变的焦点监听
		nineplaceCard.setOnFocusChangeListener(new FieldFormatFocusListener(this));
		farenCard.setOnFocusChangeListener(new SecondFieldFormatFocusListener(this));
		address_qiye_layout.setOnClickListener(new OpenAddressFinderListener(this));
		back.setOnClickListener(new CloseActivityListener(this));
		rightView.setOnClickListener(new OpenCancelTezhongListener(this));
		TextView jiuxiaochangsuoView = (TextView) findViewById(R.id.changsuo_nine);
		// The 是否九小场所 text is watched here. submitForm reads the same view's text to decide whether
		// the nine-place fields are required, and it reads the view's tag to send sfjxcs.
		jiuxiaochangsuoView
		.addTextChangedListener(new YesNoVisibilityWatcher(this));
		// Each picker is given the id of the TextView it fills, a title, a code list and a key.
		// submitForm sends these views' tags, not their text, as codes: jxcsfl from fenlei_nine,
		// sfjxcs from changsuo_nine and dwgljb from gljb.
		findViewById(R.id.fenlei_nine_layout)
				.setOnClickListener(new PoliceRegionPickerListener(this, R.id.fenlei_nine, "九小场所分类",
				new String[] { "SQJW_JXCSFL" }, "jxcsfl"));
		findViewById(R.id.changsuo_nine_layout)
				.setOnClickListener(new PoliceRegionPickerListener(this, R.id.changsuo_nine, "是否九小场所",
				new String[] { "MOBILE_YN" }, "changsuo"));
		findViewById(R.id.gljb_layout).setOnClickListener(
				new PoliceRegionPickerListener(this, R.id.gljb, "管理级别",
						new String[] { "SQJW_DWGLJB" }, "gljb"));
		yuangongmessage_layout.setOnClickListener(new OpenEmployeeListListener2(this));
		// 保存并返回
		button.setOnClickListener(new SubmitNoFlagListener(this));

		// 保存并选择下一家
		submitandgonext.setOnClickListener(new SubmitWithFlagListener(this));
	}

	@Override
	public void onItemChosen(int index) {
		// On a valid index, the shown name comes from taskList and the tag, later sent as ssrwbh,
		// comes from tasks at the same index.
		if (index < 0 || index > taskList.size()) {
			return;
		}
		String taskName = taskList.get(index);
		tv_task.setText(taskName.toString());
		tv_task.setTag(tasks.get(index).xxid.toString());
	}

	/** 初始化加载图片的选项 */
	private void initImageDisplayOption(Context context) {
		// The ssp_pic placeholder shows while loading, for an empty URI and on failure. Images are
		// cached in memory and on disk, and EXIF orientation is applied. RGB_565 stores 2 bytes
		// per pixel instead of 4, so a 200 by 200 thumbnail takes about 80 KB rather than 160 KB.
		options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ssp_pic)
				.showImageForEmptyUri(R.drawable.ssp_pic)
				.imageScaleType(ImageScaleType.EXACTLY)
				.showImageOnFail(R.drawable.ssp_pic).cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
	}

	protected void submitForm() {
		// resumeFlag is set before any check runs, so it stays set even when a check below stops
		// the submit.
		if (type.equals("bg")) {
			ChangSuoListActivity.resumeFlag = 1;
		}

		// Fields are read in form order, and the first failed required check shows a toast and
		// returns without sending. A text counts as empty when it is "" or the literal "null".
		// Optional fields that are empty are still sent, as "".
		JSONObject jsonObject = new JSONObject();

		try {
			// The coordinates are whatever AppConfig holds at submit time; this class does not set
			// them.
			jsonObject.put("xzb", AppConfig.xCoordinate);
			jsonObject.put("yzb", AppConfig.yCoordinate);
			TextView txt_name_ower = (TextView) findViewById(R.id.name_ower);
			if (txt_name_ower.getText() == null
					|| txt_name_ower.getText().toString().equals("")
					|| txt_name_ower.getText().toString().equals("null")) {
				jsonObject.put("fzXm", "");
			} else {
				jsonObject.put("fzXm", txt_name_ower.getText().toString());
			}

			TextView txt_cardid_ower = (TextView) findViewById(R.id.cardid_ower);
			if (txt_cardid_ower.getText() == null
					|| txt_cardid_ower.getText().toString().equals("")
					|| txt_cardid_ower.getText().toString().equals("null")) {
				jsonObject.put("fzGmsfhm", "");
			} else {
				// The owner card number is optional, but if given it must have exactly 18
				// characters and pass IdCardUtil.validate. That method returns "" when it accepts
				// a number, or else a message, which is shown. For example, "12345" stops here
				// with the 18-digit toast.
				if (txt_cardid_ower.getText().toString().length() != 18) {
					ToastUtil.show("请输入18位身份证号！");
					return;
				}

				if (!IdCardUtil
						.validate(txt_cardid_ower.getText().toString())
						.equals("")) {
					ToastUtil.show(IdCardUtil.validate(txt_cardid_ower
							.getText().toString()));
					return;
				}
				jsonObject.put("fzGmsfhm", txt_cardid_ower.getText()
						.toString());
			}

			TextView txt_phone_ower = (TextView) findViewById(R.id.phone_ower);
			if (txt_phone_ower.getText() == null
					|| txt_phone_ower.getText().toString().equals("")
					|| txt_phone_ower.getText().toString().equals("null")) {
				// The owner phone is required. Owner name and owner card number are optional.
				ToastUtil.show("房主联系方式不能为空！");
				return;
			} else {
				jsonObject.put("fzLxdh", txt_phone_ower.getText().toString());
			}

			TextView txt_name_qiye = (TextView) findViewById(R.id.name_qiye);
			if (txt_name_qiye.getText() == null
					|| txt_name_qiye.getText().toString().equals("")
					|| txt_name_qiye.getText().toString().equals("null")) {
				// The unit name is required.
				ToastUtil.show("企业名不能为空！");
				return;
			} else {
				jsonObject.put("dwmc", txt_name_qiye.getText().toString());
			}

			TextView txt_id_zhizhao = (TextView) findViewById(R.id.id_zhizhao);
			if (txt_id_zhizhao.getText() == null
					|| txt_id_zhizhao.getText().toString().equals("")
					|| txt_id_zhizhao.getText().toString().equals("null")) {
				jsonObject.put("yyzzh", "");
			} else {
				jsonObject.put("yyzzh", txt_id_zhizhao.getText().toString());
			}

			TextView txt_name_faren = (TextView) findViewById(R.id.name_faren);
			if (txt_name_faren.getText() == null
					|| txt_name_faren.getText().toString().equals("")
					|| txt_name_faren.getText().toString().equals("null")) {
				ToastUtil.show("负责人名称不能为空！");
				return;
			} else {
				jsonObject.put("fzrxm", txt_name_faren.getText().toString());
			}

			// The card number of the responsible person is sent as typed, with no length or
			// checksum check here.
			TextView txt_cardid_faren = (TextView) findViewById(R.id.cardid_faren);
			if (txt_cardid_faren.getText() == null
					|| txt_cardid_faren.getText().toString().equals("")
					|| txt_cardid_faren.getText().toString().equals("null")) {
				jsonObject.put("fzrsfhm", "");
			} else {
				jsonObject
				.put("fzrsfhm", txt_cardid_faren.getText().toString());
			}

			TextView txt_xukezhizhao = (TextView) findViewById(R.id.xukezhizhao);
			if (txt_xukezhizhao.getText() == null
					|| txt_xukezhizhao.getText().toString().equals("")
					|| txt_xukezhizhao.getText().toString().equals("null")) {
				jsonObject.put("xkzz", "");
			} else {
				jsonObject.put("xkzz", txt_xukezhizhao.getText().toString());
			}

			TextView txt_chengyuannumber = (TextView) findViewById(R.id.chengyuannumber);
			if (txt_chengyuannumber.getText() == null
					|| txt_chengyuannumber.getText().toString().equals("")
					|| txt_chengyuannumber.getText().toString().equals("null")) {
				jsonObject.put("cysl", "");
			} else {
				jsonObject
				.put("cysl", txt_chengyuannumber.getText().toString());
			}

			TextView txt_address = (TextView) findViewById(R.id.address);
			if (txt_address.getText() == null
					|| txt_address.getText().toString().equals("")
					|| txt_address.getText().toString().equals("null")) {
				jsonObject.put("hjdxz", "");
			} else {
				jsonObject.put("hjdxz", txt_address.getText().toString());
			}
			TextView txt_now_address = (TextView) findViewById(R.id.now_address);
			if (txt_now_address.getText() == null
					|| txt_now_address.getText().toString().equals("")
					|| txt_now_address.getText().toString().equals("null")) {
				jsonObject.put("xzdxz", "");
			} else {
				jsonObject.put("xzdxz", txt_now_address.getText().toString());
			}
			TextView txt_phone_faren = (TextView) findViewById(R.id.phone_faren);
			if (txt_phone_faren.getText() == null
					|| txt_phone_faren.getText().toString().equals("")
					|| txt_phone_faren.getText().toString().equals("null")) {
				// The phone of the legal person is required, as is the unit phone lxdh below.
				ToastUtil.show("法人(负责人)联系方式不能为空！");
				return;
			} else {
				jsonObject.put("lxfs", txt_phone_faren.getText().toString());
			}
			TextView txt_name_lxr = (TextView) findViewById(R.id.name_lxr);
			if (txt_name_lxr.getText() == null
					|| txt_name_lxr.getText().toString().equals("")
					|| txt_name_lxr.getText().toString().equals("null")) {
				jsonObject.put("lxr", "");
			} else {
				jsonObject.put("lxr", txt_name_lxr.getText().toString());
			}
			TextView txt_phone_qiye = (TextView) findViewById(R.id.phone_qiye);
			if (txt_phone_qiye.getText() == null
					|| txt_phone_qiye.getText().toString().equals("")
					|| txt_phone_qiye.getText().toString().equals("null")) {
				ToastUtil.show("联系方式不能为空！");
				return;
			} else {
				jsonObject.put("lxdh", txt_phone_qiye.getText().toString());
			}

			TextView txt_address_qiye = (TextView) findViewById(R.id.address_qiye);

			if (txt_address_qiye.getText() == null
					|| txt_address_qiye.getText().toString().equals("")
					|| txt_address_qiye.getText().toString().equals("null")) {
				ToastUtil.show("详细地址不能为空！");
				return;
			} else {
				// A text with no tag means the address was typed or never matched. The tag holds
				// the address code, set from the launch extras, from the resultCode 102 result or
				// by fillForm, and it is sent as dwdzDzbm.
				if (txt_address_qiye.getTag() == null
						|| txt_address_qiye.getTag().toString().equals("")
						|| txt_address_qiye.getTag().toString().equals("null")) {
					ToastUtil.show("该地址未收录请仔细核对！");
					return;
				}
				jsonObject.put("dwdzQhnxxdz", txt_address_qiye.getText()
						.toString());
				jsonObject.put("dwdzDzbm", txt_address_qiye.getTag()
						.toString());
			}

			TextView changsuoNineView = (TextView) findViewById(R.id.changsuo_nine);
			// The tag, not the text, shows whether 是否九小场所 has been chosen at all.
			if (changsuoNineView.getTag() == null
					|| changsuoNineView.getTag().toString().equals("")
					|| changsuoNineView.getTag().toString().equals("null")) {
				ToastUtil.show("请选择是否");
				return;
			}
			// Only when the text is "是" do the nine-place fields count. Then the category is
			// required, and the name, card and phone of the responsible person are optional.
			if (changsuoNineView.getText().toString().equals("是")) {
				if (fenleijiuxiaoView.getText() == null
						|| fenleijiuxiaoView.getText().toString().equals("")
						|| fenleijiuxiaoView.getText().toString()
						.equals("null")) {
					ToastUtil.show("请选择九小场所分类");
					return;
				} else {
					// The category is checked by its text, but its tag is what gets sent.
					jsonObject.put("jxcsfl",
							fenleijiuxiaoView.getTag().toString());
				}

				if (nineplacename.getText() == null
						|| nineplacename.getText().toString().equals("")
						|| nineplacename.getText().toString().equals("null")) {
					jsonObject.put("xfaqzrrXm", "");
				} else {
					jsonObject.put("xfaqzrrXm", nineplacename.getText()
							.toString());
				}
				if (nineplaceCard.getText() == null
						|| nineplaceCard.getText().toString().equals("")
						|| nineplaceCard.getText().toString().equals("null")) {
					jsonObject.put("xfaqzrrGmsfhm", "");
				} else {
					// The card of the fire-safety person follows the same rule as the owner card:
					// 18 characters, and IdCardUtil.validate must return "".
					if (nineplaceCard.getText().toString().length() != 18) {
						ToastUtil.show("请输入18位消防责任人身份证号！");
						return;
					}

					if (!IdCardUtil
							.validate(nineplaceCard.getText()
									.toString()).equals("")) {
						ToastUtil.show(IdCardUtil.validate(nineplaceCard
								.getText().toString()));
						return;
					}
					jsonObject.put("xfaqzrrGmsfhm", nineplaceCard.getText()
							.toString());
				}
				if (nineplaceTel.getText() == null
						|| nineplaceTel.getText().toString().equals("")
						|| nineplaceTel.getText().toString().equals("null")) {
					jsonObject.put("xfaqzrrLxdh", "");
				} else {
					jsonObject.put("xfaqzrrLxdh", nineplaceTel.getText()
							.toString());
				}

			}
			// sfjxcs is always sent from the tag checked above, whether or not the answer is "是".
			jsonObject.put("sfjxcs", changsuoNineView.getTag().toString());

			TextView tv_task = (TextView) findViewById(R.id.task);
			// The task is optional, and ssrwbh is left out entirely when no task is tagged.
			if (tv_task.getTag() != null
					&& !tv_task.getTag().toString().equals("")
					&& !tv_task.getTag().toString().equals("null")) {
				jsonObject.put("ssrwbh", tv_task.getTag().toString());
			}

			// Change mode adds the stored unit id as zagldwbm. Both modes send the unit type
			// paramCode as dwlxdm.
			if (type.equals("bg")) {
				jsonObject.put("zagldwbm", id);
				jsonObject.put("dwlxdm", paramCode);
			} else {
				jsonObject.put("dwlxdm", paramCode);
			}

			TextView gljbView = (TextView) findViewById(R.id.gljb);
			if (gljbView.getTag() == null
					|| gljbView.getTag().toString().equals("")
					|| gljbView.getTag().toString().equals("null")) {
				jsonObject.put("dwgljb", "");
			} else {
				jsonObject.put("dwgljb", gljbView.getTag().toString());
			}

		} catch (Exception e) {
			// Any exception while building the object, such as a JSONException, ends the submit
			// after printing a stack trace, with no toast.
			e.printStackTrace();
			return;
		}
		// submitFrom2 is reached only after every check above has passed.
		submitFrom2(jsonObject);
	}

	/**
	 * 提交单位信息
	 */
	private void submitFrom2(JSONObject jsonObject) {
		// The progress indicator starts before the URL is built; SubmitResponseHandler2 receives
		// the outcome.
		MyApp.showProgress(this);
		String url = "";
		try {
			// The JSON text is URL-encoded as UTF-8, then passed through ParamEncoder, and placed
			// in the query of a GET. For example, {"dwmc":"A B"} becomes
			// %7B%22dwmc%22%3A%22A+B%22%7D before ParamEncoder. paramCode and id are appended
			// without encoding, and change mode adds zagldwbm.
			url = type.equals("bg") ? AppConfig.URL
					+ "mobile/dw/saveDwxx.do?userId="
					+ URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8")
					+ "&jsonstr="
					+ ParamEncoder.encode(URLEncoder.encode(
							jsonObject.toString(), "utf-8"))
					+ "&dwlxdm=" + paramCode + "&zagldwbm=" + id
					: AppConfig.URL
					+ "mobile/dw/saveDwxx.do?userId="
					+ URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8")
					+ "&jsonstr="
					+ ParamEncoder.encode(URLEncoder.encode(
							jsonObject.toString(), "utf-8"))
					+ "&dwlxdm=" + paramCode;
		} catch (UnsupportedEncodingException e) {
			// UTF-8 is always supported in Java, so this branch is not expected to run; if it did,
			// url would stay "".
			e.printStackTrace();
		}
		MyApp.httpClient.get(url, new SubmitResponseHandler2(this));
	}

	/**
	 * 加载任务
	 */
	private void loadTaskList() {
		// Sent as a form POST. The login code goes both as userId and as slr, and xxycl is fixed
		// at "2". TaskListResponseHandler2 handles the reply.
		RequestParams params = new RequestParams();
		params.put("userId", MyApp.getPreference("logincode"));
		params.put("slr", MyApp.getPreference("logincode"));
		params.put("xxycl", "2");
		String url = AppConfig.URL + "mobile/rw/queryRwList.do?";
		MyApp.httpClient.post(url, params,
				new TaskListResponseHandler2(this));
	}

	/** 当前图片显示框 */
	ImageView img;

	private String tag;

	/** 初始化原始数据，把空串作为空的保存 */
	private void setOrignData() {
		// Slots 0 to 3 become "". Slot 4 stays null, and uploadImages checks for null as well as
		// for "" and "null".
		for (int i = 0; i < 4; i++) {
			imagePaths[i] = "";
		}
		tag = "";
	}

	/** 添加图片的点击事件监听器 */
	public void Select_image(View v) {
		// The tapped view is kept in img, and flag holds its slot, because onActivityResult reads
		// both when the picked photo returns.
		img = (ImageView) v;
		switch (v.getId()) {
		case R.id.image_1:
			// Only the first slot forces its container visible. The second and third slots are
			// revealed by onActivityResult after the slot before them is filled.
			RelativeLayout parent = (RelativeLayout) v.getParent();
			parent.setVisibility(View.VISIBLE);
			flag = 0;
			currentClearView = (ImageView) findViewById(R.id.image_clear1);
			break;
		case R.id.image_2:
			flag = 1;
			currentClearView = (ImageView) findViewById(R.id.image_clear2);
			break;
		case R.id.image_3:
			flag = 2;
			currentClearView = (ImageView) findViewById(R.id.image_clear3);
			break;
		// Any other view leaves flag and currentClearView as they were from the last tap.
		default:
			break;
		}
		// The picker popup is centred over the scroll view; its two buttons were bound in
		// initPopWindow.
		popupWindow.showAtLocation(content, Gravity.CENTER, 0, 0);
	}

	/** 删除图片的点击事件监听器 */
	public void Clear_image(View view) {
		switch (view.getId()) {
		case R.id.image_clear1:
			// Deleting slot 0 shifts the paths down, so {a, b, c} becomes {b, c, ""}, and the
			// shown drawables move one slot left in the same way.
			imagePaths[0] = "";
			((ImageView) findViewById(R.id.image_1))
			.setImageResource(R.drawable.addimage);
			imagePaths[0] = imagePaths[1];
			imagePaths[1] = imagePaths[2];
			imagePaths[2] = "";

			// If slot 1 is empty, the add row reappears. Otherwise slot 1's picture moves into
			// slot 0 and slot 1's tag is cleared.
			if (image2.getTag() == "") {
				addLayout.setVisibility(View.VISIBLE);
			} else {
				image2.setTag("");
				image1.setImageDrawable(image2.getDrawable());
				layout1.setVisibility(View.VISIBLE);
			}
			// If slot 2 is empty, slot 1 becomes empty again, its delete icon is hidden and the
			// third container is hidden. Otherwise slot 2's picture moves to slot 1, which keeps
			// tag 1, and slot 2's icon is hidden.
			if (image3.getTag() == "") {
				currentClearView = (ImageView) findViewById(R.id.image_clear2);
				currentClearView.setVisibility(View.INVISIBLE);
				image2.setImageResource(R.drawable.addimage);
				image2.setTag("");
				layout3.setVisibility(View.INVISIBLE);
				break;
			} else {
				image3.setTag("");
				image2.setImageDrawable(image3.getDrawable());
				image2.setTag(1);
				image3.setImageResource(R.drawable.addimage);

				currentClearView = (ImageView) findViewById(R.id.image_clear3);
				currentClearView.setVisibility(View.INVISIBLE);
				break;
			}
		case R.id.image_clear2:
			// Deleting slot 1 moves slot 2 down: {a, b, c} becomes {a, c, ""}.
			imagePaths[1] = imagePaths[2];
			imagePaths[2] = "";
			if (image3.getTag() == "") {
				currentClearView = (ImageView) findViewById(R.id.image_clear2);
				currentClearView.setVisibility(View.INVISIBLE);
				image2.setImageResource(R.drawable.addimage);
				image2.setTag("");
				layout3.setVisibility(View.INVISIBLE);
				break;
			} else {
				image2.setImageDrawable(image3.getDrawable());
				image2.setTag(1);
				image3.setImageResource(R.drawable.addimage);
				image3.setTag("");
				currentClearView = (ImageView) findViewById(R.id.image_clear3);
				currentClearView.setVisibility(View.INVISIBLE);
				break;
			}
		case R.id.image_clear3:
			// The last slot has nothing after it to shift, so only its path, picture, tag and its
			// own delete icon are reset.
			imagePaths[2] = "";
			((ImageView) findViewById(R.id.image_3))
			.setImageResource(R.drawable.addimage);
			view.setVisibility(View.GONE);
			image3.setTag("");
			break;
		default:
			break;
		}
	}

	/**
	 * Results split first on resultCode. RESULT_OK covers finishing, scanned identity data,
	 * gallery and camera photos, and card recognition. 102 carries a chosen address, and 111111
	 * with request 190 or 20000 carries scanned card JSON.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		// 更换头像新增图像的处理
		if (resultCode == RESULT_OK) {

			// finish() only schedules closing, so the checks below still run for this result.
			if (requestCode == 1000) {
				RentalHouseListActivity.needRefresh = 1;
				finish();
			}
			// 666666 fills the owner's name and card, and 777777 fills chuzu_name and
			// cardid_chuzu. In both cases a value that is missing or empty leaves the field
			// unchanged.
			if (requestCode == 666666) {
				if (intent != null) {
					String sfzh = intent.getStringExtra("sfzh");
					String xm = intent.getStringExtra("xm");
					intent.getStringExtra("xp");
					TextView txt_xm = (TextView) findViewById(R.id.name_ower);
					if (xm != null && !xm.equals("")) {
						txt_xm.setText(xm);
					}
					if (sfzh != null && !sfzh.equals("")) {
						TextView txt_sfzh = (TextView) findViewById(R.id.cardid_ower);
						txt_sfzh.setText(sfzh);
					}

				}
			} else if (requestCode == 777777) {
				if (intent != null) {
					String sfzh = intent.getStringExtra("sfzh");
					String xm = intent.getStringExtra("xm");
					intent.getStringExtra("xp");
					TextView txt_xm = (TextView) findViewById(R.id.chuzu_name);
					if (xm != null && !xm.equals("")) {
						txt_xm.setText(xm);
					}
					if (sfzh != null && !sfzh.equals("")) {
						TextView txt_sfzh = (TextView) findViewById(R.id.cardid_chuzu);
						txt_sfzh.setText(sfzh);
					}

				}
			}

			// imageChanged is set whenever request 2 or 3 returns OK, even if no bitmap was
			// decoded, so the next slot is still revealed below.
			boolean imageChanged = false;
			switch (requestCode) {
			case 2:// 从相册获取压缩图片
				if (requestCode == 2 && resultCode == RESULT_OK
						&& null != intent) {
					Uri selectedImage = intent.getData();
					String[] filePathColumn = { MediaStore.Images.Media.DATA };
					// When the query gives no cursor, no row or no such column, the path comes from
					// MyApp.getPathFromUri instead. The image is then decoded sampled against 500 by 600.
					Cursor cursor = getContentResolver().query(selectedImage,
							filePathColumn, null, null, null);

					String picturePath = null;
					if (cursor != null) {
						int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
						picturePath = cursor.moveToFirst() && columnIndex >= 0 ? cursor
								.getString(columnIndex) : MyApp.getPathFromUri(context, selectedImage);
						cursor.close();
					} else {
						picturePath = MyApp.getPathFromUri(context, selectedImage);
					}

					bitmap[flag] = BitmapUtil.decodeSampledBitmap(
							picturePath, 500, 600);
					if (bitmap[flag] != null) {
						// The path returned by saveTempBitmap is what uploadImages later reads for
						// this slot.
						imagePaths[flag] = BitmapUtil.saveTempBitmap(
								intent, bitmap[flag]);
						try {
							// A successful pick hides the add row, shows the bitmap in the tapped
							// slot, marks the slot with tag 1 and shows its delete icon.
							addLayout.setVisibility(View.GONE);

							img.setVisibility(View.VISIBLE);
							img.setImageBitmap(bitmap[flag]);
							img.setTag(1);
							if (currentClearView != null) {
								currentClearView.setVisibility(View.VISIBLE);
							}
						} catch (Exception e) {
						}
					}
				}
				imageChanged = true;
				break;
			case 3:// 拍照
				try {
					// The camera result is read from a fixed file under external storage rather
					// than from the intent, and is decoded against 500 by 600.
					bitmap[flag] = BitmapUtil.decodeSampledBitmap(
							Environment.getExternalStorageDirectory()
									+ "/images/workupload.jpg", 500, 600);
				} catch (Exception e) {
				}
				if (bitmap[flag] != null) {
					imagePaths[flag] = BitmapUtil.saveTempBitmap(
							intent, bitmap[flag]);
					try {
						addLayout.setVisibility(View.GONE);

						img.setVisibility(View.VISIBLE);
						img.setImageBitmap(bitmap[flag]);
						img.setTag(1);
						if (currentClearView != null) {
							currentClearView.setVisibility(View.VISIBLE);
						}
					} catch (Exception e) {
					}
				}
				imageChanged = true;
				break;

			default:
				break;
			}

			// After a pick into slot 0 the second slot is revealed, as empty unless it holds a
			// photo, and after slot 1 the third. A pick into slot 2 reveals nothing more.
			if (imageChanged) {
				switch (flag) {
				case 0:
					// imageCount grows only for picks into slots 0 and 1.
					imageCount++;
					layout2.setVisibility(View.VISIBLE);

					// A slot that already holds a photo keeps tag 1; any other tag becomes "", so
					// Clear_image reads the slot as empty.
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

			// 获取身份证信息拍照返回码
			if (requestCode == 100000) {

				// The recognition bytes are decoded as GBK text. The character 15 positions after
				// the Num" marker is checked: a quote there makes the toast ask for the card
				// front, and anything else fills the owner's name and card. Failures are only
				// printed.
				if (intent != null) {
					IdCardInfo info = (IdCardInfo) intent
							.getSerializableExtra("idcardinfo");

					try {
						String data = new String(info.getCharInfo(), "gbk")
						.trim();
						int index = data.indexOf("Num\"");
						String check = data.substring(index + 15, index + 16);
						if (check.equals("\"")) {
							ToastUtil.show("请身份证正面对准识别框");
						} else {
							fillOwnerFromIdCard(info);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}

				}
			} else if (requestCode == 20000) {
				// 20000 runs the same check, but fills the name and card fields of the fire-safety
				// person instead.
				if (intent != null) {
					IdCardInfo info = (IdCardInfo) intent
							.getSerializableExtra("idcardinfo");
					try {
						String data = new String(info.getCharInfo(), "gbk")
						.trim();
						int index = data.indexOf("Num\"");
						String check = data.substring(index + 15, index + 16);
						if (check.equals("\"")) {
							ToastUtil.show("请身份证正面对准识别框");
						} else {
							fillXiaofangrenFromIdCard(info);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

			}
		} else if (resultCode == 102) {
			// resultCode 102 is handled for any requestCode. It replaces both the address text and
			// the code tag that submitForm requires, and it expects a non-null intent with extras.
			Bundle bundle = intent.getExtras();
			TextView txtaddress = (TextView) findViewById(R.id.address_qiye);
			txtaddress.setText(bundle.getString("xxdzvalue"));
			address = bundle.getString("xxdzvalue");
			txtaddress.setTag(bundle.getString("xxdzcode"));
		}
		// 扫描人员身份信息回调
		else if (requestCode == 190 && resultCode == 111111) {// 扫描人证信息
			// The "cardinfo" JSON must contain name and cardNo; a missing key throws and is only
			// printed, so the name may already be set while the card field is left unchanged.
			if (intent != null) {
				String returnCardInfo = intent.getStringExtra("cardinfo");
				if (returnCardInfo != null) {
					try {
						JSONObject jsonObject = new JSONObject(returnCardInfo);
						if (jsonObject != null) {
							TextView txt_xm = (TextView) findViewById(R.id.name_ower);
							txt_xm.setText(jsonObject.getString("name"));
							TextView txt_sfzh = (TextView) findViewById(R.id.cardid_ower);
							txt_sfzh.setText(jsonObject.getString("cardNo"));
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		} else if (requestCode == 20000 && resultCode == 111111) {// 扫描人证信息
			// Same parse as above, but it fills the name and card fields of the fire-safety
			// person.
			if (intent != null) {
				String returnCardInfo = intent.getStringExtra("cardinfo");
				if (returnCardInfo != null) {
					try {
						JSONObject jsonObject = new JSONObject(returnCardInfo);
						if (jsonObject != null) {
							TextView txt_xm = (TextView) findViewById(R.id.xiaofangren);
							txt_xm.setText(jsonObject.getString("name"));
							TextView txt_sfzh = (TextView) findViewById(R.id.card_xfr);
							txt_sfzh.setText(jsonObject.getString("cardNo"));
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

	/** 用身份证识别结果填充业主信息 */
	private void fillOwnerFromIdCard(IdCardInfo info) {
		// The text must parse as JSON with Name.value and Num.value, for example
		// {"Name":{"value":"X"},"Num":{"value":"Y"}}. A missing key throws JSONException, which is
		// printed, so the name can be set while the card is not.
		try {
			String data = new String(info.getCharInfo(), "gbk").trim();
			JSONObject jsonObject = new JSONObject(data);
			TextView txt_xm = (TextView) findViewById(R.id.name_ower);
			JSONObject jsonname = jsonObject.getJSONObject("Name");
			txt_xm.setText(jsonname.getString("value"));

			TextView txt_sfzh = (TextView) findViewById(R.id.cardid_ower);
			JSONObject jsonObjectsfzh = jsonObject.getJSONObject("Num");
			txt_sfzh.setText(jsonObjectsfzh.getString("value"));

		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/** 用身份证识别结果填充消防责任人信息 */
	private void fillXiaofangrenFromIdCard(IdCardInfo info) {
		// Same parse as fillOwnerFromIdCard, writing into the name and card fields of the
		// fire-safety person.
		try {
			String data = new String(info.getCharInfo(), "gbk").trim();
			JSONObject jsonObject = new JSONObject(data);
			TextView txt_xm = (TextView) findViewById(R.id.xiaofangren);
			JSONObject jsonname = jsonObject.getJSONObject("Name");
			txt_xm.setText(jsonname.getString("value"));

			TextView txt_sfzh = (TextView) findViewById(R.id.card_xfr);
			JSONObject jsonObjectsfzh = jsonObject.getJSONObject("Num");
			txt_sfzh.setText(jsonObjectsfzh.getString("value"));

		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	void fillForm(JSONObject resultJson) {
		try {
			// fjlist is a comma-separated list of attachment ids. It is split three times because
			// two of the copies are overwritten with URLs. For example, "a1,b2" keeps
			// attachmentIds {a1, b2} and builds queryOne and 200-size queryThumbnail URLs that end
			// in pkid=a1 and pkid=b2.
			String photoList = resultJson.getString("fjlist");
			thumbnailUrls = photoList.split(",");
			attachmentIds = photoList.split(",");
			attachmentUrls = photoList.split(",");

			// Splitting "" yields one empty element, so the first element, not the length, decides
			// whether the existing-photo block is hidden.
			if (attachmentUrls.length > 0) {
				if (attachmentUrls[0].equals("")) {
					oldImageLayout.setVisibility(View.GONE);
				} else {
					oldImageLayout.setVisibility(View.VISIBLE);
				}
			} else {
				oldImageLayout.setVisibility(View.GONE);
			}

			for (int i = 0; i < attachmentUrls.length; i++) {
				try {
					attachmentUrls[i] = AppConfig.URL
							+ "mobile/zp/queryOne.do?type=fjxx&userId="
							+ URLEncoder.encode(MyApp.getPreference("logincode"),
									"utf-8") + "&pkid=" + attachmentUrls[i];
					thumbnailUrls[i] = AppConfig.URL
							+ "mobile/zp/queryThumbnail.do?size=200&type=fjxx&userId="
							+ URLEncoder.encode(MyApp.getPreference("logincode"),
									"utf-8") + "&pkid=" + thumbnailUrls[i];
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}

			// All three containers are hidden first, and then one is shown per id. Ids past the
			// third are ignored by the switch.
			oldLayout1.setVisibility(View.GONE);
			oldLayout2.setVisibility(View.GONE);
			oldLayout3.setVisibility(View.GONE);
			for (int i = 0; i < attachmentUrls.length; i++) {

				// 给图片控件进行赋值
				switch (i) {
				case 0:
					oldLayout1.setVisibility(View.VISIBLE);
					oldClear1.setVisibility(View.VISIBLE);
					imageLoader.displayImage(thumbnailUrls[i],
							oldImage1, options);

					break;
				case 1:
					oldLayout2.setVisibility(View.VISIBLE);
					oldClear2.setVisibility(View.VISIBLE);
					imageLoader.displayImage(thumbnailUrls[i],
							oldImage2, options);

					break;
				case 2:
					oldLayout3.setVisibility(View.VISIBLE);
					oldClear3.setVisibility(View.VISIBLE);
					imageLoader.displayImage(thumbnailUrls[i],
							oldImage3, options);

					break;
				default:
					break;
				}
			}

			TextView txt_name_qiye = (TextView) findViewById(R.id.name_qiye);
			txt_name_qiye.setText(resultJson.getString("dwmc"));
			TextView address_qiye = (TextView) findViewById(R.id.address_qiye);
			address_qiye.setText(resultJson.getString("dwdzQhnxxdz"));
			// The address code is trimmed before it becomes the tag that submitForm sends as
			// dwdzDzbm.
			address_qiye.setTag(resultJson.getString("dwdzDzbm").trim());
			address = resultJson.getString("dwdzQhnxxdz");

			// 法人其他信息填充
			TextView txt_name_faren = (TextView) findViewById(R.id.name_faren);
			// The server's literal "null" is shown as an empty field, which submitForm in turn
			// treats as empty.
			txt_name_faren.setText(resultJson.getString("fzrxm").equals("null") ? ""
					: resultJson.getString("fzrxm"));
			TextView txt_cardid_faren = (TextView) findViewById(R.id.cardid_faren);
			txt_cardid_faren.setText(resultJson.getString("fzrsfhm").equals(
					"null") ? "" : resultJson.getString("fzrsfhm"));

			TextView txt_xukezhiz_faren = (TextView) findViewById(R.id.xukezhizhao);
			txt_xukezhiz_faren.setText(resultJson.getString("xkzz").equals("null") ? ""
					: resultJson.getString("xkzz"));
			TextView txt_chengyuan_faren = (TextView) findViewById(R.id.chengyuannumber);
			txt_chengyuan_faren.setText(resultJson.getString("cysl").equals(
					"null") ? "" : resultJson.getString("cysl"));

			TextView txt_address_faren = (TextView) findViewById(R.id.address);
			txt_address_faren.setText(resultJson.getString("hjdxz").equals(
					"null") ? "" : resultJson.getString("hjdxz"));
			TextView txt_now_address_faren = (TextView) findViewById(R.id.now_address);
			txt_now_address_faren.setText(resultJson.getString("xzdxz").equals(
					"null") ? "" : resultJson.getString("xzdxz"));

			TextView txt_phone_faren = (TextView) findViewById(R.id.phone_faren);
			txt_phone_faren.setText(resultJson.getString("lxfs").equals("null") ? ""
					: resultJson.getString("lxfs"));

			TextView txt_lxr = (TextView) findViewById(R.id.name_lxr);
			txt_lxr.setText(resultJson.getString("lxr").equals("null") ? ""
					: resultJson.getString("lxr"));
			TextView txt_phone_qiye = (TextView) findViewById(R.id.phone_qiye);
			txt_phone_qiye.setText(resultJson.getString("lxdh").equals("null") ? ""
					: resultJson.getString("lxdh"));

			TextView id_zhizhao = (TextView) findViewById(R.id.id_zhizhao);
			id_zhizhao.setText(resultJson.getString("yyzzh").equals("null") ? ""
					: resultJson.getString("yyzzh"));
			// When 是否九小场所 is "是", the four rows are shown and filled, and the category tag keeps
			// the code that submitForm sends as jxcsfl.
			if ("是".equals(resultJson.getString("sfjxcs_droplb"))) {
				fenleijiuxiao.setVisibility(View.VISIBLE);
				xiaofangren.setVisibility(View.VISIBLE);
				cardxiaofang.setVisibility(View.VISIBLE);
				phoneXfr.setVisibility(View.VISIBLE);
				fenleijiuxiaoView.setText(resultJson.getString("jxcsfl_droplb"));
				fenleijiuxiaoView.setTag(resultJson.getString("jxcsfl"));
				nineplacename.setText(resultJson.getString("xfaqzrrXm"));
				nineplaceCard.setText(resultJson.getString("xfaqzrrGmsfhm"));
				nineplaceTel.setText(resultJson.getString("xfaqzrrLxdh"));
			} else {
				fenleijiuxiao.setVisibility(View.GONE);
				xiaofangren.setVisibility(View.GONE);
				cardxiaofang.setVisibility(View.GONE);
				phoneXfr.setVisibility(View.GONE);
			}

			TextView changsuo_nine = (TextView) findViewById(R.id.changsuo_nine);
			changsuo_nine.setText(resultJson.getString("sfjxcs_droplb"));
			changsuo_nine.setTag(resultJson.getString("sfjxcs"));
			// getString never returns null; it throws JSONException for a missing key. Everything
			// in this method shares one try, so a missing key stops the filling and later fields
			// keep their earlier text.
			if (resultJson.getString("ssrwbh") == null
					|| resultJson.getString("ssrwbh").equals("")
					|| resultJson.getString("ssrwbh").equals("null")) {
				taskLayout.setVisibility(View.GONE);
			} else {
				tv_task.setText(resultJson.getString("ssrwbh_droplb"));
				tv_task.setTag(resultJson.getString("ssrwbh"));
				taskLayout.setVisibility(View.VISIBLE);
			}

			// 管理级别
			TextView txt_gljb = (TextView) findViewById(R.id.gljb);
			txt_gljb.setText(resultJson.getString("dwgljb_droplb").equals("null") ? ""
					: resultJson.getString("dwgljb_droplb"));
			// The management-level tag holds the code that submitForm sends as dwgljb, and "null"
			// becomes "".
			txt_gljb.setTag(resultJson.getString("dwgljb").equals("null") ? ""
					: resultJson.getString("dwgljb"));
			// 业主信息
			TextView txt_name_ower = (TextView) findViewById(R.id.name_ower);
			txt_name_ower.setText(resultJson.getString("fzXm").equals("null") ? ""
					: resultJson.getString("fzXm"));
			TextView txt_cardid_ower = (TextView) findViewById(R.id.cardid_ower);
			txt_cardid_ower.setText(resultJson.getString("fzGmsfhm").equals(
					"null") ? "" : resultJson.getString("fzGmsfhm"));
			TextView txt_phone_ower = (TextView) findViewById(R.id.phone_ower);
			txt_phone_ower.setText(resultJson.getString("fzLxdh").equals("null") ? ""
					: resultJson.getString("fzLxdh"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/** 请求服务器加载详情 */
	final void loadCompanyDetail() {

		// The request is a GET to dwxxDetail with the URL-encoded login code and the raw unit id
		// as zagldwbm. LoadDetailResponseHandler receives the reply.
		MyApp.showProgress(this);
		JSONObject jsonObject = new JSONObject();

		try {
			jsonObject.put("zagldwbm", URLEncoder.encode(id + "", "utf-8"));
		} catch (JSONException e1) {
			e1.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		String param = null;
		try {
			param = AppConfig.URL
					+ "mobile/dw/dwxxDetail.do?userId="
					+ URLEncoder
							.encode(MyApp.getPreference("logincode"), "utf-8")
					+ "&zagldwbm=" + id;
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		MyApp.httpClient.get(param,
				new LoadDetailResponseHandler(this));
	}

	/**
	 * 任务
	 */
	final void showTaskPopup() {
		// The dropdown is two thirds as wide as the task row; for example, a 900 px row gives a
		// 600 px popup anchored under tv_task.
		taskPop.setWidth(taskLayout.getWidth() * 2 / 3);
		taskPop.showAsDropDown(tv_task);
	}

	/**
	 * 删除已有图片
	 */
	final void deleteAttachment(String pkid) {
		MyApp.showProgress(this);
		// The refresh flag is set before the request is sent, regardless of its outcome.
		RentalHouseListActivity.needRefresh = 1;
		String requestURL = AppConfig.URL + "mobile/zp/logoff.do";
		RequestParams params = new RequestParams();
		params.put("type", "fjxx");
		try {
			params.put("userId",
					URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8"));
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		// pkid is the attachment id from fjlist, sent to logoff.do with type fjxx.
		// ReloadResponseHandler handles the reply.
		params.put("pkid", pkid);
		MyApp.httpClient.post(requestURL, params,
				new ReloadResponseHandler(this));
	}

	/**
	 * 上传图片
	 */
	final void uploadImages() {

		MyApp.showProgress(this);
		String requestURL = AppConfig.URL + "mobile/zp/add.do";
		RequestParams params = new RequestParams();
		params.put("type", "fjxx");
		try {
			params.put("userId",
					URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8"));
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		params.put("relationId", relationId);
		// Only slots 0 to 2 are read, and a slot is skipped when it is null, "" or "null". For
		// example, {"", "/x.jpg", ""} yields a single entry.
		List<String> tempImages = new ArrayList<String>();
		if (imagePaths[0] != null && !imagePaths[0].equals("")
				&& !imagePaths[0].equals("null")) {
			tempImages.add(imagePaths[0]);
		}
		if (imagePaths[1] != null && !imagePaths[1].equals("")
				&& !imagePaths[1].equals("null")) {
			tempImages.add(imagePaths[1]);
		}
		if (imagePaths[2] != null && !imagePaths[2].equals("")
				&& !imagePaths[2].equals("null")) {
			tempImages.add(imagePaths[2]);
		}
		// 作为图片上传参数
		JSONArray pictureArr = new JSONArray();
		for (int i = 0; i < tempImages.size(); i++) {
			// Each file becomes an object holding its path as fileName, the fixed type image/png
			// and its encoded contents as affix. A JSONException skips only that file.
			JSONObject pictures = new JSONObject();
			// 保存照片参数
			try {
				// 图片名称
				pictures.put("fileName", tempImages.get(i));
				// 图片格式
				pictures.put("type", "image/png");
				// 图片数据信息
				pictures.put("affix", MyApp.encodeFile(tempImages.get(i)));

				pictureArr.put(pictures);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		try {
			// The array goes through the same UTF-8 URL encoding and ParamEncoder as the form JSON
			// in submitFrom2.
			params.put("jsonstr", ParamEncoder.encode(URLEncoder.encode(
					pictureArr.toString(), "utf-8")));
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		MyApp.httpClient.post(requestURL, params,
				new SubmitFinishResponseHandler(this));
	}

	/** 初始化选择图片框 */
	@SuppressLint("InflateParams")
	private void initpPopWindow() {
		LayoutInflater inflater = LayoutInflater.from(context);
		View layout = inflater.inflate(R.layout.dialog_picsc, null);
		TextView button01 = (TextView) layout.findViewById(R.id.button01);
		TextView button02 = (TextView) layout.findViewById(R.id.button02);
		// The two buttons of the picker popup start the capture and the gallery pick. The results
		// arrive in onActivityResult, where the slot chosen in Select_image receives them.
		button01.setOnClickListener(new CaptureImageListener(this));
		button02.setOnClickListener(new PickFromGalleryListener(this));
		// 创建PopupWindow对象，指定宽度和高度
		popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// 设置背景颜色
		popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// 设置动画
		popupWindow.setAnimationStyle(R.style.AppBaseTheme);
		// 设置可以获取焦点
		popupWindow.setFocusable(true);
	}

	/** 显示删除已有图片的确认框 */
	@SuppressLint("InflateParams")
	final void initpop(String pkid) {
		// A new confirmation popup is built and shown on every call, replacing deleteImagePopup.
		// The pkid is bound into the delete button's listener, and the cancel listener is bound to
		// this activity.
		LayoutInflater inflater = LayoutInflater.from(context);
		View layout = inflater.inflate(R.layout.dialog_picdel, null);

		TextView button01 = (TextView) layout.findViewById(R.id.button01);
		TextView button02 = (TextView) layout.findViewById(R.id.button02);

		// 删除
		button01.setOnClickListener(new DialogActionListener(this, pkid));
		// 取消
		button02.setOnClickListener(new DismissDialogListener(this));

		// 创建PopupWindow对象，指定宽度和高度
		deleteImagePopup = new PopupWindow(layout,
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// 设置背景颜色
		deleteImagePopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// 设置动画
		deleteImagePopup.setAnimationStyle(R.style.AppBaseTheme);
		// 设置可以获取焦点
		deleteImagePopup.setFocusable(true);
		// 居中显示
		deleteImagePopup.showAtLocation(content, Gravity.CENTER, 0, 0);
	}

	/**
	 * The first verification popup, built in initpupwindow2.
	 */
	PopupWindow verifyPopup;

	private void initpupwindow2() {
		// The dialog_yzm layout gets a face button and two scan buttons, each bound to a listener
		// for this activity. The popup is focusable, so it takes key events while it is shown.
		LayoutInflater inflater = LayoutInflater.from(RegisterXingeClubActivity.this);
		View layout = inflater.inflate(R.layout.dialog_yzm, null);
		TextView btn_face = (TextView) layout.findViewById(R.id.button03);
		btn_face.setOnClickListener(new ClubFaceAlignClickListener(this));
		TextView btnVideoScan = (TextView) layout.findViewById(R.id.button01);
		TextView btnNFCScan = (TextView) layout.findViewById(R.id.button02);
		btnVideoScan.setOnClickListener(new OpenVideoScanListener(this));
		btnNFCScan.setOnClickListener(new OpenNfcScanListener(this));
		// 创建PopupWindow对象，指定宽度和高度
		verifyPopup = new PopupWindow(layout,
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// 设置背景颜色
		verifyPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// 设置可以获取焦点
		verifyPopup.setFocusable(true);
		verifyPopup.setAnimationStyle(R.style.AppBaseTheme);
	}

	/**
	 * The second verification popup, built in initpop2 from the same layout as verifyPopup.
	 */
	PopupWindow verifyPopup2;

	private void initpop2() {
		// Same layout as initpupwindow2, but its three buttons are bound to a separate set of
		// listener classes, so the two popups can start different actions.
		LayoutInflater inflater = LayoutInflater.from(RegisterXingeClubActivity.this);
		View layout = inflater.inflate(R.layout.dialog_yzm, null);
		TextView btn_face = (TextView) layout.findViewById(R.id.button03);
		btn_face.setOnClickListener(new OpenFaceAlignmentListener(this));
		TextView btnVideoScan = (TextView) layout.findViewById(R.id.button01);
		TextView btnNFCScan = (TextView) layout.findViewById(R.id.button02);
		btnVideoScan.setOnClickListener(new OpenVideoScanTwoListener(this));
		btnNFCScan.setOnClickListener(new OpenNfcScanTwoListener(this));

		// 创建PopupWindow对象，指定宽度和高度
		verifyPopup2 = new PopupWindow(layout,
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// 设置背景颜色
		verifyPopup2.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// 设置可以获取焦点
		verifyPopup2.setFocusable(true);
		verifyPopup2.setAnimationStyle(R.style.AppBaseTheme);
	}
}
