/*
 * Binds one LEDBean to a LedListActivity row: its first attachment path as a thumbnail, its dzmc
 * and display text, and review fields that appear only for some hlwshbj values.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.list;

import android.content.Context;
import android.view.View;

import com.branenex.basicmanageandcontrol.address.view.BaseViewHolderAdapter;
import com.branenex.basicmanageandcontrol.address.view.ItemViewHolder;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.qd.bean.LEDBean;

import java.io.UnsupportedEncodingException;
import java.util.List;

class LedListAdapter extends BaseViewHolderAdapter<LEDBean> {
    final LedListActivity activity;

    LedListAdapter(LedListActivity activity, Context context, List list, int resource) {
        super(context, list, resource);
        this.activity = activity;
    }

    @Override
    protected void bindData(ItemViewHolder holder, LEDBean data) {
        String path = "";
        // Only the part before the first comma is used. For "a.jpg,b.jpg" the path is "a.jpg"; for
        // "," split drops the trailing empty strings and returns length 0, so the path stays "".
        String[] split = data.getFjlist().split(",");
        if (split.length > 0)
            path = split[0];
        holder.setText2(R.id.dzmc, data.getDzmc());
        holder.setText2(R.id.xsnr, data.getXsnr_droplb());
        // null, "" and "1" hide both review layouts. "0" shows the first label and any other value
        // shows the second, each with shr and shsj filled in.
        if (data.getHlwshbj() == null || data.getHlwshbj().equals("") || data.getHlwshbj().equals("1")) {
            holder.setVisibility2(R.id.hlwshbj_layout, View.GONE);
            holder.setVisibility2(R.id.shsj_layout, View.GONE);
        } else {
            holder.setVisibility2(R.id.hlwshbj_layout, View.VISIBLE);
            holder.setVisibility2(R.id.shsj_layout, View.VISIBLE);
            if (data.getHlwshbj().equals("0"))
                holder.setText2(R.id.hlwshbj, "\u5df2\u91c7\u7eb3");
            else
                holder.setText2(R.id.hlwshbj, "\u672a\u91c7\u7eb3");
            holder.setText2(R.id.shr, data.getShr());
            holder.setText2(R.id.shsj, data.getShsj());
        }
        try {
            // The thumbnail uses the activity's shared displayOptions. An encoding failure is only
            // logged, and the text fields stay bound.
            holder.loadThumbnail(R.id.pic, path, activity.displayOptions);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}
