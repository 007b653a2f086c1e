/*
 * Keeps process-wide state in statics: onCreate sets instance, reads the installed version name,
 * registers the lifecycle callbacks and starts the image loader. The settings helpers use one
 * private SharedPreferences file; before onCreate has set instance, they return "" or do nothing.
 * Only one progress dialog is tracked, and each show closes the one before. The file helpers turn
 * content uris into paths and files into Base64 or text. Most public methods are aliases that
 * forward unchanged to one implementation per group, so a change to that implementation changes
 * every alias.
 */
package com.branenex.basicmanageandcontrol.common.util;

import android.annotation.SuppressLint;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.ContentUris;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The application: saved settings, the shared progress dialog, the HTTP clients (each client keeps
 * its own session cookie, so a new client means a new session), file helpers and ID-card checks.
 */
public class MyApp extends Application {

	/** Name of the file that holds the saved settings. */
	static final String PREFS_NAME = "config";

	/**
	 * Holds the Application object itself, which lives as long as the process. getContext returns
	 * null until onCreate has run.
	 */
	@SuppressLint("StaticFieldLeak")
	static MyApp instance;

	/** Version name of the installed app, compared with the server's version at login. */
	public static String version = "1.0";

	/** Client for the app's requests. */
	public static com.loopj.android.http.AsyncHttpClient httpClient = new com.loopj.android.http.AsyncHttpClient();

	/** Synchronous client, renewed with httpClient when the session ends. */
	public static com.loopj.android.http.SyncHttpClient syncHttpClient = new com.loopj.android.http.SyncHttpClient();

	/**
	 * The only dialog tracked. dismissProgressDialog sets it back to null, so a second dismiss
	 * does nothing.
	 */
	private static ProgressDialog progressDialog;

