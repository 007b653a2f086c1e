/*
 * Groups the name, phone, edit and committee text views and the check box of one selectable row.
 */
package com.branenex.basicmanageandcontrol.qd.activity.task;

import android.widget.CheckBox;
import android.widget.TextView;

/**
 * 网格员选择列表项视图
 */
class CheckableItemViewHolder {
    public TextView nameView;
    public TextView phoneView;
    public TextView editView;
    public TextView committeeView;
    public CheckBox checkBox;
}
