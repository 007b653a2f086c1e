/*
 * Holds a message, null until set, and an enabled flag that starts true.
 */
package com.branenex.basicmanageandcontrol.common.util;

public class ResponseMessage {

	private String message;
	private boolean enabled = true;
	
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
	public String getMessage() {
		return message;
	}
	public boolean isEnabled() {
		return enabled;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	
	
}
