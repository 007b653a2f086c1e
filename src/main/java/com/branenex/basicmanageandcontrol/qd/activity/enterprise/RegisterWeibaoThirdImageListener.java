/*
 * Click handler that opens MImageDetailsActivity on the register activity's fileUrls, starting at
 * image position 2.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.MImageDetailsActivity;

class RegisterWeibaoThirdImageListener implements View.OnClickListener
{
	final RegisterWeibaoActivity activity;
	
	RegisterWeibaoThirdImageListener(RegisterWeibaoActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		Intent intent = new Intent(activity.context, MImageDetailsActivity.class);
		// Only this index differs from the first and second image listeners; the whole fileUrls
		// array is always passed.
		intent.putExtra("image_position", 2);
		intent.putExtra("image", activity.fileUrls);
		activity.startActivity(intent);
	}
}
