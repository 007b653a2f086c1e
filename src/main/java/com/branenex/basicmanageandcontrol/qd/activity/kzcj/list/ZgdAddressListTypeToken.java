/*
 * Gson TypeToken that captures List<ZgdAddressBean>, so ZgdAddressListResponseHandler can turn the
 * JSON list array into typed address beans.
 */
package com.branenex.basicmanageandcontrol.qd.activity.kzcj.list;

import com.google.gson.reflect.TypeToken;
import com.branenex.basicmanageandcontrol.qd.bean.ZgdAddressBean;

import java.util.List;

class ZgdAddressListTypeToken extends TypeToken<List<ZgdAddressBean>> {
    final ZgdAddressListResponseHandler outer;

    ZgdAddressListTypeToken(ZgdAddressListResponseHandler zgdAddressListResponseHandler) {
        this.outer = zgdAddressListResponseHandler;
    }
}
