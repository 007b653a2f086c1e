/*
 * Gives Gson the List<GoodsBean> type through getType(), so the goods array parses into GoodsBean
 * elements; the handler reference is only stored.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.list;

import com.google.gson.reflect.TypeToken;
import com.branenex.basicmanageandcontrol.qd.bean.GoodsBean;

import java.util.List;

class GoodsListTypeToken extends TypeToken<List<GoodsBean>> {
    final GoodsListResponseHandler responseHandler;

    GoodsListTypeToken(GoodsListResponseHandler responseHandler) {
        this.responseHandler = responseHandler;
    }
}
