/*
 * Deletes the first attachment through deleteAttachment. The length check means a click with an
 * empty fileList does nothing instead of indexing past the end.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.view.View;

class OpenFirstItemClickListener implements View.OnClickListener {
    private final RegisterWbwpActivity activity;

    OpenFirstItemClickListener(RegisterWbwpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.fileList.length > 0)
            activity.deleteAttachment(activity.fileList[0]);
    }
}
