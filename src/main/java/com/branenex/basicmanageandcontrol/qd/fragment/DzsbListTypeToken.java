/*
 * Subclassing TypeToken keeps the generic type List<DzsbBean> available at runtime, and
 * AddressSpLoadHandler passes it to Gson to parse a JSON array.
 */
package com.branenex.basicmanageandcontrol.qd.fragment;

import com.google.gson.reflect.TypeToken;
import com.branenex.basicmanageandcontrol.qd.bean.DzsbBean;

import java.util.List;

class DzsbListTypeToken extends TypeToken<List<DzsbBean>> {
    final AddressSpLoadHandler owner;

    DzsbListTypeToken(AddressSpLoadHandler handler) {
        owner = handler;
    }
}
