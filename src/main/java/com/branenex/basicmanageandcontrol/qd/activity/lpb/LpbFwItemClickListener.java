/*
 * Opens the right screen when a room row in a floor's inner list is tapped. Rooms flagged "Y" open
 * the activity that LpbFwsAdapter.resolveActivityClass picks for their xszt, and other rooms open
 * SelectFwytActivity. The floor's LpbFwsItemListener is told of the click just before the activity
 * starts.
 */
package com.branenex.basicmanageandcontrol.qd.activity.lpb;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.branenex.basicmanageandcontrol.qd.bean.LpbFw;

class LpbFwItemClickListener implements android.widget.AdapterView.OnItemClickListener {
	final LpbFwsAdapter adapter;
	/**
	 * Position of the floor row in the outer list; it is sent to the listener as groupPosition.
	 */
	private final int groupPosition;
	LpbFwItemClickListener( LpbFwsAdapter adapter,int groupposition)
    {
       this.adapter=adapter;
       groupPosition=groupposition;
    }

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The parent's adapter is the LpbFwAdapter that LpbFwsAdapter.getView sets on each inner
		// list.
		LpbFwAdapter lvAdapter = (LpbFwAdapter) parent.getAdapter();
		LpbFw bean = lvAdapter.getFwAt(position);
		Intent tent = new Intent();
		tent.putExtra("dzbm", bean.getDzbm());
		if ("Y".equals(bean.getExsitfw())) {// 有房屋信息
			Class<?> cls = adapter.resolveActivityClass(bean);
			// For an empty or unknown xszt, return before notifying the listener or starting
			// anything; unknown codes have already shown a toast.
			if (cls == null) {
				return;
			}
			tent.setClass(adapter.context, cls);
			// Codes 110, 120 and 300 map to the rental house screen and get its business serial
			// number with type "cjfw"; every other mapped code gets the unit code and the xszt as
			// paramCode.
			if(bean.getXszt() !=null && (bean.getXszt().equals("110") || bean.getXszt().equals("120") || bean.getXszt().equals("300"))){
				tent.putExtra("id", bean.getYwlsh());
				tent.putExtra("typee", "cjfw");
				tent.putExtra("flag", "bg");
				tent.putExtra("gzyh", "wgy");
			}else{
			tent.putExtra("id", bean.getZagldwbm());
			tent.putExtra("paramCode", bean.getXszt());
			tent.putExtra("flag", "bg");
			tent.putExtra("name", "单位信息");
			}
		} else {//无房屋信息时选择房屋用途
			tent.setClass(adapter.context, SelectFwytActivity.class);
			tent.putExtra("paramCode", bean.getXszt());
			tent.putExtra("flag", "xz");
		}
		tent.putExtra("xxdzcode", bean.getDzbm());
		tent.putExtra("xxdzvalue", bean.getDzmc());
		// The listener is optional and is called before startActivity, with the floor position and
		// the room's position in that floor.
		if(adapter.itemListener!=null){
			adapter.itemListener.onChildClick(groupPosition, position);
		}
		adapter.context.startActivity(tent);
	}
	
}
