// Stand-in for the reader SDK's encrypted channel to its photo server: it connects to nothing.
package cn.com.ralvivan.sdkdefault.net.channel;

import java.io.IOException;

import cn.com.ralvivan.sdkdefault.listener.CardResultListener;

public class SecureChannel {
	private CardResultListener listener;

	/** No photo server is reachable from this machine. */
	public boolean connect(String address, int port) throws IOException {
		return false;
	}

	public void setListener(CardResultListener listener) {
		this.listener = listener;
	}

	public void send(byte[] data) {
	}

	public void close() throws IOException {
		listener = null;
	}
}
