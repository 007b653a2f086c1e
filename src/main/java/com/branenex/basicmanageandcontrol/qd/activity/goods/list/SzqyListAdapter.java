/*
 * Binds one SzyBean to a Szqy list row, filling the address name and the type label. A review
 * block is shown or hidden from the bean's hlwshbj value. A thumbnail is loaded from the first
 * attachment path, using the owning activity's imageOptions.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.list;

import android.content.Context;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.qd.bean.SzyBean;
import com.branenex.basicmanageandcontrol.address.view.BaseViewHolderAdapter;
import com.branenex.basicmanageandcontrol.address.view.ItemViewHolder;

import java.io.UnsupportedEncodingException;
import java.util.List;

class SzqyListAdapter extends BaseViewHolderAdapter<SzyBean> {
    final SzqyListActivity activity;
    SzqyListAdapter(SzqyListActivity activity, Context context, List<SzyBean> dataList, int layoutId) {
        super(context, dataList, layoutId);
        this.activity = activity;
    }

    @Override
    protected void bindData(ItemViewHolder itemViewHolder, SzyBean szyBean) {
        // fjlist is split on commas and the first entry becomes the thumbnail path, so
        // "a.jpg,b.jpg" gives "a.jpg". A string of only commas, such as ",", splits to an empty
        // array, so fjlj stays empty.
        String[] fjStrings = szyBean.getFjlist().split(",");
        String fjlj = "";
        if(fjStrings.length>0) {
            fjlj = fjStrings[0];
        }
                itemViewHolder.setText2(R.id.szyyt, szyBean.getDzmc());
                itemViewHolder.setText2(R.id.gmqd, szyBean.getSzylx_droplb());
                // A value of null, empty or "1" hides both review layouts. A value of "0" shows
                // 已采纳, and any other value shows 未采纳. Both of these also show the reviewer and the
                // review time.
                if(szyBean.getHlwshbj()==null || szyBean.getHlwshbj().equals("") || szyBean.getHlwshbj().equals(null) || szyBean.getHlwshbj().equals("1")){
                    itemViewHolder.setVisibility2(R.id.hlwshbj_layout, View.GONE);
                    itemViewHolder.setVisibility2(R.id.shsj_layout, View.GONE);
                } else {
                    itemViewHolder.setVisibility2(R.id.hlwshbj_layout, View.VISIBLE);
                    itemViewHolder.setVisibility2(R.id.shsj_layout, View.VISIBLE);
                    if(szyBean.getHlwshbj().equals("0")){
                        itemViewHolder.setText2(R.id.hlwshbj, "已采纳");
                    } else {
                        itemViewHolder.setText2(R.id.hlwshbj, "未采纳");
                    }
                    itemViewHolder.setText2(R.id.shr, szyBean.getShr());
                    itemViewHolder.setText2(R.id.shsj, szyBean.getShsj());
                }
        try {
            // An UnsupportedEncodingException from the thumbnail load is printed and swallowed, so
            // the text fields already set stay bound.
            itemViewHolder.loadThumbnail(R.id.pic, fjlj, activity.imageOptions);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}
