/*
 * Gson type token carrying the generic List<ZgdFws> type, used when LoadDataResponseHandler
 * deserializes "mtlclist".
 */
package com.branenex.basicmanageandcontrol.qd.activity.lpb;

import com.google.gson.reflect.TypeToken;
import com.branenex.basicmanageandcontrol.qd.bean.ZgdFws;

import java.util.List;

class MtlcListTypeToken extends TypeToken<List<ZgdFws>> {
    final LoadDataResponseHandler outer;
    MtlcListTypeToken(LoadDataResponseHandler outer) {
        this.outer = outer;
    }
}
