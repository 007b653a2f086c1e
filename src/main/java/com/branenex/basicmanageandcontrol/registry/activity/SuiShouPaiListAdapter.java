/*
 * Turns SuiShouPaiBean records into list rows that show a title, a capture time, the bz text and a
 * thumbnail. getView reuses recycled rows through a holder stored in the row's tag and cuts the
 * time string to 16 characters. It then asks the shared Universal Image Loader instance to load,
 * from the server, the thumbnail of the record's first attachment, with the URL-encoded login code
 * in the query. Display options are built once in the constructor. They show ssp_pic while
 * loading, for an empty URI and on failure, and they cache images in memory and on disk.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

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
import com.branenex.basicmanageandcontrol.qd.bean.SuiShouPaiBean;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.MyApp;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * 随手拍-列表数据适配器
 * 
 *
 */
public class SuiShouPaiListAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<SuiShouPaiBean> beans;
	private LayoutInflater inflater;
	private DisplayImageOptions displayOptions;
	private ImageLoader imageLoader;

	public SuiShouPaiListAdapter(Context context, ArrayList<SuiShouPaiBean> 
	beans) {
		this.context = context;
		this.beans = beans;
		inflater = LayoutInflater.from(context);
		imageLoader = ImageLoader.getInstance();
		initDisplayOptions(context);
	}

	/**
	 * RGB_565 uses two bytes per pixel instead of four for ARGB_8888, which halves the memory per
	 * thumbnail. EXACTLY scales the decoded image to the target view size. considerExifParams
	 * rotates photos according to their EXIF orientation.
	 */
	private void initDisplayOptions(Context context) {
		displayOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.ssp_pic)
				.showImageForEmptyUri(R.drawable.ssp_pic)
				.imageScaleType(ImageScaleType.EXACTLY).showImageOnFail(R.drawable.ssp_pic).cacheInMemory(true)
				.cacheOnDisk(true).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).build();
	}

	@Override
	public int getCount() {
		return beans.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position, not the SuiShouPaiBean; callers look records up in the bean list
		// themselves.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SuiShouPaiListItemHolder holder;
		if (convertView == null) {
			holder = new SuiShouPaiListItemHolder();
			convertView = inflater.inflate(R.layout.suishoupai_listitem, null);
			holder.title = (TextView) convertView.findViewById(R.id.name);
			holder.time = (TextView) convertView.findViewById(R.id.cjsj);
			holder.cardNum = (TextView) convertView.findViewById(R.id.cardnum);
			holder.thumbnail = (ImageView) convertView.findViewById(R.id.renkoupic);
			convertView.setTag(holder);
		} else {
			holder = (SuiShouPaiListItemHolder) convertView.getTag();
		}
		String time = beans.get(position).getCjsj();
		if (time != null) {
			// A time longer than 16 characters is cut to its first 16. For example, a 19-character
			// value keeps 16, and a 10-character value is shown whole.
			if (time.length() > 16) {
				holder.time.setText(time.substring(0, 16));
			} else {
				holder.time.setText(time);
			}
		}
		holder.title.setText(beans.get(position).getTitle());
		holder.cardNum.setText(beans.get(position).getBz());
		
		String thumbnail = beans.get(position).getFjlist();
		// The attachment ids are comma-separated, and only the first id is used. A value with no
		// comma is used whole. An empty string splits into one empty element, so the pkid
		// parameter is sent empty and the loader falls back to its placeholder images.
		String[] imgUrl = thumbnail.split(",");
		String tempThumbnail = "";
		if (imgUrl.length > 0) {
			tempThumbnail = imgUrl[0]; 
			// 默认取拍摄的第1张照片来展示缩略图
		}
		
		try {
			imageLoader.displayImage(AppConfig.URL
					+ "mobile/zp/queryThumbnail.do?type=fjxx&userId="+URLEncoder.encode(MyApp.getSetting("logincode"), "utf-8")+"&pkid="
					+ tempThumbnail, holder.thumbnail, displayOptions);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return convertView;
	}

	/**
	 * 以下是类的数据结构定义
	 */
	private static class SuiShouPaiListItemHolder {
		TextView title;
		TextView time;
		TextView cardNum;
		ImageView thumbnail;
	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		if (null != observer) {
			super.unregisterDataSetObserver(observer);
		}
	}
}
