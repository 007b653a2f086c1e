/*
 * Timer task that runs on the timer's thread and sends a message with what 0 to the activity's
 * handler, which handles it on that handler's looper thread.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communication;

import android.os.Message;

import java.util.TimerTask;

class DelayedMessageTask extends TimerTask {

    final MakeSuggestionActivity activity;
	DelayedMessageTask(MakeSuggestionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		Message message = new Message();
		message.what = 0;
		activity.handler.sendMessage(message);
	}
}
