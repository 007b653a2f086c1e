package com.branenex.basicmanageandcontrol.qd.bean;

/**
 * A record collected for a task.
 */
public class TaskCjxqBean {
	private String lxmc;
	private String mc;

	public String getLxmc() {
		return lxmc;
	}

	public String getMc() {
		return mc;
	}
}
