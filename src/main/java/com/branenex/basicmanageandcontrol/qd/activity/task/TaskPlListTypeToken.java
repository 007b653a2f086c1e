/*
 * Captures List<TaskPlBean.TaskPl> as a Type so that Gson in TaskPlListHandler can build typed
 * comment objects from a JSON array.
 */
package com.branenex.basicmanageandcontrol.qd.activity.task;

import com.google.gson.reflect.TypeToken;
import com.branenex.basicmanageandcontrol.qd.bean.TaskPlBean;

import java.util.List;

class TaskPlListTypeToken extends TypeToken<List<TaskPlBean.TaskPl>> {
	final TaskPlListHandler handler;

	TaskPlListTypeToken(TaskPlListHandler handler) {
		super();
		this.handler = handler;
	}
}
