/*
 * Subclassing TypeToken keeps List<DdcBean> at runtime; DdcResponseHandler passes its getType() to
 * Gson to decode the server list.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.list;

import com.google.gson.reflect.TypeToken;
import com.branenex.basicmanageandcontrol.qd.bean.DdcBean;

import java.util.List;

class DdcBeanListToken extends TypeToken<List<DdcBean>> {
    final DdcResponseHandler parent;

    DdcBeanListToken(DdcResponseHandler responseHandler) {
        super();
        parent = responseHandler;
    }
}
