/*
 * Click handler that moves from RegisterBaoanActivity to FacealignmentActivity, using the
 * activity's context and fbakPopup fields.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.FacealignmentActivity;

  class RegisterBaoanFaceListener  implements View.OnClickListener{
	  final RegisterBaoanActivity activity;
	  RegisterBaoanFaceListener(RegisterBaoanActivity activity)
	  {
		  this.activity=activity;
	  }
		
	  @Override
	  public void onClick(View v) {
		  	// Closes fbakPopup first, then opens face alignment. The result returns under
		  	// request code 777777.
		  	activity.fbakPopup.dismiss();
			// The activity's result callback tells this launch apart from the 20000 launches of
			// the NFC and plugin choices by this code.
			Intent intent = new Intent(activity.context, FacealignmentActivity.class);
			activity.startActivityForResult(intent, 777777);

	  }

  }
