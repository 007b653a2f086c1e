/*
 * Gives Gson the generic type List<RentalHouseBean> for parsing the list response. The outer
 * handler is only stored.
 */
package com.branenex.basicmanageandcontrol.qd.activity.rentalhouse;

import com.google.gson.reflect.TypeToken;
import com.branenex.basicmanageandcontrol.qd.bean.RentalHouseBean;

import java.util.List;

class RentalHouseListTypeToken extends TypeToken<List<RentalHouseBean>> {
    final RentalHouseListResponseHandler outer;

    RentalHouseListTypeToken(RentalHouseListResponseHandler outer) {
        this.outer = outer;
    }
}
