/*
 * Click handler tied to a CORetrievePassActivity; its onClick body is empty, so a click triggers
 * no action.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.view.View;

class CORetrievePassClickListener implements View.OnClickListener {
	final CORetrievePassActivity activity;
	
	CORetrievePassClickListener(CORetrievePassActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
	}
}
