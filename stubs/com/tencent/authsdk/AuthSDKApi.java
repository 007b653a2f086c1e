// Stand-in for the face/real-name SDK entry point: no face check runs; it hands back the identity it was given, or the
// identity on the card that the ID-card reader stand-ins read (cn.com.ralvivan.mediator.LaidCard) when given none.
package com.tencent.authsdk;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import android.content.Context;
import android.content.Intent;

import cn.com.ralvivan.mediator.LaidCard;

import com.tencent.authsdk.callback.IdentityCallback;
import com.tencent.authsdk.core.AuthCore;

public class AuthSDKApi {
	/** Answers at once: a fresh token and the configured name and ID number, else the card's; status false without a card. */
	public static void startMainPage(Context context, AuthConfig config, IdentityCallback callback) {
		AuthCore.getInstance().start(context, config);
		Intent data = new Intent();
		IDCardInfo info = new IDCardInfo(config.name, config.idcard);
		if (config.idcard.length() == 0) {
			try {
				JSONObject card = new JSONObject(LaidCard.read());
				info = new IDCardInfo(card.getString("name"), card.getString("cardNo"));
			} catch (JSONException e) {
				info = null; // no card on the reader
			}
		}
		data.putExtra("extra_token", UUID.randomUUID().toString());
		data.putExtra("extra_identity_status", info != null);
		data.putExtra("extra_idcard_info", info);
		callback.onIdentityResult(data);
	}
}
