/*
 * Gson TypeToken subclass whose generic supertype is List<SuiShouPaiBean>; the response handler
 * uses it to deserialize the list array. It also keeps a reference to the handler that created it.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import com.google.gson.reflect.TypeToken;
import com.branenex.basicmanageandcontrol.qd.bean.SuiShouPaiBean;

import java.util.List;

/**
 * 随手拍-列表数据的Gson解析类型
 * 
 *
 */
class SuiShouPaiListTypeToken extends TypeToken<List<SuiShouPaiBean>> {
	final SuiShouPaiListResponseHandler outer;

	SuiShouPaiListTypeToken(SuiShouPaiListResponseHandler suiShouPaiListResponseHandler) {
		this.outer = suiShouPaiListResponseHandler;
	}
}
