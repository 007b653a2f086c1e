/*
 * Binds one TrsyBean to each row of the Trsy list. It sets the two text views from getMc and
 * getWz, and loads the first comma-separated entry of getFjlist as the thumbnail, using the image
 * options of the owning TrsyListActivity.
 */
package com.branenex.basicmanageandcontrol.qd.activity.kzcj.list;

import android.content.Context;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.qd.bean.TrsyBean;
import com.branenex.basicmanageandcontrol.address.view.BaseViewHolderAdapter;
import com.branenex.basicmanageandcontrol.address.view.ItemViewHolder;

import java.io.UnsupportedEncodingException;
import java.util.List;

class TrsyListAdapter extends BaseViewHolderAdapter<TrsyBean> {
   final TrsyListActivity activity;

   TrsyListAdapter(TrsyListActivity activity, Context context, List<TrsyBean> dataList, int layoutResId) {
      super(context, dataList, layoutResId);
      this.activity = activity;
   }

   @Override
   protected void bindData(ItemViewHolder holder, TrsyBean task) {
      String icon = "";
      // "x.jpg,y.jpg" gives icon "x.jpg", and "" gives [""] and so icon "". Only an all-comma
      // string splits to an empty array, and then icon stays "".
      String[] fjlist = task.getFjlist().split(",");
      if (fjlist.length > 0) {
         icon = fjlist[0];
      }

      holder.setText2(R.id.trsymc, task.getMc());
      holder.setText2(R.id.dzmc, task.getWz());
      
      // The declared UnsupportedEncodingException is only printed, after the text views are
      // already filled.
      try {
         holder.loadThumbnail(R.id.pic, icon, this.activity.imageOptions);
      } catch (UnsupportedEncodingException e) {
         e.printStackTrace();
      }

   }
}
