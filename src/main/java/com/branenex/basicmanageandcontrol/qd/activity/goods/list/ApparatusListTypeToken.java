/*
 * Subclass of Gson's TypeToken that fixes the generic type List<ApparatusBean>, so getType() lets
 * Gson build a typed list from a JSON array.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.list;

import com.google.gson.reflect.TypeToken;
import com.branenex.basicmanageandcontrol.qd.bean.ApparatusBean;

import java.util.List;

class ApparatusListTypeToken extends TypeToken<List<ApparatusBean>> {

	final ApparatusListResponseHandler handler;

	ApparatusListTypeToken(ApparatusListResponseHandler handler) {
		this.handler = handler;
	}

}
