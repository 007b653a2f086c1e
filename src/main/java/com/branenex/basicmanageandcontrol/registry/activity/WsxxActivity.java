/*
 * Drives the screen where a user completes their profile. initLayout reads the verification result
 * passed to the screen. initViews builds two popups, binds views, collects device and hardware
 * strings and hides most form rows, and initListeners gives each control its own listener object
 * holding this activity. Photos and ID-card, face and address results come back through
 * onActivityResult, which fills fields, stores temp image paths for the two upload methods and
 * shows the address rows that match the result. submitUserInfo adds the device strings gathered in
 * initViews to the caller's parameters before posting them.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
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
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.qd.bean.AddressBean;
import com.branenex.basicmanageandcontrol.dialog.PoliceRegionPickerListener;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.BitmapUtil;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ParamEncoder;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.branenex.basicmanageandcontrol.address.view.HelpView;
import com.fenvatia.cc.idcard.vo.IdCardInfo;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户信息完善界面
 */
public class WsxxActivity extends BaseActivity {

	String extraText;

	String loginCode;

	LinearLayout idPicLayout;
	private LinearLayout idPicFrontLayout;
	private LinearLayout idPicOppositeLayout;

	private ImageView frontImageView;
	private ImageView oppositeImageView;

	EditText jinghaoEdit;
	private EditText jingwutongsjhEdit;
	private LinearLayout jiedaoLayout;
	private TextView dwAddressView;

	private TextView jianceView;
	private TextView jianceJhView;

	ImageView passwordVisibleView;

	private ImageButton headBackButton;
	EditText nameEdit;
	EditText recordEdit;
	ScrollView contentScroll;

	private Button registerButton;

	private TextView shibieView;
	TextView cardIdView;

	private String userInfoText = "";
	private List<AddressBean> addressList = new ArrayList<AddressBean>();
	String id;

	/**
	 * Photo-source popup, built once by showPhotoDialog and reused; its two buttons get the camera
	 * and album listeners.
	 */
	PopupWindow picPopup;
	/**
	 * Verification-method popup, built once by showVerifyCodeDialog; its two buttons get the video
	 * and NFC launch listeners.
	 */
	PopupWindow verifyPopup;
	/**
	 * Shared by both ID image views so the front and back previews always have the same size.
	 */
	LinearLayout.LayoutParams picLayoutParams;

	private String emptyText = "";// 空值
	private Bitmap picBitmap;
	private String frontImagePath;// 拍照保存图片路径
	private String oppositeImagePath;// 拍照保存图片路径

	/**
	 * Any value other than "1" makes initViews show the real-name dialog.
	 */
	private String yzjgCode = "0";// 验证结果

	int screenWidth;
	int screenHeight;

	/**
	 * Chooses which side a returned photo fills: 0 sets the front path and view, any other value
	 * sets the back ones.
	 */
	int picIndex = 0;

	// 设备信息
	private String deviceInfo;
	/**
	 * With deviceInfo, these strings are filled by collectDeviceInfo and read only by
	 * submitUserInfo, so they stay null until initViews has run.
	 */
	private String operatorInfo;
	private String hardwareInfo;

	@Override
	public void initLayout() {
		setContentView(new HelpView(context, R.layout.activity_registerwxxx, "WsxxActivity", "小助手"));

		// Concatenating with "" turns a missing extra into the text "null", so yzjgCode is never
		// null and a missing extra takes the "not 1" path.
		yzjgCode = "" + getIntent().getStringExtra("yzjg");

		addressList = new ArrayList<AddressBean>();
	}

