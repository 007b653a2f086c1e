/*
 * Caches one grid row's name, phone, committee and edit text views and its delete mark between
 * bind calls.
 */
package com.branenex.basicmanageandcontrol.qd.activity.task;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 网格员管理Activity的网格列表项视图持有者
 */
class WgyViewHolder {
    public TextView nameView, phoneView, committeeView, editView;
    public ImageView deleteView;

}
