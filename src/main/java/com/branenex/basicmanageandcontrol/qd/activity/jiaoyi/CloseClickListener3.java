/*
 * Click handler that ends the RegisterWeiBaojyActivity it was built with by calling finish, and
 * does nothing else.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;

class CloseClickListener3 implements View.OnClickListener {
    final RegisterWeiBaojyActivity activity;

    CloseClickListener3(RegisterWeiBaojyActivity registerWeiBaojyActivity) {
        this.activity = registerWeiBaojyActivity;
    }

    public void onClick(View view) {
        this.activity.finish();
    }
}
