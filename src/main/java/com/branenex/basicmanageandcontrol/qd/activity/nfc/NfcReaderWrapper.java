/*
 * A thin pass-through over the NFCardReader library class. The constructor builds one reader bound
 * to the given Context and Handler, and every method forwards to that reader unchanged, so reader
 * events reach the caller's Handler. Server address and port are handed straight to the reader.
 */
package com.branenex.basicmanageandcontrol.qd.activity.nfc;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import cn.com.ralvivan.mediator.NFCardReader;

public class NfcReaderWrapper {
	private Context context;
	private NFCardReader reader;

	public NfcReaderWrapper(Context context, Handler messageHandler) {
		this.context = context;
		reader = new NFCardReader(messageHandler, context);
	}

	/**
	 * 关闭NFC卡模块
	 * diable nfc card module
	 */
	public void disable() {
		reader.DisableSystemNFCMessage();
	}
	
	public String readCardFromIntent(Intent intent) {
		return reader.readCardWithIntent_Sync(intent);
	}
	
	public void enableNfc() {
		reader.EnableSystemNFCMessage();
	}

	public boolean isNFC(Intent intent) {
		return reader.isNFC(intent);
	}

	public void setServerAddress(String serverAddress) {
		reader.setServerAddress(serverAddress);
	}
	public void setServerPort(int port) {
		reader.setServerPort(port);
	}

}
