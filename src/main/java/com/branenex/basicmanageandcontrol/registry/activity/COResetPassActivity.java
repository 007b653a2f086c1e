/*
 * Password reset screen. It shows the shared header's back button, sets its title, and hands back
 * and reset-button clicks to separate listener objects that receive this activity.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;

/**
 * 重置密码页面
 */
public class COResetPassActivity extends BaseActivity
{
  private Button resetButton;
  private ImageButton backButton;
  private TextView titleText;
  public void initLayout() {
    setContentView(R.layout.activity_getpass_resetpass);
  }
  public void initViews() {
    this.backButton = ((ImageButton)findViewById(R.id.head_back));
    this.backButton.setVisibility(android.view.View.VISIBLE);
    this.titleText = ((TextView)findViewById(R.id.head_title));
    this.titleText.setText("重设密码");
    this.resetButton = ((Button)findViewById(R.id.resetpass));
  }
  public void initListeners() {
    // The listeners need the views found in initViews, which BaseActivity runs before this method.
    this.backButton.setOnClickListener(new COResetPassCloseListener(this));
    this.resetButton.setOnClickListener(new ResetPassFinishListener(this));
  }
}