	@Override
	public void initViews() {

		// Read from the saved values under "logincode"; the upload methods read the same key again
		// directly instead of using this field.
		loginCode = MyApp.getSavedValue("logincode");

		// Both popups inflate their own layouts, so they can be built before this screen's views
		// are looked up.
		showVerifyCodeDialog();
		showPhotoDialog();

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;

		// Width is a third of the screen and height a quarter minus 10 px: on a 1080 px wide
		// screen each preview is 360 by 260 px.
		picLayoutParams = new LinearLayout.LayoutParams(screenWidth / 3, screenWidth / 4 - 10);
		picLayoutParams.setMargins(0, 0, 0, 0);

		idPicLayout = (LinearLayout) findViewById(R.id.idpic_layout);

		idPicFrontLayout = (LinearLayout) findViewById(R.id.idpic_front);
		idPicOppositeLayout = (LinearLayout) findViewById(R.id.idpic_opposite);
		frontImageView = (ImageView) findViewById(R.id.image_front);
		oppositeImageView = (ImageView) findViewById(R.id.image_opposite);

		frontImageView.setLayoutParams(picLayoutParams);
		oppositeImageView.setLayoutParams(picLayoutParams);

		jianceView = (TextView) findViewById(R.id.jiance);
		jianceJhView = (TextView) findViewById(R.id.jiancejh);

		jinghaoEdit = (EditText) findViewById(R.id.jinghao);
		jingwutongsjhEdit = (EditText) findViewById(R.id.jingwutongsjh);
		jiedaoLayout = (LinearLayout) findViewById(R.id.jiedao_layout);
		dwAddressView = (TextView) findViewById(R.id.dwdizhi);

		passwordVisibleView = (ImageView) findViewById(R.id.iv_password_visible);

		contentScroll = (ScrollView) findViewById(R.id.content);
		headBackButton = (ImageButton) findViewById(R.id.head_back);
		headBackButton.setVisibility(View.VISIBLE);
		TextView headTitle = (TextView) findViewById(R.id.head_title);
		headTitle.setText("用户信息完善");
		registerButton = (Button) findViewById(R.id.register);
		shibieView = (TextView) findViewById(R.id.shibie);
		shibieView.setOnClickListener(new WsxxPopupListener(this));
		
		cardIdView = (TextView) findViewById(R.id.cardid);

		TextView cityView = (TextView) findViewById(R.id.city);
		// The city is fixed in code as text plus a code tag, and its row is then hidden, so the
		// user can't change it.
		cityView.setText("青岛市");
		cityView.setTag("370200");
		findViewById(R.id.city_layout).setVisibility(View.GONE);
		
		TextView xuanzeView = (TextView) findViewById(R.id.xuanze);

		// 设备信息
		collectDeviceInfo();

		// Compares against "1" exactly, so the "null" text from a missing extra also brings up the
		// dialog.
		if (!yzjgCode.equals("1")) {
			showRealNameDialog();
		}
		
		// Every form section and the register button start hidden; in onActivityResult, address
		// results 101, 102 and 104 each make their own subset of the address rows visible again.
		findViewById(R.id.name_layout).setVisibility(View.GONE);
		findViewById(R.id.cardid_layout).setVisibility(View.GONE);
		findViewById(R.id.gsname_layout).setVisibility(View.GONE);
		findViewById(R.id.sjname_layout).setVisibility(View.GONE);
		findViewById(R.id.qiyexz_layout).setVisibility(View.GONE);
		findViewById(R.id.xian_layout).setVisibility(View.GONE);
		findViewById(R.id.zhenjiedao_layout).setVisibility(View.GONE);
		findViewById(R.id.juweihui_layout).setVisibility(View.GONE);
		findViewById(R.id.jiedao_layout).setVisibility(View.GONE);
		findViewById(R.id.zerenqu_layout).setVisibility(View.GONE);
		findViewById(R.id.dwdizhi_layout).setVisibility(View.GONE);
		findViewById(R.id.xuanze_layout).setVisibility(View.GONE);
		findViewById(R.id.idpic_layout).setVisibility(View.GONE);
		findViewById(R.id.register).setVisibility(View.GONE);

	}

