/*
 * Row holder used by BaseViewHolderAdapter. It inflates the row layout once and stores itself as
 * the root view's tag, so a recycled view hands back the same holder. It caches looked-up child
 * views by id in a SparseArray. The setters find children through that cache, and loadThumbnail
 * builds a thumbnail URL and hands it to the shared ImageLoader instance.
 */
package com.branenex.basicmanageandcontrol.address.view;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.MyApp;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class ItemViewHolder {
	private View rootView;
	private ImageLoader imageLoader;
	private final SparseArray<View> views = new SparseArray<View>();

	private ItemViewHolder(Context context, ViewGroup parent, int layoutRes,
			int position) {
		// Inflating with the parent but attachToRoot false gives the row the parent's layout
		// params without adding it; the ListView adds the returned view itself.
		rootView = LayoutInflater.from(context).inflate(layoutRes, parent,
				false);
		rootView.setTag(this);
		imageLoader = ImageLoader.getInstance();
	}

	public static ItemViewHolder obtain(Context context, View convertView,
			ViewGroup parent, int layoutRes, int position) {
		// A recycled convertView must have been created by this class, since its tag is cast to
		// ItemViewHolder.
		if (convertView == null) {
			return new ItemViewHolder(context, parent, layoutRes,
					position);
		} else {
			return (ItemViewHolder) convertView.getTag();
		}
	}

	public void setVisibility2(int viewId, int state) {
		View view = findView(viewId);
		view.setVisibility(state);
	}

	/**
	 * 图片路径拼接和显示,异常由调用者抛出
	 * 
	 * @param viewId
	 * @param pkid
	 * @param options
	 * @throws UnsupportedEncodingException
	 */
	public void loadThumbnail(int viewId, String pkid, DisplayImageOptions options)
			throws UnsupportedEncodingException {
		// The URL is built as AppConfig.URL plus the query path, the URL-encoded logincode and pkid.
		// pkid is appended as given.
		ImageView image = (ImageView) findView(viewId);
		StringBuffer sb = new StringBuffer();

		// 联网读图片配置
		sb.append(AppConfig.URL);
		sb.append("mobile/zp/queryThumbnail.do?type=fjxx&userId=");
		sb.append(URLEncoder.encode(MyApp.getValue("logincode"), "utf-8"));
		sb.append("&pkid=").append(pkid);

		imageLoader.displayImage(sb.toString(), image, options);
	}

	public void setText2(int viewId, String value) {
		TextView textView = (TextView) findView(viewId);
		textView.setText(value);
	}

	@SuppressWarnings("unchecked")
	public <T extends View> T findView(int viewId) {
		View view = views.get(viewId);
		// The first lookup of an id searches the view tree and later ones come from the cache. An
		// id that is not found stores null, so it is searched again on the next call.
		if (view == null) {
			view = rootView.findViewById(viewId);
			views.put(viewId, view);
		}
		return (T) view;
	}

	public View getRootView() {
		return rootView;
	}
}
