/*
 * Supplies two skin images to an adapter view and tracks which ones are marked as selected. Each
 * position has an image id in skinIds and a flag in selectedFlags at the same index.
 * toggleSelection changes the flags and refreshes the view, and getView shows the check image only
 * where the flag is true.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.branenex.basicmanageandcontrol.qd.R;

import java.util.Vector;

public class SkinSelectAdapter extends BaseAdapter {
	private Context mContext;
	private Vector<Integer> skinIds = new Vector<Integer>();// 添加图片id
	private Vector<Boolean> selectedFlags = new Vector<Boolean>(); // 添加被选中的标志
	/**
	 * The last position toggled in single-select mode; it stays -1 until the first toggle.
	 */
	private int selectedIndex = -1;  // 添加被选中的项的下标
	private boolean multiSelect;  // 是否多选

	// 构造函数
	public SkinSelectAdapter(Context context,boolean multiSelect) {
		this.mContext = context;
	    this.multiSelect = multiSelect;
		skinIds.add(R.drawable.skin1);
		skinIds.add(R.drawable.skin2);
		// The loop count must match the number of skin ids added above, because getView and
		// toggleSelection index selectedFlags by the same position.
		for(int idx = 0 ;idx < 2;idx++)//全部设置为未选中
		{
			selectedFlags.add(false);
		}
	}
	
	// 提供一个方法，供外部自己设置哪个项为选中状态
  public void toggleSelection(int pos)
  {
        if(multiSelect) // 多选操作
        {
        	// In multi-select mode each position flips on its own, and selectedIndex is not used.
        	selectedFlags.setElementAt(!selectedFlags.elementAt(pos),pos);
        	
        } 
        else // 单选操作
        {
                // Single-select trace: with 0 selected, toggling 1 clears flag 0 and sets flag 1.
                // Toggling 1 again clears flag 1 and then flips it back to true, so tapping the
                // current item again keeps it selected.
                if(selectedIndex != -1)
                {
                        selectedFlags.setElementAt(false,selectedIndex);
                }
                selectedFlags.setElementAt(!selectedFlags.elementAt(pos),pos);

                selectedIndex = pos;
        }

        notifyDataSetChanged();
  }
	@Override
	public int getCount() {
		return skinIds.size();
	}

	@Override
	public Object getItem(int index) {
		// Returns the position itself rather than a skin id.
		return index;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {

		// A new row is inflated from R.layout.item on every call; the view passed in is not
		// reused.
		View v = LayoutInflater.from(mContext).inflate(R.layout.item, null);

		ImageView imageView = (ImageView) v.findViewById(R.id.image);
		ImageView isSelectedView = (ImageView) v.findViewById(R.id.isselected);

			imageView.setImageResource(skinIds.get(position));
					
			if(selectedFlags.elementAt(position))
			{
				 isSelectedView.setVisibility(ImageView.VISIBLE);
			}
			else
			{
				isSelectedView.setVisibility(ImageView.GONE);
			}

		return v;
	}

}
