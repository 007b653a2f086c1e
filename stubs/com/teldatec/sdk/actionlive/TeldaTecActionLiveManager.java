// Stand-in for the action-liveness engine: no engine is present, so frames are taken and no action is ever judged.
package com.teldatec.sdk.actionlive;

public class TeldaTecActionLiveManager {
	/** Listener for passed (a) and failed (b) actions. */
	public interface a_2 {
		void a(com.teldatec.sdk.actionlive.a_2 result);

		void b(com.teldatec.sdk.actionlive.a_2 result);
	}

	private a_2 listener;

	public void a(a_2 listener) {
		this.listener = listener;
	}

	/** Takes one preview frame (NV21). */
	public void a(byte[] frame, int width, int height, int orientation) {
	}
}
