/*
 * Gson type token whose getType() keeps the full List<LpbDyBean> element type, so the detail
 * response's "dylist" string deserializes into typed beans.
 */
package com.branenex.basicmanageandcontrol.qd.activity.lpb;

import com.google.gson.reflect.TypeToken;
import com.branenex.basicmanageandcontrol.qd.bean.LpbDyBean;

import java.util.List;

class DetailDyListTypeToken extends TypeToken<List<LpbDyBean>> {
    final LoadDetailResponseHandler outer;
    DetailDyListTypeToken(LoadDetailResponseHandler outer) {
        this.outer = outer;
    }
}
