/*
 * Opens SzqyListActivity and passes the activity's current dzbm and dzmc as extras under the same
 * names. The values are read at click time, not when the listener is created.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.goods.list.SzqyListActivity;

//打开列表界面事件
class OpenListClickListener implements View.OnClickListener {
	final RegisterSzqyActivity activity;
	OpenListClickListener(RegisterSzqyActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity.context, SzqyListActivity.class);
		intent.putExtra("dzbm", activity.dzbm);
		intent.putExtra("dzmc", activity.dzmc);
		activity.startActivity(intent);
	}
}
