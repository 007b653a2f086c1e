/*
 * Gson TypeToken subclass that keeps the generic type List<XingzhengquhuaBean>, so getType() lets
 * Gson build that list from JSON.
 */
package com.branenex.basicmanageandcontrol.address.view;

import com.google.gson.reflect.TypeToken;
import com.branenex.basicmanageandcontrol.qd.bean.XingzhengquhuaBean;

import java.util.List;

class RegionListTypeToken3 extends TypeToken<List<XingzhengquhuaBean>> {
    private final RegionResponseHandler2 handler;

    RegionListTypeToken3( RegionResponseHandler2 handler ) {
        this.handler = handler;
    }
}
