/*
 * Closes the search screen when its close control is clicked, by finishing the activity passed in
 * at construction.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;

class SearchKaisuoCloseListener implements View.OnClickListener {

	final SearchKaisuoActivity activity;

	SearchKaisuoCloseListener(SearchKaisuoActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
			activity.finish();
	}

}
