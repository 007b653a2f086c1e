/*
 * Shows the details of one dispatched task and lets an unfinished task be submitted. initLayout
 * takes the task list from the listobj intent extra. initViews fills the title, content,
 * dispatcher and dispatch time from its first element and shows either the submit button or the
 * finish time. submitTask sends the task id to the server, and NwpfrwSubmitHandler handles the
 * reply.
 */
package com.branenex.basicmanageandcontrol.qd.activity.population;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.gson.Gson;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;
import com.branenex.basicmanageandcontrol.qd.bean.NwpfwBean;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.address.view.HelpView;

import java.util.ArrayList;

/**
 * 内网派发任务详细信息
 * 
 *
 */
public class RegisterNwpfrwActivity extends BaseActivity {

	private ImageButton backButton;

	/**
	 * 标题
	 */
	private TextView titleView;
	/**
	 * 提交按钮
	 */
	private Button submitButton ;
	/**
	 * head右边按钮
	 */
	private Button rightButton;

	/**
	 * 画面控件：任务标题
	 */
	private TextView taskTitle;
	
	/**
	 * 画面控件：任务完成时间
	 */
	private TextView finishTime;
	
	/**
	 * 画面控件：任务内容
	 */
	private TextView taskContent;
	
	/**
	 * 画面控件：指派人姓名
	 */
	private TextView dispatcherName;
	
	/**
	 * 画面控件：指派时间
	 */
	private TextView dispatchTime;

	Gson gson = new Gson();

	private ArrayList<NwpfwBean> taskList = null;

	public static int pendingCount = 0;

	@Override
	public void initLayout() {
		setContentView(new HelpView(this.context,
				R.layout.activity_registernwpfrw, "RegisterNwpfrwActivity",
				"小助手"));
		// The extra is cast unchecked to ArrayList<NwpfwBean>; it must hold at least one task,
		// because only element 0 is read.
		this.taskList = (ArrayList<NwpfwBean>) this.getIntent()
				.getSerializableExtra("listobj");
	}

	@Override
	public void initViews() {
		/* 初始化 */
		this.finishTime = (TextView) findViewById(R.id.rwwcsj);
		this.submitButton = (Button) findViewById(R.id.submit);
		this.rightButton = (Button) findViewById(R.id.right_Btn);
		this.backButton = (ImageButton) this.findViewById(R.id.head_back);
		this.titleView = (TextView) this.findViewById(R.id.head_title);
		this.taskTitle = (TextView) findViewById(R.id.rwbt);
		this.taskTitle.setText(taskList.get(0).getXxbt());
		// Text sizes are set in code; setTextSize with one argument uses scaled pixels.
		this.taskTitle.setTextSize(25);
		
		this.taskContent = (TextView) findViewById(R.id.rwnr);
		this.taskContent.setText("任务内容:" + taskList.get(0).getXxnr());
		this.taskContent.setTextSize(20);
		
		this.dispatcherName = (TextView) findViewById(R.id.zprxm);
		this.dispatcherName.setText("指派人:" + taskList.get(0).getZprXm());
		
		this.dispatchTime = (TextView) findViewById(R.id.zpsj);
		this.dispatchTime.setText("指派时间:" + taskList.get(0).getZpsj());
		/* 页面显示控制 */
		this.titleView.setText("指派任务详情信息");
		rightButton.setVisibility(View.GONE);// head右边按钮设置为GONE
		// A result flag of Y marks a finished task: submit is hidden and the finish time is shown.
		// Any other value shows submit and hides the time. The flag must not be null.
		if (taskList.get(0).getRwcljg().equals("Y")){
			//如果任务已经完成，提交按钮不可见
			this.submitButton.setVisibility(View.GONE);
			this.finishTime.setVisibility(View.VISIBLE);//设置任务完成时间可见
			this.finishTime.setText("任务完成时间:" + taskList.get(0).getRwwcsj());
		} else {
			this.submitButton.setVisibility(View.VISIBLE);//提交按钮可见
			this.finishTime.setVisibility(View.GONE);// 任务完成时间设置为GONE
		}

	}

	@Override
	public void initListeners() {
		// 页面消失
		this.backButton.setOnClickListener(new NwpfrwCloseListener(this));

		// 提交
		this.submitButton.setOnClickListener(new NwpfrwActionListener(this));
	}

	/**
	 * 提交按钮的处理
	 */
	protected void submitTask() {
		MyApp.showWaitDialog(this);
		String id = taskList.get(0).getId();
		// The id is appended to the query string as it is, without URL encoding.
		String url = AppConfig.URL + "mobile/rw/dealwgyrw.do?id=" + id;

		MyApp.httpClient.get(url,
				new NwpfrwSubmitHandler(this));

	}

}
