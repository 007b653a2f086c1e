/*
 * ListView adapter that draws one row per GoodsBean and reuses row views through a ViewHolder kept
 * in each view's tag. The review block is shown only for hlwshbj values other than null, "" and
 * "1". When type is "xfs", each row gets fixed text and no image request. For any other type, the
 * row shows the bean's category and address, and the thumbnail is loaded through the shared
 * ImageLoader. That thumbnail is keyed by the first attachment id in the bean's comma list.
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
import com.branenex.basicmanageandcontrol.qd.bean.GoodsBean;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.MyApp;

import java.net.URLEncoder;
import java.util.ArrayList;

public class GoodsListAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<GoodsBean> goodsList;
	private LayoutInflater inflater;
	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;
	/**
	 * Compared with "xfs" in getView, so it must not be null.
	 */
	private String type;

	public GoodsListAdapter(Context context,
			ArrayList<GoodsBean> pictureItemInfoList, String type) {
		super();
		this.context = context;
		this.goodsList = pictureItemInfoList;
		this.inflater = LayoutInflater.from(context);

		imageLoader = ImageLoader.getInstance();
		initDisplayOptions(context);
		this.type = type;
	}

	/**
	 * The same drawable is used while loading, for an empty URI and on failure, so a missing
	 * thumbnail looks the same as one still loading.
	 */
	private void initDisplayOptions(Context context) {
		displayOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.jiankongtantou).showImageForEmptyUri(R.drawable.jiankongtantou)
				.imageScaleType(ImageScaleType.EXACTLY)
				.showImageOnFail(R.drawable.jiankongtantou).cacheInMemory(true)
				.cacheOnDisk(true).considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
	}

	@Override
	public int getCount() {
		return goodsList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the GoodsBean, so callers must index goodsList on their
		// own.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A view is inflated only when nothing is recycled; otherwise its holder is taken from the
		// tag set below.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.goods_iteam, null);
			holder.category = (TextView) convertView.findViewById(R.id.fenlei);
			holder.coordX = (TextView) convertView.findViewById(R.id.zuobiaox);
			holder.coordY = (TextView) convertView.findViewById(R.id.zuobiaoy);
			holder.description = (TextView) convertView.findViewById(R.id.miaoshu);
			holder.picView = (ImageView) convertView.findViewById(R.id.jkpic);
			holder.acceptStatus = (TextView) convertView.findViewById(R.id.hlwshbj);
			holder.reviewer = (TextView) convertView.findViewById(R.id.shr);
			holder.reviewTime = (TextView) convertView.findViewById(R.id.shsj);
			
			holder.reviewTimeLayout = (LinearLayout)convertView.findViewById(R.id.shsj_layout);
			holder.acceptLayout = (LinearLayout)convertView.findViewById(R.id.hlwshbj_layout);
			
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Null, "" and "1" all hide the review block; null is checked first so that equals is
		// never called on null.
		if(goodsList.get(position).getHlwshbj() == null || goodsList.get(position).getHlwshbj().equals("1") || goodsList.get(position).getHlwshbj().equals("")){
			holder.reviewTimeLayout.setVisibility(View.GONE);
			holder.acceptLayout.setVisibility(View.GONE);
		}
		else{
			// recycled rows may have been hidden before
			holder.reviewTimeLayout.setVisibility(View.VISIBLE);
			holder.acceptLayout.setVisibility(View.VISIBLE);
			// Only "0" reads as accepted; any other non-empty value except "1", such as "2", reads
			// as not accepted.
			if(goodsList.get(position).getHlwshbj().equals("0")){
				holder.acceptStatus.setText("已采纳");
			}
			else{
				holder.acceptStatus.setText("未采纳");
			}
			holder.reviewer.setText(goodsList.get(position).getShr());
			holder.reviewTime.setText(goodsList.get(position).getShsj());
		}
		
		// This branch sets only the text fields and never touches picView.
		if(type.equals("xfs")){
			holder.category.setText("XFS1000860001");
			holder.description.setText("青岛市四方区香港路10086号");
		} else {
			GoodsBean pictureItemInfo = goodsList.get(position);
			holder.category.setText(pictureItemInfo.getSxjlx_droplb());
			holder.description.setText(pictureItemInfo.getDzQhnxxdz());

			// For example, "a,b" gives id "a"; "," splits to an empty array, which leaves id as
			// "".
			String[] fj = goodsList.get(position).getFjlist().split(",");
			String id = "";
			if (fj.length > 0) {
				id = fj[0];
			}
			// The URL is URL + thumbnail path + encoded login code + pkid. Any exception is
			// swallowed, so that row gets no new image request.
			try {
				imageLoader.displayImage(
						AppConfig.URL
								+ "mobile/zp/queryThumbnail.do?type=fjxx&userId="
								+ URLEncoder.encode(
										MyApp
												.getValue("logincode"),
										"utf-8") + "&pkid=" + id, holder.picView,
						displayOptions);

			} catch (Exception e) {

			}
		}
		return convertView;
	}

	private static class ViewHolder {
		TextView description;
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

	/**
	 * A null observer is ignored instead of being passed to the base class.
	 */
	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		if (observer != null) {
			super.unregisterDataSetObserver(observer);
		}
	}

}
