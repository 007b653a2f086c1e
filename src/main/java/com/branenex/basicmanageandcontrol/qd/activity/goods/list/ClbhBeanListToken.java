/*
 * Subclassing TypeToken keeps the full type List<ClbhBean> at runtime, so its getType() result
 * lets Gson build a typed list.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.list;

import com.google.gson.reflect.TypeToken;
import com.branenex.basicmanageandcontrol.qd.bean.ClbhBean;

import java.util.List;

class ClbhBeanListToken extends TypeToken<List<ClbhBean>> {
    final ClxxListResponseHandler parent;

    ClbhBeanListToken(ClxxListResponseHandler responseHandler) {
        super();
        parent = responseHandler;
    }
}
