/*
 * Opens GoodsListActivity from RegisterGoodsActivity, passing the flag "jktt" and the activity's
 * current dzbm and dzmc values as extras. This is a plain start, so no result comes back.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.branenex.basicmanageandcontrol.qd.activity.goods.list.GoodsListActivity;

class OpenGoodsListListener implements OnClickListener {
	final RegisterGoodsActivity activity;
	OpenGoodsListListener(RegisterGoodsActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity.context,GoodsListActivity.class);
		intent.putExtra("flag", "jktt");
		intent.putExtra("dzbm", activity.dzbm);
		intent.putExtra("dzmc", activity.dzmc);
		activity.startActivity(intent);
	}

}
