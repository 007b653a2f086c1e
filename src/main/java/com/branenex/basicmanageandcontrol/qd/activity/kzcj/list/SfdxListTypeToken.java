/*
 * A Gson type token whose getType() yields List<SfdxBean>, so fromJson can build typed rows; it
 * only stores its handler.
 */
package com.branenex.basicmanageandcontrol.qd.activity.kzcj.list;

import com.google.gson.reflect.TypeToken;
import com.branenex.basicmanageandcontrol.qd.bean.SfdxBean;

import java.util.List;

class SfdxListTypeToken extends TypeToken<List<SfdxBean>> {
	final SfdxListResponseHandler handler;

	SfdxListTypeToken(SfdxListResponseHandler handler) {
		this.handler = handler;
	}
}
