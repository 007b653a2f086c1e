/*
 * Adapter that turns YuangongBean items into renkou_listitem rows showing xm, gmsfhm, a review
 * block and a thumbnail loaded by Universal Image Loader. Each row caches its child views in a
 * ViewHolder stored as the view's tag, so findViewById runs only when a row is first inflated. The
 * items list is kept by reference, so changes to that list appear after notifyDataSetChanged. The
 * thumbnail URL is built from AppConfig.URL, the logincode preference and the first id in the
 * item's fjlist.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.qd.bean.YuangongBean;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.MyApp;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

public class YuangongListAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private Context context;
	private ArrayList<YuangongBean> items;
	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;

	public YuangongListAdapter(Context context, ArrayList<YuangongBean> items){
		this.context = context;
		this.items = items;
		this.inflater = LayoutInflater.from(context);
		// getInstance returns the library's single loader, which must be initialised before
		// displayImage is called.
		this.imageLoader = ImageLoader.getInstance();
		this.initDisplayOptions(context);
	}

	private void initDisplayOptions(Context context) {
		// ldrk_pic is shown while loading, for an empty URI and on failure; images are cached in
		// memory and on disk and decoded as RGB_565 to halve their memory per pixel against
		// ARGB_8888.
		this.displayOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.ldrk_pic)
				.showImageForEmptyUri(R.drawable.ldrk_pic)
				.imageScaleType(ImageScaleType.EXACTLY)
				.showImageOnFail(R.drawable.ldrk_pic)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.build();
	}
	    
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position rather than the bean, so YuangongItemClickListener reads
		// yuangongList itself.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A row is inflated only when no recycled view is offered; otherwise the cached holder is
		// reused.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.renkou_listitem, null);
			holder.nameView = (TextView) convertView.findViewById(R.id.name);
			holder.cardNumView = (TextView) convertView.findViewById(R.id.cardnum);
			holder.photoView = (ImageView) convertView.findViewById(R.id.renkoupic);
			holder.hlwshView = (TextView) convertView.findViewById(R.id.hlwshbj);
			holder.shrView = (TextView) convertView.findViewById(R.id.shr);
			holder.shsjView = (TextView) convertView.findViewById(R.id.shsj);
			holder.shsjLayout = (LinearLayout) convertView.findViewById(R.id.shsj_layout);
			holder.hlwshLayout = (LinearLayout) convertView.findViewById(R.id.hlwshbj_layout);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		holder.nameView.setText(items.get(position).getXm().toString());
		holder.cardNumView.setText(items.get(position).getGmsfhm().toString());
		// A null, empty or "1" hlwshbj hides both review rows, and any other value shows them,
		// labelled 已采纳 for "0" and 未采纳 otherwise. Both branches set visibility because a recycled
		// row keeps the previous row's state.
		if(items.get(position).getHlwshbj()==null||items.get(position).getHlwshbj().equals("1")||items.get(position).getHlwshbj().equals("")){
			holder.shsjLayout.setVisibility(View.GONE);
			holder.hlwshLayout.setVisibility(View.GONE);
		} else{
			holder.shsjLayout.setVisibility(View.VISIBLE);
			holder.hlwshLayout.setVisibility(View.VISIBLE);
			if(items.get(position).getHlwshbj().equals("0")){
				holder.hlwshView.setText("已采纳");
			} else{
				holder.hlwshView.setText("未采纳");
			}
			holder.shrView.setText(items.get(position).getShr());
			holder.shsjView.setText(items.get(position).getShsj());
		}

		// For "a,b" the thumbnail id is "a"; an fjlist made only of commas splits to an empty
		// array, which the length check turns into an empty id.
		String[] fjlist = items.get(position).getFjlist().split(",");
		String thumbPkid = fjlist.length>0?fjlist[0]:"";

		String url = null;
		try {
			// Only logincode is URL-encoded; thumbPkid is appended as it stands.
			url = AppConfig.URL+"mobile/zp/queryThumbnail.do?type=fjxx&userId="+ URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8")+"&pkid="+thumbPkid+"&txlb=rx";
			this.imageLoader.displayImage(url, holder.photoView, displayOptions);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		
		return convertView;
	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		// A null observer is skipped because DataSetObservable throws IllegalArgumentException on
		// null.
		if (observer != null) {
			super.unregisterDataSetObserver(observer);
		}
	}

	/**
	 * Holds the child views of one inflated row and is reused through the view tag.
	 */
	private static class ViewHolder {
		TextView nameView;
		TextView cardNumView;
		ImageView photoView;
		TextView hlwshView;
		TextView shsjView;
		TextView shrView;
		LinearLayout shsjLayout;
		LinearLayout hlwshLayout;
	}
}
