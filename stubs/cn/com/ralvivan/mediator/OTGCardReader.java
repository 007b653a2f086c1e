// Stand-in for the vendor's USB-OTG ID-card reader: it reads the card that LaidCard names; no SIM card is present.
package cn.com.ralvivan.mediator;

import android.content.Context;
import android.os.Handler;

public class OTGCardReader {
	private final Handler handler;
	private final Context context;
	private String serverAddress;
	private int serverPort;
	private boolean registered;

	public OTGCardReader(Handler handler, Context context) {
		this.handler = handler;
		this.context = context;
	}

	/** The OTG device counts as attached when a card file is present. */
	public boolean registerOTGCard() {
		registered = LaidCard.file().isFile();
		return registered;
	}

	public String readCard_Sync() {
		if (handler != null) {
			handler.sendEmptyMessage(10000001);
		}
		return LaidCard.read();
	}

	/** -1: no SIM card could be read. */
	public int readSimICCID(byte[] iccid) {
		return -1;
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
