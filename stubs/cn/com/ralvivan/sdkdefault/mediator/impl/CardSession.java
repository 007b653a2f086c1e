// Stand-in for the reader SDK's NFC card session: holds the tag intent of the current read.
package cn.com.ralvivan.sdkdefault.mediator.impl;

import android.content.Intent;
import android.nfc.NfcAdapter;

public class CardSession {
	private Intent intent;

	public void reset() {
		intent = null;
	}

	public void setIntent(Intent intent) {
		this.intent = intent;
	}

	public static boolean isNfcIntent(Intent intent) {
		if (intent == null) {
			return false;
		}
		String action = intent.getAction();
		return NfcAdapter.ACTION_TECH_DISCOVERED.equals(action)
				|| NfcAdapter.ACTION_TAG_DISCOVERED.equals(action);
	}
}
