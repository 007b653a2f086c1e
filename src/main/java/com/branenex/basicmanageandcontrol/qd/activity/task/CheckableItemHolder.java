/*
 * Groups the four text views and one check box that make up a single checkable list row.
 */
package com.branenex.basicmanageandcontrol.qd.activity.task;

import android.widget.CheckBox;
import android.widget.TextView;

class CheckableItemHolder {
    public TextView nameView;
    public TextView phoneView;
    public TextView editView;
    public TextView committeeView;
    public CheckBox checkBox;
}