	/** Activities started and not yet stopped, kept by AppLifecycleCallbacks. */
	int startedActivityCount = 0;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		// If the package lookup fails, or versionName is null, version keeps its default "1.0".
		try {
			PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
			if (info.versionName != null) {
				version = info.versionName;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		registerActivityLifecycleCallbacks(new AppLifecycleCallbacks(this));
		// The image loader is set up here because Application.onCreate runs before any activity of
		// the process is created.
		com.nostra13.universalimageloader.core.ImageLoader.getInstance().init(
				com.nostra13.universalimageloader.core.ImageLoaderConfiguration.createDefault(this));
	}

	/** Called when the first activity starts after all were stopped. */
	void onEnterForeground() {
		android.util.Log.d(AppConfig.TAG, "app in foreground");
	}

	public static Context getContext() {
		return instance;
	}

	/**
	 * A new lookup is made on each call, but Android returns the same SharedPreferences object for
	 * the same name. instance must already be set, which is why every caller checks it first.
	 */
	private static SharedPreferences preferences() {
		return instance.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	// ---- saved settings ----

	/** Returns the saved value for key, or "" when none is saved. */
	public static String getPreference(String key) {
		// Before onCreate runs, a read returns "", the same value as a key that was never saved.
		if (instance == null) {
			return "";
		}
		return preferences().getString(key, "");
	}

	public static void savePreference(String key, String value) {
		if (instance == null) {
			return;
		}
		// commit writes to disk on the calling thread before it returns, so a saved value is
		// stored when the next line runs.
		preferences().edit().putString(key, value).commit();
	}

	/**
	 * These read aliases all call getPreference, so each returns "" for a missing key or before
	 * onCreate.
	 */
	public static String getValue(String key) { return getPreference(key); }
	public static String getPref(String key) { return getPreference(key); }
	public static String getSetting(String key) { return getPreference(key); }
	public static String getStoredValue(String key) { return getPreference(key); }
	public static String getSharedString(String key) { return getPreference(key); }
	public static String getSavedValue(String key) { return getPreference(key); }
	public static String getCache(String key) { return getPreference(key); }
	public static String getStoredString(String key) { return getPreference(key); }
	public static String getUserInfo(String key) { return getPreference(key); }
	public static String getStringValue(String key) { return getPreference(key); }
	public static String readPreference(String key) { return getPreference(key); }
	public static String getSessionValue(String key) { return getPreference(key); }
	public static String getString(String key) { return getPreference(key); }
	public static String getParam(String key) { return getPreference(key); }
	public static String get(String key) { return getPreference(key); }
	public static String readValue(String key) { return getPreference(key); }
	public static String getValueByKey(String key) { return getPreference(key); }
	public static String getSavedString(String key) { return getPreference(key); }
	public static String getConfigValue(String key) { return getPreference(key); }
	public static String readSetting(String key) { return getPreference(key); }

	/**
	 * These write aliases all call savePreference without any change.
	 */
	public static void saveSetting(String key, String value) { savePreference(key, value); }
	public static void putPreference(String key, String value) { savePreference(key, value); }
	public static void saveString(String key, String value) { savePreference(key, value); }
	public static void putPref(String key, String value) { savePreference(key, value); }
	public static void putSetting(String key, String value) { savePreference(key, value); }
	public static void saveValue(String key, String value) { savePreference(key, value); }
	public static void setPreference(String key, String value) { savePreference(key, value); }
	public static void saveConfig(String key, String value) { savePreference(key, value); }
	public static void putValue(String key, String value) { savePreference(key, value); }
	public static void put(String key, String value) { savePreference(key, value); }
	public static void putString(String key, String value) { savePreference(key, value); }
	public static void setValue(String key, String value) { savePreference(key, value); }
	public static void setPref(String key, String value) { savePreference(key, value); }
	public static void setParam(String key, String value) { savePreference(key, value); }
	public static void putCache(String key, String value) { savePreference(key, value); }

	// ---- progress dialog ----

	/** Shows the shared "loading" dialog over context, replacing one still open. */
	public static void showProgressDialog(Context context) {
		// The old dialog is closed first, so replacing the field never leaves one on screen. A
		// null context therefore just closes the current dialog.
		dismissProgressDialog();
		if (context == null) {
			return;
		}
		try {
			progressDialog = new ProgressDialog(context);
			progressDialog.setMessage("加载中...");
			// A tap outside does not close the dialog; the dialog's default cancel setting still
			// applies to the back key.
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.show();
		} catch (RuntimeException e) {
			// the window of context is gone
			progressDialog = null;
		}
	}

	/** Closes the shared dialog if it is open. */
	public static void dismissProgressDialog() {
		// isShowing and dismiss can throw when the owning window is gone. The field is cleared in
		// either case, so later calls start fresh.
		if (progressDialog != null) {
			try {
				if (progressDialog.isShowing()) {
					progressDialog.dismiss();
				}
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
			progressDialog = null;
		}
	}

	/** Closes the dialog after a failed request and tells the user. */
	public static void onRequestFailed() {
		// Runs dismissProgressDialog, then shows a fixed toast through ToastUtil.
		dismissProgressDialog();
		ToastUtil.show("连接服务器失败");
	}

	/**
	 * Whatever their names, each of these only calls showProgressDialog with the given context.
	 */
	public static void showLoading(Context context) { showProgressDialog(context); }
	public static void showProgress(Context context) { showProgressDialog(context); }
	public static void showWaitingDialog(Context context) { showProgressDialog(context); }
	public static void showLoadingDialog(Context context) { showProgressDialog(context); }
	public static void showWaitDialog(Context context) { showProgressDialog(context); }
	public static void checkLogin(Context context) { showProgressDialog(context); }
	public static void prepareRequest(Context context) { showProgressDialog(context); }
	public static void checkSession(Context context) { showProgressDialog(context); }
	public static void attach(Context context) { showProgressDialog(context); }
	public static void prepare(Context context) { showProgressDialog(context); }
	public static void initHttpClient(Context context) { showProgressDialog(context); }
	public static void ensureLogin(Context context) { showProgressDialog(context); }
	public static void setCurrentActivity(Context context) { showProgressDialog(context); }
	public static void trackActivity(Context context) { showProgressDialog(context); }
	public static void bindActivity(Context context) { showProgressDialog(context); }
	public static void addActivity(Context context) { showProgressDialog(context); }
	public static void init(Context context) { showProgressDialog(context); }

	/**
	 * Each of these only calls dismissProgressDialog.
	 */
	public static void dismissProgress() { dismissProgressDialog(); }
	public static void dismissLoading() { dismissProgressDialog(); }
	public static void hideLoading() { dismissProgressDialog(); }
	public static void hideProgress() { dismissProgressDialog(); }
	public static void dismissLoadingDialog() { dismissProgressDialog(); }
	public static void closeProgressDialog() { dismissProgressDialog(); }
	public static void closeWaitDialog() { dismissProgressDialog(); }

	public static void handleRequestFailure() { onRequestFailed(); }
	public static void onRequestFailure() { onRequestFailed(); }

	// ---- files ----

	/** Returns the file path that a picked or captured content uri stands for, or null. */
	public static String getPathFromUri(Context context, Uri uri) {
		// A null uri gives null before any lookup.
		if (uri == null) {
			return null;
		}
		// Document uris, which exist from API 19, are resolved by their authority. Their document
		// id has the form "type:id" or a bare id.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(context, uri)) {
			String docId = DocumentsContract.getDocumentId(uri);
			String authority = uri.getAuthority();
			if ("com.android.externalstorage.documents".equals(authority)) {
				String[] split = docId.split(":");
				// Example: "primary:DCIM/a.jpg" becomes the external storage directory plus
				// "/DCIM/a.jpg". Any other volume falls through to the scheme checks below.
				if ("primary".equalsIgnoreCase(split[0]) && split.length > 1) {
					return Environment.getExternalStorageDirectory() + "/" + split[1];
				}
			} else if ("com.android.providers.downloads.documents".equals(authority)) {
				// The download's document id must be a number; any other id returns null.
				try {
					Uri contentUri = ContentUris.withAppendedId(
							Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId));
					return queryDataColumn(context, contentUri, null, null);
				} catch (NumberFormatException e) {
					return null;
				}
			} else if ("com.android.providers.media.documents".equals(authority)) {
				String[] split = docId.split(":");
				Uri contentUri;
				// Example: "video:42" queries the video table for _id 42. Any type other than
				// video or audio uses the images table, and an id without a colon is used whole.
				if ("video".equals(split[0])) {
					contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
				} else if ("audio".equals(split[0])) {
					contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
				} else {
					contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
				}
				return queryDataColumn(context, contentUri, "_id=?",
						new String[] { split.length > 1 ? split[1] : split[0] });
			}
		}
		// A file uri already holds the path. A uri with neither the file nor the content scheme
		// also returns its path component.
		if ("file".equalsIgnoreCase(uri.getScheme())) {
			return uri.getPath();
		}
		if ("content".equalsIgnoreCase(uri.getScheme())) {
			return queryDataColumn(context, uri, null, null);
		}
		return uri.getPath();
	}

	/**
	 * Returns the DATA column of the first row, or null when there is no cursor, no row or a query
	 * error. The cursor is closed on every path.
	 */
	private static String queryDataColumn(Context context, Uri uri, String selection,
			String[] selectionArgs) {
		Cursor cursor = null;
		try {
			cursor = context.getContentResolver().query(uri,
					new String[] { MediaStore.MediaColumns.DATA }, selection, selectionArgs, null);
			if (cursor != null && cursor.moveToFirst()) {
				// A provider without a DATA column throws IllegalArgumentException here, which the
				// catch turns into null.
				return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
			}
		} catch (RuntimeException e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return null;
	}

	/**
	 * These path aliases all call getPathFromUri without any change.
	 */
	public static String getPath(Context context, Uri uri) { return getPathFromUri(context, uri); }
	public static String getImagePath(Context context, Uri uri) { return getPathFromUri(context, uri); }
	public static String getRealPathFromUri(Context context, Uri uri) { return getPathFromUri(context, uri); }
	public static String getRealPath(Context context, Uri uri) { return getPathFromUri(context, uri); }
	public static String getFilePath(Context context, Uri uri) { return getPathFromUri(context, uri); }

	/**
	 * Reads the whole file into memory in 8 KB chunks. The stream is closed on failure as well,
	 * and the IOException is passed on to the caller.
	 */
	private static byte[] readBytes(File file) throws IOException {
		InputStream in = new FileInputStream(file);
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			int n;
			while ((n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
			}
			return out.toByteArray();
		} finally {
			in.close();
		}
	}

	/** Returns the content of the file at path as Base64 text, or "" when it can't be read. */
	public static String encodeFile(String path) {
		if (path == null) {
			return "";
		}
		try {
			// NO_WRAP gives one unbroken line with no line breaks. A missing or unreadable file
			// gives "" through the IOException catch.
			return Base64.encodeToString(readBytes(new File(path)), Base64.NO_WRAP);
		} catch (IOException e) {
			e.printStackTrace();
			return "";
		}
	}

	/**
	 * These Base64 aliases all call encodeFile, so each returns "" for a null path or a read
	 * failure.
	 */
	public static String readFileBase64(String path) { return encodeFile(path); }
	public static String encodeImage(String path) { return encodeFile(path); }
	public static String encodeFileToBase64(String path) { return encodeFile(path); }
	public static String encodeFileBase64(String path) { return encodeFile(path); }
	public static String readFileAsBase64(String path) { return encodeFile(path); }
	public static String readAffix(String path) { return encodeFile(path); }
	public static String getFileBase64(String path) { return encodeFile(path); }
	public static String fileToBase64(String path) { return encodeFile(path); }
	public static String encodeImageFile(String path) { return encodeFile(path); }
	public static String encodeAffix(String path) { return encodeFile(path); }

	/** Returns the text of file (UTF-8), or "" when it can't be read. */
	public static String readFile(File file) {
		try {
			// UnsupportedEncodingException is an IOException, so a bad charset would also return
			// "".
			return new String(readBytes(file), "UTF-8");
		} catch (IOException e) {
			e.printStackTrace();
			return "";
		}
	}

	/** Writes data to the file at path, creating its folder. */
	public static void saveImage(byte[] data, String path) {
		// Null data or a null path is silently ignored.
		if (data == null || path == null) {
			return;
		}
		File file = new File(path);
		File parent = file.getParentFile();
		// If mkdirs fails, the failure shows up as an IOException from the stream below, which is
		// printed and not rethrown.
		if (parent != null && !parent.exists()) {
			parent.mkdirs();
		}
		try {
			// Overwrites any existing file at path.
			FileOutputStream out = new FileOutputStream(file);
			try {
				out.write(data);
			} finally {
				out.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	// ---- ID card and phone ----

	/** True when text has the form of an ID-card number: 15 digits, or 17 digits and a digit or X. */
	public static boolean isIdCardNumber(String text) {
		// Checks only the shape of the number. Region, date and check-character rules are in
		// IdCardUtil.validate.
		return text != null && text.matches("^(\\d{15}|\\d{17}[\\dXx])$");
	}

	public static boolean isIdCard(String text) { return isIdCardNumber(text); }
	public static boolean checkFormat(String text) { return isIdCardNumber(text); }
	public static boolean isIdCardValid(String text) { return isIdCardNumber(text); }
	public static boolean isValidIdCard(String text) { return isIdCardNumber(text); }
	public static boolean isIdNumber(String text) { return isIdCardNumber(text); }
	/**
	 * True whenever checkPhone disables its result, that is, for an empty number, a wrong length
	 * or a wrong pattern.
	 */
	public static boolean isInvalidPhone(String text) { return !checkPhone(text).isEnabled(); }

	/** "男性" or "女性" by the sex digit of a 15- or 18-digit ID number, "" for other input. */
	public static String getSexFromIdCard(String idCard) {
		if (idCard == null) {
			return "";
		}
		char digit;
		if (idCard.length() == 18) {
			// The sex digit is the second-to-last character of an 18-character number, or the last
			// of a 15-character one. An odd digit such as 3 gives 男性 and an even digit gives 女性.
			digit = idCard.charAt(16);
		} else if (idCard.length() == 15) {
			digit = idCard.charAt(14);
		} else {
			return "";
		}
		// A non-digit in that place returns "" and is not treated as even.
		if (!Character.isDigit(digit)) {
			return "";
		}
		return (digit - '0') % 2 == 1 ? "男性" : "女性";
	}

	public static String getGenderFromIdCard(String idCard) { return getSexFromIdCard(idCard); }
	public static String getSexByIdCard(String idCard) { return getSexFromIdCard(idCard); }

	/** Birth date of a 15- or 18-digit ID number as yyyy-MM-dd, "" for other input. */
	public static String getBirthdayFromIdCard(String idCard) {
		String date;
		if (idCard != null && idCard.length() == 18) {
			date = idCard.substring(6, 14);
		} else if (idCard != null && idCard.length() == 15) {
			// Fifteen-character numbers hold yyMMdd at positions 6 to 11, and "19" is put in front
			// of the year. No digits are checked, so a malformed number of the right length is
			// reformatted as it is.
			date = "19" + idCard.substring(6, 12);
		} else {
			return "";
		}
		return date.substring(0, 4) + "-" + date.substring(4, 6) + "-" + date.substring(6, 8);
	}

	/** Checks a mobile number: enabled when valid, else disabled with the message to show. */
	public static ResponseMessage checkPhone(String phone) {
		// The checks run in order: blank, length, then pattern. Only the first one that fails sets
		// the message. A valid number leaves the result exactly as the ResponseMessage constructor
		// made it.
		ResponseMessage result = new ResponseMessage();
		if (phone == null || phone.trim().length() == 0) {
			result.setEnabled(false);
			result.setMessage("手机号不能为空！");
		} else if (phone.length() != 11) {
			result.setEnabled(false);
			result.setMessage("手机号码位数错误！");
		} else if (!phone.matches("^1\\d{10}$")) {
			result.setEnabled(false);
			result.setMessage("手机号码格式错误！");
		}
		return result;
	}
}
