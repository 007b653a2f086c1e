/*
 * Lets the user choose what a house is used for, then opens the matching registration screen and
 * passes on the address code and value it received. Choice index 0 (rental) goes to
 * RegisterRentalHouseActivity. Index 1 (enterprise) also needs a company type, whose code picks
 * one of several registration activities. Only after a valid choice does submitSelection broadcast
 * the fwlr action, so that LpbDetailActivity marks the tapped cell. It then starts the chosen
 * screen and finishes.
 */
package com.branenex.basicmanageandcontrol.qd.activity.lpb;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;
import com.branenex.basicmanageandcontrol.qd.activity.enterprise.RegisterJdwlyActivity;
import com.branenex.basicmanageandcontrol.qd.activity.enterprise.RegisterJiayouzActivity;
import com.branenex.basicmanageandcontrol.qd.activity.enterprise.RegisterQitaActivity;
import com.branenex.basicmanageandcontrol.qd.activity.enterprise.RegisterTezhongActivity;
import com.branenex.basicmanageandcontrol.qd.activity.enterprise.RegisterWeibaoActivity;
import com.branenex.basicmanageandcontrol.qd.activity.enterprise.RegisterXiuxianfuwuActivity;
import com.branenex.basicmanageandcontrol.qd.activity.enterprise.RegisterYuleActivity;
import com.branenex.basicmanageandcontrol.qd.activity.enterprise.RegisterZhongdianActivity;
import com.branenex.basicmanageandcontrol.qd.activity.enterprise.RegisterguanzhidaojuActivity;
import com.branenex.basicmanageandcontrol.qd.activity.rentalhouse.RegisterRentalHouseActivity;
import com.branenex.basicmanageandcontrol.dialog.PoliceRegionPickerListener;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.branenex.basicmanageandcontrol.address.view.HelpView;
import com.branenex.basicmanageandcontrol.address.view.SpinnerAdapter;
import com.branenex.basicmanageandcontrol.address.view.SpinnerPopupWindow;

import java.util.ArrayList;
import java.util.List;

public class SelectFwytActivity extends BaseActivity implements SpinnerAdapter.OnItemChosenListener{

	// 退出
    private ImageButton backButton;
    // 标题
    private TextView titleView;
    // 房屋用途
    private LinearLayout fwytLayout;
    private TextView fwytView;
    // 单位类型
    LinearLayout dwlxLayout;
    private TextView dwlxView;
    // 提交
    private Button submitButton;
    
    // 详细地址
    private String xxdzCode,xxdzValue;
    
    private SpinnerPopupWindow fwytPopup;
    private SpinnerAdapter fwytAdapter;
	/**
	 * Filled once from the array_fwyt resource. Its order decides the meaning of each index:
	 * submitSelection treats index 0 as rental and index 1 as enterprise.
	 */
	private List<String> fwytOptions = new ArrayList<String>();
	
	@Override
	public void initLayout() {
		setContentView(new HelpView(context, R.layout.activity_selectfwyt,
				"SelectFwytActivity", "小助手"));
		// Both values are only passed on unchanged in the intent built by submitSelection.
		xxdzCode = getIntent().getStringExtra("xxdzcode");
		xxdzValue = getIntent().getStringExtra("xxdzvalue");
	}

	@Override
	public void initViews() {
		backButton = (ImageButton) findViewById(R.id.head_back);
		titleView = (TextView) findViewById(R.id.head_title);
		
		fwytLayout = (LinearLayout) findViewById(R.id.fwyt_layout);
		fwytView = (TextView) findViewById(R.id.fwyt);
		
		dwlxLayout = (LinearLayout) findViewById(R.id.dwlx_layout);
		dwlxView = (TextView) findViewById(R.id.dwlx);
		
		submitButton = (Button) findViewById(R.id.submit);
		
	
		// 页面标题
		titleView.setText("选择房屋用途");
		
		String[] optionArr = this.getResources().getStringArray(R.array.array_fwyt);
		for(int i = 0;i < optionArr.length;i++) {
			fwytOptions.add(optionArr[i]);
		}
		
		// 初始化房屋用途数据
		fwytAdapter = new SpinnerAdapter(this, fwytOptions);
		// The popup's adapter starts with item 0 marked. fwytView gets no tag until onItemChosen
		// runs, so submitting before a choice shows a prompt instead.
		fwytAdapter.setItems(fwytOptions, 0);
		fwytPopup = new SpinnerPopupWindow(this);
		fwytPopup.setAdapter(fwytAdapter);
		fwytPopup.setOnItemChosenListener(this);
	}

	@Override
	public void initListeners() {
		// The company-type picker writes into the dwlx view. submitSelection reads that view's tag
		// as the type code, so the picker must leave a tag there.
		findViewById(R.id.dwlx_layout).setOnClickListener(new PoliceRegionPickerListener(this,R.id.dwlx,"企业类型",new String[]{"SQJW_DW_DWFL"},"qyxz"));
		
		backButton.setOnClickListener(new SelectFwytCloseListener(this));
		// 房屋用途
		fwytLayout.setOnClickListener(new SelectFwytActionListener(this));
		fwytView.addTextChangedListener(new FwytTextWatcher(this));
		// 提交
		submitButton.setOnClickListener(new SelectFwytSecondActionListener(this));
		
	}

