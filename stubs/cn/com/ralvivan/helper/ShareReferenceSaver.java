// Stand-in for the reader SDK's settings helper: plain shared preferences.
package cn.com.ralvivan.helper;

import android.content.Context;
import android.content.SharedPreferences;

public class ShareReferenceSaver {
	private static final String FILE = "card_reader_settings";

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
	}

	/** The stored value, or "" when none is stored. */
	public static String getData(Context context, String key) {
		return prefs(context).getString(key, "");
	}

	public static void saveData(Context context, String key, String value) {
		prefs(context).edit().putString(key, value).commit();
	}
}
