// Stand-in for the face SDK's session holder: the application context and the current settings.
package com.tencent.authsdk.core;

import android.content.Context;

import com.tencent.authsdk.AuthConfig;

public class AuthCore {
	private static final AuthCore INSTANCE = new AuthCore();

	public Context context;
	private AuthConfig config = new AuthConfig.Builder("", "", "").build();

	public static AuthCore getInstance() {
		return INSTANCE;
	}

	public static AuthConfig getConfig() {
		return INSTANCE.config;
	}

	public void start(Context context, AuthConfig config) {
		this.context = context.getApplicationContext();
		this.config = config;
	}
}
