/*
 * Gives Gson the generic type List<UserApprovalBean> through getType(), so it can parse the list
 * JSON.
 */
package com.branenex.basicmanageandcontrol.qd.activity.userapproval;

import com.google.gson.reflect.TypeToken;
import com.branenex.basicmanageandcontrol.qd.bean.UserApprovalBean;

import java.util.List;

class UserApprovalTypeToken extends TypeToken<List<UserApprovalBean>> {
	final UserApprovalListHandler owner;

	UserApprovalTypeToken(UserApprovalListHandler listhandler) {
		owner = listhandler;
	}
}
