// Stand-in for the face/real-name SDK entry point: no face check runs; it hands back the identity it was given.
package com.tencent.authsdk;

import java.util.UUID;

import android.content.Context;
import android.content.Intent;

import com.tencent.authsdk.callback.IdentityCallback;
import com.tencent.authsdk.core.AuthCore;

public class AuthSDKApi {
	/** Answers at once: status true, a fresh token and the configured name and ID number. */
	public static void startMainPage(Context context, AuthConfig config, IdentityCallback callback) {
		AuthCore.getInstance().start(context, config);
		Intent data = new Intent();
		data.putExtra("extra_token", UUID.randomUUID().toString());
		data.putExtra("extra_identity_status", true);
		data.putExtra("extra_idcard_info", new IDCardInfo(config.name, config.idcard));
		callback.onIdentityResult(data);
	}
}
