/*
 * Fills one ATM list row from an AtmBean: the dzmc and ssyhjg_droplb texts, a review block shown
 * only for some hlwshbj values, and a thumbnail. The thumbnail is the first attachment id, loaded
 * with the activity's imageOptions.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.list;

import android.content.Context;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.qd.bean.AtmBean;
import com.branenex.basicmanageandcontrol.address.view.BaseViewHolderAdapter;
import com.branenex.basicmanageandcontrol.address.view.ItemViewHolder;

import java.io.UnsupportedEncodingException;
import java.util.List;

class AtmListAdapter extends BaseViewHolderAdapter<AtmBean> {

	final AtmListActivity activity;

	AtmListAdapter(AtmListActivity activity, Context context,
			List<AtmBean> dataList, int resourceId) {
		super(context, dataList, resourceId);
		this.activity = activity;
	}

	@Override
	protected void bindData(ItemViewHolder helper, AtmBean item) {
		String fjids = item.getFjlist();
		String fjid = "";
		// Only the first attachment is shown as thumbnail
		String[] fjArray = fjids.split(",");
		if(fjArray.length > 0) {
			fjid = fjArray[0];
		}
		helper.setText2(R.id.szyyt, item.getDzmc());
		helper.setText2(R.id.gmqd, item.getSsyhjg_droplb());
		// The review result, reviewer and time rows appear only when hlwshbj is non-empty and not
		// "1". The value "0" shows "已采纳" and any other value shows "未采纳".
		if ((item.getHlwshbj() != null) && (!item.getHlwshbj().equals("")) && (!item.getHlwshbj().equals("1"))) {
			if (item.getHlwshbj().equals("0")) {
				helper.setText2(R.id.hlwshbj, "已采纳");
			} else {
				helper.setText2(R.id.hlwshbj, "未采纳");
			}
			helper.setText2(R.id.shr, item.getShr());
			helper.setText2(R.id.shsj, item.getShsj());
			helper.setVisibility2(R.id.hlwshbj_layout, View.VISIBLE);
			helper.setVisibility2(R.id.shsj_layout, View.VISIBLE);
		} else {
			helper.setVisibility2(R.id.hlwshbj_layout, View.GONE);
			helper.setVisibility2(R.id.shsj_layout, View.GONE);
		}
		// An encoding error is only logged; the texts and visibility set above stay bound.
		try {
			helper.loadThumbnail(R.id.pic, fjid,
					activity.imageOptions);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

	}

}
