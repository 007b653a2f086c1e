/*
 * Adapter that fills each ZgdListActivit row from a ZgdBean. It writes four bean fields into the
 * matching view ids of the row layout passed to the constructor. It also writes a status text
 * derived from the hlbz code.
 */
package com.branenex.basicmanageandcontrol.qd.activity.kzcj.list;

import android.content.Context;
import android.text.TextUtils;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.qd.bean.ZgdBean;
import com.branenex.basicmanageandcontrol.address.view.BaseViewHolderAdapter;
import com.branenex.basicmanageandcontrol.address.view.ItemViewHolder;

import java.util.List;

class ZgdListAdapter extends BaseViewHolderAdapter<ZgdBean> {
    final ZgdListActivit activity;

    ZgdListAdapter(ZgdListActivit zgdListActivit, Context context, List<ZgdBean> list, int layoutId) {
        super(context, list, layoutId);
        this.activity = zgdListActivit;
    }

    @Override
    protected void bindData(ItemViewHolder itemViewHolder, ZgdBean zgdBean) {
        itemViewHolder.setText2(R.id.dzmc, zgdBean.getDzmc());
        itemViewHolder.setText2(R.id.jzwmc, zgdBean.getJzwmc());
        itemViewHolder.setText2(R.id.jzwsx, zgdBean.getJzwsx_droplb());
        itemViewHolder.setText2(R.id.jzlx, zgdBean.getJzlx_droplb());
        // hlbz "2" shows 未核录 and "4" shows 已核录. TextUtils.equals accepts null, so a null or any
        // other code skips both branches and this method writes nothing to the hlbz view.
        if (TextUtils.equals("2", zgdBean.getHlbz())) {
            itemViewHolder.setText2(R.id.hlbz, "未核录");
        } else if (TextUtils.equals("4", zgdBean.getHlbz())) {
            itemViewHolder.setText2(R.id.hlbz, "已核录");
        }
    }
}
