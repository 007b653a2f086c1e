/*
 * Gson TypeToken subclass that captures the generic type List<ForeignerBean>, so fromJson builds
 * typed ForeignerBean lists; it also holds the handler that created it.
 */
package com.branenex.basicmanageandcontrol.qd.activity.population;

import com.google.gson.reflect.TypeToken;
import com.branenex.basicmanageandcontrol.qd.bean.ForeignerBean;

import java.util.List;

class ForeignerListTypeToken extends TypeToken<List<ForeignerBean>> {
    final ForeignerListResponseHandler responseHandler;

    ForeignerListTypeToken(ForeignerListResponseHandler foreignerListResponseHandler) {
        this.responseHandler = foreignerListResponseHandler;
    }
}
