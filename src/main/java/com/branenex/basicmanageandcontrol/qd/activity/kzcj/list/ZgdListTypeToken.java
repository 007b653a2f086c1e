package com.branenex.basicmanageandcontrol.qd.activity.kzcj.list;

import com.google.gson.reflect.TypeToken;
import com.branenex.basicmanageandcontrol.qd.bean.ZgdBean;

import java.util.List;

/**
 * Gson TypeToken for List<ZgdBean>. ZgdListResponseHandler uses it to turn the JSON list array
 * into typed beans.
 */
class ZgdListTypeToken extends TypeToken<List<ZgdBean>> {
    final ZgdListResponseHandler outer;

    ZgdListTypeToken(ZgdListResponseHandler zgdListResponseHandler) {
        this.outer = zgdListResponseHandler;
    }
}
