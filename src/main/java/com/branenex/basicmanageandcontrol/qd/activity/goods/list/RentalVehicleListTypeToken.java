/*
 * Subclasses Gson's TypeToken so the generic type List<RentalVehicleBean> survives erasure and can
 * be handed to Gson. It also holds the handler that created it.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.list;

import com.google.gson.reflect.TypeToken;
import com.branenex.basicmanageandcontrol.qd.bean.RentalVehicleBean;

import java.util.List;

/**
 * @Description：租赁车辆TypeToken
 */
class RentalVehicleListTypeToken extends TypeToken<List<RentalVehicleBean>> {
    final RentalVehicleListResponseHandler responseHandler;
    RentalVehicleListTypeToken(RentalVehicleListResponseHandler responseHandler) {
        this.responseHandler = responseHandler;
    }
}
