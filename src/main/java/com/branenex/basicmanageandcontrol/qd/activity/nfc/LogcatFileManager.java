/*
 * Copies this process's warning and error logcat output into a daily file under a chosen
 * directory. A lazily created singleton holds the directory and at most one writer thread.
 * startLogging prepares the directory and starts the thread only when none is running, and stop
 * asks the thread to end. The thread runs a logcat command and reads its output line by line. It
 * appends each non-empty line that contains the process id, with a timestamp, to the day's file,
 * and closes the process, reader and file when it ends.
 */
package com.branenex.basicmanageandcontrol.qd.activity.nfc;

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
	
	private static LogcatFileManager instance = null;

	/**
	 * Static, so it is shared through the class and set by setLogDir; it is always stored with a
	 * trailing slash.
	 */
	private static String logDir;
	private LogcatWriterThread writerThread = null;
	
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
	private SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	private int pid = android.os.Process.myPid();

	private LogcatFileManager() {
	}

	/**
	 * Creates the folder if needed and rejects a path that exists but is not a directory, such as
	 * a regular file, with IllegalArgumentException.
	 */
	private void setLogDir(String newDir) {
		File dir = new File(newDir);
		if (!dir.exists())
			dir.mkdirs();
		if (!dir.isDirectory())
			throw new IllegalArgumentException(
					"The logcat folder path is not a directory: " + newDir);
		if (!newDir.endsWith("/"))
			newDir += "/";

		logDir = newDir;
		Log.d("LogcatFileManager", logDir);
	}

	public static LogcatFileManager getInstance() {
		if (instance == null) {
			instance = new LogcatFileManager();
		}
		return instance;
	}
	
	public void startLogging(String logDir){
		this.setLogDir(logDir);
		// A second call while a thread exists only updates logDir; the running thread keeps
		// writing to the file it already opened.
		if (writerThread == null) {
			writerThread = new LogcatWriterThread(String.valueOf(pid), LogcatFileManager.logDir);

			writerThread.start();
		}
	}
	
	public void stopLogging() {
		getInstance().stop();
	}

	public void stop() {
		if (writerThread != null) {
			writerThread.stopReading();
			// Clearing the field lets a later startLogging create a new thread, while the old one
			// stops only after its blocking readLine returns the next line.
			writerThread = null;
		}
	}

	public void startLogcat(Context context){
		String logDir = Environment.getExternalStorageDirectory()
				.getAbsolutePath() + File.separator + "MMF-Logcat";
		Log.d("LogcatFileManager", logDir);
		LogcatFileManager.getInstance().startLogging(logDir);
	}
	
	private class LogcatWriterThread extends Thread {
		private BufferedReader reader = null;
		private boolean running = true;
		String command = null;
		private FileOutputStream outputStream = null;
		private Process process;
		private String pid;

		public LogcatWriterThread(String pid, String logDir) {
			this.pid = pid;
			try {
				outputStream = new FileOutputStream(new File(logDir,
						"logcat-" + dateFormat.format(new Date()) + ".log"),
						true);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
			command = "logcat *:e *:w" + " | grep \"(" + this.pid + ")\"";
		}

		public void stopReading() {
			running = false;
		}

		@Override
		public void run() {
			try {

				// 输出信息
				process = Runtime.getRuntime().exec(command);
				reader = new BufferedReader(new InputStreamReader(
						process.getInputStream()), 1024);
				String line;
				while (running && (line = reader.readLine()) != null) {
					if (!running) {
						break;
					}
					if (line.length() == 0) {
						continue;
					}
					if (outputStream != null && line.contains(pid)) {
						outputStream.write((timeFormat.format(new Date()) + "  " + line + "\n").getBytes());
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
				if (outputStream != null) {
					try {
						outputStream.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
					outputStream = null;
				}
			}
		}
	}
}
