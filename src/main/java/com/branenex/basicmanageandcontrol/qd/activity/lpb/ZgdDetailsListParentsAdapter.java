/*
 * Displays a list of floors, where each row shows a floor label and a nested ListView of that
 * floor's entries. The entries come from ZgdFwAdapter over the floor's getLcfjlist. The adapter
 * keeps the list reference it is given, so the caller's in-place changes appear after
 * notifyDataSetChanged. type, set by the activity, adds a minus sign to basement labels. Each
 * nested list is sized to its full content, and its clicks go to ZgdDetailsItemClickListener with
 * the row position.
 */
package com.branenex.basicmanageandcontrol.qd.activity.lpb;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.qd.bean.ZgdFws;

import java.util.List;

public class ZgdDetailsListParentsAdapter extends BaseAdapter {
    private List<ZgdFws> list;
    Context context;
    OnPositionChangeListener positionListener;
    // 服务的类型：1 楼层，-1 地下，0 门头房
    private int type = 1;

    public ZgdDetailsListParentsAdapter(Context context, List<ZgdFws> list, OnPositionChangeListener l) {
        this.context = context;
        this.list = list;
        this.positionListener = l;
    }

    // 调整listview高度
    private void adjustListHeight(ListView listView) {
        // Adds each item's measured height plus one divider between each pair of items: 3 rows of
        // 40 px with a 2 px divider give 124. measure(0,0) passes unspecified specs, so each row
        // reports its natural size. With no items, the result is minus one divider height.
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter != null) {
            int totalHeight = 0;
            int count = listAdapter.getCount();
            for (int i = 0; i < count; i++) {
                View listItem = listAdapter.getView(i, null, listView);
                listItem.measure(0, 0);
                totalHeight += listItem.getMeasuredHeight();
            }
            ViewGroup.LayoutParams params = listView.getLayoutParams();
            params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
            listView.setLayoutParams(params);
        }
    }

    /**
     * Lets the activity record the floor row and entry positions that its broadcast receiver later
     * uses.
     */
    public interface OnPositionChangeListener {
        void onPositionChanged(int parentPosition, int childPosition);
    }

    public ZgdFws getFws(int position) {
        // Returns null only when the list is null; a position out of range throws from List.get.
        return list == null ? null : list.get(position);
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return getFws(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions are used as ids, so ids are not stable across a refresh.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_zgd_details_parent, parent, false);
            holder = new ViewHolder();
            holder.floorText = (TextView) convertView.findViewById(R.id.louceng_tv);
            holder.innerListView = (ListView) convertView.findViewById(R.id.list_inner);
            convertView.setTag(holder);
        }
        // 获取对应位置的bean
        ZgdFws fws = getFws(position);
        // Basement floors get a leading minus sign: dscs 2 gives -2F with type -1 and 2F
        // otherwise.
        if (type == -1) {
            holder.floorText.setText("-" + fws.getDscs() + "F");
        } else {
            holder.floorText.setText(fws.getDscs() + "F");
        }
        // 子adapter
        ZgdFwAdapter fwAdapter = new ZgdFwAdapter(context, fws.getLcfjlist());
        holder.innerListView.setAdapter(fwAdapter);
        // 添加点击事件
        holder.innerListView.setOnItemClickListener(new ZgdDetailsItemClickListener(this, position));
        // Sizing the inner list to its full content lets all of its entries appear at once inside
        // the outer row.
        adjustListHeight(holder.innerListView);
        return convertView;
    }

    public void setType(int type) {
        this.type = type;
    }

    private static class ViewHolder {
        private TextView floorText;
        private ListView innerListView;
    }

}
