/*
 * Runs the login screen. initLayout reads the rlsbrz extra and must run before initViews, which
 * uses it. initViews builds the update popup and the download notification, restores saved fields
 * from preferences and may log in at once (auto-login, or a token login when the flag is "1"). It
 * then uploads at most one crash log and checks the server version. login posts the encoded
 * credentials with device data from getDeviceInfoString and getDeviceInfoJson, and
 * LoginResponseCallback handles the reply. downloadApk and installApk fetch the app package and
 * hand it to the system installer. initListeners limits both text fields to letters, digits and
 * underscore and wires the buttons.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.content.FileProvider;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.ImageFileCache;
import com.branenex.basicmanageandcontrol.common.util.LocationHelper;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ParamEncoder;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity {
    String appVersion = MyApp.version;
    private TextView forgetPasswordText;
    private ImageView loginButton;
    private ImageView loginButton2;
    private ImageView registerButton;
    private TextView switchModeText;
    EditText usernameEdit;
    EditText passwordEdit;
    CheckBox savePasswordCheck;
    CheckBox autoLoginCheck;
    private CheckBox passwordVisibleCheck;
    LinearLayout contentLayout;
    LinearLayout step1Layout;
    LinearLayout step2Layout;
    LinearLayout step3Layout;
    View step1Line;
    View step2Line;
    /**
     * Built once in initNotification and left unposted there; the download handler and callbacks
     * are constructed with this activity, so they can reach it.
     */
    NotificationManager notificationManager;
    Notification downloadNotification;
    private TextView versionText;
    long totalSize;

    long downloadedSize;
    /**
     * 实名认证按钮布局
     */
    LinearLayout loginButton2Layout;
    /**
     * 登录按钮布局
     */
    LinearLayout loginButtonLayout;
    /**
     * 升级对话框
     */
    PopupWindow updatePopup;

    Marker downloadCallback = new LoginDownloadCallback(this);
    /**
     * Both start as null; downloadApk sends latestVersion as the JSESSIONID cookie value.
     */
    String latestVersion = null;
    String latestVersionId = null;
    /*重新登录标志*/
    private String reLoginFlag = "0";
    Handler handler = new LoginDownloadProgressHandler(this);

    /**
     * Downloads the package with xUtils HttpUtils to a fixed file under external storage, with id
     * choosing the build on the server. The temp folder is created first so the target file has a
     * parent to be written into. Completion and progress go to ApkDownloadCallback, which is also
     * given the folder path.
     */
    void downloadApk(String id) {
        String url = AppConfig.URL + "mobile/uploadApk/downloadApp.do?id=" + id;
        com.lidroid.xutils.HttpUtils httpUtils = new com.lidroid.xutils.HttpUtils();
        com.lidroid.xutils.http.RequestParams requestParams = new com.lidroid.xutils.http.RequestParams();
        requestParams.addHeader("Cookie", "JSESSIONID=" + latestVersion);
        String dir = Environment.getExternalStorageDirectory() + "/MyDownloadSJTLExtra/temp/";
        File file = new File(dir);
        if (!file.exists()) {
            file.mkdirs();
        }
        String target = dir + "BasicManageAndControl.apk";

        httpUtils.download(url, target, requestParams, new ApkDownloadCallback(this, dir));
    }

    void installApk(String target) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(this, "qd.gasc.fileprovider", new File(target));
            i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(new File(target));
        }
        i.setDataAndType(uri, "application/vnd.android.package-archive");
        startActivity(i);
    }





    /**
     * Removes every character outside ASCII letters, digits and underscore. For example "user 01!"
     * becomes "user01" and "ab_c-1" becomes "ab_c1". The pattern is compiled again on each call.
     */
    public static String stripNonWordChars(String text) {
        String pattern = "[^a-zA-Z0-9_]";
        Pattern p = Pattern.compile(pattern);
        Matcher m = p.matcher(text);
        text = m.replaceAll("");
        return text.trim();
    }

    /**
     * Keeps the watched field limited to what stripNonWordChars keeps; initListeners attaches one
     * to the user name field and one to the password field.
     */
    class AlphanumericWatcher implements TextWatcher {
        private EditText editText;

        public AlphanumericWatcher(EditText argEditText) {
            this.editText = argEditText;
            return;
        }

        @Override
        public void afterTextChanged(Editable s) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String stripped;
            String strwriten;
            strwriten = this.editText.getText().toString();
            stripped = LoginActivity.stripNonWordChars(strwriten);
            // The field is rewritten only when something was removed. setText fires onTextChanged
            // again, and that second pass finds nothing to strip, so the recursion stops after one
            // level.
            if (!strwriten.equals(stripped)) {
                this.editText.setText(stripped);
                // Puts the cursor at the end of the cleaned text, so pasting "a b" leaves "ab"
                // with the cursor after b.
                this.editText.setSelection(stripped.length());
            }
            return;
        }
    }


    /**
     * Posts action loginNew to api/userInfo.do. The user name goes through ParamEncoder, and the
     * password goes through ParamEncoder and then UTF-8 URL encoding; the URLEncoder failure is
     * the exception this method declares. An empty password adds the stored smrztoken, which is
     * how the reLoginFlag call login("", "") logs in. If building the device JSON throws, the
     * error is only logged and the request goes out without loginInfo. LoginResponseCallback
     * receives the plain password.
     */
    final void login(String username, String password) throws UnsupportedEncodingException {
        MyApp.prepareRequest(context);
        String url = AppConfig.URL + "api/";

        com.loopj.android.http.RequestParams params = new com.loopj.android.http.RequestParams();
        params.put("action", "loginNew");

        if (password.equals("")) {
            params.put("token", MyApp.getPreference("smrztoken"));
        }
        params.put("version", MyApp.version);
        params.put("logincode", ParamEncoder.encode(username));
        params.put("jm", true);
        params.put("loginRemark", getDeviceInfoString());
        try {
            JSONObject loginInfo = getDeviceInfoJson();
            params.put("loginInfo", loginInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.put("password", URLEncoder.encode(ParamEncoder.encode(password), "utf-8"));
        MyApp.httpClient.post(url + "userInfo.do", params, new LoginResponseCallback(this, password));
    }


    /**
     * Scans the crash folder under the app storage dir and uploads the first file whose extension
     * is "log" in any case, then returns, so each start sends one log. A name without a dot gives
     * lastIndexOf -1, so substring(0) returns the whole name: "crash" is compared as "crash" and
     * skipped, while "a.LOG" matches. File.listFiles gives no fixed order, so which log counts as
     * first is not defined.
     */
    private void uploadCrashLog() {
        String crashPath = ImageFileCache.getStorageDir(this) + File.separator + "crash/";
        File crashDir = new File(crashPath);
        if (crashDir.exists() || crashDir.isDirectory()) {
            File[] crashfiles = new File(crashPath).listFiles();
            for (File file : crashfiles) {
                if (!file.isDirectory()) {
                    String ext = file.getName().substring(file.getName().lastIndexOf(".") + 1);
                    if (ext.equalsIgnoreCase("log")) {
                        // 每次启动先把一个文件传了
                        uploadFile(file);
                        return;
                    }
                }
            }
        }
    }

    /**
     * Requests getAppVersion.do and passes the reply to LoginVersionCheckCallback. initViews calls
     * this last, after updatePopup and the notification exist.
     */
    private void checkAppVersion() {
        MyApp.prepareRequest(this);
        String url = AppConfig.URL + "mobile/uploadApk/getAppVersion.do?";
        MyApp.httpClient.get(url, new LoginVersionCheckCallback(this));
    }

    /**
     * The icon, the custom RemoteViews layout and the content intent are set on the public fields
     * after build(). The content intent wraps an empty Intent with no target, and the app_name
     * string id serves as its request code.
     */
    private void initNotification() {
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        downloadNotification = new android.support.v4.app.NotificationCompat.Builder(this).setTicker("正在下载").setWhen(System
                .currentTimeMillis()).build();
        downloadNotification.icon = R.drawable.appicon;
        RemoteViews contentView = new RemoteViews(getPackageName(), R.layout.gengxin_down_notification);
        downloadNotification.contentView = contentView;
        PendingIntent contentIntent = PendingIntent.getActivity(this, R.string.app_name, new
                Intent(), PendingIntent.FLAG_UPDATE_CURRENT);
        downloadNotification.contentIntent = contentIntent;
    }

    /**
     * Inflates the update prompt into a focusable, wrap-content popup without showing it; button01
     * and button02 get the two download listeners. The transparent background drawable is what
     * lets a PopupWindow close on outside touch and Back on older platforms.
     */
    private void initUpdateDialog() {
        View updateDialog = LayoutInflater.from(context).inflate(R.layout.dialog_bbgxlg, null);
        TextView bt1 = (TextView) updateDialog.findViewById(R.id.button01);
        TextView bt2 = (TextView) updateDialog.findViewById(R.id.button02);
        bt1.setOnClickListener(new LoginLaterDownloadClickListener(this));
        bt2.setOnClickListener(new LoginNowDownloadClickListener(this));
        updatePopup = new PopupWindow(updateDialog, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        updatePopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        updatePopup.setAnimationStyle(R.style.AppBaseTheme);
        updatePopup.setFocusable(true);
    }

    /**
     * Requests the SQJW_MZ drop-down list from dictionary.do for LoginMinzuDataCallback. It runs
     * once each time initListeners runs.
     */
    private void loadDictionary() {
        String url = AppConfig.URL + "api/";

        // load the mz dictionary
        String mzURL = url + "dictionary.do?action=getDrop" + "&dropname=SQJW_MZ";
        MyApp.httpClient.get(mzURL, new LoginMinzuDataCallback(this));
    }

    /**
     * Sends the file's name and its whole content, read by MyApp.readFile, as a single POST.
     * CrashUploadResponseHandler receives the File as well.
     */
    private void uploadFile(File file) {
        String url = AppConfig.URL + "mobile/uploadApk/upload2.do?";

        com.loopj.android.http.RequestParams params = new com.loopj.android.http.RequestParams();
        params.put("uploadFileName", file.getName());
        params.put("upload", MyApp.readFile(file));

        MyApp.httpClient.post(url, params, new CrashUploadResponseHandler(this, file));
    }

    @Override
    public void initLayout() {
        setContentView(R.layout.activity_login);
        AppConfig.activityList.add(this);
        // Appending "" turns a missing extra into the text "null". As a result only an explicit
        // "1" triggers the token login in initViews.
        reLoginFlag = getIntent().getStringExtra("rlsbrz") + "";
    }

    @Override
    public void initViews() {
        // Built before any request can start, so the version and download callbacks find the popup
        // and notification ready.
        initUpdateDialog();
        initNotification();
        loginButton = (ImageView) findViewById(R.id.login_btn);
        loginButton2 = (ImageView) findViewById(R.id.login_btn1);
        registerButton = (ImageView) findViewById(R.id.userregister);
        forgetPasswordText = (TextView) findViewById(R.id.forgetpass);
        switchModeText = (TextView) findViewById(R.id.qhdlfs);

        usernameEdit = (EditText) findViewById(R.id.username_edit);
        passwordEdit = (EditText) findViewById(R.id.userpass_edit);
        savePasswordCheck = (CheckBox) findViewById(R.id.savepass);
        autoLoginCheck = (CheckBox) findViewById(R.id.autologin);
        passwordVisibleCheck = (CheckBox) findViewById(R.id.iv_password_visible);
        loginButton2Layout = (LinearLayout) findViewById(R.id.login_btn1_layout);
        step1Layout = (LinearLayout) findViewById(R.id.diyi);
        step2Layout = (LinearLayout) findViewById(R.id.dier);

        step3Layout = (LinearLayout) findViewById(R.id.disan);
        step1Line = findViewById(R.id.diyixian);
        step2Line = findViewById(R.id.dierxian);
        loginButtonLayout = (LinearLayout) findViewById(R.id.login_btn_layout);

        contentLayout = (LinearLayout) findViewById(R.id.content);

        versionText = (TextView) findViewById(R.id.version);
        versionText.setText(appVersion);

        // An empty preference means nothing is saved. The equals calls here rely on getPreference
        // returning a non-null string.
        if (!MyApp.getPreference("username").equals("")) {
            usernameEdit.setText(MyApp.getPreference("username"));
        }
        if (MyApp.getPreference("savepass").equals("yes")) {
            savePasswordCheck.setChecked(true);
            passwordEdit.setText(MyApp.getPreference("password"));
        }

        // Auto-login uses the stored password even when savepass is not "yes". If that stored
        // password is empty, login sends the token instead.
        if (MyApp.getPreference("autologin").equals("yes")) {
            autoLoginCheck.setChecked(true);
            try {
                login(MyApp.getPreference("username"), MyApp.getPreference("password"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        // Checked after auto-login, so when both conditions hold, two login requests go out.
        if (reLoginFlag.equals("1")) {
            try {
                login("", "");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
//显示登录方式切换
        if (MyApp.getPreference("smrztoken").equals("")) {
            // No stored token: the three step rows, their two lines and the second login button
            // are shown, and the normal login button is hidden.
            step1Layout.setVisibility(View.VISIBLE);
            step2Layout.setVisibility(View.VISIBLE);
            step3Layout.setVisibility(View.VISIBLE);
            step1Line.setVisibility(View.VISIBLE);
            step2Line.setVisibility(View.VISIBLE);
            loginButton2Layout.setVisibility(View.VISIBLE);
            loginButtonLayout.setVisibility(View.GONE);
        }

        uploadCrashLog();

        checkAppVersion();
    }

    @Override
    public void initListeners() {

        // The watchers are added after initViews has filled the fields, so restored text is not
        // filtered until it is next edited.
        this.usernameEdit.addTextChangedListener(new AlphanumericWatcher(this.usernameEdit));
        this.passwordEdit.addTextChangedListener(new AlphanumericWatcher(this.passwordEdit));

        this.loginButton.setOnClickListener(new LoginClickListener(this));
        this.loginButton2.setOnClickListener(new SmrzClickListener(this));

        this.passwordEdit.setOnEditorActionListener(new LoginEditorActionListener(this));
        this.registerButton.setOnClickListener(new RegisterClickListener(this));
        this.switchModeText.setOnClickListener(new ToggleVisibilityListener(this));
        this.forgetPasswordText.setOnClickListener(new ForgotPassClickListener(this));
        this.passwordVisibleCheck.setOnCheckedChangeListener(new PasswordVisibilityListener(this));
        loadDictionary();
    }


    /**
     * Builds the plain-text loginRemark. Brand and model are run together, then the line number or
     * "无" when the SIM reports none, then imei and imsi, each right after its label with no
     * separator. A null imei or imsi appears as "null". These TelephonyManager reads need the
     * phone-state permission and throw SecurityException without it, and login does not catch that
     * exception.
     */
    public String getDeviceInfoString() {
        StringBuilder sb = new StringBuilder();
        TelephonyManager tm = (TelephonyManager) this
                .getSystemService(TELEPHONY_SERVICE);
        String b = Build.BRAND;
        String v = Build.MODEL;
        String sNumber = "";

        String imei = tm.getDeviceId();
        String imsi = tm.getSubscriberId();// 唯一标示
        if (tm.getLine1Number() == null) {
            sNumber = "无";
        } else {
            sNumber = tm.getLine1Number();
        }
        String iNumber = tm.getSimOperatorName();

        sb.append("手机型号：" + b + v);
        sb.append(";手机串号:" + sNumber);
        sb.append("imei" + imei);
        sb.append("imsi" + imsi);

        return sb.toString();
    }

    /**
     * Carries the same device data under server keys, plus the operator name and the saved
     * username. JSONObject.put with a null value removes the key, so a missing number or ID is
     * left out rather than sent as null.
     */
    public JSONObject getDeviceInfoJson() throws JSONException {
        JSONObject json = new JSONObject();
        TelephonyManager tm = (TelephonyManager) this
                .getSystemService(TELEPHONY_SERVICE);
        String b = Build.BRAND;
        String v = Build.MODEL;
        String imei = tm.getDeviceId();
        String imsi = tm.getSubscriberId();
        String sNumber = tm.getLine1Number();
        String iNumber = tm.getSimOperatorName();

        json.put("sjpp", b);
        json.put("sjxh", v);
        json.put("imei", imei);
        json.put("imsi", imsi);
        json.put("sjh", sNumber);
        json.put("yys", iNumber);
        json.put("loginCode", MyApp.getPreference("username"));
        return json;
    }

    /**
     * Sends the saved logincode preference, the IMEI, the line number and the location to
     * saveDwxx.do as a GET, with the reply going to EmptyResponseHandler. A URL-encoding failure
     * is only logged, and the request still goes out without loginCode.
     */
    public void uploadDeviceInfo() {
        com.loopj.android.http.RequestParams params = new com.loopj.android.http.RequestParams();
        try {
            params.put("loginCode",
                    URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        TelephonyManager tm = (TelephonyManager) this
                .getSystemService(TELEPHONY_SERVICE);
        String imei = tm.getDeviceId();// 唯一标示
        String sNumber = tm.getLine1Number();
        params.put("imei", imei);
        params.put("sjh", sNumber);
        LocationHelper.startLocationUpdates(this);
        // The coordinates are read right after updates are started, so they are whatever
        // LocationHelper held at that moment, turned into text by appending "".
        params.put("zbx", LocationHelper.longitude + "");
        params.put("zby", LocationHelper.latitude + "");
        String url = AppConfig.URL + "mobile/uploadApk/saveDwxx.do?";

        MyApp.httpClient
                .get(url, params, new EmptyResponseHandler(this));
    }

    /**
     * Logs the request code and otherwise leaves handling to the superclass.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i("requestCode", requestCode + "");
        super.onActivityResult(requestCode, resultCode, data);
    }
}
