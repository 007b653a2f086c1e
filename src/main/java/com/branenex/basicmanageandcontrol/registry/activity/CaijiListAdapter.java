/*
 * Turns a list of CaijiBean records into list rows that show each bean's name and number. Rows are
 * inflated from caiji1_listitem once and then reused. A holder stored in the row's tag keeps the
 * two TextViews, so lookups happen only on first inflation. The adapter keeps the list reference
 * it was given and reads it on every call, so callers change that list and then call
 * notifyDataSetChanged to show the change.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.qd.bean.CaijiBean;

import java.util.ArrayList;

/**
 * 采集-采集列表数据适配器
 * 
 *
 */
public class CaijiListAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<CaijiBean> beans;
	private LayoutInflater inflater;
	private String type;

	public CaijiListAdapter(Context context, ArrayList<CaijiBean> beans,
			String flag) {
		this.context = context;
		this.beans = beans;
		this.type = flag;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return beans.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself rather than the CaijiBean, so callers that need the record
		// must index the bean list themselves.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CaijiListItemHolder holder;
		if (convertView == null) {
			holder = new CaijiListItemHolder();
			convertView = inflater.inflate(R.layout.caiji1_listitem, null);
			holder.name = (TextView) convertView.findViewById(R.id.cjzl);
			holder.number = (TextView) convertView.findViewById(R.id.cjsl);
			convertView.setTag(holder);
		} else {
			// A recycled row already carries its holder, so no findViewById calls are repeated
			// while scrolling.
			holder = (CaijiListItemHolder) convertView.getTag();
		}
		CaijiBean bean = beans.get(position);
		holder.name.setText(bean.getName());
		holder.number.setText(bean.getNumber());
		return convertView;
	}

	/**
	 * 以下是类的数据结构定义
	 */
	private static class CaijiListItemHolder {
		TextView name;
		TextView number;
	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		// Only non-null observers are passed on to BaseAdapter, whose observable throws on null; a
		// null observer is silently ignored.
		if (null != observer) {
			super.unregisterDataSetObserver(observer);
		}
	}
}
