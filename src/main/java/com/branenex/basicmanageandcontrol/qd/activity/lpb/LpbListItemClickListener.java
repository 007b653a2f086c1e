/*
 * Opens LpbDetailActivity for a tapped building, passing its address code and address name as the
 * "dzbm" and "dzmc" extras.
 */
package com.branenex.basicmanageandcontrol.qd.activity.lpb;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.branenex.basicmanageandcontrol.qd.bean.LpbBean;

class LpbListItemClickListener implements android.widget.AdapterView.OnItemClickListener {
	final LpbListActivity activity;
	  LpbListItemClickListener(LpbListActivity activity)
	  {
		  this.activity=activity;
	  }  
	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		 // The click position is one ahead of the data index, so position 1 reads bean 0; a null
		 // bean sends empty strings instead of failing.
		 LpbBean bean = activity.listAdapter.getBean(position-1);
		 Intent intent = new Intent(activity.context,LpbDetailActivity.class);
		 intent.putExtra("dzbm", bean==null?"":bean.getDzbm());
		 intent.putExtra("dzmc", bean==null?"":bean.getQdzms());
		 activity.startActivity(intent);
	}
	
}
