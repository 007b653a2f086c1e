/*
 * Supplies Gson with the generic type List<WgyBean> for WgyManagebxListResponseHandler. The
 * constructor only keeps that handler.
 */
package com.branenex.basicmanageandcontrol.qd.activity.task;

import com.google.gson.reflect.TypeToken;
import com.branenex.basicmanageandcontrol.qd.bean.WgyBean;

import java.util.List;

/** （Token）网格员列表-JSON数据转换处理器 */
class WgyBeanListTypeTokenBx extends TypeToken<List<WgyBean>> {

	final WgyManagebxListResponseHandler outerHandler;

	WgyBeanListTypeTokenBx(WgyManagebxListResponseHandler wgyManagebxListResponseHandler) {
		this.outerHandler = wgyManagebxListResponseHandler;
	}
}
