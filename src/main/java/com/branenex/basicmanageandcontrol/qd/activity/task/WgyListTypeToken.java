/*
 * Subclassing TypeToken keeps List<WgyBean> at runtime, so Gson can build a list of WgyBean
 * objects.
 */
package com.branenex.basicmanageandcontrol.qd.activity.task;

import com.google.gson.reflect.TypeToken;
import com.branenex.basicmanageandcontrol.qd.bean.WgyBean;

import java.util.List;

/**
 * 网格员列表请求类型令牌类
 */
class WgyListTypeToken extends TypeToken<List<WgyBean>> {
    final WgyListLoadHandler handler;

    WgyListTypeToken(WgyListLoadHandler handler) {
        this.handler = handler;
    }
}
