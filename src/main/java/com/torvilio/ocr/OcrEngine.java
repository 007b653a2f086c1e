/*
 * Runs a native card-recognition engine on one image and returns the outcome in a JiazInfo. Each
 * public getJZInfo call passes simplified Chinese to getIdCardInfo. That method runs optional
 * device checks, reads license bytes from the app assets, starts the engine through startBCR and,
 * only on success, hands the image to recognizing. recognizing decodes the image with ImageEngine,
 * loads its pixels into the engine, runs doImageBCR and copies the JSON result, then frees the
 * fields and the image; getIdCardInfo closes the engine afterwards. Native handles live in
 * one-element arrays that native calls fill, mirrored in long fields that every call overwrites.
 */
package com.torvilio.ocr;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Rect;
import android.telephony.TelephonyManager;

import com.ym.idcard.reg.NativeOcrJz;
import com.torvilio.manager.StringManager;
import com.torvilio.vo.JiazInfo;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述: OCR引擎
 */
public class OcrEngine {

	// 图像优化的语言选项
	private static final int OCR_LAN_NIL = 0;
	// English
	private static final int OCR_LAN_ENGLISH = 1;
	// Chinese(Simplified)
	private static final int OCR_LAN_CHINESE_SIMPLE = 2;
	// European
	private static final int OCR_LAN_EUROPEAN = 3;
	// Russian
	private static final int OCR_LAN_RUSSIAN = 4;
	// Japanese
	private static final int OCR_LAN_JAPAN = 6;
	// Central European
	private static final int OCR_LAN_CENTEURO = 7;
	// Chinese (Traditional)
	private static final int OCR_LAN_CHINESE_TRADITIONAL = 21;

	// 没有错误
	public static final int RECOGN_OK = 1;
	// 图片模糊
	public static final int RECOGN_BLUR = 3;
	public static final int RECOGN_LANGUAGE = 4;
	// 引擎初始化错误
	public static final int RECOGN_ENGINE_INIT_ERROR = 9;
	// 识别超时
	public static final int RECOGN_TIME_OUT = 7;
	// OCRMSG字段错误
	public static final int RECOGN_OCRMSG_ERROR = 8;
	// NUMBER 使用次数到达上限
	public static final int RECOGN_ENGINE_NUMBER_OUT = 10;
	// LOCAL 本地时间超界
	public static final int RECOGN_LOCAL_TIME_OUT = 11;

	// NUMBER 创建失败
	public static final int RECOGN_NUMBER_TO_CRETAE_FAILED = 12;

	// TIME 创建失败
	public static final int RECOGN_TIME_TO_CRETAE_FAILED = 13;

	// -----------------------------------------------------静态常量-------------------------------------------------
	// 识别失败
	public static final int RECOGN_FAIL = -2;
	// 内部取消标志
	private static final int RECOGN_CANCEL = -1;
	// None
	private static final int RECOGN_NONE = 0;
	// 非法设备
	private static final int RECOGN_IMEI_ERROR = 5;
	// CDMA 非法
	private static final int RECOGN_FAIL_CDMA = 6;
	/**
	 * Fetched lazily by the first device check that needs it and reused by later checks.
	 */
	private TelephonyManager telephonyManager;

	/**
	 * Static, so one flag is shared by every instance: doCancel sets it, each getIdCardInfo run
	 * resets it to false, and in recognizing it only stops the blur rejection.
	 */
	private static boolean OPT_CANCEL = false;

	/**
	 * 描述：取消OCR识别
	 */
	public static void doCancel() {
		// Only raises the shared flag; no native call is made here.
		OPT_CANCEL = true;
	}

	/**
	 * Each array is an out-parameter: the native call writes the new handle into index 0.
	 */
	protected long[] ppEngine = null; // init bcr engine
	protected long[] ppImage = null;
	protected long[] ppField = null;

	/**
	 * Copies of index 0 that later native calls take as handles; zero means no handle is held.
	 */
	protected long pEngine = 0; // engine pointer
	protected long pImage = 0;
	protected long pField = 0;

