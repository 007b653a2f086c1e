/*
 * Binds each TxryBean to a list row. It fills the xm, xb, sfzh and sjzz text views from the bean's
 * matching getters, and prefixes each value with a colon.
 */
package com.branenex.basicmanageandcontrol.qd.activity.kzcj.list;

import android.content.Context;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.qd.bean.TxryBean;
import com.branenex.basicmanageandcontrol.address.view.BaseViewHolderAdapter;
import com.branenex.basicmanageandcontrol.address.view.ItemViewHolder;

import java.util.List;

class TxryListAdapter extends BaseViewHolderAdapter<TxryBean> {
    final TxryListActivit activity;

    TxryListAdapter(TxryListActivit txryListActivit, Context context, List list, int layoutRes) {
        super(context, list, layoutRes);
        this.activity = txryListActivit;
    }

    @Override
    protected void bindData(ItemViewHolder itemViewHolder, TxryBean txryBean) {
        // String concatenation turns a null getter value into ":null" instead of throwing.
        itemViewHolder.setText2(R.id.xm, ":" + txryBean.getTxryxm());
        itemViewHolder.setText2(R.id.xb, ":" + txryBean.getXb_droplb());
        itemViewHolder.setText2(R.id.sfzh, ":" + txryBean.getSfzh());
        itemViewHolder.setText2(R.id.sjzz, ":" + txryBean.getSjzzmc());
    }
}
