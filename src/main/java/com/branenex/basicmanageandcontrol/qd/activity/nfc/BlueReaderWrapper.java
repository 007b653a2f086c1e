/*
 * Wraps a single BlueCardReader that is built with the caller's context and message handler. Each
 * method passes its call straight to the reader and returns the reader's answer, except SimInit.
 * SimInit always returns false and never touches the reader.
 */
package com.branenex.basicmanageandcontrol.qd.activity.nfc;

import android.content.Context;
import android.os.Handler;

import cn.com.ralvivan.mediator.BlueCardReader;

/**
 * Pass-through to BlueCardReader, like the OTG and serial wrappers.
 */
public class BlueReaderWrapper {
	private Context context;
	private BlueCardReader reader;

	public BlueReaderWrapper(Context context, Handler messageHandler) {
		this.context = context;
		reader = new BlueCardReader(messageHandler, context);
	}

	public boolean SimInit() {
		// Reports that SIM initialisation did not succeed, whatever the reader's state.
		return false;
	}

	public boolean registerBlueCard(String address) {
		return reader.registerBlueCard(address);
	}

	public boolean unRegisterBlueCard() {
		return reader.unRegisterBlueCard();
	}

	public String readCard() {
		return reader.readCard_Sync();
	}

	/**
	 * The reader writes the ICCID into the caller's buffer, and the int it returns is passed back
	 * unchanged.
	 */
	public int readSimICCID(byte[] iccid) {
		return reader.readSimICCID(iccid);
	}

	/** Sends one APDU (hex) to the SIM card; null when nothing answers. */
	public String TransmitCard(String apduHex) {
		return reader.transmitCard(apduHex);
	}

	public boolean writeSimCard(String imsi, String smsCenter) {
		return reader.writeSimCard(imsi, smsCenter);
	}

	public void setServerAddress(String serverAddress) {
		reader.setServerAddress(serverAddress);
	}

	public void setServerPort(int port) {
		reader.setServerPort(port);
	}
}
