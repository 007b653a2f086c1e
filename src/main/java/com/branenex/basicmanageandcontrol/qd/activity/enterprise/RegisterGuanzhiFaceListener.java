/*
 * Click handler that closes identifyPopup2 and starts FacealignmentActivity for a result under
 * request code 777777, the code RegisterBaoanFaceListener also uses.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.FacealignmentActivity;

  class RegisterGuanzhiFaceListener  implements View.OnClickListener{
	  final RegisterguanzhidaojuActivity activity;

	  RegisterGuanzhiFaceListener(RegisterguanzhidaojuActivity activity)
	  {
		  this.activity=activity;
	  }
	  
	  @Override
	  public void onClick(View v) {
		  // The popup is closed before the launch, so it is already gone when the result comes
		  // back.
		  activity.identifyPopup2.dismiss();
			Intent intent = new Intent(activity.context, FacealignmentActivity.class);
			activity.startActivityForResult(intent, 777777);
	  }

  }
