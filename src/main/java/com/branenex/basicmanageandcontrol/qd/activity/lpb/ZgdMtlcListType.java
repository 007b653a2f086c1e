/*
 * Gson type token for List<ZgdFws>, letting ZgdDetailResponseHandler deserialize the response's
 * mtlclist array into ZgdDetailActivity.menTouFws.
 */
package com.branenex.basicmanageandcontrol.qd.activity.lpb;

import com.google.gson.reflect.TypeToken;
import com.branenex.basicmanageandcontrol.qd.bean.ZgdFws;

import java.util.List;

class ZgdMtlcListType extends TypeToken<List<ZgdFws>> {
	final ZgdDetailResponseHandler handler;

	ZgdMtlcListType(ZgdDetailResponseHandler handler)
	{
		this.handler = handler;
	}
}
