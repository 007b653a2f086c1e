/*
 * Captures List<TaskCjxqBean> as a Type so that Gson in TaskCjxqListHandler can turn the "list"
 * JSON array into typed beans.
 */
package com.branenex.basicmanageandcontrol.qd.activity.task;

import com.google.gson.reflect.TypeToken;
import com.branenex.basicmanageandcontrol.qd.bean.TaskCjxqBean;

import java.util.List;

class TaskCjxqListTypeToken extends TypeToken<List<TaskCjxqBean>> {
	final TaskCjxqListHandler handler;

	TaskCjxqListTypeToken(TaskCjxqListHandler handler) {
		super();
		this.handler = handler;
	}
}
