/*
 * Wraps an NFCardReader for card reads and server settings, but enables NFC itself. enableNfc runs
 * EnableSystemNFCMessage, which turns on foreground dispatch for the hosting activity rather than
 * asking the reader to do it.
 */
package com.branenex.basicmanageandcontrol.qd.activity.ocr;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.NfcAdapter;
import android.os.Handler;
import android.widget.Toast;

import cn.com.ralvivan.mediator.NFCardReader;

public class NFCReaderHelper {

	private Context mContext;
	private NFCardReader cardReader;

	public NFCReaderHelper(Context context, Handler messageHandler) {
		this.mContext = context;
		cardReader = new NFCardReader(messageHandler, context);
	}

	 /**
	 * 启动NFC支持
	 * <br>
	 * Enable the NFC module for foreground dispatch
	 * @return true if foreground dispatch was enabled
	 */
	public boolean EnableSystemNFCMessage() {
		boolean result = true;
		try {
			// The checks run in order. No NFC service shows an unsupported toast, and a missing or
			// switched-off adapter shows a turn-on-NFC toast; both return false, as does any
			// exception.
			if (mContext
					.getSystemService(Context.NFC_SERVICE) == null) {
				result = false;
				Toast.makeText(mContext, "手机不支持NFC!", Toast.LENGTH_LONG).show();

			} else {
				NfcAdapter mNfcAdapter = NfcAdapter.getDefaultAdapter(mContext);

				if ((mNfcAdapter == null) || (!mNfcAdapter.isEnabled())) {
					result = false;
					Toast.makeText(mContext, "请打开NFC!", Toast.LENGTH_LONG).show();

				} else {
					// Targets the context's own class with SINGLE_TOP, so a discovered tag comes
					// back to the running activity through onNewIntent; mContext must be an
					// Activity for the cast below.
					PendingIntent mPi = PendingIntent.getActivity(mContext, 0,
							new Intent(mContext, mContext.getClass())
									.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
							0);
					IntentFilter[] mIntentFilter = new IntentFilter[] {};

					if (mNfcAdapter != null) {
						mNfcAdapter.enableForegroundDispatch((Activity) mContext,
								mPi, mIntentFilter, null);
						result = true;
					} else {
						result = false;
					}
				}
			}
		} catch (Exception e) {
			result = false;
		}

		return result;
	}
	
	public String readCardFromIntent(Intent intent) {
		return cardReader.readCardWithIntent_Sync(intent);
	}
	
	/**
	 * The boolean from EnableSystemNFCMessage is discarded.
	 */
	public void enableNfc() {
		EnableSystemNFCMessage();
	}
	
	public boolean isNFC(Intent intent) {
		return cardReader.isNFC(intent);
	}

	public void setServerAddress(String serverAddress) {
		cardReader.setServerAddress(serverAddress);
	}
	public void setServerPort(int port) {
		cardReader.setServerPort(port);
	}

}
