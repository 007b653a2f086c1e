/*
 * Subclasses Gson's TypeToken so List<SzyBean> is kept at runtime for Gson to fill. It also holds
 * the handler that created it.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.list;

import com.google.gson.reflect.TypeToken;
import com.branenex.basicmanageandcontrol.qd.bean.SzyBean;

import java.util.List;

/**
 * @Description：Szqy TypeToken
 */
class SzqyListTypeToken extends TypeToken<List<SzyBean>> {
    final SzqyListResponseHandler responseHandler;
    SzqyListTypeToken(SzqyListResponseHandler responseHandler) {
        this.responseHandler = responseHandler;
    }
}
