/*
 * A Gson type token that carries List<PigeonBean>, so the JSON list array is parsed into typed
 * beans.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.list;

import com.google.gson.reflect.TypeToken;
import com.branenex.basicmanageandcontrol.qd.bean.PigeonBean;

import java.util.List;

class PigeonBeanListToken extends TypeToken<List<PigeonBean>> {
    final PigeonListResponseHandler handler;

    PigeonBeanListToken(PigeonListResponseHandler handler) {
        this.handler = handler;
    }
}
