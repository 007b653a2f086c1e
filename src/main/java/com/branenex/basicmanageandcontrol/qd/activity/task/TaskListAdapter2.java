/*
 * Adapts a list of TaskBean.Task objects to list rows, each showing the task's xxbt as the title
 * and fssj as the time. Row views are recycled: a new row is inflated only when convertView is
 * null. Its child views are cached in a TaskListViewHolder stored as the view's tag. The adapter
 * keeps the list reference it was given, so callers change that list and then call
 * notifyDataSetChanged.
 */
package com.branenex.basicmanageandcontrol.qd.activity.task;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.qd.bean.TaskBean;

import java.util.List;

public class TaskListAdapter2 extends BaseAdapter {

    private List<TaskBean.Task> tasks;
    private LayoutInflater inflater;
    private Context context;

    public TaskListAdapter2(Context context, List<TaskBean.Task> tasks) {
        this.context = context;
        this.tasks = tasks;
        inflater = LayoutInflater.from(context);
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
        // Row ids are just positions, so an id does not follow a task when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TaskBean.Task task = tasks.get(position);
        TaskListViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new TaskListViewHolder();
            convertView = inflater.inflate(R.layout.tasks_list_iteam, null);
            viewHolder.titleView = (TextView) convertView.findViewById(R.id.title);
            viewHolder.timeView = (TextView) convertView.findViewById(R.id.time);
            viewHolder.statusView = (ImageView) convertView.findViewById(R.id.status);
            convertView.setTag(viewHolder);
        } else {
            // A recycled row already carries its holder in the tag, so its child views are not
            // looked up again.
            viewHolder = (TaskListViewHolder) convertView.getTag();
        }
        
        
        viewHolder.titleView.setText(task.xxbt);
        viewHolder.timeView.setText(task.fssj);
        
        
        return convertView;
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        // A null observer is ignored rather than passed on to BaseAdapter.
        if (observer != null) {
            super.unregisterDataSetObserver(observer);
        }
    }

    /**
     * Caches the child views of one row so that getView can rebind a recycled row without
     * searching its layout again.
     */
    private static class TaskListViewHolder {

        TextView titleView;
        TextView timeView;
        ImageView statusView;
    }
}
