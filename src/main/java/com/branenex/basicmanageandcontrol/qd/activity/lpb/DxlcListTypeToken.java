/*
 * Gson type token carrying the generic List<ZgdFws> type, used when LoadDataResponseHandler
 * deserializes the underground floor list "dxlclist".
 */
package com.branenex.basicmanageandcontrol.qd.activity.lpb;

import com.google.gson.reflect.TypeToken;
import com.branenex.basicmanageandcontrol.qd.bean.ZgdFws;

import java.util.List;

class DxlcListTypeToken extends TypeToken<List<ZgdFws>> {
    final LoadDataResponseHandler outer;
    DxlcListTypeToken(LoadDataResponseHandler outer) {
        this.outer = outer;
    }
}
