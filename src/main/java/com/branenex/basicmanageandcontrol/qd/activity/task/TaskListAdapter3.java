/*
 * ListView adapter over a list of TaskBean.Task that shows one row per task with xxbt as the
 * title, fssj as the time and rwfz as the operation text. The constructor keeps the caller's list
 * reference, so the owner changes that list and calls notifyDataSetChanged to redraw the rows.
 */
package com.branenex.basicmanageandcontrol.qd.activity.task;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.qd.bean.TaskBean;

import java.util.List;

public class TaskListAdapter3 extends BaseAdapter {

	private LayoutInflater inflater;
	private List<TaskBean.Task> tasks;
	private Context context;
	public TaskListAdapter3(Context context, List<TaskBean.Task> tasks) {
		this.context = context;
		this.tasks = tasks;
		inflater = LayoutInflater.from(this.context);
	}

	@Override
	public int getCount() {
		return tasks.size();
	}

	@Override
	public Object getItem(int position) {
		return tasks.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		TaskBean.Task task = tasks.get(position);
		// Rows are inflated once and their three TextViews cached in a ViewHolder tag. A recycled
		// convertView reuses that tag instead of calling findViewById again.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.tasks_list_iteam,null);
			holder.titleView = ((TextView) convertView.findViewById(R.id.title));
			holder.timeView = ((TextView) convertView.findViewById(R.id.time));
			holder.operationView = (TextView) convertView.findViewById(R.id.caozuo);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Visibility is set back to VISIBLE on every bind because a recycled row keeps whatever
		// state its last use left.
		holder.operationView.setVisibility(View.VISIBLE);
		holder.operationView.setText(task.rwfz);
		holder.titleView.setText(task.xxbt);
		holder.timeView.setText(task.fssj);
		return convertView;
	}

	private static class ViewHolder {
		TextView titleView;
		TextView timeView;
		TextView operationView;
	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		if (observer != null) {
			super.unregisterDataSetObserver(observer);
		}
	}

}
