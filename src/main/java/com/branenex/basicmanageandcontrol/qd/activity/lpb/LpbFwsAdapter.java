/*
 * Backs the outer list of a building detail: each row shows a floor label and an inner ListView of
 * that floor's rooms. For every bound row it builds a new LpbFwAdapter, attaches an
 * LpbFwItemClickListener carrying the row position, and sets the inner list's height to fit all
 * rooms. The click listener reads this adapter's context and itemListener fields and calls
 * resolveActivityClass to map a room's xszt code to its registration screen. setType controls
 * whether floor numbers are shown with a minus sign.
 */
package com.branenex.basicmanageandcontrol.qd.activity.lpb;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.qd.activity.enterprise.RegisterBaoanActivity;
import com.branenex.basicmanageandcontrol.qd.activity.enterprise.RegisterDmxClubActivity;
import com.branenex.basicmanageandcontrol.qd.activity.enterprise.RegisterDmxDanweiActivity;
import com.branenex.basicmanageandcontrol.qd.activity.enterprise.RegisterHlwyycsActivity;
import com.branenex.basicmanageandcontrol.qd.activity.enterprise.RegisterHospitalActivity;
import com.branenex.basicmanageandcontrol.qd.activity.enterprise.RegisterHotelActivity;
import com.branenex.basicmanageandcontrol.qd.activity.enterprise.RegisterHwbActivity;
import com.branenex.basicmanageandcontrol.qd.activity.enterprise.RegisterJdcxsActivity;
import com.branenex.basicmanageandcontrol.qd.activity.enterprise.RegisterJdwlyActivity;
import com.branenex.basicmanageandcontrol.qd.activity.enterprise.RegisterJiayouzActivity;
import com.branenex.basicmanageandcontrol.qd.activity.enterprise.RegisterJiudianActivity;
import com.branenex.basicmanageandcontrol.qd.activity.enterprise.RegisterKpwActivity;
import com.branenex.basicmanageandcontrol.qd.activity.enterprise.RegisterNopersonClubActivity;
import com.branenex.basicmanageandcontrol.qd.activity.enterprise.RegisterNopersonDanweiActivity;
import com.branenex.basicmanageandcontrol.qd.activity.enterprise.RegisterQitaActivity;
import com.branenex.basicmanageandcontrol.qd.activity.enterprise.RegisterShipinActivity;
import com.branenex.basicmanageandcontrol.qd.activity.enterprise.RegisterSqxfzActivity;
import com.branenex.basicmanageandcontrol.qd.activity.enterprise.RegisterTezhongActivity;
import com.branenex.basicmanageandcontrol.qd.activity.enterprise.RegisterTuchanActivity;
import com.branenex.basicmanageandcontrol.qd.activity.enterprise.RegisterTzsActivity;
import com.branenex.basicmanageandcontrol.qd.activity.enterprise.RegisterWeibaoActivity;
import com.branenex.basicmanageandcontrol.qd.activity.enterprise.RegisterXfzddwActivity;
import com.branenex.basicmanageandcontrol.qd.activity.enterprise.RegisterXfzdzdActivity;
import com.branenex.basicmanageandcontrol.qd.activity.enterprise.RegisterXingeClubActivity;
import com.branenex.basicmanageandcontrol.qd.activity.enterprise.RegisterXiuxianfuwuActivity;
import com.branenex.basicmanageandcontrol.qd.activity.enterprise.RegisterXzcfActivity;
import com.branenex.basicmanageandcontrol.qd.activity.enterprise.RegisterYaodianActivity;
import com.branenex.basicmanageandcontrol.qd.activity.enterprise.RegisterYuleActivity;
import com.branenex.basicmanageandcontrol.qd.activity.enterprise.RegisterYzcActivity;
import com.branenex.basicmanageandcontrol.qd.activity.enterprise.RegisterYzdhxpActivity;
import com.branenex.basicmanageandcontrol.qd.activity.enterprise.RegisterZhongdianActivity;
import com.branenex.basicmanageandcontrol.qd.activity.enterprise.RegisterguanzhidaojuActivity;
import com.branenex.basicmanageandcontrol.qd.activity.rentalhouse.RegisterRentalHouseActivity;
import com.branenex.basicmanageandcontrol.qd.bean.LpbFw;
import com.branenex.basicmanageandcontrol.qd.bean.LpbFws;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import java.util.List;

