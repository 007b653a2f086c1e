/*
 * Captures the generic type List<FloatingPopulationBean> so Gson can build the page list in
 * FloatingPopulationPageHandler. getType depends only on the generic superclass, not on the stored
 * handler.
 */
package com.branenex.basicmanageandcontrol.qd.activity.population;

import com.google.gson.reflect.TypeToken;
import com.branenex.basicmanageandcontrol.qd.bean.FloatingPopulationBean;

import java.util.List;

class FloatingPopulationListTypeToken extends
        TypeToken<List<FloatingPopulationBean>> {
    final FloatingPopulationPageHandler handler;
    
    FloatingPopulationListTypeToken(FloatingPopulationPageHandler handler){
        this.handler = handler;
    }
}
