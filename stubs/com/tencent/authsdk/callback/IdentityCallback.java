// Stand-in for the face SDK's result callback.
package com.tencent.authsdk.callback;

import android.content.Intent;

public interface IdentityCallback {
	/** Extras: extra_token, extra_identity_status (boolean), extra_idcard_info (IDCardInfo). */
	void onIdentityResult(Intent data);
}
