/*
 * Gson type token that captures List<IntegralMallBean>, so that a JSON array can be read into a
 * list of beans.
 */
package com.branenex.basicmanageandcontrol.qd.activity.setting;

import com.google.gson.reflect.TypeToken;
import com.branenex.basicmanageandcontrol.qd.bean.IntegralMallBean;

import java.util.List;

class IntegralMallTypeToken extends TypeToken<List<IntegralMallBean>> {
    final IntegralMallListHandler handler;

    IntegralMallTypeToken(IntegralMallListHandler handler) {
        this.handler = handler;
    }
}
