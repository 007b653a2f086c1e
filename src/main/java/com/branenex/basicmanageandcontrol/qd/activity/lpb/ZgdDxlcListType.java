/*
 * Gson type token for List<ZgdFws>, letting ZgdDetailResponseHandler deserialize the response's
 * dxlclist array into ZgdDetailActivity.basementFws.
 */
package com.branenex.basicmanageandcontrol.qd.activity.lpb;

import com.google.gson.reflect.TypeToken;
import com.branenex.basicmanageandcontrol.qd.bean.ZgdFws;

import java.util.List;

class ZgdDxlcListType extends TypeToken<List<ZgdFws>> {
	final ZgdDetailResponseHandler handler;

	ZgdDxlcListType(ZgdDetailResponseHandler handler)
	{
		this.handler = handler;
	}
}
