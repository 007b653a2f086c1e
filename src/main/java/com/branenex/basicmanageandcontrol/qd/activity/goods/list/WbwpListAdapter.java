/*
 * Binds one WbwpBean to a hazardous-goods list row, filling the address name and the goods name. A
 * review block is shown or hidden from hlwshbj. A thumbnail is loaded from the first attachment
 * path with the activity's imageOptions.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.list;

import android.content.Context;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.qd.bean.WbwpBean;
import com.branenex.basicmanageandcontrol.address.view.BaseViewHolderAdapter;
import com.branenex.basicmanageandcontrol.address.view.ItemViewHolder;

import java.io.UnsupportedEncodingException;
import java.util.List;

class WbwpListAdapter extends BaseViewHolderAdapter<WbwpBean> {
    final WbwpListActivity activity;
    WbwpListAdapter(WbwpListActivity activity, Context context, List<WbwpBean> dataList, int layoutId) {
        super(context, dataList, layoutId);
        this.activity = activity;
    }

    @Override
    protected void bindData(ItemViewHolder itemViewHolder, WbwpBean wbwpBean) {
        // fjlist is split on commas and the first entry is used, so "x.png,y.png" gives "x.png".
        // An input of only commas, such as ",", yields an empty array, so fjlj stays empty.
        String[] fjStrings = wbwpBean.getFjlist().split(",");
        String fjlj = "";
        if(fjStrings.length>0) {
            fjlj = fjStrings[0];
        }
                itemViewHolder.setText2(R.id.dzmc, wbwpBean.getDzmc());
                itemViewHolder.setText2(R.id.wply, wbwpBean.getWpmc());
                // A value of null, empty or "1" hides both review layouts. A value of "0" shows
                // 已采纳, and any other value shows 未采纳. Both of these also fill in the reviewer and
                // the review time.
                if(wbwpBean.getHlwshbj()==null || wbwpBean.getHlwshbj().equals("") || wbwpBean.getHlwshbj().equals(null) || wbwpBean.getHlwshbj().equals("1")){
                    itemViewHolder.setVisibility2(R.id.hlwshbj_layout, View.GONE);
                    itemViewHolder.setVisibility2(R.id.shsj_layout, View.GONE);
                } else {
                    itemViewHolder.setVisibility2(R.id.hlwshbj_layout, View.VISIBLE);
                    itemViewHolder.setVisibility2(R.id.shsj_layout, View.VISIBLE);
                    if(wbwpBean.getHlwshbj().equals("0")){
                        itemViewHolder.setText2(R.id.hlwshbj, "已采纳");
                    } else {
                        itemViewHolder.setText2(R.id.hlwshbj, "未采纳");
                    }
                    itemViewHolder.setText2(R.id.shr, wbwpBean.getShr());
                    itemViewHolder.setText2(R.id.shsj, wbwpBean.getShsj());
                }
        try {
            // An UnsupportedEncodingException from the thumbnail is printed and swallowed, and the
            // text fields set above stay in place.
            itemViewHolder.loadThumbnail(R.id.pic, fjlj, activity.imageOptions);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}
