/*
 * Fills the four text views of each Sfdx list row from an SfdxBean. BaseViewHolderAdapter supplies
 * the row view and its holder, and this class maps bean fields to view ids.
 */
package com.branenex.basicmanageandcontrol.qd.activity.kzcj.list;

import android.content.Context;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.qd.bean.SfdxBean;
import com.branenex.basicmanageandcontrol.address.view.BaseViewHolderAdapter;
import com.branenex.basicmanageandcontrol.address.view.ItemViewHolder;

import java.util.List;

class SfdxListAdapter extends BaseViewHolderAdapter<SfdxBean> {
	/**
	 * Kept to reach the owning screen, but bindData does not use it.
	 */
	final SfdxListActivit activity;

	SfdxListAdapter(SfdxListActivit activity, Context context,
			List<SfdxBean> jsonList, int layoutId) {
		super(context, jsonList, layoutId);
		this.activity = activity;
	}

	@Override
	protected void bindData(ItemViewHolder viewHolder, SfdxBean itemData) {
		viewHolder.setText2(R.id.sfdxxm, itemData.getSfdxxm());
		viewHolder.setText2(R.id.sfzhm, itemData.getSfzh());
		// The stzk view is filled from getSjtsbq_droplb(), whose name does not match the view id.
		viewHolder.setText2(R.id.stzk, itemData.getSjtsbq_droplb());
		viewHolder.setText2(R.id.sjhm, itemData.getSjhm());
	}
}
