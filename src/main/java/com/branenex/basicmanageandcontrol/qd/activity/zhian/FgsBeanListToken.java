/*
 * Gson TypeToken that captures the generic type List<FgsBean>, so Gson can turn a JSON array into
 * a typed list rather than untyped maps.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import com.google.gson.reflect.TypeToken;
import com.branenex.basicmanageandcontrol.qd.bean.FgsBean;

import java.util.List;

class FgsBeanListToken extends TypeToken<List<FgsBean>>
{

    final BranchListResponseHandler outer;

    FgsBeanListToken(BranchListResponseHandler outer)
    {
        this.outer = outer;
    }
}
