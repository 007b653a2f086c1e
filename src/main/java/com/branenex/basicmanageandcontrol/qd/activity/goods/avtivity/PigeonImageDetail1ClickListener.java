/*
 * Opens MImageDetailsActivity to show the image at position 1, passing the activity's
 * attachmentIds under "image". The field is read at click time, so the value the activity holds
 * when the user taps is the one that is sent.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.MImageDetailsActivity;

class PigeonImageDetail1ClickListener implements View.OnClickListener {
	final RegisterPigeonActivity pigeonActivity;

	PigeonImageDetail1ClickListener(RegisterPigeonActivity activity) {
		this.pigeonActivity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(pigeonActivity.context, MImageDetailsActivity.class);
		// Position 1 selects the second entry, and the sibling listeners pass 0 and 2.
		intent.putExtra("image_position", 1);
		intent.putExtra("image", pigeonActivity.attachmentIds);
		pigeonActivity.startActivity(intent);
	}
}
