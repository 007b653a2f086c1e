/*
 * Click listener that reads the address text and the tags of the attribute and type views into the
 * activity's search fields. It then clears the list and requests page 1 in refresh mode.
 */
package com.branenex.basicmanageandcontrol.qd.activity.kzcj.list;

import android.view.View;

class ZgdListSearchListener implements View.OnClickListener {
    final ZgdListActivit activity;

    ZgdListSearchListener(ZgdListActivit zgdListActivit) {
        this.activity = zgdListActivit;
    }

    @Override
    public void onClick(View view) {
        // Null, empty and the text "null" all give an empty searchKey. The two tag checks below
        // apply the same rule to their filters.
        if (this.activity.addressView.getText() == null || this.activity.addressView.getText().toString().equals("") || this.activity.addressView.getText().toString().equals("null")) {
            this.activity.searchKey = "";
        } else {
            this.activity.searchKey = this.activity.addressView.getText().toString();
        }
        // Both filters are read from the view's tag, not its displayed text, so the value sent is
        // the tag that was set, not the label the user sees.
        if (this.activity.attributeView.getTag() == null || this.activity.attributeView.getTag().toString().equals("") || this.activity.attributeView.getTag().toString().equals("null")) {
            this.activity.attributeFilter = "";
        } else {
            this.activity.attributeFilter = this.activity.attributeView.getTag().toString();
        }
        if (this.activity.typeView.getTag() == null || this.activity.typeView.getTag().toString().equals("") || this.activity.typeView.getTag().toString().equals("null")) {
            this.activity.typeFilter = "";
        } else {
            this.activity.typeFilter = this.activity.typeView.getTag().toString();
        }
        // The old rows are cleared before the request, so results from the previous filters are
        // not shown while page 1 loads.
        this.activity.dataList.clear();
        this.activity.adapter.notifyDataSetChanged();
        // canLoad is re-enabled because a last-page result from the old filters no longer applies.
        // loadPhase 1 makes the handler treat the reply as a refresh.
        this.activity.canLoad = true;
        this.activity.loadPhase = 1;
        this.activity.requestPage(1, this.activity.pageSize);
        this.activity.pageNum = 1;
    }
}