/**
 * @ClassName:LpbFwsAdapter
 * @Description:房屋详情外层适配器
 *
 */
public class LpbFwsAdapter extends BaseAdapter {
	/**
	 * Package-private so LpbFwItemClickListener can start activities with it.
	 */
	Context context;
	private List<LpbFws> list;
	/**
	 * Passed on to inner row clicks; may be null, in which case no callback is made.
	 */
	LpbFwsItemListener itemListener;
	/**
	 * Defaults to 1, which shows floors without a sign.
	 */
	private int type=1;
	
	/**
	 * @Title:LpbFwsAdapter
	 * @Description:构造方法
	 * @param context 上下文
	 * @param list 适配器数据集合
	 * @param lpbFwsItemListener 内层ListView点击Item事件监听器
	 */
	public LpbFwsAdapter(Context context, List<LpbFws> list,LpbFwsItemListener lpbFwsItemListener) {
		this.context = context;
		this.list = list;
		this.itemListener = lpbFwsItemListener;
	}
	
	/**
	* @Description:动态设置ListView的高度
	 */
    private void setListViewHeight(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        // An inner list with no adapter keeps its current height.
        if (listAdapter == null) {
            return;
        }
        // Sums each row's natural height; each row is built fresh with no convertView only for
        // measuring.
        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) {
            // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            // measure(0, 0) passes an UNSPECIFIED spec of size 0 for both axes, so each row
            // reports the height it wants regardless of the parent's width.
            listItem.measure(0, 0);
            // 计算子项View的宽高
            totalHeight += listItem.getMeasuredHeight();

        }
        // The explicit height adds one divider between each pair of rows, for example 3 rows of
        // 60px with a 2px divider give 180 + 2 × 2 = 184px, so the inner list shows every room
        // inside the outer row.
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight
                + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);
    }

	/**
	* @Description:根据现势状态返回对应业务的Activity，未知类型时提示并返回null
	 */
	protected Class<?> resolveActivityClass(LpbFw bean) {
		// Stays null when xszt is null or empty, and then no toast is shown.
		Class<?> cls = null;
		String xszt = bean.getXszt();
		if (!TextUtils.isEmpty(xszt)) {
			// The chain compares exact strings, and several codes share one screen: 110, 120 and
			// 300 all map to RegisterRentalHouseActivity.
			if (xszt.equals("110")) {
				cls = RegisterRentalHouseActivity.class;
			} else if (xszt.equals("120")) {
				cls = RegisterRentalHouseActivity.class;
			} else if (xszt.equals("300")) {
				cls = RegisterRentalHouseActivity.class;
			} else if (xszt.equals("212")) {
				// Codes 212 to 215, 217 to 221 and A00 to A04 all open RegisterTezhongActivity.
				cls = RegisterTezhongActivity.class;
			} else if (xszt.equals("213")) {
				cls = RegisterTezhongActivity.class;
			} else if (xszt.equals("214")) {
				cls = RegisterTezhongActivity.class;
			} else if (xszt.equals("215")) {
				cls = RegisterTezhongActivity.class;
			} else if (xszt.equals("A00")) {
				cls = RegisterTezhongActivity.class;
			} else if (xszt.equals("A01")) {
				cls = RegisterTezhongActivity.class;
			} else if (xszt.equals("A02")) {
				cls = RegisterTezhongActivity.class;
			} else if (xszt.equals("A03")) {
				cls = RegisterTezhongActivity.class;
			} else if (xszt.equals("217")) {
				cls = RegisterTezhongActivity.class;
			} else if (xszt.equals("218")) {
				cls = RegisterTezhongActivity.class;
			} else if (xszt.equals("219")) {
				cls = RegisterTezhongActivity.class;
			} else if (xszt.equals("220")) {
				cls = RegisterTezhongActivity.class;
			} else if (xszt.equals("221")) {
				cls = RegisterTezhongActivity.class;
			} else if (xszt.equals("A04")) {
				cls = RegisterTezhongActivity.class;
			} else if (xszt.equals("231")) {
				// Codes 231 to 234 all open RegisterWeibaoActivity.
				cls = RegisterWeibaoActivity.class;
			} else if (xszt.equals("232")) {
				cls = RegisterWeibaoActivity.class;
			} else if (xszt.equals("233")) {
				cls = RegisterWeibaoActivity.class;
			} else if (xszt.equals("234")) {
				cls = RegisterWeibaoActivity.class;
			} else if (xszt.equals("267")) {
				cls = RegisterZhongdianActivity.class;
			} else if (xszt.equals("H01")) {
				// Codes H01 to H06 and H99 all open RegisterXiuxianfuwuActivity.
				cls = RegisterXiuxianfuwuActivity.class;
			} else if (xszt.equals("H02")) {
				cls = RegisterXiuxianfuwuActivity.class;
			} else if (xszt.equals("H03")) {
				cls = RegisterXiuxianfuwuActivity.class;
			} else if (xszt.equals("H04")) {
				cls = RegisterXiuxianfuwuActivity.class;
			} else if (xszt.equals("H05")) {
				cls = RegisterXiuxianfuwuActivity.class;
			} else if (xszt.equals("H06")) {
				cls = RegisterXiuxianfuwuActivity.class;
			} else if (xszt.equals("H99")) {
				cls = RegisterXiuxianfuwuActivity.class;
			} else if (xszt.equals("J02")) {
				// Codes J02, J11, J12 and J99 all open RegisterYuleActivity.
				cls = RegisterYuleActivity.class;
			} else if (xszt.equals("J11")) {
				cls = RegisterYuleActivity.class;
			} else if (xszt.equals("J12")) {
				cls = RegisterYuleActivity.class;
			} else if (xszt.equals("J99")) {
				cls = RegisterYuleActivity.class;
			} else if (xszt.equals("268")) {
				cls = RegisterJiayouzActivity.class;
			} else if (xszt.equals("292")) {
				cls = RegisterguanzhidaojuActivity.class;
			} else if (xszt.equals("294")) {
				cls = RegisterguanzhidaojuActivity.class;
			} else if (xszt.equals("F00")) {
				// Each F code maps to its own screen; note that F02 comes before F01 in the chain,
				// which does not change the result since matches are exact.
				cls = RegisterDmxClubActivity.class;
			} else if (xszt.equals("F02")) {
				cls = RegisterDmxDanweiActivity.class;
			} else if (xszt.equals("F01")) {
				cls = RegisterNopersonClubActivity.class;
			} else if (xszt.equals("F03")) {
				cls = RegisterNopersonDanweiActivity.class;
			} else if (xszt.equals("F04")) {
				cls = RegisterKpwActivity.class;
			} else if (xszt.equals("F05")) {
				cls = RegisterXingeClubActivity.class;
			} else if (xszt.equals("F07")) {
				cls = RegisterTzsActivity.class;
			} else if (xszt.equals("F08")) {
				cls = RegisterJiudianActivity.class;
			} else if (xszt.equals("F09")) {
				cls = RegisterYzcActivity.class;
			} else if (xszt.equals("F10")) {
				cls = RegisterXzcfActivity.class;
			} else if (xszt.equals("F11")) {
				cls = RegisterTuchanActivity.class;
			} else if (xszt.equals("F12")) {
				cls = RegisterYaodianActivity.class;
			} else if (xszt.equals("F13")) {
				cls = RegisterJdcxsActivity.class;
			} else if (xszt.equals("F14")) {
				cls = RegisterHwbActivity.class;
			} else if (xszt.equals("F15")) {
				cls = RegisterYzdhxpActivity.class;
			} else if (xszt.equals("F16")) {
				cls = RegisterXfzdzdActivity.class;
			} else if (xszt.equals("F17")) {
				cls = RegisterXfzddwActivity.class;
			} else if (xszt.equals("F18")) {
				cls = RegisterSqxfzActivity.class;
			} else if (xszt.equals("261")) {
				cls = RegisterHospitalActivity.class;
			} else if (xszt.equals("280")) {
				cls = RegisterHlwyycsActivity.class;
			} else if (xszt.equals("211")) {
				cls = RegisterHotelActivity.class;
			} else if (xszt.equals("E01")) {
				// Codes E01 to E03 all open RegisterShipinActivity.
				cls = RegisterShipinActivity.class;
			} else if (xszt.equals("E02")) {
				cls = RegisterShipinActivity.class;
			} else if (xszt.equals("E03")) {
				cls = RegisterShipinActivity.class;
			} else if (xszt.equals("291")) {
				cls = RegisterBaoanActivity.class;
			} else if (xszt.equals("293")) {
				cls = RegisterQitaActivity.class;
			} else if (xszt.equals("254")) {
				cls = RegisterJdwlyActivity.class;
			} else {
				// A non-empty code with no mapping shows a toast and returns null, which makes the
				// click handler return without starting anything.
				ToastUtil.show("未知单位类型,请联系管理员!");
			}
		}
		return cls;
	}
	
	/**
	 * @Title:getFwsAt
	 * @Description:获取外层单个楼层信息
	 * @param position
	 * @return
	 */
	public LpbFws getFwsAt(int position) {
		// Same contract as LpbFwAdapter.getFwAt: null for a null list, otherwise List.get with its
		// own range check.
		return null == list ? null : this.list.get(position);
	}

	@Override
	public int getCount() {
		return null == this.list ? 0 : this.list.size();
	}

	@Override
	public Object getItem(int position) {
		return getFwsAt(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LpbFwsViewHolder holder = null;
		// Reuses the holder kept in a recycled row's tag; only a newly inflated row looks up its
		// two views.
		if (null != convertView) {
			holder = (LpbFwsViewHolder) convertView.getTag();
		} else {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_lpb_details_parent, parent, false);
			holder = new LpbFwsViewHolder();
			holder.floorTv = (TextView) convertView
					.findViewById(R.id.louceng_tv);
			holder.innerListView = (ListView) convertView
					.findViewById(R.id.list_inner);
			convertView.setTag(holder);
		}
		LpbFws bean = getFwsAt(position);
		// A floor count of 2 shows "-2F" when type is -1 and "2F" for any other type.
		if(type==-1){
			holder.floorTv.setText("-"+bean.getDscs()+"F");
		}else{
		holder.floorTv.setText(bean.getDscs() + "F");
		}
		// A fresh inner adapter is made on every bind because a recycled row may now stand for a
		// different floor.
		LpbFwAdapter adapter = new LpbFwAdapter(context, bean.getLcfjlist());
		holder.innerListView.setAdapter(adapter);
		// The outer position is fixed into the listener so a room click can report which floor it
		// came from.
		holder.innerListView.setOnItemClickListener(new LpbFwItemClickListener(this,position));
		// Must run after setAdapter, since the height is measured from the adapter's rows.
		setListViewHeight(holder.innerListView);
		return convertView;
	}

	/**
	 * @ClassName:LpbFwsViewHolder
	 * @Description:外层ListView ViewHolder
	 *
	 */
	private static class LpbFwsViewHolder {
		TextView floorTv;
		/**
		 * The inner list for this floor's rooms, resized by setListViewHeight on each bind.
		 */
		ListView innerListView;
	}
	
	/**
	 * @ClassName:LpbFwsItemListener
	 * @Description:内层ListView点击事件监听器
	 *
	 */
	public interface LpbFwsItemListener{
		/**
		 * Receives the outer floor position and the tapped room's position within that floor.
		 */
		void onChildClick(int groupPosition, int postion);
	}
	
	/**
	 * type为-1时楼层前加负号显示
	 * @param type
	 */
	public void setType(int type){
		// The new type is read only when rows are next bound, so already shown rows keep their old
		// labels until the list redraws.
		this.type=type;
	}
}
