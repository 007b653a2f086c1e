/*
 * Gives Gson the runtime type List<HudongBean>, which a plain class literal cannot express because
 * of generic erasure.
 */
package com.branenex.basicmanageandcontrol.qd.fragment;

import com.google.gson.reflect.TypeToken;
import com.branenex.basicmanageandcontrol.qd.bean.HudongBean;

import java.util.List;

class HudongBeanListToken extends TypeToken<List<HudongBean>>{
    final QueryResponseHandler owner;

    HudongBeanListToken(QueryResponseHandler qrh) {
        owner = qrh;
    }
}
