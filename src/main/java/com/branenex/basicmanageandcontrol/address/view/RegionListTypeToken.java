/*
 * Gives Gson the full generic type List<XingzhengquhuaBean> so RegionListHandler can parse the
 * list array into beans.
 */
package com.branenex.basicmanageandcontrol.address.view;

import com.google.gson.reflect.TypeToken;
import com.branenex.basicmanageandcontrol.qd.bean.XingzhengquhuaBean;

import java.util.List;

class RegionListTypeToken extends TypeToken<List<XingzhengquhuaBean>>{
    RegionListTypeToken(RegionListHandler regionListHandler) {
        this.owner = regionListHandler;
    }

    final RegionListHandler owner;
}
