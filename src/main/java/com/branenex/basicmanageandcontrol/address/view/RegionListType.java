/*
 * A Gson TypeToken capturing List<XingzhengquhuaBean>, used by RegionListHandler2 to turn the
 * region JSON array into typed beans. The handler is only kept.
 */
package com.branenex.basicmanageandcontrol.address.view;

import com.google.gson.reflect.TypeToken;
import com.branenex.basicmanageandcontrol.qd.bean.XingzhengquhuaBean;

import java.util.List;

/**
 * 当前文件的作用：XingzhengquhuaBean 列表的 Gson 类型
 */
class RegionListType extends TypeToken<List<XingzhengquhuaBean>> {
    final RegionListHandler2 handler;

    RegionListType(RegionListHandler2 regionListHandler2) {
        this.handler = regionListHandler2;
    }
}
