/*
 * Dismisses codePopup, then acts on activity.envMissing. When it is true, the ocr VideoActivity
 * opens for a result under request code 100000; when false, only a toast appears with envValue
 * appended to its text.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

class OpenVideoJdwlyClickListener implements View.OnClickListener
{
    final DetaileJdwlyActivity activity;

    OpenVideoJdwlyClickListener(DetaileJdwlyActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.codePopup.dismiss();
        if (activity.envMissing)
        {
            Intent intent = new Intent(activity.context, com.branenex.basicmanageandcontrol.qd.activity.ocr.VideoActivity.class);
            activity.startActivityForResult(intent, 100000);
        }
        else
        {
            ToastUtil.show("插件初始化失败:" + activity.envValue);
        }
    }
}
