/*
 * Shows WgyBean rows in a GridView with multiple selection, keeping each row's ticked state in a
 * static map from position to Boolean. The constructor replaces the map and marks every position
 * false. getView restores each box from the map, and WgyBxCheckClickListener writes the new state
 * back when a box is tapped. Because the map is static, WgyManagebxConfirmClickListener reads it
 * through getCheckStates without holding the adapter. Building a new adapter resets all earlier
 * choices.
 */
package com.branenex.basicmanageandcontrol.qd.activity.task;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.qd.bean.WgyBean;

import java.util.HashMap;
import java.util.List;

/** 网格员-多选框控件初始化及属性绑定 */
public class WgyBxCheckAdapter extends BaseAdapter {

	/**
	 * Keys are row positions and values are true for ticked rows.
	 */
	private static HashMap<Integer, Boolean> checkStates;//用于判断多选框的“选中”状态
	private List<WgyBean> items;// 适配器要显示的数据
	private LayoutInflater inflater;// 用于初始化（填充）列表布局
	private Context context;
	private GridView gridView;// 列表布局

	/**
	 * 构造函数
	 * @param items 要显示的数据
	 * @param context 要显示的列表所处的活动
	 * @param gridView 列表布局
	 */

	public WgyBxCheckAdapter(List<WgyBean> items, Context context,
                             GridView gridView) {
		this.items = items;
		this.context = context;
		this.gridView = gridView;
		this.inflater = LayoutInflater.from(this.context);
		// Each adapter creates a fresh map, so a map from an earlier adapter is dropped.
		checkStates = new HashMap<Integer, Boolean>();
		initCheckStates();
	}

	/** 初始化所有状态值为false（未选）：个数是items的个数 */
	private void initCheckStates() {
		// items must be non-null here, since size() is called on it. For example, 3 items start
		// the map as {0=false, 1=false, 2=false}.
		for (int i = 0; i < items.size(); i++) {
			getCheckStates().put(i, false);
		}
	}

	public static HashMap<Integer, Boolean> getCheckStates() {
		return checkStates;
	}

	/** 返回所绑定的数据集合中数据的条数 */
	@Override
	public int getCount() {
		return items != null && items.size() > 0 ? items.size() : 0;
	}

	/** 对应的键值 */
	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	/** 返回索引ID */
	@Override
	public long getItemId(int position) {
		return position;
	}


	/*
	 * 获取网格员列表中的每一条的布局：根据不同的位置显示不同效果
	 * 参数：
	 * 1。要显示的是列表中的第几条 position
	 * 2。列表显示的布局样式（为节约系统资源，官方推荐从ListView反复使用的移除屏幕的列表选项中创建convertView）
	 * 3。用于管理列表中的成员的布局
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View view; // 要返回的布局样式
		CheckableItemViewHolder holder;

		// 如果缓存的view为空则创建布局并绑定控件
		if (convertView == null) {
			view = inflater.inflate(R.layout.items_wgybx, null);
			holder = new CheckableItemViewHolder();
			holder.nameView = (TextView) view.findViewById(R.id.name);
			holder.phoneView = (TextView) view.findViewById(R.id.phonenumber);
			holder.committeeView = (TextView)view.findViewById(R.id.jwh);
			holder.checkBox = (CheckBox) view.findViewById(R.id.delete_markView);
			holder.editView = (TextView) view.findViewById(R.id.bianji);
			//初始化多选框的选中状态：以位置为键记录当前复选框的状态，相同的键会被覆盖
			getCheckStates().put(position, holder.checkBox.isChecked());
			view.setTag(holder);
		}
		//取 相对view的值
		else {
			view = convertView;
			holder = (CheckableItemViewHolder) view.getTag();
		}
		// 为控件赋值
		holder.nameView.setText(items.get(position).getName());
		holder.phoneView.setText(items.get(position).getLxdh());
		holder.committeeView.setText(items.get(position).getSssqjwh());
		// A position missing from the map reads as null and is shown unticked, which avoids
		// unboxing a null Boolean.
		Boolean checked = getCheckStates().get(position);
		holder.checkBox.setChecked(checked != null && checked);


		// 多选功能
		//该多选框的setOnClickListener 点击事件监听器
		holder.checkBox.setOnClickListener(new WgyBxCheckClickListener(this, position, holder));
		//该项的setOnClickListener 点击事件监听器（可以代替：实现接口OnItemClickListener）
		view.setOnClickListener(new WgyBxNoOpClickListener(this));
		return view;
	}
}
