/*
 * Shows a list of ForeignerBean records in rows inflated from foreigner_list_iteam. Each row view
 * is reused through a holder kept in its tag. getView fills in name, sex, a dotted wwm/wwx line,
 * card number and country, and shows the review block only for some hlwshbj values. getItem and
 * getItemId both return the position, not the bean. The caller's list is kept by reference, not
 * copied.
 */
package com.branenex.basicmanageandcontrol.qd.activity.population;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.qd.bean.ForeignerBean;

import java.util.ArrayList;

public class ForeignerListAdapter extends BaseAdapter {
	private ArrayList<ForeignerBean> foreigners;
	private LayoutInflater inflater;
	private Context context;


	public ForeignerListAdapter(Context context,
			ArrayList<ForeignerBean> foreigners) {
		this.context = context;
		this.foreigners = foreigners;
		inflater = LayoutInflater.from(context);

	}

	@Override
	public int getCount() {

		// foreigners must not be null; its size is the row count.
		return foreigners.size();
	}

	@Override
	public Object getItem(int position) {

		// Returns the boxed position rather than the ForeignerBean at that position.
		return position;
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ForeignerViewHolder holder = null;
		// The view lookups run only when no recycled row is passed in. Later calls read the same
		// holder back from the tag that is set below.
		if (convertView == null) {
			holder = new ForeignerViewHolder();
		

			convertView = inflater.inflate(
					R.layout.foreigner_list_iteam, null);

			holder.nameView = (TextView) convertView.findViewById(R.id.name);
			holder.sexView = (TextView) convertView.findViewById(R.id.sex);
			holder.departmentView = (TextView) convertView
					.findViewById(R.id.department);
			holder.cardNumView = (TextView) convertView.findViewById(R.id.cardnum);
			holder.countryView = (TextView) convertView.findViewById(R.id.country);
			holder.adoptStatusView = (TextView) convertView.findViewById(R.id.hlwshbj);
			holder.reviewerView = (TextView) convertView.findViewById(R.id.shr);
			holder.reviewTimeView = (TextView) convertView.findViewById(R.id.shsj);
			holder.reviewTimeLayout = (LinearLayout) convertView
					.findViewById(R.id.shsj_layout);
			holder.adoptStatusLayout = (LinearLayout) convertView
					.findViewById(R.id.hlwshbj_layout);
			convertView.setTag(holder);

		} else {
			holder = (ForeignerViewHolder) convertView.getTag();
		}
		//根据是否为采纳状态来决定显示那些内容
		if (foreigners.get(position).getHlwshbj() == null
				|| foreigners.get(position).getHlwshbj().equals("1")
				|| foreigners.get(position).getHlwshbj().equals("")) {
			// When hlwshbj is null, "1" or empty, both review rows are hidden. Both branches set
			// visibility, so a recycled row never keeps the previous item's state.
			holder.reviewTimeLayout.setVisibility(View.GONE);
			holder.adoptStatusLayout.setVisibility(View.GONE);

		} else {
			holder.reviewTimeLayout.setVisibility(View.VISIBLE);
			holder.adoptStatusLayout.setVisibility(View.VISIBLE);
			// "0" reads 已采纳 and any other shown value reads 未采纳; for example, "2" shows 未采纳.
			if (foreigners.get(position).getHlwshbj().equals("0")) {
				holder.adoptStatusView.setText("已采纳");
			} else {
				holder.adoptStatusView.setText("未采纳");
			}
			holder.reviewerView.setText(foreigners.get(position).getShr());
			holder.reviewTimeView.setText(foreigners.get(position).getShsj());
		}

		String name = foreigners.get(position).getXm();
		// A null name, an empty name or the literal "null" all display as blank text.
		if (name == null || name.equals("") || name.equals("null")) {
			holder.nameView.setText("");
		} else {
			holder.nameView.setText(name);
		}
		holder.sexView.setText(foreigners.get(position).getXbdm_droplb());

		String wwm = foreigners.get(position).getWwm();
		String wwx = foreigners.get(position).getWwx();
		if (wwm == null || wwm.equals("") || wwm.equals("null")) {
			wwm = "";
		}
		if (wwx == null || wwx.equals("") || wwx.equals("null")) {
			wwx = "";
		}
		// Missing parts become empty but the dot stays. For example, wwm "ANNA" with wwx null
		// shows "ANNA.", and both missing shows ".".
		holder.departmentView.setText(wwm + "." + wwx);
		holder.cardNumView.setText(foreigners.get(position).getZjhm());
		holder.countryView.setText(foreigners.get(position).getGjhdqdm_droplb());

		return convertView;
	}


	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		// A null observer is ignored instead of being passed to the base class.
		if (observer != null) {
			super.unregisterDataSetObserver(observer);
		}}


	/**
	 * Caches one row's views so that getView skips findViewById on recycled rows.
	 */
	private static class ForeignerViewHolder {
		TextView nameView;
		TextView sexView;
		TextView departmentView;
		TextView cardNumView;
		TextView countryView;
		TextView adoptStatusView;
		TextView reviewerView;
		TextView reviewTimeView;
		LinearLayout reviewTimeLayout;
		LinearLayout adoptStatusLayout;
	}
}
