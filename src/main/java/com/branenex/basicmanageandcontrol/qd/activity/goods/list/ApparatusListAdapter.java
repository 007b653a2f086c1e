/*
 * Fills one row of the apparatus list from an ApparatusBean: two text fields, an optional review
 * block, and a thumbnail taken from the first entry of the bean's fjlist. The owning
 * ApparatusListActivity supplies the imageOptions used for the thumbnail load.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.list;

import android.content.Context;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.qd.bean.ApparatusBean;
import com.branenex.basicmanageandcontrol.address.view.BaseViewHolderAdapter;
import com.branenex.basicmanageandcontrol.address.view.ItemViewHolder;

import java.io.UnsupportedEncodingException;
import java.util.List;

class ApparatusListAdapter extends BaseViewHolderAdapter<ApparatusBean> {

    final ApparatusListActivity activity;

    ApparatusListAdapter(ApparatusListActivity activity, Context context,
                         List data, int layoutId) {
        super(context, data, layoutId);
        this.activity = activity;
    }

    @Override
    protected void
    bindData(ItemViewHolder holder, ApparatusBean bean) {
        // split returns at least one element for a non-null string, so tui is always the first
        // entry. For example, "a.jpg,b.jpg" gives "a.jpg" and "" gives "".
        String[] tuils = (bean.getFjlist()).split(",");
        String tui = "";
        if (tuils.length > 0) {
            tui = tuils[0];
        }
        holder.setText2(R.id.djmc, bean.getDzmc());
        holder.setText2(R.id.syrxm, bean.getDjmc());
        // A null, empty or "1" value hides both the review layout and the time layout; any other
        // value shows them.
        if ((bean.getHlwshbj() == null) || (bean.getHlwshbj().equals("")) || (bean.getHlwshbj().equals("1"))) {
            holder.setVisibility2(R.id.hlwshbj_layout, View.GONE);
            holder.setVisibility2(R.id.shsj_layout, View.GONE);
        } else {
            holder.setVisibility2(R.id.hlwshbj_layout, View.VISIBLE);
            holder.setVisibility2(R.id.shsj_layout, View.VISIBLE);
            // Only "0" selects the first label; every other shown value selects the second.
            if (bean.getHlwshbj().equals("0")) {
                holder.setText2(R.id.hlwshbj, "已采纳");
            } else {
                holder.setText2(R.id.hlwshbj, "未采纳");
            }
            holder.setText2(R.id.shr, bean.getShr());
            holder.setText2(R.id.shsj, bean.getShsj());
        }


        try {
            holder.loadThumbnail(R.id.pic, tui, activity.imageOptions);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}
