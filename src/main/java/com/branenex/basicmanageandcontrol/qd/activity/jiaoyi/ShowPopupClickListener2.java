/*
 * Shows verifyPopup centred on the window that holds contentScroll. contentScroll supplies only
 * the window; the 0, 0 offsets keep the popup exactly at the centre.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.Gravity;
import android.view.View;

//居中显示弹窗
class ShowPopupClickListener2 implements View.OnClickListener
{

    final RegisterJiayoujyActivity activity;

    ShowPopupClickListener2(RegisterJiayoujyActivity registerJiayoujyActivity)
    {
        activity = registerJiayoujyActivity;
    }

    @Override
    public void onClick(View view)
    {
        activity.verifyPopup.showAtLocation(activity.contentScroll, Gravity.CENTER, 0,
                0);
    }

}
