/*
 * Keeps a reference to the log-in screen it was created for, and declares no methods of its own.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

class LoginDownloadCallback implements Marker
{
	final LoginActivity activity;
	
	LoginDownloadCallback(LoginActivity loginActivity) {
		this.activity = loginActivity;
	}
}
