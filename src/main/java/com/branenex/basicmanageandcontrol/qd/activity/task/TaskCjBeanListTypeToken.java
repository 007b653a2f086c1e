/*
 * Gives Gson the full generic type List<TaskCjBean>, which a plain class literal cannot express,
 * for decoding in TaskCjListResponseHandler.
 */
package com.branenex.basicmanageandcontrol.qd.activity.task;

import com.google.gson.reflect.TypeToken;
import com.branenex.basicmanageandcontrol.qd.bean.TaskCjBean;

import java.util.List;

/** （Token）网格报到记录-JSON数据转换处理器 */
class TaskCjBeanListTypeToken extends TypeToken<List<TaskCjBean>> {

	final TaskCjListResponseHandler outerHandler;

	TaskCjBeanListTypeToken(TaskCjListResponseHandler taskCjListResponseHandler) {
		this.outerHandler = taskCjListResponseHandler;
	}
}
