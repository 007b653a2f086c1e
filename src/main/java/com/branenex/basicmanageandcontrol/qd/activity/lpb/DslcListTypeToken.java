/*
 * Gson type token carrying the generic List<ZgdFws> type, used when LoadDataResponseHandler
 * deserializes the above-ground floor list "dslclist".
 */
package com.branenex.basicmanageandcontrol.qd.activity.lpb;

import com.google.gson.reflect.TypeToken;
import com.branenex.basicmanageandcontrol.qd.bean.ZgdFws;

import java.util.List;

class DslcListTypeToken extends TypeToken<List<ZgdFws>> {
    final LoadDataResponseHandler outer;
    DslcListTypeToken(LoadDataResponseHandler outer) {
        this.outer = outer;
    }
}
