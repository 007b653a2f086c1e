// Stand-in for the vendor's NFC ID-card reader: it reads the card that LaidCard names and connects to no server.
package cn.com.ralvivan.mediator;

import android.content.Context;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.os.Handler;

public class NFCardReader {
	public enum READER_STATUS {
		READ_START, READ_SUCCESS, READ_FAIL
	}

	private final Handler handler;
	private final Context context;
	private String serverAddress;
	private int serverPort;
	private boolean systemMessages;

	public NFCardReader(Handler handler, Context context) {
		this.handler = handler;
		this.context = context;
	}

	public boolean EnableSystemNFCMessage() {
		systemMessages = true;
		return true;
	}

	public void DisableSystemNFCMessage() {
		systemMessages = false;
	}

	/** A tag-discovery intent, as the NFC system hands it to the foreground activity. */
	public boolean isNFC(Intent intent) {
		if (intent == null) {
			return false;
		}
		String action = intent.getAction();
		return NfcAdapter.ACTION_TECH_DISCOVERED.equals(action)
				|| NfcAdapter.ACTION_TAG_DISCOVERED.equals(action)
				|| NfcAdapter.ACTION_NDEF_DISCOVERED.equals(action);
	}

	/** Blocks like the real reader; returns the card JSON or a short error code. */
	public String readCardWithIntent_Sync(Intent intent) {
		if (handler != null) {
			handler.sendEmptyMessage(10000001);
		}
		return LaidCard.read();
	}

	public void setServerAddress(String serverAddress) {
		this.serverAddress = serverAddress;
	}

	public void setServerPort(int serverPort) {
		this.serverPort = serverPort;
	}
}
