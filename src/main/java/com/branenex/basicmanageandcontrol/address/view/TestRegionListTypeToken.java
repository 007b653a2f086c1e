/*
 * Supplies Gson with List<XingzhengquhuaBean> as a full generic type, which TestRegionListHandler
 * needs to parse the list array into beans.
 */
package com.branenex.basicmanageandcontrol.address.view;

import com.google.gson.reflect.TypeToken;
import com.branenex.basicmanageandcontrol.qd.bean.XingzhengquhuaBean;

import java.util.List;

class TestRegionListTypeToken extends TypeToken<List<XingzhengquhuaBean>>{
    TestRegionListTypeToken(TestRegionListHandler testRegionListHandler) {
        this.owner = testRegionListHandler;
    }

    final TestRegionListHandler owner;
}
