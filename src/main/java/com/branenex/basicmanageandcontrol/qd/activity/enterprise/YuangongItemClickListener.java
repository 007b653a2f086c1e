/*
 * Item click handler that opens RegisterYuangongActivity with flag "bg", the clicked row's id, and
 * dwpkid passed as dwbm.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class YuangongItemClickListener implements AdapterView.OnItemClickListener{
	final YuangongListActivity activity;
	
	YuangongItemClickListener(YuangongListActivity activity){
		this.activity=activity;
	}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			Intent intent = new Intent();
			intent.putExtra("flag", "bg");
			// List positions are one ahead of yuangongList indexes, so position 1 reads index 0
			// and position 5 reads index 4.
			intent.putExtra("id", activity.yuangongList.get(position-1).getId().toString());
			intent.putExtra("dwbm",activity.dwpkid);
			intent.setClass(activity.context, RegisterYuangongActivity.class);
			activity.startActivity(intent);
		}
		
	}
