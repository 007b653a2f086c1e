/*
 * Gson TypeToken subclass whose getType() describes List<CaijiBean>; each instance is built with a
 * ListLoadResponseHandler and holds it.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import com.google.gson.reflect.TypeToken;
import com.branenex.basicmanageandcontrol.qd.bean.CaijiBean;

import java.util.List;

class CaijiListTypeToken extends TypeToken<List<CaijiBean>> {

    private ListLoadResponseHandler handler;

    CaijiListTypeToken (ListLoadResponseHandler handler) {
        this.handler = handler;
    }
}
