/*
 * List adapter that renders one row per floor, showing a floor label and a FlowLayout of room
 * tags. Rows are recycled through a ViewHolder stored in the view tag. Each bind installs a
 * FloorTagClickListener tied to that row's ZgdFws. That listener flips room selection and records
 * the chosen room codes in the shared set, which callers read through getSet().
 */
package com.branenex.basicmanageandcontrol.qd.activity.lpb;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.qd.bean.ZgdFws;
import com.branenex.basicmanageandcontrol.address.view.FlowLayout;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FloorAdapter extends BaseAdapter {
    private Context context;
    private List<ZgdFws> list;
    /**
     * Codes (dzbm) of the rooms currently selected across all floors; FloorTagClickListener writes
     * it directly, and each code is held once even if selected on two floors.
     */
    Set<String> set = new HashSet();
    private TagListener listener;
    /**
     * A value of -1 prefixes labels with "-" for underground floors; any other value shows the
     * plain number.
     */
    private int type = 1;

    public FloorAdapter(Context context, List<ZgdFws> list, TagListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    public ZgdFws getFws(int position) {
        // Throws IndexOutOfBoundsException for a bad position when the list is non-null; returns
        // null only when there is no list at all.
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled view already carries its ViewHolder, so the findViewById lookups run only
        // once per inflated row.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_zgd_select_parent, parent, false);
            holder = new ViewHolder();
            holder.floorLabel = (TextView) convertView
                    .findViewById(R.id.louceng_tv);
            holder.flowLayout = (FlowLayout) convertView
                    .findViewById(R.id.mFlowLayout); // 显示布局管理器
            convertView.setTag(holder);

        }
        final ZgdFws fws = getFws(position);

        // Example: getDscs() returning 2 gives "-2F" when type is -1 and "2F" otherwise.
        if (type == -1){
            holder.floorLabel.setText("-"+fws.getDscs()+"F");
        }else{
            holder.floorLabel.setText(fws.getDscs()+"F");
        }

        // setTags() removes the old tags first, so a floor without rooms (an empty or null list)
        // clears the tags that a recycled row still shows.
        holder.flowLayout.setTags(fws.getLcfjlist()); // 添加标签数据源
        // A fresh listener is bound on each call, so a recycled row toggles the rooms of the floor
        // it now shows, not the floor it showed before.
        holder.flowLayout.setFlowLayoutListener(new FloorTagClickListener(this, fws));

        return convertView;
    }

    private static class ViewHolder {
        TextView floorLabel;
        FlowLayout flowLayout;
    }

    public interface TagListener {

    }

    public Set<String> getSet() {
        return set;
    }

    public void setType(int type) {
        this.type = type;
    }
}
