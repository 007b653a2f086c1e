/*
 * Supplies the rows of NwpfrwywcListActivity, filling the title, assigned time and assigner
 * fields. View creation and holder reuse come from BaseViewHolderAdapter. The activity reference
 * is stored but not read here.
 */
package com.branenex.basicmanageandcontrol.qd.activity.population;

import android.content.Context;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.qd.bean.NwpfwBean;
import com.branenex.basicmanageandcontrol.address.view.BaseViewHolderAdapter;
import com.branenex.basicmanageandcontrol.address.view.ItemViewHolder;

import java.util.List;

/**
 * Same layout and rows as NwpfrwListAdapter. A null field prints as "null".
 */
class NwpfrwywcListAdapter extends BaseViewHolderAdapter<NwpfwBean> {
    final NwpfrwywcListActivity activity;
	NwpfrwywcListAdapter(NwpfrwywcListActivity activity, Context context,
			List<NwpfwBean> list, int layoutId) {
		super(context, list, layoutId);
        this.activity = activity;
    }

	@Override
	protected void bindData(ItemViewHolder holder, NwpfwBean nwpfw) {
		// Each label is joined to its value as given, with no blank check, unlike the foreigner
		// adapter.
		holder.setText2(R.id.rwbt, "任务标题:" + nwpfw.getXxbt());
		holder.setText2(R.id.pfsj, "指派时间:" + nwpfw.getZpsj());
		holder.setText2(R.id.pfr, "指派人:" + nwpfw.getZprXm());
	}

}
