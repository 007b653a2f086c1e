/*
 * Drives a form screen that creates or edits one unit record: the "flag" extra picks the mode, and
 * in "bg" mode the existing record is fetched and its fields, dictionary codes and attachment
 * thumbnails are filled in. Row clicks open dictionary pickers, scan popups and a task dropdown,
 * and identity data returned through onActivityResult is written into the owner or second-person
 * fields. New photos move through up to three tiles: Select_image records the target tile, the
 * camera or gallery result decodes and stores it, and Clear_image shifts the rest down.
 * saveCompany sends the form as an encoded query string, while uploadAttachments and
 * deleteAttachment post photo data or attachment ids.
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
import android.text.Editable;
import android.text.TextWatcher;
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
 * 企业信息维保登记
 */
public class RegisterWeibaoActivity extends BaseActivity implements
		SpinnerAdapter.OnItemChosenListener {
	private TextView taskText;
	private TextView shibieButton;
	private TextView shibie2Button;
	private Button submitNextButton;
	private ImageButton backButton;
	private TextView titleText;
	private RelativeLayout yuangongLayout;
	private Button submitButton;
	private Button rightButton;
	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;

	ImageView newImage1;
	private ImageView newImage2, newImage3;
	private ImageView oldImage1, oldImage2, oldImage3;

	private RelativeLayout newLayout1, newLayout2, newLayout3;
	private RelativeLayout oldLayout1, oldLayout2, oldLayout3;
	private String name;
	String id, relationId = "";
	String type;
	String paramCode;
	private String defaultName;
	/**
	 * Thumbnail URLs for the existing attachments, rebuilt in fillCompanyDetail at the same
	 * indexes as fileUrls and fileIds, so entry i in each array refers to the same attachment.
	 */
	private String[] thumbUrls;
	String[] fileUrls, fileIds;
	private ImageView oldClear1, oldClear2, oldClear3;
	/**
	 * Counts photo tiles in use and starts at 1; onActivityResult adds one whenever tile 0 or 1
	 * receives a photo, and nothing here lowers it.
	 */
	int imageCount = 1;
	private ImageView clearButton;
	/**
	 * Tile chosen in Select_image; the camera and gallery results draw into it, so it must be set
	 * before either popup action starts.
	 */
	ImageView currentImageView;
	ScrollView contentScroll;
	/**
	 * yzmPopup and secondYzmPopup inflate the same layout and differ only in the listeners
	 * attached to their three buttons; picDeletePopup is created again on each showDeletePicDialog
	 * call.
	 */
	PopupWindow yzmPopup, secondYzmPopup, picChoosePopup, picDeletePopup;
	/**
	 * Decoded photos indexed by currentIndex, which Select_image keeps between 0 and 2.
	 */
	private Bitmap[] bitmaps = new Bitmap[4];
	/**
	 * Saved file paths for new photos at the same indexes as bitmaps; uploadAttachments reads
	 * slots 0 to 2 and skips null, empty or "null" entries.
	 */
	private String[] imagePaths = new String[5];
	/**
	 * currentIndex is the tile slot 0..2 for the pending photo; the screen size is read once in
	 * initViews and used for tile sizing.
	 */
	int currentIndex, screenWidth, screenHeight;
	/**
	 * One LayoutParams instance shared by every tile container and the add button, so changing it
	 * changes all of them.
	 */
	LinearLayout.LayoutParams imageLayoutParams;
	TextView addText;
	private ImageView addPicImage;
	LinearLayout addLayout, xiaofangLayout, cardXiaofangLayout,
			phoneXfrLayout, fenleiNineLayout, taskLayout;
	private LinearLayout oldImagesLayout, addressLayout, picLayout;
	TextView xiaofangText, cardXfrText, phoneXfrText, fenleiNineText;
	private TextView addressText, zijinText;
	boolean openEmployeeList = false;
	/**
	 * taskNames and taskBeans must stay index-aligned, because onItemChosen reads the label from
	 * one and the id from the other at the same position.
	 */
	List<String> taskNames = new ArrayList<String>();
	List<TaskBean.Task> taskBeans = new ArrayList<TaskBean.Task>();
	SpinnerAdapter taskAdapter;
	private SpinnerPopupWindow taskPopup;
	/**
	 * Address text kept in step with the address field; it is set from the launch intent, from a
	 * result with code 102 and from the loaded detail.
	 */
	private String addressValue = "";
	private List<AddressBean> addressList = new ArrayList<AddressBean>();
	
	private String emptyStringA = ""; //添加一个空字符串
	private String emptyStringB = ""; //添加一个空字符串

	/**
	 * Keeps at most two digits after a decimal point in the text it watches.
	 */
	private class DecimalLimitWatcher implements TextWatcher {

		@Override
		public void afterTextChanged(Editable s) {

			// Example: "12.345" has its dot at 2, and 6 - 2 - 1 = 3 exceeds 2, so delete(5, 6)
			// removes the last digit and leaves "12.34".
			String tmp = s.toString();

			// 拿到小数点的索引位置

			int posDot = tmp.indexOf(".");

			// A dot at index 0 gives posDot 0, so input such as ".123" is not trimmed; a text with
			// no dot gives -1 and is also left alone.
			if (posDot > 0) {

				// Each pass removes one character; because editing an Editable inside
				// afterTextChanged fires the watcher again, longer pasted fractions are trimmed
				// one digit per pass until two remain.
				if (tmp.length() - posDot - 1 > 2) {// 最多只允许输入两个小数位

					// 删除多余输入的字符
					s.delete(posDot + 3, posDot + 4);

				}

			}

		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {

		}
	};

	/**
	 * 初始化布局与页面参数
	 */
	@Override
	public void initLayout() {
		// HelpView wraps the layout, so every findViewById call in this class depends on this
		// content view being set first.
		this.setContentView(new HelpView(context, R.layout.activity_registerwbhy,
				"RegisterWeibaoActivity", "小助手"));
		imageLoader = ImageLoader.getInstance();
		// Display options must exist before fillCompanyDetail passes them to the image loader.
		initImageOptions(this);
		openEmployeeList = false;
		// The "flag" extra is dereferenced with equals here and in initViews and saveCompany, so
		// starting this screen without it throws a NullPointerException.
		type = getIntent().getStringExtra("flag");
		paramCode = getIntent().getStringExtra("paramCode");
		name = getIntent().getStringExtra("name");
		// Only the "bg" mode reads the id extra; other modes use an empty id, which saveCompany
		// then leaves out of the request.
		if (type.equals("bg")) {
			id = getIntent().getStringExtra("id");
		} else {
			id = "";
		}
		if (name == null) {
			defaultName = "";
		}
	}

	/**
	 * 初始化界面控件
	 */
	@Override
	public void initViews() {

		// The three popups are built before any listener that shows them can be clicked.
		initYzmDialog();
		initSecondYzmDialog();
		initPicChooseDialog();

		TextView addressView = (TextView) findViewById(R.id.address_qiye);
		// Prefills the address from the launching intent: the text is the readable value and the
		// tag holds the matching code.
		addressValue = this.getIntent().getStringExtra("xxdzvalue");
		addressView.setText(addressValue);
		addressView.setTag(this.getIntent().getStringExtra("xxdzcode"));

		shibieButton = (TextView) findViewById(R.id.shibie);
		shibieButton.setOnClickListener(new WeibaoShowPopupClickListener(this));

		shibie2Button = (TextView) findViewById(R.id.shibie2);
		shibie2Button.setOnClickListener(new WeibaoShowDialogClickListener(this));

		contentScroll = (ScrollView) findViewById(R.id.content);
		yuangongLayout = (RelativeLayout) findViewById(R.id.yuangongmessage_layout);

		rightButton = (Button) findViewById(R.id.right_Btn);
		rightButton.setText("注销");
		picLayout = (LinearLayout) findViewById(R.id.layout_pic);

		// 提交按钮
		submitButton = (Button) findViewById(R.id.submit);
		backButton = (ImageButton) findViewById(R.id.head_back);
		titleText = (TextView) findViewById(R.id.head_title);

		// In "bg" mode the right button and staff row are shown and the existing record is
		// requested; the other mode hides both and starts with an empty form.
		if (type.equals("bg")) {
			rightButton.setVisibility(View.VISIBLE);
			yuangongLayout.setVisibility(View.VISIBLE);
			titleText.setText(name + "信息变更");
			loadCompanyDetail();
		} else {
			yuangongLayout.setVisibility(View.GONE);
			titleText.setText(name + "信息采集");
			rightButton.setVisibility(View.GONE);
		}

		submitNextButton = (Button) findViewById(R.id.submitandgonext);
		
		taskLayout = (LinearLayout) findViewById(R.id.task_layout);
		taskText = (TextView) findViewById(R.id.task);

		// The request is sent before the adapter is built; the adapter and popup are given the
		// same taskNames list object that onItemChosen later reads.
		loadTaskList();
		taskAdapter = new SpinnerAdapter(this, taskNames);
		taskAdapter.setItems(taskNames, 0);
		taskPopup = new SpinnerPopupWindow(this);
		taskPopup.setAdapter(taskAdapter);
		taskPopup.setOnItemChosenListener(this);

		// 已有附件图片
		oldImagesLayout = (LinearLayout) findViewById(R.id.imgliold);

		oldClear1 = (ImageView) findViewById(R.id.image_clear1old);
		oldClear2 = (ImageView) findViewById(R.id.image_clear2old);
		oldClear3 = (ImageView) findViewById(R.id.image_clear3old);
		oldClear1.setOnClickListener(new WeibaoFirstImageClickListener(this));
		oldClear2.setOnClickListener(new RegisterWeibaoSecondPhotoListener(this));
		oldClear3.setOnClickListener(new RegisterWeibaoThirdPhotoListener(this));

		// Tile side is a quarter of the screen width minus 10 px; on a 1080 px wide screen that is
		// 1080 / 4 - 10 = 260 px, with a 30 px left margin.
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		imageLayoutParams = new LinearLayout.LayoutParams(screenWidth / 4 - 10,
				screenWidth / 4 - 10);
		imageLayoutParams.setMargins(30, 0, 0, 0);
		newLayout1 = (RelativeLayout) findViewById(R.id.layout_1);
		newLayout1.setLayoutParams(imageLayoutParams);
		newLayout2 = (RelativeLayout) findViewById(R.id.layout_2);
		newLayout2.setLayoutParams(imageLayoutParams);
		newLayout3 = (RelativeLayout) findViewById(R.id.layout_3);
		newLayout3.setLayoutParams(imageLayoutParams);
		oldLayout1 = (RelativeLayout) findViewById(R.id.layout_1old);
		oldLayout1.setLayoutParams(imageLayoutParams);
		oldLayout2 = (RelativeLayout) findViewById(R.id.layout_2old);
		oldLayout2.setLayoutParams(imageLayoutParams);
		oldLayout3 = (RelativeLayout) findViewById(R.id.layout_3old);
		oldLayout3.setLayoutParams(imageLayoutParams);
		// Image views get their own RelativeLayout params of the same size, because they sit
		// inside RelativeLayout containers rather than LinearLayouts.
		RelativeLayout.LayoutParams imageSizeParam = new RelativeLayout.LayoutParams(
				screenWidth / 4 - 10, screenWidth / 4 - 10);
		newImage1 = (ImageView) findViewById(R.id.image_1);
		newImage2 = (ImageView) findViewById(R.id.image_2);
		newImage3 = (ImageView) findViewById(R.id.image_3);
		oldImage1 = (ImageView) findViewById(R.id.image_1old);
		oldImage2 = (ImageView) findViewById(R.id.image_2old);
		oldImage3 = (ImageView) findViewById(R.id.image_3old);
		newImage1.setLayoutParams(imageSizeParam);
		newImage2.setLayoutParams(imageSizeParam);
		newImage3.setLayoutParams(imageSizeParam);
		oldImage1.setLayoutParams(imageSizeParam);
		oldImage2.setLayoutParams(imageSizeParam);
		oldImage3.setLayoutParams(imageSizeParam);

		// Tapping one of the existing thumbnails or its clear icon is handled by a separate
		// listener per slot.
		oldImage1.setOnClickListener(new RegisterWeibaoFirstImageListener(this));
		oldImage2.setOnClickListener(new RegisterWeibaoSecondImageListener(this));
		oldImage3.setOnClickListener(new RegisterWeibaoThirdImageListener(this));
		addLayout = (LinearLayout) findViewById(R.id.addli);
		addText = (TextView) findViewById(R.id.add);
		addPicImage = (ImageView) findViewById(R.id.addpic);
		addPicImage.setLayoutParams(imageLayoutParams);
		// The add button opens the flow for the first free tile.
		addPicImage.setOnClickListener(new RegisterWeibaoTriggerClickListener(this));
		fenleiNineLayout = (LinearLayout) findViewById(R.id.fenlei_nine_layout);
		xiaofangLayout = (LinearLayout) findViewById(R.id.xiaofangren_layout);
		cardXiaofangLayout = (LinearLayout) findViewById(R.id.card_xiaofang_layout);
		phoneXfrLayout = (LinearLayout) findViewById(R.id.phone_xfr_layout);
		xiaofangText = (TextView) findViewById(R.id.xiaofangren);
		cardXfrText = (TextView) findViewById(R.id.card_xfr);
		phoneXfrText = (TextView) findViewById(R.id.phone_xfr);
		fenleiNineText = (TextView) findViewById(R.id.fenlei_nine);

		addressLayout = (LinearLayout) findViewById(R.id.address_qiye_layout);
		addressText = (TextView) findViewById(R.id.address_qiye);
		zijinText = (TextView) findViewById(R.id.zijin_qiye_bz);
	}

	/**
	 * 初始化界面监听器
	 */
	@Override
	public void initListeners() {

		// The task row is clickable only once taskLayout exists; in "bg" mode fillCompanyDetail
		// may hide it when the record has no task number.
		taskLayout.setOnClickListener(new RegisterWeibaoRefreshListener(this));
		
		// Limits the amount field to two decimal places.
		zijinText.addTextChangedListener(new DecimalLimitWatcher());

		addressLayout.setOnClickListener(new RegisterWeibaoAddressListener(this));
		// The card number field reacts to focus changes rather than clicks.
		cardXfrText.setOnFocusChangeListener(new RegisterWeibaoFocusListener(this));

		backButton.setOnClickListener(new RegisterWeibaoCloseListener(this));
		rightButton.setOnClickListener(new RegisterWeibaoCancelListener(this));
		
		// 是否设置为九小场所
		((TextView)findViewById(R.id.changsuo_nine)).addTextChangedListener(new RegisterWeibaoToggleWatcher(this));

		// 加载经济类型字典信息
		findViewById(R.id.xingzhi_danwei_layout).setOnClickListener(
				new PoliceRegionPickerListener(this, R.id.xingzhi_danwei,
						"经济类型", new String[] { "SQJW_JJLX" }, "jjlx"));
		// 加载经营状态字典信息
		findViewById(R.id.zhuangtai_qiye_layout).setOnClickListener(
				new PoliceRegionPickerListener(this, R.id.zhuangtai_qiye_bz,
						"经营状态", new String[] { "SQJW_JYZT" }, "jyzt"));

		// 加载九小场所分类
		findViewById(R.id.fenlei_nine_layout)
				.setOnClickListener(
						new PoliceRegionPickerListener(this, R.id.fenlei_nine,
								"九小场所分类", new String[] { "SQJW_JXCSFL" },
								"jxcsfl"));
		// Each dictionary row gets a PoliceRegionPickerListener carrying the target TextView id, a
		// title, a one-element code array and a short key; fillCompanyDetail uses the same views,
		// putting the label in the text and the code in the tag.
		findViewById(R.id.changsuo_nine_layout)// 加载是否九小场所
				.setOnClickListener(
						new PoliceRegionPickerListener(this, R.id.changsuo_nine,
								"是否九小场所", new String[] { "MOBILE_YN" },
								"changsuo"));
		findViewById(R.id.sfcq_layout)// 加载是否拆迁
				.setOnClickListener(
						new PoliceRegionPickerListener(this, R.id.sfcq, "是否拆迁",
								new String[] { "UEP.YES_OR_NO" }, "sfcq"));
		findViewById(R.id.gljb_layout)// 加载管理级别
				.setOnClickListener(
						new PoliceRegionPickerListener(this, R.id.gljb, "管理级别",
								new String[] { "SQJW_DWGLJB" }, "gljb"));
		findViewById(R.id.dwlx_layout)// 加载单位类型
				.setOnClickListener(
						new PoliceRegionPickerListener(this, R.id.dwlx, "单位类型",
								new String[] { "SQJW_BZWPDWLX" }, "dwlx"));

		// Submit and the second submit button use different listeners; both come back to this
		// class through saveCompany, uploadAttachments or deleteAttachment.
		yuangongLayout.setOnClickListener(new RegisterWeibaoYuangongListListener(this));
		submitButton.setOnClickListener(new RegisterWeibaoSubmitListener(this));
		submitNextButton.setOnClickListener(new RegisterWeibaoDraftListener(this));
	}

	/**
	 * 默认调用函数
	 * 
	 * @param requestCode
	 * @param resultCode
	 * @param data
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// resultCode is checked first: RESULT_OK covers photos, scans and closing, 102 covers the
		// address, and 111111 covers card JSON for request 190 or 20000, so a request code may be
		// handled in more than one branch depending on the result code.
		if (resultCode == RESULT_OK) {

			// Code 1000 marks the rental house list for refresh and closes this screen.
			if (requestCode == 1000) {
				RentalHouseListActivity.needRefresh = 1;
				// 关闭当前窗口
				finish();
			}
			// Results 666666 and 777777 carry a name and card number as plain extras; each is
			// written only when non-null and non-empty, so an empty result keeps what the user
			// typed.
			if (requestCode == 666666) {
				if (data != null) {
					String idCard = data.getStringExtra("sfzh");
					String realName = data.getStringExtra("xm");
					String faceBufferString = data.getStringExtra("xp");

					TextView realname_TextView = (TextView) findViewById(R.id.name_ower);
					if ((realName != null) && (!realName.equals(""))) {
						((TextView) findViewById(R.id.name_ower))
								.setText(realName);
					}
					if ((idCard != null) && (!idCard.equals(""))) {
						((TextView) findViewById(R.id.cardid_ower))
								.setText(idCard);
					}
				}
			} else if (requestCode == 777777) {
				if (data != null) {
					String idCard = data.getStringExtra("sfzh");
					String realName = data.getStringExtra("xm");
					String faceBufferString = data.getStringExtra("xp");

					TextView realname_TextView = (TextView) findViewById(R.id.chuzu_name);
					if ((realName != null) && (!realName.equals(""))) {
						((TextView) findViewById(R.id.chuzu_name))
								.setText(realName);
					}
					if ((idCard != null) && (!idCard.equals(""))) {
						((TextView) findViewById(R.id.cardid_chuzu))
								.setText(idCard);
					}
				}
			}

			// Photo results for codes 2 and 3 share the tile bookkeeping below; other codes leave
			// this flag false.
			boolean isPhotoChosen = false;
			switch (requestCode) {
			case 3:
				// 拍照返回
				try {
					// The camera writes to a fixed file under external storage, decoded with a 500
					// by 600 sampling target; any decode error leaves the slot as it was.
					bitmaps[currentIndex] = BitmapUtil
							.decodeSampledBitmap(
									Environment.getExternalStorageDirectory()
											+ "/images/workupload.jpg", 500,
									600);
				} catch (Exception e) {
				}
				if (bitmaps[currentIndex] != null) {
					// Stores the saved copy's path for uploadAttachments; tag 1 on the tile marks
					// it as holding a photo, which Clear_image and the reveal logic check.
					imagePaths[currentIndex] = BitmapUtil
							.saveTempBitmap(data, bitmaps[currentIndex]);
					try {
						addLayout.setVisibility(View.GONE);
						currentImageView.setVisibility(View.VISIBLE);
						currentImageView.setImageBitmap(bitmaps[currentIndex]);
						currentImageView.setTag(1);
						if (clearButton != null) {
							clearButton.setVisibility(View.VISIBLE);
						}

					} catch (Exception e) {
					}
				}
				isPhotoChosen = true;
				break;
			case 2:
				// 相册返回
				if (requestCode == 2
						&& resultCode == RESULT_OK && null != data) {
					// Resolves the gallery item through the MediaStore DATA column first and falls
					// back to MyApp.getPathFromUri when the cursor, the column or the first row is
					// missing.
					Uri selectedImage = data.getData();
					String[] filePathColumn = { MediaStore.Images.Media.DATA };
					Cursor cursor = getContentResolver().query(selectedImage,
							filePathColumn, null, null, null);
					String filePath = null;
					if (cursor != null) {
						int columnIndex = cursor
								.getColumnIndex(filePathColumn[0]);
						if (cursor.moveToFirst() && columnIndex >= 0) {
							filePath = cursor.getString(columnIndex);
						}
						// The cursor is closed on every path that opened it, whether or not a row
						// was read.
						cursor.close();
					}
					if (filePath == null) {
						filePath = MyApp.getPathFromUri(context,
								selectedImage);
					}
					// With filePath still null the decoder receives null; a null bitmap skips all
					// tile updates.
					bitmaps[currentIndex] = BitmapUtil.decodeSampledBitmap(
							filePath, 500, 600);
					if (bitmaps[currentIndex] != null) {
						imagePaths[currentIndex] = BitmapUtil.saveTempBitmap(
								data, bitmaps[currentIndex]);
						try {
							addLayout.setVisibility(View.GONE);
							currentImageView.setVisibility(View.VISIBLE);
							currentImageView
									.setImageBitmap(bitmaps[currentIndex]);
							currentImageView.setTag(1);
							if (clearButton != null) {
								clearButton.setVisibility(View.VISIBLE);
							}
						} catch (Exception e) {
						}
					}
				}
				isPhotoChosen = true;
				break;
			}

			// Choosing a photo for tile 0 or 1 reveals the next tile with an empty tag unless it
			// already shows a photo. Tile 2 is the last, so at most three new photos are taken.
			if (isPhotoChosen) {
				switch (currentIndex) {
				case 0:
					imageCount++;
					newLayout2.setVisibility(View.VISIBLE);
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
				case 2:
					break;
				}
			}

			// Codes 100000 and 20000 carry an IdCardInfo whose bytes are read as GBK text; a null
			// extra or any parse error is caught and only printed.
			if (requestCode == 100000) {
				if (data != null) {
					IdCardInfo idCardInfo = (IdCardInfo) data
							.getSerializableExtra("idcardinfo");
					try {
						String infoString = new String(
								idCardInfo.getCharInfo(), "gbk").trim();
						// Checks the single character 15 places after the "Num\"" marker; if it is
						// a quote, the user is told to turn the card and nothing is filled. If the
						// marker is missing, indexOf gives -1 and the check reads index 14
						// instead.
						int posRubbish = infoString.indexOf("Num\"");
						String isSide = infoString.substring(posRubbish + 15,
								posRubbish + 16);
						if (isSide.equals("\"")) {
							ToastUtil.show("请身份证正面对准识别框");
						} else {
							fillOwnerFromIdCard(idCardInfo);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			} else if (requestCode == 20000) {
				// Same check as above, but a valid result fills the second-person fields through
				// fillXiaofangFromIdCard.
				if (data != null) {
					IdCardInfo idCardInfo = (IdCardInfo) data
							.getSerializableExtra("idcardinfo");
					try {
						String infoString = new String(
								idCardInfo.getCharInfo(), "gbk").trim();
						int posRubbish = infoString.indexOf("Num\"");
						String isSide = infoString.substring(posRubbish + 15,
								posRubbish + 16);
						if (isSide.equals("\"")) {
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
			// A 102 result must carry extras with "xxdzvalue" and "xxdzcode"; the text, its tag
			// code and addressValue are updated together.
			Bundle extras = data.getExtras();
			TextView address = (TextView) findViewById(R.id.address_qiye);
			address.setText(extras.getString("xxdzvalue"));
			addressValue = extras.getString("xxdzvalue");
			address.setTag(extras.getString("xxdzcode"));
		} else if (requestCode == 190 && resultCode == 111111 && data != null) {
			// Card JSON must contain "name" and "cardNo"; a missing key raises JSONException,
			// which is printed, and a name already set before the failing key stays in place.
			String idCardInfo = data.getStringExtra("cardinfo");
			if (idCardInfo != null) {
				try {
					JSONObject cardInfoObj = new JSONObject(idCardInfo);
					if (cardInfoObj != null) {
						TextView address = (TextView) findViewById(R.id.name_ower);
						((TextView) findViewById(R.id.name_ower))
								.setText(cardInfoObj.getString("name"));
						((TextView) findViewById(R.id.cardid_ower))
								.setText(cardInfoObj.getString("cardNo"));
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		} else if (requestCode == 20000 && resultCode == 111111 && data != null) {
			String idCardInfo = data.getStringExtra("cardinfo");
			if (idCardInfo != null) {
				try {
					JSONObject cardInfoObj = new JSONObject(idCardInfo);
					if (cardInfoObj != null) {
						TextView address = (TextView) findViewById(R.id.xiaofangren);
						((TextView) findViewById(R.id.xiaofangren))
								.setText(cardInfoObj.getString("name"));
						((TextView) findViewById(R.id.card_xfr))
								.setText(cardInfoObj.getString("cardNo"));
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
		// The base class sees every result after the handling above, whichever branch ran.
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Parses the GBK-decoded card text as JSON and takes Name.value and Num.value into the
	 * second-person name and card fields; either exception is printed and leaves remaining fields
	 * unchanged.
	 */
	private void fillXiaofangFromIdCard(IdCardInfo idCardInfo) {
		try {
			String infoString = new String(idCardInfo.getCharInfo(), "gbk")
					.trim();
			JSONObject cardInfoObj = new JSONObject(infoString);
			TextView address = (TextView) findViewById(R.id.xiaofangren);
			((TextView) findViewById(R.id.xiaofangren)).setText(cardInfoObj
					.getJSONObject("Name").getString("value"));
			((TextView) findViewById(R.id.card_xfr)).setText(cardInfoObj
					.getJSONObject("Num").getString("value"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same parsing as fillXiaofangFromIdCard, written into the owner name and card fields instead.
	 */
	private void fillOwnerFromIdCard(IdCardInfo idCardInfo) {
		try {
			String infoString = new String(idCardInfo.getCharInfo(), "gbk")
					.trim();
			JSONObject cardInfoObj = new JSONObject(infoString);
			TextView address = (TextView) findViewById(R.id.name_ower);
			((TextView) findViewById(R.id.name_ower)).setText(cardInfoObj
					.getJSONObject("Name").getString("value"));
			((TextView) findViewById(R.id.cardid_ower)).setText(cardInfoObj
					.getJSONObject("Num").getString("value"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 弹出拍照、相册选择dialog
	 */
	private void initPicChooseDialog() {
		// Builds the camera/gallery popup once; Select_image shows it after recording which tile
		// it is for.
		View popview = LayoutInflater.from(context).inflate(
				R.layout.dialog_picsc, null);
		TextView xj = (TextView) popview.findViewById(R.id.button01);
		TextView xc = (TextView) popview.findViewById(R.id.button02);
		xj.setOnClickListener(new WeibaoCameraClickListener(this));
		xc.setOnClickListener(new WeibaoGalleryClickListener(this));

		// Focusable with a transparent background drawable, so the popup takes input and can be
		// dismissed by touching outside it.
		picChoosePopup = new PopupWindow(popview, LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		picChoosePopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		picChoosePopup.setAnimationStyle(R.style.AppBaseTheme);
		picChoosePopup.setFocusable(true);
	}

	/**
	 * Builds the first three-button popup from dialog_yzm with the listener set for the owner
	 * fields.
	 */
	private void initYzmDialog() {
		View popview = LayoutInflater.from(this).inflate(R.layout.dialog_yzm,
				null);
		TextView videoButton, nfcButton, faceButton;
		videoButton = (TextView) popview.findViewById(R.id.button01);
		nfcButton = (TextView) popview.findViewById(R.id.button02);
		faceButton = (TextView) popview.findViewById(R.id.button03);

		faceButton.setOnClickListener(new RegisterWeibaoFaceAlignListener(this));
		videoButton.setOnClickListener(new RegisterWeibaoVideoListener(this));
		nfcButton.setOnClickListener(new WeibaoNfcClickListener(this));

		yzmPopup = new PopupWindow(popview, LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		yzmPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		yzmPopup.setAnimationStyle(R.style.AppBaseTheme);
		yzmPopup.setFocusable(true);
	}

	/**
	 * Second instance of the same layout, wired to a separate listener set for the other person's
	 * fields.
	 */
	private void initSecondYzmDialog() {
		View popview = LayoutInflater.from(this).inflate(R.layout.dialog_yzm,
				null);
		TextView videoButton, nfcButton, faceButton;
		videoButton = (TextView) popview.findViewById(R.id.button01);
		nfcButton = (TextView) popview.findViewById(R.id.button02);
		faceButton = (TextView) popview.findViewById(R.id.button03);

		faceButton.setOnClickListener(new WeibaoFaceAlignClickListener(this));
		videoButton.setOnClickListener(new WeibaoVideoClickListener(this));
		nfcButton.setOnClickListener(new WeibaoNfcDialogClickListener(this));

		secondYzmPopup = new PopupWindow(popview, LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		secondYzmPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		secondYzmPopup.setAnimationStyle(R.style.AppBaseTheme);
		secondYzmPopup.setFocusable(true);
	}

	/**
	 * 加载企业详情
	 */
	final void loadCompanyDetail() {
		// Shows progress before the request; the response handler receives the result.
		MyApp.showProgress(this);
		String url = null;
		JSONObject param = new JSONObject();
		try {
			param.put("zagldwbm",
					URLEncoder.encode(id + "", "utf-8"));
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// The login code is URL-encoded but the record id is appended as it is; if encoding fails
		// url stays null and the GET is still sent with it.
		try {
			url = AppConfig.URL
					+ "mobile/dw/dwxxDetail.do?userId"
					+ "="
					+ URLEncoder.encode(
							MyApp.getPreference("logincode"),
							"utf-8") + "&zagldwbm=" + id;
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		MyApp.httpClient.get(
				url,
				new WeibaoDetailResponseHandler(this));
	}

	/**
	 * 填充单位信息详情
	 * 
	 * @param jsonObject
	 */
	final void fillCompanyDetail(JSONObject jsonObject) {
		// Every getString throws JSONException on a missing key, and the catch below ends the
		// method, so all fields after the first missing key stay unfilled.
		try {
			// fjlist is a comma-separated id list; an empty string splits into a one-element array
			// holding "", which hides the old-images row.
			String filePaths = jsonObject.getString("fjlist");
			thumbUrls = filePaths.split(",");
			// The same id list is split three times to give three separate arrays. fileIds keeps
			// the raw ids, while fileUrls and thumbUrls are rewritten in place. Example: "a1,b2"
			// gives fileUrls[0] = URL +
			// "mobile/zp/queryOne.do?type=fjxx&userId=<encoded>&pkid=a1".
			fileIds = filePaths.split(",");
			fileUrls = filePaths.split(",");
			if (fileUrls.length > 0) {
				if (fileUrls[0].equals("")) {
					oldImagesLayout.setVisibility(View.GONE);
				} else {
					oldImagesLayout.setVisibility(View.VISIBLE);
				}
			} else {
				oldImagesLayout.setVisibility(View.GONE);
			}
			// Both URLs put the encoded login code and the raw id in the query; thumbnails ask for
			// size 200.
			for (int i = 0; i < fileUrls.length; i++) {
				try {
					fileUrls[i] = AppConfig.URL
							+ "mobile/zp/queryOne" + ".do?type" + "="
							+ "fjxx" + "&userId" + "="
							+ URLEncoder.encode(
									MyApp.getPreference("logincode"),
									"utf-8") + "&pkid" + "="
							+ fileUrls[i];
					thumbUrls[i] = AppConfig.URL
							+ "mobile/zp/queryThumbnail" + ".do?size"
							+ "=200&" + "type" + "=" + "fjxx" + "&userId"
							+ "="
							+ URLEncoder.encode(
									MyApp.getPreference("logincode"),
									"utf-8") + "&pkid" + "="
							+ thumbUrls[i];
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}

			// All three old slots are hidden first, then one is shown per id; ids past the third
			// are not displayed.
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

			// Many values map the literal text "null" to empty, because getString turns a JSON
			// null into the text "null"; fields read without that check can show "null".
			TextView companyName = (TextView) findViewById(R.id.name_qiye);
			((TextView) findViewById(R.id.name_qiye)).setText(jsonObject
					.getString("dwmc"));
			((TextView) findViewById(R.id.name_ower)).setText(jsonObject
					.getString("fzXm").equals("null") ? "" : jsonObject
					.getString("fzXm"));
			((TextView) findViewById(R.id.cardid_ower)).setText(jsonObject
					.getString("fzGmsfhm").equals("null") ? ""
					: jsonObject.getString("fzGmsfhm"));
			((TextView) findViewById(R.id.phone_ower)).setText(jsonObject
					.getString("fzLxdh").equals("null") ? "" : jsonObject
					.getString("fzLxdh"));

			((TextView) findViewById(R.id.fwmjMjpfm)).setText(jsonObject
					.getString("fwmjMjpfm").equals("null") ? "" : jsonObject
					.getString("fwmjMjpfm"));
			((TextView) findViewById(R.id.name_lxr)).setText(jsonObject
					.getString("lxr"));
			((TextView) findViewById(R.id.phone_qiye)).setText(jsonObject
					.getString("lxdh").equals("null") ? "" : jsonObject
					.getString("lxdh"));
			// Dictionary fields keep the label in the text and the code in the tag, matching the
			// picker rows set up in initListeners.
			TextView dwxz = (TextView) findViewById(R.id.xingzhi_danwei);
			dwxz.setText(jsonObject.getString("jjlxdm_droplb"));
			dwxz.setTag(jsonObject.getString("jjlxdm"));
			TextView addressView = (TextView) findViewById(R.id.address_qiye);
			addressView.setText(jsonObject.getString("dwdzQhnxxdz"));
			addressView.setTag(jsonObject.getString("dwdzDzbm").trim());
			((TextView) findViewById(R.id.fzrXm)).setText(jsonObject
					.getString("sjjyrXm").equals("null") ? "" : jsonObject
					.getString("sjjyrXm"));
			((TextView) findViewById(R.id.fzrLxdh)).setText(jsonObject
					.getString("sjjyrDh").equals("null") ? "" : jsonObject
					.getString("sjjyrDh"));
			// Keeps addressValue equal to the loaded address text.
			addressValue = jsonObject.getString("dwdzQhnxxdz");
			((TextView) findViewById(R.id.shijiming_qy_bz)).setText(jsonObject
					.getString("sjmc"));
			((TextView) findViewById(R.id.tyshxydm)).setText(jsonObject
					.getString("yyzzh").equals("null") ? "" : jsonObject
					.getString("yyzzh"));
			((TextView) findViewById(R.id.zgrs)).setText(jsonObject
					.getString("zgrs").equals("null") ? "" : jsonObject
					.getString("zgrs"));

			// These three fields map "null" to empty for both text and tag, so a missing code
			// reads as an empty tag.
			TextView sfcq = (TextView) findViewById(R.id.sfcq);
			sfcq.setText(jsonObject.getString("sfcq_droplb").equals("null") ? ""
					: jsonObject.getString("sfcq_droplb"));
			sfcq.setTag(jsonObject.getString("sfcq").equals("null") ? ""
					: jsonObject.getString("sfcq"));

			TextView gljb = (TextView) findViewById(R.id.gljb);
			gljb.setText(jsonObject.getString("dwgljb_droplb").equals("null") ? ""
					: jsonObject.getString("dwgljb_droplb"));
			gljb.setTag(jsonObject.getString("dwgljb").equals("null") ? ""
					: jsonObject.getString("dwgljb"));

			TextView dwlx = (TextView) findViewById(R.id.dwlx);
			dwlx.setText(jsonObject.getString("dwlb_droplb").equals("null") ? ""
					: jsonObject.getString("dwlb_droplb"));
			dwlx.setTag(jsonObject.getString("dwlb").equals("null") ? ""
					: jsonObject.getString("dwlb"));

			TextView jyzt = (TextView) findViewById(R.id.zhuangtai_qiye_bz);
			jyzt.setText(jsonObject.getString("jyzt_droplb"));
			jyzt.setTag(jsonObject.getString("jyzt"));

			((TextView) findViewById(R.id.xiangmu_qiye_bz)).setText(jsonObject
					.getString("jyfwzy"));
			((TextView) findViewById(R.id.zijin_qiye_bz)).setText(jsonObject
					.getString("zczb"));
			// The four extra rows are shown and filled only when the label equals the literal
			// string here; any other label hides them without clearing their text.
			if ("是".equals(jsonObject.getString("sfjxcs_droplb"))) {
				fenleiNineLayout.setVisibility(View.VISIBLE);
				xiaofangLayout.setVisibility(View.VISIBLE);
				cardXiaofangLayout.setVisibility(View.VISIBLE);
				phoneXfrLayout.setVisibility(View.VISIBLE);
				fenleiNineText.setText(jsonObject.getString("jxcsfl_droplb"));
				fenleiNineText.setTag(jsonObject.getString("jxcsfl"));
				xiaofangText.setText(jsonObject.getString("xfaqzrrXm"));
				cardXfrText.setText(jsonObject.getString("xfaqzrrGmsfhm"));
				phoneXfrText.setText(jsonObject.getString("xfaqzrrLxdh"));
			} else {
				fenleiNineLayout.setVisibility(View.GONE);
				xiaofangLayout.setVisibility(View.GONE);
				cardXiaofangLayout.setVisibility(View.GONE);
				phoneXfrLayout.setVisibility(View.GONE);
			}
			TextView sfjxcs = (TextView) findViewById(R.id.changsuo_nine);
			sfjxcs.setText(jsonObject.getString("sfjxcs_droplb"));
			sfjxcs.setTag(jsonObject.getString("sfjxcs"));
			// The task row is hidden when the task number is empty or "null"; otherwise its label
			// and code are shown and the row is made visible.
			if(jsonObject.getString("ssrwbh") == null || jsonObject.getString("ssrwbh").equals("") || jsonObject.getString("ssrwbh").equals("null"))
			{
				taskLayout.setVisibility(View.GONE);
			}else
			{
				taskText.setText(jsonObject.getString("ssrwbh_droplb"));
				taskText.setTag(jsonObject.getString("ssrwbh"));
				taskLayout.setVisibility(View.VISIBLE);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Posts new photos to mobile/zp/add.do with the current relationId, which starts empty.
	 */
	final void uploadAttachments() {
		MyApp.showProgress(this);
		String url = AppConfig.URL + "mobile/zp/add" + ".do";
		RequestParams param = new RequestParams();
		param.put("type", "fjxx");
		try {
			param.put("userId",
					URLEncoder.encode(
							MyApp.getPreference("logincode"),
							"utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		param.put("relationId", relationId);
		List<String> photos = new ArrayList<String>();
		// Example: imagePaths {"/a.jpg", "", null} yields one photo, so the array below has one
		// element.
		if (imagePaths[0] != null && !imagePaths[0].equals("")
				&& !imagePaths[0].equals("null")) {
			photos.add(imagePaths[0]);
		}
		if (imagePaths[1] != null && !imagePaths[1].equals("")
				&& !imagePaths[1].equals("null")) {
			photos.add(imagePaths[1]);
		}
		if (imagePaths[2] != null && !imagePaths[2].equals("")
				&& !imagePaths[2].equals("null")) {
			photos.add(imagePaths[2]);
		}
		// Each element gives the path as fileName, a fixed PNG type and the file content encoded
		// by MyApp.encodeFile.
		JSONArray jsonStr = new JSONArray();
		for (int i = 0; i < photos.size(); i++) {
			JSONObject tempObject = new JSONObject();
			try {
				tempObject.put("fileName", photos.get(i));
				tempObject.put("type", "image/png");
				tempObject.put("affix", MyApp.encodeFile(photos.get(i)));
				jsonStr.put(tempObject);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		// The JSON array is URL-encoded and then passed through ParamEncoder; the same two steps
		// are used in saveCompany.
		try {
			param.put(
					"jsonstr",
					ParamEncoder
							.encode(URLEncoder.encode(jsonStr.toString(),
									"utf-8")));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		MyApp.httpClient.post(
				url,
				param,
				new RegisterWeibaoFinishHandler(
						this));
	}

	/**
	 * 保存企业基本信息
	 */
	final void saveCompany(JSONObject param) {
		// Sends the form as one GET query string, so the whole encoded JSON travels in the URL.
		MyApp.showProgress(this);
		String url = "";
		try {
			// Both branches share the user id, jsonstr and dwlxdm; only "bg" mode appends zagldwbm
			// with the record id. paramCode and id are added unencoded.
			if (type.equals("bg")) {
				url = AppConfig.URL
						+ "mobile/dw/saveDwxx.do?userId="
						+ URLEncoder.encode(
								MyApp.getPreference("logincode"),
								"utf-8") + "&jsonstr=" + ParamEncoder
						.encode(URLEncoder
								.encode(param.toString(), "utf-8"))
						+ "&dwlxdm=" + paramCode + "&zagldwbm=" + id;
			} else {
				url = AppConfig.URL
						+ "mobile/dw/saveDwxx.do?userId="
						+ URLEncoder.encode(
								MyApp.getPreference("logincode"),
								"utf-8") + "&jsonstr=" + ParamEncoder
						.encode(URLEncoder
								.encode(param.toString(), "utf-8"))
						+ "&dwlxdm=" + paramCode;
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// The outcome is handled by RegisterWeibaoSubmitHandler.
		MyApp.httpClient.get(url, new RegisterWeibaoSubmitHandler(this));
	}

	/**
	 * 请求任务列表数据
	 */
	private void loadTaskList() {
		// Both user fields carry the login code unencoded, together with a fixed xxycl value of
		// "2".
		RequestParams param = new RequestParams();
		param.put("userId",MyApp.getPreference("logincode"));
		param.put("slr",MyApp.getPreference("logincode"));
		param.put("xxycl", "2");
		String url = AppConfig.URL + "mobile/rw/queryRwList.do?";
		MyApp.httpClient.post(url, param, new WeibaoTaskListResponseHandler(
				this));
	}

	@Override
	public void onItemChosen(int position) {
		// Position indexes both taskNames and taskBeans, so both lists must hold an entry at it.
		if (position >= 0 && position <= taskNames.size()) {
			String xxdzName = taskNames.get(position);
			taskText.setText(xxdzName.toString());
			// The text shows the task name and the tag keeps the chosen bean's xxid for
			// submission.
			taskText.setTag(taskBeans.get(position).xxid.toString());
		}
	}

	private void initImageOptions(Context context) {
		// One placeholder drawable covers loading, empty URI and failure; RGB_565 uses 2 bytes per
		// pixel instead of ARGB_8888's 4, and both memory and disk caching are on.
		displayOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.ssp_pic)
				.showImageForEmptyUri(R.drawable.ssp_pic)
				.imageScaleType(ImageScaleType.EXACTLY)
				.showImageOnFail(R.drawable.ssp_pic).cacheInMemory(true).cacheOnDisk(true)
				.considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).build();
	}

	/**
	 * Removes a new photo and shifts later tiles down so the filled tiles stay at the front.
	 */
	public void Clear_image(View v) {
		switch (v.getId()) {
		case R.id.image_clear1:
			// Clearing tile 1 drops its path and moves the later ones down: {A, B, C} becomes {B,
			// C, ""}.
			imagePaths[0] = "";
			((ImageView) findViewById(R.id.image_1))
					.setImageResource(R.drawable.addimage);
			imagePaths[0] = imagePaths[1];
			imagePaths[1] = imagePaths[2];
			imagePaths[2] = "";
			// If tile 2 is empty the add button returns; otherwise tile 2's drawable moves into
			// tile 1.
			if (newImage2.getTag() == "") {
				addLayout.setVisibility(View.VISIBLE);
			} else {
				newImage2.setTag("");
				newImage1.setImageDrawable(newImage2
						.getDrawable());
				newLayout1.setVisibility(View.VISIBLE);
			}
			// If tile 3 is empty, tile 2 is reset and tile 3's container hidden; otherwise tile
			// 3's drawable and the photo tag move into tile 2 and tile 3 is reset.
			if (newImage3.getTag() == "") {
				clearButton = ((ImageView) findViewById(R.id.image_clear2));
				clearButton.setVisibility(View.INVISIBLE);
				newImage2.setImageResource(R.drawable.addimage);
				newImage2.setTag("");
				newLayout3.setVisibility(View.INVISIBLE);
			} else {
				newImage3.setTag("");
				newImage2.setImageDrawable(newImage3
						.getDrawable());
				newImage2.setTag(1);
				newImage3.setImageResource(R.drawable.addimage);
				clearButton = ((ImageView) findViewById(R.id.image_clear3));
				clearButton.setVisibility(View.INVISIBLE);
			}
			break;
		case R.id.image_clear2:
			// Clearing tile 2 pulls tile 3's path and picture forward, or resets tile 2 when tile
			// 3 is empty.
			imagePaths[1] = imagePaths[2];
			imagePaths[2] = "";
			if (newImage3.getTag() == "") {
				clearButton = ((ImageView) findViewById(R.id.image_clear2));
				clearButton.setVisibility(View.INVISIBLE);
				newImage2.setImageResource(R.drawable.addimage);
				newImage2.setTag("");
				newLayout3.setVisibility(View.INVISIBLE);
			} else {
				newImage2.setImageDrawable(newImage3
						.getDrawable());
				newImage2.setTag(1);
				newImage3.setImageResource(R.drawable.addimage);
				newImage3.setTag("");
				clearButton = ((ImageView) findViewById(R.id.image_clear3));
				clearButton.setVisibility(View.INVISIBLE);
			}
			break;
		case R.id.image_clear3:
			// The last tile has nothing after it, so only its own path, image, tag and the tapped
			// clear icon v are reset.
			imagePaths[2] = "";
			((ImageView) findViewById(R.id.image_3))
					.setImageResource(R.drawable.addimage);
			// Hides the clear view that was tapped.
			v.setVisibility(View.GONE);
			newImage3.setTag("");
			break;
		}
	}

	public void Select_image(View v) {
		// Records the target tile, its slot index and its clear icon, which the later photo result
		// uses; then opens the camera/gallery chooser.
		currentImageView = (ImageView) v;
		switch (v.getId()) {
		case R.id.image_1:
			((RelativeLayout) v.getParent()).setVisibility(View.VISIBLE);
			// Tile 1 also makes its own container visible before the chooser opens.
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
		// Centered over the scroll view, which must already be set up by initViews.
		picChoosePopup.showAtLocation(contentScroll, Gravity.CENTER, 0, 0);
	}

	/**
	 * 删除附件
	 * 
	 * @param ids
	 *            附件信息ID串
	 */
	final void deleteAttachment(String ids) {
		// Marks the rental house list for refresh before the request is sent, whatever its
		// outcome.
		MyApp.showProgress(this);
		RentalHouseListActivity.needRefresh = 1;
		String url = AppConfig.URL
				+ "mobile/zp/logoff.do";
		RequestParams param = new RequestParams();
		param.put("type", "fjxx");
		try {
			param.put("userId",
					URLEncoder.encode(
							MyApp.getPreference("logincode"),
							"utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// The ids string goes to logoff.do unchanged as pkid.
		param.put("pkid", ids);
		MyApp.httpClient.post(url, param, new WeibaoNextStepResponseHandler(this));
	}

	/**
	 * 弹出删除附件提醒dialog
	 */
	final void showDeletePicDialog(final String ids) {
		// Inflates a fresh popup on each call and replaces the previous picDeletePopup reference.
		View popview = LayoutInflater.from(context).inflate(
				R.layout.dialog_picdel, null);
		TextView xj = (TextView) popview.findViewById(R.id.button01);
		TextView xc = (TextView) popview.findViewById(R.id.button02);
		// The confirm button receives the ids to delete; the other button gets a listener holding
		// only this activity.
		xj.setOnClickListener(new WeibaoDialogActionListener(this, ids));
		xc.setOnClickListener(new WeibaoDismissListener(this));

		picDeletePopup = new PopupWindow(popview, LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		picDeletePopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		picDeletePopup.setAnimationStyle(R.style.AppBaseTheme);
		picDeletePopup.setFocusable(true);
		picDeletePopup.showAtLocation(contentScroll, Gravity.CENTER, 0, 0);
	}

	final void showTaskDropdown() {
		// The dropdown is two thirds of the task row width using integer math, for example 900 px
		// gives 900 * 2 / 3 = 600 px, and it opens under the task text.
		taskPopup.setWidth((taskLayout.getWidth()) * 2 / 3);
		taskPopup.showAsDropDown(taskText);
	}

}
