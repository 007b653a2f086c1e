/*
 * Click handler that opens SmrzActicity with the extras "sfecyz" set to "0" and "mjfirst" set to
 * "Y". It then finishes SecondSmrzActivity, which removes it from the back stack.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.content.Intent;
import android.view.View;

class StartSmrzClickListener implements View.OnClickListener {
    final SecondSmrzActivity secondSmrzActivity;

    StartSmrzClickListener(SecondSmrzActivity activity) {
        this.secondSmrzActivity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.putExtra("sfecyz", "0");
        intent.putExtra("mjfirst", "Y");
        intent.setClass(this.secondSmrzActivity.context, SmrzActicity.class);
        this.secondSmrzActivity.startActivity(intent);
        this.secondSmrzActivity.finish();
    }
}
