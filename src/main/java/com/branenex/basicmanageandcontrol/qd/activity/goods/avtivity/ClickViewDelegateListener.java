/*
 * Forwards a click on whatever view it is attached to to RegisterDogActivity's image1, so image1's
 * own click listener runs as if image1 had been tapped.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.view.View;
import android.view.View.OnClickListener;

class ClickViewDelegateListener implements OnClickListener {
	final RegisterDogActivity activity;
	ClickViewDelegateListener(RegisterDogActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.image1.performClick();
	}

}
