// Stand-in for the OCR plug-in's initialisation and licence check: no licence is present, so it always refuses.
package cn.aiqy.util;

import android.content.Context;

public class InitialEnv {
	private static boolean initRes = false;

	/** Returns "" on success, otherwise the reason; this machine holds no plug-in licence. */
	public static String initialEnv(Context context) {
		initRes = false;
		return "未授权";
	}

	public static boolean getInitRes() {
		return initRes;
	}
}
