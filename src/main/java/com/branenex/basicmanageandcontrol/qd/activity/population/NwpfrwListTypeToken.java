/*
 * Holds the generic type List<NwpfwBean> as a runtime Type for Gson. The response handler builds
 * one and reads getType() while parsing each page.
 */
package com.branenex.basicmanageandcontrol.qd.activity.population;

import com.google.gson.reflect.TypeToken;
import com.branenex.basicmanageandcontrol.qd.bean.NwpfwBean;

import java.util.List;

class NwpfrwListTypeToken extends TypeToken<List<NwpfwBean>> {
    final NwpfrwListResponseHandler handler;
	NwpfrwListTypeToken(NwpfrwListResponseHandler handler) {
        this.handler = handler;
    }
}