	protected NativeOcrJz mNativeOcr = null;

	/**
	 * Set by doImageBCR when the native call returns 3, and read back through isCancel.
	 */
	protected boolean mBeCancel = false;

	/**
	 * 描述：默认构造函数
	 */
	public OcrEngine() {
		// The arrays must exist with length one before any native call writes into them.
		ppEngine = new long[1];
		ppImage = new long[1];
		ppField = new long[1];

		mNativeOcr = new NativeOcrJz();
	}

	private List<String> list = new ArrayList<String>();

	/**
	 * Both start false, so getIdCardInfo skips both device checks unless these are changed.
	 */
	private boolean checkImei = false;
	private boolean checkCDMA = false;

	/**
	 * 描述：判断是否为CDMA手机
	 * 
	 * @param context
	 * @return boolean
	 */
	private boolean checkCDMA(Context context) {
		if (telephonyManager == null) {
			telephonyManager = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
		}
		// Only PHONE_TYPE_CDMA yields true; any other phone type yields false.
		if (telephonyManager.getPhoneType() == TelephonyManager.PHONE_TYPE_CDMA) {
			return true;
		} else {
			return false;
		}
	}

	private boolean showImei(String imei) {
		// Every call appends the same entries again; the loop returns at the first equal string,
		// so repeats do not change the answer.
		list.add("860486020187290");
		list.add("860173019034341");
		list.add("356380052217276");
		list.add("356380052217284");
		list.add("356394051387741");
		list.add("356394051387758");
		list.add("867591010180784");
		list.add("862059010072380");
		list.add("356380052316136");
		list.add("356380052366396");
		list.add("356380053266404");
		list.add("356394052367163");
		list.add("356394052367171");
		list.add("862059010051301");
		list.add("356394052361448");
		list.add("356394052361455");
		list.add("356394051320460");
		list.add("356394051320478");
		for (Object object : list) {
			if (imei.equals(object.toString())) {
				return true;
			}
		}

		return false;
	}

	/**
	 * 描述：关闭BCR 返回类型: void
	 */
	private void closeBCR() {
		if (ppEngine != null && mNativeOcr != null) {
			mNativeOcr.closeBCR(ppEngine);

			// Zeroed so later code sees that no engine is held.
			ppEngine[0] = 0;
			pEngine = 0;
		}
	}

	private boolean doImageBCR() {
		mBeCancel = false;

		// Sets the "-fmt" option with a null value on the started engine before each recognition.
		mNativeOcr.setoption(pEngine, StringManager.convertToUnicode("-fmt"),
				null);
		// On success the native call writes the first field handle into ppField[0].
		int nRes = mNativeOcr.doImageBCR(pEngine, pImage, ppField);
		// RES_OK
		switch (nRes) {
		// Only 1 counts as success; pField then holds the first field, which getFieldId,
		// getFieldText and getNextField walk until it is 0.
		case 1:
			pField = ppField[0];
			return true;
		// 3 marks a cancel and falls through to return false, so recognizing can report
		// RECOGN_CANCEL instead of a plain failure.
		case 3:
			mBeCancel = true;
			break;
		default:
			return false;
		}

		return false;
	}

	/**
	 * 描述：释放字段 返回类型: void
	 */
	private void freeBFields() {

		if (mNativeOcr != null) {
			mNativeOcr
					.freeBField(
					pEngine, ppField[0], 0);

			ppField[0] = 0;
			pField = 0;
		}
	}

	/**
	 * 描述：释放图片 返回类型: void
	 */
	private void freeImage() {

		if (mNativeOcr != null) {
			mNativeOcr.freeImage(pEngine, ppImage);

			ppImage[0] = 0;
			pImage = 0;
		}
	}

	/**
	 * 描述：获取字段ID
	 * 
	 * @return int
	 */
	private int getFieldId() {

		return mNativeOcr.getFieldId(pField);
	}

