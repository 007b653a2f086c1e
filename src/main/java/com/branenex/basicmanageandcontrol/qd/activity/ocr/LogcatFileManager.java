/*
 * Captures the app's own logcat output into a daily file on storage. A lazily created singleton
 * holds at most one background LogcatThread; start prepares the folder and launches it, and stop
 * or stopLogging signals it and drops the reference. The thread runs logcat and keeps only lines
 * containing this process id. It prefixes each kept line with a timestamp and appends it to the
 * file until told to stop or the stream ends.
 */
package com.branenex.basicmanageandcontrol.qd.activity.ocr;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Date;

public class LogcatFileManager {
	/**
	 * Static, so the folder set by the most recent start call is the one the next thread is
	 * created with; after setLogFolder it ends with a slash.
	 */
	private static String logDir;

	private static LogcatFileManager instance = null;

	private LogcatFileManager() {}

	private LogcatThread logThread = null;
	/**
	 * Captured once per instance; the thread filters lines on this number as text.
	 */
	private int processId = android.os.Process.myPid();
	private SimpleDateFormat fileDateFormat = new SimpleDateFormat("yyyyMMdd");
	private SimpleDateFormat logDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	/**
	 * Initialise the path in where the log file is stored
	 * @param strFolder - The folder path
	 */
	private void setLogFolder(String strFolder) {
		// mkdirs may fail without throwing, so the isDirectory check is what rejects a path that
		// could not be created or that names a file; the exception propagates out of start.
		File logFolder = new File(strFolder);
		if (!logFolder.exists()) logFolder.mkdirs();
		if (!logFolder.isDirectory()) {
			throw new IllegalArgumentException("The logcat folder path is not a directory: "
				+ strFolder);
		}
		logDir = strFolder;
		// Add a slash if there is none at the end of the folder path
		if (!logDir.endsWith("/")) logDir += "/";
		Log.d("LogcatFileManager", logDir);
	}

	public static LogcatFileManager getInstance() {
		if (instance == null) instance = new LogcatFileManager();
		return instance;
	}

	/**
	 * If a thread is already set it is left running, so stop() must be called before start()
	 * to begin a new one.
	 */
	public void start(String strFmlder) {
		setLogFolder(strFmlder);
		if (logThread == null) {
			logThread = new LogcatThread(String.valueOf(processId), logDir);
			logThread.start();
		}
	}

    public void stopLogging() {
        LogcatFileManager.getInstance().stop();
    }

	public void stop() {
		if (logThread != null) {
			logThread.stopRunning();
			logThread = null;
		}
	}

	public void startDefault(Context context) {
		String path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "MMF-Logcat";
		Log.d("LogcatFileManager", path);
		LogcatFileManager.getInstance().start(path);
	}

	private class LogcatThread extends Thread {
		private BufferedReader reader = null;
		private Process process;
		private boolean running = true;
		String command = null;
		private String pidTag;
		private FileOutputStream outStream = null;

		public LogcatThread(String pidTag, String sLogPath) {
			this.pidTag = pidTag;
			try {
				// The file is opened in append mode, so runs on the same day share one
				// logcat-yyyyMMdd.log. If it cannot be opened, outStream stays null and run reads
				// lines but writes none.
				outStream = new FileOutputStream(new File(sLogPath, "logcat-"
					+ fileDateFormat.format(new Date())+".log"), true);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
			command = "logcat *:e *:w | grep \"(" + this.pidTag + ")\"";
		}

		public void stopRunning() {
			running = false;
		}
		
		@Override
		public void run() {
			try {
				process = Runtime.getRuntime().exec(command);
				reader = new BufferedReader(new InputStreamReader(
					process.getInputStream()), 1024);
				String line = "";
				// running is only rechecked after readLine returns, so after stopRunning the
				// thread exits once the next line arrives or the stream ends.
				while (running && (line = reader.readLine()) != null) {
					if (!running) break;
					if (line.length() == 0) continue;
					if (outStream != null && line.contains(pidTag)) {
						String logLine = logDateFormat.format(new Date()) + "  " + line + "\n";
						outStream.write(logLine.getBytes());
					}
				}
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				if (process != null) {
					process.destroy();
					process = null;
				}
				if (reader != null) {
					try {
						reader.close();
						reader = null;
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				if (outStream != null) {
					try {
						outStream.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
					outStream = null;
				}
			}
		}
	}

}
