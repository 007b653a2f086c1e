/*
 * Click handler on WsxxActivity that checks the typed account. An empty field shows "请输入账号";
 * otherwise the text goes to checkUserExists under the key "logincode".
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.view.View;

import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

/*
 * 检查输入的账号
 */
class LoginCodeClickListener implements View.OnClickListener {

    private WsxxActivity wsxxActivity;

    LoginCodeClickListener(WsxxActivity wsxxActivity) {
        this.wsxxActivity = wsxxActivity;
    }

    @Override
    public void onClick(View v) {
        // Whitespace-only input does not count as empty and is sent on.
        if (wsxxActivity.recordEdit.getText()==null||wsxxActivity.recordEdit.getText().toString().equals("")){
            ToastUtil.showToast("请输入账号");
        }else {
            wsxxActivity.checkUserExists("logincode",wsxxActivity.recordEdit.getText().toString());
        }

    }
}
