/*
 * Adapter that binds each ZqmqjcryBean to a row of ZqmqjcryListActivit. It writes four bean fields
 * into the xm, xb, sfzh and sjzz views, each with a leading colon.
 */
package com.branenex.basicmanageandcontrol.qd.activity.kzcj.list;

import android.content.Context;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.qd.bean.ZqmqjcryBean;
import com.branenex.basicmanageandcontrol.address.view.BaseViewHolderAdapter;
import com.branenex.basicmanageandcontrol.address.view.ItemViewHolder;

import java.util.List;

class ZqmqjcryListAdapter extends BaseViewHolderAdapter<ZqmqjcryBean> {
    final ZqmqjcryListActivit activity;

    ZqmqjcryListAdapter(ZqmqjcryListActivit zqmqjcryListActivit, Context context, List<ZqmqjcryBean> list, int layoutId) {
        super(context, list, layoutId);
        this.activity = zqmqjcryListActivit;
    }

    @Override
    protected void bindData(ItemViewHolder itemViewHolder, ZqmqjcryBean zqmqjcryBean) {
        // String concatenation turns a null field into the text ":null". The same happens for each
        // of the four fields.
        itemViewHolder.setText2(R.id.xm, ":" + zqmqjcryBean.getZqmqjcryxm());
        itemViewHolder.setText2(R.id.xb, ":" + zqmqjcryBean.getXb_droplb());
        itemViewHolder.setText2(R.id.sfzh, ":" + zqmqjcryBean.getSfzh());
        itemViewHolder.setText2(R.id.sjzz, ":" + zqmqjcryBean.getSjzzmc());
    }
}
