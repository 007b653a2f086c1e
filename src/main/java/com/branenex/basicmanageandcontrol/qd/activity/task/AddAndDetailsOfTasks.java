/*
 * Shows one task screen in one of three modes chosen by the intent's flag extra: "xrw" starts
 * empty for a new task, "wpf" loads an existing task with publish and modify buttons, and "ypf"
 * loads a task with its evaluation and collection sections. initLayout reads the extras, initViews
 * binds the views, builds the comment popup and the score drop-down and applies the mode, and
 * initListeners gives each button a listener constructed with this activity. The protected request
 * methods send the stored login code as user id and xxid as the task id to paths under
 * AppConfig.URL. The score tag, the assignee from onActivityResult and the two adapter lists carry
 * state between these steps.
 */
package com.branenex.basicmanageandcontrol.qd.activity.task;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;
import com.branenex.basicmanageandcontrol.qd.bean.TaskCjBean;
import com.branenex.basicmanageandcontrol.qd.bean.TaskPlBean;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ParamEncoder;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.branenex.basicmanageandcontrol.address.view.ListViewNoScroll;
import com.branenex.basicmanageandcontrol.address.view.SpinnerAdapter;
import com.branenex.basicmanageandcontrol.address.view.SpinnerAdapter.OnItemChosenListener;
import com.branenex.basicmanageandcontrol.address.view.SpinnerPopupWindow;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新任务和任务详情
 */

public class AddAndDetailsOfTasks extends BaseActivity implements OnItemChosenListener{

	//进入本界面的模式，有写任务、待评分和已评分三种
	private String openMode;
	
	private int type;
	
	/**
	 * Task id from the intent, sent as xxId, id, rwId, ssrwbh or ztid depending on the request;
	 * submitTask adds it to the JSON only in "wpf" mode.
	 */
	String xxid;
	
	ScrollView contentScroll;
	
	private ImageButton backButton;
	private Button rightButton;
	private Button publishButton;//发布任务
	private Button modifyButton;//修改任务
	private Button finishButton;//完成任务
	private LinearLayout publishLayout;
	private LinearLayout evaluateLayout;
	private LinearLayout assignLayout;
	private LinearLayout finishedLayout;
	private ListViewNoScroll finishedList;
	private ListViewNoScroll evaluateList;
	/**
	 * Comment-entry popup built once in initPlPopup; its confirm and cancel listeners receive the
	 * two input fields directly.
	 */
	PopupWindow plPopup;
	Button acceptButton;
	
	private SpinnerAdapter dropDownAdapter;
	private SpinnerPopupWindow dropDownPopup;
	
	/**
	 * Score labels from R.array.array_name, in array order; choosing index i stores i + 1 as the
	 * tag on the score view.
	 */
	private List<String> dropDownItems ;
	
	private TextView titleView;
	//任务标题
	//任务内容
	
	//任务发布人
	//任务发布时间
	//任务分值
	TextView taskTitleView;
	TextView taskContentView;
	TextView taskPublisherView;
	TextView taskPublishTimeView;
	TextView scoreView;
	
	//应收到的评论
	ArrayList<TaskPlBean.TaskPl> evaluations;
	TaskPlAdapter plAdapter;
	
	//采集类型
	ArrayList<TaskCjBean> cjList;
	TaskCjAdapter cjAdapter;
	
	//负责人
	private String assignee;

	private String requestUrl;

	/**
	 * The list is created here, before initViews runs, because initDropDownAndMode appends to it
	 * instead of creating it.
	 */
	public AddAndDetailsOfTasks() {
		dropDownItems = new ArrayList<String>();
	}