	@Override
	public void initListeners() {

		TextView dlqhTypeView = (TextView) findViewById(R.id.yhlx);
		// The user-type field is filled by the picker attached to yhlx_layout below, and this
		// watcher reacts to each change of that text.
		dlqhTypeView.addTextChangedListener(new WsxxTypeWatcher(this));
		
		cardIdView.setOnFocusChangeListener(new WsxxAddressFocusListener(this));

		idPicFrontLayout.setOnClickListener(new PopupModeZeroClickListener(this));
		idPicOppositeLayout.setOnClickListener(new PopupModeOneClickListener(this));

		jianceView.setOnClickListener(new LoginCodeClickListener(this));
		passwordVisibleView.setOnClickListener(new PasswordToggleClickListener(this));
		jianceJhView.setOnClickListener(new WsxxQueryListener(this));
		headBackButton.setOnClickListener(new WsxxCloseListener(this));

		registerButton.setOnClickListener(new SubmitRegInfoClickListener(this));

		// Each picker gets the target view id, a dialog title, one code key and a short name.
		findViewById(R.id.yhlx_layout).setOnClickListener(new PoliceRegionPickerListener(this, R.id.yhlx, "用户类型", new String[] { "SQJW_ZC_YHLX" }, "yhlx"));
		findViewById(R.id.qiyexz_layout).setOnClickListener(new PoliceRegionPickerListener(this, R.id.qiyexz, "企业类型", new String[] { "SQJW_DW_DWFL_ALL" }, "qyxz"));
        
		findViewById(R.id.xian_layout).setOnClickListener(new AddressFinderClickListener(this));
		findViewById(R.id.xuanze_layout).setOnClickListener(new AddressFinderCategoryClickListener(this));
		// The five address rows below each get a separate listener object, all built with this
		// activity.
		findViewById(R.id.jiedao_layout).setOnClickListener(new XianLayoutClickDelegate(this));
		findViewById(R.id.zhenjiedao_layout).setOnClickListener(new XianLayoutClickRelay(this));
		findViewById(R.id.juweihui_layout).setOnClickListener(new XianLayoutClickForwarder(this));
		findViewById(R.id.zerenqu_layout).setOnClickListener(new XianLayoutClickTrigger(this));
		findViewById(R.id.dwdizhi_layout).setOnClickListener(new XianLayoutClickRedirect(this));
		
		// Scrolls 20 px down after the listeners are set.
		contentScroll.smoothScrollTo(0, 20);
	}

	/**
	 * 收集设备信息
	 */
	public void collectDeviceInfo() {
		// 设备信息
		TelephonyManager tm = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
		String brand = android.os.Build.BRAND;// 品牌
		String model = android.os.Build.MODEL;// 型号
		String version = android.os.Build.VERSION.RELEASE;// 版本
		// These TelephonyManager calls rely on phone-state permission; any null value shows up as
		// "null" in the joined string.
		String imei = tm.getDeviceId();// IMEI
		String imsi = tm.getSubscriberId();// IMSI
		String mobile = tm.getLine1Number();// 手机号码
		String yys = tm.getSimOperatorName();// 运营商信息
		// Fields are joined as "label: value" pairs separated by semicolons, for example "品牌:
		// X;型号: Y;...".
		deviceInfo = "品牌: " + brand + ";型号: " + model + ";版本: Android " + version + ";IMEI: " + imei + ";IMSI: " + imsi + ";手机号码: " + mobile;
		operatorInfo = "运营商: " + yys;

		// 硬件信息
		hardwareInfo = "总内存: " + getTotalMemory() + ";当前可用内存: " + getAvailMemory() + ";CPU名称: " + getCpuName() + ";CPU最大频率: " + getMaxCpuFreq() + ";CPU最小频率: " + getMinCpuFreq()
				+ ";CPU当前频率: " + getCurCpuFreq();
	}

	/**
	 * 获得系统总内存
	 */
	private String getTotalMemory() {
		// Stays 0 when the read fails, so the method then formats zero bytes.
		long mTotal = 0;
		// /proc/meminfo读出的内核信息进行解释
		String path = "/proc/meminfo";
		try {
			// Only the first line of /proc/meminfo is read. For "MemTotal: 3848012 kB", splitting
			// on whitespace gives array[1] = "3848012", which is then multiplied by 1024 to get
			// 3940364288 bytes.
			BufferedReader br = new BufferedReader(new FileReader(path), 8192);
			String content = br.readLine();
			String[] array = content.split("\\s+");
			for (String string : array) {
				// Logs each token, using the whole line as the tag.
				Log.i(content, string + "\t");
			}
			// 获得系统总内存，单位是KB
			mTotal = Integer.valueOf(array[1]);
			// 把KB转换成Byte
			mTotal = mTotal * 1024;
			br.close();
		} catch (IOException e) {
		}
		// formatFileSize turns the byte count into a short human-readable size string for this
		// context.
		return Formatter.formatFileSize(getBaseContext(), mTotal);
	}

