// Stand-in for the passport OCR engine: it needs a vendor licence (license.info) that this build does not hold, so it reports 8 (licence failure).
package com.norririx.ocr;

import android.content.Context;

import com.norririx.vo.PassportInfo;

public class OcrEngine {
	/** Recognition states read by the caller: 1 recognised, 7 engine expired, 8 licence failure. */
	public static final int RECOGN_LICENSE_ERROR = 8;

	public PassportInfo getPPInfo(Context context, byte[] imageData) {
		PassportInfo info = new PassportInfo();
		info.setCharInfo(new byte[0]);
		info.setYMrecognState(RECOGN_LICENSE_ERROR);
		return info;
	}
}
