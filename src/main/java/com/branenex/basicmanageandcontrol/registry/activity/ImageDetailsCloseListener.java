/*
 * Click listener that finishes the MImageDetailsActivity it holds, closing the image details
 * screen.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.view.View;

class ImageDetailsCloseListener implements View.OnClickListener
{
	final MImageDetailsActivity activity;
	
	ImageDetailsCloseListener(MImageDetailsActivity imageDetailsActivity) {
		this.activity = imageDetailsActivity;
	}

	@Override
	public void onClick(View view) {
		this.activity.finish();
	}
}
