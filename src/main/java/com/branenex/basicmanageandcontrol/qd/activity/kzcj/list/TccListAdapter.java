/*
 * Binds one TccBean to each row of the Tcc list. It copies seven text fields into their views and
 * loads the first entry of the comma-separated fjlist as the row thumbnail, using the image
 * options held by the owning TccListActivity.
 */
package com.branenex.basicmanageandcontrol.qd.activity.kzcj.list;

import android.content.Context;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.qd.bean.TccBean;
import com.branenex.basicmanageandcontrol.address.view.BaseViewHolderAdapter;
import com.branenex.basicmanageandcontrol.address.view.ItemViewHolder;

import java.io.UnsupportedEncodingException;
import java.util.List;

class TccListAdapter extends BaseViewHolderAdapter<TccBean> {
   final TccListActivity activity;

   TccListAdapter(TccListActivity activity, Context context, List<TccBean> dataList, int layoutResId) {
      super(context, dataList, layoutResId);
      this.activity = activity;
   }

   @Override
   protected void bindData(ItemViewHolder holder, TccBean task) {
      String icon = "";
      // "a.jpg,b.jpg" gives icon "a.jpg", and "" gives [""] and so icon "". Only a string of
      // commas such as ",," splits to an empty array, because trailing empty parts are dropped,
      // and then the guard keeps icon "".
      String[] fjlist = task.fjlist.split(",");
      if (fjlist.length > 0) {
         icon = fjlist[0];
      }

      holder.setText2(R.id.tccmc, task.getTccmc());
      holder.setText2(R.id.tccrl, task.tcczrl);
      holder.setText2(R.id.dsrl, task.dsrl);
      holder.setText2(R.id.dxrl, task.dxrl);
      holder.setText2(R.id.lxr, task.lxr);
      holder.setText2(R.id.lxdh, task.lxdh);
      holder.setText2(R.id.gldw, task.gldw);
      
      // loadThumbnail declares UnsupportedEncodingException. Here the exception is only printed,
      // after the text fields are already set.
      try {
         holder.loadThumbnail(R.id.pic, icon, this.activity.imageOptions);
      } catch (UnsupportedEncodingException e) {
         e.printStackTrace();
      }

   }
}
