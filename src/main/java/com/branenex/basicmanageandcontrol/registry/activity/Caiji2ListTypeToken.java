/*
 * Gson TypeToken subclass that captures List<CaijiBean>, so Caiji2ResponseHandler can pass its
 * getType() to Gson.fromJson when it parses the server's list.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import com.google.gson.reflect.TypeToken;
import com.branenex.basicmanageandcontrol.qd.bean.CaijiBean;

import java.util.List;

class Caiji2ListTypeToken extends TypeToken<List<CaijiBean>> {

    private Caiji2ResponseHandler responseHandler;

    Caiji2ListTypeToken(Caiji2ResponseHandler responseHandler) {
        this.responseHandler = responseHandler;
    }
}
