package com.branenex.basicmanageandcontrol.qd.bean;

/**
 * Count of the records of one type collected for a task.
 */
public class TaskCjBean {
	private String type;
	private String lxmc;
	private String num;

	public String getType() {
		return type;
	}

	public String getLxmc() {
		return lxmc;
	}

	public String getNum() {
		return num;
	}
}
