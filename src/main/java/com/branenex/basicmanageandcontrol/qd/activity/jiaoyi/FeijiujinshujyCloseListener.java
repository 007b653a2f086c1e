/*
 * Finishes RegisterFeijiujinshujyActivity on click, with no save and no confirmation step.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;

class FeijiujinshujyCloseListener implements android.view.View.OnClickListener {
	final RegisterFeijiujinshujyActivity activity;
	
	FeijiujinshujyCloseListener(RegisterFeijiujinshujyActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		this.activity.finish();
	}
	
}
