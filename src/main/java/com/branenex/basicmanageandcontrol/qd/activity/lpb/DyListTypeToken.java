/*
 * Gson type token carrying the generic List<LpbDyBean> type, used when LoadDataResponseHandler
 * deserializes the "dylist" unit list.
 */
package com.branenex.basicmanageandcontrol.qd.activity.lpb;

import com.google.gson.reflect.TypeToken;
import com.branenex.basicmanageandcontrol.qd.bean.LpbDyBean;

import java.util.List;

class DyListTypeToken extends TypeToken<List<LpbDyBean>> {
    final LoadDataResponseHandler outer;
    DyListTypeToken(LoadDataResponseHandler outer) {
        this.outer = outer;
    }
}
