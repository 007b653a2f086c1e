/*
 * Click handler for DetaileweixianActivity that opens the AddressFinderbz screen so the user can
 * pick an address area.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.branenex.basicmanageandcontrol.address.view.AddressFinderbz;

class OpenAddressFinderListener implements View.OnClickListener
{

    final DetaileweixianActivity detailActivity;

    OpenAddressFinderListener(DetaileweixianActivity weixianActivity)
    {
        detailActivity = weixianActivity;
    }

    @Override
    public void onClick(View v)
    {
        //打开选择地址区域
        Intent intent = new Intent();
        // The screen is started with startActivityForResult and request code 0, so the chosen
        // result comes back to DetaileweixianActivity's onActivityResult under that code.
        intent.setClass(detailActivity, AddressFinderbz.class);
        Bundle bundle = new Bundle();
        // The "result" extra is passed to AddressFinderbz unchanged as the string "66".
        bundle.putString("result","66");
        intent.putExtras(bundle);

        detailActivity.startActivityForResult(intent, 0);
    }
}
