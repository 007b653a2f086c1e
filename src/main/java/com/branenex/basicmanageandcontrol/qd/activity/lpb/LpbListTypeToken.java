/*
 * Captures the generic List<LpbBean> type for Gson's fromJson, and keeps the handler that created
 * it.
 */
package com.branenex.basicmanageandcontrol.qd.activity.lpb;

import com.google.gson.reflect.TypeToken;
import com.branenex.basicmanageandcontrol.qd.bean.LpbBean;

import java.util.List;

class LpbListTypeToken extends
		TypeToken<List<LpbBean>> {
	final LpbListResponseHandler handler;

	LpbListTypeToken(LpbListResponseHandler handler) {
		this.handler = handler;
	}
}
