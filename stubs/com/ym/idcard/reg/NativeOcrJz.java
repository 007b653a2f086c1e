// Stand-in for the driving-licence OCR engine's native library: its licence check (startBCR) cannot pass on this machine, so nothing is recognised.
package com.ym.idcard.reg;

public class NativeOcrJz {
	/** startBCR's answer when the licence is not accepted (the engine reports it as a licence error). */
	private static final int LICENSE_REFUSED = 200;

	/** Starts the engine with the vendor licence; no licence verifies here, so it always refuses. */
	public int startBCR(long[] ppEngine, byte[] msg, byte[] name, int language, byte[] licence) {
		ppEngine[0] = 0;
		return LICENSE_REFUSED;
	}

	public int closeBCR(long[] ppEngine) {
		ppEngine[0] = 0;
		return 1;
	}

	public int setoption(long pEngine, byte[] option, byte[] value) {
		return 0;
	}

	public int setProgressFunc(long pEngine, boolean on) {
		return 0;
	}

	/** 0: no image was loaded. */
	public long loadImageMem(long pEngine, long image, int width, int height, int color) {
		return 0;
	}

	public int freeImage(long pEngine, long[] ppImage) {
		ppImage[0] = 0;
		return 1;
	}

	public int imageChecking(long pEngine, long pImage, int mode) {
		return -1;
	}

	/** 0: nothing recognised. */
	public int doImageBCR(long pEngine, long pImage, long[] ppField) {
		ppField[0] = 0;
		return 0;
	}

	public int freeBField(long pEngine, long pField, int mode) {
		return 1;
	}

	public int getFieldId(long pField) {
		return -1;
	}

	public int getFieldRect(long pField, int[] rect) {
		return 0;
	}

	public int getFieldText(long pField, byte[] text, int size) {
		return 0;
	}

	public long getNextField(long pField) {
		return 0;
	}

	public int codeConvert(long pEngine, byte[] text, int codeType) {
		return 0;
	}

	/** 0: no result. */
	public int GetOcrResultJSON(long pEngine, long[] ppField, byte[] result) {
		return 0;
	}

	/** Writes the licence holder's name; there is none. */
	public int LicenseStr(byte[] name) {
		return 0;
	}
}
