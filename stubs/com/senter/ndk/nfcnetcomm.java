// Stand-in for the reader SDK's native link to its card-decoding server: it connects to nothing.
package com.senter.ndk;

import android.os.Handler;

import cn.com.ralvivan.sdkdefault.mediator.impl.CardSession;
import cn.com.ralvivan.sdkdefault.mediator.impl.NfcCardDevice;

public class nfcnetcomm {
	private final CardSession session;
	private final NfcCardDevice device;
	private final Handler handler;

	public nfcnetcomm(CardSession session, NfcCardDevice device, Handler handler) {
		this.session = session;
		this.device = device;
		this.handler = handler;
	}

	public void setJNIEnv() {
	}

	public void ReleaseJNIEnv() {
	}

	/** No decoding server is reachable from this machine. */
	public boolean Connect(String address, int port, String deviceId, String iccid, String keyName) {
		return false;
	}

	public void Close() {
	}
}
