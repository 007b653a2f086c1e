/*
 * Gson type token describing a List of XingzhengquhuaNewBean; the constructor argument is ignored.
 */
package com.branenex.basicmanageandcontrol.address.view;

import com.google.gson.reflect.TypeToken;
import com.branenex.basicmanageandcontrol.qd.bean.XingzhengquhuaNewBean;

import java.util.List;

class AddressListTypeToken extends TypeToken<List<XingzhengquhuaNewBean>> {

	AddressListTypeToken(AddressListResponseHandler addressListResponseHandler) {}

}
