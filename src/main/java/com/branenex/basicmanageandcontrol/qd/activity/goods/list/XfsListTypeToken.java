/*
 * Subclass of Gson's TypeToken that fixes the generic type List<XfsBean>, so getType() gives Gson
 * the element type.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.list;

import com.google.gson.reflect.TypeToken;
import com.branenex.basicmanageandcontrol.qd.bean.XfsBean;

import java.util.List;

class XfsListTypeToken extends TypeToken<List<XfsBean>> {

	final XfsListResponseHandler handler;
	
	XfsListTypeToken(XfsListResponseHandler handler ) {
		this.handler = handler;
	}
}
