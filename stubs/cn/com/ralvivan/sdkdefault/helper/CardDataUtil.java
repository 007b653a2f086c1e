// Stand-in for the reader SDK's card-frame helpers: frames pass unchanged and the text block is read as UCS-2.
package cn.com.ralvivan.sdkdefault.helper;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

import android.graphics.Bitmap;

import cn.com.ralvivan.model.IdentityCard;

public class CardDataUtil {
	/** 0: decode the photo on the device; otherwise ask the photo server. */
	public static int photoMode = 0;
	public static boolean readPhoto = true;

	/** A photo reply carries the status bytes 01 90 (at offset 0 or 2). */
	public static boolean isValidResponse(byte[] reply) {
		if (reply == null || reply.length < 4) {
			return false;
		}
		return (reply[2] == 0x01 && reply[3] == (byte) 0x90) || (reply[0] == 0x01 && reply[1] == (byte) 0x90);
	}

	public static byte[] unwrap(byte[] frame) {
		return frame;
	}

	public static byte[] decodeFrame(byte[] frame) {
		return frame;
	}

	/**
	 * Reads the text block that starts at offset 14: UCS-2LE fields of 30 (name), 2 (sex),
	 * 4 (ethnic code), 16 (birthday), 70 (address), 36 (number), 30 (issuer), 16 and 16 (validity)
	 * bytes.
	 */
	public static IdentityCard parseIdentityCard(byte[] all) {
		IdentityCard card = new IdentityCard();
		int[] widths = { 30, 2, 4, 16, 70, 36, 30, 16, 16 };
		String[] values = new String[widths.length];
		int offset = 14;
		for (int i = 0; i < widths.length; i++) {
			values[i] = field(all, offset, widths[i]);
			offset += widths[i];
		}
		card.name = values[0];
		card.sex = "1".equals(values[1]) ? "男" : "2".equals(values[1]) ? "女" : values[1];
		card.ehtnic = values[2];
		card.birthday = values[3];
		card.address = values[4];
		card.number = values[5];
		card.signedBy = values[6];
		card.startDate = values[7];
		card.endDate = values[8];
		return card;
	}

	private static String field(byte[] all, int offset, int width) {
		if (all == null || offset + width > all.length) {
			return "";
		}
		try {
			return new String(all, offset, width, "UTF-16LE").trim();
		} catch (UnsupportedEncodingException e) {
			return "";
		}
	}

	public static byte[] bitmapToBytes(Bitmap bitmap) {
		if (bitmap == null) {
			return new byte[0];
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
		return out.toByteArray();
	}
}
