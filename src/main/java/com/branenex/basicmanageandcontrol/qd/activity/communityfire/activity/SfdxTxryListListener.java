package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.kzcj.list.TxryListActivit;

// 打开 TxryListActivit 列表页，传入当前记录 id。
class SfdxTxryListListener implements View.OnClickListener {
    final SfdxActivity activity;

    SfdxTxryListListener(SfdxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity, TxryListActivit.class);
        // sfdxBean must be set before this click or getId() throws; the id travels under key
        // "id".
        intent.putExtra("id", activity.sfdxBean.getId());
        intent.putExtra("", "");
        activity.startActivity(intent);
    }
}
