/*
 * Subclasses Gson's TypeToken so that getType() yields List<ZgdBqBean>, letting Gson deserialize
 * JSON arrays into ZgdBqBean lists.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import com.google.gson.reflect.TypeToken;
import com.branenex.basicmanageandcontrol.qd.bean.ZgdBqBean;

import java.util.List;

class TagListToken extends TypeToken<List<ZgdBqBean>> {
    final ZgdInfoActivity activity;

    TagListToken(ZgdInfoActivity activity) {
        this.activity = activity;
    }
}
