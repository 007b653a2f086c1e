/*
 * Subclasses Gson's TypeToken so that getType() returns the parameterized List<LowFlyerBean> type
 * that LowFlyerListResponseHandler hands to Gson.fromJson.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.list;

import com.google.gson.reflect.TypeToken;
import com.branenex.basicmanageandcontrol.qd.bean.LowFlyerBean;

import java.util.List;

class LowFlyerBeanListTypeToken extends TypeToken<List<LowFlyerBean>> {
    final LowFlyerListResponseHandler handler;

    LowFlyerBeanListTypeToken(LowFlyerListResponseHandler handler) {
        this.handler = handler;
    }
}
