/*
 * Binds each DdcBean to a list row: two text fields and a thumbnail of the first attachment named
 * in fjlist.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.list;

import android.content.Context;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.qd.bean.DdcBean;
import com.branenex.basicmanageandcontrol.address.view.BaseViewHolderAdapter;
import com.branenex.basicmanageandcontrol.address.view.ItemViewHolder;

import java.io.UnsupportedEncodingException;
import java.util.List;

class DdcListAdapter extends BaseViewHolderAdapter<DdcBean> {
    final DdcListActivity activity;

    DdcListAdapter(DdcListActivity listActivity, Context context, List list, int layoutId) {
        super(context, list, layoutId);
        activity = listActivity;
    }

    @Override
    protected void bindData(ItemViewHolder rHolder, DdcBean ddcBean) {
        // fjlist is comma-separated, so "a,b" yields cover "a"; a value made only of commas splits
        // to an empty array, which the length check guards against.
        String cover = "";
        String[] coverArr = ddcBean.getFjlist().split(",");
        if (coverArr.length > 0) {
            cover = coverArr[0];
        }

        rHolder.setText2(R.id.dzmc, ddcBean.getLx());
        rHolder.setText2(R.id.leixing, ddcBean.getDzmc());

        try {
            // The image options come from the activity and are shared by every row; an encoding
            // failure is only printed, and the text fields stay set.
            rHolder.loadThumbnail(R.id.pic, cover, activity.imageOptions);
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
    }
}
