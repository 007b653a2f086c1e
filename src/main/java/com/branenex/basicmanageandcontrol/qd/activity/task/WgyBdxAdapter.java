/*
 * Shows WgyBean rows in a GridView with single selection. Each row displays name, phone and
 * committee text, and its check box is ticked only when its position equals the static
 * selectedPosition. WgyManagebdxItemClickListener writes selectedPosition and calls
 * notifyDataSetChanged, so the grid redraws with at most one ticked box. Rows reuse recycled views
 * through a CheckableItemHolder stored as the view tag.
 */
package com.branenex.basicmanageandcontrol.qd.activity.task;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.qd.bean.WgyBean;

import java.util.List;

/** 网格员单项-数据适配器 */
public class WgyBdxAdapter extends BaseAdapter {

	/** 按下的某一条数据的标识值 */
	static int selectedPosition = -1;
	/** 适配器要显示的数据 */
	private List<WgyBean> items;
	/** 用于初始化（填充）列表布局 */
	private LayoutInflater inflater;
	/** 列表所处的活动 */
	private Activity activity;
	/** 列表布局 */
	// getView中没有用到gridView这个属性
	private GridView gridView;

	/**
	 * 构造函数
	 * @param items 要显示的数据
	 * @param activity 要显示的列表所处的活动
	 * @param gridView 列表布局
	 */
	public WgyBdxAdapter(List<WgyBean> items, Activity activity,
                         GridView gridView) {
		this.items = items;
		this.activity = activity;
		this.gridView = gridView;
		this.inflater = LayoutInflater.from(this.activity);
	}

	/** 返回所绑定的数据集合中数据的条数 */
	@Override
	public int getCount() {
		// A null list and an empty list both give 0 rows.
		return items != null && items.size() > 0 ? items.size() : 0;
	}

	/** 对应的键值 */
	@Override
	public Object getItem(int position) {
		// Positions outside 0 to getCount()-1 make List.get throw IndexOutOfBoundsException.
		return items.get(position);
	}

	/** 返回索引ID */
	@Override
	public long getItemId(int position) {
		// The position doubles as the row id, so ids follow list order rather than the data.
		return position;
	}

	/** 返回一行（条目）的布局样式和赋值处理 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View view; // 要返回的样式布局
		CheckableItemHolder holder;
		// 如果缓存的view为空则创建布局并绑定控件
		if (convertView == null) {
			// Inflating with a null parent means the XML root's layout params are not applied
			// against the grid.
			view = inflater.inflate(R.layout.items_wgybdx, null);

			holder = new CheckableItemHolder();
			holder.nameView = (TextView) view.findViewById(R.id.name);
			holder.phoneView = (TextView) view.findViewById(R.id.phonenumber);
			holder.committeeView = (TextView)view.findViewById(R.id.jwh);
			holder.committeeView = (TextView)view.findViewById(R.id.jwh);
			holder.checkBox = (CheckBox) view.findViewById(R.id.delete_markView);
			holder.editView = (TextView) view.findViewById(R.id.bianji);

			view.setTag(holder);
		} else {
			view = convertView;
			// A recycled view keeps the holder attached when it was first inflated, which saves
			// repeated findViewById calls.
			holder = (CheckableItemHolder) view.getTag();
		}

		// 为控件赋值
		holder.nameView.setText(items.get(position).getName());
		holder.phoneView.setText(items.get(position).getLxdh());
		holder.committeeView.setText(items.get(position).getSssqjwh_droplb());

		// 显示单选框时的样式
		if (selectedPosition == position) {
			holder.checkBox.setChecked(true);
		} else {
			holder.checkBox.setChecked(false);
		}
		// 显示单选框时的样式到此结束
		return view;
	}
}
