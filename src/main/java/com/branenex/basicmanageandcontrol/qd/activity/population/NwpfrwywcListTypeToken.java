/*
 * Holds List<NwpfwBean> as a Type for Gson. NwpfrwywcListResponseHandler creates one per parse and
 * reads getType().
 */
package com.branenex.basicmanageandcontrol.qd.activity.population;

import com.google.gson.reflect.TypeToken;
import com.branenex.basicmanageandcontrol.qd.bean.NwpfwBean;

import java.util.List;

class NwpfrwywcListTypeToken extends TypeToken<List<NwpfwBean>> {
    final NwpfrwywcListResponseHandler handler;
	NwpfrwywcListTypeToken(NwpfrwywcListResponseHandler nwpfrwywcListResponseHandler) {
        handler = nwpfrwywcListResponseHandler;
    }
}
