/*
 * Supplies Gson with the generic type List<DogBean> through getType(); the constructor only
 * records the handler that created it.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.list;

import com.google.gson.reflect.TypeToken;
import com.branenex.basicmanageandcontrol.qd.bean.DogBean;

import java.util.List;

class DogListTypeToken extends TypeToken<List<DogBean>> {
    final DogListResponseHandler responseHandler;

    DogListTypeToken(DogListResponseHandler responseHandler) {
        this.responseHandler = responseHandler;
    }
}
