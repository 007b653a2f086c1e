package com.branenex.basicmanageandcontrol.qd.activity.kzcj.list;

import android.content.Context;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.qd.bean.XfzddwBean;
import com.branenex.basicmanageandcontrol.address.view.BaseViewHolderAdapter;
import com.branenex.basicmanageandcontrol.address.view.ItemViewHolder;

import java.io.UnsupportedEncodingException;
import java.util.List;

/**
 * Shows the unit name, address and first attachment thumbnail for one row.
 */
class XfzddwListAdapter extends BaseViewHolderAdapter<XfzddwBean> {
    final XfzddwListActivity activity;

    XfzddwListAdapter(XfzddwListActivity xfzddwListActivity, Context context, List list, int layoutRes) {
        super(context, list, layoutRes);
        this.activity = xfzddwListActivity;
    }

    @Override
    protected void bindData(ItemViewHolder itemViewHolder, XfzddwBean xfzddwBean) {
        // The first attachment is used as the thumbnail
        String[] split = xfzddwBean.fjlist.split(",");
        String fjid = "";
        // The guard covers bodies with no leading content: ",".split(",") returns an empty array
        // and leaves fjid as "". "a.jpg,b.jpg" gives "a.jpg".
        if (split.length > 0) {
            fjid = split[0];
        }
        // Text is set before the thumbnail, so the row still shows its text if loadThumbnail
        // throws.
        itemViewHolder.setText2(R.id.jzwmc, xfzddwBean.dwmc);
        itemViewHolder.setText2(R.id.dzmc, xfzddwBean.dz);
        try {
            itemViewHolder.loadThumbnail(R.id.pic, fjid, activity.imageOptions);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}
