/*
 * Binds a list of LpbBean records to rows built from lpb_item_layout, turning the coded address
 * type and marking flag into display labels through two static lookup maps filled once by the
 * static block. getView inflates a row only when no recycled view is offered, and keeps its six
 * TextViews in a ViewHolder stored as the row's tag. The constructor keeps the caller's list
 * itself, so the caller changes that list and then calls notifyDataSetChanged to redraw.
 */
package com.branenex.basicmanageandcontrol.qd.activity.lpb;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.qd.bean.LpbBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class LpbAdapter extends BaseAdapter {
	/**
	 * Rows in display order; a position from the list view indexes this list directly.
	 */
	private ArrayList<LpbBean> beans;

	private LayoutInflater inflater;

	// 地址类型：2-门牌号；3-楼盘号；4-单元；5-户
	private static final Map<String, String> dzlxLabels = new HashMap<>();
	// 门户标注状态（Y/N)
	private static final Map<String, String> bzflgLabels = new HashMap<>();

	static {
		// 地址类型：2-门牌号；3-楼盘号；4-单元；5-户
		dzlxLabels.put("2", "门牌号");
		// Codes are compared as strings, so a bean must carry "3", not a number, to get this
		// label.
		dzlxLabels.put("3", "楼盘号");
		dzlxLabels.put("4", "单元");
		dzlxLabels.put("5", "户");
		// 门户标注状态（Y/N)
		bzflgLabels.put("Y", "已标注");
		bzflgLabels.put("N", "未标注");
	}

	public LpbAdapter(Context context, ArrayList<LpbBean> beans) {
		this.beans = beans;
		inflater = LayoutInflater.from(context);
	}

	public LpbBean getBean(int position) {
		// A null list yields null here, but a position outside the list still throws from
		// ArrayList.get.
		return beans == null ? null : beans.get(position);
	}

	@Override
	public int getCount() {
		return beans.size();
	}

	@Override
	public Object getItem(int position) {
		return getBean(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids are only stable while the list order stays the
		// same.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;

		if (convertView == null) {
			holder = new ViewHolder();
			// attachToRoot is false because the list view adds the returned row to the parent
			// itself.
			convertView = inflater.inflate(R.layout.lpb_item_layout, parent,
					false);
			holder.qdzmsTv = (TextView) convertView.findViewById(R.id.qdzms_tv);
			holder.dzlxTv = (TextView) convertView.findViewById(R.id.dzlx_tv);

			holder.fwsxTv = (TextView) convertView.findViewById(R.id.fwsx_tv);
			holder.fwztTv = (TextView) convertView.findViewById(R.id.fwzt_tv);
			holder.dzztTv = (TextView) convertView.findViewById(R.id.dzzt_tv);
			holder.xzqhTv = (TextView) convertView.findViewById(R.id.xzqh_tv);
			// The holder is stored on the row so a recycled row can skip the findViewById lookups.
			convertView.setTag(holder);
		} else {
			// A recycled row always went through the branch above, so its tag is a ViewHolder.
			holder = (ViewHolder) convertView.getTag();
		}
		LpbBean bean = beans.get(position);
		if (bean != null) {
			holder.qdzmsTv.setText(bean.getQdzms());
			// Unknown or null codes give an empty label; for example "3" shows "地址类型：楼盘号" and "9"
			// shows "地址类型：".
			String dzlxLabel = dzlxLabels.get(bean.getDzlx()) == null ? "" : dzlxLabels
					.get(bean.getDzlx());
			holder.dzlxTv.setText("地址类型：" + dzlxLabel);
			holder.fwsxTv.setText("房屋属性："
					+ (bean.getFwsxLab() == null ? "" : bean.getFwsxLab()));
			// This field is set to empty text on every bind, so a recycled row never shows a value
			// left over in it.
			holder.fwztTv.setText("");
			String bzflgLabel  = bzflgLabels.get(bean.getBzflg()) == null ? "" : bzflgLabels
					.get(bean.getBzflg());
			holder.dzztTv.setText("地址状态："+bzflgLabel);
			holder.xzqhTv.setText("行政区划：" + bean.getJwqmc());
		}

		return convertView;
	}

	private static class ViewHolder {
		TextView qdzmsTv;
		TextView dzlxTv;
		TextView fwsxTv;
		TextView fwztTv;
		TextView dzztTv;
		TextView xzqhTv;
	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		// Null observers are dropped here instead of being passed to BaseAdapter.
		if (observer != null) {
			super.unregisterDataSetObserver(observer);
		}
	}
}
