/*
 * A Gson TypeToken that captures List<DzsbBean> so a JSON array can be turned into that generic
 * list. The handler field is only stored.
 */
package com.branenex.basicmanageandcontrol.address.view;

import com.google.gson.reflect.TypeToken;
import com.branenex.basicmanageandcontrol.qd.bean.DzsbBean;

import java.util.List;

/**
 * DzsbBean 列表的 Gson 类型
 */
class DzsbListType extends TypeToken<List<DzsbBean>> {
    final DzsbListHandler handler;

    DzsbListType(DzsbListHandler dzsbListHandler) {
        this.handler = dzsbListHandler;
    }
}
