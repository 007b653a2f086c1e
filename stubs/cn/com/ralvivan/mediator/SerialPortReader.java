// Stand-in for the vendor's serial-port SIM reader: this machine has no such port.
package cn.com.ralvivan.mediator;

import java.io.File;

import android.content.Context;
import android.os.Handler;

public class SerialPortReader {
	private final Handler handler;
	private final Context context;

	public SerialPortReader(Handler handler, Context context) {
		this.handler = handler;
		this.context = context;
	}

	/** Opens /dev/NAME when that device node exists and can be written. */
	public boolean Open(String name) {
		File node = new File("/dev", name);
		return node.exists() && node.canWrite();
	}

	/** -1: no SIM card could be read. */
	public int readSimICCID(byte[] iccid) {
		return -1;
	}

	public boolean writeSimCard(String imsi, String smsCenter) {
		return false;
	}
}
