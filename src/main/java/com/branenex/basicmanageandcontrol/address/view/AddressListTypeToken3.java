/*
 * Subclass of Gson's TypeToken that keeps the full List<AddressBean> type, so getType() tells Gson
 * which element type to build.
 */
package com.branenex.basicmanageandcontrol.address.view;

import com.google.gson.reflect.TypeToken;
import com.branenex.basicmanageandcontrol.qd.bean.AddressBean;

import java.util.List;

class AddressListTypeToken3 extends TypeToken<List<AddressBean>> {
    private final AddressResponseHandler handler;

    AddressListTypeToken3( AddressResponseHandler handler ) {
        this.handler = handler;
    }
}
