/*
 * Shows DzsbBean rows in the item_addressfinder layout, each row's text taken from getQdzms. Rows
 * are reused through a holder kept as the view's tag, so findViewById runs once per inflated row.
 * getItem returns the position, not the bean, so the bean has to be read from the list by that
 * index.
 */
package com.branenex.basicmanageandcontrol.address.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.qd.bean.DzsbBean;

import java.util.ArrayList;

/**
 * DzsbBean列表适配器
 */
public class DzsbAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	/**
	 * Held by reference and read on every getCount and getView call, so it must not be null.
	 */
	private ArrayList<DzsbBean> items;
	private String flag;
	private Context context;

	public DzsbAdapter(Context context, ArrayList<DzsbBean> items, String flag) {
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
		DzsbViewHolder holder;
		if (convertView == null) {
			holder = new DzsbViewHolder();
			convertView = inflater.inflate(R.layout.item_addressfinder, null);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.name_address);

			convertView.setTag(holder);
		} else {
			holder = (DzsbViewHolder) convertView.getTag();
		}
		// 取出bean对象
		DzsbBean bean = items.get(position);
		// 设置控件
		holder.nameView.setText(bean.getQdzms());
		
		return convertView;
	}

	private class DzsbViewHolder {
		TextView nameView; // 名称。
	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		// A null observer is dropped here rather than passed to the base class.
		if (observer != null) {
			super.unregisterDataSetObserver(observer);
		}
	}
}
