/*
 * Handles the face alignment option of the register-rental-house menu: dismisses secondMenuDialog
 * and opens FacealignmentActivity for a result with request code 777777.
 */
package com.branenex.basicmanageandcontrol.qd.activity.rentalhouse;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.FacealignmentActivity;

class FaceAlignClickListener implements View.OnClickListener {

	FaceAlignClickListener(RegisterRentalHouseActivity activity) {
		activity1 = activity;
	}

	public void onClick(View v) {
		activity1.secondMenuDialog.dismiss();
		Intent it_person = new Intent(activity1.context,
				FacealignmentActivity.class);
		activity1.startActivityForResult(it_person, 777777);
	}
	final RegisterRentalHouseActivity activity1;
}
