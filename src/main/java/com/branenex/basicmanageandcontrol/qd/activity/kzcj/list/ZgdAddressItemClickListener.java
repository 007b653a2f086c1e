/*
 * Returns the tapped address to the activity that opened ZgdAddressListActivity, putting its dzbm
 * and dzmc into the result intent and then finishing.
 */
package com.branenex.basicmanageandcontrol.qd.activity.kzcj.list;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;


class ZgdAddressItemClickListener implements AdapterView.OnItemClickListener {
	final ZgdAddressListActivity activity;


	ZgdAddressItemClickListener(ZgdAddressListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// hand the picked address back to the caller; position 0 is taken by the list header
		Intent it = new Intent();
		Bundle b = new Bundle();
		b.putString("dzbm", activity.dataList.get(position - 1).getDzbm());
		b.putString("dzmc", activity.dataList.get(position - 1).getDzmc());
		it.putExtras(b);
		
		// Result code 123456 is used here, not RESULT_OK; the caller receives the two strings with
		// this code once finish runs.
		activity.setResult(123456,it);
		
		activity.finish();
	}
}
