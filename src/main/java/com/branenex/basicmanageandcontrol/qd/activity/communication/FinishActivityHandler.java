/*
 * Handler that dismisses the loading indicator and finishes the suggestion-making activity on any
 * incoming message, whatever its what value.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communication;

import android.os.Handler;
import android.os.Message;

import com.branenex.basicmanageandcontrol.common.util.MyApp;

class FinishActivityHandler extends Handler {
    final MakeSuggestionActivity activity;
	FinishActivityHandler(MakeSuggestionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		MyApp.dismissLoading();
		activity.finish();
		super.handleMessage(msg);
	}
}
