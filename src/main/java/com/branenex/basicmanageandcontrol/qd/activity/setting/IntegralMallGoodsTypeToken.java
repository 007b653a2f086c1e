/*
 * Gson TypeToken subclass capturing List<IntegralMallGoodsBean>. IntegralMallGoodsResponseHandler
 * hands its getType() to Gson.fromJson to turn the wplb array into goods beans.
 */
package com.branenex.basicmanageandcontrol.qd.activity.setting;

import com.google.gson.reflect.TypeToken;
import com.branenex.basicmanageandcontrol.qd.bean.IntegralMallGoodsBean;

import java.util.List;

class IntegralMallGoodsTypeToken extends TypeToken<List<IntegralMallGoodsBean>> {
    final IntegralMallGoodsResponseHandler handler;

    IntegralMallGoodsTypeToken(IntegralMallGoodsResponseHandler responseHandler) {
        this.handler = responseHandler;
    }
}
