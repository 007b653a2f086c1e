/*
 * Feeds a list of JiaoyiBean records to a ListView, one row per record, built from the
 * jiaoyi_listitem_kaisuo layout. The constructor keeps the caller's list by reference, so counts
 * and rows reflect whatever that list holds when the view asks. getView inflates a row only when
 * no recycled view is offered and keeps the row's child views in a holder set as its tag. It then
 * writes three bean values into the row.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.qd.bean.JiaoyiBean;

import java.util.List;

public class JiaoyiListAdapter
  extends BaseAdapter
{
  private Context context;
  private List<JiaoyiBean> list;
  private LayoutInflater inflater;
  
  public JiaoyiListAdapter(List<JiaoyiBean> list, Context context)
  {
    this.context = context;
    this.list = list;
    inflater = LayoutInflater.from(context);
  }
  
  @Override
  public int getCount()
  {
    // A null or empty list reports zero rows, so getItem and getView, which index the list
    // directly, are not reached for it.
    if ((list != null) && (list.size() > 0)) {
      return list.size();
    }
    return 0;
  }
  
  @Override
  public Object getItem(int position)
  {
    return list.get(position);
  }
  
  @Override
  public long getItemId(int position)
  {
    // Ids are the positions themselves, so they shift when items are inserted or removed.
    return position;
  }
  
  @Override
  public View getView(int position, View convertView, ViewGroup parent)
  {
    JiaoyiListViewHolder holder = new JiaoyiListViewHolder();
    
    JiaoyiBean bean = list.get(position);
    // A recycled row already carries its holder as its tag, so the findViewById lookups run once
    // per inflated row.
    if (convertView == null)
    {
      convertView = inflater.inflate(R.layout.jiaoyi_listitem_kaisuo, null, false);
      holder.nameView = ((TextView)convertView.findViewById(R.id.name));
      holder.nameLabelView = ((TextView)convertView.findViewById(R.id.name_t));
      holder.purposeView = ((TextView)convertView.findViewById(R.id.wpyongtu));
      holder.purposeLabelView = ((TextView)convertView.findViewById(R.id.wpyongtu_t));
      holder.timeView = ((TextView)convertView.findViewById(R.id.time));
      holder.timeLabelView = ((TextView)convertView.findViewById(R.id.time_t));
      holder.itemsLayout = ((RelativeLayout)convertView.findViewById(R.id.iteams));
      convertView.setTag(holder);
    }
    else
    {
      holder = (JiaoyiListViewHolder)convertView.getTag();
    }
    // Concatenating with an empty string turns a null getter result into the text null instead of
    // passing null to setText.
    holder.nameView.setText("" + bean.getJyr_xm());
    holder.purposeView.setText("" + bean.getJyrZjhm());
    holder.timeView.setText("" + bean.getCjsj());
    
    return convertView;
  }
  
  private class JiaoyiListViewHolder
  {
    TextView nameView;
    TextView timeView;
    TextView nameLabelView;
    TextView purposeLabelView;
    TextView timeLabelView;
    RelativeLayout itemsLayout;
    TextView purposeView;
  }
}
