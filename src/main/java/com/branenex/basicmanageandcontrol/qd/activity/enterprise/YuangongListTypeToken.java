/*
 * Gson TypeToken that captures List<YuangongBean>, so YuangongListResponseHandler can turn the
 * list array into beans.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import com.google.gson.reflect.TypeToken;
import com.branenex.basicmanageandcontrol.qd.bean.YuangongBean;

import java.util.List;

class YuangongListTypeToken extends TypeToken<List<YuangongBean>> {
	final YuangongListResponseHandler outer;
YuangongListTypeToken(YuangongListResponseHandler outer) {
	this.outer=outer;
}
}
