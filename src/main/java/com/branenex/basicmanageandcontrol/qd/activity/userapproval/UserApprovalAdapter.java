/*
 * Shows user-approval records as list rows, inflating each row once and reusing it through a
 * holder kept in the row's tag. getView picks the name label by the record's user type code: "02"
 * shows the unit name and unit type, while "01" and any other code show the person's name with the
 * unit type blank. The adapter keeps the list object it was given, not a copy, so changes made to
 * that list appear after notifyDataSetChanged.
 */
package com.branenex.basicmanageandcontrol.qd.activity.userapproval;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.qd.bean.UserApprovalBean;

import java.util.ArrayList;

public class UserApprovalAdapter extends BaseAdapter {
	private ArrayList<UserApprovalBean> items;
	private LayoutInflater inflater;
	private Context context;

	/**
	 * A null observer is dropped here instead of reaching the base class, whose observable throws
	 * on null.
	 */
	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		if (observer != null) {
			super.unregisterDataSetObserver(observer);
		}
	}

	public UserApprovalAdapter(Context context, ArrayList<UserApprovalBean> userList) {
		this.context = context;
		items = userList;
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		// A null convertView means a new row: inflate it and look up the seven TextViews once; a
		// recycled row takes them back from its tag.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = inflater.inflate(R.layout.userapproval_listitem, null);
			viewHolder.nameText = (TextView) convertView.findViewById(R.id.name);
			viewHolder.labelText = (TextView) convertView.findViewById(R.id.name_t);
			viewHolder.userTypeText = (TextView) convertView.findViewById(R.id.usertype);
			viewHolder.loginCodeText = (TextView) convertView.findViewById(R.id.logincode);
			viewHolder.unitTypeText = (TextView) convertView.findViewById(R.id.danweileixing);
			viewHolder.phoneText = (TextView) convertView.findViewById(R.id.phone);
			viewHolder.statusText = (TextView) convertView.findViewById(R.id.type);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// Each branch sets all three of label, name and unit type, so a recycled row never keeps
		// the previous record's values in them.
		if ("01".equals(items.get(position).getYhlx())) {
			viewHolder.labelText.setText("姓名：");
			viewHolder.nameText.setText(items.get(position).getName());
			viewHolder.unitTypeText.setText("");
		} else if ("02".equals(items.get(position).getYhlx())) {
			viewHolder.labelText.setText("单位名：");
			viewHolder.nameText.setText(items.get(position).getDwmc());
			viewHolder.unitTypeText.setText(items.get(position).getDwlx_droplb());
		} else {
			viewHolder.labelText.setText("姓名：");
			viewHolder.nameText.setText(items.get(position).getName());
			viewHolder.unitTypeText.setText("");
		}

		// These four fields do not depend on the user type and are overwritten for every row.
		viewHolder.userTypeText.setText(items.get(position).getYhlx_droplb());
		viewHolder.loginCodeText.setText(items.get(position).getLoginCode());
		viewHolder.phoneText.setText(items.get(position).getLxdh());
		viewHolder.statusText.setText(items.get(position).getUserStat_droplb());

		return convertView;
	}

	private static class ViewHolder {
		TextView nameText; // 姓名或单位名
		TextView labelText;	// 名称标签
		TextView userTypeText; // 用户类型
		TextView loginCodeText; // 登录名
		TextView unitTypeText; // 单位类型
		TextView phoneText; // 联系电话
		TextView statusText; // 用户状态
	}
}
