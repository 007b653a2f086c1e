/*
 * Binds each ClbhBean row of the list: two text fields from getDzmc and getPh, and a thumbnail
 * keyed by the first id in the bean's comma-separated fjlist. Image options come from the owning
 * activity, so every row loads with the same settings.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.list;

import android.content.Context;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.qd.bean.ClbhBean;
import com.branenex.basicmanageandcontrol.address.view.BaseViewHolderAdapter;
import com.branenex.basicmanageandcontrol.address.view.ItemViewHolder;

import java.io.UnsupportedEncodingException;
import java.util.List;

class ClxxListAdapter extends BaseViewHolderAdapter<ClbhBean>{
	final ClxxListActivity activity;
	ClxxListAdapter(ClxxListActivity activity, Context context,
			List list, int itemLayout) {
		super(context, list, itemLayout);
		this.activity = activity;
	}

	@Override
	protected void bindData(ItemViewHolder holder,
			ClbhBean bean) {
		// For an fjlist of "12,34" this gives fjid "12". Only the first attachment id is used for
		// the thumbnail.
		String[] parts = bean.getFjlist().split(",");
		String fjid = "";
		if (parts.length > 0)
			fjid = parts[0];
		// Concatenating with "" turns a null getter result into the text "null" rather than
		// passing null to the view.
		holder.setText2(R.id.szyyt, ""
				+ bean.getDzmc());
		holder.setText2(R.id.gmqd, ""
				+ bean.getPh());
		try {
			holder.loadThumbnail(R.id.pic, fjid,
					this.activity.imageOptions);
			return;
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}
}
