/*
 * Binds each NwpfwBean to a row of the layout passed at construction. It sets the task title,
 * assigned time and assigner name, each after a fixed label. Row creation and holder reuse are
 * handled by BaseViewHolderAdapter. The activity reference is stored but not read here.
 */
package com.branenex.basicmanageandcontrol.qd.activity.population;

import android.content.Context;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.qd.bean.NwpfwBean;
import com.branenex.basicmanageandcontrol.address.view.BaseViewHolderAdapter;
import com.branenex.basicmanageandcontrol.address.view.ItemViewHolder;

import java.util.List;

class NwpfrwListAdapter extends BaseViewHolderAdapter<NwpfwBean> {
    final NwpfrwListActivity activity;
	NwpfrwListAdapter(NwpfrwListActivity activity, Context context,
			List<NwpfwBean> list, int layoutId) {
		super(context, list, layoutId);
        this.activity = activity;
	}

	@Override
	protected void bindData(ItemViewHolder holder, NwpfwBean nwpfw) {
		// Concatenation turns a null getter result into the text "null" after the label.
		holder.setText2(R.id.rwbt, "任务标题:" + nwpfw.getXxbt());
		holder.setText2(R.id.pfsj, "指派时间:" + nwpfw.getZpsj());
		holder.setText2(R.id.pfr, "指派人:" + nwpfw.getZprXm());
	}

}
