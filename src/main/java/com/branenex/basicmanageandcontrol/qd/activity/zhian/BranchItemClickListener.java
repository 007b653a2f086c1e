/*
 * On a tap in the branch list, takes the tapped item's id from BranchListActivity.items and passes
 * it to deleteRelation.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.view.View;
import android.widget.AdapterView;

class BranchItemClickListener implements AdapterView.OnItemClickListener {
	final BranchListActivity branchListActivity;

	BranchItemClickListener(BranchListActivity branchListActivity) {
		this.branchListActivity = branchListActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
        // Row positions sit one ahead of items, so row 1 maps to items[0].
        String  branchId =branchListActivity.items.get(position - 1).getId();
        branchListActivity.deleteRelation(branchId);
	}
}
