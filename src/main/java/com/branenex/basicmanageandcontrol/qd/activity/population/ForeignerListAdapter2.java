/*
 * Adapter for foreigner rows built from the foreigner_list_iteam layout. A holder stored in each
 * row view's tag keeps the six TextView lookups to the first inflation. The count is fixed,
 * getItem and getItemId return the position, and getView fills every row with the same fixed
 * strings. Rows do not change with position or with the items passed to the constructor.
 */
package com.branenex.basicmanageandcontrol.qd.activity.population;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;

import java.util.ArrayList;

public class ForeignerListAdapter2 extends BaseAdapter {

    private Context context;
    private ArrayList<Object> items;
    private LayoutInflater inflater;

    public ForeignerListAdapter2(Context context, ArrayList<Object> items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Twenty rows are reported whatever the size of items.
        return 20;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ForeignerListHolder holder = null;
        if (convertView == null ) {
            holder = new ForeignerListHolder();
            // Inflating with a null parent drops the layout attributes declared on the row's root
            // element.
            convertView = inflater.inflate(R.layout.foreigner_list_iteam, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.name);
            holder.sexView = (TextView) convertView.findViewById(R.id.sex);
            holder.departmentView = (TextView) convertView.findViewById(R.id.department);
            holder.timeView = (TextView) convertView.findViewById(R.id.time);
            holder.cardNumView = (TextView) convertView.findViewById(R.id.cardnum);
            holder.countryView = (TextView) convertView.findViewById(R.id.country);
            convertView.setTag(holder);
        } else {
            // The cast relies on convertView having been inflated by this adapter, which set the
            // holder tag above.
            holder = (ForeignerListHolder) convertView.getTag();
        }
        // Each call writes all six fields, so a recycled row never shows text left from its
        // earlier position.
        holder.nameView.setText("张三");
        holder.sexView.setText("男");
        holder.departmentView.setText("山东大学中心校区");
        holder.cardNumView.setText("110101199001010000");
        holder.countryView.setText("13800000000");
        holder.timeView.setText("2015-12-31");
        return convertView;
    }
    
    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        // Null observers are skipped instead of reaching DataSetObservable, which throws
        // IllegalArgumentException for null.
        if (observer != null) {
            super.unregisterDataSetObserver(observer);
        }
    }

    /**
     * Holds the six TextViews of one row so recycled rows skip findViewById.
     */
    private static class ForeignerListHolder {
        TextView nameView;
        TextView cardNumView;
        TextView countryView;
        TextView sexView;
        TextView departmentView;
        TextView timeView;
    }
}
