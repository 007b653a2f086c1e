/*
 * Gson type token whose subclassing captures List<XingzhengquhuaBean>, so getType survives erasure
 * when RegionResponseHandler parses its "list" array.
 */
package com.branenex.basicmanageandcontrol.address.view;

import com.google.gson.reflect.TypeToken;
import com.branenex.basicmanageandcontrol.qd.bean.XingzhengquhuaBean;

import java.util.List;

class RegionListTypeToken2 extends TypeToken<List<XingzhengquhuaBean>> {

    final RegionResponseHandler owner;

    RegionListTypeToken2(RegionResponseHandler handler) {
        owner = handler;
    }
}
