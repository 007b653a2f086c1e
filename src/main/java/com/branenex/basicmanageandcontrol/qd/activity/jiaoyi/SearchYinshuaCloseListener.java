/*
 * Closes the search screen when its close control is clicked, by finishing the activity passed in
 * at construction.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;

class SearchYinshuaCloseListener implements View.OnClickListener {

	final SearchYinshuaActivity activity;

	SearchYinshuaCloseListener(SearchYinshuaActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
			activity.finish();
	}

}
