/*
 * Holds the generic type List<QiyeBean> so that Gson can deserialize the list with the right
 * element type at runtime.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import com.google.gson.reflect.TypeToken;
import com.branenex.basicmanageandcontrol.qd.bean.QiyeBean;

import java.util.List;

class EnterpriseListTypeToken extends TypeToken<List<QiyeBean>> {
	final EnterpriseListResponseHandler handler;

	EnterpriseListTypeToken(EnterpriseListResponseHandler handler) {
		this.handler = handler;
	}
}
