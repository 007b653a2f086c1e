/*
 * Captures List<TaskCjBean> as a Type so that Gson in TaskCjListHandler can build a typed list
 * from a JSON array.
 */
package com.branenex.basicmanageandcontrol.qd.activity.task;

import com.google.gson.reflect.TypeToken;
import com.branenex.basicmanageandcontrol.qd.bean.TaskCjBean;

import java.util.List;

class TaskCjListTypeToken extends TypeToken<List<TaskCjBean>> {
	final TaskCjListHandler handler;

	TaskCjListTypeToken(TaskCjListHandler handler) {
		super();
		this.handler = handler;
	}
}
