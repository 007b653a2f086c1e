/*
 * Click handler that calls finish() on the RegisterGewuYuleActivity given to its constructor, so
 * tapping the bound view closes that screen and returns to the previous one.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.view.View;

class GewuYuleFinishListener implements View.OnClickListener
{

    final RegisterGewuYuleActivity gewuActivity;

    GewuYuleFinishListener(RegisterGewuYuleActivity registergewuyueactivity)
    {
        gewuActivity = registergewuyueactivity;
    }

    @Override
    public void onClick(View v)
    {
        gewuActivity.finish();
    }
}