	/**
	 * 描述：获取字段矩形区域，暂不用
	 * 
	 * @return Rect
	 */
	private Rect getFieldRect() {
		Rect rc = new Rect();
		int[] iRect = new int[4];
		mNativeOcr.getFieldRect(pField, iRect);
		rc.left = iRect[0];
		rc.top = iRect[1];
		rc.right = iRect[2];
		rc.bottom = iRect[3];
		return rc;
	}

	/**
	 * 描述：获取字段的转化后的文本数据
	 * 
	 * @param codeType
	 * @return String
	 *  codeType 
	 *  0:  CODE_NIL
	 *  1:  CODE_GB
	 *  2:  CODE_B5
	 *  3:  CODE_GB2B5
	 *  
	 */
	private String getFieldText(int codeType) {

		String strRet = "";
		// 256-byte buffer filled by the native call; with codeType 3 it is converted in place
		// before Big5 decoding, and any other value is decoded as GBK.
		byte pText[] = new byte[0x100];
		mNativeOcr.getFieldText(pField, pText,0x100);
		if (codeType == 3) // big5
		{
			mNativeOcr.codeConvert(pEngine, pText, codeType);
			strRet = StringManager.convertBig5ToUnicode(pText);
		} else {

			strRet = StringManager.convertGbkToUnicode(pText);
		}
		return strRet;
	}

	/**
	 * 描述：识别对象数据
	 * 
	 * @param context
	 * @param codeType
	 * @param imagePath
	 * @return JiazInfo
	 */
	private JiazInfo getIdCardInfo(Context context, int codeType, String imagePath) {

		JiazInfo jiazInfo = new JiazInfo();
		// check imei
		if (checkImei) {
			if (telephonyManager == null) {
				telephonyManager = (TelephonyManager) context
						.getSystemService(Context.TELEPHONY_SERVICE);
			}
			if (!showImei(telephonyManager.getDeviceId())) {
				jiazInfo.setYMrecognState(RECOGN_IMEI_ERROR);// error
				return jiazInfo;
			}
		}

		// check cdma
		if (checkCDMA) {
			// The error is returned when the phone is not CDMA, so turning checkCDMA on limits
			// recognition to CDMA phones.
			if (!checkCDMA(context)) {
				jiazInfo.setYMrecognState(RECOGN_FAIL_CDMA);// error
				return jiazInfo;
			}
		}

		// convert code type using 1 for jianti., 3 for fanti
		int ocrCode;
		// Example: OCR_LAN_CHINESE_TRADITIONAL (21) gives 3; getJZInfo passes
		// OCR_LAN_CHINESE_SIMPLE (2), which gives 1.
		if (codeType == OCR_LAN_CHINESE_TRADITIONAL) {
			ocrCode = 3;
		} else {
			ocrCode = 1;
		}

		int result = 0;
		String yms = "";
		String ymmsg = "";
		// The unmapped codeType goes to startBCR as the language.
		int language = codeType;

		// Reset for each run so a doCancel from an earlier run does not affect this one.
		OPT_CANCEL = false;

		

		// A single read fills at most 256 bytes; if opening or reading throws, the exception is
		// ignored and startBCR still runs with whatever the buffer holds.
		byte[] licenseinfo = new byte[256];
		/* 读取license */

		AssetManager am = context.getAssets();
		InputStream bcrLib;

		try {
			bcrLib =am.open("license.info");
		
		bcrLib.read(licenseinfo);

		bcrLib.close();
		} catch (IOException e) {

		}

		result = startBCR(yms, ymmsg, language, licenseinfo);

		// closeBCR runs only on this path, because pEngine is set only when startBCR returns 1.
		if (RECOGN_OK == result) {// RES_OK 下面就可以进行识别了
			if (imagePath != null) {
				// A null path skips recognition but still closes the engine, returning a JiazInfo
				// whose state was never set.
				jiazInfo = recognizing(imagePath,
						false/* 是否检测模糊 */, ocrCode);// 进行识别

			}

			closeBCR();
		} else {
			// 本次图像识别错误

			switch (result) {
			// Example: 100 becomes RECOGN_LOCAL_TIME_OUT (11), 200 becomes RECOGN_OCRMSG_ERROR
			// (8), and any other code such as 9 is stored unchanged.
			case 100:
				jiazInfo.setYMrecognState( RECOGN_LOCAL_TIME_OUT);
				break;
			case 200:
				jiazInfo.setYMrecognState(RECOGN_OCRMSG_ERROR);
				break;
			default:
				jiazInfo.setYMrecognState(result);
				break;
			}

		}
		return jiazInfo;
	}

