/*
 * Builds the personal-center screen: it inflates the layout through HelpView, shows or hides
 * entries by the "yhlx" preference, and attaches one listener object per entry, each holding a
 * back-reference to this fragment. Server calls for the profile, stats, version check and photo
 * upload go through MyApp.httpClient, each with its own response-handler class, and some handlers
 * write back into package-private fields such as latestVersion. The two popups are built once in
 * onCreateView and only shown later by other classes. Photos come back through onActivityResult,
 * get decoded and shown, then uploadPhotos sends them; installApk refuses packages not signed like
 * the running app.
 */
package com.branenex.basicmanageandcontrol.qd.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.model.GuidePage;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.loopj.android.http.RequestParams;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.BitmapUtil;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ParamEncoder;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.branenex.basicmanageandcontrol.address.view.HelpView;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PersonalCenterFragment extends Fragment {
	/**
	 * Entry rows of the screen; each gets its own click listener in onCreateView, and taskLayout
	 * and achievementLayout are also shown or hidden by user type.
	 */
	private RelativeLayout feedbackLayout, contributionLayout, growthLayout,
			settingLayout, qrCodeLayout, taskLayout, achievementLayout,
			logLayout, versionLayout;
	private TextView titleView;
	TextView pointsView, levelView;
	private ImageView avatarView,contributionIcon;
	private ImageLoader imageLoader = ImageLoader.getInstance();
	/**
	 * Built by initImageOptions during onCreateView; gives loadAvatar its placeholder, caching and
	 * scaling rules.
	 */
	private DisplayImageOptions imageOptions;
	private static TextView userNameView;
	private Button logoutButton;
	private ImageButton backButton;
	private LinearLayout personalLayout;
	private View view;
	private static TextView achievementView;
	private Bitmap photoBitmap;
	private String photoPath, firstLaunchFlag;

	/**
	 * Built once in onCreateView and shown later by PhotoPopupClickListener and
	 * VersionCheckResponseHandler, which is why they are package-private.
	 */
	PopupWindow photoPopup, updatePopup;
	/**
	 * Version of the running app, read from MyApp when the fragment is constructed and compared
	 * with the server's version string.
	 */
	String appVersion = MyApp.version;
	/**
	 * Set by VersionCheckResponseHandler from the server's "bbh" field; stays null until a check
	 * succeeds.
	 */
	String latestVersion = null;
	private TextView realNameView;
	long totalSize, downloadedSize;

	Handler handler = new PersonalCenterHandler(this);
	ScrollView contentScroll;
	/**
	 * First set in onActivityCreated, then rebound by GuideViewCallback to the checkbox inside the
	 * displayed guide page.
	 */
	CheckBox guideCheckBox;

	/**
	 * 下载apk
	 * 
	 * @param bbid
	 */
	final void downloadApk(String bbid) {
		String url;
		url = AppConfig.URL + "mobile/uploadApk/downloadApp.do?id=" + bbid;
		com.lidroid.xutils.HttpUtils httpUtils = new com.lidroid.xutils.HttpUtils();
		com.lidroid.xutils.http.RequestParams requestParams = new com.lidroid.xutils.http.RequestParams();
		requestParams.addHeader("Cookie", "JSESSIONID=" + latestVersion);
		// Fixed folder on external storage, created together with any missing parent folders on
		// first use.
		final String dirPath = Environment.getExternalStorageDirectory()
				+ "/MyDownloadSJTLExtra/temp/";
		File dirFile = new File(dirPath);
		if (!dirFile.exists()) {
			dirFile.mkdirs();
		}
		// The package is saved under one fixed file name in that folder, and ApkDownloadHandler is
		// given the folder path as well.
		httpUtils.download(url, dirPath + "BasicManageAndControl.apk",
				requestParams,new ApkDownloadHandler(this, dirPath));
	}

	/**
	 * 安装apk
	 * 
	 * @param path
	 */
	final void installApk(String path) {
		// Verification comes first: a package that fails isSignedAsThisApp never reaches the
		// installer, and the user only sees a toast.
		if (!isSignedAsThisApp(path)) {
			ToastUtil.show("安装包校验失败");
			return;
		}
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		Uri uri;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			uri = FileProvider.getUriForFile(getActivity(), "qd.gasc.fileprovider", new File(path));
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		} else {
			uri = Uri.fromFile(new File(path));
		}
		intent.setDataAndType(uri, "application/vnd.android.package-archive");
		startActivity(intent);
	}

	/**
	 * Accepts the archive only when it parses, carries signatures, declares this app's package
	 * name and has a signature set equal to the installed app's. One matching certificate on each
	 * side gives true; any extra or different certificate gives false.
	 */
	private boolean isSignedAsThisApp(String path) {
		try {
			PackageManager pm = getActivity().getPackageManager();
			String packageName = getActivity().getPackageName();
			PackageInfo archive = pm.getPackageArchiveInfo(path,
					PackageManager.GET_SIGNATURES);
			if (archive == null || archive.signatures == null
					|| archive.signatures.length == 0
					|| !packageName.equals(archive.packageName)) {
				return false;
			}
			PackageInfo installed = pm.getPackageInfo(packageName,
					PackageManager.GET_SIGNATURES);
			// Comparing as sets ignores order and duplicates, so [A,B] equals [B,A].
			return new HashSet<Signature>(Arrays.asList(archive.signatures))
					.equals(new HashSet<Signature>(Arrays.asList(installed.signatures)));
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/**
	 * Shows the progress indicator, then posts photoPath as one attachment record;
	 * ResultResponseHandler handles the reply.
	 */
	private void uploadPhotos() {
		MyApp.showProgress(getActivity());
		String url = AppConfig.URL + "mobile/zp/add.do";
		RequestParams params = new RequestParams();
		params.put("type", "fjxx");
		try {
			// userId is sent URL-encoded while relationId is sent raw; if encoding fails, both are
			// skipped, because the exception leaves the try block before relationId is added.
			params.put("userId",
					URLEncoder.encode(MyApp.getPref("logincode"), "utf-8"));
			params.put("relationId", MyApp.getPref("logincode"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// A one-element list, so the loop produces a JSON array with a single entry.
		ArrayList<String> list = new ArrayList<String>();
		list.add(photoPath);
		JSONArray array = new JSONArray();
		for (int i = 0; i < list.size(); i++) {
			JSONObject json = new JSONObject();
			try {
				json.put("fileName", list.get(i));
				json.put("type", "image/png");
				// MyApp.encodeFile turns the file at that path into the string sent as "affix"; a
				// JSONException drops only that entry.
				json.put("affix", MyApp.encodeFile(list.get(i)));
				array.put(json);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		try {
			// The array is URL-encoded as UTF-8 and then passed through ParamEncoder before being
			// sent as "jsonstr".
			params.put("jsonstr", ParamEncoder.encode(URLEncoder.encode(
					array.toString(), "utf-8")));
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		MyApp.httpClient.post(url, params,new ResultResponseHandler(this));
	}

	/**
	 * Builds the avatar popup without showing it: button01 goes to CameraCaptureListener and
	 * button02 to RecognizeClickListener, and PhotoPopupClickListener displays it.
	 */
	private void showPhotoPicker() {
		LayoutInflater inflater = LayoutInflater.from(getActivity()
				.getBaseContext());
		View popupView = inflater.inflate(R.layout.dialog_picsc, null);
		TextView button01 = (TextView) popupView.findViewById(R.id.button01);
		TextView button02 = (TextView) popupView.findViewById(R.id.button02);
		button01.setOnClickListener(new CameraCaptureListener(this));
		button02.setOnClickListener(new RecognizeClickListener(this));
		photoPopup = new PopupWindow(popupView, LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		// A background drawable together with focusable lets Back and outside taps dismiss the
		// popup.
		photoPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		photoPopup.setAnimationStyle(R.style.AppBaseTheme);
		photoPopup.setFocusable(true);
	}

	/**
	 * 版本更新检测
	 */
	final void checkVersion() {
		// Same request as VersionCheckClickListener, but the reply goes to VersionCheckHandler.
		MyApp.showProgress(getActivity());
		String url = AppConfig.URL + "mobile/uploadApk/getAppVersion.do?";
		MyApp.httpClient.get(url,new VersionCheckHandler(this));
	}

	/**
	 * Builds the update popup without showing it; button01 goes to PostponeUpdateListener and
	 * button02 to ConfirmUpdateListener, and VersionCheckResponseHandler shows it when the server
	 * version differs.
	 */
	private void showVersionDialog() {
		LayoutInflater inflater = LayoutInflater.from(getActivity()
				.getBaseContext());
		View popupView = inflater.inflate(R.layout.dialog_bbgx, null);
		TextView button01 = (TextView) popupView.findViewById(R.id.button01);
		TextView button02 = (TextView) popupView.findViewById(R.id.button02);
		button01.setOnClickListener(new PostponeUpdateListener(this));
		button02.setOnClickListener(new ConfirmUpdateListener(this));
		updatePopup = new PopupWindow(popupView, LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		updatePopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		updatePopup.setAnimationStyle(R.style.AppBaseTheme);
		updatePopup.setFocusable(true);
	}

	/**
	 * Three-button dialog whose positive, negative and neutral actions are
	 * StartRealNameAuthListener, DismissDialogListener and OpenProfileWithIdListener.
	 */
	final void showRealNameDialog() {
		AlertDialog.Builder b = new AlertDialog.Builder(getActivity());
		b.setTitle("实名认证");
		b.setMessage("是否进行实名认证？");
		b.setPositiveButton("实名认证", new StartRealNameAuthListener(this));
		b.setNegativeButton("取消", new DismissDialogListener(this));
		b.setNeutralButton("完善信息", new OpenProfileWithIdListener(this));
		b.create().show();
	}

	private void showGuide() {
		// alwaysShow(true) makes the library show this page on every call regardless of the
		// "guide1" label, so the "sfecxs" check in onCreateView is what stops repeats; the page
		// highlights contributionLayout.
		NewbieGuide.with(getActivity()).setLabel("guide1")
				.alwaysShow(true)
				.addGuidePage(GuidePage.newInstance()
						.addHighLight(contributionLayout)
						.setLayoutRes(R.layout.view_guide_simple)
						.setOnLayoutInflatedListener(new GuideViewCallback(this))).show();
	}

	private void loadDlrtxInfo() {
		// Shows progress and requests the queryDlrtx data for this login code; ProfileHandler
		// handles the reply.
		MyApp.showProgress(getActivity());
		String url = "";
		try {
			url = AppConfig.URL + "mobile/rk/queryDlrtx.do?userId="
					+ URLEncoder.encode(MyApp.getPref("logincode"), "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		MyApp.httpClient.get(url,new ProfileHandler(this));
	}

	/**
	 * Two-button variant of showRealNameDialog using StartRealNameAuthRetryListener and
	 * DismissDialogListener2, with no neutral option.
	 */
	final void showRealNameAuthDialog() {
		AlertDialog.Builder b = new AlertDialog.Builder(getActivity());
		b.setTitle("实名认证");
		b.setMessage("是否进行实名认证？");
		b.setPositiveButton("实名认证", new StartRealNameAuthRetryListener(this));
		b.setNegativeButton("取消", new DismissDialogListener2(this));
		b.create().show();
	}

	/**
	 * 完善基本信息提示
	 */
	final void showProfileCompleteDialog() {
		AlertDialog.Builder b = new AlertDialog.Builder(getActivity());
		b.setTitle("完善信息");
		b.setMessage("是否进行完善信息？");
		b.setPositiveButton("完善信息", new OpenProfileListener(this));
		b.setNegativeButton("取消", new DismissDialogListener3(this));
		b.create().show();
	}

	private void loadPersonalStats() {
		String url = null;
		try {
			// Requests stats for the logged-in user without a progress indicator;
			// PointsLevelHandler handles the reply.
			url = AppConfig.URL + "mobile/queryGrzxJyz.do?"
					+ "&userId=" + URLEncoder.encode(MyApp.getPref("logincode"), "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		MyApp.httpClient.get(url,new PointsLevelHandler(this));
	}

	private void initImageOptions(Context context) {
		// The touxiang drawable stands in while loading, for an empty URI and on failure. RGB_565
		// uses 2 bytes per pixel instead of 4, so a 500x600 image takes about 600 KB instead of
		// 1.2 MB.
		imageOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.touxiang)
				.showImageForEmptyUri(R.drawable.touxiang)
				.imageScaleType(ImageScaleType.EXACTLY)
				.showImageOnFail(R.drawable.touxiang)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
	}

	/**
	 * Returns a content URI for images/workupload.jpg on external storage, the same file
	 * onActivityResult decodes for request code 3; the folder is created if missing.
	 */
	protected Uri getPhotoUri() {
		// 获取sd文件夹的路径
		File outDir = new File(Environment.getExternalStorageDirectory(),
				"images");
		if (!outDir.exists()) {
			outDir.mkdirs();
		}
		File outFile = new File(outDir, "workupload.jpg");
		return FileProvider.getUriForFile(getActivity(), "qd.gasc.fileprovider", outFile);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Inflates a detached copy of the guide layout so guideCheckBox is non-null; this copy is
		// not attached to any window, and GuideViewCallback later points the field at the visible
		// one.
		View checkView = LayoutInflater.from(getActivity()).inflate(
				R.layout.view_guide_simple, null);
		guideCheckBox = (CheckBox) checkView.findViewById(R.id.checkbox);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only successful results are handled; a cancelled picker or camera leaves the avatar and
		// photoPath as they were.
		if (resultCode == getActivity().RESULT_OK) {
			switch (requestCode) {
			case 3:
				try {
					// Request code 3 reads the captured image back from the fixed file and decodes
					// it sampled against 500x600; a decode exception is swallowed and leaves
					// photoBitmap at its previous value.
					photoBitmap = BitmapUtil.decodeSampledBitmap(
							Environment.getExternalStorageDirectory()
									+ "/images/workupload.jpg", 500, 600);
				} catch (Exception e) {
				}
				if (photoBitmap != null) {
					photoPath = BitmapUtil.saveTempBitmap(data,
							photoBitmap);
					try {
						avatarView.setImageBitmap(photoBitmap);
						avatarView.setTag(1);
					} catch (Exception e) {
					}
				}
				break;
			case 2:
				if (requestCode == 2
						&& resultCode == getActivity()
								.RESULT_OK
						&& data != null) {
					// Request code 2 resolves the chosen image's URI to a file path through the
					// MediaStore DATA column.
					Uri uri = data.getData();
					String fileName;
					Cursor cursor = getActivity().getContentResolver()
							.query(uri,
									new String[] { MediaStore.Images.Media.DATA },
									null, null, null);
					// When the resolver returns no cursor, no row or no such column, the path is
					// resolved through MyApp.getPathFromUri instead.
					if (cursor != null) {
						int columnIndex = cursor
								.getColumnIndex(MediaStore.Images.Media.DATA);
						fileName = cursor.moveToFirst() && columnIndex >= 0
								? cursor.getString(columnIndex)
								: MyApp.getPathFromUri(getActivity()
										.getBaseContext(), uri);
						cursor.close();
					} else {
						fileName = MyApp.getPathFromUri(getActivity()
								.getBaseContext(), uri);
					}
					// Decoded with the same 500x600 sampling as the camera branch, and
					// saveTempBitmap then supplies the path uploadPhotos sends.
					photoBitmap = BitmapUtil.decodeSampledBitmap(fileName, 500,
							600);
					if (photoBitmap != null) {
						photoPath = BitmapUtil.saveTempBitmap(data,
								photoBitmap);
						try {
							avatarView.setImageBitmap(photoBitmap);
							avatarView.setTag(1);
						} catch (Exception e) {
						}
					}
				}
				break;
			}
			// Runs after the switch for every successful result, uploading whatever photoPath
			// currently holds.
			uploadPhotos();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// HelpView wraps the geren layout, and every view below is found through it.
		view = new HelpView(getActivity(), R.layout.geren,
				"PersonFragment", "小助手", true);

		firstLaunchFlag = MyApp.getPref("mjfirst");
		avatarView = (ImageView) view.findViewById(R.id.touxiangpic);
		contentScroll = (ScrollView) view.findViewById(R.id.content);
		// 版本更新弹窗
		showVersionDialog();
		// 拍照上传
		showPhotoPicker();
		// 图片设置
		initImageOptions(getActivity());
		loadDlrtxInfo();
		personalLayout = (LinearLayout) view.findViewById(R.id.grzx);
		backButton = (ImageButton) view.findViewById(R.id.head_back);
		backButton.setVisibility(View.GONE);
		titleView = (TextView) view.findViewById(R.id.head_title);
		titleView.setText("个人中心");
		versionLayout = (RelativeLayout) view.findViewById(R.id.bbgx);
		feedbackLayout = (RelativeLayout) view.findViewById(R.id.feedandhelper);
		contributionLayout = (RelativeLayout) view
				.findViewById(R.id.contribution);
		growthLayout = (RelativeLayout) view.findViewById(R.id.growth);
		achievementLayout = (RelativeLayout) view
				.findViewById(R.id.achievement);
		taskLayout = (RelativeLayout) view.findViewById(R.id.mytask);
		settingLayout = (RelativeLayout) view
				.findViewById(R.id.personalSetting);
		logLayout = (RelativeLayout) view.findViewById(R.id.logEntry);
		qrCodeLayout = (RelativeLayout) view.findViewById(R.id.ewmsm);
		contributionIcon = (ImageView) view.findViewById(R.id.image_contribution);
		realNameView = (TextView) view.findViewById(R.id.smrz);

		// 按用户类型显示任务和成就入口
		if (MyApp.getPref("yhlx") != null) {
			// Visibility follows the "yhlx" preference: "01" shows both task and achievement, "02"
			// and "03" show only achievement, and "04" shows only task. Any other value keeps the
			// layout's defaults, and a missing value hides both.
			if (MyApp.getPref("yhlx").equals("01")) {
				taskLayout.setVisibility(View.VISIBLE);
				achievementLayout.setVisibility(View.VISIBLE);
			} else if (MyApp.getPref("yhlx").equals("02")) {
				taskLayout.setVisibility(View.GONE);
				achievementLayout.setVisibility(View.VISIBLE);
			} else if (MyApp.getPref("yhlx").equals("03")) {
				taskLayout.setVisibility(View.GONE);
				achievementLayout.setVisibility(View.VISIBLE);
			} else if (MyApp.getPref("yhlx").equals("04")) {
				taskLayout.setVisibility(View.VISIBLE);
				achievementLayout.setVisibility(View.GONE);
			}
		} else {
			taskLayout.setVisibility(View.GONE);
			achievementLayout.setVisibility(View.GONE);
		}

		logoutButton = (Button) view.findViewById(R.id.right_Btn);
		logoutButton.setText("退出登录");
		logoutButton.setVisibility(View.VISIBLE);
		pointsView = (TextView) view.findViewById(R.id.jifen);
		levelView = (TextView) view.findViewById(R.id.dengji);
		achievementView = (TextView) view.findViewById(R.id.chengjiu);

		feedbackLayout.setOnClickListener(new FeedbackClickListener(this));
		achievementLayout.setOnClickListener(new OpenAchievementListener(this));
		contributionLayout
				.setOnClickListener(new AuthStepClickListener(this));
		growthLayout.setOnClickListener(new OpenGrowthListener(this));
		settingLayout.setOnClickListener(new OpenSettingsListener(this));
		logLayout.setOnClickListener(new OpenLogEntryListener(this));
		taskLayout.setOnClickListener(new RoleNavigationListener(this));
		qrCodeLayout.setOnClickListener(new OpenQrScanListener(this));
		logoutButton.setOnClickListener(new LogoutClickListener(this));
		versionLayout.setOnClickListener(new VersionCheckClickListener(this));
		userNameView = (TextView) view.findViewById(R.id.name);
		// For "03" the header shows the login code; for every other value it shows the "name"
		// preference.
		if ("03".equals(MyApp.getPref("yhlx"))) {
			userNameView.setText("" + MyApp.getPref("logincode"));
		} else {
			userNameView.setText("" + MyApp.getPref("name"));
		}

		levelView.setOnClickListener(new GradeClickListener(this));
		pointsView.setOnClickListener(new IntegralMallClickListener(this));
		avatarView.setOnClickListener(new PhotoPopupClickListener(this));
		// The guide is shown unless "sfecxs" is exactly "0", which also covers a missing
		// preference.
		if(!("0".equals(MyApp.getPref("sfecxs")))){
		showGuide();}
		loadPersonalStats();
		return view;
	}

	@Override
	public void onResume() {
		// Re-evaluated on every resume, so a change to "mjfirst" made on another screen switches
		// the contribution icon when the user returns.
		if ("Y".equals(MyApp.getPref("mjfirst"))) {
			contributionIcon.setBackgroundResource(R.drawable.wdgxh);
		} else {
			contributionIcon.setBackgroundResource(R.drawable.wdgxlv);
		}
		// Only "01" and "02" show the honor text from "rych"; for any other value the achievement,
		// level and points views are hidden, and nothing here shows them again.
		if (MyApp.getPref("yhlx") != null
				&& (MyApp.getPref("yhlx").equals("01") || MyApp
						.getPref("yhlx").equals("02"))) {
			achievementView.setText(MyApp.getPref("rych"));
		} else {
			achievementView.setVisibility(View.GONE);
			levelView.setVisibility(View.GONE);
			pointsView.setVisibility(View.GONE);
		}
		super.onResume();
	}

	/**
	 * Loads the avatar from the first id in the comma-separated "fjlist": for "12,34" it requests
	 * pkid=12, and an empty list returns early because splitting an empty string yields one empty
	 * element.
	 */
	protected void loadAvatar(JSONObject jsonObject) {
		String url = "";
		try {
			String[] fjids = jsonObject.getString("fjlist").split(",");
			if (fjids.length == 0 || fjids[0].equals("")) {
				return;
			}
			url = AppConfig.URL + "mobile/zp/queryOne.do?type=fjxx&userId="
					+ URLEncoder.encode(MyApp.getPref("logincode"), "utf-8")
					+ "&pkid=" + fjids[0];
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		imageLoader.displayImage(url, avatarView, imageOptions);
	}
}
