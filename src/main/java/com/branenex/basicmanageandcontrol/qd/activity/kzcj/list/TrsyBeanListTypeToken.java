/*
 * Gson TypeToken that captures List<TrsyBean>, so TrsyListResponseHandler can turn the response's
 * list array into TrsyBean objects.
 */
package com.branenex.basicmanageandcontrol.qd.activity.kzcj.list;

import com.google.gson.reflect.TypeToken;
import com.branenex.basicmanageandcontrol.qd.bean.TrsyBean;

import java.util.List;

class TrsyBeanListTypeToken extends TypeToken<List<TrsyBean>> {
    final TrsyListResponseHandler outerHandler;

    TrsyBeanListTypeToken(TrsyListResponseHandler trsyListResponseHandler) {
        this.outerHandler = trsyListResponseHandler;
    }
}
