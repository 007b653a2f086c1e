/*
 * Item-click handler for the selection screen that only prints an empty line to standard output;
 * it reads and changes no state.
 */
package com.branenex.basicmanageandcontrol.qd.activity.lpb;

import android.view.View;
import android.widget.AdapterView;

class ZgdSelectItemClickListener implements AdapterView.OnItemClickListener {
    final ZgdSelectActivity activity;
    ZgdSelectItemClickListener(ZgdSelectActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        System.out.println();
    }
}
