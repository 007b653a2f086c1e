/*
 * Runs a user registration form whose visible fields depend on the "lx" intent extra, and sends
 * its data to the server's userInfo.do and zp/add.do endpoints. initLayout reads that extra into
 * registerType, initViews binds the views, shows or hides rows for types "01" to "04" and builds
 * device, SIM and system summaries, and initListeners attaches click handlers, most of them
 * separate classes that receive this activity. initViews needs registerType from initLayout, and
 * initListeners needs the views bound in initViews. Photos from the camera (request 3) or album
 * (request 2) come back through onActivityResult, which stores a temporary file path for the front
 * or back side; uploadFrontPic and uploadBackPic later post those files. Region pickers answer
 * with result codes 101, 102 and 104, which fill both the text and the tag of the address rows.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.provider.MediaStore.MediaColumns;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.format.Formatter;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.branenex.basicmanageandcontrol.address.view.HelpView;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registration screen built on BaseActivity's initLayout, initViews and initListeners hooks; the
 * listener and response-handler classes it creates are handed this instance so they can reach its
 * fields and methods.
 */
public class RegisterActivity extends BaseActivity {
	TextView cardIdView;
	EditText usernameEdit, passwordEdit, policeNumberEdit, policePhoneEdit,
			phoneEdit;
	TextView sendCodeView;
	private TextView checkView, policeCheckView;
	ImageView passwordVisibleView;
	private LinearLayout idPicLayout, frontPicLayout, oppositePicLayout,
			streetLayout;
	ScrollView scrollView;
	private ImageView frontImageView, oppositeImageView;
	private Button registerButton;
	private ImageButton backButton;
	/**
	 * Semicolon-separated "label: value" summaries built by collectDeviceInfo and sent by
	 * uploadUserInfo; they stay null until collectDeviceInfo has run.
	 */
	private String deviceInfo, simInfo, systemInfo;
	private TextView unitAddressView;

	/**
	 * Last bitmap decoded in onActivityResult, shared by the camera and album cases.
	 */
	private Bitmap selectedBitmap;
	/**
	 * Temporary file paths written by onActivityResult; each stays null until a photo for that
	 * side is picked, and the matching upload method returns early while it is null.
	 */
	private String frontImagePath;
	private String oppositeImagePath;
	/**
	 * Appended to the relationId prefixes "sfz_zm_" and "sfz_fm_" by the two photo upload methods.
	 */
	String id;

	private List<AddressBean> addressList = new ArrayList<AddressBean>();

	private String draftCode = "";

	/**
	 * Keeps an EditText limited to ASCII letters, digits and underscore by rewriting its content
	 * after every change.
	 */
	class AlnumFilterWatcher implements TextWatcher {
		private EditText editText;

		public AlnumFilterWatcher(EditText edit) {
			editText = edit;
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			// Reads the whole current text rather than the changed range, so pasted text is
			// filtered in one pass.
			String input = editText.getText().toString();
			String tmp = filterAlphaNumeric(input.toString());
			// setText fires this watcher again; on that second call the text is already filtered
			// and equals its filtered form, so the recursion stops after one rewrite.
			if (!input.equals(tmp)) {
				editText.setText(tmp);
				// setText resets the cursor, so it is moved to the end; typing "ab-" leaves "ab"
				// with the cursor after "b".
				editText.setSelection(tmp.length());
			}
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
		}
	};

	/**
	 * Removes every character outside a-z, A-Z, 0-9 and underscore; for example "a b_1!" becomes
	 * "ab_1".
	 */
	public static String filterAlphaNumeric(String reg) {
		Pattern pattern = Pattern.compile("[^a-zA-Z0-9_]");
		Matcher matcher = pattern.matcher(reg);
		reg = matcher.replaceAll("").trim();
		return reg;
	}

	/**
	 * Caller fills the form fields into params; this adds the three device summaries under sbjbxx,
	 * sbyysxx and sbyjxx, shows the progress dialog and leaves the reply to
	 * SignupSuccessResponseHandler.
	 */
	final void uploadUserInfo(RequestParams params) {
		MyApp.showProgress(this);
		params.put("sbjbxx", deviceInfo);
		params.put("sbyysxx", simInfo);
		params.put("sbyjxx", systemInfo);
		MyApp.httpClient.post(AppConfig.URL + "api/userInfo.do", params,
				new SignupSuccessResponseHandler(this));
	}

	/**
	 * Countdown shown on the send-code label after a code request; onFinish re-enables the label
	 * that sendVerifyCode disabled.
	 */
	class SendCodeTimer extends CountDownTimer {

