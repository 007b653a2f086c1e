/*
 * Gson TypeToken that captures List<TxryBean>; TxryListResponseHandler passes its type to
 * Gson.fromJson to build TxryBean objects from the list array.
 */
package com.branenex.basicmanageandcontrol.qd.activity.kzcj.list;

import com.google.gson.reflect.TypeToken;
import com.branenex.basicmanageandcontrol.qd.bean.TxryBean;

import java.util.List;

class TxryBeanListTypeToken extends TypeToken<List<TxryBean>> {
    final TxryListResponseHandler outerHandler;

    TxryBeanListTypeToken(TxryListResponseHandler txryListResponseHandler) {
        this.outerHandler = txryListResponseHandler;
    }
}
