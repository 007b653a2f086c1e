/*
 * Gson type token whose subclass keeps the generic type List<XtxxBean> at runtime, so a JSON array
 * can be deserialized into that list.
 */
package com.branenex.basicmanageandcontrol.qd.activity.setting;

import com.google.gson.reflect.TypeToken;
import com.branenex.basicmanageandcontrol.qd.bean.XtxxBean;

import java.util.List;

class XtxxListToken extends TypeToken<List<XtxxBean>> {

	final XtxxListResponseHandler handler;

	XtxxListToken(XtxxListResponseHandler handler) {
		this.handler = handler;
	}

}
