// Stand-in for the card lying on an ID-card reader: a JSON file that a setting on this machine names.
package cn.com.ralvivan.mediator;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import android.os.Environment;

/**
 * The card is the file named by the system property "idcard.reader.file" (default: idcard.json
 * on external storage), a JSON object with name, sex, ethnicity, birth, cardNo, authority,
 * address, period and optionally enname and photo (the path of the holder's picture, a JPEG of
 * at most 20 KB as the readers deliver it).
 */
public final class LaidCard {
	/** The reader's answer when no card lies on it ("读卡失败,请放卡!"). */
	static final String NO_CARD = "1";

	private LaidCard() {
	}

	static File file() {
		String path = System.getProperty("idcard.reader.file");
		if (path == null || path.length() == 0) {
			path = new File(Environment.getExternalStorageDirectory(), "idcard.json").getAbsolutePath();
		}
		return new File(path);
	}

	/** The card as the readers report it (JSON with an "avatar" byte array), or NO_CARD. */
	public static String read() {
		File file = file();
		if (!file.isFile()) {
			return NO_CARD;
		}
		try {
			JSONObject card = new JSONObject(new String(readAll(file), "UTF-8"));
			JSONObject out = new JSONObject();
			String[] keys = { "name", "sex", "ethnicity", "birth", "cardNo", "authority", "address", "period" };
			for (String key : keys) {
				out.put(key, card.optString(key, ""));
			}
			out.put("enname", card.optString("enname", ""));
			JSONArray avatar = new JSONArray();
			String photo = card.optString("photo", "");
			if (photo.length() > 0 && new File(photo).isFile()) {
				for (byte b : readAll(new File(photo))) {
					avatar.put(b);
				}
			}
			out.put("avatar", avatar);
			return out.toString();
		} catch (IOException e) {
			return NO_CARD;
		} catch (JSONException e) {
			return NO_CARD;
		}
	}

	private static byte[] readAll(File file) throws IOException {
		InputStream in = new FileInputStream(file);
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[8192];
			int n;
			while ((n = in.read(buf)) > 0) {
				out.write(buf, 0, n);
			}
			return out.toByteArray();
		} finally {
			in.close();
		}
	}
}
