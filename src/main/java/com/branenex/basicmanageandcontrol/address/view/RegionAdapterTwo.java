/*
 * List adapter over XingzhengquhuaBean rows. Each row shows getParamValue() in a reused
 * item_addressfinder view, red when its position equals the static selectedPosition and black
 * otherwise. The static value is shared by every RegionAdapterTwo instance.
 * CountyItemClickListener3 resets it to -1 so the highlight clears when a new county is picked.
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
 * 行政区划列表的适配器，选中项显示为红色
 */
public class RegionAdapterTwo extends BaseAdapter {
	/**
	 * 当前选中项
	 */
	static int selectedPosition = -1;

	private LayoutInflater inflater;
	private Context context;
	private ArrayList<XingzhengquhuaBean> items;

	private String type;

	public RegionAdapterTwo(Context context, ArrayList<XingzhengquhuaBean> rowItems, String type) {
		this.context = context;
		this.items = rowItems;
		this.type = type;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself rather than the bean, so callers index their own backing
		// list for the data.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final RegionViewHolderTwo holder;

		// 填充布局
		if (convertView == null) {
			holder = new RegionViewHolderTwo();
			// With a null root, the layout_* attributes on the item layout's root are not applied.
			convertView = inflater.inflate(
					R.layout.item_addressfinder, null);
			holder.nameView = convertView
					.findViewById(R.id.name_address);
			// The holder is kept in the view's tag so recycled rows skip findViewById.
			convertView.setTag(holder);
		} else {
			holder = (RegionViewHolderTwo) convertView.getTag();
		}

		// The colour is set on every bind, recycled views included, so a reused row never keeps an
		// old red.
		if (selectedPosition == position) {
			holder.nameView.setTextColor(Color.RED);
		} else {
			holder.nameView.setTextColor(Color.BLACK);
		}

		final XingzhengquhuaBean bean = items.get(position);
		holder.nameView.setText(bean.getParamValue());

		return convertView;
	}

	private static class RegionViewHolderTwo {
		TextView nameView;
	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		// Ignores a null observer instead of passing it on, because BaseAdapter's observable
		// rejects null with IllegalArgumentException.
		if (observer != null) {
			super.unregisterDataSetObserver(observer);
		}
	}
}
