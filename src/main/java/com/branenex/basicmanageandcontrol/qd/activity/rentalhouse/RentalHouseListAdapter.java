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
     * The holder caches the child views of each row, so findViewById runs only when a row is first
     * inflated.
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
    /**
     * houses is the caller's list itself, not a copy. Changes made to it by the activity show
     * after notifyDataSetChanged.
     */
    private ArrayList<RentalHouseBean> houses;
    private LayoutInflater inflater;

    public RentalHouseListAdapter(Context paramContext,
                                  ArrayList<RentalHouseBean> paramArrayList) {
        this.context = paramContext;
        this.houses = paramArrayList;
        this.inflater = LayoutInflater.from(paramContext);
        this.imageLoader = ImageLoader.getInstance();
        initImageOptions(paramContext);
    }

    private void initImageOptions(Context paramContext) {
        DisplayImageOptions.Builder localDisplayImageOptionsBuilder = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.czfw_pic).showImageForEmptyUri(R.drawable.czfw_pic)
                .imageScaleType(ImageScaleType.EXACTLY).showImageOnFail(R.drawable.czfw_pic).cacheInMemory(true).cacheOnDisk(true)
                .considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565);
        this.imageOptions = localDisplayImageOptionsBuilder.build();
    }

    public int getCount() {
        return this.houses.size();
    }

    public Object getItem(int paramInt) {
        // Returns the boxed position, not the bean. Callers read houses directly.
        return Integer.valueOf(paramInt);
    }

    public long getItemId(int paramInt) {
        return paramInt;
    }

    public View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
        ViewHolder localViewHolder;
        // Views are inflated and looked up only when no recycled view is passed in.
        if (paramView == null) {
            localViewHolder = new ViewHolder();
            paramView = this.inflater.inflate(R.layout.cuzufang_listitem,
                    null);
            localViewHolder.name = ((TextView) paramView
                    .findViewById(R.id.name));
            localViewHolder.numbers = ((TextView) paramView
                    .findViewById(R.id.numbers));
            localViewHolder.address = ((TextView) paramView
                    .findViewById(R.id.address));
            localViewHolder.mark = ((TextView) paramView
                    .findViewById(R.id.mark));
            localViewHolder.picture = ((ImageView) paramView
                    .findViewById(R.id.fwpic));
            localViewHolder.auditStatus = ((TextView) paramView
                    .findViewById(R.id.hlwshbj));
            localViewHolder.auditor = ((TextView) paramView
                    .findViewById(R.id.shr));
            localViewHolder.auditTime = ((TextView) paramView
                    .findViewById(R.id.shsj));
            localViewHolder.auditTimeLayout = ((LinearLayout) paramView
                    .findViewById(R.id.shsj_layout));
            localViewHolder.auditStatusLayout = ((LinearLayout) paramView
                    .findViewById(R.id.hlwshbj_layout));
            paramView.setTag(localViewHolder);
        } else {
            localViewHolder = (ViewHolder) paramView.getTag();
        }
        RentalHouseBean localRentalHouseBean = this.houses
                .get(paramInt);
        localViewHolder.address.setText(localRentalHouseBean.getDzmc());
        localViewHolder.numbers.setText(localRentalHouseBean.getRks());
        localViewHolder.name.setText(localRentalHouseBean.getFzXm());
        // hlwshbj of "1" or empty hides the audit status and time. Any other value shows them,
        // with "0" read as adopted.
        if ((this.houses.get(paramInt).getHlwshbj() == null) || (this.houses.get(paramInt).getHlwshbj().equals("1")) || (this.houses.get(paramInt).getHlwshbj().equals(""))) {
            localViewHolder.auditTimeLayout.setVisibility(View.GONE);
            localViewHolder.auditStatusLayout.setVisibility(View.GONE);
        } else {
            // recycled rows may have had these hidden
            localViewHolder.auditTimeLayout.setVisibility(View.VISIBLE);
            localViewHolder.auditStatusLayout.setVisibility(View.VISIBLE);
            if (this.houses.get(paramInt).getHlwshbj().equals("0"))
                localViewHolder.auditStatus.setText("已采纳");
            else
                localViewHolder.auditStatus.setText("未采纳");
            localViewHolder.auditor.setText(this.houses.get(paramInt).getShr());
            localViewHolder.auditTime.setText(this.houses.get(paramInt).getShsj());
        }
        // sjshbj "N" shows the mark, and null or any other value hides it. Every branch sets
        // visibility because rows are reused.
        String str = this.houses.get(paramInt).getSjshbj();
        if ((str != null) && (str.equals("N")))
            localViewHolder.mark.setVisibility(View.VISIBLE);
        else
            localViewHolder.mark.setVisibility(View.GONE);
        // Only the first comma-separated id is used for the thumbnail. For example, "12,34" gives
        // pkid 12, and an empty fjlist gives an empty pkid.
        String[] arrayOfString = this.houses.get(paramInt)
                .getFjlist().split(",");
        String str2;
        if (arrayOfString.length > 0)
            str2 = arrayOfString[0];
        else
            str2 = "";
        try {
            // Only userId is URL-encoded as UTF-8. pkid is appended as it is.
            String str1 = AppConfig.URL
                    + "mobile/zp/queryThumbnail.do?type=fjxx&userId="
                    + URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8") + "&pkid="
                    + str2;
            this.imageLoader.displayImage(str1, localViewHolder.picture, this.imageOptions);
            return paramView;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return paramView;
    }

    /**
     * Null observers are skipped, because the base observable rejects null.
     */
    public void unregisterDataSetObserver(DataSetObserver paramDataSetObserver) {
        if (paramDataSetObserver != null)
            super.unregisterDataSetObserver(paramDataSetObserver);
    }
}
