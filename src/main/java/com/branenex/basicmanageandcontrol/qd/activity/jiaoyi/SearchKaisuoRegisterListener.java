/*
 * Opens RegisterKaisuojyActivity with no extras; the search screen is not finished, so back
 * returns to it.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Intent;
import android.view.View;

class SearchKaisuoRegisterListener implements View.OnClickListener {

	final SearchKaisuoActivity activity;

	SearchKaisuoRegisterListener(SearchKaisuoActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent j = new Intent();
        j.setClass(activity.context, RegisterKaisuojyActivity.class);
        activity.startActivity(j);
	}

}