	/**
	 * 获得当前可用内存
	 */
	private String getAvailMemory() {
		ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
		// getMemoryInfo fills mi in place; availMem is in bytes, which is what formatFileSize
		// expects.
		am.getMemoryInfo(mi);
		// Byte转换为KB或者MB，内存大小规格化
		return Formatter.formatFileSize(getBaseContext(), mi.availMem);
	}

	/**
	 * 获取CPU最大频率（单位KHZ）
	 */
	public static String getMaxCpuFreq() {
		String result = "";
		ProcessBuilder cmd;
		try {
			// Runs cat as a separate process and reads its standard output rather than opening the
			// sysfs file directly.
			String[] args = { "/system/bin/cat", "/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq" };
			cmd = new ProcessBuilder(args);
			Process process = cmd.start();
			InputStream in = process.getInputStream();
			byte[] re = new byte[24];
			// Reads in 24-byte chunks and appends each chunk decoded as a whole buffer; trim()
			// below removes the surrounding whitespace.
			while (in.read(re) != -1) {
				result = result + new String(re);
			}
			in.close();
		} catch (IOException ex) {
			ex.printStackTrace();
			// After an IOException the result becomes "N/A", and the return line makes it "N/AHz".
			result = "N/A";
		}
		return result.trim() + "Hz";
	}

	/**
	 * 获取CPU最小频率（单位KHZ）
	 */
	public static String getMinCpuFreq() {
		String result = "";
		ProcessBuilder cmd;
		try {
			// Same steps as getMaxCpuFreq, reading cpuinfo_min_freq instead.
			String[] args = { "/system/bin/cat", "/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_min_freq" };
			cmd = new ProcessBuilder(args);
			Process process = cmd.start();
			InputStream in = process.getInputStream();
			byte[] re = new byte[24];
			while (in.read(re) != -1) {
				result = result + new String(re);
			}
			in.close();
		} catch (IOException ex) {
			ex.printStackTrace();
			result = "N/A";
		}
		return result.trim() + "Hz";
	}

