/*
 * Click handler that calls finish() on the RegisterYuleChangsuoActivity passed to its constructor,
 * so tapping the bound view closes that screen and returns to the previous one.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.view.View;

class YuleChangsuoFinishListener implements View.OnClickListener
{

    final RegisterYuleChangsuoActivity yuleActivity;

    YuleChangsuoFinishListener(RegisterYuleChangsuoActivity yuleActivity)
    {
        this.yuleActivity = yuleActivity;
    }

    @Override
    public void onClick(View v)
    {
        yuleActivity.finish();
    }
}
