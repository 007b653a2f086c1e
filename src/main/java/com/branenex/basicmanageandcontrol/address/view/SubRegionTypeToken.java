/*
 * Gson type token capturing List<XingzhengquhuaNewBean>, so SubRegionResponseHandler can
 * deserialize the child list despite erasure.
 */
package com.branenex.basicmanageandcontrol.address.view;

import com.google.gson.reflect.TypeToken;
import com.branenex.basicmanageandcontrol.qd.bean.XingzhengquhuaNewBean;

import java.util.List;

class SubRegionTypeToken extends TypeToken<List<XingzhengquhuaNewBean>> {

    final SubRegionResponseHandler owner;

    SubRegionTypeToken(SubRegionResponseHandler handler) {
        owner = handler;
    }
}