	/**
	 * 实时获取CPU当前频率（单位KHZ）
	 */
	public static String getCurCpuFreq() {
		// Stays "N/A" (without "Hz") when the file can't be opened or read; otherwise it is the
		// first line, trimmed, with "Hz" appended.
		String result = "N/A";
		try {
			FileReader fr = new FileReader("/sys/devices/system/cpu/cpu0/cpufreq/scaling_cur_freq");
			BufferedReader br = new BufferedReader(fr);
			String text = br.readLine();
			result = text.trim() + "Hz";
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * cpu名称
	 */
	public static String getCpuName() {
		BufferedReader br = null;
		try {
			FileReader fw = new FileReader("/proc/cpuinfo");
			br = new BufferedReader(fw);
			String text = br.readLine();
			// Splits at the first colon plus whitespace into at most two parts: "Processor\t:
			// AArch64 Processor" gives "AArch64 Processor" as array[1].
			String[] array = text.split(":\\s+", 2);
			for (int i = 0; i < array.length; i++) {
			}
			return array[1];
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Reached only after an IOException or FileNotFoundException, so the caller's string then
		// shows "null" for the CPU name.
		return null;
	}

	/**
	 * 填充身份证信息
	 *
	 * @param idCardInfo
	 */
	private void fillIdCardInfo(IdCardInfo idCardInfo) {
		try {
			// 身份证个人信息
			String JSONIdcard = new String(idCardInfo.getCharInfo(), "gbk");

			JSONObject jsonInfo = new JSONObject(JSONIdcard.trim());
			TextView nameInfo = (TextView) findViewById(R.id.name);
			nameInfo.setText(jsonInfo.getJSONObject("Name").getString("value"));
			TextView numInfo = (TextView) findViewById(R.id.cardid);
			numInfo.setText(jsonInfo.getJSONObject("Num").getString("value"));
			TextView folkInfo = (TextView) findViewById(R.id.nation);
			// The nation list comes from the saved "minzudatas" JSON array of paramValue/paramCode
			// entries.
			String mzdatas = MyApp.getSavedValue("minzudatas");

			JSONArray mzdataList = new JSONArray(mzdatas);
			for (int i = 0; i < mzdataList.length(); i++) {
				JSONObject itemData = mzdataList.getJSONObject(i);
				// Matches by contains, not equality, and the first match wins: a Folk value "汉"
				// matches an entry whose paramValue is "汉族", and that entry's paramCode is stored
				// as the view tag.
				if (itemData.getString("paramValue").contains(jsonInfo.getJSONObject("Folk").getString("value"))) {
					folkInfo.setText(itemData.getString("paramValue"));
					folkInfo.setTag(itemData.getString("paramCode"));
					break;
				}
			}

		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	/**
	 * 提交用户信息（附带设备信息）
	 */
	void submitUserInfo(RequestParams params) {
		// Shows the loading before posting; SubmitResponseHandler handles the reply.
		MyApp.showLoading(this);
		params.put("sbjbxx", deviceInfo);
		params.put("sbyysxx", operatorInfo);
		params.put("sbyjxx", hardwareInfo);
		MyApp.httpClient.post(AppConfig.URL + "api/userInfo.do", params, new SubmitResponseHandler(this));
	}

	/**
	 * 检查用户是否已存在
	 *
	 * @param key   查询字段
	 * @param value 查询值
	 */
	final void checkUserExists(String key, String value) {
		MyApp.showLoading(this);
		RequestParams params = new RequestParams();
		// Only the key "mjjh" selects the isExistUserInfosByMjjh action; every other key uses
		// isExistUserInfos.
		if (TextUtils.equals("mjjh", key)) {
			params.put("action", "isExistUserInfosByMjjh");
		} else {
			params.put("action", "isExistUserInfos");
		}
		try {
			// The value is URL-encoded as UTF-8 before it is put. If the encoding throws, the key
			// is left out and the request is still posted.
			params.put(key, URLEncoder.encode(value, "utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		MyApp.httpClient.post(AppConfig.URL + "api/userInfo.do", params, new MessageResponseHandler(this));
	}

	/**
	 * 显示拍照窗口
	 */
	private void showPhotoDialog() {
		// 拍照
		@SuppressLint("InflateParams") View view = LayoutInflater.from(context).inflate(R.layout.dialog_picsc, null);
		TextView mb01 = (TextView) view.findViewById(R.id.button01);
		TextView mb02 = (TextView) view.findViewById(R.id.button02);
		mb01.setOnClickListener(new CameraCaptureClickListener(this));
		mb02.setOnClickListener(new PhotoAlbumClickListener(this));

		// Sized to its content. The transparent background and setFocusable(true) let the popup
		// take focus when it is shown.
		picPopup = new PopupWindow(view, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		picPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		picPopup.setAnimationStyle(R.style.AppBaseTheme);// 设置一个动画
		picPopup.setFocusable(true);
	}

	/**
	 * 显示验证窗口
	 */
	private void showVerifyCodeDialog() {
		// 验证方式
		@SuppressLint("InflateParams") View view = LayoutInflater.from(context).inflate(R.layout.dialog_yzm, null);
		TextView mb01 = (TextView) view.findViewById(R.id.button01);
		TextView mb02 = (TextView) view.findViewById(R.id.button02);
		mb01.setOnClickListener(new VideoLaunchClickListener(this));
		mb02.setOnClickListener(new NfcLaunchClickListener(this));

		verifyPopup = new PopupWindow(view, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		verifyPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		verifyPopup.setAnimationStyle(R.style.AppBaseTheme);// 设置一个动画
		verifyPopup.setFocusable(true);
	}

	/**
	 * 显示实名认证
	 */
	private void showRealNameDialog() {
		// 实名认证
		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
		// Confirming runs SmrzDialogClickListener, and cancelling runs EmptyDialogClickListener.
		dialogBuilder.setTitle("实名认证").setMessage("信息完善前请先进行实名认证！").setPositiveButton("确定", new SmrzDialogClickListener(this)).setNegativeButton("取消", new EmptyDialogClickListener(this));
		dialogBuilder.create().show();
	}

	/**
	 * 身份证照提交
	 */
	protected void uploadIdCardFront() {
		MyApp.showLoading(this);
		String URL = AppConfig.URL + "mobile/zp/add.do";
		RequestParams params = new RequestParams();
		params.put("type", "fjxx");

		try {
			params.put("userId", URLEncoder.encode(MyApp.getSavedValue("logincode"), "utf-8"));
			// The relation id is "sfz_zm_" followed by the id field, which links this upload to
			// that record; the back photo uses "sfz_fm_".
			params.put("relationId", "sfz_zm_" + id);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		List<String> paths = new ArrayList<String>();
		// A request is posted only when a front photo path exists; otherwise the loading closes again.
		if (frontImagePath != null) {
			paths.add(frontImagePath);
			JSONArray pathArray = new JSONArray();
			for (int i = 0; i < paths.size(); i++) {
				JSONObject pathObject = new JSONObject();
				try {
					pathObject.put("fileName", paths.get(i));
					pathObject.put("type", "image/png");
					// affix carries the output of MyApp.encodeFile for the image file, and
					// fileName carries its local path.
					pathObject.put("affix", MyApp.encodeFile(paths.get(i)));

					pathArray.put(pathObject);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			try {
				// The JSON array text is URL-encoded as UTF-8 and then passed through
				// ParamEncoder.encode, in that order, before being sent as jsonstr.
				params.put("jsonstr", ParamEncoder.encode(URLEncoder.encode(pathArray.toString(), "utf-8")));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			// StatusCheckResponseHandler receives the reply; the back-photo upload uses
			// ReplyStatusResponseHandler instead.
			MyApp.httpClient.post(URL, params, new StatusCheckResponseHandler(this));
		} else {
			MyApp.dismissProgressDialog();
		}
	}

	/**
	 * 身份证国徽照片提交
	 */
	protected void uploadIdCardBack() {

		// Mirrors uploadIdCardFront, using the back path, the "sfz_fm_" relation prefix and its
		// own response handler.
		MyApp.showLoading(this);
		String URL = AppConfig.URL + "mobile/zp/add.do";
		RequestParams params = new RequestParams();
		params.put("type", "fjxx");

		try {
			params.put("userId", URLEncoder.encode(MyApp.getSavedValue("logincode"), "utf-8"));
			params.put("relationId", "sfz_fm_" + id);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		List<String> paths = new ArrayList<String>();
		// A request is posted only when a back photo path exists; otherwise the loading closes again.
		if (oppositeImagePath != null) {
			paths.add(oppositeImagePath);
			JSONArray pathArray = new JSONArray();
			for (int i = 0; i < paths.size(); i++) {
				JSONObject pathObject = new JSONObject();
				try {
					pathObject.put("fileName", paths.get(i));
					pathObject.put("type", "image/png");
					pathObject.put("affix", MyApp.encodeFile(paths.get(i)));
					pathArray.put(pathObject);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			try {
				params.put("jsonstr", ParamEncoder.encode(URLEncoder.encode(pathArray.toString(), "utf-8")));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			MyApp.httpClient.post(URL, params, new ReplyStatusResponseHandler(this));
		} else {
			MyApp.dismissProgressDialog();
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Result handling has three paths: OK results go by request code (2, 3, and then 1000000
		// checked separately after the switch); request 190 with result 111111 is the face result;
		// and any other non-OK result is treated as an address result keyed by result code.
		if ((resultCode == Activity.RESULT_OK)) {
			switch (requestCode) {
				// Request 2 returns a content Uri in data, which is resolved to a file path before
				// decoding.
				case 2:
					if ((requestCode == 2) && (resultCode == Activity.RESULT_OK)) {
						if (data != null) {
							Bitmap bm;
							String p;
							Uri mUri = data.getData();
							String[] filePathColumn = { MediaStore.Images.Media.DATA };
							// With a cursor, the first row's DATA column gives the file path. A
							// null cursor, no row or no such column falls back to
							// MyApp.getPathFromUri.
							Cursor cursor = getContentResolver().query(mUri, filePathColumn, null, null, null);
							if (cursor != null) {
								int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
								p = cursor.moveToFirst() && columnIndex >= 0
										? cursor.getString(columnIndex)
										: MyApp.getPathFromUri(getBaseContext(), mUri);
								cursor.close();
							} else {
								p = MyApp.getPathFromUri(getBaseContext(), mUri);
							}

							// Decodes the file at path p, passing 500 and 600 as the size
							// arguments; a null result skips all the updates below.
							bm = BitmapUtil.decodeSampledBitmap(p, 500, 600);
							picBitmap = bm;

							if (bm != null) {
								if (picIndex == 0) {
									// saveTempBitmap returns the path that uploadIdCardFront or
									// uploadIdCardBack later posts.
									frontImagePath = BitmapUtil.saveTempBitmap(data, bm);
								} else {
									oppositeImagePath = BitmapUtil.saveTempBitmap(data, bm);
								}
								try {
									if (picIndex == 0) {
										frontImageView.setImageBitmap(bm);
										// The tag 1 marks that a photo has been placed in this
										// view.
										frontImageView.setTag(1);
									} else {
										oppositeImageView.setImageBitmap(bm);
										oppositeImageView.setTag(1);
									}
								} catch (Exception e) {
								}
							}
						}
					}
					break;
				case 3:
					try {
						// Request 3 reads a fixed file, images/workupload.jpg under external
						// storage, instead of anything in data; decode exceptions are swallowed.
						picBitmap = BitmapUtil.decodeSampledBitmap(Environment.getExternalStorageDirectory() + "/images/" + "workupload.jpg", 500, 600);
					} catch (Exception e) {
					}

					if (picBitmap != null) {
						if (picIndex == 0) {
							frontImagePath = BitmapUtil.saveTempBitmap(data, picBitmap);
						} else {
							oppositeImagePath = BitmapUtil.saveTempBitmap(data, picBitmap);
						}
						try {
							if (picIndex == 0) {
								frontImageView.setImageBitmap(picBitmap);
								frontImageView.setTag(1);
							} else {
								oppositeImageView.setImageBitmap(picBitmap);
								oppositeImageView.setTag(1);
							}
						} catch (Exception e) {
						}
					}
					break;
			}
			// Checked after the switch, so this branch runs for any OK result that carries request
			// code 1000000.
			if (requestCode == 1000000) {// 身份证信息
				if (data != null) {
					IdCardInfo idCardInfo = (IdCardInfo) data.getSerializableExtra("idcardinfo");
					try {
						String charInfo = new String(idCardInfo.getCharInfo(), "gbk").trim();
						int numindex = charInfo.indexOf("Num\"");
						// Takes the one character 15 places after where "Num\"" starts. If it is a
						// quote mark, the number value is treated as empty and a toast asks for
						// the front side; otherwise the fields are filled. Any exception here,
						// such as a bad index, is caught and printed.
						String idstr = charInfo.substring(numindex + 15, numindex + 16);// 身份证号码第一位
						if (idstr.equals("\"")) {
							ToastUtil.show("请身份证正面对准识别框");
						} else {
							fillIdCardInfo(idCardInfo);// 调用身份证显示函数
						}

					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		} else if (requestCode == 190 && resultCode == 111111 && null != data) {
			// The face result carries JSON under "cardinfo", and only its cardNo is copied into
			// the card-number view.
			String faceinfo = data.getStringExtra("cardinfo");
			if (faceinfo != null) {
				try {
					JSONObject faejs = new JSONObject(faceinfo);
					if (faejs != null) {
						TextView cardIdView = (TextView) findViewById(R.id.cardid);
						cardIdView.setText(faejs.getString("cardNo"));
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		} else {
			// 地址返回值
			switch (resultCode) {
				// Result 101 fills the county, station, township and committee values, each with
				// its code as the tag, then shows those four rows and hides the
				// responsibility-zone, unit-address and select rows.
				case 101:
					Bundle bundle101 = data.getExtras();
					TextView xianView101 = (TextView) findViewById(R.id.xian);
					xianView101.setText(bundle101.getString("xianvalue"));
					xianView101.setTag(bundle101.getString("xiancode"));

					TextView jiedaoView101 = (TextView) findViewById(R.id.jiedao);
					jiedaoView101.setText(bundle101.getString("pcsvalue"));
					jiedaoView101.setTag(bundle101.getString("pcscode"));

					TextView zhenjiedaoView101 = (TextView) findViewById(R.id.zhenjiedao);
					zhenjiedaoView101.setText(bundle101.getString("xzjdvalue"));
					zhenjiedaoView101.setTag(bundle101.getString("xzjdcode"));

					TextView juweihuiView101 = (TextView) findViewById(R.id.juweihui);
					juweihuiView101.setText(bundle101.getString("jwhvalue"));
					juweihuiView101.setTag(bundle101.getString("jwhcode"));

					findViewById(R.id.juweihui_layout).setVisibility(View.VISIBLE);
					findViewById(R.id.xian_layout).setVisibility(View.VISIBLE);
					findViewById(R.id.zhenjiedao_layout).setVisibility(View.VISIBLE);
					findViewById(R.id.jiedao_layout).setVisibility(View.VISIBLE);
					findViewById(R.id.zerenqu_layout).setVisibility(View.GONE);
					findViewById(R.id.dwdizhi_layout).setVisibility(View.GONE);
					findViewById(R.id.xuanze_layout).setVisibility(View.GONE);
					break;
				// Result 102 fills the county, station and detailed-address values; of the address
				// rows only county and select are left visible.
				case 102:
					Bundle bundle102 = data.getExtras();
					TextView xianView102 = (TextView) findViewById(R.id.xian);
					xianView102.setText(bundle102.getString("xianvalue"));
					xianView102.setTag(bundle102.getString("xiancode"));

					TextView jiedaoView102 = (TextView) findViewById(R.id.jiedao);
					jiedaoView102.setText(bundle102.getString("pcsvalue"));
					jiedaoView102.setTag(bundle102.getString("pcscode"));

					TextView xuanzeView = (TextView) findViewById(R.id.xuanze);
					xuanzeView.setText(bundle102.getString("xxdzvalue"));
					xuanzeView.setTag(bundle102.getString("xxdzcode"));

					findViewById(R.id.juweihui_layout).setVisibility(View.GONE);
					findViewById(R.id.xian_layout).setVisibility(View.VISIBLE);
					findViewById(R.id.zhenjiedao_layout).setVisibility(View.GONE);
					findViewById(R.id.jiedao_layout).setVisibility(View.GONE);
					findViewById(R.id.zerenqu_layout).setVisibility(View.GONE);
					findViewById(R.id.dwdizhi_layout).setVisibility(View.GONE);
					findViewById(R.id.xuanze_layout).setVisibility(View.VISIBLE);
					break;
				// Result 104 fills the county, station and responsibility-zone values, and shows
				// exactly those three rows.
				case 104:
					Bundle bundle104 = data.getExtras();
					TextView xianView104 = (TextView) findViewById(R.id.xian);
					xianView104.setText(bundle104.getString("xianvalue"));
					xianView104.setTag(bundle104.getString("xiancode"));

					TextView jiedaoView104 = (TextView) findViewById(R.id.jiedao);
					jiedaoView104.setText(bundle104.getString("pcsvalue"));
					jiedaoView104.setTag(bundle104.getString("pcscode"));

					TextView zerenquView104 = (TextView) findViewById(R.id.zerenqu);
					zerenquView104.setText(bundle104.getString("zrqvalue"));
					zerenquView104.setTag(bundle104.getString("zrqcode"));

					findViewById(R.id.juweihui_layout).setVisibility(View.GONE);
					findViewById(R.id.xian_layout).setVisibility(View.VISIBLE);
					findViewById(R.id.zhenjiedao_layout).setVisibility(View.GONE);
					findViewById(R.id.jiedao_layout).setVisibility(View.VISIBLE);
					findViewById(R.id.zerenqu_layout).setVisibility(View.VISIBLE);
					findViewById(R.id.dwdizhi_layout).setVisibility(View.GONE);
					findViewById(R.id.xuanze_layout).setVisibility(View.GONE);
					break;
			}
		}
	}

}