	/**
	 * 描述：识别对象数据
	 * 
	 * @param context
	 * @param codeType
	 * @param imageData
	 * @param ressult
	 * @return JiazInfo
	 */
	private JiazInfo getIdCardInfo(Context context, int codeType,
			byte[] imageData, byte[] ressult) {

		// Follows the path-based overload step for step, but decodes from imageData.
		JiazInfo jiazInfo = new JiazInfo();
		// check imei
		if (checkImei) {
			if (telephonyManager == null) {
				telephonyManager = (TelephonyManager) context
						.getSystemService(Context.TELEPHONY_SERVICE);
			}
			if (!showImei(telephonyManager.getDeviceId())) {
				jiazInfo.setYMrecognState(RECOGN_IMEI_ERROR);// error
				return jiazInfo;
			}
		}

		// check cdma
		if (checkCDMA) {
			if (!checkCDMA(context)) {
				jiazInfo.setYMrecognState(RECOGN_FAIL_CDMA);// error
				return jiazInfo;
			}
		}

		// convert code type using 1 for jianti., 3 for fanti
		int ocrCode;
		if (codeType == OCR_LAN_CHINESE_TRADITIONAL) {
			ocrCode = 3;
		} else {
			ocrCode = 1;
		}

		int result = 0;
		String yms = "";
		String ymmsg = "";
		int language = codeType;
		OPT_CANCEL = false;

		
		byte[] licenseinfo = new byte[256];
		/* 读取license */

		AssetManager am = context.getAssets();
		InputStream bcrLib;

		try {
			bcrLib = am.open("license.info");
			bcrLib.read(licenseinfo);
			bcrLib.close();
		} catch (IOException e) {

		}

		result = startBCR(yms, ymmsg, language, licenseinfo);

		if (RECOGN_OK == result) {// RES_OK 下面就可以进行识别了
			if (imageData != null) {
				jiazInfo = recognizing(imageData,
						false/* 是否检测模糊 */, ocrCode);

			}

			closeBCR();
		} else {
			// 本次图像识别错误
			switch (result) {
			case 100:
				jiazInfo.setYMrecognState(RECOGN_LOCAL_TIME_OUT);
				break;
			case 200:
				jiazInfo.setYMrecognState(RECOGN_OCRMSG_ERROR);
				break;
			default:
				jiazInfo.setYMrecognState(result);
				break;
			}
		}
		return jiazInfo;
	}

	public String getLicense() {
		// The native call fills a 1024-byte buffer; unused zero bytes decode to NUL characters at
		// the end of the string.
		byte[] name = new byte[1024];
		mNativeOcr.LicenseStr(name);
		String str = "";
		try {
			str = new String(name, "gbk");
		} catch (UnsupportedEncodingException e) {
			// If GBK is unsupported, the exception text is returned in place of the license.
			str = e.toString();
			e.printStackTrace();
		}

		return str;

	}

	/**
	 * 描述：取得下一字段 返回类型: void
	 */
	private void getNextField() {
		// At the end pField stays 0, so repeated calls are harmless.
		if (!isFieldEnd()) {
			pField = mNativeOcr.getNextField(pField);
		}
	}

