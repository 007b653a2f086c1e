/*
 * Subclasses Gson's TypeToken so that getType() returns the full parameterized List<LEDBean> type,
 * which LedListResponseHandler passes to Gson.fromJson.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.list;

import com.google.gson.reflect.TypeToken;
import com.branenex.basicmanageandcontrol.qd.bean.LEDBean;

import java.util.List;

class LedBeanListTypeToken extends TypeToken<List<LEDBean>> {
    final LedListResponseHandler handler;

    LedBeanListTypeToken(LedListResponseHandler handler) {
        this.handler = handler;
    }
}
