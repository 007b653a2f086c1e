/*
 * Gson TypeToken subclass capturing List<IntegralMallBean>. IntegralMallListResponseHandler passes
 * its getType() to Gson.fromJson to build that list from the reply's array.
 */
package com.branenex.basicmanageandcontrol.qd.activity.setting;

import com.google.gson.reflect.TypeToken;
import com.branenex.basicmanageandcontrol.qd.bean.IntegralMallBean;

import java.util.List;

class IntegralMallBeanTypeToken extends TypeToken<List<IntegralMallBean>> {
    final IntegralMallListResponseHandler handler;

    IntegralMallBeanTypeToken(IntegralMallListResponseHandler responseHandler) {
        this.handler = responseHandler;
    }
}
