/*
 * Abstract base for the app's screens that fixes the setup order and runs an inactivity countdown.
 * onCreate hides the title bar, stores context, then calls the subclass hooks initLayout,
 * initViews and initListeners. Only after these does initPaths fill the cache path, environment
 * value and head image path, so those fields are still empty while the hooks run. The countdown is
 * created lazily, restarted on resume and on every finger lift, and cancelled on touch-down, pause
 * and destroy. Static helpers pick a cache directory and extend a 15-digit ID card number to 18
 * characters.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.view.MotionEvent;
import android.view.Window;

import cn.aiqy.util.InitialEnv;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

@SuppressLint("NewApi")
public abstract class BaseActivity extends cn.feng.skin.manager.base.BaseActivity {
  public Context context;
  public CountDownTimer countDownTimer;
  public boolean envMissing = false;
  public String envValue = "";
  public String cacheDir = "";
  public String imgPath = "";
  public String headPath = "";
  /**
   * Countdown length of 3,000,000 ms, which is 50 minutes, ticked once per second by
   * restartIdleTimer.
   */
  private long timeoutMillis = 3000000L;

  /** Check character of an 18-digit ID card number, computed from its first 17 digits. */
  private static String idCardCheckChar(String idNumber) {
    char digits[] = idNumber.toCharArray();
    // There is one weight per position, so the input may hold at most 17 characters or the weights
    // lookup runs past its end.
    int weights[] = { 7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2 };
    char checkChars[] = { 49, 48, 88, 57, 56, 55, 54, 53, 52, 51, 50 };
    int i = 0;
    for (int j = 0;; j++) {
      if ( j >= idNumber.length()) {
        // The weighted sum modulo 11 picks the check character, so a sum of 23 selects
        // checkChars[1].
        return String.valueOf(checkChars[(i % 11)]);
      }
      // Subtracting 48, the code of '0', turns each digit character into its numeric value.
      i += (digits[j] - 48) * weights[j];
    }
  }

  private void initPaths() {
    this.cacheDir = getCacheDirPath(getBaseContext());
    this.envValue = InitialEnv.initialEnv(this);
    this.headPath = (this.cacheDir + "/head" + formatTimestamp("yyMMddHHmmssSSS") + ".jpg");
    if (this.envValue.equals("")) {
      this.envMissing = true;
    }
  }

  public static String getCacheDirPath(Context context) {
    // The external cache is used when storage is mounted or not removable; otherwise the internal
    // cache is used.
    if (("mounted".equals(Environment.getExternalStorageState())) || (!Environment.isExternalStorageRemovable())) {
      return context.getExternalCacheDir().getPath();
    }
    return context.getCacheDir().getPath();
  }

  private static String formatTimestamp(String pattern) {
    return new SimpleDateFormat(pattern).format(new Date());
  }

  public static String upgradeIdCard15To18(String idNumber) {
    String str = null;
    if (idNumber != null) {
      if (idNumber.trim().length() != 15)
        return str;
      StringBuffer buffer = new StringBuffer(idNumber.trim());
      // Inserting "19" at offset 6 yields 17 characters, exactly the 17 weighted positions, and
      // the check character appended next makes 18.
      buffer.insert(6, "19");
      return buffer.append(idCardCheckChar(buffer.toString())).toString();
    }
    return str;
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    // ACTION_DOWN stops the countdown and ACTION_UP restarts it, so it only runs while no
    // finger is down. Every event still reaches super.
    switch(ev.getAction()) {
      case MotionEvent.ACTION_DOWN:
        if (this.countDownTimer != null)
          this.countDownTimer.cancel();
        break;
      case MotionEvent.ACTION_UP:
        restartIdleTimer();
        break;
      default:
        break;
    }
    return super.dispatchTouchEvent(ev);
  }

  public abstract void initLayout();

  public abstract void initListeners();

  public abstract void initViews();

  public Uri getUploadImageUri() {
    File imagesDir = new File(Environment.getExternalStorageDirectory(), "images");
    if (!imagesDir.exists())
      imagesDir.mkdirs();
    File imageFile = new File(imagesDir, "workupload.jpg");
    // Each call returns a URI for the same images/workupload.jpg file. Because context is assigned
    // in onCreate, onCreate must have run first, and the authority must match a FileProvider
    // declared for the app.
    return FileProvider.getUriForFile(this.context, "qd.gasc.fileprovider", imageFile);
  }

  public void restartIdleTimer() {
    if (this.countDownTimer == null) {
      this.countDownTimer = new LogoutTimer(this, this.timeoutMillis, 1000L);
      this.countDownTimer.start();
      return;
    }
    // CountDownTimer.start on an existing timer begins again from the full 50 minutes rather than
    // resuming where it stopped.
    this.countDownTimer.start();
  }

  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // FEATURE_NO_TITLE must precede initLayout, where subclasses call setContentView.
    // context is set before the init methods run, and views must exist before listeners attach.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    this.context = this;
    initLayout();
    initViews();
    initListeners();
    initPaths();
  }

  protected void onDestroy() {
    super.onDestroy();
    if (this.countDownTimer != null) {
      this.countDownTimer.cancel();
    }
  }

  protected void onPause() {
    super.onPause();
    if (this.countDownTimer != null) {
      this.countDownTimer.cancel();
    }
  }

  protected void onResume() {
    super.onResume();
    restartIdleTimer();
  }
}
