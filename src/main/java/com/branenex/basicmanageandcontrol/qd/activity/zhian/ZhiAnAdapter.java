/*
 * Adapter that shows a list of ZhiAnBean objects, one row per bean, with the bean's title and
 * description in two TextViews from the zhian_inflate layout. It keeps a reference to the list it
 * is given, so changes to that list appear after notifyDataSetChanged.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.qd.bean.ZhiAnBean;

import java.util.List;

public class ZhiAnAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<ZhiAnBean> list;

    public ZhiAnAdapter(List<ZhiAnBean> list, Context context) {
        this.context = context;
        this.list = list;
        this.inflater = LayoutInflater.from(context);
    }

    public int getCount() {
        // A null list counts as empty, so no rows are requested; getItem and getView still index
        // the list directly.
        return (this.list == null || this.list.size() <= 0) ? 0 : this.list.size();
    }

    public Object getItem(int position) {
        return this.list.get(position);
    }

    public long getItemId(int position) {
        // The id is just the row position, so a row's id changes when items are inserted or
        // removed before it.
        return (long) position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // A holder is created on every call, but it is replaced by the tagged holder whenever a
        // recycled row is passed in.
        ViewHolder holder = new ViewHolder();
        ZhiAnBean bean = this.list.get(position);
        if (convertView == null) {
            // Inflating with a null root means the layout params of the XML root are not resolved
            // against parent.
            convertView = this.inflater.inflate(R.layout.zhian_inflate, null, false);
            holder.name = (TextView) convertView.findViewById(R.id.name);
            holder.address = (TextView) convertView.findViewById(R.id.address);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.name.setText(bean.getTitle());
        holder.address.setText(bean.getDescription());
        return convertView;
    }

    private class ViewHolder {
        TextView address;
        TextView name;

        private ViewHolder() {
        }
    }
}
