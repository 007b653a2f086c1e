/*
 * Binds a list of MemberBean records to rows showing a name, an ID number and a thumbnail. getView
 * reuses recycled rows through ViewHolder and joins pairs of bean fields into each text. It hands
 * the first attachment id to the shared ImageLoader, which fetches the thumbnail with options
 * built once in the constructor.
 */
package com.branenex.basicmanageandcontrol.qd.activity.qiye.member;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.qd.bean.MemberBean;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.MyApp;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

public class MemberListAdapter extends BaseAdapter {

	/**
	 * Held by reference and not copied, so the owner's changes appear after notifyDataSetChanged.
	 */
	private ArrayList<MemberBean> members;
	private LayoutInflater inflater;
	private DisplayImageOptions displayOptions;
	private ImageLoader imageLoader;

	public MemberListAdapter(Context context, ArrayList<MemberBean> members) {
		this.members = members;
		this.inflater = LayoutInflater.from(context);
		imageLoader = ImageLoader.getInstance();
		initDisplayOptions(context);
	}

	private void initDisplayOptions(Context context) {
		// One drawable stands in while loading, for an empty URI and on failure. Images are cached
		// in memory and on disk and decoded as RGB_565, which uses 2 bytes per pixel instead of 4.
		displayOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.ldrk_pic).showImageForEmptyUri(R.drawable.ldrk_pic)
				.imageScaleType(ImageScaleType.EXACTLY).showImageOnFail(R.drawable.ldrk_pic)
				.cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).build();
	}

	@Override
	public int getCount() {
		return members.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself rather than the bean, so callers index members directly.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.renkou_listitem, null);
			holder.nameView = (TextView) convertView.findViewById(R.id.name);
			holder.cardNumView = (TextView) convertView
					.findViewById(R.id.cardnum);
			holder.photoView = (ImageView) convertView
					.findViewById(R.id.renkoupic);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Each text joins two alternative fields. A null field becomes the string null on
		// concatenation and is stripped, so Li plus null gives Li.
		holder.nameView.setText((members.get(position).getXm()+members.get(position).getCyxm())
				.replace("null", ""));
		holder.cardNumView.setText((members.get(position).getSfzh()+members.get(position).getGmsfzh())
				.replace("null", ""));
		// Only the first id of the comma-separated list is used: a1,b2 gives a1. A value of bare
		// commas splits to an empty array and gives an empty id.
		String[] fileIds = members.get(position).getFjlist().split(",");
		String fileId = fileIds.length > 0 ? fileIds[0] : "";
		try {
			imageLoader
					.displayImage(AppConfig.URL
							+ "mobile/zp/queryThumbnail.do?type=fjxx&userId="
							+ URLEncoder.encode(MyApp.getStoredString("logincode"), "utf-8")
							+ "&pkid=" + fileId + "&txlb=rx", holder.photoView,
							displayOptions);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return convertView;
	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		// Skips null, which the base observable rejects with an exception.
		if (observer != null) {
			super.unregisterDataSetObserver(observer);
		}
	}

	/**
	 * Caches the row's views in its tag so a recycled row skips findViewById.
	 */
	private static class ViewHolder {
		TextView nameView;
		TextView cardNumView;
		ImageView photoView;
	}
}
