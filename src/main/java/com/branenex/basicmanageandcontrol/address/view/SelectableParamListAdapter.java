/*
 * Lists XingzhengquhuaBean rows by getParamValue and shows the row whose index equals the static
 * selectedPosition in red, the rest in black. It has its own static selectedPosition, separate
 * from SelectableParamAdapter's, so a selection in one does not color rows in the other. Being
 * static, the value is shared by all instances of this class and outlives any one list. The start
 * value, -1, marks no row.
 */
package com.branenex.basicmanageandcontrol.address.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.qd.bean.XingzhengquhuaBean;

import java.util.ArrayList;

/**
 * 公共参数列表适配器
 */
public class SelectableParamListAdapter extends BaseAdapter {
	/**
	 * Package-private so that classes in this package can set it; rows change color only when the
	 * list binds them again.
	 */
	static int selectedPosition = -1;
	private LayoutInflater inflater;
	private ArrayList<XingzhengquhuaBean> items;
	private String flag;
	private Context context;
 
	public SelectableParamListAdapter(Context context,
			ArrayList<XingzhengquhuaBean> items, String flag) {
		this.context = context;
		this.items = items;
		this.flag = flag;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ParamListViewHolder holder;
		if (convertView == null) {
			holder = new ParamListViewHolder();
			convertView = inflater.inflate(R.layout.item_addressfinder, null);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.name_address);
			convertView.setTag(holder);
		} else {
			holder = (ParamListViewHolder) convertView.getTag();
		}

		// Both branches set a color so a reused row never keeps an earlier red.
		if (selectedPosition == position) {
			holder.nameView.setTextColor(Color.RED);
		} else {
			holder.nameView.setTextColor(Color.BLACK);
		}
		// 取出bean对象
		XingzhengquhuaBean bean = items.get(position);
		// 设置控件
		holder.nameView.setText(bean.getParamValue());

		return convertView;
	}

	private static class ParamListViewHolder {
		TextView nameView; // 名称。
	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		if (observer != null) {
			super.unregisterDataSetObserver(observer);
		}
	}
}
