/*
 * Forwards serial-port card access to one SerialPortReader created with the caller's Context and
 * Handler. Open takes a device path, and the serial write listener opens it before each SIM write.
 */
package com.branenex.basicmanageandcontrol.qd.activity.nfc;

import android.content.Context;
import android.os.Handler;

import cn.com.ralvivan.mediator.SerialPortReader;

public class SerialReaderWrapper {
	private Context context;
	private SerialPortReader reader;
	public SerialReaderWrapper(Context context, Handler messageHandler) {
		this.context = context;
		reader = new SerialPortReader(messageHandler, context);
	}
	public boolean Open(String path) {
		return reader.Open(path);
	}
	public int readSimICCID(byte[] ICCID) {
		return reader.readSimICCID(ICCID);
	}
	public boolean writeSimCard(String imsi, String smsCenter) {
		return reader.writeSimCard(imsi, smsCenter);
	}
}
