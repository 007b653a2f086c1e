/*
 * Sets openEmployeeList before calling submit(), so on success the submit response opens
 * YuangongListActivity for relationId and then finishes the activity.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class XfzddwSetFlagTrueListener implements View.OnClickListener {
		final RegisterXfzddwActivity  activity;
		XfzddwSetFlagTrueListener(RegisterXfzddwActivity   mainactivity) {
			activity = mainactivity;
		}
		@Override
		public void onClick(View v) {
			activity.openEmployeeList=true;
			activity.submit();
		}
	}
