/*
 * ListView adapter that shows one RentalVehicleBean per row as four labelled lines: type, plate,
 * colour and contact. Row views are reused through a ViewHolder stored in the view's tag. Each
 * field gets its label plus a value, or only the label when the value is missing.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.qd.bean.RentalVehicleBean;

import java.util.ArrayList;

public class RentalVehicleAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<RentalVehicleBean> list;
	private LayoutInflater inflater;

	public RentalVehicleAdapter(Context context,
			ArrayList<RentalVehicleBean> list) {
		super();
		this.context = context;
		this.list = list;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position, not the bean.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A new row is inflated only when there is no recycled view to reuse.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.rentalvehicle_list_iteam, null);
			holder.typeView = (TextView) convertView.findViewById(R.id.name);
			holder.plateNo = (TextView) convertView.findViewById(R.id.chepai);
			holder.color = (TextView) convertView.findViewById(R.id.message);
			holder.timeView = (TextView) convertView.findViewById(R.id.time);
			
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		RentalVehicleBean bean = list.get(position);
		// The type counts as missing when it is null or the literal string "null"; an empty string
		// still passes and prints only the label.
		if(bean.getCllx_droplb() != null && !bean.getCllx_droplb().equals("null")){
			holder.typeView.setText("车辆类型："+bean.getCllx_droplb());
		}else{
			// Every branch sets the text, so a recycled row never keeps the previous vehicle's
			// value.
			holder.typeView.setText("车辆类型：");
		}
		// The plate, colour and contact count as missing when they are null or "".
		if (bean.getPh() != null && !bean.getPh().equals("")) {
			holder.plateNo.setText("牌号："+bean.getPh());
		}else{
			holder.plateNo.setText("牌号：");
		}
		if (bean.getYs() != null && !bean.getYs().equals("")) {
			holder.color.setText("车辆颜色："+bean.getYs());
		}else{
			holder.color.setText("车辆颜色：");
		}
		if (bean.getLxfs() != null && !bean.getLxfs().equals("")) {
			holder.timeView.setText("联系方式："+bean.getLxfs());
		}else{
			holder.timeView.setText("联系方式：");
		}
		return convertView;
	}

	private static class ViewHolder {
		TextView typeView;
		TextView plateNo;
		TextView color;
		TextView timeView;
	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		// Null observers are skipped rather than passed on to BaseAdapter.
		if (observer != null) {
			super.unregisterDataSetObserver(observer);
		}
	}

}
