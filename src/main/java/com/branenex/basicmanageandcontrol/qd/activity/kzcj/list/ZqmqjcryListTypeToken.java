/*
 * Gson TypeToken for List<ZqmqjcryBean>. ZqmqjcryListResponseHandler uses it to turn the JSON list
 * array into typed beans.
 */
package com.branenex.basicmanageandcontrol.qd.activity.kzcj.list;

import com.google.gson.reflect.TypeToken;
import com.branenex.basicmanageandcontrol.qd.bean.ZqmqjcryBean;

import java.util.List;

class ZqmqjcryListTypeToken extends TypeToken<List<ZqmqjcryBean>> {
    final ZqmqjcryListResponseHandler outer;

    ZqmqjcryListTypeToken(ZqmqjcryListResponseHandler zqmqjcryListResponseHandler) {
        this.outer = zqmqjcryListResponseHandler;
    }
}
