package com.ym.cc.drivingl.controler;

/**
 * 功能：Ocr常量类
 */
public class OcrConstant {

	/** 预览图像已准备完毕 */
	public static final int TAKE_PREVIEW_DATA_OK = 200;

	/** 识别成功 */
	public static final int RECOGN_OK = 201;

	/** 重复调用自动对焦 */
	public static final int REPEAT_AUTOFOCUS = 202;

	/** 识别超时 */
	public static final int RECOGN_EG_TIME_OUT = 203;

	/** license错误 */
	public static final int RECOGN_EG_LICENSE = 204;

	/** 识别引擎初始化失败 */
	public static final int RECOGN_EG_INIT_ERROR = 205;

	/** 开始自动对焦 */
	public static final int START_AUTOFOCUS = 206;

	/** 识别区域内有线条 */
	public static final int RECOGN_LINE_IN_RECT = 207;

	/** 识别车牌失败 */
	public static final int RECOGN_FAILED = 208;
}
