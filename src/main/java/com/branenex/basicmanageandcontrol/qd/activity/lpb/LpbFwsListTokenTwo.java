/*
 * Captures the generic type List<LpbFws> through a TypeToken subclass so Gson can parse floor
 * groups, and stores the LoadDetailResponseHandler passed to its constructor.
 */
package com.branenex.basicmanageandcontrol.qd.activity.lpb;

import com.google.gson.reflect.TypeToken;
import com.branenex.basicmanageandcontrol.qd.bean.LpbFws;

import java.util.List;

class LpbFwsListTokenTwo extends TypeToken<List<LpbFws>> { final LoadDetailResponseHandler source;LpbFwsListTokenTwo(LoadDetailResponseHandler source){
	super();
	this.source = source;
} 
}
