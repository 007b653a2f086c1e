// Stand-in for the ID-card OCR engine: it "sees" the card image that a setting on this machine points at.
package com.fenvatia.cc.idcard.controler;

import java.io.File;

import android.os.Environment;

import com.fenvatia.cc.idcard.vo.IdCardInfo;

/**
 * The card laid before the camera is the file named by the system property "ocr.idcard.image"
 * (default: idcard.jpg on external storage). Its name gives the fields:
 * NAME_NUMBER[_FOLK[_ADDRESS]].jpg. No file means no card in view, and recognize returns null.
 */
public class IdCardOcrEngine {
	public IdCardInfo recognize(byte[] frame, int width, int height) {
		if (frame == null) {
			return null;
		}
		String path = System.getProperty("ocr.idcard.image",
				new File(Environment.getExternalStorageDirectory(), "idcard.jpg").getAbsolutePath());
		File file = new File(path);
		if (!file.isFile()) {
			return null;
		}
		String name = file.getName();
		int dot = name.lastIndexOf('.');
		if (dot > 0) {
			name = name.substring(0, dot);
		}
		String[] parts = name.split("_", 4);
		return new IdCardInfo(parts[0], parts.length > 1 ? parts[1] : "",
				parts.length > 2 ? parts[2] : "", parts.length > 3 ? parts[3] : "");
	}
}
