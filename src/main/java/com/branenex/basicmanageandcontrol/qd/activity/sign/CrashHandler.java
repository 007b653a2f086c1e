/*
 * Process-wide handler for uncaught exceptions that writes a crash report to external storage and
 * then passes the exception on. init must run before any crash. It saves the previous default
 * handler, installs this singleton and stores the application context that writeCrashLog uses to
 * read the app's package info. A report holds the time, the app and OS versions, the device maker
 * and model, the CPU ABI and the stack trace.
 */
package com.branenex.basicmanageandcontrol.qd.activity.sign;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.Process;
import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    /**
     * Set once at class load from the external storage root; every report file goes into this
     * folder.
     */
    private static final String crashDir = Environment.getExternalStorageDirectory().getPath() + File.separator + "AuthDemo" + File.separator + "crash";
    private static CrashHandler instance = new CrashHandler();
    private static Thread.UncaughtExceptionHandler defaultHandler;
    private Context mContext;

    private CrashHandler() {
        super();
    }

    /**
     * Writes nothing unless external storage is mounted. The file name carries the time to the
     * second, so crashes within the same second map to the same file name.
     */
    private void writeCrashLog(Throwable ex) throws PackageManager.NameNotFoundException, IOException {
        String state = Environment.getExternalStorageState();
        if (state.equals("mounted")) {
            File logDir = new File(crashDir);
            if (!logDir.exists()) {
                logDir.mkdirs();
            }
            long time = System.currentTimeMillis();
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String timeStr = format.format(new Date(time));
            File logFile = new File(crashDir + File.separator + "crash" + timeStr + ".log");
            PrintWriter pw = new PrintWriter(new BufferedWriter(new FileWriter(logFile)));
            Log.e("错误日志文件路径", logFile.getAbsolutePath() + "");
            pw.println(timeStr);
            PackageManager manager = this.mContext.getPackageManager();
            PackageInfo info = manager.getPackageInfo(this.mContext.getPackageName(), PackageManager.GET_ACTIVITIES);
            pw.println("App Version:" + info.versionName + "_" + info.versionCode);
            pw.println("OS version:" + Build.VERSION.RELEASE + "_" + Build.VERSION.SDK_INT);
            pw.println("Vendor:" + Build.MANUFACTURER);
            pw.println("Model:" + Build.MODEL);
            pw.println("CPU ABI:" + Build.CPU_ABI);
            ex.printStackTrace(pw);
            pw.close();
        }
    }

    public static CrashHandler getInstance() {
        return instance;
    }

    public void init(Context ctx) {
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
        this.mContext = ctx.getApplicationContext();
    }

    /**
     * Failures while logging are caught and printed so that the hand-over below still runs.
     */
    public void uncaughtException(Thread thread, Throwable ex) {
        try {
            this.writeCrashLog(ex);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (PackageManager.NameNotFoundException e1) {
            e1.printStackTrace();
        }

        ex.printStackTrace();
        // hand over to the previous handler, or end the process if there is none
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        } else {
            Process.killProcess(Process.myPid());
        }
    }
}
