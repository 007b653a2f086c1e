/*
 * Shows a list of DaoJuBean items as rows built from the daoju_listitem layout. Each row's name
 * and variety text come from the bean at its position. Recycled rows are reused: a ViewHolder is
 * stored as the row's tag, so the child views are found only once per row. The image display
 * options are built once, in the constructor.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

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
import com.branenex.basicmanageandcontrol.qd.bean.DaoJuBean;

import java.util.ArrayList;

public class DaoJuListAdapter extends BaseAdapter {

	private Context context;
    /**
     * The caller's list is kept by reference, not copied, so getCount and getView always read its
     * current contents. A null list makes getCount throw.
     */
    private ArrayList<DaoJuBean> items;
    private LayoutInflater inflater;
    /**
     * Built once per adapter by initOptions and shared by every row.
     */
    private DisplayImageOptions options;
    private ImageLoader imageLoader;
    
    public DaoJuListAdapter(Context context,ArrayList<DaoJuBean> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
        imageLoader = ImageLoader.getInstance();
        initOptions(context);
    }

    /**
     * Shows the same placeholder drawable while loading, for an empty URI and on failure. Images
     * are scaled exactly to the target size and cached in memory and on disk, and EXIF orientation
     * is applied. RGB_565 uses 2 bytes per pixel instead of the 4 that ARGB_8888 needs.
     */
    private void initOptions(Context context) {
    	options = new DisplayImageOptions.Builder()
    			.showImageOnLoading(R.drawable.ssp_pic)
    			.showImageForEmptyUri(R.drawable.ssp_pic)
    			.imageScaleType(ImageScaleType.EXACTLY)
    			.showImageOnFail(R.drawable.ssp_pic)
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
        // Returns the boxed position, not the bean, so callers must index items themselves.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
    	
    	ViewHolder holder;
        // A null view means the list has no recycled row, so one is inflated and its holder is
        // attached as the tag. Otherwise the tag holds the holder.
        if (view == null) {
        	holder = new ViewHolder();
            view = inflater.inflate(R.layout.daoju_listitem, null);
            holder.nameView = (TextView) view.findViewById(R.id.name);
            holder.varietyView = (TextView) view.findViewById(R.id.pinzhong);
            holder.picture = (ImageView)view.findViewById(R.id.pic);
            view.setTag(holder);
        } else {
        	holder = (ViewHolder) view.getTag();
        }
        
        // Position must be below items.size(), as getCount reports it. Both fields are set on
        // every call, so a recycled row never keeps the text of its earlier item.
        holder.nameView.setText(items.get(position).getDjmc());
        holder.varietyView.setText(items.get(position).getDjpz());
        return view;
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        // A null observer is ignored instead of being passed to the base class.
        if (observer != null) {
            super.unregisterDataSetObserver(observer);
        }
    }
    
    private static class ViewHolder {
        ImageView picture;
        TextView nameView;
        TextView varietyView;
    }
}