    @Override
    public void initLayout() {
        setContentView(R.layout.activity_addanddetaitask);

		// Must be present, since initDropDownAndMode and submitTask call equals on it without a
		// null check.
		openMode = getIntent().getStringExtra("flag");
		type = getIntent().getIntExtra("type", 0);
		xxid = getIntent().getStringExtra("xxid");
	}
    @Override
    public void initViews() {
    	initPlPopup();
    	contentScroll = (ScrollView) findViewById(R.id.content);
		backButton = (ImageButton)findViewById(R.id.head_back);
		publishButton = (Button)findViewById(R.id.fabu);
		modifyButton = (Button)findViewById(R.id.xiugai);
		finishButton = (Button)findViewById(R.id.wancheng);
		acceptButton = (Button)findViewById(R.id.yanshou);
    	rightButton = (Button)findViewById(R.id.right_Btn);
    	publishLayout = (LinearLayout)findViewById(R.id.fabu_layout);
    	evaluateLayout = (LinearLayout) findViewById(R.id.pingjia_layout);
    	finishedLayout = (LinearLayout)findViewById(R.id.hasfinishedlayout);
    	assignLayout = (LinearLayout)findViewById(R.id.rwrlayout);
    	titleView = (TextView) findViewById(R.id.head_title);
    	taskTitleView = (TextView)findViewById(R.id.tasktitle);
    	taskContentView = (TextView)findViewById(R.id.taskcontent);
    	taskPublisherView =(TextView) findViewById(R.id.taskpublisher);
    	taskPublishTimeView = (TextView)findViewById(R.id.taskpublishtime);
    	finishedList = (ListViewNoScroll)findViewById(R.id.finishedlist);
    	evaluateList = (ListViewNoScroll)findViewById(R.id.evaluatelist);
    	// Each adapter holds a reference to the same list, so adding to cjList or evaluations and
    	// calling notifyDataSetChanged updates the rows without a new adapter.
    	cjList = new ArrayList<TaskCjBean>();
    	cjAdapter = new TaskCjAdapter(cjList);
    	finishedList.setAdapter(cjAdapter);
    	evaluations = new ArrayList<TaskPlBean.TaskPl>();
    	plAdapter = new TaskPlAdapter(evaluations);
    	evaluateList.setAdapter(plAdapter);
    	scoreView = (TextView)findViewById(R.id.fenzhi);
    	// Runs last because it uses titleView, rightButton and the layouts found above, and may
    	// start the detail request.
    	initDropDownAndMode();
    }
    @Override
    public void initListeners() {
    	// Each listener is given this activity, so it can reach the package-visible fields and the
    	// protected request methods.
    	scoreView.setOnClickListener(new AddAndDetailsOfTasksClickListener(this));
    	backButton.setOnClickListener(new CloseClickListener(this));
    	rightButton.setOnClickListener(new OpenWgyManageListener(this));
    	finishButton.setOnClickListener(new SubmitTaskClickListener(this));
    	acceptButton.setOnClickListener(new FinishTaskClickListener(this));
    	modifyButton.setOnClickListener(new SubmitTaskActionListener(this));
    	publishButton.setOnClickListener(new ReleaseClickListener(this));
    	evaluateLayout.setOnClickListener(new ShowPopupClickListener(this));
    	finishedList.setOnItemClickListener(new TaskCjItemClickListener2(this));
    }

