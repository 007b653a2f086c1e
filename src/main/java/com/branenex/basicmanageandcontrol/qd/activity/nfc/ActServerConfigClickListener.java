/*
 * Routes clicks on an ActServerConfig by view id: buttonOk saves through saveConfig, buttonCancel
 * finishes it, and every other id does nothing.
 */
package com.branenex.basicmanageandcontrol.qd.activity.nfc;

import android.view.View;

import com.branenex.basicmanageandcontrol.qd.R;

class ActServerConfigClickListener implements View.OnClickListener {

	final ActServerConfig config;

	ActServerConfigClickListener(ActServerConfig config) {
		this.config = config;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.buttonOk:

			config.saveConfig();
			break;
		case R.id.buttonCancel:
			config.finish();
			break;
		default:
			break;
		}
	}
}
