/*
 * Opens FloatingPopulationListActivity for adding residents to the house being registered in
 * RegisterRentalHouseActivity. It reads the house id, address name, address code and usage-type
 * name from that activity at click time, and a vacant house gets only a warning toast.
 */
package com.branenex.basicmanageandcontrol.qd.activity.rentalhouse;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.population.FloatingPopulationListActivity;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

class AddPopulationClickListener implements View.OnClickListener  {
	final RegisterRentalHouseActivity activity;

	AddPopulationClickListener(RegisterRentalHouseActivity activity){
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Usage "空置" (vacant) blocks the action. Any other value still opens the list, including
		// one matching neither "自用" nor "出租" below, but then without an "rhflbz" extra.
		if (!activity.syxsName.equals("空置")) {
			RentalHouseListActivity.needRefresh = 1;
			Intent intent = new Intent();
			intent.setClass(activity.context, FloatingPopulationListActivity.class);
			// "glfw" carries houseId, which RentalHouseSaveHandler sets from the server's reply
			// after a save outside "bg" mode.
			intent.putExtra("glfw", activity.houseId);
			intent.putExtra("dzmc", activity.dzmc);
			intent.putExtra("dzbm", activity.dzbm);
			intent.putExtra("typee", "cjrkfw");
			if (activity.syxsName.equals("自用")) {
				intent.putExtra("rhflbz", "0");
			} else if (activity.syxsName.equals("出租")) {
				intent.putExtra("rhflbz", "2");
			}
			activity.startActivity(intent);
		} else {
			ToastUtil.showToast("此房屋的使用形式是空置,不能添加人口信息!");
		}
	}
}
