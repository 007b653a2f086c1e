/*
 * Row-click handler that opens SuiShouPaiActivity in edit mode (flag "bg") for the tapped record,
 * passing that record's getYwlsh value as the "id" extra.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class SuiShouPaiItemClickListener implements AdapterView.OnItemClickListener {
	final SuiShouPaiListActivity activity;
	
	SuiShouPaiItemClickListener(SuiShouPaiListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		
		Intent intent = new Intent();
		intent.putExtra("flag", "bg");
		// The list position is shifted down by one before indexing dataList: a tap at position 1
		// reads dataList entry 0.
		intent.putExtra("id", activity.dataList.get(position-1).getYwlsh());
		intent.setClass(activity.context, SuiShouPaiActivity.class);
		activity.startActivity(intent);
	}
}
