/*
 * Backs a GridView with a list of WgyBean rows and drives a confirm-then-post flow for changing
 * one row's user state. A row's delete mark stores that row's index in pos and shows a shared
 * popup. The popup's confirm button calls toggleStatus, which posts that row's id, and
 * WgyDeleteHandler removes the row at pos on success. The list, pos, popup and grid are
 * package-visible and are read directly by those listener and handler classes.
 */
package com.branenex.basicmanageandcontrol.qd.activity.task;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.qd.bean.WgyBean;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.MyApp;

import java.util.List;

/**
 * 网格员列表适配器
 */
public class WgyAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private Context context;

    /**
     * Index of the row whose delete mark was last clicked, -1 before any click; it stays set after
     * the popup closes.
     */
    int pos = -1;
    PopupWindow popupWindow;
    GridView gridView;
    List<WgyBean> wgyList;

    public WgyAdapter(List<WgyBean> wg, Context appContext, GridView gv) {
        wgyList = wg;
        context = appContext;
        gridView = gv;
        // The popup is built once per adapter and shared by every row.
        initPopup();
        inflater = LayoutInflater.from(context);
    }

    private void initPopup() {

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_wgy,
                null);
        TextView button01 = (TextView) view.findViewById(R.id.button01);
        TextView button02 = (TextView) view.findViewById(R.id.button02);

        button01.setOnClickListener(new WgyPopupCancelListener(this));

        button02.setOnClickListener(new WgyPopupConfirmListener(this));

        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setAnimationStyle(R.style.AppBaseTheme);
        popupWindow.setFocusable(true);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the grid shows no rows instead of failing.
        if (wgyList != null && wgyList.size() > 0) {
            return wgyList.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        return wgyList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids shift when a row is removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        //初始化视图持有者
        WgyViewHolder holder;
        // Rows are inflated only when no recycled view is given; a recycled view already carries
        // its holder in its tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.items_wgy, null);
            holder = new WgyViewHolder();
            holder.nameView = (TextView) convertView.findViewById(R.id.name);
            holder.phoneView = (TextView) convertView
                    .findViewById(R.id.phonenumber);
            holder.committeeView = (TextView) convertView.findViewById(R.id.jwh);
            holder.deleteView = (ImageView) convertView
                    .findViewById(R.id.delete_markView);
            holder.editView = (TextView) convertView.findViewById(R.id.bianji);
            convertView.setTag(holder);
        } else {
            holder = (WgyViewHolder) convertView.getTag();
        }

        // 设置网格员信息
        holder.nameView.setText(wgyList.get(position).getName());
        holder.phoneView.setText(wgyList.get(position).getLxdh());
        holder.committeeView.setText(wgyList.get(position).getSssqjwh_droplb());
        // 点击删除标记时弹出确认窗口
        holder.deleteView.setOnClickListener(new WgyItemClickListener(this, position));

        return convertView;

    }

    /**
     * Posts the row at pos with userState 3 to startOrStop.do; pos must be set first, and the row
     * is removed only when WgyDeleteHandler gets status 0.
     */
    protected void toggleStatus() {

        com.loopj.android.http.RequestParams params = new com.loopj.android.http.RequestParams();
        params.put("userState", 3);
        params.put("selections", wgyList.get(pos).getId());
        params.put("userId", MyApp.getPreference("logincode"));

        String url = new StringBuilder(String.valueOf(AppConfig.URL)).append(
                "mobile/userInfo/startOrStop.do?").toString();

        MyApp.showProgressDialog(context);

        MyApp.httpClient.post(url, params, new WgyDeleteHandler(this));
    }

}
