/*
 * Plain record of one user operation: which step it was, a description and which repetition it is,
 * all held as strings. The three-argument constructor also stamps the creation time.
 */
package com.fenvatia.android.vo;

public class OperateActionInfo {
	private String step;
	private String desc;
	private String count;
	private String time;
	
	public OperateActionInfo() {
		
	}
	
	/**
	 * 
	 * @param step 操作的步骤
	 * @param desc 操作的描述
	 * @param count 操作的第几次
	 */
	public OperateActionInfo(String step, String desc, String count) {
		this.step = step;
		this.desc = desc;
		this.count = count;
		// Time is the creation moment in epoch milliseconds, kept as a decimal string; the
		// no-argument constructor leaves it null until setTime is called.
		this.time = String.valueOf(System.currentTimeMillis());
	}

	public String getCount() {
		return count;
	}

	public String getDesc() {
		return desc;
	}

	public String getStep() {
		return step;
	}

	public String getTime() {
		return time;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setStep(String step) {
		this.step = step;
	}

	public void setTime(String time) {
		this.time = time;
	}

}
