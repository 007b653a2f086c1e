/*
 * Every field has both a getter and a setter. unique is a primitive int, so an entry built with
 * new reads 0 until setUnique is called, and nothing here makes it differ between entries.
 */
package com.branenex.basicmanageandcontrol.qd.bean;

/**
 * An entry of the public-security menu.
 */
public class ZhiAnBean {
	private String title;
	private String description;
	private int unique;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public int getUnique() {
		return unique;
	}

	public void setUnique(int unique) {
		this.unique = unique;
	}
}
