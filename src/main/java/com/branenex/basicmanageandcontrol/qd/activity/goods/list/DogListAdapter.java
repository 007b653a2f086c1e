/*
 * Binds each DogBean to a list row: the address name, the type text, a review block controlled by
 * hlwshbj, and a thumbnail of the first attachment in fjlist.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.list;

import android.content.Context;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.qd.bean.DogBean;
import com.branenex.basicmanageandcontrol.address.view.BaseViewHolderAdapter;
import com.branenex.basicmanageandcontrol.address.view.ItemViewHolder;

import java.io.UnsupportedEncodingException;
import java.util.List;

class DogListAdapter extends BaseViewHolderAdapter<DogBean> {
    final DogListActivity activity;

    DogListAdapter(DogListActivity listActivity, Context context, List list, int layoutId) {
        super(context, list, layoutId);
        activity = listActivity;
    }

    @Override
    protected void bindData(ItemViewHolder rHolder, DogBean dogBean) {
        // fjlist is comma-separated, so "a,b" gives cover "a"; a value made only of commas splits
        // to an empty array, which the length check guards against.
        String cover = "";
        String[] coverArr = dogBean.getFjlist().split(",");
        if (coverArr.length > 0) {
            cover = coverArr[0];
        }
        rHolder.setText2(R.id.qzpz, dogBean.getDzmc());
        rHolder.setText2(R.id.qphm, dogBean.getQzlx_droplb());
        // hlwshbj null, empty or "1" hides both review rows. "0" shows 已采纳, and
        // any other value shows 未采纳, each with shr and shsj.
        if (dogBean.getHlwshbj() == null || dogBean.getHlwshbj().equals("") || dogBean.getHlwshbj().equals("1")) {
            // Each branch sets both visibilities, so the state a row shows depends only on the
            // current item.
            rHolder.setVisibility2(R.id.hlwshbj_layout, View.GONE);
            rHolder.setVisibility2(R.id.shsj_layout, View.GONE);
        } else {
            if (dogBean.getHlwshbj().equals("0")) {
                rHolder.setText2(R.id.hlwshbj, "已采纳");
            } else {
                rHolder.setText2(R.id.hlwshbj, "未采纳");
            }
            // shr and shsj are filled only when the review block is visible.
            rHolder.setText2(R.id.shr, dogBean.getShr());
            rHolder.setText2(R.id.shsj, dogBean.getShsj());
            rHolder.setVisibility2(R.id.hlwshbj_layout, View.VISIBLE);
            rHolder.setVisibility2(R.id.shsj_layout, View.VISIBLE);
        }
        try {
            // The image options come from the activity and are shared by every row; an encoding
            // failure is only printed, and the texts stay set.
            rHolder.loadThumbnail(R.id.pic, cover, activity.imageOptions);
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
    }
}
