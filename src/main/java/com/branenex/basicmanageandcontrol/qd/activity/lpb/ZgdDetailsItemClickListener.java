/*
 * Item-click handler for a nested room grid inside one row of a details list. It looks up the
 * tapped ZgdFw in the inner adapter and reports the row and item positions to the outer adapter's
 * listener, if any. It then opens ZgdInfoActivity with the room as an extra.
 */
package com.branenex.basicmanageandcontrol.qd.activity.lpb;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity.ZgdInfoActivity;
import com.branenex.basicmanageandcontrol.qd.bean.ZgdFw;

class ZgdDetailsItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Index of the outer row this handler was built for, fixed at construction; the tapped item's
     * index arrives as position1.
     */
    private final int position;
    final ZgdDetailsListParentsAdapter adapter;

    ZgdDetailsItemClickListener(ZgdDetailsListParentsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position1, long id) {
        // The local variable shadows the field, which is why the outer adapter is reached through
        // this.adapter below.
        ZgdFwAdapter adapter = (ZgdFwAdapter) parent.getAdapter();
        ZgdFw zgdFw = adapter.getFw(position1);

        Intent it = new Intent();
        it.putExtra("zgdfw", zgdFw);
        it.setClass(this.adapter.context, ZgdInfoActivity.class);
        // The positions are reported before the new screen starts, so the listener can record them
        // first.
        if (this.adapter.positionListener != null) {
            this.adapter.positionListener.onPositionChanged(position, position1);
        }
        this.adapter.context.startActivity(it);
    }
}
