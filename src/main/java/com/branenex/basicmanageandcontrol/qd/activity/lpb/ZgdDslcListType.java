/*
 * Gson type token for List<ZgdFws>, letting ZgdDetailResponseHandler deserialize the response's
 * dslclist array into ZgdDetailActivity.floorFws.
 */
package com.branenex.basicmanageandcontrol.qd.activity.lpb;

import com.google.gson.reflect.TypeToken;
import com.branenex.basicmanageandcontrol.qd.bean.ZgdFws;

import java.util.List;

class ZgdDslcListType extends TypeToken<List<ZgdFws>> {
	final ZgdDetailResponseHandler handler;

	ZgdDslcListType(ZgdDetailResponseHandler handler)
	{
		this.handler = handler;
	}
}
