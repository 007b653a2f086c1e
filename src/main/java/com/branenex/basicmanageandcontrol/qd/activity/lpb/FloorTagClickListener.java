/*
 * Tag-click handler for one floor's room list that toggles a room's selected state. It keeps three
 * things in step: the room's isSfxz flag, its dzbm in the adapter's shared set, and the tag's
 * border drawable.
 */
package com.branenex.basicmanageandcontrol.qd.activity.lpb;

import android.view.View;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.qd.bean.ZgdFws;
import com.branenex.basicmanageandcontrol.address.view.FlowLayout;

class FloorTagClickListener implements FlowLayout.OnTagClickListener {
    final FloorAdapter adapter;
    private final ZgdFws fws;
    FloorTagClickListener(FloorAdapter adapter, ZgdFws fws) {
        this.adapter = adapter;
        this.fws = fws;
    }
    @Override
    public void onTagClick(View v, int position2) {
        // position2 indexes getLcfjlist() directly, so the tags must have been built from that
        // same list in the same order.
        if (fws.getLcfjlist().get(position2).isSfxz()){
            fws.getLcfjlist().get(position2).setSfxz(false);
            // If two rooms share a dzbm, deselecting either one removes the single shared entry
            // from the set.
            adapter.set.remove(fws.getLcfjlist().get(position2).getDzbm());
            v.setBackgroundResource(R.drawable.shape_unused_border);
        }else {
            fws.getLcfjlist().get(position2).setSfxz(true);
            adapter. set.add(fws.getLcfjlist().get(position2).getDzbm());
            v.setBackgroundResource(R.drawable.shape_used_border);
        }
    }
}
