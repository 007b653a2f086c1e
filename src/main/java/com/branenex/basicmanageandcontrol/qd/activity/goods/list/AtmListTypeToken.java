/*
 * Supplies the Gson target type List<AtmBean>, so the response handler can turn the JSON list
 * array into beans.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.list;

import com.google.gson.reflect.TypeToken;
import com.branenex.basicmanageandcontrol.qd.bean.AtmBean;

import java.util.List;

class AtmListTypeToken extends TypeToken<List<AtmBean>> {
	final AtmListResponseHandler handler;
	AtmListTypeToken(AtmListResponseHandler handler){
		this.handler = handler;
	}
}
