/*
 * Shows a list of XingzhengquhuaNewBean rows, each as one item_addressfinder row whose text is the
 * bean's getMc value. getView reuses recycled rows through the holder kept as the row's tag, so a
 * row is inflated only when the list passes no convertView. The text turns green when getUsed is
 * "Y" and black when it is "N". With a null or any other value the color is left unchanged, so a
 * recycled row keeps whatever color it had before.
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
import com.branenex.basicmanageandcontrol.qd.bean.XingzhengquhuaNewBean;

import java.util.ArrayList;

/**
 * 行政区划适配器
 */
public class AddressAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	/**
	 * Kept by reference, so rows the caller adds to this list show once notifyDataSetChanged runs.
	 */
	private ArrayList<XingzhengquhuaNewBean> items;
	private String flag;
	private Context context;

	public AddressAdapter(Context context,
			ArrayList<XingzhengquhuaNewBean> items, String flag) {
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
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AddressViewHolder holder;
		// A null convertView means no recycled row is available. Otherwise the holder stored as
		// its tag is reused, which skips findViewById.
		if (convertView == null) {
			holder = new AddressViewHolder();
			convertView = inflater.inflate(R.layout.item_addressfinder, null);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.name_address);

			convertView.setTag(holder);
		} else {
			holder = (AddressViewHolder) convertView.getTag();
		}
		// 取出bean对象
		XingzhengquhuaNewBean bean = items
				.get(position);
		// 设置控件
		holder.nameView.setText(bean.getMc());
		
		//设置used的文字颜色
		if(bean.getUsed()!=null){
			if(bean.getUsed().equals("Y")){
				holder.nameView.setTextColor(Color.parseColor("#00FF00"));
			}else if(bean.getUsed().equals("N")){
				holder.nameView.setTextColor(Color.parseColor("#000000"));
			}
		}
		return convertView;
	}

	private class AddressViewHolder {
		TextView nameView; // 名称。
	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		// A null observer is dropped here and is never passed to the base class.
		if (observer != null) {
			super.unregisterDataSetObserver(observer);
		}
	}
}
