/*
 * An anonymous-style TypeToken subclass that preserves List<LpbFws> for Gson parsing of
 * floor-group arrays, and keeps a reference to the LoadDetailResponseHandler given to it.
 */
package com.branenex.basicmanageandcontrol.qd.activity.lpb;

import com.google.gson.reflect.TypeToken;
import com.branenex.basicmanageandcontrol.qd.bean.LpbFws;

import java.util.List;

class LpbFwsListTokenThree extends TypeToken<List<LpbFws>> {final LoadDetailResponseHandler source;LpbFwsListTokenThree(LoadDetailResponseHandler source){
	  super();
	  this.source=source;
}        
}
