/*
 * Shows BranchListActivity's list of FgsBean rows, binding each row to one text view in the given
 * layout. Building the list and reading items are left to BaseViewHolderAdapter.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.content.Context;

import com.branenex.basicmanageandcontrol.address.view.BaseViewHolderAdapter;
import com.branenex.basicmanageandcontrol.address.view.ItemViewHolder;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.qd.bean.FgsBean;

import java.util.List;

class BranchListAdapter extends BaseViewHolderAdapter<FgsBean> {

    final BranchListActivity activity;

    BranchListAdapter(BranchListActivity activity, Context context, List items,
                      int layoutId) {
        super(context, items, layoutId);
        this.activity = activity;
    }

    @Override
    protected void bindData(ItemViewHolder holder, FgsBean item) {

        // Each row shows only the bean's getFgsdzmc value, in the szyyt view of the row layout
        // passed to the constructor.
        holder.setText2(R.id.szyyt, item.getFgsdzmc());
    }
}
