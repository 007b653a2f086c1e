/*
 * Binds each GcjzBean to one list row. It sets the jzwmc and dzmc text views and loads a thumbnail
 * from the first entry of the bean's comma-separated attachment list. The thumbnail uses the image
 * options held by the owning GcjzListActivity.
 */
package com.branenex.basicmanageandcontrol.qd.activity.kzcj.list;

import android.content.Context;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.qd.bean.GcjzBean;
import com.branenex.basicmanageandcontrol.address.view.BaseViewHolderAdapter;
import com.branenex.basicmanageandcontrol.address.view.ItemViewHolder;

import java.io.UnsupportedEncodingException;
import java.util.List;

class GcjzListAdapter extends BaseViewHolderAdapter<GcjzBean> {
    /**
     * Held so bindData can reach the activity's imageOptions for each thumbnail load.
     */
    final GcjzListActivity activity;

    GcjzListAdapter(GcjzListActivity gcjzListActivity, Context context, List list, int layoutRes) {
        super(context, list, layoutRes);
        this.activity = gcjzListActivity;
    }

    @Override
    protected void bindData(ItemViewHolder itemViewHolder, GcjzBean gcjzBean) {
        // The first attachment is used as the thumbnail
        String[] split = gcjzBean.getFjlist().split(",");
        String fjid = "";
        // ",".split(",") returns an empty array, so fjid stays "". "a.jpg,b.jpg" yields "a.jpg".
        if (split.length > 0) {
            fjid = split[0];
        }
        itemViewHolder.setText2(R.id.jzwmc, gcjzBean.getJzwmc());
        itemViewHolder.setText2(R.id.dzmc, gcjzBean.getDzmc());
        // The two text views are filled before this call, so an UnsupportedEncodingException from
        // loadThumbnail is only logged and the row still shows its text.
        try {
            itemViewHolder.loadThumbnail(R.id.pic, fjid, activity.imageOptions);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}