	private boolean isBlurImage() {
		boolean nRet = false;
		int nImageLevel = -1;

		if (mNativeOcr != null)
			nImageLevel = mNativeOcr.imageChecking(pEngine, pImage, 0);
		// Only level 2 counts as blurry; with no native object the level stays -1 and the image
		// passes.
		switch (nImageLevel) {
		case 2:
			nRet = true;
			break;
		default:
			break;
		}

		return nRet;
	}

	private boolean isCancel() {
		return mBeCancel;
	}

	/**
	 * 描述：判断是否为字段末尾
	 * 
	 * @return boolean
	 */
	private boolean isFieldEnd() {

		return pField == 0;
	}

	/**
	 * image is the native address from ImageEngine.getDataEx; 0 means no data and loads nothing.
	 */
	private boolean loadImageMem(long image, int width, int height, int color) {
		boolean nRet = false;

		if (image != 0) {
			pImage = mNativeOcr.loadImageMem(pEngine, image, width,
					height, color);

			if (pImage != 0) {

				// Stored so freeImage can pass the array to the native release.
				ppImage[0] = pImage;
				nRet = true;
			}

		}
		return nRet;
	}

	/**
	 * 描述：识别内容
	 * 
	 * @param imagePath
	 * @param checkIsBlur
	 * @param codeType
	 * @return JiazInfo
	 */
	private JiazInfo recognizing(String imagePath, boolean checkIsBlur,
			int codeType) {
		JiazInfo idcardinfo = new JiazInfo();

		// 一、加载图像
		// 设定参数
		ImageEngine imgEngine = new ImageEngine();
		// A failed init or load returns a JiazInfo with no state set.
		if (!imgEngine.init(1, 90)) {
			return idcardinfo;
		}

		// 加载图像到内存
		if (!imgEngine.load(imagePath)) {
			return idcardinfo;
		}


		int iWidth = 0;
		int iHeight = 0;
		int iColor = 0;
		iWidth = imgEngine.getWidth();
		iHeight = imgEngine.getHeight();
		iColor = imgEngine.getComponent();

		boolean isImgMem = loadImageMem(imgEngine.getDataEx(), iWidth, iHeight,
				iColor);
		// The decoder is finalized right after loadImageMem has been given its data, before that
		// load's result is checked.
		imgEngine.finalize();

		if (!isImgMem) {
			return idcardinfo;
		}

		// Runs only when checkIsBlur is true, and both callers pass false; a pending cancel also
		// skips the rejection.
		if (checkIsBlur && isBlurImage() && !OPT_CANCEL) {
			// 图像模糊，不进行识别
			freeImage();
			idcardinfo.setYMrecognState(RECOGN_BLUR);// error
			return idcardinfo;
		}

		// 二、使用读卡bcr库进行识别 识别
		if (doImageBCR()) { // RES_OK
			// 10240-byte buffer that GetResult fills with the engine's JSON result.
			byte[] fieldbuf = new byte[0x2800];
			int stat = 0;

			stat = GetResult(fieldbuf);
			// The buffer is stored only on RECOGN_OK; any other status leaves the state unset.
			if (stat ==RECOGN_OK) {
				idcardinfo.setCharInfo(fieldbuf);
				idcardinfo.setYMrecognState(RECOGN_OK);
			}

			// Fields are freed before the image, both while the engine is still open; closeBCR
			// follows in the caller.
			freeBFields();
		} else {
			if (isCancel()) {
				// 识别被取消
				idcardinfo.setYMrecognState(RECOGN_CANCEL);
				freeBFields();
			}
		}

		// Reached on every path past a successful load, so the image is always released before
		// returning here.
		freeImage();
		return idcardinfo;
	}

