/*
 * Gson type token whose getType() yields the generic List<ZgdBqBean> type that is needed to
 * deserialize a JSON array of tag beans.
 */
package com.branenex.basicmanageandcontrol.qd.activity.lpb;

import com.google.gson.reflect.TypeToken;
import com.branenex.basicmanageandcontrol.qd.bean.ZgdBqBean;

import java.util.List;

class BqListTypeToken extends TypeToken<List<ZgdBqBean>> {
    final ZgdSelectActivity activity;
    BqListTypeToken(ZgdSelectActivity activity) {
        this.activity = activity;
    }
}
