package com.branenex.basicmanageandcontrol.common.util;

import android.app.Activity;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Server address, the open registration screens, the last known position and logging switches.
 */
public class AppConfig {

	/**
	 * Base address of the backend, ending in "/". Read from the system property
	 * "basicmanageandcontrol.url"; without it the backend on this machine is used.
	 */
	public static String URL = System.getProperty("basicmanageandcontrol.url",
			"http://127.0.0.1:8080/");

	/** Screens of a multi-step flow, all finished together when the flow ends. */
	public static List<Activity> activityList = new ArrayList<Activity>();

	/** Last known position: x is the longitude, y the latitude (0 until a fix arrives). */
	public static double xCoordinate = 0.0;

	public static double yCoordinate = 0.0;

	/** LogUtil writes only when this is set. */
	public static boolean debugEnabled = false;

	public static final String TAG = "BasicManageAndControl";

	/**
	 * Shows the nationality read from a passport: looks nation up in the SQJW_GJDQ dictionary and
	 * sets the matching name as text and its code as tag of view.
	 */
	public static void showNationality(Activity activity, String nation, TextView view) {
		view.setText(nation);
		view.setTag("");
		try {
			String url = URL + "api/dictionary.do?action=getDrop&dropname=SQJW_GJDQ&filter="
					+ java.net.URLEncoder.encode(nation, "utf-8");
			MyApp.httpClient.get(url, new NationalityResponseHandler(nation, view));
		} catch (java.io.UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}
}
