/*
 * Gson type token for List<LpbDyBean>, letting ZgdDetailResponseHandler deserialize the response's
 * dylist array into ZgdDetailActivity.lpbDyBeans.
 */
package com.branenex.basicmanageandcontrol.qd.activity.lpb;

import com.google.gson.reflect.TypeToken;
import com.branenex.basicmanageandcontrol.qd.bean.LpbDyBean;

import java.util.List;

class ZgdDyListType extends TypeToken<List<LpbDyBean>> {
	final ZgdDetailResponseHandler handler;

	ZgdDyListType(ZgdDetailResponseHandler handler)
	{
		this.handler = handler;
	}
}
