/*
 * Subclass of Gson's TypeToken that fixes the generic type List<WbwpBean>, so getType() gives Gson
 * the element type.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.list;

import com.google.gson.reflect.TypeToken;
import com.branenex.basicmanageandcontrol.qd.bean.WbwpBean;

import java.util.List;

class WbwpListTypeToken extends TypeToken<List<WbwpBean>> {

	final WbwpListResponseHandler handler;
	
	WbwpListTypeToken(WbwpListResponseHandler handler ) {
		this.handler = handler;
	}
	
}
