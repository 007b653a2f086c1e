package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.kzcj.list.ZqmqjcryListActivit;

// 打开 ZqmqjcryListActivit 列表页，传入当前记录 id。
class SfdxZqmqjcryListListener implements View.OnClickListener {
    final SfdxActivity activity;

    SfdxZqmqjcryListListener(SfdxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity, ZqmqjcryListActivit.class);
        // sfdxBean must be set before this click or getId() throws; the id travels under key
        // "id".
        intent.putExtra("id", activity.sfdxBean.getId());
        intent.putExtra("", "");
        activity.startActivity(intent);
    }
}
