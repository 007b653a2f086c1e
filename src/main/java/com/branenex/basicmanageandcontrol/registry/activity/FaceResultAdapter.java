/*
 * Adapter that shows a list of Rxbd face-match results, one row for each entry of the list given
 * to the constructor. getView inflates facealignment_item only when no row view is recycled, keeps
 * its views in a ViewHolder stored as the row's tag, then fills name, ID number, gender,
 * nationality, birth year and similarity from the entry at that position. It also decodes the
 * entry's Base64 photo into the row's image view. The list is kept by reference, so changes made
 * to it elsewhere show after notifyDataSetChanged.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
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
import com.branenex.basicmanageandcontrol.qd.bean.Rxbd;

import java.util.ArrayList;

public class FaceResultAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	private ImageLoader imageLoader;
	private DisplayImageOptions imageOptions;
	
	/**
	 * Stored as passed in, not copied; getCount and getView read it directly, so it must not be
	 * null.
	 */
	private ArrayList<Rxbd> dataList;

	private void initImageOptions(Context context) {
		imageOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.jiankongtantou)
				.showImageForEmptyUri(R.drawable.jiankongtantou)
				.imageScaleType(ImageScaleType.EXACTLY)
				.showImageOnFail(R.drawable.jiankongtantou).cacheInMemory(true)
				.cacheOnDisk(true).considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
	}

	public FaceResultAdapter(Context context, ArrayList<Rxbd> data) {
		this.context = context;
		dataList = data;
		inflater = LayoutInflater.from(this.context);

		imageLoader = ImageLoader.getInstance();
		initImageOptions(this.context);
	}

	@Override
	public int getCount() {
		return dataList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position number itself rather than the Rxbd entry; code that needs the entry
		// has to read the list.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A null convertView means there is no row to reuse, so a new one is inflated and its
		// holder stored as the tag; otherwise the tag's holder is reused, so findViewById runs
		// only once per row view.
		if (convertView == null) {
			holder = new ViewHolder();
			// Inflated with a null parent, so the layout is not attached and its root layout
			// parameters are not resolved against the list.
			convertView = inflater.inflate(R.layout.facealignment_item, null);
			holder.nameView = (TextView) convertView.findViewById(R.id.xm);
			holder.idCardView = (TextView) convertView.findViewById(R.id.sfzh);
			holder.genderView = (TextView) convertView.findViewById(R.id.xb);
			holder.nationView = (TextView) convertView.findViewById(R.id.mz);
			holder.birthYearView = (TextView) convertView.findViewById(R.id.csnf);
			holder.similarityView = (TextView) convertView.findViewById(R.id.xsd);
			holder.photoView = (ImageView) convertView.findViewById(R.id.pic);
			
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		holder.nameView.setText(dataList.get(position).getXm());
		holder.idCardView.setText(dataList.get(position).getSfzh());
		// Gender, nationality and birth year are shown after fixed labels; only name and ID number
		// appear without a label.
		holder.genderView.setText("性别:"+dataList.get(position).getXb());
		holder.nationView.setText("民族:"+dataList.get(position).getMz());
		holder.birthYearView.setText("出生年份:"+dataList.get(position).getCsnf());
		// Example: an xsd of 87.5 is shown as the similarity label followed by 87.5%.
		holder.similarityView.setText("相似度:"+dataList.get(position).getXsd()+"%");

		// The photo field xp holds Base64 text; it is decoded to bytes and then to a Bitmap each
		// time the row is bound. BitmapFactory returns null for bytes that are not an image, and
		// the view then shows no bitmap.
		byte[] bytes = Base64.decode(dataList.get(position).getXp(), Base64.DEFAULT);
		Bitmap bb = BitmapFactory.decodeByteArray(bytes, 0 , bytes.length);
		holder.photoView.setImageBitmap(bb);
		return convertView;
	}
	
	private static class ViewHolder {
		TextView nameView;
		TextView idCardView;
		TextView genderView;
		TextView nationView;
		TextView birthYearView;
		TextView similarityView;
		ImageView photoView;
	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		// A null observer is ignored here, so the base class is only asked to unregister a real
		// observer.
		if (observer != null) {
			super.unregisterDataSetObserver(observer);
		}
	}

}
