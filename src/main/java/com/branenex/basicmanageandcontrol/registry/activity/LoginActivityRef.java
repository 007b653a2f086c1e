package com.branenex.basicmanageandcontrol.registry.activity;

/**
 * Only holds a reference to the login activity.
 */
class LoginActivityRef implements Marker
{
	final LoginActivity activity;
	
	LoginActivityRef(LoginActivity loginActivity) {
		this.activity = loginActivity;
	}
}