		public SendCodeTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// Whole seconds by integer division: 59500 ms left shows "59秒后重发".
			sendCodeView.setText(String.valueOf(millisUntilFinished / 1000)
					+ "秒后重发");
		}

		@Override
		public void onFinish() {
			sendCodeView.setText("发送验证码");
			sendCodeView.setTextColor(getResources().getColor(
					R.color.fontcolor_shenlan));
			sendCodeView.setClickable(true);
		}
	}

	/**
	 * 验证用户是否已存在
	 */
	final void checkUserExists(String type, String content) {
		// The response goes to MessageOnlyResponseHandler, which is expected to close the progress
		// dialog shown here.
		MyApp.showProgress(RegisterActivity.this);
		RequestParams params = new RequestParams();
		// TextUtils.equals also accepts a null type, which then takes the isExistUserInfos action.
		if (TextUtils.equals("mjjh", type)) {
			params.put("action", "isExistUserInfosByMjjh");
		} else {
			params.put("action", "isExistUserInfos");
		}
		try {
			// The content is sent under the key named by type itself, so "mjjh" sends the value as
			// mjjh.
			params.put(type, URLEncoder.encode(content, "utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		MyApp.httpClient.post(AppConfig.URL + "api/userInfo.do", params,
				new MessageOnlyResponseHandler(this));
	}

	/**
	 * Greys out and disables the send label before the request, so repeated taps cannot send
	 * several requests; only SendCodeTimer.onFinish makes it clickable again.
	 */
	final void sendVerifyCode(String phoneno, String code) {
		RequestParams params = new RequestParams();
		sendCodeView.setTextColor(getResources().getColor(R.color.cfyzm));
		sendCodeView.setClickable(false);
		String url = AppConfig.URL + "api/userInfo.do?";
		try {
			params.put("action",
					URLEncoder.encode("phoneRegisterVerifyCode", "utf-8"));
			// The code argument is sent as userId and the phone number as msisdn, each URL-encoded
			// before being added.
			params.put("userId", URLEncoder.encode(code, "utf-8"));
			params.put("msisdn", URLEncoder.encode(phoneno, "utf-8"));
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}

		MyApp.httpClient.post(url, params, new GetVerifyCodeResponseHandler(this));
	}

	/**
	 * Built once by showPicPopup from initViews and reused for both the front and the back photo.
	 */
	PopupWindow picPopup;

	// 创建选择相机、相册的popup
	private void showPicPopup() {
		// Only builds the popup; showing it is left to the photo layout click listeners, and
		// button01 and button02 route to the camera and album listeners.
		View popupView = LayoutInflater.from(context).inflate(R.layout.dialog_picsc,
				null);
		TextView btn01 = (TextView) popupView.findViewById(R.id.button01);
		TextView btn02 = (TextView) popupView.findViewById(R.id.button02);
		btn01.setOnClickListener(new TakePhotoClickListener(this));
		btn02.setOnClickListener(new PickFromAlbumClickListener(this));

		picPopup = new PopupWindow(popupView, LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// A background drawable together with setFocusable(true) lets the popup take focus, so
		// touches outside it and the back key dismiss it.
		picPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		picPopup.setAnimationStyle(R.style.AppBaseTheme);
		picPopup.setFocusable(true);
	}

	/**
	 * Reads the first line of /proc/meminfo, such as "MemTotal:  3867240 kB", and splits it on
	 * whitespace into ["MemTotal:", "3867240", "kB"].
	 */
	private String getTotalMemory() {
		long total = 0;
		String line;
		try {
			FileReader fileReader = new FileReader("/proc/meminfo");
			BufferedReader reader = new BufferedReader(fileReader, 8192);
			line = reader.readLine();
			String[] fields = line.split("\\s+");
			for (String num : fields) {
				// Logs each field with the whole line as the log tag.
				Log.i(line, num + "\t");
			}
			// Multiplying by 1024L makes the product a long: 3867240 * 1024 is about 3.96e9,
			// beyond the int range.
			total = (Integer.valueOf(fields[1]).intValue()) * 1024L;// 获得系统总内存，单位是KB，乘以1024转换为Byte
			reader.close();
		} catch (IOException e) {
		}
		// If reading fails, total is still 0, so the formatted size of zero bytes is returned.
		return Formatter.formatFileSize(getBaseContext(), total);// Byte转换为KB或者MB，内存大小规格化
	}

	// 获取当前可用内存大小
	private String getAvailableMemory() {
		// availMem from ActivityManager.MemoryInfo is in bytes and is formatted to a readable size
		// the same way as the total.
		ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
		am.getMemoryInfo(mi);
		return Formatter.formatFileSize(getBaseContext(), mi.availMem);// 将获取的内存大小规格化
	}

	// 获取CPU最大频率（单位KHZ）
	// "/system/bin/cat" 命令行
	// "/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq" 存储最大频率的文件的路径
	public static String getCpuMaxFreq() {
		// Runs cat on the frequency file and reads its output in 24-byte chunks; each chunk is
		// turned into a String of all 24 bytes, and trim() strips the trailing zero bytes along
		// with the newline.
		String result = "";
		ProcessBuilder cmd;
		try {
			String[] args = { "/system/bin/cat",
					"/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq" };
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
			// On failure the method returns "N/AHz" because the suffix is added after the catch.
			result = "N/A";
		}
		return result.trim() + "Hz";
	}

	// 获取CPU最小频率（单位KHZ）
	public static String getCpuMinFreq() {
		// Same process as getCpuMaxFreq, reading the minimum frequency file instead.
		String result = "";
		ProcessBuilder cmd;
		try {
			String[] args = { "/system/bin/cat",
					"/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_min_freq" };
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

	// 实时获取CPU当前频率（单位KHZ）
	public static String getCpuCurFreq() {
		// Reads the current frequency file directly; if opening or reading fails, "N/A" is
		// returned without the "Hz" suffix.
		String result = "N/A";
		try {
			FileReader fr = new FileReader(
					"/sys/devices/system/cpu/cpu0/cpufreq/scaling_cur_freq");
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

	// 获取系统CPU型号
	public static String getCpuModel() {
		// Splits the first line of /proc/cpuinfo at the first colon followed by whitespace into at
		// most two parts and returns the second, so "Processor\t: AArch64 Processor rev 4" gives
		// "AArch64 Processor rev 4".
		try {
			FileReader fr = new FileReader("/proc/cpuinfo");
			BufferedReader br = new BufferedReader(fr);
			String text = br.readLine();
			String[] array = text.split(":\\s+", 2);
			for (int i = 0; i < array.length; i++) {

			}
			return array[1];
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Null here is concatenated by collectDeviceInfo as the text "null".
		return null;
	}

	/**
	 * Value of the "lx" extra; initViews calls equals on it, so the launching intent has to supply
	 * that extra.
	 */
	String registerType;

	@Override
	public void initLayout() {
		// HelpView wraps the registration layout together with a helper label.
		setContentView(new HelpView(context, R.layout.activity_register,
				"RegisterActivity", "小助手"));

		Intent initIntent = getIntent();
		registerType = initIntent.getStringExtra("lx");
		addressList = new ArrayList<AddressBean>();
	}

	int screenWidth, screenHeight;
	LinearLayout.LayoutParams imageLayoutParams;

	@Override
	public void initViews() {
		// Built before the listeners are attached, so the photo layout handlers find picPopup
		// already created.
		showPicPopup();
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;

		int itemMargin = 10;
		// Photo views are a third of the screen wide and a quarter high minus 10 px: on a 1080 px
		// screen that is 360 x 260.
		int itemHeight = screenWidth / 4 - itemMargin;
		int itemWidth = screenWidth / 3;
		// 照片模块
		imageLayoutParams = new LinearLayout.LayoutParams(itemWidth, itemHeight);
		imageLayoutParams.setMargins(0, 0, 0, 0);
		idPicLayout = (LinearLayout) findViewById(R.id.idpic_layout);
		frontPicLayout = (LinearLayout) findViewById(R.id.idpic_front);
		oppositePicLayout = (LinearLayout) findViewById(R.id.idpic_opposite);
		frontImageView = (ImageView) findViewById(R.id.image_front);
		oppositeImageView = (ImageView) findViewById(R.id.image_opposite);
		frontImageView.setLayoutParams(imageLayoutParams);
		oppositeImageView.setLayoutParams(imageLayoutParams);

		sendCodeView = ((TextView) findViewById(R.id.send));
		checkView = ((TextView) findViewById(R.id.jiance));
		policeCheckView = ((TextView) findViewById(R.id.jiancejh));
		usernameEdit = ((EditText) findViewById(R.id.username));
		policeNumberEdit = ((EditText) findViewById(R.id.jinghao));
		policePhoneEdit = ((EditText) findViewById(R.id.jingwutongsjh));
		phoneEdit = ((EditText) findViewById(R.id.telid));
		streetLayout = (LinearLayout) findViewById(R.id.jiedao_layout);
		unitAddressView = (TextView) findViewById(R.id.dwdizhi);
		passwordEdit = ((EditText) findViewById(R.id.userpass));
		passwordVisibleView = (ImageView) findViewById(R.id.iv_password_visible);
		scrollView = (ScrollView) findViewById(R.id.content);
		backButton = (ImageButton) findViewById(R.id.head_back);
		backButton.setVisibility(ViewGroup.VISIBLE);
		TextView title = ((TextView) findViewById(R.id.head_title));
		title.setText("用户注册");
		registerButton = (Button) findViewById(R.id.register);
		cardIdView = (TextView) findViewById(R.id.cardid);
		TextView city = (TextView) findViewById(R.id.city);

		// The city row is prefilled with fixed text and a fixed tag code, then hidden, so the user
		// never chooses a city.
		city.setText("青岛市");
		city.setTag("370200");
		findViewById(R.id.city_layout).setVisibility(ViewGroup.GONE);
		TextView xuanze = (TextView) findViewById(R.id.xuanze);

		// Each type shows a different set of rows; a value other than "01" to "04" leaves every
		// row as the layout defines it.
		if (registerType.equals("02")) {
			xuanze.setText("选择单位地址及派出所");

			findViewById(R.id.sfxjy_layout).setVisibility(ViewGroup.GONE);
			findViewById(R.id.name_layout).setVisibility(ViewGroup.GONE);
			findViewById(R.id.cardid_layout).setVisibility(ViewGroup.VISIBLE);
			findViewById(R.id.gsname_layout).setVisibility(ViewGroup.VISIBLE);
			findViewById(R.id.sjname_layout).setVisibility(ViewGroup.VISIBLE);
			findViewById(R.id.qiyexz_layout).setVisibility(ViewGroup.VISIBLE);

			findViewById(R.id.xian_layout).setVisibility(ViewGroup.GONE);
			findViewById(R.id.zhenjiedao_layout).setVisibility(ViewGroup.GONE);
			findViewById(R.id.juweihui_layout).setVisibility(ViewGroup.GONE);
			findViewById(R.id.jiedao_layout).setVisibility(ViewGroup.GONE);
			findViewById(R.id.zerenqu_layout).setVisibility(ViewGroup.GONE);
			// Every branch starts with the detailed address rows hidden; they appear only when a
			// picker returns result 101, 102 or 104.
			findViewById(R.id.dwdizhi_layout).setVisibility(ViewGroup.GONE);

			findViewById(R.id.send).setVisibility(ViewGroup.VISIBLE);
			findViewById(R.id.yanzhengma_layout).setVisibility(
					ViewGroup.VISIBLE);
			// Type "02" shows the gsname, sjname and qiyexz rows and hides name and the ID photo
			// block.
			idPicLayout.setVisibility(ViewGroup.GONE);
		} else if (registerType.equals("01")) {
			xuanze.setText("选择派出所及居委会");

			findViewById(R.id.name_layout).setVisibility(ViewGroup.VISIBLE);;
			findViewById(R.id.cardid_layout).setVisibility(ViewGroup.VISIBLE);;
			findViewById(R.id.sfxjy_layout).setVisibility(ViewGroup.VISIBLE);;
			findViewById(R.id.gsname_layout).setVisibility(ViewGroup.GONE);
			findViewById(R.id.sjname_layout).setVisibility(ViewGroup.GONE);
			findViewById(R.id.qiyexz_layout).setVisibility(ViewGroup.GONE);

			findViewById(R.id.juweihui_layout).setVisibility(ViewGroup.GONE);;
			findViewById(R.id.xian_layout).setVisibility(ViewGroup.GONE);;
			findViewById(R.id.zhenjiedao_layout).setVisibility(ViewGroup.GONE);;
			findViewById(R.id.jiedao_layout).setVisibility(ViewGroup.GONE);;
			findViewById(R.id.zerenqu_layout).setVisibility(ViewGroup.GONE);;
			findViewById(R.id.dwdizhi_layout).setVisibility(ViewGroup.GONE);;
			idPicLayout.setVisibility(ViewGroup.GONE);

			findViewById(R.id.send).setVisibility(ViewGroup.VISIBLE);
			findViewById(R.id.yanzhengma_layout).setVisibility(
					ViewGroup.VISIBLE);
		} else if (registerType.equals("03")) {
			xuanze.setText("选择派出所及居委会");

			findViewById(R.id.name_layout).setVisibility(ViewGroup.VISIBLE);;
			findViewById(R.id.cardid_layout).setVisibility(ViewGroup.VISIBLE);;
			findViewById(R.id.sfxjy_layout).setVisibility(ViewGroup.GONE);;
			findViewById(R.id.gsname_layout).setVisibility(ViewGroup.GONE);
			findViewById(R.id.sjname_layout).setVisibility(ViewGroup.GONE);
			findViewById(R.id.qiyexz_layout).setVisibility(ViewGroup.GONE);

			findViewById(R.id.juweihui_layout).setVisibility(ViewGroup.GONE);;
			findViewById(R.id.xian_layout).setVisibility(ViewGroup.GONE);;
			findViewById(R.id.zhenjiedao_layout).setVisibility(ViewGroup.GONE);;
			findViewById(R.id.jiedao_layout).setVisibility(ViewGroup.GONE);;
			findViewById(R.id.zerenqu_layout).setVisibility(ViewGroup.GONE);;
			findViewById(R.id.dwdizhi_layout).setVisibility(ViewGroup.GONE);;

			findViewById(R.id.send).setVisibility(ViewGroup.VISIBLE);
			findViewById(R.id.yanzhengma_layout).setVisibility(
					ViewGroup.VISIBLE);
		} else if (registerType.equals("04")) {
			// Type "04" shows the jinghao and username rows and the jingwutongsjh field, and hides
			// the telid field.
			xuanze.setText("选择派出所及责任区");

			findViewById(R.id.sfxjy_layout).setVisibility(ViewGroup.GONE);;
			findViewById(R.id.jinghao_layout).setVisibility(ViewGroup.VISIBLE);;
			findViewById(R.id.username_layout).setVisibility(ViewGroup.VISIBLE);;
			findViewById(R.id.telid).setVisibility(ViewGroup.GONE);;
			findViewById(R.id.gsname_layout).setVisibility(ViewGroup.GONE);
			findViewById(R.id.sjname_layout).setVisibility(ViewGroup.GONE);
			findViewById(R.id.qiyexz_layout).setVisibility(ViewGroup.GONE);

			findViewById(R.id.send).setVisibility(ViewGroup.VISIBLE);
			findViewById(R.id.jingwutongsjh).setVisibility(ViewGroup.VISIBLE);

			findViewById(R.id.juweihui_layout).setVisibility(ViewGroup.GONE);;
			findViewById(R.id.xian_layout).setVisibility(ViewGroup.GONE);;
			findViewById(R.id.zhenjiedao_layout).setVisibility(ViewGroup.GONE);;
			findViewById(R.id.jiedao_layout).setVisibility(ViewGroup.GONE);;
			findViewById(R.id.zerenqu_layout).setVisibility(ViewGroup.GONE);;
			findViewById(R.id.dwdizhi_layout).setVisibility(ViewGroup.GONE);;
			findViewById(R.id.yanzhengma_layout).setVisibility(
					ViewGroup.VISIBLE);
			findViewById(R.id.cardid_layout).setVisibility(ViewGroup.VISIBLE);
			idPicLayout.setVisibility(ViewGroup.GONE);
		}

		// Runs last, so the summaries exist before any registration request can be sent.
		collectDeviceInfo();
	}

	@Override
	public void initListeners() {
		cardIdView.setOnFocusChangeListener(new IdNumberFocusListener(this));

		frontPicLayout.setOnClickListener(new PopupShowClickListener(this));
		oppositePicLayout
				.setOnClickListener(new ShowPopupClickListener(this));

		sendCodeView.setOnClickListener(new RegisterClickListener2(this));
		checkView.setOnClickListener(new SaveLoginCodeClickListener(this));
		// Username and password are both limited to letters, digits and underscore while typing.
		usernameEdit.addTextChangedListener(new AlnumFilterWatcher(usernameEdit));
		passwordEdit.addTextChangedListener(new AlnumFilterWatcher(passwordEdit));
		passwordVisibleView
				.setOnClickListener(new PasswordVisibilityClickListener(this));
		policeCheckView.setOnClickListener(new SaveAlarmNumberClickListener(
				this));
		backButton.setOnClickListener(new FinishClickListener(this));
		registerButton.setOnClickListener(new RegisterClickListener3(this));

		// The qiyexz row opens a picker that writes into R.id.qiyexz, titled with the given label
		// and fed by the SQJW_DW_DWFL_ALL list under key "qyxz".
		findViewById(R.id.qiyexz_layout).setOnClickListener(
				new PoliceRegionPickerListener(RegisterActivity.this,
						R.id.qiyexz, "企业类型",
						new String[] { "SQJW_DW_DWFL_ALL" }, "qyxz"));

		findViewById(R.id.xian_layout).setOnClickListener(
				new AddressPickClickListener(this));

		findViewById(R.id.xuanze_layout).setOnClickListener(
				new AddressPickWithCategoryClickListener(this));

		// Each address row gets its own listener class.
		findViewById(R.id.jiedao_layout).setOnClickListener(
				new XianLayoutClickProxy(this));
		findViewById(R.id.zhenjiedao_layout).setOnClickListener(
				new XianLayoutClickProxy2(this));

		findViewById(R.id.juweihui_layout).setOnClickListener(
				new XianLayoutClickProxy3(this));

		findViewById(R.id.zerenqu_layout).setOnClickListener(
				new XianLayoutClickProxy4(this));
		findViewById(R.id.dwdizhi_layout).setOnClickListener(
				new XianLayoutClickProxy5(this));

		// Nudges the form to a 20 px vertical offset after setup.
		scrollView.smoothScrollTo(0, 20);
	}

	/**
	 * Builds three semicolon-separated summaries; any TelephonyManager getter that returns null
	 * shows up as the text "null".
	 */
	public void collectDeviceInfo() {
		TelephonyManager tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);

		String brand = Build.BRAND;//厂商
		String model = Build.MODEL;

		String imei = tm.getDeviceId();// 取出IMEI
		String imsi = tm.getSubscriberId();// 取出IMSI
		String phoneno = tm.getLine1Number(); // 手机号码

		String ysangyinn = tm.getSimOperatorName();
		deviceInfo = "品牌: " + brand
				+ ";型号: " + model
				+ ";版本: " + "Android "+ Build.VERSION.RELEASE
				+ ";IMEI: " + imei
				+ ";IMSI: " + imsi
				+ ";手机号码: " + phoneno;
		simInfo = "运营商: " + ysangyinn;
		// Collecting systemInfo starts two cat processes and reads several files through the
		// helper methods above.
		systemInfo = "总内存: " + getTotalMemory()
				+ ";当前可用内存: " + getAvailableMemory()
				+ ";CPU名字: " + getCpuModel()
				+ ";CPU最大频率: " + getCpuMaxFreq()
				+ ";CPU最小频率: " + getCpuMinFreq()
				+ ";CPU当前频率: " + getCpuCurFreq();
	}

	/**
	 * Uploads the front ID photo, linked by relationId "sfz_zm_" plus id. Closes the progress
	 * dialog again and returns early when no front photo was picked.
	 */
	protected void uploadFrontPic() {
		// Progress is shown before the path check, which is why the early return has to dismiss it
		// again.
		MyApp.showProgress(this);
		String url = AppConfig.URL + "mobile/zp/add.do";
		RequestParams params = new RequestParams();
		params.put("type", "fjxx");

		try {
			// userId is the stored "logincode" preference, URL-encoded.
			params.put("userId", URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8"));
			params.put("relationId", "sfz_zm_" + id);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		ArrayList<String> filePaths = new ArrayList<String>();
		if (frontImagePath != null) {
			filePaths.add(frontImagePath);
		} else {
			MyApp.dismissProgressDialog();
			return;
		}

		// Builds a one-element JSON array of {fileName, type, affix}, where affix holds the file
		// content as encoded by MyApp.encodeFile.
		JSONArray jsonArray = new JSONArray();
		for (int i = 0; i < filePaths.size(); i++) {
			JSONObject json = new JSONObject();
			try {
				json.put("fileName", filePaths.get(i));
				json.put("type", "image/png");
				json.put("affix", MyApp.encodeFile(filePaths.get(i)));
				jsonArray.put(json);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		try {
			// The JSON is URL-encoded first and then passed through ParamEncoder.encode, so a
			// decoder has to undo ParamEncoder before URL decoding.
			params.put("jsonstr", ParamEncoder.encode(URLEncoder.encode(jsonArray.toString(), "utf-8")));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		MyApp.httpClient.post(url, params, new SignupFailureMessageHandler(RegisterActivity.this));
	}

	/**
	 * Same flow as uploadFrontPic for the back photo: oppositeImagePath, relationId "sfz_fm_" plus
	 * id, and SignupFailureMessageHandler2 for the reply.
	 */
	protected void uploadBackPic() {
		MyApp.showProgress(this);
		String url = AppConfig.URL + "mobile/zp/add.do";
		RequestParams params = new RequestParams();
		params.put("type", "fjxx");

		try {
			params.put("userId", URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8"));
			params.put("relationId", "sfz_fm_" + id);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		ArrayList<String> filePaths = new ArrayList<String>();
		if (oppositeImagePath != null) {
			filePaths.add(oppositeImagePath);
		} else {
			MyApp.dismissProgressDialog();
			return;
		}

		JSONArray jsonArray = new JSONArray();
		for (int i = 0; i < filePaths.size(); i++) {
			JSONObject json = new JSONObject();
			try {
				json.put("fileName", filePaths.get(i));
				json.put("type", "image/png");
				json.put("affix", MyApp.encodeFile(filePaths.get(i)));
				jsonArray.put(json);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		try {
			params.put("jsonstr", ParamEncoder.encode(URLEncoder.encode(jsonArray.toString(), "utf-8")));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		MyApp.httpClient.post(url, params, new SignupFailureMessageHandler2(RegisterActivity.this));
	}

	/**
	 * RESULT_OK (-1) results carry photos for requests 3 and 2; picker screens answer with their
	 * own positive result codes 101, 102 and 104, which the else branch handles, while
	 * RESULT_CANCELED (0) falls through to default.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 3:
				try {
					// The camera writes to a fixed workupload.jpg under the external storage
					// images folder, which is decoded down to 500 x 600 bounds.
					selectedBitmap = BitmapUtil.decodeSampledBitmap(Environment.getExternalStorageDirectory() + "/images/" + "workupload.jpg", 500, 600);
				} catch (Exception e) {
				}
				if (selectedBitmap != null) {
					// currentPicIndex 0 means the front side and any other value the back, in both
					// photo cases.
					if (currentPicIndex == 0) {
						frontImagePath = BitmapUtil.saveTempBitmap(intent, selectedBitmap);
					} else {
						oppositeImagePath = BitmapUtil.saveTempBitmap(intent, selectedBitmap);
					}
						
					try {
						if (currentPicIndex == 0) {
							frontImageView.setImageBitmap(selectedBitmap);
							// Tag 1 is set only after a bitmap has been shown in that view.
							frontImageView.setTag(1);
						} else {
							oppositeImageView.setImageBitmap(selectedBitmap);
							oppositeImageView.setTag(1);
						}
					} catch (Exception e) {
					}
				}
				break;
			// Request 2 resolves the returned content URI to a file path. It uses the media DATA
			// column when the cursor has a row with it, and MyApp.getPathFromUri otherwise.
			case 2:
				// A null intent skips the album case entirely.
				if (requestCode == 2
						&& resultCode == RESULT_OK && null != intent) {
					Uri selectedImage = intent.getData();
					String[] projection = { MediaColumns.DATA };
					Cursor cursor = getContentResolver().query(selectedImage,
							projection, null, null, null);
					String picturePath;
					if (cursor != null) {
						int columnIndex = cursor.getColumnIndex(projection[0]);
						picturePath = cursor.moveToFirst() && columnIndex >= 0
								? cursor.getString(columnIndex)
								: MyApp.getPathFromUri(getBaseContext(), selectedImage);
						cursor.close();
					} else {
						picturePath = MyApp.getPathFromUri(getBaseContext(), selectedImage);
					}

					// The resolved path is decoded with the same 500 x 600 bounds as the camera
					// photo.
					selectedBitmap = BitmapUtil.decodeSampledBitmap(picturePath, 500, 600);
					if (selectedBitmap != null) {
						if (currentPicIndex == 0) {
							frontImagePath = BitmapUtil.saveTempBitmap(intent, selectedBitmap);
						} else {
							oppositeImagePath = BitmapUtil.saveTempBitmap(intent, selectedBitmap);
						}
						
						try {
							if (currentPicIndex == 0) {
								frontImageView.setImageBitmap(selectedBitmap);
								frontImageView.setTag(1);
							} else {
								oppositeImageView.setImageBitmap(selectedBitmap);
								oppositeImageView.setTag(1);
							}
						} catch (Exception e) {
						}
					}
				}
				break;
			}
		} else {
			// Each picker case copies the "...value" extras into view text and the "...code"
			// extras into view tags, then shows the rows that apply and hides the xuanze_layout
			// chooser.
			switch (resultCode) {
			case 101:
				// 派出所返回值
				Bundle bundle101 = intent.getExtras();
				((TextView) findViewById(R.id.xian))
						.setText(bundle101.getString("xianvalue"));
				((TextView) findViewById(R.id.xian)).setTag(bundle101
						.getString("xiancode"));

				((TextView) findViewById(R.id.jiedao))
						.setText(bundle101.getString("pcsvalue"));
				((TextView) findViewById(R.id.jiedao)).setTag(bundle101
						.getString("pcscode"));

				((TextView) findViewById(R.id.zhenjiedao))
						.setText(bundle101.getString("xzjdvalue"));
				((TextView) findViewById(R.id.zhenjiedao)).setTag(bundle101
						.getString("xzjdcode"));

				((TextView) findViewById(R.id.juweihui)).setText(bundle101
						.getString("jwhvalue"));
				((TextView) findViewById(R.id.juweihui)).setTag(bundle101
						.getString("jwhcode"));
				
				// Result 101 shows the xian, jiedao, zhenjiedao and juweihui rows.
				findViewById(R.id.juweihui_layout).setVisibility(ViewGroup.VISIBLE);;
				findViewById(R.id.xian_layout).setVisibility(ViewGroup.VISIBLE);;
				findViewById(R.id.zhenjiedao_layout).setVisibility(ViewGroup.VISIBLE);;
				findViewById(R.id.jiedao_layout).setVisibility(ViewGroup.VISIBLE);;
				findViewById(R.id.zerenqu_layout).setVisibility(ViewGroup.GONE);;
				findViewById(R.id.dwdizhi_layout).setVisibility(ViewGroup.GONE);;
				findViewById(R.id.xuanze_layout).setVisibility(ViewGroup.GONE);;
				break;
			// Result 104 fills zerenqu instead of zhenjiedao and juweihui, and shows only xian,
			// jiedao and zerenqu.
			case 104:
				Bundle bundle104 = intent.getExtras();
				((TextView) findViewById(R.id.xian))
						.setText(bundle104.getString("xianvalue"));
				((TextView) findViewById(R.id.xian)).setTag(bundle104
						.getString("xiancode"));

				((TextView) findViewById(R.id.jiedao))
						.setText(bundle104.getString("pcsvalue"));
				((TextView) findViewById(R.id.jiedao)).setTag(bundle104
						.getString("pcscode"));

				((TextView) findViewById(R.id.zerenqu))
						.setText(bundle104.getString("zrqvalue"));
				((TextView) findViewById(R.id.zerenqu)).setTag(bundle104
						.getString("zrqcode"));
				
				findViewById(R.id.juweihui_layout).setVisibility(ViewGroup.GONE);;
				findViewById(R.id.xian_layout).setVisibility(ViewGroup.VISIBLE);;
				findViewById(R.id.zhenjiedao_layout).setVisibility(ViewGroup.GONE);;
				findViewById(R.id.jiedao_layout).setVisibility(ViewGroup.VISIBLE);;
				findViewById(R.id.zerenqu_layout).setVisibility(ViewGroup.VISIBLE);;
				findViewById(R.id.dwdizhi_layout).setVisibility(ViewGroup.GONE);;
				findViewById(R.id.xuanze_layout).setVisibility(ViewGroup.GONE);;
				break;
			// Result 102 fills dwdizhi from the xxdz extras and shows xian, jiedao and dwdizhi.
			case 102:
				// 单位地址的返回值
				Bundle bundle102 = intent.getExtras();
				((TextView) findViewById(R.id.xian))
						.setText(bundle102.getString("xianvalue"));
				((TextView) findViewById(R.id.xian)).setTag(bundle102
						.getString("xiancode"));

				((TextView) findViewById(R.id.jiedao))
						.setText(bundle102.getString("pcsvalue"));
				((TextView) findViewById(R.id.jiedao)).setTag(bundle102
						.getString("pcscode"));

				((TextView) findViewById(R.id.dwdizhi))
						.setText(bundle102.getString("xxdzvalue"));
				((TextView) findViewById(R.id.dwdizhi)).setTag(bundle102
						.getString("xxdzcode"));
				
				findViewById(R.id.juweihui_layout).setVisibility(ViewGroup.GONE);;
				findViewById(R.id.xian_layout).setVisibility(ViewGroup.VISIBLE);;
				findViewById(R.id.zhenjiedao_layout).setVisibility(ViewGroup.GONE);;
				findViewById(R.id.jiedao_layout).setVisibility(ViewGroup.VISIBLE);;
				findViewById(R.id.zerenqu_layout).setVisibility(ViewGroup.GONE);;
				findViewById(R.id.dwdizhi_layout).setVisibility(ViewGroup.VISIBLE);;
				findViewById(R.id.xuanze_layout).setVisibility(ViewGroup.GONE);;
				break;
			default:
				break;
			}

		}
	}

	/**
	 * Selects which side a returned photo fills; this class only reads it, in onActivityResult.
	 */
	int currentPicIndex = 0;
	private String draftName = "";
}
