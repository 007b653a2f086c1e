/*
 * A Gson type token that carries List<MqgBean>, so the JSON list array is parsed into typed beans.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.list;

import com.google.gson.reflect.TypeToken;
import com.branenex.basicmanageandcontrol.qd.bean.MqgBean;

import java.util.List;

class MqgBeanListToken extends TypeToken<List<MqgBean>> {
    final MqgListResponseHandler handler;

    MqgBeanListToken(MqgListResponseHandler handler) {
        this.handler = handler;
    }
}
