/*
 * Opens MImageDetailsActivity to show the image at position 0, passing the activity's
 * attachmentIds under "image". The field is read at click time, so the value the activity holds
 * when the user taps is the one that is sent.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.MImageDetailsActivity;

class PigeonImageDetail0ClickListener implements View.OnClickListener {
	final RegisterPigeonActivity pigeonActivity;

	PigeonImageDetail0ClickListener(RegisterPigeonActivity activity) {
		this.pigeonActivity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(pigeonActivity.context, MImageDetailsActivity.class);
		// Position 0 selects the first entry, and the sibling listeners pass 1 and 2.
		intent.putExtra("image_position", 0);
		intent.putExtra("image", pigeonActivity.attachmentIds);
		pigeonActivity.startActivity(intent);
	}
}
