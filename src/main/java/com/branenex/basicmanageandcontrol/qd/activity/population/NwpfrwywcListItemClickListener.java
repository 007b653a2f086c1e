/*
 * Opens RegisterNwpfrwActivity for a tapped row of the ywc list. The chosen bean is sent in a
 * one-element ArrayList under "listobj", the same extra the other list uses.
 */
package com.branenex.basicmanageandcontrol.qd.activity.population;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.branenex.basicmanageandcontrol.qd.bean.NwpfwBean;

import java.util.ArrayList;

class NwpfrwywcListItemClickListener implements AdapterView.OnItemClickListener {
    final NwpfrwywcListActivity activity;
	NwpfrwywcListItemClickListener(NwpfrwywcListActivity activity) {
        this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		ArrayList<NwpfwBean> it = new ArrayList<NwpfwBean>();
		// Row position is one above the items index, so position 1 reads items.get(0).
		it.add(activity.items.get(position - 1));
		Intent intent = new Intent();
		intent.setClass(activity, RegisterNwpfrwActivity.class);
		intent.putExtra("listobj", it);
		activity.startActivity(intent);
	}
}
