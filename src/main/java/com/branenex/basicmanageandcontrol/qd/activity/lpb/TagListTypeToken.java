/*
 * Gson type token whose getType() yields List<ZgdBqBean>, letting Gson deserialize a JSON array
 * into a list of typed tag beans.
 */
package com.branenex.basicmanageandcontrol.qd.activity.lpb;

import com.google.gson.reflect.TypeToken;
import com.branenex.basicmanageandcontrol.qd.bean.ZgdBqBean;

import java.util.List;

class TagListTypeToken extends TypeToken<List<ZgdBqBean>> {
    final ZgdSelectActivity activity;
    TagListTypeToken(ZgdSelectActivity activity) {
        this.activity = activity;
    }
}
