/*
 * ListView adapter for XfsBean rows that reuses row views through a ViewHolder kept in each view's
 * tag. Each row shows the bean's category and address and an optional review block. It also shows
 * a picture loaded through the shared ImageLoader by the first attachment id in the bean's comma
 * list. The review block is hidden for hlwshbj values null, "" and "1", and shown for any other
 * value.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods;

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
import com.branenex.basicmanageandcontrol.qd.bean.XfsBean;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.MyApp;

import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * 
 * 查消防栓
 */
public class XfsAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<XfsBean> list;
	private LayoutInflater inflater;
	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;

	public XfsAdapter(Context context, ArrayList<XfsBean> list) {
		super();
		this.context = context;
		this.list = list;
		this.inflater = LayoutInflater.from(context);

		imageLoader = ImageLoader.getInstance();
		initDisplayOptions(context);
	}

	private void initDisplayOptions(Context context) {
		// One drawable is used while loading, for an empty URI and on failure.
		displayOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.xiaofangshuan).showImageForEmptyUri(R.drawable.xiaofangshuan)
				.imageScaleType(ImageScaleType.EXACTLY)
				.showImageOnFail(R.drawable.xiaofangshuan).cacheInMemory(true)
				.cacheOnDisk(true).considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position, not the XfsBean.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Inflates only when no recycled view is given, and reuses the holder from the tag
		// otherwise.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.xfs_iteam, null);
			holder.category = (TextView) convertView.findViewById(R.id.fenlei);
			holder.coordX = (TextView) convertView.findViewById(R.id.zuobiaox);
			holder.coordY = (TextView) convertView.findViewById(R.id.zuobiaoy);
			holder.picView = (ImageView) convertView.findViewById(R.id.jkpic);
			holder.acceptStatus = (TextView) convertView.findViewById(R.id.hlwshbj);
			holder.reviewer = (TextView) convertView.findViewById(R.id.shr);
			holder.reviewTime = (TextView) convertView.findViewById(R.id.shsj);
			
			holder.reviewTimeLayout = (LinearLayout)convertView.findViewById(R.id.shsj_layout);
			holder.acceptLayout = (LinearLayout)convertView.findViewById(R.id.hlwshbj_layout);
			convertView.setTag(holder);
		}else {
			holder = (ViewHolder)convertView.getTag();
		}
		XfsBean bean = list.get(position);
		holder.category.setText(bean.getYwyc_droplb());
		// The address goes into coordX; coordY is never set here.
		holder.coordX.setText(bean.getDzQhnxxdz());

		// Null is tested first so that the equals calls are never made on null.
		if(list.get(position).getHlwshbj() == null || list.get(position).getHlwshbj().equals("1") || list.get(position).getHlwshbj().equals("")){
			holder.reviewTimeLayout.setVisibility(View.GONE);
			holder.acceptLayout.setVisibility(View.GONE);
		}
		else{
			// recycled rows may have been hidden before
			holder.reviewTimeLayout.setVisibility(View.VISIBLE);
			holder.acceptLayout.setVisibility(View.VISIBLE);
			// Only "0" shows as accepted; any other non-empty value other than "1" shows as not
			// accepted.
			if(list.get(position).getHlwshbj().equals("0")){
				holder.acceptStatus.setText("已采纳");
			}
			else{
				holder.acceptStatus.setText("未采纳");
			}
			holder.reviewer.setText(list.get(position).getShr());
			holder.reviewTime.setText(list.get(position).getShsj());
		}
		
		// For example, "p1,p2" gives id "p1"; "," splits to an empty array, so id stays "".
		String[] fj = list.get(position).getFjlist().split(",");
		String id="";
		if (fj.length>0) {
			id = fj[0];
		}
		
		// The URL is built from AppConfig.URL, the queryOne path, the encoded login code and the
		// pkid. Any exception is swallowed, so that row gets no new image request.
		try {
			imageLoader.displayImage(
					AppConfig.URL
							+ "mobile/zp/queryOne.do?type=fjxx&userId="
							+ URLEncoder.encode(
									MyApp
											.getValue("logincode"),
									"utf-8") + "&pkid=" + id,
					holder.picView, displayOptions);
			
		} catch (Exception e) {

		}
		
		return convertView;
	}
	
	private static class ViewHolder{
		TextView category;
		TextView coordX;
		TextView coordY;
		ImageView picView;
		
		TextView acceptStatus;
		TextView reviewer;
		TextView reviewTime;
		LinearLayout reviewTimeLayout;
		LinearLayout acceptLayout;
	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		// A null observer is ignored instead of being passed to the base class.
		if (observer != null) {
			super.unregisterDataSetObserver(observer);
		}
	}

}