	private void initPlPopup() {
		View plView = LayoutInflater.from(context).inflate(R.layout.dialog_plsrk, null);
		TextView sureButton = (TextView)plView.findViewById(R.id.button01);
		TextView cancelButton = (TextView)plView.findViewById(R.id.button02);
		EditText plTitle = (EditText)plView.findViewById(R.id.title_pl);
		EditText plContent = (EditText)plView.findViewById(R.id.content_pl);
		sureButton.setOnClickListener(new SubmitTaskListener(this,plTitle,plContent));
		cancelButton.setOnClickListener(new ClearInputListener(this, plTitle, plContent));
		// Wrap-content size; made focusable so the two EditTexts can take keyboard input.
		plPopup = new PopupWindow(plView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		plPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		plPopup.setAnimationStyle(R.style.AppBaseTheme);
		plPopup.setFocusable(true);
	}

    /**
     * 显示分值下拉框，用户可以选择不同的分值
     */
     final void showScoreDropDown() {
        	// Matches the popup width to the score field before anchoring the popup directly below
        	// it.
        	dropDownPopup.setWidth(scoreView.getWidth());
        	dropDownPopup.showAsDropDown(scoreView);
        }


    private void initDropDownAndMode() {
    	String[] temp = getResources().getStringArray(R.array.array_name);
		for(int i = 0;i < temp.length;i++) {
			dropDownItems.add(temp[i]);
		}
		dropDownAdapter = new SpinnerAdapter(this, dropDownItems);
		dropDownAdapter.setItems(dropDownItems, 0);

		dropDownPopup = new SpinnerPopupWindow(this);
		dropDownPopup.setAdapter(dropDownAdapter);
		dropDownPopup.setOnItemChosenListener(this);
		// A flag other than these three leaves every view as the layout file defines it and sends
		// no request.
		if(openMode.equals("xrw")) {
			titleView.setText("新任务");
			rightButton.setText("指派");
			rightButton.setVisibility(View.VISIBLE);
			finishButton.setVisibility(View.VISIBLE);
			((TextView)findViewById(R.id.taskpublisher)).setText(MyApp.getStoredValue("logincode"));
			TextView pt = (TextView) findViewById(R.id.taskpublishtime);
			Calendar rightNow = Calendar.getInstance();
			
			// Calendar.MONTH is zero-based, hence the + 1; no field is zero-padded, so 9:05 is
			// shown as 9:5.
			String sj = String.format("%d-%d-%d  %d:%d",rightNow.get(Calendar.YEAR),rightNow.get(Calendar.MONTH) + 1, rightNow.get(Calendar.DAY_OF_MONTH),
					rightNow.get(Calendar.HOUR_OF_DAY), rightNow.get(Calendar.MINUTE));
			
			pt.setText(sj);
		}else if(openMode.equals("wpf")){
			titleView.setText("任务详情");
			rightButton.setText("指派");
			rightButton.setVisibility(View.VISIBLE);
			publishLayout.setVisibility(View.VISIBLE);
			publishButton.setVisibility(View.VISIBLE);
			modifyButton.setVisibility(View.VISIBLE);
			evaluateLayout.setVisibility(View.GONE);
			finishedLayout.setVisibility(View.GONE);
			assignLayout.setVisibility(View.VISIBLE);
			// Only the two detail modes ask the server for the task; "xrw" keeps its fields blank
			// apart from publisher and time.
			loadTaskDetail();
		}else if(openMode.equals("ypf")) {
			titleView.setText("任务详情");
			evaluateLayout.setVisibility(View.VISIBLE);
			finishedLayout.setVisibility(View.VISIBLE);
			assignLayout.setVisibility(View.VISIBLE);
			loadTaskDetail();
		}
    }
    
    /**
     * 加载任务的详情
     */
    private void loadTaskDetail() {
    	// The progress dialog opens before the GET; TaskDetailsResponseHandler receives the
    	// response along with this activity.
    	MyApp.showProgress(this);
    	com.loopj.android.http.RequestParams params = new com.loopj.android.http.RequestParams();
    	params.put("xxId", xxid);
    	params.put("userId", MyApp.getStoredValue("logincode"));
    	requestUrl = AppConfig.URL + "mobile/rw/querytaskdetail.do";

		MyApp.httpClient.get(requestUrl, params, new TaskDetailsResponseHandler(this));
    }
    
    @Override
	public void onItemChosen(int labelResId) {
		// Index i shows label i and stores i + 1 as the tag, so picking the first label gives tag
		// 1, which submitTask sends as rwfz.
		if (labelResId >= 0 && labelResId  <= dropDownItems.size()) {
			TextView label = (TextView)findViewById(R.id.fenzhi);
			String labelText = dropDownItems.get(labelResId);
			label.setText(labelText.toString());
			label.setTag(labelResId + 1);
		}
	}
    
    /**
     * Rows of the collection list, each showing the type name and count of one TaskCjBean;
     * inflated rows are reused through a TaskCjViewHolder kept in the row's tag.
     */
    class TaskCjAdapter extends BaseAdapter {
    	 private List<TaskCjBean> items;
    	 
    	 public TaskCjAdapter(List<TaskCjBean> items) {
             this.items = items;
         }

       @Override
       public int getCount() {
           return items.size();
       }

       @Override
       public Object getItem(int position) {
           return items.get(position);
       }

       @Override
       public long getItemId(int position) {
           return position;
       }

       class TaskCjViewHolder{
		  TextView typeView;
		  TextView countView;
	   }
       
       @Override
       public View getView(final int position, View convertView,
               ViewGroup parent) {
           TaskCjViewHolder holder = null;
           if (convertView == null) {
               holder = new TaskCjViewHolder();
               convertView = LayoutInflater.from(context).inflate(R.layout.listitem_nospace,null);
                holder.typeView = (TextView)convertView.findViewById(R.id.cjzl);
                holder.countView = (TextView)convertView.findViewById(R.id.cjsl);
               convertView.setTag(holder);
           } else {
               holder = (TaskCjViewHolder) convertView.getTag();
           }
           TaskCjBean cj = items.get(position);
           holder.typeView.setText(cj.getLxmc());
           holder.countView.setText(cj.getNum());
           // The type is stored on the label view so code holding only the row view can read it
           // back.
           holder.typeView.setTag(cj.getType());
           return convertView;
       }
    }

        /**
         * Sends the caller's JSON as jsonstr, URL-encoded as UTF-8 first and then passed through
         * ParamEncoder. If encoding threw, the post would still go out without jsonstr; Java
         * always supports UTF-8, so that branch does not occur.
         */
        protected void addEvaluation(JSONObject jo) {
			com.loopj.android.http.RequestParams params = new com.loopj.android.http.RequestParams();
			String url = AppConfig.URL + "mobile/rw/addPlxx.do?";
			params.put("userId", MyApp.getStoredValue("logincode"));
			try {
				params.put("jsonstr", ParamEncoder.encode(URLEncoder.encode(jo.toString(), "utf-8")));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			MyApp.showProgress(this);

			MyApp.httpClient.post(url, params, new CommentResponseHandler(this));
		}
		/**
		 * Builds the task JSON from the screen and posts it to addJfpfXx.do. Title, content and
		 * score are required: a blank value or the literal text "null" shows a toast and returns
		 * before any request. The assignee is optional, and in "wpf" mode the existing task id
		 * goes into the JSON as id.
		 */
		protected void submitTask() {
		JSONObject jo = new JSONObject();
		try {
			
			// Local lookup of the task title field; it hides the titleView field, which holds the
			// header title.
			TextView titleView = (TextView) findViewById(R.id.tasktitle);
			if(titleView.getText() != null && !titleView.getText().toString().equals("") && !titleView.getText().toString().equals("null"))
				jo.put("xxbt", titleView.getText().toString());
			else{
				ToastUtil.show("标题不能为空！");
				return;
			}
			TextView contentView = (TextView)findViewById(R.id.taskcontent);
			if(contentView.getText() != null && !contentView.getText().toString().equals("") && !contentView.getText().toString().equals("null"))
				jo.put("xxnr", contentView.getText().toString());
			else {
				ToastUtil.show("内容不能为空！");
				return;
			}
			
			TextView scoreView = (TextView)findViewById(R.id.fenzhi);
			// The text is checked but the tag is sent, so rwfz is the 1-based index set by
			// onItemChosen.
			if(scoreView.getText() != null && !scoreView.getText().toString().equals("") && !scoreView.getText().toString().equals("null"))
				jo.put("rwfz", scoreView.getTag());
			else {
				ToastUtil.show("分值不能为空！");
				return;
			}
			

			if(assignee != null && !assignee.toString().equals("") && !assignee.toString().equals("null"))
				jo.put("slr", assignee.toString());
			
			if(openMode.equals("wpf")) {
				jo.put("id", xxid);
			}
		} catch (JSONException e) {
			// A JSON error is only logged; the request below still goes out with whatever keys
			// were already put.
			e.printStackTrace();
		}
	
		com.loopj.android.http.RequestParams params = new com.loopj.android.http.RequestParams();
		String url = AppConfig.URL + "mobile/rw/addJfpfXx.do?";
		params.put("userId", MyApp.getStoredValue("logincode"));
		try {
			params.put("jsonstr", ParamEncoder.encode(URLEncoder.encode(jo.toString(), "utf-8")));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		MyApp.showProgress(this);

		
		MyApp.httpClient.post(url, params, new TaskSubmitHandler(this));
	}

	/**
	 * Posts finishrwMjqy.do for xxid with sfwc fixed to Y; nothing from the screen's fields is
	 * sent.
	 */
	protected void finishTask() {

		com.loopj.android.http.RequestParams params = new com.loopj.android.http.RequestParams();
		String url = AppConfig.URL + "mobile/rw/finishrwMjqy.do?";
		params.put("userId", MyApp.getStoredValue("logincode"));
		params.put("rwId", xxid);
		//sfwc：是否完成，Y表示已完成
		params.put("sfwc", "Y");

		MyApp.showProgress(this);

		MyApp.httpClient.post(url, params, new AcceptTaskResponseHandler(this));
	}

	/**
	 * 根据任务编号，调用接口rwtj.do加载任务统计。
	 */
	protected void loadTaskStats() {
		// Unlike the other requests this one opens no progress dialog; TaskCjListResponseHandler
		// receives the response.
		com.loopj.android.http.RequestParams params = new com.loopj.android.http.RequestParams();
    	params.put("ssrwbh", xxid);
		
    	MyApp.httpClient.get(AppConfig.URL + "mobile/tj/rwtj.do?", params,new TaskCjListResponseHandler(this));
}
	
	/**
	 * Opens the progress dialog and GETs getPlxx.do with the URL-encoded login code as userId and
	 * xxid as ztid; the response goes to TaskPlListResponseHandler.
	 */
	protected void loadEvaluations() {
		MyApp.showProgress(this);
    	com.loopj.android.http.RequestParams params = new com.loopj.android.http.RequestParams();
    	try {
			params.put("userId",URLEncoder.encode(MyApp.getStoredValue("logincode"),"utf-8"));
			params.put("ztid", xxid);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
    	MyApp.httpClient.get(AppConfig.URL + "mobile/rw/getPlxx.do?",params,new TaskPlListResponseHandler(this));
	}
		
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// The switch tests resultCode, not requestCode, so any activity that finishes with 0x37
		// ends up here, and its data must then carry extras containing wgyids.
		switch (resultCode) {
		
		case 0x37: {
			// Kept for submitTask, which sends it as slr; a blank value or "null" leaves the
			// assignee row unchanged.
			assignee = data.getExtras().getString("wgyids");
			if(assignee != null && !assignee.equals("") && !assignee.equals("null")) {
				assignLayout.setVisibility(View.VISIBLE);
				((TextView)findViewById(R.id.renwuren)).setText("任务人:" + assignee);
				((TextView)findViewById(R.id.relaytime)).setText("申领时间:");
			}
			break;
		}
		default:
			break;
		}
	
	}

	/**
	 * Rows of the evaluation list in a two-sided layout: a comment whose author account plrzh
	 * equals the publisher text on screen goes on the right, and any other comment goes on the
	 * left.
	 */
	class TaskPlAdapter extends BaseAdapter {
		private List<TaskPlBean.TaskPl> items;
		public TaskPlAdapter(List<TaskPlBean.TaskPl> evaluations) {
			items = evaluations;
		}

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public Object getItem(int position) {
			return items.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}
		class TaskPlViewHolder{
			LinearLayout leftLayout;
			TextView leftTitle;
			TextView leftMessage;
			TextView leftTime;
			LinearLayout rightLayout;
			TextView rightTitle;
			TextView rightMessage;
			TextView rightTime;
		}
		@Override
		public View getView(int position, View convertView,
				ViewGroup parent) {
			TaskPlViewHolder holder = null;
			if (convertView == null) {
				holder = new TaskPlViewHolder();
				convertView = LayoutInflater.from(context)
						.inflate(R.layout.evaluate_list_iteam, null);

				holder.leftLayout = (LinearLayout)convertView.findViewById(R.id.pl_left);
				holder.leftTitle = (TextView)convertView.findViewById(R.id.title_left);
				holder.leftMessage = (TextView)convertView.findViewById(R.id.message_left);
				holder.leftTime = (TextView)convertView.findViewById(R.id.time_left);
				holder.rightLayout = (LinearLayout)convertView.findViewById(R.id.pl_right);
				holder.rightTitle = (TextView)convertView.findViewById(R.id.title_right);
				holder.rightMessage = (TextView)convertView.findViewById(R.id.message_right);
				holder.rightTime = (TextView)convertView.findViewById(R.id.time_right);
				convertView.setTag(holder);
			} else {
				holder = (TaskPlViewHolder) convertView.getTag();
			}
			TaskPlBean.TaskPl plEntity = items.get(position);
			// Both visibilities are set on every bind because a reused row may have shown the
			// other side before.
			if(plEntity.plrzh != null && !plEntity.plrzh.equals(taskPublisherView.getText())) {// 收到
				holder.leftLayout.setVisibility(View.VISIBLE);
				holder.rightLayout.setVisibility(View.GONE);
				holder.leftTitle.setText(plEntity.plbt);
				holder.leftMessage.setText(plEntity.xxnr);
				holder.leftTime.setText(plEntity.plsj);
			}else if(plEntity.plrzh != null && plEntity.plrzh.equals(taskPublisherView.getText())){// 发了
				holder.rightLayout.setVisibility(View.VISIBLE);
				holder.leftLayout.setVisibility(View.GONE);
				holder.rightTitle.setText(plEntity.plbt);
				holder.rightMessage.setText(plEntity.xxnr);
				holder.rightTime.setText(plEntity.plsj);
			}
			
			return convertView;
		}
	}
	
	
	/**
	 * Publishes the task with id xxid via fbrw.do, sending only userId and id and none of the
	 * edited fields.
	 */
	protected void release() {
		com.loopj.android.http.RequestParams params = new com.loopj.android.http.RequestParams();
		String url = AppConfig.URL + "mobile/rw/fbrw.do?";
		params.put("userId", MyApp.getStoredValue("logincode"));
		params.put("id", xxid);
		
		MyApp.showProgress(this);
		
		MyApp.httpClient.post(url, params, new AddTaskHandler(this));
	}

}
