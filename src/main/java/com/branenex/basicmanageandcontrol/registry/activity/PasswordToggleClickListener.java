/*
 * Eye-icon click handler on WsxxActivity that flips cardIdView between masked and plain text. The
 * icon itself holds the state: no flag is kept, so the drawable currently shown decides which way
 * the next tap switches.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.R;

/*
 * 切换密码可见与不可见状态
 */
class PasswordToggleClickListener implements View.OnClickListener {

    WsxxActivity wsxxActivity;

    PasswordToggleClickListener(WsxxActivity wsxxActivity) {
        this.wsxxActivity = wsxxActivity;
    }

    @Override
    public void onClick(View v) {
        // Drawables are compared by constant state, which matches when both come from the same
        // resource. So the closed-eye icon means the text is currently masked, and this tap
        // unmasks it.
        if (wsxxActivity.passwordVisibleView.getDrawable().getCurrent().getConstantState()
                .equals(wsxxActivity.getResources().getDrawable(R.drawable.icon_eye_close_copy).getConstantState())) {
            //设置密码可见
            wsxxActivity.passwordVisibleView.setImageResource(R.drawable.icon_eye_open_copy);
            wsxxActivity.cardIdView.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            //设置密码不可见
            wsxxActivity.passwordVisibleView.setImageResource(R.drawable.icon_eye_close_copy);
            wsxxActivity.cardIdView.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }
}
