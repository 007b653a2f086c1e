/*
 * Gives Gson the generic type List<XingzhengquhuaNewBean> that AddressQueryHandler needs to parse
 * its response array into beans.
 */
package com.branenex.basicmanageandcontrol.address.view;

import com.google.gson.reflect.TypeToken;
import com.branenex.basicmanageandcontrol.qd.bean.XingzhengquhuaNewBean;

import java.util.List;

class AddressListTypeToken2 extends
		TypeToken<List<XingzhengquhuaNewBean>> {

	AddressListTypeToken2(AddressQueryHandler handler) {
		this.handler = handler;
	}

	final AddressQueryHandler handler;
}
