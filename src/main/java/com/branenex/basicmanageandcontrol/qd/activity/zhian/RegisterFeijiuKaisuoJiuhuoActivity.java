/*
 * Shows the registration layout shared by several trades, taking its title from the int extra
 * "reg". The values are 2 for 废旧金属业, 3 for 开锁业, 4 for 旧货业, 9 for 机动车修理业 and 10 for 二手数码 业;
 * anything else gives 休闲服务场所.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;

public class RegisterFeijiuKaisuoJiuhuoActivity extends BaseActivity {
	private ImageButton backButton;
	private TextView titleView;

	@Override
	public void initLayout() {
		setContentView(R.layout.zhian_feijiujinshu_register);
	}

	@Override
	public void initViews() {
		titleView = (TextView) findViewById(R.id.head_title);
		Bundle extras=getIntent().getExtras();
		// A missing "reg" reads as 0 from Bundle.getInt, which matches no case, so the title
		// becomes 休闲服务场所. Each comparison boxes the int and uses Integer.equals.
		Integer intent=extras.getInt("reg");
		if (intent.equals(2)) {
			titleView.setText("废旧金属业");
		} else if(intent.equals(3)){
			titleView.setText("开锁业");
		}else if(intent.equals(4)){
			titleView.setText("旧货业");
		}else if(intent.equals(9)){
			titleView.setText("机动车修理业");
		}else if(intent.equals(10)){
			titleView.setText("二手数码 业");
		}else{
			titleView.setText("休闲服务场所");
		}
		backButton = (ImageButton) findViewById(R.id.head_back);
	}

	@Override
	public void initListeners() {
		backButton.setOnClickListener(new FeijiuKaisuoFinishListener(this));
	}
}
