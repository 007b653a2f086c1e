// Stand-in for the vendor's Bluetooth ID-card reader: it reads the card that LaidCard names; no SIM card is present.
package cn.com.ralvivan.mediator;

import android.content.Context;
import android.os.Handler;

public class BlueCardReader {
	private final Handler handler;
	private final Context context;
	private String serverAddress;
	private int serverPort;
	private String deviceAddress;

	public BlueCardReader(Handler handler, Context context) {
		this.handler = handler;
		this.context = context;
	}

	/** Pairs with the reader at the given Bluetooth address; it answers when a card file is present. */
	public boolean registerBlueCard(String address) {
		deviceAddress = address;
		return address != null && LaidCard.file().isFile();
	}

	public boolean unRegisterBlueCard() {
		deviceAddress = null;
		return true;
	}

	public String readCard_Sync() {
		if (deviceAddress == null) {
			return LaidCard.NO_CARD;
		}
		if (handler != null) {
			handler.sendEmptyMessage(10000001);
		}
		return LaidCard.read();
	}

	/** -1: no SIM card could be read. */
	public int readSimICCID(byte[] iccid) {
		return -1;
	}

	/** No SIM card answers an APDU. */
	public String transmitCard(String apduHex) {
		return null;
	}

	public boolean writeSimCard(String imsi, String smsCenter) {
		return false;
	}

	public void setServerAddress(String serverAddress) {
		this.serverAddress = serverAddress;
	}

	public void setServerPort(int serverPort) {
		this.serverPort = serverPort;
	}
}
