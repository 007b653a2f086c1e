/*
 * Dismisses the registration activity's codePopup and then starts MainActivity from the nfc
 * package for a result.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.nfc.MainActivity;

class ApparatusScanClickListener implements View.OnClickListener {
	final RegisterApparatusActivity apparatusActivity;

	ApparatusScanClickListener(RegisterApparatusActivity activity) {
		this.apparatusActivity = activity;
	}

	@Override
	public void onClick(View v) {
		apparatusActivity.codePopup.dismiss();
		Intent intent = new Intent(apparatusActivity.context, MainActivity.class);
		// Any result comes back to the activity's onActivityResult tagged with request code 190.
		apparatusActivity.startActivityForResult(intent, 190);
	}
}
