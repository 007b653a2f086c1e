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

/**
 * Shows one row per JiaoyiBean. The list is kept by reference, so changes to it appear after
 * notifyDataSetChanged.
 */
public class JiaoyiListAdapter
  extends BaseAdapter
{
  private Context context;
  private List<JiaoyiBean> list;
  private LayoutInflater inflater;
  
  public JiaoyiListAdapter(List<JiaoyiBean> paramList, Context paramContext)
  {
    context = paramContext;
    list = paramList;
    inflater = LayoutInflater.from(paramContext);
  }
  
  @Override
  public int getCount()
  {
    // A null list counts as empty, so the list view never asks getItem or getView for a position.
    if ((list != null) && (list.size() > 0)) {
      return list.size();
    }
    return 0;
  }
  
  @Override
  public Object getItem(int paramInt)
  {
    return list.get(paramInt);
  }
  
  @Override
  public long getItemId(int paramInt)
  {
    // Position doubles as the id, so ids shift when rows are inserted or removed.
    return paramInt;
  }
  
  @Override
  public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    JiaoyiListViewHolder localJiaoyiListViewHolder = new JiaoyiListViewHolder();
    
    JiaoyiBean localJiaoyiBean = list.get(paramInt);
    // Recycled rows keep their holder in the tag, so the view lookups run only once per inflated
    // row.
    if (paramView == null)
    {
      // Inflated without a parent, so the item layout's root layout params are not applied.
      paramView = inflater.inflate(R.layout.jiaoyi_listitem_kaisuo, null, false);
      localJiaoyiListViewHolder.nameView = ((TextView)paramView.findViewById(R.id.name));
      localJiaoyiListViewHolder.nameLabelView = ((TextView)paramView.findViewById(R.id.name_t));
      localJiaoyiListViewHolder.purposeView = ((TextView)paramView.findViewById(R.id.wpyongtu));
      localJiaoyiListViewHolder.purposeLabelView = ((TextView)paramView.findViewById(R.id.wpyongtu_t));
      localJiaoyiListViewHolder.timeView = ((TextView)paramView.findViewById(R.id.time));
      localJiaoyiListViewHolder.timeLabelView = ((TextView)paramView.findViewById(R.id.time_t));
      localJiaoyiListViewHolder.itemsLayout = ((RelativeLayout)paramView.findViewById(R.id.iteams));
      paramView.setTag(localJiaoyiListViewHolder);
    }
    else
    {
      localJiaoyiListViewHolder = (JiaoyiListViewHolder)paramView.getTag();
    }
    // Concatenating with "" writes a null field as the text "null" instead of throwing.
    localJiaoyiListViewHolder.nameView.setText("" + localJiaoyiBean.getJyr_xm());
    localJiaoyiListViewHolder.purposeView.setText("" + localJiaoyiBean.getJyrZjhm());
    localJiaoyiListViewHolder.timeView.setText("" + localJiaoyiBean.getCjsj());
    
    return paramView;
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
