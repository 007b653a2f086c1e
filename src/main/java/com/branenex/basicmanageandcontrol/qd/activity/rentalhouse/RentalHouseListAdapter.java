/*
 * Binds the houses list to cuzufang_listitem rows and keeps each row's views in a ViewHolder
 * stored in its tag. Each row shows address, people count and name, and it shows or hides an audit
 * block and a mark from the bean's flags. A thumbnail of the first attachment loads through
 * Universal Image Loader, with czfw_pic shown while loading, for an empty URI and on failure. The
 * list passed in is stored, not copied, so changes the caller makes appear after
 * notifyDataSetChanged.
 */
package com.branenex.basicmanageandcontrol.qd.activity.rentalhouse;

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
import com.branenex.basicmanageandcontrol.qd.bean.RentalHouseBean;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.MyApp;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * 租房列表的适配器
 */
public class RentalHouseListAdapter extends BaseAdapter {

    /**
     * Caches a row's child views, so findViewById runs only when a row is first inflated.
     */
    private static class ViewHolder {
        TextView auditStatus;
        TextView auditTime;
        LinearLayout auditStatusLayout;
        LinearLayout auditTimeLayout;
        TextView auditor;
        TextView address;
        TextView mark;
        TextView name;
        TextView numbers;
        ImageView picture;
    }

    private Context context;
    private ImageLoader imageLoader;
    private DisplayImageOptions imageOptions;
    private ArrayList<RentalHouseBean> houses;
    private LayoutInflater inflater;

    public RentalHouseListAdapter(Context context,
                                  ArrayList<RentalHouseBean> houses) {
        this.context = context;
        this.houses = houses;
        this.inflater = LayoutInflater.from(context);
        this.imageLoader = ImageLoader.getInstance();
        initImageOptions(context);
    }

    /**
     * RGB_565 uses two bytes per pixel instead of four. Loaded images are cached both in memory
     * and on disk.
     */
    private void initImageOptions(Context context) {
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.czfw_pic).showImageForEmptyUri(R.drawable.czfw_pic)
                .imageScaleType(ImageScaleType.EXACTLY).showImageOnFail(R.drawable.czfw_pic).cacheInMemory(true).cacheOnDisk(true)
                .considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565);
        this.imageOptions = builder.build();
    }

    public int getCount() {
        return this.houses.size();
    }

    /**
     * Returns the position boxed as an Integer, not the RentalHouseBean at that position.
     */
    public Object getItem(int position) {
        return Integer.valueOf(position);
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * Recycled rows keep the state left by an earlier bean, so each visibility below is set in
     * both branches.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = this.inflater.inflate(R.layout.cuzufang_listitem,
                    null);
            holder.name = ((TextView) convertView
                    .findViewById(R.id.name));
            holder.numbers = ((TextView) convertView
                    .findViewById(R.id.numbers));
            holder.address = ((TextView) convertView
                    .findViewById(R.id.address));
            holder.mark = ((TextView) convertView
                    .findViewById(R.id.mark));
            holder.picture = ((ImageView) convertView
                    .findViewById(R.id.fwpic));
            holder.auditStatus = ((TextView) convertView
                    .findViewById(R.id.hlwshbj));
            holder.auditor = ((TextView) convertView
                    .findViewById(R.id.shr));
            holder.auditTime = ((TextView) convertView
                    .findViewById(R.id.shsj));
            holder.auditTimeLayout = ((LinearLayout) convertView
                    .findViewById(R.id.shsj_layout));
            holder.auditStatusLayout = ((LinearLayout) convertView
                    .findViewById(R.id.hlwshbj_layout));
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        RentalHouseBean bean = this.houses
                .get(position);
        holder.address.setText(bean.getDzmc());
        holder.numbers.setText(bean.getRks());
        holder.name.setText(bean.getFzXm());
        // The audit block is hidden when Hlwshbj is null, empty or "1". A value of "0" shows 已采纳
        // and any other value shows 未采纳; for example, "2" shows the block with 未采纳.
        if ((this.houses.get(position).getHlwshbj() == null) || (this.houses.get(position).getHlwshbj().equals("1")) || (this.houses.get(position).getHlwshbj().equals(""))) {
            holder.auditTimeLayout.setVisibility(View.GONE);
            holder.auditStatusLayout.setVisibility(View.GONE);
        } else {
            // recycled rows may have had these hidden
            holder.auditTimeLayout.setVisibility(View.VISIBLE);
            holder.auditStatusLayout.setVisibility(View.VISIBLE);
            if (this.houses.get(position).getHlwshbj().equals("0"))
                holder.auditStatus.setText("已采纳");
            else
                holder.auditStatus.setText("未采纳");
            holder.auditor.setText(this.houses.get(position).getShr());
            holder.auditTime.setText(this.houses.get(position).getShsj());
        }
        // The mark is visible only when Sjshbj is exactly "N". A null or any other value hides it.
        String sjshbj = this.houses.get(position).getSjshbj();
        if ((sjshbj != null) && (sjshbj.equals("N")))
            holder.mark.setVisibility(View.VISIBLE);
        else
            holder.mark.setVisibility(View.GONE);
        // Only the first comma-separated id of Fjlist is used. For example, "a1,b2" gives pkid
        // "a1", and an empty Fjlist splits to one empty string, so pkid is "".
        String[] pkids = this.houses.get(position)
                .getFjlist().split(",");
        String pkid;
        // A Fjlist made only of commas, such as ",", splits to an empty array, so this fallback
        // sets pkid to "".
        if (pkids.length > 0)
            pkid = pkids[0];
        else
            pkid = "";
        try {
            // The login code is URL-encoded as UTF-8, while pkid is appended unencoded after
            // AppConfig.URL and the thumbnail path.
            String thumbnailUrl = AppConfig.URL
                    + "mobile/zp/queryThumbnail.do?type=fjxx&userId="
                    + URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8") + "&pkid="
                    + pkid;
            // displayImage loads asynchronously, so the row is returned at once and shows the
            // placeholder until the bitmap arrives.
            this.imageLoader.displayImage(thumbnailUrl, holder.picture, this.imageOptions);
            return convertView;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return convertView;
    }

    /**
     * Passes the observer on to BaseAdapter only when it is not null.
     */
    public void unregisterDataSetObserver(DataSetObserver observer) {
        if (observer != null)
            super.unregisterDataSetObserver(observer);
    }
}
