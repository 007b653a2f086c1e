/*
 * Subclassing captures the generic argument List<MemberBean>, which erasure would otherwise lose,
 * for Gson parsing of the member array.
 */
package com.branenex.basicmanageandcontrol.qd.activity.qiye.member;

import com.google.gson.reflect.TypeToken;
import com.branenex.basicmanageandcontrol.qd.bean.MemberBean;

import java.util.List;

class MemberListTypeToken extends TypeToken<List<MemberBean>> {

	final MemberListResponseHandler owner;

	MemberListTypeToken(MemberListResponseHandler memberListResponseHandler) {
		owner = memberListResponseHandler;
	}
}
