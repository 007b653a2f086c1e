/*
 * Feeds one row per ZgdFw to a list view, inflating item_zgd_details_inner once per row and
 * caching its seven text views in a ViewHolder stored as the row's tag. getView colours the fjh
 * text by getExsitfw and shows each of six count badges, prefixed with its Chinese label, only
 * when that count string is non-empty. Both getCount and getFw treat a null list as empty.
 */
package com.branenex.basicmanageandcontrol.qd.activity.lpb;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.qd.activity.chart.ChartColors;
import com.branenex.basicmanageandcontrol.qd.bean.ZgdFw;

import java.util.List;

/**
 * 值高点查看子层Adapter
 */
public class ZgdFwAdapter extends BaseAdapter{
	private Context context;
	private List<ZgdFw> list;

	public ZgdFwAdapter(Context context, List<ZgdFw> list) {
		this.context = context;
		this.list = list;
	}

	/**
	 * Position must be within 0..getCount()-1; List.get throws otherwise.
	 */
	public ZgdFw getFw(int position) {
		return list==null?null:list.get(position);
	}

	@Override
	public int getCount() {
		return list==null?0:list.size();
	}

	@Override
	public Object getItem(int position) {
		return getFw(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids shift when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// attachToRoot false lets the parent's layout params apply while the list view adds the
		// row itself.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).
					inflate(R.layout.item_zgd_details_inner, parent, false);
			holder = new ViewHolder();
			holder.fwTv = (TextView) convertView.findViewById(R.id.fangwu_tv);
			holder.czryTv = (TextView) convertView.findViewById(R.id.czry_coun_tv);
			holder.ldryTv = (TextView) convertView.findViewById(R.id.ldry_coun_tv);
			holder.jwryTv = (TextView) convertView.findViewById(R.id.jwry_coun_tv);
			holder.zdryTv = (TextView) convertView.findViewById(R.id.zdry_coun_tv);
			holder.kscTv = (TextView) convertView.findViewById(R.id.ksc_coun_tv);
			holder.ksytTv = (TextView) convertView.findViewById(R.id.ksyt_coun_tv);
			convertView.setTag(holder);
		} else {
			// A recycled row keeps its previous texts and visibilities, which is why each badge
			// below sets visibility in both branches.
			holder = (ViewHolder) convertView.getTag();
		}
		ZgdFw fw = getFw(position);
		if (fw == null) return convertView;
		// Only the exact value "N" gives green; null or any other value, e.g. "Y", gives red.
		if ("N".equals(fw.getExsitfw())) {
			holder.fwTv.setTextColor(ChartColors.green);
		} else {
			holder.fwTv.setTextColor(ChartColors.red);
		}
		holder.fwTv.setText(fw.getFjh());
		// TextUtils.isEmpty covers both null and "", so a count of "3" shows the label plus 3,
		// while a missing one collapses the badge with GONE.
		if (!TextUtils.isEmpty(fw.getCzrksl())) {
			holder.czryTv.setVisibility(View.VISIBLE);
			holder.czryTv.setBackgroundColor(ChartColors.blue);
			holder.czryTv.setText("常" + fw.getCzrksl());
		} else {
			holder.czryTv.setVisibility(View.GONE);
		}
		if (!TextUtils.isEmpty(fw.getLdrksl())) {
			holder.ldryTv.setVisibility(View.VISIBLE);
			holder.ldryTv.setBackgroundColor(ChartColors.yellow);
			holder.ldryTv.setText("流" + fw.getLdrksl());
		} else {
			holder.ldryTv.setVisibility(View.GONE);
		}
		if (!TextUtils.isEmpty(fw.getZdrksl())) {
			holder.zdryTv.setVisibility(View.VISIBLE);
			holder.zdryTv.setBackgroundColor(ChartColors.cyan);
			holder.zdryTv.setText("重" + fw.getZdrksl());
		} else {
			holder.zdryTv.setVisibility(View.GONE);
		}
		if (!TextUtils.isEmpty(fw.getJwrksl())) {
			holder.jwryTv.setVisibility(View.VISIBLE);
			holder.jwryTv.setBackgroundColor(ChartColors.green);
			holder.jwryTv.setText("境" + fw.getJwrksl());
		} else {
			holder.jwryTv.setVisibility(View.GONE);
		}
		if (!TextUtils.isEmpty(fw.getKscs())) {
			holder.kscTv.setVisibility(View.VISIBLE);
			holder.kscTv.setBackgroundColor(ChartColors.orange);
			holder.kscTv.setText("窗" + fw.getKscs());
		} else {
			holder.kscTv.setVisibility(View.GONE);
		}
		if (!TextUtils.isEmpty(fw.getKsyts())) {
			holder.ksytTv.setVisibility(View.VISIBLE);
			holder.ksytTv.setBackgroundColor(ChartColors.pink);
			holder.ksytTv.setText("阳台" + fw.getKsyts());
		} else {
			holder.ksytTv.setVisibility(View.GONE);
		} 
		return convertView;
	}

	/**
	 * Caches the row's views so recycled rows skip repeated findViewById lookups.
	 */
	private static class ViewHolder{
		TextView fwTv;
		TextView ldryTv;
		TextView zdryTv;
		TextView jwryTv;
		TextView czryTv;
		TextView kscTv;
		TextView ksytTv;
	}
}
