/*
 * Binds one floor's rooms (LpbFw) into rows of the inner ListView that LpbFwsAdapter builds for
 * each floor. Each row shows the entry status, the room number and per-category counts, and hides
 * any count that is zero. Row views are reused through a ViewHolder kept in the view's tag. Taps
 * on rows are handled by LpbFwItemClickListener, which reads beans back through getFwAt.
 */
package com.branenex.basicmanageandcontrol.qd.activity.lpb;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.qd.bean.LpbFw;

import java.util.List;

/**
 * @ClassName:LpbFwAdapter
 * @Description:房屋内层ListView适配器
 *
 */
public class LpbFwAdapter extends BaseAdapter {
	private Context context;
	/**
	 * May be null, and is then treated as an empty list.
	 */
	private List<LpbFw> list;

	/**
	 * @Title:LpbFwAdapter
	 * @Description:构造方法
	 * @param context 上下文
	 * @param list 房屋内层数据集合
	 */
	public LpbFwAdapter(Context context, List<LpbFw> list) {
		this.context = context;
		this.list = list;
	}

	/**
	 * @Title:getFwAt
	 * @Description:获取房屋信息
	 * @param position 位置
	 * @return 房屋实体bean
	 */
	public LpbFw getFwAt(int position) {
		// A null list yields null, but a position outside a non-null list throws from List.get.
		return null == this.list ? null : this.list.get(position);
	}

	@Override
	public int getCount() {
		return null == this.list ? 0 : this.list.size();
	}

	@Override
	public Object getItem(int position) {
		return getFwAt(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LpbFwViewHolder holder = null;
		// A recycled row already carries its holder in the tag, so the findViewById lookups below
		// run only once per inflated row.
		if (null != convertView) {
			holder = (LpbFwViewHolder) convertView.getTag();
		} else {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_lpb_details_inner, parent, false);
			holder = new LpbFwViewHolder();
			holder.statusTv = (TextView) convertView
					.findViewById(R.id.zhuangtai_tv);
			holder.roomNumberTv = (TextView) convertView
					.findViewById(R.id.fangwu_tv);
			holder.ldryCountTv = (TextView) convertView
					.findViewById(R.id.ldry_coun_tv);
			holder.zdryCountTv = (TextView) convertView
					.findViewById(R.id.zdry_coun_tv);
			holder.jwryCountTv = (TextView) convertView
					.findViewById(R.id.jwry_coun_tv);
			holder.jzryCountTv = (TextView) convertView
					.findViewById(R.id.jzry_coun_tv);
			holder.jxcsCountTv = (TextView) convertView
					.findViewById(R.id.jxcs_coun_tv);
			convertView.setTag(holder);
		}
		LpbFw bean = getFwAt(position);
		if (null != bean) {
			// Only an exact "N" shows 未录; any other value, including null, shows 已录.
			if ("N".equals(bean.getExsitfw())) {
				holder.statusTv.setText("未录");
			} else {
				holder.statusTv.setText("已录");
			}
			holder.roomNumberTv.setText(bean.getFjh());
			// Each count is shown only when nonzero, for example 3 shows "3" and 0 hides the view;
			// the VISIBLE branch is needed because a recycled row may have been hidden for an
			// earlier room.
			if(bean.getLdrksl() != 0){
				holder.ldryCountTv.setVisibility(View.VISIBLE);
				holder.ldryCountTv.setText(bean.getLdrksl()+"");
			} else {
				holder.ldryCountTv.setVisibility(View.GONE);
			}
			if(bean.getZdrksl() != 0){
				holder.zdryCountTv.setVisibility(View.VISIBLE);
				holder.zdryCountTv.setText(bean.getZdrksl()+"");
			} else {
				holder.zdryCountTv.setVisibility(View.GONE);
			}
			if(bean.getJwrksl() != 0){
				holder.jwryCountTv.setVisibility(View.VISIBLE);
				holder.jwryCountTv.setText(bean.getJwrksl()+"");
			} else {
				holder.jwryCountTv.setVisibility(View.GONE);
			}
			if(bean.getJzrksl() != 0){
				holder.jzryCountTv.setVisibility(View.VISIBLE);
				holder.jzryCountTv.setText(bean.getJzrksl()+"");
			} else {
				holder.jzryCountTv.setVisibility(View.GONE);
			}
		}
		return convertView;
	}

	/**
	 * @ClassName:LpbFwViewHolder
	 * @Description:内层ListView ViewHolder
	 *
	 */
	private static class LpbFwViewHolder {
		TextView statusTv;
		TextView roomNumberTv;
		TextView ldryCountTv;
		TextView zdryCountTv;
		TextView jwryCountTv;
		TextView jzryCountTv;
		TextView jxcsCountTv;
	}
}
