/*
 * Click handler that opens WsxxActivity with the extra "yzjg" set to "1". It then finishes
 * SecondSmrzActivity, which removes it from the back stack.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.content.Intent;
import android.view.View;

class StartWsxxClickListener implements View.OnClickListener {
    final SecondSmrzActivity secondSmrzActivity;

    StartWsxxClickListener(SecondSmrzActivity activity) {
        this.secondSmrzActivity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.putExtra("yzjg", "1");
        intent.setClass(this.secondSmrzActivity.context, WsxxActivity.class);
        this.secondSmrzActivity.startActivity(intent);
        this.secondSmrzActivity.finish();
    }
}