	/**
	 * 描述：识别内容
	 * 
	 * @param imageData
	 * @param checkIsBlur
	 * @param codeType
	 * @return JiazInfo
	 */
	private JiazInfo recognizing(byte[] imageData, boolean checkIsBlur,
			int codeType) {
		JiazInfo idcardinfo = new JiazInfo();

		// 一、加载图像
		// 设定参数
		ImageEngine imgEngine = new ImageEngine();
		if (!imgEngine.init(1, 90)) {
			return idcardinfo;
		}

		// 加载图像到内存
		if (!imgEngine.load(imageData)) {
			return idcardinfo;
		}

		int iWidth = 0;
		int iHeight = 0;
		int iColor = 0;
		iWidth = imgEngine.getWidth();
		iHeight = imgEngine.getHeight();
		iColor = imgEngine.getComponent();

		boolean isImgMem = loadImageMem(imgEngine.getDataEx(), iWidth, iHeight,
				iColor);

		imgEngine.finalize();

		if (!isImgMem) {
			return idcardinfo;
		}

		if (checkIsBlur && isBlurImage() && !OPT_CANCEL) {
			// 图像模糊，不进行识别
			freeImage();
			idcardinfo.setYMrecognState(RECOGN_BLUR);// error
			return idcardinfo;
		}

		// 二、使用读卡bcr库进行识别 识别
		if (doImageBCR()) { // RES_OK
			int stat = 0;
			byte[] fieldbuf = new byte[0x2800];
			stat = GetResult(fieldbuf);
			if (stat == RECOGN_OK) {
				idcardinfo.setCharInfo(fieldbuf);
				idcardinfo.setYMrecognState(RECOGN_OK);
			}

			freeBFields();
		} else {
			if (isCancel()) {
				// 识别被取消
				idcardinfo.setYMrecognState( RECOGN_CANCEL);
				freeBFields();
			}
		}

		freeImage();
		return idcardinfo;
	}

	private void setProgressFunc(boolean bFlag) {

		// Applies only once startBCR has set pEngine.
		if (pEngine != 0 && mNativeOcr != null) {
			mNativeOcr.setProgressFunc(pEngine, bFlag);
		}
	}

	/**
	 * 描述：启动BCR
	 * 
	 * @param yms
	 * @param ymmsg
	 * @param language
	 *            int
	 * @param licenseinfo
	 *            byte[]
	 * @return int
	 */
	private int startBCR(String yms, String ymmsg, int language,
			byte[] licenseinfo) {
		// ymmsg is passed before yms; both are converted to ASCII, and in this class both are
		// empty strings.
		int result = mNativeOcr.startBCR(ppEngine,
				StringManager.convertUnicodeToAscii(ymmsg),
				StringManager.convertUnicodeToAscii(yms), language,
				licenseinfo);

		// pEngine is updated only on 1; on any other code the caller maps the result to an error
		// state.
		if (result == 1) {
			pEngine = ppEngine[0];
		}
		return result;
	}

	public int GetResult(byte[] result) {

		// Valid only after a successful doImageBCR, while the engine and its fields are still
		// open.
		return mNativeOcr.GetOcrResultJSON(pEngine, ppField, result);
	}

	@Override
	public void finalize() {
		// Only drops references and zeroes handles; native resources must already have been
		// released through closeBCR, freeBFields and freeImage.
		ppEngine = null;
		ppImage = null;
		ppField = null;

		mNativeOcr = null;

		pEngine = 0;
		pImage = 0;
	}

	/**
	 * 描述：识别图片
	 * 
	 * @param context
	 * @param imagepath
	 * @return JiazInfo
	 */
	public JiazInfo getJZInfo(Context context, String imagepath) {

		// Always recognizes with simplified Chinese, giving ocrCode 1 and GBK text.
		return getIdCardInfo(context, OCR_LAN_CHINESE_SIMPLE, imagepath);
	}

	/**
	 * 描述：识别图片
	 * 
	 * @param context
	 * @param imageByte
	 * @return JiazInfo
	 */
	public JiazInfo getJZInfo(Context context, byte[] imageByte) {

		// The fourth argument is not read by that overload, so null is passed.
		return getIdCardInfo(context, OCR_LAN_CHINESE_SIMPLE, imageByte, null);
	}

}
