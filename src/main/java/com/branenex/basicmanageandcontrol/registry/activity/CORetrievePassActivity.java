/*
 * Password retrieval screen where the user enters a phone number and an SMS code through input
 * dialogs, requests a code and moves on to the reset step. Each click target gets its own listener
 * bound to this activity.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.dialog.InputDialogListener;

public class CORetrievePassActivity extends BaseActivity
{
  private Button nextButton;
  private TextView getCodeText;
  private ImageButton backButton;
  private LinearLayout phoneCodeLayout;
  private TextView titleText;

  public void initLayout()
  {
    setContentView(R.layout.coactivity_getpass_getyzm);
  }

  public void initViews() {
    this.backButton = ((ImageButton)findViewById(R.id.head_back));
    this.backButton.setVisibility(View.VISIBLE);
    this.titleText = ((TextView)findViewById(R.id.head_title));
    this.titleText.setText("找回密码");
    this.nextButton = ((Button)findViewById(R.id.nextstep));
    this.phoneCodeLayout = ((LinearLayout)findViewById(R.id.phonecode_layout));
    this.getCodeText = ((TextView)findViewById(R.id.getcode));
  }

  public void initListeners() {
    this.backButton.setOnClickListener(new RetrievePassFinishClickListener(this));
    this.nextButton.setOnClickListener(new GoToResetPassClickListener(this));
    // Tapping the code row opens an input dialog that writes into the phonecode view, passing 6
    // and true as further settings. The phone number row below uses the shorter form with only the
    // target view and title.
    findViewById(R.id.phonecode_layout).setOnClickListener(new InputDialogListener(this, R.id.phonecode, "短信验证码", 6, Boolean.valueOf(true)));
    findViewById(R.id.phonenum_layout).setOnClickListener(new InputDialogListener(this, R.id.phonenum, "手机号"));
    this.getCodeText.setOnClickListener(new CORetrievePassClickListener(this));
  }
}
