/*
 * Click listener that finishes the MyGrouthActivity it holds, closing that screen.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.view.View;

class GrowthCloseListener implements View.OnClickListener
{
	final MyGrouthActivity activity;
	
	GrowthCloseListener(MyGrouthActivity grouthActivity) {
		this.activity = grouthActivity;
	}

	@Override
	public void onClick(View view) {
		this.activity.finish();
	}
}
