/*
 * Click handler that only finishes YuangongListActivity, sending no request and saving no state.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class YuangongCloseListener implements View.OnClickListener{
	final YuangongListActivity activity;
	
	YuangongCloseListener(YuangongListActivity activity){
		this.activity=activity;
	}

		@Override
		public void onClick(View v) {
			activity.finish();
		}
		
	}
