/*
 * Base list adapter that leaves only bindData to subclasses. getView gets the row's ItemViewHolder
 * from ItemViewHolder.obtain, which either inflates layoutRes or reuses the holder tagged on a
 * recycled view. It then binds the item at that position and returns the holder's root view. A
 * null items list counts as empty.
 */
package com.branenex.basicmanageandcontrol.address.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 基础公用的适配器，子类只需实现数据绑定，不需要写getView方法
 */
public abstract class BaseViewHolderAdapter<T> extends BaseAdapter {

	protected Context mContext;
	protected List<T> items;
	protected int layoutRes;
	protected LayoutInflater inflater;
	/**
	 * One flag covers the whole list: when it is false, isEnabled reports every row as disabled.
	 */
	protected boolean enabled = true;

	public BaseViewHolderAdapter(Context context, List<T> items, int layoutRes) {
		this.mContext = context;
		this.items = items;
		this.layoutRes = layoutRes;
		inflater = LayoutInflater.from(context);
	}

	/**
	 * 获取viewholder
	 */
	protected ItemViewHolder obtainHolder(View convertView, ViewGroup parent,
			int position) {
		return ItemViewHolder.obtain(mContext, convertView, parent, layoutRes,
				position);
	}

	/**
	 * 数据绑定
	 * 
	 * @param holder
	 * @param item
	 */
	protected abstract void bindData(ItemViewHolder holder, T item);

	@Override
	public int getCount() {
		return (items == null ? 0 : items.size());
	}

	@Override
	public T getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public boolean isEnabled(int position) {
		return enabled;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemViewHolder holder = obtainHolder(convertView, parent, position);
		bindData(holder, getItem(position));
		return holder.getRootView();
	}
}
