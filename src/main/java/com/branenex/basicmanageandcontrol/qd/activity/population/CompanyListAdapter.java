/*
 * Adapter for company rows built from the common_list_iteam layout. A holder stored in each row
 * view's tag keeps the three TextView lookups to the first inflation of that view. Row count, item
 * and id depend only on position, and getView writes the same fixed title, fixed message and empty
 * time into every row.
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
import com.branenex.basicmanageandcontrol.qd.bean.CompanyBean;

import java.util.ArrayList;

public class CompanyListAdapter extends BaseAdapter{
    
    private Context context;
    private ArrayList<CompanyBean> items;
    private LayoutInflater inflater;

    public CompanyListAdapter(Context context, ArrayList<CompanyBean> items){
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }
    
    @Override
    public int getCount() {
        // The count is fixed at twenty and does not follow the size of items.
        return 20;
    }

    @Override
    public Object getItem(int position) {
        // The position itself is returned as the item, not an element of items.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CompanyListHolder holder = null;
        if(convertView == null){
            holder = new CompanyListHolder();
            // Inflating with a null parent drops the layout attributes declared on the row's root
            // element.
            convertView = inflater.inflate(R.layout.common_list_iteam, null);
            holder.titleView = (TextView) convertView.findViewById(R.id.title);
            holder.timeView = (TextView) convertView.findViewById(R.id.time);
            holder.messageView = (TextView)convertView.findViewById(R.id.message);
            convertView.setTag(holder);
        }else{
            // The cast relies on convertView having been inflated by this adapter, which set the
            // holder as its tag in the branch above.
            holder = (CompanyListHolder) convertView.getTag();
        }
        // All three fields are written on every call, so a recycled row never keeps text from its
        // earlier position.
        holder.titleView.setText("中石化加油站");
        holder.messageView.setText("青岛市四方区香港路10086号");
        holder.timeView.setText("");
        return convertView;
    }
    
    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        // A null observer is skipped, because DataSetObservable rejects null with an
        // IllegalArgumentException.
        if (observer != null) {
            super.unregisterDataSetObserver(observer);
        }
    }

    /**
     * Caches one row's three TextViews so recycled rows need no findViewById calls.
     */
    private static class CompanyListHolder{
        TextView titleView;
        TextView timeView;
        TextView messageView;
    }
}
