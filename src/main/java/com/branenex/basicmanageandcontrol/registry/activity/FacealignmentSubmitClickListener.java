/*
 * Submit handler for FacealignmentActivity. When values holds at least one entry, it opens the
 * delete popup for the first entry; an empty array makes the click do nothing.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.view.View;

class FacealignmentSubmitClickListener implements View.OnClickListener {

    private FacealignmentActivity facealignmentActivity;

    FacealignmentSubmitClickListener(FacealignmentActivity facealignmentActivity) {
        this.facealignmentActivity = facealignmentActivity;
    }

    @Override
    public void onClick(View v) {

        if (facealignmentActivity.values.length > 0) {
            facealignmentActivity.showDeletePopup(facealignmentActivity.values[0]);
        }
    }
}
