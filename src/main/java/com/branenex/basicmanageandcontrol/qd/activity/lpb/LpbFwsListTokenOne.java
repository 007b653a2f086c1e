/*
 * Subclassing Gson's TypeToken keeps the generic type List<LpbFws> at runtime, so a JSON array can
 * be parsed into floor groups; it also holds the handler passed in.
 */
package com.branenex.basicmanageandcontrol.qd.activity.lpb;

import com.google.gson.reflect.TypeToken;
import com.branenex.basicmanageandcontrol.qd.bean.LpbFws;

import java.util.List;

class LpbFwsListTokenOne extends TypeToken<List<LpbFws>> {final LoadDetailResponseHandler source;LpbFwsListTokenOne(LoadDetailResponseHandler source){
		super();
		this.source=source;
	}      
}
