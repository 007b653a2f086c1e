/*
 * Binds a SqxfzBean to a row: the name and address go into text views, and a thumbnail is taken
 * from the bean's comma-separated attachment list and loaded with the activity's imageOptions.
 */
package com.branenex.basicmanageandcontrol.qd.activity.kzcj.list;

import android.content.Context;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.qd.bean.SqxfzBean;
import com.branenex.basicmanageandcontrol.address.view.BaseViewHolderAdapter;
import com.branenex.basicmanageandcontrol.address.view.ItemViewHolder;

import java.io.UnsupportedEncodingException;
import java.util.List;

class SqxfzListAdapter extends BaseViewHolderAdapter<SqxfzBean> {
	final SqxfzListActivity activity;

	SqxfzListAdapter(SqxfzListActivity activity, Context context,
			List<SqxfzBean> jsonList, int layoutId) {
		super(context, jsonList, layoutId);
		this.activity = activity;
	}

	@Override
	protected void bindData(ItemViewHolder viewHolder, SqxfzBean itemData) {
		// the first attachment id is used as the thumbnail
		String fj[] = itemData.fjlist.split(",");
		String fjid = "";
		// Splitting an empty fjlist on commas gives one empty string, so fjid stays empty; only a
		// list made of commas alone gives length 0.
		if (fj.length > 0) {
			fjid = fj[0];
		}

		viewHolder.setText2(R.id.jzwmc, itemData.mc);
		viewHolder.setText2(R.id.dzmc, itemData.dz);
		try {
			viewHolder.loadThumbnail(R.id.pic, fjid, activity.imageOptions);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}
}
