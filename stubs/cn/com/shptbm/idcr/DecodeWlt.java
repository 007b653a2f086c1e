// Stand-in for the native decoder of the card's compressed (WLT) photo: the format is not decoded here.
package cn.com.shptbm.idcr;

public class DecodeWlt {
	/** Returns a positive value on success; this stand-in cannot decode and returns -1. */
	public int Wlt2Bmp(String wltPath, String bmpPath) {
		return -1;
	}
}
