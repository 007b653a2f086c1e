/*
 * Binds each MqgBean to a list row. It fills two text views, an optional review block, and a
 * thumbnail of the first attached image. All rows share the activity's displayOptions for images.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.list;

import android.content.Context;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.qd.bean.MqgBean;
import com.branenex.basicmanageandcontrol.address.view.BaseViewHolderAdapter;
import com.branenex.basicmanageandcontrol.address.view.ItemViewHolder;

import java.io.UnsupportedEncodingException;
import java.util.List;

class MqgListAdapter extends BaseViewHolderAdapter<MqgBean> {
    final MqgListActivity activity;

    MqgListAdapter(MqgListActivity activity, Context context, List list, int layoutResourceId) {
        super(context, list, layoutResourceId);
        this.activity = activity;
    }

    @Override
    protected void bindData(ItemViewHolder holder, MqgBean data) {
        // fjlist holds comma-separated paths, and only the first is shown: "a.jpg,b.jpg" gives
        // "a.jpg". An empty fjlist splits into one empty string, so imgpath stays "".
        String[] imgpaths = data.getFjlist().split(",");
        String imgpath = "";
        if (imgpaths.length > 0) {
            imgpath = imgpaths[0];
        }
        holder.setText2(R.id.address, data.getDzmc());
        holder.setText2(R.id.xhrjgs, data.getMqgly());
        // Null, empty or "1" hides both review rows; "0" shows 已采纳, anything else
        // 未采纳.
        if (data.getHlwshbj() == null || data.getHlwshbj().equals("") || data.getHlwshbj().equals("1")) {
            holder.setVisibility2(R.id.hlwshbj_layout, View.GONE);
            holder.setVisibility2(R.id.shsj_layout, View.GONE);
        } else {
            holder.setVisibility2(R.id.hlwshbj_layout, View.VISIBLE);
            holder.setVisibility2(R.id.shsj_layout, View.VISIBLE);
            if (data.getHlwshbj().equals("0")) {
                holder.setText2(R.id.hlwshbj, "已采纳");
            } else {
                holder.setText2(R.id.hlwshbj, "未采纳");
            }
            holder.setText2(R.id.shr, data.getShr());
            holder.setText2(R.id.shsj, data.getShsj());
        }
        // loadThumbnail declares UnsupportedEncodingException. The exception is only logged, and
        // the row's text, already set above, stays as it is.
        try {
            holder.loadThumbnail(R.id.pic, imgpath, this.activity.displayOptions);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}
