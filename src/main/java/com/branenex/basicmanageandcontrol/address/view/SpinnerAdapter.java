/*
 * Adapter for the string list in SpinnerPopupWindow, one spiner_item_layout row per string.
 * Recycled rows reuse the holder kept as their tag. OnItemChosenListener is the callback through
 * which the popup reports the chosen index.
 */
package com.branenex.basicmanageandcontrol.address.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;

import java.util.List;

/**
 * 下拉列表的适配器
 */
public class SpinnerAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<String> items;

	public SpinnerAdapter(Context context, List<String> items) {
		this.items = items;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Swaps the list without calling notifyDataSetChanged, so the view shows the new strings only
	 * after the next notify or rebind. getCount reads the new list from its next call on.
	 */
	public void setItems(List<String> items, int selectPosition) {
		this.items = items;
		if (selectPosition < 0)
			selectPosition = 0;
		if (selectPosition >= this.items.size())
			selectPosition = this.items.size() - 1;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		// toString on a String returns the same text, so this yields the stored string.
		return items.get(position).toString();
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SpinnerViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.spiner_item_layout, null);
			holder = new SpinnerViewHolder();
			holder.textView = (TextView) convertView
					.findViewById(R.id.textView);
			convertView.setTag(holder);
		} else {
			holder = (SpinnerViewHolder) convertView.getTag();
		}
		holder.textView.setText(items.get(position));
		return convertView;
	}

	public static class SpinnerViewHolder {
		public TextView textView;
	}

	/**
	 * 选中事件回调
	 */
	public static interface OnItemChosenListener {
		/**
		 * 
		 * @param index
		 *            选中项索引
		 */
		void onItemChosen(int index);
	}
}
