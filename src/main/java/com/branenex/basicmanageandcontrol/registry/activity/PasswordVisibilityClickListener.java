/*
 * Toggles whether RegisterActivity's password field is masked, using the eye icon itself as the
 * state rather than a separate flag.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.R;

class PasswordVisibilityClickListener implements android.view.View.OnClickListener {

    final RegisterActivity activity;

    PasswordVisibilityClickListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Drawables are compared by constant state. A closed-eye icon means the text is hidden, so
        // this click reveals it; any other icon, including the open eye, falls to the masking
        // branch.
        if (activity.passwordVisibleView.getDrawable().getCurrent().getConstantState().equals(activity.getResources().getDrawable(R.drawable.icon_eye_close_copy).getConstantState())) {
            activity.passwordVisibleView.setImageResource(R.drawable.icon_eye_open_copy);
            activity.passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            return;
        } else {
            activity.passwordVisibleView.setImageResource(R.drawable.icon_eye_close_copy);
            activity.passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            return;
        }
    }
}
