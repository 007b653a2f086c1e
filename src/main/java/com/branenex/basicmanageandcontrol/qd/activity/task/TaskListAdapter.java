/*
 * Adapter that renders TaskBean.Task rows for a list view. It keeps the list reference passed to
 * its constructor, and getCount, getItem and getView all index into that same list. Callers
 * therefore change the list and call notifyDataSetChanged to update rows. Rows reuse inflated
 * views through a TaskViewHolder kept in each view's tag. Each bound row shows the task's xxbt as
 * its title and fssj as its time.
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

/**
 * 任务列表适配器。
 */
public class TaskListAdapter extends BaseAdapter {
    /**
     * 内容项的容器类。
     */
    private static class TaskViewHolder {
        ImageView statusIcon;
        TextView titleView;
        TextView timeView;
        TextView statusView;
        TextView operateView;
    }

    private LayoutInflater inflater;
    private List<TaskBean.Task> tasks;
    private Context context;

    public TaskListAdapter(Context context, List<TaskBean.Task> tasks) {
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
        // The position doubles as the row id, so an id follows the slot, not the task, when the
        // list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TaskViewHolder holder;
        final TaskBean.Task task = tasks.get(position);
        // A new holder and a new inflated row are made only when the list view supplies no
        // recycled view.
        if (convertView == null) {
            holder = new TaskViewHolder();
            convertView = inflater.inflate(R.layout.tasks_list_iteam, null);
            holder.titleView = (TextView) convertView.findViewById(R.id.title);
            holder.timeView = (TextView) convertView.findViewById(R.id.time);
            holder.statusIcon = (ImageView) convertView
                    .findViewById(R.id.status);
            holder.statusView = (TextView) convertView
                    .findViewById(R.id.status_text);
            holder.operateView = (TextView) convertView
                    .findViewById(R.id.caozuo);
            // The holder is stored in the tag so a recycled row skips all the findViewById
            // lookups.
            convertView.setTag(holder);
        } else {
            holder = (TaskViewHolder) convertView.getTag();
        }

        // Fields are set on every bind because a recycled row still carries the values of the task
        // it showed before.
        holder.statusIcon.setVisibility(View.VISIBLE);
        holder.titleView.setText(task.xxbt);
        holder.timeView.setText(task.fssj);
        return convertView;
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver o) {
        // A null observer is ignored instead of being passed to BaseAdapter.
        if (null != o)
            super.unregisterDataSetObserver(o);
    }

}
