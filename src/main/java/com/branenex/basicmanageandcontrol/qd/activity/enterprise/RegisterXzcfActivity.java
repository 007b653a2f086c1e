/*
 * Collects a unit's registration details, or edits an existing unit's details, and sends them to
 * the server. initLayout reads the mode and unit id from the intent extras, and initViews then
 * binds the form and builds the popups. In change mode ("bg"), initViews also requests the unit's
 * current detail, which fillCompanyInfo turns into field values and old photo thumbnails. Pickers
 * and other activities hand their results back through onActivityResult, which writes them into
 * fields or photo slots. Select_image must set n, img and imageChuzu before a photo result
 * arrives, because onActivityResult writes into that slot. submit checks the fields into a JSON
 * object and hands it to saveCompany, and uploadAttachments posts the picked photos kept in
 * pathFile.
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
 * 
 * 单位信息采集与变更
 */
public class RegisterXzcfActivity extends BaseActivity implements
		SpinnerAdapter.OnItemChosenListener {
	/**
	 * Mode taken from the "flag" extra: "bg" means editing an existing unit, and any other value
	 * means collecting a new one.
	 */
	String type;
	private Button rightButton, submitButton;
	private ImageButton backButton;
	private TextView titleText;
	List<String> list = new ArrayList<String>();
	SpinnerAdapter adapter1;
	PopupWindow popupWindow;
	boolean openEmployeeList;
	PopupWindow deletePopup;
	LinearLayout.LayoutParams clearParams;
	List<TaskBean.Task> tasks = new ArrayList<TaskBean.Task>();
	private SpinnerPopupWindow popupWindow3;
	int width;
	int height;
	/**
	 * Both arrays come from the comma-separated fjlist in fillCompanyInfo; fileOldUrls is
	 * rewritten into full-image request URLs, while oldFileIds keeps the raw ids.
	 */
	String[] fileOldUrls, oldFileIds;
	/**
	 * Thumbnail request URLs, one for each id in fjlist, loaded into the old-photo slots.
	 */
	private String[] oldThumbUrls;
	private TextView needCheckPhoto;
	private TextView checkhousePhoto;
	/**
	 * Index of the photo slot being filled (0 to 2), set by Select_image and read by
	 * onActivityResult to index bp and pathFile.
	 */
	int n;
	/**
	 * Starts at 1 and rises once for each pick into slot 1 or 2.
	 */
	int imageCount = 1;
	ImageView image1;
	private ImageView image2, image3, addPic;
	private DisplayImageOptions options;
	/**
	 * Clear button of the slot being filled; onActivityResult shows it after a successful pick.
	 */
	private ImageView imageChuzu;
	private RelativeLayout layout1, layout2, layout3;
	/**
	 * Decoded bitmaps by slot; Select_image only sets n to 0, 1 or 2, so only the first three
	 * entries are written.
	 */
	private Bitmap[] bp = new Bitmap[4];
	/**
	 * Saved file paths by slot, where an empty string means the slot is vacant; uploadAttachments
	 * reads entries 0 to 2.
	 */
	private String[] pathFile = new String[5];
	private RelativeLayout layout1Old;
	private RelativeLayout layout2Old;
	private RelativeLayout layout3Old;
	private ImageView image1Old;
	private ImageView image2Old;
	private ImageView image3Old;
	private ImageView clear1Old;
	private ImageView clear2Old;
	private ImageView clear3Old;
	private LinearLayout layoutOldAll;
	PopupWindow popupWindow_two;
	PopupWindow popupWindow1;
	ScrollView scroll_face;
	private ImageLoader imageLoader;
	private String paramCode;
	private String name;
	private String titleName;
	private String picPath;
	String id;
	/**
	 * Sent as the relationId parameter on photo upload; starts as an empty string.
	 */
	String relationId = "";
	/**
	 * Mirrors the address text, and is set from the intent, from the loaded detail or from the
	 * address picker result.
	 */
	private String workingaddress = "";
	LinearLayout rlxiaofangren;
	LinearLayout rlcardxiaofang;
	LinearLayout rsphone_xiaofang;
	private TextView xiaofangren_value;
	TextView card_xfren;
	private TextView phone_xffren;
	private TextView fenlei_nine_value;
	private RelativeLayout yuangongmessage;
	private LinearLayout companyaddress_value;
	/**
	 * The slot ImageView that was tapped; the next picked or captured bitmap is drawn into it.
	 */
	ImageView img;
	private Button gonext;

	// 选择图片位置
	public void Select_image(View view) {
		// Records which slot was tapped, so the result of the chooser popup lands in that slot's
		// bitmap, path and clear button.
		img = (ImageView) view;
		switch (view.getId()) {
		case R.id.image_1:
			((RelativeLayout) view.getParent()).setVisibility(View.VISIBLE);
			n = 0;
			imageChuzu = (ImageView) findViewById(R.id.image_clear1);
			break;
		case R.id.image_2:
			n = 1;
			imageChuzu = (ImageView) findViewById(R.id.image_clear2);
			break;
		case R.id.image_3:
			n = 2;
			imageChuzu = (ImageView) findViewById(R.id.image_clear3);
			break;

		default:
			break;
		}
		// Opens the photo-source chooser built in initPopupWindow1, centred over the form.
		popupWindow1.showAtLocation(scroll_face, Gravity.CENTER, 0, 0);
	}

	/**
	 * Removes a photo and shifts later photos left so filled slots stay contiguous. A slot that
	 * holds a photo carries the Integer tag 1, and an empty one carries "". The == checks compare
	 * references, and they match tags set from the "" literal because Java interns string
	 * literals.
	 */
	public void Clear_image(View btn) {
		String string = "";
		switch (btn.getId()) {
		case R.id.image_clear1:

			pathFile[0] = string;
			ImageView iv = (ImageView) findViewById(R.id.image_1);
			iv.setImageResource(R.drawable.addimage);
			// Paths shift left, for example [a, b, c] becomes [b, c, ""].
			pathFile[0] = pathFile[1];// 后面的图片路径前移

			pathFile[1] = pathFile[2];
			pathFile[2] = string;
			// 如果第二张图片是空值
			if (image2.getTag() == string) {
				// 添加图片按钮显示出来
				addLayout.setVisibility(View.VISIBLE);
			}// end
			else {// 否则
				image2.setTag(string);
				image1.setImageDrawable(image2.getDrawable());
				layout1.setVisibility(View.VISIBLE);
			}// end
			// With slot 3 empty, slot 2 becomes the empty placeholder and slot 3 is hidden;
			// otherwise slot 3's drawable moves into slot 2 and slot 3 is reset.
			if (image3.getTag() == string) {
				imageChuzu = (ImageView) findViewById(R.id.image_clear2);
				imageChuzu.setVisibility(View.INVISIBLE);
				image2.setImageResource(R.drawable.addimage);
				image2.setTag(string);
				layout3.setVisibility(View.INVISIBLE);
			} else {
				image3.setTag(string);
				image2.setImageDrawable(image3.getDrawable());
				image2.setTag(1);
				image3.setImageResource(R.drawable.addimage);
				imageChuzu = (ImageView) findViewById(R.id.image_clear3);
				imageChuzu.setVisibility(View.INVISIBLE);

			}
			break;
		case R.id.image_clear2:
			// Clearing slot 2 shifts only slot 3 forward, for example [a, b, c] becomes [a, c,
			// ""].
			pathFile[1] = pathFile[2];
			pathFile[2] = string;
			if (image3.getTag() == string) {
				imageChuzu = (ImageView) findViewById(R.id.image_clear2);
				imageChuzu.setVisibility(View.INVISIBLE);
				image2.setImageResource(R.drawable.addimage);
				image2.setTag(string);
				layout3.setVisibility(View.INVISIBLE);
			} else {
				image2.setImageDrawable(image3.getDrawable());
				image2.setTag(1);
				image3.setImageResource(R.drawable.addimage);
				image3.setTag(string);
				imageChuzu = (ImageView) findViewById(R.id.image_clear3);
				imageChuzu.setVisibility(View.INVISIBLE);
			}
			break;
		case R.id.image_clear3:
			// The last slot has nothing after it, so clearing it only blanks its path and image
			// and hides its own button.
			pathFile[2] = string;
			ImageView iv1 = (ImageView) findViewById(R.id.image_3);
			iv1.setImageResource(R.drawable.addimage);
			btn.setVisibility(View.GONE);
			// 设置默认的tag
			image3.setTag(string);
			break;
		default:
			break;
		}
	}

	// 保存单位信息
	private void saveCompany(JSONObject jsonObject) {
		// Sends the form as GET query parameters. The JSON text is URL-encoded and then passed
		// through ParamEncoder.encode, and the login code is URL-encoded. Change mode also adds
		// zagldwbm with the unit id.
		MyApp.trackActivity(this);
		String url = "";
		try {
			if (type.equals("bg")) {
				url = AppConfig.URL
						+ "mobile/dw/saveDwxx.do?userId="
						+ URLEncoder.encode(MyApp.getPref("logincode"),
								"utf-8") + "&jsonstr="
						+ ParamEncoder.encode(URLEncoder
								.encode(jsonObject.toString(), "utf-8"))
						+ "&dwlxdm=" + paramCode + "&zagldwbm=" + id;
			} else {
				url = AppConfig.URL
						+ "mobile/dw/saveDwxx.do?userId="
						+ URLEncoder.encode(MyApp.getPref("logincode"),
								"utf-8") + "&jsonstr="
						+ ParamEncoder.encode(URLEncoder
								.encode(jsonObject.toString(), "utf-8"))
						+ "&dwlxdm=" + paramCode;
			}
		} catch (UnsupportedEncodingException e) {
			// URLEncoder.encode declares UnsupportedEncodingException, so the catch is required;
			// if it is ever reached, url stays "".
			e.printStackTrace();
		}

		// The server reply is handled by SaveObjResponseHandler2.
		MyApp.httpClient.get(url, new SaveObjResponseHandler2(this));
	}

	// 采集信息图片上传
	final void uploadAttachments() {
		MyApp.trackActivity(this);

		// Posts the new photos as one multipart request to zp/add.do, tagged with type fjxx.
		String url = AppConfig.URL + "mobile/zp/add.do";
		RequestParams params = new RequestParams();
		params.put("type", "fjxx");
		try {
			params.put("userId",
					URLEncoder.encode(MyApp.getPref("logincode"), "utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		params.put("relationId", relationId);

		// Keeps only the slots that hold a real path, skipping null, empty and the literal "null",
		// in slot order; for example ["/a.png", "", "/c.png"] yields two files.
		List<String> files = new ArrayList<String>();
		if (pathFile[0] != null && !pathFile[0].equals("")
				&& !pathFile[0].equals("null")) {
			files.add(pathFile[0]);
		}
		if (pathFile[1] != null && !pathFile[1].equals("")
				&& !pathFile[1].equals("null")) {
			files.add(pathFile[1]);
		}
		if (pathFile[2] != null && !pathFile[2].equals("")
				&& !pathFile[2].equals("null")) {
			files.add(pathFile[2]);
		}

		// Each file becomes {fileName, type "image/png", affix} with the content from
		// MyApp.encodeFile; a JSONException on one file drops only that file.
		JSONArray array = new JSONArray();
		for (int i = 0; i < files.size(); i++) {
			JSONObject json = new JSONObject();
			try {
				json.put("fileName", files.get(i));
				json.put("type", "image/png");
				json.put("affix", MyApp.encodeFile(files.get(i)));
				array.put(json);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		try {
			// The array is wrapped the same way as the form in saveCompany: URL-encoded, then
			// ParamEncoder.encode.
			params.put("jsonstr",
					ParamEncoder.encode(URLEncoder.encode(array.toString(),
							"utf-8")));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		MyApp.httpClient.post(url, params, new SubmitResponseHandler3(this));
	};

	@Override
	public void initLayout() {
		// Wraps the form layout in a HelpView that carries a helper entry.
		setContentView(new HelpView(context, R.layout.activity_registerxzcf,
				"RegisterSqxfzActivity", "小助手"));

		imageLoader = ImageLoader.getInstance();
		initDisplayOptions(this);
		openEmployeeList = false;
		// type must be present, since equals is called on it here and throughout the class.
		type = getIntent().getStringExtra("flag");
		paramCode = getIntent().getStringExtra("paramCode");
		name = getIntent().getStringExtra("name");
		// Only change mode keeps the unit id; collection mode uses "" so no zagldwbm is sent.
		if (type.equals("bg")) {
			id = getIntent().getStringExtra("id");
		} else {
			id = "";
		}

		// titleName is only set when name is missing; the title text itself is built from name in
		// initViews.
		if (name == null) {
			titleName = "";
		} // end
	} // end

	@Override
	public void initViews() {

		// The popups are built first so that the listeners bound below can show them.
		initSecondPopupWindow_two();
		initPopupWindow_two();
		// 选择图片来源的对话框
		initPopupWindow1();

		needCheckPhoto = (TextView) findViewById(R.id.shibie);
		needCheckPhoto.setOnClickListener(new XzcfShowVerifyPopupListener(this));
		checkhousePhoto = (TextView) findViewById(R.id.shibie2);
		checkhousePhoto.setOnClickListener(new XzcfShowVerifyPopup2Listener(this));

		// The address text and its code tag come from the launching intent; submit needs both.
		workingaddress = getIntent().getStringExtra("xxdzvalue");
		TextView name_qiye = (TextView) findViewById(R.id.address_qiye);
		name_qiye.setText(workingaddress);
		name_qiye.setTag(getIntent().getStringExtra("xxdzcode"));
		scroll_face = (ScrollView) findViewById(R.id.content);
		rightButton = (Button) findViewById(R.id.right_Btn);
		rightButton.setText("注销");
		submitButton = (Button) findViewById(R.id.submit);
		backButton = (ImageButton) findViewById(R.id.head_back);
		titleText = (TextView) findViewById(R.id.head_title);
		yuangongmessage = (RelativeLayout) findViewById(R.id.yuangongmessage_layout);
		// Change mode shows the cancel button and the employee entry and starts the asynchronous
		// detail load; collection mode hides both.
		if (type.equals("bg")) {
			rightButton.setVisibility(View.VISIBLE);
			yuangongmessage.setVisibility(View.VISIBLE);
			titleText.setText(name + "信息变更");
			loadCompanyDetail();
		} else {
			rightButton.setVisibility(View.GONE);
			yuangongmessage.setVisibility(View.GONE);
			titleText.setText(name + "信息采集");
		}
		taskLayout = (LinearLayout) findViewById(R.id.task_layout);
		couplesrlcontent = (TextView) findViewById(R.id.task);
		// The task request is sent while list and tasks are still empty; the spinner adapter below
		// is built on that same list object.
		loadTaskList();
		// 初始化适配器
		adapter1 = new SpinnerAdapter(this, list);
		adapter1.setItems(list, 0);
		popupWindow3 = new SpinnerPopupWindow(this);
		popupWindow3.setAdapter(adapter1);
		popupWindow3.setOnItemChosenListener(this);

		gonext = (Button) findViewById(R.id.submitandgonext);
		// 获取控件
		layoutOldAll = (LinearLayout) findViewById(R.id.imgliold);
		clear1Old = (ImageView) findViewById(R.id.image_clear1old);
		clear2Old = (ImageView) findViewById(R.id.image_clear2old);
		clear3Old = (ImageView) findViewById(R.id.image_clear3old);
		clear1Old.setOnClickListener(new XzcfPhotoFirstListener(this));
		clear2Old.setOnClickListener(new ImageSlot1ClickListener(this));
		clear3Old.setOnClickListener(new ImageSlot2ClickListener(this));

		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		width = metrics.widthPixels;
		height = metrics.heightPixels;

		// Each photo container is a square of width/4 - 10 pixels with a 30-pixel left margin; on
		// a 1080-pixel-wide screen that is 260 by 260.
		clearParams = new LinearLayout.LayoutParams(
				width / 4 - 10, width / 4 - 10);
		clearParams.setMargins(30, 0, 0, 0);
		layout1 = (RelativeLayout) findViewById(R.id.layout_1);
		layout1.setLayoutParams(clearParams);
		layout2 = (RelativeLayout) findViewById(R.id.layout_2);
		layout2.setLayoutParams(clearParams);
		layout3 = (RelativeLayout) findViewById(R.id.layout_3);
		layout3.setLayoutParams(clearParams);

		layout1Old = (RelativeLayout) findViewById(R.id.layout_1old);
		layout1Old.setLayoutParams(clearParams);
		layout2Old = (RelativeLayout) findViewById(R.id.layout_2old);
		layout2Old.setLayoutParams(clearParams);
		layout3Old = (RelativeLayout) findViewById(R.id.layout_3old);
		layout3Old.setLayoutParams(clearParams);

		// New and old image views share one square size, so thumbnails line up with their
		// containers.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width / 4 - 10,
				width / 4 - 10);
		image1 = (ImageView) findViewById(R.id.image_1);
		image2 = (ImageView) findViewById(R.id.image_2);
		image3 = (ImageView) findViewById(R.id.image_3);

		image1Old = (ImageView) findViewById(R.id.image_1old);
		image2Old = (ImageView) findViewById(R.id.image_2old);
		image3Old = (ImageView) findViewById(R.id.image_3old);

		image1.setLayoutParams(params);
		image2.setLayoutParams(params);
		image3.setLayoutParams(params);

		image1Old.setLayoutParams(params);
		image2Old.setLayoutParams(params);
		image3Old.setLayoutParams(params);

		// Tapping an old thumbnail opens its detail through the listener for that position.
		image1Old.setOnClickListener(new ImageDetailFirstListener(this));
		image2Old.setOnClickListener(new ImageDetailSecondListener(this));
		image3Old.setOnClickListener(new ImageDetailThirdListener(this));

		// 添加图片控件
		addLayout = (LinearLayout) findViewById(R.id.addli);
		addText = (TextView) findViewById(R.id.add);
		addPic = (ImageView) findViewById(R.id.addpic);
		addPic.setLayoutParams(clearParams);
		addPic.setOnClickListener(new ForwardClickListener2(this));

		fenlei_nine_layout = (LinearLayout) findViewById(R.id.fenlei_nine_layout);
		rlxiaofangren = (LinearLayout) findViewById(R.id.xiaofangren_layout);
		rlcardxiaofang = (LinearLayout) findViewById(R.id.card_xiaofang_layout);
		rsphone_xiaofang = (LinearLayout) findViewById(R.id.phone_xfr_layout);

		xiaofangren_value = (TextView) findViewById(R.id.xiaofangren);
		card_xfren = (TextView) findViewById(R.id.card_xfr);
		phone_xffren = (TextView) findViewById(R.id.phone_xfr);
		fenlei_nine_value = (TextView) findViewById(R.id.fenlei_nine);
		companyaddress_value = (LinearLayout) findViewById(R.id.address_qiye_layout);

		// 重置图片
		initImgPath();
	} // end

	@Override
	public void initListeners() {

		taskLayout.setOnClickListener(new ShowTaskPopupListener2(this));

		card_xfren.setOnFocusChangeListener(new FormatOnFocusLostListener(this));

		companyaddress_value.setOnClickListener(new AddressFinderListener(this));

		backButton.setOnClickListener(new FinishActivityListener2(this));

		rightButton.setOnClickListener(new CancelSpecialListener(this));

		((TextView) findViewById(R.id.changsuo_nine))
				.addTextChangedListener(new YesNoVisibilityXzcfWatcher(this));

		card_xfren.setOnFocusChangeListener(new FormatOnFocusLostSecondListener(this));

		// 显示码表的控件与监听
		findViewById(R.id.gljb_layout).setOnClickListener(
				new PoliceRegionPickerListener(this, R.id.gljb, "管理级别",
						new String[] { "SQJW_DWGLJB" }, "gljb"));
		findViewById(R.id.fenlei_nine_layout).setOnClickListener(
				new PoliceRegionPickerListener(this, R.id.fenlei_nine,
						"九小场所分类", new String[] { "SQJW_JXCSFL" }, "jxcsfl"));
		findViewById(R.id.changsuo_nine_layout).setOnClickListener(
				new PoliceRegionPickerListener(this, R.id.changsuo_nine,
						"是否九小场所", new String[] { "MOBILE_YN" }, "changsuo"));
		findViewById(R.id.sfcq_layout).setOnClickListener(
				new PoliceRegionPickerListener(this, R.id.sfcq,
						"是否拆迁", new String[] { "UEP.YES_OR_NO" }, "sfcq"));
		yuangongmessage.setOnClickListener(new EmployeeListListener(this));
		submitButton.setOnClickListener(new ClearFlagAndSubmitListener(this));
		gonext.setOnClickListener(new SetFlagAndSubmitListener(this));

	}

	protected void submit() {
		// The resume flag is set before validation, so it stays set even if a check below returns
		// early.
		if (type.equals("bg")) {
			ChangSuoListActivity.resumeFlag = 1;
		}
		// A field counts as empty when its text or tag is null, "" or the literal "null". Required
		// fields show a toast and return with no request sent. Optional fields are sent as "".
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("xzb", AppConfig.xCoordinate);
			jsonObject.put("yzb", AppConfig.yCoordinate);
			// 房主基本信息
			TextView textORi = (TextView) findViewById(R.id.name_ower);
			if (!(textORi.getText() == null)
					&& !(textORi.getText().toString().equals(""))
					&& !(textORi.getText().toString().equals("null"))) {
				jsonObject.put("fzXm", textORi.getText().toString());
			} else {
				jsonObject.put("fzXm", "");
			}
			TextView textOC = (TextView) findViewById(R.id.cardid_ower);
			if (!(textOC.getText() == null)
					&& !(textOC.getText().toString().equals(""))
					&& !(textOC.getText().toString().equals("null"))) {
				// 18位身份证判断
				if (!(textOC.getText().toString().length() == 18)) {
					ToastUtil.show("请输入18位身份证号！");
					return;
				}
				// 18位身份证格式检测
				if (!(IdCardUtil.validate(textOC.getText().toString())
						.equals(""))) {
					// 弹出框显示格式错误
					ToastUtil.show(IdCardUtil.validate(textOC.getText()
							.toString()));
					return;
				} // end
				jsonObject.put("fzGmsfhm", textOC.getText().toString());

			} else {
				jsonObject.put("fzGmsfhm", "");
			}
			TextView textOP = (TextView) findViewById(R.id.phone_ower);
			if (!(textOP.getText() == null)
					&& !(textOP.getText().toString().equals(""))
					&& !(textOP.getText().toString().equals("null"))) {
				jsonObject.put("fzLxdh", textOP.getText().toString());
			} else {
				// The owner's phone is required, while the owner's name and id number are not.
				ToastUtil.show("房主联系方式不能为空！");
				return;
			}
			// 单位基本信息
			TextView textQN = (TextView) findViewById(R.id.name_qiye);
			if (!(textQN.getText() == null)
					&& !(textQN.getText().toString().equals(""))
					&& !(textQN.getText().toString().equals("null"))) {
				jsonObject.put("dwmc", textQN.getText().toString());
			} else {
				ToastUtil.show("企业名不能为空！");
				return;
			} // end

			TextView textQB = (TextView) findViewById(R.id.id_zhizhao);
			if (!(textQB.getText() == null)
					&& !(textQB.getText().toString().equals(""))
					&& !(textQB.getText().toString().equals("null"))) {
				jsonObject.put("yyzzh", textQB.getText().toString());
			} else {
				jsonObject.put("yyzzh", "");
			}
			TextView textQSJ = (TextView) findViewById(R.id.name_shiji);
			if (!(textQSJ.getText() == null)
					&& !(textQSJ.getText().toString().equals(""))
					&& !(textQSJ.getText().toString().equals("null"))) {
				jsonObject.put("sjmc", textQSJ.getText().toString());
			} else {
				ToastUtil.show("实际名称不能为空！");
				return;
			} // end
			TextView textJYR = (TextView) findViewById(R.id.jingyingren_qy_bz);
			if (!(textJYR.getText() == null)
					&& !(textJYR.getText().toString().equals(""))
					&& !(textJYR.getText().toString().equals("null"))) {
				jsonObject.put("sjjyrXm", textJYR.getText().toString());
			} else {
				jsonObject.put("sjjyrXm", "");
			} // end
			TextView textJP = (TextView) findViewById(R.id.phone_jyr);
			if (!(textJP.getText() == null)
					&& !(textJP.getText().toString().equals(""))
					&& !(textJP.getText().toString().equals("null"))) {
				jsonObject.put("sjjyrDh", textJP.getText().toString());
			} else {
				jsonObject.put("sjjyrDh", "");
			} // end
			TextView textFW = (TextView) findViewById(R.id.fanwei_qiye_bz);
			if (!(textFW.getText() == null)
					&& !(textFW.getText().toString().equals(""))
					&& !(textFW.getText().toString().equals("null"))) {
				jsonObject.put("jyfwzy", textFW.getText().toString());
			} else {
				jsonObject.put("jyfwzy", "");
			} // end
			TextView textLR = (TextView) findViewById(R.id.name_lxr);
			if (!(textLR.getText() == null)
					&& !(textLR.getText().toString().equals(""))
					&& !(textLR.getText().toString().equals("null"))) {
				jsonObject.put("lxr", textLR.getText().toString());
			} else {
				jsonObject.put("lxr", "");
			} // end
			TextView textLP = (TextView) findViewById(R.id.phone_qiye);
			if (!(textLP.getText() == null)
					&& !(textLP.getText().toString().equals(""))
					&& !(textLP.getText().toString().equals("null"))) {
				jsonObject.put("lxdh", textLP.getText().toString());
			} else {
				ToastUtil.show("联系电话不能为空！");
				return;
			} // end
			TextView textSFCQ = (TextView) findViewById(R.id.sfcq);
			if (!(textSFCQ.getTag() == null)
					&& !(textSFCQ.getTag().toString().equals(""))
					&& !(textSFCQ.getTag().toString().equals("null"))) {
				jsonObject.put("sfcq", textSFCQ.getTag().toString());
			} else {
				jsonObject.put("sfcq", "");
			} // end
			TextView textQWZ = (TextView) findViewById(R.id.address_qiye);
			// The address needs both visible text and a code tag; text with no code means the
			// address was typed rather than chosen, and it is rejected.
			if (!(textQWZ.getText() == null)
					&& !(textQWZ.getText().toString().equals(""))
					&& !(textQWZ.getText().toString().equals("null"))) {

				if (!(textQWZ.getTag() == null)
						&& !(textQWZ.getTag().toString().equals(""))
						&& !(textQWZ.getTag().toString().equals("null"))) {
					jsonObject.put("dwdzQhnxxdz", textQWZ.getText().toString());
					jsonObject.put("dwdzDzbm", textQWZ.getTag().toString());
				} // end
				else {
					ToastUtil.show("该地址未收录请仔细核对！");
					return;
				} // end
			} else {
				ToastUtil.show("详细地址不能为空！");
				return;
			} // end
			// 是否九小场所
			TextView sfjxText = (TextView) findViewById(R.id.changsuo_nine);
			// The yes/no choice is required. When its text is "是", the nine-small-venue category
			// becomes required and the fire-safety person's fields are added.
			if (!(sfjxText.getTag() == null)
					&& !(sfjxText.getTag().toString().equals(""))
					&& !(sfjxText.getTag().toString().equals("null"))) {
				// 九小场所
				if (sfjxText.getText().toString().equals("是")) {
					// 九小分类判断
					if (!(fenlei_nine_value.getText() == null)
							&& !(fenlei_nine_value.getText().toString()
									.equals(""))
							&& !(fenlei_nine_value.getText().toString()
									.equals("null"))) {
						// The category is sent as its tag code, not the displayed text.
						jsonObject.put("jxcsfl", fenlei_nine_value.getTag()
								.toString());
						// 消防责任人基本信息
						TextView textXFR = (TextView) findViewById(R.id.xiaofangren);
						if (!(textXFR.getText() == null)
								&& !(textXFR.getText().toString().equals(""))
								&& !(textXFR.getText().toString()
										.equals("null"))) {
							jsonObject.put("xfaqzrrXm", textXFR.getText()
									.toString());
						} else {
							jsonObject.put("xfaqzrrXm", "");
						} // end
						TextView textXFC = (TextView) findViewById(R.id.card_xfr);
						if (!(textXFC.getText() == null)
								&& !(textXFC.getText().toString().equals(""))
								&& !(textXFC.getText().toString()
										.equals("null"))) {
							// 18位身份证判断
							if (!(textXFC.getText().toString().length() == 18)) {
								ToastUtil.show("请输入18位消防责任人身份证号！");
								return;
							}
							// 18位身份证格式检测
							if (!(IdCardUtil
									.validate(textXFC.getText().toString())
									.equals(""))) {
								// 弹出框显示格式错误
								ToastUtil.show(IdCardUtil.validate(textXFC
										.getText().toString()));
								return;
							} // end
							jsonObject.put("xfaqzrrGmsfhm", textXFC.getText()
									.toString());
						} else {
							jsonObject.put("xfaqzrrGmsfhm", "");
						} // end
						TextView textXFP = (TextView) findViewById(R.id.phone_xfr);
						if (!(textXFP.getText() == null)
								&& !(textXFP.getText().toString().equals(""))
								&& !(textXFP.getText().toString()
										.equals("null"))) {
							jsonObject.put("xfaqzrrLxdh", textXFP.getText()
									.toString());
						} else {
							jsonObject.put("xfaqzrrLxdh", "");
						} // end
					} else {
						ToastUtil.show("请选择九小场所分类");
						return;
					} // end
				}
			} else {
				ToastUtil.show("请选择是否");
				return;
			} // end
			// Sent in both branches; the check above guarantees the tag is non-null here.
			jsonObject.put("sfjxcs", sfjxText.getTag().toString());

			TextView recent = (TextView) findViewById(R.id.task);
			// The related task is optional; its tag holds the task id set by onItemChosen or by
			// fillCompanyInfo.
			if (!(recent.getTag() == null)
					&& !(recent.getTag().toString().equals(""))
					&& !(recent.getTag().toString().equals("null"))) {
				jsonObject.put("ssrwbh", recent.getTag().toString());
			}
			// Change mode also identifies the unit, so the server edits it rather than creating a
			// new one.
			if (type.equals("bg")) {
				jsonObject.put("zagldwbm", id);
				jsonObject.put("dwlxdm", paramCode);
			} else {
				jsonObject.put("dwlxdm", paramCode);
			}
			TextView gljbtv = (TextView) findViewById(R.id.gljb);
			if (!(gljbtv.getTag() == null)
					&& !(gljbtv.getTag().toString().equals(""))
					&& !(gljbtv.getTag().toString().equals("null"))) {
				jsonObject.put("dwgljb", gljbtv.getTag().toString());
			}

		} catch (Exception e) {
			return;
		} // end
		saveCompany(jsonObject);
	} // end

	// 多图片选取
	@SuppressLint("InflateParams")
	private void initPopupWindow1() {
		// 加载选择图片中的控件
		View popupWindow = LayoutInflater.from(context).inflate(
				R.layout.dialog_picsc, null);
		// The two buttons choose the photo source, and their listeners start the activity whose
		// result arrives in onActivityResult.
		TextView b01 = (TextView) popupWindow.findViewById(R.id.button01);
		TextView b02 = (TextView) popupWindow.findViewById(R.id.button02);
		b01.setOnClickListener(new TakePhotoListener(this));
		b02.setOnClickListener(new TakePhotoClickListener(this));

		// Wrap-content size with a transparent background and focus, so the card floats over the
		// form and takes input while it is shown.
		popupWindow1 = new PopupWindow(popupWindow, ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		popupWindow1.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		popupWindow1.setAnimationStyle(R.style.AppBaseTheme);
		popupWindow1.setFocusable(true);
	}

	private void initPopupWindow_two() {
		// Inflates the same dialog_yzm layout as initSecondPopupWindow_two; the two popups differ
		// only in the listeners on their three buttons.
		View popupWindow_two1 = LayoutInflater.from(this).inflate(
				R.layout.dialog_yzm, null);
		TextView two_01 = (TextView) popupWindow_two1
				.findViewById(R.id.button01);
		TextView two_02 = (TextView) popupWindow_two1
				.findViewById(R.id.button02);
		TextView two_03 = (TextView) popupWindow_two1
				.findViewById(R.id.button03);
		two_03.setOnClickListener(new FaceAlignXzcfListener(this));
		two_01.setOnClickListener(new VideoOrPluginXzcfListener(this));
		two_02.setOnClickListener(new NfcMainXzcfListener(this));

		popupWindow = new PopupWindow(popupWindow_two1,
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		popupWindow.setAnimationStyle(R.style.AppBaseTheme);
		popupWindow.setFocusable(true);
	}

	// 初始化图片
	private void initImgPath() {
		// Blanks the first four of the five path entries and the pending picture path.
		for (int i = 0; i < 4; i++) {
			pathFile[i] = "";
		} // end
		picPath = "";
	}

	private void initSecondPopupWindow_two() {
		View popupWindow_two1 = LayoutInflater.from(this).inflate(
				R.layout.dialog_yzm, null);
		TextView two_01 = (TextView) popupWindow_two1
				.findViewById(R.id.button01);
		TextView two_02 = (TextView) popupWindow_two1
				.findViewById(R.id.button02);
		TextView two_03 = (TextView) popupWindow_two1
				.findViewById(R.id.button03);
		two_03.setOnClickListener(new XzcfFaceAlignmentListener(this));
		two_01.setOnClickListener(new XzcfVideoListener(this));
		two_02.setOnClickListener(new XzcfMainActivityListener(this));

		popupWindow_two = new PopupWindow(popupWindow_two1,
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		popupWindow_two.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		popupWindow_two.setAnimationStyle(R.style.AppBaseTheme);
		popupWindow_two.setFocusable(true);
	} // end

	// 图片显示效果
	private void initDisplayOptions(Context context) {
		// One placeholder image is used while loading, for an empty URI and on failure. Images are
		// cached in memory and on disk, and RGB_565 uses 2 bytes per pixel instead of 4.
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.ssp_pic)
				.showImageForEmptyUri(R.drawable.ssp_pic)
				.imageScaleType(ImageScaleType.EXACTLY)
				.showImageOnFail(R.drawable.ssp_pic).cacheInMemory(true)
				.cacheOnDisk(true).considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
	}

	@Override
	public void onItemChosen(int position) {
		// The same position indexes both list (the shown text) and tasks (the id), so the two
		// lists must stay aligned; for example, position 1 shows list[1] and tags tasks[1].xxid.
		if (position >= 0 && position <= list.size()) {
			String selectedItem = list.get(position);
			couplesrlcontent.setText(selectedItem.toString());
			couplesrlcontent.setTag(tasks.get(position).xxid.toString());
		}

	}

	/**
	 * 请求服务器返回企业详细信息
	 */
	final void loadCompanyDetail() {
		MyApp.trackActivity(this);
		JSONObject params = new JSONObject();
		try {
			params.put("zagldwbm", URLEncoder.encode("" + id, "utf-8"));
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		// The unit id goes into the URL unencoded, while the login code is URL-encoded.
		String Url = null;
		try {
			Url = AppConfig.URL
					+ "mobile/dw/dwxxDetail.do?userId="
					+ URLEncoder.encode(MyApp.getPref("logincode"), "utf-8")
					+ "&zagldwbm=" + id;
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		Log.i("urlurl", Url);
		// ObjectResponseHandler receives the detail response.
		MyApp.httpClient.get(Url, new ObjectResponseHandler(this));
	}

	// 删除旧图片附件
	final void deleteAttachment(String pkid) {
		MyApp.trackActivity(this);
		// Marks the rental house list for refresh before the delete is posted.
		RentalHouseListActivity.needRefresh = 1;
		String url = AppConfig.URL + "mobile/zp/logoff.do";
		RequestParams params = new RequestParams();
		params.put("type", "fjxx");
		try {
			params.put("userId",
					URLEncoder.encode(MyApp.getPref("logincode"), "utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		params.put("pkid", pkid);
		// Posts the attachment pkid to zp/logoff.do; ReloadResponseHandler2 handles the reply.
		MyApp.httpClient.post(url, params, new ReloadResponseHandler2(this));
	} // end

	@SuppressLint("InflateParams")
	final void showDeleteDialog(String pkid) {
		// Builds a fresh confirm popup on each call, and the confirm listener carries the pkid of
		// the photo to delete.
		View popupView = LayoutInflater.from(context).inflate(
				R.layout.dialog_picdel, null);
		TextView button = (TextView) popupView.findViewById(R.id.button01);
		TextView button2 = (TextView) popupView.findViewById(R.id.button02);
		button.setOnClickListener(new XzcfDismissThenCallListener(this, pkid));
		button2.setOnClickListener(new XzcfDismissListener(this));

		deletePopup = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		deletePopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		deletePopup.setAnimationStyle(R.style.AppBaseTheme);
		deletePopup.setFocusable(true);
		deletePopup.showAtLocation(scroll_face, Gravity.CENTER, 0, 0);
	}

	/**
	 * Fills the owner's name and id number from recognised id card data.
	 */
	private void fillOwnerFromIdCard(IdCardInfo idCard) {
		try {
			// The card's char info is decoded as GBK and parsed as JSON; the name is read from
			// Name.value and the number from Num.value. A JSON error is printed, and if it comes
			// after the name is set, that name stays.
			String info = new String(idCard.getCharInfo(), "gbk");
			JSONObject json = new JSONObject(info.trim());

			TextView rsphone_xiaofang_ow = (TextView) findViewById(R.id.name_ower);
			rsphone_xiaofang_ow = (TextView) findViewById(R.id.name_ower);
			rsphone_xiaofang_ow.setText(json.getJSONObject("Name").getString(
					"value"));

			TextView card_xiaofang = (TextView) findViewById(R.id.cardid_ower);
			card_xiaofang.setText(json.getJSONObject("Num").getString("value"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	// 填充企业原来信息
	void fillCompanyInfo(JSONObject json) {
		try {
			// The comma-separated id list is split three times into three separate arrays, so
			// rewriting one array leaves the others untouched; for example, "11,12" gives
			// ["11","12"] in each.
			String fjlist = json.getString("fjlist");
			oldThumbUrls = fjlist.split(",");
			oldFileIds = fjlist.split(",");
			fileOldUrls = fjlist.split(",");
			// String.split on an empty fjlist returns [""], so the length is 1 and the "" test is
			// what hides the old-photo row.
			if (fileOldUrls.length > 0) {
				if (fileOldUrls[0].equals("")) {
					layoutOldAll.setVisibility(View.GONE);
				} else {
					layoutOldAll.setVisibility(View.VISIBLE);
				} // end
			} // end
			else {
				layoutOldAll.setVisibility(View.GONE);
			}
			// 旧图片路径请求处理
			for (int i = 0; i < fileOldUrls.length; i++) {
				try {
					fileOldUrls[i] = AppConfig.URL
							+ "mobile/zp/queryOne.do?"
							+ "type="
							+ "fjxx"
							+ "&userId="
							+ URLEncoder.encode(MyApp.getPref("logincode"),
									"utf-8") + "&pkid=" + fileOldUrls[i];
					oldThumbUrls[i] = AppConfig.URL
							+ "mobile/zp/queryThumbnail.do?size=200&type="
							+ "fjxx"
							+ "&userId="
							+ URLEncoder.encode(MyApp.getPref("logincode"),
									"utf-8") + "&pkid=" + oldThumbUrls[i];
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			} // end
			// 加载旧图片
			layout1Old.setVisibility(View.GONE);
			layout2Old.setVisibility(View.GONE);
			layout3Old.setVisibility(View.GONE);
			// Only the first three ids get a visible slot; any further ids still get URLs but are
			// not displayed.
			for (int i = 0; i < fileOldUrls.length; i++) {
				if (i == 0) {
					layout1Old.setVisibility(View.VISIBLE);
					clear1Old.setVisibility(View.VISIBLE);
					imageLoader.displayImage(oldThumbUrls[i], image1Old, options);
				}
				if (i == 1) {
					layout2Old.setVisibility(View.VISIBLE);
					clear2Old.setVisibility(View.VISIBLE);
					imageLoader.displayImage(oldThumbUrls[i], image2Old, options);
				}
				if (i == 2) {
					layout3Old.setVisibility(View.VISIBLE);
					clear3Old.setVisibility(View.VISIBLE);
					imageLoader.displayImage(oldThumbUrls[i], image3Old, options);
				}
			}

			TextView textViewOldQIEYENAME = (TextView) findViewById(R.id.name_qiye);
			// getString throws JSONException for a missing key, which ends filling at that field;
			// later fields keep their previous values.
			textViewOldQIEYENAME.setText(json.getString("dwmc"));

			TextView textViewOldQIEYESUBVALS = (TextView) findViewById(R.id.name_shiji);
			textViewOldQIEYESUBVALS.setText(json.getString("sjmc"));

			TextView textViewOldQIEYEFANWEI = (TextView) findViewById(R.id.fanwei_qiye_bz);
			textViewOldQIEYEFANWEI.setText(json.getString("jyfwzy"));

			TextView textViewOldQIEYENADDRESS = (TextView) findViewById(R.id.address_qiye);
			textViewOldQIEYENADDRESS.setText(json.getString("dwdzQhnxxdz"));

			// 用于提交修改地址使用
			textViewOldQIEYENADDRESS.setTag(json.getString("dwdzDzbm").trim());
			workingaddress = json.getString("dwdzQhnxxdz");
			TextView textViewOldQIEYEMANGAGERNAME = (TextView) findViewById(R.id.jingyingren_qy_bz);
			textViewOldQIEYEMANGAGERNAME.setText(json.getString("sjjyrXm"));

			TextView textViewOldQIEYEMANGAGERPHONE = (TextView) findViewById(R.id.phone_jyr);
			// The server can return the literal "null", which is shown as an empty field.
			textViewOldQIEYEMANGAGERPHONE.setText(json.getString("sjjyrDh")
					.equals("null") ? "" : json.getString("sjjyrDh"));

			TextView textViewOldQIEYELINKNAME = (TextView) findViewById(R.id.name_lxr);
			textViewOldQIEYELINKNAME.setText(json.getString("lxr").equals(
					"null") ? "" : json.getString("lxr"));

			TextView textViewOldQIEYELINKPHONE = (TextView) findViewById(R.id.phone_qiye);
			textViewOldQIEYELINKPHONE.setText(json.getString("lxdh").equals(
					"null") ? "" : json.getString("lxdh"));

			TextView textViewOldQIEYENBIANHAO = (TextView) findViewById(R.id.id_zhizhao);
			textViewOldQIEYENBIANHAO.setText(json.getString("yyzzh").equals(
					"null") ? "" : json.getString("yyzzh"));

			TextView sfcq = (TextView) findViewById(R.id.sfcq);
			sfcq.setText(json.getString("sfcq_droplb").equals("null") ? "" : json.getString("sfcq_droplb"));
			sfcq.setTag(json.getString("sfcq").equals("null") ? "" : json.getString("sfcq"));

			// The fire-safety rows are shown and filled only when the server label is "是";
			// otherwise they are hidden and left unchanged.
			if ("是".equals(json.getString("sfjxcs_droplb"))) {
				fenlei_nine_layout.setVisibility(View.VISIBLE);
				rlxiaofangren.setVisibility(View.VISIBLE);
				rlcardxiaofang.setVisibility(View.VISIBLE);
				rsphone_xiaofang.setVisibility(View.VISIBLE);
				// 消防责任人信息加载
				fenlei_nine_value.setText(json.getString("jxcsfl_droplb"));
				fenlei_nine_value.setTag(json.getString("jxcsfl"));
				xiaofangren_value.setText(json.getString("xfaqzrrXm"));
				card_xfren.setText(json.getString("xfaqzrrGmsfhm"));
				phone_xffren.setText(json.getString("xfaqzrrLxdh"));
			} else {
				fenlei_nine_layout.setVisibility(View.GONE);
				rlxiaofangren.setVisibility(View.GONE);
				rlcardxiaofang.setVisibility(View.GONE);
				rsphone_xiaofang.setVisibility(View.GONE);
			} // end

			TextView changsuo = (TextView) findViewById(R.id.changsuo_nine);
			changsuo.setText(json.getString("sfjxcs_droplb"));
			changsuo.setTag(json.getString("sfjxcs"));
			// 判断是否有关联任务
			if (json.getString("ssrwbh") == null || json.getString("ssrwbh").equals("") || json.getString("ssrwbh").equals("null")) {
				taskLayout.setVisibility(View.GONE);
			} else {
				// 关联任务
				couplesrlcontent.setText(json.getString("ssrwbh_droplb"));
				couplesrlcontent.setTag(json.getString("ssrwbh"));
				taskLayout.setVisibility(View.VISIBLE);
			}

			TextView textViewOldQIEYELEVEL = (TextView) findViewById(R.id.gljb);
			textViewOldQIEYELEVEL.setText(json.getString("dwgljb_droplb").equals("null") ? "" : json.getString("dwgljb_droplb"));
			textViewOldQIEYELEVEL.setTag(json.getString("dwgljb").equals("null") ? "" : json.getString("dwgljb"));

			// 房主信息
			TextView textViewNameOw = (TextView) findViewById(R.id.name_ower);
			textViewNameOw.setText(json.getString("fzXm").equals("null") ? "" : json.getString("fzXm"));

			TextView textViewCardOw = (TextView) findViewById(R.id.cardid_ower);
			textViewCardOw.setText(json.getString("fzGmsfhm").equals("null") ? "" : json.getString("fzGmsfhm"));

			TextView textViewPhoneOw = (TextView) findViewById(R.id.phone_ower);
			textViewPhoneOw.setText(json.getString("fzLxdh").equals("null") ? "" : json.getString("fzLxdh"));
		} catch (JSONException e) {
			e.printStackTrace();
		} // end
	}

	// 填充消防人员信息
	private void fillXfrFromIdCard(IdCardInfo idCard) {
		try {
			String info = new String(idCard.getCharInfo(), "gbk");
			JSONObject json = new JSONObject(info.trim());

			TextView rsphone_xiaofang_ow = (TextView) findViewById(R.id.xiaofangren);
			rsphone_xiaofang_ow = (TextView) findViewById(R.id.xiaofangren);
			rsphone_xiaofang_ow.setText(json.getJSONObject("Name").getString("value"));

			TextView card_xiaofang = (TextView) findViewById(R.id.card_xfr);
			card_xiaofang.setText(json.getJSONObject("Num").getString("value"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	// 请求任务列表
	private void loadTaskList() {
		// The login code is sent unencoded as both userId and slr, with xxycl set to "2";
		// XzcfTaskResponseHandler handles the reply.
		RequestParams params = new RequestParams();

		params.put("userId", MyApp.getPref("logincode"));
		params.put("slr", MyApp.getPref("logincode"));
		params.put("xxycl", "2");
		String url = AppConfig.URL + "mobile/rw/queryRwList.do?";

		MyApp.httpClient.post(url, params, new XzcfTaskResponseHandler(this));
	}

	// 显示任务下拉框
	final void showTaskPopup() {
		// The dropdown is two thirds of the task row's width, for example 600 pixels for a
		// 900-pixel row, and it opens under the task text.
		popupWindow3.setWidth(taskLayout.getWidth() * 2 / 3);
		popupWindow3.showAsDropDown(couplesrlcontent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results are routed first by resultCode and then by requestCode; several checks in the
		// RESULT_OK block are independent ifs, so one result can pass more than one of them.
		if (resultCode == RESULT_OK) {
			if (requestCode == 1000) {
				// Request 1000 marks the list for refresh and finishes, but the rest of this
				// method still runs.
				RentalHouseListActivity.needRefresh = 1;
				finish();
			}
			// Request 666666 copies the name and id number extras into the owner fields, and
			// request 777777 copies them into the tenant fields; empty extras leave the fields
			// unchanged.
			if (requestCode == 666666) {
				if (data != null) {
					String sfzh = data.getStringExtra("sfzh");
					String xm = data.getStringExtra("xm");
					data.getStringExtra("xp");
					if (xm != null && !xm.equals("")) {
						((TextView) findViewById(R.id.name_ower)).setText(xm);
					}
					if (sfzh != null && !sfzh.equals("")) {
						((TextView) findViewById(R.id.cardid_ower)).setText(sfzh);
					}
				}
			} else if (requestCode == 777777 && data != null) {
				String sfzh = data.getStringExtra("sfzh");
				String xm = data.getStringExtra("xm");
				data.getStringExtra("xp");
				if (xm != null && !xm.equals("")) {
					((TextView) findViewById(R.id.chuzu_name)).setText(xm);
				}
				if (sfzh != null && !sfzh.equals("")) {
					((TextView) findViewById(R.id.cardid_chuzu)).setText(sfzh);
				}
			}
			// 选取或拍摄的图片
			boolean picked;
			switch (requestCode) {
			case 2:
				if (requestCode == 2 && resultCode == RESULT_OK && data != null) {
					Uri uri = data.getData();
					// Reads the file path from the _data column, and falls back to MyApp.getPath
					// when there is no cursor, no such column or no row.
					String[] projection = { "_data" };
					Cursor cursor = getContentResolver().query(uri, projection,
							null, null, null);
					String path;
					if (cursor != null) {
						int index = cursor.getColumnIndex(projection[0]);
						path = cursor.moveToFirst() && index >= 0 ? cursor.getString(index) : MyApp.getPath(context, uri);
						cursor.close();
					} else {
						path = MyApp.getPath(context, uri);
					}
					// Decodes the picked file with the 500 and 600 size arguments, and saves the
					// bitmap into slot n only if decoding succeeds.
					bp[n] = BitmapUtil.decodeBitmap(path, 500, 600);
					if (bp[n] != null) {
						pathFile[n] = BitmapUtil.saveBitmap(data, bp[n]);
						try {
							addLayout.setVisibility(View.GONE);
							img.setVisibility(View.VISIBLE);
							img.setImageBitmap(bp[n]);
							img.setTag(1);
							if (imageChuzu != null) {
								imageChuzu.setVisibility(View.VISIBLE);
							}
						} catch (Exception e) {
						}
					}
				}
				// picked is set for request 2 even when data was null or no bitmap was decoded, so
				// the next slot is still revealed.
				picked = true;
				break;
			case 3:
				try {
					// Camera photos are read from a fixed file under external storage, so the
					// camera request must write to that same path.
					bp[n] = BitmapUtil.decodeBitmap(
							Environment.getExternalStorageDirectory()
									+ "/images/workupload.jpg", 500, 600);
				} catch (Exception e) {
				}
				if (bp[n] != null) {
					pathFile[n] = BitmapUtil.saveBitmap(data, bp[n]);
					try {
						addLayout.setVisibility(View.GONE);
						img.setVisibility(View.VISIBLE);
						img.setImageBitmap(bp[n]);
						img.setTag(1);
						if (imageChuzu != null) {
							imageChuzu.setVisibility(View.VISIBLE);
						}
					} catch (Exception e) {
					}
				}
				picked = true;
				break;
			default:
				picked = false;
				break;
			}
			if (picked) {
				// After a pick, the slot to the right is revealed and tagged empty unless it
				// already shows a photo, so at most three slots appear. A pick into slot 3 (n is 2)
				// reveals nothing further. imageCount rises once per pick into slot 1 or 2.
				switch (n) {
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
			// 身份证识别结果
			if (requestCode == 100000) {
				if (data != null) {
					IdCardInfo idCard = (IdCardInfo) data
							.getSerializableExtra("idcardinfo");
					try {
						String info = new String(idCard.getCharInfo(), "gbk")
								.trim();
						int index = info.indexOf("Num\"");
						if (info.substring(index + 15, index + 16).equals("\"")) {
							ToastUtil.show("请身份证正面对准识别框");
						} else {
							fillOwnerFromIdCard(idCard);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			} else if (requestCode == 20000 && data != null) {
				IdCardInfo idCard = (IdCardInfo) data
						.getSerializableExtra("idcardinfo");
				try {
					String info = new String(idCard.getCharInfo(), "gbk")
							.trim();
					int index = info.indexOf("Num\"");
					if (info.substring(index + 15, index + 16).equals("\"")) {
						ToastUtil.show("请身份证正面对准识别框");
					} else {
						fillXfrFromIdCard(idCard);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} else if (resultCode == 102) {
			// 地址选择返回
			Bundle extras = data.getExtras();
			TextView address = (TextView) findViewById(R.id.address_qiye);
			address.setText(extras.getString("xxdzvalue"));
			workingaddress = extras.getString("xxdzvalue");
			address.setTag(extras.getString("xxdzcode"));
		} else if (requestCode == 190 && resultCode == 111111 && data != null) {
			String cardinfo = data.getStringExtra("cardinfo");
			if (cardinfo != null) {
				try {
					JSONObject json = new JSONObject(cardinfo);
					if (json != null) {
						((TextView) findViewById(R.id.name_ower)).setText(json
								.getString("name"));
						((TextView) findViewById(R.id.cardid_ower)).setText(json
								.getString("cardNo"));
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		} else if (requestCode == 20000 && resultCode == 111111 && data != null) {
			String cardinfo = data.getStringExtra("cardinfo");
			if (cardinfo != null) {
				try {
					JSONObject json = new JSONObject(cardinfo);
					if (json != null) {
						((TextView) findViewById(R.id.xiaofangren)).setText(json
								.getString("name"));
						((TextView) findViewById(R.id.card_xfr)).setText(json
								.getString("cardNo"));
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
		// The base class always sees the result, whichever branch ran.
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Container for the nine-small-venue category, shown or hidden together with the fire-safety
	 * rows.
	 */
	LinearLayout fenlei_nine_layout;

	/**
	 * Task text view; its tag holds the chosen task id that submit sends as ssrwbh.
	 */
	private TextView couplesrlcontent;

	LinearLayout taskLayout;

	/**
	 * Add-picture row, hidden after a successful pick and shown again when clearing leaves slot 2
	 * empty.
	 */
	LinearLayout addLayout;

	TextView addText;
}
