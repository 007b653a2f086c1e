/*
 * Feeds a list view with floating-population records, one row per FloatingPopulationBean in the
 * supplied list. The constructor keeps the caller's list and builds the image display options
 * once. getView reuses row views through a ViewHolder stored as each view's tag, then fills in the
 * name and ID number. It shows or hides the review rows according to the review mark, and shows
 * the update marker only when sjshbj is "N". Finally it asks the shared ImageLoader to fetch a
 * thumbnail for the record's first attachment id.
 */
package com.branenex.basicmanageandcontrol.qd.activity.population;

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
import com.branenex.basicmanageandcontrol.qd.bean.FloatingPopulationBean;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.MyApp;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

public class PopulationAdapter extends BaseAdapter {

    /**
     * This is the same list object the caller passed in, not a copy. getCount and getView read it
     * directly, so changes the caller makes to it appear once the adapter redraws.
     */
    private ArrayList<FloatingPopulationBean> list;
    private Context context;
    private LayoutInflater inflater;
    private ImageLoader imageLoader;
    private DisplayImageOptions displayOptions;

    public PopulationAdapter(Context c,ArrayList<FloatingPopulationBean> list){
        this.context = c;
        this.list = list;
        inflater = LayoutInflater.from(context);
        imageLoader = ImageLoader.getInstance();
        initOptions(c);
    }

    /**
     * The ldrk_pic drawable is shown while loading, for an empty URI and when loading fails.
     * Images are cached in memory and on disk, scaled exactly to the target view, rotated
     * according to EXIF data and decoded as RGB_565. RGB_565 takes 2 bytes per pixel instead of 4.
     */
    private void initOptions(Context context) {
        displayOptions = new DisplayImageOptions.Builder()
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
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // Only a newly inflated row needs its child views looked up. A recycled row already
        // carries its ViewHolder as its tag.
        if(convertView == null){
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.renkou_listitem,null);

            holder.nameText = (TextView) convertView.findViewById(R.id.name);
            holder.cardNumText = (TextView) convertView.findViewById(R.id.cardnum);
            holder.markText = (TextView) convertView.findViewById(R.id.mark);
            holder.picImage = (ImageView) convertView.findViewById(R.id.renkoupic);
            holder.hlwshbjText = (TextView) convertView.findViewById(R.id.hlwshbj);
            holder.shrText = (TextView) convertView.findViewById(R.id.shr);
            holder.shsjText = (TextView) convertView.findViewById(R.id.shsj);
            holder.shsjLayout = (LinearLayout) convertView.findViewById(R.id.shsj_layout);
            holder.hlwshbjLayout = (LinearLayout)convertView.findViewById(R.id.hlwshbj_layout);
            convertView.setTag(holder);
        }
        else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.nameText.setText(list.get(position).getXm());
        holder.cardNumText.setText(list.get(position).getGmsfhm());

        //审核标记
        if(list.get(position).getHlwshbj() == null || list.get(position).getHlwshbj().equals("1")
                || list.get(position).getHlwshbj().equals("")){
            // A getHlwshbj() value of null, "1" or "" hides both review rows.
            holder.shsjLayout.setVisibility(View.GONE);
            holder.hlwshbjLayout.setVisibility(View.GONE);
        } else {
            // Both branches set visibility explicitly because a recycled row may still show the
            // state of another record. In this branch "0" shows "已采纳" and any other value shows
            // "未采纳", so "2" gives "未采纳".
            holder.shsjLayout.setVisibility(View.VISIBLE);
            holder.hlwshbjLayout.setVisibility(View.VISIBLE);
            if (list.get(position).getHlwshbj().equals("0")){
                holder.hlwshbjText.setText("已采纳");
            }else {
                holder.hlwshbjText.setText("未采纳");
            }
            holder.shrText.setText(list.get(position).getShr());
            holder.shsjText.setText(list.get(position).getShsj());
        }
        //更新图标的标识
        String sjshbj = list.get(position).getSjshbj();
        // The marker is shown only for exactly "N"; null or any other value hides it. Both cases
        // are set because rows are reused.
        if(sjshbj != null && sjshbj.equals("N")){
            holder.markText.setVisibility(View.VISIBLE);
        }else{
            holder.markText.setVisibility(View.GONE);
        }

        //列表图片
        String fjlist = list.get(position).getFjlist();
        // The first comma-separated part becomes the thumbnail id, so "a1,b2" gives "a1". ""
        // splits into one empty element, so thumbId becomes "". "," splits into an empty array, so
        // the length check keeps thumbId at "".
        String[] split = fjlist.split(",");
        String thumbId = "";
        if(split.length>0){
            thumbId = split[0];
        }
        try {
            // The thumbnail URL carries type=fjxx, the URL-encoded login code, the attachment id
            // as pkid and txlb=rx. The loader shows the result in picImage using the options built
            // in initOptions.
            imageLoader.displayImage(AppConfig.URL+"mobile/zp/queryThumbnail.do?type=fjxx&userId="
                    + URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8")
                    + "&pkid="+thumbId+"&txlb=rx",holder.picImage, displayOptions);

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return convertView;
    }

    private static class ViewHolder{
        TextView nameText, cardNumText, hlwshbjText, shrText, shsjText, markText;
        ImageView picImage;
        LinearLayout shsjLayout, hlwshbjLayout;
    }

    // Only non-null observers are passed on to the base adapter
    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        if (observer != null) {
            super.unregisterDataSetObserver(observer);
        }
    }
}
