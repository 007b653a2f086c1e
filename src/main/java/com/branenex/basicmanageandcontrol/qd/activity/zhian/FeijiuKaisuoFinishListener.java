/*
 * Click handler that calls finish() on the RegisterFeijiuKaisuoJiuhuoActivity it was built with,
 * so tapping the bound view closes that screen and returns to the previous one.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.view.View;

class FeijiuKaisuoFinishListener implements View.OnClickListener
{

    final RegisterFeijiuKaisuoJiuhuoActivity feijiuActivity;

    FeijiuKaisuoFinishListener(RegisterFeijiuKaisuoJiuhuoActivity feijiuActivity)
    {
        this.feijiuActivity = feijiuActivity;
    }

    @Override
    public void onClick(View v)
    {
        feijiuActivity.finish();
    }
}
