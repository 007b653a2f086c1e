/*
 * Feeds a list view with one row per QiyeBean, using the list it was given by reference rather
 * than a copy. getView reuses rows through a ViewHolder stored as the row's tag. It fills the
 * name, type and address text, then shows or hides the audit and contact block according to
 * getHlwshbj. Finally it asks the shared ImageLoader to fetch the row's first attachment from the
 * server. getCount reads the list live, so changes to that list appear once the adapter is
 * notified.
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
import com.branenex.basicmanageandcontrol.qd.bean.QiyeBean;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.MyApp;

import java.net.URLEncoder;
import java.util.ArrayList;

public class CompanyListAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private ArrayList<QiyeBean> dataList;
    private ImageLoader imageLoader;
    /**
     * Built once in initImageOptions and reused for every row's image request.
     */
    private DisplayImageOptions displayOptions;
    private Context context;

    public CompanyListAdapter(Context context, ArrayList<QiyeBean> list) {
        this.context = context;
        this.dataList = list;
        inflater = LayoutInflater.from(context);
        imageLoader = ImageLoader.getInstance();
        initImageOptions(context);
    }

    /**
     * Uses the same placeholder drawable while loading, for an empty URI and on failure. Images
     * are cached in memory and on disk, decoded as RGB_565 at two bytes per pixel, and EXIF
     * orientation is honoured.
     */
    private void initImageOptions(Context context) {
        displayOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.xfs_pic)
                .showImageForEmptyUri(R.drawable.xfs_pic)
                .imageScaleType(ImageScaleType.EXACTLY)
                .showImageOnFail(R.drawable.xfs_pic)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    /**
     * Returns the position itself rather than the QiyeBean, so callers of getItem receive an
     * Integer.
     */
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
        ViewHolder holder = null;
        // Child views are inflated and looked up only for a fresh row; a recycled row reuses the
        // holder kept in its tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.qiye_iteam, null);
            holder.nameView = ((TextView) convertView.findViewById(R.id.name));
            holder.typeView = ((TextView) convertView.findViewById(R.id.leixing));
            holder.addressView = ((TextView) convertView.findViewById(R.id.address));
            holder.imageView = ((ImageView) convertView.findViewById(R.id.jkpic));
            holder.auditStatusView = ((TextView) convertView.findViewById(R.id.hlwshbj));
            holder.contactView = ((TextView) convertView.findViewById(R.id.shr));
            holder.contactPhoneView = ((TextView) convertView.findViewById(R.id.shsj));
            holder.contactPhoneLayout = ((LinearLayout) convertView.findViewById(R.id.shsj_layout));
            holder.auditStatusLayout = ((LinearLayout) convertView.findViewById(R.id.hlwshbj_layout));

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        QiyeBean bean = dataList.get(position);
        holder.nameView.setText(bean.getDwmc());
        holder.typeView.setText(bean.getDwlx_droplb());
        holder.addressView.setText(bean.getDwdzQhnxxdz());
        // A null, "1" or empty getHlwshbj hides both the contact-phone and audit-status layouts.
        // Any other value shows them: for example "0" sets 已采纳, while "2" sets 未采纳.
        if (dataList.get(position).getHlwshbj() == null
                || dataList.get(position).getHlwshbj().equals("1")
                || dataList.get(position).getHlwshbj().equals("")) {
            holder.contactPhoneLayout.setVisibility(View.GONE);
            holder.auditStatusLayout.setVisibility(View.GONE);

        } else {
            // recycled rows may have had these layouts hidden
            holder.contactPhoneLayout.setVisibility(View.VISIBLE);
            holder.auditStatusLayout.setVisibility(View.VISIBLE);
            if (dataList.get(position).getHlwshbj().equals("0")) {
                holder.auditStatusView.setText("已采纳");
            } else {
                holder.auditStatusView.setText("未采纳");
            }
            holder.contactView.setText(dataList.get(position).getShr());
            holder.contactPhoneView.setText(dataList.get(position).getShsj());
        }

        // Only the first comma-separated attachment id is used, so "12,34" gives "12". A value
        // made only of commas splits to an empty array, and the id then falls back to an empty
        // string.
        String[] fileIds = dataList.get(position).getFjlist().split(",");
        String firstFileId = fileIds.length > 0 ? fileIds[0] : "";
        // The saved login code is URL-encoded into the userId parameter. If anything in this block
        // throws, the exception is swallowed and the row gets no image request.
        try {
            imageLoader.displayImage(
                    AppConfig.URL + "mobile/zp/queryOne.do?type=fjxx&userId="
                            + URLEncoder.encode(MyApp.getSavedValue("logincode"), "utf-8")
                            + "&pkid=" + firstFileId,
                    holder.imageView, displayOptions);
        } catch (Exception e) {
            // do nothing
        }

        return convertView;
    }

    /**
     * Skips the call to super when the observer is null.
     */
    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        if (observer != null) {
            super.unregisterDataSetObserver(observer);
        }
    }

    /**
     * Caches a row's child views so getView can skip findViewById on recycled rows.
     */
    private static class ViewHolder {
        TextView nameView;
        TextView addressView;
        ImageView imageView;
        TextView typeView;
        TextView auditStatusView;
        TextView contactView;
        TextView contactPhoneView;
        LinearLayout contactPhoneLayout;
        LinearLayout auditStatusLayout;
    }
}