	/**
	 * 显示房屋用途弹出选择列表
	 */
	@SuppressLint("NewApi")
	final void showFwytPopup() {
		// The popup is half as wide as the field and opens below its right edge. This gravity
		// overload of showAsDropDown needs API 19, which is why the NewApi lint check is
		// suppressed.
		fwytPopup.setWidth(fwytView.getWidth() / 2);
		fwytPopup.showAsDropDown(fwytView, 0, 0, Gravity.RIGHT);
	}

	@Override
	public void onItemChosen(int position) {
		// Negative positions are ignored. The chosen index is stored as a string tag: position 1
		// becomes "1", which submitSelection treats as the enterprise path.
		if(position < 0 || position > fwytOptions.size()) {
			return;
		}
		String selectedValue = fwytOptions.get(position);
		fwytView.setText(selectedValue.toString());
		fwytView.setTag(position + "");
	}
	
	protected void submitSelection() {

		Intent intent = new Intent();
		// 传递地址的位置编码
		intent.putExtra("xxdzcode",xxdzCode);
		intent.putExtra("xxdzvalue",xxdzValue);
		
		// An untagged view means nothing has been chosen yet, so the user is prompted and nothing
		// is started or broadcast.
		Object fwytTag = fwytView.getTag();
		if(fwytTag == null) {
			ToastUtil.showToast("请选择房屋用途");
			return ;
		}
		
		// Both branches compare the tag against string literals, so the tag must be the String set
		// in onItemChosen. Any index other than 0 or 1 returns silently.
		if("0".equals(fwytView.getTag())) {
			// 出租房
			intent.setClass(context, RegisterRentalHouseActivity.class);
			intent.putExtra("flag", "tj");
			intent.putExtra("gzyh", "wgy");
		} else if("1".equals(fwytView.getTag())) {
			// 企业
			// 检测企业编码
			// 根据所选去不同的类型跳转
			Object dwlxTag = dwlxView.getTag();
			// A missing company-type tag stops the submission with a prompt, before any code is
			// matched.
			String paramCode = dwlxTag == null ? null : dwlxTag.toString();
			if(paramCode == null) {
				ToastUtil.showToast("请选企业类型");
				return ;
			} 
			
			// The code picks the registration screen: for example "231" opens
			// RegisterWeibaoActivity, and both "292" and "294" open RegisterguanzhidaojuActivity.
			if (paramCode != null) {
				/** 特种行业 */
				if (paramCode.equals("212") || paramCode.equals("213")
						|| paramCode.equals("214")
						|| paramCode.equals("215") || paramCode.equals("A03")
						|| paramCode.equals("217") || paramCode.equals("218")
						|| paramCode.equals("219") || paramCode.equals("220")
						|| paramCode.equals("221") || paramCode.equals("A02")) {
					intent.setClass(context, RegisterTezhongActivity.class);

				} else if (paramCode.equals("231") || paramCode.equals("232")
						|| paramCode.equals("233") || paramCode.equals("234")) {
					// 危爆
					intent.setClass(context, RegisterWeibaoActivity.class);

				} else if (paramCode.equals("267")) {
					// 重点
					intent.setClass(context, RegisterZhongdianActivity.class);

				} else if (paramCode.equals("H01") || paramCode.equals("H02")
						|| paramCode.equals("H03") || paramCode.equals("H04")
						|| paramCode.equals("H05") || paramCode.equals("H06")
						|| paramCode.equals("H99")) {
					// 休闲服务
					intent.setClass(context, RegisterXiuxianfuwuActivity.class);

				} else if (paramCode.equals("J02") || paramCode.equals("J11")
						|| paramCode.equals("J12") || paramCode.equals("J99")) {
					// 娱乐
					intent.setClass(context, RegisterYuleActivity.class);

				} else if (paramCode.equals("268")) {
					intent.setClass(context, RegisterJiayouzActivity.class);
				} else if (paramCode.equals("292")) {
					intent.setClass(context, RegisterguanzhidaojuActivity.class);
				} else if (paramCode.equals("294")) {
					intent.setClass(context, RegisterguanzhidaojuActivity.class);
				} else if (paramCode.equals("293")) {
					intent.setClass(context, RegisterQitaActivity.class);
				} else if (paramCode.equals("254")) {
					intent.setClass(context, RegisterJdwlyActivity.class);
				}

				else {
					// A code outside every list above stops with an error toast, so no broadcast
					// is sent and nothing is started.
					ToastUtil.showToast("数据库更新，企业信息字典出现错误。");
					return;
				}
				// Enterprise screens get flag "xz" with the type code and its shown name, while
				// the rental screen gets flag "tj".
				intent.putExtra("flag", "xz");
				intent.putExtra("paramCode", paramCode);
				intent.putExtra("name", dwlxView.getText().toString());
			}
		} else {
			return;
		}
		
		// The broadcast goes out only after a target screen has been chosen, so LpbDetailActivity
		// marks its cell only for a completed submission.
		Intent refSh = new Intent();
		refSh.setAction("com.branenex.basicmanageandcontrol.qd.activity.lpb.fwlr");
		sendBroadcast(refSh);
		
		// This screen finishes after starting the registration screen, so going back from there
		// skips it.
		startActivity(intent);
		finish();
	}

}
