/*
 * Binds each ZgdAddressBean row of ZgdAddressListActivity's list by writing the bean's dzmc into
 * the row's dzmc text view through ItemViewHolder.setText2.
 */
package com.branenex.basicmanageandcontrol.qd.activity.kzcj.list;

import android.content.Context;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.qd.bean.ZgdAddressBean;
import com.branenex.basicmanageandcontrol.address.view.BaseViewHolderAdapter;
import com.branenex.basicmanageandcontrol.address.view.ItemViewHolder;

import java.util.List;

class ZgdAddressListAdapter extends BaseViewHolderAdapter<ZgdAddressBean> {
	final ZgdAddressListActivity activity;


	ZgdAddressListAdapter(ZgdAddressListActivity activity, Context context, List list, int layoutRes) {
		super(context, list, layoutRes);
		this.activity = activity;

	}

	@Override
	protected void bindData(ItemViewHolder itemViewHolder, ZgdAddressBean bean) {
		// dzbm is not shown here; it is read only when a row is tapped, in
		// ZgdAddressItemClickListener.
		itemViewHolder.setText2(R.id.dzmc, bean.getDzmc());
	}

}
