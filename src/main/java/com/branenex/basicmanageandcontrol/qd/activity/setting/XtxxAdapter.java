/*
 * Binds a list of XtxxBean messages to xtxx_listitem rows, each showing title, content and send
 * time, plus an image or a text marker chosen by read state. The adapter holds the caller's list
 * by reference, so the owner changes that list and then calls notifyDataSetChanged to refresh.
 * Rows are recycled, and their child views are looked up once and cached in a ViewHolder kept in
 * each row's tag.
 */
package com.branenex.basicmanageandcontrol.qd.activity.setting;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.qd.bean.XtxxBean;

import java.util.ArrayList;

public class XtxxAdapter extends BaseAdapter {
	/**
	 * Holds the same list object as the caller; getCount reads its current size on every call.
	 */
	private ArrayList<XtxxBean> messages; 
	private Context context;
	private LayoutInflater inflater;
	private String tag;

	public XtxxAdapter(Context context, ArrayList<XtxxBean> messages, String tag) {
		this.context = context;
		this.messages = messages;
		this.tag = tag;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return messages.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position boxed as an Integer. The item click listener reads the bean from
		// the activity's list instead.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// A new row is inflated only when there is no recycled view; a recycled row reuses the
		// holder stored in its tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.xtxx_listitem, null);
			holder.titleView = (TextView) convertView.findViewById(R.id.title);
			holder.contentView = (TextView) convertView.findViewById(R.id.nryl);
			holder.timeView = (TextView) convertView.findViewById(R.id.time);
			holder.imageView = (ImageView) convertView.findViewById(R.id.image);
			holder.imageTextView = (TextView) convertView.findViewById(R.id.image_t);
			
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		XtxxBean bean = messages.get(position);
		
		holder.titleView.setText(bean.getXxbt().toString());
		
		holder.contentView.setText(bean.getXxnr().toString());
		
		holder.timeView.setText(bean.getFssj().toString());

		// Only an exact "N" shows the image marker. Any other value, including null, shows the
		// text marker.
		if ("N".equals(bean.getSfyd())) {
			holder.imageView.setVisibility(View.VISIBLE);
			holder.imageTextView.setVisibility(View.GONE);
		} else {
			holder.imageTextView.setVisibility(View.VISIBLE);
			holder.imageView.setVisibility(View.GONE);
		}

		return convertView;
	}

	private static class ViewHolder {
		TextView titleView;
		TextView contentView;
		TextView timeView;
		ImageView imageView;
		TextView imageTextView;
	}

	/**
	 * Null observers are ignored; any other observer is passed on to BaseAdapter.
	 */
	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		if (observer != null) {
			super.unregisterDataSetObserver(observer);
		}
	}
}
