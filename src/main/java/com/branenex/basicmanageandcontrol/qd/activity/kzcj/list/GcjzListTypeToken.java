/*
 * A Gson type token whose getType() yields List<GcjzBean>, so fromJson can build typed rows; it
 * only stores its handler.
 */
package com.branenex.basicmanageandcontrol.qd.activity.kzcj.list;

import com.google.gson.reflect.TypeToken;
import com.branenex.basicmanageandcontrol.qd.bean.GcjzBean;

import java.util.List;

class GcjzListTypeToken extends TypeToken<List<GcjzBean>> {
	final GcjzListResponseHandler handler;

	GcjzListTypeToken(GcjzListResponseHandler handler) {
		this.handler = handler;
	}
}
