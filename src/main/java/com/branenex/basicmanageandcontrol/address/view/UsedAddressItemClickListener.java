/*
 * Returns the address picked in the result list of AddressFinderbzxx to the caller. An entry whose
 * used flag is "Y" while category is 0 is first checked with the server through
 * UsedAddressResponseHandler. Every other entry is written straight into the extras of the Intent
 * that started the finder, which then finishes with result code 111. Both paths write the same
 * keys.
 */
package com.branenex.basicmanageandcontrol.address.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.branenex.basicmanageandcontrol.qd.bean.XingzhengquhuaNewBean;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.loopj.android.http.RequestParams;

class UsedAddressItemClickListener implements AdapterView.OnItemClickListener {

    final AddressFinderbzxx owner;

    UsedAddressItemClickListener(AddressFinderbzxx finder) {
        owner = finder;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        // 已被使用的地址需先向服务器查询后再返回
        if (owner.items.get(position-1).getUsed() != null && owner.category == 0
                && owner.items.get(position-1).getUsed().equals("Y")) {
            // Items are read at position-1, so list row 1 maps to items[0]. getUsed is checked for
            // null before equals, so an unset flag takes the direct return path.
            fetchUsedAddress(owner.items.get(position-1));
        } else {
            Intent intent = owner.getIntent();
            Bundle extras = intent.getExtras();
            extras.putString("dm", owner.items.get(position-1).getDm());
            extras.putString("mc", owner.items.get(position-1).getMc());
            extras.putString("dzxxcd", owner.items.get(position-1).getDzxxcd());
            extras.putString("qdzmc", owner.items.get(position-1).getQdzmc());
            extras.putString("sxqmc", owner.items.get(position-1).getSxqmc());
            extras.putString("sxqdm", owner.items.get(position-1).getSxqdm());
            extras.putString("mlphz", owner.items.get(position-1).getMlphz());
            // mlph is the one int extra; every other key is a string.
            extras.putInt("mlph", owner.items.get(position-1).getMlph());
            // flag and dzsb come from the finder's queryType and addressSource, not from the
            // picked item.
            extras.putString("flag", owner.queryType);
            extras.putString("dzsb", owner.addressSource);
            intent.putExtras(extras);
            owner.setResult(111, intent);
            owner.finish();
        }
    }

    /**
     * Sends the item's dm as the dzbm parameter. The bean goes to the response handler so the
     * reply returns exactly this item.
     */
    private void fetchUsedAddress(final XingzhengquhuaNewBean bean) {
        RequestParams params = new RequestParams();
        params.put("dzbm", bean.getDm());
        MyApp.httpClient.post(AppConfig.URL
                + "mobile/dz/fwByBzdzUsed.do?", params, new UsedAddressResponseHandler(this, bean));
    }
}
