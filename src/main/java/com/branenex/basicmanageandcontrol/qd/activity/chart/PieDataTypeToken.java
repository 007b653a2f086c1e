/*
 * Subclasses Gson's TypeToken so the generic type List<PieDataBean> is kept at run time. getType
 * on an instance gives Gson that type for parsing the statistics list.
 */
package com.branenex.basicmanageandcontrol.qd.activity.chart;

import com.google.gson.reflect.TypeToken;
import com.branenex.basicmanageandcontrol.qd.bean.PieDataBean;

import java.util.List;

class PieDataTypeToken extends TypeToken<List<PieDataBean>> {
    final StatisticsResponseHandler handler;

    PieDataTypeToken(StatisticsResponseHandler statisticsResponseHandler) {
        this.handler = statisticsResponseHandler;
    }
}
