/*
 * Gson TypeToken subclass whose getType() describes List<Rxbd>; FacealignmentResponseHandler
 * passes it to Gson.fromJson to turn the "obj" array into Rxbd objects.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import com.google.gson.reflect.TypeToken;
import com.branenex.basicmanageandcontrol.qd.bean.Rxbd;

import java.util.List;

class RxbdListTypeToken extends TypeToken<List<Rxbd>> {

    FacealignmentResponseHandler responseHandler;

    RxbdListTypeToken(FacealignmentResponseHandler responseHandler) {
        this.responseHandler = responseHandler;
    }
}
