/*
 * Gson type token whose subclass keeps the generic type List<AchievementBean> at runtime, so a
 * JSON array can be deserialized into that list.
 */
package com.branenex.basicmanageandcontrol.qd.activity.setting;

import com.google.gson.reflect.TypeToken;
import com.branenex.basicmanageandcontrol.qd.bean.AchievementBean;

import java.util.List;

class AchievementListToken extends TypeToken<List<AchievementBean>> {

	final AchievementResponseHandler handler;

	AchievementListToken(AchievementResponseHandler handler) {
		this.handler = handler;
	}

}
