/*
 * Carries the generic type List<TaskPlBean.TaskPl> to Gson for TaskPlListResponseHandler. The
 * constructor only stores the handler it is given.
 */
package com.branenex.basicmanageandcontrol.qd.activity.task;

import com.google.gson.reflect.TypeToken;
import com.branenex.basicmanageandcontrol.qd.bean.TaskPlBean;

import java.util.List;

/** （Token）网格员评论-JSON数据转换处理器 */
class TaskPlListTypeToken2 extends TypeToken<List<TaskPlBean.TaskPl>> {

	final TaskPlListResponseHandler outerHandler;

	TaskPlListTypeToken2(TaskPlListResponseHandler taskPlListResponseHandler) {
		this.outerHandler = taskPlListResponseHandler;
	}
}
