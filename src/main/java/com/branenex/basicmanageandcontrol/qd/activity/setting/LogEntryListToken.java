/*
 * Gson type token whose subclass keeps the generic type List<LogEntryBean> at runtime, so a JSON
 * array can be deserialized into that list.
 */
package com.branenex.basicmanageandcontrol.qd.activity.setting;

import com.google.gson.reflect.TypeToken;
import com.branenex.basicmanageandcontrol.qd.bean.LogEntryBean;

import java.util.List;

class LogEntryListToken extends TypeToken<List<LogEntryBean>> {

	final LogEntryResponseHandler handler;

	LogEntryListToken(LogEntryResponseHandler handler) {
		this.handler = handler;
	}

}
