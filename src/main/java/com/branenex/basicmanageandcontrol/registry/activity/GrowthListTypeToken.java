/*
 * Gson TypeToken subclass that supplies the generic type List<GrouthBean.sjlb>, so list JSON
 * deserializes into those beans.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import com.google.gson.reflect.TypeToken;
import com.branenex.basicmanageandcontrol.qd.bean.GrouthBean;

import java.util.List;

class GrowthListTypeToken extends
		TypeToken<List<GrouthBean.sjlb>> {
	final GrowthListResponseHandler owner;

	GrowthListTypeToken(GrowthListResponseHandler responseHandler) {
		this.owner = responseHandler;
	}
}
