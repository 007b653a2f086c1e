/*
 * Binds each XfzddwBean row of XfzdzdListActivity's list: the bean's dwmc and dz fill two text
 * views, and the first entry of its comma-separated fjlist is loaded as a thumbnail with the
 * activity's imageOptions.
 */
package com.branenex.basicmanageandcontrol.qd.activity.kzcj.list;

import android.content.Context;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.qd.bean.XfzddwBean;
import com.branenex.basicmanageandcontrol.address.view.BaseViewHolderAdapter;
import com.branenex.basicmanageandcontrol.address.view.ItemViewHolder;

import java.io.UnsupportedEncodingException;
import java.util.List;

class XfzdzdListAdapter extends BaseViewHolderAdapter<XfzddwBean> {
	final XfzdzdListActivity activity;


	XfzdzdListAdapter(XfzdzdListActivity activity, Context context, List list, int layoutRes) {
		super(context, list, layoutRes);
		this.activity = activity;

	}

	@Override
	protected void bindData(ItemViewHolder itemViewHolder, XfzddwBean bean) {
		// the first attachment is shown as thumbnail
		String[] furl = bean.fjlist.split(",");
		// For example, "a.jpg,b.jpg" gives "a.jpg", while an empty fjlist splits into one empty
		// string, so url is "" in that case too.
		String url = "";
		if (furl.length > 0) {
			url = furl[0];
		}
		itemViewHolder.setText2(R.id.jzwmc, bean.dwmc);
		itemViewHolder.setText2(R.id.dzmc, bean.dz);
		try {
			// The encoding exception is only printed, so the row still shows both of its texts.
			itemViewHolder.loadThumbnail(R.id.pic, url, activity.imageOptions);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

}
