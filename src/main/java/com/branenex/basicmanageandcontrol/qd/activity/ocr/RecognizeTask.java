package com.branenex.basicmanageandcontrol.qd.activity.ocr;

/**
 * Runs the recognition of RecognizeActivity off the main thread.
 */
class RecognizeTask implements Runnable {
	final RecognizeActivity activity;

	RecognizeTask(RecognizeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.recognize();
	}
}
