/*
 * Item-tap listener for LpbDetailActivity lists; it keeps the activity reference, and a tap only
 * prints a blank line, ignoring the position and the view.
 */
package com.branenex.basicmanageandcontrol.qd.activity.lpb;

import android.view.View;
import android.widget.AdapterView;

class LpbDetailItemClickListener implements AdapterView.OnItemClickListener {
	final  LpbDetailActivity  lpbDetailActivity;

	
	LpbDetailItemClickListener(LpbDetailActivity lpbDetailActivity){
		this.lpbDetailActivity=lpbDetailActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		System.out.println();
	}
}
